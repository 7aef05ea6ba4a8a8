// Stand-in for the B4J runtime's BA (event dispatch by sub name, resumable subs, conversions).
package anywheresoftware.b4a;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import javafx.application.Platform;

public class BA {
	public Object eventsTarget;
	public Class<?> targetClass;
	public String className;
	public HashMap<String, Method> htSubs;
	public Exception lastException;
	public static ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
	private final HashMap<String, ArrayList<Object[]>> waitFors = new HashMap<String, ArrayList<Object[]>>();

	public interface SubDelegator {
		Object SubNotFound = new Object();

		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	public abstract static class ResumableSub {
		public int state, catchState;
		public boolean completed;
		public Object returnValue;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	public interface IterableList {
		Object Get(int index);

		int getSize();
	}

	public BA(String pkg, String className, Object target) {
		this.className = className;
		eventsTarget = target;
		try {
			targetClass = target != null ? target.getClass() : Class.forName(className, false, BA.class.getClassLoader());
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

	public static BA of(Object target) {
		if (target == null || target instanceof BA)
			return (BA) target;
		if (target instanceof B4AClass.ImplB4AClass)
			return ((B4AClass.ImplB4AClass) target).ba;
		try {
			Class<?> c = target instanceof Class ? (Class<?>) target : target.getClass();
			return (BA) c.getField("ba").get(target instanceof Class ? null : target);
		} catch (Exception e) {
			return null;
		}
	}

	public void loadHtSubs(Class<?> c) {
		htSubs = new HashMap<String, Method>();
		for (Method m : c.getMethods())
			if (m.getName().startsWith("_"))
				htSubs.put(m.getName().substring(1).toLowerCase(), m);
	}

	public boolean subExists(String name) {
		return htSubs != null && htSubs.containsKey(name.toLowerCase());
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissedEvent, Object... params) {
		if (params == null)
			params = new Object[0];
		String e = event.toLowerCase();
		if (resumeWaiting(sender, e, params))
			return null;
		return runSub(sender, e, params);
	}

	public Object raiseEventFromUI(final Object sender, final String event, final Object... params) {
		if (Platform.isFxApplicationThread())
			return raiseEvent(sender, event, params);
		Platform.runLater(() -> raiseEvent(sender, event, params));
		return null;
	}

	/** Invokes the sub (lower-case name without underscore) on the target; null when it is missing. */
	public Object runSub(Object sender, String name, Object[] params) {
		Method m = htSubs == null ? null : htSubs.get(name.toLowerCase());
		if (m == null)
			return null;
		Object old = senderHolder.get();
		senderHolder.set(sender);
		try {
			Class<?>[] types = m.getParameterTypes();
			Object[] args = new Object[types.length];
			for (int i = 0; i < types.length; i++)
				args[i] = convert(types[i], params != null && i < params.length ? params[i] : null);
			return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : eventsTarget, args);
		} catch (InvocationTargetException ex) {
			ex.getCause().printStackTrace();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			senderHolder.set(old);
		}
		return null;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static Object convert(Class<?> t, Object v) throws Exception {
		if (t.isPrimitive() && v == null)
			v = t == boolean.class ? (Object) false : (Object) 0;
		if (v instanceof Number) {
			Number n = (Number) v;
			if (t == int.class || t == Integer.class) return n.intValue();
			if (t == long.class || t == Long.class) return n.longValue();
			if (t == double.class || t == Double.class) return n.doubleValue();
			if (t == float.class || t == Float.class) return n.floatValue();
			if (t == short.class || t == Short.class) return n.shortValue();
			if (t == byte.class || t == Byte.class) return n.byteValue();
		}
		if (t == String.class && v != null && !(v instanceof String))
			return ObjectToString(v);
		if (v != null && AbsObjectWrapper.class.isAssignableFrom(t) && !t.isInstance(v))
			return AbsObjectWrapper.ConvertToWrapper((AbsObjectWrapper) t.getDeclaredConstructor().newInstance(),
					v instanceof AbsObjectWrapper ? ((AbsObjectWrapper) v).getObjectOrNull() : v);
		return v;
	}

	private static Object unwrap(Object o) {
		return o instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) o).getObjectOrNull() : o;
	}

	/** Registers rs to be resumed by the next event of that (lower-case) name whose sender matches filter. */
	public void waitFor(String event, ResumableSub rs, Object filter) {
		synchronized (waitFors) {
			waitFors.computeIfAbsent(event, k -> new ArrayList<Object[]>()).add(new Object[] { rs, unwrap(filter) });
		}
	}

	private boolean resumeWaiting(Object sender, String event, Object[] params) {
		Object s = unwrap(sender);
		Object first = params.length > 0 ? unwrap(params[0]) : null;
		ResumableSub rs = null;
		synchronized (waitFors) {
			ArrayList<Object[]> l = waitFors.get(event);
			if (l != null)
				for (Object[] w : l)
					if (w[1] == null || w[1] == s || (s == null && w[1] == first)) {
						l.remove(w);
						rs = (ResumableSub) w[0];
						break;
					}
		}
		if (rs == null)
			return false;
		final ResumableSub r = rs;
		if (Platform.isFxApplicationThread())
			resumeSub(r, params);
		else
			Platform.runLater(() -> resumeSub(r, params));
		return true;
	}

	public void resumeSub(ResumableSub rs, Object[] result) {
		try {
			rs.resume(this, result);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setLastException(Exception e) {
		lastException = e;
	}

	/**
	 * Always false in this stub; the B4J runtime reports here whether the code runs in the
	 * debugger's shell mode.
	 */
	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static boolean fastSubCompare(String s1, String s2) {
		return s1.equalsIgnoreCase(s2);
	}

	public static void Log(String s) {
		System.out.println(s);
	}

	public static void printException(Throwable e, boolean fullStackTrace) {
		e.printStackTrace();
	}

	public static String NumberToString(double d) {
		if (Double.isNaN(d) || Double.isInfinite(d))
			return Double.toString(d);
		return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
	}

	public static String NumberToString(float f) {
		return NumberToString(Double.parseDouble(Float.toString(f)));
	}

	public static String NumberToString(int i) {
		return Integer.toString(i);
	}

	public static String NumberToString(long l) {
		return Long.toString(l);
	}

	public static String ObjectToString(Object o) {
		if (o instanceof Double)
			return NumberToString((Double) o);
		if (o instanceof Float)
			return NumberToString((Float) o);
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).doubleValue();
		return Double.parseDouble(String.valueOf(o).trim());
	}

	public static boolean ObjectToBoolean(Object o) {
		if (o instanceof Boolean)
			return (Boolean) o;
		return Boolean.parseBoolean(String.valueOf(o));
	}

	public static int switchObjectToInt(Object value, Object... cases) {
		for (int i = 0; i < cases.length; i++) {
			Object c = cases[i];
			if (value instanceof Number && c instanceof Number ? ((Number) value).doubleValue() == ((Number) c).doubleValue()
					: String.valueOf(value).equals(String.valueOf(c)))
				return i;
		}
		return -1;
	}

	public static String TypeToString(Object o, boolean isObject) {
		StringBuilder sb = new StringBuilder("[");
		for (Field f : o.getClass().getFields()) {
			if (Modifier.isStatic(f.getModifiers()))
				continue;
			if (sb.length() > 1)
				sb.append(", ");
			try {
				sb.append(f.getName()).append('=').append(ObjectToString(f.get(o)));
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		return sb.append(']').toString();
	}
}

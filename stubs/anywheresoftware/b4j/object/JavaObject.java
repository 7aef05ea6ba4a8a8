// Stand-in for the B4J JavaObject library (reflective calls by name with argument matching, interface events).
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.lang.reflect.*;

/**
 * Unlike the B4X JavaObject, this stub has no InitializeArray.
 */
public class JavaObject extends AbsObjectWrapper<Object> {

    public void InitializeStatic(String className) throws ClassNotFoundException {
        setObject(Class.forName(className));
    }

    public void InitializeNewInstance(String className, Object[] args) throws Exception {
        Object[] a = args == null ? new Object[0] : args;
        Constructor<?> c = pick(Class.forName(className).getConstructors(), null, false, a);
        if (c == null) throw new NoSuchMethodException(className + " constructor");
        setObject(c.newInstance(convert(c.getParameterTypes(), a)));
    }

    public Object RunMethod(String name, Object[] args) throws Exception {
        Object o = getObject();
        Object[] a = args == null ? new Object[0] : args;
        Method m = o instanceof Class ? pick(((Class<?>) o).getMethods(), name, true, a) : null;
        if (m == null) m = pick(o.getClass().getMethods(), name, false, a);
        if (m == null) throw new NoSuchMethodException(o.getClass().getName() + "." + name);
        try {
            return Modifier.isStatic(m.getModifiers()) ? m.invoke(null, convert(m.getParameterTypes(), a))
                    : publicVersion(m, o.getClass()).invoke(o, convert(m.getParameterTypes(), a));
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
        }
    }

    public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
        JavaObject jo = new JavaObject();
        jo.setObject(RunMethod(name, args));
        return jo;
    }

    Field field(String name) throws NoSuchFieldException {
        Object o = getObject();
        for (Class<?> c = o instanceof Class ? (Class<?>) o : o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.trySetAccessible();
                return f;
            } catch (NoSuchFieldException e) {
            }
        }
        throw new NoSuchFieldException(name);
    }

    public Object GetField(String name) throws Exception {
        Field f = field(name);
        return f.get(Modifier.isStatic(f.getModifiers()) ? null : getObject());
    }

    public JavaObject GetFieldJO(String name) throws Exception {
        JavaObject jo = new JavaObject();
        jo.setObject(GetField(name));
        return jo;
    }

    public void SetField(String name, Object value) throws Exception {
        Field f = field(name);
        f.set(Modifier.isStatic(f.getModifiers()) ? null : getObject(), value);
    }

    public Object CreateEvent(BA ba, String interfaceName, String eventName, Object defaultReturn) throws ClassNotFoundException {
        return proxy(ba, interfaceName, eventName, defaultReturn, false);
    }

    public Object CreateEventFromUI(BA ba, String interfaceName, String eventName, Object defaultReturn) throws ClassNotFoundException {
        return proxy(ba, interfaceName, eventName, defaultReturn, true);
    }

    Object proxy(BA ba, String interfaceName, String eventName, Object defaultReturn, boolean fromUI) throws ClassNotFoundException {
        Class<?> type = Class.forName(interfaceName);
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "equals": if (method.getDeclaringClass() == Object.class) return proxy == args[0]; break;
                case "hashCode": if (method.getDeclaringClass() == Object.class) return System.identityHashCode(proxy); break;
                case "toString": if (method.getDeclaringClass() == Object.class) return interfaceName + " proxy"; break;
            }
            String event = eventName + "_event";
            Object r = fromUI ? ba.raiseEventFromUI(this, event, method.getName(), args) : ba.raiseEvent(this, event, method.getName(), args);
            return method.getReturnType() == void.class ? null : r != null ? r : defaultReturn;
        });
    }

    static Method publicVersion(Method m, Class<?> c) {
        if (c == null) return null;
        if (Modifier.isPublic(c.getModifiers()) && c.getModule().isExported(c.getPackageName())) {
            try {
                return c.getMethod(m.getName(), m.getParameterTypes());
            } catch (NoSuchMethodException e) {
            }
        }
        for (Class<?> i : c.getInterfaces()) {
            Method p = publicVersion(m, i);
            if (p != null) return p;
        }
        Method p = publicVersion(m, c.getSuperclass());
        return p != null ? p : m;
    }

    static final Class<?>[][] BOXES = {{int.class, Integer.class}, {long.class, Long.class}, {double.class, Double.class},
            {float.class, Float.class}, {boolean.class, Boolean.class}, {byte.class, Byte.class}, {short.class, Short.class},
            {char.class, Character.class}};

    static Class<?> box(Class<?> t) {
        for (Class<?>[] b : BOXES) if (b[0] == t) return b[1];
        return t;
    }

    static <T extends Executable> T pick(T[] all, String name, boolean staticOnly, Object[] a) {
        T best = null;
        int bestScore = -1;
        for (T e : all) {
            if (name != null && (!e.getName().equals(name) || staticOnly && !Modifier.isStatic(e.getModifiers()))) continue;
            if (convert(e.getParameterTypes(), a) == null) continue;
            int score = 0;
            for (int i = 0; i < a.length; i++) if (a[i] != null && box(e.getParameterTypes()[i]) == a[i].getClass()) score++;
            if (score > bestScore) {
                best = e;
                bestScore = score;
            }
        }
        return best;
    }

    static Object[] convert(Class<?>[] types, Object[] args) {
        if (types.length != args.length) return null;
        Object[] r = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            Class<?> t = box(types[i]);
            Object a = args[i];
            if (a == null ? t != types[i] : t.isInstance(a)) r[i] = a;
            else if (a instanceof Number && Number.class.isAssignableFrom(t)) {
                Number n = (Number) a;
                r[i] = t == Integer.class ? (Object) n.intValue() : t == Long.class ? (Object) n.longValue() : t == Double.class ? (Object) n.doubleValue()
                        : t == Float.class ? (Object) n.floatValue() : t == Short.class ? (Object) n.shortValue() : t == Byte.class ? (Object) n.byteValue() : null;
                if (r[i] == null) return null;
            } else return null;
        }
        return r;
    }
}

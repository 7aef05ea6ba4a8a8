// Stand-in for the B4J runtime's AbsObjectWrapper (base of the wrappers around plain objects).
package anywheresoftware.b4a;

public class AbsObjectWrapper<T> {
	protected Object object;

	@SuppressWarnings("unchecked")
	public T getObject() {
		if (object == null)
			throw new RuntimeException("Object should first be initialized (" + getClass().getSimpleName() + ").");
		return (T) object;
	}

	@SuppressWarnings("unchecked")
	public T getObjectOrNull() {
		return (T) object;
	}

	public void setObject(T o) {
		object = o;
	}

	public boolean IsInitialized() {
		return object != null;
	}

	@SuppressWarnings("unchecked")
	public static <W extends AbsObjectWrapper<?>> W ConvertToWrapper(W wrapper, Object o) {
		((AbsObjectWrapper<Object>) wrapper).setObject(o);
		return wrapper;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof AbsObjectWrapper ? java.util.Objects.equals(object, ((AbsObjectWrapper<?>) o).object) : java.util.Objects.equals(object, o);
	}

	@Override
	public int hashCode() {
		return java.util.Objects.hashCode(object);
	}

	@Override
	public String toString() {
		return String.valueOf(object);
	}
}

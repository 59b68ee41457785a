// Stand-in for the B4A runtime: the base of the object wrappers, written from this tree's call sites.
package anywheresoftware.b4a;

public abstract class AbsObjectWrapper<T> {
	private T object;

	public T getObject() { return object; }

	public void setObject(T o) { object = o; }

	public boolean IsInitialized() { return object != null; }

	@SuppressWarnings("unchecked")
	public static <W extends AbsObjectWrapper> W ConvertToWrapper(W wrapper, Object o) {
		wrapper.setObject(o);
		return wrapper;
	}

	@Override
	public boolean equals(Object o) {
		Object other = o instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) o).object : o;
		return o != null && java.util.Objects.equals(object, other);
	}

	@Override
	public int hashCode() { return object == null ? 0 : object.hashCode(); }

	@Override
	public String toString() { return String.valueOf(object); }
}

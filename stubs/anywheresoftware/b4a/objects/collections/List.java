// Stand-in for the B4A runtime: a list wrapper, written from this tree's call sites.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import java.util.ArrayList;

public class List extends AbsObjectWrapper<java.util.List<Object>> {
	public void Initialize() { setObject(new ArrayList<Object>()); }

	public void Add(Object item) { getObject().add(item); }

	public void InsertAt(int index, Object item) { getObject().add(index, item); }

	public void RemoveAt(int index) { getObject().remove(index); }

	public void Clear() { getObject().clear(); }

	public Object Get(int index) { return getObject().get(index); }

	public int getSize() { return getObject().size(); }
}

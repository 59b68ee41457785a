// Stand-in for the B4A runtime: a wrapper around any view, written from this tree's call sites.
package anywheresoftware.b4a.objects;

public class ConcreteViewWrapper extends ViewWrapper<android.view.View> {
}

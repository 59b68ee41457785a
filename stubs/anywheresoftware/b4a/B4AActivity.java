// Stand-in for the B4A runtime (anywheresoftware.b4a.B4AActivity), written from this tree's call sites.
package anywheresoftware.b4a;

public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}

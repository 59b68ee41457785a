// Stand-in for the B4A runtime (anywheresoftware.b4a.B4AMenuItem), written from this tree's call sites.
package anywheresoftware.b4a;

public class B4AMenuItem {
	public CharSequence title;
	public android.graphics.drawable.Drawable drawable;
	public boolean addToBar;
	public String eventName;
}

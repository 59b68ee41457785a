// Stand-in for the B4A runtime (keywords.LayoutValues), written from this tree's call sites.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
	public int Width;
	public int Height;
}

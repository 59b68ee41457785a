// Stand-in for the B4A runtime (keywords.Bit), written from this tree's call sites.
package anywheresoftware.b4a.keywords;

public class Bit {
	public static int Or(int a, int b) {
		return a | b;
	}
}

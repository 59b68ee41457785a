// Stand-in for the B4A runtime (anywheresoftware.b4a.IOnActivityResult), written from this tree's call sites.
package anywheresoftware.b4a;

public interface IOnActivityResult {
	void ResultArrived(int resultCode, android.content.Intent data);
}

// Stand-in for the B4A runtime (keywords.constants.DialogResponse), written from this tree's call sites.
package anywheresoftware.b4a.keywords.constants;

public class DialogResponse {
	public static final int CANCEL = android.content.DialogInterface.BUTTON_NEUTRAL;
}

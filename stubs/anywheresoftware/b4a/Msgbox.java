// Stand-in for the B4A runtime (anywheresoftware.b4a.Msgbox), written from this tree's call sites:
// keeps the message box on screen so a pausing activity can close it.
package anywheresoftware.b4a;

import android.app.Dialog;

import java.lang.ref.WeakReference;

public class Msgbox {
	public static boolean isDismissing;
	private static WeakReference<Dialog> visible;

	public static void show(Dialog dialog) {
		visible = new WeakReference<Dialog>(dialog);
		dialog.show();
	}

	public static void dismiss(boolean closing) {
		Dialog d = visible == null ? null : visible.get();
		visible = null;
		if (d != null && d.isShowing()) {
			isDismissing = closing;
			d.dismiss();
		}
	}
}

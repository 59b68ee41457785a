// Stand-in for the B4A runtime: a progress bar, written from this tree's call sites.
package anywheresoftware.b4a.objects;

import android.widget.ProgressBar;
import anywheresoftware.b4a.BA;

public class ProgressBarWrapper extends ViewWrapper<ProgressBar> {
	public void Initialize(BA ba, String eventName) {
		setObject(new ProgressBar(ba.context));
		innerInitialize(ba, eventName);
	}

	public void setIndeterminate(boolean indeterminate) { getObject().setIndeterminate(indeterminate); }
}

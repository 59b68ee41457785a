// Stand-in for the B4A runtime: holder of the check box wrapper, written from this tree's call sites.
package anywheresoftware.b4a.objects;

import android.widget.CheckBox;
import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper {
	public static class CheckBoxWrapper extends ViewWrapper<CheckBox> {
		/** Besides click and long click, a checked change raises <eventName>_checkedchange(checked). */
		public void Initialize(final BA ba, String eventName) {
			final CheckBox c = new CheckBox(ba.context);
			setObject(c);
			innerInitialize(ba, eventName);
			final String e = eventName + "_checkedchange";
			if (ba.subExists(e))
				c.setOnCheckedChangeListener((b, checked) -> ba.raiseEvent(c, e, checked));
		}

		public void setChecked(boolean checked) { getObject().setChecked(checked); }

		public boolean getChecked() { return getObject().isChecked(); }
	}
}

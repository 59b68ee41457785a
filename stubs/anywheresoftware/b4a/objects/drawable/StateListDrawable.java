// Stand-in for the B4A runtime: a drawable that changes with the view state, written from this tree's call sites.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.Drawable;
import anywheresoftware.b4a.AbsObjectWrapper;

public class StateListDrawable extends AbsObjectWrapper<android.graphics.drawable.StateListDrawable> {
	public static final int State_Pressed = android.R.attr.state_pressed;

	public void Initialize() { setObject(new android.graphics.drawable.StateListDrawable()); }

	public void AddState(int state, Drawable d) { getObject().addState(new int[] {state}, d); }

	public void AddCatchAllState(Drawable d) { getObject().addState(new int[0], d); }
}

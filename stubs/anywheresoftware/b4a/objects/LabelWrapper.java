// Stand-in for the B4A runtime: a text label, written from this tree's call sites.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.widget.TextView;
import anywheresoftware.b4a.BA;

public class LabelWrapper extends ViewWrapper<TextView> {
	public void Initialize(BA ba, String eventName) {
		setObject(new TextView(ba.context));
		innerInitialize(ba, eventName);
	}

	public void setText(Object text) { getObject().setText(text instanceof CharSequence ? (CharSequence) text : String.valueOf(text)); }

	public String getText() { return getObject().getText().toString(); }

	public void setTextColor(int color) { getObject().setTextColor(color); }

	public int getTextColor() { return getObject().getCurrentTextColor(); }

	public void setTextSize(float size) { getObject().setTextSize(size); }

	public float getTextSize() { return getObject().getTextSize() / getObject().getResources().getDisplayMetrics().scaledDensity; }

	public void setTypeface(Typeface typeface) { getObject().setTypeface(typeface); }

	public void setGravity(int gravity) { getObject().setGravity(gravity); }
}

// Stand-in for the B4A runtime: the base of the view wrappers, written from this tree's call sites.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	/** Wires click and long click to the subs <e>_click / <e>_longclick when the module has them. */
	protected void innerInitialize(final BA ba, final String e) {
		final View v = getObject();
		if (ba.subExists(e + "_click"))
			v.setOnClickListener(x -> ba.raiseEvent(v, e + "_click"));
		if (ba.subExists(e + "_longclick"))
			v.setOnLongClickListener(x -> { ba.raiseEvent(v, e + "_longclick"); return true; });
	}

	private BALayout.LayoutParams abs() {
		View v = getObject();
		ViewGroup.LayoutParams p = v.getLayoutParams();
		if (!(p instanceof BALayout.LayoutParams)) {
			p = new BALayout.LayoutParams(v.getLeft(), v.getTop(), p == null ? v.getWidth() : p.width, p == null ? v.getHeight() : p.height);
			v.setLayoutParams(p);
		}
		return (BALayout.LayoutParams) p;
	}

	private ViewGroup.LayoutParams size() {
		ViewGroup.LayoutParams p = getObject().getLayoutParams();
		return p == null ? abs() : p;
	}

	public int getLeft() {
		ViewGroup.LayoutParams p = getObject().getLayoutParams();
		return p instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) p).left : getObject().getLeft();
	}

	public int getTop() {
		ViewGroup.LayoutParams p = getObject().getLayoutParams();
		return p instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) p).top : getObject().getTop();
	}

	public int getWidth() {
		ViewGroup.LayoutParams p = getObject().getLayoutParams();
		return p != null && p.width >= 0 ? p.width : getObject().getWidth();
	}

	public int getHeight() {
		ViewGroup.LayoutParams p = getObject().getLayoutParams();
		return p != null && p.height >= 0 ? p.height : getObject().getHeight();
	}

	public void setLeft(int left) { abs().left = left; getObject().requestLayout(); }

	public void setTop(int top) { abs().top = top; getObject().requestLayout(); }

	public void setWidth(int width) { size().width = width; getObject().requestLayout(); }

	public void setHeight(int height) { size().height = height; getObject().requestLayout(); }

	public void setColor(int color) { getObject().setBackgroundColor(color); }

	public void setBackground(Drawable d) { getObject().setBackground(d); }

	public Drawable getBackground() { return getObject().getBackground(); }

	public void SetBackgroundImage(Bitmap b) {
		getObject().setBackground(new android.graphics.drawable.BitmapDrawable(getObject().getResources(), b));
	}

	public void setTag(Object tag) { getObject().setTag(tag); }

	public Object getTag() { return getObject().getTag(); }

	public void setVisible(boolean visible) { getObject().setVisibility(visible ? View.VISIBLE : View.INVISIBLE); }

	public boolean getVisible() { return getObject().getVisibility() == View.VISIBLE; }

	public void setEnabled(boolean enabled) { getObject().setEnabled(enabled); }

	public void BringToFront() { getObject().bringToFront(); }

	public void SendToBack() {
		View v = getObject();
		if (v.getParent() instanceof ViewGroup) {
			ViewGroup parent = (ViewGroup) v.getParent();
			ViewGroup.LayoutParams p = v.getLayoutParams();
			parent.removeView(v);
			parent.addView(v, 0, p);
		}
	}

	public void RemoveView() {
		if (getObject().getParent() instanceof ViewGroup) ((ViewGroup) getObject().getParent()).removeView(getObject());
	}

	public void Invalidate() { getObject().invalidate(); }
}

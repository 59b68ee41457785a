// Stand-in for the B4A runtime (anywheresoftware.b4a.BALayout), written from this tree's call sites:
// a view group that places each child at the pixel position and size of its LayoutParams.
package anywheresoftware.b4a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class BALayout extends ViewGroup {
	public BALayout(Context context) {
		super(context);
	}

	// Sizes are taken from the display metrics where they are needed.
	public static void setDeviceScale(float scale) {
	}

	private static int childSpec(int size, int parentSize) {
		if (size >= 0)
			return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
		if (size == LayoutParams.MATCH_PARENT)
			return MeasureSpec.makeMeasureSpec(parentSize, MeasureSpec.EXACTLY);
		return MeasureSpec.makeMeasureSpec(parentSize, parentSize == 0 ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST);
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		int pw = MeasureSpec.getSize(widthSpec), ph = MeasureSpec.getSize(heightSpec);
		int w = 0, h = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE)
				continue;
			LayoutParams lp = (LayoutParams) child.getLayoutParams();
			child.measure(childSpec(lp.width, pw), childSpec(lp.height, ph));
			w = Math.max(w, lp.left + child.getMeasuredWidth());
			h = Math.max(h, lp.top + child.getMeasuredHeight());
		}
		setMeasuredDimension(resolveSize(w, widthSpec), resolveSize(h, heightSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE)
				continue;
			LayoutParams lp = (LayoutParams) child.getLayoutParams();
			child.layout(lp.left, lp.top, lp.left + child.getMeasuredWidth(), lp.top + child.getMeasuredHeight());
		}
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof LayoutParams;
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(0, 0, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}

	@Override
	protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
		return new LayoutParams(0, 0, p.width, p.height);
	}

	public static class LayoutParams extends ViewGroup.LayoutParams {
		public int left, top;

		public LayoutParams(int left, int top, int width, int height) {
			super(width, height);
			this.left = left;
			this.top = top;
		}
	}
}

// Stand-in for the ScrollView2D add-on library, written from this tree's call sites and the Android API.
package flm.b4a.scrollview2d;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

/** A view that scrolls its inner panel both ways by dragging. */
public class ScrollView2DWrapper extends ViewWrapper<ViewGroup> {
	private PanelWrapper panel;

	public void Initialize(BA ba, int width, int height, String eventName) {
		ScrollView2D sv = new ScrollView2D(ba.context);
		sv.ba = ba;
		sv.eventName = eventName;
		panel = new PanelWrapper();
		panel.Initialize(ba, "");
		sv.addView(panel.getObject(), new BALayout.LayoutParams(0, 0, width, height));
		setObject(sv);
		innerInitialize(ba, eventName);
	}

	public PanelWrapper getPanel() {
		return panel;
	}

	public static class ScrollView2D extends ViewGroup {
		private final int slop;
		private float lastX, lastY;
		private boolean dragging;
		private BA ba;
		private String eventName;

		public ScrollView2D(Context context) {
			super(context);
			slop = ViewConfiguration.get(context).getScaledTouchSlop();
		}

		@Override
		protected void onMeasure(int widthSpec, int heightSpec) {
			View inner = getChildAt(0);
			inner.measure(MeasureSpec.makeMeasureSpec(inner.getLayoutParams().width, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(inner.getLayoutParams().height, MeasureSpec.EXACTLY));
			setMeasuredDimension(getDefaultSize(0, widthSpec), getDefaultSize(0, heightSpec));
		}

		@Override
		protected void onLayout(boolean changed, int l, int t, int r, int b) {
			View inner = getChildAt(0);
			inner.layout(0, 0, inner.getMeasuredWidth(), inner.getMeasuredHeight());
			scrollTo(getScrollX(), getScrollY());
		}

		@Override
		public void scrollTo(int x, int y) {
			View inner = getChildAt(0);
			super.scrollTo(Math.max(0, Math.min(x, inner.getWidth() - getWidth())), Math.max(0, Math.min(y, inner.getHeight() - getHeight())));
		}

		@Override
		protected void onScrollChanged(int x, int y, int oldX, int oldY) {
			ba.raiseEvent(this, eventName + "_scrollchanged", x, y);
		}

		@Override
		public boolean onInterceptTouchEvent(MotionEvent e) {
			return track(e);
		}

		@Override
		public boolean onTouchEvent(MotionEvent e) {
			track(e);
			return true;
		}

		// A drag starts once the finger has moved past the touch slop; from then on it scrolls.
		private boolean track(MotionEvent e) {
			// There is no fling here, so scrolling stops when the finger lifts, unlike the
			// library's view, which goes on scrolling at the release speed.
			if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
				lastX = e.getX();
				lastY = e.getY();
				dragging = false;
			} else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
				float dx = lastX - e.getX(), dy = lastY - e.getY();
				if (!dragging && Math.abs(dx) + Math.abs(dy) > slop)
					dragging = true;
				if (dragging) {
					scrollTo(getScrollX() + (int) dx, getScrollY() + (int) dy);
					lastX -= (int) dx;
					lastY -= (int) dy;
				}
			}
			return dragging;
		}
	}
}

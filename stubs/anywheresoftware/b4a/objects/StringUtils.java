// Stand-in for the B4A runtime: text helpers, written from this tree's call sites.
package anywheresoftware.b4a.objects;

import android.text.StaticLayout;
import android.view.ViewGroup;
import android.widget.TextView;

public class StringUtils {
	/** Height in pixels of the text wrapped to the label's width with the label's paint. */
	public int MeasureMultilineTextHeight(TextView label, String text) {
		ViewGroup.LayoutParams p = label.getLayoutParams();
		int width = (p != null && p.width >= 0 ? p.width : label.getWidth()) - label.getCompoundPaddingLeft() - label.getCompoundPaddingRight();
		return StaticLayout.Builder.obtain(text, 0, text.length(), label.getPaint(), width).build().getHeight();
	}
}

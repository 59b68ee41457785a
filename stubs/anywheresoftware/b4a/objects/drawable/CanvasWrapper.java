// Stand-in for the B4A runtime: the text measuring of a canvas over a view, with its bitmap and rectangle wrappers, written from this tree's call sites.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;
import anywheresoftware.b4a.AbsObjectWrapper;
import java.io.InputStream;
import java.io.OutputStream;

public class CanvasWrapper {
	public Paint paint;
	private View target;

	public void Initialize(View view) {
		target = view;
		paint = new Paint();
	}

	/** Pixel height of the text drawn with the typeface at the given size (scaled like a label's text size). */
	public float MeasureStringHeight(String text, Typeface typeface, float textSize) {
		paint.setTypeface(typeface);
		paint.setTextSize(textSize * target.getResources().getDisplayMetrics().scaledDensity);
		Rect r = new Rect();
		paint.getTextBounds(text, 0, text.length(), r);
		return r.height();
	}

	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		public void Initialize2(InputStream in) {
			Bitmap b = BitmapFactory.decodeStream(in);
			if (b == null) throw new RuntimeException("Error loading bitmap.");
			setObject(b);
		}

		public int getWidth() { return getObject().getWidth(); }

		public int getHeight() { return getObject().getHeight(); }

		public void WriteToStream(OutputStream out, int quality, Bitmap.CompressFormat format) { getObject().compress(format, quality, out); }
	}

	public static class RectWrapper extends AbsObjectWrapper<Rect> {
	}
}

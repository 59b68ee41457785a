// Stand-in for the BitmapPlus add-on library, written from this tree's call sites and the Android API.
package flm.b4a.bitmapplus;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class BitmapPlus {
	/** The bitmap drawn at width x height, turned by degrees about its centre. */
	public Bitmap Rotate(Bitmap bitmap, int width, int height, int degrees, boolean filter) {
		Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(out);
		canvas.rotate(degrees, width / 2f, height / 2f);
		canvas.drawBitmap(bitmap, null, new Rect(0, 0, width, height), filter ? new Paint(Paint.FILTER_BITMAP_FLAG) : null);
		return out;
	}
}

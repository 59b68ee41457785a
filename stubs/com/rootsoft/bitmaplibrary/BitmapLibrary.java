// Stand-in for the BitmapLibrary add-on library, written from this tree's call sites and the Android API.
package com.rootsoft.bitmaplibrary;

import android.graphics.Bitmap;
import anywheresoftware.b4a.BA;

public class BitmapLibrary {
	public void Initialize(BA ba, String eventName) {
	}

	public Bitmap createScaledBitmap(Bitmap bitmap, int width, int height, boolean filter) {
		return Bitmap.createScaledBitmap(bitmap, width, height, filter);
	}
}

// Stand-in for the B4A runtime (phone.PackageManagerWrapper), written from this tree's call sites and the Android API.
package anywheresoftware.b4a.phone;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class PackageManagerWrapper {
	private static PackageManager pm() {
		return BA.applicationContext.getPackageManager();
	}

	public List GetInstalledPackages() {
		List l = new List();
		l.Initialize();
		for (PackageInfo p : pm().getInstalledPackages(0))
			l.Add(p.packageName);
		return l;
	}

	public IntentWrapper GetApplicationIntent(String packageName) {
		IntentWrapper iw = new IntentWrapper();
		iw.setObject(pm().getLaunchIntentForPackage(packageName));
		return iw;
	}

	public String GetApplicationLabel(String packageName) throws PackageManager.NameNotFoundException {
		return pm().getApplicationLabel(pm().getApplicationInfo(packageName, 0)).toString();
	}

	// Always a BitmapDrawable, as the callers use it; other icons (e.g. adaptive ones) are drawn into a bitmap.
	public Drawable GetApplicationIcon(String packageName) throws PackageManager.NameNotFoundException {
		Drawable d = pm().getApplicationIcon(pm().getApplicationInfo(packageName, 0));
		if (d instanceof BitmapDrawable)
			return d;
		// A drawable with no intrinsic size reports -1, so such icons are drawn at 48 dip square.
		int w = d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : Common.DipToCurrent(48);
		int h = d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : Common.DipToCurrent(48);
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		d.setBounds(0, 0, w, h);
		d.draw(new Canvas(b));
		return new BitmapDrawable(BA.applicationContext.getResources(), b);
	}
}

/*
 * Launches icon-picking activities through the B4A host object and handles their results in
 * anonymous callbacks. Listen stores the BA and sends an ACTION_PICK_ICON intent. When that
 * returns RESULT_OK with an "icon" bitmap, the bitmap is scaled to 96x96 and saved as a PNG on
 * external storage. useIconPack depends on the ba field that Listen sets, so Listen must run
 * first.
 */
package b4a.sample.iconpacksupp2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.IOnActivityResult;

import java.io.File;
import java.io.FileOutputStream;

@BA.Version(1.5f)
@BA.ShortName("iconPackSupp2")
public class iconPackSupp2 extends Activity {

	private IOnActivityResult ion;

	private BA ba = null;
	private String eventName = "";

	public synchronized void startActivityForResult(IOnActivityResult result, Intent intent) {
	}

	public int intmultiply(int x) {
		// Doubles the argument, so 21 gives 42; values above Integer.MAX_VALUE / 2 wrap around to
		// negative.
		return x * 2;
	}

	public void useIconPack(final Intent intent) {
		Log.i("B4A", "declared.");
		Log.i("B4A", "intent: " + intent.toString());
		ion = new IOnActivityResult() {

			@Override
			public void ResultArrived(int resultCode, android.content.Intent data) {
				Log.i("B4A", "result arriveed" + resultCode + " " + data);

				switch (resultCode) {
				case RESULT_OK: {
				}
					break;
				}
			}
		};
		Log.i("B4A", "Checkout started.");

		// Uses the BA stored by Listen; before Listen runs, ba is still null.
		ba.startActivityForResult(ion, intent);
		Log.i("B4A", "Started activity for result");

	}
	
	public void Listen(BA ba1) {
		ba = ba1;
		if (eventName == null)
			throw new RuntimeException("Package was not initialized.");
		final Intent intent = new Intent("org.adw.launcher.icons.ACTION_PICK_ICON");
		ion = new IOnActivityResult() {

			@Override
			public void ResultArrived(int resultCode, android.content.Intent data) {
				switch (resultCode) {
				case RESULT_OK: {
					Bitmap mBitmap = (Bitmap) data.getParcelableExtra("icon");
					if (mBitmap != null) {
						// Forces exactly 96x96 with filtering, ignoring aspect ratio, so 192x144
						// also becomes 96x96.
						mBitmap = Bitmap.createScaledBitmap(mBitmap, 96, 96, true);
					    File file;
						try {
							// Fixed file name in the external storage root, so each pick
							// overwrites the previous file.
							file=new File(Environment.getExternalStorageDirectory() +File.separator + "tmp96x96.png");
							file.createNewFile();
							// try-with-resources closes the stream even if compress throws; any
							// error only reaches the catch below and is logged.
							try (FileOutputStream fOut = new FileOutputStream(file)) {
								// PNG is lossless, so the quality value 100 has no effect.
								mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
								fOut.flush();
							}
						} catch (Exception e) {
							e.printStackTrace();
							Log.i(null,"Save file error!");
						}
					}
				}
					break;
				}
			}
		};
		ba1.startActivityForResult(ion, intent);

	}


}

// Stand-in for the B4A runtime (phone.PhoneEvents), written from this tree's call sites and the Android API:
// raises <prefix>_batterychanged, _screenoff, _screenon and _userpresent from the system broadcasts.
package anywheresoftware.b4a.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;

public class PhoneEvents {
	private BroadcastReceiver receiver;

	/**
	 * The phoneId argument is ignored and only these four broadcasts are heard, while B4A's
	 * PhoneEvents also raises PhoneStateChanged here and other events such as ConnectivityChanged.
	 */
	public void InitializeWithPhoneState(final BA ba, final String prefix, Phone.PhoneId phoneId) {
		StopListening();
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				IntentWrapper iw = new IntentWrapper();
				iw.setObject(intent);
				String action = intent.getAction();
				if (Intent.ACTION_BATTERY_CHANGED.equals(action))
					ba.raiseEvent(PhoneEvents.this, prefix + "_batterychanged", intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0),
							intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0), intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0, iw);
				else if (Intent.ACTION_SCREEN_OFF.equals(action))
					ba.raiseEvent(PhoneEvents.this, prefix + "_screenoff", iw);
				else if (Intent.ACTION_SCREEN_ON.equals(action))
					ba.raiseEvent(PhoneEvents.this, prefix + "_screenon", iw);
				else if (Intent.ACTION_USER_PRESENT.equals(action))
					ba.raiseEvent(PhoneEvents.this, prefix + "_userpresent", iw);
			}
		};
		IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_USER_PRESENT);
		BA.applicationContext.registerReceiver(receiver, filter);
	}

	public void StopListening() {
		if (receiver != null)
			BA.applicationContext.unregisterReceiver(receiver);
		receiver = null;
	}
}

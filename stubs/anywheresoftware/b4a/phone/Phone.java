// Stand-in for the B4A runtime (phone.Phone), written from this tree's call sites and the Android API.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.lang.reflect.Field;

import anywheresoftware.b4a.BA;

public class Phone {
	private static TelephonyManager telephony() {
		return (TelephonyManager) BA.applicationContext.getSystemService(Context.TELEPHONY_SERVICE);
	}

	public void SendBroadcastIntent(Intent intent) {
		BA.applicationContext.sendBroadcast(intent);
	}

	public String GetNetworkOperatorName() {
		return telephony().getNetworkOperatorName();
	}

	// The name of the TelephonyManager.NETWORK_TYPE_ constant, e.g. "LTE".
	public String GetNetworkType() throws IllegalAccessException {
		int type = telephony().getNetworkType();
		for (Field f : TelephonyManager.class.getFields())
			if (f.getName().startsWith("NETWORK_TYPE_") && f.getType() == int.class && f.getInt(null) == type)
				return f.getName().substring("NETWORK_TYPE_".length());
		return "UNKNOWN";
	}

	public static class PhoneId {
		// The IMEI where the platform still gives it to apps, otherwise the device's ANDROID_ID.
		public String GetDeviceId() {
			try {
				return telephony().getDeviceId();
			} catch (SecurityException e) {
				return Settings.Secure.getString(BA.applicationContext.getContentResolver(), Settings.Secure.ANDROID_ID);
			}
		}
	}

	public static class PhoneWakeState {
	}
}

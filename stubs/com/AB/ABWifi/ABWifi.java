// Stand-in for the ABWifi add-on library, written from this tree's call sites and the Android API.
package com.AB.ABWifi;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import anywheresoftware.b4a.BA;

public class ABWifi {
	private final ABWifiInfo current = new ABWifiInfo();

	public static class ABWifiInfo {
		public String SSID = "";
		public int Rssi;
		public String State = "";
	}

	/** Reads the current connection; false when no connection info is available. */
	public boolean ABLoadWifi(BA ba) {
		WifiInfo info = ((WifiManager) ba.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
		if (info == null)
			return false;
		current.SSID = info.getSSID();
		current.Rssi = info.getRssi();
		current.State = String.valueOf(info.getSupplicantState());
		return true;
	}

	public ABWifiInfo ABGetCurrentWifiInfo() {
		return current;
	}
}

// Stand-in for the ToggleLibrary add-on library, written from this tree's call sites and the Android API.
package com.rootsoft.togglelibrary;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import anywheresoftware.b4a.BA;

public class ToggleLibrary {
	private static WifiManager wifi() {
		return (WifiManager) BA.applicationContext.getSystemService(Context.WIFI_SERVICE);
	}

	private static BluetoothAdapter bluetooth() {
		return ((BluetoothManager) BA.applicationContext.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
	}

	private static AudioManager audio() {
		return (AudioManager) BA.applicationContext.getSystemService(Context.AUDIO_SERVICE);
	}

	public boolean getWiFi() {
		return wifi().isWifiEnabled();
	}

	public void ToggleWiFi() {
		wifi().setWifiEnabled(!getWiFi());
	}

	public boolean getBluetooth() {
		BluetoothAdapter adapter = bluetooth();
		return adapter != null && adapter.isEnabled();
	}

	public void ToggleBluetooth() {
		BluetoothAdapter adapter = bluetooth();
		if (adapter == null)
			return;
		if (adapter.isEnabled())
			adapter.disable();
		else
			adapter.enable();
	}

	/** 0 silent, 1 vibrate, 2 normal (the AudioManager ringer modes). */
	public int getRingerMode() {
		return audio().getRingerMode();
	}

	public void TurnRingerMode(int mode) {
		audio().setRingerMode(mode);
	}

	public void TurnRingerOn() {
		audio().setRingerMode(AudioManager.RINGER_MODE_NORMAL);
	}
}

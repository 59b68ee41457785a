// Stand-in for the PhoneStateListener (PSL) add-on library, written from this tree's call sites and the Android API.
package com.rootsoft.phonestatelistener;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import anywheresoftware.b4a.BA;

public class PSL {
	public final int LISTEN_SIGNAL_STRENGTHS = PhoneStateListener.LISTEN_SIGNAL_STRENGTHS;
	private BA ba;
	private String eventName;
	private PhoneStateListener listener;
	private SignalStrength strength;

	public void Initialize(BA ba, String eventName, boolean b) {
		this.ba = ba;
		this.eventName = eventName;
	}

	/** Raises <event>_onSignalStrengthsChanged(String) on each change; a repeated call replaces the listening. */
	public void startListeningForEvent(int events) {
		if (listener == null)
			listener = new PhoneStateListener() {
				@Override
				public void onSignalStrengthsChanged(SignalStrength s) {
					strength = s;
					ba.raiseEvent(PSL.this, eventName + "_onSignalStrengthsChanged", String.valueOf(s));
				}
			};
		((TelephonyManager) ba.context.getSystemService(Context.TELEPHONY_SERVICE)).listen(listener, events);
	}

	public int getGsmSignalStrength() {
		return strength == null ? 0 : strength.getGsmSignalStrength();
	}
}

// Stand-in for the B4A runtime (objects.LicenseCheckerWrapper): a licence server that always refuses.
// CheckAccess answers <eventName>_dontallow; no key, setting or date makes it allow.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class LicenseCheckerWrapper {
	private String eventName;

	public void Initialize(String eventName, String deviceId, String publicKey, byte[] salt) {
		this.eventName = eventName;
	}

	// Only an allowing answer would set the variable, and this server never allows.
	public void SetVariableAndValue(String variable, String value) {
	}

	public void CheckAccess(final BA ba) {
		BA.handler.post(new Runnable() {
			public void run() {
				ba.raiseEvent(LicenseCheckerWrapper.this, eventName + "_dontallow");
			}
		});
	}
}

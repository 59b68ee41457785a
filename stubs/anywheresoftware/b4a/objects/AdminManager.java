// Stand-in for the B4A runtime (objects.AdminManager), written from this tree's call sites and the Android API:
// device-admin rights through DevicePolicyManager, with its own device-admin receiver.
package anywheresoftware.b4a.objects;

import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class AdminManager {
	private static ComponentName admin() {
		return new ComponentName(BA.applicationContext, AdminReceiver.class);
	}

	private static DevicePolicyManager manager() {
		return (DevicePolicyManager) BA.applicationContext.getSystemService(Context.DEVICE_POLICY_SERVICE);
	}

	public void Enable(String explanation) {
		Intent i = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
		i.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, admin());
		i.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, explanation);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		BA.applicationContext.startActivity(i);
	}

	public void Disable() {
		manager().removeActiveAdmin(admin());
	}

	public void LockScreen() {
		manager().lockNow();
	}

	// Hands each admin broadcast to the app's managerservice as its starting intent.
	public static class AdminReceiver extends DeviceAdminReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			super.onReceive(context, intent);
			Intent in = new Intent();
			in.setComponent(new ComponentName(context, context.getPackageName() + ".managerservice"));
			in.putExtra("b4a_internal_intent", intent);
			context.startService(in);
		}
	}
}

// Stand-in for the B4A runtime (objects.NotificationWrapper), written from this tree's call sites and the Android API.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class NotificationWrapper extends AbsObjectWrapper<Notification> {
	private Notification.Builder builder;
	private int defaults;

	public void Initialize() {
		Context c = BA.applicationContext;
		if (Build.VERSION.SDK_INT >= 26) {
			String channel = c.getPackageName();
			c.getSystemService(NotificationManager.class).createNotificationChannel(
					new NotificationChannel(channel, "Service", NotificationManager.IMPORTANCE_LOW));
			builder = new Notification.Builder(c, channel);
		} else
			builder = new Notification.Builder(c);
	}

	public void setIcon(String drawableName) {
		Context c = BA.applicationContext;
		builder.setSmallIcon(c.getResources().getIdentifier(drawableName, "drawable", c.getPackageName()));
	}

	public void SetInfo(BA ba, String title, String body, Object activity) {
		Intent i = new Intent(ba.context, (Class<?>) activity);
		builder.setContentTitle(title).setContentText(body).setContentIntent(PendingIntent.getActivity(ba.context, 0, i,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
	}

	private void setDefault(int flag, boolean on) {
		defaults = on ? defaults | flag : defaults & ~flag;
		builder.setDefaults(defaults);
	}

	public void setVibrate(boolean vibrate) {
		setDefault(Notification.DEFAULT_VIBRATE, vibrate);
	}

	public void setSound(boolean sound) {
		setDefault(Notification.DEFAULT_SOUND, sound);
	}

	public void setOnGoingEvent(boolean ongoing) {
		builder.setOngoing(ongoing);
	}

	@Override
	public Notification getObject() {
		return builder.build();
	}
}

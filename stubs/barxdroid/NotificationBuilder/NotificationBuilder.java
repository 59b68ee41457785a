// Stand-in for the NotificationBuilder add-on library, written from this tree's call sites and the Android API.
package barxdroid.NotificationBuilder;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import anywheresoftware.b4a.BA;

public class NotificationBuilder {
	private Context context;
	private Notification.Builder builder;

	public void Initialize(BA ba) {
		context = ba.context;
		builder = new Notification.Builder(context);
	}

	/** The icon is the app drawable of that name. */
	public void setSmallIcon(String drawableName) {
		builder.setSmallIcon(context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName()));
	}

	public void setLargeIcon(Bitmap bitmap) {
		builder.setLargeIcon(bitmap);
	}

	public void setContentTitle(String title) {
		builder.setContentTitle(title);
	}

	public void setContentText(String text) {
		builder.setContentText(text);
	}

	public void setContentInfo(String info) {
		builder.setContentInfo(info);
	}

	/** A tap on the notification starts the intent's activity. */
	public void setActivity(BA ba, Intent intent) {
		builder.setContentIntent(PendingIntent.getActivity(ba.context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
	}

	public void setOnGoingEvent(boolean ongoing) {
		builder.setOngoing(ongoing);
	}

	public void setShowTime(boolean show) {
		builder.setShowWhen(show);
	}

	public void setPriority(int priority) {
		builder.setPriority(priority);
	}

	public Object getObject() {
		return builder.build();
	}
}

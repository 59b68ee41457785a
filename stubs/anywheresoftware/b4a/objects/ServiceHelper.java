// Stand-in for the B4A runtime (objects.ServiceHelper), written from this tree's call sites.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.Service;

public class ServiceHelper {
	private final Service service;

	public ServiceHelper(Service service) {
		this.service = service;
	}

	// Nothing is shared between the services that would need setting up.
	public static void init() {
	}

	public void StartForeground(int id, Notification notification) {
		service.startForeground(id, notification);
	}
}

// Stand-in for the B4A runtime (objects.IntentWrapper), written from this tree's call sites.
package anywheresoftware.b4a.objects;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
	public static final String ACTION_VIEW = Intent.ACTION_VIEW;

	public void Initialize(String action, String uri) {
		setObject(new Intent(action, uri == null || uri.length() == 0 ? null : Uri.parse(uri)));
	}

	public void SetComponent(String component) {
		getObject().setComponent(ComponentName.unflattenFromString(component));
	}

	public void setFlags(int flags) {
		getObject().setFlags(flags);
	}

	public void setAction(String action) {
		getObject().setAction(action);
	}

	public String getAction() {
		return getObject().getAction();
	}

	public String GetData() {
		return getObject().getDataString();
	}

	public void PutExtra(String name, Object value) {
		getObject().putExtra(name, (java.io.Serializable) value);
	}

	public String ExtrasToString() {
		Bundle extras = getObject().getExtras();
		if (extras == null)
			return "";
		extras.size();
		return extras.toString();
	}
}

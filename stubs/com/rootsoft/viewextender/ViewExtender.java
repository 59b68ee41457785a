// Stand-in for the ViewExtender add-on library, written from this tree's call sites and the Android API.
package com.rootsoft.viewextender;

import android.view.View;
import anywheresoftware.b4a.BA;

public class ViewExtender {
	private View view;

	public void Initialize(BA ba, String eventName, View view) {
		this.view = view;
	}

	public void setPivotX(float x) {
		view.setPivotX(x);
	}

	public void setPivotY(float y) {
		view.setPivotY(y);
	}

	public void setRotation(float degrees) {
		view.setRotation(degrees);
	}
}

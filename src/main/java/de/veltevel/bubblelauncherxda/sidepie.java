/*
 * Shows a full-screen transparent overlay with a rotatable knob that picks an app from a database
 * list by drag angle and then launches it. The Android lifecycle callbacks at the top forward to
 * named handlers such as _activity_create, _activity_resume and _knobtouch through the
 * process-wide BA dispatcher, using event names like "activity_create". Static fields carry the
 * selection state from one touch event to the next: the knob angle maps to a row of _cursor1, and
 * that row's Label, Icon and Intent columns feed the halo label, the icon and _mkstartint. Three
 * timers hide the progress bars and detect a finger resting on one app, and settings are read from
 * and written to fields of srvfloatapp.
 */
package de.veltevel.bubblelauncherxda;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class sidepie extends Activity implements B4AActivity{
	/**
	 * The instance whose views the static handlers reach through mostCurrent. It is set in
	 * onCreate and onResume and cleared in onPause, so handlers that run while the activity is
	 * paused see null.
	 */
	public static sidepie mostCurrent;
	/**
	 * Becomes true once a non-zero layout width has been seen; WaitForLayout stops polling when it
	 * is true.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of the process has been raised. It decides
	 * whether onCreate builds processBA, and it is passed to the create handler as its first-time
	 * flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak link to a paused instance that is not finishing, so the next onCreate can finish it;
     * onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached result of the subExists lookup; it stays null until the first key press.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * Cleared when the user closes the overlay. While it is false, _activity_resume resets the
     * halo icon, the label and the knob rotation, and then sets it again.
     */
    public static boolean _active = false;
public static anywheresoftware.b4a.objects.Timer _timerbigprogressbar = null;
public static anywheresoftware.b4a.objects.Timer _timerhideprogress = null;
public static anywheresoftware.b4a.objects.Timer _timerlongtouch = null;
public static int _minangle = 0;
public static int _maxangle = 0;
/**
 * Inside _calcangle this holds the knob angle in degrees only briefly. Afterwards it is the
 * selected row index of _cursor1, kept below the row count by the wrap checks in _knobtouch.
 */
public static int _angle = 0;
public static int _oldangle = 0;
public static int _imgangle = 0;
/**
 * The row index from the previous move event; it is compared with _angle to set _dir.
 */
public static int _mkangle = 0;
/**
 * Direction of the last index change, as -1, 0 or 1. Zero means no change has been seen since
 * ACTION_DOWN, and both the knob redraw and the launch on release need it to be non-zero.
 */
public static int _dir = 0;
/**
 * True after a resume until the knob is moved; while it is true, a click on the halo icon does
 * nothing.
 */
public static boolean _canberefreshed = false;
public static float _ti = 0f;
/**
 * Zero while the finger rests on the same app outside the knob. The value 1000 marks the knob
 * interior or a finished touch, so the long-touch tick then does nothing.
 */
public static int _touchcount = 0;
/**
 * Label of the last app whose change was counted; it shows when the drag reaches a different row.
 */
public static String _mklabel = "";
public anywheresoftware.b4a.objects.PanelWrapper _bigpanel = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imghaloicon = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgicon0 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgicon1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgicon2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblhaloname = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imghalobg = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgfullscreentoggle = null;
public flm.b4a.bitmapplus.BitmapPlus _bp = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmppressed = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ivrotatknob = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _myprogressbar = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _bigprogressbar = null;
/**
 * Intent for the app now selected. It is rebuilt on each move from the row's Intent column and
 * started on release or on a halo click.
 */
public anywheresoftware.b4a.objects.IntentWrapper _mkstartint = null;
public anywheresoftware.b4a.objects.LabelWrapper _msglabel = null;
public anywheresoftware.b4a.sql.SQL _mydb = null;
/**
 * Cursor over the app list loaded by _newloadapplist; its row count sets how many degrees one row
 * spans.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public de.veltevel.bubblelauncherxda.main _main = null;
public de.veltevel.bubblelauncherxda.main2 _main2 = null;
public de.veltevel.bubblelauncherxda.favsidepanel _favsidepanel = null;
public de.veltevel.bubblelauncherxda.blandfaveditor _blandfaveditor = null;
public de.veltevel.bubblelauncherxda.starter _starter = null;
public de.veltevel.bubblelauncherxda.srvfloatapp _srvfloatapp = null;
public de.veltevel.bubblelauncherxda.managerservice _managerservice = null;
public de.veltevel.bubblelauncherxda.receiver _receiver = null;
public de.veltevel.bubblelauncherxda.srvnotificationlistener _srvnotificationlistener = null;
public de.veltevel.bubblelauncherxda.srvfloatstatus _srvfloatstatus = null;
public de.veltevel.bubblelauncherxda.dateutils _dateutils = null;
public de.veltevel.bubblelauncherxda.launchfavlist _launchfavlist = null;
public de.veltevel.bubblelauncherxda.launchapplist _launchapplist = null;
public de.veltevel.bubblelauncherxda.launchstatusbubble _launchstatusbubble = null;
public de.veltevel.bubblelauncherxda.timerticks _timerticks = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A first creation sets up the process-wide BA that every handler in this class dispatches
		// through; later creations reuse it.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "de.veltevel.bubblelauncherxda", "de.veltevel.bubblelauncherxda.sidepie");
			// Registers this class's handler methods so that events raised by name can reach them.
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// Finishes an older paused instance that is still alive, so it does not linger behind
			// this one.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (sidepie).");
				p.finish();
			}
		}
        mostCurrent = this;
        // Drops the previous activity BA so nothing dispatches to old views until afterFirstLayout
        // builds a new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// Views are created only once the layout has a real size, because the create handler sizes
		// views from percentages of the screen. Polling starts after 5 ms.
		BA.handler.postDelayed(new WaitForLayout(), 5);

	}
	/**
	 * Polls every 5 ms until the current layout has a non-zero width. It then copies the measured
	 * size into the layout params and runs afterFirstLayout, and it quits if that has already
	 * happened or no instance is current.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity-level BA and wrappers, runs the process and activity globals, then
	 * raises activity_create followed by activity_resume. The first resume of a new instance comes
	 * from here, because onResume skips it while activityBA is null.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for layout; the older
        // instance then does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "de.veltevel.bubblelauncherxda", "de.veltevel.bubblelauncherxda.sidepie");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the view id numbering for the new view tree.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Process globals must run before globals, since the create handler uses the timers made
        // in _process_globals and the views made in _globals.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (sidepie) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handler can finish this activity or start another, so resume is raised only
		// if this instance is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (sidepie) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11, so it is called by reflection and any
        // failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Collects the menu items added through the B4AActivity interface; onCreateOptionsMenu turns
	 * them into real menu entries.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        // With no items, returning false shows no menu at all.
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null) 
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items marked addToBar are shown as action items through a reflective
                    // setShowAsAction call, which exists only from API 11.
                    if (bmi.addToBar) {
					android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lowercased with the BA culture, because handlers are looked up by
			// their lowercase names.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
	/**
	 * Passes each focus change on to the activity_windowfocuschanged handler as a boolean.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		/**
		 * Raises "<eventName>_click" with the item title as sender and always reports the click as
		 * consumed.
		 */
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return sidepie.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // subExists is looked up once and then cached in onKeySubExist.
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // A null result or true means the key was consumed, and on false the Back key finishes
            // the activity. Because _activity_keypress returns False on every path, Back always
            // finishes here and other keys go to the default handling.
            Boolean handled =(Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (handled == null || handled)
                return true;
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
                finish();
                return true;
            }
        }
		return super.onKeyDown(keyCode, event);
	}
    @Override 
 	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        // Uses the same caching pattern as onKeyDown, for activity_keyup.
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean handled =(Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (handled == null || handled)
                return true;
        }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
		// Only stores the new intent; no handler is raised.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that comes before the create handler has run has nothing to report.
        if (_activity == null)
            return;
		// Closes any open message box before the pause handler runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (sidepie) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes ResumeMessage and WaitForLayout ignore this instance until
        // onResume sets it again.
        mostCurrent = null;
        // A paused instance that is not finishing is remembered so a later onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance must not be finished again by the next onCreate.
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted, not raised directly, so it runs after onResume has
        	// returned.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
	/**
	 * Raises activity_resume later on the main handler, but only if the instance it was built for
	 * is still current, so a quick pause right after a resume skips the event.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
		        BA.LogInfo("** Activity (sidepie) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Forwards results to the BA so any pending result callback receives them.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Raises "globals", which runs _globals: it recreates every activity view wrapper and resets
	 * the angle state.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public static void initializeProcessGlobals() {
        try {
            // Process globals live in the package's main class, which is found by name at runtime;
            // any failure is rethrown as an unchecked exception.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }

/**
 * Builds the overlay: timers, a transparent full-screen panel that closes on touch, the themed
 * knob, and the halo background, icon and label, all placed on the left or right edge by
 * srvfloatapp._slside. Themes 0 to 3 load asset files, while theme 4 reads its images from the
 * custom theme row in themesDB.db.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _input = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _outputbmp = null;
com.rootsoft.bitmaplibrary.BitmapLibrary _bme = null;
byte[] _b0 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmphalobg = null;
_setanimation("zoom_enter","zoom_exit");
// The text-height scale from _displayscala is stored in srvfloatapp._scale.
mostCurrent._srvfloatapp._scale = _displayscala();
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The progress bar hides 5000 ms after a launch and the big progress bar 10000 ms after it
// appears. A finger must rest 1100 ms on one app before the long-touch tick acts.
_timerhideprogress.Initialize(processBA,"TimerHideProgress",(long) (5000));
_timerhideprogress.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_timerbigprogressbar.Initialize(processBA,"TimerBigProgressbar",(long) (10000));
_timerbigprogressbar.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timerlongtouch.Initialize(processBA,"TimerLongTouch",(long) (1100));

mostCurrent._bigpanel.Initialize(mostCurrent.activityBA,"BigPanel");
// Alpha 0 makes the panel fully transparent while it still catches touches; a touch on an empty
// part of it closes the overlay through BigPanel_OnTouch.
mostCurrent._bigpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (69),(int) (172),(int) (223)));
_r.Target = (Object)(mostCurrent._bigpanel.getObject());
_r.SetOnTouchListener(processBA,"BigPanel_OnTouch");

mostCurrent._myprogressbar.Initialize(mostCurrent.activityBA,"myProgressBar");
mostCurrent._myprogressbar.setIndeterminate(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._myprogressbar.setVisible(anywheresoftware.b4a.keywords.Common.True);

mostCurrent._bigprogressbar.Initialize(mostCurrent.activityBA,"myProgressBar");
mostCurrent._bigprogressbar.setIndeterminate(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bigprogressbar.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Centres the 90 dip spinner. On a 1080 px wide screen at density 3, left = 540 - 135 = 405 and
// width = 270, so its middle lands at 540.
mostCurrent._bigpanel.AddView((android.view.View)(mostCurrent._bigprogressbar.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45))),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)));
mostCurrent._myprogressbar.BringToFront();

// Each theme uses the same bitmap for the normal and pressed states. Theme values other than 0 to
// 4 leave both as the empty wrappers made in _globals.
if (mostCurrent._srvfloatapp._holotheme==0) { 
mostCurrent._bmp = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"halo_bg_blue_original2_holodark.png");
mostCurrent._bmppressed = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"halo_bg_blue_original2_holodark.png");
 }else 
{ 
if (mostCurrent._srvfloatapp._holotheme==1) { 
mostCurrent._bmp = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"halo_bg_blue_original2_holo_light.png");
mostCurrent._bmppressed = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"halo_bg_blue_original2_holo_light.png");
 }else 
{ 
if (mostCurrent._srvfloatapp._holotheme==2) { 
mostCurrent._bmp = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"halo_bg_blue_original2.png");
mostCurrent._bmppressed = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"halo_bg_blue_original2.png");
 }else 
{ 
if (mostCurrent._srvfloatapp._holotheme==3) { 
mostCurrent._bmp = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"halo_bg_blue_jeans.png");
mostCurrent._bmppressed = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"halo_bg_blue_jeans.png");
 }else 
{ 
if (mostCurrent._srvfloatapp._holotheme==4) { 
// Theme 4 reads the "knob" blob from the first row matching customthemename. The database stays
// open for the halo background below, and _input is reused there.
mostCurrent._cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_input = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_outputbmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bme = new com.rootsoft.bitmaplibrary.BitmapLibrary();
// False means the existing file is opened and not created.
mostCurrent._mydb.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"themesDB.db",anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cursor1.setObject((android.database.Cursor)(mostCurrent._mydb.ExecQuery2("SELECT * FROM Themes WHERE themename = ?",new String[]{mostCurrent._srvfloatapp._customthemename})));
mostCurrent._cursor1.setPosition((int) (0));
_b0 = mostCurrent._cursor1.GetBlob("knob");
_input.InitializeFromBytesArray(_b0,(int) (0),_b0.length);
_outputbmp.Initialize2((java.io.InputStream)(_input.getObject()));
mostCurrent._bmp = _outputbmp;
mostCurrent._bmppressed = _outputbmp;
 }}}}}
;
mostCurrent._ivrotatknob.Initialize(mostCurrent.activityBA,"");
mostCurrent._ivrotatknob.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.NO_GRAVITY);
// At this point _angle is still 0 from _globals, so the knob starts unrotated; _angle is then set
// to _minangle.
mostCurrent._ivrotatknob.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._bp.Rotate((android.graphics.Bitmap)(mostCurrent._bmp.getObject()),mostCurrent._bmp.getWidth(),mostCurrent._bmp.getHeight(),_angle,anywheresoftware.b4a.keywords.Common.True)));
_r.Target = (Object)(mostCurrent._ivrotatknob.getObject());
// KnobTouch receives the down, up and move events and drives all selection.
_r.SetOnTouchListener(processBA,"KnobTouch");
_angle = _minangle;

_bme = new com.rootsoft.bitmaplibrary.BitmapLibrary();
_bme.Initialize(processBA,"bme");

mostCurrent._imghalobg.Initialize(mostCurrent.activityBA,"imgHaloBG");
mostCurrent._imgicon0.Initialize(mostCurrent.activityBA,"imgIcon0");
mostCurrent._imgicon1.Initialize(mostCurrent.activityBA,"imgIcon1");
mostCurrent._imgicon2.Initialize(mostCurrent.activityBA,"imgIcon2");

if (mostCurrent._srvfloatapp._holotheme==0) { 
// Each halo background is scaled to 100 by 100 pixels with filtering, while the view itself is
// sized in dip below.
mostCurrent._imghalobg.setBitmap((android.graphics.Bitmap)(_bme.createScaledBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"halo_bg_blue_original_holo_dark.png").getObject()),(int) (100),(int) (100),anywheresoftware.b4a.keywords.Common.True)));
 }else 
{ 
if (mostCurrent._srvfloatapp._holotheme==1) { 
mostCurrent._imghalobg.setBitmap((android.graphics.Bitmap)(_bme.createScaledBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"halo_bg_blue_original_holo_light.png").getObject()),(int) (100),(int) (100),anywheresoftware.b4a.keywords.Common.True)));
 }else 
{ 
if (mostCurrent._srvfloatapp._holotheme==2) { 
mostCurrent._imghalobg.setBitmap((android.graphics.Bitmap)(_bme.createScaledBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"halo_bg_blue_original.png").getObject()),(int) (100),(int) (100),anywheresoftware.b4a.keywords.Common.True)));
 }else 
{ 
if (mostCurrent._srvfloatapp._holotheme==3) { 
mostCurrent._imghalobg.setBitmap((android.graphics.Bitmap)(_bme.createScaledBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"halo_bg_blue_orig_jeans.png").getObject()),(int) (100),(int) (100),anywheresoftware.b4a.keywords.Common.True)));
 }else 
{ 
if (mostCurrent._srvfloatapp._holotheme==4) { 
// Closes the cursor from the knob query before running the same query again for the "halo_bg"
// blob. The database and cursor are both closed afterwards, and _newloadapplist reopens them on
// resume.
mostCurrent._cursor1.Close();
mostCurrent._cursor1.setObject((android.database.Cursor)(mostCurrent._mydb.ExecQuery2("SELECT * FROM Themes WHERE themename = ?",new String[]{mostCurrent._srvfloatapp._customthemename})));
mostCurrent._cursor1.setPosition((int) (0));
_b0 = mostCurrent._cursor1.GetBlob("halo_bg");
_input.InitializeFromBytesArray(_b0,(int) (0),_b0.length);
_bmphalobg = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmphalobg.Initialize2((java.io.InputStream)(_input.getObject()));
mostCurrent._imghalobg.setBitmap((android.graphics.Bitmap)(_bme.createScaledBitmap((android.graphics.Bitmap)(_bmphalobg.getObject()),(int) (100),(int) (100),anywheresoftware.b4a.keywords.Common.True)));
mostCurrent._mydb.Close();
mostCurrent._cursor1.Close();
 }}}}}
;

mostCurrent._imghaloicon.Initialize(mostCurrent.activityBA,"imgHaloIcon");
mostCurrent._imghaloicon.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._lblhaloname.Initialize(mostCurrent.activityBA,"lblHaloName");

// Themes 0 to 2 keep the default label style with white text; higher themes use the custom font,
// size 17 and the colour from srvfloatapp.
if (mostCurrent._srvfloatapp._holotheme<=2) { 
mostCurrent._lblhaloname.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
mostCurrent._lblhaloname.setTextSize((float) (17));
mostCurrent._lblhaloname.setTypeface((android.graphics.Typeface)(mostCurrent._srvfloatapp._customfont.getObject()));
mostCurrent._lblhaloname.setTextColor(mostCurrent._srvfloatapp._customtextcolor);

 };

mostCurrent._imgfullscreentoggle.Initialize(mostCurrent.activityBA,"imgFullscreenToggle");
mostCurrent._imgfullscreentoggle.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));

// Side 0 puts the 150 dip knob 20 dip from the left edge. Otherwise its left is the panel width
// minus 170 dip, which leaves the same 20 dip margin on the right. Vertically, its top sits 80 dip
// above the panel middle.
if (mostCurrent._srvfloatapp._slside==0) { 
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bigpanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._bigpanel.AddView((android.view.View)(mostCurrent._ivrotatknob.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (mostCurrent._bigpanel.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)));
// The 36 dip toggle sits at a 57 dip offset, so its centre (57 + 18 = 75) matches the centre of
// the 150 dip knob.
mostCurrent._bigpanel.AddView((android.view.View)(mostCurrent._imgfullscreentoggle.getObject()),mostCurrent._ivrotatknob.getLeft()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (57)),mostCurrent._ivrotatknob.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (57)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)));
// The 100 dip halo background sits 78 dip above the knob top. The 48 dip icon sits 26 dip in from
// the knob's left and 52 dip above its top, which puts it inside the halo background, and the
// label lies to the right of the icon.
mostCurrent._bigpanel.AddView((android.view.View)(mostCurrent._imghalobg.getObject()),mostCurrent._ivrotatknob.getLeft(),mostCurrent._ivrotatknob.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (78)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
mostCurrent._bigpanel.AddView((android.view.View)(mostCurrent._imghaloicon.getObject()),mostCurrent._ivrotatknob.getLeft()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (26)),mostCurrent._ivrotatknob.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (52)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
mostCurrent._bigpanel.AddView((android.view.View)(mostCurrent._lblhaloname.getObject()),(int) (mostCurrent._ivrotatknob.getLeft()+mostCurrent._imghaloicon.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (26))),(int) (mostCurrent._ivrotatknob.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));

 }else {
// The right-side branch repeats the same offsets, measured from the knob's new left.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bigpanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._bigpanel.AddView((android.view.View)(mostCurrent._ivrotatknob.getObject()),mostCurrent._bigpanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (170)),(int) (mostCurrent._bigpanel.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)));
mostCurrent._bigpanel.AddView((android.view.View)(mostCurrent._imgfullscreentoggle.getObject()),mostCurrent._ivrotatknob.getLeft()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (57)),mostCurrent._ivrotatknob.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (57)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)));
mostCurrent._bigpanel.AddView((android.view.View)(mostCurrent._imghalobg.getObject()),mostCurrent._ivrotatknob.getLeft(),mostCurrent._ivrotatknob.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (78)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
mostCurrent._bigpanel.AddView((android.view.View)(mostCurrent._imghaloicon.getObject()),mostCurrent._ivrotatknob.getLeft()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (26)),mostCurrent._ivrotatknob.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (52)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
mostCurrent._bigpanel.AddView((android.view.View)(mostCurrent._lblhaloname.getObject()),(int) (mostCurrent._ivrotatknob.getLeft()+mostCurrent._imghaloicon.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (26))),(int) (mostCurrent._ivrotatknob.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));

 };
return "";
}
/**
 * The Menu key opens main2's activity with a MAIN intent and closes this overlay. Every key gets a
 * False result, so onKeyDown finishes the activity on Back and passes other keys on.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intlaunch = null;
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_MENU) { 
_intlaunch = new anywheresoftware.b4a.objects.IntentWrapper();
_intlaunch.Initialize("android.intent.action.MAIN","");
_intlaunch.SetComponent("de.veltevel.bubblelauncherxda/.main2");
_intlaunch.setFlags((int) (277651456));
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_intlaunch.getObject()));
mostCurrent._activity.Finish();
// The transition is set right after the start and the finish so that Android uses it.
_setanimation("zoom_enter","zoom_exit");
};
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
};
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * A user close releases the cursor and database, resets _active so the next resume starts from a
 * blank halo, hides the small spinner and finishes. The zoom transition is set in both cases.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed==anywheresoftware.b4a.keywords.Common.True) { 
// Close errors are recorded with setLastException instead of stopping the pause.
try {
mostCurrent._cursor1.Close();
mostCurrent._mydb.Close();
 } 
       catch (Exception e37) {
			processBA.setLastException(e37);
 };
_active = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._myprogressbar.setVisible(anywheresoftware.b4a.keywords.Common.False);

mostCurrent._activity.Finish();
 };
_setanimation("zoom_enter","zoom_exit");
return "";
}
/**
 * Reloads the app list on each resume so the cursor follows the current database and mode. The
 * halo reset runs only while _active is false. Setting _canberefreshed true blocks halo clicks
 * until the knob is moved again.
 */
public static String  _activity_resume() throws Exception{
com.rootsoft.bitmaplibrary.BitmapLibrary _bme = null;
_newloadapplist();
mostCurrent._imgfullscreentoggle.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._bigprogressbar.setVisible(anywheresoftware.b4a.keywords.Common.False);

if (_active==anywheresoftware.b4a.keywords.Common.False) { 
_bme = new com.rootsoft.bitmaplibrary.BitmapLibrary();
_bme.Initialize(processBA,"bme");
mostCurrent._imghaloicon.setBitmap((android.graphics.Bitmap)(_bme.createScaledBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icongo_transp.png").getObject()),(int) (48),(int) (48),anywheresoftware.b4a.keywords.Common.True)));
_canberefreshed = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._imghaloicon.Invalidate();
mostCurrent._lblhaloname.setText(" ");
mostCurrent._lblhaloname.Invalidate();
// Draws the knob back at 0 degrees, whatever angle it showed before.
mostCurrent._ivrotatknob.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._bp.Rotate((android.graphics.Bitmap)(mostCurrent._bmp.getObject()),mostCurrent._bmp.getWidth(),mostCurrent._bmp.getHeight(),(int) (0),anywheresoftware.b4a.keywords.Common.True)));
_active = anywheresoftware.b4a.keywords.Common.True;
 };
return "";
}
/**
 * Any touch on the transparent panel closes the overlay; returning False leaves the rest of that
 * gesture unhandled.
 */
public static boolean  _bigpanel_ontouch(Object _view,int _action,float _x,float _y,Object _motionevent) throws Exception{
mostCurrent._activity.Finish();
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Turns a touch point into the knob drawing angle and a row index. With 10 rows, one row spans 359
 * / 10 = 35.9 degrees, so a touch at 100 degrees gives round(100 / 35.9) = round(2.79) = 3. Near
 * 359 degrees the index becomes 10, which equals the row count, and callers wrap it to 0.
 */
public static String  _calcangle(float _x,float _y) throws Exception{
float _angleforrows = 0f;
_angle = (int) (_getangle(_x,_y));
// _getangle returns values from -180 to 180; adding 360 to negative ones gives 0 to 360, so -90
// becomes 270.
if (_angle<0) { 
_angle = _angle+180+180;};
// the drawing angle of the knob
_imgangle = _angle;
// map the angle onto a row index of the app list
_angleforrows = (float) (((_maxangle-_minangle)/(double)mostCurrent._cursor1.getRowCount()));
_angle = (int) (anywheresoftware.b4a.keywords.Common.Round((_angle-_minangle)/(double)_angleforrows));
return "";
}
/**
 * Finishes the overlay and sets the zoom transition right after the finish.
 */
public static String  _closeme() throws Exception{
mostCurrent._activity.Finish();

_setanimation("zoom_enter","zoom_exit");
return "";
}
/**
 * Measures the height of "X,_" at text size 10 and adds 0.15 to height / 10. For example, a 12 px
 * height gives about 1.2 + 0.15 = 1.35.
 */
public static double  _displayscala() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs1 = null;
_cvs1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cvs1.Initialize((android.view.View)(mostCurrent._activity.getObject()));
return (_cvs1.MeasureStringHeight("X,_",anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF,(float) (10))/(double)10+0.15)/(double)0.25*0.25;
}
/**
 * Gives the angle of the touch around the knob centre in degrees, clockwise from straight up.
 * ATan2 gets x minus half the width as its first argument and half the height minus y as its
 * second. On a 450 px knob, (450, 225) gives ATan2(225, 0) = 90, (225, 0) gives 0, and (0, 225)
 * gives -90.
 */
public static float  _getangle(float _x,float _y) throws Exception{
return (float) (anywheresoftware.b4a.keywords.Common.ATan2(-(float) (mostCurrent._ivrotatknob.getWidth()/(double)2-_x),-(float) (_y-mostCurrent._ivrotatknob.getHeight()/(double)2))/Math.PI*180);
}
/**
 * Recreates every view wrapper and resets the angle and touch state for a new activity instance.
 * _maxangle ends at 359, so the list is spread over 359 degrees.
 */
public static String  _globals() throws Exception{
mostCurrent._bigpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imghaloicon = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgicon0 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgicon1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgicon2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblhaloname = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imghalobg = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgfullscreentoggle = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._bp = new flm.b4a.bitmapplus.BitmapPlus();
mostCurrent._bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._bmppressed = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._ivrotatknob = new anywheresoftware.b4a.objects.ImageViewWrapper();
_minangle = (int) (0);
_minangle = (int) (0);
_maxangle = (int) (0);
_maxangle = (int) (359);
_angle = (int) (0);
_oldangle = (int) (0);
_imgangle = (int) (0);
_mkangle = (int) (0);
_dir = (int) (0);
mostCurrent._myprogressbar = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._bigprogressbar = new anywheresoftware.b4a.objects.ProgressBarWrapper();
_canberefreshed = anywheresoftware.b4a.keywords.Common.False;
_ti = (float) (0);
_touchcount = (int) (0);
mostCurrent._mklabel = "";
mostCurrent._mkstartint = new anywheresoftware.b4a.objects.IntentWrapper();
mostCurrent._msglabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mydb = new anywheresoftware.b4a.sql.SQL();
mostCurrent._cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();

return "";
}
public static String  _imgfullscreentoggle_click() throws Exception{
return "";
}
/**
 * Starts the selected app from the halo icon, but only after a knob move has chosen one, which
 * leaves _canberefreshed false. The setting srvfloatapp._listclickchanged swaps which flag set a
 * click uses and which a long click uses. Failures are recorded instead of thrown, for example
 * when a bad row has cleared the intent.
 */
public static String  _imghaloicon_click() throws Exception{
if (_canberefreshed==anywheresoftware.b4a.keywords.Common.False) { 
try {
mostCurrent._bigprogressbar.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The big spinner hides itself after 10 s through TimerBigProgressbar.
_timerbigprogressbar.setEnabled(anywheresoftware.b4a.keywords.Common.True);

if (mostCurrent._srvfloatapp._listclickchanged==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._mkstartint.setFlags((int) (277651456));
 }else {
mostCurrent._mkstartint.setFlags((int) (268435456));
 };
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._mkstartint.getObject()));
// TimerHideProgress clears the small spinner and the toggle 5 s later.
_timerhideprogress.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_setanimation("zoom_enter","zoom_exit");

_timerhideprogress.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e40) {
			processBA.setLastException(e40);
 };
};
return "";
}
/**
 * Does the same as a click, but with the flag choice swapped and the small spinner. It does not
 * check _canberefreshed, so it also runs before any knob move, and a start error is then recorded.
 */
public static String  _imghaloicon_longclick() throws Exception{
try {
mostCurrent._myprogressbar.setVisible(anywheresoftware.b4a.keywords.Common.True);

if (mostCurrent._srvfloatapp._listclickchanged==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._mkstartint.setFlags((int) (268435456));
 }else {
mostCurrent._mkstartint.setFlags((int) (277651456));
 };
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._mkstartint.getObject()));
_timerhideprogress.setEnabled(anywheresoftware.b4a.keywords.Common.True);

_setanimation("zoom_enter","zoom_exit");

_timerhideprogress.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e26) {
			processBA.setLastException(e26);
 };
return "";
}
/**
 * Coordinates are local to the knob view. Points on the border, or at zero or negative values,
 * count as outside, so a release exactly on the edge launches.
 */
public static boolean  _isinsideknob(float _x,float _y) throws Exception{
return _x>0 && _x<mostCurrent._ivrotatknob.getWidth() && _y>0 && _y<mostCurrent._ivrotatknob.getHeight();
}
/**
 * Drives the selection. Down clears the direction, move rotates the knob and updates the selection
 * from the cursor, and a release outside the knob starts the selected app. Returning True claims
 * the whole gesture, so the move and up events keep arriving.
 */
public static boolean  _knobtouch(Object _view,int _action,float _x,float _y,Object _motionevent) throws Exception{
int _i = 0;
String _cmpname = "";
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _iconbmp = null;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _input = null;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _input2 = null;
com.rootsoft.bitmaplibrary.BitmapLibrary _bme = null;
byte[] _b0 = null;
byte[] _b1 = null;
switch (_action) {
// ACTION_DOWN
case 0: {
// A gesture with no index change will not launch on release.
_dir = (int) (0);
 break; }
// ACTION_UP: launch the selected app when released outside the knob
case 1: {
// All three icon previews are cleared on every release.
mostCurrent._imgicon0.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._imgicon1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._imgicon2.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
// Releasing outside the knob launches the app; releasing inside falls through to the reset below.
if (_isinsideknob(_x,_y)==anywheresoftware.b4a.keywords.Common.False) { 
_timerlongtouch.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mklabel = "";
try {
if (_dir!=0) { 
// Catches an index equal to the row count coming from _calcangle.
if (_angle>=mostCurrent._cursor1.getRowCount()) { 
_angle = (int) (0);
 };
// A long rest flagged by TimerLongTouch picks the other flag set. The choice applies to this
// launch only and is cleared right after it.
if (mostCurrent._srvfloatapp._startnormalwindow) { 
mostCurrent._mkstartint.setFlags((int) (268435456));
 }else {
mostCurrent._mkstartint.setFlags((int) (277651456));
 };
mostCurrent._bigprogressbar.setVisible(anywheresoftware.b4a.keywords.Common.True);
_timerbigprogressbar.setEnabled(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._mkstartint.getObject()));
_timerlongtouch.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timerhideprogress.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._srvfloatapp._startnormalwindow = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._imgfullscreentoggle.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
_setanimation("zoom_enter","zoom_exit");
 };
 } 
       catch (Exception e60) {
			processBA.setLastException(e60);
 };
 break; };
// Reached only on a release inside the knob. The value 1000 stops any pending long-touch tick from
// acting, and the normal-window choice is dropped.
_touchcount = (int) (1000);
_timerlongtouch.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgfullscreentoggle.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._srvfloatapp._startnormalwindow = anywheresoftware.b4a.keywords.Common.False;
 break; }
// ACTION_MOVE: rotate the knob and select the app for the current angle
case 2: {
// Moving marks that a selection exists, which enables halo clicks.
_canberefreshed = anywheresoftware.b4a.keywords.Common.False;
// _dir compares the two previous indexes, so it trails the finger by one event.
if (_angle<_mkangle) { 
_dir = (int) (-1);
 }else if(_angle>_mkangle) { 
_dir = (int) (1);
 };
_mkangle = _angle;
_oldangle = (int) (_getangle(_x,_y));

_calcangle(_x,_y);

if (_dir!=0) { 
// The knob image is redrawn at the raw degree angle, not at the row index.
mostCurrent._ivrotatknob.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._bp.Rotate((android.graphics.Bitmap)(mostCurrent._bmp.getObject()),mostCurrent._bmp.getWidth(),mostCurrent._bmp.getHeight(),_imgangle,anywheresoftware.b4a.keywords.Common.True)));
 };
// An index at or past the row count wraps back to the first row.
if (_angle>=mostCurrent._cursor1.getRowCount()) { 
_angle = (int) (0);
 };
try {
// A setPosition failure, such as on an empty list, lands in the outer catch.
mostCurrent._cursor1.setPosition(_angle);
try {
if (mostCurrent._srvfloatapp._customtextcolor>2) { 
mostCurrent._lblhaloname.setTextColor(mostCurrent._srvfloatapp._customtextcolor);
 };
// The label shows only the first letter, uppercased; an empty Label throws and goes to the inner
// catch.
mostCurrent._lblhaloname.setText(mostCurrent._cursor1.GetString("Label").substring((int) (0),(int) (1)).toUpperCase());

// Outside the knob, reaching a new app counts a change and stops the long-touch timer. Staying on
// the same app sets the count to 0 and starts the 1100 ms timer, so the tick acts only if the
// finger rests there. Inside the knob, everything resets.
if (mostCurrent._mklabel.equals(mostCurrent._cursor1.GetString("Label"))==anywheresoftware.b4a.keywords.Common.False && _isinsideknob(_x,_y)==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._mklabel = mostCurrent._cursor1.GetString("Label");
_touchcount = (int) (_touchcount+1);
_timerlongtouch.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else if(_isinsideknob(_x,_y)==anywheresoftware.b4a.keywords.Common.False) { 
_touchcount = (int) (0);
_timerlongtouch.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
_touchcount = (int) (1000);
_timerlongtouch.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgfullscreentoggle.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._srvfloatapp._startnormalwindow = anywheresoftware.b4a.keywords.Common.False;
 };
if (_isinsideknob(_x,_y)==anywheresoftware.b4a.keywords.Common.True) { 
_touchcount = (int) (1000);
_timerlongtouch.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgfullscreentoggle.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._srvfloatapp._startnormalwindow = anywheresoftware.b4a.keywords.Common.False;
 };

mostCurrent._lblhaloname.setText("");
mostCurrent._lblhaloname.Invalidate();
mostCurrent._lblhaloname.setText(mostCurrent._cursor1.GetString("Label").substring((int) (0),(int) (1)).toUpperCase());
mostCurrent._lblhaloname.Invalidate();

_iconbmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_input = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_input2 = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_bme = new com.rootsoft.bitmaplibrary.BitmapLibrary();

// A one-byte alterIcon means there is no alternative, so Icon is shown; otherwise alterIcon is
// decoded. Either way the result is scaled to 34 dip.
_b0 = mostCurrent._cursor1.GetBlob("Icon");
_b1 = mostCurrent._cursor1.GetBlob("alterIcon");
_input.InitializeFromBytesArray(_b0,(int) (0),_b0.length);
_input2.InitializeFromBytesArray(_b1,(int) (0),_b1.length);

if (_b1.length>1) { 
_iconbmp.Initialize2((java.io.InputStream)(_input.getObject()));
 };

if (_b1.length==1) { 
_iconbmp.Initialize2((java.io.InputStream)(_input.getObject()));
 }else {
_iconbmp.Initialize2((java.io.InputStream)(_input2.getObject()));
 };

mostCurrent._imghaloicon.setBitmap((android.graphics.Bitmap)(_bme.createScaledBitmap((android.graphics.Bitmap)(_iconbmp.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (34)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (34)),anywheresoftware.b4a.keywords.Common.True)));

_input.Close();
_input2.Close();

// the component name sits between "cmp=" and "}" of the stored intent string
_i = mostCurrent._cursor1.GetString("Intent").indexOf("cmp=");
// For a stored string ending in "cmp=com.example/.Main }", the slice starts just after "cmp=" and
// ends one character before "}". That drops the space and leaves "com.example/.Main" as the
// component.
_cmpname = mostCurrent._cursor1.GetString("Intent").substring((int) (_i+4),(int) (mostCurrent._cursor1.GetString("Intent").indexOf("}")-1));
mostCurrent._mkstartint = new anywheresoftware.b4a.objects.IntentWrapper();
mostCurrent._mkstartint.Initialize("android.intent.action.MAIN","");
mostCurrent._mkstartint.SetComponent(_cmpname);

mostCurrent._imghaloicon.Invalidate();

 }catch (Exception e107) {
			// If anything fails for this row, the label falls back, a placeholder icon is shown
			// and the intent is emptied. A release or click then fails into setLastException and
			// does not launch the previously selected app.
			processBA.setLastException(e107);
mostCurrent._lblhaloname.setText("");
mostCurrent._lblhaloname.Invalidate();
// The cursor moves to row 0 and back to _angle, and the label ends as a single space.
mostCurrent._cursor1.setPosition((int) (0));
mostCurrent._lblhaloname.setText(mostCurrent._cursor1.GetString("Label").substring((int) (0),(int) (1)).toUpperCase());
mostCurrent._lblhaloname.Invalidate();
mostCurrent._cursor1.setPosition(_angle);
_bme = new com.rootsoft.bitmaplibrary.BitmapLibrary();
_bme.Initialize(processBA,"bme");
mostCurrent._imghaloicon.setBitmap((android.graphics.Bitmap)(_bme.createScaledBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icongo_transp.png").getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (34)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (34)),anywheresoftware.b4a.keywords.Common.True)));
mostCurrent._imghaloicon.Invalidate();
mostCurrent._lblhaloname.setText(" ");
mostCurrent._lblhaloname.Invalidate();
mostCurrent._mkstartint.setObject((android.content.Intent)(anywheresoftware.b4a.keywords.Common.Null));
 };
 }catch (Exception e120) {
			processBA.setLastException(e120);
 };
 break; }
default: {
 break; }
}
;
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Opens bubbleDB.db from the internal folder without creating it. It loads either every app sorted
 * by LabelSort or only the favourites ordered by FavOrder, depending on srvfloatapp._favmode. The
 * resulting row count sets the degrees per row in _calcangle.
 */
public static String  _newloadapplist() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _inputknobbmp = null;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _input = null;
_inputknobbmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_input = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
mostCurrent._mydb.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"bubbleDB.db",anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._srvfloatapp._favmode==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._cursor1.setObject((android.database.Cursor)(mostCurrent._mydb.ExecQuery("SELECT * FROM AllApps ORDER BY LabelSort ASC")));
 }else {
mostCurrent._cursor1.setObject((android.database.Cursor)(mostCurrent._mydb.ExecQuery("SELECT Label, Intent, Icon, alterIcon, FavOrder FROM AllApps WHERE Favorite = 1 ORDER BY FavOrder")));
// An empty favourite list opens the favourite editor and records zero favourites; otherwise
// favcount takes the row count.
if (mostCurrent._cursor1.getRowCount()<1) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._blandfaveditor.getObject()));
mostCurrent._srvfloatapp._favcount = (int) (0);
mostCurrent._srvfloatapp._fpvisible = anywheresoftware.b4a.keywords.Common.False;
 }else {
mostCurrent._srvfloatapp._favcount = mostCurrent._cursor1.getRowCount();
 };
 };
return "";
}
/**
 * Runs once per process before globals and creates the three timers, which _activity_create then
 * sets up with intervals and handler names.
 */
public static String  _process_globals() throws Exception{
_active = anywheresoftware.b4a.keywords.Common.False;
_timerbigprogressbar = new anywheresoftware.b4a.objects.Timer();
_timerhideprogress = new anywheresoftware.b4a.objects.Timer();
_timerlongtouch = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Looks up the two animation resource ids by name in the app's R.anim class through reflection,
 * then calls overridePendingTransition on the activity the BA holds. Android uses that transition
 * only when it is called right after startActivity or finish, which is why each start or finish in
 * this class is followed by this call.
 */
public static String  _setanimation(String _anim1,String _anim2) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
String _packagename = "";
int _anim_id1 = 0;
int _anim_id2 = 0;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_packagename = String.valueOf(_r.GetStaticField("anywheresoftware.b4a.BA","packageName"));
_anim_id1 = (int)(BA.ObjectToNumber(_r.GetStaticField(_packagename+".R$anim",_anim1)));
_anim_id2 = (int)(BA.ObjectToNumber(_r.GetStaticField(_packagename+".R$anim",_anim2)));
_r.Target=_r.GetActivity(processBA);
_r.RunMethod4("overridePendingTransition",new Object[]{(Object)(_anim_id1),(Object)(_anim_id2)},new String[]{"java.lang.int","java.lang.int"});
return "";
}
/**
 * Resolves a drawable resource id from its name in R.drawable, loads it with Resources.getDrawable
 * and sets it as the view background. A name with no matching resource makes the field lookup
 * fail.
 */
public static String  _setninepatchdrawable(anywheresoftware.b4a.objects.ConcreteViewWrapper _v,String _imagefilename) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
int _id = 0;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_id = (int)(BA.ObjectToNumber(_r.GetStaticField(_r.GetStaticField("anywheresoftware.b4a.BA","packageName")+".R$drawable",_imagefilename)));
_r.Target = _r.GetContext(processBA);
_r.Target = _r.RunMethod("getResources");
_v.setBackground((android.graphics.drawable.Drawable)(_r.RunMethod2("getDrawable",BA.NumberToString(_id),"java.lang.int")));
return "";
}
/**
 * Fires once: it disables itself before hiding the big spinner.
 */
public static String  _timerbigprogressbar_tick() throws Exception{
_timerbigprogressbar.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._bigprogressbar.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Fires once: it clears the toggle icon, disables itself and hides the small spinner.
 */
public static String  _timerhideprogress_tick() throws Exception{
mostCurrent._imgfullscreentoggle.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
_timerhideprogress.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._myprogressbar.setVisible(anywheresoftware.b4a.keywords.Common.False);

return "";
}
/**
 * Fires once, 1100 ms after the finger settles on an app outside the knob. If _touchcount is still
 * 0 and the knob has moved in this gesture, it shows the normal-window icon and sets
 * startnormalwindow, so the next release uses the other flag set. Otherwise it marks the touch as
 * done with 1000.
 */
public static String  _timerlongtouch_tick() throws Exception{
com.rootsoft.bitmaplibrary.BitmapLibrary _bme2 = null;
_timerlongtouch.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (_touchcount==0) { 
_bme2 = new com.rootsoft.bitmaplibrary.BitmapLibrary();
_bme2.Initialize(processBA,"bme2");

if (_dir!=0) { 
mostCurrent._imgfullscreentoggle.setBitmap((android.graphics.Bitmap)(_bme2.createScaledBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"fullscreenoff_1_blue.png").getObject()),(int) (36),(int) (36),anywheresoftware.b4a.keywords.Common.True)));
mostCurrent._srvfloatapp._startnormalwindow = anywheresoftware.b4a.keywords.Common.True;
 }else {
mostCurrent._imgfullscreentoggle.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
 };
}else { 
_touchcount = (int) (1000);
 };
return "";
}
public static String  _write_data() throws Exception{
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _rs = null;
String _allsettings = "";
_rs = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_allsettings = BA.NumberToString(mostCurrent._srvfloatapp._hotspotpos)+"@CRLF@"+BA.NumberToString(mostCurrent._srvfloatapp._holotheme)+"@CRLF@"+BA.ObjectToString(mostCurrent._srvfloatapp._hotspotvisible)+"@CRLF@"+mostCurrent._srvfloatapp._blacklist+"@CRLF@"+BA.ObjectToString(mostCurrent._starter._autostart)+"@CRLF@"+BA.ObjectToString(mostCurrent._srvfloatapp._canlockscreen)+"@CRLF@"+BA.ObjectToString(mostCurrent._srvfloatapp._startmultiwindow)+"@CRLF@"+mostCurrent._srvfloatapp._startlr+"@CRLF@"+BA.ObjectToString(mostCurrent._srvfloatapp._doanimation)+"@CRLF@"+mostCurrent._srvfloatapp._favlist+"@CRLF@"+BA.ObjectToString(mostCurrent._srvfloatapp._halonotify)+"@CRLF@"+BA.NumberToString(mostCurrent._srvfloatapp._lsticonsize)+"@CRLF@"+mostCurrent._srvfloatapp._startd+"@CRLF@"+mostCurrent._srvfloatapp._startlr+"@CRLF@"+mostCurrent._srvfloatapp._startu+"@CRLF@"+BA.ObjectToString(mostCurrent._srvfloatapp._icononly)+"@CRLF@"+mostCurrent._srvfloatapp._mkl+"@CRLF@"+BA.ObjectToString(mostCurrent._srvfloatapp._favmode)+"@CRLF@"+BA.NumberToString(mostCurrent._srvfloatapp._listangle)+"@CRLF@"+mostCurrent._srvfloatapp._customthemename+"@CRLF@"+BA.NumberToString(mostCurrent._srvfloatapp._customtextcolor)+"@CRLF@"+BA.ObjectToString(mostCurrent._srvfloatapp._deviceinfullscreen)+"@CRLF@"+BA.ObjectToString(mostCurrent._srvfloatapp._databaseok)+"@CRLF@"+BA.ObjectToString(mostCurrent._srvfloatapp._listclickchanged)+"@CRLF@"+BA.ObjectToString(mostCurrent._srvfloatapp._custpos)+"@CRLF@"+BA.NumberToString(mostCurrent._srvfloatapp._oldx)+"@CRLF@"+BA.NumberToString(mostCurrent._srvfloatapp._oldy)+"@CRLF@"+BA.ObjectToString(mostCurrent._srvfloatstatus._pinned)+"@CRLF@"+BA.NumberToString(mostCurrent._srvfloatstatus._oldx)+"@CRLF@"+BA.NumberToString(mostCurrent._srvfloatstatus._oldy)+"@CRLF@"+mostCurrent._srvfloatapp._licolor+"@CRLF@"+mostCurrent._srvfloatapp._startdiaup+"@CRLF@"+mostCurrent._srvfloatapp._startdiadown+"@CRLF@"+"";
_rs.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"initData.dat",anywheresoftware.b4a.keywords.Common.False);
// The string is written compressed, as a single object, at the file's current position.
_rs.WriteObject((Object)(_allsettings),anywheresoftware.b4a.keywords.Common.True,_rs.CurrentPosition);
_rs.Close();
return "";
}
}

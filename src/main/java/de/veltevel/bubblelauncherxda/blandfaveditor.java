/*
 * Hosts a transparent full-screen editor that first shows a progress message and then, each time
 * it resumes, builds a side list of apps on the left or right edge, depending on the float
 * service's side setting. Android lifecycle callbacks are forwarded into the B4A runtime. onCreate
 * waits for a first layout pass, then afterFirstLayout creates the activity BA and raises globals,
 * activity_create and activity_resume in that order; later resumes are posted as ResumeMessage.
 * Static fields such as mostCurrent, processBA, the database handle and the cursor are shared by
 * every instance in the process. Touches outside the list, the menu key and the back key finish
 * the screen with a zoom transition.
 */
package de.veltevel.bubblelauncherxda;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class blandfaveditor extends Activity implements B4AActivity{
	/**
	 * Holds the instance that is currently in front. It is set in onCreate and onResume, cleared
	 * in onPause, and read by every static event method below, so those methods only work while an
	 * instance is active.
	 */
	public static blandfaveditor mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero width and run afterFirstLayout for the
	 * current instance. It is reset to false in each onCreate.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create has been raised in this process, and decides
	 * whether onCreate builds processBA or finishes an older instance.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Held weakly so that the next onCreate can finish a paused, unfinished instance without
     * keeping it alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Set true only while activity_resume fills the app list, so other code can tell that a build
     * is running.
     */
    public static boolean _ibuildthelist = false;
    /**
     * Shared database handle and cursor, created once in _process_globals and reopened for each
     * custom theme load.
     */
    public static SQL _mydb = null;
    public static SQL.CursorWrapper _cursor1 = null;
    public static int _line = 0;
    public static int _myapplistmkx = 0;
    public static int _myapplistmky = 0;
    public static long _ti = 0L;
    public Common __c = null;
    public customlistview _bleditlist = null;
    public PanelWrapper _bigpanel = null;
    public ProgressBarWrapper _myprogressbar = null;
    public LabelWrapper _msglabel = null;
    public PackageManagerWrapper _pm = null;
    public List _packages = null;
    public customlistview _myapplist = null;
    public httputils2service _httputils2service = null;
    public main _main = null;
    public main2 _main2 = null;
    public favsidepanel _favsidepanel = null;
    public sidepie _sidepie = null;
    public starter _starter = null;
    public srvfloatapp _srvfloatapp = null;
    public managerservice _managerservice = null;
    public receiver _receiver = null;
    public srvnotificationlistener _srvnotificationlistener = null;
    public srvfloatstatus _srvfloatstatus = null;
    public dateutils _dateutils = null;
    public launchfavlist _launchfavlist = null;
    public launchapplist _launchapplist = null;
    public launchstatusbubble _launchstatusbubble = null;
    public timerticks _timerticks = null;

    public static Class<?> getObject() {
		return blandfaveditor.class;
	}
	/**
	 * Caches whether the activity_keypress and activity_keyup subs exist. Null means the question
	 * has not been asked yet, so each lookup runs once per instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
     
        if (isFirst) {
			// The process-wide BA is built only on the first creation and loaded with this class's
			// event subs; later instances reuse it.
			processBA = new BA(this.getApplicationContext(), null, null, "de.veltevel.bubblelauncherxda", "de.veltevel.bubblelauncherxda.blandfaveditor");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// A paused instance that was not finishing was remembered in onPause. If it still
			// exists and is not this one, it is finished so that only one editor stays open.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (blandfaveditor).");
				p.finish();
			}
		}
        // no title bar
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // Removes the old activity BA link until afterFirstLayout creates a new one, so nothing
        // reaches a stale activity in between.
        mostCurrent = this;
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Layout size is unknown right after setContentView, so the rest of start-up runs from
        // WaitForLayout once the view has been measured.
        WaitForLayout wl = new WaitForLayout();
	    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms. It returns if start-up already ran or no instance is current, reposts
	 * itself while the width is still 0, then pins the measured height and width into the layout
	 * params and continues in afterFirstLayout.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Copying the measured size into the layout params fixes the root layout at that size
			// before any view is added to it.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // Guards against an instance that was replaced or paused before its first layout finished.
        if (this != mostCurrent)
			return;
		// The activity BA ties B4A views to this layout and points back to processBA, which raises
		// the events.
		activityBA = new BA(this, layout, processBA, "de.veltevel.bubblelauncherxda", "de.veltevel.bubblelauncherxda.blandfaveditor");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the id counter used by the B4A view wrappers before _globals creates new views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Process globals of the main module are set up first, then this screen's globals, because
        // activity_create below uses views that _globals creates.
        initializeProcessGlobals();
        initializeGlobals();
        
        BA.LogInfo("** Activity (blandfaveditor) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after activity_create, so its firsttime argument is true only for the first
		// instance of the process.
		isFirst = false;
		// activity_create may have finished this screen or replaced it, in which case the resume
		// event is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (blandfaveditor) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection and only on API 11 and above, so
        // onCreateOptionsMenu runs again and picks up items added during activity_create.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
				
			}
        }
	}
	
	@Override
	 public void addMenuItem(B4AMenuItem item) {
		// Items are collected lazily; when there are none, onCreateOptionsMenu returns false and
		// no menu is shown.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			// Each stored item becomes a menu entry with its title and its icon, if it has one.
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Each item raises "<eventname>_click" in lower case through
			// B4AMenuItemsClickListener, passing the item title as the sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
    	if (onKeySubExist == null)
    		onKeySubExist = processBA.subExists("activity_keypress");
    	// A null or true result from activity_keypress consumes the key. A false result lets back
    	// finish the activity and sends other keys to the default handling. _activity_keypress
    	// below returns false, so back finishes the screen here.
    	if (onKeySubExist) {
    		Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
    		if (res == null || res)
    			return true;
    		if (keyCode == KeyEvent.KEYCODE_BACK) {
    			finish();
    			return true;
    		}
    	}
		return super.onKeyDown(keyCode, event);
	}
    public boolean onKeyUp(int keyCode, KeyEvent event) {
    	// Uses the same lookup and result rule as onKeyDown, but has no special case for back.
    	if (onKeyUpSubExist == null)
    		onKeyUpSubExist = processBA.subExists("activity_keyup");
    	if (onKeyUpSubExist) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res)
				return true;
    	}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
		// Only stores the new intent and raises no event, so code has to read getIntent to see it.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that comes before afterFirstLayout has created _activity raises nothing.
        if (_activity == null)
            return;
		// Any open message box is dismissed before activity_pause runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (blandfaveditor) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes pending ResumeMessage and WaitForLayout runs return early.
        mostCurrent = null;
        // Only an instance paused without finishing is remembered, so that the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted rather than raised directly, so it runs after onResume has
        	// returned.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Raises activity_resume only if the instance it was created for is still the current one when
     * the message runs.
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
            BA.LogInfo("** Activity (blandfaveditor) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// Results of activities started from this screen are handed to processBA, which routes
		// them to the code that made the request.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
	}
	 public static void initializeProcessGlobals() {
		 try {
			 // Looks up this package's main class by name and calls its static
			 // initializeProcessGlobals. Any failure is wrapped in a RuntimeException and stops
			 // start-up.
			 Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
	 }
public static String  _globals() throws Exception{
// Called through the "globals" event for each new instance. It creates fresh wrappers, so views
// from a previous instance are not reused, and it resets the counters and touch coordinates.
mostCurrent._bleditlist = new customlistview();
mostCurrent._bigpanel = new PanelWrapper();
mostCurrent._myprogressbar = new ProgressBarWrapper();
mostCurrent._msglabel = new LabelWrapper();
mostCurrent._pm = new PackageManagerWrapper();
mostCurrent._packages = new List();
_line = 0;
mostCurrent._myapplist = new customlistview();
_myapplistmkx = 0;
_myapplistmky = 0;
_ti = 0L;
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// Stores the text scale measured on this activity in the floating app service, where other code
// can read it.
mostCurrent._srvfloatapp._scale = _displayscala();
mostCurrent._activity.setColor(Colors.Transparent);
mostCurrent._bigpanel.Initialize(mostCurrent.activityBA,"BigPanel");
mostCurrent._bigpanel.setColor(Colors.Transparent);
// The transparent panel covers the whole screen and catches touches outside the list. Its listener
// is attached through reflection so that raw touch events reach BigPanel_OnTouch.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bigpanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_r.Target = (Object)(mostCurrent._bigpanel.getObject());
_r.SetOnTouchListener(processBA,"BigPanel_OnTouch");
mostCurrent._myprogressbar.Initialize(mostCurrent.activityBA,"myProgressBar");
mostCurrent._myprogressbar.setIndeterminate(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._myprogressbar.setVisible(anywheresoftware.b4a.keywords.Common.True);
// the message label sits next to the progress bar, on the side the list opens from
if (mostCurrent._srvfloatapp._slside==0) { 
// The progress bar is 60 by 60 dip and sits 20 dip from the left edge, with its top 30 dip above
// the middle so it is centred vertically. On a screen 640 dip high its top is at 290 dip.
mostCurrent._bigpanel.AddView((android.view.View)(mostCurrent._myprogressbar.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._msglabel.Initialize(mostCurrent.activityBA,"MsgLabel");
mostCurrent._msglabel.setText((Object)("Starting Blacklist & Fav. Editor..."));
mostCurrent._msglabel.setGravity(anywheresoftware.b4a.keywords.Bit.Or(anywheresoftware.b4a.keywords.constants.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.constants.Gravity.CENTER_HORIZONTAL));
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._msglabel.getObject()))),"label_blue_left");
// The label is placed relative to the bar. With the bar at 20 dip the label starts at 40 dip, and
// its top is 45 dip above the bar's top, so the two overlap.
mostCurrent._bigpanel.AddView((android.view.View)(mostCurrent._msglabel.getObject()),(int) (mostCurrent._myprogressbar.getLeft()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (mostCurrent._myprogressbar.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (210)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75)));
 }else {
// Mirrors the left-side layout: the bar's left edge is 81 dip from the right edge, so the bar ends
// 21 dip before that edge.
mostCurrent._bigpanel.AddView((android.view.View)(mostCurrent._myprogressbar.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (81))),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._msglabel.Initialize(mostCurrent.activityBA,"MsgLabel");
mostCurrent._msglabel.setText((Object)("Starting Blacklist & Fav. Editor..."));
mostCurrent._msglabel.setGravity(anywheresoftware.b4a.keywords.Bit.Or(anywheresoftware.b4a.keywords.constants.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.constants.Gravity.CENTER_HORIZONTAL));
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._msglabel.getObject()))),"label_blue_right");
// The label starts 165 dip left of the bar; being 210 dip wide, it ends 45 dip past the bar's left
// edge.
mostCurrent._bigpanel.AddView((android.view.View)(mostCurrent._msglabel.getObject()),(int) (mostCurrent._myprogressbar.getLeft()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (165))),(int) (mostCurrent._myprogressbar.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (210)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75)));
 };
mostCurrent._msglabel.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_MENU) { 
_in = new anywheresoftware.b4a.objects.IntentWrapper();
// Uses the MAIN action with an empty data string, and the target is this package's main2 activity.
_in.Initialize("android.intent.action.MAIN","");
_in.SetComponent("de.veltevel.bubblelauncherxda/.main2");
// start main2 in a new task
_in.setFlags(277651456);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_in.getObject()));
// Finishing right after starting the other activity lets setanimation apply the zoom transition to
// the switch. The method returns false for every key, so onKeyDown still finishes on back and
// passes other keys to the default handler.
mostCurrent._activity.Finish();
_setanimation("zoom_enter","zoom_exit");
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// On each pause the floating app service is asked to run its changeSpot sub.
anywheresoftware.b4a.keywords.Common.CallSubNew(mostCurrent.activityBA,(Object)(mostCurrent._srvfloatapp.getObject()),"changeSpot");
return "";
}
public static String  _activity_resume() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
com.rootsoft.bitmaplibrary.BitmapLibrary _bme = null;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
com.rootsoft.bitmaplibrary.BitmapLibrary _bitmaplib = null;
// The list is rebuilt on every resume: it is hidden while items are added and then added to the
// panel again.
mostCurrent._myapplist._initialize(mostCurrent.activityBA,getObject(),"myAppList");
mostCurrent._myapplist._asview().setVisible(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._srvfloatapp._slside==0) { 
// On the left side the list is 220 dip wide, starts 20 dip from the left edge and fills the full
// height.
mostCurrent._bigpanel.AddView((android.view.View)(mostCurrent._myapplist._asview().getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (220)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
 }else {
// On the right side the list starts 240 dip from the right edge, which leaves the same 20 dip
// margin. On a screen 360 dip wide that puts it at x = 120 dip.
mostCurrent._bigpanel.AddView((android.view.View)(mostCurrent._myapplist._asview().getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (240))),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (220)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
 };
_ibuildthelist = anywheresoftware.b4a.keywords.Common.True;
// Keeps the progress bar above the still hidden list.
mostCurrent._myprogressbar.BringToFront();
// Lets queued UI messages run before the list width is read and the items are added.
anywheresoftware.b4a.keywords.Common.DoEvents();
mostCurrent._myapplist._listwidth = mostCurrent._myapplist._asview().getWidth();
// AddItemsToMyListview reads _listwidth, so the width has to be stored first.
anywheresoftware.b4a.keywords.Common.CallSubNew(mostCurrent.activityBA,(Object)(mostCurrent._myapplist),"AddItemsToMyListview");
_ibuildthelist = anywheresoftware.b4a.keywords.Common.False;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(mostCurrent._myapplist._asview().getObject());
// A raw touch listener lets myAppList_OnTouch see releases that land outside the list.
_r.SetOnTouchListener(processBA,"myAppList_OnTouch");
mostCurrent._myapplist._asview().setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._msglabel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._myprogressbar.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Clears the floating app service's _started3 flag now that the list is built and shown.
mostCurrent._srvfloatapp._started3 = anywheresoftware.b4a.keywords.Common.False;
_bme = new com.rootsoft.bitmaplibrary.BitmapLibrary();
_bme.Initialize(processBA,"bme");
// Theme 3 uses a bundled asset image and theme 4 loads a background from the themes database; both
// are scaled to the list's current size. Other themes keep the default background.
if (mostCurrent._srvfloatapp._holotheme==3) { 
mostCurrent._myapplist._asview().SetBackgroundImage(_bme.createScaledBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.objects.streams.File.getDirAssets(),"jeans3_2_zag.png").getObject(),mostCurrent._myapplist._asview().getWidth(),mostCurrent._myapplist._asview().getHeight(),anywheresoftware.b4a.keywords.Common.True));
 }else if(mostCurrent._srvfloatapp._holotheme==4) { 
// custom theme: the list background is stored as a blob in the themes database
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bitmaplib = new com.rootsoft.bitmaplibrary.BitmapLibrary();
// Opens themesDB.db in the internal folder without creating it, so the file must already exist.
_mydb.Initialize(anywheresoftware.b4a.objects.streams.File.getDirInternal(),"themesDB.db",anywheresoftware.b4a.keywords.Common.False);
_cursor1.setObject((android.database.Cursor)(_mydb.ExecQuery2("SELECT * FROM Themes WHERE themename = ?",new String[]{mostCurrent._srvfloatapp._customthemename})));
// Only the first matching row for the current custom theme is read, so the query needs at least
// one row.
_cursor1.setPosition((int) (0));
final byte[] _myinputstreambytes = _cursor1.GetBlob("list_bg");
// The blob bytes are wrapped in an input stream so that the bitmap can be decoded from memory.
_in.InitializeFromBytesArray(_myinputstreambytes,(int) (0),_myinputstreambytes.length);
_bmp.Initialize2((java.io.InputStream)(_in.getObject()));
mostCurrent._myapplist._asview().SetBackgroundImage(_bitmaplib.createScaledBitmap(_bmp.getObject(),mostCurrent._myapplist._asview().getWidth(),mostCurrent._myapplist._asview().getHeight(),anywheresoftware.b4a.keywords.Common.True));
// The cursor and database are closed after each load, so the shared handles can be opened again on
// the next resume.
_cursor1.Close();
_mydb.Close();
 };
// In favourite mode with no favourites, a notice explains how to mark them, and then the side
// panel and the pie are closed.
if (mostCurrent._srvfloatapp._favmode==anywheresoftware.b4a.keywords.Common.True && mostCurrent._srvfloatapp._favcount==0) { 
// _showmsgbox returns true, so the loop body never runs and the notice is shown once.
while (_showmsgbox()!=anywheresoftware.b4a.keywords.Common.True) {
 }
anywheresoftware.b4a.keywords.Common.CallSubNew(mostCurrent.activityBA,(Object)(mostCurrent._favsidepanel.getObject()),"CloseMe");
anywheresoftware.b4a.keywords.Common.CallSubNew(mostCurrent.activityBA,(Object)(mostCurrent._sidepie.getObject()),"CloseMe");
 };
return "";
}
public static boolean  _bigpanel_ontouch(Object _view,int _action,float _x,float _y,Object _motionevent) throws Exception{
// Any touch on the background panel outside the list closes the editor with a zoom transition.
// Returning false leaves the event unhandled.
mostCurrent._activity.Finish();
_setanimation("zoom_enter","zoom_exit");
return false;
}
public static String  _demomsg(String _msg) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
// Appends a fixed notice to the given text and shows it in a box with two buttons.
_msg = _msg+" implemented only in full version of 'Bubble Launcher'! ";
_msg = _msg+"If you want to support the development of 'Bubble Launcher', ";
_msg = _msg+"you may consider to purchase the full version in Google Play Store. \n\n";
_msg = _msg+"For 'Full Version Play Store Link' tap the Link Button...";
// -3 is the result of the "Link to Play Store" button
if (anywheresoftware.b4a.keywords.Common.Msgbox2(_msg,"Bubble Launcher XDA","OK","Link to Play Store","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA)==-3) { 
// The VIEW intent hands the link to whichever app handles it.
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.VIEW","https://play.google.com/store/apps/details?id=de.veltevel.bubblelauncherxda");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_in.getObject()));
 };
return "";
}
/**
 * Measures the height of the sample string at size 10 on a canvas bound to the activity, divides
 * it by 10 and adds 0.15. A measured height of 12 gives 1.35.
 */
public static double  _displayscala() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _mcw = null;
_mcw = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_mcw.Initialize((android.view.View)(mostCurrent._activity.getObject()));
// text height of a 10pt sample string, rounded to quarter steps
return (_mcw.MeasureStringHeight("X,_",anywheresoftware.b4a.keywords.constants.TypefaceWrapper.SANS_SERIF,(float) (10))/(double)10+0.15)/.25*.25;
}
/**
 * The list's click and long-click events land in these subs, which do nothing and return an empty
 * string.
 */
public static String  _myapplist__itemclick(Object _label,Object _name) throws Exception{
return "";
}
public static String  _myapplist__itemlongclick(Object _label,Object _name) throws Exception{
return "";
}
public static boolean  _myapplist_ontouch(Object _view,int _action,float _x,float _y,Object _motionevent) throws Exception{
// closes the editor when the list is released outside its own side
if (mostCurrent._srvfloatapp._slside==0) { 
// Action 1 is a release, and x is relative to the list. On the left side the finger must lift more
// than 40 px to the right of the list's width, for example past 260 px for a 220 px list.
if (_action==1 && _x>mostCurrent._myapplist._asview().getWidth()+40) { 
// An AppList or FavList start needs nothing extra, a FavPanel start reopens the favourite side
// panel before closing, and any other value just closes.
if (mostCurrent._srvfloatapp._startlr.equals("AppList") || mostCurrent._srvfloatapp._startlr.equals("FavList")) { 
 }else if(mostCurrent._srvfloatapp._startlr.equals("FavPanel")) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._favsidepanel.getObject()));
 };
mostCurrent._activity.Finish();
 };
 }else {
// On the right side the release must be more than 40 px to the left of the list's left edge.
if (_action==1 && _x<-40) { 
if (mostCurrent._srvfloatapp._startlr.equals("AppList") || mostCurrent._srvfloatapp._startlr.equals("FavList")) { 
 }else if(mostCurrent._srvfloatapp._startlr.equals("FavPanel")) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._favsidepanel.getObject()));
 };
mostCurrent._activity.Finish();
 };
 };
return false;
}
public static String  _process_globals() throws Exception{
// Runs once per process, so the database handle and cursor objects last across instances of this
// screen.
_ibuildthelist = anywheresoftware.b4a.keywords.Common.False;
_mydb = new anywheresoftware.b4a.sql.SQL();
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
return "";
}
/**
 * Rotates the given panel around its centre by the service's list angle in degrees; a 200 by 400
 * panel pivots at (100, 200).
 */
public static String  _rotatepanel(anywheresoftware.b4a.objects.PanelWrapper _pv) throws Exception{
com.rootsoft.viewextender.ViewExtender _vw = null;
_vw = new com.rootsoft.viewextender.ViewExtender();
_vw.Initialize(mostCurrent.activityBA,"ve",(android.view.View)(_pv.getObject()));
_vw.setPivotX((float) (_pv.getWidth()/(double)2));
_vw.setPivotY((float) (_pv.getHeight()/(double)2));
_vw.setRotation((float) (mostCurrent._srvfloatapp._listangle));
return "";
}
public static String  _setanimation(String _anim1,String _anim2) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
int _idanim1 = 0;
int _idanim2 = 0;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_idanim1 = 0;
_idanim2 = 0;
// Resource ids are looked up by name in the app package's R$anim class through reflection, so both
// names must match animation resources of the app.
_idanim1 = (int)(BA.ObjectToNumber(_r.GetStaticField(BA.ObjectToString(_r.GetStaticField("anywheresoftware.b4a.BA","packageName"))+".R$anim",_anim1)));
_idanim2 = (int)(BA.ObjectToNumber(_r.GetStaticField(BA.ObjectToString(_r.GetStaticField("anywheresoftware.b4a.BA","packageName"))+".R$anim",_anim2)));
_r.Target = _r.GetActivity(processBA);
// overridePendingTransition applies to the transition just started by a finish or StartActivity,
// which is why callers run this right after those calls.
_r.RunMethod4("overridePendingTransition",new Object[]{(Object)(_idanim1),(Object)(_idanim2)},new String[]{"java.lang.int","java.lang.int"});
return "";
}
public static String  _setninepatchdrawable(anywheresoftware.b4a.objects.ConcreteViewWrapper _view,String _rname) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
int _id = 0;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_id = 0;
// Uses the same name-based lookup as setanimation, here in R$drawable. The drawable is then
// fetched by id from the context's resources and set as the view's background.
_id = (int)(BA.ObjectToNumber(_r.GetStaticField(BA.ObjectToString(_r.GetStaticField("anywheresoftware.b4a.BA","packageName"))+".R$drawable",_rname)));
_r.Target = _r.GetContext(processBA);
_r.Target = _r.RunMethod("getResources");
_view.setBackground((android.graphics.drawable.Drawable)(_r.RunMethod2("getDrawable",BA.NumberToString(_id),"java.lang.int")));
return "";
}
public static boolean  _showmsgbox() throws Exception{
// Msgbox is modal in B4A, so the return below waits until the user closes it.
anywheresoftware.b4a.keywords.Common.Msgbox("You have not defined any favorites! So first, please define some fovorite apps!\n\n"+"Tick the right most checkboxes for marking as favorites!"+"\n"+"\n"+"The left checkboxes are for marking as blacklisted...","empty Favorites List",mostCurrent.activityBA);
return true;
}
public static String  _write_data() throws Exception{
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _ra = null;
String _accdata = "";
_ra = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_accdata = "";
_accdata = BA.NumberToString(mostCurrent._srvfloatapp._hotspotpos)+"@CRLF@"+BA.NumberToString(mostCurrent._srvfloatapp._holotheme)+"@CRLF@"+String.valueOf(mostCurrent._srvfloatapp._hotspotvisible)+"@CRLF@";
_accdata = _accdata+mostCurrent._srvfloatapp._blacklist+"@CRLF@"+String.valueOf(mostCurrent._starter._autostart)+"@CRLF@"+String.valueOf(mostCurrent._srvfloatapp._canlockscreen)+"@CRLF@";
_accdata = _accdata+String.valueOf(mostCurrent._srvfloatapp._startmultiwindow)+"@CRLF@"+mostCurrent._srvfloatapp._startlr+"@CRLF@";
_accdata = _accdata+String.valueOf(mostCurrent._srvfloatapp._doanimation)+"@CRLF@"+mostCurrent._srvfloatapp._favlist+"@CRLF@"+String.valueOf(mostCurrent._srvfloatapp._halonotify)+"@CRLF@";
_accdata = _accdata+BA.NumberToString(mostCurrent._srvfloatapp._lsticonsize)+"@CRLF@"+mostCurrent._srvfloatapp._startd+"@CRLF@"+mostCurrent._srvfloatapp._startlr+"@CRLF@";
_accdata = _accdata+mostCurrent._srvfloatapp._startu+"@CRLF@"+String.valueOf(mostCurrent._srvfloatapp._icononly)+"@CRLF@"+mostCurrent._srvfloatapp._mkl+"@CRLF@";
_accdata = _accdata+String.valueOf(mostCurrent._srvfloatapp._favmode)+"@CRLF@"+BA.NumberToString(mostCurrent._srvfloatapp._listangle)+"@CRLF@"+mostCurrent._srvfloatapp._customthemename+"@CRLF@";
_accdata = _accdata+BA.NumberToString(mostCurrent._srvfloatapp._customtextcolor)+"@CRLF@"+String.valueOf(mostCurrent._srvfloatapp._deviceinfullscreen)+"@CRLF@"+String.valueOf(mostCurrent._srvfloatapp._databaseok)+"@CRLF@"+String.valueOf(mostCurrent._srvfloatapp._listclickchanged)+"@CRLF@";
_accdata = _accdata+String.valueOf(mostCurrent._srvfloatapp._custpos)+"@CRLF@"+BA.NumberToString(mostCurrent._srvfloatapp._oldx)+"@CRLF@"+BA.NumberToString(mostCurrent._srvfloatapp._oldy)+"@CRLF@";
_accdata = _accdata+String.valueOf(mostCurrent._srvfloatstatus._pinned)+"@CRLF@"+BA.NumberToString(mostCurrent._srvfloatstatus._oldx)+"@CRLF@"+BA.NumberToString(mostCurrent._srvfloatstatus._oldy)+"@CRLF@";
_accdata = _accdata+mostCurrent._srvfloatapp._licolor+"@CRLF@";
_accdata = _accdata+mostCurrent._srvfloatapp._startdiaup+"@CRLF@"+mostCurrent._srvfloatapp._startdiadown+"@CRLF@";
// Opens initData.dat in the internal folder for writing, since the read-only flag is False.
_ra.Initialize(anywheresoftware.b4a.objects.streams.File.getDirInternal(),"initData.dat",anywheresoftware.b4a.keywords.Common.False);
// WriteObject writes the string at the current position, and the True argument asks for
// compression. A freshly opened file starts at position 0, so the data goes at the start of the
// file.
_ra.WriteObject((Object)(_accdata),anywheresoftware.b4a.keywords.Common.True,_ra.CurrentPosition);
// Closing releases the file so that the next write can open it again.
_ra.Close();
return "";
}
}

/*
 * Shows the user's favorite apps as a full-screen, transparent side panel anchored to the left or
 * right edge, with the icons laid out in a grid, and starts the app the user taps. onCreate defers
 * startup until the first layout pass; afterFirstLayout then raises the globals, activity_create
 * and activity_resume events in that order, and later resumes arrive through ResumeMessage. Side,
 * theme, scale, sort mode and any pending icon change are kept in fields of the srvfloatapp
 * module, which this activity both reads and writes. In sort mode, tapping two icons moves one to
 * the other's position, and _panelsort writes the new order to the FavOrder column of bubbleDB.db.
 * A long press in sort mode starts an icon change through an icon pack. Touches outside the panel
 * close it, and a swipe past its edge opens the favorites editor.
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

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Almost every member is static, so the event subs raised through processBA reach the live
 * instance only through mostCurrent. The instance fields hold the view wrappers, and _globals
 * recreates them for each new instance.
 */
public class favsidepanel extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared to null in onPause. Every static sub below
	 * dereferences it, so they may only run while an instance is resumed.
	 */
	public static favsidepanel mostCurrent;
	/**
	 * Stays false until WaitForLayout sees a non-zero layout width. It is reset in every onCreate,
	 * so each instance waits for its own first layout pass.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create event has been raised in this process. While it is
	 * true, onCreate builds processBA; it is also passed to activity_create as the firsttime
	 * argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by every instance in the process and built only once, on the first onCreate. Timers,
	 * reflected touch listeners and all event raising go through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance and null until afterFirstLayout creates it. onResume relies on that null to
	 * tell that creation is still pending.
	 */
	BA activityBA;
    anywheresoftware.b4a.objects.ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * The last instance that was paused without finishing. A later onCreate finishes it, so only
     * one side panel stays alive at a time.
     */
    public static WeakReference<Activity> previousOne;
    public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _bigpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _mainpanel = null;
/**
 * Row and column counts that _generategrid uses to shrink and centre the grid; _generategrid_test
 * writes _rows.
 */
public static int _rows = 0;
public static int _cols = 0;
public anywheresoftware.b4a.objects.PanelWrapper _launcherpanel = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _myprogressbar = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _bigprogressbar = null;
/**
 * Reflection helper used to attach raw touch listeners. _activity_create aims it at bigpanel, and
 * _generategrid later retargets it to mainpanel.
 */
public anywheresoftware.b4a.agraham.reflection.Reflection _obj1 = null;
/**
 * One-shot 10 second timer that hides the big progress bar after an app launch. It is created in
 * _process_globals and initialized on the first resume only.
 */
public static anywheresoftware.b4a.objects.Timer _timerbigprogressbar = null;
public anywheresoftware.b4a.objects.LabelWrapper _msglabel = null;
/**
 * Deadline in milliseconds for a double tap, set to now + 400 by _mygrid_touch. _wait overwrites
 * the same field with its own end time.
 */
public static long _ti = 0L;
/**
 * Counts taps inside the double-tap window and is capped at 2 by _mygrid_click.
 */
public static int _dblclick = 0;
public anywheresoftware.b4a.objects.PanelWrapper _selectedpanel1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _selectedpanel2 = null;
/**
 * Tags ("position/package") of the first and second icon picked in sort mode; "-1" means nothing
 * is selected.
 */
public static String _panel1selected = "";
public static String _panel2selected = "";
public de.veltevel.bubblelauncherxda.clscustomgallery _mygrid = null;
public static b4a.sample.iconpacksupp2.iconPackSupp2 _iconpack = null;
/**
 * Three separate handles: _mydb for intent lookups, _mydb2 for the themes database and _mydb3 for
 * writing the sort order. Each is opened and closed inside a single sub.
 */
public static anywheresoftware.b4a.sql.SQL _mydb = null;
public static anywheresoftware.b4a.sql.SQL _mydb2 = null;
public static anywheresoftware.b4a.sql.SQL _mydb3 = null;
public static anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
public static anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor2 = null;
/**
 * Set when sort mode is entered or an icon is tapped in sort mode. _activity_pause then asks
 * srvfloatapp to run changeSpot.
 */
public static boolean _havesorted = false;
public anywheresoftware.b4a.objects.LabelWrapper _sortlabel = null;
public anywheresoftware.b4a.objects.PanelWrapper _gridpanel = null;
public static int _gridrows = 0;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public de.veltevel.bubblelauncherxda.main _main = null;
public de.veltevel.bubblelauncherxda.main2 _main2 = null;
public de.veltevel.bubblelauncherxda.sidepie _sidepie = null;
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
    if (isFirst) {
        // Built on the application context so it outlives any single activity instance. loadHtSubs
        // indexes this class's subs so raiseEvent can find them by name.
        processBA = new BA(this.getApplicationContext(), null, null, "de.veltevel.bubblelauncherxda", "de.veltevel.bubblelauncherxda.favsidepanel");
        processBA.loadHtSubs(this.getClass());
        // The display density is handed to BALayout, which uses it for the dip conversions in
        // every layout call below.
        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
        BALayout.setDeviceScale(deviceScale);
    }
    else if (previousOne != null) {
        // The reference is weak, so the earlier instance may already have been collected; the null
        // check covers that, and the identity check avoids finishing this instance.
        Activity p = previousOne.get();
        if (p != null && p != this) {
            BA.LogInfo("Killing previous instance (favsidepanel).");
            p.finish();
        }
    }
    getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
    getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
            android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
    mostCurrent = this;
    // Drops the link to the previous instance's activityBA, so nothing is raised into old views
    // before afterFirstLayout installs a new one.
    processBA.sharedProcessBA.activityBA = null;
    layout = new BALayout(this);
    setContentView(layout);
    afterFirstLayout = false;
    // The layout has no size until its first pass, so creation moves to WaitForLayout, which polls
    // every 5 ms.
    BA.handler.postDelayed(new WaitForLayout(), 5);
}
/**
 * Builds the fixed view tree: a full-screen transparent bigpanel that catches touches outside the
 * list, a small progress bar with a hidden message near the chosen edge, and a hidden, centred big
 * progress bar. mainpanel is initialized here but not added, because its size depends on
 * orientation and _activity_resume places it.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_setanimation("zoom_enter","zoom_exit");
// Storing the scale in srvfloatapp makes the 20*scale margins and the icon size in the later subs
// use one factor.
mostCurrent._srvfloatapp._scale = _displayscala();
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._selectedpanel1.Initialize(mostCurrent.activityBA,"selectedPanel1");
mostCurrent._selectedpanel2.Initialize(mostCurrent.activityBA,"selectedPanel2");
// _mygrid_click tests for this "-1" sentinel. The empty strings written by _globals would not
// count as an empty selection, so this line must run before any tap.
mostCurrent._panel1selected = "-1";
mostCurrent._panel2selected = "-1";
mostCurrent._bigpanel.Initialize(mostCurrent.activityBA,"BigPanel");
// The listener goes through Reflection, so _bigpanel_ontouch receives the raw action code and
// coordinates instead of a plain click.
mostCurrent._obj1.Target = (Object)(mostCurrent._bigpanel.getObject());
mostCurrent._obj1.SetOnTouchListener(processBA,"BigPanel_OnTouch");
mostCurrent._bigpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bigpanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._myprogressbar.Initialize(mostCurrent.activityBA,"myProgressBar");
mostCurrent._myprogressbar.setIndeterminate(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._myprogressbar.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bigprogressbar.Initialize(mostCurrent.activityBA,"myProgressBar");
mostCurrent._bigprogressbar.setIndeterminate(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._mainpanel.Initialize(mostCurrent.activityBA,"MainPanel");
// slside 0 anchors everything to the left edge; any other value mirrors the layout against the
// right edge.
if (mostCurrent._srvfloatapp._slside==0) { 
// A 60 dip square, 20 dip from the left edge, vertically centred: top = 50%y - 30 dip.
mostCurrent._bigpanel.AddView((android.view.View)(mostCurrent._myprogressbar.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._msglabel.Initialize(mostCurrent.activityBA,"MsgLabel");
mostCurrent._msglabel.setText("Reading favorites, may take a while...");
mostCurrent._msglabel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._msglabel.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
// The background is a nine-patch resource looked up by name; the left-side variant goes with the
// label sitting to the right of the bar.
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._msglabel.getObject()))),"label_blue_left");
// The bar is added first so getLeft and getTop return its assigned position. The label then sits
// 20 dip right of the bar and 45 dip above it, at 210x75 dip.
mostCurrent._bigpanel.AddView((android.view.View)(mostCurrent._msglabel.getObject()),(int) (mostCurrent._myprogressbar.getLeft()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (mostCurrent._myprogressbar.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (210)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75)));
 }else {
// left = 100%x - 81 dip, so with its 60 dip width the bar ends 21 dip before the right screen
// edge.
mostCurrent._bigpanel.AddView((android.view.View)(mostCurrent._myprogressbar.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (81))),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._msglabel.Initialize(mostCurrent.activityBA,"MsgLabel");
mostCurrent._msglabel.setText("Reading favorites, may take a while...");
mostCurrent._msglabel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._msglabel.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._msglabel.getObject()))),"label_blue_right");
// The label starts 165 dip left of the bar. Being 210 dip wide, it ends 45 dip inside the bar's
// left edge, overlapping it.
mostCurrent._bigpanel.AddView((android.view.View)(mostCurrent._msglabel.getObject()),(int) (mostCurrent._myprogressbar.getLeft()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (165))),(int) (mostCurrent._myprogressbar.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (210)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75)));
 };
// A 90 dip square centred on the screen. For example, on a 1080x1920 px screen at density 2, left
// = 540 - 90 = 450 and top = 960 - 90 = 870.
mostCurrent._bigpanel.AddView((android.view.View)(mostCurrent._bigprogressbar.getObject()),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)))),(int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)));
mostCurrent._bigprogressbar.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * The menu key opens the main2 screen and closes this one. Every key returns false, so onKeyDown
 * still finishes on back and hands other keys to the base class.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_MENU) { 
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.MAIN","");
_i.SetComponent("de.veltevel.bubblelauncherxda/.main2");
_i.setFlags((int) (277651456));
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_i.getObject()));
mostCurrent._activity.Finish();
_setanimation("zoom_enter","zoom_exit");
 };
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * userclosed comes from isFinishing in onPause. _activity_resume also calls this sub directly with
 * true after an orientation change.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_havesorted==anywheresoftware.b4a.keywords.Common.True) { 
// srvfloatapp refreshes its state after any sort session, whether or not the order actually
// changed.
anywheresoftware.b4a.keywords.Common.CallSubNew(mostCurrent.activityBA,(Object)(mostCurrent._srvfloatapp.getObject()),"changeSpot");
 };
// Sort mode outlives this pause only when srvfloatapp is restarting this activity.
if ((mostCurrent._srvfloatapp._activityrestart).equals("FavSidePanel") == false) { 
mostCurrent._srvfloatapp._sortmode = anywheresoftware.b4a.keywords.Common.False;
 };
// Clearing fpvisible makes the next _activity_resume rebuild the grid from scratch.
if (_userclosed) { 
mostCurrent._srvfloatapp._fpvisible = anywheresoftware.b4a.keywords.Common.False;};
return "";
}
/**
 * Runs on every resume. It places mainpanel for the current orientation, rebuilds the grid when
 * needed, applies the theme background and either starts icon editing or adds the sort label. It
 * also finishes a pending icon change started by _mygrid_longclick.
 */
public static String  _activity_resume() throws Exception{
int _orient = 0;
com.rootsoft.bitmaplibrary.BitmapLibrary _bme = null;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _bgstream = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bgimage = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cv1 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r1 = null;
// 0 = portrait, 1 = landscape
_orient = 0;
// A square screen matches neither test and keeps 0.
if (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)<anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)) { 
_orient = (int) (0);};
if (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)) { 
_orient = (int) (1);};
if (_orient!=mostCurrent._srvfloatapp._fporient) { 
mostCurrent._srvfloatapp._fporientchanged = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._srvfloatapp._fporient = _orient;
_wait((int) (250));
_activity_pause(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._myprogressbar.setVisible(anywheresoftware.b4a.keywords.Common.True);
// DoEvents lets the progress bar draw before the slower grid work starts.
anywheresoftware.b4a.keywords.Common.DoEvents();
// The timer is static, so it is initialized once per process and reused by later instances.
if (_timerbigprogressbar.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_timerbigprogressbar.Initialize(processBA,"TimerBigProgressbar",(long) (10000));
_timerbigprogressbar.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._srvfloatapp._holotheme==1 || mostCurrent._srvfloatapp._holotheme==0) { 
 }else if(mostCurrent._srvfloatapp._holotheme==2) { 
 }else if(mostCurrent._srvfloatapp._holotheme==3) { 
 };
// RemoveView comes first because mainpanel may still be in bigpanel from an earlier resume, and
// Android refuses to add a view that already has a parent.
if (mostCurrent._srvfloatapp._slside==0) { 
mostCurrent._mainpanel.RemoveView();
if (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)) { 
// Left side: the panel sits 20*scale in from the top-left, is half the width in landscape and 89%
// in portrait, and is always 80% of the height.
mostCurrent._bigpanel.AddView((android.view.View)(mostCurrent._mainpanel.getObject()),(int) (20*mostCurrent._srvfloatapp._scale),(int) (20*mostCurrent._srvfloatapp._scale),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (80),mostCurrent.activityBA));
 }else {
mostCurrent._bigpanel.AddView((android.view.View)(mostCurrent._mainpanel.getObject()),(int) (20*mostCurrent._srvfloatapp._scale),(int) (20*mostCurrent._srvfloatapp._scale),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (89),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (80),mostCurrent.activityBA));
 };
 }else {
mostCurrent._mainpanel.RemoveView();
if (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)) { 
// Right side: left = 100%x - (20*scale + width). For example, a 1080 px portrait screen with scale
// 1.5 gives width 961 and left = 1080 - (30 + 961) = 89.
mostCurrent._bigpanel.AddView((android.view.View)(mostCurrent._mainpanel.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-(20*mostCurrent._srvfloatapp._scale+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA))),(int) (20*mostCurrent._srvfloatapp._scale),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (80),mostCurrent.activityBA));
 }else {
mostCurrent._bigpanel.AddView((android.view.View)(mostCurrent._mainpanel.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-(20*mostCurrent._srvfloatapp._scale+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (89),mostCurrent.activityBA))),(int) (20*mostCurrent._srvfloatapp._scale),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (89),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (80),mostCurrent.activityBA));
 };
 };
// A pending icon change clears the gallery. _mygrid_longclick also cleared fpvisible, so the grid
// is rebuilt before changeIcon runs below.
if (mostCurrent._srvfloatapp._chgicon!=-1) { 
mostCurrent._mygrid._cleargallery();};
// A panel that was left visible keeps its grid unless the orientation changed; a hidden panel
// always gets a new grid.
if (mostCurrent._srvfloatapp._fpvisible==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._srvfloatapp._fporientchanged==anywheresoftware.b4a.keywords.Common.True) { 
_generategrid();
 };
 }else {
_generategrid();
 };
mostCurrent._srvfloatapp._fpvisible = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._mainpanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._myprogressbar.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._bigprogressbar.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._msglabel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._srvfloatapp._started5 = anywheresoftware.b4a.keywords.Common.False;
_bme = new com.rootsoft.bitmaplibrary.BitmapLibrary();
_bme.Initialize(processBA,"bme");
if (mostCurrent._srvfloatapp._holotheme==3) { 
// The asset image is scaled to mainpanel's current width and height, which are known only because
// the panel was added above.
mostCurrent._mainpanel.SetBackgroundImage(_bme.createScaledBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"jeans3_2_zag.png").getObject()),mostCurrent._mainpanel.getWidth(),mostCurrent._mainpanel.getHeight(),anywheresoftware.b4a.keywords.Common.True));
 }else if(mostCurrent._srvfloatapp._holotheme==4) { 
// custom theme: list background is stored as a blob in the themes database
_bgstream = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_bgimage = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// The first row matching customthemename supplies the list_bg blob. setPosition(0) expects at
// least one matching row.
_mydb2.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"themesDB.db",anywheresoftware.b4a.keywords.Common.False);
_cursor2.setObject((android.database.Cursor)(_mydb2.ExecQuery2("SELECT * FROM Themes WHERE themename = ?",new String[]{mostCurrent._srvfloatapp._customthemename})));
_cursor2.setPosition((int) (0));
byte[] _bytes = _cursor2.GetBlob("list_bg");
_bgstream.InitializeFromBytesArray(_bytes,(int) (0),_bytes.length);
_bgimage.Initialize2((java.io.InputStream)(_bgstream.getObject()));
mostCurrent._mainpanel.SetBackgroundImage(_bme.createScaledBitmap((android.graphics.Bitmap)(_bgimage.getObject()),mostCurrent._mainpanel.getWidth(),mostCurrent._mainpanel.getHeight(),anywheresoftware.b4a.keywords.Common.True));
_cursor2.Close();
_mydb2.Close();
 };
// Canvas on bigpanel with anti-alias flags set; nothing is drawn on it here.
_cv1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cv1.Initialize((android.view.View)(mostCurrent._bigpanel.getObject()));
_setantialias(_cv1);
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// Background colours per theme: 1 is opaque light grey, 0 opaque black and 2 dark grey with alpha
// 215. Themes 3 and 4 get no colour, so the image set above stays.
if (mostCurrent._srvfloatapp._slside==0) { 
if (mostCurrent._srvfloatapp._holotheme==1) { 
mostCurrent._mainpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (210),(int) (210),(int) (210)));
 }else if(mostCurrent._srvfloatapp._holotheme==0) { 
mostCurrent._mainpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0),(int) (0),(int) (0)));
 }else if(mostCurrent._srvfloatapp._holotheme==2) { 
mostCurrent._mainpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (215),(int) (65),(int) (65),(int) (65)));
 }else if(mostCurrent._srvfloatapp._holotheme==3) { 
 };
 }else {
if (mostCurrent._srvfloatapp._holotheme==1) { 
mostCurrent._mainpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (210),(int) (210),(int) (210)));
 }else if(mostCurrent._srvfloatapp._holotheme==0) { 
mostCurrent._mainpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0),(int) (0),(int) (0)));
 }else if(mostCurrent._srvfloatapp._holotheme==2) { 
mostCurrent._mainpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (215),(int) (65),(int) (65),(int) (65)));
 }else if(mostCurrent._srvfloatapp._holotheme==3) { 
 };
 };
// Turns the whole bigpanel, grid included, about its centre by listangle degrees.
if (mostCurrent._srvfloatapp._listangle!=0) { 
_rotatepanel(mostCurrent._bigpanel);
 };
// With no favorites, the user is sent to the editor, and fpvisible is cleared so the grid is
// rebuilt on return.
if (mostCurrent._mygrid._gridcount<1) { 
anywheresoftware.b4a.keywords.Common.Msgbox("You have not defined any favorites! So first, please define some fovorite apps!"+anywheresoftware.b4a.keywords.Common.CRLF+"Opening the edit list now..."+anywheresoftware.b4a.keywords.Common.CRLF+"(Tick the right most checkboxes for favorites!)","empty Favorites List",mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._blandfaveditor.getObject()));
mostCurrent._srvfloatapp._fpvisible = anywheresoftware.b4a.keywords.Common.False;
 };
// Runs after the rebuild so the thumbnail with the stored tag exists when changeIcon looks for it.
if (mostCurrent._srvfloatapp._chgicon!=-1) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(mostCurrent.activityBA,(Object)(mostCurrent._mygrid),"changeIcon",(Object)(mostCurrent._srvfloatapp._chgtag));
 };
mostCurrent._myprogressbar.setVisible(anywheresoftware.b4a.keywords.Common.False);
// When icon editing was requested, the panel opens straight into shaking sort mode and the sort
// label is not added.
if (mostCurrent._srvfloatapp._editicons==anywheresoftware.b4a.keywords.Common.True) { 
_editicons();
 }else {
// The label is 110x25 dip, centred at the bottom of mainpanel: left = width/2 - 55 dip, top =
// height - 26 dip. For example, a 961 px wide panel at density 2 gives left = 480 - 110 = 370.
mostCurrent._sortlabel.Initialize(mostCurrent.activityBA,"SortLabel");
mostCurrent._sortlabel.setText("sort icons");
// Themes 3 and up use the custom font at size 19, centred; themes 0 to 2 use bold 15 aligned to
// the top.
if (mostCurrent._srvfloatapp._holotheme>=3) { 
mostCurrent._sortlabel.setTextSize((float) (19));
mostCurrent._sortlabel.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
mostCurrent._sortlabel.setTypeface((android.graphics.Typeface)(mostCurrent._srvfloatapp._customfont.getObject()));
mostCurrent._sortlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (210),(int) (210),(int) (210)));
mostCurrent._mainpanel.AddView((android.view.View)(mostCurrent._sortlabel.getObject()),(int) (mostCurrent._mainpanel.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55))),(int) (mostCurrent._mainpanel.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (26))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (110)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
 }else if(mostCurrent._srvfloatapp._holotheme==2 || mostCurrent._srvfloatapp._holotheme==0) { 
mostCurrent._sortlabel.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
mostCurrent._sortlabel.setTextSize((float) (15));
mostCurrent._sortlabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._sortlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (210),(int) (210),(int) (210)));
mostCurrent._mainpanel.AddView((android.view.View)(mostCurrent._sortlabel.getObject()),(int) (mostCurrent._mainpanel.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55))),(int) (mostCurrent._mainpanel.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (26))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (110)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
 }else if(mostCurrent._srvfloatapp._holotheme==1) { 
mostCurrent._sortlabel.setTextSize((float) (15));
mostCurrent._sortlabel.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
mostCurrent._sortlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (210),(int) (210),(int) (210)));
mostCurrent._sortlabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._mainpanel.AddView((android.view.View)(mostCurrent._sortlabel.getObject()),(int) (mostCurrent._mainpanel.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55))),(int) (mostCurrent._mainpanel.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (26))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (110)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
 };
// Semi-transparent grey at alpha 110. _sortlabel_ontouch recolours it when sort mode toggles.
mostCurrent._sortlabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (110),(int) (128),(int) (128),(int) (128)));
_r1 = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r1.Target = (Object)(mostCurrent._sortlabel.getObject());
// As with bigpanel, a raw touch listener is used so _sortlabel_ontouch sees each action code.
_r1.SetOnTouchListener(processBA,"SortLabel_OnTouch");
 };
return "";
}
/**
 * Adds the given window flags to the current activity's window through reflection: getWindow, then
 * addFlags(int).
 */
public static String  _alt_flags(int _flag) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _r.GetActivity(processBA);
_r.Target = _r.RunMethod("getWindow");
_r.RunMethod2("addFlags",BA.NumberToString(_flag),"java.lang.int");
return "";
}
/**
 * x and y are relative to bigpanel, which fills the screen. Only action 0 (down) is handled, and
 * true is returned for every event so later events keep arriving.
 */
public static boolean  _bigpanel_ontouch(Object _viewtag,int _action,float _x,float _y,Object _motionevent) throws Exception{
// a touch outside the main panel closes the side panel
if (_action==0) { 
if (mostCurrent._srvfloatapp._slside==0) { 
// Left side: a touch right of the panel's right edge closes it. For example, with left 30 and
// width 540, any x past 570.
if (_x>mostCurrent._mainpanel.getLeft()+mostCurrent._mainpanel.getWidth()) { 
// The grid reference is cleared before finishing so this instance no longer holds the gallery.
mostCurrent._mygrid = (de.veltevel.bubblelauncherxda.clscustomgallery) (anywheresoftware.b4a.keywords.Common.Null);
mostCurrent._activity.Finish();
_setanimation("zoom_enter","zoom_exit");
 };
 }else {
if (_x<mostCurrent._mainpanel.getLeft()) { 
mostCurrent._mygrid = (de.veltevel.bubblelauncherxda.clscustomgallery) (anywheresoftware.b4a.keywords.Common.Null);
mostCurrent._activity.Finish();
_setanimation("zoom_enter","zoom_exit");
 };
 };
// The panel's top sits at 20*scale, so height + 20*scale is its bottom edge; a touch below it
// closes the panel on either side.
if (_y>mostCurrent._mainpanel.getHeight()+20*mostCurrent._srvfloatapp._scale) { 
mostCurrent._mygrid = (de.veltevel.bubblelauncherxda.clscustomgallery) (anywheresoftware.b4a.keywords.Common.Null);
mostCurrent._activity.Finish();
_setanimation("zoom_enter","zoom_exit");
 };
 };
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Closes the panel with the same zoom transition used everywhere else in this activity.
 */
public static String  _closeme() throws Exception{
mostCurrent._activity.Finish();
_setanimation("zoom_enter","zoom_exit");
return "";
}
/**
 * Measures the pixel height of a 10 point sample string on the activity's canvas and turns it into
 * a layout scale factor.
 */
public static double  _displayscala() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cv2 = null;
double _testdiv = 0;
_cv2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cv2.Initialize((android.view.View)(mostCurrent._activity.getObject()));
_testdiv = 0;
_testdiv = _cv2.MeasureStringHeight("X,_",anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF,(float) (10));
// text height of a 10pt sample, mapped to a scale factor in steps of 0.25
return (_testdiv/(double)10+0.15)/(double).25*.25;
}
/**
 * Enters sort mode with shaking icons; 355 is the same argument _sortlabel_ontouch passes to start
 * shaking, and 0 stops it.
 */
public static String  _editicons() throws Exception{
mostCurrent._srvfloatapp._sortmode = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._mygrid._shaketimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.CallSubNew2(mostCurrent.activityBA,(Object)(mostCurrent._mygrid),"shakeIcons",(Object)(355));
return "";
}
/**
 * Builds gridpanel inside mainpanel, sets up the gallery with its size and callbacks, fills it
 * with favorites, then shrinks and centres the panel around it. The mainpanel touch listener is
 * attached last.
 */
public static String  _generategrid() throws Exception{
int _left = 0;
mostCurrent._gridpanel.Initialize(mostCurrent.activityBA,"GridPanel");
if (mostCurrent._srvfloatapp._holotheme==1) { 
mostCurrent._gridpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (210),(int) (210),(int) (210)));
 }else if(mostCurrent._srvfloatapp._holotheme==0) { 
mostCurrent._gridpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0),(int) (0),(int) (0)));
 }else if(mostCurrent._srvfloatapp._holotheme>=2) { 
// For themes 2 and up the grid is nearly transparent white (alpha 1), so the theme background
// shows through.
mostCurrent._gridpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (1),(int) (255),(int) (255),(int) (255)));
 };
// Inset 5 dip left and 10 dip top; 25 dip narrower and 30 dip shorter than mainpanel.
mostCurrent._mainpanel.AddView((android.view.View)(mostCurrent._gridpanel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (mostCurrent._mainpanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),(int) (mostCurrent._mainpanel.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))));
// getObject() passes this class as the event target, so the gallery raises myGrid_Touch, Click,
// LongClick and Scroll into the subs below.
mostCurrent._mygrid._initialize(mostCurrent.activityBA,mostCurrent._gridpanel,(int) (-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(int) (0),(int) (mostCurrent._mainpanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),mostCurrent._mainpanel.getHeight(),(int) (6),getObject(),"myGrid_Touch","myGrid_Click","myGrid_LongClick","myGrid_Scroll");
mostCurrent._mygrid._spacebetweenthumbnails = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15));
// Icon size in pixels is the list icon size setting times the display scale.
mostCurrent._mygrid._sizeingrid = (int) (mostCurrent._srvfloatapp._lsticonsize*mostCurrent._srvfloatapp._scale);
if (mostCurrent._srvfloatapp._icononly) { 
mostCurrent._mygrid._labelheightingrid = (int) (0);
 }else {
// The label height is 36 dip divided by the scale. For example, at density 2 with scale 1.5 it is
// 72 / 1.5 = 48 px; icon-only mode uses 0.
mostCurrent._mygrid._labelheightingrid = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36))/(double)anywheresoftware.b4a.keywords.Common.Abs(_displayscala()));
 };
mostCurrent._mygrid._gridgeneratefavs();
// shrink the panel to the grid when all rows fit on screen
if (((_rows*2)*mostCurrent._mygrid._sizeingrid)+(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))/(double)mostCurrent._srvfloatapp._scale)<=anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (80),mostCurrent.activityBA)) { 
mostCurrent._mygrid._sv2d.setHeight((int) ((_rows*1+0)*2*mostCurrent._mygrid._sizeingrid));
mostCurrent._mygrid._sv2d.setTop((int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))/(double)mostCurrent._srvfloatapp._scale));
mostCurrent._mainpanel.setHeight((int) (((_rows*1+0)*2*mostCurrent._mygrid._sizeingrid)+(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))/(double)mostCurrent._srvfloatapp._scale)));
 };
// Width = cols * (icon size + spacing). For example, 4 columns of 96 px with 30 px spacing gives
// 504 px.
mostCurrent._gridpanel.setWidth((int) (((_cols)*(mostCurrent._mygrid._sizeingrid+mostCurrent._mygrid._spacebetweenthumbnails))));
_left = 0;
// Centred plus 10 dip: for a 961 px panel and 504 px grid at density 2, left = 480 - 252 + 20 =
// 248.
_left = (int) ((mostCurrent._mainpanel.getWidth()/(double)2-mostCurrent._gridpanel.getWidth()/(double)2)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._gridpanel.setLeft(_left);
// The grid height follows the gallery's scroll view, then the grid is vertically centred the same
// way.
mostCurrent._gridpanel.setHeight(mostCurrent._mygrid._sv2d.getHeight());
mostCurrent._gridpanel.setTop((int) ((mostCurrent._mainpanel.getHeight()/(double)2-mostCurrent._gridpanel.getHeight()/(double)2)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
// The shared Reflection helper is retargeted, so swipes on mainpanel reach _mainpanel_ontouch.
mostCurrent._obj1.Target = (Object)(mostCurrent._mainpanel.getObject());
mostCurrent._obj1.SetOnTouchListener(processBA,"MainPanel_OnTouch");
return "";
}
/**
 * Fills mainpanel with white placeholder squares of the list icon size, separated by 20 dip
 * margins, instead of real icons.
 */
public static String  _generategrid_test() throws Exception{
int _margin = 0;
int _i = 0;
double _a = 0;
double _b = 0;
 anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
_i = (int) (0);
_rows = (int) (0);
_cols = (int) (0);
_margin = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20));
// For example, a height of 1536 px with icon size 48, scale 1.5 and 1 dip = 2 px gives 1536 / 144
// = 10 rows.
_rows = (int) (mostCurrent._mainpanel.getHeight()/(double)(mostCurrent._srvfloatapp._lsticonsize*mostCurrent._srvfloatapp._scale*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
{
final double step14 = 1;
final double limit14 = _rows;
// Both loops include their limits, so 10 rows yield 11 rows of 5 squares (b runs 0 to 4): 55
// panels in all.
for (_a = 0 ; (step14 > 0 && _a <= limit14) || (step14 < 0 && _a >= limit14); _a = ((double)(0 + _a + step14))) {
{
final double step15 = 1;
final double limit15 = (int) (4);
for (_b = 0 ; (step15 > 0 && _b <= limit15) || (step15 < 0 && _b >= limit15); _b = ((double)(0 + _b + step15))) {
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"pnl");
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._mainpanel.AddView((android.view.View)(_pnl.getObject()),(int) (_margin+(int) _b*(_margin+mostCurrent._srvfloatapp._lsticonsize*mostCurrent._srvfloatapp._scale)),(int) (_margin+(int) _a*(_margin+mostCurrent._srvfloatapp._lsticonsize*mostCurrent._srvfloatapp._scale)),(int) (mostCurrent._srvfloatapp._lsticonsize*mostCurrent._srvfloatapp._scale),(int) (mostCurrent._srvfloatapp._lsticonsize*mostCurrent._srvfloatapp._scale));
_pnl.setVisible(anywheresoftware.b4a.keywords.Common.True);
_i = (int) (_i+1);
 }
};
 }
};
return "";
}
/**
 * Runs through the globals event before activity_create, replacing every view wrapper on the new
 * instance so none refers to the previous instance's views.
 */
public static String  _globals() throws Exception{
mostCurrent._bigpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._mainpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._launcherpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._myprogressbar = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._bigprogressbar = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._obj1 = new anywheresoftware.b4a.agraham.reflection.Reflection();
mostCurrent._msglabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._selectedpanel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._selectedpanel2 = new anywheresoftware.b4a.objects.PanelWrapper();
// The second selection starts with no underlying view.
mostCurrent._selectedpanel2.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._panel1selected = "";
mostCurrent._panel2selected = "";
mostCurrent._mygrid = new de.veltevel.bubblelauncherxda.clscustomgallery();
mostCurrent._sortlabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._gridpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_gridrows = 0;
return "";
}
/**
 * Coordinates are relative to mainpanel. Only action 1 (up) is handled, so the swipe counts where
 * the finger is lifted.
 */
public static boolean  _mainpanel_ontouch(Object _viewtag,int _action,float _x,float _y,Object _motionevent) throws Exception{
// releasing a swipe beyond the panel edge opens the favorites editor
if (mostCurrent._srvfloatapp._slside==0) { 
// Left side: lifting more than 40 px beyond the panel's right edge opens the editor; on the right
// side the threshold is 20 px left of the panel.
if (_action==1 && _x>mostCurrent._mainpanel.getWidth()+40) { 
// Shaking is stopped before leaving so the editor opens with the gallery at rest.
mostCurrent._mygrid._shaketimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.CallSubNew2(mostCurrent.activityBA,(Object)(mostCurrent._mygrid),"shakeIcons",(Object)(0));
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._blandfaveditor.getObject()));
mostCurrent._activity.Finish();
 };
 }else {
if (_action==1 && _x<-20) { 
mostCurrent._mygrid._shaketimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.CallSubNew2(mostCurrent.activityBA,(Object)(mostCurrent._mygrid),"shakeIcons",(Object)(0));
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._blandfaveditor.getObject()));
mostCurrent._activity.Finish();
 };
 };
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Outside sort mode, looks up the tapped app's launch intent by package number and starts it. In
 * sort mode it handles the double tap and the two-icon selection that leads to _panelsort.
 */
public static String  _mygrid_click(anywheresoftware.b4a.objects.PanelWrapper _pnl) throws Exception{
String[] _tag = null;
anywheresoftware.b4a.objects.IntentWrapper _in = null;
int _package = 0;
String _intent = "";
String _componentname = "";
_tag = new String[(int) (2)];
java.util.Arrays.fill(_tag,"");
// tag is "position/package"
_tag = anywheresoftware.b4a.keywords.Common.Regex.Split("/",BA.ObjectToString(_pnl.getTag()));
if (mostCurrent._srvfloatapp._sortmode==anywheresoftware.b4a.keywords.Common.False) { 
// The list is hidden at once and the big progress bar shows while the app starts.
mostCurrent._mainpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_package = 0;
_intent = "";
// Parsed through Double, so both "12" and "12.0" give 12.
_package = (int) (Double.parseDouble(_tag[(int) (1)]));
_mydb.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"bubbleDB.db",anywheresoftware.b4a.keywords.Common.False);
// Expects one AllApps row for the package; setPosition(0) reads the first.
_cursor1.setObject((android.database.Cursor)(_mydb.ExecQuery2("SELECT Intent FROM AllApps WHERE Package = ? ",new String[]{BA.NumberToString(_package)})));
_cursor1.setPosition((int) (0));
_intent = _cursor1.GetString("Intent");
_cursor1.Close();
_mydb.Close();
_componentname = "";
// The component is cut from after "cmp=" to one character before "}". For example, "Intent {
// act=android.intent.action.MAIN cmp=a.b/.C }" yields "a.b/.C", dropping the space before the
// brace.
_componentname = _intent.substring((int) (_intent.indexOf("cmp=")+4),(int) (_intent.indexOf("}")-1));
_in.Initialize("android.intent.action.MAIN","");
_in.SetComponent(_componentname);
// The listclickchanged setting picks the flags; _mygrid_longclick uses the opposite assignment, so
// a long press launches the other way.
if (mostCurrent._srvfloatapp._listclickchanged==anywheresoftware.b4a.keywords.Common.False) { 
_in.setFlags((int) (277651456));
 }else {
_in.setFlags((int) (0x10000000));
 };
mostCurrent._bigprogressbar.setVisible(anywheresoftware.b4a.keywords.Common.True);
// If this activity is still shown after 10 s, _timerbigprogressbar_tick hides the bar.
_timerbigprogressbar.setEnabled(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_in.getObject()));
mostCurrent._activity.Finish();
_setanimation("zoom_enter","zoom_exit");
 }else {
_havesorted = anywheresoftware.b4a.keywords.Common.True;
// Example: a touch down sets _ti = now + 400. The first click makes the counter 1, and a second
// click before _ti makes it 2, which counts as a double tap and resets it to 0.
if (_dblclick<2) { 
_dblclick = (int) (_dblclick+1);};
if (_dblclick==2 && anywheresoftware.b4a.keywords.Common.DateTime.getNow()<=_ti) { 
_dblclick = (int) (0);
// A double tap asks the gallery to undo a custom icon, except on the first and last positions,
// which get only the messages below.
if ((_tag[(int) (0)]).equals(BA.NumberToString(0)) == false && (_tag[(int) (0)]).equals(BA.NumberToString(mostCurrent._mygrid._gridcount-1)) == false) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Restored original icon...",anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.CallSubNew2(mostCurrent.activityBA,(Object)(mostCurrent._mygrid),"changeIconToOrig",(Object)(_pnl.getTag()));
 };
if ((_tag[(int) (0)]).equals(BA.NumberToString(0))) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Because of a litimtation by Apps Database "+"icon at 1st position can't be changed!"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"Please, first move this icon to 2nd position at least!"+anywheresoftware.b4a.keywords.Common.CRLF+"Then you can change this icon to custom icon though...","Sorry",mostCurrent.activityBA);
 };
if ((_tag[(int) (0)]).equals(BA.NumberToString(mostCurrent._mygrid._gridcount-1))) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Because of a litimtation by Apps Database "+"icon at last position can't be changed!"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"Please, first move this icon to another position!"+anywheresoftware.b4a.keywords.Common.CRLF+"Then you can change this icon to custom icon though...","Sorry",mostCurrent.activityBA);
 };
 };
// Once the window has passed, the counter restarts so a slow second tap does not count.
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()>_ti) { 
_dblclick = (int) (0);};
// Selection states: nothing selected means the tap becomes the first pick (orange); one picked
// plus a tap on the same icon clears it; a tap on a different icon becomes the second pick (green)
// and triggers the move.
if ((_panel1selected).equals("-1") && (_panel2selected).equals("-1")) { 
mostCurrent._selectedpanel1 = _pnl;
mostCurrent._panel1selected = BA.ObjectToString(_pnl.getTag());
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (220),(int) (255),(int) (127),(int) (39)));
 }else if(_panel1selected.equals("-1") == false && _panel2selected.equals("-1")) { 
if ((_panel1selected).equals(BA.ObjectToString(_pnl.getTag()))) { 
// same icon tapped again: clear the selection
mostCurrent._selectedpanel1.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._selectedpanel2.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._panel1selected = "-1";
mostCurrent._panel2selected = "-1";
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (255),(int) (255),(int) (255)));
 }else {
mostCurrent._selectedpanel2 = _pnl;
mostCurrent._panel2selected = BA.ObjectToString(_pnl.getTag());
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (220),(int) (0),(int) (196),(int) (98)));
// _panelsort reads both selection tags and clears them afterwards.
_panelsort(mostCurrent._selectedpanel1);
 };
 };
 };
return "";
}
/**
 * Outside sort mode, launches the app with the alternate flags. In sort mode with icon editing on,
 * it stops shaking and asks an icon pack for a replacement icon, recording the position and tag in
 * srvfloatapp so _activity_resume can apply it.
 */
public static String  _mygrid_longclick(anywheresoftware.b4a.objects.PanelWrapper _pnl) throws Exception{
String[] _tag = null;
int _package = 0;
anywheresoftware.b4a.objects.IntentWrapper _in = null;
String _intent = "";
String _componentname = "";
_tag = new String[(int) (1)];
java.util.Arrays.fill(_tag,"");
_tag = anywheresoftware.b4a.keywords.Common.Regex.Split("/",BA.ObjectToString(_pnl.getTag()));
_package = 0;
// The package number is parsed before the mode check, so it runs in both modes.
_package = (int) (Double.parseDouble(_tag[(int) (1)]));
if (mostCurrent._srvfloatapp._sortmode==anywheresoftware.b4a.keywords.Common.False) { 
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_intent = "";
_mydb.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"bubbleDB.db",anywheresoftware.b4a.keywords.Common.False);
_cursor1.setObject((android.database.Cursor)(_mydb.ExecQuery2("SELECT Intent FROM AllApps WHERE Package = ? ",new String[]{BA.NumberToString(_package)})));
_cursor1.setPosition((int) (0));
_intent = _cursor1.GetString("Intent");
_cursor1.Close();
_mydb.Close();
_componentname = "";
_componentname = _intent.substring((int) (_intent.indexOf("cmp=")+4),(int) (_intent.indexOf("}")-1));
_in.Initialize("android.intent.action.MAIN","");
_in.SetComponent(_componentname);
// These flags are the reverse of _mygrid_click's choice for the same setting.
if (mostCurrent._srvfloatapp._listclickchanged==anywheresoftware.b4a.keywords.Common.False) { 
_in.setFlags((int) (0x10000000));
 }else {
_in.setFlags((int) (277651456));
 };
mostCurrent._mainpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._bigprogressbar.setVisible(anywheresoftware.b4a.keywords.Common.True);
_timerbigprogressbar.setEnabled(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_in.getObject()));
mostCurrent._activity.Finish();
_setanimation("zoom_enter","zoom_exit");
 }else {
// The first and last positions only explain why they can't be changed, and only while icon editing
// is on.
if ((_tag[(int) (0)]).equals(BA.NumberToString(0))) { 
if (mostCurrent._srvfloatapp._editicons==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Because of a litimtation by Apps Database "+"icon at 1st position can't be changed to custom icon!"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"Please, first move this icon to 2nd position at least!"+anywheresoftware.b4a.keywords.Common.CRLF+"Then you can change this icon to custom icon though...","Sorry",mostCurrent.activityBA);
 };
 };
if ((_tag[(int) (0)]).equals(BA.NumberToString(mostCurrent._mygrid._gridcount-1))) { 
if (mostCurrent._srvfloatapp._editicons==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Because of a litimtation by Apps Database "+"icon at last position can't be changed to custom icon!"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"Please, first move this icon to another position!"+anywheresoftware.b4a.keywords.Common.CRLF+"Then you can change this icon to custom icon though...","Sorry",mostCurrent.activityBA);
 };
 };
// Only an inner position qualifies: not 0 and below gridcount - 1, which means at least three
// icons.
if (mostCurrent._srvfloatapp._editicons==anywheresoftware.b4a.keywords.Common.True && (_tag[(int) (0)]).equals(BA.NumberToString(0)) == false && Double.parseDouble(_tag[(int) (0)])<mostCurrent._mygrid._gridcount-1) { 
mostCurrent._mygrid._shaketimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.CallSubNew2(mostCurrent.activityBA,(Object)(mostCurrent._mygrid),"shakeIcons",(Object)(0));
// Sort mode ends and the highlight is cleared before the icon pack takes over the screen.
mostCurrent._srvfloatapp._sortmode = anywheresoftware.b4a.keywords.Common.False;
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (255),(int) (255),(int) (255)));
mostCurrent._mainpanel.Invalidate();
anywheresoftware.b4a.keywords.Common.DoEvents();
// shakeIcons(0) is called again after DoEvents has run the pending UI work.
anywheresoftware.b4a.keywords.Common.CallSubNew2(mostCurrent.activityBA,(Object)(mostCurrent._mygrid),"shakeIcons",(Object)(0));
// Clearing fpvisible while chgicon holds the position makes the next _activity_resume clear the
// gallery, rebuild it and call changeIcon with chgtag.
mostCurrent._srvfloatapp._fpvisible = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._srvfloatapp._chgicon = (int) (Double.parseDouble(_tag[(int) (0)]));
mostCurrent._srvfloatapp._chgtag = BA.ObjectToString(_pnl.getTag());
// let the user pick a replacement icon from an installed icon pack
_iconpack.Listen(processBA);
// After a 400 ms wait, a tmp96x96.png in the external root is recorded as the bitmap for the
// change.
_wait((int) (400));
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"tmp96x96.png")) { 
mostCurrent._srvfloatapp._chgbitmap = "tmp96x96.png";
mostCurrent._srvfloatapp._chgicon = (int) (Double.parseDouble(_tag[(int) (0)]));
mostCurrent._srvfloatapp._chgtag = BA.ObjectToString(_pnl.getTag());
};
 }else {
// In sort mode without icon editing, a long press only explains where icon packs can be used.
if (mostCurrent._srvfloatapp._editicons==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox("IconPack connection can only be used"+" via 'Settings-Panel' -> 'Edit/Sort Favorite-Icons!","Bubble Launcher",mostCurrent.activityBA);
 };
 };
 };
return "";
}
/**
 * Scroll events are accepted and ignored.
 */
public static String  _mygrid_scroll(int _x,int _y) throws Exception{
return "";
}
/**
 * State "1" and "2" are accepted without action.
 */
public static String  _mygrid_touch(anywheresoftware.b4a.objects.PanelWrapper _pnl,String _state) throws Exception{
// state "0" = touch down: start the double-click window
if (_state.startsWith("0")) { 
// The window starts only when no tap is being counted, so a second touch does not push the
// deadline back.
if (_dblclick==0) { 
_ti = anywheresoftware.b4a.keywords.Common.DateTime.getNow()+400;}
 }else if(_state.startsWith("1")) { 
 }else if(_state.startsWith("2")) { 
 };
return "";
}
/**
 * Moves the first selected thumbnail to the second one's position, then walks every thumbnail in
 * display order, retags it with its new index and writes that index as FavOrder for its package.
 * Ends by clearing the selection and both highlights.
 */
public static String  _panelsort(anywheresoftware.b4a.objects.PanelWrapper _pnl1) throws Exception{
String[] _tag = null;
int _i = 0;
int _r = 0;
anywheresoftware.b4a.objects.PanelWrapper _pnl2 = null;
String[] _tag2 = null;
_tag = new String[(int) (2)];
java.util.Arrays.fill(_tag,"");
_i = 0;
_tag = anywheresoftware.b4a.keywords.Common.Regex.Split("/",_panel1selected);
_r = 0;
// The source index comes from the first pick, the target from the second.
_r = (int) (Double.parseDouble(_tag[(int) (0)]));
_tag = anywheresoftware.b4a.keywords.Common.Regex.Split("/",_panel2selected);
mostCurrent._mygrid._movethumbnail(_r,(int) (Double.parseDouble(_tag[(int) (0)])));
try { 
// All FavOrder updates share one transaction. Any exception skips the remaining updates and the
// commit, and shows a message.
_mydb3.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"bubbleDB.db",anywheresoftware.b4a.keywords.Common.False);
_mydb3.BeginTransaction();
// renumber all thumbnails and store the new order
{
final double step10 = 1;
final double limit10 = mostCurrent._mygrid._gridcount-1;
// Runs 0 to gridcount - 1 inclusive. For example, 5 icons give indexes 0 to 4, and the tag "3/57"
// on the fourth thumbnail becomes "3/57" with FavOrder 3 for package 57.
for (_i = (int) (0) ; (step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10); _i = (int) (0 + _i + step10)) {
_pnl2 = mostCurrent._mygrid._getthumbnailat(_i);
_tag2 = new String[(int) (2)];
java.util.Arrays.fill(_tag2,"");
_tag2 = anywheresoftware.b4a.keywords.Common.Regex.Split("/",BA.ObjectToString(_pnl2.getTag()));
// Only the position part of the tag changes; the package number after the slash is kept.
_pnl2.setTag((Object)(BA.NumberToString(_i)+"/"+_tag2[(int) (1)]));
_mydb3.ExecNonQuery2("UPDATE AllApps SET FavOrder = ? WHERE Package = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new int[]{_i,(int) (Double.parseDouble(_tag2[(int) (1)]))}));
 }
};
_mydb3.TransactionSuccessful();
_mydb3.EndTransaction();
_mydb3.Close();
} 
       catch (Exception e20) {
			processBA.setLastException(e20);
anywheresoftware.b4a.keywords.Common.Msgbox("Fehler bei Update FavOrder!","",mostCurrent.activityBA);
 };
// The selection resets even when the database update failed.
_panel1selected = "-1";
_panel2selected = "-1";
mostCurrent._selectedpanel1.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (255),(int) (255),(int) (255)));
mostCurrent._selectedpanel2.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (255),(int) (255),(int) (255)));
return "";
}
/**
 * Creates the process-wide timer, database handles, cursors and icon-pack helper, and resets the
 * counters. These are shared by every instance of the activity.
 */
public static String  _process_globals() throws Exception{
_rows = 0;
_cols = 0;
_timerbigprogressbar = new anywheresoftware.b4a.objects.Timer();
_ti = 0L;
_dblclick = 0;
_iconpack = new b4a.sample.iconpacksupp2.iconPackSupp2();
_mydb = new anywheresoftware.b4a.sql.SQL();
_mydb2 = new anywheresoftware.b4a.sql.SQL();
_mydb3 = new anywheresoftware.b4a.sql.SQL();
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor2 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_havesorted = false;
return "";
}
/**
 * Rotates the given panel about its centre by srvfloatapp's listangle degrees, using ViewExtender.
 */
public static String  _rotatepanel(anywheresoftware.b4a.objects.PanelWrapper _pnlrotate) throws Exception{
com.rootsoft.viewextender.ViewExtender _ve = null;
_ve = new com.rootsoft.viewextender.ViewExtender();
_ve.Initialize(mostCurrent.activityBA,"ve",(android.view.View)(_pnlrotate.getObject()));
_ve.setPivotX((float) (_pnlrotate.getWidth()/(double)2));
_ve.setPivotY((float) (_pnlrotate.getHeight()/(double)2));
_ve.setRotation((float) (mostCurrent._srvfloatapp._listangle));
return "";
}
/**
 * Looks up two animation resource ids by name in the app's R$anim class and passes them to
 * overridePendingTransition on the current activity. Callers run it right after Finish, so it sets
 * the closing transition.
 */
public static String  _setanimation(String _inid,String _outid) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
String _packagename = "";
int _in = 0;
int _out = 0;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// The package name is read from BA's static field so the R class of this app is found at run time.
_packagename = String.valueOf(_r.GetStaticField("anywheresoftware.b4a.BA","packageName"));
_in = (int) (BA.ObjectToNumber(_r.GetStaticField(_packagename+".R$anim",_inid)));
_out = (int) (BA.ObjectToNumber(_r.GetStaticField(_packagename+".R$anim",_outid)));
_r.Target = _r.GetActivity(processBA);
_r.RunMethod4("overridePendingTransition",new Object[]{(Object)(_in),(Object)(_out)},new String[]{"java.lang.int","java.lang.int"});
return "";
}
/**
 * Replaces the canvas paint's flags with 65 (64 OR 1). This sets those two bits and clears any
 * others.
 */
public static String  _setantialias(anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r1 = null;
_r1 = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r1.Target = (Object)(_cvs);
// the wrapper's android Paint
_r1.Target = _r1.GetField("paint");
_r1.RunMethod2("setFlags",BA.NumberToString(anywheresoftware.b4a.keywords.Common.Bit.Or(64,1)),"java.lang.int");
return "";
}
/**
 * Finds a drawable id by name in the app's R$drawable class, loads it through the context's
 * resources and sets it as the view's background.
 */
public static String  _setninepatchdrawable(anywheresoftware.b4a.objects.ConcreteViewWrapper _view,String _drawablename) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
int _id = 0;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_id = 0;
_id = (int) (BA.ObjectToNumber(_r.GetStaticField(_r.GetStaticField("anywheresoftware.b4a.BA","packageName")+".R$drawable",_drawablename)));
_r.Target = _r.GetContext(processBA);
_r.Target = _r.RunMethod("getResources");
_view.setBackground((android.graphics.drawable.Drawable)(_r.RunMethod2("getDrawable",BA.NumberToString(_id),"java.lang.int")));
return "";
}
/**
 * Only action 1 (up) toggles sort mode. True is returned for every action so the label keeps the
 * gesture and receives the up event.
 */
public static boolean  _sortlabel_ontouch(Object _viewtag,int _action,float _x,float _y,Object _motionevent) throws Exception{
switch (_action) {
case 1: {
// Leaving sort mode greys the label, stops shaking and runs changeSpot at once, without waiting
// for the pause.
if (mostCurrent._srvfloatapp._sortmode==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._sortlabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (125),(int) (128),(int) (128),(int) (128)));
mostCurrent._sortlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._srvfloatapp._sortmode = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._mygrid._shaketimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.CallSubNew2(mostCurrent.activityBA,(Object)(mostCurrent._mygrid),"shakeIcons",(Object)(0));
anywheresoftware.b4a.keywords.Common.CallSubNew(mostCurrent.activityBA,(Object)(mostCurrent._srvfloatapp.getObject()),"changeSpot");
 }else {
// Entering sort mode turns the label blue, starts shaking and flags _havesorted so the pause also
// reports the session.
mostCurrent._srvfloatapp._sortmode = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._sortlabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (125),(int) (110),(int) (206),(int) (235)));
mostCurrent._sortlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (240),(int) (240),(int) (240)));
mostCurrent._mygrid._shaketimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.CallSubNew2(mostCurrent.activityBA,(Object)(mostCurrent._mygrid),"shakeIcons",(Object)(355));
_havesorted = anywheresoftware.b4a.keywords.Common.True;
 };
 break; }
}
;
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Disables itself first, so it fires once per launch, then hides the big progress bar and message.
 */
public static String  _timerbigprogressbar_tick() throws Exception{
_timerbigprogressbar.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._bigprogressbar.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._msglabel.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Blocks the caller while still processing UI events, until the given milliseconds pass. Because
 * it overwrites _ti, a wait also moves the double-tap deadline.
 */
public static String  _wait(int _millis) throws Exception{
// busy wait that keeps processing UI events
_ti = anywheresoftware.b4a.keywords.Common.DateTime.getNow()+_millis;
while (!(anywheresoftware.b4a.keywords.Common.DateTime.getNow()>=_ti)) {
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
;
return "";
}
/**
 * Posted by onResume. It raises activity_resume only if the instance it was made for is still
 * mostCurrent, so a resume meant for a replaced instance is dropped.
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
        BA.LogInfo("** Activity (favsidepanel) Resume **");
        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
    }
}

/**
 * Reposts itself every 5 ms until the layout has a width, then runs afterFirstLayout once. It
 * stops early if a layout was already handled or no instance is current.
 */
private static class WaitForLayout implements Runnable {
    public void run() {
        if (afterFirstLayout || mostCurrent == null)
            return;
        if (mostCurrent.layout.getWidth() == 0) {
            BA.handler.postDelayed(this, 5);
            return;
        }
        // Pins the layout to the measured size so later percentage-based layout calls use these
        // values.
        mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
        mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
        afterFirstLayout = true;
        mostCurrent.afterFirstLayout();
    }
}
/**
 * Items are collected before onCreateOptionsMenu runs; the list is created lazily on the first
 * add.
 */
public void addMenuItem(B4AMenuItem item) {
    if (menuItems == null)
        menuItems = new ArrayList<B4AMenuItem>();
    menuItems.add(item);
}
@Override
public boolean onCreateOptionsMenu(android.view.Menu menu) {
    super.onCreateOptionsMenu(menu);
    // Without items, false is returned and no menu is shown.
    if (menuItems == null)
        return false;
    for (final B4AMenuItem bmi : menuItems) {
        android.view.MenuItem mi = menu.add(bmi.title);
        if (bmi.drawable != null) {
            mi.setIcon(bmi.drawable);
        }
        // setShowAsAction exists from API 11, so it is called through reflection and any failure
        // is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
            try {
                if (bmi.addToBar) {
                    android.view.MenuItem.class.getMethod("setShowAsAction", Integer.TYPE).invoke(mi, 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Event names are lowercased with BA's culture so raiseEvent finds the sub under its
        // lowercase name.
        mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
    }
    return true;
}   
 /**
  * Raises "<eventName>_click" with the menu item's title as the sender.
  */
 private class  B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
    private final String eventName;
    public  B4AMenuItemsClickListener(String eventName) {
        this.eventName = eventName;
    }
    public boolean onMenuItemClick(android.view.MenuItem item) {
        processBA.raiseEvent(item.getTitle(), eventName + "_click");
        return true;
    }
}
    @Override
	public void onWindowFocusChanged(boolean hasFocus) {
	       super.onWindowFocusChanged(hasFocus);
	       // Forwards focus changes as activity_windowfocuschanged; nothing happens if no such sub
	       // exists.
	       processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}
/**
 * Lets other code, such as the gallery's event target in _generategrid, refer to this activity by
 * its class.
 */
public static Class<?> getObject() {
    return favsidepanel.class;
}
/**
 * Whether the keypress and keyup subs exist is looked up once per instance and then cached.
 */
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;
@Override
 public boolean onKeyDown(int keyCode, KeyEvent event) {
	if (onKeySubExist == null)
		onKeySubExist = processBA.subExists("activity_keypress");
	if (onKeySubExist) {
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
		// A null or true result from the sub consumes the key.
		if (res == null || res == true)
	        return true;
		// When the sub returns false, back finishes the activity and other keys go to the base
		// class.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
	}
    return super.onKeyDown(keyCode, event);
}
@Override 
public boolean onKeyUp(int keyCode, KeyEvent event) {
	if (onKeyUpSubExist == null)
		onKeyUpSubExist = processBA.subExists("activity_keyup");
	if (onKeyUpSubExist) {
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
		if (res == null || res == true)
	        return true;
	}
	return super.onKeyUp(keyCode, event);
}
/**
 * Only replaces the stored intent; no event is raised.
 */
@Override
public void onNewIntent(Intent intent) {
    this.setIntent(intent);
}
 @Override
 public void onPause() {
     super.onPause();
     // _activity is null when a pause comes before the first layout, so no event is raised then.
     if (_activity == null)
         return;
     // An open Msgbox is dismissed before the pause event runs.
     anywheresoftware.b4a.Msgbox.dismiss(true);
         BA.LogInfo("** Activity (favsidepanel) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
         // isFinishing becomes the userclosed argument of _activity_pause.
         processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
         processBA.setActivityPaused(true);
         mostCurrent = null;
         // An instance paused without finishing is remembered, so the next onCreate can finish it.
         if (!activityBA.activity.isFinishing())
	         previousOne = new WeakReference<Activity>(this);
         anywheresoftware.b4a.Msgbox.isDismissing = false;
}
@Override
public void onDestroy() {
    super.onDestroy();
	// Clearing the reference lets a later onCreate skip the finish step.
	previousOne = null;
}
 @Override
 public void onResume() {
     super.onResume();
     // mostCurrent is restored here because onPause cleared it.
     mostCurrent = this;
     anywheresoftware.b4a.Msgbox.isDismissing = false;
     if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        ResumeMessage rm = new ResumeMessage(mostCurrent);
        BA.handler.post(rm);
    }
}
    @Override
	 protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
        // Results are forwarded to processBA, which dispatches them to whoever started the
        // request.
        processBA.onActivityResult(requestCode, resultCode, data);
	 }
    /**
     * Raises the globals event, which runs _globals on the current instance.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    /**
     * The process globals of the whole app are set up through the main class, found by reflection;
     * any failure is rethrown unchecked.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
	/**
	 * Runs once per instance after the first layout. It creates activityBA, runs globals and
	 * activity_create, and then raises the first resume directly, because onResume skipped it
	 * while activityBA was null.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "de.veltevel.bubblelauncherxda", "de.veltevel.bubblelauncherxda.favsidepanel");
		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // ViewWrapper.lastId is reset to 0 before this instance creates its views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new anywheresoftware.b4a.objects.ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Process globals come before the per-instance globals, and both come before
        // activity_create, which uses the wrappers they create.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (favsidepanel) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If mostCurrent changed while activity_create ran, for example cleared by onPause, the
		// first resume is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (favsidepanel) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11, so it is called by reflection to rebuild the
        // menu once any items have been added.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
             try {
                 Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
             } catch (Exception e) {
                 e.printStackTrace();
             }
        }
    }
}

/*
 * Runs a floating status overlay: a 160×160 dip panel added straight to the window manager. It
 * shows battery, mobile signal, Wi‑Fi, Bluetooth, ringer mode, operator, network type and a
 * date/time label; taps toggle settings and long taps open system screens. The Android lifecycle
 * methods pass control by sub name through processBA, and service_start removes any earlier panel,
 * sets up the timers and builds the window in _starthotspotwindow, which stores every view in a
 * static field. Timer ticks, phone events and touch handlers then reach those views only through
 * the statics and the stored window manager _old_cwm. The overlay closes through _killme, which
 * removes the panel and stops the service, unless _pinned keeps it open.
 */
package de.veltevel.bubblelauncherxda;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.reflect.Method;

/**
 * Nearly all state is static, so it outlives a single service instance and persists for the life
 * of the process. The instance parts only connect the Android lifecycle to the static subs below.
 */
public class srvfloatstatus extends Service {

	/**
	 * Set in onCreate and cleared in onDestroy. _datetimeinlanguage, _panel2_ontouch, _pin_click
	 * and _service_start read instance fields through it, so they throw a NullPointerException if
	 * they run while it is null.
	 */
	static srvfloatstatus mostCurrent;
	/**
	 * Shared by the whole process and created only by the first onCreate that finds it null. Later
	 * instances reuse it and only re-point its service field.
	 */
	public static BA processBA;
	private ServiceHelper _service;
	public Common __c = null;
	/**
	 * _statuspanel through _volo hold the views built by _starthotspotwindow and are filled in by
	 * the *object setters. Until then they are plain Object instances from _process_globals, so
	 * the view casts in the handlers throw if they run before the window exists.
	 */
	public static Object _statuspanel = null;
	public static Object _batteryo = null;
	public static Object _signalo = null;
	public static Object _siglabelo = null;
	public static Object _wifio = null;
	public static Object _wilabelo = null;
	public static Object _timlabelo = null;
	public static Object _networklabelo = null;
	public static Object _provlabelo = null;
	public static Object _ssidlabelo = null;
	/**
	 * Window manager the panel was last added to. _killme, _service_start and _updatelayout call
	 * removeView or updateViewLayout on it by reflection. While it is still a plain Object those
	 * calls fail and are caught.
	 */
	public static Object _old_cwm = null;
	public static Object _pino = null;
	public static Object _bto = null;
	public static Object _volo = null;
	/**
	 * Gates the click handlers and decides whether the panel is filled with icons.
	 * _process_globals sets it true, and nothing in this file changes it.
	 */
	public static boolean _statusvisible = false;
	public static int _xx = 0;
	public static int _yy = 0;
	public static String _customthemename = "";
	public static int _customtextcolor = 0;
	public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _customfont = null;
	public static anywheresoftware.b4a.phone.PhoneEvents _pe = null;
	public static com.rootsoft.phonestatelistener.PSL _psl = null;
	public static anywheresoftware.b4a.objects.Timer _wifitimer = null;
	public static anywheresoftware.b4a.objects.Timer _timetimer = null;
	public static com.AB.ABWifi.ABWifi _mywifi = null;
	public static com.AB.ABWifi.ABWifi.ABWifiInfo _wifiobj = null;
	public static anywheresoftware.b4a.phone.Phone.PhoneId _phoneid = null;
	public static anywheresoftware.b4a.phone.Phone _ph = null;
	/**
	 * Deadline in milliseconds, used only by _wait.
	 */
	public static long _ti = 0L;
	/**
	 * Set true once the window is built and set false just before each close through _killme.
	 */
	public static boolean _iamrunning = false;
	/**
	 * Last window offset in pixels. _starthotspotwindow reuses it when _custpos is set, and
	 * _updatelayout uses it as the base for turning a touch point into a new offset.
	 */
	public static int _oldx = 0;
	public static int _oldy = 0;
	/**
	 * Counts move events while dragging, so the window is repositioned on every second move rather
	 * than every event.
	 */
	public static int _movecount = 0;
	/**
	 * Time in milliseconds before which the next touch-down counts as the second tap of a double
	 * tap.
	 */
	public static long _tidblt = 0L;
	/**
	 * Number of consecutive quick touch-downs; only the value 1 turns on dragging.
	 */
	public static int _dblt = 0;
	/**
	 * True from a double tap until the finger lifts; move events are ignored while it is false.
	 */
	public static boolean _icanmove = false;
	/**
	 * When true, the window opens at the stored _oldx/_oldy instead of the default spot. A drag
	 * sets it, and so does a pinned state at build time.
	 */
	public static boolean _custpos = false;
	/**
	 * While pinned, long-click actions, outside touches and the hide timer do not close the
	 * overlay.
	 */
	public static boolean _pinned = false;
	public static anywheresoftware.b4a.phone.PhoneEvents _pev = null;
	public static anywheresoftware.b4a.objects.Timer _timerhidepanel = null;
	/**
	 * Set by every drag move and consumed by the next _updatelayout, which then treats its
	 * arguments as touch coordinates inside the panel.
	 */
	public static boolean _panelmoved = false;
	public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
	public de.veltevel.bubblelauncherxda.main _main = null;
	public de.veltevel.bubblelauncherxda.main2 _main2 = null;
	public de.veltevel.bubblelauncherxda.favsidepanel _favsidepanel = null;
	public de.veltevel.bubblelauncherxda.sidepie _sidepie = null;
	public de.veltevel.bubblelauncherxda.blandfaveditor _blandfaveditor = null;
	public de.veltevel.bubblelauncherxda.starter _starter = null;
	public de.veltevel.bubblelauncherxda.srvfloatapp _srvfloatapp = null;
	public de.veltevel.bubblelauncherxda.managerservice _managerservice = null;
	public de.veltevel.bubblelauncherxda.receiver _receiver = null;
	public de.veltevel.bubblelauncherxda.srvnotificationlistener _srvnotificationlistener = null;
	public de.veltevel.bubblelauncherxda.dateutils _dateutils = null;
	public de.veltevel.bubblelauncherxda.launchfavlist _launchfavlist = null;
	public de.veltevel.bubblelauncherxda.launchapplist _launchapplist = null;
	public de.veltevel.bubblelauncherxda.launchstatusbubble _launchstatusbubble = null;
	public de.veltevel.bubblelauncherxda.timerticks _timerticks = null;

	/**
	 * Returns the class object that other modules pass when they address this service.
	 */
	public static Class<?> getObject() {
		return srvfloatstatus.class;
	}

	@Override
	public void onCreate() {
		mostCurrent = this;
		// The framework context is built only once per process; a restarted service skips this
		// block and keeps the existing statics.
		if (processBA == null) {
			processBA = new BA(this, null, null, "de.veltevel.bubblelauncherxda",
					"de.veltevel.bubblelauncherxda.srvfloatstatus");
			try {
				// Process globals are initialised by reflection before any sub runs. Any failure
				// is rethrown unchecked, so creation stops rather than continuing with
				// uninitialised globals.
				Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
						.invoke(null, (Object[]) null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			// Indexes this class's subs by name, which lets raiseEvent and the htSubs lookup in
			// handleStart find them, for example "service_start".
			processBA.loadHtSubs(this.getClass());
			ServiceHelper.init();
		}
		// Each instance gets its own ServiceHelper, and the shared processBA is pointed at this
		// instance because an earlier one may have created it.
		_service = new ServiceHelper(this);
		processBA.service = this;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Service (srvfloatstatus) Create **");
		// Raised last, after the service is registered, so _service_create can initialise _pev
		// against a ready context.
		processBA.raiseEvent(null, "service_create");
	}

	@Override
	public void onStart(Intent intent, int startId) {
		// The legacy start callback and onStartCommand both go through handleStart, so the start
		// sub runs once per delivery on either path.
		handleStart(intent);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		handleStart(intent);
		// A killed service is not recreated without a new start request, so a fresh start always
		// comes with its own intent.
		return START_NOT_STICKY;
	}

	private void handleStart(Intent intent) {
		BA.LogInfo("** Service (srvfloatstatus) Start **");
		// If no start sub exists, the start request is only logged.
		Method startEvent = processBA.htSubs.get("service_start");
		if (startEvent != null) {
			// The sub's parameter count decides whether it gets the intent. A null intent still
			// passes an IntentWrapper, but one with no object set.
			if (startEvent.getParameterTypes().length > 0) {
				IntentWrapper iw = new IntentWrapper();
				if (intent != null) {
					// an intent forwarded by the receiver is unwrapped
					if (intent.hasExtra("b4a_internal_intent"))
						iw.setObject((Intent) intent.getParcelableExtra("b4a_internal_intent"));
					else
						iw.setObject(intent);
				}
				// Reaches _service_start with the wrapped intent; _service_start does not read it.
				processBA.raiseEvent(null, "service_start", iw);
			} else {
				processBA.raiseEvent(null, "service_start");
			}
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported; clients can only start the service.
		return null;
	}

	@Override
	public void onDestroy() {
		BA.LogInfo("** Service (srvfloatstatus) Destroy **");
		// The destroy event runs before service and mostCurrent are cleared, so _service_destroy
		// still runs against a registered service.
		processBA.raiseEvent(null, "service_destroy");
		processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
	}

	/**
	 * Opens the battery usage screen through an intent whose action is replaced after
	 * initialising. Unlike the other long-click handlers, it does not check _statusvisible.
	 */
	public static String  _battery_longclick() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
try {
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.MAIN","");
_in.setAction("android.intent.action.POWER_USAGE_SUMMARY");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
// After launching the target screen, an unpinned overlay closes itself so it does not cover it; a
// pinned one stays.
if (_pinned==false) { 
_iamrunning = anywheresoftware.b4a.keywords.Common.False;
_killme();
 };
 } 
       catch (Exception e18) {
			// If no activity handles the intent, StartActivity throws. The error is recorded, a
			// toast is shown and the overlay stays open.
			processBA.setLastException(e18);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Error opening 'Battery Usage'!",anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * _starthotspotwindow calls this setter and the others like it, so the static holds the real view.
 */
public static String  _batteryobject(Object _b) throws Exception{
_batteryo = _b;
return "";
}
/**
 * Toggles Bluetooth and sets the icon to the state it is switching to. If Bluetooth is on, the off
 * icon is shown before ToggleBluetooth runs.
 */
public static String  _bt_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _bticon = null;
com.rootsoft.togglelibrary.ToggleLibrary _t = null;
anywheresoftware.b4a.objects.LabelWrapper _bt = null;
if (_statusvisible==anywheresoftware.b4a.keywords.Common.True) { 
// The refresh timer is paused, so a tick cannot redraw the old Bluetooth state while the toggle is
// in progress.
_wifitimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_bticon = new anywheresoftware.b4a.objects.ImageViewWrapper();
_bticon.setObject((android.widget.ImageView)(_bto));
_t = new com.rootsoft.togglelibrary.ToggleLibrary();
_bt = new anywheresoftware.b4a.objects.LabelWrapper();
try {
if (_t.getBluetooth()==anywheresoftware.b4a.keywords.Common.True) { 
_bticon.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bluetooth_off_32_2.png").getObject()));
 }else {
_bticon.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bluetooth_on_32_2.png").getObject()));
 };
_t.ToggleBluetooth();
 } 
       catch (Exception e23) {
			processBA.setLastException(e23);
 };
// Restarted even after a failed toggle, so the periodic refresh resumes and corrects the icon.
_wifitimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Opens the Bluetooth settings screen and closes the overlay when it is not pinned.
 */
public static String  _bt_longclick() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
if (_statusvisible==anywheresoftware.b4a.keywords.Common.True) { 
try {
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.settings.BLUETOOTH_SETTINGS","");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
if (_pinned==false) { 
_iamrunning = anywheresoftware.b4a.keywords.Common.False;
_killme();
 };
 } 
       catch (Exception e15) {
			processBA.setLastException(e15);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Error opening 'BT settings'!",anywheresoftware.b4a.keywords.Common.False);
 };
 };
return "";
}
public static String  _btobject(Object _b) throws Exception{
_bto = _b;
return "";
}
/**
 * Asks the keyguard service by reflection whether the lock screen is showing. The tick and event
 * handlers skip their updates while it returns true.
 */
public static boolean  _checklock() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_r.GetContext(processBA));
_r.Target /*Object*/  = _r.RunMethod2("getSystemService","keyguard","java.lang.String");
return BA.ObjectToBoolean(_r.RunMethod("isKeyguardLocked"));
}
/**
 * Builds a two-line label: a date line, a CRLF, then the current time. The order of parts and the
 * time format depend on srvfloatapp's display language.
 */
public static String  _datetimeinlanguage() throws Exception{
anywheresoftware.b4a.objects.collections.List _dn = null;
anywheresoftware.b4a.objects.collections.List _mn = null;
String _olddateformat = "";
String _dname = "";
String _mname = "";
String _dateline = "";
String _datetime = "";
_dn = new anywheresoftware.b4a.objects.collections.List();
_mn = new anywheresoftware.b4a.objects.collections.List();
// The global date format is saved here and restored at the end. The time format set below is left
// in place afterwards.
_olddateformat = anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat();
_dn = mostCurrent._dateutils._getdaysnames(processBA);
_mn = mostCurrent._dateutils._getmonthsnames(processBA);
// GetDayOfWeek and GetMonth count from 1, hence the -1 for the list index. The day name is cut to
// 2 characters plus a dot, so a name shorter than 2 characters makes substring throw.
_dname = BA.ObjectToString(_dn.Get((int)(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(anywheresoftware.b4a.keywords.Common.DateTime.getNow())-1))).substring((int) (0),(int) (2))+".";
_mname = BA.ObjectToString(_mn.Get((int)(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())-1)));
_datetime = "";
if ((mostCurrent._srvfloatapp._displaylanguage).equals("german")) { 
// German form, for example "Mo., 5. Jan." above "14:30" in HH:mm. The month name is cut to 3
// characters, so it must have at least 3.
_dateline = _dname+", "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+". "+_mname.substring((int) (0),(int) (3))+".";
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm");
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd.MM.yyyy");
_datetime = _dateline+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
 }else {
// Any other language puts the month before the day, for example "Mo., Jan. 5." above "02:30 PM" in
// hh:mm a.
_dateline = _dname+", "+_mname.substring((int) (0),(int) (3))+". "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+".";
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("hh:mm a");
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("MM/dd/yyyy");
_datetime = _dateline+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
 };
// Restores the caller's date format; only the time format changed by this sub stays changed.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_olddateformat);
return _datetime;
}
/**
 * Shows the current SSID and state joined with no separator as a short toast.
 */
public static String  _getwifistate() throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(_mywifi.ABGetCurrentWifiInfo().SSID+_mywifi.ABGetCurrentWifiInfo().State,anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Hides the panel without removing it from the window manager; _show_hotspot reverses this.
 */
public static String  _hide_hotspot() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(_statuspanel));
_p.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Closes the overlay. It stops the Wi‑Fi timer, detaches the panel from _old_cwm and calls
 * StopService. The time timer and _pev are stopped in _service_destroy.
 */
public static String  _killme() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r1 = null;
_r1 = new anywheresoftware.b4a.agraham.reflection.Reflection();
_wifitimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_r1.Target /*Object*/  = _old_cwm;
try {
// If the panel is not attached to that window manager, the call fails, is recorded and the stop
// still goes ahead.
_r1.RunMethod4("removeView",new Object[]{_statuspanel},new String[]{"android.view.View"});
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
 };
anywheresoftware.b4a.keywords.Common.StopService(processBA,"");
return "";
}
public static String  _networklabelobject(Object _n) throws Exception{
_networklabelo = _n;
return "";
}
/**
 * Touch listener attached to the panel in _starthotspotwindow. The action codes are the Android
 * MotionEvent ones: 0 down, 1 up, 2 move, 4 outside.
 */
public static boolean  _panel2_ontouch(Object _vw,int _action,float _x,float _y,Object _motionevent) throws Exception{
int _newx = 0;
int _newy = 0;
switch (_action){
case 0: {
// a second touch within 240 ms allows the panel to be dragged
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()<_tidblt) { 
// Example: a down at t=1000 sets _dblt=0 and _tidblt=1240. A second down at t=1150 makes _dblt 1
// and allows dragging. A third quick down makes it 2, which leaves dragging off.
_dblt = (int) (_dblt+1);
 }else {
_dblt = (int) (0);
 };
if (_dblt==1) { 
_icanmove = anywheresoftware.b4a.keywords.Common.True;
 };
_tidblt = (long) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()+240);
// While the finger is down, the Wi‑Fi refresh is paused and _pe stops listening.
_wifitimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_pe.StopListening();
 break; }
case 1: {
// Lifting the finger ends any drag, resumes the refresh and asks srvfloatapp to save its data,
// which follows each pin change and drag.
_icanmove = anywheresoftware.b4a.keywords.Common.False;
_wifitimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._srvfloatapp.getObject()),"Write_Data");
 break; }
case 2: {
if (_icanmove) { 
_panelmoved = anywheresoftware.b4a.keywords.Common.True;
// Only every second move event repositions the window, and _movecount goes back to 0 after each
// one.
_movecount = (int) (_movecount+1);
if (_movecount==2) { 
_custpos = anywheresoftware.b4a.keywords.Common.True;
// The event coordinates are relative to the panel; _panelmoved, set just above, tells
// _updatelayout to turn them into a window offset.
_newx = (int) (anywheresoftware.b4a.keywords.Common.Round(_x));
_newy = (int) (anywheresoftware.b4a.keywords.Common.Round(_y));
_updatelayout(_newx,_newy);
_movecount = (int) (0);
 };
 };
 break; }
case 4: {
// A touch outside the panel closes an unpinned overlay.
if (_pinned==false) { 
_iamrunning = anywheresoftware.b4a.keywords.Common.False;
_killme();
 };
 break; }
}
;
// Returns false, so the touch is not consumed and the view's own handling still runs.
return false;
}
public static String  _panel2object(Object _p) throws Exception{
_statuspanel = _p;
return "";
}
/**
 * The battery level is used as given, not divided by scale, to pick an asset. For example, level
 * 57 unplugged loads "stat_sys_battery_57.png", and plugged in it loads
 * "stat_sys_battery_charge_anim57.png".
 */
public static String  _pev_batterychanged(int _level,int _scale,boolean _plugged,anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _batteryicon = null;
if (_checklock()==anywheresoftware.b4a.keywords.Common.False) { 
_batteryicon = new anywheresoftware.b4a.objects.ImageViewWrapper();
_batteryicon.setObject((android.widget.ImageView)(_batteryo));
try {
if (_plugged) { 
_batteryicon.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"stat_sys_battery_charge_anim"+BA.NumberToString(_level)+".png").getObject()));
 }else {
_batteryicon.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"stat_sys_battery_"+BA.NumberToString(_level)+".png").getObject()));
 };
 } 
       catch (Exception e11) {
			// A missing asset for a level is recorded, and the previous battery image stays.
			processBA.setLastException(e11);
 };
 };
return "";
}
/**
 * After unlock, both displays are refreshed at once because their ticks skip updates while the
 * keyguard is locked.
 */
public static String  _pev_userpresent(anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
_timetimer_tick();
_wifitimer_tick();
return "";
}
/**
 * Switches between pinned and unpinned and swaps the lock icon to match.
 */
public static String  _pin_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _icon = null;
if (_statusvisible==anywheresoftware.b4a.keywords.Common.True) { 
_icon = new anywheresoftware.b4a.objects.ImageViewWrapper();
_icon.setObject((android.widget.ImageView)(_pino));
if (_pinned==false) { 
_icon.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_lock_lock.png").getObject()));
_pinned = anywheresoftware.b4a.keywords.Common.True;
// Pinning calls srvfloatapp's toggleBigPanel.
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._srvfloatapp.getObject()),"toggleBigPanel");
 }else {
_icon.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_lock_unlock.png").getObject()));
_pinned = anywheresoftware.b4a.keywords.Common.False;
// Unpinning starts the 1200 ms hide timer, whose tick closes the overlay.
_timerhidepanel.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
// The new pin state is passed to srvfloatapp's Write_Data in both directions.
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._srvfloatapp.getObject()),"Write_Data");
 };
return "";
}
public static String  _pinobject(Object _p) throws Exception{
_pino = _p;
return "";
}
/**
 * Resets every global to its starting value: plain Object instances for the view slots, new timers
 * and phone helpers, the font loaded from assets, and _statusvisible true with _pinned false.
 */
public static String  _process_globals() throws Exception{
_statuspanel = new Object();
_batteryo = new Object();
_signalo = new Object();
_siglabelo = new Object();
_wifio = new Object();
_wilabelo = new Object();
_timlabelo = new Object();
_networklabelo = new Object();
_provlabelo = new Object();
_ssidlabelo = new Object();
_old_cwm = new Object();
_pino = new Object();
_bto = new Object();
_volo = new Object();
_statusvisible = anywheresoftware.b4a.keywords.Common.True;
_xx = 0;
_yy = 0;
_customthemename = "";
_customtextcolor = 0;
_customfont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_customfont.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("DigitalStrip2BB_reg.ttf"));
anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(_customfont.getObject(),1);
_pe = new anywheresoftware.b4a.phone.PhoneEvents();
_psl = new com.rootsoft.phonestatelistener.PSL();
_wifitimer = new anywheresoftware.b4a.objects.Timer();
_timetimer = new anywheresoftware.b4a.objects.Timer();
_mywifi = new com.AB.ABWifi.ABWifi();
_wifiobj = new com.AB.ABWifi.ABWifi.ABWifiInfo();
_phoneid = new anywheresoftware.b4a.phone.Phone.PhoneId();
_ph = new anywheresoftware.b4a.phone.Phone();
_ti = 0L;
_iamrunning = anywheresoftware.b4a.keywords.Common.False;
_oldx = 0;
_oldy = 0;
_movecount = (int) (0);
_tidblt = (long) (0);
_dblt = (int) (0);
_icanmove = anywheresoftware.b4a.keywords.Common.False;
_custpos = anywheresoftware.b4a.keywords.Common.False;
_pinned = false;
_pev = new anywheresoftware.b4a.phone.PhoneEvents();
_phoneid = new anywheresoftware.b4a.phone.Phone.PhoneId();
_timerhidepanel = new anywheresoftware.b4a.objects.Timer();
_panelmoved = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static String  _provlabelobject(Object _n) throws Exception{
_provlabelo = _n;
return "";
}
/**
 * Maps the GSM signal strength to five icons: 0 → signal_0, 1–4 → 1, 5–10 → 2, 11–19 → 3, 20 and
 * above → 4. For example, 12 gives stat_sys_signal_3. A negative value matches no branch and
 * leaves the icon unchanged.
 */
public static String  _psl_onsignalstrengthschanged(String _signalstrengths) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _signalicon = null;
if (_checklock()==anywheresoftware.b4a.keywords.Common.False) { 
_signalicon = new anywheresoftware.b4a.objects.ImageViewWrapper();
_signalicon.setObject((android.widget.ImageView)(_signalo));
if (_psl.getGsmSignalStrength()==0) { 
_signalicon.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"stat_sys_signal_0.png").getObject()));
 }else if(_psl.getGsmSignalStrength()>=1 && _psl.getGsmSignalStrength()<=4) { 
_signalicon.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"stat_sys_signal_1.png").getObject()));
 }else if(_psl.getGsmSignalStrength()>=5 && _psl.getGsmSignalStrength()<=10) { 
_signalicon.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"stat_sys_signal_2.png").getObject()));
 }else if(_psl.getGsmSignalStrength()>=11 && _psl.getGsmSignalStrength()<=19) { 
_signalicon.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"stat_sys_signal_3.png").getObject()));
 }else if(_psl.getGsmSignalStrength()>=20) { 
_signalicon.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"stat_sys_signal_4.png").getObject()));
 };
 };
return "";
}
public static String  _service_create() throws Exception{
// Registers phone-state events under the prefix "PEv", which routes battery changes and
// user-present broadcasts to _pev_batterychanged and _pev_userpresent.
_pev.InitializeWithPhoneState(processBA,"PEv",_phoneid);
return "";
}
/**
 * Stops both refresh timers and _pev. The window itself is removed only by _killme.
 */
public static String  _service_destroy() throws Exception{
_wifitimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timetimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_pev.StopListening();
return "";
}
/**
 * Each start rebuilds the overlay. It calls toggleBigPanel, detaches any previous panel,
 * re-initialises the timers and the signal listener, then builds a new window.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r2 = null;
boolean _created = false;
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._srvfloatapp.getObject()),"toggleBigPanel");
_r2 = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r2.Target /*Object*/  = _old_cwm;
try {
// On the first start, _old_cwm is still a plain Object, so this call fails and is caught; on later
// starts it removes the old panel so two overlays do not stack.
_r2.RunMethod4("removeView",new Object[]{_statuspanel},new String[]{"android.view.View"});
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
 };
// One-shot timer, started only when the panel is unpinned; its tick closes the overlay 1200 ms
// later.
_timerhidepanel.Initialize(processBA,"TimerHidePanel",(long) (1200));
_timerhidepanel.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// The Wi‑Fi/status refresh runs every 8000 ms and the clock every 1000 ms. The tick subs re-enable
// their own timer at their end, which is what keeps each timer running.
_wifitimer.Initialize(processBA,"WifiTimer",(long) (8000));
_timetimer.Initialize(processBA,"TimeTimer",(long) (1000));
// Signal-strength changes go to _psl_onsignalstrengthschanged under the "PSL" prefix.
_psl.Initialize(processBA,"PSL",anywheresoftware.b4a.keywords.Common.False);
_psl.startListeningForEvent(_psl.LISTEN_SIGNAL_STRENGTHS);
_created = _starthotspotwindow("");
// Without its window (the failure was shown as a toast) there is nothing for the ticks to draw on.
if (_created==anywheresoftware.b4a.keywords.Common.False) {
return "";
 }
;
// Calling both ticks at once fills the new panel right away and, through their closing
// setEnabled(True), turns both timers on. If the device is locked, both skip, and _pev_userpresent
// does the same later.
_wifitimer_tick();
_timetimer_tick();
// A pinned overlay calls toggleBigPanel a second time, after the one made at the start of this
// sub.
if (_pinned) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._srvfloatapp.getObject()),"toggleBigPanel");
 };
return "";
}
public static String  _show_hotspot() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(_statuspanel));
_p.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * The if block is empty, so a tap on the signal icon does nothing.
 */
public static String  _signal_click() throws Exception{
if (_statusvisible==anywheresoftware.b4a.keywords.Common.True) { 
 };
return "";
}
/**
 * Opens the wireless settings screen and closes an unpinned overlay.
 */
public static String  _signal_longclick() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
if (_statusvisible==anywheresoftware.b4a.keywords.Common.True) { 
try {
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.settings.WIRELESS_SETTINGS","");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
if (_pinned==false) { 
_iamrunning = anywheresoftware.b4a.keywords.Common.False;
_killme();
 };
 } 
       catch (Exception e24) {
			processBA.setLastException(e24);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Error opening 'Network settings'!",anywheresoftware.b4a.keywords.Common.False);
 };
 };
return "";
}
public static String  _signalobject(Object _s) throws Exception{
_signalo = _s;
return "";
}
public static String  _ssidlabelobject(Object _n) throws Exception{
_ssidlabelo = _n;
return "";
}
/**
 * Builds the panel and its child views, adds it as an overlay window and publishes the views
 * through the setters. It returns true on success. Any exception gives a toast and returns false,
 * and _service_start then stops its setup.
 */
public static boolean  _starthotspotwindow(String _status) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r1 = null;
Object _wm = null;
Object _lp = null;
int _x = 0;
int _y = 0;
anywheresoftware.b4a.objects.PanelWrapper _listpanel = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
anywheresoftware.b4a.objects.ImageViewWrapper _spot = null;
anywheresoftware.b4a.objects.ImageViewWrapper _battery = null;
anywheresoftware.b4a.objects.ImageViewWrapper _signal = null;
anywheresoftware.b4a.objects.ImageViewWrapper _wi = null;
anywheresoftware.b4a.objects.ImageViewWrapper _bt = null;
anywheresoftware.b4a.objects.ImageViewWrapper _vol = null;
anywheresoftware.b4a.objects.ImageViewWrapper _pin = null;
anywheresoftware.b4a.objects.LabelWrapper _timlabel = null;
anywheresoftware.b4a.objects.LabelWrapper _nwtlabel = null;
anywheresoftware.b4a.objects.LabelWrapper _prvlabel = null;
anywheresoftware.b4a.objects.LabelWrapper _ssidlabel = null;
anywheresoftware.b4a.objects.LabelWrapper _b1 = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _spotcontainer = null;
com.rootsoft.togglelibrary.ToggleLibrary _t = null;
anywheresoftware.b4a.sql.SQL _mq = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _is = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
byte[] _knob = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_wm = new Object();
_lp = new Object();
_x = 0;
_y = 0;
_listpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_spot = new anywheresoftware.b4a.objects.ImageViewWrapper();
_battery = new anywheresoftware.b4a.objects.ImageViewWrapper();
_signal = new anywheresoftware.b4a.objects.ImageViewWrapper();
_wi = new anywheresoftware.b4a.objects.ImageViewWrapper();
_bt = new anywheresoftware.b4a.objects.ImageViewWrapper();
_vol = new anywheresoftware.b4a.objects.ImageViewWrapper();
_pin = new anywheresoftware.b4a.objects.ImageViewWrapper();
_timlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_nwtlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_prvlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_ssidlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_b1 = new anywheresoftware.b4a.objects.LabelWrapper();
_spotcontainer = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
try {
// Every theme branch uses alpha 0, so the panel background is fully transparent and only the spot
// image shows.
if (mostCurrent._srvfloatapp._holotheme==1) { 
_spotcontainer.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (243),(int) (243),(int) (243)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
 }else if(mostCurrent._srvfloatapp._holotheme==0) { 
_spotcontainer.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
 }else if(mostCurrent._srvfloatapp._holotheme==2) { 
_spotcontainer.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (65),(int) (65),(int) (65)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
 }else if(mostCurrent._srvfloatapp._holotheme>2) { 
_spotcontainer.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (65),(int) (65),(int) (65)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
 };
_listpanel.Initialize(processBA,"ListPanel");
_listpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (128),(int) (0),(int) (0),(int) (0)));
_p.Initialize(processBA,"Panel2");
_l.Initialize(processBA,"Label1");
_spot.Initialize(processBA,"Spot");
_battery.Initialize(processBA,"Battery");
_battery.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_battery.setVisible(anywheresoftware.b4a.keywords.Common.True);
_signal.Initialize(processBA,"Signal");
_signal.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_signal.setVisible(anywheresoftware.b4a.keywords.Common.True);
_wi.Initialize(processBA,"Wifi");
_wi.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_wi.setVisible(anywheresoftware.b4a.keywords.Common.True);
_bt.Initialize(processBA,"BT");
_bt.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_bt.setVisible(anywheresoftware.b4a.keywords.Common.True);
_vol.Initialize(processBA,"VOL");
_vol.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_vol.setVisible(anywheresoftware.b4a.keywords.Common.True);
_pin.Initialize(processBA,"Pin");
_pin.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_pin.setVisible(anywheresoftware.b4a.keywords.Common.True);
// _holotheme values 0–3 pick a bundled spot image, 4 reads a custom one, and any other value falls
// back to the plain image.
if (mostCurrent._srvfloatapp._holotheme==0) { 
_spot.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"halo_bg_blue_original_holo_dark.png").getObject()));
 }else if(mostCurrent._srvfloatapp._holotheme==1) { 
_spot.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"halo_bg_blue_original_holo_light.png").getObject()));
 }else if(mostCurrent._srvfloatapp._holotheme==2) { 
_spot.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"halo_bg_blue_original.png").getObject()));
 }else if(mostCurrent._srvfloatapp._holotheme==3) { 
_spot.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"halo_bg_blue_orig_jeans.png").getObject()));
 }else if(mostCurrent._srvfloatapp._holotheme==4) { 
// custom theme: knob image is read from the themes database
_mq = new anywheresoftware.b4a.sql.SQL();
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_is = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_mq.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"themesDB.db",anywheresoftware.b4a.keywords.Common.False);
// The custom theme name comes from srvfloatapp. If no row matches, setPosition(0) or GetBlob fails
// and the whole build ends in the catch below.
_c.setObject(_mq.ExecQuery2("SELECT * FROM Themes WHERE themename = ?",new String[]{mostCurrent._srvfloatapp._customthemename}));
_c.setPosition((int) (0));
_knob = _c.GetBlob("knob");
_is.InitializeFromBytesArray(_knob,(int) (0),_knob.length);
_bmp.Initialize2((java.io.InputStream)(_is.getObject()));
_spot.setBitmap((android.graphics.Bitmap)(_bmp.getObject()));
// The cursor and database are closed only on the success path; a failure above jumps straight to
// the catch.
_c.Close();
_mq.Close();
 }else {
_spot.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"halo_bg_blue_original.png").getObject()));
 };
_l.setText(_status);
_l.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (254),(int) (61),(int) (153),(int) (191)));
_l.setTextSize((float) (20));
_l.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_timlabel.Initialize(processBA,"TimLabel");
_timlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
_timlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (110),(int) (206),(int) (235)));
_timlabel.setTextSize((float) (13));
_timlabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_timlabel.setText("");
_nwtlabel.Initialize(processBA,"networkLabel");
_nwtlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
_nwtlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (220),(int) (255),(int) (255),(int) (255)));
_nwtlabel.setTextSize((float) (10));
_nwtlabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_nwtlabel.setText("?");
_prvlabel.Initialize(processBA,"provLabel");
_prvlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
_prvlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (220),(int) (255),(int) (255),(int) (255)));
_prvlabel.setTextSize((float) (9));
_prvlabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_prvlabel.setText("-");
_ssidlabel.Initialize(processBA,"ssidLabel");
_ssidlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_ssidlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (220),(int) (255),(int) (255),(int) (255)));
_ssidlabel.setTextSize((float) (9));
_ssidlabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_ssidlabel.setText("?");
_p.setBackground((android.graphics.drawable.Drawable)(_spotcontainer.getObject()));
_p.setTag((Object)("Panel2"));
// The icons and their placement are added only when _statusvisible is true; otherwise the panel
// holds no child views.
if (_statusvisible==anywheresoftware.b4a.keywords.Common.True) { 
// The battery starts at the level-50 image and the signal at the null image until the first
// battery event and signal callback arrive.
_battery.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"stat_sys_battery_"+BA.NumberToString(50)+".png").getObject()));
_signal.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"stat_sys_signal_null.png").getObject()));
_t = new com.rootsoft.togglelibrary.ToggleLibrary();
// The Wi‑Fi and Bluetooth icons are set from the current state so the panel is correct before the
// first tick. With Wi‑Fi off, the SSID label reads "OFF", which the tick's weakest-signal branch
// checks.
if (_t.getWiFi()==anywheresoftware.b4a.keywords.Common.True) { 
_wi.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Wifi_0_32.png").getObject()));
_ssidlabel.setText("?");
 }else {
_wi.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Wifi_off_32.png").getObject()));
_ssidlabel.setText("OFF");
 };
if (_t.getBluetooth()==anywheresoftware.b4a.keywords.Common.True) { 
_bt.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bluetooth_on_32_2.png").getObject()));
 }else {
_bt.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bluetooth_off_32_2.png").getObject()));
 };
_vol.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"_normal_blue.png").getObject()));
if (_pinned) { 
_pin.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_lock_lock.png").getObject()));
 }else {
_pin.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_lock_unlock.png").getObject()));
 };
// Positions are in dip inside the 160×160 panel. The spot fills almost the whole panel, and the
// other views sit on top of it.
_p.AddView((android.view.View)(_spot.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (160)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (160)));
_p.AddView((android.view.View)(_battery.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (26)));
_p.AddView((android.view.View)(_signal.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (71)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
_p.AddView((android.view.View)(_nwtlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (66)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (29)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)));
_p.AddView((android.view.View)(_prvlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (61)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)));
_p.AddView((android.view.View)(_wi.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (106)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)));
_p.AddView((android.view.View)(_ssidlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (77)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (72)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)));
_p.AddView((android.view.View)(_bt.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (29)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (88)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_p.AddView((android.view.View)(_vol.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (107)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (87)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_p.AddView((android.view.View)(_timlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (107)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_p.AddView((android.view.View)(_pin.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (39)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
 };
_spot.BringToFront();
_spot.setVisible(anywheresoftware.b4a.keywords.Common.True);
_battery.BringToFront();
_battery.setVisible(anywheresoftware.b4a.keywords.Common.True);
_signal.BringToFront();
_signal.setVisible(anywheresoftware.b4a.keywords.Common.True);
_wi.BringToFront();
_wi.setVisible(anywheresoftware.b4a.keywords.Common.True);
_bt.BringToFront();
_bt.setVisible(anywheresoftware.b4a.keywords.Common.True);
_vol.BringToFront();
_vol.setVisible(anywheresoftware.b4a.keywords.Common.True);
_timlabel.BringToFront();
_timlabel.setVisible(anywheresoftware.b4a.keywords.Common.True);
_nwtlabel.BringToFront();
_nwtlabel.setVisible(anywheresoftware.b4a.keywords.Common.True);
_prvlabel.BringToFront();
_prvlabel.setVisible(anywheresoftware.b4a.keywords.Common.True);
_ssidlabel.BringToFront();
_ssidlabel.setVisible(anywheresoftware.b4a.keywords.Common.True);
_pin.BringToFront();
_pin.setVisible(anywheresoftware.b4a.keywords.Common.True);
_r1 = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r1.Target /*Object*/  = (Object)(_p.getObject());
// The touch listener is attached so drags and outside touches reach _panel2_ontouch.
_r1.SetOnTouchListener(processBA,"Panel2_OnTouch");
_r.Target = (Object)(_r.GetContext(processBA));
_wm = _r.RunMethod2("getSystemService","window","java.lang.String");
// Default offset: x = half the screen width minus 100 dip and y = -120 dip. For example, a width
// of 1080 px at a scale of 3 gives x = 540 - 300 = 240 and y = -360.
_x = (int) ((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width/(double)2)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
_y = (int) (-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120)));
if (_pinned==anywheresoftware.b4a.keywords.Common.True) { 
// A pinned overlay always reopens where it was left.
_custpos = anywheresoftware.b4a.keywords.Common.True;
 };
if (_custpos==anywheresoftware.b4a.keywords.Common.True) { 
// keep the stored position within the screen bounds
if (_oldx>((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width/(double)2)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)))) { 
// The bounds are asymmetric: x ≤ W/2 − 70 dip and x ≥ −(W/2 − 64 dip). With W = 1080 px at a scale
// of 3, that is 330 and −348. y uses the same limits with the height.
_oldx = (int) ((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width/(double)2)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
 };
if (_oldx<((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width/(double)2)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64)))*-1) { 
_oldx = (int) (((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width/(double)2)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64)))*-1);
 };
if (_oldy<((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Height/(double)2)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64)))*-1) { 
_oldy = (int) (((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Height/(double)2)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64)))*-1);
 };
if (_oldy>((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Height/(double)2)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)))) { 
_oldy = (int) ((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Height/(double)2)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
 };
_x = _oldx;
_y = _oldy;
 };
// The chosen offset is stored, so the next drag and the next rebuild start from where the window
// really is.
_oldx = _x;
_oldy = _y;
// overlay window: width, height, x, y, window type, flags, pixel format
_lp = _r.CreateObject2("android.view.WindowManager$LayoutParams",new Object[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (160)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (160)),_x,_y,2003,328520,android.graphics.PixelFormat.TRANSLUCENT},new String[]{"java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int"});
_r.Target /*Object*/  = _wm;
// The panel is added through the window manager obtained by reflection from the "window" system
// service.
_r.RunMethod4("addView",new Object[]{(Object)(_p.getObject()),_lp},new String[]{"android.view.View","android.view.ViewGroup$LayoutParams"});
_r1 = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r1.Target /*Object*/  = (Object)(_p.getObject());
_r1.SetOnTouchListener(processBA,"Panel2_OnTouch");
// That window manager is kept, because removeView and updateViewLayout must be called on the same
// one that added the panel.
_old_cwm = _wm;
_panel2object((Object)(_p.getObject()));
_batteryobject((Object)(_battery.getObject()));
_signalobject((Object)(_signal.getObject()));
_wifiobject((Object)(_wi.getObject()));
_btobject((Object)(_bt.getObject()));
_volobject((Object)(_vol.getObject()));
_pinobject((Object)(_pin.getObject()));
_timlabelobject((Object)(_timlabel.getObject()));
_networklabelobject((Object)(_nwtlabel.getObject()));
_provlabelobject((Object)(_prvlabel.getObject()));
_ssidlabelobject((Object)(_ssidlabel.getObject()));
// Marked as running only after the window and all view references are in place.
_iamrunning = anywheresoftware.b4a.keywords.Common.True;
return anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e138) {
			processBA.setLastException(e138);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Error while creating StatusSpot",anywheresoftware.b4a.keywords.Common.False);
return anywheresoftware.b4a.keywords.Common.False;
 } 
}
/**
 * Fires once: it disables itself before closing the overlay.
 */
public static String  _timerhidepanel_tick() throws Exception{
_timerhidepanel.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_iamrunning = anywheresoftware.b4a.keywords.Common.False;
_killme();
return "";
}
/**
 * Writes the date/time text to the time label. The timer is off during the update and back on
 * afterwards. While locked, nothing changes and the timer keeps running.
 */
public static String  _timetimer_tick() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _timlabel = null;
if (_checklock()==anywheresoftware.b4a.keywords.Common.False) { 
_timetimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_timlabel.setObject((android.widget.TextView)(_timlabelo));
_timlabel.setText(_datetimeinlanguage());
_timetimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Opens the clock app by explicit component name and closes an unpinned overlay. A missing
 * component gives the error toast.
 */
public static String  _timlabel_longclick() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
if (_statusvisible==anywheresoftware.b4a.keywords.Common.True) { 
try {
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.MAIN","");
_in.SetComponent("com.android.deskclock/.DeskClock");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
if (_pinned==false) { 
_iamrunning = anywheresoftware.b4a.keywords.Common.False;
_killme();
 };
 } 
       catch (Exception e34) {
			processBA.setLastException(e34);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Error opening 'DeskClock'!",anywheresoftware.b4a.keywords.Common.False);
 };
 };
return "";
}
public static String  _timlabelobject(Object _t) throws Exception{
_timlabelo = _t;
return "";
}
/**
 * Moves the overlay window. After a drag, the touch point becomes the panel centre: x + _oldx − 80
 * dip, where 80 dip is half the panel. For example, _oldx 240 with a touch at 100 px and a scale
 * of 3 gives 100 + 240 − 240 = 100.
 */
public static String  _updatelayout(int _x,int _y) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r3 = null;
Object _lp = null;
if (_panelmoved==anywheresoftware.b4a.keywords.Common.True) { 
_panelmoved = anywheresoftware.b4a.keywords.Common.False;
_x = (int) (_x+_oldx-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
_y = (int) (_y+_oldy-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
 };
if (_x>((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width/(double)2)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)))) { 
_x = (int) ((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width/(double)2)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
 };
if (_x<((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width/(double)2)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64)))*-1) { 
_x = (int) (((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width/(double)2)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64)))*-1);
 };
// The upper limit for y also subtracts srvfloatapp's status bar height, so the panel cannot be
// dragged under the status bar; the other three limits match _starthotspotwindow.
if (_y<((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Height/(double)2)-mostCurrent._srvfloatapp._statusbarheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64)))*-1) { 
_y = (int) (((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Height/(double)2)-mostCurrent._srvfloatapp._statusbarheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64)))*-1);
 };
if (_y>((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Height/(double)2)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)))) { 
_y = (int) ((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Height/(double)2)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
 };
// If either coordinate is exactly -1 after clamping, the window is not updated and the stored
// position stays the same.
if (_x==-1 || _y==-1) { 
return "";};
_r3 = new anywheresoftware.b4a.agraham.reflection.Reflection();
_lp = new Object();
_lp = _r3.CreateObject2("android.view.WindowManager$LayoutParams",new Object[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (160)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (160)),_x,_y,2003,328520,android.graphics.PixelFormat.TRANSLUCENT},new String[]{"java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int"});
_r3.Target /*Object*/  = _old_cwm;
// Reuses the size, window type, flags and format from _starthotspotwindow and changes only x and
// y.
_r3.RunMethod4("updateViewLayout",new Object[]{_statuspanel,_lp},new String[]{"android.view.View","android.view.ViewGroup$LayoutParams"});
// Only a successful update is stored, so the next drag step is measured from the current window
// position.
_oldx = _x;
_oldy = _y;
return "";
}
/**
 * Cycles the ringer through Android's modes: 0 silent → 1 vibrate → 2 normal → 0. The icon shows
 * the new mode, and the refresh timer is paused meanwhile.
 */
public static String  _vol_click() throws Exception{
com.rootsoft.togglelibrary.ToggleLibrary _t = null;
anywheresoftware.b4a.objects.ImageViewWrapper _volicon = null;
if (_statusvisible==anywheresoftware.b4a.keywords.Common.True) { 
_wifitimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_t = new com.rootsoft.togglelibrary.ToggleLibrary();
_volicon = new anywheresoftware.b4a.objects.ImageViewWrapper();
_volicon.setObject((android.widget.ImageView)(_volo));
try {
if (_t.getRingerMode()==0) { 
_t.TurnRingerMode((int) (1));
_volicon.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"_vibrate.png").getObject()));
 }else if(_t.getRingerMode()==1) { 
_t.TurnRingerMode((int) (2));
_volicon.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"_normal_call.png").getObject()));
 }else if(_t.getRingerMode()==2) { 
_t.TurnRingerMode((int) (0));
_volicon.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"_Silent.png").getObject()));
 };
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
 };
_wifitimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Forces the ringer on and shows the normal-call icon, whatever mode was active.
 */
public static String  _vol_longclick() throws Exception{
com.rootsoft.togglelibrary.ToggleLibrary _t = null;
anywheresoftware.b4a.objects.ImageViewWrapper _volicon = null;
if (_statusvisible==anywheresoftware.b4a.keywords.Common.True) { 
_t = new com.rootsoft.togglelibrary.ToggleLibrary();
_volicon = new anywheresoftware.b4a.objects.ImageViewWrapper();
_volicon.setObject((android.widget.ImageView)(_volo));
_t.TurnRingerOn();
_volicon.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"_normal_call.png").getObject()));
 };
return "";
}
public static String  _volobject(Object _v) throws Exception{
_volo = _v;
return "";
}
/**
 * Waits in a loop that calls DoEvents until the given number of milliseconds has passed, keeping
 * the deadline in _ti.
 */
public static String  _wait(int _millis) throws Exception{
_ti = (long) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()+_millis);
while (anywheresoftware.b4a.keywords.Common.DateTime.getNow()<_ti) {
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
;
return "";
}
/**
 * Toggles Wi‑Fi and shows the target state first. Turning it off sets the off icon and "OFF";
 * turning it on sets the weakest-signal icon and "?" until the next tick fills in the SSID.
 */
public static String  _wifi_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _wifiicon = null;
com.rootsoft.togglelibrary.ToggleLibrary _t = null;
anywheresoftware.b4a.objects.LabelWrapper _ssid = null;
if (_statusvisible==anywheresoftware.b4a.keywords.Common.True) { 
_wifitimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_wifiicon = new anywheresoftware.b4a.objects.ImageViewWrapper();
_wifiicon.setObject((android.widget.ImageView)(_wifio));
_t = new com.rootsoft.togglelibrary.ToggleLibrary();
_ssid = new anywheresoftware.b4a.objects.LabelWrapper();
_ssid.setObject((android.widget.TextView)(_ssidlabelo));
try {
if (_t.getWiFi()==anywheresoftware.b4a.keywords.Common.True) { 
_wifiicon.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Wifi_off_32.png").getObject()));
_ssid.setText("OFF");
 }else {
_wifiicon.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Wifi_0_32.png").getObject()));
_ssid.setText("?");
 };
_t.ToggleWiFi();
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
 };
_wifitimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _wifi_longclick() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
if (_statusvisible==anywheresoftware.b4a.keywords.Common.True) { 
try {
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.settings.WIFI_SETTINGS","");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
if (_pinned==false) { 
_iamrunning = anywheresoftware.b4a.keywords.Common.False;
_killme();
 };
 } 
       catch (Exception e26) {
			processBA.setLastException(e26);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Error opening 'WIFI settings'!",anywheresoftware.b4a.keywords.Common.False);
 };
 };
return "";
}
public static String  _wifiobject(Object _w) throws Exception{
_wifio = _w;
return "";
}
/**
 * Periodic refresh of the Bluetooth, ringer, Wi‑Fi, operator and network-type displays. Each part
 * has its own try, so one failure does not block the rest, and the timer is re-enabled at the end
 * in every case.
 */
public static String  _wifitimer_tick() throws Exception{
com.rootsoft.togglelibrary.ToggleLibrary _t = null;
anywheresoftware.b4a.objects.ImageViewWrapper _wifiicon = null;
anywheresoftware.b4a.objects.LabelWrapper _ssid = null;
String _st = "";
anywheresoftware.b4a.objects.ImageViewWrapper _bticon = null;
anywheresoftware.b4a.objects.ImageViewWrapper _volicon = null;
anywheresoftware.b4a.objects.ImageViewWrapper _signalicon = null;
anywheresoftware.b4a.objects.LabelWrapper _prvlabel = null;
anywheresoftware.b4a.objects.LabelWrapper _nwtlabel = null;
if (_checklock()==anywheresoftware.b4a.keywords.Common.False) { 
_wifitimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_wifiicon = new anywheresoftware.b4a.objects.ImageViewWrapper();
_wifiicon.setObject((android.widget.ImageView)(_wifio));
_ssid = new anywheresoftware.b4a.objects.LabelWrapper();
_ssid.setObject((android.widget.TextView)(_ssidlabelo));
_st = "";
try {
// _t is created here and reused by the ringer block below; if creation fails here, that block
// fails too and is caught.
_t = new com.rootsoft.togglelibrary.ToggleLibrary();
_bticon = new anywheresoftware.b4a.objects.ImageViewWrapper();
_bticon.setObject((android.widget.ImageView)(_bto));
if (_t.getBluetooth()==anywheresoftware.b4a.keywords.Common.True) { 
_bticon.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bluetooth_on_32_2.png").getObject()));
 }else {
_bticon.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bluetooth_off_32_2.png").getObject()));
 };
 } 
       catch (Exception e34) {
			processBA.setLastException(e34);
 };
try {
_volicon = new anywheresoftware.b4a.objects.ImageViewWrapper();
_volicon.setObject((android.widget.ImageView)(_volo));
// Ringer modes map to icons: 0 silent, 1 vibrate, 2 normal; any other value leaves the icon
// unchanged.
if (_t.getRingerMode()==0) { 
_volicon.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"_silent.png").getObject()));
 }else if(_t.getRingerMode()==1) { 
_volicon.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"_vibrate.png").getObject()));
 }else if(_t.getRingerMode()==2) { 
_volicon.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"_normal_call.png").getObject()));
 };
 } 
       catch (Exception e42) {
			processBA.setLastException(e42);
 };
try {
// The Wi‑Fi icon and SSID are updated only when ABLoadWifi succeeds.
if (_mywifi.ABLoadWifi(processBA)) { 
// signal bars by RSSI in dBm
if ((double)(BA.ObjectToNumber(_mywifi.ABGetCurrentWifiInfo().Rssi))>=-61) { 
// Bands: RSSI ≥ −61 → 4 bars, −66 to −62 → 3, −78 to −67 → 2, −86 to −79 → 1, −87 or less → 0. For
// example, −70 dBm shows Wifi_2_32. The 0-bar icon is skipped while the label reads "OFF", so it
// keeps the off icon.
_wifiicon.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Wifi_4_32.png").getObject()));
 }else if((double)(BA.ObjectToNumber(_mywifi.ABGetCurrentWifiInfo().Rssi))<-61 && (double)(BA.ObjectToNumber(_mywifi.ABGetCurrentWifiInfo().Rssi))>-67) { 
_wifiicon.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Wifi_3_32.png").getObject()));
 }else if((double)(BA.ObjectToNumber(_mywifi.ABGetCurrentWifiInfo().Rssi))<=-67 && (double)(BA.ObjectToNumber(_mywifi.ABGetCurrentWifiInfo().Rssi))>-79) { 
_wifiicon.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Wifi_2_32.png").getObject()));
 }else if((double)(BA.ObjectToNumber(_mywifi.ABGetCurrentWifiInfo().Rssi))<=-79 && (double)(BA.ObjectToNumber(_mywifi.ABGetCurrentWifiInfo().Rssi))>-87) { 
_wifiicon.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Wifi_1_32.png").getObject()));
 }else if((double)(BA.ObjectToNumber(_mywifi.ABGetCurrentWifiInfo().Rssi))<=-87 && (_ssid.getText().equals("OFF"))==anywheresoftware.b4a.keywords.Common.False) { 
_wifiicon.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Wifi_0_32.png").getObject()));
 };
// SSID is reported in quotes
_st = _mywifi.ABGetCurrentWifiInfo().SSID.substring((int) (1),(int) (_mywifi.ABGetCurrentWifiInfo().SSID.length()-1));
// An SSID containing "unknown" leaves the label as it was, so "?" or "OFF" stays.
if (_st.contains("unknown")==anywheresoftware.b4a.keywords.Common.False) { 
if (_st.length()>8) { 
// Names longer than 8 characters are cut to 8 plus "...". For example, "MyLongNetwork" becomes
// "MyLongNe...".
_st = _st.substring((int) (0),(int) (8))+"..."+"";
 };
_ssid.setText(_st);
 };
 };
 } 
       catch (Exception e68) {
			processBA.setLastException(e68);
 };
try {
_prvlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_prvlabel.setObject((android.widget.TextView)(_provlabelo));
// Operator names longer than 7 characters become the first 6 plus "...". For example, "Operator1"
// becomes "Operat...". A 7-character name is shown whole.
if (_ph.GetNetworkOperatorName().length()>7) { 
_prvlabel.setText(_ph.GetNetworkOperatorName().substring((int) (0),(int) (6))+"...");
 }else {
_prvlabel.setText(_ph.GetNetworkOperatorName());
 };
_nwtlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_nwtlabel.setObject((android.widget.TextView)(_networklabelo));
// The label is cleared first, so any type not listed below leaves it blank.
_nwtlabel.setText("");
// switchObjectToInt gives the position of the match in the list, or -1, which reaches default.
// HSDPA and HSUPA both show "H".
switch (BA.switchObjectToInt(_ph.GetNetworkType(),"UNKNOWN","EDGE","HSDPA","HSDPA+","HSUPA","LTE","UMTS")) {
case 0: {
// An UNKNOWN network type also resets the signal icon to the null image.
_signalicon = new anywheresoftware.b4a.objects.ImageViewWrapper();
_signalicon.setObject((android.widget.ImageView)(_signalo));
_signalicon.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"stat_sys_signal_null.png").getObject()));
 break; }
case 1: {
_nwtlabel.setText("E");
 break; }
case 2: {
_nwtlabel.setText("H");
 break; }
case 3: {
_nwtlabel.setText("H+");
 break; }
case 4: {
_nwtlabel.setText("H");
 break; }
case 5: {
_nwtlabel.setText("L");
 break; }
case 6: {
_nwtlabel.setText("3G");
 break; }
default: {
 break; }
}
;
 } 
       catch (Exception e90) {
			processBA.setLastException(e90);
 };
// Re-enabled even when parts of the refresh failed, so the 8000 ms cycle continues.
_wifitimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}

/**
 * Broadcast receiver that forwards each intent it gets to this service, packed under
 * "b4a_internal_intent". handleStart unpacks it again.
 */
public static class srvfloatstatus_BR extends android.content.BroadcastReceiver {

    @Override
    public void onReceive(android.content.Context context, android.content.Intent intent) {
        android.content.Intent in = new android.content.Intent(context, srvfloatstatus.class);
        if (intent != null)
            in.putExtra("b4a_internal_intent", intent);
        // Starting the service again runs handleStart and so _service_start, which rebuilds the
        // overlay for every forwarded broadcast.
        context.startService(in);
    }
}
}

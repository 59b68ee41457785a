/*
 * Runs the floating launcher bubble as an Android service. On start it loads the saved settings
 * from initData.dat, creates and fills the app database when needed, and adds overlay windows
 * through the system window manager: a full-screen backdrop, the edge hotspot, a notification
 * panel and two app lists. Touches on the hotspot become double-tap move mode, a long-press screen
 * lock, or swipes snapped to eight directions, and each direction launches the action named in the
 * settings. Notifications are requested from a helper app by broadcast and shown beside the
 * hotspot with a contact photo or the app icon. All state is held in static fields shared by the
 * event handlers and timers, and the list and layout code needs _old_cwm, which
 * _starthotspotwindow stores, to be set first.
 */
package de.veltevel.bubblelauncherxda;

import android.app.Service;
import android.content.Intent;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;
import java.lang.reflect.Method;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.objects.ContentResolverWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.phone.Phone;
import android.view.ViewGroup;
import android.widget.ImageView;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.IntentWrapper;
import barxdroid.NotificationBuilder.NotificationBuilder;
import com.rootsoft.bitmaplibrary.BitmapLibrary;
import android.widget.TextView;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import com.rootsoft.imageprocessing.RSImageEffects;
import com.rootsoft.imageprocessing.RSImageProcessing;
import java.util.Arrays;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;

// Floating bubble service: restores the saved settings, reads the launcher database,
// handles service start and stop, and shows the notification bubble.
public class srvfloatapp extends Service {
/**
 * The running service instance, set in onCreate and cleared in onDestroy. Static code reaches the
 * other module references, such as _starter and _srvfloatstatus, through it, so those reads need
 * the service to be alive.
 */
static srvfloatapp mostCurrent;
/**
 * Event context for the whole process, created by the first onCreate and reused after that.
 * Timers, views, raiseEvent and CallSub all dispatch through it.
 */
public static BA processBA;
//region Service Attributes
	
	public static boolean _firststart = false;
/**
 * Chooses the busy _wait over the event-pumping _wait2 in the two slide animations.
 * _pe_userpresent clears it once the screen is unlocked.
 */
public static boolean _rebootstart = false;
public static boolean _lockedafterreboot = false;
/**
 * Set true by _updatelayoutnotify. _timerscreenorient_tick hides the hotspot on the lock screen
 * only once this is set.
 */
public static boolean _iamrunning = false;
/**
 * The timers are created in _process_globals but get their event names and intervals only in
 * _fullstart. Timer1 steps the hotspot label text every 20 ms.
 */
public static anywheresoftware.b4a.objects.Timer _timer1 = null;
public static anywheresoftware.b4a.objects.Timer _timerstart = null;
public static anywheresoftware.b4a.objects.Timer _timerscreenorient = null;
public static anywheresoftware.b4a.objects.Timer _timersl = null;
/**
 * _timershowpanel (15 ms) and _timerhidepanel (3000 ms, or 400 ms after leaving move mode) are
 * one-shot: each tick disables its own timer before it acts.
 */
public static anywheresoftware.b4a.objects.Timer _timershowpanel = null;
public static anywheresoftware.b4a.objects.Timer _timerhidepanel = null;
public static anywheresoftware.b4a.objects.Timer _timerhidenotify = null;
/**
 * The tick of this timer disables it, so it fires again only after a caller enables it.
 */
public static anywheresoftware.b4a.objects.Timer _timergetnotifylist = null;
/**
 * Double-tap detection. _tidblt is the deadline 240 ms after the last touch down, and _dblt counts
 * the touch downs that land before it.
 */
public static long _tidblt = 0L;
public static int _dblt = 0;
/**
 * Move mode, toggled by a double tap. While it is set, move events drag the hotspot instead of
 * tracking a swipe.
 */
public static boolean _icanmove = false;
/**
 * Counts move events in move mode. The window is moved on every second one, and then the count
 * restarts at 0.
 */
public static int _movecount = 0;
/**
 * True once the user has dragged the hotspot. From then on it keeps its stored _oldx/_oldy instead
 * of a preset from _hotspotpos, and the value is saved with the settings.
 */
public static boolean _custpos = false;
//	-----------------------------------Window Parameters---------------------------------------
//	help var for current xy position
public static int _oldx = 0;
/**
 * _oldx/_oldy hold the hotspot window offset from the screen centre as it was last applied. A
 * negative x means the left half, which is how _slside is derived. Both values are saved by
 * _write_data.
 */
public static int _oldy = 0;
public static boolean _movestartleft = false;
public static int _chgicon = 0;
public static String _chgbitmap = "";
public static String _chgtag = "";
/**
 * 0 for portrait and 1 for landscape, as returned by _checkscreenorientation. Compared on each
 * orientation tick to detect a rotation.
 */
public static int _storedorientation = 0;
public static boolean _orientchanged = false;
public static anywheresoftware.b4a.objects.NotificationWrapper _notification2 = null;
/**
 * Window manager obtained by _starthotspotwindow. The hotspot, both list windows, _changespot and
 * the layout updates all go through it, so it must be set before any of them run.
 */
public static Object _old_cwm = null;
/**
 * Window manager fetched by _startfloatingnotify for the notification panel. _updatelayoutnotify
 * reads it back.
 */
public static Object _old_cwm2 = null;
/**
 * Current hotspot label text, one of the four states that _timer1_tick cycles through.
 */
public static String _mklabeltext = "";
public static String _mkdeletedpackage = "";
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _mkaltericon = null;
/**
 * Deadline in ms shared by the long-press check in _panel2_ontouch and by _wait/_wait2, which
 * overwrite it.
 */
public static long _ti = 0L;
public static long _tinotify = 0L;
public static boolean _touched = false;
public static long _tinotifylong = 0L;
public static boolean _goon = false;
public static boolean _sortmode = false;
public static int _appselected = 0;
public static String _blacklist = "";
public static String _favlist = "";
public static int _favcount = 0;
public static boolean _fpvisible = false;
public static int _fporient = 0;
public static boolean _fporientchanged = false;
//	help variables for correct resize and reposition
public static double _scale = 0;
public static anywheresoftware.b4a.objects.IntentWrapper _restartintent = null;
public static barxdroid.NotificationBuilder.NotificationBuilder _restartnotify = null;
/**
 * View references kept as plain Objects and cast back to panels or image views where they are
 * used. Each is replaced when its window is rebuilt.
 */
public static Object _spotpanel = null;
public static Object _list_panel = null;
public static Object _list_panelall = null;
public static Object _my_applist = null;
public static Object _my_applistall = null;
public static Object _my_notifylabel = null;
public static Object _my_notifypanel = null;
public static Object _my_notifyicon = null;
public static Object _srvnotification = null;
/**
 * Visibility flags for the two lists and the notification parts. The toggle and touch handlers set
 * them together with the views so the two stay in step.
 */
public static boolean _listpanelisvis = false;
public static boolean _listpanelallisvis = false;
public static boolean _notifypanelisvis = false;
public static boolean _notifyiconisvis = false;
/**
 * _xx/_yy are base offsets added to the preset y positions. _fullstart sets both to 0.
 */
public static int _xx = 0;
public static int _yy = 0;
/**
 * Touch-down point, with 2 added to x. _getangle measures the swipe angle and length from here.
 */
public static float _swipex = 0f;
public static float _swipey = 0f;
public static float _nswipex = 0f;
public static float _nswipey = 0f;
public static int _nswipelx = 0;
public static int _nswipely = 0;
/**
 * Side of the screen the hotspot is on: 0 for left, 1 for right. The list windows open on the same
 * side.
 */
public static int _slside = 0;
/**
 * Theme index 0 to 4 from the settings. Theme 4 loads its images from themesDB.db by
 * _customthemename.
 */
public static int _holotheme = 0;
public static String _customthemename = "";
public static int _customtextcolor = 0;
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _customfont = null;
/**
 * Preset position 1 to 6 (1/2 top, 3/4 centre, 5/6 bottom; odd on the left, even on the right).
 * Used while _custpos is false.
 */
public static int _hotspotpos = 0;
/**
 * Whether the halo image is drawn. It also sets the hotspot window size: 64x64 dip when true,
 * 64x128 dip when false.
 */
public static boolean _hotspotvisible = false;
public static boolean _canlockscreen = false;
public static boolean _doanimation = false;
public static boolean _listclickchanged = false;
public static boolean _halonotify = false;
public static int _line = 0;
public static boolean _startmultiwindow = false;
public static boolean _startnormalwindow = false;
/**
 * Action names for the swipe directions: left/right, up, down, and the up and down diagonal pairs.
 * _startswipe matches them by text.
 */
public static String _startlr = "";
public static String _startu = "";
public static String _startd = "";
public static String _startdiaup = "";
public static String _startdiadown = "";
public static boolean _refreshsl = false;
/**
 * _panelhidden means the hotspot has slid out to the edge. The layout code sets _panel_docked
 * along with it.
 */
public static boolean _panelhidden = false;
public static boolean _started = false;
public static boolean _started2 = false;
public static boolean _started3 = false;
public static boolean _started4 = false;
public static boolean _started5 = false;
public static boolean _favmode = false;
/**
 * List icon size in list units, 46 by default.
 */
public static int _lsticonsize = 0;
public static boolean _icononly = false;
public static boolean _msgsettingsshown = false;
public static boolean _msgnoneshown = false;
public static String _useadminpolicy = "";
public static String _mkl = "";
public static anywheresoftware.b4a.objects.Timer _timerl = null;
public static String _publickey = "";
public static String _got_started = "";
public static int _listangle = 0;
public static boolean _blandfavconverted = false;
public static String _activityrestart = "";
public static int _restartmode = 0;
public static boolean _editicons = false;
public static boolean _freshdatabase = false;
public static String _applisttype = "";
public static int _realscreenheight = 0;
/**
 * Height used for the list windows. _changespot sets it to the current screen height before it
 * rebuilds them.
 */
public static int _lstheight = 0;
public static boolean _deviceinfullscreen = false;
public static boolean _datavalid = false;
	
/**
 * Fields of the single latest notification, used while _nrefreshed is false.
 */
public static String _pkg = "";
public static String _tagg = "";
public static String _tickertext = "";
public static String _id = "";
public static String _applabel = "";
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _appicon = null;
public static anywheresoftware.b4a.objects.IntentWrapper _startintent = null;
	
/**
 * _process_globals allocates 15 slots in each of these arrays. Slot 0 is the entry shown and
 * opened, and _my_notifycount gives the number of dots drawn.
 */
public static String[] _my_pkg = null;
public static String[] _my_tagg = null;
public static String[] _my_tickertext = null;
public static String[] _my_id = null;
public static String[] _my_applabel = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _my_appicon = null;
public static anywheresoftware.b4a.objects.IntentWrapper[] _my_startintent = null;
public static int _my_notifycount = 0;
public static int _nindex = 0;
public static String _oldlabeltext = "";
public static boolean _panel_docked = false;
/**
 * Result holder for the window-building calls. The empty loops after each call spin only while it
 * is false, and every call shown returns true or throws.
 */
public static boolean _ret = false;
public static long _retcount = 0L;
public static anywheresoftware.b4a.phone.PhoneEvents _pe = null;
public static anywheresoftware.b4a.phone.Phone.PhoneId _phoneid = null;
public static anywheresoftware.b4a.phone.Phone.PhoneWakeState _pw = null;
public static boolean _databaseok = false;
public static de.amberhome.locale.AHLocale _localized = null;
public static String _displaylanguage = "";
/**
 * Added to the favourites list height and to the top clamp in _updatelayout2/3.
 */
public static int _statusbarheight = 0;
/**
 * Full-screen transparent window kept behind the lists. It is shown together with them, so a touch
 * anywhere else closes them through _bigpanel_ontouch.
 */
public static Object _bigpanelo = null;
public static String _licolor = "";
public static String _splabel = "";
/**
 * Set by _getnotifylist and cleared by _shownotification. While it is true, the display and tap
 * code read slot 0 of the _my_ arrays instead of the single fields.
 */
public static boolean _nrefreshed = false;
/**
 * True while the screen is unlocked. Set at start and by PE_UserPresent, cleared at screen off.
 */
public static boolean _userispresent = false;
/**
 * Hotspot window size in pixels, set from _hotspotvisible.
 */
public static int _hotspotwidth = 0;
public static int _hotspotheight = 0;
//	----------------------------------End Window Parameters------------------------------------
public static int _angle = 0;
public static int _oldangle = 0;
public static String _direction = "";
public static int _oldxdistance = 0;
public static int _oldydistance = 0;
public static int _xdistance = 0;
public static int _ydistance = 0;
/**
 * Swipe length in pixels from _getangle. A release beyond 115 counts as a swipe.
 */
public static int _distance = 0;
//endregion
private ServiceHelper _service;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
/**
 * Module references read through mostCurrent. For example, _read_data writes
 * mostCurrent._starter._autostart and mostCurrent._srvfloatstatus._pinned.
 */
public main _main = null;
public main2 _main2 = null;
public favsidepanel _favsidepanel = null;
public sidepie _sidepie = null;
public blandfaveditor _blandfaveditor = null;
public starter _starter = null;
public managerservice _managerservice = null;
public receiver _receiver = null;
public srvnotificationlistener _srvnotificationlistener = null;
public srvfloatstatus _srvfloatstatus = null;
public dateutils _dateutils = null;
public launchfavlist _launchfavlist = null;
public launchapplist _launchapplist = null;
public launchstatusbubble _launchstatusbubble = null;
public timerticks _timerticks = null;
    /**
     * Class handle that this module passes to customlistview, StartService and CallSub so that
     * callbacks find this service.
     */
    public static Class<?> getObject() {
		return srvfloatapp.class;
	}
	/**
	 * On the first create in the process, builds processBA, runs main.initializeProcessGlobals by
	 * reflection and loads the sub table that handleStart reads. A later create reuses all of
	 * these and only rebinds the service and raises Service_Create.
	 */
	@Override
	public void onCreate() {
        this.mostCurrent = this;
        if (processBA == null) {
				processBA = new BA(this, null, null, "de.veltevel.bubblelauncherxda", "de.veltevel.bubblelauncherxda.srvfloatapp");
                try {
                    // A failure here aborts the create, because the static fields the service uses
                    // are set up through this call.
                    Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                // Maps lower-case sub names to methods, so the htSubs lookup in handleStart finds
                // _service_start.
                processBA.loadHtSubs(this.getClass());
                ServiceHelper.init();
        }
		_service = new ServiceHelper(this);
        processBA.service = this;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Service (srvfloatapp) Create **");
        processBA.raiseEvent(null, "service_create");
    }
    /**
     * Both start entry points share handleStart.
     */
    @Override
    public void onStart(Intent intent, int startId) {
        handleStart(intent);
    }
    /**
     * Not sticky: the system does not recreate the service by itself after killing it.
     */
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
    	handleStart(intent);
    	return android.app.Service.START_NOT_STICKY;
    }
    /**
     * Raises Service_Start with the start intent. A wrapper is passed only when the handler takes
     * a parameter, and it stays uninitialised when the system passes a null intent.
     */
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (srvfloatapp) Start **");
    	Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
    			if (intent != null) {
                    // Intents delivered through srvfloatapp_BR carry the real broadcast in this
                    // extra. Unwrapping it lets the handler see the broadcast itself.
                    if (intent.hasExtra("b4a_internal_intent"))
                        iw.setObject((android.content.Intent) intent.getParcelableExtra("b4a_internal_intent"));
                    else
    				    iw.setObject(intent);
    			}
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }

    @Override
	public android.os.IBinder onBind(Intent intent) {
		return null;
	}
	/**
	 * Raises Service_Destroy while processBA.service still points here, and only then detaches the
	 * instance.
	 */
	@Override
	public void onDestroy() {
        BA.LogInfo("** Service (srvfloatapp) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
	}
/**
 * Only shows a toast naming the key. Any other key code does nothing.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_MENU) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Menu",anywheresoftware.b4a.keywords.Common.False);
 }else if(_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Back",anywheresoftware.b4a.keywords.Common.False);
 }else if(_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_HOME) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Home",anywheresoftware.b4a.keywords.Common.False);
 };
 // the key is not consumed, so the system still handles it
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Setter subs like this one keep view or list references made elsewhere, so the static handlers
 * can reach them later.
 */
public static String  _applistallobject(Object _appall) throws Exception{
_my_applistall = _appall;
return "";
}
public static String  _applistobject(Object _app) throws Exception{
_my_applist = _app;
return "";
}
/**
 * A touch anywhere on the full-screen backdrop hides it and both lists and clears their flags. It
 * returns true to consume the touch.
 */
public static boolean  _bigpanel_ontouch(Object _viewtag,int _action,float _x,float _y,Object _motionevent) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _bp = null;
_bp = new anywheresoftware.b4a.objects.PanelWrapper();
_bp.setObject((android.view.ViewGroup)(_bigpanelo));
_bp.setVisible(anywheresoftware.b4a.keywords.Common.False);
_listpanelallisvis = anywheresoftware.b4a.keywords.Common.False;
_togglelistpanelall(anywheresoftware.b4a.keywords.Common.False);
_listpanelisvis = anywheresoftware.b4a.keywords.Common.False;
_togglelistpanel(anywheresoftware.b4a.keywords.Common.False);
return anywheresoftware.b4a.keywords.Common.True;
}
public static String  _bigpanelobject(Object _pnl) throws Exception{
_bigpanelo = _pnl;
return "";
}
// Snaps the swipe angle to one of eight directions and stores it in _angle and _direction.
public static int  _calcangle(float _xc,float _yc) throws Exception{
_angle = (int) (_getangle(_xc,_yc));
// ATan2 gives -180 to 180, so negative angles are shifted by 360. For example, -90 (left) becomes
// 270.
if (_angle<0) { 
_angle = (int) (_angle+(180+180));};
// _poscount is 1.0, so the division below only rounds the angle to a whole degree.
float _poscount = (float) (((360-0)/(double)360));
_angle = (int) (anywheresoftware.b4a.keywords.Common.Round((double)(_angle-0)/_poscount));
// The tests run in order on the updated value, and a snapped value never falls into a later range.
// 330 matches this first test and becomes 0. The gaps (6–24, 61–79, 111–119, 161–169, 209,
// 241–259, 281–299) keep their rounded value and the previous _direction. Example: 45.4 rounds to
// 45 and gives rightup, while 15 stays 15 and so starts nothing on release.
if ((_angle>=330 && _angle<=360) || (_angle>=0 && _angle<=5)) { 
_angle = (int) (0);
_direction = "up";};
if ((_angle>=25 && _angle<=60)) { 
_angle = (int) (45);
_direction = "rightup";};
if ((_angle>=80 && _angle<=110)) { 
_angle = (int) (90);
_direction = "right";};
if ((_angle>=120 && _angle<=160)) { 
_angle = (int) (135);
_direction = "rightdown";};
if ((_angle>=170 && _angle<=208)) { 
_angle = (int) (180);
_direction = "down";};
if ((_angle>=210 && _angle<=240)) { 
_angle = (int) (225);
_direction = "leftdown";};
if ((_angle>=260 && _angle<=280)) { 
_angle = (int) (270);
_direction = "left";};
if ((_angle>=300 && _angle<=330)) { 
_angle = (int) (315);
_direction = "leftup";};
return 0;
}

/**
 * Removes and rebuilds the hotspot, both lists and the notification panel using the current
 * settings and screen size. _fullstart calls it after the windows first exist, and
 * _timerscreenorient_tick calls it on each rotation. It returns true whenever it does not throw.
 */
public static boolean _changespot() throws Exception{
Reflection _r = new Reflection();
Object _lp = new Object();
PanelWrapper _newpanel = new PanelWrapper();
ImageViewWrapper _spotimg = new ImageViewWrapper();
ColorDrawable _cd = new ColorDrawable();
if (_hotspotvisible==anywheresoftware.b4a.keywords.Common.True) { 
_hotspotwidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64));
_hotspotheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64));
 }else {
_hotspotwidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64));
_hotspotheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (128));
 };
// Each removal has its own try, so a view that is not attached does not stop the other removals.
_r.Target = _old_cwm;
try {
_r.RunMethod4("removeView",new Object[]{_spotpanel},new String[]{"android.view.View"});
} 
       catch (Exception e8) {
			processBA.setLastException(e8);
};
try {
_r.RunMethod4("removeView",new Object[]{_list_panel},new String[]{"android.view.View"});
} 
       catch (Exception e12) {
			processBA.setLastException(e12);
};
try {
_r.RunMethod4("removeView",new Object[]{_list_panelall},new String[]{"android.view.View"});
} 
       catch (Exception e16) {
			processBA.setLastException(e16);
};
try {
_r.RunMethod4("removeView",new Object[]{_my_notifypanel},new String[]{"android.view.View"});
} 
       catch (Exception e20) {
			processBA.setLastException(e20);
};
// Every theme background has alpha 0, so the hotspot panel itself stays transparent; only the
// colour channels differ.
if (_holotheme==1) { 
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (243),(int) (243),(int) (243)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
 }else 
{
if (_holotheme==0) { 
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
 }else 
{
if (_holotheme==2) { 
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (65),(int) (65),(int) (65)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
 }else 
{
if (_holotheme==3) { 
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (65),(int) (65),(int) (65)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
 }else 
{
if (_holotheme==4) { 
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (65),(int) (65),(int) (65)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
 }}}}};
_newpanel.Initialize(processBA,"Panel2");
_spotimg.Initialize(processBA,"Spot");
// The halo image is chosen per theme from the assets. With _hotspotvisible false, the image view
// is loaded but never added to the panel.
if (_hotspotvisible==anywheresoftware.b4a.keywords.Common.True) { 
if (_holotheme==0) { 
_spotimg.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Halo_Blue_Circle_58x58_2_holo_dark.png").getObject());
 }else 
{
if (_holotheme==1) { 
_spotimg.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Halo_Blue_Circle_58x58_2_holo_light.png").getObject());
 }else 
{
if (_holotheme==2) { 
_spotimg.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Halo_Blue_Circle_58x58_2.png").getObject());
 }else 
{
if (_holotheme==3) { 
_spotimg.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Halo_Blue_Circle_jeans_58x58_2.png").getObject());
 }else 
{
if (_holotheme==4) { 
 // custom theme: hotspot image is stored as a blob in the themes database
anywheresoftware.b4a.sql.SQL _customdb = new anywheresoftware.b4a.sql.SQL();
anywheresoftware.b4a.sql.SQL.CursorWrapper _customcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _iis = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _upb = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_customdb.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"themesDB.db",anywheresoftware.b4a.keywords.Common.False);
_customcursor.setObject(_customdb.ExecQuery2("SELECT * FROM Themes WHERE themename = ?",new String[]{_customthemename}));
// Without a row for the name the hotspot is still rebuilt, without an image.
if (_customcursor.getRowCount()>0) {
_customcursor.setPosition((int) (0));
byte[] _b = _customcursor.GetBlob("hotspot");
_iis.InitializeFromBytesArray(_b,(int) (0),_b.length);
_upb.Initialize2((java.io.InputStream)(_iis.getObject()));
_spotimg.setBitmap((android.graphics.Bitmap)(_upb.getObject()));
 };
_customcursor.Close();
_customdb.Close();
 }}}}}
 };
_newpanel.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
_newpanel.setTag((Object)("Panel2"));
if (_hotspotvisible==anywheresoftware.b4a.keywords.Common.True) { 
_newpanel.AddView((android.view.View)(_spotimg.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58)));
 };
_spotimg.BringToFront();
_spotimg.setVisible(anywheresoftware.b4a.keywords.Common.True);
// This hidden one-pixel image view is the slot the notification icon uses later. It is registered
// as _my_notifyicon and gets its own touch handler below.
ImageViewWrapper _nicon = new ImageViewWrapper();
_nicon.Initialize(processBA,"ico");
_nicon.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_nicon.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"iconemptyonepix.png").getObject());
_nicon.setVisible(anywheresoftware.b4a.keywords.Common.False);
_newpanel.AddView((android.view.View)(_nicon.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (11)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_niconobject(_nicon.getObject());
_r.Target = (Object)(_newpanel.getObject());
_r.SetOnTouchListener(processBA,"Panel2_OnTouch");
_r.Target = (Object)(_nicon.getObject());
_r.SetOnTouchListener(processBA,"NotifyIcon_OnTouch");
int _halfpanelwidth = 0;
// Parses as (!_halonotify && _panel_docked) || _panelhidden. A docked or hidden hotspot sits 10
// dip past the half-width, mostly off screen; otherwise it sits 30 dip past.
if (_halonotify==anywheresoftware.b4a.keywords.Common.False && _panel_docked || _panelhidden) { 
_halfpanelwidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));
_panel_docked = anywheresoftware.b4a.keywords.Common.True;
_panelhidden = anywheresoftware.b4a.keywords.Common.True;
 }else {
_halfpanelwidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30));
_panel_docked = anywheresoftware.b4a.keywords.Common.False;
_panelhidden = anywheresoftware.b4a.keywords.Common.False;
 };
 // window layout params: width, height, x, y, type, flags, pixel format
if (_custpos==anywheresoftware.b4a.keywords.Common.False) { 
// Preset x is the half-width plus that offset, negated on the left side. Preset y is _yy minus or
// plus half the height less 100 dip. Example at 1 px per dip on a 1080x1920 screen, docked: x =
// ±550 and the y offset is 860.
int _xpos = (int) (_halfpanelwidth+anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width/(double)2);
int _yoffset = (int) (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Height/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
 // preset positions: 1/2 top, 3/4 center, 5/6 bottom; odd = left, even = right
if (_hotspotpos==1) { 
_lp = _r.CreateObject2("android.view.WindowManager$LayoutParams",new Object[]{(Object)(_hotspotwidth),(Object)(_hotspotheight),_xpos*-1,_yy-_yoffset,2003,66344,android.graphics.PixelFormat.TRANSLUCENT},new String[]{"java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int"});
_slside = (int) (0);
_oldy = _yy-_yoffset;
_panelhidden = anywheresoftware.b4a.keywords.Common.True;
_custpos = anywheresoftware.b4a.keywords.Common.False;
 }else 
{
if (_hotspotpos==2) { 
_lp = _r.CreateObject2("android.view.WindowManager$LayoutParams",new Object[]{(Object)(_hotspotwidth),(Object)(_hotspotheight),_xpos,_yy-_yoffset,2003,66344,android.graphics.PixelFormat.TRANSLUCENT},new String[]{"java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int"});
_slside = (int) (1);
_oldy = _yy-_yoffset;
_panelhidden = anywheresoftware.b4a.keywords.Common.True;
_custpos = anywheresoftware.b4a.keywords.Common.False;
 }else 
{
if (_hotspotpos==3) { 
_lp = _r.CreateObject2("android.view.WindowManager$LayoutParams",new Object[]{(Object)(_hotspotwidth),(Object)(_hotspotheight),_xpos*-1,_yy,2003,66344,android.graphics.PixelFormat.TRANSLUCENT},new String[]{"java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int"});
_slside = (int) (0);
_oldy = _yy;
_panelhidden = anywheresoftware.b4a.keywords.Common.True;
_custpos = anywheresoftware.b4a.keywords.Common.False;
 }else 
{
if (_hotspotpos==4) { 
_lp = _r.CreateObject2("android.view.WindowManager$LayoutParams",new Object[]{(Object)(_hotspotwidth),(Object)(_hotspotheight),_xpos,_yy,2003,66344,android.graphics.PixelFormat.TRANSLUCENT},new String[]{"java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int"});
_slside = (int) (1);
_oldy = _yy;
_panelhidden = anywheresoftware.b4a.keywords.Common.True;
_custpos = anywheresoftware.b4a.keywords.Common.False;
 }else 
{
if (_hotspotpos==5) { 
_lp = _r.CreateObject2("android.view.WindowManager$LayoutParams",new Object[]{(Object)(_hotspotwidth),(Object)(_hotspotheight),_xpos*-1,_yy+_yoffset,2003,66344,android.graphics.PixelFormat.TRANSLUCENT},new String[]{"java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int"});
_slside = (int) (0);
_oldy = _yy+_yoffset;
_panelhidden = anywheresoftware.b4a.keywords.Common.True;
_custpos = anywheresoftware.b4a.keywords.Common.False;
 }else 
{
if (_hotspotpos==6) { 
_lp = _r.CreateObject2("android.view.WindowManager$LayoutParams",new Object[]{(Object)(_hotspotwidth),(Object)(_hotspotheight),_xpos,_yy+_yoffset,2003,66344,android.graphics.PixelFormat.TRANSLUCENT},new String[]{"java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int"});
_slside = (int) (1);
_oldy = _yy+_yoffset;
_panelhidden = anywheresoftware.b4a.keywords.Common.True;
_custpos = anywheresoftware.b4a.keywords.Common.False;
 }}}}}}
 }else {
// Custom position: the side follows the sign of the stored x, and a hidden hotspot is pushed back
// to the edge of that side.
if (_oldx<0) { 
_slside = (int) (0);
 };
if (_oldx>=0) { 
_slside = (int) (1);
 };
if (_panelhidden==anywheresoftware.b4a.keywords.Common.True) { 
if (_slside==0) { 
_oldx = (int) (_halfpanelwidth+(-1*(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width/(double)2)));
 }else {
_oldx = (int) (_halfpanelwidth+(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width/(double)2));
 };
 };
_lp = _r.CreateObject2("android.view.WindowManager$LayoutParams",new Object[]{(Object)(_hotspotwidth),(Object)(_hotspotheight),(Object)(_oldx),(Object)(_oldy),2003,66344,android.graphics.PixelFormat.TRANSLUCENT},new String[]{"java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int"});
 };
// The new hotspot is added through the same window manager it was removed from.
_r.Target = _old_cwm;
_r.RunMethod4("addView",new Object[]{(Object)(_newpanel.getObject()),_lp},new String[]{"android.view.View","android.view.ViewGroup$LayoutParams"});
_panel2object((Object)(_newpanel.getObject()));
// The window is placed again right away. A custom position is re-clamped by _updatelayout3; a
// preset one is recomputed by _updatelayout.
if (_custpos==anywheresoftware.b4a.keywords.Common.True) { 
_updatelayout3(_oldx,_oldy);
 }else {
_updatelayout();
 };
// The lists take the current screen height, so after a rotation they match the new height.
_lstheight = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Height;
_ret = anywheresoftware.b4a.keywords.Common.False;
// The lists and the notification panel are rebuilt through _old_cwm, which is why the hotspot
// comes first. The loops pass at once because these calls return true or throw.
_ret = _startfavlistviewwindow(anywheresoftware.b4a.keywords.Common.False);
while (_ret==anywheresoftware.b4a.keywords.Common.False) {
 }
;
_ret = anywheresoftware.b4a.keywords.Common.False;
_ret = _startalllistviewwindow(anywheresoftware.b4a.keywords.Common.False);
while (_ret==anywheresoftware.b4a.keywords.Common.False) {
 }
;
_ret = anywheresoftware.b4a.keywords.Common.False;
_ret = _startfloatingnotify();
while (_ret!=anywheresoftware.b4a.keywords.Common.True) {
 }
;
return true;
}
/**
 * Asks the keyguard system service whether the lock screen is showing, and returns that as a
 * boolean.
 */
public static boolean  _checklock() throws Exception{
Reflection _r = new Reflection();
Object _context = null;
Object _o = null;
_r.Target = (Object)(_r.GetContext(processBA));
_context = _r.RunMethod2("getSystemService","keyguard","java.lang.String");
_r.Target = _context;
_o = _r.RunMethod("isKeyguardLocked");
return BA.ObjectToBoolean(_o);
}
/**
 * Returns 1 when the screen is wider than it is tall, otherwise 0. A square screen counts as 0.
 */
public static int  _checkscreenorientation() throws Exception{
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width>anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Height) { 
return (int) (1);
 }else {
return (int) (0);
 }
}
/**
 * Tells the helper app by broadcast to clear all notifications. Nothing waits for an answer.
 */
public static String  _clearnotifylist() throws Exception{
Phone _p = null;
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("de.veltevel.nlshelper.NLS_CMD","");
_i.PutExtra("command",(Object)("clearall"));
_p = new Phone();
_p.SendBroadcastIntent((android.content.Intent)(_i.getObject()));
return "";
}
/**
 * Creates bubbleDB.db with the AllApps table and its indexes, and fills it, only when the file
 * does not exist. It returns true in every case, even when creation fails, which only a toast
 * reports. An existing file is left as it is, even when _databaseok is false.
 */
public static boolean  _createdatabase() throws Exception{
anywheresoftware.b4a.sql.SQL _bubbledb = null;
_bubbledb = new anywheresoftware.b4a.sql.SQL();
try {
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"bubbleDB.db")==anywheresoftware.b4a.keywords.Common.False) { 
_freshdatabase = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Bubble Launcher creates new database.\n...may take a moment",anywheresoftware.b4a.keywords.Common.True);
// DoEvents lets the toast be processed before the one-second busy wait blocks the thread.
anywheresoftware.b4a.keywords.Common.DoEvents();
_wait((int) (1000));
_bubbledb.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"bubbleDB.db",anywheresoftware.b4a.keywords.Common.True);
_bubbledb.BeginTransaction();
_bubbledb.ExecNonQuery("CREATE TABLE AllApps (Package TEXT, PackageName Text, LabelSort TEXT, Label TEXT, Intent TEXT, Icon BLOB, BlackListed INTEGER, Favorite INTEGER, FavOrder Integer, alterIcon BLOB, xText TEXT, xxText TEXT, xxxText TEXT)");
_bubbledb.ExecNonQuery("CREATE INDEX idxLabel ON AllApps (Label)");
// The unique index on Intent makes a second insert of the same launch intent fail.
_bubbledb.ExecNonQuery("CREATE UNIQUE INDEX idxIntent ON AllApps (Intent)");
_bubbledb.TransactionSuccessful();
_bubbledb.EndTransaction();
_bubbledb.Close();
_ret = anywheresoftware.b4a.keywords.Common.False;
_ret = _importtodatabase();
while (_ret==anywheresoftware.b4a.keywords.Common.False) {
 }
;
 };
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("CreateDB failed.",anywheresoftware.b4a.keywords.Common.False);
 };
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Finds a contact through its name data rows and returns the contact id, or 0 when nothing
 * matches.
 */
public static long  _findcontactsbyname(String _searchname,boolean _comparefull,boolean _nolocalnumber) throws Exception{
return _findcontactsidfromdata("vnd.android.cursor.item/name","data1",_searchname,"=",_comparefull,_nolocalnumber);
}
/**
 * Queries the contacts data table for rows of the given MIME type whose column matches the search
 * value. It returns the contact_id of the last row visited, or 0 when there is none. The column
 * name and the comparison sign are put into the selection text; the MIME type and the value go in
 * as arguments.
 */
public static long  _findcontactsidfromdata(String _requestedmimetype,String _requesteddefinition,String _searchdata,String _usethissignforcomparison,boolean _comparefull,boolean _nolocalnumber) throws Exception{
Map _dict = null;
Map _opts = null;
ContentResolverWrapper _contentresolver = null;
ContentResolverWrapper.UriWrapper _daturi = null;
ContentResolverWrapper.UriWrapper _caturi = null;
ContentResolverWrapper.UriWrapper _ruturi = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
List _contactlist = null;
Map _definedidmap = null;
double _ix = 0;
long _cid = 0L;
String _maskeddatasearch = "";
String _sqlselectstring = "";
contactsutils._cucontact _cu = null;
_dict = new Map();
_opts = new Map();
_contentresolver = new ContentResolverWrapper();
_daturi = new ContentResolverWrapper.UriWrapper();
_caturi = new ContentResolverWrapper.UriWrapper();
_ruturi = new ContentResolverWrapper.UriWrapper();
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_contactlist = new List();
_definedidmap = new Map();
_cid = (long) (0);
_daturi.Parse("content://com.android.contacts/data");
_caturi.Parse("content://com.android.contacts/contacts");
_ruturi.Parse("content://com.android.contacts/raw_contacts");
_contentresolver.Initialize("cr");
// A partial search wraps the value in % for LIKE, so "Anna" matches both "Anna Berg" and "Joanna".
// A full search uses the given sign, which is "=" when called from _findcontactsbyname.
if (anywheresoftware.b4a.keywords.Common.Not(_comparefull)) { 
_maskeddatasearch = "%"+_searchdata+"%";
_sqlselectstring = "mimetype = ? AND "+_requesteddefinition+" LIKE ? ";
 }else {
_maskeddatasearch = _searchdata;
_sqlselectstring = "mimetype = ? AND "+_requesteddefinition+" "+_usethissignforcomparison+" ? ";
 };
// Limits matches to contacts in visible groups.
if (_nolocalnumber==anywheresoftware.b4a.keywords.Common.True) { 
_sqlselectstring = _sqlselectstring+" AND in_visible_group = 1";
 };
_c = _contentresolver.Query(_daturi,new String[]{"contact_id","display_name"},_sqlselectstring,new String[]{_requestedmimetype,_maskeddatasearch},"");
_contactlist.Initialize();
_definedidmap.Initialize();
{
final double step11 = 1;
final double limit11 = (double) (_c.getRowCount()-1);
// Because _cid is overwritten on each row, it ends as the id of whichever row the query returns
// last. Duplicate contact ids are collected only once in _contactlist.
for (_ix = 0 ; (step11 > 0 && _ix <= limit11) || (step11 < 0 && _ix >= limit11); _ix = ((double)(0 + _ix + step11)) ) {
_c.setPosition((int) (_ix));
_cu = new contactsutils._cucontact();
_cu.Initialize();
_cu.Id = _c.GetLong("contact_id");
_cid = _c.GetLong("contact_id");
_cu.DisplayName = _c.GetString("display_name");
 // collect each contact only once
if (_definedidmap.ContainsKey((Object)(_cu.Id))==anywheresoftware.b4a.keywords.Common.False) { 
_definedidmap.Put((Object)(_cu.Id),anywheresoftware.b4a.keywords.Common.Null);
_contactlist.Add((Object)(_cu));
 };
 }
};
_c.Close();
return _cid;
}
/**
 * Makes the service foreground, then runs the full start-up only while _firststart is true. The
 * start-up loads the settings, ensures the database exists, creates the windows in a fixed order,
 * sets up the timers and asks for notifications. It clears _firststart at the end, so a later
 * start only refreshes the foreground notification.
 */
public static String  _fullstart() throws Exception{
Phone.PhoneId _phoneid = null;
anywheresoftware.b4a.objects.LicenseCheckerWrapper _lc1 = null;
de.veltevel.bubblelauncherxda.srvfloatapp mostCurrent = srvfloatapp.mostCurrent;
_notification2.Initialize();
_notification2.setVibrate(anywheresoftware.b4a.keywords.Common.False);
_notification2.setIcon("iconemptyonepix");
_notification2.SetInfo(processBA,"Bubble Launcher","Service is running. Tap here to open settings.",(Object)(mostCurrent._main2.getObject()));
_notification2.setSound(anywheresoftware.b4a.keywords.Common.False);
_notification2.setOnGoingEvent(anywheresoftware.b4a.keywords.Common.True);
// Id -2 and the ongoing notification keep the service in the foreground; tapping the notification
// opens main2.
mostCurrent._service.StartForeground((int) (-2),(android.app.Notification)(_notification2.getObject()));
if (_firststart==anywheresoftware.b4a.keywords.Common.True) { 
_ret = anywheresoftware.b4a.keywords.Common.False;
// The settings decide the hotspot size, theme and position, so they are read before any window is
// built.
_ret = _read_data();
while (_ret==anywheresoftware.b4a.keywords.Common.False) {
 }
;
if (_hotspotvisible==anywheresoftware.b4a.keywords.Common.True) { 
_hotspotwidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64));
_hotspotheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64));
 }else {
_hotspotwidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64));
_hotspotheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (128));
 };
if (_databaseok==anywheresoftware.b4a.keywords.Common.False) { 
_ret = anywheresoftware.b4a.keywords.Common.False;
_ret = _createdatabase();
while (_ret==anywheresoftware.b4a.keywords.Common.False) {
 }
;
 };
// The status bubble service is started only if it was pinned in the saved settings.
if (mostCurrent._srvfloatstatus._pinned==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.StartService(processBA,(Object)("srvFloatStatus"));
 };
// The backdrop is added first with its own window manager. The hotspot must come before the
// notification panel and the lists, which go through the _old_cwm the hotspot stores.
_ret = anywheresoftware.b4a.keywords.Common.False;
_ret = _start_bigpanelwindow();
while (_ret!=anywheresoftware.b4a.keywords.Common.True) {
 }
;
_ret = anywheresoftware.b4a.keywords.Common.False;
_ret = _starthotspotwindow("(((");
// Without the hotspot no other window has a window manager to join. The failure was shown as a
// toast; the next start tries again.
if (_ret!=anywheresoftware.b4a.keywords.Common.True) {
return "";
 }
;
_ret = anywheresoftware.b4a.keywords.Common.False;
_ret = _startfloatingnotify();
while (_ret!=anywheresoftware.b4a.keywords.Common.True) {
 }
;
_ret = anywheresoftware.b4a.keywords.Common.False;
_ret = _startfavlistviewwindow(anywheresoftware.b4a.keywords.Common.False);
while (_ret!=anywheresoftware.b4a.keywords.Common.True) {
 }
;
_ret = anywheresoftware.b4a.keywords.Common.False;
_ret = _startalllistviewwindow(anywheresoftware.b4a.keywords.Common.False);
while (_ret==anywheresoftware.b4a.keywords.Common.False) {
 }
;
// _changespot then rebuilds every window at its saved position and side.
_ret = anywheresoftware.b4a.keywords.Common.False;
_ret = _changespot();
while (_ret!=anywheresoftware.b4a.keywords.Common.True) {
 }
;
// A preset position starts slid out.
if (_custpos==anywheresoftware.b4a.keywords.Common.False) { 
_panelhidden = anywheresoftware.b4a.keywords.Common.True;
 };
_mklabeltext = "(((";
// The timers get their events and intervals here. All of them start disabled except the
// once-a-second orientation check.
_timer1.Initialize(processBA,"Timer1",(long) (20));
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timersl.Initialize(processBA,"TimerSL",(long) (10));
_timersl.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timershowpanel.Initialize(processBA,"TimerShowPanel",(long) (15));
_timershowpanel.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timerhidepanel.Initialize(processBA,"TimerHidePanel",(long) (3000));
_timerhidepanel.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timerhidenotify.Initialize(processBA,"TimerHideNotify",(long) (5000));
_timerhidenotify.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timergetnotifylist.Initialize(processBA,"TimerGetNotifyList",(long) (25));
_timergetnotifylist.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timerscreenorient.Initialize(processBA,"TimerScreenOrient",(long) (1000));
_timerscreenorient.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_xx = (int) (0);
_yy = (int) (0);
if (_custpos==anywheresoftware.b4a.keywords.Common.True) { 
 };
_timerl.Initialize(processBA,"TimerL",(long) (65000));
_timerl.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_lc1 = new anywheresoftware.b4a.objects.LicenseCheckerWrapper();
_phoneid = new Phone.PhoneId();
// The settings are read a second time. The values are unchanged unless the file was written in the
// meantime.
_read_data();
// The licence check runs only while _favmode is true and _mkl is still "-0".
if (_favmode==anywheresoftware.b4a.keywords.Common.True && (_mkl).equals("-0")) { 
_lc1.Initialize("lc",_phoneid.GetDeviceId(),_publickey,"kljdflkf".getBytes("UTF8"));
_lc1.SetVariableAndValue("got_started","varOfgpsData");
_lc1.CheckAccess(processBA);
 };
// _datavalid marks the settings as loaded. Clearing _firststart makes later starts skip this
// block.
_datavalid = anywheresoftware.b4a.keywords.Common.True;
_firststart = anywheresoftware.b4a.keywords.Common.False;
// The backdrop is visible when it is added, so this first toggle hides it until a list opens.
_togglebigpanel();
if ((_mkl).equals("-1") == false) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._timerticks.getObject()));
 };
// The list is requested now, and the first timer poll follows 5000 ms later.
_userispresent = anywheresoftware.b4a.keywords.Common.True;
_getnotifylist();
_timergetnotifylist.setInterval((long) (5000));
_timergetnotifylist.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * The swipe's direction in degrees from the touch-down point, 0 straight up and counted clockwise
 * (right 90, down 180, left -90); its length goes to _distance.
 */
public static float  _getangle(float _x,float _y) throws Exception{
_distance = (int) (Math.sqrt((_x-_swipex)*(_x-_swipex)+(_y-_swipey)*(_y-_swipey)));
// Example: with _swipex 100 and _swipey 200, a move to (150, 150) gives a distance of sqrt(50² +
// 50²) = 70 and an angle of ATan2(50, 50) = 45 degrees.
return (float) (anywheresoftware.b4a.keywords.Common.ATan2(_x-_swipex,_swipey-_y)/Math.PI*180);
}
/**
 * Asks the helper app for its active notifications; its answers fill the _my_ arrays through
 * srvnotificationlistener, which _timergetnotifylist_tick then shows.
 */
public static String  _getnotifylist() throws Exception{
Phone _p = null;
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("de.veltevel.nlshelper.NLS_CMD","");
_i.PutExtra("command",(Object)("getall"));
_p = new Phone();
_p.SendBroadcastIntent((android.content.Intent)(_i.getObject()));
// Makes the next display read the _my_ arrays instead of the single-notification fields.
_nrefreshed = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * The contact's photo; left uninitialised when the contact has none.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _getphoto(long _contactid) throws Exception{
ContentResolverWrapper _contentresolver = null;
ContentResolverWrapper.UriWrapper _daturi = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _is = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
byte[] _b = null;
_contentresolver = new ContentResolverWrapper();
_daturi = new ContentResolverWrapper.UriWrapper();
_is = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_daturi.Parse("content://com.android.contacts/data");
_contentresolver.Initialize("cr");
// Takes the first photo row for the contact. An empty or null blob leaves the bitmap
// uninitialised, so callers test IsInitialized.
_c = _contentresolver.Query(_daturi,new String[]{"data15"},"contact_id = ? AND mimetype = ?",new String[]{BA.NumberToString(_contactid),"vnd.android.cursor.item/photo"},"");
if (_c.getRowCount()>0) { 
_c.setPosition((int) (0));
_b = _c.GetBlob("data15");
if (_b!=null && _b.length>0) { 
_is.InitializeFromBytesArray(_b,(int) (0),_b.length);
_bmp.Initialize2((java.io.InputStream)(_is.getObject()));
 };
 };
_c.Close();
return _bmp;
}
/**
 * Hides the hotspot view only; its window stays added and keeps its layout.
 */
public static String  _hide_hotspot() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _mpanel = null;
_mpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_mpanel.setObject((android.view.ViewGroup)(_spotpanel));
_mpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Hides the floating notification (panel and icon) when it shows the app with this label.
 */
public static String  _hidenotifyfrompackage(String _label) throws Exception{
PanelWrapper _p = null;
ImageViewWrapper _i2 = null;
if ((_applabel).equals(_label)) { 
_timerhidenotify.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_p = new PanelWrapper();
_i2 = new ImageViewWrapper();
_p.setObject((ViewGroup)(_my_notifypanel));
_i2.setObject((ImageView)(_my_notifyicon));
_p.setVisible(anywheresoftware.b4a.keywords.Common.False);
_i2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_notifyiconisvis = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Slides the hotspot window back out to its side edge in 10 dip steps, the reverse of
 * _showpanel_animation, at its current height.
 */
public static String  _hidepanel_animation() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
Object _lay = null;
double _gap = 0;
int _i = 0;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_lay = new Object();
_gap = anywheresoftware.b4a.keywords.Common.DipToCurrent(10);
// Steps from half the width less 50 dip to half the width plus 10 dip, in 10 dip steps. At 1 px
// per dip on a 1080-wide screen, x runs 490, 500, …, 550: seven updates, negated on the left side.
for (int _step = (int) ((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width) / (double) 2-(anywheresoftware.b4a.keywords.Common.DipToCurrent(50))),_limit = (int) ((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width) / (double) 2+(anywheresoftware.b4a.keywords.Common.DipToCurrent(10))) ;(_gap>0 && _step<=_limit) || (_gap<0 && _step>=_limit);_step += (int) (_gap)) {
_i = (int) (_step);
if (_slside==0) { 
_i = _i*-1;
 };
_lay = _r.CreateObject2("android.view.WindowManager$LayoutParams",new Object[]{(Object)(_hotspotwidth),(Object)(_hotspotheight),(Object)(_i),(Object)(_oldy),(Object)(2003),(Object)(66344),(Object)(android.graphics.PixelFormat.TRANSLUCENT)},new String[]{"java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int"});
_oldx = (int) (_i);
_r.Target = _old_cwm;
_r.RunMethod4("updateViewLayout", new Object[]{(Object)(_spotpanel),(Object)(_lay)}, new String[]{"android.view.View","android.view.ViewGroup$LayoutParams"});
// Each step pauses 4 ms. After a reboot start the pause does not pump events.
if (_rebootstart==anywheresoftware.b4a.keywords.Common.True) { 
_wait((int) (4));
 }else {
_wait2((int) (4));
 };
 }
;
_panelhidden = anywheresoftware.b4a.keywords.Common.True;
_panel_docked = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Fills AllApps with one row per installed launchable app (this launcher left out), with the
 * values receiver.java gives a newly installed app.
 */
public static boolean  _importtodatabase() throws Exception{
anywheresoftware.b4a.sql.SQL _bubbledb = null;
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
List _packages = null;
anywheresoftware.b4a.objects.IntentWrapper _in = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _os = null;
String _pkgname = "";
String _label = "";
int _i = 0;
int _count = 0;
_bubbledb = new anywheresoftware.b4a.sql.SQL();
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_bubbledb.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"bubbleDB.db",anywheresoftware.b4a.keywords.Common.False);
// Every installed package is tried. GetApplicationIntent is uninitialised for packages without a
// launch activity, and those packages are skipped.
_packages = _pm.GetInstalledPackages();
_bubbledb.BeginTransaction();
for (_i = 0;_i<=_packages.getSize()-1;_i = _i + 1) {
// An app that fails (no icon bitmap, a second row with the same intent) is skipped.
try {
_pkgname = BA.ObjectToString(_packages.Get(_i));
_in = _pm.GetApplicationIntent(_pkgname);
if (_in.IsInitialized() && (_pkgname).equals("de.veltevel.bubblelauncherxda")==anywheresoftware.b4a.keywords.Common.False) { 
_label = _pm.GetApplicationLabel(_pkgname);
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_os = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_bd.setObject((android.graphics.drawable.BitmapDrawable)(_pm.GetApplicationIcon(_pkgname)));
_bmp.setObject(_bd.getBitmap());
_os.InitializeToBytesArray((int) (1));
// The icon is stored as PNG at quality 100, written into a byte buffer that grows from one byte.
_bmp.WriteToStream(_os.getObject(),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
// The values follow the CREATE TABLE column order. Package gets the running count (1, 2, …),
// PackageName the package name, LabelSort the upper-cased label for sorting, and Icon the PNG.
// BlackListed, Favorite and FavOrder get 0, alterIcon the bytes of "1", and the three text columns
// stay empty.
_bubbledb.ExecNonQuery2("INSERT INTO AllApps VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_count+1),(Object)(_pkgname),(Object)(_label.toUpperCase()),(Object)(_label),_in.getObject(),(Object)(_os.ToBytesArray()),(Object)(0),(Object)(0),(Object)(0),(Object)("1".getBytes("UTF8")),(Object)(""),(Object)(""),(Object)("")}));
_count = (int) (_count+1);
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
 }
;
// All inserts commit in one transaction. _databaseok is set even when some apps were skipped.
_bubbledb.TransactionSuccessful();
_bubbledb.EndTransaction();
_bubbledb.Close();
_databaseok = anywheresoftware.b4a.keywords.Common.True;
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * The list windows watch touches outside them (action 4, ACTION_OUTSIDE); such a touch closes the
 * shown list.
 */
public static boolean  _listpanel_ontouch(Object _viewtag,int _action,float _x,float _y,Object _motionevent) throws Exception{
if (_action==4 && _listpanelisvis) { 
_listpanelisvis = anywheresoftware.b4a.keywords.Common.False;
_togglelistpanel(anywheresoftware.b4a.keywords.Common.False);
 };
// Returns false, so the touch is not consumed.
return anywheresoftware.b4a.keywords.Common.False;
}
public static boolean  _listpanelall_ontouch(Object _viewtag,int _action,float _x,float _y,Object _motionevent) throws Exception{
if (_action==4 && _listpanelallisvis) { 
_listpanelallisvis = anywheresoftware.b4a.keywords.Common.False;
_togglelistpanelall(anywheresoftware.b4a.keywords.Common.False);
 };
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _listpanelallobject(Object _pnl) throws Exception{
_list_panelall = _pnl;
return "";
}
public static String  _listpanelobject(Object _pnl) throws Exception{
_list_panel = _pnl;
return "";
}
/**
 * The item value is the row's Intent text, which _startlistapp parses. The list closes after the
 * launch.
 */
public static String  _myapplist_itemclick(int _index,Object _value) throws Exception{
_startlistapp(_value,anywheresoftware.b4a.keywords.Common.False);
_listpanelisvis = anywheresoftware.b4a.keywords.Common.False;
_togglelistpanel(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * A long click launches with the other flag choice (see _startlistapp).
 */
public static String  _myapplist_itemlongclick(int _index,Object _value) throws Exception{
_startlistapp(_value,anywheresoftware.b4a.keywords.Common.True);
_listpanelisvis = anywheresoftware.b4a.keywords.Common.False;
_togglelistpanel(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _myapplistall_itemclick(int _index,Object _value) throws Exception{
_startlistapp(_value,anywheresoftware.b4a.keywords.Common.False);
_listpanelallisvis = anywheresoftware.b4a.keywords.Common.False;
_togglelistpanelall(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _myapplistall_itemlongclick(int _index,Object _value) throws Exception{
_startlistapp(_value,anywheresoftware.b4a.keywords.Common.True);
_listpanelallisvis = anywheresoftware.b4a.keywords.Common.False;
_togglelistpanelall(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * The icon slot registered by _changespot. Later rebuilds replace it.
 */
public static String  _niconobject(Object _ico) throws Exception{
_my_notifyicon = _ico;
return "";
}
public static String  _nlabelobject(Object _lbl) throws Exception{
_my_notifylabel = _lbl;
return "";
}
/**
 * A tap (touch up) opens the shown notification through the helper app's startsingle command and
 * hides it.
 */
public static boolean  _notifyicon_ontouch(Object _viewtag,int _action,float _x,float _y,Object _motionevent) throws Exception{
Phone _p = null;
if (_action==1) { 
_p = new Phone();
// a refreshed list shows its first entry, so that is the one opened
if (_nrefreshed) { 
_p.SendBroadcastIntent((android.content.Intent)(_my_startintent[(int) (0)].getObject()));
 }else {
_p.SendBroadcastIntent((android.content.Intent)(_startintent.getObject()));
 };
_hidenotifyfrompackage(_applabel);
 };
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Touches on the notification panel act like touches on its icon.
 */
public static boolean  _notifypanel_ontouch(Object _viewtag,int _action,float _x,float _y,Object _motionevent) throws Exception{
return _notifyicon_ontouch(_viewtag,_action,_x,_y,_motionevent);
}
public static String  _npanelobject(Object _pnl) throws Exception{
_my_notifypanel = _pnl;
return "";
}

/**
 * Touch handler of the hotspot window. On down it detects double taps and arms the long-press and
 * swipe tracking. On move it drags the window in move mode, or otherwise records the swipe. On up
 * it runs the swipe action, or ends the move and saves the position. It always returns false.
 */
public static boolean _panel2_ontouch(Object viewTag, int action, float x, float y, Object motionEvent) throws Exception{
// panel docked on the left side: shift x by the panel offset
if (_slside == 0) {
// The x offset is 58 times _scale, the width the halo image is given inside the panel.
x = (float) (x - 58.0 * _scale);
}
switch (action) {
case 0: {
// touch down: detect a double tap to toggle move mode
_direction = "";
// Example: downs at 0 ms and 180 ms. The second lands before the 240 ms deadline, so _dblt becomes
// 1 and move mode toggles. A third quick down makes _dblt 2, which does nothing.
if (DateTime.getNow() < _tidblt) {
_dblt++;
} else {
_dblt = 0;
}
if (_dblt == 1) {
if (!_icanmove) {
_icanmove = true;
// Records which half of the panel the finger started in.
if (x < 0.0F) {
_movestartleft = true;
} else if (x >= 0.0F) {
_movestartleft = false;
}
} else {
// Leaving move mode hides the hotspot after 400 ms instead of the usual 3000.
_icanmove = false;
_timerhidepanel.setInterval(400L);
_timerhidepanel.setEnabled(true);
}
}
_tidblt = DateTime.getNow() + 240L;
// A hidden hotspot slides out on a touch when animation is on.
if (_doanimation && _panelhidden) {
_timershowpanel.setEnabled(true);
}
// Long-press deadline: a move event more than 700 ms after the down, still within 30 px, locks the
// screen.
_ti = DateTime.getNow() + 700L;
if (_listpanelisvis) {
_listpanelisvis = false;
_togglelistpanel(false);
}
_swipey = y;
_swipex = x + 2.0F;
break;
}
case 1: {
// touch up: start the swipe target or finish moving the panel
int upXDistance = (int) Common.Abs(x + 2.0F - _swipex);
int upYDistance = (int) (y - _swipey);
if (!_icanmove) {
// The decision uses the _distance and _angle left by the last move event. A release more than 115
// px from the start, at an exact snapped angle, runs that direction's action: for example, 0 runs
// _startu, and 90 or 270 runs _startlr.
if (Common.Abs(_distance) > 115) {
if (_angle == 315 || _angle == 45) {
_startswipe(_startdiaup);
}
if (_angle == 0) {
_startswipe(_startu);
}
if (_angle == 180) {
_startswipe(_startd);
}
if (_angle == 90 || _angle == 270) {
_startswipe(_startlr);
}
if (_angle == 135 || _angle == 225) {
_startswipe(_startdiadown);
}
}
// The swipe state is reset so the next touch starts clean.
_xdistance = 0;
_ydistance = 0;
_distance = 0;
_direction = "";
break;
}
// Ending a move: the side comes from the stored x, the lists are rebuilt on that side, the hotspot
// is placed at the release point and the settings are saved.
if (_oldx < 0) {
_slside = 0;
} else if (_oldx >= 0) {
_slside = 1;
}
_updatelayoutlists();
_timerhidepanel.setEnabled(false);
_icanmove = false;
_custpos = true;
_updatelayout2((int) Common.Round(x), (int) Common.Round(y));
_write_data();
break;
}
case 2: {
// touch move: follow the finger in move mode, otherwise track the swipe
_oldangle = (int) _getangle(x, y);
_calcangle(x, y);
if (_icanmove) {
_movecount++;
// Only every second move event moves the window, which halves the layout calls.
if (_movecount == 2) {
_custpos = true;
_updatelayout2((int) Common.Round(x), (int) Common.Round(y));
_movecount = 0;
}
break;
}
int moveXDistance = (int) (x - _swipex);
int moveYDistance = (int) (y - _swipey);
_xdistance = moveXDistance;
_ydistance = moveYDistance;
// long press without moving locks the screen
if (DateTime.getNow() > _ti && _canlockscreen && !_doanimation && Common.Abs(moveXDistance) < 30 && Common.Abs(moveYDistance) < 30) {
try {
main._manager.LockScreen();
} catch (Exception e) {
processBA.setLastException(e);
}
}
break;
}
default:
break;
}
return false;
}
/**
 * Each rebuilt hotspot replaces this reference; removals and layout updates act on the latest one.
 */
public static String  _panel2object(Object panel) throws Exception{
_spotpanel = panel;
return "";
}
/**
 * Screen off: hides the notification parts and the hotspot, and stops the orientation checks until
 * the user is present again.
 */
public static String  _pe_screenoff(IntentWrapper intent) throws Exception{
PanelWrapper notifyPanel = new PanelWrapper();
ImageViewWrapper notifyIcon = new ImageViewWrapper();
notifyPanel.setObject((ViewGroup) _my_notifypanel);
notifyIcon.setObject((ImageView) _my_notifyicon);
notifyPanel.setVisible(false);
notifyIcon.setVisible(false);
_userispresent = false;
_timerscreenorient.setEnabled(false);
_hide_hotspot();
return "";
}
public static String  _pe_screenon(IntentWrapper intent) throws Exception{
return "";
}
/**
 * On unlock, requests the notification list, with the first poll after 3000 ms. It then busy-waits
 * 50 ms and checks the keyguard. Only when the keyguard is down are the hotspot and, if pinned,
 * the status bubble shown again.
 */
public static String  _pe_userpresent(IntentWrapper intent) throws Exception{
_getnotifylist();
_timergetnotifylist.setInterval(3000L);
_timergetnotifylist.setEnabled(true);
_wait(50);
if (!_checklock()) {
_userispresent = true;
_show_hotspot();
_timerscreenorient.setEnabled(true);
if (srvfloatstatus._pinned) {
Common.StartService(processBA, srvfloatstatus.getObject());
srvfloatstatus._statusvisible = true;
Common.CallSubNew(processBA, srvfloatstatus.getObject(), "WifiTimer_Tick");
} else {
srvfloatstatus._iamrunning = false;
}
_rebootstart = false;
} else {
_timerscreenorient.setEnabled(false);
_hide_hotspot();
}
return "";
}
/**
 * Gives every static field its default value. Timers and wrappers are created here and are
 * initialised later in _fullstart.
 */
public static String  _process_globals() throws Exception{
_firststart = anywheresoftware.b4a.keywords.Common.False;
_rebootstart = anywheresoftware.b4a.keywords.Common.False;
_lockedafterreboot = anywheresoftware.b4a.keywords.Common.True;
_iamrunning = anywheresoftware.b4a.keywords.Common.False;
_timer1 = new anywheresoftware.b4a.objects.Timer();
_timerstart = new anywheresoftware.b4a.objects.Timer();
_timerscreenorient = new anywheresoftware.b4a.objects.Timer();
_timersl = new anywheresoftware.b4a.objects.Timer();
_timershowpanel = new anywheresoftware.b4a.objects.Timer();
_timerhidepanel = new anywheresoftware.b4a.objects.Timer();
_timerhidenotify = new anywheresoftware.b4a.objects.Timer();
_timergetnotifylist = new anywheresoftware.b4a.objects.Timer();
_tidblt = 0L;
_dblt = 0;
_icanmove = anywheresoftware.b4a.keywords.Common.False;
_movecount = (int) (0);
_custpos = anywheresoftware.b4a.keywords.Common.False;
_oldx = 0;
_oldy = 0;
_movestartleft = anywheresoftware.b4a.keywords.Common.False;
_chgicon = (int) (-1);
_chgbitmap = "";
_chgtag = "";
_storedorientation = 0;
_orientchanged = false;
_notification2 = new anywheresoftware.b4a.objects.NotificationWrapper();
_old_cwm = new Object();
_old_cwm2 = new Object();
_mklabeltext = "";
_mkdeletedpackage = "";
_mkaltericon = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_ti = 0L;
_tinotify = 0L;
_touched = false;
_tinotifylong = 0L;
_goon = anywheresoftware.b4a.keywords.Common.False;
_sortmode = false;
_appselected = (int) (0);
_blacklist = "";
_favlist = "";
_favcount = (int) (0);
_fpvisible = anywheresoftware.b4a.keywords.Common.False;
_fporient = 0;
_fporientchanged = anywheresoftware.b4a.keywords.Common.False;
_scale = 0;
_restartintent = new anywheresoftware.b4a.objects.IntentWrapper();
_restartnotify = new NotificationBuilder();
_spotpanel = new Object();
_list_panel = new Object();
_list_panelall = new Object();
_my_applist = new Object();
_my_applistall = new Object();
_my_notifylabel = new Object();
_my_notifypanel = new Object();
_my_notifyicon = new Object();
_srvnotification = new Object();
_listpanelisvis = anywheresoftware.b4a.keywords.Common.False;
_listpanelallisvis = anywheresoftware.b4a.keywords.Common.False;
_notifypanelisvis = anywheresoftware.b4a.keywords.Common.False;
_notifyiconisvis = anywheresoftware.b4a.keywords.Common.False;
_xx = 0;
_yy = 0;
_swipex = 0f;
_swipey = 0f;
_nswipex = 0f;
_nswipey = 0f;
_nswipelx = 0;
_nswipely = 0;
_slside = (int) (1);
_holotheme = (int) (0);
_customthemename = "";
_customtextcolor = 0;
_customfont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_customfont.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("DigitalStrip2BB_reg.ttf")));
// the bold variant is created but not stored
anywheresoftware.b4a.keywords.constants.TypefaceWrapper.CreateNew(_customfont.getObject(),1);
_hotspotpos = (int) (0);
_hotspotvisible = anywheresoftware.b4a.keywords.Common.False;
_canlockscreen = anywheresoftware.b4a.keywords.Common.False;
_doanimation = anywheresoftware.b4a.keywords.Common.False;
_listclickchanged = anywheresoftware.b4a.keywords.Common.False;
_halonotify = false;
_line = (int) (0);
_startmultiwindow = false;
_startnormalwindow = false;
_startlr = "";
_startu = "";
_startd = "";
_startdiaup = "";
_startdiadown = "";
_refreshsl = false;
_panelhidden = false;
_started = false;
_started2 = false;
_started3 = false;
_started4 = false;
_started5 = false;
_favmode = anywheresoftware.b4a.keywords.Common.True;
_lsticonsize = (int) (0);
_icononly = anywheresoftware.b4a.keywords.Common.False;
_msgsettingsshown = anywheresoftware.b4a.keywords.Common.False;
_msgnoneshown = anywheresoftware.b4a.keywords.Common.False;
_useadminpolicy = "n/a";
_mkl = "n/a";
_timerl = new anywheresoftware.b4a.objects.Timer();
_publickey = "YOUR_LICENSE_PUBLIC_KEY";
_got_started = "";
_listangle = 0;
_blandfavconverted = false;
_activityrestart = "";
_restartmode = 0;
_editicons = false;
_freshdatabase = false;
_applisttype = "Favorites";
_realscreenheight = 0;
_lstheight = 0;
_deviceinfullscreen = false;
_datavalid = false;
_pkg = "";
_tagg = "";
_tickertext = "";
_id = "";
_applabel = "";
_appicon = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_startintent = new anywheresoftware.b4a.objects.IntentWrapper();
// Fifteen notification slots. The strings start empty, and the icon and intent slots hold
// uninitialised wrappers, so slot 0 is never null.
_my_pkg = new String[(int) (15)];
java.util.Arrays.fill(_my_pkg,"");
_my_tagg = new String[(int) (15)];
java.util.Arrays.fill(_my_tagg,"");
_my_tickertext = new String[(int) (15)];
java.util.Arrays.fill(_my_tickertext,"");
_my_id = new String[(int) (15)];
java.util.Arrays.fill(_my_id,"");
_my_applabel = new String[(int) (15)];
java.util.Arrays.fill(_my_applabel,"");
_my_appicon = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (15)];
{
int iconCount = _my_appicon.length;
for (int i = 0;i < iconCount;i++) {
_my_appicon[i] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
_my_startintent = new anywheresoftware.b4a.objects.IntentWrapper[(int) (15)];
{
int intentCount = _my_startintent.length;
for (int i = 0;i < intentCount;i++) {
_my_startintent[i] = new anywheresoftware.b4a.objects.IntentWrapper();
}
}
_my_notifycount = (int) (0);
_nindex = (int) (0);
_oldlabeltext = "";
_panel_docked = false;
_ret = anywheresoftware.b4a.keywords.Common.False;
_retcount = 0L;
_pe = new anywheresoftware.b4a.phone.PhoneEvents();
_phoneid = new anywheresoftware.b4a.phone.Phone.PhoneId();
_pw = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
_databaseok = anywheresoftware.b4a.keywords.Common.False;
_localized = new de.amberhome.locale.AHLocale();
_displaylanguage = "";
_favcount = (int) (0);
_statusbarheight = 0;
_bigpanelo = new Object();
_licolor = "";
_splabel = "";
_nrefreshed = anywheresoftware.b4a.keywords.Common.False;
_userispresent = anywheresoftware.b4a.keywords.Common.False;
_hotspotwidth = 0;
_hotspotheight = 0;
_angle = (int) (0);
_oldangle = (int) (0);
_direction = "";
_oldxdistance = (int) (0);
_oldydistance = (int) (0);
_xdistance = (int) (0);
_ydistance = (int) (0);
_distance = (int) (0);
return "";
}
/**
 * Loads the settings saved by _write_data into the static fields, and into _starter and
 * _srvfloatstatus through mostCurrent. When the file does not exist or is empty, the defaults in
 * the else branch apply. It returns true in every case.
 */
public static boolean _read_data() throws Exception{
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf = null;
String _strstart = "";
_raf = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_strstart = "";
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"initData.dat")) {
if (anywheresoftware.b4a.keywords.Common.File.Size(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"initData.dat")>(double) (0)) {
_raf.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"initData.dat",anywheresoftware.b4a.keywords.Common.False);
try {
// The file holds one object, read from the current position, which is 0 here. The finally closes
// the file even when reading throws.
_strstart = String.valueOf(_raf.ReadObject(_raf.CurrentPosition));
 } finally {
_raf.Close();
 }
 }
}
// The settings are stored as one string with the values separated by "@CRLF@";
// each value is taken from the front in turn, falling back to its default if it is missing.
if (_strstart.length()>0) {
try {
// For each field: take the text before the next separator, then drop it along with the 6-character
// separator. The text is dropped only after the value is taken, so when a value fails, its default
// applies and the same text is offered to the next field.
_hotspotpos = (int) (Double.parseDouble(_strstart.substring((int) (0),_strstart.indexOf("@CRLF@"))));
_strstart = _strstart.substring((int) (_strstart.indexOf("@CRLF@")+6),_strstart.length());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_hotspotpos = (int) (4);
 };
try {
_holotheme = (int) (Double.parseDouble(_strstart.substring((int) (0),_strstart.indexOf("@CRLF@"))));
_strstart = _strstart.substring((int) (_strstart.indexOf("@CRLF@")+6),_strstart.length());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_holotheme = (int) (2);
 };
try {
_hotspotvisible = BA.ObjectToBoolean(_strstart.substring((int) (0),_strstart.indexOf("@CRLF@")));
_strstart = _strstart.substring((int) (_strstart.indexOf("@CRLF@")+6),_strstart.length());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_hotspotvisible = anywheresoftware.b4a.keywords.Common.True;
 };
try {
_blacklist = _strstart.substring((int) (0),_strstart.indexOf("@CRLF@"));
_strstart = _strstart.substring((int) (_strstart.indexOf("@CRLF@")+6),_strstart.length());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_blacklist = "'de.veltevel.bubblelauncherxda'";
 };
try {
mostCurrent._starter._autostart /*boolean*/  = BA.ObjectToBoolean(_strstart.substring((int) (0),_strstart.indexOf("@CRLF@")));
_strstart = _strstart.substring((int) (_strstart.indexOf("@CRLF@")+6),_strstart.length());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._starter._autostart /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
 };
try {
_canlockscreen = BA.ObjectToBoolean(_strstart.substring((int) (0),_strstart.indexOf("@CRLF@")));
_strstart = _strstart.substring((int) (_strstart.indexOf("@CRLF@")+6),_strstart.length());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_canlockscreen = anywheresoftware.b4a.keywords.Common.False;
 };
try {
_startmultiwindow = BA.ObjectToBoolean(_strstart.substring((int) (0),_strstart.indexOf("@CRLF@")));
_strstart = _strstart.substring((int) (_strstart.indexOf("@CRLF@")+6),_strstart.length());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_startmultiwindow = anywheresoftware.b4a.keywords.Common.False;
 };
try {
_startlr = _strstart.substring((int) (0),_strstart.indexOf("@CRLF@"));
_strstart = _strstart.substring((int) (_strstart.indexOf("@CRLF@")+6),_strstart.length());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_startlr = "Bubble";
 };
try {
_doanimation = BA.ObjectToBoolean(_strstart.substring((int) (0),_strstart.indexOf("@CRLF@")));
_strstart = _strstart.substring((int) (_strstart.indexOf("@CRLF@")+6),_strstart.length());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_doanimation = anywheresoftware.b4a.keywords.Common.True;
 };
try {
_favlist = _strstart.substring((int) (0),_strstart.indexOf("@CRLF@"));
_strstart = _strstart.substring((int) (_strstart.indexOf("@CRLF@")+6),_strstart.length());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_favlist = "";
 };
try {
_halonotify = BA.ObjectToBoolean(_strstart.substring((int) (0),_strstart.indexOf("@CRLF@")));
_strstart = _strstart.substring((int) (_strstart.indexOf("@CRLF@")+6),_strstart.length());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_halonotify = anywheresoftware.b4a.keywords.Common.False;
 };
try {
_lsticonsize = (int) (Double.parseDouble(_strstart.substring((int) (0),_strstart.indexOf("@CRLF@"))));
_strstart = _strstart.substring((int) (_strstart.indexOf("@CRLF@")+6),_strstart.length());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_lsticonsize = (int) (46);
 };
try {
_startd = _strstart.substring((int) (0),_strstart.indexOf("@CRLF@"));
_strstart = _strstart.substring((int) (_strstart.indexOf("@CRLF@")+6),_strstart.length());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_startd = "AppList";
 };
try {
// This is the second _startlr field. _write_data writes _startlr in both places, so the two values
// agree.
_startlr = _strstart.substring((int) (0),_strstart.indexOf("@CRLF@"));
_strstart = _strstart.substring((int) (_strstart.indexOf("@CRLF@")+6),_strstart.length());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_startlr = "Bubble";
 };
try {
_startu = _strstart.substring((int) (0),_strstart.indexOf("@CRLF@"));
_strstart = _strstart.substring((int) (_strstart.indexOf("@CRLF@")+6),_strstart.length());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_startu = "Settings";
 };
try {
_icononly = BA.ObjectToBoolean(_strstart.substring((int) (0),_strstart.indexOf("@CRLF@")));
_strstart = _strstart.substring((int) (_strstart.indexOf("@CRLF@")+6),_strstart.length());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_icononly = anywheresoftware.b4a.keywords.Common.False;
 };
try {
_mkl = _strstart.substring((int) (0),_strstart.indexOf("@CRLF@"));
_strstart = _strstart.substring((int) (_strstart.indexOf("@CRLF@")+6),_strstart.length());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_mkl = "-0";
 };
try {
_favmode = BA.ObjectToBoolean(_strstart.substring((int) (0),_strstart.indexOf("@CRLF@")));
_strstart = _strstart.substring((int) (_strstart.indexOf("@CRLF@")+6),_strstart.length());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_favmode = anywheresoftware.b4a.keywords.Common.True;
 };
try {
_listangle = (int) (Double.parseDouble(_strstart.substring((int) (0),_strstart.indexOf("@CRLF@"))));
_strstart = _strstart.substring((int) (_strstart.indexOf("@CRLF@")+6),_strstart.length());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_listangle = (int) (0);
 };
try {
_customthemename = _strstart.substring((int) (0),_strstart.indexOf("@CRLF@"));
_strstart = _strstart.substring((int) (_strstart.indexOf("@CRLF@")+6),_strstart.length());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_customthemename = "";
 };
try {
_customtextcolor = (int) (Double.parseDouble(_strstart.substring((int) (0),_strstart.indexOf("@CRLF@"))));
_strstart = _strstart.substring((int) (_strstart.indexOf("@CRLF@")+6),_strstart.length());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_customtextcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
 };
try {
_deviceinfullscreen = BA.ObjectToBoolean(_strstart.substring((int) (0),_strstart.indexOf("@CRLF@")));
_strstart = _strstart.substring((int) (_strstart.indexOf("@CRLF@")+6),_strstart.length());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_deviceinfullscreen = anywheresoftware.b4a.keywords.Common.False;
 };
try {
_databaseok = BA.ObjectToBoolean(_strstart.substring((int) (0),_strstart.indexOf("@CRLF@")));
_strstart = _strstart.substring((int) (_strstart.indexOf("@CRLF@")+6),_strstart.length());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_databaseok = anywheresoftware.b4a.keywords.Common.False;
 };
try {
_listclickchanged = BA.ObjectToBoolean(_strstart.substring((int) (0),_strstart.indexOf("@CRLF@")));
_strstart = _strstart.substring((int) (_strstart.indexOf("@CRLF@")+6),_strstart.length());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_listclickchanged = anywheresoftware.b4a.keywords.Common.False;
 };
try {
_custpos = BA.ObjectToBoolean(_strstart.substring((int) (0),_strstart.indexOf("@CRLF@")));
_strstart = _strstart.substring((int) (_strstart.indexOf("@CRLF@")+6),_strstart.length());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_custpos = anywheresoftware.b4a.keywords.Common.False;
 };
try {
_oldx = (int) (Double.parseDouble(_strstart.substring((int) (0),_strstart.indexOf("@CRLF@"))));
_strstart = _strstart.substring((int) (_strstart.indexOf("@CRLF@")+6),_strstart.length());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_oldx = (int) (0);
 };
try {
_oldy = (int) (Double.parseDouble(_strstart.substring((int) (0),_strstart.indexOf("@CRLF@"))));
_strstart = _strstart.substring((int) (_strstart.indexOf("@CRLF@")+6),_strstart.length());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_oldy = (int) (0);
 };
try {
mostCurrent._srvfloatstatus._pinned /*boolean*/  = BA.ObjectToBoolean(_strstart.substring((int) (0),_strstart.indexOf("@CRLF@")));
_strstart = _strstart.substring((int) (_strstart.indexOf("@CRLF@")+6),_strstart.length());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._srvfloatstatus._pinned /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
 };
try {
mostCurrent._srvfloatstatus._oldx /*int*/  = (int) (Double.parseDouble(_strstart.substring((int) (0),_strstart.indexOf("@CRLF@"))));
_strstart = _strstart.substring((int) (_strstart.indexOf("@CRLF@")+6),_strstart.length());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._srvfloatstatus._oldx /*int*/  = (int) (0);
 };
try {
mostCurrent._srvfloatstatus._oldy /*int*/  = (int) (Double.parseDouble(_strstart.substring((int) (0),_strstart.indexOf("@CRLF@"))));
_strstart = _strstart.substring((int) (_strstart.indexOf("@CRLF@")+6),_strstart.length());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._srvfloatstatus._oldy /*int*/  = (int) (0);
 };
try {
_licolor = _strstart.substring((int) (0),_strstart.indexOf("@CRLF@"));
_strstart = _strstart.substring((int) (_strstart.indexOf("@CRLF@")+6),_strstart.length());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
// The default is the current time plus 864,000,000 ms (ten days), stored as text.
_licolor = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow()+864000000L);
 };
try {
_startdiaup = _strstart.substring((int) (0),_strstart.indexOf("@CRLF@"));
_strstart = _strstart.substring((int) (_strstart.indexOf("@CRLF@")+6),_strstart.length());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_startdiaup = "Status Bubble";
 };
try {
_startdiadown = _strstart.substring((int) (0),_strstart.indexOf("@CRLF@"));
_strstart = _strstart.substring((int) (_strstart.indexOf("@CRLF@")+6),_strstart.length());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_startdiadown = "none";
 };
 }else {
_hotspotpos = (int) (4);
_holotheme = (int) (2);
_hotspotvisible = anywheresoftware.b4a.keywords.Common.True;
// The default blacklist used here differs from the one used when only that field fails.
_blacklist = "'de.veltevel.bubblelauncher'@@@";
mostCurrent._starter._autostart /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
_canlockscreen = anywheresoftware.b4a.keywords.Common.False;
_startmultiwindow = anywheresoftware.b4a.keywords.Common.False;
_startlr = "Bubble";
_doanimation = anywheresoftware.b4a.keywords.Common.True;
_favlist = "";
_halonotify = anywheresoftware.b4a.keywords.Common.False;
_lsticonsize = (int) (46);
_startd = "AppList";
_startlr = "Bubble";
_startu = "Settings";
_icononly = anywheresoftware.b4a.keywords.Common.False;
_mkl = "-0";
_favmode = anywheresoftware.b4a.keywords.Common.True;
_listangle = (int) (0);
_customthemename = "";
_customtextcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
_deviceinfullscreen = anywheresoftware.b4a.keywords.Common.False;
_databaseok = anywheresoftware.b4a.keywords.Common.False;
_listclickchanged = anywheresoftware.b4a.keywords.Common.False;
_custpos = anywheresoftware.b4a.keywords.Common.False;
_oldx = (int) (0);
_oldy = (int) (0);
mostCurrent._srvfloatstatus._pinned /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._srvfloatstatus._oldx /*int*/  = (int) (0);
mostCurrent._srvfloatstatus._oldy /*int*/  = (int) (0);
_licolor = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow()+864000000L);
_startdiaup = "Status Bubble";
_startdiadown = "none";
 };
// With _favmode false, the up swipe always opens the favourite side panel, whatever was saved.
if (_favmode==anywheresoftware.b4a.keywords.Common.False) { 
_startu = "FavPanel";
 };
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Opens bubbleDB.db, runs the sorted AllApps query, steps the cursor through each row and closes
 * both. No values are taken from the rows.
 */
public static String  _read_database() throws Exception{
anywheresoftware.b4a.sql.SQL _sql1 = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
int _i = 0;
_sql1 = new anywheresoftware.b4a.sql.SQL();
_rs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"bubbleDB.db",anywheresoftware.b4a.keywords.Common.False);
_rs.setObject(_sql1.ExecQuery("SELECT LabelSort, Label, Intent, Icon FROM AllApps ORDER BY LabelSort ASC"));
{
final int step5 = 1;
final int limit5 = (int) (_rs.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_rs.setPosition(_i);
 }
};
_rs.Close();
_sql1.Close();
return "";
}
/**
 * Sets start-up flags and registers the phone events under the PE prefix, so screen-off and
 * user-present broadcasts reach _pe_screenoff and _pe_userpresent.
 */
public static String  _service_create() throws Exception{
_started = anywheresoftware.b4a.keywords.Common.True;
_started3 = anywheresoftware.b4a.keywords.Common.True;
_started4 = anywheresoftware.b4a.keywords.Common.True;
_started5 = anywheresoftware.b4a.keywords.Common.True;
_pe.InitializeWithPhoneState(processBA,"PE",_phoneid);
return "";
}
/**
 * Saves the settings with screen locking turned off, disables main's _manager, shows a toast and
 * busy-waits 5 s. Any failure is only recorded.
 */
public static String  _service_destroy() throws Exception{
try {
_canlockscreen = anywheresoftware.b4a.keywords.Common.False;
_write_data();
mostCurrent._main._manager.Disable();
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Bubble Launcher stopped!",anywheresoftware.b4a.keywords.Common.False);
_wait((int) (5000));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
return "";
}
/**
 * Stores the device language, as its lower-case English name, in _displaylanguage before the full
 * start.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
_localized.Initialize();
_displaylanguage = _localized.getEnglishLanguage().toLowerCase();
_fullstart();
return "";
}
public static String  _show_hotspot() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _mpanel = null;
_mpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_mpanel.setObject((android.view.ViewGroup)(_spotpanel));
_mpanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Shows the latest single notification (the _pkg … _startintent fields) beside the hotspot. It
 * asks for a list refresh, looks up a contact photo from the ticker text, sets the icon and label,
 * slides the hotspot out when needed and starts the hide timer.
 */
public static String  _shownotification() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _mpanel = null;
anywheresoftware.b4a.objects.LabelWrapper _mlabel = null;
anywheresoftware.b4a.objects.ImageViewWrapper _mimage = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _mybmp = null;
com.rootsoft.bitmaplibrary.BitmapLibrary _bl = null;
com.rootsoft.imageprocessing.RSImageEffects _imageeffects = null;
com.rootsoft.imageprocessing.RSImageProcessing _processing = null;
String[] _fm = null;
String _f = "";
_mpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_mlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_mimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
_getnotifylist();
_updatelayoutnotify();
_timerhidenotify.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_mpanel.setObject((android.view.ViewGroup)(_my_notifypanel));
_mlabel.setObject((android.widget.TextView)(_my_notifylabel));
_mimage.setObject((android.widget.ImageView)(_my_notifyicon));
_nrefreshed = anywheresoftware.b4a.keywords.Common.False;
_mybmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// Look up a contact photo for the sender named before ':' in the ticker text,
// trying the last three, then two, then one of its words.
if ((_tickertext).equals("null") == false) { 
_fm = new String[(int) (0)];
java.util.Arrays.fill(_fm,"");
// Example: the ticker "Anna Berg: hi" gives _fm = [Anna, Berg]. The three-word try reads index -1,
// throws and is caught; then "Anna Berg" is searched and, failing that, "Berg". When the ticker is
// "null", _fm stays null, the later tries throw and are caught, and the app icon is used.
_f = anywheresoftware.b4a.keywords.Common.Regex.Split(":",_tickertext)[(int) (0)];
_fm = anywheresoftware.b4a.keywords.Common.Regex.Split(" ",_f);
try {
// The three-word try compares with "="; the two- and one-word tries use LIKE.
_mybmp = _getphoto(_findcontactsbyname(_fm[(int) (_fm.length-3)]+" "+_fm[(int) (_fm.length-2)]+" "+_fm[(int) (_fm.length-1)],anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 } 
;
 };
try {
if (_mybmp.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_mybmp = _getphoto(_findcontactsbyname(_fm[(int) (_fm.length-2)]+" "+_fm[(int) (_fm.length-1)],anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False));
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 } 
;
try {
if (_mybmp.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_mybmp = _getphoto((long)(_findcontactsbyname(_fm[(int) (_fm.length-1)],anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False)));
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 } 
;
// The launcher's own notifications are not shown in the bubble.
if ((_applabel).equals("Bubble Launcher") == false) { 
_mimage.setVisible(anywheresoftware.b4a.keywords.Common.True);
_mimage.BringToFront();
_notifyiconisvis = anywheresoftware.b4a.keywords.Common.True;
_bl = new com.rootsoft.bitmaplibrary.BitmapLibrary();
if (_mybmp.IsInitialized()) { 
// With a photo, a 53 dip round-cornered copy replaces the first 30 dip scaled bitmap, placed 5 dip
// from the left and centred on the hotspot height. Without a photo, the 30 dip app icon is placed
// 11 dip from the left in a 40 dip view.
_mimage.setBitmap((android.graphics.Bitmap)(_bl.createScaledBitmap((android.graphics.Bitmap)(_mybmp.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.True)));
_imageeffects = new com.rootsoft.imageprocessing.RSImageEffects();
_processing = new com.rootsoft.imageprocessing.RSImageProcessing();
_processing.Initialize();
_mimage.setBitmap((android.graphics.Bitmap)(_imageeffects.RoundCorner((android.graphics.Bitmap)(_bl.createScaledBitmap((android.graphics.Bitmap)(_mybmp.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (53)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (53)),anywheresoftware.b4a.keywords.Common.True)),(float) (53))));
_mimage.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) ((5))),(int) (_hotspotheight/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (27))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (53)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (53)));
 }else {
_mimage.setBitmap((android.graphics.Bitmap)(_bl.createScaledBitmap((android.graphics.Bitmap)(_appicon.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.True)));
_mimage.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) ((11))),(int) (_hotspotheight/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
 };
if ((_tickertext).equals("null") == false) { 
_mlabel.setText(BA.ObjectToCharSequence(_applabel+anywheresoftware.b4a.keywords.Common.CRLF+_tickertext));
 }else {
_mlabel.setText(BA.ObjectToCharSequence(_applabel));
 };
if ((_applabel).equals(_oldlabeltext) == false) { 
_oldlabeltext = "";
 };
// A custom hotspot that is not hidden stays where it is; a hidden one, or one at a preset
// position, slides out first.
if (_panelhidden==anywheresoftware.b4a.keywords.Common.True || _custpos==anywheresoftware.b4a.keywords.Common.False) { 
_showpanel_animation();
 };
_mpanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
_oldlabeltext = _mlabel.getText();
_timerhidenotify.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
// If the label no longer contains the app name, the list is requested again.
if (_mlabel.getText().contains(_applabel)==anywheresoftware.b4a.keywords.Common.False) { 
_getnotifylist();
 };
// Polls the list timer after 100 ms to show the refreshed entries.
_timergetnotifylist.setInterval((long) (100));
_timergetnotifylist.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_timerhidenotify.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_oldlabeltext = _mlabel.getText();
_updatelayoutnotify();
return "";
}

	/**
	 * Slides the hotspot window in from the edge to half the width less 50 dip, in 10 dip steps
	 * (550 down to 490 at 1 px per dip on a 1080-wide screen), then arms the auto-hide timer. At a
	 * preset position, side and height are recomputed on each step; a custom position keeps its
	 * stored height and the side given by the sign of its x.
	 */
	public static String _showpanel_animation() throws Exception {
		anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
		Object _lay = null;
		double _gap = 0;
		int _i = 0;
		int _ypos = 0;
		_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
		_lay = new Object();
		// Clears the swipe state, so a swipe in progress cannot fire after the slide.
		_xdistance = 0;
		_ydistance = 0;
		_distance = 0;
		_direction = "";
		_ypos = (int) ((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Height) / (double) 2-anywheresoftware.b4a.keywords.Common.DipToCurrent(100));
		_gap = -anywheresoftware.b4a.keywords.Common.DipToCurrent(10);
		// moves the hotspot window step by step; 2003 = TYPE_SYSTEM_ALERT overlay
		for (int _step = (int) ((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width) / (double) 2+(anywheresoftware.b4a.keywords.Common.DipToCurrent(10))),_limit = (int) ((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width) / (double) 2-(anywheresoftware.b4a.keywords.Common.DipToCurrent(50))) ;(_gap>0 && _step<=_limit) || (_gap<0 && _step>=_limit);_step += (int) (_gap)) {
			_i = (int) (_step);
			if (_custpos==false) {
				switch (_hotspotpos) {
				case 1: {
					_i = _i*-1;
					_lay = _r.CreateObject2("android.view.WindowManager$LayoutParams",new Object[]{(Object)(_hotspotwidth),(Object)(_hotspotheight),(Object)(_i),(Object)(_yy-_ypos),(Object)(2003),(Object)(66344),(Object)(android.graphics.PixelFormat.TRANSLUCENT)},new String[]{"java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int"});
					_slside = (int) (0);
					_oldy = (int) (_yy-_ypos);
					_panelhidden = true;
					_custpos = false;
					break; }
				case 2: {
					_lay = _r.CreateObject2("android.view.WindowManager$LayoutParams",new Object[]{(Object)(_hotspotwidth),(Object)(_hotspotheight),(Object)(_i),(Object)(_yy-_ypos),(Object)(2003),(Object)(66344),(Object)(android.graphics.PixelFormat.TRANSLUCENT)},new String[]{"java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int"});
					_slside = (int) (1);
					_oldy = (int) (_yy-_ypos);
					_panelhidden = true;
					_custpos = false;
					break; }
				case 3: {
					_i = _i*-1;
					_lay = _r.CreateObject2("android.view.WindowManager$LayoutParams",new Object[]{(Object)(_hotspotwidth),(Object)(_hotspotheight),(Object)(_i),(Object)(_yy),(Object)(2003),(Object)(66344),(Object)(android.graphics.PixelFormat.TRANSLUCENT)},new String[]{"java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int"});
					_slside = (int) (0);
					_oldy = _yy;
					_panelhidden = true;
					_custpos = false;
					break; }
				case 4: {
					_lay = _r.CreateObject2("android.view.WindowManager$LayoutParams",new Object[]{(Object)(_hotspotwidth),(Object)(_hotspotheight),(Object)(_i),(Object)(_yy),(Object)(2003),(Object)(66344),(Object)(android.graphics.PixelFormat.TRANSLUCENT)},new String[]{"java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int"});
					_slside = (int) (1);
					_oldy = _yy;
					_panelhidden = true;
					_custpos = false;
					break; }
				case 5: {
					_i = _i*-1;
					_lay = _r.CreateObject2("android.view.WindowManager$LayoutParams",new Object[]{(Object)(_hotspotwidth),(Object)(_hotspotheight),(Object)(_i),(Object)(_yy+_ypos),(Object)(2003),(Object)(66344),(Object)(android.graphics.PixelFormat.TRANSLUCENT)},new String[]{"java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int"});
					_slside = (int) (0);
					_oldy = (int) (_yy+_ypos);
					_panelhidden = true;
					_custpos = false;
					break; }
				case 6: {
					_lay = _r.CreateObject2("android.view.WindowManager$LayoutParams",new Object[]{(Object)(_hotspotwidth),(Object)(_hotspotheight),(Object)(_i),(Object)(_yy+_ypos),(Object)(2003),(Object)(66344),(Object)(android.graphics.PixelFormat.TRANSLUCENT)},new String[]{"java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int"});
					_slside = (int) (1);
					_oldy = (int) (_yy+_ypos);
					_panelhidden = true;
					_custpos = false;
					break; }
				}
			}
			else if (_custpos==true) {
				if (_oldx<0) {
					_slside = (int) (0);
				}
				if (_oldx>=0) {
					_slside = (int) (1);
				}
				// A custom height is _yy plus the stored _oldy, so with _yy at 0 it stays at
				// _oldy.
				_ypos = _oldy;
				if (_slside==0) {
					_i = _i*-1;
				}
				_lay = _r.CreateObject2("android.view.WindowManager$LayoutParams",new Object[]{(Object)(_hotspotwidth),(Object)(_hotspotheight),(Object)(_i),(Object)(_yy+_ypos),(Object)(2003),(Object)(66344),(Object)(android.graphics.PixelFormat.TRANSLUCENT)},new String[]{"java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int"});
			}
			_oldx = (int) (_i);
			_r.Target = _old_cwm;
			_r.RunMethod4("updateViewLayout", new Object[]{(Object)(_spotpanel),(Object)(_lay)}, new String[]{"android.view.View","android.view.ViewGroup$LayoutParams"});
			if (_rebootstart==true) {
				_wait((int) (4));
			}
			else {
				_wait2((int) (4));
			}
		}
		// The hotspot is shown now. The hide timer slides it back after its interval unless move
		// mode is on.
		_panelhidden = false;
		_timerhidepanel.setEnabled(true);
		return "";
	}
	/**
	 * Builds a notification (app icon, a 12 dip large icon, and a tap that opens main2) and keeps
	 * it in _srvnotification without posting it here.
	 */
	public static String  _sik_code_snippets() throws Exception{
		barxdroid.NotificationBuilder.NotificationBuilder _noti = null;
		anywheresoftware.b4a.objects.IntentWrapper _iw = null;
		com.rootsoft.bitmaplibrary.BitmapLibrary _b = null;
		_noti = new barxdroid.NotificationBuilder.NotificationBuilder();
		_iw = new anywheresoftware.b4a.objects.IntentWrapper();
		_b = new com.rootsoft.bitmaplibrary.BitmapLibrary();
		_noti.Initialize(processBA);
		_noti.setSmallIcon("icon");
		_b.Initialize(processBA,"bme");
		_noti.setLargeIcon(_b.createScaledBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject()),(int)(anywheresoftware.b4a.keywords.Common.DipToCurrent(12)),(int)(anywheresoftware.b4a.keywords.Common.DipToCurrent(12)),anywheresoftware.b4a.keywords.Common.True));
		_iw.Initialize("android.intent.action.VIEW","");
		_iw.SetComponent("de.veltevel.bubblelauncherxda/.main2");
		_iw.PutExtra("bnds",anywheresoftware.b4a.keywords.Common.Null);
		_iw.setFlags((int) (277651456));
		_noti.setContentText("Bubble Launcher");
		_noti.setActivity(processBA,(android.content.Intent)(_iw.getObject()));
		_noti.setContentTitle("Bubble Launcher");
		_noti.setContentInfo("BL");
		_noti.setOnGoingEvent(anywheresoftware.b4a.keywords.Common.False);
		_noti.setShowTime(anywheresoftware.b4a.keywords.Common.False);
		_noti.setPriority((int) (-1000));
		// This later call overrides the setOnGoingEvent(False) above, so the notification ends up ongoing.
		_noti.setOnGoingEvent(anywheresoftware.b4a.keywords.Common.True);
		_srvnotification = _noti.getObject();
		return "";
	}
	/**
	 * Adds the full-screen transparent backdrop through a freshly fetched window manager and
	 * stores it in _bigpanelo; its touches go to BigPanel_OnTouch. Returns true unless it throws.
	 */
	public static boolean  _start_bigpanelwindow() throws Exception{
		anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
		Object _wm = null;
		Object _lay = null;
		int _h = 0;
		anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
		anywheresoftware.b4a.agraham.reflection.Reflection _r1 = null;
		_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
		_wm = new Object();
		_lay = new Object();
		_h = 0;
		_panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
		_panel1.Initialize(processBA,"BigPanel");
		_panel1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
		_panel1.setTag((Object)("BigPanel"));
		_r1 = new anywheresoftware.b4a.agraham.reflection.Reflection();
		_r1.Target = _panel1.getObject();
		_r1.SetOnTouchListener(processBA,"BigPanel_OnTouch");
		_r.Target = _r.GetContext(processBA);
		_wm = _r.RunMethod2("getSystemService","window","java.lang.String");
		_h = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Height;
		// full-screen overlay window (2003 = TYPE_SYSTEM_ALERT)
		_lay = _r.CreateObject2("android.view.WindowManager$LayoutParams",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width),(Object)(_h),(Object)(0),(Object)(0),(Object)(2003),(Object)(328520),(Object)(android.graphics.PixelFormat.TRANSLUCENT)},new String[]{"java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int"});
		_r.Target = _wm;
		_r.RunMethod4("addView", new Object[]{(Object)(_panel1.getObject()),(Object)(_lay)}, new String[]{"android.view.View","android.view.ViewGroup$LayoutParams"});
		_bigpanelobject((Object)(_panel1.getObject()));
		_panel1.SendToBack();
		return anywheresoftware.b4a.keywords.Common.True;
	}
	/**
	 * Builds the all-apps list panel, fills it through the customlistview module and adds it,
	 * hidden, as an overlay on the hotspot's side. With _fetchwindowmanager false it uses
	 * _old_cwm. Returns true unless it throws.
	 */
	public static boolean  _startalllistviewwindow(boolean _fetchwindowmanager) throws Exception{
		anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
		Object _wm = null;
		anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
		customlistview _listviewall = null;
		anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
		int _w = 0;
		int _x = 0;
		int _h = 0;
		int _y = 0;
		anywheresoftware.b4a.agraham.reflection.Reflection _r1 = null;
		Object _lay = null;
		com.rootsoft.bitmaplibrary.BitmapLibrary _b = null;
		anywheresoftware.b4a.sql.SQL _sql = null;
		anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
		anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _is1 = null;
		anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
		_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
		_wm = new Object();
		_panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
		_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
		_w = 0;
		_x = 0;
		_h = 0;
		_y = 0;
		_listpanelallisvis = false;
		_panel1.Initialize(processBA,"ListPanelAll");
		// Theme 4 uses a fully transparent colour, because its background image is loaded from the
		// theme database further down.
		if (_holotheme==0) {
			_panel1.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (0),(int) (0)));
		}
		else if (_holotheme==1) {
			_panel1.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (210),(int) (210),(int) (210)));
		}
		else if (_holotheme==2) {
			_panel1.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (215),(int) (65),(int) (65),(int) (65)));
		}
		else if (_holotheme==3) {
			_panel1.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (215),(int) (65),(int) (65),(int) (65)));
		}
		else if (_holotheme==4) {
			_panel1.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (65),(int) (65),(int) (65)));
		}
		_panel1.setTag((Object)("ListPanelAll"));
		_listviewall = new customlistview();
		_listviewall._initialize(processBA,srvfloatapp.getObject(),"myAppListAll");
		// Kept hidden while AddItemsToMySrvListview fills it. The outer panel itself stays hidden
		// (setVisible(False) below), and _listpanelallisvis is false.
		_listviewall._asview().setVisible(anywheresoftware.b4a.keywords.Common.False);
		// The list is first placed at top _lstheight, below the visible area. setTop further down moves it to
		// 0 once the window exists.
		_panel1.AddView((android.view.View)(_listviewall._asview().getObject()),(int) (0),_lstheight,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (221)),_lstheight);
		// The items are added while the list is hidden. The panel is hidden afterwards, so the
		// list window starts closed.
		anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(_listviewall),"AddItemsToMySrvListview",(Object)("All"));
		_listviewall._asview().setVisible(anywheresoftware.b4a.keywords.Common.True);
		_panel1.setVisible(anywheresoftware.b4a.keywords.Common.False);
		_panel1.Invalidate();
		_applistallobject((Object)(_listviewall));
		_r1 = new anywheresoftware.b4a.agraham.reflection.Reflection();
		_r1.Target = _panel1.getObject();
		_r1.SetOnTouchListener(processBA,"ListPanel_OnTouch");
		if (_fetchwindowmanager==anywheresoftware.b4a.keywords.Common.True) { 
			_r.Target = _r.GetContext(processBA);
			_wm = _r.RunMethod2("getSystemService","window","java.lang.String");
		};
		_lay = new Object();
		_w = 0;
		_x = 0;
		_h = 0;
		_y = 0;
		if (_icononly==anywheresoftware.b4a.keywords.Common.False) { 
			// Width in pixels: an icon size of 46 with _scale 2 gives 92 + 182 = 274. Icon-only
			// mode gives 92 plus 7 dip.
			_w = (int) (_lsticonsize*_scale+91.0*_scale);
		}
		else {
			_w = (int) (_lsticonsize*_scale+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (7)));
		};
		_h = _lstheight;
		// left side
		if (_slside==0) { 
			if (_icononly==anywheresoftware.b4a.keywords.Common.False) { 
				// x is measured from the centre, so -Width/2 + w/2 puts the window's left edge at
				// the screen's left edge. The right side mirrors this and adds 1 dip.
				_x = (int) ((-1)*(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width/(double)2)+_w/(double)2);
			}
			else {
				_x = (int) ((-1)*(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width/(double)2)+_w/(double)2);
			};
		};
		// right side
		if (_slside==1) { 
			if (_icononly==anywheresoftware.b4a.keywords.Common.False) { 
				_x = (int) (((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width/(double)2))-_w/(double)2+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
			}
			else {
				_x = (int) (((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width/(double)2))-_w/(double)2+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
			};
		};
		// y works out to 0, centring the list vertically. Off full screen it moves down 12 dip and
		// loses 24 dip of height.
		_y = (int) (((-1)*(_h/(double)2)+_h/(double)2));
		// leave room for the status bar when not in full screen
		if (_deviceinfullscreen==anywheresoftware.b4a.keywords.Common.False) { 
			_y = (int) (((-1)*(_h/(double)2)+_h/(double)2+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24/(double)2))));
			_h = (int) (_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)));
		};
		_lay = _r.CreateObject2("android.view.WindowManager$LayoutParams",new Object[]{(Object)(_w),(Object)(_h),(Object)(_x),(Object)(_y),(Object)(2003),(Object)(328520),(Object)(android.graphics.PixelFormat.TRANSLUCENT)},new String[]{"java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int"});
		if (_fetchwindowmanager==anywheresoftware.b4a.keywords.Common.True) { 
			_r.Target = _wm;
		}
		else {
			_r.Target = _old_cwm;
		};
		// Added through the manager chosen above; without _fetchwindowmanager, _old_cwm must already hold one.
		_r.RunMethod4("addView", new Object[]{(Object)(_panel1.getObject()),(Object)(_lay)}, new String[]{"android.view.View","android.view.ViewGroup$LayoutParams"});
		_listpanelallobject((Object)(_panel1.getObject()));
		_panel1.SendToBack();
		// Background images are scaled to the panel size and applied only when the panel already
		// reports a height above zero.
		if (_holotheme==3) { 
			_b = new com.rootsoft.bitmaplibrary.BitmapLibrary();
			_b.Initialize(processBA,"bme");
			if (_panel1.getHeight()>0) { 
				_panel1.SetBackgroundImage(_b.createScaledBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"jeans3_2_zag.png").getObject()),_panel1.getWidth(),_panel1.getHeight(),anywheresoftware.b4a.keywords.Common.True));
			};
		}
		else if (_holotheme==4) { 
			// custom theme: list background is stored as a blob in the themes database
			_sql = new anywheresoftware.b4a.sql.SQL();
			_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
			_is1 = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
			_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
			_b = new com.rootsoft.bitmaplibrary.BitmapLibrary();
			_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"themesDB.db",anywheresoftware.b4a.keywords.Common.False);
			// Parameterized on the theme name. Only the first matching row is used (position 0);
			// without one the list keeps no background image.
			_c.setObject(_sql.ExecQuery2("SELECT * FROM Themes WHERE themename = ?",new String[]{_customthemename}));
			if (_c.getRowCount()>0) {
			_c.setPosition((int) (0));
			byte[] _ba = _c.GetBlob("list_bg");
			_is1.InitializeFromBytesArray(_ba,(int) (0),_ba.length);
			_bmp.Initialize2((java.io.InputStream)(_is1.getObject()));
			if (_panel1.getHeight()>0) { 
				_panel1.SetBackgroundImage(_b.createScaledBitmap((android.graphics.Bitmap)(_bmp.getObject()),_panel1.getWidth(),_panel1.getHeight(),anywheresoftware.b4a.keywords.Common.True));
			};
			};
			_c.Close();
			_sql.Close();
		};
		_listviewall._asview().setTop((int) (0));
		if (_deviceinfullscreen==anywheresoftware.b4a.keywords.Common.True) { 
			// Matches the window height, which the layout above reduced by 24 dip when not in full screen.
			_listviewall._asview().setHeight(_lstheight);
		}
		else {
			_listviewall._asview().setHeight((int) (_lstheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))));
		};
		_r1 = new anywheresoftware.b4a.agraham.reflection.Reflection();
		_r1.Target = _panel1.getObject();
		// A view holds a single OnTouchListener, so this replaces the ListPanel_OnTouch listener set above.
		_r1.SetOnTouchListener(processBA,"ListPanelAll_onTouch");
		return anywheresoftware.b4a.keywords.Common.True;
	}
	/**
	 * Builds the favorites list panel and adds it as an overlay next to the hotspot. Returns true
	 * whenever it does not throw. _fetchwindowmanager chooses between a freshly fetched window manager and
	 * the stored _old_cwm.
	 */
	public static boolean _startfavlistviewwindow(boolean _fetchwindowmanager) throws Exception{
Reflection _cl2 = null;
Object _wm = null;
Object _favppi = null;
anywheresoftware.b4a.objects.PanelWrapper _listpan2 = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd3 = null;
customlistview _mylist2 = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r1 = null;
int _listwidth = 0;
int _mylistheight = 0;
int _dhx = 0;
int _old_hx = 0;
int _old_hy = 0;
BitmapLibrary _bl = null;
anywheresoftware.b4a.sql.SQL _inizialdb = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c1 = null;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _btmpis = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bltm = null;
BitmapLibrary _afbl = null;
byte[] _b1 = null;
_cl2 = new Reflection();
_wm = new Object();
_favppi = new Object();
_listpan2 = new anywheresoftware.b4a.objects.PanelWrapper();
_cd3 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_listpanelisvis = anywheresoftware.b4a.keywords.Common.False;
_listpan2.Initialize(processBA,"ListPanel");
if (_holotheme==0) { 
_listpan2.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (0),(int) (0)));
 } 
else if(_holotheme==1) { 
_listpan2.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (210),(int) (210),(int) (210)));
 } 
else if(_holotheme==2) { 
_listpan2.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (215),(int) (65),(int) (65),(int) (65)));
 } 
else if(_holotheme==3) { 
_listpan2.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (215),(int) (65),(int) (65),(int) (65)));
 } 
else if(_holotheme==4) { 
_listpan2.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (65),(int) (65),(int) (65)));
 };
_listpan2.setTag((Object)("ListPanel"));
_mylist2 = new customlistview();
_mylist2._initialize(processBA,getObject(),"myAppList");
_mylist2._asview().setVisible(anywheresoftware.b4a.keywords.Common.False);
_listpan2.AddView((android.view.View)(_mylist2._asview().getObject()),(int) (0),_lstheight,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (221)),_lstheight);
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(_mylist2),"AddItemsToMySrvListview",(Object)("Favorites"));
_mylist2._asview().setVisible(anywheresoftware.b4a.keywords.Common.True);
_listpan2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_listpan2.Invalidate();
_applistobject((Object)(_mylist2));
_r1 = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r1.Target = (Object)(_listpan2.getObject());
_r1.SetOnTouchListener(processBA,"ListPanel_OnTouch");
if (_fetchwindowmanager) { 
_cl2.Target = (Object)(_cl2.GetContext(processBA));
_wm = _cl2.RunMethod2("getSystemService","window","java.lang.String");
 }else {
_wm = _old_cwm;
 };
if (_icononly==anywheresoftware.b4a.keywords.Common.False) { 
// Same width rule as the all-apps list.
_listwidth = (int) ((_lsticonsize*_scale)+91*_scale);
 }else {
_listwidth = (int) (_lsticonsize*_scale+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (7)));
 };
_mylistheight = _lstheight;
// The height fits the favourites when they fit on screen. For example, 5 favourites with _scale 2,
// size 46 and 8 dip = 16 px give 5 × 108 = 540 px plus the status bar height. Otherwise the height
// is the full screen height plus the status bar.
if ((_favcount*(_scale*_lsticonsize+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))))<=anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Height) { 
_dhx = (int) (anywheresoftware.b4a.keywords.Common.Round((_favcount+1)*(_scale*_lsticonsize)+((_favcount-1)*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)))));
_dhx = (int) (((_favcount+1)*(_scale*_lsticonsize+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)))));
_mylistheight = (int) (((_favcount*(_scale*_lsticonsize+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))))+_statusbarheight));
 }else {
_mylistheight = (int) (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Height+_statusbarheight);
 };
// The placement matches the all-apps list: flush with the side edge, and 12 dip lower when not in
// full screen.
_old_hx = 0;
_old_hy = 0;
if (_slside==0) { 
if (_icononly==anywheresoftware.b4a.keywords.Common.False) { 
_old_hx = (int) ((-1)*((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width/(double)2)-(_listwidth/(double)2)));
 }else {
_old_hx = (int) ((-1)*((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width/(double)2)-(_listwidth/(double)2)));
 };
 };
if (_slside==1) { 
if (_icononly==anywheresoftware.b4a.keywords.Common.False) { 
_old_hx = (int) ((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width/(double)2)-(_listwidth/(double)2)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
 }else {
_old_hx = (int) ((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width/(double)2)-(_listwidth/(double)2)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
 };
 };
if (_deviceinfullscreen==anywheresoftware.b4a.keywords.Common.True) { 
_old_hy = (int) ((-1)*(_lstheight/(double)2)+_lstheight/(double)2);
 }else {
_old_hy = (int) ((-1)*(_lstheight/(double)2)+_lstheight/(double)2+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)));
 };
if (_deviceinfullscreen==anywheresoftware.b4a.keywords.Common.False) { 
// Off full screen the window loses 24 dip of height.
_mylistheight = (int) (_mylistheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)));
 };
// overlay window layout: system alert window type, translucent pixel format
_favppi = _cl2.CreateObject2("android.view.WindowManager$LayoutParams",new Object[]{(Object)(_listwidth),(Object)(_mylistheight),(Object)(_old_hx),(Object)(_old_hy),(Object)(2003),(Object)(328520),(Object)(android.graphics.PixelFormat.TRANSLUCENT)},new String[]{"java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int"});
_cl2.Target = _wm;
// the list is always added through the window manager stored by the hotspot window
_cl2.Target = _old_cwm;
_cl2.RunMethod4("addView",new Object[]{(Object)(_listpan2.getObject()),_favppi},new String[]{"android.view.View","android.view.ViewGroup$LayoutParams"});
_listpanelobject((Object)(_listpan2.getObject()));
_listpan2.SendToBack();
if (_holotheme==3) { 
_bl = new BitmapLibrary();
_bl.Initialize(processBA,"bme");
try { 
if (_listpan2.getHeight()>0) { 
_listpan2.SetBackgroundImage((android.graphics.Bitmap)(_bl.createScaledBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"jeans3_2_zag.png").getObject()),_listpan2.getWidth(),_listpan2.getHeight(),anywheresoftware.b4a.keywords.Common.True)));
 };
 } 
       catch (Exception e269) {
			processBA.setLastException(e269); };
 }else if(_holotheme==4) { 
_inizialdb = new anywheresoftware.b4a.sql.SQL();
_c1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_btmpis = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_bltm = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_afbl = new BitmapLibrary();
_inizialdb.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"themesDB.db",anywheresoftware.b4a.keywords.Common.False);
// Theme 4 reads the list_bg blob of the Themes row whose themename is _customthemename. Without
// such a row the list keeps no background image. A throw while decoding is outside the try, so it
// leaves this method before the cursor and database are closed.
_c1.setObject((android.database.Cursor)(_inizialdb.ExecQuery2("SELECT * FROM Themes WHERE themename = ?",new String[]{_customthemename})));
if (_c1.getRowCount()>0) {
_c1.setPosition((int) (0));
_b1 = _c1.GetBlob("list_bg");
_btmpis.InitializeFromBytesArray(_b1,(int) (0),_b1.length);
_bltm.Initialize2((java.io.InputStream)(_btmpis.getObject()));
try { 
if (_listpan2.getHeight()>0) { 
_listpan2.SetBackgroundImage((android.graphics.Bitmap)(_afbl.createScaledBitmap((android.graphics.Bitmap)(_bltm.getObject()),_listpan2.getWidth(),_listpan2.getHeight(),anywheresoftware.b4a.keywords.Common.True)));
 };
 } 
       catch (Exception e284) {
			processBA.setLastException(e284); };
 };
_c1.Close();
_inizialdb.Close();
 };
// Moves the list view to the top and sizes it to the list height, 24 dip less when not in full
// screen.
_mylist2._asview().setTop((int) (0));
if (_deviceinfullscreen) { 
_mylist2._asview().setHeight(_lstheight);
 }else {
_mylist2._asview().setHeight((int) (_lstheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))));
 };
_r1 = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r1.Target = (Object)(_listpan2.getObject());
_r1.SetOnTouchListener(processBA,"ListPanel_onTouch");
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Builds the notification panel with its label, adds it through a freshly fetched window manager
 * that it keeps in _old_cwm2, and places it beside the hotspot. Returns true unless it throws.
 */
public static boolean  _startfloatingnotify() throws Exception{
Reflection _cl = null;
Object _cw = null;
Object _notifylp = null;
anywheresoftware.b4a.objects.PanelWrapper _pn = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
anywheresoftware.b4a.objects.LabelWrapper _notifylabel = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r1 = null;
int _mh = 0;
int _mw = 0;
int _nx = 0;
int _ny = 0;
int _hx = 0;
int _hy = 0;
_cl = new Reflection();
_cw = new Object();
_notifylp = new Object();
_pn = new anywheresoftware.b4a.objects.PanelWrapper();
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_notifypanelisvis = anywheresoftware.b4a.keywords.Common.False;
_pn.Initialize(processBA,"NotifyPanel");
_notifylabel = new anywheresoftware.b4a.objects.LabelWrapper();
_notifylabel.Initialize(processBA,"myNotifyLabel");
if (_holotheme==0) { 
_pn.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (0),(int) (0)));
_notifylabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (210),(int) (210),(int) (210)));
 } 
else if(_holotheme==1) { 
_pn.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (210),(int) (210),(int) (210)));
_notifylabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (0),(int) (0)));
 } 
else if(_holotheme==2) { 
_pn.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (215),(int) (65),(int) (65),(int) (65)));
_notifylabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (225),(int) (225),(int) (225)));
 } 
else if(_holotheme==3) { 
_pn.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (215),(int) (65),(int) (65),(int) (65)));
_notifylabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (225),(int) (225),(int) (225)));
 } 
else if(_holotheme==4) { 
_pn.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (215),(int) (65),(int) (65),(int) (65)));
_notifylabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (225),(int) (225),(int) (225)));
 };
_notifylabel.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_pn.setTag((Object)("NotifyPanel"));
_notifylabel.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_notifylabel.setTextSize((float) (15));
_notifylabel.setText((Object)("notification"));
_pn.AddView((android.view.View)(_notifylabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (11)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (202)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
_pn.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pn.Invalidate();
_nlabelobject((Object)(_notifylabel.getObject()));
_r1 = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r1.Target = (Object)(_pn.getObject());
_r1.SetOnTouchListener(processBA,"NotifyPanel_OnTouch");
_cl.Target = (Object)(_cl.GetContext(processBA));
_cw = _cl.RunMethod2("getSystemService","window","java.lang.String");
_mh = 0;
_mw = 0;
_nx = 0;
_ny = 0;
// Window size is the label size plus 8 dip of width and 2 px of height. _updatelayoutnotify then
// applies a fixed 210 x 61 dip.
_mw = (int) (_notifylabel.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
_mh = (int) (_notifylabel.getHeight()+2);
// These preset-based positions are replaced a few lines down by positions taken from the hotspot.
if (_hotspotpos==1 || _hotspotpos==3 || _hotspotpos==5) { 
_nx = (int) ((-1)*((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width/(double)2)-(_mw/(double)2)));
 };
if (_hotspotpos==2 || _hotspotpos==4 || _hotspotpos==6) { 
_nx = (int) ((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width/(double)2)-(_mw/(double)2));
 };
if (_hotspotpos==1 || _hotspotpos==2) { 
_ny = (int) (((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Height/(double)2)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
 };
if (_hotspotpos==3 || _hotspotpos==4) { 
_ny = (int) ((0-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48))));
 };
if (_hotspotpos==5 || _hotspotpos==6) { 
_ny = (int) (((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Height/(double)2)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
 };
if (_deviceinfullscreen) { 
 };
_hx = 0;
_hy = 0;
_hx = _oldx;
_hy = _oldy;
_nx = 0;
_ny = 0;
// place the notification beside the last hotspot position
if (_slside==0) { 
_nx = (int) (_oldx+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
 }else {
_nx = (int) (_oldx-anywheresoftware.b4a.keywords.Common.Round(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))));
 };
_ny = (int) (_oldy-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (71)));
_notifylp = _cl.CreateObject2("android.view.WindowManager$LayoutParams",new Object[]{(Object)(_mw),(Object)(_mh),(Object)(_nx),(Object)(_ny),(Object)(2003),(Object)(66344),(Object)(android.graphics.PixelFormat.TRANSLUCENT)},new String[]{"java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int"});
_cl.Target = _cw;
_old_cwm2 = _cw;
_cl.RunMethod4("addView",new Object[]{(Object)(_pn.getObject()),_notifylp},new String[]{"android.view.View","android.view.ViewGroup$LayoutParams"});
_npanelobject((Object)(_pn.getObject()));
// Placed again at once by _updatelayoutnotify, which uses a 60 dip rise and takes a hidden hotspot
// into account.
_updatelayoutnotify();
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Creates a hotspot window at the screen centre with the theme's halo, through a freshly fetched
 * window manager that it stores in _old_cwm for all later window work. Any failure, including
 * theme 4 without a matching Themes row, shows a toast and returns false.
 */
public static boolean  _starthotspotwindow(String _labeltext) throws Exception{
Reflection _cl1 = null;
Object _cw1 = null;
Object _pp = null;
anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
anywheresoftware.b4a.objects.PanelWrapper _listpan2 = null;
anywheresoftware.b4a.objects.LabelWrapper _spotlabel = null;
anywheresoftware.b4a.objects.ImageViewWrapper _spot = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
anywheresoftware.b4a.sql.SQL _inizialdb = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c1 = null;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _btmpis = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bltm = null;
byte[] _b1 = null;
int _mw = 0;
int _mh = 0;
int _hx = 0;
int _hy = 0;
anywheresoftware.b4a.agraham.reflection.Reflection _r1 = null;
_cl1 = new Reflection();
_cw1 = new Object();
_pp = new Object();
_panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
_listpan2 = new anywheresoftware.b4a.objects.PanelWrapper();
_spotlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_spot = new anywheresoftware.b4a.objects.ImageViewWrapper();
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
try { 
// The background alpha is 0 for every theme; themes above 2 share the grey values.
if (_holotheme==1) { 
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (243),(int) (243),(int) (243)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
 }else if(_holotheme==0) { 
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
 }else if(_holotheme==2) { 
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (65),(int) (65),(int) (65)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
 }else if(_holotheme>2) { 
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (65),(int) (65),(int) (65)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
 };
_listpan2.Initialize(processBA,"ListPanel");
_listpan2.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (128),(int) (0),(int) (0),(int) (0)));
_panel2.Initialize(processBA,"Panel2");
_spotlabel.Initialize(processBA,"Label1");
_spot.Initialize(processBA,"Spot");
if (_holotheme==0) { 
_spot.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Halo_Blue_Circle_58x58_2_holo_dark.png").getObject()));
 }else if(_holotheme==1) { 
_spot.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Halo_Blue_Circle_58x58_2_holo_light.png").getObject()));
 }else if(_holotheme==2) { 
_spot.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Halo_Blue_Circle_58x58_2.png").getObject()));
 }else if(_holotheme==3) { 
_spot.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Halo_Blue_Circle_jeans_58x58_2.png").getObject()));
 }else if(_holotheme==4) { 
_inizialdb = new anywheresoftware.b4a.sql.SQL();
_c1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_btmpis = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_bltm = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_inizialdb.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"themesDB.db",anywheresoftware.b4a.keywords.Common.False);
_c1.setObject((android.database.Cursor)(_inizialdb.ExecQuery2("SELECT * FROM Themes WHERE themename = ?",new String[]{_customthemename})));
_c1.setPosition((int) (0));
_b1 = _c1.GetBlob("hotspot");
_btmpis.InitializeFromBytesArray(_b1,(int) (0),_b1.length);
_bltm.Initialize2((java.io.InputStream)(_btmpis.getObject()));
_spot.setBitmap((android.graphics.Bitmap)(_bltm.getObject()));
_c1.Close();
_inizialdb.Close();
 };
_spotlabel.setText((Object)(_labeltext));
_spotlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (63),(int) (155),(int) (191)));
_spotlabel.setTextSize((float) (20));
_spotlabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_panel2.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
_panel2.setTag((Object)("Panel2"));
if (_hotspotvisible) { 
_panel2.AddView((android.view.View)(_spot.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58)));
 };
_spot.BringToFront();
_spot.setVisible(anywheresoftware.b4a.keywords.Common.True);
_notifyiconisvis = anywheresoftware.b4a.keywords.Common.False;
_r1 = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r1.Target = (Object)(_panel2.getObject());
_r1.SetOnTouchListener(processBA,"Panel2_OnTouch");
_cl1.Target = (Object)(_cl1.GetContext(processBA));
_cw1 = _cl1.RunMethod2("getSystemService","window","java.lang.String");
_mw = 0;
_mh = 0;
_hx = 0;
_hy = 0;
_hx = (int) ((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width/(double)2)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_hy = (int) ((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Height/(double)2));
_mw = _hotspotwidth;
_mh = _hotspotheight;
// Placed at offset (0, 0), the screen centre. _changespot and the layout methods move it later.
_pp = _cl1.CreateObject2("android.view.WindowManager$LayoutParams",new Object[]{(Object)(_mw),(Object)(_mh),(Object)(0),(Object)(0),(Object)(2003),(Object)(66344),(Object)(android.graphics.PixelFormat.TRANSLUCENT)},new String[]{"java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int"});
_cl1.Target = _cw1;
_cl1.RunMethod4("addView",new Object[]{(Object)(_panel2.getObject()),_pp},new String[]{"android.view.View","android.view.ViewGroup$LayoutParams"});
// Stored only after addView succeeded, so a failed start keeps the previous manager.
_old_cwm = _cw1;
_panel2object((Object)(_panel2.getObject()));
 } 
       catch (Exception e182) {
			processBA.setLastException(e182);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Error while creating HotSpot",anywheresoftware.b4a.keywords.Common.False);
return anywheresoftware.b4a.keywords.Common.False;
 };
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Starts the app of a list row from its Intent text ("... cmp=pkg/.Cls }") with the flags favsidepanel
 * uses for a tap; a long click uses the other flags.
 */
public static String  _startlistapp(Object _value,boolean _longclick) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
String _intent = "";
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_intent = BA.ObjectToString(_value);
_in.Initialize("android.intent.action.MAIN","");
// Example: "Intent { act=… cmp=a.b/.Main }" gives "a.b/.Main". The -1 drops the space before the
// closing brace.
_in.SetComponent(_intent.substring((int) (_intent.indexOf("cmp=")+4),(int) (_intent.indexOf("}")-1)));
// While _listclickchanged is false, a tap uses 277651456 and a long click uses the other flag;
// when it is true, the two swap.
if (_listclickchanged==_longclick) { 
_in.setFlags((int) (277651456));
 }else {
_in.setFlags((int) (0x10000000));
 };
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
return "";
}
/**
 * Runs the action named by a swipe setting. "AppList" and "FavList" open that list after closing
 * the other list and the side activities. "Bubble" starts sidepie, and "Status Bubble" starts the
 * status service if it is not running. "FavPanel" and "Settings" open those activities. Any other
 * name, such as "none", does nothing.
 */
public static String  _startswipe(Object _swipe) throws Exception{
IntentWrapper _i = null;
if ((_swipe).equals((Object)("AppList"))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,mostCurrent._sidepie.getObject(),"CloseMe");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,mostCurrent._favsidepanel.getObject(),"CloseMe");
// The opening steps run only when this list is not shown yet, so a repeated swipe does not close
// it.
if (_listpanelallisvis==anywheresoftware.b4a.keywords.Common.False) { 
_listpanelisvis = anywheresoftware.b4a.keywords.Common.False;
_togglelistpanel(anywheresoftware.b4a.keywords.Common.False);
_listpanelallisvis = anywheresoftware.b4a.keywords.Common.True;
_togglelistpanelall(anywheresoftware.b4a.keywords.Common.True);
 };
 }else if((_swipe).equals((Object)("Bubble"))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,mostCurrent._favsidepanel.getObject(),"CloseMe");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,mostCurrent._main.getObject(),"CloseMe");
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.MAIN","");
_i.SetComponent("de.veltevel.bubblelauncherxda/.sidepie");
_i.setFlags((int) (277651456));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
 }else if((_swipe).equals((Object)("Status Bubble"))) { 
if (mostCurrent._srvfloatstatus._iamrunning==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.StartService(processBA,(Object)(mostCurrent._srvfloatstatus.getObject()));
 };
 }else if((_swipe).equals((Object)("FavList"))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,mostCurrent._main.getObject(),"CloseMe");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,mostCurrent._sidepie.getObject(),"CloseMe");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,mostCurrent._favsidepanel.getObject(),"closeMe");
if (_listpanelisvis==anywheresoftware.b4a.keywords.Common.False) { 
_listpanelallisvis = anywheresoftware.b4a.keywords.Common.False;
_togglelistpanelall(anywheresoftware.b4a.keywords.Common.False);
_listpanelisvis = anywheresoftware.b4a.keywords.Common.True;
_togglelistpanel(anywheresoftware.b4a.keywords.Common.True);
 };
 }else if((_swipe).equals((Object)("FavPanel"))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,mostCurrent._sidepie.getObject(),"CloseMe");
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_editicons = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._favsidepanel.getObject()));
 }else if((_swipe).equals((Object)("Settings"))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,mostCurrent._sidepie.getObject(),"CloseMe");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,mostCurrent._favsidepanel.getObject(),"CloseMe");
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.MAIN","");
_i.SetComponent("de.veltevel.bubblelauncherxda/.main");
_i.setFlags((int) (0x10000000));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
 };
return "";
}
/**
 * Steps the hotspot label one state per tick: "   " to "  (" to " ((" to "(((", where the timer
 * stops; from "(((" it goes back to "   ". Each step calls _starthotspotwindow with the new text.
 * A locked screen stops the timer, and any other text matches no case and changes nothing.
 */
public static String  _timer1_tick() throws Exception{
if (_checklock()) { 
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
 // step the hotspot label through its animation states
switch (BA.switchObjectToInt(_mklabeltext,"   ","  ("," ((","(((")) {
case 0: {
_starthotspotwindow("  (");
_mklabeltext = "  (";
 break; }
case 1: {
_starthotspotwindow(" ((");
_mklabeltext = " ((";
 break; }
case 2: {
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_starthotspotwindow("(((");
_mklabeltext = "(((";
 break; }
case 3: {
_starthotspotwindow("   ");
_mklabeltext = "   ";
 break; }
}
;
 };
return "";
}
/**
 * Shows the pending notifications beside the hotspot: the app name and one dot per notification,
 * the ticker text on a second line, and a contact photo or the app icon. Example: 3 pending from
 * "Mail" give "Mail\t\t• • • ".
 */
public static String  _timergetnotifylist_tick() throws Exception{
LabelWrapper _l1 = null;
PanelWrapper _p1 = null;
ImageViewWrapper _i1 = null;
int _x = 0;
CanvasWrapper.BitmapWrapper _b = null;
String[] _sender = null;
String[] _name = null;
BitmapLibrary _bm = null;
RSImageEffects _e = null;
// Stops itself first. The 25 ms interval set at the end takes effect only when a caller enables
// the timer again.
_timergetnotifylist.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_l1 = new LabelWrapper();
_p1 = new PanelWrapper();
_p1.setObject((ViewGroup)(_my_notifypanel));
_i1 = new ImageViewWrapper();
_i1.setObject((ImageView)(_my_notifyicon));
_l1.setObject((TextView)(_my_notifylabel));
if (_my_notifycount>0) { 
// After a refresh, the entries come from slot 0 of the _my_ arrays; otherwise they come from the
// single-notification fields.
if (_nrefreshed) { 
_l1.setText(_my_applabel[(int) (0)]+"\t\t");
 // one dot for every notification
for (_x = 1;_x<=_my_notifycount;_x = _x + 1) {
_l1.setText(_l1.getText()+"\u2022 ");
 }
;
_p1.setVisible(anywheresoftware.b4a.keywords.Common.True);
_notifyiconisvis = anywheresoftware.b4a.keywords.Common.True;
if ((_my_tickertext[(int) (0)]).equals("null") == false) { 
_b = new CanvasWrapper.BitmapWrapper();
if ((_my_tickertext[(int) (0)]).equals("null") == false) { 
_sender = new String[(int) (0)];
Arrays.fill(_sender,"");
_name = new String[(int) (0)];
Arrays.fill(_name,"");
 // the sender's name is the text before the colon
_sender = Regex.Split(":",_my_tickertext[(int) (0)]);
_name = Regex.Split(" ",_sender[(int) (0)]);
 // look up the contact photo by the last three, then two, then one word of the name
try {
_b = _getphoto(_findcontactsbyname((_name[_name.length-3])+" "+(_name[_name.length-2])+" "+(_name[_name.length-1]),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
 }else {
_name = null;
 };
try {
if (_b.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_b = _getphoto(_findcontactsbyname((_name[_name.length-2])+" "+(_name[_name.length-1]),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False));
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
try {
if (_b.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_b = _getphoto(_findcontactsbyname(_name[_name.length-1],anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False));
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
_l1.setText(_l1.getText()+"\n"+_my_tickertext[(int) (0)]);
_bm = new BitmapLibrary();
if (_b.IsInitialized()) { 
_i1.setBitmap(_bm.createScaledBitmap(_b.getObject(),Common.DipToCurrent((int) (30)),Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.True));
_e = new RSImageEffects();
new RSImageProcessing().Initialize();
_i1.setBitmap(_e.RoundCorner(_bm.createScaledBitmap(_b.getObject(),Common.DipToCurrent((int) (53)),Common.DipToCurrent((int) (53)),anywheresoftware.b4a.keywords.Common.True),(float) (53)));
_i1.SetLayout(Common.DipToCurrent((int) (5)),(int) (_hotspotheight/2.0-Common.DipToCurrent((int) (27))),Common.DipToCurrent((int) (53)),Common.DipToCurrent((int) (53)));
 }else {
 // no contact photo, use the app icon
_i1.setBitmap(_bm.createScaledBitmap(_my_appicon[(int) (0)].getObject(),Common.DipToCurrent((int) (30)),Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.True));
_i1.SetLayout(Common.DipToCurrent((int) (11)),(int) (_hotspotheight/2.0-Common.DipToCurrent((int) (20))),Common.DipToCurrent((int) (40)),Common.DipToCurrent((int) (40)));
 };
_i1.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
_l1.setText(_applabel+"\t\t");
for (_x = 1;_x<=_my_notifycount;_x = _x + 1) {
_l1.setText(_l1.getText()+"\u2022 ");
 }
;
_p1.setVisible(anywheresoftware.b4a.keywords.Common.True);
_notifyiconisvis = anywheresoftware.b4a.keywords.Common.True;
if ((_tickertext).equals("null") == false) { 
_l1.setText(_l1.getText()+"\n"+_tickertext);
_p1.setVisible(anywheresoftware.b4a.keywords.Common.True);
_b = new CanvasWrapper.BitmapWrapper();
_sender = new String[(int) (0)];
Arrays.fill(_sender,"");
_name = new String[(int) (0)];
Arrays.fill(_name,"");
_sender = Regex.Split(":",_tickertext);
_name = Regex.Split(" ",_sender[(int) (0)]);
try {
_b = _getphoto(_findcontactsbyname((_name[_name.length-3])+" "+(_name[_name.length-2])+" "+(_name[_name.length-1]),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
try {
if (_b.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_b = _getphoto(_findcontactsbyname((_name[_name.length-2])+" "+(_name[_name.length-1]),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False));
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
try {
if (_b.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_b = _getphoto(_findcontactsbyname(_name[_name.length-1],anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False));
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
_bm = new BitmapLibrary();
if (_b.IsInitialized()) { 
_i1.setBitmap(_bm.createScaledBitmap(_b.getObject(),Common.DipToCurrent((int) (30)),Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.True));
_e = new RSImageEffects();
new RSImageProcessing().Initialize();
_i1.setBitmap(_e.RoundCorner(_bm.createScaledBitmap(_b.getObject(),Common.DipToCurrent((int) (53)),Common.DipToCurrent((int) (53)),anywheresoftware.b4a.keywords.Common.True),(float) (53)));
_i1.SetLayout(Common.DipToCurrent((int) (5)),(int) (_hotspotheight/2.0-Common.DipToCurrent((int) (27))),Common.DipToCurrent((int) (53)),Common.DipToCurrent((int) (53)));
 }else {
_i1.setBitmap(_bm.createScaledBitmap(_my_appicon[(int) (0)].getObject(),Common.DipToCurrent((int) (30)),Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.True));
_i1.SetLayout(Common.DipToCurrent((int) (11)),(int) (_hotspotheight/2.0-Common.DipToCurrent((int) (20))),Common.DipToCurrent((int) (40)),Common.DipToCurrent((int) (40)));
 };
_i1.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
if (_panelhidden) { 
_showpanel_animation();
 };
 };
 };
// The hide timer is started on every tick, even when nothing is pending.
_timerhidenotify.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_timergetnotifylist.setInterval((long) (25));
return "";
}
/**
 * Five seconds after the panel shows, hides it, but keeps the icon while notifications are
 * pending.
 */
public static String  _timerhidenotify_tick() throws Exception{
PanelWrapper _p = null;
LabelWrapper _l = null;
ImageViewWrapper _i2 = null;
_timerhidenotify.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_p = new PanelWrapper();
_l = new LabelWrapper();
_i2 = new ImageViewWrapper();
_p.setObject((ViewGroup)(_my_notifypanel));
_l.setObject((TextView)(_my_notifylabel));
_i2.setObject((ImageView)(_my_notifyicon));
_p.setVisible(anywheresoftware.b4a.keywords.Common.False);
 // keep the notify icon while notifications are pending
if (_my_notifycount>0) { 
_i2.setVisible(anywheresoftware.b4a.keywords.Common.True);
_notifyiconisvis = anywheresoftware.b4a.keywords.Common.True;
 };
return String.valueOf(anywheresoftware.b4a.keywords.Common.True);
}
/**
 * Slides the hotspot out unless move mode is on, and restores the normal 3000 ms delay after a 400
 * ms one.
 */
public static String  _timerhidepanel_tick() throws Exception{
_timerhidepanel.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (_icanmove==anywheresoftware.b4a.keywords.Common.False) { 
_hidepanel_animation();
_timerhidepanel.setInterval((long) (3000));
 };
return "";
}
/**
 * The toast is shown only while _favmode is true and _mkl is still "-0".
 */
public static String  _timerl_tick() throws Exception{
if (_favmode && (_mkl).equals("-0")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("You are using an unlicensed copy of 'Bubble Luncher Full Version'!"+"\n"+"If you bought 'Bubble Launcher', so please contact contact@mail.example!",anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Runs every second while the user is present. It hides the hotspot on the lock screen. When the
 * orientation flips, it re-lays out the status bubble, closes both lists and rebuilds every window
 * through _changespot.
 */
public static String  _timerscreenorient_tick() throws Exception{
boolean _currentlistpanelisvis = false;
boolean _currentlistpanelallisvis = false;
int _orientation = 0;
// _iamrunning is set once the notification panel has been laid out.
if (_checklock()) { 
if (_iamrunning==anywheresoftware.b4a.keywords.Common.True) { 
try {
_hide_hotspot();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
 };
 };
_currentlistpanelisvis = _listpanelisvis;
_currentlistpanelallisvis = _listpanelallisvis;
_orientation = _checkscreenorientation();
 // the orientation changed: re-layout the status bubble and hide the lists
if (_orientation!=_storedorientation) { 
if (mostCurrent._srvfloatstatus._iamrunning==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._srvfloatstatus._panelmoved = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.CallSubNew3(processBA,(Object)(mostCurrent._srvfloatstatus.getObject()),"UpdateLayOut",(Object)(mostCurrent._srvfloatstatus._oldx),(Object)(mostCurrent._srvfloatstatus._oldy));
 };
_listpanelisvis = anywheresoftware.b4a.keywords.Common.False;
_togglelistpanel(anywheresoftware.b4a.keywords.Common.False);
_listpanelallisvis = anywheresoftware.b4a.keywords.Common.False;
_togglelistpanelall(anywheresoftware.b4a.keywords.Common.False);
_storedorientation = _orientation;
_orientchanged = anywheresoftware.b4a.keywords.Common.True;
// _changespot returns true unless it throws, so this loop does not spin.
_ret = anywheresoftware.b4a.keywords.Common.False;
_ret = anywheresoftware.b4a.keywords.Common.False;
_ret = anywheresoftware.b4a.keywords.Common.False;
_ret = _changespot();
while (_ret!=anywheresoftware.b4a.keywords.Common.True) {
 }
;
 };
return "";
}
/**
 * Fires 15 ms after a touch down on a hidden hotspot. It skips the slide while a notification icon
 * is showing.
 */
public static String  _timershowpanel_tick() throws Exception{
_timershowpanel.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (_notifyiconisvis==anywheresoftware.b4a.keywords.Common.False) { 
_showpanel_animation();
 };
return "";
}
/**
 * One-shot tick that only stops its timer.
 */
public static String  _timersl_tick() throws Exception{
_timersl.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Alternates on each tick: the first enables the label animation; the next stops it and restores
 * the full "(((" label.
 */
public static String  _timerstart_tick() throws Exception{
if (_goon==anywheresoftware.b4a.keywords.Common.False) { 
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_goon = anywheresoftware.b4a.keywords.Common.True;
 }else {
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_goon = anywheresoftware.b4a.keywords.Common.False;
_starthotspotwindow("(((");
_mklabeltext = "(((";
 };
return "";
}
/**
 * Flips the backdrop's visibility. _fullstart calls it once to hide the backdrop after it is
 * created.
 */
public static String  _togglebigpanel() throws Exception{
PanelWrapper _ws = null;
_ws = new PanelWrapper();
_ws.setObject((ViewGroup)(_bigpanelo));
if (_ws.getVisible()) { 
_ws.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
_ws.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Shows or hides the favourites list together with the backdrop behind it. With no favourites, it
 * hides the list and opens the favourite editor instead, leaving the backdrop as it was.
 */
public static String  _togglelistpanel(boolean _status) throws Exception{
PanelWrapper _ws = null;
PanelWrapper _mylistp = null;
_ws = new PanelWrapper();
_ws.setObject((ViewGroup)(_bigpanelo));
_mylistp = new PanelWrapper();
_mylistp.setObject((ViewGroup)(_list_panel));
if (_favcount>0) { 
_ws.setVisible(_status);
_mylistp.setVisible(_status);
 }else {
 // no favourites yet, open the editor instead
_mylistp.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._blandfaveditor.getObject()));
 };
return "";
}
/**
 * Same as _togglelistpanel, for the all-apps list; it is also gated on the favourite count.
 */
public static String  _togglelistpanelall(boolean _status) throws Exception{
PanelWrapper _ws = null;
PanelWrapper _mylistp = null;
_ws = new PanelWrapper();
_ws.setObject((ViewGroup)(_bigpanelo));
_mylistp = new PanelWrapper();
_mylistp.setObject((ViewGroup)(_list_panelall));
if (_favcount>0) { 
_ws.setVisible(_status);
_mylistp.setVisible(_status);
 }else {
_mylistp.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._blandfaveditor.getObject()));
 };
return "";
}
	
	/**
	 * Receiver that starts this service for a broadcast, packing the broadcast into the
	 * b4a_internal_intent extra that handleStart unwraps.
	 */
	public static class srvfloatapp_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			android.content.Intent in = new android.content.Intent(context, srvfloatapp.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			context.startService(in);
		}

	}
    
    /**
     * Moves the hotspot window to its preset position from _hotspotpos through _old_cwm. It sits
     * 30 dip past the half-width when halo notifications are on and it is shown, otherwise docked
     * 10 dip past. Example at 1 px per dip on a 1080-wide screen, docked, preset 4: x = 550, y =
     * _yy.
     */
    public static String _updatelayout() throws Exception{
        
        anywheresoftware.b4a.keywords.LayoutValues _getlayout = null;
        int _left = 0;
        int _top = 0;
        _getlayout = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA);
               
        Object _layoutpara =new Object();
        anywheresoftware.b4a.agraham.reflection.Reflection _refl=new anywheresoftware.b4a.agraham.reflection.Reflection();
        int diff=0;
        if (_halonotify==true &&_panelhidden==false){
            diff=anywheresoftware.b4a.keywords.Common.DipToCurrent(30);  
            _panel_docked=false;
            _panelhidden=false;
        }else{
            diff=anywheresoftware.b4a.keywords.Common.DipToCurrent(10);  
            _panel_docked=true;
            _panelhidden=true;
        }
        // _top is half the height less 100 dip: 860 on a 1920-high screen at 1 px per dip. Presets
        // 1/2 sit 860 above the centre line and 5/6 sit 860 below it.
        _left=(int)(_getlayout.Width/2.0+diff);
        _top=(int)(_getlayout.Height/2.0-anywheresoftware.b4a.keywords.Common.DipToCurrent(100));
        
        // The left-hand presets (1, 3 and 5) place the window at -_left, so that is what is kept.
        _oldx=(_hotspotpos%2==1) ? -_left : _left; //merken

        // window params: width, height, x, y, TYPE_SYSTEM_ALERT (2003), window flags, PixelFormat.TRANSLUCENT (-3)
        switch (_hotspotpos) {
            case 1:
                _layoutpara=_refl.CreateObject2("android.view.WindowManager$LayoutParams",new Object[] {_hotspotwidth,_hotspotheight,(_left)*-1 ,_yy-_top, 2003, 66344, android.graphics.PixelFormat.TRANSLUCENT  },new String[] {"java.lang.int", "java.lang.int","java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int" });
                _slside=0; //slide from left
                _oldy=_yy-_top;
                _panelhidden=true;
                _custpos=false;
            break;
            case 2:
                _layoutpara=_refl.CreateObject2("android.view.WindowManager$LayoutParams",new Object[] {_hotspotwidth,_hotspotheight,_left,_yy-_top, 2003, 66344, android.graphics.PixelFormat.TRANSLUCENT  },new String[] {"java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int" });
                _slside=1; //slide from right
                _oldy=_yy-_top;
                _panelhidden=true;
                _custpos=false;
            break;
            case 3:
                _layoutpara=_refl.CreateObject2("android.view.WindowManager$LayoutParams",new Object[] {_hotspotwidth,_hotspotheight,(_left)*-1,_yy, 2003, 66344, android.graphics.PixelFormat.TRANSLUCENT  },new String[] {"java.lang.int", "java.lang.int","java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int" });
                _slside=0; //slide from left
                _oldy=_yy;
                _panelhidden=true;
                _custpos=false;
            break;
            case 4:
                _layoutpara=_refl.CreateObject2("android.view.WindowManager$LayoutParams",new Object[] {_hotspotwidth,_hotspotheight,_left,_yy, 2003, 66344, android.graphics.PixelFormat.TRANSLUCENT  },new String[] {"java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int" });
                _slside=1; //slide from right
                _oldy=_yy;
                _panelhidden=true;
                _custpos=false;
            break;
            case 5:
                _layoutpara=_refl.CreateObject2("android.view.WindowManager$LayoutParams",new Object[] {_hotspotwidth,_hotspotheight,(_left)*-1,_yy+_top, 2003, 66344, android.graphics.PixelFormat.TRANSLUCENT  },new String[] {"java.lang.int", "java.lang.int","java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int" });
                _slside=0; //slide from left
                _oldy=_yy+_top;
                _panelhidden=true;
                _custpos=false;
            break;
            case 6:
                _layoutpara=_refl.CreateObject2("android.view.WindowManager$LayoutParams",new Object[] {_hotspotwidth,_hotspotheight,_left,_yy+_top, 2003, 66344, android.graphics.PixelFormat.TRANSLUCENT  },new String[] {"java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int" });
                _oldy=_yy+_top;
                _slside=1; //slide from right
                _panelhidden=true;
                _custpos=false;
            break;
        }
        _refl.Target=_old_cwm;
        _refl.RunMethod4("updateViewLayout", new Object[] {_spotpanel,_layoutpara}, new String[] {"android.view.View", "android.view.ViewGroup$LayoutParams"});
        
        return "";
    }
    
    /**
     * Moves the hotspot by the touch position within the window. _newx and _newy are added to the
     * stored position, less 32 dip to centre the window on the finger. It clamps the result to the
     * screen, docks it when it reaches a side edge and stores it. A value of -1 for either
     * coordinate does nothing.
     */
    public static String _updatelayout2(int _newx,int _newy) throws Exception{
        int _diff=0;
        
        if (_newx!=-1 && _newy!=-1){
            
        // A negative in-window x adds 64 dip, one window width.
        if (_newx<0){
            _diff=anywheresoftware.b4a.keywords.Common.DipToCurrent(64);
   
        }
        
        int _left = _newx + _oldx - anywheresoftware.b4a.keywords.Common.DipToCurrent(32) +_diff;    
        int _top = _newy + _oldy - anywheresoftware.b4a.keywords.Common.DipToCurrent(32);
        _panelhidden=false;    
        _panel_docked=false;
        
        // Edge snap, for example at 1 px per dip on a 1080-wide screen: any x beyond 512 becomes
        // 550 and is marked docked and hidden; any x below -512 becomes -550.
        if (_left>(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width/2.0-anywheresoftware.b4a.keywords.Common.DipToCurrent(28))){
            _left=(int)(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width/2.0+anywheresoftware.b4a.keywords.Common.DipToCurrent(10));
            _panelhidden=true;
            _panel_docked=true;    
        }
        if ((_left)<(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width/2.0-anywheresoftware.b4a.keywords.Common.DipToCurrent(28))*-1.0){
            _left=(int)((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width/2.0+anywheresoftware.b4a.keywords.Common.DipToCurrent(10))*-1.0);
            _panelhidden=true;
            _panel_docked=true;    
        }
        // Vertical clamp: y is kept no higher than half the height less 93 dip and the status bar.
        // Beyond half the height less 28 dip it is set to half the height less 30 dip; on a
        // 1920-high screen at 1 px per dip, 940 becomes 930.
        if ((_top)<((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Height/2.0-(anywheresoftware.b4a.keywords.Common.DipToCurrent(93)+_statusbarheight))*-1.0)){
            _top=(int)((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Height/2.0-(anywheresoftware.b4a.keywords.Common.DipToCurrent(93)+_statusbarheight))*-1.0);
        }
        if ((_top)>(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Height/2.0-anywheresoftware.b4a.keywords.Common.DipToCurrent(28))){
            _top=(int)(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Height/2.0-anywheresoftware.b4a.keywords.Common.DipToCurrent(30));
        }
        
        anywheresoftware.b4a.agraham.reflection.Reflection _refl=new anywheresoftware.b4a.agraham.reflection.Reflection();
        Object  _layoutpara=new Object();
        _layoutpara=_refl.CreateObject2("android.view.WindowManager$LayoutParams",new Object[] {_hotspotwidth,_hotspotheight,_left,_top, 2003, 66344, android.graphics.PixelFormat.TRANSLUCENT  },new String[] {"java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int" });
        _refl.Target=_old_cwm;
        _refl.RunMethod4("updateViewLayout", new Object[] {_spotpanel,_layoutpara}, new String[] {"android.view.View", "android.view.ViewGroup$LayoutParams"});
        // The side follows the sign of the final x, and _custpos marks the position as
        // user-chosen.
        if (_left>=0){
            _slside=1;   
        }
        if (_left<0){
            _slside=0;    
        }
        _oldx=_left;
        _oldy=_top;
        _custpos=true;
        }
        return "";
    }
    
    
    
    
    /**
     * Applies a stored custom position with the same edge snap and vertical clamp as
     * _updatelayout2, leaving _slside unchanged. While _firststart is true, the values are first
     * offset by the stored position and divided by _scale.
     */
    public static String _updatelayout3(int _newx,int _newy) throws Exception{
        // on first start the given offsets are converted from the stored position and scale
        if (_firststart==true){
            int _startx = _newx + _oldx - anywheresoftware.b4a.keywords.Common.DipToCurrent(32);
            int _starty = _newy + _oldy - anywheresoftware.b4a.keywords.Common.DipToCurrent(32);
            _newx=(int)( anywheresoftware.b4a.keywords.Common.Round(_startx/_scale)+anywheresoftware.b4a.keywords.Common.Round(anywheresoftware.b4a.keywords.Common.DipToCurrent(32)/_scale));
            _newy=(int)((double)anywheresoftware.b4a.keywords.Common.Round(_starty)/anywheresoftware.b4a.keywords.Common.Round(_scale)+(double)anywheresoftware.b4a.keywords.Common.Round(anywheresoftware.b4a.keywords.Common.DipToCurrent(32))/anywheresoftware.b4a.keywords.Common.Round(_scale));
        
        }
                
        
        
        int _left = _newx;    
        int _top = _newy;
        _panelhidden=false;    
        _panel_docked=false;

        
        if (_left>(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width/2.0-anywheresoftware.b4a.keywords.Common.DipToCurrent(28))){
            _left=(int)(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width/2.0+anywheresoftware.b4a.keywords.Common.DipToCurrent(10));
            _panelhidden=true;
            _panel_docked=true;    
        }
        if ((_left)<(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width/2.0-anywheresoftware.b4a.keywords.Common.DipToCurrent(28))*-1.0){
            _left=(int)((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width/2.0+anywheresoftware.b4a.keywords.Common.DipToCurrent(10))*-1.0);
            _panelhidden=true;
            _panel_docked=true;    
        }
        if ((_top)<((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Height/2.0-(anywheresoftware.b4a.keywords.Common.DipToCurrent(93)+_statusbarheight))*-1.0)){
            _top=(int)((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Height/2.0-(anywheresoftware.b4a.keywords.Common.DipToCurrent(93)+_statusbarheight))*-1.0);
        }
        if ((_top)>(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Height/2.0-anywheresoftware.b4a.keywords.Common.DipToCurrent(28))){
            _top=(int)(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Height/2.0-anywheresoftware.b4a.keywords.Common.DipToCurrent(30));
        }
        
        anywheresoftware.b4a.agraham.reflection.Reflection _refl=new anywheresoftware.b4a.agraham.reflection.Reflection();
        Object  _layoutpara=new Object();
        _layoutpara=_refl.CreateObject2("android.view.WindowManager$LayoutParams",new Object[] {_hotspotwidth,_hotspotheight,_left,_top, 2003, 66344, android.graphics.PixelFormat.TRANSLUCENT  },new String[] {"java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int" });
        _refl.Target=_old_cwm;
        _refl.RunMethod4("updateViewLayout", new Object[] {_spotpanel,_layoutpara}, new String[] {"android.view.View", "android.view.ViewGroup$LayoutParams"});
        
        _oldx=_left;
        _oldy=_top;
        return "";
        
        
    }
    
    
    /**
     * Removes both list windows and rebuilds them on the current _slside through _old_cwm,
     * all-apps first. Removing a window that is not attached is only recorded.
     */
    public static String _updatelayoutlists() throws Exception{
        Reflection _refl=new Reflection();

        _refl.Target=_old_cwm;
        try {
        _refl.RunMethod4("removeView", new Object[] {_list_panel}, new String[] {"android.view.View"});
        } catch (Exception e) {
        	processBA.setLastException(e);}

        try {
        _refl.RunMethod4("removeView", new Object[] {_list_panelall}, new String[] {"android.view.View"});
        } catch (Exception e) {
        	processBA.setLastException(e);}
        
        _ret=false;
     _ret=_startalllistviewwindow(false);
      while (_ret==false) {
      }
           _ret=false;
        
     _ret=_startfavlistviewwindow(false);
      while (_ret==false) {
      }
        
        return "";
    } 
    
    
    /**
     * Places the notification panel (210 x 61 dip) 80 dip towards the centre from the hotspot, 50
     * dip further when the hotspot is hidden, and 60 dip higher. Example at 1 px per dip with the
     * hotspot at (-550, 300), hidden: (-420, 240). It also marks the service as running.
     */
    public static String _updatelayoutnotify() throws Exception{
        int _newx=0;
        int _newy=0;
        
        _newx=_oldx;
        _newy=_oldy;
        if (_oldx<=0){
            _newx=(int) (_newx + anywheresoftware.b4a.keywords.Common.DipToCurrent(80));
           
            if (_panelhidden){
               _newx= (int)(_newx+anywheresoftware.b4a.keywords.Common.DipToCurrent(50));
                 
            }
        }else{
            _newx=(int) (_newx - anywheresoftware.b4a.keywords.Common.DipToCurrent(80));
             
            if (_panelhidden){
                _newx=(int) (_newx - anywheresoftware.b4a.keywords.Common.DipToCurrent(50));
                
            }
        }
        
        _newy=(int) (_newy - anywheresoftware.b4a.keywords.Common.DipToCurrent(60));
  
        
Object _layoutpara =new Object();
anywheresoftware.b4a.agraham.reflection.Reflection _refl=new anywheresoftware.b4a.agraham.reflection.Reflection();
_layoutpara=_refl.CreateObject2("android.view.WindowManager$LayoutParams",new Object[] {anywheresoftware.b4a.keywords.Common.DipToCurrent(210),anywheresoftware.b4a.keywords.Common.DipToCurrent(61), _newx, _newy, 2003, 66344, android.graphics.PixelFormat.TRANSLUCENT  },new String[] {"java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int" });
_refl.Target=_old_cwm2;
_refl.RunMethod4("updateViewLayout", new Object[] {_my_notifypanel,_layoutpara}, new String[] {"android.view.View", "android.view.ViewGroup$LayoutParams"});
        _iamrunning=true;
        return "";
    }
    
    // busy-waits for the given number of milliseconds
    public static String _wait(int _millis) throws Exception{
       // Uses the shared _ti field as its deadline, so a wait during a touch also moves the
       // long-press deadline in _panel2_ontouch. No events run until it returns.
       _ti = anywheresoftware.b4a.keywords.Common.DateTime.getNow()+_millis;
       do {
        } while (!(anywheresoftware.b4a.keywords.Common.DateTime.getNow()>=_ti));
    return "";
    }
    
    // waits for the given number of milliseconds while still processing events
    public static String _wait2(int _millis) throws Exception{
        // Uses the same deadline field as _wait. DoEvents lets queued events, such as timer ticks
        // and touches, run during the pause.
        _ti=anywheresoftware.b4a.keywords.Common.DateTime.getNow()+_millis;
        while (anywheresoftware.b4a.keywords.Common.DateTime.getNow()<_ti) {
            anywheresoftware.b4a.keywords.Common.DoEvents();
        }
      
    return "";
    }
    public static String _write_data() throws Exception{
        RandomAccessFile _f1 = null;
        String _content = "";
        //Save data
        _f1 = new RandomAccessFile();
        _content = BA.NumberToString(_hotspotpos) + "@CRLF@" + 
                   BA.NumberToString(_holotheme) + "@CRLF@" + 
                   String.valueOf(_hotspotvisible) + "@CRLF@";
        _content = _content + _blacklist + "@CRLF@" + 
                   String.valueOf(mostCurrent._starter._autostart) + "@CRLF@" + 
                   String.valueOf(_canlockscreen) + "@CRLF@";
        _content = _content + String.valueOf(_startmultiwindow) + "@CRLF@" +
                   _startlr + "@CRLF@";
        _content = _content + String.valueOf(_doanimation) + "@CRLF@" + 
                   _favlist + "@CRLF@" + 
                   String.valueOf(_halonotify) + "@CRLF@";
        _content = _content + BA.NumberToString(_lsticonsize) + "@CRLF@" + 
                    _startd + "@CRLF@" + _startlr + "@CRLF@";
        _content = _content + _startu + "@CRLF@" + 
                    String.valueOf(_icononly) + "@CRLF@" + 
                    _mkl + "@CRLF@";
        _content = _content + String.valueOf(_favmode) + "@CRLF@" + 
                   BA.NumberToString(_listangle) + "@CRLF@" + _customthemename + "@CRLF@";
        _content = _content + BA.NumberToString(_customtextcolor) + "@CRLF@" + 
                   String.valueOf(_deviceinfullscreen) + "@CRLF@" + 
                   String.valueOf(_databaseok) + "@CRLF@" + 
                   String.valueOf(_listclickchanged) + "@CRLF@";
         _content = _content + String.valueOf(_custpos) + "@CRLF@" + 
         BA.NumberToString(_oldx) + "@CRLF@" + 
         BA.NumberToString(_oldy) + "@CRLF@";
                   
                    
        
         _content = _content + String.valueOf(mostCurrent._srvfloatstatus._pinned) + "@CRLF@" + 
         BA.NumberToString(mostCurrent._srvfloatstatus._oldx) + "@CRLF@" + BA.NumberToString(mostCurrent._srvfloatstatus._oldy) + "@CRLF@";
        
         
         _content = _content + _licolor + "@CRLF@";
        _content=_content+_startdiaup+"@CRLF@"+_startdiadown+"@CRLF@";
        _f1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"initData.dat",false);
        // Written at position 0 of the freshly opened file, with compression on. _read_data reads
        // it back with ReadObject.
        _f1.WriteObject(_content,true,_f1.CurrentPosition);
        _f1.Close();
        

        return "";
    }
}

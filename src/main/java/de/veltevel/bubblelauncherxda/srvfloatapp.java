package de.veltevel.bubblelauncherxda;

import android.app.Service;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.reflect.Method;

public class srvfloatapp extends Service {
static srvfloatapp mostCurrent;
public static BA processBA;
//region Service Attributes
	
	public static boolean _firststart = false;
public static boolean _rebootstart = false;
public static boolean _lockedafterreboot = false;
public static boolean _iamrunning = false;
public static anywheresoftware.b4a.objects.Timer _timer1 = null;
public static anywheresoftware.b4a.objects.Timer _timerstart = null;
public static anywheresoftware.b4a.objects.Timer _timerscreenorient = null;
public static anywheresoftware.b4a.objects.Timer _timersl = null;
public static anywheresoftware.b4a.objects.Timer _timershowpanel = null;
public static anywheresoftware.b4a.objects.Timer _timerhidepanel = null;
public static anywheresoftware.b4a.objects.Timer _timerhidenotify = null;
public static anywheresoftware.b4a.objects.Timer _timergetnotifylist = null;
public static long _tidblt = 0L;
public static int _dblt = 0;
public static boolean _icanmove = false;
public static int _movecount = 0;
public static boolean _custpos = false;
public static int _oldx = 0;
public static int _oldy = 0;
public static boolean _movestartleft = false;
public static int _chgicon = 0;
public static String _chgbitmap = "";
public static String _chgtag = "";
public static int _storedorientation = 0;
public static boolean _orientchanged = false;
public static anywheresoftware.b4a.objects.NotificationWrapper _notification2 = null;
public static Object _old_cwm = null;
public static Object _old_cwm2 = null;
public static String _mklabeltext = "";
public static String _mkdeletedpackage = "";
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _mkaltericon = null;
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
public static double _scale = 0;
public static anywheresoftware.b4a.objects.IntentWrapper _restartintent = null;
public static barxdroid.NotificationBuilder.NotificationBuilder _restartnotify = null;
public static Object _spotpanel = null;
public static Object _list_panel = null;
public static Object _list_panelall = null;
public static Object _my_applist = null;
public static Object _my_applistall = null;
public static Object _my_notifylabel = null;
public static Object _my_notifypanel = null;
public static Object _my_notifyicon = null;
public static Object _srvnotification = null;
public static boolean _listpanelisvis = false;
public static boolean _listpanelallisvis = false;
public static boolean _notifypanelisvis = false;
public static boolean _notifyiconisvis = false;
public static int _xx = 0;
public static int _yy = 0;
public static float _swipex = 0f;
public static float _swipey = 0f;
public static float _nswipex = 0f;
public static float _nswipey = 0f;
public static int _nswipelx = 0;
public static int _nswipely = 0;
public static int _slside = 0;
public static int _holotheme = 0;
public static String _customthemename = "";
public static int _customtextcolor = 0;
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _customfont = null;
public static int _hotspotpos = 0;
public static boolean _hotspotvisible = false;
public static boolean _canlockscreen = false;
public static boolean _doanimation = false;
public static boolean _listclickchanged = false;
public static boolean _halonotify = false;
public static int _line = 0;
public static boolean _startmultiwindow = false;
public static boolean _startnormalwindow = false;
public static String _startlr = "";
public static String _startu = "";
public static String _startd = "";
public static String _startdiaup = "";
public static String _startdiadown = "";
public static boolean _refreshsl = false;
public static boolean _panelhidden = false;
public static boolean _started = false;
public static boolean _started2 = false;
public static boolean _started3 = false;
public static boolean _started4 = false;
public static boolean _started5 = false;
public static boolean _favmode = false;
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
public static int _lstheight = 0;
public static boolean _deviceinfullscreen = false;
public static boolean _datavalid = false;
	
public static String _pkg = "";
public static String _tagg = "";
public static String _tickertext = "";
public static String _id = "";
public static String _applabel = "";
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _appicon = null;
public static anywheresoftware.b4a.objects.IntentWrapper _startintent = null;
	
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
public static boolean _ret = false;
public static long _retcount = 0L;
public static anywheresoftware.b4a.phone.PhoneEvents _pe = null;
public static anywheresoftware.b4a.phone.Phone.PhoneId _phoneid = null;
public static anywheresoftware.b4a.phone.Phone.PhoneWakeState _pw = null;
public static boolean _databaseok = false;
public static de.amberhome.locale.AHLocale _localized = null;
public static String _displaylanguage = "";
public static int _statusbarheight = 0;
public static Object _bigpanelo = null;
public static String _licolor = "";
public static String _splabel = "";
public static boolean _nrefreshed = false;
public static boolean _userispresent = false;
public static int _hotspotwidth = 0;
public static int _hotspotheight = 0;
public static int _angle = 0;
public static int _oldangle = 0;
public static String _direction = "";
public static int _oldxdistance = 0;
public static int _oldydistance = 0;
public static int _xdistance = 0;
public static int _ydistance = 0;
public static int _distance = 0;
//endregion
private ServiceHelper _service;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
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
    public static Class<?> getObject() {
		return srvfloatapp.class;
	}
	@Override
	public void onCreate() {
        // Keeps a static handle to the running instance; onDestroy sets it back to null, so it is
        // null whenever the service is not alive.
        this.mostCurrent = this;
        // The process-wide BA is built only on the first creation in this process; later creations
        // reuse it along with its loaded subs and globals.
        if (processBA == null) {
				processBA = new BA(this, null, null, "de.veltevel.bubblelauncherxda", "de.veltevel.bubblelauncherxda.srvfloatapp");
                try {
                    // Process globals are initialized through reflection on the main class. Any
                    // failure is rethrown unchecked, so the service fails to create rather than
                    // running with uninitialized globals.
                    Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                // Indexes this class's event subs by name; handleStart looks up "service_start" in
                // this table.
                processBA.loadHtSubs(this.getClass());
                ServiceHelper.init();
        }
		_service = new ServiceHelper(this);
        processBA.service = this;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Service (srvfloatapp) Create **");
        processBA.raiseEvent(null, "service_create");
    }
    @Override
    public void onStart(Intent intent, int startId) {
        // Both start entry points go through handleStart, so the start event fires once per start
        // request on either path.
        handleStart(intent);
    }
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
    	handleStart(intent);
    	// If the system kills the process, the service is not recreated until something starts it
    	// again.
    	return android.app.Service.START_NOT_STICKY;
    }
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (srvfloatapp) Start **");
    	Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// The intent is wrapped only when the service_start sub takes a parameter. Otherwise
    		// the event is raised without arguments. If no such sub exists, a start raises
    		// nothing.
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
    			// A null intent leaves the wrapper without an object, but service_start is still
    			// raised.
    			if (intent != null) {
                    // An intent carried in the "b4a_internal_intent" extra takes the place of the
                    // outer intent.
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
		// Binding is not supported; clients can only start this service.
		return null;
	}
	@Override
	public void onDestroy() {
        BA.LogInfo("** Service (srvfloatapp) Destroy **");
		// The destroy event is raised before processBA.service and mostCurrent are cleared, so
		// handlers still see the service during teardown.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		// After this, the BA is marked paused until the next onCreate sets it back to active.
		processBA.setActivityPaused(true);
	}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Only the menu, back and home keys show a toast; any other key code passes through silently.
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
public static String  _applistallobject(Object _appall) throws Exception{
_my_applistall = _appall;
return "";
}
public static String  _applistobject(Object _app) throws Exception{
_my_applist = _app;
return "";
}
public static boolean  _bigpanel_ontouch(Object _viewobject,int _action,float _x,float _y,Object _motionevent) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _bp = null;
_bp = new anywheresoftware.b4a.objects.PanelWrapper();
// Throws ClassCastException unless the object stored by _bigpanelobject is a ViewGroup.
_bp.setObject((android.view.ViewGroup)(_bigpanelo));
_bp.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Each visibility flag is cleared before its toggle sub runs.
_listpanelallisvis = anywheresoftware.b4a.keywords.Common.False;
_togglelistpanelall(anywheresoftware.b4a.keywords.Common.False);
_listpanelisvis = anywheresoftware.b4a.keywords.Common.False;
_togglelistpanel(anywheresoftware.b4a.keywords.Common.False);
// Returning true consumes the touch, so it does not reach views underneath.
return anywheresoftware.b4a.keywords.Common.True;
}
public static String  _bigpanelobject(Object _pnl) throws Exception{
_bigpanelo = _pnl;
return "";
}
// Snaps the swipe angle to one of eight directions and stores it in _angle and _direction.
public static int  _calcangle(float _xc,float _yc) throws Exception{
// _calcangle keeps its results in _angle and _direction; the returned 0 carries no information.
_angle = (int) (_getangle(_xc,_yc));
if (_angle<0) { 
// Negative angles are shifted by 360; for example, -90 becomes 270, which snaps to "left".
_angle = (int) (_angle+(180+180));};
// This evaluates to 1, so the next line divides by 1 and rounds an integer, leaving the angle
// unchanged.
float _poscount = (float) (((360-0)/(double)360));
_angle = (int) (anywheresoftware.b4a.keywords.Common.Round((double)(_angle-0)/_poscount));
// 330 matches here first and becomes 0/"up". It never reaches the 300..330 "leftup" range, because
// _angle is already 0 by then.
if ((_angle>=330 && _angle<=360) || (_angle>=0 && _angle<=5)) { 
_angle = (int) (0);
_direction = "up";};
// Values in the gaps between ranges are not snapped: 6..24, 61..79, 111..119, 161..169, 209,
// 241..259 and 281..299. For those, _angle keeps the raw degrees and _direction keeps the value
// from the previous call.
if ((_angle>=25 && _angle<=60)) { 
// Each snapped value lies only inside its own range, so the later checks cannot snap it a second
// time.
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
}

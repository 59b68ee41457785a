/*
 * Runs as an Android service that sets up the app's shared BA runtime, loads stored launcher
 * settings and, if asked to, starts the main activity. onCreate builds the static processBA once
 * per process, calls main's initializeProcessGlobals by reflection, registers the event subs and
 * raises service_create. Each start, whether direct or forwarded by starter_BR, goes through
 * handleStart to the service_start sub. That sub parses initData.dat into fields of srvfloatapp
 * and srvfloatstatus, may launch main with a reboot extra, and then stops the service. processBA,
 * mostCurrent and _autostart are static state shared by all these steps, so onCreate must run
 * before any sub.
 */
package de.veltevel.bubblelauncherxda;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import java.lang.reflect.Method;

/**
 * One instance is live at a time. Its static fields outlive it, so they keep the runtime and
 * settings between creations within one process.
 */
public class starter extends Service {

    /**
     * Returns the class literal that StopService and the notification info use to name this
     * component.
     */
    public static Class<?> getObject() {
        return starter.class;
    }
	@Override
	public void onCreate() {
        // Set first so that subs raised during creation can reach this instance's module fields
        // through mostCurrent.
        mostCurrent = this;
        // processBA exists only once per process. A later re-creation of the service reuses it, so
        // process globals are not re-initialised and the sub map is not reloaded.
        if (processBA == null) {
            processBA = new BA(this, null, null, "de.veltevel.bubblelauncherxda", "de.veltevel.bubblelauncherxda.starter");
            try {
                // Looks up the static initializeProcessGlobals on the package's main class and
                // calls it. Any failure, such as a missing class or method, becomes a
                // RuntimeException, so the service does not finish creating.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Fills processBA.htSubs, the map handleStart searches for "service_start".
            processBA.loadHtSubs(this.getClass());
	        ServiceHelper.init();
        }
        // A new ServiceHelper is made on every creation, while the static init above runs only
        // once.
        _service = new ServiceHelper(this);
        processBA.service = this;
            
            // Marks the BA as active. onDestroy sets it back to paused.
            processBA.setActivityPaused(false);
        BA.LogInfo("** Service (starter) Create **");
        // Dispatches to _service_create, which returns without doing anything.
        processBA.raiseEvent(null, "service_create");
	}
		/**
		 * Both start callbacks pass only the intent on to handleStart, so startId and flags play
		 * no part.
		 */
		public void onStart(Intent intent, int startId) {
		handleStart(intent);
	}
    public int onStartCommand(Intent intent, int flags, int startId) {
        handleStart(intent);
        // NOT_STICKY means Android will not recreate the service after killing it unless another
        // start request arrives.
        return Service.START_NOT_STICKY;
    }
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	// If no sub named service_start is registered, the start is only logged.
    	Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// The sub's parameter count decides whether an IntentWrapper is passed. _service_start
    		// takes one parameter, so in this file it gets the wrapper.
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
    			// A null intent leaves the wrapper uninitialised, and it is still passed to the
    			// sub.
    			if (intent != null) {
                    // When starter_BR forwarded a broadcast, the original intent is nested under
                    // this extra and is unwrapped, so the sub sees the broadcast rather than the
                    // forwarding intent.
                    if (intent.hasExtra("b4a_internal_intent"))
                            iw.setObject((android.content.Intent) intent.getParcelableExtra("b4a_internal_intent"));
                    else
                        iw.setObject(intent);
                }
                processBA.raiseEvent(null, "service_start", iw);
            } else {
                processBA.raiseEvent(null, "service_start");
            }
        }
    }
	
	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind. The service is only started and stopped.
		return null;
	}
	@Override
	public void onDestroy() {
        BA.LogInfo("** Service (starter) Destroy **");
        // The destroy event is raised before the service reference and mostCurrent are cleared, so
        // the sub can still use them.
        processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
        mostCurrent = null;
        processBA.setActivityPaused(true);
	}
	
	/**
	 * Turns whatever broadcast it receives into a start of this service. The broadcast travels as
	 * the "b4a_internal_intent" extra, which handleStart unwraps.
	 */
	public static class starter_BR extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
            android.content.Intent in = new android.content.Intent(context, starter.class);
            // With a null broadcast no extra is added, and handleStart passes the forwarding
            // intent itself.
            if (intent != null)
                 in.putExtra("b4a_internal_intent", intent);
            context.startService(in);
		}

	}
    private ServiceHelper _service;
    /**
     * Shared by every instance and by all the static subs below. It is null until the first
     * onCreate.
     */
    public static BA processBA;
    /**
     * Null after onDestroy. Any sub that reads module fields through it must run while the service
     * is live.
     */
    static starter mostCurrent;
    public Common __c = null;
/**
 * Gets the Context from processBA by reflection, fetches the "keyguard" system service and returns
 * its isKeyguardLocked result. It needs processBA to be set.
 */
public static boolean  _checklock() throws Exception{
Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_r.GetContext(processBA));
_r.Target = _r.RunMethod2("getSystemService","keyguard","java.lang.String");
return BA.ObjectToBoolean(_r.RunMethod("isKeyguardLocked"));
}
/**
 * Resets _autostart, so it stays false until _read_data parses a stored value.
 */
public static String  _process_globals() throws Exception{
_autostart = false;
return "";
}
/**
 * Loads every setting, either from the single string in initData.dat or from built-in defaults. It
 * writes through mostCurrent._srvfloatapp and mostCurrent._srvfloatstatus, which must be non-null
 * when it runs.
 */
public static String  _read_data() throws Exception{
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf = null;
String _readstr = "";
_raf = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_readstr = "";
// A missing or zero-length file leaves _readstr empty, which selects the all-defaults branch
// further down.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"initData.dat")) { 
if (anywheresoftware.b4a.keywords.Common.File.Size(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"initData.dat")>0) { 
_raf.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"initData.dat",anywheresoftware.b4a.keywords.Common.False);
try {
// Reads one serialised object at the file's current position right after opening and converts it
// to a string. The finally closes the file even when the read throws, and that exception then
// propagates to the caller.
_readstr = BA.ObjectToString(_raf.ReadObject(_raf.CurrentPosition));
 } finally {
_raf.Close();
 }
 };
 };
// The settings are stored as one string with fields separated by "@CRLF@";
// each field falls back to its default when it can't be read.
if (_readstr.length()>0) { 
try {
// Each block takes the text before the first separator, then drops that text plus 6 characters,
// the separator's length. For example, "4@CRLF@2@CRLF@..." gives 4 here and leaves "2@CRLF@...".
// Numbers are parsed as double and truncated, so "46.0" gives 46 and "4.7" gives 4.
mostCurrent._srvfloatapp._hotspotpos /*int*/  = (int) (Double.parseDouble(_readstr.substring((int) (0),_readstr.indexOf("@CRLF@"))));
_readstr = _readstr.substring((int) (_readstr.indexOf("@CRLF@")+6),_readstr.length());
 } 
       catch (Exception e) {
			// Records the exception in the runtime before the field falls back to its default. If
			// the separator is absent, indexOf returns -1, substring throws and the default
			// applies.
			processBA.setLastException(e);
mostCurrent._srvfloatapp._hotspotpos /*int*/  = (int) (4);
 };
try {
// If the previous block threw, _readstr was not shortened, so this block parses the same leading
// text. If no separator is left at all, every remaining field gets its default.
mostCurrent._srvfloatapp._holotheme /*int*/  = (int) (Double.parseDouble(_readstr.substring((int) (0),_readstr.indexOf("@CRLF@"))));
_readstr = _readstr.substring((int) (_readstr.indexOf("@CRLF@")+6),_readstr.length());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._srvfloatapp._holotheme /*int*/  = (int) (2);
 };
try {
// The text goes through BA.ObjectToBoolean. An exception here only comes from a missing separator.
mostCurrent._srvfloatapp._hotspotvisible /*boolean*/  = BA.ObjectToBoolean(_readstr.substring((int) (0),_readstr.indexOf("@CRLF@")));
_readstr = _readstr.substring((int) (_readstr.indexOf("@CRLF@")+6),_readstr.length());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._srvfloatapp._hotspotvisible /*boolean*/  = anywheresoftware.b4a.keywords.Common.True;
 };
try {
// String fields take the text up to the separator as it is, so an empty slot between two
// separators yields "".
mostCurrent._srvfloatapp._blacklist /*String*/  = _readstr.substring((int) (0),_readstr.indexOf("@CRLF@"));
_readstr = _readstr.substring((int) (_readstr.indexOf("@CRLF@")+6),_readstr.length());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._srvfloatapp._blacklist /*String*/  = "'de.veltevel.bubblelauncherxda'";
 };
try {
// The only value stored outside the two target modules. service_start reads it right after this
// method returns.
_autostart = BA.ObjectToBoolean(_readstr.substring((int) (0),_readstr.indexOf("@CRLF@")));
_readstr = _readstr.substring((int) (_readstr.indexOf("@CRLF@")+6),_readstr.length());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_autostart = anywheresoftware.b4a.keywords.Common.False;
 };
try {
mostCurrent._srvfloatapp._canlockscreen /*boolean*/  = BA.ObjectToBoolean(_readstr.substring((int) (0),_readstr.indexOf("@CRLF@")));
_readstr = _readstr.substring((int) (_readstr.indexOf("@CRLF@")+6),_readstr.length());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._srvfloatapp._canlockscreen /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
 };
try {
mostCurrent._srvfloatapp._startmultiwindow /*boolean*/  = BA.ObjectToBoolean(_readstr.substring((int) (0),_readstr.indexOf("@CRLF@")));
_readstr = _readstr.substring((int) (_readstr.indexOf("@CRLF@")+6),_readstr.length());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._srvfloatapp._startmultiwindow /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
 };
try {
// startlr is filled from two positions in the sequence. The assignment at the later position
// decides its final value.
mostCurrent._srvfloatapp._startlr /*String*/  = _readstr.substring((int) (0),_readstr.indexOf("@CRLF@"));
_readstr = _readstr.substring((int) (_readstr.indexOf("@CRLF@")+6),_readstr.length());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._srvfloatapp._startlr /*String*/  = "Bubble";
 };
try {
mostCurrent._srvfloatapp._doanimation /*boolean*/  = BA.ObjectToBoolean(_readstr.substring((int) (0),_readstr.indexOf("@CRLF@")));
_readstr = _readstr.substring((int) (_readstr.indexOf("@CRLF@")+6),_readstr.length());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._srvfloatapp._doanimation /*boolean*/  = anywheresoftware.b4a.keywords.Common.True;
 };
try {
mostCurrent._srvfloatapp._favlist /*String*/  = _readstr.substring((int) (0),_readstr.indexOf("@CRLF@"));
_readstr = _readstr.substring((int) (_readstr.indexOf("@CRLF@")+6),_readstr.length());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._srvfloatapp._favlist /*String*/  = "";
 };
try {
mostCurrent._srvfloatapp._halonotify /*boolean*/  = BA.ObjectToBoolean(_readstr.substring((int) (0),_readstr.indexOf("@CRLF@")));
_readstr = _readstr.substring((int) (_readstr.indexOf("@CRLF@")+6),_readstr.length());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._srvfloatapp._halonotify /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
 };
try {
// The stored value is truncated like the other numeric fields, with 46 as the fallback.
mostCurrent._srvfloatapp._lsticonsize /*int*/  = (int) (Double.parseDouble(_readstr.substring((int) (0),_readstr.indexOf("@CRLF@"))));
_readstr = _readstr.substring((int) (_readstr.indexOf("@CRLF@")+6),_readstr.length());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._srvfloatapp._lsticonsize /*int*/  = (int) (46);
 };
try {
mostCurrent._srvfloatapp._startd /*String*/  = _readstr.substring((int) (0),_readstr.indexOf("@CRLF@"));
_readstr = _readstr.substring((int) (_readstr.indexOf("@CRLF@")+6),_readstr.length());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._srvfloatapp._startd /*String*/  = "AppList";
 };
try {
mostCurrent._srvfloatapp._startlr /*String*/  = _readstr.substring((int) (0),_readstr.indexOf("@CRLF@"));
_readstr = _readstr.substring((int) (_readstr.indexOf("@CRLF@")+6),_readstr.length());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._srvfloatapp._startlr /*String*/  = "Bubble";
 };
try {
mostCurrent._srvfloatapp._startu /*String*/  = _readstr.substring((int) (0),_readstr.indexOf("@CRLF@"));
_readstr = _readstr.substring((int) (_readstr.indexOf("@CRLF@")+6),_readstr.length());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._srvfloatapp._startu /*String*/  = "Settings";
 };
try {
mostCurrent._srvfloatapp._icononly /*boolean*/  = BA.ObjectToBoolean(_readstr.substring((int) (0),_readstr.indexOf("@CRLF@")));
_readstr = _readstr.substring((int) (_readstr.indexOf("@CRLF@")+6),_readstr.length());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._srvfloatapp._icononly /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
 };
try {
mostCurrent._srvfloatapp._mkl /*String*/  = _readstr.substring((int) (0),_readstr.indexOf("@CRLF@"));
_readstr = _readstr.substring((int) (_readstr.indexOf("@CRLF@")+6),_readstr.length());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._srvfloatapp._mkl /*String*/  = "-0";
 };
try {
mostCurrent._srvfloatapp._favmode /*boolean*/  = BA.ObjectToBoolean(_readstr.substring((int) (0),_readstr.indexOf("@CRLF@")));
_readstr = _readstr.substring((int) (_readstr.indexOf("@CRLF@")+6),_readstr.length());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._srvfloatapp._favmode /*boolean*/  = anywheresoftware.b4a.keywords.Common.True;
 };
try {
mostCurrent._srvfloatapp._listangle /*int*/  = (int) (Double.parseDouble(_readstr.substring((int) (0),_readstr.indexOf("@CRLF@"))));
_readstr = _readstr.substring((int) (_readstr.indexOf("@CRLF@")+6),_readstr.length());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._srvfloatapp._listangle /*int*/  = (int) (0);
 };
try {
mostCurrent._srvfloatapp._customthemename /*String*/  = _readstr.substring((int) (0),_readstr.indexOf("@CRLF@"));
_readstr = _readstr.substring((int) (_readstr.indexOf("@CRLF@")+6),_readstr.length());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._srvfloatapp._customthemename /*String*/  = "";
 };
try {
// A stored colour comes in as a decimal number and is cast to int. Colors.White is the fallback.
mostCurrent._srvfloatapp._customtextcolor /*int*/  = (int) (Double.parseDouble(_readstr.substring((int) (0),_readstr.indexOf("@CRLF@"))));
_readstr = _readstr.substring((int) (_readstr.indexOf("@CRLF@")+6),_readstr.length());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._srvfloatapp._customtextcolor /*int*/  = anywheresoftware.b4a.keywords.Common.Colors.White;
 };
try {
mostCurrent._srvfloatapp._deviceinfullscreen /*boolean*/  = BA.ObjectToBoolean(_readstr.substring((int) (0),_readstr.indexOf("@CRLF@")));
_readstr = _readstr.substring((int) (_readstr.indexOf("@CRLF@")+6),_readstr.length());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._srvfloatapp._deviceinfullscreen /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
 };
try {
mostCurrent._srvfloatapp._databaseok /*boolean*/  = BA.ObjectToBoolean(_readstr.substring((int) (0),_readstr.indexOf("@CRLF@")));
_readstr = _readstr.substring((int) (_readstr.indexOf("@CRLF@")+6),_readstr.length());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._srvfloatapp._databaseok /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
 };
try {
mostCurrent._srvfloatapp._listclickchanged /*boolean*/  = BA.ObjectToBoolean(_readstr.substring((int) (0),_readstr.indexOf("@CRLF@")));
_readstr = _readstr.substring((int) (_readstr.indexOf("@CRLF@")+6),_readstr.length());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._srvfloatapp._listclickchanged /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
 };
try {
mostCurrent._srvfloatapp._custpos /*boolean*/  = BA.ObjectToBoolean(_readstr.substring((int) (0),_readstr.indexOf("@CRLF@")));
_readstr = _readstr.substring((int) (_readstr.indexOf("@CRLF@")+6),_readstr.length());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._srvfloatapp._custpos /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
 };
try {
mostCurrent._srvfloatapp._oldx /*int*/  = (int) (Double.parseDouble(_readstr.substring((int) (0),_readstr.indexOf("@CRLF@"))));
_readstr = _readstr.substring((int) (_readstr.indexOf("@CRLF@")+6),_readstr.length());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._srvfloatapp._oldx /*int*/  = (int) (0);
 };
try {
mostCurrent._srvfloatapp._oldy /*int*/  = (int) (Double.parseDouble(_readstr.substring((int) (0),_readstr.indexOf("@CRLF@"))));
_readstr = _readstr.substring((int) (_readstr.indexOf("@CRLF@")+6),_readstr.length());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._srvfloatapp._oldy /*int*/  = (int) (0);
 };
try {
// From here three fields go to srvfloatstatus instead of srvfloatapp. The field order must match
// the order in which the string was written.
mostCurrent._srvfloatstatus._pinned /*boolean*/  = BA.ObjectToBoolean(_readstr.substring((int) (0),_readstr.indexOf("@CRLF@")));
_readstr = _readstr.substring((int) (_readstr.indexOf("@CRLF@")+6),_readstr.length());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._srvfloatstatus._pinned /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
 };
try {
mostCurrent._srvfloatstatus._oldx /*int*/  = (int) (Double.parseDouble(_readstr.substring((int) (0),_readstr.indexOf("@CRLF@"))));
_readstr = _readstr.substring((int) (_readstr.indexOf("@CRLF@")+6),_readstr.length());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._srvfloatstatus._oldx /*int*/  = (int) (0);
 };
try {
mostCurrent._srvfloatstatus._oldy /*int*/  = (int) (Double.parseDouble(_readstr.substring((int) (0),_readstr.indexOf("@CRLF@"))));
_readstr = _readstr.substring((int) (_readstr.indexOf("@CRLF@")+6),_readstr.length());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._srvfloatstatus._oldy /*int*/  = (int) (0);
 };
try {
mostCurrent._srvfloatapp._licolor /*String*/  = _readstr.substring((int) (0),_readstr.indexOf("@CRLF@"));
_readstr = _readstr.substring((int) (_readstr.indexOf("@CRLF@")+6),_readstr.length());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
// Fallback is the current time in milliseconds plus 10*24*60*60*1000 = 864,000,000 ms (ten days),
// turned into a string. The product is computed in int and fits within its range.
mostCurrent._srvfloatapp._licolor /*String*/  = BA.NumberToString((anywheresoftware.b4a.keywords.Common.DateTime.getNow()+10*24*60*60*1000));
 };
try {
mostCurrent._srvfloatapp._startdiaup /*String*/  = _readstr.substring((int) (0),_readstr.indexOf("@CRLF@"));
_readstr = _readstr.substring((int) (_readstr.indexOf("@CRLF@")+6),_readstr.length());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._srvfloatapp._startdiaup /*String*/  = "Status Bubble";
 };
try {
// The last field also needs a trailing separator. Without it, indexOf returns -1 and the "none"
// default applies.
mostCurrent._srvfloatapp._startdiadown /*String*/  = _readstr.substring((int) (0),_readstr.indexOf("@CRLF@"));
_readstr = _readstr.substring((int) (_readstr.indexOf("@CRLF@")+6),_readstr.length());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._srvfloatapp._startdiadown /*String*/  = "none";
 };
 } else {
// Taken when there is no stored data. It assigns the same set of fields as the parsing branch,
// including the srvfloatstatus ones and _autostart.
mostCurrent._srvfloatapp._hotspotpos /*int*/  = (int) (4);
mostCurrent._srvfloatapp._holotheme /*int*/  = (int) (2);
mostCurrent._srvfloatapp._hotspotvisible /*boolean*/  = anywheresoftware.b4a.keywords.Common.True;
_autostart = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._srvfloatapp._blacklist /*String*/  = "'de.veltevel.bubblelauncher'@@@";
mostCurrent._srvfloatapp._canlockscreen /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._srvfloatapp._startmultiwindow /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._srvfloatapp._startlr /*String*/  = "Bubble";
mostCurrent._srvfloatapp._doanimation /*boolean*/  = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._srvfloatapp._favlist /*String*/  = "";
mostCurrent._srvfloatapp._halonotify /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._srvfloatapp._lsticonsize /*int*/  = (int) (46);
mostCurrent._srvfloatapp._startd /*String*/  = "AppList";
mostCurrent._srvfloatapp._startlr /*String*/  = "Bubble";
mostCurrent._srvfloatapp._startu /*String*/  = "Settings";
mostCurrent._srvfloatapp._icononly /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._srvfloatapp._mkl /*String*/  = "-0";
mostCurrent._srvfloatapp._favmode /*boolean*/  = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._srvfloatapp._listangle /*int*/  = (int) (0);
mostCurrent._srvfloatapp._customthemename /*String*/  = "";
mostCurrent._srvfloatapp._customtextcolor /*int*/  = anywheresoftware.b4a.keywords.Common.Colors.White;
mostCurrent._srvfloatapp._deviceinfullscreen /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._srvfloatapp._databaseok /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._srvfloatapp._listclickchanged /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._srvfloatapp._custpos /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._srvfloatapp._oldx /*int*/  = (int) (0);
mostCurrent._srvfloatapp._oldy /*int*/  = (int) (0);
mostCurrent._srvfloatstatus._pinned /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._srvfloatstatus._oldx /*int*/  = (int) (0);
mostCurrent._srvfloatstatus._oldy /*int*/  = (int) (0);
// Same ten-days-ahead timestamp as the parse fallback, computed from the time of this call.
mostCurrent._srvfloatapp._licolor /*String*/  = BA.NumberToString((anywheresoftware.b4a.keywords.Common.DateTime.getNow()+10*24*60*60*1000));
mostCurrent._srvfloatapp._startdiaup /*String*/  = "Status Bubble";
mostCurrent._srvfloatapp._startdiadown /*String*/  = "none";
 };
// Runs after either branch. When favmode is false, startu becomes "FavPanel" whatever value was
// stored or defaulted.
if (mostCurrent._srvfloatapp._favmode /*boolean*/ ==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._srvfloatapp._startu /*String*/  = "FavPanel";
 };
return "";
}
/**
 * Raised from onCreate. It has no work to do.
 */
public static String  _service_create() throws Exception{
return "";
}
/**
 * Raised from onDestroy before the static references are cleared.
 */
public static String  _service_destroy() throws Exception{
return "";
}
/**
 * Settings are re-read on every start, so the srvfloatapp fields reflect initData.dat as it stands
 * at this moment. The intent parameter is not inspected.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
anywheresoftware.b4a.objects.NotificationWrapper _n = null;
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_read_data();
// Only an _autostart value of true, as loaded just above, launches main and sets the start flags.
if (_autostart) { 
_n = new anywheresoftware.b4a.objects.NotificationWrapper();
_n.Initialize();
_n.setVibrate(anywheresoftware.b4a.keywords.Common.False);
_n.setIcon("icon");
_n.SetInfo(processBA,"Bubble Launcher","starting services...",(Object)(mostCurrent._main.getObject()));
_n.setSound(anywheresoftware.b4a.keywords.Common.False);
_n.setOnGoingEvent(anywheresoftware.b4a.keywords.Common.True);
_in = new anywheresoftware.b4a.objects.IntentWrapper();
// Builds a MAIN intent aimed explicitly at the main activity component, so no other app can
// resolve it.
_in.Initialize("android.intent.action.MAIN","");
_in.SetComponent("de.veltevel.bubblelauncherxda/.main");
// tells main that it was started after a reboot
_in.PutExtra("reboot: ",(Object)("true"));
// The activity is started through processBA, which is why this sub needs onCreate to have run.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
// These srvfloatapp flags are set after the activity start has been requested.
mostCurrent._srvfloatapp._firststart /*boolean*/  = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._srvfloatapp._scale /*double*/  = 1.0;
mostCurrent._srvfloatapp._rebootstart /*boolean*/  = anywheresoftware.b4a.keywords.Common.True;
 };
// Runs on every start, with or without autostart, so the service stops after one pass. Stopping
// leads to onDestroy, which clears mostCurrent until the next creation.
anywheresoftware.b4a.keywords.Common.StopService(processBA,starter.getObject());
return "";
}
/**
 * Static, so it survives the service stopping. Every _read_data call overwrites it.
 */
public static boolean _autostart = false;
/**
 * Module references start as null here. _read_data and _service_start dereference _srvfloatapp and
 * _srvfloatstatus, so those two must be non-null before either runs.
 */
public httputils2service  _httputils2service = null;
public de.veltevel.bubblelauncherxda.main  _main = null;
public de.veltevel.bubblelauncherxda.main2  _main2 = null;
public de.veltevel.bubblelauncherxda.favsidepanel  _favsidepanel = null;
public de.veltevel.bubblelauncherxda.sidepie  _sidepie = null;
public de.veltevel.bubblelauncherxda.blandfaveditor  _blandfaveditor = null;
public de.veltevel.bubblelauncherxda.srvfloatapp  _srvfloatapp = null;
public de.veltevel.bubblelauncherxda.managerservice  _managerservice = null;
public de.veltevel.bubblelauncherxda.receiver  _receiver = null;
public de.veltevel.bubblelauncherxda.srvnotificationlistener  _srvnotificationlistener = null;
public de.veltevel.bubblelauncherxda.srvfloatstatus  _srvfloatstatus = null;
public de.veltevel.bubblelauncherxda.dateutils  _dateutils = null;
public de.veltevel.bubblelauncherxda.launchfavlist  _launchfavlist = null;
public de.veltevel.bubblelauncherxda.launchapplist  _launchapplist = null;
public de.veltevel.bubblelauncherxda.launchstatusbubble  _launchstatusbubble = null;
public de.veltevel.bubblelauncherxda.timerticks  _timerticks = null;
}

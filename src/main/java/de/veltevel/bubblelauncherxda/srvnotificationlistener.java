/*
 * Runs an Android service that turns notification events, delivered as intent extras, into updates
 * on the floating-app service's shared fields and sub calls. Broadcasts reach it through the
 * nested receiver, which forwards the original intent inside the start intent. Lifecycle callbacks
 * keep the process-wide BA object pointed at the live instance and raise the script-level events.
 * The start handler splits the extras into fields, picks a branch from the first field, then
 * stores one notification, hides one, clears the cached list, or appends to it.
 */
package de.veltevel.bubblelauncherxda;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

public class srvnotificationlistener extends Service {
	/**
	 * Set in onCreate and cleared in onDestroy, so it is non-null only while an instance exists.
	 */
	static srvnotificationlistener mostCurrent;
	/**
	 * Static so it outlives service instances; it is built on the first onCreate only, and later
	 * creates reuse it.
	 */
	public static BA processBA;
	private ServiceHelper _service;

	public static Class<?> getObject() {
		return srvnotificationlistener.class;
	}

	/**
	 * Wraps any received broadcast as the "b4a_internal_intent" extra of an explicit start intent
	 * for this service, and handleStart unwraps it again; a null broadcast intent starts the
	 * service with no extra.
	 */
	public static class srvnotificationlistener_BR extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			Intent in = new Intent(context, srvnotificationlistener.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			context.startService(in);
		}

	}

	@Override
	public void onCreate() {
		mostCurrent = this;
        if (processBA == null) {
			processBA = new BA(this, null, null, "de.veltevel.bubblelauncherxda", "de.veltevel.bubblelauncherxda.srvnotificationlistener");
			try {
				// Runs the main module's process-globals initializer by reflection before anything
				// else uses shared state; any failure is rethrown unchecked and aborts creation.
				Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
            // Registers this class's subs so the htSubs lookup in handleStart can find
            // service_start; runs once per process together with the BA setup.
            processBA.loadHtSubs(this.getClass());
	        ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
		processBA.setActivityPaused(false);
        BA.LogInfo("** Service (srvnotificationlistener) Create **");
        processBA.raiseEvent(null, "service_create");
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // Legacy start path; both start callbacks feed the same handler.
        handleStart(intent);
    }
    
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handleStart(intent);
        // The system will not recreate the service after killing it, so it only runs on explicit
        // starts.
        return Service.START_NOT_STICKY;
    }
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (srvnotificationlistener) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// Passes an IntentWrapper only when service_start takes a parameter; with a null
    		// intent the wrapper stays uninitialized.
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
    			if (intent != null) {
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
	public void onDestroy() {
        BA.LogInfo("** Service (srvnotificationlistener) Destroy **");
        processBA.raiseEvent(null, "service_destroy");
        // Detached after service_destroy is raised so the event handler still sees the service.
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
    }

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static int _my_notifycount = 0;
public httputils2service _httputils2service = null;
public de.veltevel.bubblelauncherxda.main _main = null;
public de.veltevel.bubblelauncherxda.main2 _main2 = null;
public de.veltevel.bubblelauncherxda.favsidepanel _favsidepanel = null;
public de.veltevel.bubblelauncherxda.sidepie _sidepie = null;
public de.veltevel.bubblelauncherxda.blandfaveditor _blandfaveditor = null;
public de.veltevel.bubblelauncherxda.starter _starter = null;
public de.veltevel.bubblelauncherxda.srvfloatapp _srvfloatapp = null;
public de.veltevel.bubblelauncherxda.managerservice _managerservice = null;
public de.veltevel.bubblelauncherxda.receiver _receiver = null;
public de.veltevel.bubblelauncherxda.srvfloatstatus _srvfloatstatus = null;
public de.veltevel.bubblelauncherxda.dateutils _dateutils = null;
public de.veltevel.bubblelauncherxda.launchfavlist _launchfavlist = null;
public de.veltevel.bubblelauncherxda.launchapplist _launchapplist = null;
public de.veltevel.bubblelauncherxda.launchstatusbubble _launchstatusbubble = null;
public de.veltevel.bubblelauncherxda.timerticks _timerticks = null;
public static Object[]  _getactivitiesinfo(String _package)throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = _ref.GetContext(processBA);
_ref.Target = _ref.RunMethod("getPackageManager");
// Asks the package manager for the named package's info with flag 1 and returns its activities
// array; the int is passed in string form with its type name because the reflection call takes
// typed argument strings.
_ref.Target = _ref.RunMethod3("getPackageInfo",_package,"java.lang.String",BA.NumberToString(1),"java.lang.int");
return (Object[])(_ref.GetField("activities"));
}
public static Object  _getcontext(String _package,int _resourceid)throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _refl = null;
_refl = new anywheresoftware.b4a.agraham.reflection.Reflection();
_refl.Target = _refl.GetContext(processBA);
// Builds a context for another package, then loads a drawable by resource id from that package's
// resources.
_refl.Target = _refl.RunMethod3("createPackageContext",_package,"java.lang.String",BA.NumberToString(1),"java.lang.int");
_refl.Target = _refl.RunMethod("getResources");
return (Object)(_refl.RunMethod2("getDrawable",BA.NumberToString(_resourceid),"java.lang.int"));
}
public static Object  _loadresourcedrawable(int _id)throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = _ref.GetContext(processBA);
_ref.Target = _ref.RunMethod("getResources");
return (Object)(_ref.RunMethod2("getDrawable",BA.NumberToString(_id),"java.lang.int"));
}
public static String  _process_globals() throws Exception{
// Resets this module's own counter; the start handler reads and writes the floating-app service's
// counter instead.
_my_notifycount = (int) (0);
return "";
}
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
String[] _nl = null;
String _package = "";
String _tag = "";
String _ticker = "";
String _idd = "";
String _notification = "";
String _mycmd = "";
String _inclications = "";
anywheresoftware.b4a.phone.PackageManagerWrapper _pmx = null;
String _mypos = "";
String _mytag = "";
anywheresoftware.b4a.objects.IntentWrapper _iw = null;
String _myname = "";
anywheresoftware.b4a.objects.drawable.BitmapDrawable _mybmp = null;
int _i = 0;
// When the user is not present the whole event is ignored and only the final stop request runs.
if (mostCurrent._srvfloatapp._userispresent) { 
try { 
// Asks this service to stop when the floating app is not running or is in a reboot start, but the
// rest of this block still runs in the current call.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._srvfloatapp._iamrunning) || mostCurrent._srvfloatapp._rebootstart) { 
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(getObject()));
 };
// the extras carry the event name followed by the notification fields, separated by "/:/"
_nl = anywheresoftware.b4a.keywords.Common.Regex.Split("/:/",_startingintent.ExtrasToString());
_package = _nl[(int) (1)];
_tag = _nl[(int) (2)];
_ticker = _nl[(int) (3)];
_idd = _nl[(int) (4)];
// Fewer than six fields throws out of bounds here and drops the event through the outer catch.
_notification = _nl[(int) (5)];
// the trailing fields may be missing; the flag then falls back to "false"
try { 
_mycmd = _nl[(int) (6)];
_inclications = _nl[(int) (7)];
 } 
       catch (Exception e) {
			// With seven fields the command is kept and only the flag falls back; with six, the
			// command stays an empty string.
			processBA.setLastException(e);
_inclications = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False);
 };
// Stores one notification in the single-entry fields and shows it only when the flag field equals
// "false".
if (_nl[(int) (0)].contains("onNotificationPosted")) { 
_pmx = new anywheresoftware.b4a.phone.PackageManagerWrapper();
// Takes the text up to the first closing brace, then the part between the at-sign and that brace;
// for "A@B}C" mypos is "A@B}" and mytag is "B". A missing brace or at-sign makes the substrings
// fail.
_mypos = _notification.substring((int) (0),(int) (_notification.indexOf("}")+1));
_mytag = _mypos.substring((int) (_mypos.indexOf("@")+1),(int) (_mypos.indexOf("}")));
_iw = new anywheresoftware.b4a.objects.IntentWrapper();
_myname = _pmx.GetApplicationLabel(_package);
_mybmp = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_mybmp.setObject((android.graphics.drawable.BitmapDrawable)(_pmx.GetApplicationIcon(_package)));
// Builds the command intent "startsingle;mytag;tag;id" that the floating app later uses to open
// this notification.
_iw.Initialize("de.veltevel.nlshelper.NLS_CMD","");
_iw.PutExtra("command",(Object)("startsingle;"+_mytag+";"+_tag+";"+_idd));
mostCurrent._srvfloatapp._pkg = _package;
mostCurrent._srvfloatapp._tagg = _tag;
mostCurrent._srvfloatapp._tickertext = _ticker;
mostCurrent._srvfloatapp._id = _idd;
mostCurrent._srvfloatapp._applabel = _myname;
mostCurrent._srvfloatapp._appicon.setObject((android.graphics.Bitmap)(_mybmp.getBitmap()));
mostCurrent._srvfloatapp._startintent = _iw;
if (_inclications.equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._srvfloatapp.getObject()),"ShowNotification");
 };
 }else if(_nl[(int) (0)].contains("onNotificationRemoved")) { 
_pmx = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_myname = _pmx.GetApplicationLabel(_package);
// Hides by application label, not package name, so apps sharing a label are treated alike.
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._srvfloatapp.getObject()),"HideNotifyFromPackage",(Object)(_myname));
 }else if(_nl[(int) (0)].contains("activeNoticationsCount")) { 
// Clears slots 0 to 14 and then resets the counter to zero, so following entry events fill the
// list from slot 0.
mostCurrent._srvfloatapp._my_notifycount = (int) (Double.parseDouble(_nl[(int) (1)]));
// clear all cached notification slots
{
final int step = 1;
final int limit = 14;
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
mostCurrent._srvfloatapp._my_pkg[_i] = "";
mostCurrent._srvfloatapp._my_tagg[_i] = "";
mostCurrent._srvfloatapp._my_tickertext[_i] = "";
mostCurrent._srvfloatapp._my_id[_i] = "";
mostCurrent._srvfloatapp._my_applabel[_i] = "";
// Each cleared slot gets the one-pixel asset image instead of an empty bitmap.
mostCurrent._srvfloatapp._my_appicon[_i] = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"iconemptyonepix.png");
mostCurrent._srvfloatapp._my_startintent[_i].setObject((android.content.Intent)(anywheresoftware.b4a.keywords.Common.Null));
 }
};
mostCurrent._srvfloatapp._my_notifycount = (int) (0);
 }else if(_nl[(int) (0)].contains("activeNoticationsEntry")) { 
// Appends one active notification to the cached arrays at the current count and mirrors it into
// the single-entry fields.
_pmx = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_iw = new anywheresoftware.b4a.objects.IntentWrapper();
_mybmp = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_mypos = _notification.substring((int) (0),(int) (_notification.indexOf("}")+1));
_mytag = _mypos.substring((int) (_mypos.indexOf("@")+1),(int) (_mypos.indexOf("}")));
_myname = _pmx.GetApplicationLabel(_package);
_mybmp.setObject((android.graphics.drawable.BitmapDrawable)(_pmx.GetApplicationIcon(_package)));
_iw.Initialize("de.veltevel.nlshelper.NLS_CMD","");
_iw.PutExtra("command",(Object)("startsingle;"+_mytag+";"+_tag+";"+_idd));
// skip this launcher's own notifications
if (_myname.equals("Bubble Launcher")==anywheresoftware.b4a.keywords.Common.False && _inclications.equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False)) && mostCurrent._srvfloatapp._my_notifycount >= 0 && mostCurrent._srvfloatapp._my_notifycount < mostCurrent._srvfloatapp._my_pkg.length) { 
// The count check keeps the write inside the arrays; with 15 slots an entry arriving at count 15
// is silently dropped. Each stored entry advances the count by one.
mostCurrent._srvfloatapp._my_pkg[mostCurrent._srvfloatapp._my_notifycount] = _package;
mostCurrent._srvfloatapp._pkg = _package;
mostCurrent._srvfloatapp._my_tagg[mostCurrent._srvfloatapp._my_notifycount] = _tag;
mostCurrent._srvfloatapp._tagg = _tag;
mostCurrent._srvfloatapp._my_tickertext[mostCurrent._srvfloatapp._my_notifycount] = _ticker;
mostCurrent._srvfloatapp._tickertext = _ticker;
mostCurrent._srvfloatapp._my_id[mostCurrent._srvfloatapp._my_notifycount] = _idd;
mostCurrent._srvfloatapp._id = _idd;
mostCurrent._srvfloatapp._my_applabel[mostCurrent._srvfloatapp._my_notifycount] = _myname;
mostCurrent._srvfloatapp._applabel = _myname;
mostCurrent._srvfloatapp._my_appicon[mostCurrent._srvfloatapp._my_notifycount].setObject((android.graphics.Bitmap)(_mybmp.getBitmap()));
mostCurrent._srvfloatapp._appicon.setObject((android.graphics.Bitmap)(_mybmp.getBitmap()));
mostCurrent._srvfloatapp._my_startintent[mostCurrent._srvfloatapp._my_notifycount] = _iw;
mostCurrent._srvfloatapp._startintent = _iw;
mostCurrent._srvfloatapp._my_notifycount = (int) (mostCurrent._srvfloatapp._my_notifycount+1);
 };
 }
;
 } 
       catch (Exception e) {
			// Any parse or lookup failure is recorded as the last exception and the event is
			// dropped without changing further fields.
			processBA.setLastException(e); };
 }
;
// A stop is requested after every start, so the service exists only while handling a single
// delivered event.
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(""));
return "";
}
}

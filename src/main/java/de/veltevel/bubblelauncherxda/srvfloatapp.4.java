package de.veltevel.bubblelauncherxda;

import android.app.Service;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.Timer;

// Floating bubble service: restores the saved settings, reads the launcher database,
// handles service start and stop, and shows the notification bubble.
public class srvfloatapp extends Service {
	public static BA processBA;
    static srvfloatapp mostCurrent;
	
	public static Timer _timerhidenotify=null;
	public static Timer _timergetnotifylist=null;
	public static boolean _custpos=false;
	public static int _oldx=0;
	public static int _oldy=0;
	public static String _blacklist="";
	public static String _favlist="";
	
	public static Object _spotpanel=null;
	public static Object _my_notifylabel=null;
	public static Object _my_notifypanel=null;
	public static Object _my_notifyicon=null;
	public static boolean _notifyiconisvis=false;
	public static int _holotheme=0;
	public static String _customthemename="";
	public static int _customtextcolor=0;
	public static int _hotspotpos=0;
	public static boolean _hotspotvisible=false;

	public static boolean _canlockscreen=false;
	public static boolean _doanimation=false;
	public static boolean _listclickchanged=false;
	public static boolean _halonotify=false;
	public static boolean _startmultiwindow=false;
	public static String _startlr="";
	public static String _startu="";
	public static String _startd="";
	public static String _startdiaup="";
	public static String _startdiadown="";
	public static boolean _panelhidden=false;
	public static boolean _started=false;
	public static boolean _started3=false;
	public static boolean _started4=false;
	public static boolean _started5=false;
	public static boolean _favmode=false;
	public static int _lsticonsize=0;
	
	public static boolean _icononly=false;
	public static String _mkl="";
	public static int _listangle=0;
	public static boolean _deviceinfullscreen=false;
	public static String _tickertext="";
	public static String _applabel="";
	public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _appicon=null;
	public static String _oldlabeltext="";
	
	public static anywheresoftware.b4a.phone.PhoneEvents _pe=null;
	public static anywheresoftware.b4a.phone.Phone.PhoneId _phoneid=null;
	public static boolean _databaseok=false;
	public static de.amberhome.locale.AHLocale _localized=null;
	public static String _displaylanguage="";
	public static String _licolor="";
	
	public static boolean _nrefreshed=false;
	public static int _hotspotheight=0;
public static boolean _read_data() throws Exception{
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf = null;
String _strstart = "";
_raf = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_strstart = "";
// A missing or zero-length file leaves the start string empty, which selects the all-defaults
// branch below.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"initData.dat")) {
if (anywheresoftware.b4a.keywords.Common.File.Size(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"initData.dat")>(double) (0)) {
_raf.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"initData.dat",anywheresoftware.b4a.keywords.Common.False);
// One stored object is read from the current position and turned into the settings string.
_strstart = String.valueOf(_raf.ReadObject(_raf.CurrentPosition));
_raf.Close();
 }
}
// The settings are stored as one string with the values separated by "@CRLF@";
// each value is taken from the front in turn, falling back to its default if it is missing.
if (_strstart.length()>0) {
try {
// Each numeric value is parsed as a double and truncated toward zero, so "46.0" gives 46 and
// "-3.7" gives -3. The value is consumed only if parsing succeeds. If it throws, the same front
// value is still in place for the next field, so one bad value can push every later field onto its
// default.
_hotspotpos = (int) (Double.parseDouble(_strstart.substring((int) (0),_strstart.indexOf("@CRLF@"))));
// The 6 is the length of "@CRLF@". For "4@CRLF@2@CRLF@true…" this sets the hot spot position to 4
// and leaves "2@CRLF@true…" for the next field.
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
// This writes into other modules through mostCurrent, so mostCurrent must be set before this
// method runs.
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
// The stored order has this value in two slots; the one read here overwrites the value read at the
// earlier slot.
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
// The pinned state and position of the status bubble come from this same string, in this order.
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
// The default is the current time plus 864,000,000 ms, which is 10 days (86,400,000 ms per day ×
// 10), kept as a number string.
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
// The same as the catch default: now plus 10 days, in milliseconds.
_licolor = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow()+864000000L);
_startdiaup = "Status Bubble";
_startdiadown = "none";
 };
// This runs after both branches, so with the favourite mode off the up action is always
// "FavPanel", whatever was stored.
if (_favmode==anywheresoftware.b4a.keywords.Common.False) { 
_startu = "FavPanel";
 };
// Every path returns true, whether the file was read or all defaults were used.
return anywheresoftware.b4a.keywords.Common.True;
}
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
// With zero rows the limit is -1 and the loop body never runs.
final int limit5 = (int) (_rs.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_rs.setPosition(_i);
 }
};
// The cursor is closed before the database it was read from.
_rs.Close();
_sql1.Close();
return "";
}
public static String  _service_create() throws Exception{
_started = anywheresoftware.b4a.keywords.Common.True;
_started3 = anywheresoftware.b4a.keywords.Common.True;
_started4 = anywheresoftware.b4a.keywords.Common.True;
_started5 = anywheresoftware.b4a.keywords.Common.True;
// _pe and _phoneid must already exist when the service is created, because they are used directly
// here.
_pe.InitializeWithPhoneState(processBA,"PE",_phoneid);
return "";
}
public static String  _service_destroy() throws Exception{
try {
// Lock-screen use is turned off before saving, so the saved settings always hold false for it.
_canlockscreen = anywheresoftware.b4a.keywords.Common.False;
// Any exception from here on is only recorded. The steps after the failing one, such as disabling
// the manager and showing the toast, are then skipped.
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
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// The locale is set up again on every start, so the language is read fresh before the full start
// runs.
_localized.Initialize();
// The language name is lower-cased, so later comparisons must use lower-case names.
_displaylanguage = _localized.getEnglishLanguage().toLowerCase();
_fullstart();
return "";
}
public static String  _show_hotspot() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _mpanel = null;
_mpanel = new anywheresoftware.b4a.objects.PanelWrapper();
// _spotpanel must hold a ViewGroup, or this cast throws.
_mpanel.setObject((android.view.ViewGroup)(_spotpanel));
_mpanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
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
// The hide timer is stopped while the bubble is rebuilt and started again further down, so it does
// not fire halfway through.
_timerhidenotify.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_mpanel.setObject((android.view.ViewGroup)(_my_notifypanel));
_mlabel.setObject((android.widget.TextView)(_my_notifylabel));
_mimage.setObject((android.widget.ImageView)(_my_notifyicon));
_nrefreshed = anywheresoftware.b4a.keywords.Common.False;
_mybmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// Look up a contact photo for the sender named before ':' in the ticker text,
// trying the last three, then two, then one of its words.
if ((_tickertext).equals("null") == false) { 
// _fm is only assigned when there is ticker text. When the ticker text is "null", _fm stays null,
// and the two- and one-word lookups below throw and are caught, so no photo is found.
_fm = new String[(int) (0)];
java.util.Arrays.fill(_fm,"");
// Only the text before the first ':' is used. For "X Y: hi" the name part is "X Y" and the words
// are ["X", "Y"].
_f = anywheresoftware.b4a.keywords.Common.Regex.Split(":",_tickertext)[(int) (0)];
_fm = anywheresoftware.b4a.keywords.Common.Regex.Split(" ",_f);
try {
// With fewer than three words the index fm.length-3 is negative, so this throws and is caught. For
// ["X", "Y"] it is -1, and the lookup falls through to the two-word attempt.
_mybmp = _getphoto(_findcontactsbyname(_fm[(int) (_fm.length-3)]+" "+_fm[(int) (_fm.length-2)]+" "+_fm[(int) (_fm.length-1)],anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 } 
;
 };
try {
// Each later attempt runs only if no earlier one produced a bitmap.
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
// The bitmap library is created before the branch because both branches scale through it.
_bl = new com.rootsoft.bitmaplibrary.BitmapLibrary();
if (_mybmp.IsInitialized()) { 
_mimage.setBitmap((android.graphics.Bitmap)(_bl.createScaledBitmap((android.graphics.Bitmap)(_mybmp.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.True)));
_imageeffects = new com.rootsoft.imageprocessing.RSImageEffects();
_processing = new com.rootsoft.imageprocessing.RSImageProcessing();
_processing.Initialize();
_mimage.setBitmap((android.graphics.Bitmap)(_imageeffects.RoundCorner((android.graphics.Bitmap)(_bl.createScaledBitmap((android.graphics.Bitmap)(_mybmp.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (53)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (53)),anywheresoftware.b4a.keywords.Common.True)),(float) (53))));
// The image is 53 dip square and its top is half the hot spot height minus 27 dip, which centres
// it vertically. With a height of 200 px at density 1 the top is 100 - 27 = 73.
_mimage.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) ((5))),(int) (_hotspotheight/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (27))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (53)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (53)));
 }else {
_mimage.setBitmap((android.graphics.Bitmap)(_bl.createScaledBitmap((android.graphics.Bitmap)(_appicon.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.True)));
// The app icon is 40 dip square, placed 20 dip above the middle of the hot spot so that it is
// centred.
_mimage.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) ((11))),(int) (_hotspotheight/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
 };
if ((_tickertext).equals("null") == false) { 
_mlabel.setText(BA.ObjectToCharSequence(_applabel+anywheresoftware.b4a.keywords.Common.CRLF+_tickertext));
 }else {
_mlabel.setText(BA.ObjectToCharSequence(_applabel));
 };
// A change of app clears the remembered text before the panel is shown again.
if ((_applabel).equals(_oldlabeltext) == false) { 
_oldlabeltext = "";
 };
// The show animation runs only when the panel is hidden or no custom position is set. Otherwise
// the panel is just made visible where it is.
if (_panelhidden==anywheresoftware.b4a.keywords.Common.True || _custpos==anywheresoftware.b4a.keywords.Common.False) { 
_showpanel_animation();
 };
_mpanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
_oldlabeltext = _mlabel.getText();
_timerhidenotify.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
// When the label does not contain the app label, for example after the launcher's own notification
// left it unchanged, the list is fetched again.
if (_mlabel.getText().contains(_applabel)==anywheresoftware.b4a.keywords.Common.False) { 
_getnotifylist();
 };
// The list is polled every 100 ms from here on, on every path through this method.
_timergetnotifylist.setInterval((long) (100));
_timergetnotifylist.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// The hide timer is started again on every path, including the one that skipped the launcher's own
// notification.
_timerhidenotify.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// The remembered text always ends up as the label's current text, even when the label was not
// changed above.
_oldlabeltext = _mlabel.getText();
_updatelayoutnotify();
return "";
}
}

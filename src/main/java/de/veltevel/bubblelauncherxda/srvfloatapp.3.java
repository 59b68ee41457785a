package de.veltevel.bubblelauncherxda;

import android.app.Service;
import android.view.ViewGroup;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import barxdroid.NotificationBuilder.NotificationBuilder;

public class srvfloatapp extends Service{
	static srvfloatapp mostCurrent;
	public static BA processBA;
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
	public static NotificationWrapper _notification2 = null;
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
	public static NotificationBuilder _restartnotify = null;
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
	public static anywheresoftware.b4a.objects.IntentWrapper _startintent = null;
	public static boolean _userispresent = false;
	public static int _angle = 0;
	public static int _oldangle = 0;
	public static String _direction = "";
	public static int _xdistance = 0;
	public static int _ydistance = 0;
	public static int _distance = 0;
	public srvfloatstatus _srvfloatstatus = null;

public static boolean _panel2_ontouch(Object viewTag, int action, float x, float y, Object motionEvent) throws Exception{
// panel docked on the left side: shift x by the panel offset
if (_slside == 0) {
// For example, with _scale 2.0 the offset is 116 px, so a touch at x = 100 becomes -16.
x = (float) (x - 58.0 * _scale);
}
switch (action) {
case 0: {
// touch down: detect a double tap to toggle move mode
_direction = "";
// A touch down counts as a second tap only if it lands within the 240 ms window set by the
// previous down; any slower tap resets the counter to 0.
if (DateTime.getNow() < _tidblt) {
_dblt++;
} else {
_dblt = 0;
}
// Move mode toggles only on the second quick tap (_dblt == 1); a third quick tap makes _dblt 2 and
// changes nothing.
if (_dblt == 1) {
if (!_icanmove) {
_icanmove = true;
// Whether the move started left of the panel edge is fixed here, after the left-side shift above.
if (x < 0.0F) {
_movestartleft = true;
} else if (x >= 0.0F) {
_movestartleft = false;
}
} else {
_icanmove = false;
// Leaving move mode by double tap hides the panel after 400 ms; the touch-up handler cancels this
// when it ends a move.
_timerhidepanel.setInterval(400L);
_timerhidepanel.setEnabled(true);
}
}
// The window is renewed on every down, so a run of quick taps keeps extending it.
_tidblt = DateTime.getNow() + 240L;
if (_doanimation && _panelhidden) {
_timershowpanel.setEnabled(true);
}
// Start of the long-press window: the lock check in the move handler fires only after 700 ms.
_ti = DateTime.getNow() + 700L;
if (_listpanelisvis) {
_listpanelisvis = false;
_togglelistpanel(false);
}
_swipey = y;
// The +2 is matched by the +2 in the touch-up X distance, so there it cancels. The move handler
// subtracts _swipex from plain x, so its X distance reads 2 lower.
_swipex = x + 2.0F;
break;
}
case 1: {
// touch up: start the swipe target or finish moving the panel
int upXDistance = (int) Common.Abs(x + 2.0F - _swipex);
int upYDistance = (int) (y - _swipey);
if (!_icanmove) {
// _distance and _angle hold whatever the last _calcangle call during the move left. Only exact
// multiples of 45 start anything: 0 uses _startu, 180 _startd, 90/270 _startlr, 45/315
// _startdiaup, 135/225 _startdiadown. A swipe of 115 or less starts nothing.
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
// Clearing the swipe state keeps a later tap without movement from reusing this gesture's distance
// and angle.
_xdistance = 0;
_ydistance = 0;
_distance = 0;
_direction = "";
break;
}
// Side from the sign of _oldx: negative docks left (0), zero or more docks right (1). Layout lists
// must be rebuilt before the final position is applied.
if (_oldx < 0) {
_slside = 0;
} else if (_oldx >= 0) {
_slside = 1;
}
_updatelayoutlists();
_timerhidepanel.setEnabled(false);
_icanmove = false;
_custpos = true;
// The final position is applied, then persisted with _write_data, so it survives a restart.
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
// The panel is repositioned only on every second move event, halving layout work; the counter then
// starts again at 0.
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
if (DateTime.getNow() > _ti && _canlockscreen && !_doanimation && moveXDistance < 30 && Common.Abs(moveYDistance) < 30) {
try {
// A failing lock call is recorded as the last exception instead of leaving the touch handler.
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
 * Keeps a reference to the panel for later use; the empty string is the return value every sub
 * here uses.
 */
public static String  _panel2object(Object panel) throws Exception{
_spotpanel = panel;
return "";
}
public static String  _pe_screenoff(IntentWrapper intent) throws Exception{
PanelWrapper notifyPanel = new PanelWrapper();
ImageViewWrapper notifyIcon = new ImageViewWrapper();
// These casts need the real views to have been stored. The plain Object placed there by
// _process_globals would throw a ClassCastException.
notifyPanel.setObject((ViewGroup) _my_notifypanel);
notifyIcon.setObject((ImageView) _my_notifyicon);
notifyPanel.setVisible(false);
notifyIcon.setVisible(false);
// With the screen off the hotspot is hidden and orientation polling stops until the user is
// present again.
_userispresent = false;
_timerscreenorient.setEnabled(false);
_hide_hotspot();
return "";
}
public static String  _pe_screenon(IntentWrapper intent) throws Exception{
return "";
}
public static String  _pe_userpresent(IntentWrapper intent) throws Exception{
// The notification list is read once at once, then the timer keeps reading it every 3 s.
_getnotifylist();
_timergetnotifylist.setInterval(3000L);
_timergetnotifylist.setEnabled(true);
// A 50 ms pause comes before the lock check.
_wait(50);
// The hotspot is shown and orientation polling restarts only when the device is not locked;
// otherwise both stay off.
if (!_checklock()) {
_userispresent = true;
_show_hotspot();
_timerscreenorient.setEnabled(true);
// A pinned status service is started, marked visible and given one immediate tick; unpinned, it is
// only flagged as not running.
if (srvfloatstatus._pinned) {
Common.StartService(processBA, srvfloatstatus.getObject());
srvfloatstatus._statusvisible = true;
Common.CallSubNew(processBA, srvfloatstatus.getObject(), "WifiTimer_Tick");
} else {
srvfloatstatus._iamrunning = false;
}
// The reboot flag is cleared only on this unlocked path, so a locked wake keeps it set.
_rebootstart = false;
} else {
_timerscreenorient.setEnabled(false);
_hide_hotspot();
}
return "";
}
/**
 * Sets every process-wide field to its starting value; the fields are static, so they outlive the
 * service instance.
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
// -1 marks that no icon change is pending.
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
// The default dock side is right (1); the touch handler treats 0 as left.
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
// The app list opens on favorites first, matching _applisttype below.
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
// Notification slots hold 15 entries. Every array is filled with empty strings or new wrappers, so
// no element is null before first use.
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
}

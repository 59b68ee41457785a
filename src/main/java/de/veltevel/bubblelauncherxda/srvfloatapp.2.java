package de.veltevel.bubblelauncherxda;

import android.app.Service;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.objects.ContentResolverWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.phone.Phone;

public class srvfloatapp extends Service {
	static srvfloatapp mostCurrent;
	public static BA processBA;
	public static boolean _firststart = false;
	public static Timer _timer1 = null;
	public static Timer _timerscreenorient = null;
	public static Timer _timersl = null;
	public static Timer _timershowpanel = null;
	public static Timer _timerhidepanel = null;
	public static Timer _timerhidenotify = null;
	public static Timer _timergetnotifylist = null;
	public static boolean _custpos = false;
	public static int _oldx = 0;
	public static int _oldy = 0;
	public static NotificationWrapper _notification2 = null;
	public static Object _old_cwm = null;
	public static String _mklabeltext = "";
	public static Object _spotpanel = null;
	public static Object _list_panel = null;
	public static Object _list_panelall = null;
	public static Object _my_notifypanel = null;
	public static int _xx = 0;
	public static int _yy = 0;
	public static int _slside = 0;
	public static int _holotheme = 0;
	public static String _customthemename = "";
	public static int _hotspotpos = 0;
	public static boolean _hotspotvisible = false;
	public static boolean _halonotify = false;
	public static boolean _panelhidden = false;
	public static boolean _favmode = false;
	public static String _mkl = "";
	public static Timer _timerl = null;
	public static String _publickey = "";
	public static boolean _freshdatabase = false;
	public static int _lstheight = 0;
	public static boolean _datavalid = false;
	public static boolean _panel_docked = false;
	public static boolean _ret = false;
	public static boolean _databaseok = false;
	public static boolean _userispresent = false;
	public static int _hotspotwidth = 0;
	public static int _hotspotheight = 0;
	private ServiceHelper _service;
	public de.veltevel.bubblelauncherxda.main2 _main2 = null;
	public de.veltevel.bubblelauncherxda.srvfloatstatus _srvfloatstatus = null;
	public de.veltevel.bubblelauncherxda.timerticks _timerticks = null;

/**
 * Rebuilds the hotspot overlay. It detaches the current overlay views from the window manager in
 * _old_cwm, then builds a new themed panel and attaches it. It then re-creates the favourite list,
 * the all-apps list and the floating notify windows, in that order. It returns true once
 * everything has been rebuilt.
 */
public static boolean _changespot() throws Exception{
Reflection _r = new Reflection();
Object _lp = new Object();
PanelWrapper _newpanel = new PanelWrapper();
ImageViewWrapper _spotimg = new ImageViewWrapper();
ColorDrawable _cd = new ColorDrawable();
// A visible hotspot is 64 x 64 dip, an invisible one is a taller 64 x 128 dip strip. At density 2
// that is 128 x 128 px versus 128 x 256 px.
if (_hotspotvisible==anywheresoftware.b4a.keywords.Common.True) { 
_hotspotwidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64));
_hotspotheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64));
 }else {
_hotspotwidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64));
_hotspotheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (128));
 };
_r.Target = _old_cwm;
// Each removeView has its own try, so a view that is not attached does not stop the others from
// being removed. The error is only recorded.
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
// Every theme colour has alpha 0, so the panel background is fully transparent whichever theme is
// set.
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
// Theme 4 reads the image from themesDB.db instead of the assets. Only the first row matching
// _customthemename is used.
if (_holotheme==4) { 
 // custom theme: hotspot image is stored as a blob in the themes database
anywheresoftware.b4a.sql.SQL _customdb = new anywheresoftware.b4a.sql.SQL();
anywheresoftware.b4a.sql.SQL.CursorWrapper _customcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _iis = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _upb = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_customdb.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"themesDB.db",anywheresoftware.b4a.keywords.Common.False);
_customcursor.setObject(_customdb.ExecQuery2("SELECT * FROM Themes WHERE themename = ?",new String[]{_customthemename}));
_customcursor.setPosition((int) (0));
byte[] _b = _customcursor.GetBlob("hotspot");
_iis.InitializeFromBytesArray(_b,(int) (0),_b.length);
_upb.Initialize2((java.io.InputStream)(_iis.getObject()));
_spotimg.setBitmap((android.graphics.Bitmap)(_upb.getObject()));
_customcursor.Close();
_customdb.Close();
 }}}}}
 };
_newpanel.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
_newpanel.setTag((Object)("Panel2"));
if (_hotspotvisible==anywheresoftware.b4a.keywords.Common.True) { 
// A 58 dip image inset by 3 dip fills the 64 dip panel exactly: 3 + 58 + 3 = 64.
_newpanel.AddView((android.view.View)(_spotimg.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58)));
 };
_spotimg.BringToFront();
_spotimg.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The notify icon starts hidden, with a one-pixel placeholder image. It gets its own touch
// listener, separate from the panel's.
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
// && binds tighter than ||, so this reads (!_halonotify && _panel_docked) || _panelhidden. When it
// holds, the panel is docked and hidden with a 10 dip edge offset; otherwise it is undocked and
// shown with a 30 dip offset.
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
// _xpos is half the screen width plus the edge offset, negated for the left-hand presets. Example:
// a 1080 px width at density 2 gives 540 + 20 = 560 when docked, or 540 + 60 = 600 when shown.
int _xpos = (int) (_halfpanelwidth+anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width/(double)2);
// Example: a 1920 px height at density 2 gives 960 - 200 = 760. The top presets use _yy - 760 and
// the bottom presets use _yy + 760.
int _yoffset = (int) (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Height/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
 // preset positions: 1/2 top, 3/4 center, 5/6 bottom; odd = left, even = right
if (_hotspotpos==1) { 
_lp = _r.CreateObject2("android.view.WindowManager$LayoutParams",new Object[]{(Object)(_hotspotwidth),(Object)(_hotspotheight),_xpos*-1,_yy-_yoffset,2003,66344,-3},new String[]{"java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int"});
_slside = (int) (0);
_oldy = _yy-_yoffset;
_panelhidden = anywheresoftware.b4a.keywords.Common.True;
_custpos = anywheresoftware.b4a.keywords.Common.False;
 }else 
{
if (_hotspotpos==2) { 
_lp = _r.CreateObject2("android.view.WindowManager$LayoutParams",new Object[]{(Object)(_hotspotwidth),(Object)(_hotspotheight),_xpos,_yy-_yoffset,2003,66344,-3},new String[]{"java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int"});
_slside = (int) (1);
_oldy = _yy-_yoffset;
_panelhidden = anywheresoftware.b4a.keywords.Common.True;
_custpos = anywheresoftware.b4a.keywords.Common.False;
 }else 
{
if (_hotspotpos==3) { 
_lp = _r.CreateObject2("android.view.WindowManager$LayoutParams",new Object[]{(Object)(_hotspotwidth),(Object)(_hotspotheight),_xpos*-1,_yy,2003,66344,-3},new String[]{"java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int"});
_slside = (int) (0);
_oldy = _yy;
_panelhidden = anywheresoftware.b4a.keywords.Common.True;
_custpos = anywheresoftware.b4a.keywords.Common.False;
 }else 
{
if (_hotspotpos==4) { 
_lp = _r.CreateObject2("android.view.WindowManager$LayoutParams",new Object[]{(Object)(_hotspotwidth),(Object)(_hotspotheight),_xpos,_yy,2003,66344,-3},new String[]{"java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int"});
_slside = (int) (1);
_oldy = _yy;
_panelhidden = anywheresoftware.b4a.keywords.Common.True;
_custpos = anywheresoftware.b4a.keywords.Common.False;
 }else 
{
if (_hotspotpos==5) { 
_lp = _r.CreateObject2("android.view.WindowManager$LayoutParams",new Object[]{(Object)(_hotspotwidth),(Object)(_hotspotheight),_xpos*-1,_yy+_yoffset,2003,66344,-3},new String[]{"java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int"});
_slside = (int) (0);
_oldy = _yy+_yoffset;
_panelhidden = anywheresoftware.b4a.keywords.Common.True;
_custpos = anywheresoftware.b4a.keywords.Common.False;
 }else 
{
if (_hotspotpos==6) { 
_lp = _r.CreateObject2("android.view.WindowManager$LayoutParams",new Object[]{(Object)(_hotspotwidth),(Object)(_hotspotheight),_xpos,_yy+_yoffset,2003,66344,-3},new String[]{"java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int"});
_slside = (int) (1);
_oldy = _yy+_yoffset;
_panelhidden = anywheresoftware.b4a.keywords.Common.True;
_custpos = anywheresoftware.b4a.keywords.Common.False;
 }}}}}}
 }else {
// For a custom position, the side comes from the sign of _oldx. Negative is left (0); zero or
// positive is right (1).
if (_oldx<0) { 
_slside = (int) (0);
 };
if (_oldx>=0) { 
_slside = (int) (1);
 };
// A hidden panel at a custom position is snapped to its side edge. With a width of 1080 px and a
// 20 px offset: left gives 20 - 540 = -520, right gives 20 + 540 = 560. The preset left positions
// use -560 instead, because there the whole sum is negated.
if (_panelhidden==anywheresoftware.b4a.keywords.Common.True) { 
if (_slside==0) { 
_oldx = (int) (_halfpanelwidth+(-1*(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width/(double)2)));
 }else {
_oldx = (int) (_halfpanelwidth+(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width/(double)2));
 };
 };
_lp = _r.CreateObject2("android.view.WindowManager$LayoutParams",new Object[]{(Object)(_hotspotwidth),(Object)(_hotspotheight),(Object)(_oldx),(Object)(_oldy),2003,66344,-3},new String[]{"java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int"});
 };
// The new panel is added through the same window manager object the old views were removed from.
_r.Target = _old_cwm;
_r.RunMethod4("addView",new Object[]{(Object)(_newpanel.getObject()),_lp},new String[]{"android.view.View","android.view.ViewGroup$LayoutParams"});
_panel2object((Object)(_newpanel.getObject()));
if (_custpos==anywheresoftware.b4a.keywords.Common.True) { 
_updatelayout3(_oldx,_oldy);
 }else {
_updatelayout();
 };
// The full screen height is stored before the list windows are rebuilt.
_lstheight = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Height;
_ret = anywheresoftware.b4a.keywords.Common.False;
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
 * Asks the keyguard service through reflection whether the lock screen is currently locked.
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
 * Returns 1 for landscape (width greater than height) and 0 otherwise, including a square screen.
 */
public static int  _checkscreenorientation() throws Exception{
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width>anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Height) { 
return (int) (1);
 }else {
return (int) (0);
 }
}
/**
 * Only sends the clearall command as a broadcast; nothing is returned from the receiver.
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
 * Creates bubbleDB.db and imports into it only when the file is absent. It always returns true,
 * even when creation failed and only a toast was shown.
 */
public static boolean  _createdatabase() throws Exception{
anywheresoftware.b4a.sql.SQL _bubbledb = null;
_bubbledb = new anywheresoftware.b4a.sql.SQL();
try {
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"bubbleDB.db")==anywheresoftware.b4a.keywords.Common.False) { 
_freshdatabase = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Bubble Launcher creates new database.\n...may take a moment",anywheresoftware.b4a.keywords.Common.True);
// DoEvents lets the toast appear before the blocking creation and import.
anywheresoftware.b4a.keywords.Common.DoEvents();
_wait((int) (1000));
_bubbledb.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"bubbleDB.db",anywheresoftware.b4a.keywords.Common.True);
_bubbledb.BeginTransaction();
_bubbledb.ExecNonQuery("CREATE TABLE AllApps (Package TEXT, PackageName Text, LabelSort TEXT, Label TEXT, Intent TEXT, Icon BLOB, BlackListed INTEGER, Favorite INTEGER, FavOrder Integer, alterIcon BLOB, xText TEXT, xxText TEXT, xxxText TEXT)");
_bubbledb.ExecNonQuery("CREATE INDEX idxLabel ON AllApps (Label)");
// The unique index on Intent makes a second row with the same intent fail to insert.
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
public static long  _findcontactsbyname(String _searchname,boolean _comparefull,boolean _nolocalnumber) throws Exception{
return _findcontactsidfromdata("vnd.android.cursor.item/name","data1",_searchname,"=",_comparefull,_nolocalnumber);
}
/**
 * The mimetype and search value are bound as arguments. The column name and comparison sign are
 * concatenated into the selection, so they must be a column and an SQL operator.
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
// A partial compare wraps the value as %value% and uses LIKE. A full compare uses the given
// operator against the plain value.
if (anywheresoftware.b4a.keywords.Common.Not(_comparefull)) { 
_maskeddatasearch = "%"+_searchdata+"%";
_sqlselectstring = "mimetype = ? AND "+_requesteddefinition+" LIKE ? ";
 }else {
_maskeddatasearch = _searchdata;
_sqlselectstring = "mimetype = ? AND "+_requesteddefinition+" "+_usethissignforcomparison+" ? ";
 };
if (_nolocalnumber==anywheresoftware.b4a.keywords.Common.True) { 
_sqlselectstring = _sqlselectstring+" AND in_visible_group = 1";
 };
_c = _contentresolver.Query(_daturi,new String[]{"contact_id","display_name"},_sqlselectstring,new String[]{_requestedmimetype,_maskeddatasearch},"");
_contactlist.Initialize();
_definedidmap.Initialize();
{
final double step11 = 1;
// An empty cursor gives a limit of -1, so the loop never runs and 0 is returned.
final double limit11 = (double) (_c.getRowCount()-1);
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
// Returns the contact_id of the last row read, not the first. Duplicate ids are collapsed only in
// the local list.
return _cid;
}
/**
 * The foreground notification is always (re)posted. Everything else runs only while _firststart is
 * true, which is cleared near the end, so later calls only refresh the notification.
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
// The service goes foreground before the slow data and database work.
mostCurrent._service.StartForeground((int) (-2),(android.app.Notification)(_notification2.getObject()));
if (_firststart==anywheresoftware.b4a.keywords.Common.True) { 
_ret = anywheresoftware.b4a.keywords.Common.False;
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
// The database is created only when _read_data reported it not OK.
if (_databaseok==anywheresoftware.b4a.keywords.Common.False) { 
_ret = anywheresoftware.b4a.keywords.Common.False;
_ret = _createdatabase();
while (_ret==anywheresoftware.b4a.keywords.Common.False) {
 }
;
 };
if (mostCurrent._srvfloatstatus._pinned==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.StartService(processBA,(Object)("srvFloatStatus"));
 };
_ret = anywheresoftware.b4a.keywords.Common.False;
// Build order: big panel, hotspot, notify, favourite list, all-apps list. _changespot then
// detaches and re-adds the hotspot, both lists and the notify panel, so on first start these are
// built twice.
_ret = _start_bigpanelwindow();
while (_ret!=anywheresoftware.b4a.keywords.Common.True) {
 }
;
_ret = anywheresoftware.b4a.keywords.Common.False;
_ret = _starthotspotwindow("(((");
while (_ret!=anywheresoftware.b4a.keywords.Common.True) {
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
_ret = anywheresoftware.b4a.keywords.Common.False;
_ret = _changespot();
while (_ret!=anywheresoftware.b4a.keywords.Common.True) {
 }
;
if (_custpos==anywheresoftware.b4a.keywords.Common.False) { 
_panelhidden = anywheresoftware.b4a.keywords.Common.True;
 };
_mklabeltext = "(((";
// Intervals are in milliseconds. Only the orientation timer (1 s) is enabled here; the notify list
// timer starts at 25 ms but is reset to 5 s before it is enabled.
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
// Data is read a second time without waiting on the result.
_read_data();
// The license check runs only in fav mode with _mkl equal to "-0".
if (_favmode==anywheresoftware.b4a.keywords.Common.True && (_mkl).equals("-0")) { 
_lc1.Initialize("lc",_phoneid.GetDeviceId(),_publickey,"kljdflkf".getBytes("UTF8"));
_lc1.SetVariableAndValue("got_started","varOfgpsData");
_lc1.CheckAccess(processBA);
 };
_datavalid = anywheresoftware.b4a.keywords.Common.True;
_firststart = anywheresoftware.b4a.keywords.Common.False;
_togglebigpanel();
// The timerticks activity is started for every _mkl except "-1".
if ((_mkl).equals("-1") == false) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._timerticks.getObject()));
 };
_userispresent = anywheresoftware.b4a.keywords.Common.True;
// The notify list is fetched once right away, then polled every 5 s.
_getnotifylist();
_timergetnotifylist.setInterval((long) (5000));
_timergetnotifylist.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
}

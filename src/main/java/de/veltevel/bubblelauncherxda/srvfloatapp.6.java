package de.veltevel.bubblelauncherxda;

import android.app.Service;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;

import com.rootsoft.bitmaplibrary.BitmapLibrary;

/**
 * Service that shows floating overlay windows: the hotspot, the favorites list and a notification
 * label. Each window is a panel added through a WindowManager obtained by reflection, and all
 * shared state lives in the static fields below.
 */
public class srvfloatapp extends Service
{
	public static boolean _listpanelisvis = false;
	
//	-----------------------------------Window Parameters---------------------------------------
//	help var for current xy position
	public static int _oldx = 0;
	public static int _oldy = 0;
//	help variables for correct resize and reposition
	public static double _scale = 0.0;
	/**
	 * Side 0 puts the list at negative x and the notification 80dip to the right of the hotspot.
	 * Side 1 mirrors both.
	 */
	public static int _slside = 0;
	/**
	 * Themes 0 to 4. Theme 3 uses the jeans assets and theme 4 loads images from themesDB.db.
	 * Other values leave the list panel at its default color.
	 */
	public static int _holotheme = 0;
	public static String _customthemename = "";
	public static int _hotspotpos = 0;
	public static int _lsticonsize = 0;
	public static boolean _icononly = false;
	public static int _lstheight = 0;
	public static boolean _deviceinfullscreen = false;
	public static int _statusbarheight = 0;
	public static int _hotspotwidth = 0;
	public static int _hotspotheight = 0;
//	----------------------------------End Window Parameters------------------------------------
	
	public static int _favcount = 0;
	public static boolean _notifypanelisvis = false;
	public static Object _old_cwm2 = null;
	public static boolean _notifyiconisvis = false;
	
	public static boolean _hotspotvisible = false;
	/**
	 * Window manager of the hotspot window. The list window is added through it.
	 */
	public static Object _old_cwm = null;
	public static BA processBA;
	/**
	 * Builds the favorites list panel and adds it as an overlay next to the hotspot. Returns true
	 * whenever it does not throw. _stringtask chooses between a freshly fetched window manager and
	 * the stored _old_cwm.
	 */
	public static boolean _startfavlistviewwindow(boolean _stringtask) throws Exception{
Reflection _cl2 = null;
Object _old_cwm3 = null;
Object _favppi = null;
anywheresoftware.b4a.objects.PanelWrapper _listpan2 = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd3 = null;
customlistview _mylist2 = null;
anywheresoftware.b4a.agraham.reflection.Reflection _v11 = null;
int _myicons = 0;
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
_old_cwm3 = new Object();
_favppi = new Object();
_listpan2 = new anywheresoftware.b4a.objects.PanelWrapper();
_cd3 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// The panel starts hidden, so the visibility flag is reset to match before the window is built.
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
// Fill the list with the Favorites items before it is shown and handed to _applistobject.
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(_mylist2),"AddItemsToMySrvListview",(Object)("Favorites"));
_mylist2._asview().setVisible(anywheresoftware.b4a.keywords.Common.True);
_listpan2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_listpan2.Invalidate();
_applistobject((Object)(_mylist2));
_v11 = new anywheresoftware.b4a.agraham.reflection.Reflection();
_v11.Target = (Object)(_listpan2.getObject());
_v11.SetOnTouchListener(processBA,"ListPanel_OnTouch");
if (_stringtask) { 
_cl2.Target = (Object)(_cl2.GetContext(processBA));
_old_cwm3 = _cl2.RunMethod2("getSystemService","window","java.lang.String");
 }else {
_old_cwm3 = _old_cwm;
 };
if (_icononly==anywheresoftware.b4a.keywords.Common.False) { 
// Window width with labels is the scaled icon plus 91 scaled units. Example: 48*1.5 + 91*1.5 =
// 208.5, stored as 208. Icon-only mode adds 7dip instead.
_myicons = (int) ((_lsticonsize*_scale)+91*_scale);
 }else {
_myicons = (int) (_lsticonsize*_scale+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (7)));
 };
_mylistheight = _lstheight;
// The list grows with the favorites while it fits on screen. Example: favcount 5, scale 1.5,
// lsticonsize 48 and 8dip = 12 px give rows of 72+12 = 84 px, so the height is 420 px plus
// _statusbarheight. With favcount 0 the height is just _statusbarheight.
if ((_favcount*(_scale*_lsticonsize+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))))<=anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Height) { 
_dhx = (int) (anywheresoftware.b4a.keywords.Common.Round((_favcount+1)*(_scale*_lsticonsize)+((_favcount-1)*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)))));
_dhx = (int) (((_favcount+1)*(_scale*_lsticonsize+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)))));
_mylistheight = (int) (((_favcount*(_scale*_lsticonsize+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))))+_statusbarheight));
 }else {
// Too many favorites to fit, so the list takes the full screen height plus the status bar height.
_mylistheight = (int) (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Height+_statusbarheight);
 };
_old_hx = 0;
_old_hy = 0;
if (_slside==0) { 
if (_icononly==anywheresoftware.b4a.keywords.Common.False) { 
// Negative x offset of half the screen width less half the window width. Example: width 1080 and
// window 208 give -(540-104) = -436.
_old_hx = (int) ((-1)*((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width/(double)2)-(_myicons/(double)2)));
 }else {
_old_hx = (int) ((-1)*((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width/(double)2)-(_myicons/(double)2)));
 };
 };
if (_slside==1) { 
if (_icononly==anywheresoftware.b4a.keywords.Common.False) { 
// Mirror of side 0, plus 1dip. Example: 540-104+1dip.
_old_hx = (int) ((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width/(double)2)-(_myicons/(double)2)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
 }else {
_old_hx = (int) ((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width/(double)2)-(_myicons/(double)2)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
 };
 };
if (_deviceinfullscreen==anywheresoftware.b4a.keywords.Common.True) { 
// The two halves cancel, so y is 0 in fullscreen and 12dip otherwise.
_old_hy = (int) ((-1)*(_lstheight/(double)2)+_lstheight/(double)2);
 }else {
_old_hy = (int) ((-1)*(_lstheight/(double)2)+_lstheight/(double)2+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)));
 };
if (_deviceinfullscreen==anywheresoftware.b4a.keywords.Common.False) { 
// Without fullscreen the window loses 24dip, and the list view inside is cut by the same 24dip
// further down.
_mylistheight = (int) (_mylistheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)));
 };
// overlay window layout: system alert window type, translucent pixel format
_favppi = _cl2.CreateObject2("android.view.WindowManager$LayoutParams",new Object[]{(Object)(_myicons),(Object)(_mylistheight),(Object)(_old_hx),(Object)(_old_hy),(Object)((int)(0x7d3)),(Object)(0x50348),(Object)(-3)},new String[]{"java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int"});
_cl2.Target = _old_cwm3;
// the list is always added through the window manager stored by the hotspot window
_cl2.Target = _old_cwm;
// Needs _old_cwm, which is set only after _starthotspotwindow has added its panel. Call that
// method first, or there is no window manager to add the list to.
_cl2.RunMethod4("addView",new Object[]{(Object)(_listpan2.getObject()),_favppi},new String[]{"android.view.View","android.view.ViewGroup$LayoutParams"});
_listpanelobject((Object)(_listpan2.getObject()));
_listpan2.SendToBack();
if (_holotheme==3) { 
_bl = new BitmapLibrary();
_bl.Initialize(processBA,"bme");
try { 
// The background is scaled only when the panel already has a height. Bitmap.createScaledBitmap
// throws for a width or height of 0.
if (_listpan2.getHeight()>0) { 
_listpan2.SetBackgroundImage((android.graphics.Bitmap)(_bl.createScaledBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"jeans3_2_zag.png").getObject()),_listpan2.getWidth(),_listpan2.getHeight(),anywheresoftware.b4a.keywords.Common.True)));
 };
 } 
       catch (Exception e269) {
			// A failed background is only recorded. The list window stays up and the method still
			// returns true.
			processBA.setLastException(e269); };
 }else if(_holotheme==4) { 
_inizialdb = new anywheresoftware.b4a.sql.SQL();
_c1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_btmpis = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_bltm = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_afbl = new BitmapLibrary();
_inizialdb.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"themesDB.db",anywheresoftware.b4a.keywords.Common.False);
// Theme 4 needs a Themes row whose themename is _customthemename, because setPosition(0) needs at
// least one row. A throw here is outside the try, so it leaves this method before the cursor and
// database are closed.
_c1.setObject((android.database.Cursor)(_inizialdb.ExecQuery2("SELECT * FROM Themes WHERE themename = ?",new String[]{_customthemename})));
_c1.setPosition((int) (0));
_b1 = _c1.GetBlob("list_bg");
_btmpis.InitializeFromBytesArray(_b1,(int) (0),_b1.length);
_bltm.Initialize2((java.io.InputStream)(_btmpis.getObject()));
try { 
// Same guard as the theme 3 background, applied to the list_bg blob.
if (_listpan2.getHeight()>0) { 
_listpan2.SetBackgroundImage((android.graphics.Bitmap)(_afbl.createScaledBitmap((android.graphics.Bitmap)(_bltm.getObject()),_listpan2.getWidth(),_listpan2.getHeight(),anywheresoftware.b4a.keywords.Common.True)));
 };
 } 
       catch (Exception e284) {
			processBA.setLastException(e284); };
_c1.Close();
_inizialdb.Close();
 };
// The list was added with top = _lstheight while hidden. It moves to the top only after the window
// is attached.
_mylist2._asview().setTop((int) (0));
if (_deviceinfullscreen) { 
_mylist2._asview().setHeight(_lstheight);
 }else {
_mylist2._asview().setHeight((int) (_lstheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))));
 };
_v11 = new anywheresoftware.b4a.agraham.reflection.Reflection();
_v11.Target = (Object)(_listpan2.getObject());
_v11.SetOnTouchListener(processBA,"ListPanel_onTouch");
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Builds the notification label panel and adds it as its own overlay window, beside the last
 * hotspot position.
 */
public static boolean  _startfloatingnotify() throws Exception{
Reflection _cl = null;
Object _cw = null;
Object _notifylp = null;
anywheresoftware.b4a.objects.PanelWrapper _pn = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
anywheresoftware.b4a.objects.LabelWrapper _notifylabel = null;
anywheresoftware.b4a.agraham.reflection.Reflection _vv = null;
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
// Created hidden, so the flag starts false.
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
_vv = new anywheresoftware.b4a.agraham.reflection.Reflection();
_vv.Target = (Object)(_pn.getObject());
_vv.SetOnTouchListener(processBA,"NotifyPanel_OnTouch");
_cl.Target = (Object)(_cl.GetContext(processBA));
_cw = _cl.RunMethod2("getSystemService","window","java.lang.String");
_mh = 0;
_mw = 0;
_nx = 0;
_ny = 0;
// Window size is the label size plus an 8dip horizontal margin and 2 px vertically.
_mw = (int) (_notifylabel.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
_mh = (int) (_notifylabel.getHeight()+2);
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
// Example: _oldx 100 with 80dip = 120 px gives 220 on side 0. Side 1 gives 100-120 = -20.
_nx = (int) (_oldx+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
 }else {
_nx = (int) (_oldx-anywheresoftware.b4a.keywords.Common.Round(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))));
 };
// The notification sits 71dip above the hotspot's last y.
_ny = (int) (_oldy-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (71)));
_notifylp = _cl.CreateObject2("android.view.WindowManager$LayoutParams",new Object[]{(Object)(_mw),(Object)(_mh),(Object)(_nx),(Object)(_ny),(Object)((int)(0x7d3)),(Object)(0x10328),(Object)(-3)},new String[]{"java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int"});
_cl.Target = _cw;
// The window manager that owns the notification window is kept in _old_cwm2.
_old_cwm2 = _cw;
_cl.RunMethod4("addView",new Object[]{(Object)(_pn.getObject()),_notifylp},new String[]{"android.view.View","android.view.ViewGroup$LayoutParams"});
_npanelobject((Object)(_pn.getObject()));
// Runs after addView, so the panel is attached before its layout is updated.
_updatelayoutnotify();
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Builds the hotspot panel and adds it as the first overlay window. Any exception is recorded,
 * shown as a toast and turned into a false return.
 */
public static boolean  _starthotspotwindow(String _notifytext) throws Exception{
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
anywheresoftware.b4a.agraham.reflection.Reflection _vvv = null;
_cl1 = new Reflection();
_cw1 = new Object();
_pp = new Object();
_panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
_listpan2 = new anywheresoftware.b4a.objects.PanelWrapper();
_spotlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_spot = new anywheresoftware.b4a.objects.ImageViewWrapper();
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
try { 
// Every theme uses alpha 0 here, so the hotspot panel background is always invisible and only the
// spot image shows.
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
// Theme 4 reads the hotspot image from the hotspot blob of the custom theme row. A missing row
// throws, and the catch below reports it.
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
_spotlabel.setText((Object)(_notifytext));
_spotlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (63),(int) (155),(int) (1915)));
_spotlabel.setTextSize((float) (20));
_spotlabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_panel2.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
_panel2.setTag((Object)("Panel2"));
// When _hotspotvisible is false the spot is never added, and the panel is an invisible touch area.
if (_hotspotvisible) { 
_panel2.AddView((android.view.View)(_spot.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58)));
 };
_spot.BringToFront();
_spot.setVisible(anywheresoftware.b4a.keywords.Common.True);
_notifyiconisvis = anywheresoftware.b4a.keywords.Common.False;
_vvv = new anywheresoftware.b4a.agraham.reflection.Reflection();
_vvv.Target = (Object)(_panel2.getObject());
_vvv.SetOnTouchListener(processBA,"Panel2_OnTouch");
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
// The window is sized by _hotspotwidth and _hotspotheight and placed at offset 0,0.
_pp = _cl1.CreateObject2("android.view.WindowManager$LayoutParams",new Object[]{(Object)(_mw),(Object)(_mh),(Object)(0),(Object)(0),(Object)((int)(0x7d3)),(Object)(0x10328),(Object)(-3)},new String[]{"java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int"});
_cl1.Target = _cw1;
_cl1.RunMethod4("addView",new Object[]{(Object)(_panel2.getObject()),_pp},new String[]{"android.view.View","android.view.ViewGroup$LayoutParams"});
// The hotspot's window manager is stored only after its addView succeeds. If anything earlier
// throws, _old_cwm keeps its previous value.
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
}

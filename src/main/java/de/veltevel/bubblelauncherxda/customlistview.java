/*
 * Builds and drives a vertically scrolling list of app rows inside a 2D scroll view, filled from
 * the AllApps table of the internal SQLite file bubbleDB.db. _initialize must run first: it
 * creates the scroll view, the parallel _items and _panels lists and the pressed-state drawable.
 * Rows then enter through _add or _addtextitem, which both end in _insertat, and leave through
 * _removeat or _clear. Two builders make rows: _createlistitem for an editor list whose blacklist
 * and favorite check boxes write changes back to the table, and _createsrvlistitem for a plain
 * icon-and-label list. Row clicks are forwarded by name to the caller's <event>_ItemClick and
 * _ItemLongClick subs, and many settings such as theme, icon size and scale are read from static
 * fields of srvfloatapp, which _write_data also serializes to initData.dat.
 */
package de.veltevel.bubblelauncherxda;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * The B4A runtime routes view events to methods named after the event prefix given when a view is
 * initialized, so a panel made with "panel" sends clicks to _panel_click and a check box made with
 * "chkBL" sends changes to _chkbl_checkedchange.
 */
public class customlistview
    extends B4AClass.ImplB4AClass
    implements BA.SubDelegator
{
    /**
     * Static map of sub names to methods, shared by all instances; it is filled once, by the first
     * instance that initializes, and reused afterwards.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Builds this instance's BA only once, loads the sub map by reflection if no instance has done
     * so yet, and then runs _class_globals, which resets every field, so it has to run before any
     * other method touches the fields.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "de.veltevel.bubblelauncherxda.customlistview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        _class_globals();
    }
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Scroll view whose inner panel holds one outer panel per row; _insertat and _removeat keep that
 * inner panel's height equal to the sum of all row heights plus the dividers.
 */
public flm.b4a.scrollview2d.ScrollView2DWrapper _sv = null;
/**
 * Value stored for each row; index i here matches index i in _panels and the tag of that row's
 * outer panel, and the click handlers look values up through that tag.
 */
public anywheresoftware.b4a.objects.collections.List _items = null;
/**
 * Outer row panels, in display order; each one wraps the panel supplied by the caller as its child
 * 0.
 */
public anywheresoftware.b4a.objects.collections.List _panels = null;
/**
 * Gap in pixels placed above the first row and after every row; _initialize sets it to 0dip.
 */
public float _dividerheight = 0f;
/**
 * System pressed-state drawable that _insertat shows on a row while it is being pressed.
 */
public Object _presseddrawable = null;
public String _eventname = "";
public Object _callback = null;
public anywheresoftware.b4a.objects.StringUtils _su = null;
/**
 * Default text style used by _insertattextitem; _initialize sets white 16-point text on black, and
 * _designercreateview replaces it with the designer label's values.
 */
public int _defaulttextsize = 0;
public int _defaulttextcolor = 0;
public int _defaulttextbackgroundcolor = 0;
public Object _defaulttextbackground = null;
/**
 * These four arrays have 400 entries each, created in _class_globals, and are indexed by the
 * numeric Package value of a row, so that value must lie in 0..399.
 */
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper[] _chkfav = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper[] _chkbl = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _lblblack = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _lblblue = null;
public int _listwidth = 0;
/**
 * Deadline in milliseconds used by _wait.
 */
public long _ti = 0L;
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
public de.veltevel.bubblelauncherxda.srvfloatstatus _srvfloatstatus = null;
public de.veltevel.bubblelauncherxda.dateutils _dateutils = null;
public de.veltevel.bubblelauncherxda.launchfavlist _launchfavlist = null;
public de.veltevel.bubblelauncherxda.launchapplist _launchapplist = null;
public de.veltevel.bubblelauncherxda.launchstatusbubble _launchstatusbubble = null;
public de.veltevel.bubblelauncherxda.timerticks _timerticks = null;
/**
 * Appends by inserting at the current size. A failure while inserting is recorded with
 * setLastException and not rethrown, so the caller still receives "".
 */
public String  _add(anywheresoftware.b4a.objects.PanelWrapper _panel,int _height,Object _value) throws Exception{
try {
_insertat(_items.getSize(),_panel,_height,_value);
 } 
       catch (Exception e) {
			   ba.setLastException(e);}
return "";
}
/**
 * Fills the editor list with every app in AllApps, sorted by LabelSort, one 50dip row per database
 * row built by _createlistitem.
 */
public String  _additemstomylistview() throws Exception{
anywheresoftware.b4a.sql.SQL _sql = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _inis = null;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _alieis = null;
_sql = new anywheresoftware.b4a.sql.SQL();
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The third argument is False, so the database file is not created if it is missing.
_sql.Initialize(__c.File.getDirInternal(),"bubbleDB.db",__c.False);
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_inis = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_alieis = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_cursor.setObject(_sql.ExecQuery("SELECT Package, LabelSort, Label, Intent, Icon, alterIcon, BlackListed, Favorite FROM AllApps ORDER BY LabelSort ASC"));
{
final double step16 = 1;
// With zero rows the limit is -1 and the loop body never runs; the step is always 1, so only the
// first half of the loop condition matters.
final double limit16 = (double)(_cursor.getRowCount()-1);
for (int _i = (int)(0); (step16 > 0 && _i <= limit16) || (step16 < 0 && _i >= limit16); _i += step16) {
// Each row has its own try block: a row that fails, for example on a non-numeric column, is
// recorded with setLastException and skipped, and the loop goes on with the next row.
try {
_cursor.setPosition(_i);
final byte[] _iconbytes = _cursor.GetBlob("Icon");
_inis.InitializeFromBytesArray(_iconbytes,(int)(0),_iconbytes.length);
final byte[] _altericonbytes = _cursor.GetBlob("alterIcon");
_alieis.InitializeFromBytesArray(_altericonbytes,(int)(0),_altericonbytes.length);
// Only the primary icon is decoded here; the alternative-icon stream is opened and closed without
// being used for the bitmap.
_b.Initialize2(_inis.getObject());
_inis.Close();
_alieis.Close();
// Package, BlackListed and Favorite are parsed as doubles and truncated to int; for example "12.0"
// gives 12, which then serves as the check-box array index and as the tag used in the database
// updates.
int _pack = (int)(Double.parseDouble(_cursor.GetString("Package")));
String _labl = _cursor.GetString("Label");
String _inte = _cursor.GetString("Intent");
int _blac = (int)(Double.parseDouble(_cursor.GetString("BlackListed")));
int _favo = (int)(Double.parseDouble(_cursor.GetString("Favorite")));
anywheresoftware.b4a.objects.PanelWrapper _lstpa = _createlistitem(_pack,_labl,_inte,_blac,_favo,_b,_listwidth,__c.DipToCurrent((int) (50)));
// The value stored for the row is its cursor position _i, not the package number.
_add(_lstpa,__c.DipToCurrent((int) (50)),(Object)(_i));
// Lets the UI process pending events between rows, so long tables do not block the screen until
// the whole list is built.
__c.DoEvents();
 } 
       catch (Exception e41) {
			ba.setLastException(e41);
 };
 }
};
_cursor.Close();
_sql.Close();
return "";
}
/**
 * Fills the list for the mode given as text: "Favorites" lists favorite apps in FavOrder order and
 * "All" lists non-blacklisted apps by LabelSort. Each row gets a fresh bitmap and streams, and the
 * intent string is stored as the row value.
 */
public String  _additemstomysrvlistview(Object _mode) throws Exception{
anywheresoftware.b4a.sql.SQL _sql = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
_sql = new anywheresoftware.b4a.sql.SQL();
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_sql.Initialize(__c.File.getDirInternal(),"bubbleDB.db",__c.False);
final String _modetext = String.valueOf(_mode);
if (_modetext.equals("Favorites")) { 
// Also records the favorite count on srvfloatapp straight away; it is written again after the
// loop.
_cursor.setObject(_sql.ExecQuery("SELECT Package, LabelSort, Label, Intent, Icon, alterIcon, Favorite FROM AllApps WHERE Favorite = 1 ORDER BY FavOrder"));
srvfloatapp._favcount = _cursor.getRowCount();
 }else if(_modetext.equals("All")) { 
_cursor.setObject(_sql.ExecQuery("SELECT Package, LabelSort, Label, Intent, Icon, alterIcon, Favorite FROM AllApps WHERE BlackListed = 0 ORDER BY LabelSort"));
 };
{
final double step12 = 1;
final double limit12 = (double)(_cursor.getRowCount()-1);
for (int _i = (int)(0); (step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12); _i += step12) {
try {
_cursor.setPosition(_i);
// New wrappers for every row, so a bitmap handed to an earlier row is never reinitialized by a
// later one.
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _inis = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _alieis = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
String _inte = _cursor.GetString("Intent");
byte[] _iconbytes = _cursor.GetBlob("Icon");
_inis.InitializeFromBytesArray(_iconbytes,(int)(0),_iconbytes.length);
byte[] _altericonbytes = _cursor.GetBlob("alterIcon");
_alieis.InitializeFromBytesArray(_altericonbytes,(int)(0),_altericonbytes.length);
// Only favorites may show the custom icon; in "All" mode the primary icon is used regardless of
// what alterIcon holds.
if (_modetext.equals("Favorites")) { 
// a one-byte alternative icon means no custom icon is stored
if (_altericonbytes.length==1) { 
_b.Initialize2(_inis.getObject());
 }else {
_b.Initialize2(_alieis.getObject());
 };
 }else {
_b.Initialize2(_inis.getObject());
 };
_inis.Close();
_alieis.Close();
// Inner try so that a failing row build still reaches the cleanup below, which drops the
// references to the byte arrays, streams and bitmap.
try {
String _labl = _cursor.GetString("Label");
// Row height is the scaled icon size plus 8dip; for example scale 1.5 and icon size 40 give 60,
// and 8dip on a density-2 screen adds 16, for a 76-pixel row. The same figure is passed as the
// height to _add.
anywheresoftware.b4a.objects.PanelWrapper _srvpa = _createsrvlistitem(_i,_labl,_b,(int) (srvfloatapp._scale*srvfloatapp._lsticonsize+__c.DipToCurrent((int) (8))),__c.DipToCurrent((int) (50)));
// The intent string becomes the row value, so the ItemClick handler receives it along with the row
// index.
_add(_srvpa,(int) (srvfloatapp._scale*srvfloatapp._lsticonsize+__c.DipToCurrent((int) (8))),(Object)(_inte));
 } 
       catch (Exception e46) {
			ba.setLastException(e46);
 };
// Drops this row's references before the next row, leaving the bitmap to be held only by the row's
// image view.
_iconbytes = (byte[])(__c.Null);
_altericonbytes = (byte[])(__c.Null);
_inis.setObject((java.io.InputStream)(__c.Null));
_alieis.setObject((java.io.InputStream)(__c.Null));
_b.setObject((android.graphics.Bitmap)(__c.Null));
 } 
       catch (Exception e56) {
			ba.setLastException(e56);
 };
 }
};
// Rewrites the favorite count after the loop: 0 when the query returned no rows, otherwise the row
// count.
if (_modetext.equals("Favorites") && _cursor.getRowCount()<1) { 
srvfloatapp._favcount = (int) (0);
 }else if(_modetext.equals("Favorites") && _cursor.getRowCount()>=1) { 
srvfloatapp._favcount = _cursor.getRowCount();
 };
_cursor.Close();
_sql.Close();
return "";
}
/**
 * Appends a text-only row; it goes through _insertattextitem with the current size as the index.
 */
public String  _addtextitem(String _text,Object _value) throws Exception{
_insertattextitem(_items.getSize(),_text,_value);
return "";
}
/**
 * Returns the scroll view wrapped as a generic view, so a caller can add it to a layout.
 */
public anywheresoftware.b4a.objects.ConcreteViewWrapper  _asview() throws Exception{
return (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_sv.getObject()));
}
/**
 * Handles a change of any blacklist check box. The sender identifies the box and its tag gives the
 * row and package number, which the database update uses.
 */
public String  _chkbl_checkedchange(boolean _checked) throws Exception{
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkbl = null;
anywheresoftware.b4a.sql.SQL _sql = null;
_chkbl = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_chkbl.setObject((android.widget.CheckBox)(__c.Sender(ba)));
// With favorite mode off and no list build running, the change is undone and an explanatory dialog
// is shown instead.
if (srvfloatapp._favmode==__c.False && blandfaveditor._ibuildthelist==__c.False) { 
_demomsg("'You can edit favorites in most right column,"+__c.CRLF+"but Blacklisting Apps' is");
_chkbl.setChecked(__c.False);
if (true) return "";
 };
srvfloatapp._started = __c.True;
// Database writes happen only while blandfaveditor._ibuildthelist is False, so changes made by
// code during a list build are not written back.
if (blandfaveditor._ibuildthelist==__c.False) { 
srvfloatapp._started = __c.True;
_sql = new anywheresoftware.b4a.sql.SQL();
_sql.Initialize(__c.File.getDirInternal(),"bubbleDB.db",__c.False);
if (_chkbl.getChecked()==__c.True) { 
if (_chkbl.getChecked()==__c.True) { 
// Blacklisting a row clears its favorite box; that change can in turn raise _chkfav_checkedchange
// for the same row.
_chkfav[(int) (BA.ObjectToNumber(_chkbl.getTag()))].setChecked(__c.False);
// Dark grey strip above the box marks a blacklisted app; the near-white color set in the else
// branch marks one that is not blacklisted.
_lblblack[(int) (BA.ObjectToNumber(_chkbl.getTag()))].setColor(__c.Colors.RGB((int) (60),(int) (60),(int) (60)));
 };
// The tag is the int set in _createlistitem, so a tag of 7 is sent as the parameter "7".
_sql.ExecNonQuery2("UPDATE AllApps SET BlackListed = 1 WHERE Package = ?",__c.ArrayToList(new String[]{String.valueOf(_chkbl.getTag())}));
 }else {
_lblblack[(int) (BA.ObjectToNumber(_chkbl.getTag()))].setColor(__c.Colors.RGB((int) (250),(int) (250),(int) (250)));
_sql.ExecNonQuery2("UPDATE AllApps SET BlackListed = 0 WHERE Package = ?",__c.ArrayToList(new String[]{String.valueOf(_chkbl.getTag())}));
 };
_sql.Close();
 };
return "";
}
/**
 * Handles a change of any favorite check box, mirroring the blacklist handler: checking adds the
 * package to the end of the favorite order, unchecking removes it from the favorites.
 */
public String  _chkfav_checkedchange(boolean _checked) throws Exception{
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkfav = null;
anywheresoftware.b4a.sql.SQL _sql = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
int _favposition = 0;
_chkfav = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_chkfav.setObject((android.widget.CheckBox)(__c.Sender(ba)));
if (blandfaveditor._ibuildthelist==__c.False) { 
// Both flags are raised before the database is touched; they are static fields on srvfloatapp.
srvfloatapp._started = __c.True;
srvfloatapp._started2 = __c.True;
_sql = new anywheresoftware.b4a.sql.SQL();
_sql.Initialize(__c.File.getDirInternal(),"bubbleDB.db",__c.False);
if (_chkfav.getChecked()==__c.True) { 
if (_chkfav.getChecked()==__c.True) { 
// A favorite cannot stay blacklisted, so its blacklist box is cleared, which can raise
// _chkbl_checkedchange for the same row.
_chkbl[(int) (BA.ObjectToNumber(_chkfav.getTag()))].setChecked(__c.False);
_lblblue[(int) (BA.ObjectToNumber(_chkfav.getTag()))].setColor(__c.Colors.RGB((int) (135),(int) (206),(int) (235)));
 };
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor.setObject(_sql.ExecQuery("SELECT * FROM AllApps WHERE Favorite = 1"));
// New favorites go to the end: with 3 rows already marked Favorite = 1, this package gets FavOrder
// 4.
_favposition = (int) (_cursor.getRowCount()+1);
_cursor.Close();
_sql.ExecNonQuery2("UPDATE AllApps SET Favorite = 1, FavOrder = ? WHERE Package = ?",__c.ArrayToList(new String[]{BA.NumberToString(_favposition),String.valueOf(_chkfav.getTag())}));
 }else {
_lblblue[(int) (BA.ObjectToNumber(_chkfav.getTag()))].setColor(__c.Colors.RGB((int) (128),(int) (128),(int) (135)));
// Unchecking resets both Favorite and FavOrder to 0; the FavOrder values of the remaining
// favorites are left as they are.
_sql.ExecNonQuery2("UPDATE AllApps SET Favorite = 0, FavOrder = 0 WHERE Package = ?",__c.ArrayToList(new String[]{String.valueOf(_chkfav.getTag())}));
 };
_sql.Close();
 };
return "";
}
/**
 * Resets every field to its starting value; it is called from innerInitialize, and _initialize
 * then replaces several of these values.
 */
public String  _class_globals() throws Exception{
_sv = new flm.b4a.scrollview2d.ScrollView2DWrapper();
_items = new anywheresoftware.b4a.objects.collections.List();
_panels = new anywheresoftware.b4a.objects.collections.List();
_dividerheight = 0f;
_presseddrawable = new Object();
_eventname = "";
_callback = new Object();
_su = new anywheresoftware.b4a.objects.StringUtils();
_defaulttextsize = 0;
_defaulttextcolor = 0;
_defaulttextbackgroundcolor = 0;
_defaulttextbackground = new Object();
// Each array slot gets its own empty wrapper, so _createlistitem can initialize any index from 0
// to 399 without creating it first.
_chkfav = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper[(int) (400)];
{
int d0 = _chkfav.length;
for (int i0 = 0;i0 < d0;i0++) {
_chkfav[i0] = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
}
}
;
_chkbl = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper[(int) (400)];
{
int d0 = _chkbl.length;
for (int i0 = 0;i0 < d0;i0++) {
_chkbl[i0] = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
}
}
;
_lblblack = new anywheresoftware.b4a.objects.LabelWrapper[(int) (400)];
{
int d0 = _lblblack.length;
for (int i0 = 0;i0 < d0;i0++) {
_lblblack[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
_lblblue = new anywheresoftware.b4a.objects.LabelWrapper[(int) (400)];
{
int d0 = _lblblue.length;
for (int i0 = 0;i0 < d0;i0++) {
_lblblue[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
_listwidth = 0;
_ti = 0L;
return "";
}
/**
 * Empties both lists, collapses the scroll panel to height 0 and removes all of its child views.
 */
public String  _clear() throws Exception{
int _index = 0;
_items.Clear();
_panels.Clear();
_sv.getPanel().setHeight((int) (0));
{
final double step5 = -1;
final double limit5 = (double) (0);
// Removes from the last child down to index 0, so each index is still valid when it is removed;
// with no children the start is -1 and nothing runs.
for (_index = (int) (_sv.getPanel().getNumberOfViews()-1); (step5 > 0 && _index <= limit5) || (step5 < 0 && _index >= limit5); _index += step5) {
_sv.getPanel().RemoveViewAt(_index);
 }
};
return "";
}
/**
 * Builds one editor row: icon, label, a blacklist box and a favorite box, each box with a thin
 * color strip above it, and a 1dip divider line across the top. _index doubles as the array slot
 * and the tag of both boxes.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _createlistitem(int _index,String _labl,String _inte,int _blac,int _favo,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b,int _listwidth,int _height) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _label = null;
anywheresoftware.b4a.objects.ImageViewWrapper _ico = null;
String _packages = "";
anywheresoftware.b4a.objects.LabelWrapper _div = null;
com.rootsoft.bitmaplibrary.BitmapLibrary _bme = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(ba,"p");
// Background by theme: 0 opaque black, 1 light grey, 2 translucent dark grey; any other theme
// value leaves the default panel background.
if (srvfloatapp._holotheme==0) { 
_p.setColor(__c.Colors.ARGB((int) (255),(int) (0),(int) (0),(int) (0)));
 }else if(srvfloatapp._holotheme==1) { 
_p.setColor(__c.Colors.ARGB((int) (255),(int) (210),(int) (210),(int) (210)));
 }else if(srvfloatapp._holotheme==2) { 
_p.setColor(__c.Colors.ARGB((int) (215),(int) (65),(int) (65),(int) (65)));
 };
// The event prefixes "chkBL" and "chkFAV" route check changes to _chkbl_checkedchange and
// _chkfav_checkedchange.
_chkbl[_index].Initialize(ba,"chkBL");
_chkbl[_index].setColor(__c.Colors.ARGB((int) (198),(int) (210),(int) (210),(int) (210)));
_chkbl[_index].setTag((Object)(_index));
_chkfav[_index].Initialize(ba,"chkFAV");
_chkfav[_index].setColor(__c.Colors.ARGB((int) (198),(int) (210),(int) (210),(int) (210)));
_chkfav[_index].setTag((Object)(_index));
_packages = "'"+_inte.substring((int) (_inte.indexOf("pkg=")+4),(int) (_inte.indexOf("cmp=")-1))+"'";
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_ico = new anywheresoftware.b4a.objects.ImageViewWrapper();
_ico.Initialize(ba,"img");
_lblblack[_index].Initialize(ba,"lblBlack");
_lblblue[_index].Initialize(ba,"lblBlue");
_label.Initialize(ba,"");
_label.setGravity(__c.Bit.Or(__c.Gravity.CENTER_VERTICAL,__c.Gravity.LEFT));
_label.setText(_labl);
_label.setTextSize((float) (12));
if (srvfloatapp._holotheme==0) { 
_label.setTextColor(__c.Colors.White);
 }else if(srvfloatapp._holotheme==1) { 
_label.setTextColor(__c.Colors.Black);
 }else if(srvfloatapp._holotheme==2) { 
_label.setTextColor(__c.Colors.White);
 }else if(srvfloatapp._holotheme>2) { 
_label.setTextSize((float) (17));
_label.setTypeface((android.graphics.Typeface)(srvfloatapp._customfont.getObject()));
_label.setTextColor(srvfloatapp._customtextcolor);
 };
_lblblack[_index].setColor(__c.Colors.RGB((int) (250),(int) (250),(int) (250)));
_lblblue[_index].setColor(__c.Colors.RGB((int) (128),(int) (128),(int) (135)));
_bme = new com.rootsoft.bitmaplibrary.BitmapLibrary();
_bme.Initialize(ba,"bme");
// The icon bitmap is scaled to 40dip divided by srvfloatapp._scale; for example 80 pixels at
// density 2 with a scale of 2 gives a 40-pixel bitmap, which the 48dip image view then displays.
_ico.setBitmap((android.graphics.Bitmap)(_bme.createScaledBitmap((android.graphics.Bitmap)(_b.getObject()),(int) (__c.DipToCurrent((int) (40))/(double)srvfloatapp._scale),(int) (__c.DipToCurrent((int) (40))/(double)srvfloatapp._scale),__c.True)));
_p.AddView((android.view.View)(_ico.getObject()),__c.DipToCurrent((int) (5)),__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (48)),__c.DipToCurrent((int) (48)));
_p.AddView((android.view.View)(_label.getObject()),__c.DipToCurrent((int) (52)),__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (85)),(int) (_height-__c.DipToCurrent((int) (4))));
// Fixed columns in dip: icon at 5, label at 52 (85 wide), blacklist box at 140 and favorite box at
// 182, each box 31 wide with its 7dip strip just above it.
_p.AddView((android.view.View)(_chkbl[_index].getObject()),__c.DipToCurrent((int) (140)),__c.DipToCurrent((int) (9)),__c.DipToCurrent((int) (31)),__c.DipToCurrent((int) (30)));
_p.AddView((android.view.View)(_lblblack[_index].getObject()),__c.DipToCurrent((int) (140)),__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (31)),__c.DipToCurrent((int) (7)));
_p.AddView((android.view.View)(_chkfav[_index].getObject()),__c.DipToCurrent((int) (182)),__c.DipToCurrent((int) (9)),__c.DipToCurrent((int) (31)),__c.DipToCurrent((int) (30)));
_p.AddView((android.view.View)(_lblblue[_index].getObject()),__c.DipToCurrent((int) (182)),__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (31)),__c.DipToCurrent((int) (7)));
_div = new anywheresoftware.b4a.objects.LabelWrapper();
_div.Initialize(ba,"div");
// Divider color by theme: 0 to 2 use fixed greys, 3 a fixed tinted color and 4 the custom text
// color; other values leave the label's default color.
if (srvfloatapp._holotheme==0) { 
_div.setColor(__c.Colors.RGB((int) (110),(int) (110),(int) (110)));
 }else if(srvfloatapp._holotheme==1) { 
_div.setColor(__c.Colors.RGB((int) (230),(int) (230),(int) (230)));
 }else if(srvfloatapp._holotheme==2) { 
_div.setColor(__c.Colors.RGB((int) (140),(int) (140),(int) (140)));
 }else if(srvfloatapp._holotheme==3) { 
_div.setColor(__c.Colors.ARGB((int) (250),(int) (174),(int) (148),(int) (84)));
 }else if(srvfloatapp._holotheme==4) { 
_div.setColor(srvfloatapp._customtextcolor);
 };
_p.AddView((android.view.View)(_div.getObject()),__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (219)),__c.DipToCurrent((int) (1)));
// Setting the initial check state here can raise the CheckedChange handlers, which write to the
// database only while blandfaveditor._ibuildthelist is False.
if (_blac==1) { 
_chkbl[_index].setChecked(__c.True);
_lblblack[_index].setColor(__c.Colors.RGB((int) (60),(int) (60),(int) (60)));
 };
if (_favo==1) { 
_chkfav[_index].setChecked(__c.True);
_lblblue[_index].setColor(__c.Colors.RGB((int) (135),(int) (206),(int) (235)));
 };
return _p;
}
/**
 * Builds one launcher row: a square icon of srvfloatapp._lsticonsize times scale pixels, an
 * optional label to its right and a 1dip divider line across the top.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _createsrvlistitem(int _index,String _labl,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b,int _textleft,int _height) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _label = null;
anywheresoftware.b4a.objects.ImageViewWrapper _ico = null;
com.rootsoft.bitmaplibrary.BitmapLibrary _bme = null;
anywheresoftware.b4a.objects.LabelWrapper _div = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(ba,"p");
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_label.Initialize(ba,"");
_label.setGravity(__c.Bit.Or(__c.Gravity.CENTER_VERTICAL,__c.Gravity.LEFT));
_label.setTextSize((float) (12));
_label.setText(_labl);
if (srvfloatapp._holotheme==0) { 
_label.setTextColor(__c.Colors.White);
 }else if(srvfloatapp._holotheme==1) { 
_label.setTextColor(__c.Colors.Black);
 }else if(srvfloatapp._holotheme==2) { 
_label.setTextColor(__c.Colors.White);
 }else if(srvfloatapp._holotheme>=2) { 
_label.setTextSize((float) (17));
_label.setTypeface((android.graphics.Typeface)(srvfloatapp._customfont.getObject()));
_label.setTextColor(srvfloatapp._customtextcolor);
 };
_ico = new anywheresoftware.b4a.objects.ImageViewWrapper();
_bme = new com.rootsoft.bitmaplibrary.BitmapLibrary();
_ico.Initialize(ba,"img");
_ico.setGravity(__c.Gravity.FILL);
// Bitmap and image view share the same pixel size, for example 60 pixels for icon size 40 at scale
// 1.5.
_ico.setBitmap((android.graphics.Bitmap)(_bme.createScaledBitmap((android.graphics.Bitmap)(_b.getObject()),(int) (srvfloatapp._scale*srvfloatapp._lsticonsize),(int) (srvfloatapp._scale*srvfloatapp._lsticonsize),__c.True)));
_p.AddView((android.view.View)(_ico.getObject()),__c.DipToCurrent((int) (4)),__c.DipToCurrent((int) (5)),(int) (srvfloatapp._lsticonsize*srvfloatapp._scale),(int) (srvfloatapp._lsticonsize*srvfloatapp._scale));
// In icon-only mode the label is created but never added to the row.
if (srvfloatapp._icononly==__c.False) { 
// The label starts 4dip to the right of the icon's right edge and is 10dip shorter than the row.
_p.AddView((android.view.View)(_label.getObject()),(int) (_ico.getLeft()+_ico.getWidth()+__c.DipToCurrent((int) (4))),__c.DipToCurrent((int) (6)),__c.DipToCurrent((int) (80)),(int) (_height-__c.DipToCurrent((int) (10))));
 };
_div = new anywheresoftware.b4a.objects.LabelWrapper();
_div.Initialize(ba,"div");
if (srvfloatapp._holotheme==0) { 
_div.setColor(__c.Colors.RGB((int) (110),(int) (110),(int) (110)));
 }else if(srvfloatapp._holotheme==1) { 
_div.setColor(__c.Colors.RGB((int) (230),(int) (230),(int) (230)));
 }else if(srvfloatapp._holotheme==2) { 
_div.setColor(__c.Colors.RGB((int) (140),(int) (140),(int) (140)));
 }else if(srvfloatapp._holotheme>=3) { 
_div.setColor(srvfloatapp._customtextcolor);
 };
_p.AddView((android.view.View)(_div.getObject()),__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (219)),__c.DipToCurrent((int) (1)));
return _p;
}
/**
 * Appends fixed text to _msg and shows it in a two-button dialog; the second button opens the
 * app's store page.
 */
public String  _demomsg(String _msg) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent1 = null;
_msg = _msg+" implemented only in full version of 'Bubble Launcher'! ";
_msg = _msg+"If you want to support the development of 'Bubble Launcher', ";
_msg = _msg+"you may consider to purchase the full version in Google Play Store. "+__c.CRLF+__c.CRLF;
_msg = _msg+"For 'Full Version Play Store Link' tap the Link Button...";
// Msgbox2 takes positive, cancel and negative button texts in that order, so the link button
// returns CANCEL and this branch opens the page with an ACTION_VIEW intent.
if (__c.Msgbox2(_msg,"Bubble Launcher XDA","OK","Link to Play Store","",(android.graphics.Bitmap)(__c.Null),ba)==__c.DialogResponse.CANCEL) { 
_intent1 = new anywheresoftware.b4a.objects.IntentWrapper();
_intent1.Initialize(_intent1.ACTION_VIEW,"https://play.google.com/store/apps/details?id=de.veltevel.bubblelauncherxda");
__c.StartActivity(ba,(Object)(_intent1.getObject()));
 };
return "";
}
/**
 * Used when the list is placed with the designer: the scroll view takes the base panel's place and
 * size in the same parent, and the designer label supplies the default text style.
 */
public String  _designercreateview(anywheresoftware.b4a.objects.PanelWrapper _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _parent = null;
_parent = new anywheresoftware.b4a.objects.PanelWrapper();
{
anywheresoftware.b4a.agraham.reflection.Reflection _r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _base.getObject();
// The parent is read by reflection because the base wrapper does not expose it; it must be read
// before the base is removed.
_parent.setObject((android.view.ViewGroup)(_r.RunMethod("getParent")));
}
;
_base.RemoveView();
_parent.AddView((android.view.View)(_sv.getObject()),_base.getLeft(),_base.getTop(),_base.getWidth(),_base.getHeight());
// From here on, text rows use the designer label's size and color and the base panel's background.
_defaulttextsize = (int) (_lbl.getTextSize());
_defaulttextcolor = _lbl.getTextColor();
_defaulttextbackground = _base.getBackground();
return "";
}
/**
 * Stores the usable screen height (100%y) in srvfloatapp._realscreenheight; the returned value is
 * always 0.
 */
public float  _getheight() throws Exception{
srvfloatapp._realscreenheight = (int) (__c.PerYToCurrent((float) (100),ba));
return 0f;
}
/**
 * Returns the index of the row that contains any view inside it, such as a check box or label.
 */
public int  _getitemfromview(anywheresoftware.b4a.objects.ConcreteViewWrapper _view) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
Object _parent = null;
Object _child = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_parent = new Object();
_child = new Object();
_child = _view.getObject();
// climb the view tree until the child is the scroll panel; the parent is then the item panel
while (!(_child instanceof android.view.ViewGroup && _sv.getPanel().equals((android.view.ViewGroup)(_child)))) {
_parent = _child;
_r.Target = _parent;
_child = _r.RunMethod("getParent");
 }
;
// The caller's wrapper is changed to point at the outer row panel, whose tag holds the row index.
_view.setObject((android.view.View)(_parent));
return (int) (BA.ObjectToNumber(_view.getTag()));
}
/**
 * Returns the caller's own panel for the row: child 0 of the outer panel that _insertat wrapped
 * around it.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel(int _index) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(_panels.Get(_index)));
return (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_p.GetView((int) (0)).getObject()));
}
public int  _getsize() throws Exception{
return _items.getSize();
}
/**
 * Status bar height as the gap between the usable height (100%y) and the full device height, kept
 * positive with Abs; for example 1920 minus 1776 gives 144. The value is also stored on
 * srvfloatapp.
 */
public int  _getstatusbarheight() throws Exception{
srvfloatapp._statusbarheight = (int) (__c.Abs(__c.PerYToCurrent((float) (100),ba)-__c.GetDeviceLayoutValues(ba).Height));
return (int) (__c.Abs(__c.PerYToCurrent((float) (100),ba)-__c.GetDeviceLayoutValues(ba).Height));
}
public Object  _getvalue(int _index) throws Exception{
return _items.Get(_index);
}
/**
 * Has to be called before any other method: it sets up the runtime link and fields, then a
 * 220dip-wide scroll view, empty lists, a divider of 0 and the pressed drawable.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback1,String _eventname1) throws Exception{
innerInitialize(_ba);
int _pressedid = 0;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_sv.Initialize(ba,__c.DipToCurrent((int) (220)),(int) (0),"sv");
_items.Initialize();
_panels.Initialize();
_dividerheight = (float) (__c.DipToCurrent((int) (0)));
_eventname = _eventname1;
_callback = _callback1;
_sv.setColor(__c.Colors.ARGB((int) (0),(int) (200),(int) (200),(int) (230)));
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// Reads the resource id of the platform's list selector background by reflection and then loads
// that drawable through the context's Resources.
_pressedid = (int)(BA.ObjectToNumber(_r.GetStaticField("android.R$drawable","list_selector_background")));
_r.Target = (Object)(_r.GetContext(ba));
_r.Target = _r.RunMethod("getResources");
// RunMethod2 passes the id as text together with the type name so that getDrawable(int) is chosen.
_presseddrawable = _r.RunMethod2("getDrawable",BA.NumberToString(_pressedid),"java.lang.int");
_defaulttextcolor = __c.Colors.White;
_defaulttextsize = (int) (16);
_defaulttextbackgroundcolor = __c.Colors.Black;
// With no default background, text rows are filled with _defaulttextbackgroundcolor until
// _designercreateview supplies a background.
_defaulttextbackground = __c.Null;
return "";
}
/**
 * Inserts _panel at _index with the given height; _index may range from 0 to the current size, and
 * the size itself means append.
 */
public String  _insertat(int _index,anywheresoftware.b4a.objects.PanelWrapper _panel,int _height,Object _item) throws Exception{
anywheresoftware.b4a.objects.drawable.StateListDrawable _pressedclr = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _transparent = null;
int _top = 0;
anywheresoftware.b4a.objects.PanelWrapper _previous = null;
anywheresoftware.b4a.objects.PanelWrapper _c = null;
// The outer panel shows the system pressed drawable while pressed and the caller panel's own
// background otherwise.
_pressedclr = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_pressedclr.Initialize();
_pressedclr.AddState(_pressedclr.State_Pressed,(android.graphics.drawable.Drawable)(_presseddrawable));
_pressedclr.AddCatchAllState(_panel.getBackground());
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(ba,"panel");
_p.setBackground((android.graphics.drawable.Drawable)(_pressedclr.getObject()));
_transparent = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_transparent.Initialize(__c.Colors.Transparent,(int) (0));
// The caller's panel is made transparent so the outer panel's state-dependent background shows
// through it.
_panel.setBackground((android.graphics.drawable.Drawable)(_transparent.getObject()));
// The caller's panel fills the outer panel, which is as wide as the scroll view and _height tall.
_p.AddView((android.view.View)(_panel.getObject()),(int) (0),(int) (0),_sv.getWidth(),_height);
_p.setTag((Object)(_index));
// Inserting before the end means the rows from _index on have to be moved down to make room.
if (_index!=_items.getSize()) { 
_top = 0;
if (_index==0) { 
_top = (int) (_dividerheight);}
else {
_previous = new anywheresoftware.b4a.objects.PanelWrapper();
_previous.setObject((android.view.ViewGroup)(_panels.Get((int) (_index-1))));
// The new row starts right below row _index-1 plus one divider; for example a row at top 54 and 50
// high, with divider 2, gives a top of 106.
_top = (int) (_previous.getTop()+_previous.getHeight()+_dividerheight);
 };
_c = new anywheresoftware.b4a.objects.PanelWrapper();
{
final double step17 = 1;
final double limit17 = (double)(_panels.getSize()-1);
// Every row from _index to the end moves down by the new row's height plus one divider, and its
// tag grows by one so tags still match list positions.
for (int _i = (int)(_index); (step17 > 0 && _i <= limit17) || (step17 < 0 && _i >= limit17); _i += step17) {
_c.setObject((android.view.ViewGroup)(_panels.Get(_i)));
_c.setTop((int) (_c.getTop()+_height+_dividerheight));
_c.setTag((Object)(_i+1));
 }
};
// The value and the panel are inserted at the same position, keeping the two lists parallel.
_items.InsertAt(_index,_item);
_panels.InsertAt(_index,(Object)(_p.getObject()));
_sv.getPanel().AddView((android.view.View)(_p.getObject()),(int) (0),_top,_sv.getWidth(),_height);
 }else {
_items.Add(_item);
_panels.Add((Object)(_p.getObject()));
_top = 0;
if (_index==0) { 
_top = (int) (_dividerheight);}
else {
// When appending, the current content height is exactly where the next row starts, because the
// content height is kept equal to the sum of rows and dividers.
_top = _sv.getPanel().getHeight();};
_sv.getPanel().AddView((android.view.View)(_p.getObject()),(int) (0),_top,_sv.getWidth(),_height);
 };
// Content grows by one row and one divider. The first row also adds the leading divider: with
// 50-pixel rows and a divider of 2, the first row sits at 2 and the height becomes 54, the second
// sits at 54 and the height becomes 106.
_sv.getPanel().setHeight((int) (_sv.getPanel().getHeight()+_height+_dividerheight));
if (_items.getSize()==1) { 
_sv.getPanel().setHeight((int) (_sv.getPanel().getHeight()+_dividerheight));};
return "";
}
/**
 * Builds a panel holding one label with the default text style, sized to fit its text, and inserts
 * it at _index with _value.
 */
public String  _insertattextitem(int _index,String _text,Object _value) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _label = null;
int _height = 0;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(ba,"");
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_label.Initialize(ba,"");
_label.setGravity(__c.Bit.Or(__c.Gravity.CENTER_VERTICAL,__c.Gravity.LEFT));
_p.AddView((android.view.View)(_label.getObject()),__c.DipToCurrent((int) (5)),__c.DipToCurrent((int) (2)),(int) (_sv.getWidth()-__c.DipToCurrent((int) (5))),__c.DipToCurrent((int) (20)));
_label.setText(_text);
_label.setTextSize((float) (_defaulttextsize));
_label.setTextColor(_defaulttextcolor);
if (_defaulttextbackground!= null) { 
_p.setBackground((android.graphics.drawable.Drawable)(_defaulttextbackground));}
else {
_p.setColor(_defaulttextbackgroundcolor);};
// Measures the text's height when wrapped to the label's width.
_height = _su.MeasureMultilineTextHeight((android.widget.TextView)(_label.getObject()),_text);
// Labels are at least 50dip tall even when the text needs less, and taller when it needs more; the
// row gets 2dip more than the label.
_label.setHeight((int) (__c.Max(__c.DipToCurrent((int) (50)),_height)));
_insertat(_index,_p,(int) (_label.getHeight()+__c.DipToCurrent((int) (2))),_value);
return "";
}
/**
 * Adds up the heights plus dividers of all rows above _index into _h, then lets pending events run
 * twice.
 */
public String  _jumptoitem(int _index) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
int _h = 0;
double _i = 0;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_h = 0;
{
final double step3 = 1;
// The bound is the smaller of _index-1 and the last row, so _index 0 runs no pass and an _index
// past the end counts every row.
final double limit3 = (int) (__c.Min((int) (_index-1),_items.getSize()-1));
for (_i = 0; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i += step3) {
_p.setObject((android.view.ViewGroup)(_panels.Get((int)(_i))));
_h = (int) (_h+_p.getHeight()+_dividerheight);
 }
};
__c.DoEvents();
__c.DoEvents();
return "";
}
/**
 * Handles a row tap: if the callback defines <event>_ItemClick, the row is highlighted, the
 * highlight is held for 125 ms, the sub is called with the row index and stored value, and the
 * theme color is restored.
 */
public String  _panel_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _p = null;
_p = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_p.setObject((android.view.View)(__c.Sender(ba)));
if (__c.SubExists(ba,_callback,_eventname+"_ItemClick")==__c.True) { 
_p.setColor(__c.Colors.ARGB((int) (210),(int) (255),(int) (128),(int) (64)));
// _wait keeps processing events during the pause, so other handlers can run before the callback
// sub is called.
_wait((int) (125));
// The tag is the row index kept by _insertat and _removeat, and it also selects the value from
// _items.
__c.CallSubNew3(ba,_callback,_eventname+"_ItemClick",_p.getTag(),_items.Get((int) (BA.ObjectToNumber(_p.getTag()))));
// Resets to the theme color: opaque black for 0, light grey for 1 and fully transparent for 2 and
// higher.
if (srvfloatapp._holotheme==0) { 
_p.setColor(__c.Colors.ARGB((int) (255),(int) (0),(int) (0),(int) (0)));
 }else if(srvfloatapp._holotheme==1) { 
_p.setColor(__c.Colors.ARGB((int) (255),(int) (210),(int) (210),(int) (210)));
 }else if(srvfloatapp._holotheme>=2) { 
_p.setColor(__c.Colors.ARGB((int) (0),(int) (65),(int) (65),(int) (65)));
 };
 };
return "";
}
/**
 * Long-press counterpart of _panel_click; it calls <event>_ItemLongClick with the same index and
 * value, using the same highlight, pause and color reset.
 */
public String  _panel_longclick() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _p = null;
_p = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_p.setObject((android.view.View)(__c.Sender(ba)));
if (__c.SubExists(ba,_callback,_eventname+"_ItemLongClick")==__c.True) { 
_p.setColor(__c.Colors.ARGB((int) (210),(int) (255),(int) (128),(int) (64)));
_wait((int) (125));
__c.CallSubNew3(ba,_callback,_eventname+"_ItemLongClick",_p.getTag(),_items.Get((int) (BA.ObjectToNumber(_p.getTag()))));
if (srvfloatapp._holotheme==0) { 
_p.setColor(__c.Colors.ARGB((int) (255),(int) (0),(int) (0),(int) (0)));
 }else if(srvfloatapp._holotheme==1) { 
_p.setColor(__c.Colors.ARGB((int) (255),(int) (210),(int) (210),(int) (210)));
 }else if(srvfloatapp._holotheme>=2) { 
_p.setColor(__c.Colors.ARGB((int) (0),(int) (65),(int) (65),(int) (65)));
 };
 };
return "";
}
/**
 * Removes one row: later rows move up by its height plus one divider and their tags drop by one,
 * then the content shrinks and the row's view is removed.
 */
public String  _removeat(int _index) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.PanelWrapper _c = null;
int _i = 0;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_c = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(_panels.Get(_index)));
{
final double step3 = 1;
// The bound uses the size before removal, so removing the last row leaves the loop empty.
final double limit3 = (double)(_items.getSize()-1);
for (_i = (int)(_index+1); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i += step3) {
_c.setObject((android.view.ViewGroup)(_panels.Get(_i)));
_c.setTag((Object)(_i-1));
// Rows move up by the removed row's height plus one divider, the reverse of the shift in
// _insertat.
_c.setTop((int) (_c.getTop()-_p.getHeight()-_dividerheight));
 }
};
_sv.getPanel().setHeight((int) (_sv.getPanel().getHeight()-_p.getHeight()-_dividerheight));
// The two lists are cut only after the shift loop has read them by their old positions.
_items.RemoveAt(_index);
_panels.RemoveAt(_index);
_p.RemoveView();
return "";
}
public String  _wait(int _msec) throws Exception{
// busy wait that keeps processing events until the time has passed
_ti = __c.DateTime.getNow()+_msec;
// DateTime.Now is in milliseconds, so _msec 125 loops until 125 ms after the call and processes
// pending events on every pass.
while (!(__c.DateTime.getNow()>=_ti)) {
__c.DoEvents();
 }
;
return "";
}
public String  _write_data() throws Exception{
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf = null;
String _a = "";
_raf = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
// The order of the fields is the file's layout: a reader splitting on "@CRLF@" has to expect the
// same order, including _startlr, which is written in two slots.
_a = BA.NumberToString(srvfloatapp._hotspotpos)+"@CRLF@"+BA.NumberToString(srvfloatapp._holotheme)+"@CRLF@"+String.valueOf(srvfloatapp._hotspotvisible)+"@CRLF@";
_a = _a+srvfloatapp._blacklist+"@CRLF@"+String.valueOf(starter._autostart)+"@CRLF@"+String.valueOf(srvfloatapp._canlockscreen)+"@CRLF@";
_a = _a+String.valueOf(srvfloatapp._startmultiwindow)+"@CRLF@"+srvfloatapp._startlr+"@CRLF@";
_a = _a+String.valueOf(srvfloatapp._doanimation)+"@CRLF@"+srvfloatapp._favlist+"@CRLF@"+String.valueOf(srvfloatapp._halonotify)+"@CRLF@";
_a = _a+BA.NumberToString(srvfloatapp._lsticonsize)+"@CRLF@"+srvfloatapp._startd+"@CRLF@"+srvfloatapp._startlr+"@CRLF@";
_a = _a+srvfloatapp._startu+"@CRLF@"+String.valueOf(srvfloatapp._icononly)+"@CRLF@"+srvfloatapp._mkl+"@CRLF@";
_a = _a+String.valueOf(srvfloatapp._favmode)+"@CRLF@"+BA.NumberToString(srvfloatapp._listangle)+"@CRLF@"+srvfloatapp._customthemename+"@CRLF@";
_a = _a+BA.NumberToString(srvfloatapp._customtextcolor)+"@CRLF@"+String.valueOf(srvfloatapp._deviceinfullscreen)+"@CRLF@"+String.valueOf(srvfloatapp._databaseok)+"@CRLF@"+String.valueOf(srvfloatapp._listclickchanged)+"@CRLF@";
_a = _a+String.valueOf(srvfloatapp._custpos)+"@CRLF@"+BA.NumberToString(srvfloatapp._oldx)+"@CRLF@"+BA.NumberToString(srvfloatapp._oldy)+"@CRLF@";
_a = _a+String.valueOf(srvfloatstatus._pinned)+"@CRLF@"+BA.NumberToString(srvfloatstatus._oldx)+"@CRLF@"+BA.NumberToString(srvfloatstatus._oldy)+"@CRLF@";
_a = _a+srvfloatapp._licolor+"@CRLF@";
_a = _a+srvfloatapp._startdiaup+"@CRLF@"+srvfloatapp._startdiadown+"@CRLF@";
_raf.Initialize(__c.File.getDirInternal(),"initData.dat",__c.False);
// Writes the string as a compressed object at the file's current position, which is 0 for a newly
// opened file.
_raf.WriteObject((Object)(_a),__c.True,_raf.CurrentPosition);
_raf.Close();
return "";
}

/**
 * Dispatches subs that other modules call by name; only these three names are matched and any
 * other name returns SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is stored first so that Sender calls inside the dispatched sub see the caller's
// object.
ba.sharedProcessBA.sender = sender;
if (BA.fastSubCompare(sub, "ADDITEMSTOMYLISTVIEW"))
    return _additemstomylistview();
if (BA.fastSubCompare(sub, "ADDITEMSTOMYSRVLISTVIEW"))
    return _additemstomysrvlistview(args[0]);
if (BA.fastSubCompare(sub, "WRITE_DATA"))
    return _write_data();
return BA.SubDelegator.SubNotFound;
}
}

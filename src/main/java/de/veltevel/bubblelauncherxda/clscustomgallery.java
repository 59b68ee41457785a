/*
 * Builds a scrollable grid of favourite-app thumbnails from the AllApps table of bubbleDB.db and
 * passes their touch, click, long-click and scroll events to another module by sub name.
 * _initialize must come first, because it creates the BA, scroll view, list and shake timer. The
 * caller then sets the size fields and calls _gridgeneratefavs, which adds the panels in FavOrder.
 * Every later call (_changeicon, _changeicontoorig, _movethumbnail, _setthumbnailicon,
 * _shakeicons) finds a thumbnail by its index in _thumbnails, so that list and the panels on
 * screen must be kept in step. _cleargallery empties both before a rebuild.
 */
package de.veltevel.bubblelauncherxda;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Grid of favourite thumbnails in a ScrollView2D; thumbnail i is the panel at _thumbnails(i), tagged
 * "i/Package", and its events are raised on the module with the names given to _initialize.
 */
public class clscustomgallery
    extends B4AClass.ImplB4AClass
    implements BA.SubDelegator
{
    /**
     * Sub lookup table shared by all instances; it is loaded from the class once, on the first
     * initialization, and reused by every later BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates this instance's BA only on the first call, but _class_globals runs every time and
     * replaces every field with a fresh default, including a new empty _thumbnails list.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "de.veltevel.bubblelauncherxda.clscustomgallery");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        _class_globals();
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public flm.b4a.scrollview2d.ScrollView2DWrapper _sv2d = null;
public anywheresoftware.b4a.objects.Timer _shaketimer = null;
public anywheresoftware.b4a.objects.collections.List _thumbnails = null;
public int _spacebetweenthumbnails = 0;
public int _sizeingrid = 0;
public int _labelheightingrid = 0;
public int _gridcount = 0;
public int _width = 0;
public int _maxcols = 0;
public int _shakeangle = 0;
public Object _module = null;
public String _touchevent = "";
public String _clickevent = "";
public String _longclickevent = "";
public String _scrollevent = "";
public String  _class_globals() throws Exception{
_sv2d = new flm.b4a.scrollview2d.ScrollView2DWrapper();
_shaketimer = new anywheresoftware.b4a.objects.Timer();
_thumbnails = new anywheresoftware.b4a.objects.collections.List();
_spacebetweenthumbnails = 0;
_sizeingrid = 0;
_labelheightingrid = 0;
_gridcount = 0;
_width = 0;
_maxcols = 0;
_shakeangle = 0;
_module = new Object();
_touchevent = "";
_clickevent = "";
_longclickevent = "";
_scrollevent = "";
return "";
}
/**
 * Decodes an image blob by reading it through an in-memory stream; the stream is closed only after
 * Initialize2 has read the bitmap.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _bytestobitmap(byte[] _bytes) throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_in.InitializeFromBytesArray(_bytes,(int) (0),_bytes.length);
_b.Initialize2((java.io.InputStream)(_in.getObject()));
_in.Close();
return _b;
}
/**
 * Stores the icon picked through the icon pack as the favourite's alterIcon and shows it; the
 * pending change in srvfloatapp._chgicon is cleared either way.
 */
public String  _changeicon(String _tag) throws Exception{
String[] _t = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _os = null;
anywheresoftware.b4a.sql.SQL _sql = null;
// The tag splits into index and package, so "3/com.example.mail" gives index 3 and package
// com.example.mail.
_t = __c.Regex.Split("/",_tag);
// Anything is stored only when the icon-pack image file exists; otherwise only _chgicon is reset
// below.
if (__c.File.Exists(__c.File.getDirRootExternal(),"tmp96x96.png")) { 
_b = __c.LoadBitmap(__c.File.getDirRootExternal(),"tmp96x96.png");
_os = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// The byte-array stream starts at one byte and grows as the PNG is written; the quality of 100 has
// no effect on PNG, which is lossless.
_os.InitializeToBytesArray((int) (1));
_b.WriteToStream(_os.getObject(),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
_sql = new anywheresoftware.b4a.sql.SQL();
_sql.Initialize(__c.File.getDirInternal(),"bubbleDB.db",__c.False);
_sql.ExecNonQuery2("UPDATE AllApps SET alterIcon = ? WHERE Package = ?",__c.ArrayToList(new Object[]{(Object)(_os.ToBytesArray()),(Object)(_t[(int) (1)])}));
_sql.Close();
// The index text is parsed as a double and truncated, so "3" selects entry 3 of _thumbnails.
_setthumbnailicon((int) (Double.parseDouble(_t[(int) (0)])),_b);
// a later pick that the icon pack does not answer must not find this image
__c.File.Delete(__c.File.getDirRootExternal(),"tmp96x96.png");
 };
// Reset outside the file test, so a pick that left no image still ends the pending change.
srvfloatapp._chgicon = (int) (-1);
return "";
}
/**
 * Puts the one-byte "no custom icon" marker back into alterIcon and shows the app's own Icon.
 */
public String  _changeicontoorig(String _tag) throws Exception{
String[] _t = null;
anywheresoftware.b4a.sql.SQL _sql = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
_t = __c.Regex.Split("/",_tag);
_sql = new anywheresoftware.b4a.sql.SQL();
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_sql.Initialize(__c.File.getDirInternal(),"bubbleDB.db",__c.False);
// The marker is the single byte of "1", which _gridgeneratefavs sees as length 1 and so shows Icon
// instead.
_sql.ExecNonQuery2("UPDATE AllApps SET alterIcon = ? WHERE Package = ?",__c.ArrayToList(new Object[]{(Object)("1".getBytes("UTF8")),(Object)(_t[(int) (1)])}));
_cursor.setObject((android.database.Cursor)(_sql.ExecQuery2("SELECT Icon FROM AllApps WHERE Package = ?",new String[]{_t[(int) (1)]})));
// Uses the first row for the package; its original Icon blob is decoded and shown at the tag's
// index.
_cursor.setPosition((int) (0));
_setthumbnailicon((int) (Double.parseDouble(_t[(int) (0)])),_bytestobitmap(_cursor.GetBlob("Icon")));
_cursor.Close();
_sql.Close();
return "";
}
public String  _cleargallery() throws Exception{
int _i = 0;
// a gallery of a newly created activity has not been initialized and holds nothing yet
if (ba==null) { 
if (true) return "";};
{
final double step3 = 1;
// With no thumbnails the limit is -1 and the loop body never runs.
final double limit3 = (double)(_thumbnails.getSize()-1);
for (_i = (int)(0); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i += step3) {
// Detaches each panel from the scroll panel; the list is cleared only after all of them have been
// removed.
_getthumbnailat(_i).RemoveView();
 }
};
_thumbnails.Clear();
_gridcount = (int) (0);
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _getthumbnailat(int _index) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(_thumbnails.Get(_index)));
return _p;
}
/**
 * One thumbnail per favourite in FavOrder, _maxcols at most per row; a row is 2*_sizeingrid tall and
 * a column _sizeingrid+_spacebetweenthumbnails wide. The grid size goes to favsidepanel._rows/_cols.
 */
public String  _gridgeneratefavs() throws Exception{
anywheresoftware.b4a.sql.SQL _sql = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
int _cols = 0;
int _i = 0;
byte[] _alter = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.ImageViewWrapper _ico = null;
anywheresoftware.b4a.objects.LabelWrapper _label = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_sql = new anywheresoftware.b4a.sql.SQL();
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_sql.Initialize(__c.File.getDirInternal(),"bubbleDB.db",__c.False);
_cursor.setObject((android.database.Cursor)(_sql.ExecQuery("SELECT Package, Label, Icon, alterIcon FROM AllApps WHERE Favorite = 1 ORDER BY FavOrder")));
_gridcount = _cursor.getRowCount();
// Columns are the smallest of _maxcols, the favourite count and how many columns fit in _width,
// truncated and at least 1: _width 700, size 96 and space 24 give 700/120 = 5.83, so with _maxcols
// 8 and 10 favourites that is 5 columns. The floor of 1 keeps the row count below from dividing by
// zero when there are no favourites.
_cols = (int) (__c.Max(1,__c.Min(__c.Min(_maxcols,_gridcount),(int) (_width/(double)(_sizeingrid+_spacebetweenthumbnails)))));
favsidepanel._cols = _cols;
// Integer ceiling division: 10 favourites in 4 columns give (10+3)/4 = 3 rows.
favsidepanel._rows = (int) ((_gridcount+_cols-1)/_cols);
// Sizes the inner panel to the whole grid: 4 columns of 120 are 480 wide, and 3 rows of 2*96 are
// 576 tall.
_sv2d.getPanel().setWidth((int) (_cols*(_sizeingrid+_spacebetweenthumbnails)));
_sv2d.getPanel().setHeight((int) (favsidepanel._rows*2*_sizeingrid));
{
final double step16 = 1;
final double limit16 = (double)(_gridcount-1);
for (_i = (int)(0); (step16 > 0 && _i <= limit16) || (step16 < 0 && _i >= limit16); _i += step16) {
_cursor.setPosition(_i);
_p = new anywheresoftware.b4a.objects.PanelWrapper();
// The "thumb" prefix routes the panel's click and long click to _thumb_click and _thumb_longclick.
_p.Initialize(ba,"thumb");
_p.setColor(__c.Colors.Transparent);
_p.setTag((Object)(BA.NumberToString(_i)+"/"+_cursor.GetString("Package")));
_ico = new anywheresoftware.b4a.objects.ImageViewWrapper();
_ico.Initialize(ba,"");
_ico.setGravity(__c.Gravity.FILL);
// a one-byte alterIcon means no custom icon is stored
_alter = _cursor.GetBlob("alterIcon");
if (_alter.length==1) { 
_ico.setBitmap((android.graphics.Bitmap)(_bytestobitmap(_cursor.GetBlob("Icon")).getObject()));}
else {
_ico.setBitmap((android.graphics.Bitmap)(_bytestobitmap(_alter).getObject()));};
// The icon must be the panel's first child, because _setthumbnailicon takes GetView(0); the half
// spacing centres it in the column.
_p.AddView((android.view.View)(_ico.getObject()),(int) (_spacebetweenthumbnails/(double)2),(int) (0),_sizeingrid,_sizeingrid);
if (_labelheightingrid>0) { 
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_label.Initialize(ba,"");
_label.setGravity(__c.Bit.Or(__c.Gravity.TOP,__c.Gravity.CENTER_HORIZONTAL));
_label.setTextSize((float) (12));
_label.setText(_cursor.GetString("Label"));
if (srvfloatapp._holotheme==1) { 
_label.setTextColor(__c.Colors.Black);
 }else if(srvfloatapp._holotheme>=3) { 
_label.setTextColor(srvfloatapp._customtextcolor);
 }else {
_label.setTextColor(__c.Colors.White);
 };
// The label sits under the icon at top _sizeingrid and spans the full column width.
_p.AddView((android.view.View)(_label.getObject()),(int) (0),_sizeingrid,(int) (_sizeingrid+_spacebetweenthumbnails),_labelheightingrid);
 };
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_p.getObject());
// The touch listener is attached through reflection and calls thumb_OnTouch, which is
// _thumb_ontouch.
_r.SetOnTouchListener(ba,"thumb_OnTouch");
// Added to the list in loop order, so list index i matches the index written into the tag.
_thumbnails.Add((Object)(_p.getObject()));
// Cell position comes from the loop index: with 4 columns, i = 5 is column 1, row 1, which is left
// 120 and top 192 for size 96 and space 24.
_sv2d.getPanel().AddView((android.view.View)(_p.getObject()),(int) ((_i%_cols)*(_sizeingrid+_spacebetweenthumbnails)),(int) ((_i/_cols)*2*_sizeingrid),(int) (_sizeingrid+_spacebetweenthumbnails),(int) (2*_sizeingrid));
 }
};
_cursor.Close();
_sql.Close();
return "";
}
/**
 * _maxcols caps the thumbnails per row; the sizes are set by the caller before _gridgeneratefavs.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _parent,int _left,int _top,int _width1,int _height,int _maxcols1,Object _module1,String _touchevent1,String _clickevent1,String _longclickevent1,String _scrollevent1) throws Exception{
innerInitialize(_ba);
_width = _width1;
_maxcols = _maxcols1;
_module = _module1;
_touchevent = _touchevent1;
_clickevent = _clickevent1;
_longclickevent = _longclickevent1;
_scrollevent = _scrollevent1;
_thumbnails.Initialize();
// The inner panel starts 0 high; _gridgeneratefavs sets its real size.
_sv2d.Initialize(ba,_width1,(int) (0),"sv2d");
_parent.AddView((android.view.View)(_sv2d.getObject()),_left,_top,_width1,_height);
// While enabled, the timer raises ShakeTimer_Tick every 120 ms, which runs _shaketimer_tick.
_shaketimer.Initialize(ba,"ShakeTimer",(long) (120));
return "";
}
/**
 * Swaps the thumbnails at the two positions, on screen and in _thumbnails; the tags are left to the
 * caller.
 */
public String  _movethumbnail(int _from,int _to) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p1 = null;
anywheresoftware.b4a.objects.PanelWrapper _p2 = null;
int _left = 0;
int _top = 0;
_p1 = _getthumbnailat(_from);
_p2 = _getthumbnailat(_to);
// The first position is saved before p1 is moved, or it would be lost; when _from equals _to,
// nothing changes.
_left = _p1.getLeft();
_top = _p1.getTop();
_p1.setLeft(_p2.getLeft());
_p1.setTop(_p2.getTop());
_p2.setLeft(_left);
_p2.setTop(_top);
// Each slot is replaced in place by RemoveAt and InsertAt at the same index, so no other index
// shifts.
_thumbnails.RemoveAt(_from);
_thumbnails.InsertAt(_from,(Object)(_p2.getObject()));
_thumbnails.RemoveAt(_to);
_thumbnails.InsertAt(_to,(Object)(_p1.getObject()));
return "";
}
public String  _setthumbnailicon(int _index,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _ico = null;
_ico = new anywheresoftware.b4a.objects.ImageViewWrapper();
_ico.setObject((android.widget.ImageView)(_getthumbnailat(_index).GetView((int) (0)).getObject()));
_ico.setBitmap((android.graphics.Bitmap)(_b.getObject()));
return "";
}
/**
 * Turns every thumbnail to _degrees; 0 stands them straight again.
 */
public String  _shakeicons(int _degrees) throws Exception{
int _i = 0;
com.rootsoft.viewextender.ViewExtender _ve = null;
_shakeangle = _degrees;
{
final double step3 = 1;
final double limit3 = (double)(_thumbnails.getSize()-1);
for (_i = (int)(0); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i += step3) {
_ve = new com.rootsoft.viewextender.ViewExtender();
// Rotating the panel turns the icon and label together.
_ve.Initialize(ba,"ve",(android.view.View)(_thumbnails.Get(_i)));
_ve.setRotation((float) (_degrees));
 }
};
return "";
}
/**
 * While enabled, tilts the thumbnails to and fro: 355 and 5 in turn.
 */
public String  _shaketimer_tick() throws Exception{
// Starting from 0 the angle stays 0, since (360-0)%360 = 0, so ticks alternate only once
// _shakeicons has set a non-zero angle.
_shakeicons((int) ((360-_shakeangle)%360));
return "";
}
public String  _sv2d_scrollchanged(int _posx,int _posy) throws Exception{
// Passes the new scroll offsets to the module's scroll sub.
__c.CallSubNew3(ba,_module,_scrollevent,(Object)(_posx),(Object)(_posy));
return "";
}
/**
 * Each event passes a new wrapper of the sender thumbnail.
 */
public String  _thumb_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(__c.Sender(ba)));
__c.CallSubNew2(ba,_module,_clickevent,(Object)(_p));
return "";
}
public String  _thumb_longclick() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(__c.Sender(ba)));
__c.CallSubNew2(ba,_module,_longclickevent,(Object)(_p));
return "";
}
/**
 * The state is the touch action as text ("0" down, "1" up, "2" move); returning False lets the
 * thumbnail still raise its click and long click.
 */
public boolean  _thumb_ontouch(Object _viewtag,int _action,float _x,float _y,Object _motionevent) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(__c.Sender(ba)));
// The sender is the panel, which was the listener's reflection target.
__c.CallSubNew3(ba,_module,_touchevent,(Object)(_p),(Object)(BA.NumberToString(_action)));
return __c.False;
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is stored before dispatch so that Sender(ba) inside the called sub finds it; only
// these three subs are reachable by name, and any other returns SubNotFound.
ba.sharedProcessBA.sender = sender;
if (BA.fastSubCompare(sub, "CHANGEICON"))
    return _changeicon(BA.ObjectToString(args[0]));
if (BA.fastSubCompare(sub, "CHANGEICONTOORIG"))
    return _changeicontoorig(BA.ObjectToString(args[0]));
if (BA.fastSubCompare(sub, "SHAKEICONS"))
    return _shakeicons((int) (BA.ObjectToNumber(args[0])));
return BA.SubDelegator.SubNotFound;
}
}

package de.veltevel.bubblelauncherxda;

import android.app.Service;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.rootsoft.bitmaplibrary.BitmapLibrary;
import com.rootsoft.imageprocessing.RSImageEffects;
import com.rootsoft.imageprocessing.RSImageProcessing;
import java.util.Arrays;

public class srvfloatapp extends Service{
	static srvfloatapp mostCurrent;
	public static BA processBA;
public static boolean _iamrunning = false;
public static Timer _timer1 = null;
public static Timer _timerscreenorient = null;
public static Timer _timersl = null;
public static Timer _timershowpanel = null;
public static Timer _timerhidepanel = null;
public static Timer _timerhidenotify = null;
public static Timer _timergetnotifylist = null;
public static boolean _icanmove = false;
public static int _oldx = 0;
public static int _oldy = 0;
public static int _storedorientation = 0;
public static boolean _orientchanged = false;
public static String _mklabeltext = "";
public static boolean _goon = false;
public static int _favcount = 0;
public static Object _list_panel = null;
public static Object _list_panelall = null;
public static Object _my_notifylabel = null;
public static Object _my_notifypanel = null;
public static Object _my_notifyicon = null;
public static boolean _listpanelisvis = false;
public static boolean _listpanelallisvis = false;
public static boolean _notifyiconisvis = false;
public static boolean _panelhidden = false;
public static boolean _favmode = false;
public static String _mkl = "";
public static boolean _editicons = false;
public static String _tickertext = "";
public static String _applabel = "";
public static String[] _my_tickertext = null;
public static String[] _my_applabel = null;
public static CanvasWrapper.BitmapWrapper[] _my_appicon = null;
public static int _my_notifycount = 0;
public static boolean _ret = false;
public static Object _bigpanelo = null;
public static boolean _nrefreshed = false;
public static int _hotspotheight = 0;
public de.veltevel.bubblelauncherxda.main _main = null;
public de.veltevel.bubblelauncherxda.favsidepanel _favsidepanel = null;
public de.veltevel.bubblelauncherxda.sidepie _sidepie = null;
public de.veltevel.bubblelauncherxda.blandfaveditor _blandfaveditor = null;
public de.veltevel.bubblelauncherxda.srvfloatstatus _srvfloatstatus = null;
/**
 * Handles a swipe gesture by its name. Any name not matched below does nothing, and the result is
 * always "".
 */
public static String  _startswipe(Object _swipe) throws Exception{
IntentWrapper _i = null;
if ((_swipe).equals((Object)("AppList"))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,mostCurrent._sidepie.getObject(),"CloseMe");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,mostCurrent._favsidepanel.getObject(),"CloseMe");
// The all-apps list opens only if it is not already showing, so a repeated swipe leaves it open.
// The favourites list is hidden first so the two lists never show together.
if (_listpanelallisvis==anywheresoftware.b4a.keywords.Common.False) { 
_listpanelisvis = anywheresoftware.b4a.keywords.Common.False;
// Each visibility flag is set before its toggle call, so the flags already hold the new state when
// the panels change.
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
// Starts the status service only when its running flag is off, so a second swipe starts no second
// copy.
if (mostCurrent._srvfloatstatus._iamrunning==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.StartService(processBA,(Object)(mostCurrent._srvfloatstatus.getObject()));
 };
 }else if((_swipe).equals((Object)("FavList"))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,mostCurrent._main.getObject(),"CloseMe");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,mostCurrent._sidepie.getObject(),"CloseMe");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,mostCurrent._favsidepanel.getObject(),"closeMe");
// This mirrors the "AppList" branch: the all-apps list is hidden before the favourites list is
// shown.
if (_listpanelisvis==anywheresoftware.b4a.keywords.Common.False) { 
_listpanelallisvis = anywheresoftware.b4a.keywords.Common.False;
_togglelistpanelall(anywheresoftware.b4a.keywords.Common.False);
_listpanelisvis = anywheresoftware.b4a.keywords.Common.True;
_togglelistpanel(anywheresoftware.b4a.keywords.Common.True);
 };
 }else if((_swipe).equals((Object)("FavPanel"))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,mostCurrent._sidepie.getObject(),"CloseMe");
_i = new anywheresoftware.b4a.objects.IntentWrapper();
// Clears edit mode before the side panel activity starts.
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
 * Each tick moves the label one step: "   " to "  (" to " ((" to "(((". On reaching "(((" this
 * timer turns itself off, so the label stays there.
 */
public static String  _timer1_tick() throws Exception{
if (_checklock()) { 
_timerscreenorient.setEnabled(anywheresoftware.b4a.keywords.Common.False);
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
 * The timer turns itself off first, so one tick runs to the end before it can fire again. At the
 * end it is left off with a 25 ms interval, and the hide timer is started even when nothing was
 * shown.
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
_timergetnotifylist.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_l1 = new LabelWrapper();
_p1 = new PanelWrapper();
_p1.setObject((ViewGroup)(_my_notifypanel));
_i1 = new ImageViewWrapper();
_i1.setObject((ImageView)(_my_notifyicon));
_l1.setObject((TextView)(_my_notifylabel));
if (_my_notifycount>0) { 
// When refreshed, the texts come from element 0 of the arrays. Otherwise they come from the
// single-value fields. Both paths need a count above zero.
if (_nrefreshed) { 
_l1.setText(_my_applabel[(int) (0)]+"\t\t");
 // one dot for every notification
for (_x = 1;_x<=_my_notifycount;_x = _x + 1) {
_l1.setText(_l1.getText()+"\u2022 ");
 }
;
_p1.setVisible(anywheresoftware.b4a.keywords.Common.True);
_notifyiconisvis = anywheresoftware.b4a.keywords.Common.True;
// A ticker text equal to the literal "null" gets no ticker line and no icon.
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
// A photo is drawn at 53 dip with rounded corners and its top set to about half the hotspot height
// minus 27 dip. At density 1 with a 100 px hotspot, the top is 50 - 27 = 23 px, which roughly
// centres the image.
_i1.setBitmap(_bm.createScaledBitmap(_b.getObject(),Common.DipToCurrent((int) (30)),Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.True));
_e = new RSImageEffects();
new RSImageProcessing().Initialize();
_i1.setBitmap(_e.RoundCorner(_bm.createScaledBitmap(_b.getObject(),Common.DipToCurrent((int) (53)),Common.DipToCurrent((int) (53)),anywheresoftware.b4a.keywords.Common.True),(float) (53)));
_i1.SetLayout(Common.DipToCurrent((int) (5)),(int) (_hotspotheight/2.0-Common.DipToCurrent((int) (27))),Common.DipToCurrent((int) (53)),Common.DipToCurrent((int) (53)));
 }else {
 // no contact photo, use the app icon
_i1.setBitmap(_bm.createScaledBitmap(_my_appicon[(int) (0)].getObject(),Common.DipToCurrent((int) (30)),Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.True));
// The app icon is 40 dip. Its top is half the hotspot height minus 20 dip, which centres it, and
// it sits at 11 dip from the left.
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
// The panel is slid back in only if it was hidden, so that the notification can be seen.
if (_panelhidden) { 
_showpanel_animation();
 };
 };
 };
_timerhidenotify.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_timergetnotifylist.setInterval((long) (25));
return "";
}
/**
 * Hides the notification panel but keeps the icon while notifications are counted. It always
 * returns "true".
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
 * This is one-shot: it hides the panel only when no move is in progress. After the first hide the
 * interval becomes 3000 ms for later runs. If a move is in progress, the timer stays off and
 * nothing is hidden.
 */
public static String  _timerhidepanel_tick() throws Exception{
_timerhidepanel.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (_icanmove==anywheresoftware.b4a.keywords.Common.False) { 
_hidepanel_animation();
_timerhidepanel.setInterval((long) (3000));
 };
return "";
}
public static String  _timerl_tick() throws Exception{
// The message appears only in favourites mode and only when the stored value is exactly "-0".
if (_favmode && (_mkl).equals("-0")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("You are using an unlicensed copy of 'Bubble Luncher Full Version'!"+"\n"+"If you bought 'Bubble Launcher', so please contact contact@mail.example!",anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * While the screen is locked the hotspot is hidden. Errors there are recorded and not thrown, so
 * the orientation check below still runs.
 */
public static String  _timerscreenorient_tick() throws Exception{
boolean _currentlistpanelisvis = false;
boolean _currentlistpanelallisvis = false;
int _tempo = 0;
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
_tempo = _checkscreenorientation();
 // the orientation changed: re-layout the status bubble and hide the lists
if (_tempo!=_storedorientation) { 
if (mostCurrent._srvfloatstatus._iamrunning==anywheresoftware.b4a.keywords.Common.True) { 
// Clearing the moved flag lets the status bubble lay itself out again from its old x and y.
mostCurrent._srvfloatstatus._panelmoved = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.CallSubNew3(processBA,(Object)(mostCurrent._srvfloatstatus.getObject()),"UpdateLayOut",(Object)(mostCurrent._srvfloatstatus._oldx),(Object)(mostCurrent._srvfloatstatus._oldy));
 };
_listpanelisvis = anywheresoftware.b4a.keywords.Common.False;
_togglelistpanel(anywheresoftware.b4a.keywords.Common.False);
_listpanelallisvis = anywheresoftware.b4a.keywords.Common.False;
_togglelistpanelall(anywheresoftware.b4a.keywords.Common.False);
_storedorientation = _tempo;
_orientchanged = anywheresoftware.b4a.keywords.Common.True;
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
 * The panel is shown only when no notification icon is visible.
 */
public static String  _timershowpanel_tick() throws Exception{
_timershowpanel.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (_notifyiconisvis==anywheresoftware.b4a.keywords.Common.False) { 
_showpanel_animation();
 };
return "";
}
public static String  _timersl_tick() throws Exception{
_timersl.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Each tick flips between two states. One starts the label animation. The other stops it and fixes
 * the label at "(((".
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
 * Flips the big panel between shown and hidden.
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
public static String  _togglelistpanel(boolean _status) throws Exception{
PanelWrapper _ws = null;
PanelWrapper _mylistp = null;
_ws = new PanelWrapper();
_ws.setObject((ViewGroup)(_bigpanelo));
_mylistp = new PanelWrapper();
_mylistp.setObject((ViewGroup)(_list_panel));
// With no favourites, the requested status is ignored and the big panel is left as it is. The list
// stays hidden and the editor opens, even on a call that only closes the list, such as after an
// orientation change.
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
public static String  _togglelistpanelall(boolean _status) throws Exception{
PanelWrapper _ws = null;
PanelWrapper _mylistp = null;
_ws = new PanelWrapper();
_ws.setObject((ViewGroup)(_bigpanelo));
_mylistp = new PanelWrapper();
_mylistp.setObject((ViewGroup)(_list_panelall));
// Same rule as the favourites list: with no favourites, any call opens the editor.
if (_favcount>0) { 
_ws.setVisible(_status);
_mylistp.setVisible(_status);
 }else {
_mylistp.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._blandfaveditor.getObject()));
 };
return "";
}
}

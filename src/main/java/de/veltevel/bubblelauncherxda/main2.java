/*
 * Settings screen. _activity_create builds one scrolling column with a label row per _steps entry,
 * whose tap cycles its value, a label and checkbox per _flags entry, and a last row that opens
 * favsidepanel. The values live in fields of srvfloatapp and starter. _showrow and _getflag read
 * them, and _row_click and _chk_checkedchange change them, each choosing its case by the tag's
 * index in _steps or _flags, so the order of those arrays must match all four switches. Every
 * change ends in _savesettings, which has the service write the settings and rebuild the hotspot.
 * Around this sits the B4A activity lifecycle, with a weak reference that lets a new instance
 * finish a paused old one.
 */
package de.veltevel.bubblelauncherxda;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class main2 extends Activity implements B4AActivity{
	public static main2 mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Set in onPause to an instance that is only going to the background; the next onCreate
     * finishes it, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
/**
 * Tag texts of the cycling rows; their order fixes the case numbers in _row_click and _showrow.
 */
public static String[] _steps = null;
/**
 * Flag texts, shown on screen and used as checkbox tags; their order fixes the cases in
 * _chk_checkedchange and _getflag.
 */
public static String[] _flags = null;
/**
 * The cycle of actions a swipe row steps through, ending in none before wrapping back to AppList.
 */
public static String[] _swipes = null;
/**
 * Colours held as decimal text, so _nextof can compare them with NumberToString of the current
 * colour.
 */
public static String[] _textcolors = null;
public flm.b4a.scrollview2d.ScrollView2DWrapper _sv = null;
public de.veltevel.bubblelauncherxda.main _main = null;
public de.veltevel.bubblelauncherxda.favsidepanel _favsidepanel = null;
public de.veltevel.bubblelauncherxda.starter _starter = null;
public de.veltevel.bubblelauncherxda.srvfloatapp _srvfloatapp = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "de.veltevel.bubblelauncherxda", "de.veltevel.bubblelauncherxda.main2");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main2).");
				p.finish();
			}
		}
        mostCurrent = this;
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            // Polls every 5 ms until the layout has a width, then runs afterFirstLayout once.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A replaced instance whose layout poll still fires does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "de.veltevel.bubblelauncherxda", "de.veltevel.bubblelauncherxda.main2");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (main2) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// No resume is raised if another instance became current during activity_create.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main2) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }
	public void addMenuItem(B4AMenuItem item) {
	}
    public static Class<?> getObject() {
		return main2.class;
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main2) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that is not finishing is kept for the next onCreate to finish.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Before the first layout there is no activity BA yet; afterFirstLayout raises the first
        // resume itself.
        if (activityBA != null) {
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	// Posted, so activity_resume runs after onResume has returned.
        	BA.handler.post(rm);
        }
	}
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			// Dropped when another instance has become current since the post.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
		        BA.LogInfo("** Activity (main2) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results of started activities go to the process BA.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }

public static String  _activity_create(boolean _firsttime) throws Exception{
int _i = 0;
int _top = 0;
int _rowheight = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chk = null;
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_rowheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40));
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (96),(int) (96),(int) (96)));
// Rows are 40 dip high, and the inner panel is made tall enough for every step row, every flag row
// and the edit row, which is 21 rows with the current arrays.
mostCurrent._sv.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (_rowheight*(_steps.length+_flags.length+1)),"sv");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._sv.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// a tap on a row steps its setting to the next allowed value
for (_i = 0; _i < _steps.length; _i++) {
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"Row");
// The step name is the tag that _showrow and _row_click look up in _steps.
_lbl.setTag((Object)(_steps[_i]));
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_showrow(_lbl);
// A 10 dip margin on each side, hence 20 dip off the full width.
mostCurrent._sv.getPanel().AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_top,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),_rowheight);
_top = _top+_rowheight;
}
for (_i = 0; _i < _flags.length; _i++) {
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
_lbl.setText(_flags[_i]);
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The flag text stops 70 dip before the right edge; the checkbox sits 60 dip from it and is 50 dip
// wide.
mostCurrent._sv.getPanel().AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_top,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))),_rowheight);
_chk = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
// The "Chk" prefix routes a change to _chk_checkedchange, which finds the setting by this tag.
_chk.Initialize(mostCurrent.activityBA,"Chk");
_chk.setTag((Object)(_flags[_i]));
// Starts from the stored value, looked up by the flag's text.
_chk.setChecked(_getflag(_flags[_i]));
mostCurrent._sv.getPanel().AddView((android.view.View)(_chk.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),_top,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),_rowheight);
_top = _top+_rowheight;
}
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
// The "EditIcons" prefix makes a tap call _editicons_click.
_lbl.Initialize(mostCurrent.activityBA,"EditIcons");
_lbl.setText("Edit/Sort Favorite-Icons");
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._sv.getPanel().AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_top,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),_rowheight);
// receiver opens the settings with this extra once the helper app is installed
if (mostCurrent._activity.GetStartingIntent().ExtrasToString().contains("activatNLSsecuritySettings")) { 
// Any extra text containing that key opens the notification-listener settings page on top of this
// screen.
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS","");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_in.getObject()));
 };
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _chk_checkedchange(boolean _checked) throws Exception{
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chk = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_chk = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_chk.setObject((android.widget.CheckBox)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// Case numbers follow _flags, from 0 for Hotspot visible to 9 for List click changed; a tag not in
// _flags matches no case, and the settings are still saved.
switch (BA.switchObjectToInt(_chk.getTag(),(Object[]) _flags)) {
case 0: {
mostCurrent._srvfloatapp._hotspotvisible = _checked;
 break; }
case 1: {
mostCurrent._starter._autostart = _checked;
 break; }
case 2: {
mostCurrent._srvfloatapp._canlockscreen = _checked;
// the long press locks the screen through the device-admin rights asked for here
if (_checked) { 
mostCurrent._main._manager.Enable("Lets a long press on the hotspot lock the screen.");
 }else {
mostCurrent._main._disable_devicemanager();
 };
 break; }
case 3: {
mostCurrent._srvfloatapp._startmultiwindow = _checked;
 break; }
case 4: {
mostCurrent._srvfloatapp._doanimation = _checked;
 break; }
case 5: {
mostCurrent._srvfloatapp._halonotify = _checked;
 break; }
case 6: {
mostCurrent._srvfloatapp._icononly = _checked;
 break; }
case 7: {
mostCurrent._srvfloatapp._favmode = _checked;
// with favourites mode off the up action is FavPanel, as every settings reader has it
if (_checked==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._srvfloatapp._startu = "FavPanel";
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
// The Swipe up row is found by its tag, the _steps text, so it shows FavPanel at once.
_lbl.setObject((android.widget.TextView)(mostCurrent._sv.getPanel().getObject().findViewWithTag("Swipe up")));
_showrow(_lbl);
 };
 break; }
case 8: {
mostCurrent._srvfloatapp._deviceinfullscreen = _checked;
 break; }
case 9: {
mostCurrent._srvfloatapp._listclickchanged = _checked;
 break; }
}
_savesettings();
return "";
}
public static String  _editicons_click() throws Exception{
mostCurrent._srvfloatapp._editicons = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._favsidepanel.getObject()));
return "";
}
public static boolean  _getflag(String _flag) throws Exception{
switch (BA.switchObjectToInt(_flag,(Object[]) _flags)) {
case 0: return mostCurrent._srvfloatapp._hotspotvisible;
case 1: return mostCurrent._starter._autostart;
case 2: return mostCurrent._srvfloatapp._canlockscreen;
case 3: return mostCurrent._srvfloatapp._startmultiwindow;
case 4: return mostCurrent._srvfloatapp._doanimation;
case 5: return mostCurrent._srvfloatapp._halonotify;
case 6: return mostCurrent._srvfloatapp._icononly;
case 7: return mostCurrent._srvfloatapp._favmode;
case 8: return mostCurrent._srvfloatapp._deviceinfullscreen;
case 9: return mostCurrent._srvfloatapp._listclickchanged;
}
// A name not in _flags reads as unchecked.
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _globals() throws Exception{
// A fresh scroll view is made for each activity instance, whose _activity_create adds it.
mostCurrent._sv = new flm.b4a.scrollview2d.ScrollView2DWrapper();
return "";
}
/**
 * The value after _current in _values, wrapping round; the first value when _current is not one of them.
 */
public static String  _nextof(String[] _values,String _current) throws Exception{
int _i = 0;
for (_i = 0; _i < _values.length; _i++) {
if ((_values[_i]).equals(_current)) { 
// Wraps round by modulo: for {"36","46","56","66"} and "66", i = 3 and (3+1)%4 = 0, which gives
// "36".
return _values[(_i+1)%_values.length];};
}
// Also reached when _current matches nothing; a list icon size of 50, for example, steps to "36".
return _values[0];
}
public static String  _process_globals() throws Exception{
// The case numbers in the switches refer to this array order, so an entry can be renamed only
// together with its tag and moved only together with its cases.
_steps = new String[]{"Hotspot position","Theme","Swipe up","Swipe down","Swipe left/right","Swipe diagonal up","Swipe diagonal down","List icon size","List angle","Text colour"};
_flags = new String[]{"Hotspot visible","Autostart at boot","Lock screen by long press","Start apps in multi-window","Animation","Halo notify","Icon only","Favourites mode","Device in full screen","List click changed"};
_swipes = new String[]{"AppList","FavList","Bubble","Status Bubble","FavPanel","Settings","none"};
_textcolors = new String[]{BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.White),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Black),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.LightGray),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (69),(int) (172),(int) (223)))};
return "";
}
public static String  _row_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.sql.SQL _db = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// Case numbers follow _steps; the label is refreshed and the settings are saved after any case.
switch (BA.switchObjectToInt(_lbl.getTag(),(Object[]) _steps)) {
case 0: {
// Positions 1 to 6 in turn; 6 wraps to 1, and a stored value outside them restarts at 1.
mostCurrent._srvfloatapp._hotspotpos = (int)(Double.parseDouble(_nextof(new String[]{"1","2","3","4","5","6"},BA.NumberToString(mostCurrent._srvfloatapp._hotspotpos))));
// a chosen preset replaces a position the hotspot was dragged to
mostCurrent._srvfloatapp._custpos = anywheresoftware.b4a.keywords.Common.False;
 break; }
case 1: {
// Themes 0 to 4 in turn; 4 wraps to 0.
mostCurrent._srvfloatapp._holotheme = (int) ((mostCurrent._srvfloatapp._holotheme+1)%5);
// theme 4 is the first custom theme of themesDB.db, which ships in the assets
if (mostCurrent._srvfloatapp._holotheme==4) { 
// Copied out of the assets only when no copy exists yet, in 8 KB chunks until read reports no more
// bytes.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"themesDB.db")==anywheresoftware.b4a.keywords.Common.False) { 
java.io.InputStream _in = BA.applicationContext.getAssets().open("themesDB.db");
java.io.OutputStream _out = new java.io.FileOutputStream(new java.io.File(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"themesDB.db"));
byte[] _buf = new byte[8192];
for (int _n = _in.read(_buf); _n > 0; _n = _in.read(_buf)) _out.write(_buf,0,_n);
_in.close();
_out.close();
 };
_db = new anywheresoftware.b4a.sql.SQL();
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_db.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"themesDB.db",anywheresoftware.b4a.keywords.Common.False);
// The first row of Themes gives the name shown in the Theme row.
_cur.setObject(_db.ExecQuery("SELECT themename FROM Themes"));
_cur.setPosition((int) (0));
mostCurrent._srvfloatapp._customthemename = _cur.GetString("themename");
_cur.Close();
_db.Close();
 };
 break; }
case 2: {
// Outside favourites mode a tap leaves the up swipe unchanged.
if (mostCurrent._srvfloatapp._favmode) { 
mostCurrent._srvfloatapp._startu = _nextof(_swipes,mostCurrent._srvfloatapp._startu);
 };
 break; }
case 3: {
// Next action in _swipes: "none" wraps to "AppList", and a value not in the list also gives
// "AppList".
mostCurrent._srvfloatapp._startd = _nextof(_swipes,mostCurrent._srvfloatapp._startd);
 break; }
case 4: {
mostCurrent._srvfloatapp._startlr = _nextof(_swipes,mostCurrent._srvfloatapp._startlr);
 break; }
case 5: {
mostCurrent._srvfloatapp._startdiaup = _nextof(_swipes,mostCurrent._srvfloatapp._startdiaup);
 break; }
case 6: {
mostCurrent._srvfloatapp._startdiadown = _nextof(_swipes,mostCurrent._srvfloatapp._startdiadown);
 break; }
case 7: {
// Sizes 36, 46, 56 and 66 in turn.
mostCurrent._srvfloatapp._lsticonsize = (int)(Double.parseDouble(_nextof(new String[]{"36","46","56","66"},BA.NumberToString(mostCurrent._srvfloatapp._lsticonsize))));
 break; }
case 8: {
// Angles 0, 15, 30, -30 and -15, then back to 0.
mostCurrent._srvfloatapp._listangle = (int)(Double.parseDouble(_nextof(new String[]{"0","15","30","-30","-15"},BA.NumberToString(mostCurrent._srvfloatapp._listangle))));
 break; }
case 9: {
// The colour text is compared with _textcolors; a colour not in the list restarts at White.
mostCurrent._srvfloatapp._customtextcolor = (int)(Double.parseDouble(_nextof(_textcolors,BA.NumberToString(mostCurrent._srvfloatapp._customtextcolor))));
 break; }
}
// The row text is updated before saving, so it shows the new value.
_showrow(_lbl);
_savesettings();
return "";
}
/**
 * Saves all settings through the service's writer, then rebuilds the hotspot with them.
 */
public static String  _savesettings() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubNew(mostCurrent.activityBA,(Object)(mostCurrent._srvfloatapp.getObject()),"Write_Data");
anywheresoftware.b4a.keywords.Common.CallSubNew(mostCurrent.activityBA,(Object)(mostCurrent._srvfloatapp.getObject()),"changeSpot");
return "";
}
public static String  _showrow(anywheresoftware.b4a.objects.LabelWrapper _lbl) throws Exception{
String _value = "";
// Each case reads the setting that the same case of _row_click changes.
switch (BA.switchObjectToInt(_lbl.getTag(),(Object[]) _steps)) {
case 0: {
_value = BA.NumberToString(mostCurrent._srvfloatapp._hotspotpos);
 break; }
case 1: {
_value = BA.NumberToString(mostCurrent._srvfloatapp._holotheme);
if (mostCurrent._srvfloatapp._holotheme==4) { 
// Theme 4 also shows the custom theme name read in _row_click.
_value = _value+" "+mostCurrent._srvfloatapp._customthemename;};
 break; }
case 2: {
_value = mostCurrent._srvfloatapp._startu;
 break; }
case 3: {
_value = mostCurrent._srvfloatapp._startd;
 break; }
case 4: {
_value = mostCurrent._srvfloatapp._startlr;
 break; }
case 5: {
_value = mostCurrent._srvfloatapp._startdiaup;
 break; }
case 6: {
_value = mostCurrent._srvfloatapp._startdiadown;
 break; }
case 7: {
_value = BA.NumberToString(mostCurrent._srvfloatapp._lsticonsize);
 break; }
case 8: {
_value = BA.NumberToString(mostCurrent._srvfloatapp._listangle);
 break; }
case 9: {
// shown in the colour itself
_value = "Abc";
_lbl.setTextColor(mostCurrent._srvfloatapp._customtextcolor);
 break; }
}
// Shown as tag and value, for example "List angle: 15".
_lbl.setText(BA.ObjectToString(_lbl.getTag())+": "+_value);
return "";
}
}

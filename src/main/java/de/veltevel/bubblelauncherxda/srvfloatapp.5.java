package de.veltevel.bubblelauncherxda;

import android.app.Service;

import anywheresoftware.b4a.BA;

public class srvfloatapp extends Service {

	public static BA processBA;

	public static boolean _rebootstart = false;
	public static anywheresoftware.b4a.objects.Timer _timerhidepanel = null;
	public static boolean _custpos = false;
	public static int _oldx = 0;
	public static int _oldy = 0;
	public static Object _old_cwm = null;
	public static double _scale = 0;
	public static Object _spotpanel = null;
	public static Object _srvnotification = null;
	public static boolean _listpanelallisvis = false;
	public static int _yy = 0;
	public static int _slside = 0;
	public static int _holotheme = 0;
	public static String _customthemename = "";
	public static int _hotspotpos = 0;
	public static boolean _panelhidden = false;
	public static int _lsticonsize = 0;
	public static boolean _icononly = false;
	public static int _lstheight = 0;
	public static boolean _deviceinfullscreen = false;
	public static int _hotspotwidth = 0;
	public static int _hotspotheight = 0;
	public static String _direction = "";
	public static int _xdistance = 0;
	public static int _ydistance = 0;
	public static int _distance = 0;

	/**
	 * Slides the hotspot window in 10 dip steps toward the screen edge. Side and height come from
	 * _hotspotpos, or from _oldx/_oldy when _custpos is set. It re-enables the hide timer at the
	 * end, so _timerhidepanel must be initialized before this is called.
	 */
	public static String _showpanel_animation() throws Exception {
		anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
		Object _lay = null;
		double _gap = 0;
		int _i = 0;
		int _ypos = 0;
		_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
		_lay = new Object();
		_xdistance = 0;
		_ydistance = 0;
		_distance = 0;
		_direction = "";
		// Vertical offset used by positions 1/2 and 5/6. With a height of 1920 px and 3 px per
		// dip, 960 - 300 = 660, so the hotspot sits 660 px above or below _yy.
		_ypos = (int) ((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Height) / (double) 2-anywheresoftware.b4a.keywords.Common.DipToCurrent(100));
		// The step is negative, so the loop below counts down and runs while _step >= _limit. At
		// 1080 px wide and 3 px per dip it visits 570, 540, ..., 390, which is 7 moves.
		_gap = -anywheresoftware.b4a.keywords.Common.DipToCurrent(10);
		// moves the hotspot window step by step; 2003 = TYPE_SYSTEM_ALERT overlay
		for (int _step = (int) ((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width) / (double) 2+(anywheresoftware.b4a.keywords.Common.DipToCurrent(10))),_limit = (int) ((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width) / (double) 2-(anywheresoftware.b4a.keywords.Common.DipToCurrent(50))) ;(_gap>0 && _step<=_limit) || (_gap<0 && _step>=_limit);_step += (int) (_gap)) {
			_i = (int) (_step);
			if (_custpos==false) {
				switch (_hotspotpos) {
				case 1: {
					// Odd positions (1, 3, 5) negate x to put the hotspot on the left half and set
					// _slside 0. Even positions keep x positive for the right side.
					_i = _i*-1;
					_lay = _r.CreateObject2("android.view.WindowManager$LayoutParams",new Object[]{(Object)(_hotspotwidth),(Object)(_hotspotheight),(Object)(_i),(Object)(_yy-_ypos),(Object)(2003),(Object)(66344),(Object)(android.graphics.PixelFormat.TRANSLUCENT)},new String[]{"java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int"});
					_slside = (int) (0);
					_oldy = (int) (_yy-_ypos);
					_panelhidden = true;
					_custpos = false;
					break; }
				case 2: {
					_lay = _r.CreateObject2("android.view.WindowManager$LayoutParams",new Object[]{(Object)(_hotspotwidth),(Object)(_hotspotheight),(Object)(_i),(Object)(_yy-_ypos),(Object)(2003),(Object)(66344),(Object)(android.graphics.PixelFormat.TRANSLUCENT)},new String[]{"java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int"});
					_slside = (int) (1);
					_oldy = (int) (_yy-_ypos);
					_panelhidden = true;
					_custpos = false;
					break; }
				case 3: {
					_i = _i*-1;
					_lay = _r.CreateObject2("android.view.WindowManager$LayoutParams",new Object[]{(Object)(_hotspotwidth),(Object)(_hotspotheight),(Object)(_i),(Object)(_yy),(Object)(2003),(Object)(66344),(Object)(android.graphics.PixelFormat.TRANSLUCENT)},new String[]{"java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int"});
					_slside = (int) (0);
					_oldy = _yy;
					_panelhidden = true;
					_custpos = false;
					break; }
				case 4: {
					_lay = _r.CreateObject2("android.view.WindowManager$LayoutParams",new Object[]{(Object)(_hotspotwidth),(Object)(_hotspotheight),(Object)(_i),(Object)(_yy),(Object)(2003),(Object)(66344),(Object)(android.graphics.PixelFormat.TRANSLUCENT)},new String[]{"java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int"});
					_slside = (int) (1);
					_oldy = _yy;
					_panelhidden = true;
					_custpos = false;
					break; }
				case 5: {
					_i = _i*-1;
					_lay = _r.CreateObject2("android.view.WindowManager$LayoutParams",new Object[]{(Object)(_hotspotwidth),(Object)(_hotspotheight),(Object)(_i),(Object)(_yy+_ypos),(Object)(2003),(Object)(66344),(Object)(android.graphics.PixelFormat.TRANSLUCENT)},new String[]{"java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int"});
					_slside = (int) (0);
					_oldy = (int) (_yy+_ypos);
					_panelhidden = true;
					_custpos = false;
					break; }
				case 6: {
					_lay = _r.CreateObject2("android.view.WindowManager$LayoutParams",new Object[]{(Object)(_hotspotwidth),(Object)(_hotspotheight),(Object)(_i),(Object)(_yy+_ypos),(Object)(2003),(Object)(66344),(Object)(android.graphics.PixelFormat.TRANSLUCENT)},new String[]{"java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int"});
					_slside = (int) (1);
					_oldy = (int) (_yy+_ypos);
					_panelhidden = true;
					_custpos = false;
					break; }
				}
			}
			else if (_custpos==true) {
				// The side is taken from the sign of the last x, so 0 counts as the right side.
				if (_oldx<0) {
					_slside = (int) (0);
				}
				if (_oldx>=0) {
					_slside = (int) (1);
				}
				_ypos = _oldy;
				if (_slside==0) {
					_i = _i*-1;
				}
				_lay = _r.CreateObject2("android.view.WindowManager$LayoutParams",new Object[]{(Object)(_hotspotwidth),(Object)(_hotspotheight),(Object)(_i),(Object)(_yy+_ypos),(Object)(2003),(Object)(66344),(Object)(android.graphics.PixelFormat.TRANSLUCENT)},new String[]{"java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int"});
			}
			// Remembers the x just applied, so the custom-position branch can pick the side from
			// its sign on the next call.
			_oldx = (int) (_i);
			_r.Target = _old_cwm;
			// _spotpanel must already have been added through _old_cwm, or updateViewLayout has no
			// view to move.
			_r.RunMethod4("updateViewLayout", new Object[]{(Object)(_spotpanel),(Object)(_lay)}, new String[]{"android.view.View","android.view.ViewGroup$LayoutParams"});
			// Pauses 4 between moves. The wait routine is chosen by _rebootstart.
			if (_rebootstart==true) {
				_wait((int) (4));
			}
			else {
				_wait2((int) (4));
			}
		}
		_panelhidden = false;
		_timerhidepanel.setEnabled(true);
		return "";
	}
	public static String  _sik_code_snippets() throws Exception{
		barxdroid.NotificationBuilder.NotificationBuilder _noti = null;
		anywheresoftware.b4a.objects.IntentWrapper _iw = null;
		com.rootsoft.bitmaplibrary.BitmapLibrary _b = null;
		_noti = new barxdroid.NotificationBuilder.NotificationBuilder();
		_iw = new anywheresoftware.b4a.objects.IntentWrapper();
		_b = new com.rootsoft.bitmaplibrary.BitmapLibrary();
		_noti.Initialize(processBA);
		_noti.setSmallIcon("icon");
		_b.Initialize(processBA,"bme");
		_noti.setLargeIcon(_b.createScaledBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject()),(int)(anywheresoftware.b4a.keywords.Common.DipToCurrent(12)),(int)(anywheresoftware.b4a.keywords.Common.DipToCurrent(12)),anywheresoftware.b4a.keywords.Common.True));
		_iw.Initialize("android.intent.action.VIEW","");
		_iw.SetComponent("de.veltevel.bubblelauncherxda/.main2");
		_iw.PutExtra("bnds",anywheresoftware.b4a.keywords.Common.Null);
		_iw.setFlags((int) (277651456));
		_noti.setContentText("Bubble Launcher");
		_noti.setActivity(processBA,(android.content.Intent)(_iw.getObject()));
		_noti.setContentTitle("Bubble Launcher");
		_noti.setContentInfo("BL");
		_noti.setOnGoingEvent(anywheresoftware.b4a.keywords.Common.False);
		_noti.setShowTime(anywheresoftware.b4a.keywords.Common.False);
		_noti.setPriority((int) (-1000));
		// This later call overrides line 151, so the notification ends up ongoing.
		_noti.setOnGoingEvent(anywheresoftware.b4a.keywords.Common.True);
		// Only builds and stores the notification object. Nothing here posts it.
		_srvnotification = _noti.getObject();
		return "";
	}
	public static boolean  _start_bigpanelwindow() throws Exception{
		anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
		Object _wm = null;
		Object _lay = null;
		int _h = 0;
		anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
		anywheresoftware.b4a.agraham.reflection.Reflection _r1 = null;
		_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
		_wm = new Object();
		_lay = new Object();
		_h = 0;
		_panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
		// Transparent panel sized to the full device layout at 0,0. The touch listener is attached
		// before addView, so touches are routed from the first frame.
		_panel1.Initialize(processBA,"BigPanel");
		_panel1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
		_panel1.setTag((Object)("BigPanel"));
		_r1 = new anywheresoftware.b4a.agraham.reflection.Reflection();
		_r1.Target = _panel1.getObject();
		_r1.SetOnTouchListener(processBA,"BigPanel_OnTouch");
		_r.Target = _r.GetContext(processBA);
		_wm = _r.RunMethod2("getSystemService","window","java.lang.String");
		_h = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Height;
		// full-screen overlay window (2003 = TYPE_SYSTEM_ALERT)
		_lay = _r.CreateObject2("android.view.WindowManager$LayoutParams",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width),(Object)(_h),(Object)(0),(Object)(0),(Object)(2003),(Object)(328520),(Object)(android.graphics.PixelFormat.TRANSLUCENT)},new String[]{"java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int"});
		_r.Target = _wm;
		_r.RunMethod4("addView", new Object[]{(Object)(_panel1.getObject()),(Object)(_lay)}, new String[]{"android.view.View","android.view.ViewGroup$LayoutParams"});
		_bigpanelobject((Object)(_panel1.getObject()));
		_panel1.SendToBack();
		// Always returns True. A failure inside propagates as an exception instead.
		return anywheresoftware.b4a.keywords.Common.True;
	}
	/**
	 * Builds the hidden "All" list panel as an overlay window on the side given by _slside and
	 * registers it via _listpanelallobject. Call after _slside, _lsticonsize, _scale and
	 * _lstheight are set.
	 */
	public static boolean  _startalllistviewwindow(boolean _bool) throws Exception{
		anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
		Object _wm = null;
		anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
		customlistview _listviewall = null;
		anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
		int _w = 0;
		int _x = 0;
		int _h = 0;
		int _y = 0;
		anywheresoftware.b4a.agraham.reflection.Reflection _r1 = null;
		Object _lay = null;
		com.rootsoft.bitmaplibrary.BitmapLibrary _b = null;
		anywheresoftware.b4a.sql.SQL _sql = null;
		anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
		anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _is1 = null;
		anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
		_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
		_wm = new Object();
		_panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
		_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
		_w = 0;
		_x = 0;
		_h = 0;
		_y = 0;
		_listpanelallisvis = false;
		_panel1.Initialize(processBA,"ListPanelAll");
		// Themes 2 and 3 share a translucent dark grey. Theme 4 uses a fully transparent colour
		// because its background comes from the themes database. Any other value keeps the panel's
		// default colour.
		if (_holotheme==0) {
			_panel1.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (0),(int) (0)));
		}
		else if (_holotheme==1) {
			_panel1.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (210),(int) (210),(int) (210)));
		}
		else if (_holotheme==2) {
			_panel1.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (215),(int) (65),(int) (65),(int) (65)));
		}
		else if (_holotheme==3) {
			_panel1.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (215),(int) (65),(int) (65),(int) (65)));
		}
		else if (_holotheme==4) {
			_panel1.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (65),(int) (65),(int) (65)));
		}
		_panel1.setTag((Object)("ListPanelAll"));
		_listviewall = new customlistview();
		_listviewall._initialize(processBA,srvfloatapp.getObject(),"myAppListAll");
		// Kept hidden while AddItemsToMySrvListview fills it. The outer panel itself stays hidden
		// (line 236), and _listpanelallisvis is false.
		_listviewall._asview().setVisible(anywheresoftware.b4a.keywords.Common.False);
		// The list is first placed at top _lstheight, below the visible area. Line 319 moves it to
		// 0 once the window exists.
		_panel1.AddView((android.view.View)(_listviewall._asview().getObject()),(int) (0),_lstheight,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (221)),_lstheight);
		anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(_listviewall),"AddItemsToMySrvListview",(Object)("All"));
		_listviewall._asview().setVisible(anywheresoftware.b4a.keywords.Common.True);
		_panel1.setVisible(anywheresoftware.b4a.keywords.Common.False);
		_panel1.Invalidate();
		_applistallobject((Object)(_listviewall));
		_r1 = new anywheresoftware.b4a.agraham.reflection.Reflection();
		_r1.Target = _panel1.getObject();
		_r1.SetOnTouchListener(processBA,"ListPanel_OnTouch");
		if (_bool==anywheresoftware.b4a.keywords.Common.True) { 
			_r.Target = _r.GetContext(processBA);
			_wm = _r.RunMethod2("getSystemService","window","java.lang.String");
		};
		_lay = new Object();
		_w = 0;
		_x = 0;
		_h = 0;
		_y = 0;
		if (_icononly==anywheresoftware.b4a.keywords.Common.False) { 
			// Example with 48 px icons and a scale of 3: 144 + 273 = 417 px wide, or 144 + 21 =
			// 165 px when _icononly is set.
			_w = (int) (_lsticonsize*_scale+91.0*_scale);
		}
		else {
			_w = (int) (_lsticonsize*_scale+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (7)));
		};
		_h = _lstheight;
		// left side
		if (_slside==0) { 
			if (_icononly==anywheresoftware.b4a.keywords.Common.False) { 
				// With the default centred placement, x is an offset from the screen centre. At
				// 1080 px wide and w = 417, the result is -540 + 208.5, cast to -331, which puts
				// the left edge at the screen's left edge.
				_x = (int) ((-1)*(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width/(double)2)+_w/(double)2);
			}
			else {
				_x = (int) ((-1)*(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width/(double)2)+_w/(double)2);
			};
		};
		// right side
		if (_slside==1) { 
			if (_icononly==anywheresoftware.b4a.keywords.Common.False) { 
				// The right-side mirror of the left case: 540 - 208.5 + 3 gives 334, one dip
				// further out.
				_x = (int) (((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width/(double)2))-_w/(double)2+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
			}
			else {
				_x = (int) (((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width/(double)2))-_w/(double)2+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
			};
		};
		// This always evaluates to 0, so the window is vertically centred.
		_y = (int) (((-1)*(_h/(double)2)+_h/(double)2));
		// leave room for the status bar when not in full screen
		if (_deviceinfullscreen==anywheresoftware.b4a.keywords.Common.False) { 
			// Shifts the window down by 12 dip and cuts its height by 24 dip. The top 24 dip are
			// dropped while the bottom stays put, e.g. y = 36 and h - 72 at 3 px per dip.
			_y = (int) (((-1)*(_h/(double)2)+_h/(double)2+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24/(double)2))));
			_h = (int) (_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)));
		};
		_lay = _r.CreateObject2("android.view.WindowManager$LayoutParams",new Object[]{(Object)(_w),(Object)(_h),(Object)(_x),(Object)(_y),(Object)(2003),(Object)(328520),(Object)(android.graphics.PixelFormat.TRANSLUCENT)},new String[]{"java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int","java.lang.int"});
		if (_bool==anywheresoftware.b4a.keywords.Common.True) { 
			_r.Target = _wm;
		}
		else {
			_r.Target = _old_cwm;
		};
		_r.Target = _old_cwm;
		// Added through _old_cwm, which must already hold a window manager.
		_r.RunMethod4("addView", new Object[]{(Object)(_panel1.getObject()),(Object)(_lay)}, new String[]{"android.view.View","android.view.ViewGroup$LayoutParams"});
		_listpanelallobject((Object)(_panel1.getObject()));
		_panel1.SendToBack();
		if (_holotheme==3) { 
			_b = new com.rootsoft.bitmaplibrary.BitmapLibrary();
			_b.Initialize(processBA,"bme");
			// Skipped while the panel reports height 0, because Android's createScaledBitmap
			// rejects a zero size.
			if (_panel1.getHeight()>0) { 
				_panel1.SetBackgroundImage(_b.createScaledBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"jeans3_2_zag.png").getObject()),_panel1.getWidth(),_panel1.getHeight(),anywheresoftware.b4a.keywords.Common.True));
			};
		}
		else if (_holotheme==4) { 
			// custom theme: list background is stored as a blob in the themes database
			_sql = new anywheresoftware.b4a.sql.SQL();
			_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
			_is1 = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
			_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
			_b = new com.rootsoft.bitmaplibrary.BitmapLibrary();
			_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"themesDB.db",anywheresoftware.b4a.keywords.Common.False);
			// Parameterized on the theme name. Only the first matching row is used (position 0).
			_c.setObject(_sql.ExecQuery2("SELECT * FROM Themes WHERE themename = ?",new String[]{_customthemename}));
			_c.setPosition((int) (0));
			byte[] _ba = _c.GetBlob("list_bg");
			_is1.InitializeFromBytesArray(_ba,(int) (0),_ba.length);
			_bmp.Initialize2((java.io.InputStream)(_is1.getObject()));
			if (_panel1.getHeight()>0) { 
				_panel1.SetBackgroundImage(_b.createScaledBitmap((android.graphics.Bitmap)(_bmp.getObject()),_panel1.getWidth(),_panel1.getHeight(),anywheresoftware.b4a.keywords.Common.True));
			};
			// The cursor is closed before the database that owns it.
			_c.Close();
			_sql.Close();
		};
		_listviewall._asview().setTop((int) (0));
		if (_deviceinfullscreen==anywheresoftware.b4a.keywords.Common.True) { 
			// Matches the window height, which line 280 reduced by 24 dip when not in full screen.
			_listviewall._asview().setHeight(_lstheight);
		}
		else {
			_listviewall._asview().setHeight((int) (_lstheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))));
		};
		_r1 = new anywheresoftware.b4a.agraham.reflection.Reflection();
		_r1.Target = _panel1.getObject();
		// A view holds a single OnTouchListener, so this replaces the one set at line 241.
		_r1.SetOnTouchListener(processBA,"ListPanelAll_onTouch");
		return anywheresoftware.b4a.keywords.Common.True;
	}
}

package de.veltevel.bubblelauncherxda;

import android.app.Service;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;

public class srvfloatapp extends Service {
	
	/**
	 * Forwards any received broadcast to this service, wrapped in the "b4a_internal_intent" extra.
	 * A null intent still starts the service, just without that extra.
	 */
	public static class srvfloatapp_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			android.content.Intent in = new android.content.Intent(context, srvfloatapp.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			context.startService(in);
		}

	}
    static srvfloatapp mostCurrent;
	public static BA processBA;
    public static boolean _firststart = false;
    public static boolean _iamrunning = false;
    public static boolean _custpos=false;
    public static int _oldx=0;
    public static int _oldy=0;
    public static Object _old_cwm=null;
    public static Object _old_cwm2=null;
    public static long _ti = 0L;
    public static String _blacklist="";
    public static String _favlist="";
    public static double _scale = 0.0;
    public static Object _spotpanel=null;
    public static Object _list_panel=null;   
    public static Object _list_panelall=null;
    public static Object _my_notifypanel=null;
    public static int _yy=0;
    public static int _slside=0;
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
    public static boolean _favmode=false;
    public static int _lsticonsize=0;
    public static boolean _icononly=false;
    public static String _mkl="";
    public static int _listangle=0;
    public static boolean _deviceinfullscreen=false;
    public static boolean _panel_docked=false;
    public static boolean _ret=false;
    public static boolean _databaseok=false;
    public static int _statusbarheight=0;
    public static String _licolor="";
    
    
    public static int _hotspotwidth=0;
    public static int _hotspotheight=0;
    
    public static String _updatelayout() throws Exception{
        
        anywheresoftware.b4a.keywords.LayoutValues _getlayout = null;
        int _left = 0;
        int _top = 0;
        _getlayout = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA);
               
        Object _layoutpara =new Object();
        anywheresoftware.b4a.agraham.reflection.Reflection _refl=new anywheresoftware.b4a.agraham.reflection.Reflection();
        int diff=0;
        // With halo notify on and the panel shown, the hotspot sits 30dip past the centre line and
        // undocked; otherwise it sits 10dip past and docked. Cases 1 to 6 below set _panelhidden
        // back to true, so the false set here only lasts when _hotspotpos is outside 1..6.
        if (_halonotify==true &&_panelhidden==false){
            diff=anywheresoftware.b4a.keywords.Common.DipToCurrent(30);  
            _panel_docked=false;
            _panelhidden=false;
        }else{
            diff=anywheresoftware.b4a.keywords.Common.DipToCurrent(10);  
            _panel_docked=true;
            _panelhidden=true;
        }
        // Positions are offsets from the screen centre, as the ±Width/2 bounds show. Example at
        // density 1 with a 1080x1920 layout: _left = 540+10 = 550 and _top = 960-100 = 860.
        _left=(int)(_getlayout.Width/2.0+diff);
        _top=(int)(_getlayout.Height/2.0-anywheresoftware.b4a.keywords.Common.DipToCurrent(100));
        
        // This keeps the positive _left even in cases 1, 3 and 5, where the window is placed at
        // -_left.
        _oldx=_left; //merken

        // window params: width, height, x, y, TYPE_SYSTEM_ALERT (2003), window flags, PixelFormat.TRANSLUCENT (-3)
        switch (_hotspotpos) {
            case 1:
                _layoutpara=_refl.CreateObject2("android.view.WindowManager$LayoutParams",new Object[] {_hotspotwidth,_hotspotheight,(_left)*-1 ,_yy-_top, 2003, 66344, -3  },new String[] {"java.lang.int", "java.lang.int","java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int" });
                _slside=0; //slide from left
                _oldy=_yy-_top;
                _panelhidden=true;
                _custpos=false;
            break;
            case 2:
                _layoutpara=_refl.CreateObject2("android.view.WindowManager$LayoutParams",new Object[] {_hotspotwidth,_hotspotheight,_left,_yy-_top, 2003, 66344, -3  },new String[] {"java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int" });
                _slside=1; //slide from right
                _oldy=_yy-_top;
                _panelhidden=true;
                _custpos=false;
            break;
            case 3:
                _layoutpara=_refl.CreateObject2("android.view.WindowManager$LayoutParams",new Object[] {_hotspotwidth,_hotspotheight,(_left)*-1,_yy, 2003, 66344, -3  },new String[] {"java.lang.int", "java.lang.int","java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int" });
                _slside=0; //slide from left
                _oldy=_yy;
                _panelhidden=true;
                _custpos=false;
            break;
            case 4:
                _layoutpara=_refl.CreateObject2("android.view.WindowManager$LayoutParams",new Object[] {_hotspotwidth,_hotspotheight,_left,_yy, 2003, 66344, -3  },new String[] {"java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int" });
                _slside=1; //slide from right
                _oldy=_yy;
                _panelhidden=true;
                _custpos=false;
            break;
            case 5:
                _layoutpara=_refl.CreateObject2("android.view.WindowManager$LayoutParams",new Object[] {_hotspotwidth,_hotspotheight,(_left)*-1,_yy+_top, 2003, 66344, -3  },new String[] {"java.lang.int", "java.lang.int","java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int" });
                _slside=0; //slide from left
                _oldy=_yy+_top;
                _panelhidden=true;
                _custpos=false;
            break;
            case 6:
                _layoutpara=_refl.CreateObject2("android.view.WindowManager$LayoutParams",new Object[] {_hotspotwidth,_hotspotheight,_left,_yy+_top, 2003, 66344, -3  },new String[] {"java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int" });
                _oldy=_yy+_top;
                _slside=1; //slide from right
                _panelhidden=true;
                _custpos=false;
            break;
        }
        // _spotpanel must already be attached to _old_cwm, since updateViewLayout only moves a
        // view that is already added there.
        _refl.Target=_old_cwm;
        _refl.RunMethod4("updateViewLayout", new Object[] {_spotpanel,_layoutpara}, new String[] {"android.view.View", "android.view.ViewGroup$LayoutParams"});
        
        return "";
    }
    
    public static String _updatelayout2(int _newx,int _newy) throws Exception{
        int _diff=0;
        
        // A -1 in either coordinate means "no move": nothing is changed, not even _custpos.
        if (_newx!=-1 && _newy!=-1){
            
        // A drag to the left gets an extra 64dip, on top of the 32dip subtracted below.
        if (_newx<0){
            _diff=anywheresoftware.b4a.keywords.Common.DipToCurrent(64);
   
        }
        
        int _left = _newx + _oldx - anywheresoftware.b4a.keywords.Common.DipToCurrent(32) +_diff;    
        int _top = _newy + _oldy - anywheresoftware.b4a.keywords.Common.DipToCurrent(32);
        _panelhidden=false;    
        _panel_docked=false;
        
        // Past ±(Width/2-28dip) the hotspot snaps to ±(Width/2+10dip), docked and hidden. At
        // density 1 and width 1080 the threshold is 512 and the snap point is 550.
        if (_left>(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width/2.0-anywheresoftware.b4a.keywords.Common.DipToCurrent(28))){
            _left=(int)(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width/2.0+anywheresoftware.b4a.keywords.Common.DipToCurrent(10));
            _panelhidden=true;
            _panel_docked=true;    
        }
        if ((_left)<(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width/2.0-anywheresoftware.b4a.keywords.Common.DipToCurrent(28))*-1.0){
            _left=(int)((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width/2.0+anywheresoftware.b4a.keywords.Common.DipToCurrent(10))*-1.0);
            _panelhidden=true;
            _panel_docked=true;    
        }
        // The top limit leaves 93dip plus the status bar. With height 1920 and a 48px bar it is
        // -(960-141) = -819. Above +(Height/2-28dip) the hotspot is set to Height/2-30dip, e.g.
        // 932 leads to 930.
        if ((_top)<((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Height/2.0-(anywheresoftware.b4a.keywords.Common.DipToCurrent(93)+_statusbarheight))*-1.0)){
            _top=(int)((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Height/2.0-(anywheresoftware.b4a.keywords.Common.DipToCurrent(93)+_statusbarheight))*-1.0);
        }
        if ((_top)>(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Height/2.0-anywheresoftware.b4a.keywords.Common.DipToCurrent(28))){
            _top=(int)(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Height/2.0-anywheresoftware.b4a.keywords.Common.DipToCurrent(30));
        }
        
        anywheresoftware.b4a.agraham.reflection.Reflection _refl=new anywheresoftware.b4a.agraham.reflection.Reflection();
        Object  _layoutpara=new Object();
        _layoutpara=_refl.CreateObject2("android.view.WindowManager$LayoutParams",new Object[] {_hotspotwidth,_hotspotheight,_left,_top, 2003, 66344, -3  },new String[] {"java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int" });
        _refl.Target=_old_cwm;
        _refl.RunMethod4("updateViewLayout", new Object[] {_spotpanel,_layoutpara}, new String[] {"android.view.View", "android.view.ViewGroup$LayoutParams"});
        // The side to slide from follows the sign of the clamped x, so a docked left hotspot
        // always gets 0.
        if (_left>=0){
            _slside=1;   
        }
        if (_left<0){
            _slside=0;    
        }
        // Later relative moves and _write_data start from these stored values.
        _oldx=_left;
        _oldy=_top;
        _custpos=true;
        }
        return "";
    }
    
    
    
    
    /**
     * Same clamping as _updatelayout2, but with no -1 check, and it leaves _slside and _custpos
     * unchanged.
     */
    public static String _updatelayout3(int _newx,int _newy) throws Exception{
        // on first start the given offsets are converted from the stored position and scale
        if (_firststart==true){
            int _startx = _newx + _oldx - anywheresoftware.b4a.keywords.Common.DipToCurrent(32);
            int _starty = _newy + _oldy - anywheresoftware.b4a.keywords.Common.DipToCurrent(32);
            // x is divided by _scale itself, while y is divided by Round(_scale). With _scale 1.5,
            // x is divided by 1.5 and y by 2. A _scale below 0.5 rounds to 0, so y becomes
            // infinite and the int cast gives Integer.MAX_VALUE, which the clamps below then
            // bound.
            _newx=(int)( anywheresoftware.b4a.keywords.Common.Round(_startx/_scale)+anywheresoftware.b4a.keywords.Common.Round(anywheresoftware.b4a.keywords.Common.DipToCurrent(32)/_scale));
            _newy=(int)((double)anywheresoftware.b4a.keywords.Common.Round(_starty)/anywheresoftware.b4a.keywords.Common.Round(_scale)+(double)anywheresoftware.b4a.keywords.Common.Round(anywheresoftware.b4a.keywords.Common.DipToCurrent(32))/anywheresoftware.b4a.keywords.Common.Round(_scale));
        
        }
                
        
        
        int _left = _newx;    
        int _top = _newy;
        _panelhidden=false;    
        _panel_docked=false;

        
        if (_left>(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width/2.0-anywheresoftware.b4a.keywords.Common.DipToCurrent(28))){
            _left=(int)(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width/2.0+anywheresoftware.b4a.keywords.Common.DipToCurrent(10));
            _panelhidden=true;
            _panel_docked=true;    
        }
        if ((_left)<(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width/2.0-anywheresoftware.b4a.keywords.Common.DipToCurrent(28))*-1.0){
            _left=(int)((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width/2.0+anywheresoftware.b4a.keywords.Common.DipToCurrent(10))*-1.0);
            _panelhidden=true;
            _panel_docked=true;    
        }
        if ((_top)<((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Height/2.0-(anywheresoftware.b4a.keywords.Common.DipToCurrent(93)+_statusbarheight))*-1.0)){
            _top=(int)((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Height/2.0-(anywheresoftware.b4a.keywords.Common.DipToCurrent(93)+_statusbarheight))*-1.0);
        }
        if ((_top)>(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Height/2.0-anywheresoftware.b4a.keywords.Common.DipToCurrent(28))){
            _top=(int)(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Height/2.0-anywheresoftware.b4a.keywords.Common.DipToCurrent(30));
        }
        
        anywheresoftware.b4a.agraham.reflection.Reflection _refl=new anywheresoftware.b4a.agraham.reflection.Reflection();
        Object  _layoutpara=new Object();
        _layoutpara=_refl.CreateObject2("android.view.WindowManager$LayoutParams",new Object[] {_hotspotwidth,_hotspotheight,_left,_top, 2003, 66344, -3  },new String[] {"java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int" });
        _refl.Target=_old_cwm;
        _refl.RunMethod4("updateViewLayout", new Object[] {_spotpanel,_layoutpara}, new String[] {"android.view.View", "android.view.ViewGroup$LayoutParams"});
        
        _oldx=_left;
        _oldy=_top;
        return "";
        
        
    }
    
    
    public static String _updatelayoutlists() throws Exception{
        Reflection _refl=new Reflection();

        _refl.Target=_old_cwm;
        // A panel that is not currently attached makes removeView throw. The error is only
        // recorded, so both lists still get rebuilt.
        try {
        _refl.RunMethod4("removeView", new Object[] {_list_panel}, new String[] {"android.view.View"});
        } catch (Exception e) {
        	processBA.setLastException(e);}

        try {
        _refl.RunMethod4("removeView", new Object[] {_list_panelall}, new String[] {"android.view.View"});
        } catch (Exception e) {
        	processBA.setLastException(e);}
        
        _ret=false;
     // Execution only continues past each loop when the start call returned true. The all-apps
     // list is always rebuilt before the favourites list.
     _ret=_startalllistviewwindow(false);
      while (_ret==false) {
      }
           _ret=false;
        
     _ret=_startfavlistviewwindow(false);
      while (_ret==false) {
      }
        
        return "";
    } 
    
    
    public static String _updatelayoutnotify() throws Exception{
        int _newx=0;
        int _newy=0;
        
        _newx=_oldx;
        _newy=_oldy;
        // The notify panel is placed 80dip toward the screen centre from the hotspot side, 50dip
        // more when hidden, and 60dip higher. Example: _oldx -550, hidden, density 1 gives x =
        // -550+80+50 = -420.
        if (_oldx<=0){
            _newx=(int) (_newx + anywheresoftware.b4a.keywords.Common.DipToCurrent(80));
           
            if (_panelhidden){
               _newx= (int)(_newx+anywheresoftware.b4a.keywords.Common.DipToCurrent(50));
                 
            }
        }else{
            _newx=(int) (_newx - anywheresoftware.b4a.keywords.Common.DipToCurrent(80));
             
            if (_panelhidden){
                _newx=(int) (_newx - anywheresoftware.b4a.keywords.Common.DipToCurrent(50));
                
            }
        }
        
        _newy=(int) (_newy - anywheresoftware.b4a.keywords.Common.DipToCurrent(60));
  
        
Object _layoutpara =new Object();
anywheresoftware.b4a.agraham.reflection.Reflection _refl=new anywheresoftware.b4a.agraham.reflection.Reflection();
_layoutpara=_refl.CreateObject2("android.view.WindowManager$LayoutParams",new Object[] {anywheresoftware.b4a.keywords.Common.DipToCurrent(210),anywheresoftware.b4a.keywords.Common.DipToCurrent(61), _newx, _newy, 2003, 66344, -3  },new String[] {"java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int" });
// The notify panel lives in _old_cwm2, not in the hotspot's _old_cwm.
_refl.Target=_old_cwm2;
_refl.RunMethod4("updateViewLayout", new Object[] {_my_notifypanel,_layoutpara}, new String[] {"android.view.View", "android.view.ViewGroup$LayoutParams"});
        // This is only reached when updateViewLayout did not throw.
        _iamrunning=true;
        return "";
    }
    
    // busy-waits for the given number of milliseconds
    public static String _wait(int _millis) throws Exception{
       // _ti is shared with _wait2, so overlapping waits overwrite each other's deadline.
       _ti = anywheresoftware.b4a.keywords.Common.DateTime.getNow()+_millis;
       do {
        } while (!(anywheresoftware.b4a.keywords.Common.DateTime.getNow()>=_ti));
    return "";
    }
    
    // waits for the given number of milliseconds while still processing events
    public static String _wait2(int _millis) throws Exception{
        _ti=anywheresoftware.b4a.keywords.Common.DateTime.getNow()+_millis;
        while (anywheresoftware.b4a.keywords.Common.DateTime.getNow()<_ti) {
            anywheresoftware.b4a.keywords.Common.DoEvents();
        }
      
    return "";
    }
    public static String _write_data() throws Exception{
        RandomAccessFile _f1 = null;
        String _content = "";
        //Save data
        _f1 = new RandomAccessFile();
        _content = BA.NumberToString(_hotspotpos) + "@CRLF@" + 
                   BA.NumberToString(_holotheme) + "@CRLF@" + 
                   String.valueOf(_hotspotvisible) + "@CRLF@";
        _content = _content + _blacklist + "@CRLF@" + 
                   String.valueOf(mostCurrent._starter._autostart) + "@CRLF@" + 
                   String.valueOf(_canlockscreen) + "@CRLF@";
        _content = _content + String.valueOf(_startmultiwindow) + "@CRLF@" +
                   _startlr + "@CRLF@";
        _content = _content + String.valueOf(_doanimation) + "@CRLF@" + 
                   _favlist + "@CRLF@" + 
                   String.valueOf(_halonotify) + "@CRLF@";
        // _startlr is written a second time here (fields 8 and 14), so a reader must skip both
        // slots.
        _content = _content + BA.NumberToString(_lsticonsize) + "@CRLF@" + 
                    _startd + "@CRLF@" + _startlr + "@CRLF@";
        _content = _content + _startu + "@CRLF@" + 
                    String.valueOf(_icononly) + "@CRLF@" + 
                    _mkl + "@CRLF@";
        _content = _content + String.valueOf(_favmode) + "@CRLF@" + 
                   BA.NumberToString(_listangle) + "@CRLF@" + _customthemename + "@CRLF@";
        _content = _content + BA.NumberToString(_customtextcolor) + "@CRLF@" + 
                   String.valueOf(_deviceinfullscreen) + "@CRLF@" + 
                   String.valueOf(_databaseok) + "@CRLF@" + 
                   String.valueOf(_listclickchanged) + "@CRLF@";
         _content = _content + String.valueOf(_custpos) + "@CRLF@" + 
         BA.NumberToString(_oldx) + "@CRLF@" + 
         BA.NumberToString(_oldy) + "@CRLF@";
                   
                    
        
         // Fields 28 to 30 hold the status window's pin state and position, not this hotspot's.
         _content = _content + String.valueOf(mostCurrent._srvfloatstatus._pinned) + "@CRLF@" + 
         BA.NumberToString(mostCurrent._srvfloatstatus._oldx) + "@CRLF@" + BA.NumberToString(mostCurrent._srvfloatstatus._oldy) + "@CRLF@";
        
         
         _content = _content + _licolor + "@CRLF@";
        _content=_content+_startdiaup+"@CRLF@"+_startdiadown+"@CRLF@";
        // The file is opened writable and the whole string is stored as one compressed object at
        // the current position, so it has to be read back as a single object.
        _f1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"initData.dat",false);
        _f1.WriteObject(_content,true,_f1.CurrentPosition);
        _f1.Close();
        

        return "";
    }  
}

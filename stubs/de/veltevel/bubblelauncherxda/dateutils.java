// Stand-in for the B4A DateUtils code module, written from this tree's call sites and the Java API.
package de.veltevel.bubblelauncherxda;

import anywheresoftware.b4a.BA;

public class dateutils {
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Day names in the device language, from Sunday.
 */
public static anywheresoftware.b4a.objects.collections.List  _getdaysnames(BA _ba) throws Exception{
String[] _names = new java.text.DateFormatSymbols().getWeekdays();
anywheresoftware.b4a.objects.collections.List _l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
for (int _i = java.util.Calendar.SUNDAY; _i <= java.util.Calendar.SATURDAY; _i++) {
_l.Add((Object)(_names[_i]));
 }
return _l;
}
/**
 * Month names in the device language, from January.
 */
public static anywheresoftware.b4a.objects.collections.List  _getmonthsnames(BA _ba) throws Exception{
String[] _names = new java.text.DateFormatSymbols().getMonths();
anywheresoftware.b4a.objects.collections.List _l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
for (int _i = java.util.Calendar.JANUARY; _i <= java.util.Calendar.DECEMBER; _i++) {
_l.Add((Object)(_names[_i]));
 }
return _l;
}
}

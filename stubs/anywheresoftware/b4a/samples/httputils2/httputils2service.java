// Stand-in for the B4A HttpUtils2 service module, written from this tree's call sites (only its process globals are run).
package anywheresoftware.b4a.samples.httputils2;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class httputils2service extends Service {
public static String  _process_globals() throws Exception{
return "";
}
@Override
public IBinder onBind(Intent intent) {
return null;
}
}

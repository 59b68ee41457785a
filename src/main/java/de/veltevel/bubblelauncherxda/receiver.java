/*
 * A broadcast receiver passes package broadcasts to a short-lived service, which keeps the AllApps
 * table in bubbleDB.db in step with installed apps. When an app is removed, its BlackListed,
 * Favorite and FavOrder values and its alternate icon are saved into fields of srvfloatapp; the
 * row is then deleted and the Package column renumbered. When an app is added, its launch intent,
 * label and PNG icon are looked up, any values saved for that same package are restored, and a new
 * row is inserted. srvfloatapp's changeSpot is then called and the service stops itself. onCreate
 * must run first, because it builds the processBA that every later step uses for events and error
 * recording.
 */
package de.veltevel.bubblelauncherxda;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class receiver extends android.app.Service {
	/**
	 * Runs in the broadcast's context. It forwards each broadcast to the receiver service, so the
	 * database work happens in the service and not in onReceive.
	 */
	public static class receiver_BR extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			Intent serviceIntent = new Intent(context, receiver.class);
			if (intent != null) {
				// hand the original broadcast over to the service
				serviceIntent.putExtra("b4a_internal_intent", intent);
			}
			context.startService(serviceIntent);
		}
	}

	/**
	 * Set in onCreate and cleared in onDestroy. The static methods reach srvfloatapp's fields
	 * through it, so they need a live service instance.
	 */
	static receiver mostCurrent;
	/**
	 * Created once per process, on the first onCreate, and shared by later instances. Errors below
	 * are stored in it with setLastException instead of being rethrown.
	 */
	public static BA processBA;

	private ServiceHelper _service;
	public anywheresoftware.b4a.keywords.Common __c = null;
	/**
	 * Deadline for _wait, in milliseconds on the DateTime.getNow clock.
	 */
	public static long _ti = 0L;
	public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
	public de.veltevel.bubblelauncherxda.main _main = null;
	public de.veltevel.bubblelauncherxda.main2 _main2 = null;
	public de.veltevel.bubblelauncherxda.favsidepanel _favsidepanel = null;
	public de.veltevel.bubblelauncherxda.sidepie _sidepie = null;
	public de.veltevel.bubblelauncherxda.blandfaveditor _blandfaveditor = null;
	public de.veltevel.bubblelauncherxda.starter _starter = null;
	public de.veltevel.bubblelauncherxda.srvfloatapp _srvfloatapp = null;
	public de.veltevel.bubblelauncherxda.managerservice _managerservice = null;
	public de.veltevel.bubblelauncherxda.srvnotificationlistener _srvnotificationlistener = null;
	public de.veltevel.bubblelauncherxda.srvfloatstatus _srvfloatstatus = null;
	public de.veltevel.bubblelauncherxda.dateutils _dateutils = null;
	public de.veltevel.bubblelauncherxda.launchfavlist _launchfavlist = null;
	public de.veltevel.bubblelauncherxda.launchapplist _launchapplist = null;
	public de.veltevel.bubblelauncherxda.launchstatusbubble _launchstatusbubble = null;
	public de.veltevel.bubblelauncherxda.timerticks _timerticks = null;

	/**
	 * Always returns an empty string. Failures inside each branch are recorded and then skipped.
	 * Any other failure jumps to the outer catch, and the service is still stopped at the end.
	 */
	public static String _cachepackagename(
			anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception {
		anywheresoftware.b4a.sql.SQL _sqlite2 = null;
		anywheresoftware.b4a.sql.SQL _sqlite3 = null;
		byte[] icobyte = null;
		byte[] alter = null;
		String label = "";
		// Both handles open the same database. The second one takes the renumbering updates while
		// a cursor from the first is still being read.
		_sqlite2 = new anywheresoftware.b4a.sql.SQL();
		_sqlite3 = new anywheresoftware.b4a.sql.SQL();
		try {
			_sqlite2.Initialize(
					anywheresoftware.b4a.keywords.Common.File.getDirInternal(),
					"bubbleDB.db", false);
			_sqlite3.Initialize(
					anywheresoftware.b4a.keywords.Common.File.getDirInternal(),
					"bubbleDB.db", false);
			// data has the form "package:<name>"
			String[] listing = anywheresoftware.b4a.keywords.Common.Regex.Split(":",
					_intent.GetData());
			// For "package:com.example.app" this gives "com.example.app". Data without a colon
			// throws here and goes straight to the outer catch.
			String pkgname = listing[1];
			// Actions are matched with contains, so android.intent.action.PACKAGE_REMOVED takes
			// the REMOVED branch. CHANGED actions do no table work here.
			if (_intent.getAction().contains("CHANGED")) {

			}
			if (_intent.getAction().contains("REMOVED")) {
				try {
					// remember the settings of the removed app in case it gets reinstalled
					anywheresoftware.b4a.sql.SQL.CursorWrapper recdel = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
					anywheresoftware.b4a.objects.streams.File.InputStreamWrapper srai = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
					recdel.setObject((android.database.Cursor) (_sqlite2
							.ExecQuery2(
									"Select * FROM AllApps WHERE PackageName= ?",
									new String[] { pkgname })));
					// If the package has no row, the GetString calls below throw. By then the
					// saved string has already been cleared, and the catch moves on to the delete.
					recdel.setPosition(0);

					mostCurrent._srvfloatapp._mkdeletedpackage = "";
					// Example: "com.example.app/@/0/@/1/@/3/@/". The ADDED branch later splits
					// this on "/@/" into package, blacklist, favorite and order.
					mostCurrent._srvfloatapp._mkdeletedpackage = pkgname
							+ "/@/"
							+ recdel.GetString("BlackListed") + "/@/"
							+ recdel.GetString("Favorite") + "/@/"
							+ recdel.GetString("FavOrder") + "/@/";
					// The blob bytes are decoded into the bitmap kept by srvfloatapp, which is
					// written back when the same package returns.
					alter = recdel.GetBlob("alterIcon");
					srai.InitializeFromBytesArray(alter, 0, alter.length);
					mostCurrent._srvfloatapp._mkaltericon
							.Initialize2(srai.getObject());
					recdel.Close();
				} catch (Exception e) {
					processBA.setLastException(e);
				}
				// The delete runs even when saving the old values failed.
				try {
					_sqlite2
							.ExecNonQuery2(
									"DELETE FROM AllApps WHERE PackageName= ?",
									anywheresoftware.b4a.keywords.Common
											.ArrayToList(new String[] { pkgname }));
					// renumber the remaining apps
					anywheresoftware.b4a.sql.SQL.CursorWrapper albsort = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
					albsort.setObject((android.database.Cursor) (_sqlite2
							.ExecQuery("SELECT * FROM AllApps")));
					// Renumbers Package from 0 to rowCount-1 in query order, matched by PackageName.
					// Updates go through the second handle while the cursor from the first is
					// still being read.
					double step4 = 1;
					// With 3 remaining rows the limit is 2, so Package becomes 0, 1 and 2. With no
					// rows the loop body never runs.
					double limit4 = albsort.getRowCount() - 1;
					for (double n4 = 0; (step4 > 0 && n4 <= limit4)
							|| (step4 < 0 && n4 >= limit4); n4 = n4 + step4) {
						albsort.setPosition((int) n4);
						String packagename = albsort.GetString("PackageName");
						_sqlite3
								.ExecNonQuery2(
										"UPDATE AllApps SET Package = ? WHERE PackageName = ? ",
										anywheresoftware.b4a.keywords.Common
												.ArrayToList(new Object[] {
														(int) n4,
														packagename }));

					}
					albsort.Close();
					_sqlite2.Close();
					_sqlite3.Close();
				} catch (Exception e) {
					processBA.setLastException(e);
				}

			}

			// The saved values from an earlier REMOVED broadcast are read before the scan.
			if (_intent.getAction().contains("ADDED")) {

				anywheresoftware.b4a.phone.PackageManagerWrapper pkgmgr = new anywheresoftware.b4a.phone.PackageManagerWrapper();

				anywheresoftware.b4a.objects.collections.List listpkgs;
				String deletedpackage;
				String inblacklist;
				String infav;
				String favorder;
				try {
					// When nothing was saved, the split yields too few parts and the index throws.
					// All four values then become empty, so no package name matches the restore
					// branch.
					String[] flags = anywheresoftware.b4a.keywords.Common.Regex.Split(
							"/@/", mostCurrent._srvfloatapp._mkdeletedpackage);
					deletedpackage = flags[0];
					inblacklist = flags[1];
					infav = flags[2];
					favorder = flags[3];

				} catch (Exception e) {
					processBA.setLastException(e);
					inblacklist = "";
					deletedpackage = "";
					infav = "";
					favorder = "";
				}

				// Scans the installed packages for the one named in the broadcast. Setting n39 to the
				// last index ends the scan after the first insert.
				listpkgs = pkgmgr.GetInstalledPackages();
				double step39 = 1;
				double limit39 = listpkgs.getSize() - 1;
				for (double n39 = 0; (step39 > 0 && n39 <= limit39)
						|| (step39 < 0 && n39 >= limit39); n39 = n39 + step39) {
					try {
						anywheresoftware.b4a.sql.SQL.CursorWrapper rsprog = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
						rsprog.setObject((android.database.Cursor) (_sqlite2
								.ExecQuery("SELECT * FROM AllApps")));

						// The row count is read again on each pass. With 5 rows the new row gets
						// id 6.
						int packids = rsprog.getRowCount() + 1;
						rsprog.Close();
						anywheresoftware.b4a.objects.IntentWrapper launchintent = pkgmgr
								.GetApplicationIntent(String.valueOf(listpkgs
										.Get((int) (n39))));
						if (launchintent.IsInitialized()) {
							// Relies on the intent's text form containing "pkg=" followed by
							// "cmp=". The text between them, such as "pkg=com.example.app
							// cmp=com.example.app/.Main", gives "com.example.app".
							String intentcmp = String.valueOf(launchintent);

							String intentpkg = intentcmp.substring(
									intentcmp.indexOf("pkg=") + 4, intentcmp
											.indexOf("cmp=") - 1);
							if (pkgname.equals(intentpkg)) {
								// The launcher's own package is never inserted.
								if (!pkgname
										.equals("de.veltevel.bubblelauncherxda")) {
									String label1 = pkgmgr
											.GetApplicationLabel(String
													.valueOf(listpkgs
															.Get((int) (n39))));
									// The upper-cased label is stored next to the label as
									// returned.
									label = label1.toUpperCase();
									anywheresoftware.b4a.objects.drawable.BitmapDrawable passbmd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
									anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper bmp1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();

									anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper os2b = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
									int blacklist = 0;
									int fav = 0;
									int favpos = 0;
									// The argument is only a starting size; the byte stream grows
									// as the PNG is written.
									os2b.InitializeToBytesArray(1);
									passbmd
											.setObject((android.graphics.drawable.BitmapDrawable) (pkgmgr
													.GetApplicationIcon(String
															.valueOf(listpkgs
																	.Get((int) (n39))))));
									bmp1.setObject(passbmd.getBitmap());

									// The icon is PNG-encoded at quality 100 into icoByte.
									bmp1.WriteToStream(os2b.getObject(),
											100,
											BA.getEnumFromString(
													android.graphics.Bitmap.CompressFormat.class,
													"PNG"));
									icobyte = os2b.ToBytesArray();
									// Default alternate-icon value. It is replaced by the saved
									// bitmap's PNG bytes only when a saved entry is restored.
									alter = "1".getBytes("UTF8");

									if (pkgname.equals(deletedpackage)) {
										// reinstalled app: restore its former settings
										if (!mostCurrent._srvfloatapp._mkdeletedpackage
												.equals("")) {
											// Values go through Double first, so "1" and "1.0"
											// both give 1. A value that does not parse throws to
											// the per-package catch before the insert.
											blacklist = (int) Double
													.parseDouble(inblacklist);
											fav = (int) Double
													.parseDouble(infav);
											favpos = (int) Double
													.parseDouble(favorder);

											try {
												os2b.InitializeToBytesArray(1);
												mostCurrent._srvfloatapp._mkaltericon
														.WriteToStream(
																os2b.getObject(),
																100,
																BA.getEnumFromString(
																		android.graphics.Bitmap.CompressFormat.class,
																		"PNG"));
												alter = os2b.ToBytesArray();
											} catch (Exception e) {
												processBA.setLastException(e);
											}
										}
										// The saved entry is cleared so it can be restored only
										// once.
										mostCurrent._srvfloatapp._mkdeletedpackage = "";
										mostCurrent._srvfloatapp._mkaltericon
												.setObject((android.graphics.Bitmap) (anywheresoftware.b4a.keywords.Common.Null));

									} else {
										// A new package gets blacklist, favorite and order all set
										// to 0.
										fav = 0;
										favpos = 0;
									}

									// Thirteen columns: id, package name, upper-case label, label,
									// launch intent, icon bytes, blacklist, favorite, order,
									// alternate icon and three empty strings.
									_sqlite2
											.ExecNonQuery2(
													"INSERT INTO AllApps VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)",
													anywheresoftware.b4a.keywords.Common
															.ArrayToList(new Object[] {
																	packids,
																	pkgname, label,
																	label1,
																	launchintent
																			.getObject(),
																	icobyte,
																	blacklist,
																	fav, favpos,
																	alter, "",
																	"", "" }));
									// The loop's increment then moves past the limit, so the scan
									// ends.
									n39 = listpkgs.getSize() - 1;
								}
							}
						}
					} catch (Exception e) {
						// Catching per package keeps one failing lookup from stopping the rest of
						// the scan.
						processBA.setLastException(e);
					}
				}
				_sqlite2.Close();
				_sqlite3.Close();
			}
			// Runs for every action, including actions that matched no branch, unless an earlier
			// step threw to the outer catch.
			anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,
					de.veltevel.bubblelauncherxda.srvfloatapp.getObject(), "changeSpot");
			// Installing the helper package opens main2 with a cmd extra, then waits one second
			// while still handling events.
			if (pkgname.contains("de.veltevel.nlshelper")
					&& _intent.getAction().contains("ADDED")) {
				anywheresoftware.b4a.objects.IntentWrapper startintent = new anywheresoftware.b4a.objects.IntentWrapper();
				startintent.Initialize("android.intent.action.MAIN", "");
				startintent
						.SetComponent("de.veltevel.bubblelauncherxda/.main2");
				startintent.PutExtra("cmd", "activatNLSsecuritySettings");
				anywheresoftware.b4a.keywords.Common.StartActivity(processBA,
						startintent.getObject());
				_wait(1000);

			}

		} catch (Exception e) {
			processBA.setLastException(e);
		}
		// Reached on success and after errors caught by the outer catch.
		anywheresoftware.b4a.keywords.Common.StopService(processBA,
				receiver.getObject());
		return "";
	}

	public static Class<?> getObject() {
		return receiver.class;
	}

	/**
	 * On the first creation in a process, main's initializeProcessGlobals is called by reflection.
	 * A failure there is rethrown as a RuntimeException, so creation fails. The service_start
	 * handler is also looked up in the htSubs map loaded here.
	 */
	@Override
	public void onCreate() {
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this, null, null,
					"de.veltevel.bubblelauncherxda",
					"de.veltevel.bubblelauncherxda.receiver");
			try {
				Class.forName(
						BA.applicationContext.getPackageName() + ".main")
						.getMethod("initializeProcessGlobals").invoke(null,
								null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			processBA.loadHtSubs(this.getClass());
			ServiceHelper.init();
		}

		// Each new instance gets its own helper and registers itself as processBA's current
		// service.
		_service = new ServiceHelper(this);
		processBA.service = this;

		processBA.setActivityPaused(false);
		BA.LogInfo("** Service (receiver) Create **");
		processBA.raiseEvent(null, "service_create");
	}

	@Override
	public void onStart(android.content.Intent intent, int startId) {
		handleStart(intent);
	}

	@Override
	public int onStartCommand(final android.content.Intent intent, int flags,
			int startId) {
		handleStart(intent);
		// Not sticky: a killed service is not restarted with a null intent.
		return android.app.Service.START_NOT_STICKY;
	}

	/**
	 * If the start handler takes a parameter, the broadcast wrapped by receiver_BR is unwrapped
	 * from the extra. A direct start passes its own intent. A null intent leaves the wrapper
	 * uninitialized.
	 */
	private void handleStart(android.content.Intent intent) {
		BA.LogInfo("** Service (receiver) Start **");
		java.lang.reflect.Method startEvent = processBA.htSubs
				.get("service_start");
		if (startEvent != null) {
			if (startEvent.getParameterTypes().length > 0) {
				anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
				if (intent != null) {
					if (intent.hasExtra("b4a_internal_intent"))
						iw
								.setObject((android.content.Intent) intent
										.getParcelableExtra("b4a_internal_intent"));
					else
						iw.setObject(intent);
				}
				processBA.raiseEvent(null, "service_start", iw);
			} else {
				processBA.raiseEvent(null, "service_start");
			}
		}
	}

	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		BA.LogInfo("** Service (receiver) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
		// Clearing these stops static code from reaching a destroyed instance through mostCurrent.
		processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
	}

	/**
	 * Resets the shared _wait deadline when process globals are set up.
	 */
	public static String _process_globals() throws Exception {
		_ti = 0;
		return "";
	}

	public static String _service_create() throws Exception {
		return "";
	}

	public static String _service_destroy() throws Exception {
		return "";
	}

	/**
	 * Runs the table update synchronously on start, then stops the service when srvfloatapp
	 * reports that it is not running.
	 */
	public static String _service_start(
			anywheresoftware.b4a.objects.IntentWrapper _startingintent)
			throws Exception {
		_cachepackagename(_startingintent);
		if (anywheresoftware.b4a.keywords.Common
				.Not(mostCurrent._srvfloatapp._iamrunning))
			anywheresoftware.b4a.keywords.Common.StopService(processBA,
					receiver.getObject());
		return "";
	}

	/**
	 * Blocks the caller for _t milliseconds. Because _ti is static, a nested call moves the
	 * deadline for every wait in progress.
	 */
	public static String _wait(int _t) throws Exception {
		// busy wait that keeps processing events
		_ti = anywheresoftware.b4a.keywords.Common.DateTime.getNow() + _t;
		while (anywheresoftware.b4a.keywords.Common.DateTime.getNow() < _ti) {
			// DoEvents lets queued messages run while the loop keeps the thread busy.
			anywheresoftware.b4a.keywords.Common.DoEvents();
		}
		return "";
	}
}

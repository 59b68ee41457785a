// Stand-in for the B4A runtime: file locations and byte-array streams, written from this tree's call sites.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class File {
	private static final String ASSETS = "AssetsDir";

	public static String getDirAssets() { return ASSETS; }

	public static String getDirInternal() { return BA.applicationContext.getFilesDir().toString(); }

	@SuppressWarnings("deprecation")
	public static String getDirRootExternal() { return android.os.Environment.getExternalStorageDirectory().toString(); }

	/**
	 * With the DirAssets name as dir, this tests a plain relative path on disk, while B4A's
	 * File.Exists looks the name up among the app's assets.
	 */
	public static boolean Exists(String dir, String name) { return new java.io.File(dir, name).exists(); }

	public static long Size(String dir, String name) { return new java.io.File(dir, name).length(); }

	public static boolean Delete(String dir, String name) { return new java.io.File(dir, name).delete(); }

	public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
		public void InitializeFromBytesArray(byte[] buffer, int offset, int length) { setObject(new ByteArrayInputStream(buffer, offset, length)); }

		public void Close() throws IOException { getObject().close(); }
	}

	public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
		public void InitializeToBytesArray(int startSize) { setObject(new ByteArrayOutputStream(startSize)); }

		public byte[] ToBytesArray() { return ((ByteArrayOutputStream) getObject()).toByteArray(); }
	}
}

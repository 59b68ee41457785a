// Stand-in for the B4A SQL library over Android's SQLite, written from this tree's call sites.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import anywheresoftware.b4a.AbsObjectWrapper;

public class SQL {
	private SQLiteDatabase db;

	public void Initialize(String dir, String fileName, boolean createIfNecessary) {
		db = SQLiteDatabase.openDatabase(new java.io.File(dir, fileName).getPath(), null,
				createIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : SQLiteDatabase.OPEN_READWRITE);
	}

	/**
	 * Gives the Android Cursor itself, where B4A's ExecQuery returns its own Cursor wrapper
	 * object.
	 */
	public Cursor ExecQuery(String query) { return db.rawQuery(query, null); }

	public Cursor ExecQuery2(String query, String[] args) { return db.rawQuery(query, args); }

	public void ExecNonQuery(String statement) { db.execSQL(statement); }

	/** Integers and doubles bind as numbers, byte[] as a BLOB, anything else as its text. */
	public void ExecNonQuery2(String statement, anywheresoftware.b4a.objects.collections.List args) {
		db.execSQL(statement, args.getObject().toArray());
	}

	public void BeginTransaction() { db.beginTransaction(); }

	public void TransactionSuccessful() { db.setTransactionSuccessful(); }

	public void EndTransaction() { db.endTransaction(); }

	public void Close() { db.close(); }

	public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
		public void setPosition(int position) {
			if (!getObject().moveToPosition(position)) throw new IndexOutOfBoundsException("No row at position " + position);
		}

		public int getRowCount() { return getObject().getCount(); }

		public String GetString(String column) { return getObject().getString(getObject().getColumnIndexOrThrow(column)); }

		public byte[] GetBlob(String column) { return getObject().getBlob(getObject().getColumnIndexOrThrow(column)); }

		public long GetLong(String column) { return getObject().getLong(getObject().getColumnIndexOrThrow(column)); }

		public void Close() { getObject().close(); }
	}
}

/*
 * Keeps break-in photo paths in the "breakin" table of the shared coffer database. Each method
 * opens its own connection through DBOpenHelper and closes it before returning. createtable must
 * run before lookups or deletes, since DBOpenHelper.onCreate does not build this table.
 */
package com.zalnoro.xspace.activity.business;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalnoro.xspace.activity.db.DBOpenHelper;

/**
 * 闯入记录：每条记录保存一张闯入者照片的路径
 */
public class BreakInDao {
	public static final String TABLE = "breakin";
	public static final String PATH = "path";
	private final DBOpenHelper helper;

	public BreakInDao(Context context) {
		helper = new DBOpenHelper(context);
	}

	public void createtable() {
		SQLiteDatabase db = helper.getWritableDatabase();
		try {
			// IF NOT EXISTS lets this run on every start without failing and without wiping
			// existing rows.
			db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, " + PATH + " TEXT)");
		} finally {
			db.close();
		}
	}

	/** true when a break-in record holds that photo path */
	public boolean findNumberenter(String path) {
		SQLiteDatabase db = helper.getReadableDatabase();
		// The path is bound as an argument, and the cursor closes before the finally block closes
		// the database.
		try (Cursor cursor = db.query(TABLE, null, PATH + "=?", new String[] { path }, null, null, null)) {
			return cursor.getCount() > 0;
		} finally {
			db.close();
		}
	}

	public void deleteAll() {
		SQLiteDatabase db = helper.getWritableDatabase();
		try {
			db.delete(TABLE, null, null);
		} finally {
			db.close();
		}
	}
}

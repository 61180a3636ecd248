/*
 * Opens "coffer.db" at schema version 1. On first creation it builds the user and account tables
 * and seeds user row 1 with all three counts at "0", a row that UserBusiness expects. onUpgrade
 * does nothing.
 */
package com.zalnoro.xspace.activity.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zalnoro.xspace.activity.vo.User;

/**
 * 保险箱的数据库：用户计数表与账户表（闯入记录表由 BreakInDao 建立）
 */
public class DBOpenHelper extends SQLiteOpenHelper {
	public static final String USER_TABLE = "user";

	public DBOpenHelper(Context context) {
		super(context, "coffer.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + USER_TABLE + " (" + User.ID + " INTEGER PRIMARY KEY, "
				+ User.MISSEDMESSAGES + " TEXT, " + User.MISSEDCALLS + " TEXT, " + User.BREAKNUM + " TEXT)");
		// The account table names its id column with User.ID as well.
		db.execSQL("CREATE TABLE " + AccountDao.TABLE + " (" + User.ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ AccountDao.Column.key + " TEXT)");
		ContentValues values = new ContentValues();
		values.put(User.ID, 1);
		values.put(User.MISSEDMESSAGES, "0");
		values.put(User.MISSEDCALLS, "0");
		values.put(User.BREAKNUM, "0");
		// Without this row, UserBusiness reads return null and its updates change nothing.
		db.insert(USER_TABLE, null, values);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}

/*
 * Reads and writes the counter row of the "user" table: missed messages, missed calls and the
 * break-in count, all stored as text. Every call opens and closes its own connection, and every
 * write goes through the private update keyed by user id. DBOpenHelper seeds row 1 when it creates
 * the database, and cancelBreakNum always targets that row.
 */
package com.zalnoro.xspace.activity.business;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalnoro.xspace.activity.db.DBOpenHelper;
import com.zalnoro.xspace.activity.vo.User;

/**
 * 用户计数：未读短信、未接来电、闯入次数
 */
public class UserBusiness {
	private final DBOpenHelper helper;

	public UserBusiness(Context context) {
		helper = new DBOpenHelper(context);
	}

	/** the user row as a User, or null when there is none */
	public User selectuserByID(int id) {
		SQLiteDatabase db = helper.getReadableDatabase();
		try (Cursor cursor = db.query(DBOpenHelper.USER_TABLE, null, User.ID + "=?",
				new String[] { String.valueOf(id) }, null, null, null)) {
			// An id with no row, such as 2 on a fresh database, yields null rather than an empty
			// User.
			if (!cursor.moveToFirst()) {
				return null;
			}
			User user = new User();
			user.setId(cursor.getInt(cursor.getColumnIndexOrThrow(User.ID)));
			user.setMissedMessages(cursor.getString(cursor.getColumnIndexOrThrow(User.MISSEDMESSAGES)));
			user.setMissedCalls(cursor.getString(cursor.getColumnIndexOrThrow(User.MISSEDCALLS)));
			user.setBreakNum(cursor.getString(cursor.getColumnIndexOrThrow(User.BREAKNUM)));
			return user;
		} finally {
			db.close();
		}
	}

	/** clears the count that the user's marker names: "MessagesClear" or "CallsClear" */
	public void updateMissed(User user) {
		ContentValues values = new ContentValues();
		// The markers are compared exactly, so a real count such as "3" leaves its column
		// untouched. When neither marker matches, no database write happens at all.
		if ("MessagesClear".equals(user.getMissedMessages())) {
			values.put(User.MISSEDMESSAGES, "0");
		}
		if ("CallsClear".equals(user.getMissedCalls())) {
			values.put(User.MISSEDCALLS, "0");
		}
		if (values.size() > 0) {
			update(user.getId(), values);
		}
	}

	public void updateBreakNum(User user) {
		ContentValues values = new ContentValues();
		// Writes the break count exactly as the User holds it, so a null count is stored as null.
		values.put(User.BREAKNUM, user.getBreakNum());
		update(user.getId(), values);
	}

	public void cancelBreakNum() {
		ContentValues values = new ContentValues();
		values.put(User.BREAKNUM, "0");
		// Id 1 is the only row that DBOpenHelper.onCreate inserts.
		update(1, values);
	}

	private void update(int id, ContentValues values) {
		SQLiteDatabase db = helper.getWritableDatabase();
		try {
			// An id without a row changes zero rows and raises no error.
			db.update(DBOpenHelper.USER_TABLE, values, User.ID + "=?", new String[] { String.valueOf(id) });
		} finally {
			db.close();
		}
	}
}

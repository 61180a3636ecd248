/*
 * Implements IDao over the "account" table. getRecords copies each result row into a Record tagged
 * Subject.account, holding every column as text, and addRecord inserts a Record's values. Each
 * call opens and closes its own connection.
 */
package com.zalnoro.xspace.activity.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * 账户表
 */
public class AccountDao implements IDao {
	public static final String TABLE = "account";

	/**
	 * Apart from the id, key is the only column DBOpenHelper creates for this table.
	 */
	public enum Column {
		key
	}

	private final DBOpenHelper helper;

	public AccountDao(Context context) {
		helper = new DBOpenHelper(context);
	}

	@Override
	public List<Record> getRecords(String selection, String[] selectionArgs, String groupBy, String having,
			String orderBy, String limit) {
		List<Record> records = new ArrayList<Record>();
		SQLiteDatabase db = helper.getReadableDatabase();
		// A null column list selects every column. The other arguments go straight to
		// SQLiteDatabase.query, and no match yields an empty list, not null.
		try (Cursor cursor = db.query(TABLE, null, selection, selectionArgs, groupBy, having, orderBy, limit)) {
			while (cursor.moveToNext()) {
				Record record = new Record(Record.Subject.account);
				for (int i = 0; i < cursor.getColumnCount(); i++) {
					// Every value is read as a string, so the integer id comes back as text such
					// as "1".
					record.setValue(cursor.getColumnName(i), cursor.getString(i));
				}
				records.add(record);
			}
		} finally {
			db.close();
		}
		return records;
	}

	@Override
	public boolean addRecord(Record record) {
		SQLiteDatabase db = helper.getWritableDatabase();
		try {
			// insert returns -1 on failure, which becomes false.
			return db.insert(TABLE, null, record.getValues()) != -1;
		} finally {
			db.close();
		}
	}
}

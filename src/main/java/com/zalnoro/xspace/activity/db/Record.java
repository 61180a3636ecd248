/*
 * One row held as column-to-text values and tagged with a Subject. Only classes in this package
 * can read the values through getValues.
 */
package com.zalnoro.xspace.activity.db;

import android.content.ContentValues;

/**
 * 一条记录：列名到值
 */
public class Record {
	public enum Subject {
		account
	}

	private final Subject subject;
	private final ContentValues values = new ContentValues();

	public Record(Subject subject) {
		this.subject = subject;
	}

	public void setValue(String key, String value) {
		values.put(key, value);
	}

	ContentValues getValues() {
		return values;
	}
}

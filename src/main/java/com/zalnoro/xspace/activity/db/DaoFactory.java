/*
 * Maps a Record.Subject to a DAO: account yields a new AccountDao, and any other subject yields
 * null.
 */
package com.zalnoro.xspace.activity.db;

import android.content.Context;

public class DaoFactory {

	public static IDao getDao(Context context, Record.Subject subject) {
		switch (subject) {
		case account:
			return new AccountDao(context);
		default:
			return null;
		}
	}
}

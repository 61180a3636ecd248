/*
 * Query-and-insert contract for Record-based tables; AccountDao implements it over the account
 * table.
 */
package com.zalnoro.xspace.activity.db;

import java.util.List;

public interface IDao {
	List<Record> getRecords(String selection, String[] selectionArgs, String groupBy, String having,
			String orderBy, String limit);

	boolean addRecord(Record record);
}

/*
 * Stand-in for com.zhufeng's FinalDb (not served by any registry): opens the named SQLite
 * database of the application.
 */
package com.zhufeng;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class FinalDb {
	private final SQLiteDatabase db;

	private FinalDb(SQLiteDatabase db) {
		this.db = db;
	}

	public static FinalDb create(Context context, String dbName, boolean isDebug) {
		return new FinalDb(context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
	}
}

/*
 * Stores and reads ShopInfo rows in the gouwuche table through a DB helper that each instance
 * creates for itself; the helper opens jjfw.db on the first insert or query.
 */
package com.example.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.example.bean.ShopInfo;

public class DBHelp {
	DB db = null;

	public DBHelp(Context context) {
		this.db = new DB(context);
	}
	public long insert(ShopInfo shopInfo) {
		SQLiteDatabase db1 = db.getReadableDatabase();
		// 把数据放在内容值中
		ContentValues values = new ContentValues();
		values.put("name", shopInfo.getName());
		values.put("nuit", shopInfo.getNuit());
		values.put("num", shopInfo.getNum());
		values.put("recenuit", shopInfo.getRecenuit());
		values.put("recenum", shopInfo.getRecenum());

		// Returns the new row id, or -1 if SQLite rejects the insert.
		return db1.insert("gouwuche", null, values);
	}
	public ShopInfo query() {
		SQLiteDatabase db1 = db.getReadableDatabase();

		Cursor cursor = db1.query("gouwuche", null, null, null, null, null,null);
		ShopInfo shopInfo = null;
		// Each row overwrites shopInfo, so the result is the last row the cursor yields, or null
		// when the table is empty.
		while (cursor.moveToNext()) {
			String name = cursor.getString(cursor.getColumnIndex("name"));
			String nuit = cursor.getString(cursor.getColumnIndex("nuit"));
			String num = cursor.getString(cursor.getColumnIndex("num"));
			String recenuit = cursor.getString(cursor.getColumnIndex("recenuit"));
			String recenum = cursor.getString(cursor.getColumnIndex("recenum"));
			shopInfo = new ShopInfo(name, nuit, num, recenum, recenuit);
		}
		cursor.close();

		return shopInfo;
	}
}

/*
 * Opens the SQLite file jjfw.db at version 1 and, when the file is first created, makes the
 * gouwuche table used by DBHelp.
 */
package com.example.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DB extends SQLiteOpenHelper {
	public static  final String DB_NAME="jjfw.db";
	public static  final int VERSION=1;
public DB(Context context) {
		super(context, DB_NAME, null, VERSION);
	}
@Override
public void onCreate(SQLiteDatabase db) {
	// The declared type verchar contains "char", so SQLite gives these columns text affinity.
	db.execSQL("create table gouwuche(id integer primary key autoincrement,name verchar,recenum verchar,recenuit verchar,num verchar,nuit verchar);");
}

@Override
public void onUpgrade(SQLiteDatabase arg0, int arg1, int arg2) {
	
}
}

/*
 * Opens the "Childrenldiom" SQLite database at schema version 1 and defines its idiom table.
 * onCreate runs when the database is first created; onUpgrade drops and recreates the table,
 * discarding stored rows when version rises.
 */
package com.torvifen.ldiom.sqllite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MyOpenHelper  extends SQLiteOpenHelper{
	private static final int version = 1;
	private static final String name = "Childrenldiom";
	
	//访问helper，指定要连接的数据库
	public MyOpenHelper(Context context) {
		 super(context,name, null, version);
	}
	
	//建表操作
	@Override
	public void onCreate(SQLiteDatabase db) {
		// The autoincrement _id is the key LdiomService uses for find, update and delete.
		db.execSQL("CREATE TABLE IF NOT EXISTS idiom(" +
				"_id integer primary key autoincrement," +
				"titleName varchar(100)," +
				"titleContent varchar(500)," +
				"titleState varchar(50)," +
				"titleUrl varchar(45)," +
				"titleTime varchar(45))");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS idiom");
		onCreate(db);
	}
}

/*
 * Keeps a local SQLite database of six tables holding user accounts, purchases, watched videos,
 * settings, bought courses and messages. Each insert method opens a writable handle, inserts,
 * closes it and clears the cached field. The delete and update methods instead reuse the cached
 * `db` field, opening a handle only when it is null, and close() shuts that cached handle. Each
 * query method returns a cursor over a whole table, which the caller must close.
 */
package com.renraro.ixneren.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** * 数据库帮助类 */
public class DBHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "ixneren.db";
	private static final String TBL_NAME = "Ixneren_table01";
	/**
	 * Every create statement uses "if not exists", so onCreate and onUpgrade can run them again on
	 * a database that already has some of the tables without an error, and existing tables keep
	 * their rows and columns.
	 */
	private static final String C_HAVE_BUIED_TBL = " create table if not exists  Have_buied_table(_id integer primary key autoincrement,vid text,uid text,coursename text) ";
	private static final String CREATE_TBL = " create table if not exists  Ixneren_table01(_id integer primary key autoincrement,username text,password text,uid text ,imgurl text,nickname text,signature text) ";
	private static final String MESSAGE_TBL = " create table if not exists  message_table(_id integer primary key autoincrement,uid text,title text,content text,receivetime text,url text,state text,type text) ";
	private static final String BUIED_TBL = " create table if not exists  Buied_table(_id integer primary key autoincrement,imgurl text,title text,vid text ,uid text,price text) ";
	private static final String LOOKED_TBL = " create table if not exists  Looked_table(_id integer primary key autoincrement,videoid text,videotitle text,isfree text,vid text)";
	/**
	 * Here _id is a plain integer primary key without autoincrement, so inserting a row whose _id
	 * already exists fails and insert returns -1.
	 */
	private static final String SET_TBL = " create table if not exists  Set_table(_id integer primary key,clarity text,wifi text)";
	private static final String BUIED_TBL_NAME = "Buied_table";
	private static final String LOOKED_TBL_NAME = "Looked_table";
	private static final String SET_TBL_NAME = "Set_table";
	private static final String JPUSH_TABLE = "message_table";
	private static final String HAVE_BUIED_TBL = "Have_buied_table";  
	/**
	 * Cached handle shared by the delete methods, updateMessageTable and close(). onCreate sets
	 * it, and every insert method sets it back to null.
	 */
	private SQLiteDatabase db;

	public DBHelper(Context context) {
		// Version 5. When the stored version differs from this number, the framework calls
		// onUpgrade.
		super(context, DB_NAME, null, 5);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		this.db = db;
		db.execSQL(CREATE_TBL);
		db.execSQL(BUIED_TBL);
		db.execSQL(LOOKED_TBL);
		db.execSQL(SET_TBL);
		db.execSQL(C_HAVE_BUIED_TBL) ;
		db.execSQL(MESSAGE_TBL);
	}

	public void insert(ContentValues cValues) {
		SQLiteDatabase db = getWritableDatabase();
		// The row id, or -1 on failure, is discarded, so callers cannot tell whether the insert
		// succeeded.
		db.insert(TBL_NAME, null, cValues);
		db.close();
		// The handle was just closed, so clearing the field makes the next delete or update open a
		// fresh handle instead of using the closed one.
		this.db = null;
	}

	// 只打开可写数据库，不做任何更新
	public void update(String username, String name) {

		if (db == null) {
			db = getWritableDatabase();
		}
	}

	// 添加购买表数据
	public void insert_BuiedTable(ContentValues cValues) {
		SQLiteDatabase db = getWritableDatabase();
		db.insert(BUIED_TBL_NAME, null, cValues);
		db.close();
		this.db = null;
	}

	// 添加观看表数据
	public void insert_LookedTable(ContentValues cValues) {
		SQLiteDatabase db = getWritableDatabase();
		db.insert(LOOKED_TBL_NAME, null, cValues);
		db.close();
		this.db = null;
	}

	// 插入设置表数据
	public void insert_SetTable(ContentValues cValues) {
		SQLiteDatabase db = getWritableDatabase();
		db.insert(SET_TBL_NAME, null, cValues);
		db.close();
		this.db = null;
	}

	// 插入已购买的表数据
	public void insert_HaveBuiedTable(ContentValues cValues) {
		SQLiteDatabase db = getWritableDatabase();
		db.insert(HAVE_BUIED_TBL, null, cValues);
		db.close();
		this.db = null;
	}
	
	// 插入消息表数据
			public void insert_MessageTable(ContentValues cValues) {
				SQLiteDatabase db = getWritableDatabase();
				db.insert(JPUSH_TABLE, null, cValues);
				db.close();
				this.db = null;
			}

	// 查询
	public Cursor query() {
		SQLiteDatabase db = getWritableDatabase();
		// Null columns, selection and order return every column of every row in storage order. The
		// database is left open so the returned cursor stays readable.
		Cursor cursor = db.query(TBL_NAME, null, null, null, null, null, null);
		return cursor;
	}

	// 查询设置表
	public Cursor querySettable() {
		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = db.query(SET_TBL_NAME, null, null, null, null, null,
				null);
		return cursor;
	}
	
	// 查询消息表
	public Cursor queryMessageTabel() {
		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = db.query(JPUSH_TABLE, null, null, null, null, null,
				null);
		return cursor;
	}


	// 查询购买表
	public Cursor queryBuied() {
		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = db.query(BUIED_TBL_NAME, null, null, null, null, null,
				null);
		return cursor;
	}

	// 查询已观看表
	public Cursor queryLooked() {
		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = db.query(LOOKED_TBL_NAME, null, null, null, null, null,
				null);
		return cursor;
	}

	// 查询已购买表
	public Cursor queryHaveBuied() {
		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = db.query(HAVE_BUIED_TBL, null, null, null, null, null,
				null);
		return cursor;
	}

	// 删除已购买的表数据
	public void delHaveBuied() {

		if (db == null) {
			db = getWritableDatabase();
		}

		String sql = "DELETE FROM Have_buied_table";
		db.execSQL(sql);

	}

	// 删除设置表数据
	public void delSettable() {

		if (db == null) {
			db = getWritableDatabase();
		}

		String sql = "DELETE FROM Set_table";
		db.execSQL(sql);

	}



	// 删除
	public void del(int vighid) {

		if (db == null) {
			db = getWritableDatabase();
		}

		// The int is bound as a string argument, so for example vighid 7 deletes the row whose _id
		// is 7.
		db.delete(TBL_NAME, "_id=?", new String[] { String.valueOf(vighid) });
	}

	// 删除
	public void del01() {

		if (db == null) {
			db = getWritableDatabase();
		}

		String sql = "delete from Ixneren_table01";
		db.execSQL(sql);
	}

	// 删购买表数据
	public void del02() {

		if (db == null) {
			db = getWritableDatabase();
		}

		String sql = "delete from Buied_table";
		db.execSQL(sql);
	}

	// 删购买表数据
	public void delBuiedTable(int vighid) {

		if (db == null) {
			db = getWritableDatabase();
		}

		db.delete(BUIED_TBL_NAME, "_id=?",
				new String[] { String.valueOf(vighid) });
	}

	// 删购买表数据
	public void delBuiedTableDaLiBao(String title) { // 删除大礼包数据

		if (db == null) {
			db = getWritableDatabase();
		}

		// String.valueOf turns a null title into the text "null", so a null argument deletes only
		// rows whose title is literally "null".
		db.delete(BUIED_TBL_NAME, "title=?",
				new String[] { String.valueOf(title) });
	}

	// 删购买表数据
	public void delBuiedTable01(String vid) {

		if (db == null) {
			db = getWritableDatabase();
		}

		db.delete(BUIED_TBL_NAME, "vid=?", new String[] { String.valueOf(vid) });
	}

	// 删购买表数据
	public void delBuiedTableTitle(String price) {

		if (db == null) {
			db = getWritableDatabase();
		}

		db.delete(BUIED_TBL_NAME, "price=?", new String[] { String.valueOf(price) });
	}

	// 删观看表数据
	public void delLookedTable(int vid) {

		if (db == null) {
			db = getWritableDatabase();
		}

		// The vid column is text, so the int is matched as its decimal text. For example, 12
		// matches rows whose vid is "12".
		db.delete(LOOKED_TBL_NAME, "vid=?", new String[] { String.valueOf(vid) });
	}
	
	// 删消息表数据
		public void delJPush(int vid) {

			if (db == null) {
				db = getWritableDatabase();
			}

			db.delete(JPUSH_TABLE, "_id=?", new String[] { String.valueOf(vid) });
		}

	// 修改
	public void updateMessageTable(String strTable, ContentValues args, String where,
			String[] str) {
		if (db == null) {
			db = getWritableDatabase();
		}
		// The caller supplies the table name, where clause and arguments. A null where clause
		// updates every row of that table.
		db.update(strTable, args, where, str);
	}

	@Override
	public void close() {
		// Only the cached handle is closed, and the field keeps its reference afterwards.
		if (db != null) {
			db.close();
		}
	}

	// 建立观看表
	public void onCreate_lookedtable(SQLiteDatabase db) {
		// The framework never calls this method; it runs only when called directly. Because of "if
		// not exists", it has no effect when Looked_table already exists.
		this.db = db;
		db.execSQL(LOOKED_TBL);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int arg1, int arg2) {
		// Re-running all six create statements adds any table that the older schema lacked. Tables
		// that already exist are neither altered nor dropped, so an upgrade from version 4 to 5
		// keeps the user's data.
		if (arg1 != arg2) {
			db.execSQL(CREATE_TBL);
			db.execSQL(BUIED_TBL);
			db.execSQL(LOOKED_TBL);
			db.execSQL(SET_TBL);
			db.execSQL(C_HAVE_BUIED_TBL) ;
			db.execSQL(MESSAGE_TBL);
		}
	}
}

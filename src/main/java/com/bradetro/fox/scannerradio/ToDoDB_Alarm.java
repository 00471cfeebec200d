/*
 * SQLite helper for the "db_alarm" database, which holds one table with an autoincrement _id plus
 * nine text columns. insert writes a Boolean and eight strings into those columns in order and
 * returns the new row id. select returns all rows with the newest id first, delete removes one row
 * by id, and Notes returns every column without ordering. Raising DATABASE_VERSION runs onUpgrade,
 * which drops and recreates the table, so stored rows are lost.
 */
package com.bradetro.fox.scannerradio;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

public class ToDoDB_Alarm extends SQLiteOpenHelper {
	private static final String DATABASE_NAME = "db_alarm"; // 數據庫名字
    private static final int DATABASE_VERSION = 1; // 數據庫版本
    private static final String TABLE_NAME = "todo_table"; // 表的名字

    /**
     * Named "_id" so cursors from this table fit Android's CursorAdapter, which requires that
     * column.
     */
    public static final String FIELD_id = "_id";
    public static final String FIELD_TEXT = "todo_text";
    public static final String FIELD_TEXT2 = "todo_text2";
    public static final String FIELD_TEXT3 = "todo_text3";
    public static final String FIELD_TEXT4 = "todo_text4";
    public static final String FIELD_TEXT5 = "todo_text5";
    public static final String FIELD_TEXT6 = "todo_text6";
    public static final String FIELD_TEXT7 = "todo_text7";
    public static final String FIELD_TEXT8 = "todo_text8";
    public static final String FIELD_TEXT9 = "todo_text9";
    
    public ToDoDB_Alarm(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql = "CREATE TABLE "+ TABLE_NAME+ " ("
                + FIELD_id +" INTEGER primary key autoincrement, "
                + FIELD_TEXT + " text, "
                + FIELD_TEXT2 + " text, "
                + FIELD_TEXT3 + " text, "
                + FIELD_TEXT4 + " text, "
                + FIELD_TEXT5 + " text, "
                + FIELD_TEXT6 + " text, "
                + FIELD_TEXT7 + " text, "
                + FIELD_TEXT8 + " text, "
                + FIELD_TEXT9 + " text"
                +")";
        db.execSQL(sql);
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade keeps no data: the table is dropped and onCreate rebuilds it empty.
        String sql = "DROP TABLE IF EXISTS "+ TABLE_NAME;
        db.execSQL(sql);
        onCreate(db);
    }
    
    //查詢全部數據，按id降序
    public Cursor select() {
        // The caller owns the returned cursor and must close it; with descending id order the
        // latest insert comes first.
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(TABLE_NAME, null, null, null, null, null,
                FIELD_id+" desc");
        return cursor;
    }

    public Cursor Notes()
	{
    	SQLiteDatabase sqliteDatabase;
		try {
			// Falls back to a read-only handle when a writable one cannot be opened, such as on a
			// full disk.
			sqliteDatabase = this.getWritableDatabase();
		}
		catch (SQLiteException ex) {
			sqliteDatabase = this.getReadableDatabase();
		}
		String sqls="select "+FIELD_id+
				" from "+TABLE_NAME+
				" where "+FIELD_TEXT3+
				"="+null+";";
		sqliteDatabase.execSQL(sqls);
		String[] columns = {FIELD_id,FIELD_TEXT,FIELD_TEXT2,FIELD_TEXT3,FIELD_TEXT4,FIELD_TEXT5,FIELD_TEXT6,FIELD_TEXT7,FIELD_TEXT8,FIELD_TEXT9};
		// The cursor reads the database as it is used, so the database stays open with it.
		Cursor cursor = sqliteDatabase.query(TABLE_NAME, columns, null, null, null, null, null);
		return cursor;
	}
    // 添加數據
    public long insert(Boolean isW,String s1, String s2, String s3, String s4, String s5, String s6,String s7, String s8) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(FIELD_TEXT, isW);//存放在那一個欄位和值
        cv.put(FIELD_TEXT2, s1);
        cv.put(FIELD_TEXT3, s2);
        cv.put(FIELD_TEXT4, s3);
        cv.put(FIELD_TEXT5, s4);
        cv.put(FIELD_TEXT6, s5);
        cv.put(FIELD_TEXT7, s6);
        cv.put(FIELD_TEXT8, s7);
        cv.put(FIELD_TEXT9, s8);
        long row = db.insert(TABLE_NAME, null, cv);//結果，row是新增資料的列號。如果新增失敗，傳回值是-1。
        return row;
    }
    // 刪除數據
    public void delete(int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The id is bound through the ? placeholder; an id with no matching row deletes nothing
        // and raises no error.
        String where = FIELD_id + " = ?";
        String[] whereValue = { Integer.toString(id) };
        db.delete(TABLE_NAME, where, whereValue);
    }
    @Override
    public synchronized void close() {
        super.close();
    }
}

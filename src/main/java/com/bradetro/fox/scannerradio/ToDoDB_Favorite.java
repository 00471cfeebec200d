package com.bradetro.fox.scannerradio;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ToDoDB_Favorite extends SQLiteOpenHelper {
	private static final String DATABASE_NAME = "db_favorite"; // 數據庫名字
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_NAME = "todo_table";   
  
    /**
     * Kept as "_id", the column name Android's CursorAdapter requires.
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
    
    public ToDoDB_Favorite(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every value column is declared text, including the one that receives insert's Boolean.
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
        // Drops the table before recreating it, so an upgrade discards all rows.
        String sql = "DROP TABLE IF EXISTS "+ TABLE_NAME;
        db.execSQL(sql);
        onCreate(db);
    }
    
    //查詢全部數據，按id降序
    public Cursor select() {
        // Returns every column, newest id first; the caller must close the cursor.
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(TABLE_NAME, null, null, null, null, null,
                FIELD_id+" desc");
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
        String where = FIELD_id + " = ?";
        // Binds the id as a string argument to the placeholder; a missing id removes nothing.
        String[] whereValue = { Integer.toString(id) };
        db.delete(TABLE_NAME, where, whereValue);
    }
    @Override
    public synchronized void close() {
        super.close();
    }

}

/*
 * Creates the SQLite database that holds the single cart table described by CartContract. Any
 * change of DB_VERSION makes onUpgrade drop the table and build it again, so stored cart rows do
 * not survive an upgrade.
 */
package com.zenvira.Data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbOpenHelper extends SQLiteOpenHelper{
    public static final String DB_NAME = "pizza_craft.db";
    /**
     * Raising this number triggers onUpgrade on devices that already have the database.
     */
    public static final int DB_VERSION = 5;
    public DbOpenHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // The _id column autoincrements, so ids of deleted rows are not reused. SIZE defaults to
        // 0, the code for which CartAdapter adds no size line.
        final String CREATE_TABLE = "CREATE TABLE " +
                CartContract.Items.TABLE_NAME + "(" +
                CartContract.Items._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                CartContract.Items.NAME + " TEXT, " +
                CartContract.Items.DETAILS + " TEXT, " +
                CartContract.Items.PRICE + " REAL, " +
                CartContract.Items.QUANTITY + " INTEGER, " +
                CartContract.Items.SIZE + " INTEGER DEFAULT 0, " +
                CartContract.Items.EXTRAS + " TEXT, " +
                CartContract.Items.NOTE + " TEXT)";

        sqLiteDatabase.execSQL(CREATE_TABLE);
    }
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion){
        // Drop older table if existed
        final String DROP_TABLE = "DROP TABLE IF EXISTS " + CartContract.Items.TABLE_NAME;
        // The drop must run before onCreate, because CREATE TABLE fails on a table that still
        // exists.
        sqLiteDatabase.execSQL(DROP_TABLE);
        // Create tables again
        onCreate(sqLiteDatabase);
    }
}

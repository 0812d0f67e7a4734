/*
 * Defines the local SQLite database with two tables, one for account names and one for search
 * keywords, and creates them when the database file does not exist yet. The two history managers
 * each build their own instance and share table and column names through its package-level
 * constants.
 */
package com.torrivio.jining.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 本地数据库jining.db：登录账号历史、搜索历史；每次读写后关闭
 */
class DatabaseHelper extends SQLiteOpenHelper {

    static final String TABLE_LOGIN_ACCOUNT = "login_account";
    static final String TABLE_SEARCH_HISTORY = "search_history";
    static final String COLUMN_ID = "_id";
    static final String COLUMN_ACCOUNT = "account";
    static final String COLUMN_KEYWORD = "keyword";

    private static final String DB_NAME = "jining.db";
    private static final int DB_VERSION = 1;

    DatabaseHelper(Context context) {
        // The application context is kept, so a helper held by a manager does not keep an activity
        // alive.
        super(context.getApplicationContext(), DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // UNIQUE lets each account appear at most once; the auto-increment id records insertion
        // order, which both managers sort by.
        db.execSQL("CREATE TABLE " + TABLE_LOGIN_ACCOUNT + " (" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_ACCOUNT + " TEXT NOT NULL UNIQUE)");
        db.execSQL("CREATE TABLE " + TABLE_SEARCH_HISTORY + " (" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_KEYWORD + " TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

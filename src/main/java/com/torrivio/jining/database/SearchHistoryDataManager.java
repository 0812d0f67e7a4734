/*
 * Stores search keywords in the search_history table and reads them back in the order they were
 * inserted. add appends a whole list in one transaction, deleteAll empties the table, and query
 * returns every keyword by ascending id. Duplicate keywords are kept, and each method closes the
 * helper when it finishes.
 */
package com.torrivio.jining.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import static com.torrivio.jining.database.DatabaseHelper.COLUMN_ID;
import static com.torrivio.jining.database.DatabaseHelper.COLUMN_KEYWORD;
import static com.torrivio.jining.database.DatabaseHelper.TABLE_SEARCH_HISTORY;

/**
 * 搜索历史，按保存顺序读取
 */
public class SearchHistoryDataManager {

    private final DatabaseHelper helper;

    public SearchHistoryDataManager(Context context) {
        helper = new DatabaseHelper(context);
    }

    /**
     * 按列表顺序追加保存
     */
    public void add(List<String> keywords) {
        // A null or empty list returns before the database is opened.
        if (keywords == null || keywords.isEmpty()) {
            return;
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            // One ContentValues is reused; each put replaces the keyword before the next insert.
            ContentValues values = new ContentValues();
            for (String keyword : keywords) {
                // Null entries are skipped, since the keyword column is NOT NULL.
                if (keyword == null) {
                    continue;
                }
                values.put(COLUMN_KEYWORD, keyword);
                db.insert(TABLE_SEARCH_HISTORY, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            helper.close();
        }
    }

    /**
     * 清空搜索历史
     */
    public void deleteAll() {
        helper.getWritableDatabase().delete(TABLE_SEARCH_HISTORY, null, null);
        helper.close();
    }

    /**
     * 全部搜索历史，保持保存时的顺序
     */
    public List<String> query() {
        List<String> keywords = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().query(TABLE_SEARCH_HISTORY, new String[]{COLUMN_KEYWORD},
                null, null, null, null, COLUMN_ID + " ASC");
        try {
            while (cursor.moveToNext()) {
                keywords.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
            helper.close();
        }
        return keywords;
    }
}

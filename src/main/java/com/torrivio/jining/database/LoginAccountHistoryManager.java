/*
 * Keeps the accounts that have logged in, newest first and without repeats, in the login_account
 * table. add replaces any existing row for the account with a fresh one, so that account gets the
 * highest auto-increment id. query reads all rows by that id, descending. Each call opens the
 * database and closes the helper before returning.
 */
package com.torrivio.jining.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import static com.torrivio.jining.database.DatabaseHelper.COLUMN_ACCOUNT;
import static com.torrivio.jining.database.DatabaseHelper.COLUMN_ID;
import static com.torrivio.jining.database.DatabaseHelper.TABLE_LOGIN_ACCOUNT;

/**
 * 登录账号历史，最近登录的在前，不重复
 */
public class LoginAccountHistoryManager {

    private final DatabaseHelper helper;

    public LoginAccountHistoryManager(Context context) {
        helper = new DatabaseHelper(context);
    }

    /**
     * 记录登录账号；已存在的账号移到最前
     */
    public void add(String account) {
        if (TextUtils.isEmpty(account)) {
            return;
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            // Deleting before inserting, in one transaction, moves a repeated account to the front
            // instead of hitting the UNIQUE constraint; e.g. a(1), b(2), then adding a again gives
            // b(2), a(3), read back as a, b.
            db.delete(TABLE_LOGIN_ACCOUNT, COLUMN_ACCOUNT + "=?", new String[]{account});
            ContentValues values = new ContentValues();
            values.put(COLUMN_ACCOUNT, account);
            db.insert(TABLE_LOGIN_ACCOUNT, null, values);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            helper.close();
        }
    }

    /**
     * 所有登录过的账号，最近的在前
     */
    public List<String> query() {
        List<String> accounts = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().query(TABLE_LOGIN_ACCOUNT, new String[]{COLUMN_ACCOUNT},
                null, null, null, null, COLUMN_ID + " DESC");
        try {
            while (cursor.moveToNext()) {
                accounts.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
            helper.close();
        }
        return accounts;
    }
}

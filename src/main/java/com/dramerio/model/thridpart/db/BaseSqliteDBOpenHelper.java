package com.dramerio.model.thridpart.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dramerio.model.thridpart.utils.AppMgrUtils;

/**
 * Base of the app's database helpers. A database is either shared by all accounts (isPublic) or
 * kept per account, its file name then starting with the account name.
 */
public class BaseSqliteDBOpenHelper extends SQLiteOpenHelper {

    public BaseSqliteDBOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version,
                                  boolean isPublic) {
        super(context, isPublic ? name : AppMgrUtils.getInstance().getAccount() + "_" + name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

/*
 * Defines the local user database: its file name, schema version 2 and the four table names that
 * IUserSqliteDBImpl uses. onCreate builds each table with one UNIQUE key column, which is what
 * lets the DAO's replace calls act as insert-or-overwrite. onUpgrade brings a version-1 file up to
 * the current user-info columns. One instance is shared through getSingleton.
 */
package com.dramerio.model.user.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dramerio.model.thridpart.db.BaseSqliteDBOpenHelper;

public class IUserSqliteDBOpenHelper extends BaseSqliteDBOpenHelper {

    /**
     * Raising this makes existing installs run onUpgrade with the old and new numbers; onCreate
     * runs only when the file is new.
     */
    private static final int CURRENT_VERSION = 2;
    private static final String SQLITE_NAME_USER = "dramerio_user.db";

    /**
     * IUserSqliteDBImpl queries these names. Renaming one without creating that table in onUpgrade
     * leaves existing installs without it, because onCreate does not run for them.
     */
    public static final String TABLE_USERINFO = "user_info_v1";
    public static final String TABLE_USERDETAIL = "user_detail_v3";
    public static final String TABLE_USERLIST = "user_list_v1";
    public static final String TABLE_ROLELIST = "role_list_v";


    private static volatile IUserSqliteDBOpenHelper singleton;

    public static IUserSqliteDBOpenHelper getSingleton(Context _context) {
        if (singleton == null) {
            synchronized (IUserSqliteDBOpenHelper.class) {
                if (singleton == null) {
                    singleton = new IUserSqliteDBOpenHelper(_context);
                }
            }
        }
        return singleton;
    }

    private IUserSqliteDBOpenHelper(Context context) {
        super(context, SQLITE_NAME_USER, null, CURRENT_VERSION, true);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        super.onCreate(db);
        // Every column is text, including login_state and play_advert; the UNIQUE account is what
        // replaceUser overwrites on.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_USERINFO + "("
                + "account text UNIQUE,pwd text"
                + ",lasttime text,token text"
                + ",play_advert text"
                + ",login_state text"
                + ")");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_USERDETAIL + "("
                + "account text UNIQUE,user_id text"
                + ",b_auto_id text,username text"
                + ",realname text,mobile text"
                + ",email text,status text"
                + ",avatar text"
                + ",role_id text"
                + ",role_name text"
                + ",create_time text"
                + ")");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_USERLIST + "("
                + "user_id text UNIQUE,"
                + "username text,"
                + "realname text,"
                + "mobile text,"
                + "role_id text,"
                + "role_name text,"
                + "status text"
                + ")");
        // role_id is the only key here; role names are not constrained.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_ROLELIST + "("
                + "role_id text UNIQUE,"
                + "role_name text"
                + ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);
        // Only the 1 to 2 step exists: it adds the play_advert column that replaceUser writes and
        // queryUserLast reads. Other changes to onCreate reach new installs only.
        if (oldVersion == 1) {
            db.execSQL("Alter table " + TABLE_USERINFO + " add column play_advert TEXT ");
        }
    }
}

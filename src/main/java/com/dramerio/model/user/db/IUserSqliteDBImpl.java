/*
 * Stores and reads the app's local account data in SQLite: saved login credentials, a detail
 * record per account, and cached user and role lists, each in its own table named by
 * IUserSqliteDBOpenHelper. One shared instance comes from getSingleton, and every public method
 * that touches the database brackets its work with openDb and closeDb. Those two share one
 * SQLiteDatabase handle through a use counter, so the first concurrent caller opens it and the
 * last one closes it. Writes use replace, so the UNIQUE column of each table makes a second write
 * with the same key overwrite the earlier row.
 */
package com.dramerio.model.user.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.dramerio.model.thridpart.module.bean.CUserList;
import com.dramerio.model.thridpart.module.bean.IUserInfo;
import com.dramerio.model.thridpart.module.bean.IUserList;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.user.db.bean.CUser;
import com.dramerio.model.user.db.bean.CUserInfo;
import com.dramerio.model.user.db.bean.IUser;
import com.dramerio.model.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class IUserSqliteDBImpl implements IUserSqliteDBDao {

    /**
     * Double-checked locking; volatile makes the fully constructed instance visible to other
     * threads once it is assigned.
     */
    private static volatile IUserSqliteDBImpl singleton;
    /**
     * Use counter for the shared handle: 1 means no method holds it, and each holder adds one, so
     * with two methods inside an openDb/closeDb pair it reads 3.
     */
    private static AtomicInteger ai = new AtomicInteger(1);
    /**
     * Shared by all methods while the counter is above 1; only the first opener assigns it.
     */
    private SQLiteDatabase db;
    private IUserSqliteDBOpenHelper mSqliteDBOpenHelper;

    /**
     * The context matters only on the first call; later calls return the existing instance
     * whatever context they pass.
     */
    public static IUserSqliteDBImpl getSingleton(Context mContext) {
        if (singleton == null) {
            synchronized (IUserSqliteDBImpl.class) {
                if (singleton == null) {
                    singleton = new IUserSqliteDBImpl(mContext);
                }
            }
        }
        return singleton;
    }

    private IUserSqliteDBImpl(Context mContext) {
        mSqliteDBOpenHelper = IUserSqliteDBOpenHelper.getSingleton(mContext);
    }

    /**
     * Example: the counter is 1, getAndIncrement returns 1, the counter becomes 2 and the handle
     * is opened; a second caller meanwhile gets 2, the counter becomes 3, and it reuses the same
     * handle.
     */
    private synchronized SQLiteDatabase openDb() {
        if (ai.getAndIncrement() == 1) {
            db = mSqliteDBOpenHelper.getReadableDatabase();
        }
        return db;
    }

    /**
     * Mirror of openDb: only the caller that finds the counter at 2, the last holder, closes the
     * handle and returns the counter to 1. With two holders, the first close moves 3 to 2 and
     * leaves the handle open. Each openDb needs exactly one matching closeDb for the counts to
     * balance.
     */
    private synchronized void closeDb(SQLiteDatabase db) {
        if (ai.getAndDecrement() == 2) {
            if (db != null)
                db.close();
        }
    }

    @Override
    public void replaceUser(IUser _user) {
        SQLiteDatabase db = singleton.openDb();
        ContentValues values = new ContentValues();
        values.put("account", _user.getUserName());
        values.put("pwd", _user.getPassWord());
        values.put("token", _user.getToken());
        // queryUserLast sorts on this text column, so the order of saved accounts follows the
        // order of these date strings.
        String date = DateUtils.getInstance().createDate();
        values.put("lasttime", date);
        values.put("login_state", _user.getState());
        values.put("play_advert", _user.getPlay_advert());
        // account is UNIQUE, so replace drops any earlier row for the same account and inserts
        // this one. A repeat login refreshes pwd, token, state and lasttime instead of adding a
        // row.
        db.replace(IUserSqliteDBOpenHelper.TABLE_USERINFO, null, values);
        singleton.closeDb(db);
    }

    @Override
    public List<IUser> queryUserLast(String count) {
        SQLiteDatabase db = singleton.openDb();
        // count is the SQL LIMIT text: "1" returns only the row with the greatest lasttime, and
        // null gives every row.
        Cursor cursor = db.query(IUserSqliteDBOpenHelper.TABLE_USERINFO, null, null, null, null, null, "lasttime DESC", count);
        List<IUser> _list = new ArrayList<>();
        while (cursor.moveToNext()) {
            // Each row fills only the five stored fields; user_id, avatar and the network object
            // stay unset, so setUserNetwork is needed before network calls.
            IUser _u = new CUser();
            _u.setUserName(cursor.getString(cursor.getColumnIndex("account")));
            _u.setPassWord(cursor.getString(cursor.getColumnIndex("pwd")));
            _u.setToken(cursor.getString(cursor.getColumnIndex("token")));
            _u.setState(cursor.getString(cursor.getColumnIndex("login_state")));
            _u.setPlay_advert(cursor.getString(cursor.getColumnIndex("play_advert")));
            _list.add(_u);
        }
        cursor.close();
        singleton.closeDb(db);
        return _list;
    }

    @Override
    public void deleteUser(IUser _user) {
        // A null user or name returns before openDb, so the counter is left unchanged.
        if (_user == null || _user.getUserName() == null) {
            return;
        }
        SQLiteDatabase db = singleton.openDb();
        // The where clause is built as text, not with bound arguments: the name goes through
        // StringUtils.getSpecialCharacter2 and is wrapped in single quotes, giving account =
        // '<converted name>'.
        StringBuilder _sql = new StringBuilder();
        _sql.append("account");
        _sql.append(" = ");
        _sql.append("'");
        _sql.append(StringUtils.getSpecialCharacter2(_user.getUserName()));
        _sql.append("'");

        db.delete(IUserSqliteDBOpenHelper.TABLE_USERINFO, _sql.toString(), null);
        singleton.closeDb(db);
    }

    @Override
    public void replaceUserInfo(IUserInfo userInfo, String account) {
        // An empty account leaves the table untouched; userInfo is not checked, so it must be
        // non-null whenever account is set.
        if (account == null || account.length() == 0) {
            return;
        }
        SQLiteDatabase db = singleton.openDb();
        ContentValues values = new ContentValues();
        values.put("account", account);
        values.put("user_id", userInfo.getUserId());
        values.put("b_auto_id", userInfo.getBAutoId());
        values.put("username", userInfo.getUserName());
        values.put("realname", userInfo.getRealName());
        values.put("mobile", userInfo.getMobile());
        values.put("email", userInfo.getEmail());
        values.put("status", userInfo.getStatus());
        values.put("avatar", userInfo.getAvatar());
        values.put("role_id", userInfo.getRoleID());
        values.put("role_name", userInfo.getRoleName());
        values.put("create_time", userInfo.getCreateTime());
        // account is UNIQUE in the detail table, so this overwrites the previous detail row for
        // the same account.
        db.replace(IUserSqliteDBOpenHelper.TABLE_USERDETAIL, null, values);
        singleton.closeDb(db);
    }

    @Override
    public IUserInfo queryUserInfo(String account) {
        // The result is never null: an empty account or no matching row both yield a blank
        // CUserInfo.
        IUserInfo userInfo = new CUserInfo();
        if (account == null || account.length() == 0) {
            return userInfo;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("account");
        sb.append(" = ");
        sb.append("'");
        sb.append(StringUtils.getSpecialCharacter2(account));
        sb.append("'");
        SQLiteDatabase db = singleton.openDb();
        Cursor cursor = db.query(IUserSqliteDBOpenHelper.TABLE_USERDETAIL, null, sb.toString(), null, null, null, null, null);
        // account is UNIQUE, so at most one row matches and the loop fills the object once or not
        // at all.
        while (cursor.moveToNext()) {
            userInfo.setUserID(cursor.getString(cursor.getColumnIndex("user_id")));
            userInfo.setBAutoId(cursor.getString(cursor.getColumnIndex("b_auto_id")));
            userInfo.setUserName(cursor.getString(cursor.getColumnIndex("username")));
            userInfo.setRealName(cursor.getString(cursor.getColumnIndex("realname")));
            userInfo.setMobile(cursor.getString(cursor.getColumnIndex("mobile")));
            userInfo.setEmail(cursor.getString(cursor.getColumnIndex("email")));
            userInfo.setStatus(cursor.getString(cursor.getColumnIndex("status")));
            userInfo.setAvatar(cursor.getString(cursor.getColumnIndex("avatar")));
            userInfo.setRoleID(cursor.getString(cursor.getColumnIndex("role_id")));
            userInfo.setRoleName(cursor.getString(cursor.getColumnIndex("role_name")));
            userInfo.setCreateTime(cursor.getString(cursor.getColumnIndex("create_time")));
        }
        cursor.close();
        singleton.closeDb(db);
        return userInfo;
    }

    @Override
    public void replaceUserList(List<IUserList> userList) {
        // Null or empty input returns early, which keeps the cached list rather than wiping it.
        if (userList == null || userList.size() == 0) {
            return;
        }
        SQLiteDatabase db = singleton.openDb();
        // The delete runs before beginTransaction, so it commits on its own; only the inserts
        // after it are grouped in the transaction.
        db.delete(IUserSqliteDBOpenHelper.TABLE_USERLIST, null, null);
        db.beginTransaction();
        ContentValues values = new ContentValues();
        for (IUserList user : userList) {
            // Entries with a null or empty user_id are skipped, and a repeated id overwrites the
            // earlier one: ids [5, "", 5] leave one row, holding the last id-5 entry.
            if (TextUtils.isEmpty(user.getUserID()))
                continue;
            values.clear();
            values.put("user_id", user.getUserID());
            values.put("username", user.getUserName());
            values.put("realname", user.getRealName());
            values.put("status", user.getStatus());
            values.put("mobile", user.getMobile());
            values.put("role_id", user.getRoleID());
            values.put("role_name", user.getRoleName());
            db.replace(IUserSqliteDBOpenHelper.TABLE_USERLIST, null, values);
        }
        // Marking success before endTransaction is what commits the inserts; without it
        // endTransaction rolls them back.
        db.setTransactionSuccessful();
        db.endTransaction();
        singleton.closeDb(db);
    }

    @Override
    public List<IUserList> queryUserList(String UserId) {
        SQLiteDatabase db = singleton.openDb();
        String selection = null;
        String[] selectionArgs = null;
        // A null UserId returns the whole cached list; otherwise the bound ? argument matches at
        // most one row, since user_id is UNIQUE.
        if (UserId != null) {
            selection = "user_id = ?";
            selectionArgs = new String[]{UserId};
        }
        Cursor cursor = db.query(IUserSqliteDBOpenHelper.TABLE_USERLIST, null, selection, selectionArgs, null, null, null, null);
        List<IUserList> userList = new ArrayList<>();
        while (cursor.moveToNext()) {
            IUserList user = new CUserList();
            user.setUserID(cursor.getString(cursor.getColumnIndex("user_id")));
            user.setUserName(cursor.getString(cursor.getColumnIndex("username")));
            user.setRealName(cursor.getString(cursor.getColumnIndex("realname")));
            user.setMobile(cursor.getString(cursor.getColumnIndex("mobile")));
            user.setStatus(cursor.getString(cursor.getColumnIndex("status")));
            user.setRoleID(cursor.getString(cursor.getColumnIndex("role_id")));
            user.setRoleName(cursor.getString(cursor.getColumnIndex("role_name")));
            userList.add(user);
        }
        cursor.close();
        singleton.closeDb(db);
        return userList;
    }

    @Override
    public void replaceRoleList(List<IUserList> roleList) {
        if (roleList == null || roleList.size() == 0) {
            return;
        }
        SQLiteDatabase db = singleton.openDb();
        // Same wipe-then-insert pattern as replaceUserList, keyed on role_id: an empty list keeps
        // the old roles.
        db.delete(IUserSqliteDBOpenHelper.TABLE_ROLELIST, null, null);
        db.beginTransaction();
        ContentValues values = new ContentValues();
        for (IUserList user : roleList) {
            // Roles with an empty id are skipped, and a repeated role_id keeps the last entry.
            if (TextUtils.isEmpty(user.getRoleID()))
                continue;
            values.clear();
            values.put("role_id", user.getRoleID());
            values.put("role_name", user.getRoleName());
            db.replace(IUserSqliteDBOpenHelper.TABLE_ROLELIST, null, values);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        singleton.closeDb(db);
    }

    @Override
    public List<IUserList> queryRoleList(String roleId) {
        SQLiteDatabase db = singleton.openDb();
        String selection = null;
        String[] selectionArgs = null;
        // A null roleId returns every role; the returned objects carry only role_id and role_name.
        if (roleId != null) {
            selection = "role_id = ?";
            selectionArgs = new String[]{roleId};
        }
        Cursor cursor = db.query(IUserSqliteDBOpenHelper.TABLE_ROLELIST, null, selection, selectionArgs, null, null, null, null);
        List<IUserList> roleList = new ArrayList<>();
        while (cursor.moveToNext()) {
            IUserList user = new CUserList();
            user.setRoleID(cursor.getString(cursor.getColumnIndex("role_id")));
            user.setRoleName(cursor.getString(cursor.getColumnIndex("role_name")));
            roleList.add(user);
        }
        cursor.close();
        singleton.closeDb(db);
        return roleList;
    }

}

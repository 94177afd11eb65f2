package com.dramerio.model.store.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.dramerio.model.store.db.bean.CStoreHistory;
import com.dramerio.model.store.db.bean.IStoreHistory;
import com.dramerio.model.thridpart.module.bean.IStoreList;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The store data kept for the signed-in user: the user's stores (each row a store with one of its
 * users), the stores the user may manage, and the recently watched channels. Kept in memory and,
 * per user, in the app's preferences, so it survives a restart.
 */
public class CStoreDatabase {

    private static final int MAX_HISTORY = 10;
    private static final String KEY_STORES = "stores";
    private static final String KEY_PERMISSION_STORES = "permission_stores";
    private static final String KEY_HISTORY = "history";

    private final Gson mGson = new Gson();
    private final SharedPreferences mPreferences;
    private List<IStoreList> mStores;
    private List<IStoreList> mPermissionStores;
    private List<CStoreHistory> mHistory;

    public CStoreDatabase(Context context, String userName) {
        mPreferences = context.getApplicationContext()
                .getSharedPreferences("dramerio_store_" + userName, Context.MODE_PRIVATE);
        mStores = read(KEY_STORES, new TypeToken<List<IStoreList>>() {
        });
        mPermissionStores = read(KEY_PERMISSION_STORES, new TypeToken<List<IStoreList>>() {
        });
        mHistory = read(KEY_HISTORY, new TypeToken<List<CStoreHistory>>() {
        });
    }

    private <T> List<T> read(String key, TypeToken<List<T>> type) {
        String json = mPreferences.getString(key, null);
        List<T> list = json == null ? null : mGson.<List<T>>fromJson(json, type.getType());
        return list != null ? list : new ArrayList<T>();
    }

    private void write(String key, Object value) {
        mPreferences.edit().putString(key, mGson.toJson(value)).apply();
    }

    /** This database; the name the callers use for the data access part. */
    public CStoreDatabase getDBInstance() {
        return this;
    }

    public synchronized void replaceStores(List<IStoreList> stores) {
        mStores = new ArrayList<>(stores);
        write(KEY_STORES, mStores);
    }

    public synchronized List<IStoreList> queryStores() {
        return new ArrayList<>(mStores);
    }

    public synchronized void replacePermissionStores(List<IStoreList> stores) {
        mPermissionStores = new ArrayList<>(stores);
        write(KEY_PERMISSION_STORES, mPermissionStores);
    }

    public synchronized List<IStoreList> queryPermissionStores() {
        return new ArrayList<>(mPermissionStores);
    }

    /** The names of the user's stores that contain key, each once, in list order. */
    public synchronized ArrayList<String> queryStoreNameBySearch(String key) {
        ArrayList<String> names = new ArrayList<>();
        for (IStoreList store : mStores) {
            String name = store.getStoreName();
            if (name != null && (key == null || name.contains(key)) && !names.contains(name)) {
                names.add(name);
            }
        }
        return names;
    }

    /** Puts the channel first in the history, replacing its earlier entry; keeps the latest ten. */
    public synchronized void replaceHistory(CStoreHistory history) {
        for (int i = mHistory.size() - 1; i >= 0; i--) {
            CStoreHistory old = mHistory.get(i);
            if (equal(old.getStoreID(), history.getStoreID()) && equal(old.getDeviceAutoID(), history.getDeviceAutoID())
                    && equal(old.getChannelID(), history.getChannelID())) {
                mHistory.remove(i);
            }
        }
        mHistory.add(0, history);
        while (mHistory.size() > MAX_HISTORY) {
            mHistory.remove(mHistory.size() - 1);
        }
        write(KEY_HISTORY, mHistory);
    }

    public synchronized List<IStoreHistory> queryHistory() {
        return new ArrayList<IStoreHistory>(mHistory);
    }

    private static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}

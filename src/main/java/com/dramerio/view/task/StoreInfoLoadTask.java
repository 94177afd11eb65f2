package com.dramerio.view.task;

import com.dramerio.model.store.db.bean.IStoreCollect;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.store.model.interf.IStoreCollectCallback;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import java.util.List;

/**
 * Runs once the store list is loaded: reloads the user's collected stores, so the store screens
 * show which stores are collected.
 */
public class StoreInfoLoadTask {

    public void executeTask() {
        CStoreManager.getInstance().requestStoreCollect(new IStoreCollectCallback<List<IStoreCollect>>() {
            @Override
            public void onStoreCollectSuccess(List<IStoreCollect> data) {
            }

            @Override
            public void onStoreCollectFailed(VolleyEntity error) {
            }
        });
    }
}

package com.dramerio.model.thridpart.http.manager.store;

import com.google.gson.reflect.TypeToken;
import com.dramerio.model.thridpart.http.Common;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.store.entity.CheckStoreWidgetEntity;
import com.dramerio.model.thridpart.http.manager.store.entity.GroupStoreAllEntity;
import com.dramerio.model.thridpart.http.manager.store.entity.Store;
import com.dramerio.model.thridpart.http.manager.store.entity.StoreLayer;
import com.dramerio.model.thridpart.http.manager.store.entity.StoreResponse;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.HttpRequest;

/**
 * Store lists of the base and standard services. Every method queues one GET and answers
 * through its listener.
 */
public class StoreManager {

    private static StoreManager instance = null;

    public static synchronized StoreManager getInstance() {
        if (instance == null) {
            instance = new StoreManager();
        }
        return instance;
    }

    /**
     * Stores the user sees for a widget (widget_id; type "simple" or "just_id"; optionally
     * with_expired_widget, with_module, lat/lng), each with its widget state.
     */
    public void getGroupStoreAll(NameValueUtils params, BaseIF<GroupStoreAllEntity> listener) {
        HttpRequest.send(false, Common.urlrequestFilterStore(), params, new TypeToken<GroupStoreAllEntity>() {
        }, listener);
    }

    /**
     * Widget state of the given stores (store_ids, widget_id): items[0].is_widget_expired is "0"
     * while the widget may be used.
     */
    public void check_store_widget(NameValueUtils params, BaseIF<CheckStoreWidgetEntity> listener) {
        HttpRequest.send(false, Common.urlrequestFilterStore(), params, new TypeToken<CheckStoreWidgetEntity>() {
        }, listener);
    }

    /*门店分组层级*/
    public void getLayers(NameValueUtils params, BaseIF<StoreLayer> listener) {
        HttpRequest.send(false, Common.urlrequestMultiLevelDevice(), params, new TypeToken<StoreLayer>() {
        }, listener);
    }

    /*门店列表 (group_id, is_collected, check_device, sort)*/
    public void getStores(NameValueUtils params, BaseIF<Store> listener) {
        HttpRequest.send(false, Common.urlGetCustomStoreList(), params, new TypeToken<Store>() {
        }, listener);
    }

    /*门店设备在线/离线数*/
    public void filterStoreListByStatus(NameValueUtils params, BaseIF<StoreResponse> listener) {
        HttpRequest.send(false, Common.urlFilterStoreList(), params, new TypeToken<StoreResponse>() {
        }, listener);
    }
}

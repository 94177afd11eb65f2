/*
 * Sends the store, channel, collect, device and picture requests, and answers the query and
 * delivery methods from a CStoreDatabase that init opens for one user. Each successful store list
 * load replaces the matching stored list, so the stores loaded last feed filter, the name lookups
 * and the channel conversion. The channel, camera and single-channel answers all come from one
 * fast device channel list request, reshaped into IStoreChannel objects, cameras or a key map. The
 * collected store ids and the face stores are kept only in memory and refreshed by their own
 * requests.
 */
package com.dramerio.model.store.model;

import android.content.Context;
import android.text.TextUtils;

import com.dramerio.model.store.db.bean.CStoreCameraState;
import com.dramerio.model.store.db.bean.CStoreCamera;
import com.dramerio.model.store.db.bean.CStoreCollect;
import com.dramerio.model.store.db.bean.CStoreHistory;
import com.dramerio.model.store.db.bean.CStoreList2;
import com.dramerio.model.store.db.bean.IStoreCamera;
import com.dramerio.model.store.db.bean.IStoreCameraState;
import com.dramerio.model.store.db.bean.IStoreCollect;
import com.dramerio.model.store.db.bean.IStoreHistory;
import com.dramerio.model.store.db.bean.IStoreList2;
import com.dramerio.model.store.http.bean.DeviceActivateEntity;
import com.dramerio.model.store.http.bean.DeviceFunctionEntity;
import com.dramerio.model.store.http.bean.StoreCameraEntity;
import com.dramerio.model.store.model.interf.IStoreCameraCallback;
import com.dramerio.model.store.model.interf.IStoreChannelCallback;
import com.dramerio.model.store.model.interf.IStoreCollectCallback;
import com.dramerio.model.store.model.interf.IStoreCollectStateCallback;
import com.dramerio.model.store.model.interf.IStoreDefaultCallback;
import com.dramerio.model.store.model.interf.IStoreDeviceCallback;
import com.dramerio.model.store.model.interf.IStoreHistoryCallback;
import com.dramerio.model.store.model.interf.IStoreListCallback;
import com.dramerio.model.store.model.interf.IUploadPicCallback;
import com.dramerio.model.thridpart.http.Common;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.entity.FaceDeviceStoreEntity;
import com.dramerio.model.thridpart.http.manager.homepage.HomePageManager;
import com.dramerio.model.thridpart.http.manager.homepage.entity.DeviceChannelList;
import com.dramerio.model.thridpart.module.bean.CUPYun;
import com.dramerio.model.thridpart.module.bean.IStoreChannel;
import com.dramerio.model.thridpart.module.bean.IStoreList;
import com.dramerio.model.thridpart.module.bean.IUPYun;
import com.dramerio.model.thridpart.module.bean.Shopowner;
import com.dramerio.model.thridpart.module.factory.IStoreCallback;
import com.dramerio.model.thridpart.module.factory.IStoreFactory;
import com.dramerio.model.thridpart.module.factory.IUserListCallback;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.BaseRes;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.dramerio.model.store.model.CStoreNetwork.params;
import static com.dramerio.model.store.model.CStoreNetwork.url;

/**
 * The user's stores, their device channels and the device requests. The request methods ask the
 * server; the query and delivery methods answer from the stores loaded last (kept per user, see
 * CStoreDatabase) and the recently watched channels. init must run for the signed-in user first.
 */
public class CStoreManager implements IStoreFactory {

    /**
     * Created on the first getInstance call; getInstance is synchronized, so concurrent first
     * calls share one instance.
     */
    private static CStoreManager instance;

    /**
     * Every request of this class goes through this object, except the channel list request.
     */
    public final CStoreNetwork mStoreNetwork = new CStoreNetwork();
    /**
     * Null until init runs. Every method that reads stores or history dereferences it, so init
     * must come before those calls.
     */
    private CStoreDatabase mDatabase;
    /**
     * Replaced as a whole by each successful face store request. It is empty before the first one
     * and left unchanged when a request fails.
     */
    private List<FaceDeviceStoreEntity.FaceStoreBean> mFaceStores = new ArrayList<>();
    /**
     * Ids of collected stores, in the order the collect list returned them. Every access shown
     * locks on the set itself, because request callbacks and queries both touch it.
     */
    private final Set<String> mCollectStoreIds = new LinkedHashSet<>();

    public static synchronized CStoreManager getInstance() {
        if (instance == null) {
            instance = new CStoreManager();
        }
        return instance;
    }

    /** Opens the store data of the user. */
    public void init(Context context, String userName) {
        // The new database answers all later queries from that user's saved lists and history.
        mDatabase = new CStoreDatabase(context, userName);
    }

    /**
     * Returns null before init.
     */
    public CStoreDatabase getStoreDateBase() {
        return mDatabase;
    }

    // ---- stores -----------------------------------------------------------------------------

    /** Loads the user's stores (one row per store and user of it). */
    public void requestStoreList(final IStoreListCallback<List<IStoreList>> callback) {
        requestStores(false, callback);
    }

    /** Loads the stores the user may manage. */
    public void requestStoreListHasPermission(final IStoreListCallback<List<IStoreList>> callback) {
        requestStores(true, callback);
    }

    /**
     * Both loads use the same path and differ only in has_permission, which is "1" for the managed
     * stores and empty otherwise. The answer replaces the matching stored list.
     */
    private void requestStores(final boolean permission, final IStoreListCallback<List<IStoreList>> callback) {
        mStoreNetwork.send(false, url("/store/user_store_list?"), params("has_permission", permission ? "1" : ""),
                new TypeToken<BaseRes<List<IStoreList>>>() {
                }, new CStoreNetwork.Result<BaseRes<List<IStoreList>>>() {
                    @Override
                    public void ok(BaseRes<List<IStoreList>> data) {
                        // A null data list becomes an empty list, so a successful empty answer
                        // also clears the stored stores.
                        List<IStoreList> stores = data.getData() != null ? data.getData() : new ArrayList<IStoreList>();
                        // The permission flag chooses which stored list is replaced; the other
                        // list stays as it was.
                        if (permission) {
                            mDatabase.replacePermissionStores(stores);
                        } else {
                            mDatabase.replaceStores(stores);
                        }
                        // The stores are saved even when no callback is given.
                        if (callback != null) callback.onStoreListSuccess(stores);
                    }

                    @Override
                    public void fail(VolleyEntity error) {
                        if (callback != null) callback.onStoreListFailed(error);
                    }
                });
    }

    /**
     * An empty or null storeId returns the given list itself, unfiltered. Otherwise it returns a
     * new list of the rows with that id, in their order. Example: rows A, B, A with storeId "A"
     * give the two A rows.
     */
    private static List<IStoreList> filter(List<IStoreList> stores, String storeId) {
        if (TextUtils.isEmpty(storeId)) {
            return stores;
        }
        List<IStoreList> result = new ArrayList<>();
        for (IStoreList store : stores) {
            if (storeId.equals(store.getStoreId())) {
                result.add(store);
            }
        }
        return result;
    }

    /** The rows of the store (all rows when storeId is empty). */
    public void queryStoreList(String storeId, IStoreListCallback<List<IStoreList>> callback) {
        // Answers at once from the stored list without a request, so the result is what the last
        // successful requestStoreList saved.
        if (callback != null) callback.onStoreListSuccess(filter(mDatabase.queryStores(), storeId));
    }

    /**
     * Same rows as queryStoreList, delivered through the factory callback instead.
     */
    public void deliveryStoreList(String storeId, IStoreCallback<List<IStoreList>> callback) {
        if (callback != null) callback.onDeliveryStoreList(filter(mDatabase.queryStores(), storeId));
    }

    public void deliveryStoreListHasPermission(String storeId, IStoreCallback<List<IStoreList>> callback) {
        // Reads the managed stores list, which only requestStoreListHasPermission fills.
        if (callback != null) callback.onDeliveryStoreList(filter(mDatabase.queryPermissionStores(), storeId));
    }

    /** The user's stores by store id (the first row of each store). */
    public void deliveryStoreList(IStoreCallback<Map<String, IStoreList>> callback) {
        // LinkedHashMap keeps store ids in the order their first row appears. Example: rows A/u1,
        // A/u2, B/u1 give A mapped to A/u1 and B mapped to B/u1.
        Map<String, IStoreList> map = new LinkedHashMap<>();
        for (IStoreList store : mDatabase.queryStores()) {
            if (!map.containsKey(store.getStoreId())) {
                map.put(store.getStoreId(), store);
            }
        }
        if (callback != null) callback.onDeliveryStoreList(map);
    }

    /** The store's row with its responsible user, from the stores loaded last (nothing for a store not among them). */
    @Override
    public void deliveryStoreUser(String storeId, IUserListCallback<IStoreList> callback) {
        for (IStoreList store : mDatabase.queryStores()) {
            // Only the first matching row is delivered, and a null storeId never matches.
            if (storeId != null && storeId.equals(store.getStoreId())) {
                if (callback != null) callback.onUserListDBSuccess(store);
                return;
            }
        }
    }

    public void queryStoreNameByStoreId(String storeId, BaseIF<String> callback) {
        // Stops at the first row with the id and delivers its name.
        for (IStoreList store : mDatabase.queryStores()) {
            if (storeId != null && storeId.equals(store.getStoreId())) {
                if (callback != null) callback.onSuccess(store.getStoreName());
                return;
            }
        }
        // Reached when no row matches or storeId is null; the error passed is null.
        if (callback != null) callback.onFailed(null);
    }

    /** The names of the known stores among storeIds, by store id. */
    public void queryStoreNamesByStoreIds(List<String> storeIds, BaseIF<Map<String, String>> callback) {
        // storeIds must not be null. Ids that are not among the stored stores are left out of the
        // map, and an empty map is still delivered as success.
        Map<String, String> names = new LinkedHashMap<>();
        for (IStoreList store : mDatabase.queryStores()) {
            // The containsKey check keeps the name from the first row of each store.
            if (storeIds.contains(store.getStoreId()) && !names.containsKey(store.getStoreId())) {
                names.put(store.getStoreId(), store.getStoreName());
            }
        }
        if (callback != null) callback.onSuccess(names);
    }

    /** The store's shop owner. */
    public void queryStoreShopowner(String storeId, final BaseIF<Shopowner> callback) {
        mStoreNetwork.send(false, url("/store/shopowner?"), params("store_id", storeId),
                new TypeToken<BaseRes<Shopowner>>() {
                }, new CStoreNetwork.Result<BaseRes<Shopowner>>() {
                    @Override
                    public void ok(BaseRes<Shopowner> data) {
                        // The shop owner data is passed on as it came, so it is null when the
                        // answer has no data.
                        if (callback != null) callback.onSuccess(data.getData());
                    }

                    @Override
                    public void fail(VolleyEntity error) {
                        if (callback != null) callback.onFailed(error);
                    }
                });
    }

    /** Stores with contact numbers, address and channels, filtered by the given values. */
    public void queryStoreListWithChannel(String groupId, String userId, boolean withChannel, String storeName,
                                          IStoreListCallback<List<IStoreList2>> callback) {
        // with_channel is sent as "1" or "0"; the other values go to params as given.
        requestStoreDetail(params("group_id", groupId, "user_id", userId, "with_channel", withChannel ? "1" : "0",
                "store_name", storeName), callback);
    }

    /**
     * Differs from queryStoreListWithChannel by sending keyword and store_id instead of
     * store_name.
     */
    public void queryStoreListWithChannelV3(String groupId, String userId, String keyword, boolean withChannel,
                                            String storeId, IStoreListCallback<List<IStoreList2>> callback) {
        requestStoreDetail(params("group_id", groupId, "user_id", userId, "keyword", keyword,
                "with_channel", withChannel ? "1" : "0", "store_id", storeId), callback);
    }

    /**
     * Both detail queries share this request. The answer is read as CStoreList2 rows and copied
     * into an IStoreList2 list, which is empty when data is null.
     */
    private void requestStoreDetail(Map<String, String> params, final IStoreListCallback<List<IStoreList2>> callback) {
        mStoreNetwork.send(false, url("/store/detail_list?"), params, new TypeToken<BaseRes<List<CStoreList2>>>() {
        }, new CStoreNetwork.Result<BaseRes<List<CStoreList2>>>() {
            @Override
            public void ok(BaseRes<List<CStoreList2>> data) {
                List<IStoreList2> list = new ArrayList<>();
                if (data.getData() != null) {
                    list.addAll(data.getData());
                }
                if (callback != null) callback.onStoreListSuccess(list);
            }

            @Override
            public void fail(VolleyEntity error) {
                if (callback != null) callback.onStoreListFailed(error);
            }
        });
    }

    /** The store's contact numbers, comma-separated: the further numbers, the owner's, the store's. */
    public void queryPhoneNumByStoreId(final String storeId, final IStoreListCallback<String> callback) {
        // Uses the detail query with empty group, user and keyword and no channels, narrowed to
        // the store id.
        queryStoreListWithChannelV3("", "", "", false, storeId, new IStoreListCallback<List<IStoreList2>>() {
            @Override
            public void onStoreListSuccess(List<IStoreList2> data) {
                StringBuilder sb = new StringBuilder();
                for (IStoreList2 store : data) {
                    // Rows of other stores are skipped; with a null storeId the numbers of every
                    // row are joined.
                    if (storeId != null && !storeId.equals(store.getStoreId())) {
                        continue;
                    }
                    // Example: further numbers "111" and "222", owner "333" and an empty store
                    // number give "111,222,333".
                    if (store.getMorePhone() != null) {
                        for (String phone : store.getMorePhone()) {
                            append(sb, phone);
                        }
                    }
                    append(sb, store.getShoppownerPhone());
                    append(sb, store.getStorePhone());
                }
                // When no row has any number, an empty string is still delivered as success.
                if (callback != null) callback.onStoreListSuccess(sb.toString());
            }

            @Override
            public void onStoreListFailed(VolleyEntity error) {
                if (callback != null) callback.onStoreListFailed(error);
            }
        });
    }

    /**
     * Skips null and empty numbers, and writes a comma only between two numbers, never at the
     * start.
     */
    private static void append(StringBuilder sb, String phone) {
        if (!TextUtils.isEmpty(phone)) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(phone);
        }
    }

    /** The areas (districts) of the stores. */
    public void requestStoreArea(final IStoreDefaultCallback<Object> callback) {
        // No parameters are sent; the data stays untyped and is passed on as Object.
        mStoreNetwork.send(false, Common.urlGetDistrict(), null, new TypeToken<BaseRes<Object>>() {
        }, new CStoreNetwork.Result<BaseRes<Object>>() {
            @Override
            public void ok(BaseRes<Object> data) {
                if (callback != null) callback.onStoreDefaultSuccess(data.getData());
            }

            @Override
            public void fail(VolleyEntity error) {
                if (callback != null) callback.onStoreDefaultFailed(error);
            }
        });
    }

    // ---- face stores ------------------------------------------------------------------------

    /** Loads the stores with face-recognition devices. */
    public void requestFaceStoreList(final IStoreCallback<List<FaceDeviceStoreEntity.FaceStoreBean>> callback) {
        // The answer is read straight into FaceDeviceStoreEntity rather than wrapped in BaseRes.
        mStoreNetwork.send(false, Common.urlFaceStoreDevice(), null, new TypeToken<FaceDeviceStoreEntity>() {
        }, new CStoreNetwork.Result<FaceDeviceStoreEntity>() {
            @Override
            public void ok(FaceDeviceStoreEntity data) {
                // A null data list is stored as empty, so later filtering by group type always has
                // a list to read.
                mFaceStores = data.data != null ? data.data : new ArrayList<FaceDeviceStoreEntity.FaceStoreBean>();
                if (callback != null) callback.onDeliveryStoreList(mFaceStores);
            }

            @Override
            public void fail(VolleyEntity error) {
                // Failure is reported by delivering null, not an error, and the earlier face
                // stores stay in place.
                if (callback != null) callback.onDeliveryStoreList(null);
            }
        });
    }

    /** The loaded face stores that have a device of the group type. */
    public void deliveryFaceDBStoreListByGroupType(String groupType,
                                                   IStoreCallback<List<FaceDeviceStoreEntity.FaceStoreBean>> callback) {
        List<FaceDeviceStoreEntity.FaceStoreBean> result = new ArrayList<>();
        // Reads the face stores from the last successful request. A store is added at most once,
        // as soon as one of its devices has the group type.
        for (FaceDeviceStoreEntity.FaceStoreBean store : mFaceStores) {
            if (store.stores == null) {
                continue;
            }
            for (FaceDeviceStoreEntity.FaceDeviceBean device : store.stores) {
                // A null groupType matches no device, so the result is then empty.
                if (groupType != null && groupType.equals(device.group_type)) {
                    result.add(store);
                    break;
                }
            }
        }
        if (callback != null) callback.onDeliveryStoreList(result);
    }

    // ---- channels ---------------------------------------------------------------------------

    /** The device channels of the stores (storeIds comma-separated). */
    public void requestStoreChannel(final String storeIds, final IStoreChannelCallback<List<IStoreChannel>> callback) {
        requestChannelItems(storeIds, new CStoreNetwork.Result<List<DeviceChannelList.DeviceChannelItem>>() {
            @Override
            public void ok(List<DeviceChannelList.DeviceChannelItem> items) {
                List<IStoreChannel> channels = new ArrayList<>();
                // Each item becomes one channel through toChannel, in the server's order.
                for (DeviceChannelList.DeviceChannelItem item : items) {
                    channels.add(toChannel(item));
                }
                if (callback != null) callback.onStoreChannelSuccess(channels);
            }

            @Override
            public void fail(VolleyEntity error) {
                if (callback != null) callback.onStoreChannelFailed(error);
            }
        });
    }

    /**
     * Shared by the channel, single-channel and camera requests. All three send the store_id value
     * to the fast device channel list and receive its items, or an empty list when data is null.
     */
    private void requestChannelItems(String storeIds, final CStoreNetwork.Result<List<DeviceChannelList.DeviceChannelItem>> result) {
        NameValueUtils nvu = new NameValueUtils();
        nvu.put("store_id", storeIds);
        HomePageManager.getInstance().requestFastDeviceChannelList(nvu, new BaseIF<DeviceChannelList>() {
            @Override
            public void onSuccess(DeviceChannelList list) {
                result.ok(list.data != null ? list.data : new ArrayList<DeviceChannelList.DeviceChannelItem>());
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                result.fail(entity);
            }
        });
    }

    /**
     * Store names come from the stored stores, so a name is empty unless requestStoreList has
     * loaded that store. Device type and index are turned into strings with String.valueOf.
     */
    private IStoreChannel toChannel(DeviceChannelList.DeviceChannelItem item) {
        IStoreChannel channel = new IStoreChannel();
        channel.setStoreId(item.store_id);
        channel.setStoreName(storeName(item.store_id));
        channel.setDeviceAutoId(item.device_auto_id);
        channel.setChannelID(item.channel_id);
        channel.setAlias(item.alias);
        channel.setUpLoadRate(item.upload_rate);
        channel.setPropertyId(item.property_id);
        channel.setDeviceSN(item.device_id);
        channel.setDeviceType(String.valueOf(item.device_type_id));
        channel.setIndex(String.valueOf(item.index));
        channel.setOnLine(item.isOnline());
        channel.setOffLineTime(item.offline_time);
        return channel;
    }

    /**
     * Searches the stored rows in order and returns the first matching row's name. It returns ""
     * when no row matches or storeId is null.
     */
    private String storeName(String storeId) {
        for (IStoreList store : mDatabase.queryStores()) {
            if (storeId != null && storeId.equals(store.getStoreId())) {
                return store.getStoreName();
            }
        }
        return "";
    }

    /** The channel as the map IStoreChannel(Map) reads. */
    public void queryStoreChannel(final String storeId, final String deviceAutoId, final String channelId,
                                  final IStoreChannelCallback<Map<String, String>> callback) {
        // Only storeId is sent. The channel is picked from the answer by equal device auto id and
        // channel id, and TextUtils.equals treats two nulls as equal.
        requestChannelItems(storeId, new CStoreNetwork.Result<List<DeviceChannelList.DeviceChannelItem>>() {
            @Override
            public void ok(List<DeviceChannelList.DeviceChannelItem> items) {
                for (DeviceChannelList.DeviceChannelItem item : items) {
                    if (TextUtils.equals(item.device_auto_id, deviceAutoId) && TextUtils.equals(item.channel_id, channelId)) {
                        Map<String, String> map = new HashMap<>();
                        map.put("device_auto_id", item.device_auto_id);
                        map.put("property_id", item.property_id);
                        map.put("upload_rate", item.upload_rate);
                        map.put("store_id", item.store_id);
                        map.put("store_name", storeName(item.store_id));
                        map.put("offline_time", item.offline_time);
                        // Online state is written under channel_online as "1" or "0". Every value
                        // in the map is a string; the device type goes through String.valueOf.
                        map.put("channel_online", item.isOnline() ? "1" : "0");
                        map.put("alias", item.alias);
                        map.put("channel_id", item.channel_id);
                        map.put("device_sn", item.device_id);
                        map.put("device_type", String.valueOf(item.device_type_id));
                        if (callback != null) callback.onStoreChannelSuccess(map);
                        // Returns after the first match so the failure below is not reached.
                        return;
                    }
                }
                // No matching channel counts as a failure, reported with a null error.
                fail(null);
            }

            @Override
            public void fail(VolleyEntity error) {
                if (callback != null) callback.onStoreChannelFailed(error);
            }
        });
    }

    /**
     * Pairs with the map built by queryStoreChannel: device_sn and device_type are set from the
     * map explicitly after the constructor runs.
     */
    public IStoreChannel createStoreChannel(Map<String, String> map) {
        IStoreChannel channel = new IStoreChannel(map);
        channel.setDeviceSN(map.get("device_sn"));
        channel.setDeviceType(map.get("device_type"));
        return channel;
    }

    /** The cameras of the stores (storeIds comma-separated) with the online state of their channels. */
    public void requestStoreCamera(String storeIds, final IStoreCameraCallback<List<IStoreCamera>> callback) {
        requestChannelItems(storeIds, new CStoreNetwork.Result<List<DeviceChannelList.DeviceChannelItem>>() {
            @Override
            public void ok(List<DeviceChannelList.DeviceChannelItem> items) {
                // Groups the items by device auto id in first-seen order, and each camera takes
                // the offline time of its first item. Example: items D1/1 online, D2/1, D1/2
                // offline give D1 with channels 1 "1" and 2 "0", then D2.
                Map<String, CStoreCamera> cameras = new LinkedHashMap<>();
                for (DeviceChannelList.DeviceChannelItem item : items) {
                    CStoreCamera camera = cameras.get(item.device_auto_id);
                    if (camera == null) {
                        camera = new CStoreCamera(item.device_auto_id, item.offline_time);
                        cameras.put(item.device_auto_id, camera);
                    }
                    camera.getChannel().add(new StoreCameraEntity.StoreCameraChannel(item.channel_id,
                            item.isOnline() ? "1" : "0"));
                }
                if (callback != null) callback.onStoreCameraSuccess(new ArrayList<IStoreCamera>(cameras.values()));
            }

            @Override
            public void fail(VolleyEntity error) {
                if (callback != null) callback.onStoreCameraFailed(error);
            }
        });
    }

    // ---- history ----------------------------------------------------------------------------

    /** Records that the channel was watched, with its last snapshot (path, "" when none). */
    public void replaceStoreHistory(IStoreChannel channel, String picPath) {
        // A null channel is ignored and nothing is written.
        if (channel == null) {
            return;
        }
        // The entry copies the channel's current online state. CStoreDatabase moves an existing
        // entry for the same store, device and channel to the front.
        mDatabase.replaceHistory(new CStoreHistory(channel.getStoreId(), channel.getStoreName(),
                channel.getDeviceAutoId(), channel.getChannelID(), channel.getAlias(), picPath, channel.isOnLine()));
    }

    public void queryStoreHistry(IStoreHistoryCallback<List<IStoreHistory>> callback) {
        // Answers from memory, newest first, with at most ten entries.
        if (callback != null) callback.onStoreHistorySuccess(mDatabase.queryHistory());
    }

    // ---- collected stores -------------------------------------------------------------------

    public void requestStoreCollect(final IStoreCollectCallback<List<IStoreCollect>> callback) {
        mStoreNetwork.send(false, url("/store/collect/list?"), null, new TypeToken<BaseRes<List<CStoreCollect>>>() {
        }, new CStoreNetwork.Result<BaseRes<List<CStoreCollect>>>() {
            @Override
            public void ok(BaseRes<List<CStoreCollect>> data) {
                List<IStoreCollect> list = new ArrayList<>();
                if (data.getData() != null) {
                    list.addAll(data.getData());
                }
                // The answer replaces the whole set of collected ids, so stores collected or
                // removed elsewhere are reflected here too.
                synchronized (mCollectStoreIds) {
                    mCollectStoreIds.clear();
                    for (IStoreCollect collect : list) {
                        mCollectStoreIds.add(collect.getStoreId());
                    }
                }
                if (callback != null) callback.onStoreCollectSuccess(list);
            }

            @Override
            public void fail(VolleyEntity error) {
                if (callback != null) callback.onStoreCollectFailed(error);
            }
        });
    }

    public void requestStoreCollectToADD(final String storeId, final IStoreCollectStateCallback<String> callback) {
        // Add and delete pass true as send's first argument, while the collect list passes false.
        mStoreNetwork.send(true, url("/store/collect/add?"), params("store_id", storeId), new TypeToken<BaseEntity>() {
        }, new CStoreNetwork.Result<BaseEntity>() {
            @Override
            public void ok(BaseEntity data) {
                synchronized (mCollectStoreIds) {
                    // The set changes only after the server answers through ok; a failure leaves
                    // it as it was.
                    mCollectStoreIds.add(storeId);
                }
                if (callback != null) callback.onStoreCollectADDSuccess(storeId);
            }

            @Override
            public void fail(VolleyEntity error) {
                if (callback != null) callback.onStoreCollectADDFailed(error);
            }
        });
    }

    public void requestStoreCollectToDEL(final String storeId, final IStoreCollectStateCallback<String> callback) {
        mStoreNetwork.send(true, url("/store/collect/del?"), params("store_id", storeId), new TypeToken<BaseEntity>() {
        }, new CStoreNetwork.Result<BaseEntity>() {
            @Override
            public void ok(BaseEntity data) {
                synchronized (mCollectStoreIds) {
                    // Removing an id the set does not hold does nothing.
                    mCollectStoreIds.remove(storeId);
                }
                if (callback != null) callback.onStoreCollectDELSuccess(storeId);
            }

            @Override
            public void fail(VolleyEntity error) {
                if (callback != null) callback.onStoreCollectDELFailed(error);
            }
        });
    }

    /** The store when the user collected it, null when not. */
    public void queryStoreCollectByStoreID(final String storeId, final IStoreDefaultCallback<IStoreList> callback) {
        // Always requests the collect list first and checks the refreshed set, so each call costs
        // one request.
        requestStoreCollect(new IStoreCollectCallback<List<IStoreCollect>>() {
            @Override
            public void onStoreCollectSuccess(List<IStoreCollect> data) {
                IStoreList result = null;
                boolean collected;
                synchronized (mCollectStoreIds) {
                    collected = mCollectStoreIds.contains(storeId);
                }
                // A collected store that is not among the stored rows gets a new IStoreList with
                // only its id set. A store that is not collected yields null, delivered as
                // success.
                if (collected) {
                    List<IStoreList> rows = filter(mDatabase.queryStores(), storeId);
                    if (!rows.isEmpty()) {
                        result = rows.get(0);
                    } else {
                        result = new IStoreList();
                        result.setStoreId(storeId);
                    }
                }
                if (callback != null) callback.onStoreDefaultSuccess(result);
            }

            @Override
            public void onStoreCollectFailed(VolleyEntity error) {
                if (callback != null) callback.onStoreDefaultFailed(error);
            }
        });
    }

    // ---- devices ----------------------------------------------------------------------------

    private static void deviceState(String url, Map<String, String> params, CStoreNetwork network,
                                    CStoreNetwork.Result<BaseRes<CStoreCameraState>> result) {
        // Shared by both status requests, which differ only in the callback interface they report
        // to.
        network.send(false, url, params, new TypeToken<BaseRes<CStoreCameraState>>() {
        }, result);
    }

    /** Whether the device is online. */
    public void requestStoreCameraStatus(String deviceAutoId, final IStoreDefaultCallback<IStoreCameraState> callback) {
        deviceState(url("/device/status?"), params("device_auto_id", deviceAutoId), mStoreNetwork,
                new CStoreNetwork.Result<BaseRes<CStoreCameraState>>() {
                    @Override
                    public void ok(BaseRes<CStoreCameraState> data) {
                        if (callback != null) callback.onStoreDefaultSuccess(data.getData());
                    }

                    @Override
                    public void fail(VolleyEntity error) {
                        if (callback != null) callback.onStoreDefaultFailed(error);
                    }
                });
    }

    /** Whether a device being added has come online. */
    public void requestDeviceStatus(String deviceAutoId, final IStoreCameraCallback<IStoreCameraState> callback) {
        deviceState(url("/device/status?"), params("device_auto_id", deviceAutoId), mStoreNetwork,
                new CStoreNetwork.Result<BaseRes<CStoreCameraState>>() {
                    @Override
                    public void ok(BaseRes<CStoreCameraState> data) {
                        if (callback != null) callback.onStoreCameraSuccess(data.getData());
                    }

                    @Override
                    public void fail(VolleyEntity error) {
                        if (callback != null) callback.onStoreCameraFailed(error);
                    }
                });
    }

    /** Checks that a serial number belongs to a device that may be added (iapType: how it is added). */
    public void requestDeviceVaild(String deviceSN, String iapType, final IStoreDeviceCallback<Void> callback) {
        // device_sn and iap_type go to params as given.
        sendDevice(false, "/device/valid?", params("device_sn", deviceSN, "iap_type", iapType), callback);
    }

    /** Releases a device that is not going to be added after all. */
    public void requestDeviceUnused(String deviceAutoId, final IStoreDeviceCallback<Void> callback) {
        sendDevice(true, "/device/unused?", params("device_auto_id", deviceAutoId), callback);
    }

    /**
     * The flag named post is forwarded as send's first argument. Success carries no data, so the
     * callback receives null.
     */
    private void sendDevice(boolean post, String path, Map<String, String> params, final IStoreDeviceCallback<Void> callback) {
        mStoreNetwork.send(post, url(path), params, new TypeToken<BaseEntity>() {
        }, new CStoreNetwork.Result<BaseEntity>() {
            @Override
            public void ok(BaseEntity data) {
                if (callback != null) callback.onStoreDeviceSuccess(null);
            }

            @Override
            public void fail(VolleyEntity error) {
                if (callback != null) callback.onStoreDeviceFailed(error);
            }
        });
    }

    /** Activates the device with the serial number; the answer carries its platform id. */
    public void requestDeviceActivite(String deviceSN, final IStoreDeviceCallback<DeviceActivateEntity.DeviceActivate> callback) {
        mStoreNetwork.send(true, url("/device/activate?"), params("device_sn", deviceSN), new TypeToken<DeviceActivateEntity>() {
        }, new CStoreNetwork.Result<DeviceActivateEntity>() {
            @Override
            public void ok(DeviceActivateEntity data) {
                // data.data is passed on as it is, null when the answer lacks it.
                if (callback != null) callback.onStoreDeviceSuccess(data.data);
            }

            @Override
            public void fail(VolleyEntity error) {
                if (callback != null) callback.onStoreDeviceFailed(error);
            }
        });
    }

    /** Adds the device to the store under alias, streaming at uploadRate (kbit/s). */
    public void requestDeviceAdd(String storeId, String deviceSN, String alias, String uploadRate,
                                 final IStoreDefaultCallback<Void> callback) {
        // All four values go into one request; success delivers null.
        mStoreNetwork.send(true, url("/device/add?"), params("store_id", storeId, "device_sn", deviceSN, "alias", alias,
                "upload_rate", uploadRate), new TypeToken<BaseEntity>() {
        }, new CStoreNetwork.Result<BaseEntity>() {
            @Override
            public void ok(BaseEntity data) {
                if (callback != null) callback.onStoreDefaultSuccess(null);
            }

            @Override
            public void fail(VolleyEntity error) {
                if (callback != null) callback.onStoreDefaultFailed(error);
            }
        });
    }

    /** The functions the device channel supports. */
    public void requestDeviceFunction(String deviceAutoId, String channelId, final BaseIF<DeviceFunctionEntity> callback) {
        mStoreNetwork.send(false, url("/device/function?"), params("device_auto_id", deviceAutoId, "channel_id", channelId),
                new TypeToken<DeviceFunctionEntity>() {
                }, new CStoreNetwork.Result<DeviceFunctionEntity>() {
                    @Override
                    public void ok(DeviceFunctionEntity data) {
                        // The whole entity is delivered, so callers walk getData().getModelinfo()
                        // themselves.
                        if (callback != null) callback.onSuccess(data);
                    }

                    @Override
                    public void fail(VolleyEntity error) {
                        if (callback != null) callback.onFailed(error);
                    }
                });
    }

    // ---- pictures ---------------------------------------------------------------------------

    /** The business's picture storage (UpYun) account. */
    public void requestUPYun(final IStoreDefaultCallback<IUPYun> callback) {
        mStoreNetwork.send(false, url("/upyun/config?"), null, new TypeToken<BaseRes<CUPYun>>() {
        }, new CStoreNetwork.Result<BaseRes<CUPYun>>() {
            @Override
            public void ok(BaseRes<CUPYun> data) {
                // The answer is read as CUPYun and delivered as IUPYun.
                if (callback != null) callback.onStoreDefaultSuccess(data.getData());
            }

            @Override
            public void fail(VolleyEntity error) {
                if (callback != null) callback.onStoreDefaultFailed(error);
            }
        });
    }

    /** Registers an uploaded snapshot (its storage name and the channel and time it shows). */
    public void requestUploadShotPic(Map<String, String> params, final IUploadPicCallback<String> callback) {
        mStoreNetwork.send(true, url("/device/shot_pic/add?"), params, new TypeToken<BaseEntity>() {
        }, new CStoreNetwork.Result<BaseEntity>() {
            @Override
            public void ok(BaseEntity data) {
                // Success delivers the server's message text, not any data.
                if (callback != null) callback.onUploadPicSuccess(data.getMsg());
            }

            @Override
            public void fail(VolleyEntity error) {
                if (callback != null) callback.onUploadPicFailed(error);
            }
        });
    }
}

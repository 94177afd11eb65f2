/*
 * Drop-down list for picking one camera channel of a store. setCurrentStore empties the list at
 * once and then asks for the store's channel list. An answer is used only if that same store
 * object is still current. It then refills the list with the items that pass the alias and type
 * filter, each copied into an InspectDeviceBean. A row tap passes mStore and the bean at that row
 * to the callback, if one is set. The list view and the adapter share mDevices, so every change to
 * it is followed by notifyDataSetChanged.
 */
package com.dramerio.model.inspect.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dramerio.model.inspect.R;
import com.dramerio.model.inspect.bean.InspectDeviceBean;
import com.dramerio.model.inspect.bean.InspectStoreBean;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.homepage.HomePageManager;
import com.dramerio.model.thridpart.http.manager.homepage.entity.DeviceChannelList;
import com.dramerio.model.thridpart.popup.BasePopupWindow;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import java.util.ArrayList;

/**
 * Lists the named camera channels (device types 2 and 3) of the current store; a pick hands the
 * store and a new device bean to the callback.
 */
public class SelectDevicePopwindow extends BasePopupWindow implements AdapterView.OnItemClickListener {

    public interface CallBackListener {
        void callBack(InspectStoreBean storeBean, InspectDeviceBean deviceBean);
    }

    /**
     * The store whose channels are listed, handed to the callback on a pick; also what a late
     * answer is checked against.
     */
    private InspectStoreBean mStore;
    private CallBackListener mCallback;
    /**
     * The adapter reads this same list object, so rows are changed only by clearing and refilling
     * it, and position i of the list view is always mDevices.get(i).
     */
    private final ArrayList<InspectDeviceBean> mDevices = new ArrayList<>();
    private final ArrayAdapter<InspectDeviceBean> mAdapter;

    public SelectDevicePopwindow(Context context) {
        super(context);
        mViewContent = View.inflate(context, R.layout.pop_select_device, null);
        ListView lv_device = mViewContent.findViewById(R.id.lv_device);
        // InspectDeviceBean.toString gives the alias, which the simple row shows.
        mAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, mDevices);
        lv_device.setAdapter(mAdapter);
        lv_device.setOnItemClickListener(this);
        makePopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true, true);
    }

    public void setmCallback(CallBackListener callback) {
        mCallback = callback;
    }

    public void setCurrentStore(InspectStoreBean store) {
        mStore = store;
        // Clearing and notifying before the request keeps the old store's channels from showing
        // while the new list loads; a null store just leaves the list empty.
        mDevices.clear();
        mAdapter.notifyDataSetChanged();
        if (store == null) {
            return;
        }
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("store_id", store.store_id);
        nameValueUtils.put("with_yuzhiwei_status", 1);
        // Captured so the answer can be checked: if setCurrentStore runs again (another store or
        // null) before this answer arrives, mStore no longer matches and the answer is dropped.
        final InspectStoreBean requestedStore = store;
        HomePageManager.getInstance().requestFastDeviceChannelList(nameValueUtils, new BaseIF<DeviceChannelList>() {
            @Override
            public void onSuccess(DeviceChannelList response) {
                // Identity, not equals: only the exact object passed to the latest call counts as
                // current.
                if (requestedStore != mStore) {
                    return;
                }
                // Cleared again because setCurrentStore(sameStore) twice sends two requests whose
                // answers both pass the check; without this the second answer would append
                // duplicates.
                mDevices.clear();
                if (response != null && response.data != null) {
                    for (DeviceChannelList.DeviceChannelItem item : response.data) {
                        // Example: alias "Door" with type 3 is kept, alias "Door" with type 4 is
                        // skipped, and an empty alias with type 2 is skipped.
                        if (TextUtils.isEmpty(item.alias) || !(item.device_type_id == 2 || item.device_type_id == 3)) {
                            continue;
                        }
                        InspectDeviceBean bean = new InspectDeviceBean();
                        bean.device_auto_id = item.device_auto_id;
                        bean.store_id = item.store_id;
                        bean.device_alias = item.alias;
                        bean.has_yuzhiweis = item.has_yuzhiweis;
                        bean.channel_id = item.channel_id;
                        mDevices.add(bean);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }

            // A failed request leaves the list as cleared in setCurrentStore, so the user sees no
            // channels.
            @Override
            public void onFailed(VolleyEntity entity) {
            }
        });
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public void dismiss() {
        hidePopupWindow();
    }

    /**
     * Shows below anchor only when hidden, so a repeat tap on the anchor does not show it again.
     */
    public void showPopupWindow(View anchor) {
        if (!mPopupWindow.isShowing()) {
            mPopupWindow.showAsDropDown(anchor);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mCallback != null) {
            // position indexes mDevices directly; with no callback set, a tap does nothing.
            mCallback.callBack(mStore, mDevices.get(position));
        }
    }

    /**
     * This no-argument show does nothing; the popup appears only through showPopupWindow(View).
     */
    @Override
    public void showPopupWindow() {
    }

    @Override
    public void hidePopupWindow() {
        // Dismisses only a showing popup; when it is already hidden, the call has no effect.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
}

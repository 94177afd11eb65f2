/*
 * Loads the unbind history of the beacon whose SN is held in the shared
 * DeviceEnterActivity.mIStoreChannel. It sends one GET request during data init and shows the
 * result in a pull-to-refresh list with both pull directions turned off. mLogs is the list the
 * adapter was built with, so responses are copied into it in place and the adapter is then
 * notified. A failed request only hides the loader and leaves the list as it was, which is empty
 * on the first load.
 */
package com.dramerio.view.fragment;

import android.os.Bundle;

import com.google.gson.reflect.TypeToken;
import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.http.Common;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.huiting.entity.BluetoothUnbindLogEntity;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshListView;
import com.dramerio.model.thridpart.volley.GsonRequest;
import com.dramerio.model.thridpart.volley.HttpManager;
import com.dramerio.model.thridpart.volley.HttpRequest;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.view.activity.DeviceEnterActivity;
import com.dramerio.view.adapter.DeviceBtUnbindLogAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Where a beacon was bound before: the stores and cameras it was unbound from, and when.
 */
public class DeviceEnterBTUnbindLogFragment extends BaseFragment {

    private static final String URL_UNBIND_LOG = "/bluetooth/unbind_log?";

    /**
     * This list is shared with the adapter, so it must be changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private final List<BluetoothUnbindLogEntity.BluetoothUnbindLogItem> mLogs = new ArrayList<>();
    private DeviceBtUnbindLogAdapter mAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_device_enter_bt_unbind_log;
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        PullToRefreshListView listView = (PullToRefreshListView) v.findViewById(R.id.pulltorefresh_listview_id);
        // With both pulls off the list never reloads or pages, so the request in initData is its
        // only load.
        listView.setCanPullUpAndDowm(false, false);
        mAdapter = new DeviceBtUnbindLogAdapter(mLogs);
        listView.setAdapter(mAdapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        NameValueUtils params = new NameValueUtils();
        params.put("sn", DeviceEnterActivity.mIStoreChannel.getDeviceSN());
        showViewStubLoading();
        HttpRequest<BluetoothUnbindLogEntity> request = new HttpRequest<>(new HttpRequest.RequestListener<BluetoothUnbindLogEntity>() {
            @Override
            public void onRequestSuccess(BluetoothUnbindLogEntity entity) {
                hideViewStubLoading();
                // Clearing first makes each response replace the list instead of adding to it. A
                // missing entity, data or items gives an empty list.
                mLogs.clear();
                if (entity != null && entity.data != null && entity.data.items != null) {
                    mLogs.addAll(entity.data.items);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onRequestFailed(VolleyEntity e) {
                hideViewStubLoading();
            }
        });
        // This is a GET, so the sn param is turned into a query string and appended after the
        // path, which ends in "?".
        GsonRequest<BluetoothUnbindLogEntity> gsonRequest = request.createGsonRequestByGet(
                Common.builderUrl(Common.URL.HOST_BASE + URL_UNBIND_LOG, Common.AV.V1) + params.toString(false),
                new TypeToken<BluetoothUnbindLogEntity>() {
                });
        HttpManager.getInstance().getRequestQueue().add(gsonRequest);
    }
}

/*
 * Lists the cameras of the store held in the shared DeviceEnterActivity.mIStoreChannel, lets the
 * user pick one, and binds the beacon's SN to that camera's device and channel. The next button
 * starts disabled and the adapter's select callback enables it. onClick reads the adapter's
 * selected index against mCameras, the same list the adapter shows. A bind response with code "0"
 * finishes the activity with RESULT_OK; any other code or a failed request keeps the screen and
 * shows a bind error.
 */
package com.dramerio.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.http.Common;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.homepage.HomePageManager;
import com.dramerio.model.thridpart.http.manager.homepage.entity.DeviceChannelList;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.GsonRequest;
import com.dramerio.model.thridpart.volley.HttpManager;
import com.dramerio.model.thridpart.volley.HttpRequest;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.view.activity.DeviceEnterActivity;
import com.dramerio.view.adapter.DeviceBindCameraAdapter;

import java.util.ArrayList;

/**
 * Binds a beacon (or, when changing, the beacon's new camera) to one of the store's cameras:
 * choose the camera, then "next" binds it and ends the flow.
 */
public class DeviceEnterBindCameraFragment extends BaseFragment implements View.OnClickListener {

    private static final String URL_BIND_CAMERA = "/bluetooth/bind_camera?";

    /**
     * This list is shared with the adapter and is refilled in place, so the adapter's indexes
     * point into it.
     */
    private final ArrayList<DeviceChannelList.DeviceChannelItem> mCameras = new ArrayList<>();
    private DeviceBindCameraAdapter mAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_device_enter_bindcamera;
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        RecyclerView cameradevices_rv = (RecyclerView) v.findViewById(R.id.cameradevices_rv);
        cameradevices_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new DeviceBindCameraAdapter(mCameras);
        cameradevices_rv.setAdapter(mAdapter);
        // Next stays disabled until a row is picked. Only the select listener enables it, and
        // nothing in this class disables it again.
        v.findViewById(R.id.btn_device_next).setEnabled(false);
        mAdapter.setSelectListener(new DeviceBindCameraAdapter.ISelectListener() {
            @Override
            public void onClick(int pos) {
                // pos is not used here; the chosen camera is read later from getSelectIndex when
                // next is tapped.
                v.findViewById(R.id.btn_device_next).setEnabled(true);
            }
        });
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        super.initListener(savedInstanceState);
        v.findViewById(R.id.btn_device_next).setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        NameValueUtils params = new NameValueUtils();
        params.put("store_id", DeviceEnterActivity.mIStoreChannel.getStoreId());
        showViewStubLoading();
        HomePageManager.getInstance().requestFastDeviceChannelList(params, new BaseIF<DeviceChannelList>() {
            @Override
            public void onSuccess(DeviceChannelList list) {
                hideViewStubLoading();
                mCameras.clear();
                // A null data field leaves the list empty, which then shows the empty-state text.
                if (list.data != null) {
                    mCameras.addAll(list.data);
                }
                mAdapter.notifyDataSetChanged();
                // The empty text follows the loaded count: 0 cameras shows it, one or more hides
                // it.
                v.findViewById(R.id.empty_tv).setVisibility(mCameras.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailed(VolleyEntity error) {
                hideViewStubLoading();
                // On failure the empty text is shown while the list keeps what it held before,
                // which is nothing on the first load.
                v.findViewById(R.id.empty_tv).setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onClick(View view) {
        int index = mAdapter.getSelectIndex();
        // This guard skips the request when nothing is selected (a negative index) or when the
        // index is past the list. For example, index 3 with 3 cameras returns at once.
        if (index < 0 || index >= mCameras.size()) {
            return;
        }
        DeviceChannelList.DeviceChannelItem camera = mCameras.get(index);
        NameValueUtils params = new NameValueUtils();
        params.put("sn", DeviceEnterActivity.mIStoreChannel.getDeviceSN());
        params.put("store_id", DeviceEnterActivity.mIStoreChannel.getStoreId());
        // The selected row supplies the camera's device_auto_id and channel_id, while sn and
        // store_id come from the shared channel.
        params.put("device_auto_id", camera.device_auto_id);
        params.put("channel_id", camera.channel_id);
        showViewStubLoading();
        HttpRequest<BaseEntity> request = new HttpRequest<>(new HttpRequest.RequestListener<BaseEntity>() {
            @Override
            public void onRequestSuccess(BaseEntity entity) {
                hideViewStubLoading();
                // Only a non-null entity with code "0" counts as bound; a null entity or any other
                // code shows the bind error.
                if (entity != null && "0".equals(entity.getCode())) {
                    act.setResult(Activity.RESULT_OK);
                    act.finish();
                } else {
                    showContent(getActivity(), R.string.huiting_device_bind_store_error);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity e) {
                hideViewStubLoading();
                showContent(getActivity(), R.string.huiting_device_bind_store_error);
            }
        });
        // The request is a POST, so the four params go in the request body.
        GsonRequest<BaseEntity> gsonRequest = request.createGsonRequestByPost(
                Common.builderUrl(Common.URL.HOST_BASE + URL_BIND_CAMERA, Common.AV.V1), params.params, null,
                new TypeToken<BaseEntity>() {
                });
        HttpManager.getInstance().getRequestQueue().add(gsonRequest);
    }
}

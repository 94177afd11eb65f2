/*
 * Drop-down list of a device channel's preset names, with a loading bar and a bottom button.
 * setDevice clears the rows, shows the bar and requests the presets for the device's auto id and
 * channel. On success it lists the names from response entries that match mDevice's id and
 * channel; on failure it only hides the bar. A row tap builds an InspectYzwBean from the name at
 * that row and checks it against mDevice.yzwList. The bottom button hands closing to the callback,
 * or hides the popup itself when none is set.
 */
package com.dramerio.model.inspect.pop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dramerio.model.inspect.R;
import com.dramerio.model.inspect.bean.InspectDeviceBean;
import com.dramerio.model.inspect.bean.InspectYzwBean;
import com.dramerio.model.thridpart.http.manager.inspect.InspectManager;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectDeviceYzwEntity;
import com.dramerio.model.thridpart.popup.BasePopupWindow;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import java.util.ArrayList;

/**
 * Lists the preset points of a device. A picked preset comes back as a new InspectYzwBean whose
 * isExit tells whether the device already has a preset of that name; the bottom button reports
 * callBackColseYzw (the caller closes, or deletes the preset being edited).
 */
public class SelectYzwPopwindow extends BasePopupWindow implements View.OnClickListener, AdapterView.OnItemClickListener {

    public interface CallBackListener {
        void callBack(InspectYzwBean mInspectYzwBean);

        void callBackColseYzw();
    }

    private ListView lv_yzw;
    private ProgressBar pb_loading;
    private ArrayAdapter<String> mAdapter;
    /**
     * The adapter holds this same list, so a row position in onItemClick indexes it directly.
     */
    private final ArrayList<String> mNames = new ArrayList<>();
    /**
     * The device of the latest setDevice call; the response filter and the name check in
     * onItemClick both read it.
     */
    private InspectDeviceBean mDevice;
    private CallBackListener mCallback;

    public SelectYzwPopwindow(Context context) {
        super(context);
        mViewContent = View.inflate(context, R.layout.pop_select_yzw, null);
        lv_yzw = mViewContent.findViewById(R.id.lv_yzw);
        pb_loading = mViewContent.findViewById(R.id.pb_loading);
        TextView tv_close = mViewContent.findViewById(R.id.tv_close);
        mAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, mNames);
        lv_yzw.setAdapter(mAdapter);
        lv_yzw.setOnItemClickListener(this);
        tv_close.setOnClickListener(this);
        makePopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true, true);
    }

    public void setmCallback(CallBackListener callback) {
        mCallback = callback;
    }

    /**
     * Loads the presets of this device channel.
     */
    public void setDevice(InspectDeviceBean device) {
        // device must not be null: its id and channel are read for the request right away.
        mDevice = device;
        mNames.clear();
        mAdapter.notifyDataSetChanged();
        // The bar stays visible until the request answers, whether it succeeds or fails.
        pb_loading.setVisibility(View.VISIBLE);
        InspectManager.getInstance().requestInspectYzw(device.device_auto_id, device.getChannel_id(), new BaseIF<InspectDeviceYzwEntity>() {
            @Override
            public void onSuccess(InspectDeviceYzwEntity entity) {
                pb_loading.setVisibility(View.GONE);
                // Cleared again so that two answers for calls made in a row do not list their
                // names twice.
                mNames.clear();
                if (entity != null && entity.data != null) {
                    for (InspectDeviceYzwEntity.DataBean bean : entity.data) {
                        // Example: if the answer has entries for channels "1" and "2" of the
                        // device and mDevice is on channel "2", only the names under the second
                        // entry are listed.
                        if (mDevice.device_auto_id.equals(bean.device_auto_id) && mDevice.getChannel_id().equals(bean.channel_id) && bean.yuzhiweis != null) {
                            for (InspectDeviceYzwEntity.YzwBean yzw : bean.yuzhiweis) {
                                mNames.add(yzw.yuzhiwei_name);
                            }
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                pb_loading.setVisibility(View.GONE);
            }
        });
    }

    public void showPopupWindow(View anchor) {
        if (!mPopupWindow.isShowing()) {
            mPopupWindow.showAsDropDown(anchor);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        InspectYzwBean bean = new InspectYzwBean();
        // Example: if yzwList holds "Gate" and "Till", picking "Till" sets isExit to true, while
        // picking "Shelf" leaves isExit as the new bean has it.
        bean.name = mNames.get(position);
        if (mDevice != null) {
            for (InspectYzwBean yzw : mDevice.yzwList) {
                if (bean.name.equals(yzw.name)) {
                    bean.isExit = true;
                    break;
                }
            }
        }
        if (mCallback != null) {
            mCallback.callBack(bean);
        }
    }

    @Override
    public void onClick(View v) {
        // With a callback set, closing is left to it; the popup hides itself only when no one
        // listens.
        if (mCallback != null) {
            mCallback.callBackColseYzw();
        } else {
            hidePopupWindow();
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
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
}

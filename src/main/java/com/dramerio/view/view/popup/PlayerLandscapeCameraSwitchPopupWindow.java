/*
 * Shows a full-screen landscape popup that lists store channels and lets the user pick one. The
 * constructor fills the content view, builds the adapter and wires up the clicks. A channel tap is
 * passed to the listener with its position, then the popup closes. While the AI video search flag
 * is set, taps on channels that are not JGH devices are ignored. Later updates refresh the adapter
 * only while the popup is showing.
 */
package com.dramerio.view.view.popup;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.module.bean.IStoreChannel;
import com.dramerio.model.thridpart.popup.BasePopupWindow;
import com.dramerio.view.adapter.PlayerLandscapeCameraSwitchPopupWindowAdapter;

import java.util.List;

public class PlayerLandscapeCameraSwitchPopupWindow extends BasePopupWindow {

    private ListView mListView;
    private PlayerLandscapeCameraSwitchPopupWindowAdapter mAdapter;
    private OnPopupClickListener mPopupListener;
    /**
     * Set by the constructor and by every update call, and read on each item tap.
     */
    private boolean mAiVideoSearchScreen;//AI视频搜索界面，只能选择JGH设备

    /**
     * 构造函数
     *
     * @param context
     * @param storeName    店铺名称
     * @param deviceName   设备名称
     * @param channelName  通道名称
     * @param channelList  通道列表
     * @param isVideoClick 是否为AI视频搜索界面
     */
    public PlayerLandscapeCameraSwitchPopupWindow(Context context, String storeName, String deviceName, String channelName, List<IStoreChannel> channelList, boolean isVideoClick) {
        super(context);
        // The flag must be stored before the adapter is built, because the adapter receives it.
        mAiVideoSearchScreen = isVideoClick;
        // The content view must be created here before initViews, which looks up its children; the
        // adapter is also created before initViews because the list is given it there.
        initPopup();
        mAdapter = new PlayerLandscapeCameraSwitchPopupWindowAdapter(mContext, storeName, deviceName, channelName, channelList, mAiVideoSearchScreen);
        initViews();
    }

    private void initPopup() {
        mViewContent = LayoutInflater.from(mContext).inflate(R.layout.player_v3_popup_camera_switch_landscape, null);
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The popup takes the full width and height of the default display.
        makePopupWindow(dm.widthPixels, dm.heightPixels, false);
    }

    private void initViews() {
        // Tapping the left area tells the listener through onDismiss before the popup closes.
        mViewContent.findViewById(R.id.player_v3_popup_camera_switch_landscape_left_rly).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mPopupListener) {
                    mPopupListener.onDismiss();
                }
                mPopupWindow.dismiss();
            }
        });
        mListView = (ListView) mViewContent.findViewById(R.id.player_v3_popup_camera_switch_landscape_listview);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This filter applies only in AI video search mode and only to IStoreChannel
                // items; a tap on a non-JGH channel returns early and the popup stays open.
                if (mAiVideoSearchScreen && mAdapter.getItem(position) instanceof IStoreChannel) {
                    if (!((IStoreChannel) mAdapter.getItem(position)).isJghDevice()) {
                        return;
                    }
                }
                if (null != mPopupListener) {
                    mPopupListener.onPopupChannelClick((IStoreChannel) mAdapter.getItem(position), position);
                }
                mPopupWindow.dismiss();
            }
        });
        mPopupWindow.setAnimationStyle(0);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
    }

    @Override
    public void showPopupWindow() {
        if (null != mPopupWindow && !mPopupWindow.isShowing()) {
            // Nothing happens if the popup is already showing, so repeated calls do not show it
            // twice.
            mPopupWindow.showAtLocation(mViewContent, Gravity.RIGHT, 0, 0);
        }
    }

    @Override
    public void hidePopupWindow() {
        if (null != mPopupWindow && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public void setOnPopupClickListener(OnPopupClickListener listener) {
        mPopupListener = listener;
    }

    public void updateCameraSwitchPopupWindow(String storeName, String deviceName, String channelName, List<IStoreChannel> channelList, boolean isVideoClick) {
        // The flag is stored before the checks, so it changes tap filtering even when the list
        // data below is not refreshed.
        mAiVideoSearchScreen = isVideoClick;
        if (null == mPopupWindow || !mPopupWindow.isShowing() || null == mAdapter) {
            return;
        }
        mAdapter.updateAdapter(storeName, deviceName, channelName, channelList, mAiVideoSearchScreen);
    }
}

/*
 * Backs a camera-switch list with the store's channels, optionally narrowed to a deduplicated set
 * of bindings and, on the AI video search screen, to channels whose isJghDevice is true. Both
 * constructors and updateAdapter go through requestStoreChannelNew, which keeps an unfiltered copy
 * in mSrcStoreChannelList and builds the shown list in mStoreChannelList. updateSelect stores the
 * chosen device and channel and rebuilds the shown list from that copy. When no bindings are
 * given, a device channel request writes online state and offline time onto the shown channels and
 * refreshes the list. getView shows the online icon only in ALL mode and highlights the selected
 * row.
 */
package com.dramerio.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.homepage.HomePageManager;
import com.dramerio.model.thridpart.http.manager.homepage.entity.DeviceChannelList;
import com.dramerio.model.thridpart.http.manager.pos.api.dramerio.com.entity.PosOverlayBindEntity.Bindings;
import com.dramerio.model.thridpart.module.bean.IStoreChannel;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import java.util.ArrayList;
import java.util.List;

public class PlayerCameraSwitchPopupWindowAdapter extends BaseAdapter {
    private Context mContext;
    private List<IStoreChannel> mStoreChannelList = new ArrayList<>();
    /**
     * ALL shows each row's online icon and BINDING hides it; only the constructor without bindings
     * picks ALL.
     */
    private static final int ALL = 1;
    private static final int BINDING = 2;
    private String mSelectDeviceId;
    private String mSelectDeviceChannel;
    private Drawable mDrawableOnline, mDrawableOffLine;
    /**
     * The constructor that takes bindings leaves this at BINDING, even when its binding list is
     * null or empty.
     */
    private int mSwitchType = BINDING;
    //在线状态是否更新
    public boolean mIsUpdateStatus = false;
    private boolean mIsAiVideoSearchScreen = false;//是否是Ai视频搜素页面的相机切换，true是

    private List<IStoreChannel> mSrcStoreChannelList = new ArrayList<>(); //记录原始相机列表
    /**
     * The deduplicated bindings last passed to requestStoreChannelNew, or null when there were
     * none; updateSelect applies them again.
     */
    private List<Bindings> mBindingList;

    public PlayerCameraSwitchPopupWindowAdapter(Context context, String store_id, List<Bindings> camerabindings,
                                                List<IStoreChannel> camerastores, boolean isAiVideoSearchScreen) {
        mContext = context;
        mIsAiVideoSearchScreen = isAiVideoSearchScreen;
        // With a null or empty binding list every channel is shown. Otherwise bindings with the
        // same camera_device_id and channel_id are reduced to the first one before filtering.
        // Example: (A,1),(A,1),(B,2) becomes (A,1),(B,2).
        if (camerabindings == null || camerabindings.size() == 0) {
            requestStoreChannelNew(store_id, null, camerastores);
        } else {
            List<Bindings> list = new ArrayList<>();
            for (Bindings bindings : camerabindings) {
                boolean isHave = false;
                for (Bindings b : list) {
                    if (bindings.camera_device_id.equals(b.camera_device_id) && bindings.channel_id.equals(b.channel_id)) {
                        isHave = true;
                    }
                }
                if (!isHave) {
                    list.add(bindings);
                }
            }
            requestStoreChannelNew(store_id, list, camerastores);
        }
    }

    public PlayerCameraSwitchPopupWindowAdapter(Context context, String store_id,
                                                List<IStoreChannel> camerastores, boolean isAiVideoSearchScreen) { //只展示设备在线状态的
        // Set before the rebuild, so the first getView calls after its notifyDataSetChanged
        // already show the online icon.
        mSwitchType = ALL;
        mContext = context;
        mIsAiVideoSearchScreen = isAiVideoSearchScreen;
        requestStoreChannelNew(store_id, null, camerastores);
    }

    /**
     * Reloads both status drawables from mContext and clears mIsUpdateStatus before each new list
     * is built.
     */
    private void initData() {
        mIsUpdateStatus = false;
        mDrawableOnline = ContextCompat.getDrawable(mContext, R.drawable.player_v3_camera_online_v2);
        mDrawableOffLine = ContextCompat.getDrawable(mContext, R.drawable.player_v3_camera_offline_v2);
    }

    /**
     * storeChannelEntityNew must not be null: both the addAll and the nested binding loop below
     * iterate over it. Callers pass bindings that are already deduplicated, or null.
     */
    private void requestStoreChannelNew(String storeId, List<Bindings> list, List<IStoreChannel> storeChannelEntityNew) {
        initData();
        mBindingList = list;
        mStoreChannelList.clear();

        //保存原始数据
        mSrcStoreChannelList.clear();
        // The copy is taken before the AI-screen filter, so updateSelect can rebuild either the
        // filtered or the full list from it.
        if (storeChannelEntityNew != null && !storeChannelEntityNew.isEmpty()) {
            mSrcStoreChannelList.addAll(storeChannelEntityNew);
        }

        // Only the local variable is rebound to the filtered list, which leaves the caller's list
        // and the saved copy as they were.
        if (mIsAiVideoSearchScreen && storeChannelEntityNew != null && !storeChannelEntityNew.isEmpty()) {
            List<IStoreChannel> mTempDatas = new ArrayList<>();
            for (IStoreChannel storeChannel : storeChannelEntityNew) {
                if (storeChannel.isJghDevice()) {
                    mTempDatas.add(storeChannel);
                }
            }
            //赋值
            storeChannelEntityNew = mTempDatas;
        }

        // Without bindings every kept channel is shown and its status is requested. With bindings
        // no status request is made, and rows follow binding order, not channel order. Example:
        // bindings (B,2),(A,1) over channels A1, B2, C3 show B2 and then A1.
        if (list == null || list.size() == 0) {
            mStoreChannelList.addAll(storeChannelEntityNew);
            updateCameraStatus(storeId);//更新相机状态
        } else {
            for (Bindings bindings : list) {
                for (IStoreChannel storeCameraChannel : storeChannelEntityNew) {
                    if (bindings.camera_device_id.equals(storeCameraChannel.getDeviceAutoId()) && bindings.channel_id.equals(storeCameraChannel.getChannelID())) {
                        mStoreChannelList.add(storeCameraChannel);
                    }
                }
            }
        }
        // Refreshes at once; when the status request succeeds, a second refresh follows.
        notifyDataSetChanged();
    }

    //更新当前的列表
    public void updateAdapter(String storeId, List<Bindings> list,
                              List<IStoreChannel> storeChannelEntityNew, boolean isAiVideoSearchScreen){
        // The screen flag is set first because requestStoreChannelNew reads it to choose the
        // filter. The deduplication below matches the constructor's and keeps the first binding
        // for each pair. mSwitchType is not changed, so the icon mode chosen by the constructor
        // stays.
        mIsAiVideoSearchScreen = isAiVideoSearchScreen;
        if (list == null || list.size() == 0) {
            requestStoreChannelNew(storeId, null, storeChannelEntityNew);
        } else {
            List<Bindings> mTempList = new ArrayList<>();
            for (Bindings bindings : list) {
                boolean isHave = false;
                for (Bindings b : mTempList) {
                    if (bindings.camera_device_id.equals(b.camera_device_id) && bindings.channel_id.equals(b.channel_id)) {
                        isHave = true;
                    }
                }
                if (!isHave) {
                    mTempList.add(bindings);
                }
            }
            requestStoreChannelNew(storeId, mTempList, storeChannelEntityNew);
        }
    }

    /**
     * Requests the store's device channels with with_offline_time set to 1. It then copies offline
     * time and online state onto each shown channel whose device auto id and channel id both match
     * a response entry.
     */
    private void updateCameraStatus(String storeId) {
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("store_id", storeId);
        nameValueUtils.put("with_offline_time", 1);
        HomePageManager.getInstance().requestFastDeviceChannelList(nameValueUtils, new BaseIF<DeviceChannelList>() {
            @Override
            public void onSuccess(DeviceChannelList deviceChannelList) {
                // A null or empty data list leaves every channel unchanged, but the flag is still
                // set and the list refreshed.
                if (null != deviceChannelList.data && deviceChannelList.data.size() > 0) {
                    for (IStoreChannel storeCameraChannel : mStoreChannelList) {
                        for (DeviceChannelList.DeviceChannelItem channelEntity : deviceChannelList.data) {
                            // There is no break, so if several response entries match, the channel
                            // keeps the values of the last one.
                            if (storeCameraChannel.getDeviceAutoId().equals(channelEntity.device_auto_id) &&
                                    storeCameraChannel.getChannelID().equals(channelEntity.channel_id)) {
                                storeCameraChannel.setOffLineTime(channelEntity.offline_time);
                                storeCameraChannel.setOnLine(channelEntity.isOnline());
                            }
                        }
                    }
                }
                mIsUpdateStatus = true;
                notifyDataSetChanged();
            }

            @Override
            public void onFailed(VolleyEntity volleyEntity) {

            }
        });
    }

    /**
     * Saves the selection and rebuilds the list from mSrcStoreChannelList, using the Jgh filter
     * only on the AI screen. A binding filter applied earlier is applied again, in binding order.
     */
    public void updateSelect(String deviceAutoId,String deviceChannel,boolean isAiVideoSearchScreen) {
        mSelectDeviceId = deviceAutoId;
        mSelectDeviceChannel = deviceChannel;
        mIsAiVideoSearchScreen = isAiVideoSearchScreen;

        if (mIsAiVideoSearchScreen) {
            mStoreChannelList.clear();
            if (!mSrcStoreChannelList.isEmpty()) {
                List<IStoreChannel> mTempDatas = new ArrayList<>();
                for (IStoreChannel storeChannel : mSrcStoreChannelList) {
                    if (storeChannel.isJghDevice()) {
                        mTempDatas.add(storeChannel);
                    }
                }

                mStoreChannelList.addAll(mTempDatas);
            }
        } else {
            mStoreChannelList.clear();
            if (!mSrcStoreChannelList.isEmpty()) {
                mStoreChannelList.addAll(mSrcStoreChannelList);
            }
        }

        if (mBindingList != null && !mBindingList.isEmpty()) {
            // The copy is needed because the loop refills mStoreChannelList while it reads the
            // filtered channels.
            List<IStoreChannel> mFiltered = new ArrayList<>(mStoreChannelList);
            mStoreChannelList.clear();
            for (Bindings bindings : mBindingList) {
                for (IStoreChannel storeCameraChannel : mFiltered) {
                    if (bindings.camera_device_id.equals(storeCameraChannel.getDeviceAutoId()) && bindings.channel_id.equals(storeCameraChannel.getChannelID())) {
                        mStoreChannelList.add(storeCameraChannel);
                    }
                }
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mStoreChannelList.size();
    }

    @Override
    public Object getItem(int position) {
        return mStoreChannelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever the list is rebuilt.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        // Rows are reused through convertView, with the ViewHolder kept in the tag so the four
        // findViewById lookups run only once per inflated row.
        if (null == convertView) {
            view = View.inflate(mContext, R.layout.item_popup_view_player_camera_switch, null);
            holder = new ViewHolder();
            holder.icon = (ImageView) view.findViewById(R.id.item_popup_view_player_camera_switch_name_online_icon);
            holder.name = (TextView) view.findViewById(R.id.item_popup_view_player_camera_switch_name);
            holder.imageView = (ImageView) view.findViewById(R.id.imageView);
            holder.lay_item = (LinearLayout) view.findViewById(R.id.lay_item);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        // Every branch below sets each property in both cases, so a reused row never keeps the
        // look of the channel it showed before.
        IStoreChannel storeCameraChannel = mStoreChannelList.get(position);
        if (mSwitchType == ALL) {
            holder.icon.setVisibility(View.VISIBLE);
            holder.icon.setImageDrawable(storeCameraChannel.isOnLine() ? mDrawableOnline : mDrawableOffLine);
        } else {
            holder.icon.setVisibility(View.GONE);
        }

        if (mIsAiVideoSearchScreen) {//Ai视频搜索页面，非结构化设备置灰
            if (!storeCameraChannel.isJghDevice()) {
                // A fixed color takes the place of the drawable background that the other rows
                // use.
                holder.lay_item.setBackgroundColor(Color.parseColor("#eeeeee"));
            } else {
                holder.lay_item.setBackgroundResource(R.drawable.selector_white_orange_real_bg);
            }
        } else{
            holder.lay_item.setBackgroundResource(R.drawable.selector_white_orange_real_bg);
        }
        holder.name.setText(storeCameraChannel.getAlias());
        // A row is selected only when both its device auto id and its channel id match. Until
        // updateSelect runs, both selected values are null, so no row is highlighted.
        if (storeCameraChannel.getDeviceAutoId().equals(mSelectDeviceId) && storeCameraChannel.getChannelID().equals(mSelectDeviceChannel)) {
            holder.name.setTextColor(mContext.getResources().getColor(R.color.yellowFF860D));
            holder.imageView.setVisibility(View.VISIBLE);
            holder.lay_item.setSelected(true);
        } else {
            holder.name.setTextColor(mContext.getResources().getColor(R.color.textcolor_ff272d36));
            holder.imageView.setVisibility(View.INVISIBLE);
            holder.lay_item.setSelected(false);
        }
        return view;
    }

    private class ViewHolder {
        private ImageView icon;
        private TextView name;
        private ImageView imageView;
        private LinearLayout lay_item;
    }
}

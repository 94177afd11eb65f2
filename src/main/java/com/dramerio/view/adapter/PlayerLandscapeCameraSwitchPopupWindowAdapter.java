/*
 * Backs the landscape camera-switch list with the channels passed in, highlighting the one whose
 * device auto id and channel id match the current selection. The constructor and updateAdapter
 * each copy the given channels into the shown list and ask the store camera manager for the
 * store's cameras. When the cameras arrive, offline time and online state are written onto the
 * shown channels and the list refreshes. On the AI video search screen, rows whose isJghDevice is
 * false get gray text in place of the normal or selection color.
 */
package com.dramerio.view.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dramerio.library.view.R;
import com.dramerio.model.store.db.bean.IStoreCamera;
import com.dramerio.model.store.http.bean.StoreCameraEntity;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.store.model.interf.IStoreCameraCallback;
import com.dramerio.model.thridpart.module.bean.IStoreChannel;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import java.util.ArrayList;
import java.util.List;

public class PlayerLandscapeCameraSwitchPopupWindowAdapter extends BaseAdapter {
    private Context mContext;
    private List<IStoreChannel> mStoreChannelList = new ArrayList<>();
    //在线状态是否更新
    public boolean mIsUpdateStatus = false;
    private String mDeviceAutoId, mDeviceChannel;
    private Drawable mDrawableOnline, mDrawableOffLine;
    /**
     * Resolved once in the constructor; getView picks one of them for each row.
     */
    private int mColorNormal, mColorSelect;
    private boolean mAiVideoSearchScreen = false;//true是Ai视频搜索页面

    public PlayerLandscapeCameraSwitchPopupWindowAdapter(Context context, String store_id,
                                                         String deviceAutoId, String deviceChannel,
                                                         List<IStoreChannel> list, boolean aiVideoSearchScreen) {
        mContext = context;
        Resources resources = context.getResources();
        mColorNormal = resources.getColor(R.color.white);
        mColorSelect = resources.getColor(R.color.yellowFF860D);
        mDrawableOnline = ContextCompat.getDrawable(mContext, R.drawable.player_v3_camera_online);
        mDrawableOffLine = ContextCompat.getDrawable(mContext, R.drawable.player_v3_camera_offline);
        mAiVideoSearchScreen = aiVideoSearchScreen;
        mDeviceAutoId = deviceAutoId;
        mDeviceChannel = deviceChannel;
        requestStoreChannel(store_id, list);
        notifyDataSetChanged();
    }

    /**
     * list must not be null, since addAll copies it. Later changes the caller makes to its own
     * list show only after the next update. Each call starts a new status request.
     */
    private void requestStoreChannel(String storeId, List<IStoreChannel> list) {
        mStoreChannelList.clear();
        mStoreChannelList.addAll(list);
        updateCameraStatus(storeId);//更新状态
        notifyDataSetChanged();
    }

    private void updateCameraStatus(String storeId) {
        CStoreManager.getInstance().requestStoreCamera(storeId, new IStoreCameraCallback<List<IStoreCamera>>() {
            @Override
            public void onStoreCameraSuccess(List<IStoreCamera> data) {
                // A channel takes its offline time from any camera with the same device auto id.
                // It takes its online state from that camera's channel with the same id, where
                // status "0" means offline and any other value online. Channels with no matching
                // camera keep their earlier state.
                for (IStoreChannel channelLocal : mStoreChannelList) {
                    for (IStoreCamera deviceLocal : data) {
                        if (channelLocal.getDeviceAutoId().equals(deviceLocal.getDeviceAutoId())) {
                            channelLocal.setOffLineTime(deviceLocal.getOffLineTime());
                            for (StoreCameraEntity.StoreCameraChannel storeCameraChannel : deviceLocal.getChannel()) {
                                if (channelLocal.getChannelID().equals(storeCameraChannel.getChannel_id())) {
                                    channelLocal.setOnLine(!storeCameraChannel.getStatus().equals("0"));
                                }
                            }
                        }
                    }
                }
                mIsUpdateStatus = true;
                notifyDataSetChanged();
            }

            @Override
            public void onStoreCameraFailed(VolleyEntity volleyEntity) {

            }
        });
    }

    /**
     * Unlike the constructor, this does not reload colors or drawables. It only replaces the
     * selection and screen flag, then rebuilds the list and requests status again.
     */
    public void updateAdapter(String storeId, String deviceAutoId, String deviceChannel, List<IStoreChannel> list, boolean aiVideoSearchScreen) {
        mDeviceAutoId = deviceAutoId;
        mDeviceChannel = deviceChannel;
        mAiVideoSearchScreen = aiVideoSearchScreen;
        requestStoreChannel(storeId, list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return null != mStoreChannelList ? mStoreChannelList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mStoreChannelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        // Rows are reused through convertView, with the ViewHolder kept in the tag. Icon and text
        // color are set on every bind, so a reused row shows its current channel.
        if (null == convertView) {
            view = View.inflate(mContext, R.layout.player_v3_popup_camera_switch_landscape_adapter, null);
            holder = new ViewHolder();
            holder.icon = (ImageView) view.findViewById(R.id.player_v3_popup_camera_switch_landscape_adapter_icon);
            holder.name = (TextView) view.findViewById(R.id.player_v3_popup_camera_switch_landscape_adapter_name);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        IStoreChannel storeCameraChannel = mStoreChannelList.get(position);
        holder.icon.setImageDrawable(storeCameraChannel.isOnLine() ? mDrawableOnline : mDrawableOffLine);
        holder.name.setText(storeCameraChannel.getAlias());
        // TextUtils.equals treats two nulls as equal, so a channel with null ids matches a
        // selection that is also null.
        holder.name.setTextColor(TextUtils.equals(storeCameraChannel.getDeviceAutoId(), mDeviceAutoId)
                && TextUtils.equals(storeCameraChannel.getChannelID(), mDeviceChannel)
                ? mColorSelect : mColorNormal);
        // Applied after the selection color, so gray replaces it even on the selected row.
        if (mAiVideoSearchScreen) {
            if (!storeCameraChannel.isJghDevice()) {//非结构化设备置灰
                holder.name.setTextColor(Color.GRAY);
            }
        }

        return view;
    }

    private class ViewHolder {
        private ImageView icon;
        private TextView name;
    }
}

/*
 * Shows up to mMaxCount channels of one store (4 by default) as icon-and-name tiles in a
 * RecyclerView, reading them straight from the IStoreList2 given to the constructor.
 * onBindViewHolder picks the icon and text colour from three things: whether the channel is
 * fictitious, whether it is online, and its device type. Clicks on a name go to the
 * OnItemClickListener. When the store-camera callback reports success, every row is redrawn from
 * iStoreList rather than from the map passed to the callback.
 */
package com.dramerio.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.library.view.R;
import com.dramerio.model.store.db.bean.IStoreList2;
import com.dramerio.model.store.model.interf.IStoreCameraCallback;
import com.dramerio.model.thridpart.module.bean.IStoreChannel;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public class StoreItemModuleAdapter extends RecyclerView.Adapter implements IStoreCameraCallback<Map<String, IStoreChannel>> {

    private Context mContext;
    /**
     * May be null. It is read when a click happens, not when the row is bound, so a listener set
     * after binding still gets clicks from rows already on screen.
     */
    OnItemClickListener mManagerClickListener;
    IStoreList2 iStoreList;
    /**
     * Caps how many rows getItemCount reports, whatever the size of the channel list.
     */
    private int mMaxCount = 4;
    public StoreItemModuleAdapter(Context context, IStoreList2 iStoreList) {
        this.mContext = context;
        this.iStoreList = iStoreList;
    }

    public int getMaxCount() {
        return mMaxCount;
    }

    public void setMaxCount(int maxCount) {
        mMaxCount = maxCount;
        // A full refresh makes RecyclerView ask getItemCount again, so raising or lowering the cap
        // adds or drops rows at once.
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.home_tab_store_item_video_store_content_item, parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // Positions stay below the list size because getItemCount never reports more rows than the
        // channel list holds.
        final IStoreChannel iStoreChannel = iStoreList.getChannelList().get(position);
        viewHolder.tvName.setText(iStoreChannel.getAlias());
        // Fictitious channels use the share icons. All other channels use the camera icons. In
        // both cases online rows get the dark text colour and offline rows get the light grey one.
        if (iStoreChannel.getFictitiousDevice()) {
            if (iStoreChannel.isOnLine()) {
                viewHolder.ivIcon.setImageResource(R.drawable.home_tab_store_share_s);
                viewHolder.tvName.setTextColor(mContext.getResources().getColor(R.color.textcolor333333));
            } else {
                viewHolder.ivIcon.setImageResource(R.drawable.home_tab_store_share_n);
                viewHolder.tvName.setTextColor(mContext.getResources().getColor(R.color.textcolor_cccccc));
            }
        } else {
            if (isOnLine(iStoreChannel)) {
                viewHolder.tvName.setTextColor(mContext.getResources().getColor(R.color.textcolor333333));
                // Device type "6" selects the *_camera_phone_* drawable. Any other type selects
                // the plain camera drawable.
                if (iStoreChannel.getDeviceType().equals("6")) {
                    viewHolder.ivIcon.setImageResource(R.drawable.home_tab_store_camera_phone_s);
                } else {
                    viewHolder.ivIcon.setImageResource(R.drawable.home_tab_store_camera_s);
                }
            } else {
                viewHolder.tvName.setTextColor(mContext.getResources().getColor(R.color.textcolor_cccccc));
                if (iStoreChannel.getDeviceType().equals("6")) {
                    viewHolder.ivIcon.setImageResource(R.drawable.home_tab_store_camera_phone_n);
                } else {
                    viewHolder.ivIcon.setImageResource(R.drawable.home_tab_store_camera_n);
                }
            }
        }

        // The listener is set again on every bind. The anonymous class captures the channel of
        // this bind, so a recycled view reports its current channel, not an old one.
        viewHolder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mManagerClickListener != null) {
                    mManagerClickListener.onClickStoreChannel(iStoreChannel);
                }
            }
        });

    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivIcon;
        TextView tvName;

        ViewHolder(View view) {
            super(view);
            ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
            tvName = (TextView) view.findViewById(R.id.tv_name);
        }
    }


    public ArrayList<String> getPhoneList(String[] phoneList) {
        ArrayList<String> arrayList = new ArrayList<>();
        if (phoneList != null && phoneList.length > 0) {
            Collections.addAll(arrayList, phoneList);
        }
        return arrayList;
    }


    /**
     * Delegates straight to the channel, with no extra checks.
     */
    private boolean isOnLine(IStoreChannel iStoreChannel) {
        return iStoreChannel.isOnLine();
    }

    @Override
    public int getItemCount() {

        // A null channel list counts as empty, so no bind happens.
        if (iStoreList.getChannelList() == null) {
            return 0;
        } else {
            // For example, 7 channels with the cap at 4 give 4 rows, and 2 channels give 2 rows.
            return Math.min(iStoreList.getChannelList().size(), mMaxCount);
        }
    }

    @Override
    public void onStoreCameraSuccess(Map<String, IStoreChannel> mapChannel) {
        // The map is ignored. The refresh re-reads iStoreList, so it only helps if that object
        // already holds the new channels.
        notifyDataSetChanged();
    }

    @Override
    public void onStoreCameraFailed(VolleyEntity entity) {

    }

    public interface OnItemClickListener {
        void onClickStoreChannel(IStoreChannel iStoreChannel);
    }

    public void setOnItemClickListener(OnItemClickListener lsn) {
        mManagerClickListener = lsn;
    }
}

/*
 * Shows up to six device channels of a store as rows of names, each with an online or offline icon
 * on its left. The constructor copies the channels into a list of its own, so later changes to the
 * caller's list do not reach the adapter. Tapping a name configures a StorePlayerBuilder with that
 * channel's store, device and channel ids and calls builder().
 */
package com.dramerio.view.adapter.v3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.http.manager.homepage.entity.DeviceChannelList;
import com.dramerio.model.util.player.StorePlayerBuilder;

import java.util.ArrayList;
import java.util.List;

public class StoreDeviceAdapter extends RecyclerView.Adapter<StoreDeviceAdapter.MyHolder> {

    private Context mContext;
    /**
     * Owned by the adapter and never null. It stays empty when the constructor gets null or an
     * empty list.
     */
    private List<DeviceChannelList.DeviceChannelItem> mListDatas = new ArrayList<>();

    public StoreDeviceAdapter(Context context, List<DeviceChannelList.DeviceChannelItem> list) {
        this.mContext = context;
        if (list != null && !list.isEmpty()) {
            // Keep at most the first six channels
            for (int i = 0; i < list.size(); i++) {
                // The loop runs over every entry but adds only indexes 0 to 5. With 10 channels,
                // the first six are kept.
                if (i < 6) {
                    DeviceChannelList.DeviceChannelItem item = list.get(i);
                    mListDatas.add(item);
                }
            }
        }
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_store_devcie, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        final DeviceChannelList.DeviceChannelItem item = mListDatas.get(position);
        // isOnline picks the icon, placed as the left compound drawable of the name.
        if (item.isOnline()) {
            holder.item_name.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.icon_store_devcie_online), null, null, null);
        } else {
            holder.item_name.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.icon_store_devcie_offline), null, null, null);
        }
        holder.item_name.setText(item.alias);
        // A new listener is set on every bind, so a recycled row acts on the item it shows now.
        holder.item_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Play type 1 and the camera-exchange flag true are fixed; only the three ids come
                // from the item.
                new StorePlayerBuilder(mContext)
                        .putPlayType(1)
                        .putExchangeCameraStatus(true)
                        .putPlayDeviceAutoId(item.store_id, item.device_auto_id, item.channel_id)
                        .builder();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mListDatas.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView item_name;

        MyHolder(View itemView) {
            super(itemView);
            item_name = itemView.findViewById(R.id.item_name);
        }
    }
}

/*
 * Lists device channels by alias with single choice. Tapping a row records its position, tells the
 * optional ISelectListener, and rebinds every row so that only the row at mSelectIndex shows its
 * indicator as selected. getSelectIndex returns -1 until the first tap.
 */
package com.dramerio.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.http.manager.homepage.entity.DeviceChannelList;

import java.util.ArrayList;

public class DeviceBindCameraAdapter extends RecyclerView.Adapter<DeviceBindCameraAdapter.MyViewHolder> {
    /**
     * The constructor replaces this initial list with the caller's list reference, so later
     * changes to that list appear after a notify.
     */
    private ArrayList<DeviceChannelList.DeviceChannelItem> mDeviceDatas = new ArrayList<>();
    private int mSelectIndex;
    private ISelectListener selectListener;

    public DeviceBindCameraAdapter(ArrayList<DeviceChannelList.DeviceChannelItem> mDevChList) {
        this.mDeviceDatas = mDevChList;
        mSelectIndex = -1;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bindcamera_layout, parent, false));
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final DeviceChannelList.DeviceChannelItem bean = mDeviceDatas.get(position);
        holder.item_name_tv.setText(bean.alias);
        // The position is captured at bind time, and notifyDataSetChanged on every tap rebinds all
        // rows so the captured positions stay current.
        holder.item_bind_camera_ll.setOnClickListener(v -> {
            mSelectIndex = position;
            if (selectListener != null){
                selectListener.onClick(position);
            }
            notifyDataSetChanged();
        });

        // Set on every bind, so a recycled holder drops the mark of its previous row. Only the row
        // whose position equals mSelectIndex is selected, and none is while the index is -1.
        holder.select_iv.setSelected(mSelectIndex == position);
    }

    @Override
    public int getItemCount() {
        return mDeviceDatas.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_bind_camera_ll;
        ImageView select_iv;
        TextView item_name_tv;

        MyViewHolder(View view) {
            super(view);
            item_bind_camera_ll = view.findViewById(R.id.item_bind_camera_ll);
            select_iv = view.findViewById(R.id.select_iv);
            item_name_tv = view.findViewById(R.id.item_name_tv);
        }
    }

    public int getSelectIndex() {
        return mSelectIndex;
    }

    public void setSelectListener(ISelectListener selectListener){
        this.selectListener = selectListener;
    }

    public interface ISelectListener{
        void onClick(int pos);
    }
}

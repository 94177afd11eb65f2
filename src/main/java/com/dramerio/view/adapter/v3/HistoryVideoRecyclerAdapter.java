/*
 * Feeds a RecyclerView from its own list of IStoreHistory entries. updateAdapter refills that list
 * and rebinds every row. onCreateViewHolder inflates item_rc_historyvideo into a MyHolder that
 * looks up its three views once, and onBindViewHolder fills them for a position. A tap goes to the
 * one CallbackListener as a position, not as an entry, so the receiver maps it back to an entry in
 * the same order.
 */
package com.dramerio.view.adapter.v3;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.library.view.R;
import com.dramerio.model.store.db.bean.IStoreHistory;
import com.dramerio.model.util.ImageLoaderUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The recently watched cameras on the "me" tab: the last snapshot and the store name of each,
 * dimmed when the camera is offline. A tap reports the row's position.
 */
public class HistoryVideoRecyclerAdapter extends RecyclerView.Adapter<HistoryVideoRecyclerAdapter.MyHolder> {

    private Context mContext;
    /**
     * Never null and never reassigned, only cleared and refilled, so getItemCount and
     * onBindViewHolder always read the same list.
     */
    private List<IStoreHistory> mList = new ArrayList<>();
    private CallbackListener mListener;

    public HistoryVideoRecyclerAdapter(Context context) {
        mContext = context;
    }

    /**
     * Copies the list, so the caller may keep changing its own.
     */
    public void updateAdapter(List<IStoreHistory> list) {
        // A null argument leaves the adapter empty instead of failing.
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        // Every row is rebound at once, with no per-item change animations.
        notifyDataSetChanged();
    }

    public void setCallBackListener(CallbackListener listener) {
        mListener = listener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false gives the row the RecyclerView's layout params without
        // attaching it, since the RecyclerView attaches rows itself.
        return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_rc_historyvideo, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        IStoreHistory history = mList.get(position);
        holder.store_name.setText(history.getStoreName());
        // Without a snapshot path the default image is set directly, which also replaces a picture
        // left behind in a recycled holder.
        if (!TextUtils.isEmpty(history.getPicPath())) {
            ImageLoaderUtils.loadImageViewFile(mContext, new File(history.getPicPath()), holder.store_pic_1,
                    R.mipmap.image_default_store, R.mipmap.image_default_store);
        } else {
            holder.store_pic_1.setImageResource(R.mipmap.image_default_store);
        }
        // Alpha is set both ways on every bind because holders are reused: an offline row at 0.5
        // reused for an online store would otherwise stay dim.
        holder.lay_bg.setAlpha(history.isOnLine() ? 1f : 0.5f);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The position is read at tap time, not captured at bind time, so a row that
                    // moved since binding reports where it is now; during a layout change this can
                    // be RecyclerView.NO_POSITION (-1), which is passed on as is.
                    mListener.clickItem(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Holds the row's views so binding does no findViewById lookups.
     */
    static class MyHolder extends RecyclerView.ViewHolder {
        View lay_bg;
        TextView store_name;
        ImageView store_pic_1;

        MyHolder(View itemView) {
            super(itemView);
            lay_bg = itemView.findViewById(R.id.lay_bg);
            store_name = (TextView) itemView.findViewById(R.id.store_name);
            store_pic_1 = (ImageView) itemView.findViewById(R.id.store_pic_1);
        }
    }

    public interface CallbackListener {
        void clickItem(int position);
    }
}

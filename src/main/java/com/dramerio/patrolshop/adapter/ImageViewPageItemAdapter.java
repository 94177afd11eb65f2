/*
 * Feeds a RecyclerView with one rounded thumbnail for each atlas picture. Only the item whose
 * position equals mSelect gets the selected state. A tap sends its position to the listener but
 * does not move the mark; the caller moves it through setSelect, which rebinds every row.
 */
package com.dramerio.patrolshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.model.thridpart.http.manager.patrolshop.entity.PlatrolPlanPicPageEntity;
import com.dramerio.model.util.ImageLoaderUtils;
import com.dramerio.patrolshop.R;

import java.util.ArrayList;

/**
 * Thumbnail strip of a picture group; the shown picture is marked, a tap reports its index.
 */
public class ImageViewPageItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnSelectListener {
        void onSelect(int index);
    }

    private final Context mContext;
    private final ArrayList<PlatrolPlanPicPageEntity.AtlasBean> mList;
    private int mSelect;
    private OnSelectListener mListener;

    public ImageViewPageItemAdapter(Context context, ArrayList<PlatrolPlanPicPageEntity.AtlasBean> list, int select) {
        mContext = context;
        // A null list becomes an empty one, so getItemCount returns 0 and binding never indexes
        // null. A non-null list is kept by reference.
        mList = list == null ? new ArrayList<PlatrolPlanPicPageEntity.AtlasBean>() : list;
        // The index is not checked against the list; one outside it simply leaves no item marked.
        mSelect = select;
    }

    public void setListener(OnSelectListener listener) {
        mListener = listener;
    }

    public void setSelect(int select) {
        mSelect = select;
        // Every row is rebound because both the old and the new marked rows must change their
        // selected state.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder is anonymous because RecyclerView.ViewHolder is abstract; it keeps no view
        // references, so each bind looks up the image view again.
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_image_view_page, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ImageView iv_image = holder.itemView.findViewById(R.id.iv_image);
        ImageLoaderUtils.loadImageViewRound(mContext, mList.get(position).url, iv_image, 2);
        // Set on every bind, including false, because a recycled item view still carries the state
        // of the row it showed before.
        holder.itemView.setSelected(position == mSelect);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onSelect(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}

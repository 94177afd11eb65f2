/*
 * Lists model options with a checked or unchecked icon and the model name, and reports row taps by
 * position to an OnItemClick listener. The checked state comes only from each bean's isSelected
 * flag. The adapter never toggles it, so the listener must change the flags and refresh the list.
 * The list is the caller's own object, changed in place by updateAdapter and replaceAdapter.
 */
package com.dramerio.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.http.manager.patrolshop.entity.SmartModelEntity;

import java.util.List;

public class HomeModuleSeniorTypeAdapter extends RecyclerView.Adapter<HomeModuleSeniorTypeAdapter.ViewHolder> {

    private Context mContext;
    private List<SmartModelEntity.SmartModelBean> mModuleList;

    /**
     * Holds the OnItemClick listener set through setOnItemClick; it may be null, and taps are then
     * ignored.
     */
    OnItemClick mOnSortClick;

    public interface OnItemClick {
        void onClick(int position);
    }

    public HomeModuleSeniorTypeAdapter(Context mContext, List<SmartModelEntity.SmartModelBean> moduleList) {
        this.mContext = mContext;
        mModuleList = moduleList;
    }

    /**
     * Appends and redraws all rows; the held list must be non-null.
     */
    public void updateAdapter(List<SmartModelEntity.SmartModelBean> moduleList) {
        mModuleList.addAll(moduleList);
        notifyDataSetChanged();
    }

    /**
     * Refills the same list object in place, so callers holding it see the new items.
     */
    public void replaceAdapter(List<SmartModelEntity.SmartModelBean> moduleList) {
        if (null != mModuleList) {
            mModuleList.clear();
        }
        mModuleList.addAll(moduleList);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_senior_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        SmartModelEntity.SmartModelBean entity = mModuleList.get(position);

        // The icon mirrors isSelected at bind time; changing the flag has no effect until the row
        // is rebound.
        if (entity.isSelected) {
            holder.select_iv.setImageResource(R.drawable.img_checked);
        } else {
            holder.select_iv.setImageResource(R.drawable.img_normal);
        }

        holder.name_tv.setText(entity.model_name);

        holder.item_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mOnSortClick) {
                    // Uses the position captured at bind time, which matches the list as long as
                    // changes are followed by a notify call.
                    mOnSortClick.onClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mModuleList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout item_root;
        ImageView select_iv;
        TextView name_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            item_root = (RelativeLayout) itemView.findViewById(R.id.item_root);
            select_iv = (ImageView) itemView.findViewById(R.id.select_iv);
            name_tv = (TextView) itemView.findViewById(R.id.name_tv);
        }
    }

    public void setOnItemClick(OnItemClick onSortClick) {
        mOnSortClick = onSortClick;
    }
}

/*
 * Shows sortable sub-entries in one of two modes fixed at construction: mIsOther shows a plus icon
 * with the drag handle hidden, and otherwise a minus icon with the handle visible. Taps on the
 * options icon are passed to an OnSortClick listener as the current adapter position, and the
 * caller decides what to do. Move and remove callbacks change the list in place. The list is held
 * by reference and returned by getModuleList, so the caller and the adapter share one list.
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
import com.dramerio.model.permission.http.bean.SortJsonEntity;
import com.dramerio.model.thridpart.view.doubledateselector.Utils.TextUtil;
import com.dramerio.view.view.recyclerView.ItemTouchStatus;

import java.util.Collections;
import java.util.List;

public class HomeModuleSeniorAdapter extends RecyclerView.Adapter<HomeModuleSeniorAdapter.ViewHolder> implements ItemTouchStatus {

    private Context mContext;
    private List<SortJsonEntity.SortSubEntity> mModuleList;
    private boolean mIsOther;

    OnSortClick mOnSortClick;

    public interface OnSortClick {
        void onClick(int position);
    }

    @Override
    public boolean onItemMove(int fromposition, int toposition) {
        // Swaps only the two positions; for [A,B,C], swapping 0 and 2 gives [C,B,A], which equals
        // a one-step move only when the positions are adjacent.
        Collections.swap(mModuleList, fromposition, toposition);
        notifyItemMoved(fromposition, toposition);
        return true;
    }

    @Override
    public boolean onItemRemove(int position) {
        mModuleList.remove(position);
        notifyItemRemoved(position);
        return true;
    }

    public HomeModuleSeniorAdapter(Context mContext, List<SortJsonEntity.SortSubEntity> moduleList, boolean isOther) {
        this.mContext = mContext;
        mModuleList = moduleList;
        mIsOther = isOther;
    }

    /**
     * Appends to the existing list and redraws everything; the held list must be non-null.
     */
    public void updateAdapter(List<SortJsonEntity.SortSubEntity> moduleList) {
        mModuleList.addAll(moduleList);
        notifyDataSetChanged();
    }

    /**
     * Clears and refills the same list object, so a reference obtained from getModuleList stays
     * current.
     */
    public void replaceAdapter(List<SortJsonEntity.SortSubEntity> moduleList) {
        if (null != mModuleList) {
            mModuleList.clear();
        }
        mModuleList.addAll(moduleList);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_sort, parent, false);
        return new ViewHolder(view);
    }

    public List<SortJsonEntity.SortSubEntity> getModuleList() {
        return mModuleList;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        SortJsonEntity.SortSubEntity entity = mModuleList.get(position);
        if (mIsOther) {
            holder.options_iv.setImageResource(R.drawable.jiahao);
            // INVISIBLE keeps the handle's space so labels line up in both modes.
            holder.sort_iv.setVisibility(View.INVISIBLE);
        } else {
            holder.options_iv.setImageResource(R.drawable.jianhao);
            holder.sort_iv.setVisibility(View.VISIBLE);
        }

        String name = entity.name;
        // A non-empty unit is added in parentheses: name "Weight" with unit "kg" is shown as
        // "Weight(kg)".
        if (!TextUtil.isEmpty(entity.unit)) {
            name = name + "(" + entity.unit + ")";
        }
        holder.name_tv.setText(name);

        // Reports the holder's current adapter position and does nothing when no listener is set.
        holder.options_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int currentPosition = holder.getAdapterPosition();
                if (null != mOnSortClick && currentPosition != RecyclerView.NO_POSITION) {
                    mOnSortClick.onClick(currentPosition);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read directly.
        return mModuleList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView options_iv, sort_iv;
        TextView name_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            options_iv = (ImageView) itemView.findViewById(R.id.options_iv);
            sort_iv = (ImageView) itemView.findViewById(R.id.sort_iv);
            name_tv = (TextView) itemView.findViewById(R.id.name_tv);
        }
    }

    public void setOnSortClick(OnSortClick onSortClick) {
        mOnSortClick = onSortClick;
    }
}

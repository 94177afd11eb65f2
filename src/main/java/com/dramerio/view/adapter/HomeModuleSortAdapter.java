/*
 * Shows top-level sortable entries in one of two modes fixed at construction: mIsOther shows a
 * plus icon with the drag handle hidden, and otherwise a minus icon with the handle visible.
 * Options-icon taps are reported as the current adapter position to OnSortClick. Each drag move
 * swaps list items, notifies the RecyclerView, and then calls the optional TouchMoveListener so
 * the caller can react to the new order. The list is held by reference and returned by
 * getModuleList, so both sides see the same reordering. One entry's label is replaced by a string
 * resource depending on its relationWidget value and a config check.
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
import com.dramerio.model.thridpart.utils.OtherConfigUtils;
import com.dramerio.view.view.recyclerView.ItemTouchStatus;

import java.util.Collections;
import java.util.List;

public class HomeModuleSortAdapter extends RecyclerView.Adapter<HomeModuleSortAdapter.ViewHolder> implements ItemTouchStatus {

    private Context mContext;
    private List<SortJsonEntity> mModuleList;
    private boolean mIsOther;

    OnSortClick mOnSortClick;

    /**
     * Optional; it is null-checked before each call, so passing null to the constructor only turns
     * the move callback off.
     */
    private TouchMoveListener mTouchMoveListener;

    public interface OnSortClick {
        void onClick(int position);
    }

    public interface TouchMoveListener {
        void touchMove();
    }

    @Override
    public boolean onItemMove(int fromposition, int toposition) {
        // Swaps only the two positions; for [A,B,C], swapping 0 and 1 gives [B,A,C], so a single
        // step matches a drag only between neighbours.
        Collections.swap(mModuleList, fromposition, toposition);
        notifyItemMoved(fromposition, toposition);
        // Runs after the list and view are updated, so the listener sees the order after the swap.
        if (null != mTouchMoveListener) {
            mTouchMoveListener.touchMove();
        }
        return true;
    }

    @Override
    public boolean onItemRemove(int position) {
        mModuleList.remove(position);
        notifyItemRemoved(position);
        return true;
    }

    public HomeModuleSortAdapter(Context mContext, List<SortJsonEntity> moduleList, boolean isOther,TouchMoveListener touchMoveListener) {
        this.mContext = mContext;
        mModuleList = moduleList;
        mIsOther = isOther;
        mTouchMoveListener = touchMoveListener;
    }

    /**
     * Returns the adapter's own list, reflecting every swap and removal made so far.
     */
    public List<SortJsonEntity> getModuleList() {
        return mModuleList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_sort, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        SortJsonEntity entity = mModuleList.get(position);
        // INVISIBLE keeps the handle's space, so names line up in both modes.
        if (mIsOther) {
            holder.options_iv.setImageResource(R.drawable.jiahao);
            holder.sort_iv.setVisibility(View.INVISIBLE);
        } else {
            holder.options_iv.setImageResource(R.drawable.jianhao);
            holder.sort_iv.setVisibility(View.VISIBLE);
        }

        // Only when relationWidget equals this literal and OtherConfigUtils.isTianYanXun() returns
        // true is the label taken from a string resource instead of entity.name.
        if ("1000089".equals(entity.relationWidget) && OtherConfigUtils.getInstance().isTianYanXun()) {
            holder.name_tv.setText(mContext.getString(R.string.comm_thirdpart_str_74));
        } else {
            holder.name_tv.setText(entity.name);
        }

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

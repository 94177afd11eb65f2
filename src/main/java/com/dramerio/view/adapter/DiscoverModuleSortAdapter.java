/*
 * Lists module groups by group_name for reordering and removal through the ItemTouchStatus
 * callbacks. Both callbacks change the caller's list in place and send the matching fine-grained
 * notify, so rows animate without a full rebind. Each move is also reported to the optional
 * TouchMoveListener.
 */
package com.dramerio.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.library.view.R;
import com.dramerio.view.entity.ModuleGroupBean;
import com.dramerio.view.view.recyclerView.ItemTouchStatus;

import java.util.Collections;
import java.util.List;

public class DiscoverModuleSortAdapter extends RecyclerView.Adapter<DiscoverModuleSortAdapter.ViewHolder> implements ItemTouchStatus {

    private Context mContext;
    private List<ModuleGroupBean> mModuleList;
    private TouchMoveListener mTouchMoveListener;

    public DiscoverModuleSortAdapter(Context context, List<ModuleGroupBean> moduleList, TouchMoveListener touchMoveListener) {
        this.mContext = context;
        this.mModuleList = moduleList;
        mTouchMoveListener = touchMoveListener;
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Swaps exactly two entries. With [A,B,C], a move from 0 to 2 gives [C,B,A], so the result
        // matches a one-step move only when the positions are adjacent.
        Collections.swap(mModuleList, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        if (mTouchMoveListener != null) {
            mTouchMoveListener.touchMove();
        }
        // Returns true for every move, with no bounds check on the positions.
        return true;
    }

    @Override
    public boolean onItemRemove(int position) {
        // Removes by index. notifyItemRemoved then shifts the following rows' positions to match
        // the list.
        mModuleList.remove(position);
        notifyItemRemoved(position);
        return true;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discover_sort, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DiscoverModuleSortAdapter.ViewHolder holder, final int position) {
        ModuleGroupBean moduleGroupBean = mModuleList.get(position);
        holder.name_tv.setText(moduleGroupBean.group_name);
    }

    @Override
    public int getItemCount() {
        return mModuleList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            name_tv = (TextView) itemView.findViewById(R.id.name_tv);
        }
    }

    public interface TouchMoveListener {
        void touchMove();
    }
}

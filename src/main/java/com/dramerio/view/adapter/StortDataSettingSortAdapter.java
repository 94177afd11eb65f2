/*
 * Lists StoreSettingEntity items in a RecyclerView for a sorting screen and implements
 * ItemTouchStatus, so drag gestures reorder items and swipes remove them. The isShowData flag
 * chooses the layout, the plus or minus icon, whether the count and percent fields show, and
 * whether the unit is added to the title. A tap on the option icon reports the row's current
 * position through OnSortClick. Moves and removals change the list passed to the constructor, and
 * getList returns that same list.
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
import com.dramerio.model.thridpart.http.manager.homepage.entity.StoreSettingEntity;
import com.dramerio.model.thridpart.view.doubledateselector.Utils.TextUtil;
import com.dramerio.view.view.recyclerView.ItemTouchStatus;

import java.util.Collections;
import java.util.List;

public class StortDataSettingSortAdapter extends RecyclerView.Adapter<StortDataSettingSortAdapter.ViewHolder> implements ItemTouchStatus{

    private Context mContext;
    private List<StoreSettingEntity> mList;
    private boolean isOption;
    private boolean isShowData;
    OnSortClick mOnSortClick;


    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Swaps just the two entries. This equals a move when the drag reports one step at a time:
        // for example, dragging from 2 to 3 exchanges items 2 and 3.
        Collections.swap(mList, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public boolean onItemRemove(int position) {
        mList.remove(position);
        // The item is removed before notifying so that the count RecyclerView reads afterwards is
        // already one smaller.
        notifyItemRemoved(position);
        return true;
    }

    public StortDataSettingSortAdapter(Context context, List<StoreSettingEntity> list, boolean isOption, boolean isShowData) {
        mContext = context;
        mList = list;
        this.isOption = isOption;
        this.isShowData = isShowData;
    }

    public void updateAdapter(List<StoreSettingEntity> list) {
        // Appends to the current items. replaceAdapter below is the variant that clears them
        // first.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void replaceAdapter(List<StoreSettingEntity> list) {
        if (mList != null) {
            mList.clear();
        }
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public List<StoreSettingEntity> getList() {
        return mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (isShowData) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_store_data_sort_setting, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_store_data_sort_setting1, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Both visibility and the icon are set on every bind, so recycled holders never keep the
        // other mode's state.
        if (isShowData) {
            holder.countTV.setVisibility(View.VISIBLE);
            holder.percentTV.setVisibility(View.VISIBLE);
            holder.options_iv.setImageResource(R.drawable.jianhao);
        } else {
            holder.countTV.setVisibility(View.GONE);
            holder.percentTV.setVisibility(View.GONE);
            holder.options_iv.setImageResource(R.drawable.jiahao);
        }
        String content = mList.get(position).title;
        // The unit is added only in the non-data mode. For example, a title "Visitors" with unit
        // "pcs" shows as "Visitors(pcs)", while an empty unit leaves the title alone.
        if (!isShowData && !TextUtil.isEmpty(mList.get(position).unit)) {
            content = content + "(" + mList.get(position).unit + ")";
        }



        holder.nameTV.setText(content);
        holder.options_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because drags and removals shift rows without
                // rebinding them. NO_POSITION, which appears while the row is being removed or
                // before a layout pass, is ignored.
                int currentPosition = holder.getAdapterPosition();
                if (mOnSortClick != null && currentPosition != RecyclerView.NO_POSITION) {
                    mOnSortClick.onClick(currentPosition);
                }
            }
        });



    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameTV;
        TextView countTV;
        TextView percentTV;
        ImageView options_iv;
        public ViewHolder(View itemView) {
            super(itemView);
            options_iv = itemView.findViewById(R.id.options_iv);
            nameTV = itemView.findViewById(R.id.item_name_tv);
            countTV = itemView.findViewById(R.id.item_count_tv);
            percentTV=itemView.findViewById(R.id.item_percent_tv);
        }
    }

    public interface OnSortClick{
        void onClick(int position);
    }

    public void setOnSortClick(OnSortClick listener) {
        mOnSortClick = listener;
    }

}

/*
 * Binds a list of tab beans that the caller owns to a RecyclerView, colouring each tab's name and
 * number by its isSelect flag. A click marks only the clicked tab as selected across the whole
 * list and rebinds every row. It then passes the tab's type to the listener, so the listener sees
 * the list already updated. The listener can be replaced at any time with setListener, or left
 * null.
 */
package com.dramerio.model.event.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.model.event.R;
import com.dramerio.model.event.activity.EventCenterActivity_V3;
import com.dramerio.model.event.databinding.EventmanageTabLayoutBinding;

import java.util.List;

/**
 * The horizontal tab strip of the event management page: each tab's name and number, the selected
 * one in the event colour. A tap selects the tab and reports its type to the listener.
 */
public class EventManageTabAdapter extends RecyclerView.Adapter<EventManageTabAdapter.TabHolder> {

    public interface OnTabClickListener {
        void onTabClick(EventCenterActivity_V3.EventTabType tabType);
    }

    private final Context mContext;
    /**
     * The caller's own list; selection changes are written into its beans, so the caller sees them
     * too.
     */
    private final List<EventCenterActivity_V3.EventTabBean> mList;
    private OnTabClickListener mListener;

    public EventManageTabAdapter(Context context, List<EventCenterActivity_V3.EventTabBean> list, OnTabClickListener listener) {
        this.mContext = context;
        this.mList = list;
        this.mListener = listener;
    }

    public void setListener(OnTabClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public TabHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TabHolder(EventmanageTabLayoutBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(TabHolder holder, int position) {
        final EventCenterActivity_V3.EventTabBean tab = mList.get(position);
        // One colour for both texts: the selected tab gets v3_main_color_event and every other tab
        // gets black.
        int color = ContextCompat.getColor(mContext, tab.isSelect ? R.color.v3_main_color_event : R.color.black);
        holder.binding.tvName.setText(tab.getTabNameResId());
        holder.binding.tvName.setTextColor(color);
        holder.binding.tvNum.setText(tab.num);
        holder.binding.tvNum.setTextColor(color);
        holder.binding.getRoot().setOnClickListener(v -> {
            // Every flag is rewritten, not just the clicked one, so after any click exactly one
            // tab is selected, whatever the state was before.
            for (EventCenterActivity_V3.EventTabBean bean : mList) {
                bean.isSelect = bean == tab;
            }
            notifyDataSetChanged();
            // Runs after notifyDataSetChanged, so the listener sees the new selection already in
            // the beans.
            if (mListener != null) {
                mListener.onTabClick(tab.tabType);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives no tabs.
        return mList == null ? 0 : mList.size();
    }

    static class TabHolder extends RecyclerView.ViewHolder {
        /**
         * Kept in the holder so that each rebind needs no view lookup.
         */
        final EventmanageTabLayoutBinding binding;

        TabHolder(EventmanageTabLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

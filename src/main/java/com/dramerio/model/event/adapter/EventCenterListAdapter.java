/*
 * Backs a list of IEventList rows. updateAdapter replaces the whole list and refreshes it, getView
 * fills a row binding from the event, and taps and long presses go to the callback set by
 * addItemCallback. Status text comes from EventCountCenterAdapter.getStatusName, so both event
 * lists name statuses the same way.
 */
package com.dramerio.model.event.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dramerio.model.event.databinding.FragmentCenterpendingItemBinding;
import com.dramerio.model.event.db.bean.IEventList;

import java.util.ArrayList;
import java.util.List;

/**
 * The short event row: picture, store, properties, source, status, time, overdue mark and unread
 * count.
 */
public class EventCenterListAdapter extends BaseAdapter {

    public interface IEventItemCallback {
        void EventItemClick(IEventList iEventList);

        void EventItemLongClick(IEventList iEventList);
    }

    private final Context mContext;
    /**
     * The adapter's own row list; updateAdapter copies the given list into it instead of keeping
     * that list.
     */
    private final List<IEventList> mList = new ArrayList<>();
    private IEventItemCallback mCallback;

    public EventCenterListAdapter(Context context) {
        this.mContext = context;
    }

    public void addItemCallback(IEventItemCallback callback) {
        this.mCallback = callback;
    }

    public void updateAdapter(List<IEventList> list) {
        mList.clear();
        // Null empties the list instead of failing.
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public IEventList getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FragmentCenterpendingItemBinding binding;
        // Reuses the binding stored in the view's tag, so recycled rows skip inflation.
        if (convertView == null) {
            binding = FragmentCenterpendingItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (FragmentCenterpendingItemBinding) convertView.getTag();
        }
        final IEventList event = mList.get(position);
        binding.PendingImg.setImageUrl(event.getPicUrl());
        binding.pendingName.setText(event.getStoreName());
        binding.pendingAttri.setText(event.getPropertyNames());
        binding.pendingType.setText(event.getEventTypeName());
        binding.pendingStatus.setText(EventCountCenterAdapter.getStatusName(mContext, event.getEventStatus()));
        binding.pendingTime.setText(event.getCreateTime());
        // Life status "1" shows the overdue image.
        binding.imgCaoQiGuoQi.setVisibility("1".equals(event.getLifeStatus()) ? View.VISIBLE : View.GONE);
        int unread = event.getReadStatusCount();
        // The badge and the count show only for a positive unread count; zero or a negative count
        // hides both.
        binding.imgReadFlag.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        binding.tvReadFlag.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        binding.tvReadFlag.setText(String.valueOf(unread));
        // Listeners are set on every bind, so a recycled row reports the event it now shows, not
        // the one it was created for.
        binding.llItemviewEventClick.setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.EventItemClick(event);
            }
        });
        binding.llItemviewEventClick.setOnLongClickListener(v -> {
            if (mCallback != null) {
                mCallback.EventItemLongClick(event);
            }
            // Returning true consumes the long press, so no click follows it.
            return true;
        });
        return convertView;
    }
}

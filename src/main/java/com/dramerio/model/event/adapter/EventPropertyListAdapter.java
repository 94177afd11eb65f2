/*
 * Shows one category's properties as tags and keeps the selected ones in a map from property id to
 * name that lives only in the adapter. Each tag's selected state is read from that map on every
 * bind. A click toggles the property's id in the map, redraws the list and passes the callback a
 * copy of the map. The list is copied once in the constructor and is not changed afterwards.
 */
package com.dramerio.model.event.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dramerio.model.event.databinding.EventProteryItemBinding;
import com.dramerio.model.event.http.entity.EventDetailEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The properties of one property category as tags; a tap selects or deselects one, and the
 * callback gets the selected ones (id to name) after each change.
 */
public class EventPropertyListAdapter extends BaseAdapter {

    public interface OnClickCallBack {
        void callBack(Map<String, String> mData);
    }

    private final Context mContext;
    private final List<EventDetailEntity.EventProperty> mList = new ArrayList<>();
    /**
     * Insertion order is selection order, and the copies handed to the callback keep it. Entries
     * are keyed by id, so two properties with the same id share one selection.
     */
    private final Map<String, String> mSelected = new LinkedHashMap<>();
    private final OnClickCallBack mCallBack;

    public EventPropertyListAdapter(Context context, List<EventDetailEntity.EventProperty> list, OnClickCallBack callBack) {
        this.mContext = context;
        this.mCallBack = callBack;
        // A null list gives an empty adapter.
        if (list != null) {
            mList.addAll(list);
        }
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public EventDetailEntity.EventProperty getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EventProteryItemBinding binding;
        if (convertView == null) {
            binding = EventProteryItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (EventProteryItemBinding) convertView.getTag();
        }
        final EventDetailEntity.EventProperty property = mList.get(position);
        binding.tvTag.setText(property.getProperty_name());
        // State comes from the map, not from the view, so a recycled tag shows the state of the
        // property it now holds.
        binding.tvTag.setSelected(mSelected.containsKey(property.getProperty_id()));
        binding.lay.setOnClickListener(v -> {
            // The map is checked by id on every click, so a second tap on a tag undoes the first.
            if (mSelected.containsKey(property.getProperty_id())) {
                mSelected.remove(property.getProperty_id());
            } else {
                mSelected.put(property.getProperty_id(), property.getProperty_name());
            }
            notifyDataSetChanged();
            if (mCallBack != null) {
                // A fresh copy each time, so the receiver can keep or change it without touching
                // the adapter's state; after tapping A and then B, it holds A then B.
                mCallBack.callBack(new LinkedHashMap<>(mSelected));
            }
        });
        return convertView;
    }
}

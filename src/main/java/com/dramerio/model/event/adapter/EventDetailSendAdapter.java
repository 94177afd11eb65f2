/*
 * Shows a list of users with a check box each and keeps a map of the checked ones keyed by
 * user_id. updateAdapter copies the given users and seeds the map from their isSelect flags. A
 * click on a row flips that user's isSelect, adds the user to the map or removes them, and redraws
 * the list, so the flag and the map stay in step. Callers read the live map through getChooseUser.
 */
package com.dramerio.model.event.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dramerio.model.event.databinding.LayoutItemviewChoosepeopleItemBinding;
import com.dramerio.model.thridpart.http.manager.event.entity.EventDetailUserInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The people an event can be sent to, each with a check box; getChooseUser gives the checked ones
 * by user id, in the order they were checked.
 */
public class EventDetailSendAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<EventDetailUserInfo> mList = new ArrayList<>();
    /**
     * Insertion order: users preselected in updateAdapter come first, in list order, and each
     * later check goes at the end; unchecking and rechecking a user moves them to the end. Two
     * users with the same user_id share one entry.
     */
    private final Map<String, EventDetailUserInfo> mChooseUser = new LinkedHashMap<>();

    public EventDetailSendAdapter(Context context) {
        this.mContext = context;
    }

    public void updateAdapter(List<EventDetailUserInfo> list) {
        // Both are cleared so that choices from an earlier list never survive; a null list leaves
        // the adapter empty.
        mList.clear();
        mChooseUser.clear();
        if (list != null) {
            mList.addAll(list);
            for (EventDetailUserInfo user : list) {
                if (user.isSelect) {
                    mChooseUser.put(user.user_id, user);
                }
            }
        }
    }

    public Map<String, EventDetailUserInfo> getChooseUser() {
        // Returns the adapter's own map, not a copy, so it also reflects clicks made after this
        // call.
        return mChooseUser;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public EventDetailUserInfo getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutItemviewChoosepeopleItemBinding binding;
        if (convertView == null) {
            binding = LayoutItemviewChoosepeopleItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
            convertView = binding.getRoot();
            // The binding is kept in the tag so that a recycled row skips inflation and view
            // lookups.
            convertView.setTag(binding);
        } else {
            binding = (LayoutItemviewChoosepeopleItemBinding) convertView.getTag();
        }
        final EventDetailUserInfo user = mList.get(position);
        binding.createPositionName.setText(user.real_name);
        binding.createCheck.setChecked(user.isSelect);
        // Set again on every bind, so a recycled row always acts on the user now at its position.
        binding.rlClick.setOnClickListener(v -> {
            user.isSelect = !user.isSelect;
            if (user.isSelect) {
                mChooseUser.put(user.user_id, user);
            } else {
                mChooseUser.remove(user.user_id);
            }
            // Redraws so the check box shows the flipped flag.
            notifyDataSetChanged();
        });
        return convertView;
    }
}

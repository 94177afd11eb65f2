/*
 * Drives an expandable list whose groups are stores and whose children are each store's devices,
 * and tracks which stores and devices are checked in mChoose, keyed by id. updateAdapter with a
 * list loads both the visible list mList and the full copy mListAll, while updateAdapter with a
 * string narrows mList to stores whose names contain that text. Both versions call the
 * StoreListener without a null check, so setStoreListener must run first. CheckOnClick is attached
 * to the checkboxes and rows that are clickable, and applies the rules of the current mode: free
 * multi-select, one pick in Type_Query, or at most two picks in Type_ComparisonOptions, ordered
 * through key1 and key2.
 */
package com.dramerio.model.passengeranalyzer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.frame.lib.log.L;
import com.dramerio.library.model.passengeranalyzer.R;
import com.dramerio.model.passengeranalyzer.http.entity.AnalyzerDeviceEntity;
import com.dramerio.model.passengeranalyzer.http.entity.ChooseEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PassengerAnalyzerComparisonOptionsAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    /**
     * In Type_ComparisonOptions, key1 holds the older and key2 the newer of the two chosen ids; in
     * Type_Query, key1 holds the single chosen id.
     */
    public String key1;
    public String key2;
    public class Key {
        public static final String TYPE = "passengerAnalyzerComparisonOptionsType";
    }

    public interface StoreListener {
        public void onStoreExpandGroup(boolean b);
    }

    public interface OnRadioGroupClickListener {
        void onRadioGroupClicked();
    }

    private OnRadioGroupClickListener mRadioGroupClickListener;

    private StoreListener mSListener;

    public List<AnalyzerDeviceEntity.Stores> getmListAll() {
        return mListAll;
    }

    /**
     * mList is what the list shows; mListAll keeps every store from the last full load so that
     * clearing the filter can restore it.
     */
    private List<AnalyzerDeviceEntity.Stores> mList = new ArrayList<>();
    private List<AnalyzerDeviceEntity.Stores> mListAll = new ArrayList<>();
    /**
     * Maps each chosen id to its entry; an id's presence here is what makes its checkbox checked.
     */
    private Map<String, ChooseEntity> mChoose;

    public static final int Type_Select = 0;
    public static final int Type_Query = 1;
    public static final int Type_ComparisonOptions = 2;
    private int mCurType = Type_Select;

    /**
     * When false, getChildrenCount reports zero, so groups never expand to show devices.
     */
    boolean showDevice;

    public PassengerAnalyzerComparisonOptionsAdapter(Context context, String sl, boolean showDevice) {
        this.mContext = context;
        this.showDevice = showDevice;
        mChoose = new HashMap<>();
        mList = new ArrayList<>();
    }

    public void updateAdapter(List<AnalyzerDeviceEntity.Stores> store, Map<String, ChooseEntity> choose, int curType, OnRadioGroupClickListener listener) {
        mCurType = curType;
        mRadioGroupClickListener = listener;
        mList.clear();
        mList.addAll(store);
        mListAll.clear();
        mListAll.addAll(store);
        mChoose.clear();
        // The caller's entries are copied rather than its map kept; a null map leaves the
        // selection empty after the clear above.
        mChoose.putAll(choose == null ? mChoose : choose);
        mSListener.onStoreExpandGroup(true);
        notifyDataSetChanged();
    }

    public void updateAdapter(String cs) {
        mList.clear();
        // Blank or whitespace-only text restores the full list.
        if (TextUtils.isEmpty(cs) || cs.trim().length() == 0) {
            mList.addAll(mListAll);
        } else {
            boolean anyMatch = false;
            List<AnalyzerDeviceEntity.Stores> list = new ArrayList<>();
            for (int i = 0; i < mListAll.size(); i++) {
                // The match is a case-sensitive substring test: with stores "North Mall" and
                // "South Mall", "Mall" keeps both, while "north" keeps neither and leaves the list
                // empty.
                if (!TextUtils.isEmpty(mListAll.get(i).getStore_name()) && mListAll.get(i).getStore_name().contains(cs)) {
                    list.add(mListAll.get(i));
                    anyMatch = true;
                }
            }
            if (anyMatch) {
                mList.addAll(list);
            }
        }
        L.d("adpter", mList.size());
        mSListener.onStoreExpandGroup(true);
        notifyDataSetChanged();
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    public void setStoreListener(StoreListener sListener) {
        this.mSListener = sListener;
    }

    @Override
    public int getGroupCount() {
        L.d("adpter", mList.size());
        return mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        L.d("adpter", mList.get(groupPosition).getDevices().size());
        return showDevice ? mList.get(groupPosition).getDevices().size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        L.d("adpter", groupPosition);
        return mList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        L.d("adpter", childPosition);
        return mList.get(groupPosition).getDevices().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, and a child's id repeats across groups.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    public class GroupViewHolder {
        TextView store;
        CheckBox check;
        RelativeLayout mLayout;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        GroupViewHolder holder = null;
        if (convertView == null) {
            holder = new GroupViewHolder();
            convertView = View.inflate(mContext, R.layout.layout_itemview_leavepost_createposition_store, null);
            holder.store = (TextView) convertView
                    .findViewById(R.id.createPositionName_store);
            holder.check = (CheckBox) convertView
                    .findViewById(R.id.createCheck_store);
            holder.mLayout = (RelativeLayout) convertView
                    .findViewById(R.id.rl_click_store);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        AnalyzerDeviceEntity.Stores info = mList.get(groupPosition);
        // Type 1 marks a store entry; CheckOnClick uses it to check or uncheck the store's devices
        // together with the store.
        ChooseEntity item = new ChooseEntity(info.getStore_id(), info.getStore_name(), 1);
        holder.store.setText(info.getStore_name());

        holder.check.setChecked(mChoose.get(info.getStore_id()) != null);
        // Both the checkbox and the whole row toggle the store. A fresh listener is set on each
        // bind because a recycled view would otherwise keep the previous row's entry and position.
        holder.check.setOnClickListener(new CheckOnClick(item, groupPosition));
        holder.mLayout.setOnClickListener(new CheckOnClick(item, groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        PositionViewHolder holder = null;
        if (convertView == null) {
            holder = new PositionViewHolder();
            convertView = View.inflate(mContext, R.layout.layout_itemview_leavepost_createposition_device, null);
            holder.name = (TextView) convertView.findViewById(R.id.createPositionName_device);
            holder.check = (CheckBox) convertView.findViewById(R.id.createCheck_device);
            holder.mLayout = (RelativeLayout) convertView.findViewById(R.id.rl_click_device);
            convertView.setTag(holder);
        } else {
            holder = (PositionViewHolder) convertView.getTag();
        }
        AnalyzerDeviceEntity.StoresDataItems info = mList.get(groupPosition).getDevices().get(childPosition);
        ChooseEntity item = new ChooseEntity(info.getDevice_auto_id(), info.getAlias(), 2);
        holder.name.setText(info.getAlias());
        // Device rows are checkable only in Type_Select; in the other two modes, selection is by
        // store alone.
        if (mCurType != Type_ComparisonOptions && mCurType != Type_Query) {
            holder.check.setVisibility(View.VISIBLE);
            holder.check.setChecked(mChoose.get(info.getDevice_auto_id()) == null ? false : true);
            holder.check.setOnClickListener(new CheckOnClick(item, groupPosition));
            holder.mLayout.setOnClickListener(new CheckOnClick(item, groupPosition));
        } else {
            // INVISIBLE keeps the row layout unchanged, and clearing the listeners stops a
            // recycled view from acting on the item it showed before.
            holder.check.setVisibility(View.INVISIBLE);
            holder.check.setOnClickListener(null);
            holder.mLayout.setOnClickListener(null);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public class PositionViewHolder {
        TextView name;
        CheckBox check;
        RelativeLayout mLayout;
    }

    /**
     * Carries the entry and the mList position it was bound for; that position indexes the
     * filtered list, which every filter change rebinds through notifyDataSetChanged.
     */
    private class CheckOnClick implements View.OnClickListener {
        private ChooseEntity mIStoreProperty;
        private int mGroupPosition;

        public CheckOnClick(ChooseEntity info, int groupPosition) {
            this.mIStoreProperty = info;
            this.mGroupPosition = groupPosition;
        }

        @Override
        public void onClick(View v) {
            String key = mIStoreProperty.id;
            if (mChoose.get(key) == null) {
                // The clicked id is not chosen yet, so this click checks it.
                if (mCurType == Type_ComparisonOptions) {
                    // at most two selections; a third one replaces the oldest
                    int count = mChoose.size();
                    // Trace: picking A at size 0 sets key1=A, picking B at size 1 sets key2=B, and
                    // picking C at size 2 drops A and leaves key1=B, key2=C, so the map ends as
                    // {B, C}.
                    switch (count) {
                        case 1:
                            key2 = key;
                            break;
                        case 2:
                            mChoose.remove(key1);
                            key1 = key2;
                            key2 = key;
                            break;
                        default:
                            key1 = key;
                            break;
                    }

                } else if (mCurType == Type_Query) {
                    int count = mChoose.size();
                    // A new pick replaces the old one, so the map keeps at most one entry.
                    if (count == 1) {
                        mChoose.remove(key1);
                        key1 = key;
                    } else {
                        key1 = key;
                    }
                } else if (mIStoreProperty.type == 1) {
                    List<AnalyzerDeviceEntity.StoresDataItems> items = mList.get(mGroupPosition).getDevices();
                    for (int i = 0; i < items.size(); i++) {
                        ChooseEntity p = new ChooseEntity(items.get(i).getDevice_auto_id(), items.get(i).getAlias(), 2);
                        mChoose.put(p.id, p);
                    }
                }
                mChoose.put(key, mIStoreProperty);
            } else {
                // The clicked id is already chosen, so this click unchecks it.
                if (mCurType == Type_ComparisonOptions) {
                    if (mChoose.size() == 2) {
                        // If the older of the two is dropped, key1 moves to the newer one; the
                        // next pick then arrives at size 1 and lands in key2.
                        if (key.equals(key1)) {
                            key1 = key2;
                        }
                    }
                } else if (mCurType == Type_Query) {
                    // Both branches leave key1 on the key being removed; the map then empties, so
                    // the next pick takes the size-0 path.
                    if (mChoose.size() == 1) {
                        key1 = key;
                    } else {
                        key1 = key;
                    }
                } else if (mIStoreProperty.type == 1) {
                    // Unchecking a store unchecks all its devices.
                    List<AnalyzerDeviceEntity.StoresDataItems> items = mList.get(mGroupPosition).getDevices();
                    for (int i = 0; i < items.size(); i++) {
                        mChoose.remove(items.get(i).getDevice_auto_id());
                    }
                } else {
                    // Unchecking one device also unchecks its store, so a click never leaves a
                    // store checked while one of its devices is unchecked.
                    mChoose.remove(mList.get(mGroupPosition).getStore_id());
                }

                mChoose.remove(key);
            }
            // Redraws every row so that all checkboxes reflect the updated map.
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the adapter's own map, so changes the caller makes to it show in the list on the
     * next redraw.
     */
    public Map<String, ChooseEntity> getChoose() {
        return this.mChoose;
    }
}

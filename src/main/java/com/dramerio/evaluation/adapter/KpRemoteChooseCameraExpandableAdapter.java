/*
 * Builds a two-level list from StoreWithChannel items, with each store as a group and its channels
 * list as the children. Group and child rows inflate the same item layout and differ only in the
 * text set and the mark shown. The mark on store rows follows the kh_rb radio button's checked
 * state, read at bind time.
 */
package com.dramerio.evaluation.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dramerio.evaluation.bean.StoreWithChannel;
import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.thridpart.activity.BaseActivity;
import com.dramerio.model.thridpart.module.bean.IStoreChannel;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores of the remote evaluation (groups) with their cameras (children). A store row shows the
 * assess-users mark while the "assess users" choice is checked.
 */
public class KpRemoteChooseCameraExpandableAdapter extends BaseExpandableListAdapter {
    private final BaseActivity mContext;
    /**
     * Read on every group bind, so toggling it changes the marks only after the groups rebind, for
     * example after notifyDataSetChanged. A null button keeps the marks hidden.
     */
    private final RadioButton kh_rb;
    private final List<StoreWithChannel> mList = new ArrayList<>();

    public KpRemoteChooseCameraExpandableAdapter(BaseActivity context, RadioButton kh_rb) {
        this.mContext = context;
        this.kh_rb = kh_rb;
    }

    /**
     * Replaces all stores; null leaves the list empty.
     */
    public void updateAdapter(List<StoreWithChannel> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each store's channels list must be non-null, since its size is read directly.
        return mList.get(groupPosition).channels.size();
    }

    @Override
    public StoreWithChannel getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public IStoreChannel getChild(int groupPosition, int childPosition) {
        return mList.get(groupPosition).channels.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions, and hasStableIds below reports false to match.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Groups and children share one layout, so each bind sets the mark and the
            // last-arrival label explicitly.
            convertView = View.inflate(mContext, R.layout.evaluation_choosestore_itemview, null);
        }
        ((TextView) convertView.findViewById(R.id.createStoreName)).setText(getGroup(groupPosition).storeName);
        convertView.findViewById(R.id.bkhr_iv).setVisibility(kh_rb != null && kh_rb.isChecked() ? View.VISIBLE : View.GONE);
        convertView.findViewById(R.id.tv_lastdaodian).setVisibility(View.GONE);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.evaluation_choosestore_itemview, null);
        }
        ((TextView) convertView.findViewById(R.id.createStoreName)).setText(getChild(groupPosition, childPosition).getAlias());
        // Camera rows never show the assess-users mark.
        convertView.findViewById(R.id.bkhr_iv).setVisibility(View.GONE);
        convertView.findViewById(R.id.tv_lastdaodian).setVisibility(View.GONE);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are selectable, so child taps reach the list's child-click listener.
        return true;
    }
}

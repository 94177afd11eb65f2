/*
 * Binds a list of stores to rows that show the store name, a selected state for the single
 * position held in selectpision, and a red dot when hasError is set. The list and the selection
 * change only through methods that call notifyDataSetChanged, so every visible row is rebound and
 * at most one row appears selected.
 */
package com.dramerio.model.inspect.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dramerio.model.inspect.R;
import com.dramerio.model.inspect.bean.InspectStoreBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Store column of the device and time screen: the selected store is highlighted, a store whose
 * devices still have gaps (hasError) shows a red dot.
 */
public class SelectDeviceStoreAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Starts empty, so getCount and the list view work before the first updateAdapter.
     */
    private List<InspectStoreBean> mList = new ArrayList<>();
    /**
     * Position of the selected store, -1 before any selection.
     */
    public int selectpision = -1;

    public SelectDeviceStoreAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the caller's list, so hasError changes made on it show after notifyDataSetChanged.
     */
    public void updateAdapter(List<InspectStoreBean> list) {
        // A null list becomes an empty one, which leaves getCount at zero instead of throwing.
        mList = list == null ? new ArrayList<InspectStoreBean>() : list;
        notifyDataSetChanged();
    }

    public void setSelectItem(int position) {
        // The position is not checked against the list size; a value that matches no row, such as
        // -1, leaves every row unselected.
        selectpision = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public InspectStoreBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_select_device_store, null);
            holder.tv_storename = convertView.findViewById(R.id.tv_storename);
            holder.img_redcircle = convertView.findViewById(R.id.img_redcircle);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        InspectStoreBean bean = mList.get(position);
        holder.tv_storename.setText(bean.store_name);
        // Both the text and the row get the flag, so selectors on either can style the chosen
        // store. It is set on every bind so that a recycled row drops an old selection.
        holder.tv_storename.setSelected(position == selectpision);
        convertView.setSelected(position == selectpision);
        holder.img_redcircle.setVisibility(bean.hasError ? View.VISIBLE : View.GONE);
        return convertView;
    }

    private class ViewHolder {
        TextView tv_storename;
        View img_redcircle;
    }
}

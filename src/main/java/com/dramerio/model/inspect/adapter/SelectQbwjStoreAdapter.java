/*
 * Shows a list of stores, each row as the store name followed by its count in parentheses, with a
 * check mark on chosen rows. updateAdapter replaces the rows and redraws the list.
 * getAdapterStoreList hands callers the adapter's own backing list, so they can read or flip the
 * isChoose flags that getView uses.
 */
package com.dramerio.model.inspect.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dramerio.model.inspect.R;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectUnhandleStoresEntity;

import java.util.ArrayList;
import java.util.List;

public class SelectQbwjStoreAdapter extends BaseAdapter {
    private Context mContext;
    private List<InspectUnhandleStoresEntity.StoreBean> mList = new ArrayList<>();

    public SelectQbwjStoreAdapter(Context context) {
        mContext = context;
    }

    public void updateAdapter(List<InspectUnhandleStoresEntity.StoreBean> mList) {
        this.mList.clear();
        // A null argument leaves the list empty. Copying into the adapter's own list means later
        // changes to the caller's list do not reach the adapter until the next update.
        if (mList != null) this.mList.addAll(mList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public InspectUnhandleStoresEntity.StoreBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // The holder is stored as the view's tag, so a recycled row skips the findViewById
            // lookups and takes the holder back through getTag.
            convertView = View.inflate(mContext, R.layout.item_qbwj_store, null);
            holder.name = convertView.findViewById(R.id.createStoreName);
            holder.check = convertView.findViewById(R.id.createCheck);
            holder.mLayout = convertView.findViewById(R.id.rl_click);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        InspectUnhandleStoresEntity.StoreBean bean = mList.get(position);
        // A store named "North" with num 3 is shown as "North(3)".
        holder.name.setText(bean.store_name + "(" + bean.num + ")");
        // The text's selected state follows isChoose so the layout can style chosen rows. Check
        // visibility is set in both branches because a recycled row would otherwise keep the
        // previous row's state.
        holder.name.setSelected(bean.isChoose);
        if (bean.isChoose) {
            holder.check.setVisibility(View.VISIBLE);
        } else {
            holder.check.setVisibility(View.GONE);
        }
        return convertView;
    }

    private class ViewHolder {
        TextView name;
        TextView check;
        RelativeLayout mLayout;
    }

    /**
     * Returns the live list, not a copy, so edits made through it change what getView draws on the
     * next refresh.
     */
    public List<InspectUnhandleStoresEntity.StoreBean> getAdapterStoreList() {
        return mList;
    }
}

/*
 * Shows Bluetooth unbind log entries in a ListView, one row per item with its store name, bound
 * alias and unbind time. It reads the caller's list directly, so getCount requires that list to be
 * non-null, and changes to it appear after the caller notifies the adapter.
 */
package com.dramerio.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.http.manager.huiting.entity.BluetoothUnbindLogEntity;

import java.util.List;

public class DeviceBtUnbindLogAdapter extends BaseAdapter {

    private List<BluetoothUnbindLogEntity.BluetoothUnbindLogItem> mListData;

    public DeviceBtUnbindLogAdapter(List<BluetoothUnbindLogEntity.BluetoothUnbindLogItem> listData) {
        this.mListData = listData;
    }

    @Override
    public int getCount() {
        return mListData.size();
    }

    @Override
    public Object getItem(int position) {
        return mListData.get(position);
    }

    @Override
    public long getItemId(int id) {
        // The row position itself serves as the ID.
        return id;
    }

    public class ViewHolder {
        TextView store_name;
        TextView device_name;
        TextView unbind_time;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vHolder;

        View view = convertView;

        // A new row is inflated and its three TextViews are cached in the tag. Recycled rows take
        // them back from the tag.
        if (view == null) {
            vHolder = new ViewHolder();
            view = View.inflate(parent.getContext(), R.layout.item_bt_unbind_log_layout, null);
            vHolder.store_name = view.findViewById(R.id.store_name);
            vHolder.device_name = view.findViewById(R.id.device_name);
            vHolder.unbind_time = view.findViewById(R.id.unbind_time);
            view.setTag(vHolder);
        } else {
            vHolder = (ViewHolder) view.getTag();
        }

        BluetoothUnbindLogEntity.BluetoothUnbindLogItem bean = mListData.get(position);
        vHolder.store_name.setText(bean.store_name);
        vHolder.device_name.setText(bean.bind_alias);
        vHolder.unbind_time.setText(bean.unbind_time);

        return view;

    }
}

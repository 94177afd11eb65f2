/*
 * Lists operator ranking rows; each shows the account, the user name with role, the counts to
 * handle and handled, and the rank from an OperatorSortItem. Rows are recycled through a
 * ViewHolder tag, and every text is set on each bind, so nothing from a previous row remains.
 */
package com.dramerio.model.inspect.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dramerio.model.inspect.R;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectOperatorSortEntity;
import com.dramerio.model.thridpart.view.doubledateselector.Utils.TextUtil;

import java.util.List;

public class DjtjOperatorSortAdapter extends BaseAdapter {
    private Context mContext;
    private List<InspectOperatorSortEntity.OperatorSortItem> listData;

    public DjtjOperatorSortAdapter(Context context, List<InspectOperatorSortEntity.OperatorSortItem> list) {
        mContext = context;
        // Keeps the caller's list by reference; the adapter reads only this list, so new data has
        // to be placed in it before updateAdapter is called.
        listData = list;
    }

    public void updateAdapter(List<InspectOperatorSortEntity.OperatorSortItem> list) {
        // Redraws from listData, the list passed to the constructor; the argument itself is not
        // read.
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public InspectOperatorSortEntity.OperatorSortItem getItem(int i) {
        return listData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.operator_sort_item, null);
            viewHolder = new ViewHolder();
            viewHolder.operator_account_tv = (TextView) convertView.findViewById(R.id.operator_account_tv);
            viewHolder.operator_username_tv = (TextView) convertView.findViewById(R.id.operator_username_tv);
            viewHolder.should_handle_tv = (TextView) convertView.findViewById(R.id.should_handle_tv);
            viewHolder.handled_tv = (TextView) convertView.findViewById(R.id.handled_tv);
            viewHolder.operator_sort_tv = (TextView) convertView.findViewById(R.id.operator_sort_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Each field that TextUtil.isEmpty reports as empty is replaced by an empty string, so a
        // recycled row never keeps the previous account, counts or rank.
        viewHolder.operator_account_tv.setText(TextUtil.isEmpty(listData.get(i).account) ? "" : listData.get(i).account);

        // A non-empty role is wrapped in parentheses and appended directly to the name: name "u1"
        // with role "r" shows "u1(r)", with no role just "u1", and an empty name with role "r"
        // shows "(r)".
        String role = TextUtil.isEmpty(listData.get(i).role)?"":"("+listData.get(i).role+")";
        viewHolder.operator_username_tv.setText((TextUtil.isEmpty(listData.get(i).username) ? "" : listData.get(i).username)+role);

        viewHolder.should_handle_tv.setText(TextUtil.isEmpty(listData.get(i).should_handle) ? "" : listData.get(i).should_handle);
        viewHolder.handled_tv.setText((TextUtil.isEmpty(listData.get(i).handled) ? "" : listData.get(i).handled));
        viewHolder.operator_sort_tv.setText(TextUtil.isEmpty(listData.get(i).rank) ? "" : listData.get(i).rank);
        return convertView;
    }

    private class ViewHolder {
        TextView operator_account_tv;
        TextView operator_username_tv;
        TextView should_handle_tv;
        TextView handled_tv;
        TextView operator_sort_tv;
    }
}

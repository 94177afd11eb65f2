/*
 * Holds its own copy of the chosen items, which is refilled wholesale by updateAdapter and drawn
 * as title rows with a divider above every row but the first. Rows reuse a ViewHolder stored in
 * the view's tag.
 */
package com.dramerio.model.inspect.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dramerio.model.inspect.R;
import com.dramerio.model.view.treeview.bean.TreeBean;

import java.util.ArrayList;

/**
 * The inspection items chosen for a plan, one title per row.
 */
public class AddInspectAddMubanListAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<TreeBean> list = new ArrayList<>();

    public AddInspectAddMubanListAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Copies the items, so the caller may clear its own list afterwards. Null shows no rows.
     */
    public void updateAdapter(ArrayList<TreeBean> items) {
        // The old rows are dropped before the new ones are added, so repeated updates never stack
        // up.
        list.clear();
        if (items != null) {
            list.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public TreeBean getItem(int position) {
        return list.get(position);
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
            // Inflating with a null parent means the row root's own layout params are not applied,
            // and the ListView's defaults are used instead.
            convertView = View.inflate(mContext, R.layout.item_add_inspect_add_muban, null);
            holder.tv_content = convertView.findViewById(R.id.tv_content);
            holder.line = convertView.findViewById(R.id.line);
            // The holder is stored on the view, so recycled rows skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_content.setText(list.get(position).itemtitle);
        // Hiding the line on row 0 leaves dividers only between rows, never above the first one.
        holder.line.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        return convertView;
    }

    private class ViewHolder {
        TextView tv_content;
        View line;
    }
}

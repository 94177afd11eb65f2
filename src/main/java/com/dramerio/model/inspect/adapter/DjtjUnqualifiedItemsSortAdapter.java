/*
 * Fills a list with one row per unqualified item, showing its name, its count and that count's
 * share of a total, with a detail button on each row. The rows are bound to a list that the caller
 * passes to the constructor, and `updateAdapter` refills that same list object rather than
 * replacing it, so caller and adapter keep sharing it. The total is stored beside the rows and is
 * used both for the percentage and as an argument of the click callback. Taps on a row's detail
 * view go to an optional `OnItemClickListerner` with the row position and the current total.
 */
package com.dramerio.model.inspect.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dramerio.model.inspect.R;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectUnqualifiedItemsSort;
import com.dramerio.model.thridpart.view.OnMultiClickListener;
import com.dramerio.model.thridpart.view.doubledateselector.Utils.TextUtil;

import java.util.List;

public class DjtjUnqualifiedItemsSortAdapter extends BaseAdapter {

    private Context mContext;
    private List<InspectUnqualifiedItemsSort.UnqualifiedItemsData.UnqualifiedItemSingle> listData;
    /**
     * Divisor for every row's percentage and the second argument of each click callback; zero
     * makes every row show "0%".
     */
    private int illegal_total;

    public DjtjUnqualifiedItemsSortAdapter(Context mContext, List<InspectUnqualifiedItemsSort.UnqualifiedItemsData.UnqualifiedItemSingle> listData, int illegal_total) {
        this.mContext = mContext;
        this.listData = listData;
        this.illegal_total = illegal_total;
    }

    public void updateAdapter(List<InspectUnqualifiedItemsSort.UnqualifiedItemsData.UnqualifiedItemSingle> datas, int illegal_total) {
        // A null argument keeps the old rows but still applies the new total and redraws. The
        // equality check also covers the case where `datas` is `listData` itself, where clearing
        // first would empty both before the copy.
        if(null != datas && !datas.equals(listData)) {
            // Clears and refills the list given to the constructor, so that list must be
            // modifiable and the caller sees the new contents.
            listData.clear();
            listData.addAll(datas);
        }
        this.illegal_total = illegal_total;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public InspectUnqualifiedItemsSort.UnqualifiedItemsData.UnqualifiedItemSingle getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The row views are looked up once per inflated view and kept in its tag, so recycled rows
        // skip `findViewById`.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.sort_item_layout, null);
            holder = new ViewHolder();
            holder.item_name = (TextView) convertView.findViewById(R.id.item_name_tv);
            holder.item_num = (TextView) convertView.findViewById(R.id.item_illegal_num_tv);
            holder.item_percentage = (TextView) convertView.findViewById(R.id.item_percentage_tv);
            holder.item_detail = (TextView) convertView.findViewById(R.id.item_detail_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.item_name.setText(TextUtil.isEmpty(listData.get(position).item_name) ? "" : listData.get(position).item_name);
        // The count is shown as the raw text of `unqualified_pic`. The same text is parsed as a
        // number for the percentage below, so it must be numeric or `parseFloat` throws
        // `NumberFormatException`.
        holder.item_num.setText(TextUtil.isEmpty(listData.get(position).unqualified_pic) ? "" : listData.get(position).unqualified_pic);
        // float arithmetic so the percentage is not truncated by integer division
        if(illegal_total != 0 && !TextUtil.isEmpty(listData.get(position).unqualified_pic)){
            // Example: count "3" and total 8 give 3 × 100 / 8 = 37.5, which rounds to 38 and shows
            // "38%".
            holder.item_percentage.setText(Math.round(Float.parseFloat(listData.get(position).unqualified_pic) * 100 / illegal_total) + "%");
        } else {
            holder.item_percentage.setText("0%");
        }

        // A new listener is attached on every bind, so a recycled view reports the position it
        // currently shows, not the one it was created for.
        holder.item_detail.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // With no listener set, taps are ignored.
                if(onItemClickListerner != null){
                    onItemClickListerner.onItemClick(position,illegal_total);
                }
            }
        });

        return convertView;
    }

    private class ViewHolder{
        TextView item_name;
        TextView item_num;
        TextView item_percentage;
        TextView item_detail;
    }

    public interface OnItemClickListerner{
        void onItemClick(int position, int illegal_total);
    }

    /**
     * Package-private and read at tap time, so it can be set before or after rows are drawn.
     */
    OnItemClickListerner onItemClickListerner;
    public OnItemClickListerner getOnItemClickListerner() {
        return onItemClickListerner;
    }

    public void setOnItemClickListerner(OnItemClickListerner onItemClickListerner) {
        this.onItemClickListerner = onItemClickListerner;
    }
}

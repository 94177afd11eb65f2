/*
 * Shows a pageable list of POS records, one row each, with the date, store name, total amount and
 * two counts taken from the record. updateAdapter either replaces or appends a page, and
 * getNextCursor reads the cursor stored on the last record so the next page can be requested. Each
 * row's modify button opens PassengerAnalyzerPosModifyActivity for that record with request code
 * 2, so the result returns to the hosting Activity; removeView drops a row by position.
 */
package com.dramerio.model.passengeranalyzer.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dramerio.library.model.passengeranalyzer.R;
import com.dramerio.model.passengeranalyzer.activity.PassengerAnalyzerPosModifyActivity;
import com.dramerio.model.passengeranalyzer.http.entity.PosListInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PosListAdapter extends BaseAdapter {
    /**
     * Typed as Activity rather than Context because ModifyClick needs startActivityForResult.
     */
    private Activity mContext;
    private List<PosListInfo> mList = new ArrayList<>();

    public PosListAdapter(Activity context) {
        this.mContext = context;
    }

    public List<PosListInfo> getAllList() {
        return mList;
    }

    /**
     * When isUpdate is true the list is replaced (a refresh); when it is false the page is
     * appended. A null or empty page still notifies, so a refresh with no data clears the rows.
     */
    public void updateAdapter(List<PosListInfo> list, boolean isUpdate) {
        if (isUpdate) {
            mList.clear();
        }
        if (list != null && list.size() != 0) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public String getNextCursor() {
        String nextcursor = null;
        // On an empty list, get(-1) throws and null is returned, meaning there is no cursor yet;
        // only the last record's cursor is read.
        try {
            nextcursor = mList.get(mList.size() - 1).getNext_cursor();
        } catch (Exception e) {
            return null;
        }
        return nextcursor;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public PosListInfo getItem(int position) {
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
            convertView = View.inflate(mContext, R.layout.itemview_pos_list, null);

            holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            holder.tv_storename = (TextView) convertView.findViewById(R.id.tv_storename);
            holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            holder.tv_bishu = (TextView) convertView.findViewById(R.id.tv_bishu);
            holder.tv_jianshu = (TextView) convertView.findViewById(R.id.tv_jianshu);
            holder.analyzer_modify = (TextView) convertView.findViewById(R.id.analyzer_modify);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        PosListInfo infobean = mList.get(position);
        holder.tv_date.setText(infobean.getDate());
        holder.tv_storename.setText(infobean.getStore_name());
        holder.tv_price.setText(infobean.getTotal_account());
        holder.tv_bishu.setText(infobean.getTotal_invoice_count());
        holder.tv_jianshu.setText(infobean.getTotal_commodity_count());
        // The position is captured at bind time; removeView notifies, so after a removal the rows
        // rebind with their shifted positions.
        holder.analyzer_modify.setOnClickListener(new ModifyClick(position));
        return convertView;
    }

    private class ViewHolder {
        TextView tv_date;
        TextView tv_storename;
        TextView tv_price;
        TextView tv_bishu;
        TextView tv_jianshu;
        TextView analyzer_modify;
    }

    public void removeView(int location) {
        // The guard only skips an empty list; a location outside 0..size-1 still throws.
        if (mList != null && mList.size() > 0) {
            mList.remove(location);
            notifyDataSetChanged();
        }
    }

    public class ModifyClick implements View.OnClickListener {
        int pos;

        public ModifyClick(int pos) {
            this.pos = pos;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(mContext, PassengerAnalyzerPosModifyActivity.class);
            Bundle bundle = new Bundle();
            // PosListInfo has to be Serializable for this cast to succeed; the record travels
            // under the key "posEntity".
            bundle.putSerializable("posEntity", (Serializable) mList.get(pos));
            intent.putExtras(bundle);
            mContext.startActivityForResult(intent, 2);
        }
    }
}

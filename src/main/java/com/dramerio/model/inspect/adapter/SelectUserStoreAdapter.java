/*
 * Shows customer stores as rows with a name and a check mark whose selected state follows each
 * store's ischoose flag. updateAdapter replaces the rows and also sets the display mode. When that
 * mode equals InspectComm.TYPE_DETAIL, the check mark is hidden on every row. CheckOnClick flips a
 * store's flag and redraws, which is how selection would reach the views.
 */
package com.dramerio.model.inspect.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dramerio.model.inspect.R;
import com.dramerio.model.inspect.utils.InspectComm;
import com.dramerio.model.thridpart.http.manager.customer.entity.CusStoreList;

import java.util.ArrayList;
import java.util.List;

public class SelectUserStoreAdapter extends BaseAdapter {
    /**
     * The display mode is set only by updateAdapter and stays 0 until the first update. getView
     * compares it with InspectComm.TYPE_DETAIL.
     */
    int ifAddTaskType;
    private Context mContext;
    private List<CusStoreList> mList = new ArrayList<>();

    public SelectUserStoreAdapter(Context context) {
        mContext = context;
    }

    public void updateAdapter(List<CusStoreList> mList, int ifAddTaskType) {
        this.mList.clear();
        // A null list leaves the adapter empty. The elements are copied into the adapter's own
        // list, so the caller's list can change without affecting the rows.
        if (mList != null) this.mList.addAll(mList);
        // The mode is stored before notifyDataSetChanged so the redraw that follows already uses
        // it.
        this.ifAddTaskType = ifAddTaskType;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CusStoreList getItem(int position) {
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
            convertView = View.inflate(mContext, R.layout.item_add_inspect_add_userstore, null);
            holder.name = (TextView) convertView.findViewById(R.id.createStoreName);
            holder.check = (TextView) convertView.findViewById(R.id.createCheck);
            holder.mLayout = convertView.findViewById(R.id.rl_click);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CusStoreList bean = mList.get(position);
        holder.name.setText(bean.store_name);
        // The check's selected state is set on every bind, because recycled rows would otherwise
        // show the previous store's selection.
        holder.check.setSelected(bean.ischoose);
        // In detail mode the check is GONE, so it takes no space. In any other mode it is visible
        // and shows the selection.
        if (ifAddTaskType == InspectComm.TYPE_DETAIL) {
            holder.check.setVisibility(View.GONE);
        } else {
            holder.check.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    private class ViewHolder {
        TextView name;
        TextView check;
        RelativeLayout mLayout;
    }

    /**
     * Returns the adapter's live list, so callers can read which stores have ischoose set.
     */
    public List<CusStoreList> getAdapterStoreList() {
        return mList;
    }

    /**
     * Toggles the bound store's ischoose flag on click, then calls notifyDataSetChanged so getView
     * redraws the check with the new selected state.
     */
    private class CheckOnClick implements View.OnClickListener {
        private CusStoreList mIStoreList;

        public CheckOnClick(CusStoreList iStoreList) {
            mIStoreList = iStoreList;
        }

        @Override
        public void onClick(View v) {
            mIStoreList.ischoose = !mIStoreList.ischoose;
            notifyDataSetChanged();
        }
    }
}

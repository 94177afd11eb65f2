/*
 * List adapter that shows stores, each row with a name and a check view whose selected state
 * follows the store's ischoose flag. updateAdapter replaces the rows with the elements of a given
 * list. getAdapterStoreList returns the adapter's own list, so callers work on the same
 * CusStoreList objects that the rows render.
 */
package com.dramerio.model.thridpart.activity.common.face;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dramerio.library.model.thridpart.R;
import com.dramerio.model.thridpart.http.manager.customer.entity.CusStoreList;

import java.util.ArrayList;
import java.util.List;

public class CusChooseStoreAdapter extends BaseAdapter {

    private Context mContext;
    private boolean singleChoose;
    private List<CusStoreList> mList = new ArrayList<>();
    private final int MAX_SELECT_STORE = 50;

    public CusChooseStoreAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Null just empties the adapter. The outer list is copied, but the CusStoreList objects are
     * shared with the caller.
     */
    public void updateAdapter(List<CusStoreList> list){
        mList.clear();
        if (list != null){
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CusStoreList getItem(int arg0) {
        return mList.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        // The item id is simply the row position.
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder = null;
        // A row is inflated only when no recycled view is offered; recycled rows reuse the holder
        // stored in their tag.
        if (null == convertView) {
            mHolder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_cus_choose_stoe,
                    null);
            mHolder.name = convertView.findViewById(R.id.createStoreName);
            mHolder.check = convertView.findViewById(R.id.createCheck);
            mHolder.mLayout = convertView.findViewById(R.id.rl_click);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        CusStoreList currdata = mList.get(position);
        mHolder.name.setText(currdata.store_name);
        // The check state is set on every bind so that a recycled row does not keep the previous
        // store's state.
        mHolder.check.setSelected(currdata.ischoose);
        return convertView;
    }

    public List<CusStoreList> getAdapterStoreList() {
        // This is the internal list itself, not a copy, so changes made through it affect the
        // shown rows.
        return mList;

    }
    private class ViewHolder {
        TextView name;
        TextView check;
        RelativeLayout mLayout;
    }

    /**
     * Flips the bound store's ischoose flag and redraws the list so the check view shows the new
     * state.
     */
    private class CheckOnClick implements View.OnClickListener {

        private CusStoreList mIStoreList;

        public CheckOnClick(CusStoreList mIStoreList) {
            this.mIStoreList = mIStoreList;
        }

        @Override
        public void onClick(View v) {
            this.mIStoreList.ischoose = !this.mIStoreList.ischoose;
            notifyDataSetChanged();
        }

    }

}

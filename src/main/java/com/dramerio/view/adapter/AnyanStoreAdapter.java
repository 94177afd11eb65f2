/*
 * Builds a store list with a checkbox per row for choosing several stores. The constructor asks
 * CStoreManager for the stores and passes itself as the callback. onDeliveryStoreList then
 * replaces the rows, applies any IDs given earlier through setSelectStoreIds, and refreshes.
 * mChooseMap, keyed by store ID, holds the selection, and tapping a row or its checkbox toggles
 * that store in or out. Preselected IDs only take effect on a delivery that happens after
 * setSelectStoreIds.
 */
package com.dramerio.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dramerio.library.view.R;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.thridpart.module.bean.IStoreList;
import com.dramerio.model.thridpart.module.factory.IStoreCallback;
import com.dramerio.model.thridpart.view.doubledateselector.Utils.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @class 门店选择
 */
public class AnyanStoreAdapter extends BaseAdapter implements IStoreCallback<List<IStoreList>> {

    private Context mContext;
    private List<IStoreList> mList;
    /**
     * Maps store ID to store. A key counts as selected only when its value is non-null. An ID from
     * setSelectStoreIds that matches no delivered store is stored with a null value, and both
     * getView and CheckOnClick treat that as unselected.
     */
    public Map<String, IStoreList> mChooseMap;
    private String[] selectStoreIdArray;

    public AnyanStoreAdapter(Context mContext) {
        this.mContext = mContext;
        mList = new ArrayList();
        mChooseMap = new HashMap();
        // The request passes null as its first argument; the result comes back through
        // onDeliveryStoreList.
        CStoreManager.getInstance().deliveryStoreList(null, this);
    }

    public void setSelectStoreIds(String str) {
        if (!TextUtil.isEmpty(str)) {
            // Splits on commas, e.g. "12,34" gives ["12","34"]. A string such as "," splits to an
            // empty array, so the length check leaves any earlier array unchanged.
            if (str.split(",") != null && str.split(",").length != 0) {
                selectStoreIdArray = str.split(",");
            }
        }
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder vHolder = null;

        View view = convertView;

        if (view == null) {
            vHolder = new ViewHolder();
            view = View.inflate(mContext, R.layout.role_item_layout, null);
            vHolder.tvStoreName = (TextView) view.findViewById(R.id.tvRoleName);
            vHolder.check = (CheckBox) view.findViewById(R.id.createCheck);
            vHolder.relItem = (RelativeLayout) view.findViewById(R.id.relItem);
            view.setTag(vHolder);
        } else {
            vHolder = (ViewHolder) view.getTag();
        }

        IStoreList data = mList.get(position);

        if (data != null) {
            vHolder.tvStoreName.setText(data.getStoreName());
            // The checkbox state is set on every bind, so a recycled row never keeps the previous
            // store's tick.
            vHolder.check.setChecked(mChooseMap.get(data.getStoreId()) != null);
            // A new listener is attached on each bind so that it holds this row's store and not
            // the store a recycled view last showed.
            vHolder.check.setOnClickListener(new CheckOnClick(data));
            vHolder.relItem.setOnClickListener(new CheckOnClick(data));
        }
        return view;
    }

    @Override
    public void onDeliveryStoreList(List<IStoreList> list) {
        // A null or empty delivery keeps the current rows and skips preselection.
        if (list == null || list.size() == 0) {
            return;
        }

        // Preselection goes into mChooseMap before the rows are replaced, so the
        // notifyDataSetChanged below draws those stores already checked.
        if (selectStoreIdArray != null && selectStoreIdArray.length > 0) {
            setSelectStore(list);
        }

        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    private void setSelectStore(List<IStoreList> list) {
        if (list == null || list.size() == 0) {
            return;
        }

        // Entries are added to the existing map, which is not cleared first, so earlier selections
        // stay.
        for (String id : selectStoreIdArray) {
            mChooseMap.put(id, getSelectStoreByStoreId(id, list));
        }

    }

    private IStoreList getSelectStoreByStoreId(String storeId, List<IStoreList> list) {
        IStoreList storeList = null;

        // An empty ID or an empty list gives null, which setSelectStore still stores under that
        // ID.
        if (TextUtil.isEmpty(storeId) || list == null || list.size() == 0) {
            return storeList;
        }

        for (IStoreList store : list) {
            // Returns the first store whose ID equals storeId. A store with a null ID would throw
            // here.
            if (store.getStoreId().equals(storeId)) {
                storeList = store;
                return storeList;
            }
        }
        return storeList;
    }

    private class ViewHolder {
        TextView tvStoreName;
        CheckBox check;
        RelativeLayout relItem;
    }

    private class CheckOnClick implements View.OnClickListener {

        private IStoreList mIStoreList;

        public CheckOnClick(IStoreList data) {
            mIStoreList = data;
        }

        @Override
        public void onClick(View v) {
            // Toggles the selection: it adds the store when it has no non-null entry and removes
            // it otherwise. The full refresh then redraws every checkbox.
            IStoreList data = mChooseMap.get(mIStoreList.getStoreId());
            if (data == null) {
                mChooseMap.put(mIStoreList.getStoreId(), mIStoreList);
            } else {
                mChooseMap.remove(mIStoreList.getStoreId());
            }
            notifyDataSetChanged();
        }
    }

}

/*
 * Lists stores to choose from for an evaluation. Every row shows the same icon while the radio
 * button given through updateAdapterBtn is checked. The row whose store_id equals the id set by
 * setDaodianStoreId also gets a label, but only when a stored preference allows it.
 */
package com.dramerio.evaluation.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.NewBaseApplication;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationEntity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationSetEntity;
import com.dramerio.model.thridpart.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class KpLocationAdapter extends BaseAdapter {
    private Context mContext;
    private List<EvaluationEntity.Data> mList = new ArrayList<>();
    private RadioButton kh_rb;
    String lastArrStoreId;

    public KpLocationAdapter(Activity context) {
        this.mContext = context;
    }

    public void updateAdapter(List<EvaluationEntity.Data> list) {
        // Replaces the list reference without copying it. A null list would make getCount throw.
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * The button's state is read only when rows are bound, so checking it changes no rows until
     * the adapter is notified.
     */
    public void updateAdapterBtn(RadioButton rb) {
        this.kh_rb = rb;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public EvaluationEntity.Data getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.evaluation_choosestore_itemview, null);
            holder.name = convertView.findViewById(R.id.createStoreName);
            holder.layout = convertView.findViewById(R.id.layout);
            holder.bkhr_iv = convertView.findViewById(R.id.bkhr_iv);
            holder.tv_lastdaodian = convertView.findViewById(R.id.tv_lastdaodian);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final EvaluationEntity.Data itemBean = mList.get(position);
        holder.name.setText(itemBean.store);
        if (kh_rb != null && kh_rb.isChecked()) {
            holder.bkhr_iv.setVisibility(View.VISIBLE);
        } else {
            holder.bkhr_iv.setVisibility(View.GONE);
        }

        // store_id must be non-null. While no last-arrived id is set, no row matches.
        boolean isLastArrive = itemBean.store_id.equals(lastArrStoreId);
        holder.tv_lastdaodian.setVisibility(showDaodianLidianModule() && isLastArrive ? View.VISIBLE : View.GONE);

        return convertView;
    }

    /**
     * Reads the stored setting on every call, using "2" when it is absent, and leaves the
     * show-or-hide decision to EvaluationSetEntity.
     */
    public static boolean showDaodianLidianModule() {
        String is_arr = (String) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(), "dramerio_sharedpreference_kp", "key_is_arrive_clock", "2");
        return EvaluationSetEntity.isShowDaodianLidian(is_arr);
    }

    /**
     * Stores the id and redraws so the label moves to the matching row.
     */
    public void setDaodianStoreId(String storeId) {
        this.lastArrStoreId = storeId;
        notifyDataSetChanged();
    }

    private class ViewHolder {
        TextView name;
        LinearLayout layout;
        ImageView bkhr_iv;
        TextView tv_lastdaodian;
    }
}

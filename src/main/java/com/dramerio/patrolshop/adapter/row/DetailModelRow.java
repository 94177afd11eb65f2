/*
 * Binds one row of view type 1 from the Data object given at construction: the model name, plus
 * start and end dates joined by a hyphen. The row has no click handling.
 */
package com.dramerio.patrolshop.adapter.row;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.model.thridpart.http.manager.patrolshop.entity.ModelDetailEntity;
import com.dramerio.patrolshop.R;
import com.dramerio.patrolshop.utils.PatrolShopUtls;

/**
 * First row of the model report: the model name and the date range it covers.
 */
public class DetailModelRow extends BaseDetailRow {

    private final ModelDetailEntity.Data mData;

    public DetailModelRow(Context context, ModelDetailEntity.Data data) {
        super(context);
        mData = data;
    }

    @Override
    public int getViewType() {
        // Must differ from the other rows' types (DetailImageRow uses 4), since the view type
        // decides which holder is cast in onBindViewHolder.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_report_model, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because the holder came from this row's getViewHolder through the same
        // view type.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvModel.setText(PatrolShopUtls.getStr(mData.model_name));
        // For example, a start of A and an end of B show as "A-B", each part passed through
        // PatrolShopUtls.getStr.
        viewHolder.tvDate.setText(PatrolShopUtls.getStr(mData.start_date) + "-" + PatrolShopUtls.getStr(mData.end_date));
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvModel;
        TextView tvDate;

        ViewHolder(View itemView) {
            super(itemView);
            tvModel = itemView.findViewById(R.id.tv_model);
            tvDate = itemView.findViewById(R.id.tv_date);
        }
    }
}

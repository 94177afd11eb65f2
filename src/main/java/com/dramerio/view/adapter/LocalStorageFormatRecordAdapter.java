/*
 * Shows TF card format records in a RecyclerView, one row per record with the user's real name,
 * the user name in parentheses and the record's creation time. The adapter keeps the list
 * reference it is given by the constructor or by updateAdapter and does not copy it. Every bind
 * and count reads from that list by position, so the rows always follow the list supplied last.
 */
package com.dramerio.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.http.entity.TFCardFormatRecordEntity;

import java.util.ArrayList;
import java.util.List;

public class LocalStorageFormatRecordAdapter extends RecyclerView.Adapter{
    private Context mContext;
    /**
     * The empty default list is replaced by the constructor argument, so the list passed in must
     * not be null, because getItemCount calls size() on it.
     */
    private List<TFCardFormatRecordEntity.TFCardFormatRecordItem> mListdata = new ArrayList<>();

    public LocalStorageFormatRecordAdapter(Context context,List<TFCardFormatRecordEntity.TFCardFormatRecordItem> mlistdata_) {
        mContext = context;
        mListdata = mlistdata_;
    }

    /**
     * Swaps in the new list reference and redraws every row, because notifyDataSetChanged reports
     * no finer change than that.
     */
    public void updateAdapter(List<TFCardFormatRecordEntity.TFCardFormatRecordItem> mlistdata) {
        mListdata = mlistdata;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_local_storage_format_record_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder mHolder = (ViewHolder) holder;
        TFCardFormatRecordEntity.TFCardFormatRecordItem device = mListdata.get(position);

        // For example, real_name "Li" and user_name "li01" give "Li(li01)". A null field is
        // printed as the text "null".
        mHolder.mTvName.setText(device.real_name +"("+device.user_name+")");
        mHolder.mTvTime.setText(device.create_time);
    }

    @Override
    public int getItemCount() {
        return mListdata.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvName;
        TextView mTvTime;

        public ViewHolder(View itemView) {
            super(itemView);

            mTvName = (TextView) itemView.findViewById(R.id.tv_user_name);
            mTvTime = (TextView) itemView.findViewById(R.id.tv_user_time);
        }
    }
}

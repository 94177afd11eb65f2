/*
 * Shows evaluation mission items as a single-choice list. The adapter keeps its own list holding
 * the same item objects it was given. Tapping a row's name marks that item checked and every other
 * item unchecked, redraws, and then reports the position to the registered callback. The checked
 * state lives in each item's isCheck field, so any holder of those items sees the choice.
 */
package com.dramerio.evaluation.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationMissionEntity;

import java.util.ArrayList;
import java.util.List;

public class ChooseEvaluationPlanAdapter extends BaseAdapter {
    Context mContext;
    CallBackItemClickListener listener;
    /**
     * Starts empty, and the constructor and updateAdapter only copy elements into it, so the
     * caller's list object is never kept.
     */
    private List<EvaluationMissionEntity.Item> mAllListData = new ArrayList<EvaluationMissionEntity.Item>();


    public ChooseEvaluationPlanAdapter(Context context, List<EvaluationMissionEntity.Item> allData) {
        mContext = context;
        mAllListData.clear();
        if (allData != null && !allData.isEmpty()) {
            mAllListData.addAll(allData);
        }

    }
    /**
     * Returns the internal list itself, so changes made through it take effect on the next redraw.
     */
    public List<EvaluationMissionEntity.Item> getALlList() {
        return mAllListData;
    }
    /**
     * Null or empty input leaves the list empty, and the redraw is still requested.
     */
    public void updateAdapter(List<EvaluationMissionEntity.Item> allData) {
        mAllListData.clear();
        if (allData != null && !allData.isEmpty()) {
            mAllListData.addAll(allData);
        }
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return mAllListData.size();
    }

    @Override
    public EvaluationMissionEntity.Item getItem(int position) {
        return mAllListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated only when no recycled view is offered, and its views are cached in
        // a ViewHolder stored as the tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.choose_evautionplan_item, null);
            holder = new ViewHolder();
            holder.itemName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.iv_name = (ImageView) convertView.findViewById(R.id.iv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        EvaluationMissionEntity.Item item = mAllListData.get(position);
        holder.itemName.setText(item.title);
        // Both views take their selected state from isCheck on every bind, so a recycled row drops
        // the look of its previous item.
        holder.itemName.setSelected(item.isCheck);
        holder.iv_name.setSelected(item.isCheck);

        // The listener is replaced on every bind, so it captures this row's current position.
        holder.itemName.setOnClickListener(v -> checkItem(position));
        return convertView;
    }

    class ViewHolder {
        public TextView itemName;
        public ImageView iv_name;

    }

    /**
     * For example, tapping position 2 of four items sets isCheck to true on item 2 and false on
     * items 0, 1 and 3. A negative position skips the loop but still redraws and calls the
     * listener.
     */
    private void checkItem(int position) {
        if (position >= 0) {
            for (int m = 0; m < mAllListData.size(); m++) {
                EvaluationMissionEntity.Item item = mAllListData.get(m);
                if (m == position) {
                    item.isCheck = true;
                } else {
                    item.isCheck = false;
                }
            }
        }
        notifyDataSetChanged();
        if(listener != null){
            listener.onClick(position);
        }
    }

    public void setCallBackItemCLickListener(CallBackItemClickListener call){
        listener = call;
    }
    /**
     * Receives the tapped position after the check state has been updated and a redraw requested.
     */
    public interface CallBackItemClickListener {
        void onClick(int position);
    }

}

/*
 * ListView adapter for unfinished evaluation items, where each row shows a store name, a validity
 * date range, the submitter and an audit line. updateAdapter(list) appends a page of items,
 * updateAdapter(list, flag) replaces every item, and clearData empties the list; each of them
 * calls notifyDataSetChanged so the list redraws. getView reuses convert views through a
 * YuqiBaoGaoHolder kept in the view's tag, then fills that holder from the item at the given
 * position.
 */
package com.dramerio.evaluation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dramerio.library.model.evaluation.R;
import com.dramerio.library.model.evaluation.databinding.ItemYuqibaogaoBinding;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationUnfinishedPageEntity;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.util.StringUtils;

import java.util.ArrayList;

public class YuqiBaoGaoAdapter extends BaseAdapter {

    /**
     * The adapter keeps its own list, and callers' items are added to it with addAll, so a
     * caller's list is not kept as the backing list.
     */
    ArrayList<EvaluationUnfinishedPageEntity.Item> mList = new ArrayList();

    Context context;

    public YuqiBaoGaoAdapter(Context context) {
        this.context = context;
    }

    public void updateAdapter(ArrayList<EvaluationUnfinishedPageEntity.Item> list) {
        // A null argument is ignored, and the current rows stay as they are.
        if (mList == null || list == null) {
            return;
        }
        mList.addAll(list == null ? mList : list);
        notifyDataSetChanged();
    }

    /**
     * The flag is not read; the two-argument form differs only in clearing the list before adding.
     */
    public void updateAdapter(ArrayList<EvaluationUnfinishedPageEntity.Item> list, boolean flag) {
        if (mList == null || list == null) {
            return;
        }
        mList.clear();
        mList.addAll(list == null ? mList : list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public EvaluationUnfinishedPageEntity.Item getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        YuqiBaoGaoHolder holder;
        // The first use of a row inflates the binding and stores the holder in the tag, and later
        // reuse reads it back, so the tag must always hold a YuqiBaoGaoHolder.
        if (view == null) {
            ItemYuqibaogaoBinding binding = ItemYuqibaogaoBinding.inflate(LayoutInflater.from(parent.getContext()));
            holder = new YuqiBaoGaoHolder(binding);
            view = binding.getRoot();
            view.setTag(holder);
        } else {
            holder = (YuqiBaoGaoHolder) view.getTag();
        }
        EvaluationUnfinishedPageEntity.Item item = getItem(position);
        holder.tvStoreName.setText(item.store_name);
        //有效期
        holder.tvYouxiaoqi.setText(DateUtils.changeTimeFormat1ToFormat2(item.start_time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd") + context.getString(R.string.evaluation_mymission_19) + DateUtils.changeTimeFormat1ToFormat2(item.end_time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
        //考评人
        holder.tvKaopingren.setText(TextUtils.isEmpty(item.submitter_name) ? context.getString(R.string.evaluation_mymission_20) : item.submitter_name);
        //没有考评人或无需审核时，不显示审核人字段
        if (TextUtils.isEmpty(item.submitter_name) || ("0".equals(item.audit_type))) {
            // Visibility is set in both branches because a recycled view may still carry the
            // previous row's state.
            holder.tvShenherenLeft.setVisibility(View.GONE);
            holder.tvShenheren.setVisibility(View.GONE);
        } else {
            holder.tvShenherenLeft.setVisibility(View.VISIBLE);
            holder.tvShenheren.setVisibility(View.VISIBLE);
            //一级审核
            if ("1".equals(item.audit_type)) {
                // For audit type "1", a fixed resource string is shown.
                holder.tvShenheren.setText(R.string.evaluation_mymission_21);
            } else if ("2".equals(item.audit_type)) {
                //多级审核
                holder.tvShenheren.setText("--");
                // "--" remains when the auditor list is null or empty.
                if (item.auditors != null && item.auditors.size() > 0) {
                    //取审核人列表最后一个的等级，显示等级+1
                    int level = StringUtils.strToInt(item.auditors.get(item.auditors.size() - 1).level);
                    // For example, if the last auditor's level is "2", the resource is formatted
                    // with 3.
                    holder.tvShenheren.setText(context.getString(R.string.evaluation_mymission_22, (level + 1)));
                }
            }
        }
        return view;
    }

    public static class YuqiBaoGaoHolder {
        public TextView tvStoreName;
        public TextView tvYouxiaoqi;
        public TextView tvKaopingren;
        public TextView tvShenherenLeft;
        public TextView tvShenheren;

        public YuqiBaoGaoHolder(ItemYuqibaogaoBinding binding) {
            tvStoreName = binding.tvStorename;
            tvYouxiaoqi = binding.tvYouxiaoqi;
            tvKaopingren = binding.tvKaopingren;
            tvShenherenLeft = binding.tvShenherenLeft;
            tvShenheren = binding.tvShenheren;
        }
    }

    /**
     * Empties the list and redraws, leaving zero rows.
     */
    public void clearData() {
        mList.clear();
        notifyDataSetChanged();
    }
}

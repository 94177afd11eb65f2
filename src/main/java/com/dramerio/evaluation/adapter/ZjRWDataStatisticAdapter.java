/*
 * Lists per-mission inspection summaries, with each row showing the mission title, a completion
 * rate and a pass rate as percentages. Each rate starts as "0%" and is replaced only when its
 * inputs are present. Values of 50 or below are drawn red and others dark grey. Numbers are
 * formatted with Utils.getFloatValue, and that formatted string is parsed back to choose the
 * colour.
 */
package com.dramerio.evaluation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.evaluation.utils.Utils;
import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.InspectionMissionSummaryEntity;

import java.util.ArrayList;
import java.util.List;

public class ZjRWDataStatisticAdapter extends RecyclerView.Adapter<ZjRWDataStatisticAdapter.MyHolder> {

    List<InspectionMissionSummaryEntity.InspectionMissionSummaryItem> mData = new ArrayList<>();
    private Context mContext;

    public ZjRWDataStatisticAdapter(Context context, List<InspectionMissionSummaryEntity.InspectionMissionSummaryItem> data) {
        mContext = context;
        mData = data;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_zj_rwsjtj_layout, null));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        holder.gap_v.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        InspectionMissionSummaryEntity.InspectionMissionSummaryItem item = mData.get(position);
        holder.name.setText(item.mission_title);

        // The text is reset so that a recycled row does not keep an earlier item's rates when
        // fields are missing; colours are changed only in the branches below.
        holder.wcl.setText("0%");
        holder.hegelv.setText("0%");

        if (!TextUtils.isEmpty(item.spc_pct)) {
            String format = Utils.getFloatValue(item.spc_pct);
            // The colour is chosen from the formatted value, so it matches the number shown.
            if (Float.valueOf(format) <= 50) {
                holder.hegelv.setTextColor(Color.parseColor("#FF594A"));
            } else {
                holder.hegelv.setTextColor(Color.parseColor("#333333"));
            }
            holder.hegelv.setText(format + "%");
        }

        //完成率 = 已考评数 / 总数
        if (!TextUtils.isEmpty(item.children_all_count) && !TextUtils.isEmpty(item.children_examine_count)
                && Integer.parseInt(item.children_all_count) != 0) {
            // Multiplying before the float division keeps fractions: 3 examined out of 4 gives
            // 75.0 and dark grey, while 1 out of 4 gives 25.0 and red. The condition above
            // excludes a zero total, so no division by zero occurs.
            float value = Float.parseFloat(item.children_examine_count) * 100 / (Integer.parseInt(item.children_all_count));
            String format = Utils.getFloatValue(String.valueOf(value));

            if (Float.valueOf(format) <= 50) {
                holder.wcl.setTextColor(Color.parseColor("#FF594A"));
            } else {
                holder.wcl.setTextColor(Color.parseColor("#333333"));
            }
            holder.wcl.setText(format + "%");
        }

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    public class MyHolder extends RecyclerView.ViewHolder {
        TextView name, zimd, wcl, hegelv;
        View gap_v;

        public MyHolder(View inflate) {
            super(inflate);
            name = inflate.findViewById(R.id.name);
            zimd = inflate.findViewById(R.id.zimd);
            wcl = inflate.findViewById(R.id.wcl);
            hegelv = inflate.findViewById(R.id.hegelv);
            gap_v = inflate.findViewById(R.id.gap_v);
        }
    }


}

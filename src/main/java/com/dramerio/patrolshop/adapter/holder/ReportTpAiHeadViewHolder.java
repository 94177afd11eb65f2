/*
 * Binds one model header row of the report detail list from a ReportTpAiHeadBean. setData fills
 * the model name, picture count and pass/unpass counts, then the third figure is either the
 * violation count or an unqualified rate computed here, chosen by decide_type. Both look-more
 * links report the same bean to the adapter listener.
 */
package com.dramerio.patrolshop.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.patrolshop.R;
import com.dramerio.patrolshop.adapter.ReportTpDetailAdapter;
import com.dramerio.patrolshop.adapter.bean.ReportTpAiHeadBean;
import com.dramerio.patrolshop.utils.PatrolShopUtls;

public class ReportTpAiHeadViewHolder extends RecyclerView.ViewHolder {
    TextView tv_count,tv_lookmore, tv_model_name, tv_buhegelv, tv_hegeshu, tv_buhegeshu,tv_buhegelv_info;
    TextView tv_lookmore2;

    public ReportTpAiHeadViewHolder(View itemView) {
        super(itemView);
        this.tv_count = itemView.findViewById(R.id.tv_count);
        this.tv_lookmore = itemView.findViewById(R.id.tv_lookmore);
        this.tv_model_name = itemView.findViewById(R.id.tv_model_name);
        this.tv_buhegelv = itemView.findViewById(R.id.tv_buhegelv);
        this.tv_hegeshu = itemView.findViewById(R.id.tv_hegeshu);
        this.tv_buhegeshu = itemView.findViewById(R.id.tv_buhegeshu);
        this.tv_buhegelv_info= itemView.findViewById(R.id.tv_buhegelv_info);
        this.tv_lookmore2 = itemView.findViewById(R.id.tv_lookmore2);

    }
    /**
     * bean must be non-null: its fields are read with no check.
     */
    public void setData(final ReportTpAiHeadBean bean, final ReportTpDetailAdapter.OnItemClickListener mOnItemClickListener){
        tv_model_name.setText(bean.head_name);
        // piccount is inserted into patrolshop_str47 by String.format.
        tv_count.setText(String.format(this.tv_count.getContext().getString(R.string.patrolshop_str47),bean.piccount));
        tv_hegeshu.setText(bean.pass);
        tv_buhegeshu.setText(bean.unpass);

        // Only decide_type "2" swaps the label and figure to the violation count; any other value,
        // including null, shows the rate.
        if("2".equals(bean.decide_type))// 显示违规次数
        {
            tv_buhegelv_info.setText(R.string.patrolshop_string_violation_num);
            tv_buhegelv.setText(bean.violation);
        }else
        {
            tv_buhegelv_info.setText(R.string.patrolshop_common_unqualified_rate);
            // Rate = unpass * 100 / (pass + unpass) on the parsed counts; e.g. pass "3" and unpass
            // "1" give 1 * 100.0 / 4 = 25.0, formatted by floatDecimal2 and suffixed with "%".
            int passCount = PatrolShopUtls.getIntStr(bean.pass);
            int unpassCount = PatrolShopUtls.getIntStr(bean.unpass);
            int alCount = passCount+unpassCount;
            // With both counts zero the float division would be 0/0 and give NaN, so "0%" is shown
            // instead.
            tv_buhegelv.setText(alCount ==0 ?"0%":PatrolShopUtls.floatDecimal2(unpassCount*100.0f/alCount)+"%");
        }

        if (mOnItemClickListener != null) {
            tv_lookmore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onItemLookMoreClick(bean);
                }
            });
            // tv_lookmore2 is a second tap target with the same action as tv_lookmore.
            tv_lookmore2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onItemLookMoreClick(bean);
                }
            });
        }
    }
}

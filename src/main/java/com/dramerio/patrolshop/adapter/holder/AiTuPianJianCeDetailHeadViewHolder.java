/*
 * Binds one model header row of the AI detail list from a TpAiDetailHeadBean. setData shows the
 * model name, toggles the look-more link and count line by the bean's flags, and chooses the count
 * text by decide_type together with the "only unqualified" switch read from the hosting activity.
 * Taps on the look-more link go to the adapter listener with the bean.
 */
package com.dramerio.patrolshop.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.patrolshop.R;
import com.dramerio.patrolshop.activity.AiTpMorePictureActivity;
import com.dramerio.patrolshop.activity.AiTpjcDetailActivity;
import com.dramerio.patrolshop.adapter.AiTuPianJianCeDetailAdapter;
import com.dramerio.patrolshop.adapter.bean.TpAiDetailHeadBean;
import com.dramerio.patrolshop.utils.PatrolShopUtls;

public class AiTuPianJianCeDetailHeadViewHolder extends RecyclerView.ViewHolder {
    TextView tv_count, tv_lookmore, tv_data;

    public AiTuPianJianCeDetailHeadViewHolder(View itemView) {
        super(itemView);
        this.tv_count = itemView.findViewById(R.id.tv_count);
        this.tv_lookmore = itemView.findViewById(R.id.tv_lookmore);
        this.tv_data = itemView.findViewById(R.id.tv_data);
    }

    public void setData(final TpAiDetailHeadBean bean, final AiTuPianJianCeDetailAdapter.OnItemClickListener mOnItemClickListener) {
        // A null bean leaves the texts from the previous bind, though the click handler below is
        // still attached and will pass null.
        if (bean != null) {
            tv_count.setText(PatrolShopUtls.getStr(bean.model_name));

            tv_lookmore.setVisibility(bean.isShowMoreButton ? View.VISIBLE : View.GONE);

            // 取所在页面的“只看不合格”状态
            boolean isNotHege = false;
            Context context = itemView.getContext();
            if (context instanceof AiTpjcDetailActivity) {
                isNotHege = ((AiTpjcDetailActivity) context).isNotHege;
            }
            if (context instanceof AiTpMorePictureActivity) {
                isNotHege = ((AiTpMorePictureActivity) context).isNotHege;
            }


            // Decision type "2" with the filter on uses the two-argument string with count and
            // violation_count; any other combination uses the one-argument string with count only.
            if ("2".equals(bean.decide_type) && isNotHege) {
                tv_data.setText(itemView.getContext().getString(R.string.patrolshop_str91, bean.count, bean.violation_count));
            } else {
                tv_data.setText(itemView.getContext().getString(R.string.patrolshop_str92, bean.count));
            }

            tv_data.setVisibility(bean.isShowNum ? View.VISIBLE : View.GONE);// 是否显示数量
        }
        // Attached even when bean is null, so the tap then reports null.
        if (mOnItemClickListener != null) {
            tv_lookmore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onItemLookMoreClick(bean);
                }
            });
        }
    }
}

/*
 * Binds the top row of the AI detail list: the "only unqualified" switch and a label chosen from
 * the device types. setData sets the switch from the bean, and switch changes are forwarded to the
 * adapter listener through onItemTopBuhegeClick with the new state.
 */
package com.dramerio.patrolshop.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.model.thridpart.view.SlipButton;
import com.dramerio.patrolshop.R;
import com.dramerio.patrolshop.adapter.AiTuPianJianCeDetailAdapter;
import com.dramerio.patrolshop.adapter.bean.TpAiDetailTopBean;

public class AiTuPianJianCeDetailTopViewHolder extends RecyclerView.ViewHolder {
    SlipButton slipButton;
    TextView tv_text;

    public AiTuPianJianCeDetailTopViewHolder(View itemView) {
        super(itemView);
        this.slipButton = itemView.findViewById(R.id.slip);
        this.tv_text = itemView.findViewById(R.id.tv_text);
    }

    public void setData(TpAiDetailTopBean bean, final AiTuPianJianCeDetailAdapter.OnItemClickListener mOnItemClickListener) {
        if (bean != null) {
            slipButton.setCheck(bean.isNotHege);

            // These are substring tests on allDeviceType: "2" alone picks patrolshop_str93, while
            // "1", "1,2" or any string without "2" picks patrolshop_str94.
            boolean isNotOnlySHide = bean.allDeviceType.contains("2") && !bean.allDeviceType.contains("1");
            tv_text.setText(isNotOnlySHide ? itemView.getContext().getString(R.string.patrolshop_str93) : itemView.getContext().getString(R.string.patrolshop_str94));
        }
        // Attached only when a listener is given; a recycled holder otherwise keeps the handler
        // from an earlier bind.
        if (mOnItemClickListener != null) {
            slipButton.SetOnChangedListener(new SlipButton.OnChangedListener() {
                @Override
                public void OnChanged(boolean CheckState) {
                    mOnItemClickListener.onItemTopBuhegeClick(CheckState);
                }
            });
        }
    }
}

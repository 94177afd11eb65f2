/*
 * Shows the store name for one store row of the AI detail list from a TpAiDetailStoreBean.
 */
package com.dramerio.patrolshop.adapter.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.patrolshop.R;
import com.dramerio.patrolshop.adapter.bean.TpAiDetailStoreBean;

public class AiTuPianJianCeDetailStoreViewHolder extends RecyclerView.ViewHolder {
    TextView storename;

    public AiTuPianJianCeDetailStoreViewHolder(View itemView) {
        super(itemView);
        this.storename = itemView.findViewById(R.id.storename);
    }

    public void setData(TpAiDetailStoreBean bean) {
        // A null bean or an empty name both show "--", so a recycled row never keeps the previous
        // store's name.
        if (bean != null && !TextUtils.isEmpty(bean.storename)) {
            storename.setText(bean.storename);
        } else {
            storename.setText("--");
        }

    }
}

/*
 * Describes the summary row at the top of a RecyclerView portrait list: a customer total, a sex
 * icon and a sex/age/identity line built from the most common values, plus tip and mode controls.
 * Fields set by the constructor or by update are read on each onBindViewHolder, which rebuilds
 * every text and every click listener. The tip text calls the adapter's listener, the tip icon
 * opens an explanation popup, and, when mode switching is enabled, the title opens a popup that
 * reports the chosen mode through the row's IChooseTypeCallback.
 */
package com.dramerio.model.membermanage.adapter.row;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.frame.lib.utils.DensityUtil;
import com.dramerio.model.membermanage.R;
import com.dramerio.model.membermanage.adapter.CustomerPortraitAdapter;
import com.dramerio.model.membermanage.listener.IChooseTypeCallback;
import com.dramerio.model.membermanage.pop.OverViewChangeDevicePop;
import com.dramerio.model.membermanage.pop.OverViewPop;
import com.dramerio.model.thridpart.http.manager.customer.entity.CustomerOverviewResponse;

public class OverviewRow extends BasePortraitRow {

    /**
     * Shown as given, with a string resource appended as its suffix.
     */
    private String mCustomerTotal;
    private CustomerOverviewResponse.OverviewMaxAggsBean mAggs;
    private CustomerPortraitAdapter.PortraitOnClickListener mListener;
    /**
     * Turns on the mode suffix, drop-down arrow and mode popup on the title; chooseJinjing picks
     * which suffix is shown.
     */
    private boolean showJinJing;
    private boolean chooseJinjing;
    private IChooseTypeCallback mChooseTypeCallback;

    public OverviewRow(Context context, String customerTotal,
                       CustomerOverviewResponse.OverviewMaxAggsBean aggs,
                       CustomerPortraitAdapter.PortraitOnClickListener listener,
                       boolean showJinJing,
                       boolean chooseJinjing,
                       IChooseTypeCallback chooseTypeCallback
    ) {
        super(context);
        this.mCustomerTotal = customerTotal;
        this.mAggs = aggs;
        this.mListener = listener;
        this.showJinJing = showJinJing;
        this.chooseJinjing = chooseJinjing;
        this.mChooseTypeCallback = chooseTypeCallback;
    }

    /**
     * Leaves the total and showJinJing as they were; the change shows on the next bind.
     */
    public void update(CustomerOverviewResponse.OverviewMaxAggsBean aggs, boolean chooseJinjing) {
        this.mAggs = aggs;
        this.chooseJinjing = chooseJinjing;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_portrait_overview, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        vh.tvNum.setText(mCustomerTotal + mContext.getString(R.string.gkfx_ketj172));
        // Missing data, or an empty sex or age value, falls back to the woman icon and "--";
        // identity is not checked here.
        if (null == mAggs || TextUtils.isEmpty(mAggs.max_all_sex) || TextUtils.isEmpty(mAggs.max_age_ranges)) {
            vh.ivSex.setImageResource(R.drawable.icon_portrait_woman);
            vh.tvDesc.setText("--");
        } else {
            StringBuilder sb = new StringBuilder();
            // Only "1" picks the man icon; any other sex value, known or not, shows the woman
            // icon.
            if (TextUtils.equals(mAggs.max_all_sex, "1")) {
                vh.ivSex.setImageResource(R.drawable.icon_portrait_man);
                sb.append(mContext.getString(R.string.gkfx_ketj335)).append("/");
            } else {
                vh.ivSex.setImageResource(R.drawable.icon_portrait_woman);
                sb.append(mContext.getString(R.string.gkfx_ketj334)).append("/");
            }

            // The text reads sex/age plus suffix/identity, with identity "1" choosing one string
            // and every other value the other.
            sb.append(mAggs.max_age_ranges)
                    .append(mContext.getString(R.string.gkfx_ketj358))
                    .append("/");
            if (TextUtils.equals(mAggs.max_all_identity, "1")) {
                sb.append(mContext.getString(R.string.gkfx_ketj351));
            } else {
                sb.append(mContext.getString(R.string.gkfx_ketj352));
            }
            vh.tvDesc.setText(sb.toString());
        }
        // Listeners are reset on every bind; a null adapter listener makes the tip text do
        // nothing.
        vh.tvTip.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onTipClick();
            }
        });
        vh.tip_iv.setOnClickListener(v -> {

            // A new popup is created per tap and placed 22dp left of and 15dp below the icon,
            // converted to pixels.
            OverViewPop p = new OverViewPop(mContext);
            p.updateMsg(mContext.getString(R.string.portrait_overview_tip));
            p.showAsDropDown(vh.tip_iv, -DensityUtil.dpTopx(mContext, 22F), DensityUtil.dpTopx(mContext, 15F));
        });
        if (showJinJing) {
            if (chooseJinjing) {
                vh.dsddgkhx_tv.setText(mContext.getString(R.string.gkfx_ketj144) + "-" + mContext.getString(R.string.gkfx_str05));
            } else {
                vh.dsddgkhx_tv.setText(mContext.getString(R.string.gkfx_ketj144) + "-" + mContext.getString(R.string.gkfx_str04));
            }
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_arrow_down_v2);
            vh.dsddgkhx_tv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            vh.dsddgkhx_tv.setOnClickListener(v -> {
                // The popup reports the choice only through mChooseTypeCallback; this row's own
                // flag changes only through update.
                OverViewChangeDevicePop p = new OverViewChangeDevicePop(mContext);
                p.setListener(mChooseTypeCallback);
                p.showAsDropDown(vh.dsddgkhx_tv, DensityUtil.dpTopx(mContext, 26F), DensityUtil.dpTopx(mContext, 0F));
            });
        } else {
            // Without mode switching, the arrow and click listener are cleared so a recycled
            // holder does not keep them.
            vh.dsddgkhx_tv.setText(mContext.getString(R.string.gkfx_ketj144));
            vh.dsddgkhx_tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            vh.dsddgkhx_tv.setOnClickListener(null);
        }

    }

    /**
     * Caches the row's view lookups so each bind only sets values and listeners.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivSex;
        private TextView tvNum;
        private TextView tvDesc;
        private TextView tvTip;
        private ImageView tip_iv;
        private TextView dsddgkhx_tv;


        public ViewHolder(View itemView) {
            super(itemView);
            tvTip = itemView.findViewById(R.id.tv_tip);
            tvNum = itemView.findViewById(R.id.tv_num);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            ivSex = itemView.findViewById(R.id.iv_sex);
            tip_iv = itemView.findViewById(R.id.tip_iv);
            dsddgkhx_tv = itemView.findViewById(R.id.dsddgkhx_tv);
        }
    }

}

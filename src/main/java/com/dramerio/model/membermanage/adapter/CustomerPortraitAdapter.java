/*
 * Turns customer aggregation responses into the rows of a portrait screen. The render* setters
 * only store response lists in fields, and the *Null variants clear them; nothing on screen
 * changes until render() or an update* method runs. render() rebuilds every row from the current
 * fields and records where the four switchable rows landed. For each of those rows a flag in the
 * shared ChooseJinJingStatus picks between the plain and the JinJing data set, and the matching
 * update* method pushes the picked set into the existing row without rebuilding the list.
 */
package com.dramerio.model.membermanage.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.dramerio.model.membermanage.R;
import com.dramerio.model.membermanage.adapter.row.BarRow;
import com.dramerio.model.membermanage.adapter.row.CompareRow;
import com.dramerio.model.membermanage.adapter.row.OverviewRow;
import com.dramerio.model.membermanage.adapter.row.PercentageRow;
import com.dramerio.model.membermanage.adapter.row.PieRow;
import com.dramerio.model.membermanage.listener.IChooseTypeCallback;
import com.dramerio.model.thridpart.http.manager.customer.entity.CustomerOverviewMoreAggResponse;
import com.dramerio.model.thridpart.http.manager.customer.entity.CustomerOverviewResponse;
import com.dramerio.model.thridpart.utils.DPUtils;
import com.dramerio.model.view.row.ExRowBaseView;
import com.dramerio.model.view.row.ExRowRecyclerViewAdapter;
import com.dramerio.model.view.row.comm.CommSpaceRow;

import java.util.List;

/**
 * Rows are kept in the inherited mExRowRepo, so the order in which render() appends them is the
 * order on screen.
 */
public class CustomerPortraitAdapter extends ExRowRecyclerViewAdapter {
    private PortraitOnClickListener mListener;

    /**
     * Caller's status object, held by reference: the adapter only reads its flags. The caller sets
     * a flag and then calls render() or the matching update* method to show the other data set.
     */
    private ChooseJinJingStatus mChooseJinJingStatus;
    /**
     * Handed to rows only when they are built, so a change takes effect on the next render().
     */
    private boolean mShowChooseJinJing;
    private List<CustomerOverviewResponse.AggsBean> mIdentityAggs;
    private List<CustomerOverviewResponse.AggsBean> mGenderAggs;
    private List<CustomerOverviewResponse.AggsBean> mArrivenumEqAggs;
    private List<CustomerOverviewResponse.AggsBean> mAgeAggs;
    private List<CustomerOverviewMoreAggResponse.SexAgg> mGender_aggs;
    private List<CustomerOverviewMoreAggResponse.SexAgg> mIdentity_aggs;
    private List<CustomerOverviewMoreAggResponse.SexAgg> mOld_aggs;

    private List<CustomerOverviewResponse.AggsBean> mAgeAggsJinJing;
    private List<CustomerOverviewMoreAggResponse.SexAgg> mGender_aggsJinJing;
    private List<CustomerOverviewMoreAggResponse.SexAgg> mIdentity_aggsJinJing;


    private List<CustomerOverviewMoreAggResponse.SexAgg> mIdentity_gender_aggs;
    private List<CustomerOverviewMoreAggResponse.SexAgg> mOld_gender_aggs;
    private CustomerOverviewResponse.OverviewMaxAggsBean mOverviewMaxAggs;

    /**
     * Positions returned by addLast in render(); they stay valid until the next render() rebuilds
     * the list, and the update* methods rely on them.
     */
    private int overviewIndex;
    private int nianlingzhanbiIndex;

    private int nianlingxingbieIndex;

    private int nianlingshenfenIndex;

    private CustomerOverviewResponse.OverviewMaxAggsBean mOverviewMaxAggsJinJing;
    /**
     * Placeholder shown until renderTotal supplies a count; renderTotalNull puts it back.
     */
    private String mCustomerTotal = "--";
    private IChooseTypeCallback mChooseTypeCallback;// 进进回调

    public static class ChooseJinJingStatus {
        public boolean OverviewChooseJinJing;
        public boolean nianlingZhanBiChooseJinJing;
        public boolean nianlingXingBieChooseJinJing;
        public boolean nianlingShenFenChooseJinJing;

        /**
         * Sets all four flags to one value, for example to make every switchable row show the same
         * data set at once.
         */
        public void resetStatus(boolean chooseStatus) {
            OverviewChooseJinJing = chooseStatus;
            nianlingZhanBiChooseJinJing = chooseStatus;
            nianlingXingBieChooseJinJing = chooseStatus;
            nianlingShenFenChooseJinJing = chooseStatus;
        }
    }

    /**
     * render() runs at once, so the list is populated right away: the total shows "--" and every
     * data field is still null.
     */
    public CustomerPortraitAdapter(Context context, PortraitOnClickListener listener,
                                   ChooseJinJingStatus chooseJinJingStatus, boolean showChooseJinJing, IChooseTypeCallback callback) {
        super(context);
        this.mListener = listener;
        this.mChooseJinJingStatus = chooseJinJingStatus;
        this.mShowChooseJinJing = showChooseJinJing;
        this.mChooseTypeCallback = callback;
        render();
    }

    /**
     * Existing rows keep the old setting; call render() to rebuild them with the new one.
     */
    public void updateShowChooseJinJing(boolean show) {
        this.mShowChooseJinJing = show;
    }

    public interface PortraitOnClickListener {
        void onTipClick();
    }

    /**
     * Read only by render() when it builds the OverviewRow; updateOverviewRow does not pass the
     * total, so a new total needs render().
     */
    public void renderTotal(String totalCount) {
        this.mCustomerTotal = totalCount;
    }

    public void renderTotalNull() {
        this.mCustomerTotal = "--";
    }

    /**
     * data must be non-null; the three lists are stored as given, and any of them may be null.
     */
    public void renderIndentityGender(CustomerOverviewResponse.Data data) {
        this.mIdentityAggs = data.identity_aggs;// 身份占比
        this.mGenderAggs = data.gender_aggs;// 男女占比
        this.mArrivenumEqAggs = data.arrivenum_eq_aggs;// 来去次数统计
    }

    public void renderIndentityGenderNull() {
        this.mIdentityAggs = null;
        this.mGenderAggs = null;
        this.mArrivenumEqAggs = null;
    }

    public void renderOverview(CustomerOverviewResponse.Data data) {
        this.mOverviewMaxAggs = data.overview_max_aggs;
    }

    public void renderOverviewNull() {
        this.mOverviewMaxAggs = null;
    }

    public void renderOverviewJinJing(CustomerOverviewResponse.Data data) {
        this.mOverviewMaxAggsJinJing = data.overview_max_aggs;
    }

    public void renderOverviewJinJingNull() {
        this.mOverviewMaxAggsJinJing = null;
    }

    public void renderOverviewNianling(CustomerOverviewResponse.Data data) {
        this.mAgeAggs = data.age_aggs;
    }

    public void renderOverviewNianlingNull() {
        this.mAgeAggs = null;
    }

    public void renderOverviewNianlingJinJing(CustomerOverviewResponse.Data data) {
        this.mAgeAggsJinJing = data.age_aggs;
    }

    public void renderOverviewNianlingJinJingNull() {
        this.mAgeAggsJinJing = null;
    }

    public void renderOldIdentityMore(CustomerOverviewMoreAggResponse.Data data) {
        this.mOld_aggs = data.age_aggs1new_old_aggs;// 年龄vs新老客
        this.mIdentity_gender_aggs = data.identity_aggs1gender_aggs;// 身份vs性别
        this.mOld_gender_aggs = data.new_old_aggs1gender_aggs;// 新老客vs性别
    }

    public void renderOldIdentityMoreNull(CustomerOverviewMoreAggResponse.Data data) {
        this.mOld_aggs = null;// 年龄vs新老客
        this.mIdentity_gender_aggs = null;// 身份vs性别
        this.mOld_gender_aggs = null;// 新老客vs性别
    }

    public void renderOverviewMore(CustomerOverviewMoreAggResponse.Data data) {
        this.mGender_aggs = data.age_aggs1gender_aggs;// 年龄vs性别
    }

    public void renderOverviewMoreNull(CustomerOverviewMoreAggResponse.Data data) {
        this.mGender_aggs = null;// 年龄vs性别
    }

    public void renderOverviewMoreJinJing(CustomerOverviewMoreAggResponse.Data data) {
        this.mGender_aggsJinJing = data.age_aggs1gender_aggs;// 年龄vs性别
    }

    public void renderOverviewMoreJinJingNull(CustomerOverviewMoreAggResponse.Data data) {
        this.mGender_aggsJinJing = null;// 年龄vs性别
    }

    public void renderOverviewMoreShenFen(CustomerOverviewMoreAggResponse.Data data) {
        this.mIdentity_aggs = data.age_aggs1identity_aggs;// 年龄vs身份
    }

    public void renderOverviewMoreShenFenNull() {
        this.mIdentity_aggs = null;// 年龄vs身份
    }

    public void renderOverviewMoreShenFenJinJing(CustomerOverviewMoreAggResponse.Data data) {
        this.mIdentity_aggsJinJing = data.age_aggs1identity_aggs;// 年龄vs身份
    }

    public void renderOverviewMoreShenFenJinJingNull() {
        this.mIdentity_aggsJinJing = null;// 年龄vs身份
    }


    /**
     * Updates the existing OverviewRow in place with whichever set the flag selects. For example,
     * with OverviewChooseJinJing true it passes mOverviewMaxAggsJinJing. The row is changed only
     * when the repo is non-empty and the stored index holds an OverviewRow.
     */
    public void updateOverviewRow() {
        if (!mExRowRepo.isEmpty()) {
            ExRowBaseView exRowBaseView = mExRowRepo.getRow(overviewIndex);
            if (null != exRowBaseView && exRowBaseView instanceof OverviewRow) {
                ((OverviewRow) exRowBaseView).update(mChooseJinJingStatus.OverviewChooseJinJing ? mOverviewMaxAggsJinJing : mOverviewMaxAggs, mChooseJinJingStatus.OverviewChooseJinJing);
            }
            notifyItemChanged(overviewIndex);
        }
    }

    /**
     * Same pattern for the PieRow: the flag picks mAgeAggsJinJing or mAgeAggs, then only that
     * position is redrawn.
     */
    public void updateNianlingZhanbi() {
        if (!mExRowRepo.isEmpty()) {
            ExRowBaseView exRowBaseView = mExRowRepo.getRow(nianlingzhanbiIndex);
            if (null != exRowBaseView && exRowBaseView instanceof PieRow) {
                ((PieRow) exRowBaseView).update(mChooseJinJingStatus.nianlingZhanBiChooseJinJing ? mAgeAggsJinJing : mAgeAggs, mChooseJinJingStatus.nianlingZhanBiChooseJinJing);
            }
            notifyItemChanged(nianlingzhanbiIndex);
        }
    }

    /**
     * Same pattern for the first BarRow, choosing between mGender_aggsJinJing and mGender_aggs.
     */
    public void updateNianlingXingbie() {
        if (!mExRowRepo.isEmpty()) {
            ExRowBaseView exRowBaseView = mExRowRepo.getRow(nianlingxingbieIndex);
            if (null != exRowBaseView && exRowBaseView instanceof BarRow) {
                ((BarRow) exRowBaseView).update(mChooseJinJingStatus.nianlingXingBieChooseJinJing ? mGender_aggsJinJing : mGender_aggs, mChooseJinJingStatus.nianlingXingBieChooseJinJing);
            }
            notifyItemChanged(nianlingxingbieIndex);
        }
    }

    /**
     * Same pattern for the second BarRow, choosing between mIdentity_aggsJinJing and
     * mIdentity_aggs.
     */
    public void updateNianlingShenfen() {
        if (!mExRowRepo.isEmpty()) {
            ExRowBaseView exRowBaseView = mExRowRepo.getRow(nianlingshenfenIndex);
            if (null != exRowBaseView&& exRowBaseView instanceof BarRow) {
                ((BarRow) exRowBaseView).update(mChooseJinJingStatus.nianlingShenFenChooseJinJing ? mIdentity_aggsJinJing : mIdentity_aggs, mChooseJinJingStatus.nianlingShenFenChooseJinJing);
            }
            notifyItemChanged(nianlingshenfenIndex);
        }
    }

    /**
     * Clears and rebuilds every row from the current fields in a fixed order: the overview, two
     * percentage rows, a pie row, two bar rows, then two compare rows. A 10dp spacer follows the
     * overview and each later row. The indices of the four switchable rows are reassigned here,
     * and notifyDataSetChanged redraws the whole list.
     */
    public void render() {
        mExRowRepo.clear();
        overviewIndex = mExRowRepo.addLast(new OverviewRow(mContext, mCustomerTotal,
                mChooseJinJingStatus.OverviewChooseJinJing ? mOverviewMaxAggsJinJing : mOverviewMaxAggs,
                mListener, mShowChooseJinJing, mChooseJinJingStatus.OverviewChooseJinJing,mChooseTypeCallback));
        // 10dp spacer, converted to pixels for the current screen density.
        mExRowRepo.addLast(new CommSpaceRow(mContext, DPUtils.dp2px(mContext, 10)));

        // 图例区
        // 身份占比
        addPercentageRow(mContext.getString(R.string.gkfx_ketj350), mContext.getString(R.string.gkfx_ketj351),
                mContext.getString(R.string.gkfx_ketj352), mIdentityAggs, R.drawable.progressbar_blue_gray);
        // 男女占比
        addPercentageRow(mContext.getString(R.string.gkfx_ketj353), mContext.getString(R.string.gkfx_ketj354),
                mContext.getString(R.string.gkfx_ketj355), mGenderAggs, R.drawable.progressbar_blue_red);
        // 年龄占比
        nianlingzhanbiIndex = mExRowRepo.addLast(new PieRow(mContext, mContext.getString(R.string.gkfx_ketj356),
                mContext.getString(R.string.gkfx_ketj357), mContext.getString(R.string.gkfx_ketj358), mChooseJinJingStatus.nianlingZhanBiChooseJinJing ? mAgeAggsJinJing : mAgeAggs, mShowChooseJinJing,
                mChooseJinJingStatus.nianlingZhanBiChooseJinJing, mChooseTypeCallback));
        mExRowRepo.addLast(new CommSpaceRow(mContext, DPUtils.dp2px(mContext, 10)));
        // 年龄VS性别占比
        nianlingxingbieIndex = mExRowRepo.addLast(new BarRow(mContext, mContext.getString(R.string.gkfx_ketj362),
                mContext.getString(R.string.gkfx_ketj354), mContext.getString(R.string.gkfx_ketj355),
                mChooseJinJingStatus.nianlingXingBieChooseJinJing ? mGender_aggsJinJing : mGender_aggs, mShowChooseJinJing,
                mChooseJinJingStatus.nianlingXingBieChooseJinJing, mChooseTypeCallback,3));
        mExRowRepo.addLast(new CommSpaceRow(mContext, DPUtils.dp2px(mContext, 10)));
        // 年龄VS身份占比
        nianlingshenfenIndex = mExRowRepo.addLast(new BarRow(mContext, mContext.getString(R.string.gkfx_ketj367),
                mContext.getString(R.string.gkfx_ketj351), mContext.getString(R.string.gkfx_ketj352),
                mChooseJinJingStatus.nianlingShenFenChooseJinJing ? mIdentity_aggsJinJing : mIdentity_aggs, mShowChooseJinJing,
                mChooseJinJingStatus.nianlingShenFenChooseJinJing, mChooseTypeCallback,4));
        mExRowRepo.addLast(new CommSpaceRow(mContext, DPUtils.dp2px(mContext, 10)));
        // 身份VS性别
        if (mIdentity_gender_aggs == null) {
            mExRowRepo.addLast(new CompareRow(mContext, mContext.getString(R.string.gkfx_ketj371),
                    mContext.getString(R.string.gkfx_ketj365), mContext.getString(R.string.gkfx_ketj366), 0, 0));
            mExRowRepo.addLast(new CommSpaceRow(mContext, DPUtils.dp2px(mContext, 10)));
            mExRowRepo.addLast(new CompareRow(mContext, mContext.getString(R.string.gkfx_ketj372),
                    mContext.getString(R.string.gkfx_ketj365), mContext.getString(R.string.gkfx_ketj366), 0, 0));
            mExRowRepo.addLast(new CommSpaceRow(mContext, DPUtils.dp2px(mContext, 10)));
        } else {
            // A missing first or second entry is passed as null and shown as "：--". If the first
            // entry's type is not "1", the second entry goes under the gkfx_ketj371 title and the
            // first under gkfx_ketj372.
            CustomerOverviewMoreAggResponse.SexAgg first = mIdentity_gender_aggs.size() > 0 ? mIdentity_gender_aggs.get(0) : null;
            CustomerOverviewMoreAggResponse.SexAgg second = mIdentity_gender_aggs.size() > 1 ? mIdentity_gender_aggs.get(1) : null;
            // The entry whose type is "1" goes under the gkfx_ketj371 title, so the order of
            // entries in the response does not decide which title each one gets.
            if (first != null && TextUtils.equals(first.type, "1")) {
                addCompareRow(mContext.getString(R.string.gkfx_ketj371), mContext.getString(R.string.gkfx_ketj354),
                        mContext.getString(R.string.gkfx_ketj355), first);
                addCompareRow(mContext.getString(R.string.gkfx_ketj372), mContext.getString(R.string.gkfx_ketj354),
                        mContext.getString(R.string.gkfx_ketj355), second);
            } else {
                addCompareRow(mContext.getString(R.string.gkfx_ketj371), mContext.getString(R.string.gkfx_ketj354),
                        mContext.getString(R.string.gkfx_ketj355), second);
                addCompareRow(mContext.getString(R.string.gkfx_ketj372), mContext.getString(R.string.gkfx_ketj354),
                        mContext.getString(R.string.gkfx_ketj355), first);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Builds one compare row from agg.all_sex. The type "1" value becomes valueOne and a non-"1"
     * value becomes valueOther. Each label gets the share of the summed total as "：NN.NN%". A null
     * agg gives "：--" and values 0/0. It also appends its own spacer.
     */
    private void addCompareRow(String title, String labelOne, String labelOther, CustomerOverviewMoreAggResponse.SexAgg agg) {
        String labelOneValue = "";
        String labelOtherValue = "";
        int valueOne = 0;
        int valueOther = 0;
        if (agg != null) {
            int total = 0;
            // agg.all_sex must be non-null when agg is; each entry adds its value to total,
            // whatever its type.
            for (CustomerOverviewMoreAggResponse.Agg entry : agg.all_sex) {
                if (TextUtils.equals(entry.type, "1")) {
                    valueOne = entry.value;
                } else {
                    valueOther = entry.value;
                }
                total += entry.value;
            }
            // Guards the division. With every value 0, both labels read "：0%" instead of dividing
            // by zero.
            if (0 == total) {
                labelOneValue = "：0%";
                labelOtherValue = "：0%";
            } else {
                // Example: values 30 ("1") and 10 (other) give total 40, so the labels are
                // "：75.00%" and "：25.00%". String.format uses the default locale, so the decimal
                // separator follows it.
                labelOneValue = String.format("：%.2f", ((1.0f * valueOne) / total) * 100) + "%";
                labelOtherValue = String.format("：%.2f", ((1.0f * valueOther) / total) * 100) + "%";
            }
            labelOne += labelOneValue;
            labelOther += labelOtherValue;
        } else {
            labelOne += "：--";
            labelOther += "：--";
        }

        mExRowRepo.addLast(new CompareRow(mContext, title, labelOne, labelOther, valueOne, valueOther));
        mExRowRepo.addLast(new CommSpaceRow(mContext, DPUtils.dp2px(mContext, 10)));
    }

    /**
     * Builds one percentage row, with the same split and label rules as addCompareRow but reading
     * the list directly. The progress drawable is passed through to the row, and the row is
     * followed by a spacer.
     */
    private void addPercentageRow(String title, String labelOne, String labelOther, List<CustomerOverviewResponse.AggsBean> aggs, int progressDrawableResId) {
        String labelOneValue = "";
        String labelOtherValue = "";
        int valueOne = 0;
        int valueOther = 0;
        if (aggs != null) {
            int total = 0;
            // Only the last non-"1" entry stays in valueOther, while total sums every entry. For
            // example, "1"=30, "2"=10 and "3"=20 give total 60, shown as "：50.00%" and "：33.33%".
            for (CustomerOverviewResponse.AggsBean entry : aggs) {
                if (TextUtils.equals(entry.type, "1")) {
                    valueOne = entry.value;
                } else {
                    valueOther = entry.value;
                }
                total += entry.value;
            }
            // An empty list leaves total at 0 and takes this branch, so the labels read "：0%"
            // rather than "：--".
            if (0 == total) {
                labelOneValue = "：0%";
                labelOtherValue = "：0%";
            } else {
                labelOneValue = String.format("：%.2f", ((1.0f * valueOne) / total) * 100) + "%";
                labelOtherValue = String.format("：%.2f", ((1.0f * valueOther) / total) * 100) + "%";
            }
            labelOne += labelOneValue;
            labelOther += labelOtherValue;
        } else {
            labelOne += "：--";
            labelOther += "：--";
        }

        // The raw counts valueOne and valueOther go to the row alongside the formatted labels.
        mExRowRepo.addLast(new PercentageRow(mContext, title, labelOne, labelOther, valueOne, valueOther, progressDrawableResId));
        mExRowRepo.addLast(new CommSpaceRow(mContext, DPUtils.dp2px(mContext, 10)));
    }

}

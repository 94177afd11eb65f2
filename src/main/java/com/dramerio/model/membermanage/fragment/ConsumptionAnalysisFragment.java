/*
 * Shows the consumption comparison for the group id the fragment was created with. onCreate reads
 * the group, and initUI hands the chosen period to the view. initData loads the face store list
 * and makes the first request, and every later change of date or store goes through
 * selectViewRefresh, which repeats the same two-step fetch. storelist, chooseTime, group_type and
 * filterparams come from SelectViewFragment and are shared with its selection logic.
 */
package com.dramerio.model.membermanage.fragment;

import android.os.Bundle;

import com.dramerio.model.membermanage.R;
import com.dramerio.model.membermanage.http.entity.FaceTradeanalysEntity;
import com.dramerio.model.membermanage.listener.MemberCallBackListener;
import com.dramerio.model.membermanage.model.CMemberManageManager;
import com.dramerio.model.membermanage.view.CustomerHbView2;
import com.dramerio.model.util.ChooseStoreUtils;

/**
 * Tab 消费分析 (consumption analysis) of the customer-analysis screen for the face device group it is made for:
 * the selected stores' conversion rate, price per payment, items per payment and sales of the chosen period,
 * each against the period before it (CustomerHbView2).
 */
public class ConsumptionAnalysisFragment extends SelectViewFragment {

    private static final String EXTRA_GROUP_ID = "group_id";

    CustomerHbView2 mCustomerHbView;

    public static ConsumptionAnalysisFragment newInstance(String groupId) {
        ConsumptionAnalysisFragment fragment = new ConsumptionAnalysisFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_GROUP_ID, groupId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_consumption_analysis;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initData, whose request sends group_id.
        group_id = getArguments().getString(EXTRA_GROUP_ID, null);
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        mCustomerHbView = v.findViewById(R.id.customerHbView2);
        // The view gets the period before any data arrives.
        mCustomerHbView.setXffxData(chooseTime);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Appends the face stores to storelist; setStoreName then shows the chosen names.
        storelist.addAll(ChooseStoreUtils.getInstance().getMaxChooseFaceStoreList());
        setStoreName(storelist);
        requestXffx();
    }

    @Override
    public void onclickDate() {
        selectDate();
    }

    @Override
    public void onclickStore() {
        selectStore(false, false);
    }

    @Override
    public void selectJindianStore(boolean isJinDian) {

    }

    @Override
    public void selectViewRefresh() {
        // Updates the view's period first, then fetches data for the new selection.
        mCustomerHbView.setXffxData(chooseTime);
        requestXffx();
    }

    /**
     * The chosen period first, then the period before it (hb); the view compares the two.
     */
    private void requestXffx() {
        // With no selected store no request is made, and the view keeps its old data.
        if (storelist.isEmpty()) return;
        CMemberManageManager.getInstance().requestFaceTradeanalys(getSelectStoreIds(), group_id, group_type,
                getStartDate(), getEndDate(), filterparams, new MemberCallBackListener<FaceTradeanalysEntity>() {
                    @Override
                    public void onRequestSuccess(final FaceTradeanalysEntity now) {
                        // The previous-period request starts only after the current one succeeds,
                        // so both results are at hand when the view is filled. The stores, group
                        // and filters stay the same; only the dates change.
                        CMemberManageManager.getInstance().requestFaceTradeanalys(getSelectStoreIds(), group_id, group_type,
                                chooseTime.hbLastStartDate, chooseTime.hbLastEndDate, filterparams, new MemberCallBackListener<FaceTradeanalysEntity>() {
                                    @Override
                                    public void onRequestSuccess(FaceTradeanalysEntity last) {
                                        // The fragment may have left its activity by the time the
                                        // second reply arrives; then nothing is drawn.
                                        if (getActivity() == null) return;
                                        mCustomerHbView.setDataXffx(last.data, now.data);
                                    }
                                });
                    }
                });
    }
}

/*
 * Shows two store rankings on the passenger-flow statistics screen, each in a child
 * PassengerRankFragment (sort 1 for flow, sort 4 for stay), and opens a full ranking screen on
 * demand. initData builds one request-parameter map from the PassengerFlowParamsBean and hands it
 * to both children. Each child reports back through onLoadData, which records that list's sort and
 * store IDs and fills its tip text. onClick copies the shared map, sets store_ids for the tapped
 * control, passes it to CustomerUtil and starts PassengerRankActivity. Clicks before the map
 * exists do nothing.
 */
package com.dramerio.model.membermanage.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.dramerio.model.membermanage.R;
import com.dramerio.model.membermanage.activity.PassengerRankActivity;
import com.dramerio.model.membermanage.bean.PassengerFlowParamsBean;
import com.dramerio.model.membermanage.util.CustomerUtil;
import com.dramerio.model.membermanage.util.MemberUtils;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.http.manager.customer.entity.StoreAreaRankResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Registered as the LoadDataListener of both child rank fragments, so their results come back to
 * onLoadData here.
 */
public class kltjMdphFragment extends BaseFragment implements View.OnClickListener,PassengerRankFragment.LoadDataListener {
    LinearLayout lay_flowrank,lay_stayrank;
    private PassengerRankFragment mFlowRankFragment, mStayRankFragment;
    private TextView tvFlow, tvStay,tvFlowAll,tvStayAll;
    PassengerFlowParamsBean mPassengerFlowParamsBean;
    private TextView flowTip, stayTip;
    /**
     * Store IDs reported by onLoadData for the flow list and the stay list; null until that list
     * has reported.
     */
    private String mStoreIds,mStoreIds2;
    /**
     * Built by requestPassengerMdph and shared with both children; while it is null, onClick
     * ignores every click.
     */
    private Map<String, String> params;
    /**
     * Sorts reported for the flow and stay lists; they stay 0 until onLoadData runs.
     */
    private int mSort,mSort2;
    boolean isHbOrTb = true;
    /**
     * When true, the stay ranking panel is hidden whatever the member's models are.
     */
    boolean isJzkl = false;
    public boolean isHb(){
        return isHbOrTb;
    }
    /**
     * The bean may be null; requestPassengerMdph then returns without building params.
     */
    public static kltjMdphFragment newInstance(PassengerFlowParamsBean mPassengerFlowParamsBean,boolean isJzkl) {
        kltjMdphFragment fragment = new kltjMdphFragment();
        fragment.mPassengerFlowParamsBean = mPassengerFlowParamsBean;
        fragment.isJzkl = isJzkl;
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_kltj_mdph;
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);

        lay_flowrank = v.findViewById(R.id.lay_flowrank);
        lay_stayrank = v.findViewById(R.id.lay_stayrank);
        tvFlow = v.findViewById(R.id.btn_look_flow);
        tvStay = v.findViewById(R.id.btn_look_stay);
        tvFlowAll = v.findViewById(R.id.tv_all_flow);
        tvStayAll = v.findViewById(R.id.tv_all_stay);
        flowTip = v.findViewById(R.id.flow_tip);
        stayTip = v.findViewById(R.id.stay_tip);

        tvFlow.setOnClickListener(this);
        tvStay.setOnClickListener(this);
        tvFlowAll.setOnClickListener(this);
        tvStayAll.setOnClickListener(this);

        // Both children are added in one transaction. A sort of 4 is what onLoadData uses to tell
        // the stay list from the flow list.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        mFlowRankFragment = PassengerRankFragment.newInstance(1, 10, this);
        transaction.replace(R.id.passenger_flow, mFlowRankFragment);
        mStayRankFragment = PassengerRankFragment.newInstance(4, 10, this);
        transaction.replace(R.id.passenger_stay, mStayRankFragment);
        transaction.commitAllowingStateLoss();

        // The flow panel needs model "151" and the stay panel needs "152"; with isJzkl set, the
        // stay panel is always gone.
        lay_flowrank.setVisibility(MemberUtils.getInstance().isHasModel("151") ? View.VISIBLE : View.GONE);
        if(isJzkl){
            lay_stayrank.setVisibility(View.GONE);
        }else {
            lay_stayrank.setVisibility(MemberUtils.getInstance().isHasModel("152") ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        super.initListener(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // setViewVisible has an empty body, so this step only starts the request.
        setViewVisible();
        requestData(mPassengerFlowParamsBean);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (params == null) {
            return;
        }
        // The copy keeps the store_ids put for one click from changing the map the children use
        // for their requests.
        Map<String, String> mPassengerFlowParams = new HashMap<>(params);
        // The "look" buttons send the store IDs the child reported, with a last argument of 1. The
        // "all" texts send the bean's selectStoreIds, with 0. If a list has not reported yet,
        // store_ids is null and the sort is 0.
        if (id == R.id.btn_look_flow) {
            mPassengerFlowParams.put("store_ids",mStoreIds);
            CustomerUtil.getInstance().setParams(mPassengerFlowParams);
            PassengerRankActivity.start(getActivity(),mSort,1);
        } else if (id == R.id.btn_look_stay) {
            mPassengerFlowParams.put("store_ids",mStoreIds2);
            CustomerUtil.getInstance().setParams(mPassengerFlowParams);
            PassengerRankActivity.start(getActivity(),mSort2,1);
        } else if (id == R.id.tv_all_flow) {
            mPassengerFlowParams.put("store_ids",mPassengerFlowParamsBean.selectStoreIds);
            CustomerUtil.getInstance().setParams(mPassengerFlowParams);
            PassengerRankActivity.start(getActivity(),mSort,0);
        } else if (id == R.id.tv_all_stay) {
            mPassengerFlowParams.put("store_ids",mPassengerFlowParamsBean.selectStoreIds);
            CustomerUtil.getInstance().setParams(mPassengerFlowParams);
            PassengerRankActivity.start(getActivity(),mSort2,0);
        }

    }

    private void setViewVisible() {

    }

    private void requestData(PassengerFlowParamsBean mPassengerFlowParamsBean) {
        // Replaces the stored bean, so later "all" clicks use the new selectStoreIds.
        this.mPassengerFlowParamsBean = mPassengerFlowParamsBean;

        requestPassengerMdph();
    }


    /**
     * 客流统计-门店排行
     */
    private void requestPassengerMdph() {

        // With no bean or no host activity, params keeps its earlier value and the children are
        // not asked to load.
        if (null == mPassengerFlowParamsBean || null == getActivity()) {
            return;
        }
        // Empty when the member has neither model, and then nothing is requested.
        String models = MemberUtils.getInstance().getModelIdStr(new String[] { "151", "152" });
        if (TextUtils.isEmpty(models)) {
            return;
        }

        // Rebuilt on every call. filterparams are put last, so they overwrite keys of the same
        // name, such as start_date.
        params = new HashMap<>();
        params.put("model_id", "" + models);
        params.put("start_date", mPassengerFlowParamsBean.startDate);
        params.put("end_date", mPassengerFlowParamsBean.endDate);
        params.put("group_id", mPassengerFlowParamsBean.group_id);
        params.put("store_ids", mPassengerFlowParamsBean.selectStoreIds);
        // devices is sent only when some devices are selected.
        if (!TextUtils.isEmpty(mPassengerFlowParamsBean.selectdeviceIds)) {
            params.put("devices", mPassengerFlowParamsBean.selectdeviceIds);
        }
        if(mPassengerFlowParamsBean.filterparams != null){
            params.putAll(mPassengerFlowParamsBean.filterparams);
        }

        // Both children receive the same map instance.
        if (null != mFlowRankFragment) {
            mFlowRankFragment.requestData(params);
        }
        if (null != mStayRankFragment) {
            mStayRankFragment.requestData(params);
        }
    }

    @Override
    public void onLoadData(int sort, StoreAreaRankResponse.Lower lower) {
        // A sort of 4 is taken as the stay list and any other value as the flow list. For example,
        // sort 4 with lower.num 5 stores mStoreIds2 and formats 5 into stayTip using gkfx_ketj191.
        if (sort == 4) {
            mSort2 = sort;
            mStoreIds2 = lower.store_ids;
            stayTip.setText(String.format(getString(R.string.gkfx_ketj191), lower.num));
        } else {
            mSort = sort;
            mStoreIds = lower.store_ids;
            flowTip.setText(String.format(getString(R.string.gkfx_ketj192), lower.num));
        }
    }

    public void scrollToTop(){
        // Does nothing while the fragment is not attached; the scroll view is looked up on each
        // call.
        if(isAdded()) {
            View id_scrollview = v.findViewById(R.id.id_scrollview);
            id_scrollview.scrollTo(0, 0);
        }
    }

}

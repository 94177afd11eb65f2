/*
 * Shows a paged, pull-to-refresh list of detail rows that can be filtered by batch type.
 * requestData resets the paging state and the accumulated list and then loads page 1. onLoadMore
 * goes through requestMoreData to fetch the next page into the same list. Picking a type in the
 * popup changes currentBatch and restarts from page 1. All requests use the bean given to
 * newInstance together with the current batch filter.
 */
package com.dramerio.model.membermanage.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dramerio.model.membermanage.R;
import com.dramerio.model.membermanage.adapter.PiCiDetailListAdapter;
import com.dramerio.model.membermanage.http.entity.PiCiDetailListEntity;
import com.dramerio.model.membermanage.listener.MemberCallBackListener;
import com.dramerio.model.membermanage.model.CMemberManageManager;
import com.dramerio.model.membermanage.pop.PiCiDetailPop;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.view.NoAvailableView;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshLayout;
import com.dramerio.model.thridpart.view.refresh.PullableRecycleView;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import java.util.ArrayList;
import java.util.List;

public class PiCiDetailListFragment extends BaseFragment implements View.OnClickListener, PullToRefreshLayout.OnRefreshListener {
    private PiCiDetailListAdapter mDetailListAdapter;
    private PullableRecycleView prvList;
    NoAvailableView mNoAvailableView;
    private List<PiCiDetailListEntity.BatchDetailBean> mList;
    /**
     * Index 0 means no filter; any other index is sent as the batch value, so positions line up
     * with the popup choices.
     */
    private String[] batchNames = {"全部", "1人批", "2人批", "3人批", "4人批", "5人及以上"};
    /**
     * An empty string requests all batch types.
     */
    private String currentBatch = "";
    private TextView changeBatchType;

    private static final String EXTRA_PARAMS = "EXTRA_params";

    private PiCiParamsBean paramsBean;

    public static PiCiDetailListFragment newInstance(PiCiParamsBean bean) {
        PiCiDetailListFragment fragment = new PiCiDetailListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_PARAMS, bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            paramsBean = (PiCiParamsBean) getArguments().getSerializable(EXTRA_PARAMS);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_pici_detaillist2;
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        mRefreshLayout = (PullToRefreshLayout) v.findViewById(R.id.ptrl_list);
        mRefreshLayout.setOnRefreshListener(this);
        prvList = (PullableRecycleView) v.findViewById(R.id.prv_list);
        prvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mDetailListAdapter = new PiCiDetailListAdapter(getActivity());
        prvList.setAdapter(mDetailListAdapter);
        changeBatchType = (TextView) v.findViewById(R.id.tv_type);
        changeBatchType.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        requestData(paramsBean);
    }

    private int currentPage = 1;
    /**
     * Becomes null once a page comes back short, which stops further load-more requests until the
     * next reset.
     */
    private String NextPage = "1";

    private void requestData(PiCiParamsBean bean) {
        currentPage = 1;
        NextPage = "1";
        // A fresh list is created so a refresh or filter change doesn't keep rows from earlier
        // pages.
        mList = new ArrayList();

        loadData(bean, currentBatch, "1");
    }

    private void loadData(PiCiParamsBean bean, String batch, String page) {
        // Without parameters the refresh and load-more indicators are still ended, so the pull
        // gesture doesn't stay stuck.
        if (bean == null) {
            finishRefreshOrLoadmore(6);
            return;
        }
        CMemberManageManager.getInstance().
                requestPiCiDetailList(bean.selectStoreIds, bean.startDate, bean.endDate,
                        bean.arriveHour, page, batch, new MemberCallBackListener<PiCiDetailListEntity>() {
                    @Override
                    public void onRequestSuccess(PiCiDetailListEntity data) {
                        // The response is dropped if the fragment is no longer attached.
                        if (getActivity() == null) {
                            return;
                        }
                        if (data != null && data.data != null) {
                            mList.addAll(data.data.data);
                        }
                        // The whole accumulated list is rendered again, not just the new page.
                        mDetailListAdapter.render(mList);
                        // A page with fewer than 20 rows is treated as the last one. For example,
                        // 20 rows keep paging open, while 7 rows end it.
                        if (data == null || data.data == null || data.data.data.size() < 20) {
                            NextPage = null;
                            finishRefreshOrLoadmore(6);
                        } else {
                            finishRefreshOrLoadmore(0);
                        }

                    }

                    @Override
                    public void onRequestFailed(VolleyEntity entity) {
                        finishRefreshOrLoadmore(1);
                        // A failed first-page request clears the displayed list; a failed load-more
                        // keeps the shown rows so the same page can be requested again.
                        if ("1".equals(page)) {
                            mDetailListAdapter.render(null);
                        } else {
                            currentPage--;
                        }
                    }
                });
    }

    private void requestMoreData(PiCiParamsBean bean) {
        // The page number goes up before the request, so the second load-more asks for page "2".
        currentPage++;
        loadData(bean, currentBatch, String.format("%d", currentPage));
    }

    private void finishRefreshOrLoadmore(int status) {
        // Both indicators are ended because the same loader serves both pull-to-refresh and
        // load-more.
        mRefreshLayout.loadmoreFinish(status);
        mRefreshLayout.refreshFinish(status);
    }

    private PullToRefreshLayout mRefreshLayout;

    @Override
    public void onClick(View v) {
        if (R.id.tv_type == v.getId()) {
            PiCiDetailPop pop = new PiCiDetailPop(getContext());
            pop.setClicklistener(new PiCiDetailPop.ClickListener() {
                @Override
                public void clickBatchType(int position) {
                    changeBatchType.setText(batchNames[position]);
                    if (position == 0) {
                        // Choosing "全部" clears the filter. Any other position is sent as its
                        // index, e.g. position 3 sends "3" for "3人批".
                        currentBatch = "";
                    } else {
                        currentBatch = String.valueOf(position);
                    }
                    requestData(paramsBean);
                }
            });
            pop.showPopupWindow(v);
        }
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        requestData(paramsBean);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // After the last page the load-more indicator is ended without sending a request.
        if (NextPage != null) {
            requestMoreData(paramsBean);
        } else {
            mRefreshLayout.loadmoreFinish(6);
        }

    }
}

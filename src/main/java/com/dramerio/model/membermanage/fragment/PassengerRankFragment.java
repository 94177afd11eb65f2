/*
 * Requests and lists a store ranking. newInstance sets the sort, page size and listener on the
 * instance. requestData adds sort and paging to the caller's parameters and calls
 * getStoreAreaRank, and render turns the reply into numbered rows in ll_rank_list. A call made
 * before initUI is held in mPendingParams and sent once the view exists, so a caller may request
 * right after creating the fragment.
 */
package com.dramerio.model.membermanage.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dramerio.model.membermanage.R;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.customer.CustomerManager;
import com.dramerio.model.thridpart.http.manager.customer.entity.StoreAreaRankResponse;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import java.util.Map;

/**
 * Store ranking of the passenger statistics for one sort (1: passenger flow, 4: stay time), the
 * first pageSize stores (all when 0). The stores below the average are reported to the listener.
 */
public class PassengerRankFragment extends BaseFragment {

    public interface LoadDataListener {
        void onLoadData(int sort, StoreAreaRankResponse.Lower lower);
    }

    private int mSort;
    private int mPageSize;
    private LoadDataListener mListener;
    private LinearLayout mRankList;
    /**
     * Set only while the view is missing and cleared when the request is sent, so initUI sends
     * only the last held call.
     */
    private Map<String, String> mPendingParams;

    public static PassengerRankFragment newInstance(int sort, int pageSize, LoadDataListener listener) {
        PassengerRankFragment fragment = new PassengerRankFragment();
        fragment.mSort = sort;
        fragment.mPageSize = pageSize;
        fragment.mListener = listener;
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_passenger_rank;
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        mRankList = (LinearLayout) v.findViewById(R.id.ll_rank_list);
        // Sends the request held from before the view was built.
        if (mPendingParams != null) {
            requestData(mPendingParams);
        }
    }

    /**
     * The ranking for these request parameters (stores, dates, model, filters).
     */
    public void requestData(Map<String, String> params) {
        if (mRankList == null) {
            // Not shown yet: asked again once the view exists.
            mPendingParams = params;
            return;
        }
        mPendingParams = null;
        NameValueUtils values = new NameValueUtils();
        values.putAll(params);
        // Example: sort 1 with page size 10 adds sort=1, page=1 and page_size=10 to the caller's
        // entries; page size 0 adds only sort.
        values.put("sort", String.valueOf(mSort));
        if (mPageSize > 0) {
            values.put("page", "1");
            values.put("page_size", String.valueOf(mPageSize));
        }
        CustomerManager.getInstance().getStoreAreaRank(values, new BaseIF<StoreAreaRankResponse>() {
            @Override
            public void onSuccess(StoreAreaRankResponse response) {
                // The reply may come after the fragment has left its activity; then no views are
                // touched.
                if (getActivity() == null) {
                    return;
                }
                render(response.data);
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                if (getActivity() == null) {
                    return;
                }
                // A failure clears the list just as an empty reply does.
                render(null);
            }
        });
    }

    private void render(StoreAreaRankResponse.Data data) {
        // Each reply replaces the whole list.
        mRankList.removeAllViews();
        if (data == null || data.list == null) {
            return;
        }
        // The unit appended to each value is gkfx_ketj188 for sort 4 and gkfx_ketj172 otherwise.
        String unit = getString(mSort == 4 ? R.string.gkfx_ketj188 : R.string.gkfx_ketj172);
        for (int i = 0; i < data.list.size(); i++) {
            StoreAreaRankResponse.Item item = data.list.get(i);
            // Rank numbers follow the order of the returned list, starting at 1.
            View row = LayoutInflater.from(getActivity()).inflate(R.layout.item_passenger_rank, mRankList, false);
            ((TextView) row.findViewById(R.id.tv_rank)).setText(String.valueOf(i + 1));
            ((TextView) row.findViewById(R.id.tv_store_name)).setText(item.store_name);
            ((TextView) row.findViewById(R.id.tv_value)).setText(item.value + unit);
            mRankList.addView(row);
        }
        // The listener hears only of a reply that carries a lower block, and never after a
        // failure.
        if (mListener != null && data.lower != null) {
            mListener.onLoadData(mSort, data.lower);
        }
    }
}

/*
 * Shows inspection statistics for a chosen date range. initUI binds the five count fields and the
 * two ranking lists. initData and every confirmed date pick call requestData, which sends the
 * totals request and the operator ranking request at the same time. The unqualified items ranking
 * is requested only after the totals arrive, because its adapter needs the unqualified total. Each
 * failed request shows the server's message, or a load-failed text when there is none.
 */
package com.dramerio.model.inspect.fragment.news;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dramerio.model.inspect.R;
import com.dramerio.model.inspect.activity.InspectMainActivity;
import com.dramerio.model.inspect.adapter.DjtjOperatorSortAdapter;
import com.dramerio.model.inspect.adapter.DjtjUnqualifiedItemsSortAdapter;
import com.dramerio.model.thridpart.activity.ChooseDateActivity;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.http.manager.inspect.InspectManager;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectOperatorSortEntity;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectOperatorStatisticEntity;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectUnqualifiedItemsSort;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.view.ComListView;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Statistics page of the inspection main screen for a date range: the picture counts (to handle,
 * handled, left, qualified, unqualified), the unqualified items ranking and the operator ranking.
 */
public class DjtjFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Ties the date picker's result back to onActivityResult.
     */
    private static final int REQUEST_CODE_SELECT_DATE = 1;
    /**
     * Page size of the unqualified items ranking, so at most ten items are asked for.
     */
    private static final int RANK_COUNT = 10;

    private TextView tv_selectdate, tv_should_handle, tv_handled, tv_unhandled, tv_qualified, tv_unqualified;
    private DjtjUnqualifiedItemsSortAdapter mItemsAdapter;
    private DjtjOperatorSortAdapter mOperatorAdapter;
    /**
     * Given to the items adapter at creation; later results reach it as fresh lists through
     * updateAdapter.
     */
    private final List<InspectUnqualifiedItemsSort.UnqualifiedItemsData.UnqualifiedItemSingle> mItems = new ArrayList<>();
    private final List<InspectOperatorSortEntity.OperatorSortItem> mOperators = new ArrayList<>();

    /**
     * Picker state sent to and returned from ChooseDateActivity together with startDate and
     * endDate, so the picker reopens on the last choice.
     */
    private int mIndex = 2;
    private String startDate = DateUtils.getInstance().createDateToYMD(6);
    private String endDate = DateUtils.getInstance().createDateToYMD();
    /**
     * Unqualified picture count from the last totals response, passed to the items adapter with
     * each ranking. It is 0 before the first response and when the value cannot be parsed.
     */
    private int mUnqualifiedTotal;

    public static DjtjFragment newInstance() {
        return new DjtjFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_djtj;
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        tv_selectdate = v.findViewById(R.id.tv_selectdate);
        tv_should_handle = v.findViewById(R.id.tv_should_handle);
        tv_handled = v.findViewById(R.id.tv_handled);
        tv_unhandled = v.findViewById(R.id.tv_unhandled);
        tv_qualified = v.findViewById(R.id.tv_qualified);
        tv_unqualified = v.findViewById(R.id.tv_unqualified);
        ComListView lv_items = v.findViewById(R.id.lv_items);
        ComListView lv_operator = v.findViewById(R.id.lv_operator);
        mItemsAdapter = new DjtjUnqualifiedItemsSortAdapter(getActivity(), mItems, 0);
        lv_items.setAdapter(mItemsAdapter);
        mOperatorAdapter = new DjtjOperatorSortAdapter(getActivity(), mOperators);
        lv_operator.setAdapter(mOperatorAdapter);
        v.findViewById(R.id.lay_selectdate).setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        requestData();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.lay_selectdate) {
            Intent intent = new Intent(getActivity(), ChooseDateActivity.class);
            intent.putExtra("mIndex", mIndex);
            intent.putExtra("mDateStrStart", startDate);
            intent.putExtra("mDateStrEnd", endDate);
            startActivityForResult(intent, REQUEST_CODE_SELECT_DATE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick keeps the old range and sends no request.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SELECT_DATE) {
            ChooseDateActivity.ChooseDateInfo info = ChooseDateActivity.getDateArray(data);
            mIndex = info.mIndex;
            startDate = info.mDataStr;
            endDate = info.mDataStrEnd;
            requestData();
        }
    }

    /**
     * The stores the user may inspect, "" for all (role 101).
     */
    private String getStoreIds() {
        if (getActivity() instanceof InspectMainActivity) {
            return ((InspectMainActivity) getActivity()).getStoreIDS();
        }
        return "";
    }

    private void requestData() {
        // The label shows the new range before any answer arrives.
        tv_selectdate.setText(startDate + "-" + endDate);
        // Read once, so every request of one refresh uses the same stores.
        final String storeIds = getStoreIds();
        // The manager hands its arguments to the URL builder by position: store ids, then the
        // plan id, the user id, the sort, then the dates.
        InspectManager.getInstance().requestInspectOperatorStatistic(storeIds, "", "", startDate, endDate, new BaseIF<InspectOperatorStatisticEntity>() {
            @Override
            public void onSuccess(InspectOperatorStatisticEntity entity) {
                // A missing data block is replaced by an empty one, so every count then shows "0".
                InspectOperatorStatisticEntity.Data data = entity.data != null ? entity.data : new InspectOperatorStatisticEntity.Data();
                tv_should_handle.setText(getNum(data.should_handle));
                tv_handled.setText(getNum(data.handled));
                tv_unhandled.setText(getNum(data.unhandled));
                tv_qualified.setText(getNum(data.qualified));
                tv_unqualified.setText(getNum(data.unqualified));
                // Stored before the ranking request starts, since requestItemsSort reads it in its
                // own callback.
                mUnqualifiedTotal = parse(data.unqualified);
                requestItemsSort(storeIds);
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                showError(entity);
            }
        });
        // Sent alongside the totals request without waiting for it; "-handled" is the sort value
        // passed to the server.
        InspectManager.getInstance().requestInspectOperatorSort(storeIds, "", "", "-handled", startDate, endDate, new BaseIF<InspectOperatorSortEntity>() {
            @Override
            public void onSuccess(InspectOperatorSortEntity entity) {
                // Cleared before adding so that a refresh replaces the list instead of appending
                // to it; a response with no items empties the ranking.
                mOperators.clear();
                if (entity.data != null && entity.data.items != null) {
                    mOperators.addAll(entity.data.items);
                }
                // The server sorts by handled pictures; the rank is the position in that order.
                for (int i = 0; i < mOperators.size(); i++) {
                    // A rank sent by the server is kept; only empty ones get the position, for
                    // example a third item with no rank becomes "3".
                    if (TextUtils.isEmpty(mOperators.get(i).rank)) {
                        mOperators.get(i).rank = String.valueOf(i + 1);
                    }
                }
                mOperatorAdapter.updateAdapter(mOperators);
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                showError(entity);
            }
        });
    }

    /**
     * The manager hands its arguments to the URL builder by position: store ids, dates, then the
     * page size, the page and the sort.
     */
    private void requestItemsSort(String storeIds) {
        InspectManager.getInstance().requestInspectUnqualifiedItemsSort(storeIds, startDate, endDate, RANK_COUNT, "1", "-unqualified_pic", new BaseIF<InspectUnqualifiedItemsSort>() {
            @Override
            public void onSuccess(InspectUnqualifiedItemsSort entity) {
                // Built fresh for each response; a missing data block gives an empty ranking.
                List<InspectUnqualifiedItemsSort.UnqualifiedItemsData.UnqualifiedItemSingle> items = new ArrayList<>();
                if (entity.data != null && entity.data.items != null) {
                    items.addAll(entity.data.items);
                }
                mItemsAdapter.updateAdapter(items, mUnqualifiedTotal);
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                showError(entity);
            }
        });
    }

    private void showError(VolleyEntity entity) {
        // A fragment without an activity has nowhere to show the message, so late failures are
        // dropped.
        if (getActivity() == null) {
            return;
        }
        if (entity != null && !TextUtils.isEmpty(entity.getMsg())) {
            showContent(getActivity(), entity.getMsg());
        } else {
            showContent(getActivity(), R.string.inspect_djtj_load_fail);
        }
    }

    private static String getNum(String num) {
        return TextUtils.isEmpty(num) ? "0" : num;
    }

    /**
     * Empty or non-numeric counts become 0; "12" gives 12 and "abc" gives 0.
     */
    private static int parse(String num) {
        try {
            return TextUtils.isEmpty(num) ? 0 : Integer.parseInt(num);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

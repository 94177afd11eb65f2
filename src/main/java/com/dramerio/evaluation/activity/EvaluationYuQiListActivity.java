/*
 * Shows a paged, pull-to-refresh list of records for one mission item passed in the launching
 * intent. On create it fetches the stores the user has permission for and keeps only the mission's
 * stores found in that list. It joins their ids with commas into the default store filter and then
 * requests page 1. The date range and store filter can be changed in ChooseDateActivity and
 * YuqiSelectStoreActivity, and each result asks the list to refresh. onRefresh, onLoadMore and the
 * request callbacks share the paging state curPage and isLoadMore, and curPage always holds the
 * server's next_page.
 */
package com.dramerio.evaluation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.dramerio.evaluation.adapter.YuqiBaoGaoAdapter;
import com.dramerio.library.model.evaluation.R;
import com.dramerio.library.model.evaluation.databinding.ActivityYuqibaogaoListBinding;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.activity.ChooseDateActivity;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.evaluation.EvaluationManager;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationMyMissionEntity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationUnfinishedPageEntity;
import com.dramerio.model.thridpart.module.bean.IStoreList;
import com.dramerio.model.thridpart.module.factory.IStoreCallback;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshListView;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.RequestCodeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own refresh listener, so pull-down and pull-up both end in request().
 */
public class EvaluationYuQiListActivity extends BaseTitleBarActivity implements PullToRefreshListView.OnRefreshListener {
    ActivityYuqibaogaoListBinding binding;
    YuqiBaoGaoAdapter adapter;
    /**
     * Read from the "extra_item_bean" extra; its store list seeds the default store filter and its
     * mission_id is sent with every request, so request() needs it set.
     */
    EvaluationMyMissionEntity.Item item;
    /**
     * Index of the chosen date preset; it is handed to ChooseDateActivity, its label is shown in
     * tvDate, and it is replaced by the index the picker returns.
     */
    private int mIndex = 3;
    /**
     * The initial range comes from DateUtils, and each bound is sent only when non-empty.
     */
    String startDate = DateUtils.getInstance().createDateToYMD(29);
    String endDate = DateUtils.getInstance().createDateToYMD();
    /**
     * Comma-separated store ids such as "12,15"; when empty, no store_ids parameter is sent.
     */
    String selectStoreId;

    /**
     * The item is read back with getSerializableExtra under the same key, so both sides must keep
     * "extra_item_bean" in step.
     */
    public static void startActivity(Context context, EvaluationMyMissionEntity.Item item) {
        Intent intent = new Intent(context, EvaluationYuQiListActivity.class);
        intent.putExtra("extra_item_bean", item);
        context.startActivity(intent);
    }

    @Override
    protected void onChangedTitleBarStyle(TextView v, TextView v1, TextView v2) {
        super.onChangedTitleBarStyle(v, v1, v2);
        v.setText(R.string.evaluation_mymission_16);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityYuqibaogaoListBinding.inflate(getLayoutInflater());
        // Read before requestStore(), whose callback filters item.store and then calls request(),
        // which reads item.mission_id.
        item = (EvaluationMyMissionEntity.Item) getIntent().getSerializableExtra("extra_item_bean");
        setContentView(binding.getRoot());
        // These flags enable the list's pull gestures, which arrive through onRefresh and
        // onLoadMore.
        binding.kpyuqulist.setCanPullUpAndDowm(true, true, true);
        binding.kpyuqulist.setOnRefreshListener(this);
        adapter = new YuqiBaoGaoAdapter(this);
        binding.kpyuqulist.setAdapter(adapter);
        initListener();
        // The loading stub is hidden only in request()'s callbacks, so it stays up through the
        // store lookup and the first page.
        this.showViewStubLoading();
        requestStore();
    }

    /**
     * Mission stores that passed the permission check; handed to the store picker as the
     * "all_store" extra.
     */
    ArrayList<EvaluationMyMissionEntity.Store> allStore = new ArrayList<>();

    /**
     * The first page request waits for this callback, so it always carries the default store
     * filter built here.
     */
    private void requestStore() {
        CStoreManager.getInstance().deliveryStoreListHasPermission("", new IStoreCallback<List<IStoreList>>() {
            @Override
            public void onDeliveryStoreList(List<IStoreList> data) {
                allStore.clear();
                // If item or its store list is null, allStore stays empty, selectStoreId becomes
                // "" and the first request omits store_ids.
                List<EvaluationMyMissionEntity.Store> list = item != null ? item.store : null;
                if (null != item && null != item.store) {
                    for (EvaluationMyMissionEntity.Store missionStore : list) {
                        if (data != null && data.size() > 0) {
                            for (IStoreList permittedStore : data) {
                                // The break means a mission store is added at most once, even if
                                // the permitted list repeats its id.
                                if (missionStore.store_id.equals(permittedStore.getStoreId())) {
                                    allStore.add(missionStore);
                                    break;
                                }
                            }
                        }
                    }
                }
                StringBuilder strId = new StringBuilder();
                for (EvaluationMyMissionEntity.Store store : allStore) {
                    strId.append(store.store_id).append(",");
                }
                // Drops the trailing comma: stores "12" and "15" build "12,15," and this leaves
                // "12,15".
                if (strId.length() > 0) {
                    strId.deleteCharAt(strId.length() - 1);
                }
                selectStoreId = strId.toString();
                // Uses curPage "1" from its field initializer.
                request();
            }
        });
    }

    private void initListener() {

        binding.tvDate.setText(ChooseDateActivity.getChooseDateStrIndex(mIndex));
        binding.laySelectdate.setOnClickListener(v -> {
            Intent intent = new Intent(EvaluationYuQiListActivity.this, ChooseDateActivity.class);
            // The picker receives the current preset and range so it can open on the current
            // selection.
            intent.putExtra("mIndex", mIndex);
            intent.putExtra("mDateStrStart", startDate);
            intent.putExtra("mDateStrEnd", endDate);
            startActivityForResult(intent, RequestCodeUtils.REQUEST_CODE_SELECT_DATE);
        });
        binding.tvStorenum.setText(R.string.evaluation_mymission_23);
        binding.laySelectstore.setOnClickListener(v -> {
            Intent intent = new Intent(EvaluationYuQiListActivity.this, YuqiSelectStoreActivity.class);
            // The picker works only from the mission stores that passed the permission filter.
            intent.putExtra("all_store", allStore);
            startActivityForResult(intent, RequestCodeUtils.REQUEST_CODE_SELECT_STORE);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored and the current filters stay.
        if (resultCode == RESULT_OK) {
            if (requestCode == RequestCodeUtils.REQUEST_CODE_SELECT_STORE) {
                // A null or empty id means the next request omits store_ids; the label changes
                // only when a name comes back, otherwise it keeps its old text.
                selectStoreId = data.getStringExtra("storeid");
                String storename = data.getStringExtra("storename");
                if (!TextUtils.isEmpty(storename)) {
                    binding.tvStorenum.setText(storename);
                }
                binding.kpyuqulist.autoRefresh();
            } else if (requestCode == RequestCodeUtils.REQUEST_CODE_SELECT_DATE) {
                // The preset index and both range bounds are all replaced from the picker's
                // result.
                ChooseDateActivity.ChooseDateInfo info = ChooseDateActivity.getDateArray(data);
                mIndex = info.mIndex;
                startDate = info.mDataStr;
                endDate = info.mDataStrEnd;
                binding.tvDate.setText(ChooseDateActivity.getChooseDateStrIndex(info.mIndex));
                binding.kpyuqulist.autoRefresh();
            }
        }
    }

    /**
     * The adapter is cleared before the request, so a failed refresh leaves the list empty; page
     * and mode are reset so a success fills from page 1.
     */
    @Override
    public void onRefresh(PullToRefreshListView v) {
        adapter.clearData();
        isLoadMore = false;
        curPage = "1";
        request();
    }

    @Override
    public void onLoadMore(PullToRefreshListView v) {
        isLoadMore = true;
        // An empty or null curPage means the last response had no next_page, so load-more ends
        // with loadmoreFinish(2) and no request is made.
        if (!TextUtils.isEmpty(curPage)) {
            request();
        } else {
            binding.kpyuqulist.loadmoreFinish(2);
        }
    }

    /**
     * Sent as "count" on every page request.
     */
    private final int PAGE_SIZE = 20;
    /**
     * A string because it is copied straight from the server's next_page.
     */
    private String curPage = "1";
    /**
     * Decides which gesture the callbacks finish and whether results are appended.
     */
    private boolean isLoadMore = false;

    /**
     * Builds the query from the shared paging and filter fields; start_date, end_date and
     * store_ids are added only when non-empty.
     */
    private void request() {
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("count", PAGE_SIZE);
        nameValueUtils.put("page", curPage);
        nameValueUtils.put("mission_id", item.mission_id);
        if (!TextUtils.isEmpty(startDate)) {
            nameValueUtils.put("start_date", startDate);
        }
        if (!TextUtils.isEmpty(endDate)) {
            nameValueUtils.put("end_date", endDate);
        }
        if (!TextUtils.isEmpty(selectStoreId)) {
            nameValueUtils.put("store_ids", selectStoreId);
        }
        EvaluationManager.getInstance().kpUnfinishedPage(nameValueUtils, new BaseIF<EvaluationUnfinishedPageEntity>() {
            @Override
            public void onSuccess(EvaluationUnfinishedPageEntity evaluationUnfinishedPageEntity) {
                EvaluationYuQiListActivity.this.hideViewStubLoading();
                // !isLoadMore ends whichever gesture started this request; the second argument is
                // 0 here and 1 on failure.
                EvaluationYuQiListActivity.this.binding.kpyuqulist.finishRefreshOrLoadmore(!isLoadMore, 0);
                if (null != evaluationUnfinishedPageEntity && null != evaluationUnfinishedPageEntity.data) {
                    // next_page is stored even when the page has no items; an empty value stops
                    // later load-more in onLoadMore.
                    curPage = evaluationUnfinishedPageEntity.data.next_page;
                }
                // An empty page leaves the adapter untouched; load-more uses the one-argument
                // updateAdapter, while refresh and the first load use the overload with true.
                if (null != evaluationUnfinishedPageEntity && evaluationUnfinishedPageEntity.data != null && evaluationUnfinishedPageEntity.data.items != null && evaluationUnfinishedPageEntity.data.items.size() > 0) {
                    if (isLoadMore) {
                        adapter.updateAdapter(evaluationUnfinishedPageEntity.data.items);
                    } else {
                        adapter.updateAdapter(evaluationUnfinishedPageEntity.data.items, true);
                    }
                }
            }

            @Override
            public void onFailed(VolleyEntity volleyEntity) {
                EvaluationYuQiListActivity.this.hideViewStubLoading();
                EvaluationYuQiListActivity.this.binding.kpyuqulist.finishRefreshOrLoadmore(!isLoadMore, 1);
            }
        });
    }
}

/*
 * Shows the user's self-check missions in a pull-to-refresh list that is paged by a server cursor.
 * onRefresh resets cursor to "0", and request(true) replaces mList. onLoadMore continues from the
 * stored next_cursor with request(false), appending rows, and stops once the cursor is empty. A
 * "mission_id" extra narrows every request to that mission. Tapping a row sends the mission id,
 * title and comma-joined store ids to KpLoactionActivity in self-check mode.
 */
package com.dramerio.evaluation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dramerio.library.model.evaluation.R;
import com.dramerio.library.model.evaluation.databinding.ActivitySelfCheckBinding;
import com.dramerio.library.model.evaluation.databinding.LayoutItemviewChooseRenwuBinding;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.evaluation.EvaluationManager;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationMyMissionEntity;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshListView;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Store self-check: the user's self-check (inspection) missions, paged by cursor; with a
 * "mission_id" extra (from a message) only that mission. A mission opens the store choice by
 * location (KpLoactionActivity, self-check mode) for its stores, which then starts the
 * self-check of the chosen store.
 */
public class SelfCheckingActivity extends BaseTitleBarActivity implements PullToRefreshListView.OnRefreshListener {
    private ActivitySelfCheckBinding binding;
    private final List<EvaluationMyMissionEntity.Item> mList = new ArrayList<>();
    private BaseAdapter adapter;
    /**
     * Next page to ask for: "0" for the first page, then the server's next_cursor; null or empty
     * means no further pages.
     */
    private String cursor = "0";

    public static void startToActivity(Context context) {
        context.startActivity(new Intent(context, SelfCheckingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelfCheckBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mList.size();
            }

            @Override
            public EvaluationMyMissionEntity.Item getItem(int position) {
                return mList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses the recycled row's views when the list offers one, and inflates only for
                // new rows.
                LayoutItemviewChooseRenwuBinding row = convertView == null
                        ? LayoutItemviewChooseRenwuBinding.inflate(getLayoutInflater(), parent, false)
                        : LayoutItemviewChooseRenwuBinding.bind(convertView);
                EvaluationMyMissionEntity.Item item = getItem(position);
                row.itemNameTv.setText(item.title);
                row.selectIv.setVisibility(View.GONE);
                // Set again on every call, because recycled rows come back holding other items.
                row.itemParentRl.setOnClickListener(v -> openMission(item));
                return row.getRoot();
            }
        };
        binding.pulllistview.setCanPullUpAndDowm(true, true, true);
        binding.pulllistview.setOnRefreshListener(this);
        binding.pulllistview.setAdapter(adapter);
        // The first load is left to the list's automatic refresh; onCreate does not call request
        // itself.
        binding.pulllistview.autoRefresh();
    }

    @Override
    protected void onChangedTitleBarStyle(TextView title, TextView left, TextView right) {
        super.onChangedTitleBarStyle(title, left, right);
        title.setText(R.string.evaluation_xdt_10);
    }

    @Override
    public void onRefresh(PullToRefreshListView view) {
        // A refresh always restarts from the first page, and its success path clears mList before
        // adding rows.
        cursor = "0";
        request(true);
    }

    @Override
    public void onLoadMore(PullToRefreshListView view) {
        if (TextUtils.isEmpty(cursor)) {
            // A null or empty cursor means the last page is already loaded, so load-more ends
            // without a request.
            binding.pulllistview.loadmoreFinish(2);
        } else {
            request(false);
        }
    }

    private void request(final boolean refresh) {
        NameValueUtils params = new NameValueUtils();
        params.put("cursorId", cursor);
        String missionId = getIntent().getStringExtra("mission_id");
        if (!TextUtils.isEmpty(missionId)) {
            params.put("mission_id", missionId);
        }
        EvaluationManager.getInstance().kpInspectionMission(params, new BaseIF<EvaluationMyMissionEntity>() {
            @Override
            public void onSuccess(EvaluationMyMissionEntity entity) {
                // Only a refresh clears the list; load-more appends after the existing rows.
                if (refresh) {
                    mList.clear();
                }
                if (entity.data != null && entity.data.items != null) {
                    mList.addAll(entity.data.items);
                }
                // Missing data leaves cursor null, which ends paging at the next load-more.
                cursor = entity.data == null ? null : entity.data.next_cursor;
                adapter.notifyDataSetChanged();
                binding.pulllistview.finishRefreshOrLoadmore(refresh, 0);
            }

            @Override
            public void onFailed(VolleyEntity error) {
                // On failure mList and cursor keep their values, so a retry asks for the same page
                // again.
                binding.pulllistview.finishRefreshOrLoadmore(refresh, 1);
            }
        });
    }

    /**
     * Joins store ids the same way as the on-site mission list, e.g. "5,9". Unlike that list, it
     * also passes the mission title and sends no kpType.
     */
    private void openMission(EvaluationMyMissionEntity.Item item) {
        StringBuilder storeIds = new StringBuilder();
        if (item.store != null) {
            for (EvaluationMyMissionEntity.Store store : item.store) {
                storeIds.append(storeIds.length() > 0 ? "," : "").append(store.store_id);
            }
        }
        Intent intent = new Intent(this, KpLoactionActivity.class);
        intent.putExtra(KpLoactionActivity.EXTRA_FROM_PAGE, KpLoactionActivity.FROM_PAGE_SELFCHECK);
        intent.putExtra("missionId", item.mission_id);
        intent.putExtra("mission_title", item.title);
        intent.putExtra("dataType", 25);
        intent.putExtra("storeIds", storeIds.toString());
        startActivity(intent);
    }
}

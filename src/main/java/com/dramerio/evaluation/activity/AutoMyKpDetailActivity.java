/*
 * Shows a paged list of reports fetched with EvaluationManager.kpmanageList, driven by the
 * pull-to-refresh list. onRefresh clears the rows and asks for page 1, and onLoadMore asks for the
 * next page while pages remain. request sends the intent's ids plus page, count and the current
 * filter. Choosing a filter stores the status and triggers a refresh, so every filter change
 * starts again from page 1. Each response item is mapped into KpManaFragBean data, which the
 * adapter uses to replace its rows on a refresh or to extend them on a load-more.
 */
package com.dramerio.evaluation.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dramerio.evaluation.adapter.KpManaFramennt1ListAdapter;
import com.dramerio.evaluation.bean.KpManaFragBean;
import com.dramerio.library.model.evaluation.R;
import com.dramerio.library.model.evaluation.databinding.ActivityMissionDetailAutoBinding;
import com.dramerio.library.model.evaluation.databinding.AutoMissionMenuBinding;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.evaluation.EvaluationManager;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationManagerEntity;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshListView;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The reports made for one of the user's missions (extras mission_ids, template_ids, storeIds,
 * mission_title), paged, filtered by audit status with the menu on tvFilter (all, waiting,
 * passed, rejected). A report opens its detail.
 */
public class AutoMyKpDetailActivity extends BaseTitleBarActivity implements PullToRefreshListView.OnRefreshListener {
    /**
     * Rows per request, and also the divisor used to work out totalPage.
     */
    private static final int PAGE_SIZE = 20;
    private ActivityMissionDetailAutoBinding binding;
    private KpManaFramennt1ListAdapter adapter;
    /**
     * The 1-based page last asked for; it is moved back when a load-more fails.
     */
    private int curPage = 1;
    /**
     * Stays 0 until a response carries a total, so a load-more before that ends at once.
     */
    private int totalPage;
    /**
     * Set before each request so the single callback knows whether to append or replace, and which
     * end of the list to finish.
     */
    private boolean isLoadMore;
    /**
     * Audit status filter: null all, "0" waiting, "1" passed, "2" rejected.
     */
    private String auditStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMissionDetailAutoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvMissionName.setText(getIntent().getStringExtra("mission_title"));
        String storeIds = getIntent().getStringExtra("storeIds");
        // The stores are counted by splitting the comma list: "12,15,20" shows 3, and an empty or
        // missing extra shows 0.
        binding.tvStore.setText((TextUtils.isEmpty(storeIds) ? 0 : storeIds.split(",").length) + getString(R.string.evaluation_str34));
        binding.tip.setVisibility(View.GONE);
        binding.tvFilter.setOnClickListener(this::showFilter);
        adapter = new KpManaFramennt1ListAdapter(this);
        binding.pulllistview.setCanPullUpAndDowm(true, true, true);
        binding.pulllistview.setOnRefreshListener(this);
        binding.pulllistview.setAdapter(adapter);
        // Triggers the first load; filter reloads through the same call.
        binding.pulllistview.autoRefresh();
    }

    @Override
    protected void onChangedTitleBarStyle(TextView title, TextView left, TextView right) {
        super.onChangedTitleBarStyle(title, left, right);
        // The title bar uses template_title, while mission_title goes to tvMissionName.
        title.setText(getIntent().getStringExtra("template_title"));
    }

    private void showFilter(View anchor) {
        AutoMissionMenuBinding menu = AutoMissionMenuBinding.inflate(getLayoutInflater());
        // The popup is focusable and, together with the background set below, closes on a tap
        // outside it.
        PopupWindow popup = new PopupWindow(menu.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A tap on the menu's empty area only closes it and leaves the filter unchanged.
        menu.getRoot().setOnClickListener(v -> popup.dismiss());
        menu.tvAll.setOnClickListener(v -> filter(popup, (TextView) v, null));
        menu.tvDsh.setOnClickListener(v -> filter(popup, (TextView) v, "0"));
        menu.tvYtg.setOnClickListener(v -> filter(popup, (TextView) v, "1"));
        menu.tvWtg.setOnClickListener(v -> filter(popup, (TextView) v, "2"));
        popup.showAsDropDown(anchor);
    }

    private void filter(PopupWindow popup, TextView chosen, String status) {
        popup.dismiss();
        // The status is stored before the refresh so that request picks it up; the chosen entry's
        // label becomes the filter text.
        auditStatus = status;
        binding.tvFilter.setText(chosen.getText());
        binding.pulllistview.autoRefresh();
    }

    @Override
    public void onRefresh(PullToRefreshListView view) {
        // The rows are cleared before the request, so a failed refresh leaves the list empty.
        adapter.clearData();
        isLoadMore = false;
        curPage = 1;
        request();
    }

    @Override
    public void onLoadMore(PullToRefreshListView view) {
        // Example: 45 reports give totalPage 3, so after page 3, or while totalPage is still 0,
        // load-more ends with state 2 and sends nothing.
        if (curPage < totalPage) {
            isLoadMore = true;
            curPage++;
            request();
        } else {
            binding.pulllistview.loadmoreFinish(2);
        }
    }

    private void request() {
        NameValueUtils params = new NameValueUtils();
        params.put("count", PAGE_SIZE);
        params.put("page", curPage);
        params.put("mission_ids", getIntent().getStringExtra("mission_ids"));
        params.put("template_ids", getIntent().getStringExtra("template_ids"));
        params.put("store_ids", getIntent().getStringExtra("storeIds"));
        if (auditStatus != null) {
            params.put("audit_status", auditStatus);
        }
        EvaluationManager.getInstance().kpmanageList(params, new BaseIF<EvaluationManagerEntity>() {
            @Override
            public void onSuccess(EvaluationManagerEntity entity) {
                List<KpManaFragBean.KpManaFragBeanData> list = new ArrayList<>();
                if (entity.data != null) {
                    if (!TextUtils.isEmpty(entity.data.total_count)) {
                        int total = Integer.parseInt(entity.data.total_count);
                        // Rounds up: 40 gives 2 pages, 41 gives 3 and 0 gives 0; total_count must
                        // hold digits for parseInt.
                        totalPage = total / PAGE_SIZE + (total % PAGE_SIZE > 0 ? 1 : 0);
                    }
                    if (entity.data.items != null) {
                        for (EvaluationManagerEntity.Items items : entity.data.items) {
                            KpManaFragBean.KpManaFragBeanData data = new KpManaFragBean.KpManaFragBeanData();
                            data.id = items.examine_id;
                            data.name = items.store_name;
                            data.time = items.create_time;
                            data.status = items.audit_status;
                            data.type = items.type;
                            data.score = items.score;
                            data.total_score = items.total_score;
                            data.title = items.title;
                            list.add(data);
                        }
                    }
                }
                // A response without data or items still goes through here with an empty page, so
                // the list's spinner always stops.
                if (isLoadMore) {
                    adapter.updateAdapter(list);
                } else {
                    adapter.updateAdapter(list, true);
                }
                // The first argument tells a refresh from a load-more; the state is 0 on success
                // and 1 in onFailed.
                binding.pulllistview.finishRefreshOrLoadmore(!isLoadMore, 0);
            }

            @Override
            public void onFailed(VolleyEntity error) {
                // Undoes the increment from onLoadMore, so the next load-more asks for the same
                // page again.
                if (isLoadMore && curPage > 1) {
                    curPage--;
                }
                binding.pulllistview.finishRefreshOrLoadmore(!isLoadMore, 1);
            }
        });
    }
}

/*
 * Lists the current user's open evaluation missions and reloads the list on every change of the
 * search text. request builds a query from the user id and the trimmed title and calls
 * kpMissionDetailList. mRequestSeq numbers each request so that only the newest answer replaces
 * mList, which the adapter reads directly. Tapping a row passes the mission's id and its
 * comma-joined store ids to KpLoactionActivity in on-site mode.
 */
package com.dramerio.evaluation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.library.model.evaluation.databinding.ActivityMissionTodayBinding;
import com.dramerio.library.model.evaluation.databinding.LayoutItemviewChooseRenwuBinding;
import com.dramerio.model.thridpart.activity.BaseViewStubActivity;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.evaluation.EvaluationManager;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationMyMissionEntity;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Evaluation missions still to do: the user's missions that are open now, searchable by title
 * (etMission; tvCancel clears it and closes the screen when empty). A mission starts its on-site
 * evaluation: the store choice by location (KpLoactionActivity) for the mission's stores.
 */
public class MissionTodayActivity extends BaseViewStubActivity {
    private ActivityMissionTodayBinding binding;
    /**
     * Backing list of the adapter; it is replaced only in onSuccess of the newest request.
     */
    private final List<EvaluationMyMissionEntity.Item> mList = new ArrayList<>();
    /**
     * Incremented per request. A response whose captured number no longer matches came from an
     * older query and is dropped, so fast typing never shows results for an earlier text.
     */
    private int mRequestSeq;

    public static void startToActivity(Context context) {
        context.startActivity(new Intent(context, MissionTodayActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMissionTodayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The store line of this shared layout is not used on this screen.
        binding.tvStore.setVisibility(View.GONE);
        binding.rvMission.setLayoutManager(new LinearLayoutManager(this));
        binding.rvMission.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Anonymous holder; the row's views are looked up again in onBindViewHolder.
                return new RecyclerView.ViewHolder(LayoutItemviewChooseRenwuBinding.inflate(getLayoutInflater(), parent, false).getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // bind finds the views inside the existing item view; nothing is inflated here.
                LayoutItemviewChooseRenwuBinding row = LayoutItemviewChooseRenwuBinding.bind(holder.itemView);
                EvaluationMyMissionEntity.Item item = mList.get(position);
                row.itemNameTv.setText(item.title);
                row.selectIv.setVisibility(View.GONE);
                // The listener captures this row's item, so it is set again on every bind as rows
                // are reused for other positions.
                row.itemParentRl.setOnClickListener(v -> openMission(item));
            }

            @Override
            public int getItemCount() {
                return mList.size();
            }
        });
        binding.etMission.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit fires a new query with no delay, including the clearing done by
                // tvCancel.
                request();
            }
        });
        binding.tvCancel.setOnClickListener(v -> {
            // Two-step cancel: a press with search text clears it, which triggers a new request; a
            // press on an empty field closes the screen.
            if (binding.etMission.getText().length() == 0) {
                finish();
            } else {
                binding.etMission.setText("");
            }
        });
        request();
    }

    private void request() {
        final int seq = ++mRequestSeq;
        showViewStubLoading();
        NameValueUtils params = new NameValueUtils();
        // Every query starts from cursor "0"; this screen loads no further pages.
        params.put("cursorId", "0");
        params.put("exceed_status", 3);
        params.put("user_id", AppMgrUtils.getInstance().getUserID());
        String title = binding.etMission.getText().toString().trim();
        // An empty title sends no mission_title, so the unfiltered list is asked for.
        if (!title.isEmpty()) {
            params.put("mission_title", title);
        }
        EvaluationManager.getInstance().kpMissionDetailList(params, new BaseIF<EvaluationMyMissionEntity>() {
            @Override
            public void onSuccess(EvaluationMyMissionEntity entity) {
                if (seq != mRequestSeq) {
                    return;
                }
                hideViewStubLoading();
                mList.clear();
                // A response without data or items leaves the list empty.
                if (entity.data != null && entity.data.items != null) {
                    mList.addAll(entity.data.items);
                }
                binding.rvMission.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onFailed(VolleyEntity error) {
                // On failure the current list stays as it was.
                hideViewStubLoading();
            }
        });
    }

    private void openMission(EvaluationMyMissionEntity.Item item) {
        StringBuilder storeIds = new StringBuilder();
        if (item.store != null) {
            for (EvaluationMyMissionEntity.Store store : item.store) {
                // Joins store ids without a leading separator, e.g. stores 5 and 9 give "5,9"; a
                // mission without stores sends an empty string.
                storeIds.append(storeIds.length() > 0 ? "," : "").append(store.store_id);
            }
        }
        Intent intent = new Intent(this, KpLoactionActivity.class);
        intent.putExtra(KpLoactionActivity.EXTRA_FROM_PAGE, KpLoactionActivity.FROM_PAGE_XIANCHANG);
        intent.putExtra("missionId", item.mission_id);
        // A mission_id of "0" selects kpType 24, and any other id selects 23.
        intent.putExtra("kpType", "0".equals(item.mission_id) ? 24 : 23);
        intent.putExtra("dataType", 22);
        intent.putExtra("storeIds", storeIds.toString());
        startActivity(intent);
    }
}

/*
 * Offers a fixed list of three status options and marks the one whose id matches the incoming
 * "extra_choose_id". The chosen id and name go back to the caller with RESULT_OK before the screen
 * finishes. Everything is built locally in iniData, with no network call.
 */
package com.dramerio.view.module.kaidianchoujian.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dramerio.library.view.R;
import com.dramerio.library.view.databinding.ActivityChooseYuqiStatusBinding;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.view.module.kaidianchoujian.adapter.YuqiStatusAdapter;
import com.dramerio.view.module.kaidianchoujian.bean.StatusBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 逾期状态选择
 *
 */
public class YuqiStatusActivity extends BaseTitleBarActivity {
    private ActivityChooseYuqiStatusBinding mBinding;
    private List<StatusBean> mListData = new ArrayList<>();
    private YuqiStatusAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityChooseYuqiStatusBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // iniData must run first because it creates mAdapter, which iniListerner uses.
        iniData();
        iniListerner();
    }

    @Override
    protected void onChangedTitleBarStyle(TextView titleView, TextView leftView, TextView rightView) {
        super.onChangedTitleBarStyle(titleView, leftView, rightView);
        titleView.setText(R.string.choujian_str3);
    }

    private void iniData() {
        mListData.clear();
        // Option ids are "-1", "0" and "1", listed in that order; these ids are the values the
        // caller receives back.
        StatusBean yiyuqi = new StatusBean("-1",getString(R.string.choujian_str10));
        mListData.add(yiyuqi);
        StatusBean zhengchang = new StatusBean("0",getString(R.string.choujian_str11));
        mListData.add(zhengchang);
        StatusBean weiyuqi = new StatusBean("1",getString(R.string.choujian_str12));
        mListData.add(weiyuqi);

        String chooseId = getIntent().getStringExtra("extra_choose_id");
        // The selection is marked before the adapter is built, so the first bind already shows it.
        // An empty or unmatched id leaves all three unselected.
        if (!TextUtils.isEmpty(chooseId)) {
            for (StatusBean bean : mListData) {
                if (chooseId.equals(bean.statusId)) {
                    bean.selected = true;
                    break;
                }
            }
        }

        mAdapter = new YuqiStatusAdapter(this,mListData);
        mBinding.recyclerview.setAdapter(mAdapter);
        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
    }

    private void iniListerner() {
        mAdapter.setListerner(new YuqiStatusAdapter.IChooseItem() {
            @Override
            public void onChoose(StatusBean bean) {
                Intent intent = new Intent();
                // The result uses the same "extra_choose_id" key that this screen reads for its
                // preselection, along with "extra_choose_name".
                intent.putExtra("extra_choose_id",bean.statusId);
                intent.putExtra("extra_choose_name",bean.statusName);
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });
    }
}

/*
 * Lets the user pick one status and returns its id and name to the caller. The list starts with
 * two fixed local entries and then appends the store nodes returned by the server. The entry
 * matching the incoming "extra_choose_id" is marked only after that response, so the preselection
 * can target either a fixed or a server id. Choosing an item sets RESULT_OK with "extra_choose_id"
 * and "extra_choose_name", then finishes.
 */
package com.dramerio.view.module.kaidianchoujian.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dramerio.library.view.R;
import com.dramerio.library.view.databinding.ActivityXiangmuStatusBinding;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.choujian.ChoujianManager;
import com.dramerio.model.thridpart.http.manager.choujian.entity.StoreNodesEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.view.module.kaidianchoujian.adapter.YuqiStatusAdapter;
import com.dramerio.view.module.kaidianchoujian.bean.StatusBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目状态
 *
 */
public class XiangmuStatusActivity extends BaseTitleBarActivity {
    private ActivityXiangmuStatusBinding mBinding;
    private List<StatusBean> mListDatas = new ArrayList<>();
    private YuqiStatusAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityXiangmuStatusBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // iniData creates mAdapter, so it must run before iniListerner registers the choose
        // callback on it.
        iniData();
        iniListerner();
    }

    @Override
    public void onChangedTitleBarStyle(TextView titleView, TextView leftView, TextView rightView) {
        super.onChangedTitleBarStyle(titleView, leftView, rightView);
        titleView.setText(R.string.choujian_str2);
    }

    private void iniData() {
        mListDatas.clear();
        // The two fixed entries use ids "0" and "1" and always come first, ahead of any server
        // node.
        StatusBean begin = new StatusBean("0",getString(R.string.choujian_str13));
        mListDatas.add(begin);
        StatusBean middle = new StatusBean("1",getString(R.string.choujian_str14));
        mListDatas.add(middle);

        mAdapter = new YuqiStatusAdapter(this,mListDatas);
        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerview.setAdapter(mAdapter);
        // requestData appends to mListDatas without clearing it, so it depends on being called
        // once, after the fixed entries are added.
        requestData();
    }

    private void iniListerner() {
        mAdapter.setListerner(new YuqiStatusAdapter.IChooseItem() {
            @Override
            public void onChoose(StatusBean bean) {
                Intent intent = new Intent();
                intent.putExtra("extra_choose_id",bean.statusId);
                intent.putExtra("extra_choose_name",bean.statusName);
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });
    }

    private void requestData() {
        showViewStubLoading();
        NameValueUtils nameValueUtils = new NameValueUtils();
        ChoujianManager.getInstance().requestStoreNodes(nameValueUtils, new BaseIF<StoreNodesEntity>() {
            @Override
            public void onSuccess(StoreNodesEntity result) {
                hideViewStubLoading();
                if (result !=null && result.data!=null && !result.data.isEmpty()) {
                    for (StoreNodesEntity.StoreNodesData data : result.data) {
                        // Groups that are null or have no nodes are skipped. Each remaining node
                        // becomes one entry, in response order, with nodes_id as its id and
                        // nodes_name as its name.
                        if (data == null || data.nodes == null || data.nodes.isEmpty()) {
                            continue;
                        }
                        for (StoreNodesEntity.StoreNodesItem node : data.nodes) {
                            StatusBean bean = new StatusBean(node.nodes_id,node.nodes_name);
                            mListDatas.add(bean);
                        }
                    }
                }
                if (mAdapter != null) {
                    // Marking the selection before notifying makes the first redraw after loading
                    // show it.
                    initChooseId();
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                // On failure only the fixed entries are shown and none is marked selected, because
                // initChooseId runs only on success.
                hideViewStubLoading();
            }
        });
    }

    private void initChooseId() {
        String id = getIntent().getStringExtra("extra_choose_id");
        for (StatusBean bean : mListDatas) {
            // A null or empty incoming id marks nothing. Only the first entry with an equal id is
            // marked, so if a server id repeats a fixed id, the later entry stays unselected.
            if (!TextUtils.isEmpty(id) && id.equals(bean.statusId)) {
                bean.selected = true;
                break;
            }
        }
    }
}

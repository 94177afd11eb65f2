/*
 * Shows one plan's header figures and its nodes grouped by kind, and routes a tapped node to the
 * edit screen as editable, view-only or with both flags off. The plan arrives as a serializable
 * extra, and the header is filled from it before the node list is requested. onSuccess regroups
 * the nodes through mMaps into the flat mListDatas, which the adapter holds by reference. A tap
 * checks audit_status and whether the current user is in the node's users or audit_users list
 * before opening XiangmuEditActivity for a result. A RESULT_OK return calls requestData again, so
 * the list reflects the edit.
 */
package com.dramerio.view.module.kaidianchoujian.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dramerio.library.view.R;
import com.dramerio.library.view.databinding.ActivityXiangMuDetailBinding;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.view.module.kaidianchoujian.utils.ChoujianUtils;
import com.dramerio.model.thridpart.http.manager.choujian.ChoujianManager;
import com.dramerio.model.thridpart.http.manager.choujian.entity.ChoujianPlanPageEntity;
import com.dramerio.model.thridpart.http.manager.choujian.entity.PlanNodesListEntity;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.view.doubledateselector.Utils.TextUtil;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.view.module.kaidianchoujian.adapter.XiangMuDetailAdatper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 项目详情
 *
 */
public class XiangMuDetailActivity extends BaseTitleBarActivity {
    private ActivityXiangMuDetailBinding mBingding;
    // key是节点的kind_id，value是该分类下的节点
    private HashMap<String, List<PlanNodesListEntity.PlanNodesItem>> mMaps = new LinkedHashMap<>();
    /**
     * Shared with the adapter by reference: requestData clears and refills this same instance and
     * then notifies, so reassigning it would leave the adapter showing the old list.
     */
    private List<PlanNodesListEntity.PlanNodesItem> mListDatas = new ArrayList<>();
    /**
     * Comes from the "extra_item" extra and is null when that extra is absent; in that case the
     * header keeps its layout defaults and no request is made.
     */
    private ChoujianPlanPageEntity.PlanPageItem mPlanPageItem;
    private XiangMuDetailAdatper mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBingding = ActivityXiangMuDetailBinding.inflate(getLayoutInflater());
        setContentView(mBingding.getRoot());
        // iniData must run first because it creates mAdapter, which initListener calls setListener
        // on.
        iniData();
        initListener();
    }

    private void iniData() {
        mAdapter = new XiangMuDetailAdatper(this,mListDatas);
        mBingding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mBingding.recyclerview.setAdapter(mAdapter);

        mPlanPageItem = (ChoujianPlanPageEntity.PlanPageItem)getIntent().getSerializableExtra("extra_item");

        updateProjContent();

        requestData();
    }

    private void initListener() {
        mAdapter.setListener(new XiangMuDetailAdatper.IClickItem() {
            @Override
            public void onClickItem(PlanNodesListEntity.PlanNodesItem itemData,boolean isMorePlan) {
                // A tap flagged isMorePlan only shows a message and never opens the editor.
                if (isMorePlan) {
                    showContent(XiangMuDetailActivity.this,R.string.choujian_str54);
                    return;
                }
                // audit_status picks the editor mode. With "0", listed executors edit and others
                // get only a message. With "1", the node is always view-only. With "2", executors
                // edit and others view. With "3", listed auditors open with both flags false and
                // others view. Any other value does nothing.
                if ("0".equals(itemData.audit_status)) { // 判断是否是指定的执行人
                    if (isCorrectUser(itemData.users)) {
                        gotoEditActivity(itemData.id,true,false);
                    } else { // 当前用户不是指定执行人, 仅提示
                        showContent(XiangMuDetailActivity.this,R.string.choujian_str37);
                    }
                } else if ("1".equals(itemData.audit_status)) { // 不可编辑, 只能查看
                    gotoEditActivity(itemData.id,false,true);
                } else if ("2".equals(itemData.audit_status)) {// 判断是否是指定的执行人
                    if (isCorrectUser(itemData.users)) { // 可编辑;
                        gotoEditActivity(itemData.id,true,false);
                    } else { // 不允许编辑, 此时可查看
                        gotoEditActivity(itemData.id,false,true);
                    }
                } else if ("3".equals(itemData.audit_status)) {// 判断是否是指定的审核人
                    if (isCorrectUser(itemData.audit_users)) {
                        // This is the only branch that passes both isEdit and isView as false.
                        gotoEditActivity(itemData.id,false,false);
                    } else {// 不允许编辑, 此时可查看
                        gotoEditActivity(itemData.id,false,true);
                    }
                }
            }
        });
    }

    /**
     * REQUEST_XIANGMU_NODE must match the check in onActivityResult, or the list will not refresh
     * after an edit.
     */
    private void gotoEditActivity(String exId,boolean isEdit,boolean isView) {
        // The two flags travel as the booleans "extra_edit" and "extra_view", next to the node id
        // in "extra_id".
        Intent intent = new Intent(this,XiangmuEditActivity.class);
        intent.putExtra("extra_id",exId);
        intent.putExtra("extra_edit",isEdit); // 判断是否可编辑
        intent.putExtra("extra_view",isView);// 判断是否可查看
        startActivityForResult(intent,ChoujianUtils.REQUEST_XIANGMU_NODE);
    }

    private boolean isCorrectUser(List<PlanNodesListEntity.UserBean>  users) {
        // A null or empty list never matches, and entries with an empty uid are skipped. The first
        // uid equal to the logged-in user's ID returns true.
        if (users!=null && !users.isEmpty()) {
            for (PlanNodesListEntity.UserBean uBean : users) {
                if (!TextUtils.isEmpty(uBean.uid) && uBean.uid.equals(AppMgrUtils.getInstance().getUserID())) {
                    return true;
                }
            }
        }
        return false;
    }

    private void updateProjContent() {
        if (mPlanPageItem == null) {
            return;
        }
        // Rates are shown as received with a percent sign appended, so a day_rate of 40 shows as
        // 40%.
        mBingding.projName.setText(mPlanPageItem.title);
        mBingding.choujiJindu.setText(mPlanPageItem.day_rate +"%");
        mBingding.jiedianJindu.setText(mPlanPageItem.nodes_rate +"%");
    }

    @Override
    protected void onChangedTitleBarStyle(TextView titleView, TextView leftView, TextView rightView) {
        super.onChangedTitleBarStyle(titleView, leftView, rightView);
        titleView.setText(R.string.choujian_str15);
    }

    private void requestData() {
        // Without a plan_id there is no request and no loading indicator, so the list stays as it
        // was.
        if (mPlanPageItem == null || TextUtil.isEmpty(mPlanPageItem.plan_id)) {
            return;
        }
        showViewStubLoading();
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("id",mPlanPageItem.plan_id);
        ChoujianManager.getInstance().requestPlanNodesList(nameValueUtils, new BaseIF<PlanNodesListEntity>() {
            @Override
            public void onSuccess(PlanNodesListEntity result) {
                // Both collections are cleared first so that a refresh after an edit does not
                // duplicate nodes. A null or empty result therefore leaves an empty list.
                mMaps.clear();
                mListDatas.clear();
                if (result != null && result.data != null && !result.data.isEmpty()) {
                    for (PlanNodesListEntity.PlanNodesItem item : result.data) {
                        // mMaps is a LinkedHashMap, so kinds keep the order in which each kind_id
                        // first appears in the response. Within a kind, nodes keep response order.
                        if (mMaps.containsKey(item.kind_id)) {
                            List<PlanNodesListEntity.PlanNodesItem> listKinds = mMaps.get(item.kind_id);
                            listKinds.add(item);
                        } else {
                            List<PlanNodesListEntity.PlanNodesItem> listNodes = new ArrayList<>();
                            listNodes.add(item);
                            mMaps.put(item.kind_id,listNodes);
                        }
                    }
                    if (!mMaps.isEmpty()) {
                        int index = 0;
                        // index counts kinds from 1, so it equals the key count only for the last
                        // kind. Example: kind_ids A, A, B give A's nodes index 0 and 1 with
                        // curr_nodes 2 and lastKind false. B's node gets index 0, curr_nodes 1 and
                        // lastKind true.
                        for (String key : mMaps.keySet()) {
                            index++;
                            List<PlanNodesListEntity.PlanNodesItem> listNodes = mMaps.get(key);
                            if (listNodes != null && !listNodes.isEmpty()) {
                                for (int i=0; i<listNodes.size(); i++) {
                                    PlanNodesListEntity.PlanNodesItem nodeItem = listNodes.get(i);
                                    nodeItem.index = i;
                                    nodeItem.curr_nodes = listNodes.size();
                                    nodeItem.lastKind = (index == mMaps.keySet().size()) ? true : false;
                                    mListDatas.add(nodeItem);
                                }
                            }
                        }
                    }
                }
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                hideViewStubLoading();
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                // On failure the list shown before is kept unchanged.
                hideViewStubLoading();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the edit screen returns RESULT_OK for REQUEST_XIANGMU_NODE.
        if (Activity.RESULT_OK == resultCode && ChoujianUtils.REQUEST_XIANGMU_NODE == requestCode) {
            requestData(); // 修改完成, 刷新界面
        }
    }
}

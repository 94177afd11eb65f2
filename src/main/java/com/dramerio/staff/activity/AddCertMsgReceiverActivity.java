/*
 * Lets the user pick up to 20 stores and a set of certificate message receivers for them, then
 * submits that pairing to the server. On start it loads the stores the user may see, joins their
 * ids into mVisibleStoreIds, and then queries which of those stores already have receivers,
 * keeping those ids in mHasSetStoreids so the store picker can exclude them. Picking stores resets
 * any chosen users, and picking users requires stores first. Saving builds one entry per chosen
 * store, each with the same user id list, posts it as JSON, and closes with RESULT_OK on success.
 */
package com.dramerio.staff.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.store.model.interf.IStoreListCallback;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.entity.UserListByStoreIdsEntity;
import com.dramerio.model.thridpart.http.manager.staff.StaffManager;
import com.dramerio.model.thridpart.http.manager.staff.entity.FaceGetCertMsgReceiverEntity;
import com.dramerio.model.thridpart.module.bean.IStoreList;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.RequestCodeUtils;
import com.dramerio.staff.R;
import com.dramerio.staff.beans.UpdateCertMsgReceiverBean;
import com.dramerio.staff.dialog.ChooseCommonStoraDialog;
import com.dramerio.staff.dialog.Choose_MsgReceiver_Dialog;

import java.util.ArrayList;
import java.util.List;

//添加证书消息接收人
public class AddCertMsgReceiverActivity extends BaseTitleBarActivity implements View.OnClickListener {

    /**
     * Shows how many stores are chosen and opens the store picker when tapped.
     */
    private TextView mendian_tv;
    /**
     * Shows the chosen receivers' real names, comma-joined, and opens the receiver picker.
     */
    private TextView zhengshujieshouren_tv;
    private TextView cancel_tv;
    private TextView sure_tv;

    /**
     * User ids from the receiver picker. They are cleared whenever the store selection changes,
     * because they were picked for the previous stores.
     */
    private List<Integer> mChooseUsers = new ArrayList<>();
    /**
     * Comma-joined chosen store ids, for example "3,7". While empty, receiver selection shows a
     * prompt and save does nothing.
     */
    private String mStoreIDS = "";
    /**
     * Split form of mStoreIDS, used here only for the count shown in mendian_tv.
     */
    public ArrayList<String> mChooseStores = new ArrayList<>();
    /**
     * Stays null when the permitted store list is empty, and the receiver query is then skipped.
     */
    private String mVisibleStoreIds;//给已设置的去重
    /**
     * Stays null until the receiver query returns a non-empty list.
     */
    private String mHasSetStoreids;//已经设置的门店ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_cert_msg_receiver);

        initView();
        initData();
        iniListener();

    }

    private void initView() {
        mendian_tv = (TextView) findViewById(R.id.mendian_tv);
        zhengshujieshouren_tv = (TextView) findViewById(R.id.zhengshujieshouren_tv);
        cancel_tv = (TextView) findViewById(R.id.cancel_tv);
        sure_tv = (TextView) findViewById(R.id.sure_tv);
    }

    private void initData() {
        requestData();
    }

    private void iniListener() {
        mendian_tv.setOnClickListener(this);
        zhengshujieshouren_tv.setOnClickListener(this);
        cancel_tv.setOnClickListener(this);
        sure_tv.setOnClickListener(this);
    }


    /**
     * 请求门店列表
     */
    private void requestData() {
        // The receiver query is chained inside this success callback, so it runs only once
        // mVisibleStoreIds is known. On failure nothing runs and no stores are excluded from the
        // picker.
        CStoreManager.getInstance().requestStoreListHasPermission(new IStoreListCallback<List<IStoreList>>() {
            @Override
            public void onStoreListSuccess(List<IStoreList> bean) {
                if (bean != null && !bean.isEmpty()) {
                    // Blank ids are skipped and the trailing comma is dropped, so ids 3, "" and 7
                    // give "3,7,", which becomes "3,7".
                    StringBuilder s = new StringBuilder();
                    for (int i = 0; i < bean.size(); i++) {
                        if (!TextUtils.isEmpty(bean.get(i).getStoreId())) {
                            s.append(bean.get(i).getStoreId());
                            s.append(",");
                        }
                    }
                    if (s.length() > 0) {
                        s.deleteCharAt(s.length() - 1);
                    }
                    mVisibleStoreIds = s.toString();
                }
                // Also reached for an empty list. requestCertMsgReceiver then returns at once
                // because mVisibleStoreIds is still null.
                requestCertMsgReceiver();
            }

            @Override
            public void onStoreListFailed(VolleyEntity mVolleyEntity) {

            }
        });
    }

    private void requestCertMsgReceiver() {
        if (TextUtils.isEmpty(mVisibleStoreIds)) {
            return;
        }
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("store_ids", mVisibleStoreIds);
        // A single page with a limit of 10000 is meant to fetch every existing receiver setting in
        // one call.
        nameValueUtils.put("page", 1);
        nameValueUtils.put("limit", 10000);
        StaffManager.getInstance().requestFaceGetCertificateMsgReceiver(nameValueUtils, new BaseIF<FaceGetCertMsgReceiverEntity>() {
            @Override
            public void onSuccess(FaceGetCertMsgReceiverEntity entity) {
                // Each nesting level is null-checked. An empty result leaves mHasSetStoreids
                // unchanged.
                if (entity.data != null && entity.data.data != null && !entity.data.data.isEmpty()) {
                    StringBuilder s = new StringBuilder();
                    for (FaceGetCertMsgReceiverEntity.FaceGetCertMsgReceiverItem item : entity.data.data) {
                        if (!TextUtils.isEmpty(item.store_id)) {
                            s.append(item.store_id);
                            s.append(",");
                        }
                    }
                    if (s.length() > 0) {
                        s.deleteCharAt(s.length() - 1);
                    }

                    mHasSetStoreids = s.toString().trim();
                }
            }

            @Override
            public void onFailed(VolleyEntity mVolleyEntity) {

            }
        });


    }


    @Override
    protected void onChangedTitleBarStyle(TextView oneView, TextView twoView, TextView threeView) {
        super.onChangedTitleBarStyle(oneView, twoView, threeView);
        oneView.setText(R.string.staff_str_67);
    }

    @Override
    public void onClick(View v) {

        int viewId = v.getId();
        if (R.id.mendian_tv == viewId) {
            openSelectStore();
        } else if (R.id.zhengshujieshouren_tv == viewId) {
            // The receiver dialog is built from the chosen store ids, so without stores it shows a
            // prompt and returns.
            if (TextUtils.isEmpty(mStoreIDS)) {
                this.showContent(this, R.string.staff_str_71);
                return;
            }
            Choose_MsgReceiver_Dialog mDialog = new Choose_MsgReceiver_Dialog(this, mStoreIDS);
            mDialog.showDialog();
            mDialog.setmOnlyChoose(true);
            mDialog.setCallback(new Choose_MsgReceiver_Dialog.ICallback() {
                @Override
                public void onChoose(List<UserListByStoreIdsEntity.UserListByStoreIdsBean> response) {
                    // Both the names and the ids are rebuilt from the response. An empty or null
                    // response keeps the previous selection, but the button state is still
                    // refreshed.
                    if (response != null && !response.isEmpty()) {
                        StringBuilder s = new StringBuilder();
                        mChooseUsers.clear();
                        for (UserListByStoreIdsEntity.UserListByStoreIdsBean item : response) {
                            s.append(item.real_name);
                            s.append(",");

                            // Expects user_id to be a decimal integer. Integer.parseInt throws
                            // NumberFormatException otherwise.
                            mChooseUsers.add(Integer.parseInt(item.user_id));
                        }
                        if (s.length() > 0) {
                            s.deleteCharAt(s.length() - 1);
                            zhengshujieshouren_tv.setText(s.toString().trim());
                        }
                    }
                    updateBtnStatus();
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onSure() {

                }
            });
        } else if (R.id.cancel_tv == viewId) {
            finish();
        } else if (R.id.sure_tv == viewId) {
            //保存
            requestAddCertMsgReceiver();
        }
    }


    private void updateBtnStatus() {
        // Save is enabled only when at least one store and at least one user are chosen.
        if (TextUtils.isEmpty(mStoreIDS) || mChooseUsers.isEmpty()) {
            sure_tv.setEnabled(false);
        } else {
            sure_tv.setEnabled(true);
        }
    }

    private void requestAddCertMsgReceiver() {
        // Returns silently under the same condition that disables the save button.
        if (TextUtils.isEmpty(mStoreIDS) || mChooseUsers.isEmpty()) {
            return;
        }

        List<UpdateCertMsgReceiverBean> mList = new ArrayList<>();
        // "3,7" gives two beans, for stores 3 and 7. A single id such as "3" goes to the else
        // branch and gives one bean. Every id must parse as an integer.
        if (mStoreIDS.contains(",")) {
            String[] storeIds = mStoreIDS.split(",");
            for (String stiemtream : storeIds) {
                UpdateCertMsgReceiverBean updateCertMsgReceiverBean = new UpdateCertMsgReceiverBean();
                updateCertMsgReceiverBean.store_id = Integer.parseInt(stiemtream);
                // All beans hold the same list instance. Gson serializes it right below, before
                // any later clear could change it.
                updateCertMsgReceiverBean.user_ids = mChooseUsers;
                mList.add(updateCertMsgReceiverBean);
            }
        } else {
            UpdateCertMsgReceiverBean updateCertMsgReceiverBean = new UpdateCertMsgReceiverBean();
            updateCertMsgReceiverBean.store_id = Integer.parseInt(mStoreIDS);
            updateCertMsgReceiverBean.user_ids = mChooseUsers;
            mList.add(updateCertMsgReceiverBean);
        }
        Gson gson = new Gson();
        // The result is a JSON array with one object per store, each carrying that store's id and
        // the shared user ids. It is sent as a single form value.
        String jsonStr = gson.toJson(mList);
        // The loading view is hidden in both callbacks, so the screen is never left blocked.
        this.showViewStubLoading();
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("store_user_ids", jsonStr);
        StaffManager.getInstance().requestFaceAddCertificateMsgReceiver(nameValueUtils, new BaseIF<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity entity) {
                AddCertMsgReceiverActivity.this.hideViewStubLoading();
                // Tells the activity that started this one that the receivers were saved.
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onFailed(VolleyEntity mVolleyEntity) {
                AddCertMsgReceiverActivity.this.hideViewStubLoading();
            }
        });

    }

    /**
     * 打开门店选择
     */
    public void openSelectStore() {
        // The picker opens with the current selection marked, allows multiple choice up to 20
        // stores, and hides stores that already have receivers.
        ChooseCommonStoraDialog mChooseStoreDialog = new ChooseCommonStoraDialog(this);
        mChooseStoreDialog.setStoreIds(mStoreIDS);
        mChooseStoreDialog.setMoreSelect(true);
        mChooseStoreDialog.setmMaxChooseCount(20);
        mChooseStoreDialog.setExcludeStoreIds(mHasSetStoreids);
        mChooseStoreDialog.showDialog();
        mChooseStoreDialog.setCallBack(new ChooseCommonStoraDialog.ICallBack() {
            @Override
            public void onChoose(String storeIds, String storeNames) {
                // A new store choice replaces the old one and resets the chosen receivers, because
                // they came from the previous stores.
                mStoreIDS = storeIds;
                mChooseStores.clear();
                mChooseStores.addAll(getStoreIds(storeIds));
                mendian_tv.setText(String.format(getString(R.string.comm_thirdpart_choosestore), mChooseStores.size()));

                zhengshujieshouren_tv.setText("");
                mChooseUsers.clear();
                updateBtnStatus();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case RequestCodeUtils.REQUEST_CODE_SELECT_STORE:
                    mStoreIDS = data.getStringExtra("choose_store_id");
                    mChooseStores.clear();
                    mChooseStores.addAll(getStoreIds(mStoreIDS));
                    mendian_tv.setText(String.format(getString(R.string.comm_thirdpart_choosestore), mChooseStores.size()));

                    zhengshujieshouren_tv.setText("");
                    mChooseUsers.clear();
                    updateBtnStatus();
                    break;
                default:
                    break;
            }

        }
    }


    /**
     * Splits on commas, so "3,7" gives ["3","7"]. An empty string gives one empty element, which
     * counts as 1 store.
     */
    public static ArrayList<String> getStoreIds(String joinedIds) {
        ArrayList<String> idList = new ArrayList<>();
        String[] idArray = joinedIds.split(",");
        for (String id : idArray) {
            idList.add(id);
        }
        return idList;
    }

}

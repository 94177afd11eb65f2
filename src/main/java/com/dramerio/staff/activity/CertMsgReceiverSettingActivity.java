/*
 * Shows a paged list of per-store certificate message receivers that can be searched by name and
 * edited or deleted one row at a time or in a batch mode. The first time the window gains focus,
 * it loads the stores the user may access and joins their ids into mStoreIDS. It then triggers
 * autoRefresh, and onRefresh or onLoadMore sets page and mIsRefresh before calling
 * requestFaceGetCertMsgReceiver. That request fills mListData, the list handed to the adapter, and
 * the title bar's right button, the batch bar and the adapter's edit state are kept in step by
 * resetEditStatus and changeBtnStatus. Edits and deletes go through dialogs, and once they succeed
 * the list is reloaded through autoRefresh.
 */
package com.dramerio.staff.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.store.model.interf.IStoreListCallback;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.dialog.ComChoiceTwoSureRDialog;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.entity.UserListByStoreIdsEntity;
import com.dramerio.model.thridpart.http.manager.staff.StaffManager;
import com.dramerio.model.thridpart.http.manager.staff.entity.FaceGetCertMsgReceiverEntity;
import com.dramerio.model.thridpart.module.bean.IStoreList;
import com.dramerio.model.thridpart.utils.ActivityStackUtils;
import com.dramerio.model.thridpart.utils.DPUtils;
import com.dramerio.model.thridpart.utils.KeyBoardUtils;
import com.dramerio.model.thridpart.view.ClearEditText;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshLayout;
import com.dramerio.model.thridpart.view.refresh.PullableRecycleView;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.staff.R;
import com.dramerio.staff.adapter.CertMsgReceiverSettingAdapter;
import com.dramerio.staff.dialog.Choose_MsgReceiver_Dialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 *
 * 证书消息接收人
 */

public class CertMsgReceiverSettingActivity extends BaseTitleBarActivity implements PullToRefreshLayout.OnRefreshListener, View.OnClickListener {
    private static final String TAG = CertMsgReceiverSettingActivity.class.getSimpleName();
    private PullToRefreshLayout refresh_layout;
    private PullableRecycleView rv_list;
    private LinearLayout all_operate_ll;
    private TextView all_cancel_tv, all_edit_tv, all_del_tv;
    private RelativeLayout empty_rl;
    private TextView empty_tv;
    private RelativeLayout add_rl;
    private ClearEditText commSearchbar;
    private TextView commSearchbar_cancel;
    private CertMsgReceiverSettingAdapter mAdapter;
    /**
     * Rows shown by the adapter; it is only cleared, appended to or has its items' flags changed
     * in place, and each change is followed by notifyDataSetChanged.
     */
    private List<FaceGetCertMsgReceiverEntity.FaceGetCertMsgReceiverItem> mListData = new ArrayList<>();
    /**
     * True while the last successful page suggests the server holds more rows; onLoadMore fetches
     * another page only when this is set.
     */
    private boolean mHasMore;
    /**
     * Selects whether a response replaces the list (refresh) or is appended to it (load more), and
     * which footer or header finishRefreshOrLoadmore closes.
     */
    private boolean mIsRefresh = true;
    /**
     * One-based page number sent to the server; onRefresh resets it to 1, onLoadMore increments
     * it, and a failed load-more takes it back down.
     */
    private int page = 1;
    private int limit = 20;
    /**
     * Trimmed search text, kept current by the search bar's TextWatcher and sent as real_name when
     * it is not empty.
     */
    private String mSearchInfo;
    private int currentGetCount;
    /**
     * Comma-joined ids of the stores the user may access, for example "12,15"; it stays empty if
     * that lookup fails or returns no ids, and then no store filter is sent.
     */
    private String mStoreIDS = "";
    /**
     * Title bar right view captured in onChangedTitleBarStyle; its text shows the batch mode
     * state.
     */
    private TextView mRight;
    /**
     * Select-all flag for batch mode; changeBtnStatus copies it into every row when asked to
     * reset.
     */
    private boolean mAllSelect;
    /**
     * Makes the one-time layout and store loading in onWindowFocusChanged run only on the first
     * focus gain.
     */
    private boolean mIsFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cert_msg_receiver_setting);
        // Views are looked up first because initData and initListener use them, and initData must
        // run before initListener, which registers a callback on mAdapter.
        initView();
        initData();
        initListener();
    }

    private void initView() {
        refresh_layout = findViewById(R.id.refresh_layout);
        rv_list = findViewById(R.id.rv_list);

        all_operate_ll = findViewById(R.id.all_operate_ll);
        all_cancel_tv = findViewById(R.id.all_cancel_tv);
        all_edit_tv = findViewById(R.id.all_edit_tv);
        all_del_tv = findViewById(R.id.all_del_tv);

        empty_rl = findViewById(R.id.empty_rl);
        empty_tv = findViewById(R.id.empty_tv);

        add_rl = findViewById(R.id.add_rl);

        searchBar();
    }

    private void initData() {
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built once over mListData, so later loads must modify this list rather
        // than replace the field.
        mAdapter = new CertMsgReceiverSettingAdapter(CertMsgReceiverSettingActivity.this, mListData);
        rv_list.setAdapter(mAdapter);
    }

    private void initListener() {
        /**
         * 批量操作监听
         */
        all_cancel_tv.setOnClickListener(this);
        all_edit_tv.setOnClickListener(this);
        all_del_tv.setOnClickListener(this);
        add_rl.setOnClickListener(this);

        refresh_layout.setOnRefreshListener(this);

        // Closes the adapter's per-row state when the user starts dragging; scroll steps alone do
        // nothing.
        rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    if (mAdapter != null) {
                        mAdapter.resetAdaper();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        mAdapter.setCallback(new CertMsgReceiverSettingAdapter.IDealCallback() {
            @Override
            public void onClickEdit(int position) {
                // The row's own store id and comma-separated user ids preselect the dialog, so
                // only this one store is edited.
                Choose_MsgReceiver_Dialog choose_msgReceiver_dialog = new Choose_MsgReceiver_Dialog(CertMsgReceiverSettingActivity.this, mListData.get(position).store_id);
                choose_msgReceiver_dialog.setmUserIds(mListData.get(position).user_id);
                choose_msgReceiver_dialog.showDialog();
                choose_msgReceiver_dialog.setCallback(new Choose_MsgReceiver_Dialog.ICallback() {
                    @Override
                    public void onChoose(List<UserListByStoreIdsEntity.UserListByStoreIdsBean> checkedStaffs) {

                    }

                    @Override
                    public void onSure() {
                        // Passing false keeps the row flags as they are and only leaves batch
                        // mode, since the refresh that follows reloads the rows anyway.
                        resetEditStatus(false);
                        if (refresh_layout != null) refresh_layout.autoRefresh();
                    }

                    @Override
                    public void onCancel() {
                        // A cancelled dialog leaves batch mode and clears every selection and
                        // swipe flag.
                        resetEditStatus();
                    }
                });
            }

            @Override
            public void onClickDel(int position) {
                // A single row's store id is handed to the same confirmation path that batch
                // delete uses.
                deletePop(mListData.get(position).store_id);
            }

            @Override
            public void onClickItem(int position) {

            }
        });
    }

    private void deletePop(final String storeId) {
        // An empty id, for example a batch delete with nothing selected, shows a message instead
        // of the confirm dialog.
        if (TextUtils.isEmpty(storeId)) {
            showContent(CertMsgReceiverSettingActivity.this, R.string.staff_str_76);
            return;
        }
        ComChoiceTwoSureRDialog popDialog = new ComChoiceTwoSureRDialog(CertMsgReceiverSettingActivity.this);
        popDialog.setChoiceCallback(new ComChoiceTwoSureRDialog.IchoiceCallback() {
            @Override
            public void onSureClick() {
                // Only confirming deletes; cancelling leaves batch mode and clears selections.
                requestDelCertMsgReceiver(storeId);
            }

            @Override
            public void onCancelClick() {
                resetEditStatus();
            }
        });
        popDialog.show();
        popDialog.setTitleVisibility(false);
        popDialog.setMsg(R.string.staff_str_62);
        popDialog.setbtnText(R.string.delete, R.string.cancel);
        popDialog.setMsgTextSize(14);
    }

    /**
     * Sends the id as store_id; in batch mode this is the comma-joined ids of all selected rows in
     * one value, as built by getChooseStoreId.
     */
    private void requestDelCertMsgReceiver(String storeId) {
        if (TextUtils.isEmpty(storeId)) return;
        showViewStubLoading();
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("store_id", storeId);
        StaffManager.getInstance().requestFaceDelCertificateMsgReceiver(nameValueUtils, new BaseIF<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity response) {
                showContent(CertMsgReceiverSettingActivity.this, R.string.comm_thirdpart_del_success);
                hideViewStubLoading();
                // A successful delete reloads from page 1; a failure only hides the loading view
                // and leaves the list and batch mode as they were.
                if (refresh_layout != null) refresh_layout.autoRefresh();
            }

            @Override
            public void onFailed(VolleyEntity error) {
                showContent(CertMsgReceiverSettingActivity.this, R.string.comm_thirdpart_del_error);
                hideViewStubLoading();
            }
        });
    }

    private void searchBar() {
        commSearchbar = (ClearEditText) findViewById(R.id.commSearchbar);
        commSearchbar.setHint(R.string.comm_thirdpart_create_key_word);
        // Every text change flows into mSearchInfo, but the list is reloaded only from the editor
        // action below, so typing alone does not query the server.
        commSearchbar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // The clear icon shows only while the field is focusable and holds text.
                if (commSearchbar != null && commSearchbar.isFocusable()) {
                    commSearchbar.setClearIconVisible(s.length() > 0);
                }
            }

            @Override
            public void afterTextChanged(Editable content) {
                if (content != null) {
                    mSearchInfo = content.toString().trim();
                }
            }
        });
        // 输入内容点击清空按钮触发此事件
        commSearchbar.setOnClearListener(new ClearEditText.OnClearListener() {
            @Override
            public void onClear() {
                commSearchbar.setText("");
            }
        });

        commSearchbar_cancel = (TextView) findViewById(R.id.commSearchbar_cancel);
        commSearchbar_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text through the watcher empties mSearchInfo, so the next refresh
                // is sent without real_name, although no refresh starts here.
                commSearchbar_cancel.setVisibility(View.GONE);
                commSearchbar.clearFocus();
                commSearchbar.setText("");
                KeyBoardUtils.closeKeybord(commSearchbar, CertMsgReceiverSettingActivity.this);
            }
        });

        commSearchbar.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    KeyBoardUtils.openKeybord(commSearchbar, CertMsgReceiverSettingActivity.this);
                    commSearchbar_cancel.setVisibility(View.VISIBLE);
                } else {
                    KeyBoardUtils.closeKeybord(commSearchbar, CertMsgReceiverSettingActivity.this);
                }
            }
        });

        // Any touch makes the field focusable, focuses it and opens the keyboard; returning false
        // lets the EditText still handle the touch itself.
        commSearchbar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                commSearchbar.setFocusable(true);
                commSearchbar.setFocusableInTouchMode(true);
                commSearchbar.requestFocus();

                KeyBoardUtils.openKeybord(commSearchbar, CertMsgReceiverSettingActivity.this);
                commSearchbar_cancel.setVisibility(View.VISIBLE);

                return false;
            }
        });

        commSearchbar.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Runs when no key event comes with the action, or only on ACTION_DOWN, so
                // the matching key-up does not trigger a second refresh.
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                                actionId == EditorInfo.IME_ACTION_GO
                                || actionId == EditorInfo.IME_ACTION_NEXT
                                || actionId == EditorInfo.IME_ACTION_DONE
                                || actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                            commSearchbar.clearFocus();

                            KeyBoardUtils.closeKeybord(commSearchbar, CertMsgReceiverSettingActivity.this);
                            // A search is run only when mSearchInfo is not empty, so submitting an
                            // empty field does not reload the list.
                            if (refresh_layout != null && !TextUtils.isEmpty(mSearchInfo)) {
                                refresh_layout.autoRefresh();
                            }
                        }
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });
    }

    @Override
    protected void onChangedTitleBarStyle(TextView titleView, TextView leftView, TextView rightView) {
        super.onChangedTitleBarStyle(titleView, leftView, rightView);
        titleView.setText(R.string.staff_str_55);
        rightView.setVisibility(View.VISIBLE);
        rightView.setText(R.string.staff_str_59);
        // Kept so that batch mode can later switch this label between its states.
        mRight = rightView;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            if (mIsFirst) {
                mIsFirst = false;
                // This runs after the first focus gain because the title bar's measured height is
                // only available once layout has run; the cast needs add_rl's parent to be a
                // RelativeLayout.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) add_rl.getLayoutParams();
                // The top margin is the window height minus the status-and-title height, the title
                // bar's measured height and 50dp and 80dp, which places add_rl near the bottom of
                // the screen.
                layoutParams.topMargin = getHeight() - getTitleStatusHeight() - titleBarView.getMeasuredHeight() - DPUtils.dp2px(this, 50.0F) - DPUtils.dp2px(this, 80.0F);
                add_rl.setLayoutParams(layoutParams);

                CStoreManager.getInstance().requestStoreListHasPermission(new IStoreListCallback<List<IStoreList>>() {
                    @Override
                    public void onStoreListSuccess(List<IStoreList> response) {
                        // Blank store ids are skipped and the trailing comma is removed, so stores
                        // "12", "" and "15" give "12,15".
                        if (response != null && !response.isEmpty()) {
                            StringBuilder builder = new StringBuilder();
                            for (int i = 0; i < response.size(); i++) {
                                if (!TextUtils.isEmpty(response.get(i).getStoreId())) {
                                    builder.append(response.get(i).getStoreId()).append(",");
                                }
                            }
                            if (builder.length() > 0) {
                                builder.deleteCharAt(builder.length() - 1);
                            }
                            mStoreIDS = builder.toString();
                        }
                        // The list loads whether the store lookup succeeds or fails; after a
                        // failure it is requested without store_ids.
                        if (refresh_layout != null) refresh_layout.autoRefresh();
                    }

                    @Override
                    public void onStoreListFailed(VolleyEntity error) {
                        if (refresh_layout != null) refresh_layout.autoRefresh();
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Every button in the batch bar and the add button share this handler, and the view id
        // selects the branch.
        if (R.id.all_cancel_tv == v.getId()) {
            resetEditStatus();
        } else if (R.id.all_edit_tv == v.getId()) {
            // At least one selected row with a store id is required before the batch edit dialog
            // opens.
            if (TextUtils.isEmpty(getChooseStoreId())) {
                showContent(CertMsgReceiverSettingActivity.this, R.string.staff_str_76);
                return;
            }
            Choose_MsgReceiver_Dialog choose_msgReceiver_dialog = new Choose_MsgReceiver_Dialog(CertMsgReceiverSettingActivity.this, getChooseStoreId());
            // Only the users common to every selected row are preselected, as worked out by
            // getChooseUserId.
            choose_msgReceiver_dialog.setmUserIds(getChooseUserId());
            choose_msgReceiver_dialog.showDialog();
            choose_msgReceiver_dialog.setCallback(new Choose_MsgReceiver_Dialog.ICallback() {
                @Override
                public void onChoose(List<UserListByStoreIdsEntity.UserListByStoreIdsBean> checkedStaffs) {
                }

                @Override
                public void onSure() {
                    resetEditStatus(false);
                    if (refresh_layout != null) refresh_layout.autoRefresh();
                }

                @Override
                public void onCancel() {
                    resetEditStatus();
                }
            });
        } else if (R.id.add_rl == v.getId()) {
            Intent intent = new Intent(CertMsgReceiverSettingActivity.this, AddCertMsgReceiverActivity.class);
            ActivityStackUtils.setPackageName(intent, CertMsgReceiverSettingActivity.this);
            startActivityForResult(intent, 768);
        } else if (R.id.all_del_tv == v.getId()) {
            // An empty selection gives an empty string, which deletePop answers with a message.
            deletePop(getChooseStoreId());
        }
    }

    /**
     * Joins the store ids of selected rows with commas and drops the last comma; rows with an
     * empty id are skipped, so nothing selected gives "".
     */
    private String getChooseStoreId() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < mListData.size(); i++) {
            if (mListData.get(i).isSelect && !TextUtils.isEmpty(mListData.get(i).store_id)) {
                builder.append(mListData.get(i).store_id).append(",");
            }
        }
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    /**
     * A null or empty id string gives an empty list; otherwise the ids are split on commas, and
     * the result is fixed-size, so callers must copy it before changing it.
     */
    private List<String> getUserIds(String userId) {
        List<String> userIds = new ArrayList<>();
        if (!TextUtils.isEmpty(userId)) {
            String[] split = userId.split(",");
            userIds =  Arrays.asList(split);
        }
        return userIds;
    }

    /**
     * Intersects the user-id lists of the selected rows: "1,2,3" and "2,3,4" give "2,3". Rows with
     * empty user_id are skipped rather than emptying the result, and no match gives "".
     */
    private String getChooseUserId() {
        StringBuilder builder = new StringBuilder();
        List<String> data = null;
        for (int i = 0; i < mListData.size(); i++) {
            if (mListData.get(i).isSelect && !TextUtils.isEmpty(mListData.get(i).user_id)) {
                if (data == null) {
                    // The first list is copied into an ArrayList because retainAll cannot change
                    // the fixed-size list that getUserIds returns.
                    data = new ArrayList<>(getUserIds(mListData.get(i).user_id));
                } else {
                    data.retainAll(getUserIds(mListData.get(i).user_id));
                }
            }
        }
        if (data != null && !data.isEmpty()) {
            for (String userId : data) {
                builder.append(userId).append(",");
            }
        }
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    @Override
    public void onTitleBarClickRight(View v) {
        super.onTitleBarClickRight(v);
        // Inside batch mode the right button toggles select-all; outside it, the button opens
        // batch mode with nothing selected.
        if (all_operate_ll.getVisibility() == View.VISIBLE) {
            mAllSelect = !mAllSelect;
            changeBtnStatus(true);
        } else {
            all_operate_ll.setVisibility(View.VISIBLE);
            add_rl.setVisibility(View.GONE);
            mAllSelect = false;
            changeBtnStatus(true);
        }
    }

    private void resetEditStatus() {
        resetEditStatus(true);
    }

    /**
     * The batch bar must be hidden before changeBtnStatus, because the adapter's edit state is
     * read from its visibility; the label is then set to the normal text, replacing the one
     * changeBtnStatus wrote.
     */
    private void resetEditStatus(boolean isReset) {
        all_operate_ll.setVisibility(View.GONE);
        mAllSelect = false;
        changeBtnStatus(isReset);
        mRight.setText(R.string.staff_str_59);
        add_rl.setVisibility(View.VISIBLE);
    }

    /**
     * With isReset true and rows present, every row's swipe flag is cleared and its selection set
     * to mAllSelect; with false, the rows' flags are left as they are.
     */
    private void changeBtnStatus(boolean isReset) {
        if (isReset && !mListData.isEmpty()) {
            for (FaceGetCertMsgReceiverEntity.FaceGetCertMsgReceiverItem item : mListData) {
                if (mAllSelect) {
                    item.isSwipe = false;
                    item.isSelect = true;
                } else {
                    item.isSwipe = false;
                    item.isSelect = false;
                }
            }
        }
        // The label follows mAllSelect; resetEditStatus writes over it when it leaves batch mode.
        mRight.setText(mAllSelect ? R.string.staff_str_61 : R.string.staff_str_60);
        mAdapter.setEditStatus(all_operate_ll.getVisibility() == View.VISIBLE);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onTitleBarClickLeft(View v) {
        // While batch mode is open, the title bar's left button and the back key leave batch mode
        // instead of closing the screen.
        if (all_operate_ll.getVisibility() == View.VISIBLE) {
            resetEditStatus();
        } else {
            super.onTitleBarClickLeft(v);
        }
    }

    @Override
    public void onBackPressed() {
        if (all_operate_ll.getVisibility() == View.VISIBLE) {
            resetEditStatus();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // A refresh starts again from page 1 with mHasMore cleared until the response sets it.
        mIsRefresh = true;
        mHasMore = false;
        page = 1;
        requestHttpData();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // The adapter's resetAdaper runs first, whether or not a further page is requested.
        if (mAdapter != null) mAdapter.resetAdaper();
        mIsRefresh = false;
        if (mHasMore) {
            page++;
            requestHttpData();
        } else {
            // With no more rows, the load-more footer is closed with status 6 and no request is
            // sent.
            finishRefreshOrLoadmore(6);
        }
    }

    private void requestHttpData() {
        requestFaceGetCertMsgReceiver();
    }

    private void requestFaceGetCertMsgReceiver() {
        NameValueUtils nameValueUtils = new NameValueUtils();
        // Store and name filters are sent only when they are not empty, while page and limit are
        // always sent.
        if (!TextUtils.isEmpty(mStoreIDS)) {
            nameValueUtils.put("store_ids", mStoreIDS);
        }
        if (!TextUtils.isEmpty(mSearchInfo)) {
            nameValueUtils.put("real_name", mSearchInfo);
        }
        nameValueUtils.put("page", page);
        nameValueUtils.put("limit", limit);
        StaffManager.getInstance().requestFaceGetCertificateMsgReceiver(nameValueUtils, new BaseIF<FaceGetCertMsgReceiverEntity>() {
            @Override
            public void onSuccess(FaceGetCertMsgReceiverEntity response) {
                // The header or footer is closed first, and a refresh then clears the old rows so
                // that a load-more appends instead.
                finishRefreshOrLoadmore(0);
                if (mIsRefresh) {
                    mListData.clear();
                }

                if (response.data != null && response.data.data != null && !response.data.data.isEmpty()) {
                    mListData.addAll(response.data.data);
                    // mHasMore is updated only when the page has rows; for example, with limit 20
                    // and total_count 45, page 2 gives 40 < 45, so more rows remain, and page 3
                    // gives 60 < 45, so none do.
                    mHasMore = page * limit < response.data.total_count;
                }
                mAdapter.notifyDataSetChanged();
                if (isLoadingShow()) hideViewStubLoading();
                updateEmpty();
            }

            @Override
            public void onFailed(VolleyEntity error) {
                finishRefreshOrLoadmore(1);
                // A failed refresh empties the list, while a failed load-more undoes the page
                // increment so the same page is asked for next time.
                if (mIsRefresh) mListData.clear();
                else page--;
                mAdapter.notifyDataSetChanged();
                if (isLoadingShow()) hideViewStubLoading();
            }
        });
    }

    private void updateEmpty() {
        // The empty view is hidden whenever rows exist; otherwise its text depends on whether a
        // search term is active.
        if (mListData == null || !mListData.isEmpty()) {
            empty_rl.setVisibility(View.GONE);
            return;
        }
        if (!TextUtils.isEmpty(mSearchInfo)) {
            empty_tv.setText(R.string.staff_str_66);
        } else {
            empty_tv.setText(R.string.staff_str_56);
        }
        empty_rl.setVisibility(View.VISIBLE);
    }

    /**
     * Passes the status to the refresh header when refreshing and to the load-more footer
     * otherwise, going by mIsRefresh.
     */
    private void finishRefreshOrLoadmore(int status) {
        if (mIsRefresh) {
            refresh_layout.refreshFinish(status);
        } else {
            refresh_layout.loadmoreFinish(status);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any successful result reloads the list from page 1, whatever the request code.
        if (resultCode == RESULT_OK) {
            refresh_layout.autoRefresh();
        }
    }
}

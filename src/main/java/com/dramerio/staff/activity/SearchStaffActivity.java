/*
 * Searches staff by name and shows the matches in a pull-to-refresh list with paging. Text typed
 * in the search bar is only stored in mSearchInfo. A search key on the keyboard calls autoRefresh
 * on refresh_layout, whose refresh listener is this activity, and onRefresh and onLoadMore fetch
 * one page through requestFaceGetuser. The paging fields are shared by those callbacks and the
 * response handler. Row callbacks from the adapter open an edit or detail screen or confirm a
 * deletion, and both a finished deletion and a RESULT_OK edit reload the list from page one.
 */
package com.dramerio.staff.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.dialog.ComChoiceTwoSureRDialog;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.staff.StaffManager;
import com.dramerio.model.thridpart.http.manager.staff.entity.FaceGetUserEntity;
import com.dramerio.model.thridpart.http.manager.staff.entity.FaceUpdateUserEntity;
import com.dramerio.model.thridpart.utils.ActivityStackUtils;
import com.dramerio.model.thridpart.utils.KeyBoardUtils;
import com.dramerio.model.thridpart.view.ClearEditText;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshLayout;
import com.dramerio.model.thridpart.view.refresh.PullableRecycleView;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.staff.R;
import com.dramerio.staff.adapter.StaffManagementRVAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchStaffActivity extends BaseTitleBarActivity implements PullToRefreshLayout.OnRefreshListener {

    private PullToRefreshLayout refresh_layout;
    private PullableRecycleView rv_list;
    private ClearEditText commSearchbar;
    private TextView commSearchbar_cancel;

    /**
     * The adapter is given this same list, so the indexes its callbacks report point into it. A
     * refresh clears it and a load-more appends to it.
     */
    private List<FaceGetUserEntity.FaceGetUserItem> mListData = new ArrayList<>();
    private StaffManagementRVAdapter mAdapter;
    /**
     * Chooses which finish call on refresh_layout ends the gesture, and whether a failed request
     * rolls page back.
     */
    private boolean mIsRefresh = true;
    /**
     * Set only by a successful response that carries data. onLoadMore requests the next page only
     * while this is true.
     */
    private boolean mHasMore;
    /**
     * Page numbers start at 1 and are sent as a string; onRefresh resets this to 1.
     */
    private int page = 1;
    private int limit = 20;
    private String mSearchInfo;
    /**
     * Sent as store_ids only when non-empty.
     */
    private String mStoreIDS = "";
    /**
     * Sums the limit each response reports, not the rows received. With limit 20 and count "45",
     * it reaches 20 and then 40, so more pages are expected, and then 60, which ends paging after
     * three pages.
     */
    private int currentGetCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_staff);
        // getStringExtra gives null when the extra is absent, which replaces the empty default.
        // TextUtils.isEmpty treats the two alike.
        mStoreIDS = getIntent().getStringExtra("extra_stores");
        // The order matters: initData needs rv_list from initView, and initListener needs the
        // adapter that initData creates.
        initView();
        initData();
        initListener();
    }

    private void initView() {
        refresh_layout = findViewById(R.id.refresh_layout);
        rv_list = findViewById(R.id.rv_list);
        searchBar();
    }

    private void initData() {
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new StaffManagementRVAdapter(this, mListData);
        rv_list.setAdapter(mAdapter);
    }

    private void initListener() {
        refresh_layout.setOnRefreshListener(this);
        rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Each new drag resets the adapter.
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    if (SearchStaffActivity.this.mAdapter != null) {
                        SearchStaffActivity.this.mAdapter.resetAdaper();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        mAdapter.setCallback(new StaffManagementRVAdapter.IDealCallback() {
            @Override
            public void onClickEdit(int index) {
                Intent intent = new Intent(SearchStaffActivity.this, AddStaffActivity.class);
                // The item is passed as Serializable, so the item type must implement it or the
                // cast throws. Request code 257 is not checked on return; any RESULT_OK refreshes
                // the list.
                intent.putExtra("extra_staff", (Serializable) mListData.get(index));
                intent.putExtra("extra_staff_edit", true);
                ActivityStackUtils.setPackageName(intent, SearchStaffActivity.this);
                SearchStaffActivity.this.startActivityForResult(intent, 257);
            }

            @Override
            public void onClickDel(int index) {
                deletePop(index);
            }

            @Override
            public void onClickItem(int index) {
                Intent intent = new Intent(SearchStaffActivity.this, StaffDetailActivity.class);
                intent.putExtra("extra_staff", (Serializable) mListData.get(index));
                ActivityStackUtils.setPackageName(intent, SearchStaffActivity.this);
                SearchStaffActivity.this.startActivity(intent);
            }
        });
    }

    private void deletePop(int index) {
        ComChoiceTwoSureRDialog comChoiceTwoSureRDialog = new ComChoiceTwoSureRDialog(this);
        comChoiceTwoSureRDialog.setChoiceCallback(new ComChoiceTwoSureRDialog.IchoiceCallback() {
            @Override
            public void onCancelClick() {
            }

            @Override
            public void onSureClick() {
                // The id is read when the user confirms, from whatever row is at that index then.
                requestDeleteUser(mListData.get(index).id);
            }
        });
        comChoiceTwoSureRDialog.show();
        comChoiceTwoSureRDialog.setTitleVisibility(false);
        comChoiceTwoSureRDialog.setMsg(R.string.staff_str_22);
        comChoiceTwoSureRDialog.setbtnText(R.string.delete, R.string.cancel);
        comChoiceTwoSureRDialog.setMsgTextSize(14);
    }

    private void requestDeleteUser(String user_id) {
        // An empty id ends the deletion with no loading view and no message.
        if (TextUtils.isEmpty(user_id)) return;
        showViewStubLoading();
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("user_id", user_id);
        nameValueUtils.put("is_authed", 1);
        StaffManager.getInstance().requestPosFaceUpdateuser(nameValueUtils, new BaseIF<FaceUpdateUserEntity>() {
            @Override
            public void onSuccess(FaceUpdateUserEntity response) {
                SearchStaffActivity.this.showContent(SearchStaffActivity.this, R.string.comm_thirdpart_del_success);
                SearchStaffActivity.this.hideViewStubLoading();
                if (SearchStaffActivity.this.refresh_layout != null) {
                    // After a successful deletion the list is reloaded from page one, so the
                    // removed row disappears.
                    SearchStaffActivity.this.refresh_layout.autoRefresh();
                }
            }

            @Override
            public void onFailed(VolleyEntity volleyEntity) {
                SearchStaffActivity.this.showContent(SearchStaffActivity.this, R.string.comm_thirdpart_del_error);
                SearchStaffActivity.this.hideViewStubLoading();
            }
        });
    }

    private void searchBar() {
        commSearchbar = findViewById(R.id.commSearchbar);
        commSearchbar.setHint(R.string.staff_str_73);
        commSearchbar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (null != commSearchbar && commSearchbar.isFocusable()) {
                    // The clear icon is shown only while the field holds text.
                    commSearchbar.setClearIconVisible(s.length() > 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    // Keeps the trimmed query, so input made only of spaces counts as empty.
                    // Editing does not start a search by itself.
                    mSearchInfo = s.toString().trim();
                }
            }
        });
        // Clearing the text empties mSearchInfo through afterTextChanged but leaves the current
        // results on screen.
        commSearchbar.setOnClearListener(() -> commSearchbar.setText(""));
        commSearchbar_cancel = findViewById(R.id.commSearchbar_cancel);
        commSearchbar_cancel.setOnClickListener(v -> {
            commSearchbar_cancel.setVisibility(View.GONE);
            commSearchbar.clearFocus();
            commSearchbar.setText("");
            KeyBoardUtils.closeKeybord(commSearchbar, SearchStaffActivity.this);
        });

        // After 100 ms the field is focused, the keyboard opens and the cancel button appears, so
        // a search can start as soon as the screen opens.
        commSearchbar.postDelayed(() -> {
            commSearchbar.setFocusable(true);
            commSearchbar.setFocusableInTouchMode(true);
            commSearchbar.requestFocus();
            KeyBoardUtils.openKeybord(commSearchbar, SearchStaffActivity.this);
            commSearchbar_cancel.setVisibility(View.VISIBLE);
        }, 100);

        commSearchbar.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                KeyBoardUtils.openKeybord(commSearchbar, SearchStaffActivity.this);
                commSearchbar_cancel.setVisibility(View.VISIBLE);
            } else {
                KeyBoardUtils.closeKeybord(commSearchbar, SearchStaffActivity.this);
            }
        });

        commSearchbar.setOnTouchListener((v, event) -> {
            commSearchbar.setFocusable(true);
            commSearchbar.setFocusableInTouchMode(true);
            commSearchbar.requestFocus();
            KeyBoardUtils.openKeybord(commSearchbar, SearchStaffActivity.this);
            commSearchbar_cancel.setVisibility(View.VISIBLE);
            // Returning false lets the touch go on to the field's normal handling, such as placing
            // the cursor.
            return false;
        });

        commSearchbar.setOnEditorActionListener((v, actionId, event) -> {
            // Actions without a key event are handled. Those with a key event are handled only on
            // its ACTION_DOWN.
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                // Search, done, go, next and send actions are all accepted, and so is the Enter
                // key.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    commSearchbar.clearFocus();
                    KeyBoardUtils.closeKeybord(commSearchbar, SearchStaffActivity.this);

                    // With an empty query nothing is fetched and the previous results remain.
                    if (refresh_layout != null && !TextUtils.isEmpty(mSearchInfo)) {
                        refresh_layout.autoRefresh();
                    }
                    // The method returns false in every case.
                    return false;
                }
            }
            return false;
        });
    }

    @Override
    protected void onChangedTitleBarStyle(TextView tvLeft, TextView tvMid, TextView tvRight) {
        super.onChangedTitleBarStyle(tvLeft, tvMid, tvRight);
        tvLeft.setText(R.string.staff_str_26);
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Resets paging before the request, so the response handler replaces the list instead of
        // appending to it.
        mIsRefresh = true;
        mHasMore = false;
        page = 1;
        requestHttpData();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout view) {
        if (mAdapter != null) {
            // The adapter is reset before paging, the same as on a drag.
            mAdapter.resetAdaper();
        }
        mIsRefresh = false;
        if (mHasMore) {
            page = page + 1;
            requestHttpData();
        } else {
            // With no more pages, the load-more gesture ends without a request.
            finishRefreshOrLoadmore(6);
        }
    }

    private void requestHttpData() {
        requestFaceGetuser();
    }


    private void requestFaceGetuser() {
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("page", String.valueOf(page));
        nameValueUtils.put("limit", limit);
        if (!TextUtils.isEmpty(mStoreIDS)) {
            nameValueUtils.put("store_ids", mStoreIDS);
        }
        // The request parameters are built first, but an empty query ends the gesture here and
        // sends nothing.
        if (TextUtils.isEmpty(mSearchInfo)) {
            finishRefreshOrLoadmore(1);
            return;
        }
        nameValueUtils.put("realname", mSearchInfo);
        nameValueUtils.put("isvip", 2);
        StaffManager.getInstance().requestFaceGetuser(nameValueUtils, new BaseIF<FaceGetUserEntity>() {
            @Override
            public void onSuccess(FaceGetUserEntity response) {
                // The gesture is ended before the list changes, whichever mode is running.
                finishRefreshOrLoadmore(0);
                if (mIsRefresh) {
                    mListData.clear();
                    // A refresh clears the old rows and the running count before adding the first
                    // page.
                    currentGetCount = 0;
                }
                // A response without a data list leaves the rows, the count and mHasMore as they
                // were.
                if (null != response.data && null != response.data.data) {
                    mListData.addAll(response.data.data);
                    mAdapter.notifyDataSetChanged();
                    currentGetCount += response.data.limit;
                    // count arrives as a string and is parsed here, so it must be a decimal
                    // integer.
                    mHasMore = (currentGetCount < Integer.parseInt(response.data.count)) ? true : false;
                }
                if (isLoadingShow()) {
                    hideViewStubLoading();
                }
            }

            @Override
            public void onFailed(VolleyEntity volleyEntity) {
                finishRefreshOrLoadmore(1);
                if (!mIsRefresh) {
                    // Stepping back on a failed load-more makes the next attempt ask for the same
                    // page again.
                    page--;
                }
                if (isLoadingShow()) {
                    hideViewStubLoading();
                }
            }
        });
    }

    /**
     * Passes the state code to the finish method that matches the current mode, which mIsRefresh
     * records.
     */
    private void finishRefreshOrLoadmore(int state) {
        if (mIsRefresh) {
            refresh_layout.refreshFinish(state);
        } else {
            refresh_layout.loadmoreFinish(state);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code that returns RESULT_OK refreshes the list.
        if (resultCode == RESULT_OK) {
            // Any RESULT_OK, such as a saved edit, reloads the list from page one.
            refresh_layout.autoRefresh();
        }
    }
}

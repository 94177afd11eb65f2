/*
 * Searches certificates by person name, limited by store ids and an optional status taken from the
 * launching intent. A search runs only when the trimmed keyword is non-empty. It is started from
 * the keyboard action and then driven by the refresh layout's refresh and load-more callbacks.
 * Pages of 20 are fetched: a refresh resets to page 1 and replaces the list, and a load more
 * appends the next page. The list and the adapter share mListData, so every change to it is
 * followed by notifyDataSetChanged. Editing opens AddCertActivity, deleting asks for confirmation
 * first, and both paths end by asking the layout to refresh.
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
import com.dramerio.model.thridpart.http.manager.staff.entity.FaceClerkCertificateEntity;
import com.dramerio.model.thridpart.utils.ActivityStackUtils;
import com.dramerio.model.thridpart.utils.KeyBoardUtils;
import com.dramerio.model.thridpart.view.ClearEditText;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshLayout;
import com.dramerio.model.thridpart.view.refresh.PullableRecycleView;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.staff.R;
import com.dramerio.staff.adapter.StaffCertificateManagementRVAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 搜索证书
 */
public class SearchCertActivity extends BaseTitleBarActivity implements PullToRefreshLayout.OnRefreshListener {

    private static final String TAG = "SearchCertActivity";
    private PullToRefreshLayout refresh_layout;
    private PullableRecycleView rv_list;
    private ClearEditText commSearchbar;
    private TextView commSearchbar_cancel;
    private StaffCertificateManagementRVAdapter mAdapter;
    /**
     * This same instance is handed to the adapter, so adapter positions index straight into it.
     */
    private List<FaceClerkCertificateEntity.FaceClerkCertificateItem> mListData = new ArrayList<>();
    private int currentGetCount;
    private boolean mIsRefresh = true; // true下拉刷新，false：上拉加载更多
    private boolean mHasMore; // 是否还有更多当前条件数据
    /**
     * Page numbers start at 1. onRefresh resets it, onLoadMore increments it, and a failed load
     * more rolls it back.
     */
    private int page = 1;
    private int limit = 20;
    private String mStoreIDS = "";
    private String mSearchInfo; // 搜索关键词
    private String mStatus; // 证书状态筛选，为空时不限

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_cert);

        // Either extra may be absent. The request only sends store_ids and status when they are
        // non-empty.
        mStoreIDS = getIntent().getStringExtra("extra_stores");
        mStatus = getIntent().getStringExtra("extra_status");

        // initView must run first because it finds rv_list, and initData must run before
        // initListener because initListener sets the callback on mAdapter.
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
        mAdapter = new StaffCertificateManagementRVAdapter(this, mListData);
        rv_list.setAdapter(mAdapter);
    }

    private void initListener() {
        refresh_layout.setOnRefreshListener(this);

        rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When a drag starts, the adapter's resetAdaper is called; onLoadMore calls it
                // too.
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

        mAdapter.setCallback(new StaffCertificateManagementRVAdapter.IDealCallback() {

            @Override
            public void onClickItem(int position) {
            }

            @Override
            public void onClickUpdate(int position) {
                Intent intent = new Intent(SearchCertActivity.this, AddCertActivity.class);
                intent.putExtra("extra_cert_edit", true);
                // The position indexes mListData directly, which is the list the adapter displays.
                FaceClerkCertificateEntity.FaceClerkCertificateItem item = mListData.get(position);
                // The cast needs the item class to implement Serializable, otherwise it throws
                // ClassCastException.
                intent.putExtra("extra_cert", (Serializable) item);
                ActivityStackUtils.setPackageName(intent, SearchCertActivity.this);
                // onActivityResult does not check this request code; any OK result triggers a
                // refresh.
                startActivityForResult(intent, 0x201);
            }

            @Override
            public void onClickDel(int position) {
                deletePop(position);
            }

        });
    }

    private void deletePop(final int index) {
        ComChoiceTwoSureRDialog mDialog = new ComChoiceTwoSureRDialog(SearchCertActivity.this);
        mDialog.setChoiceCallback(new ComChoiceTwoSureRDialog.IchoiceCallback() {
            @Override
            public void onSureClick() {
                // The item is looked up by its captured index only when the user confirms, not
                // when the dialog opens.
                requestDelCertificate(mListData.get(index).id);
            }

            @Override
            public void onCancelClick() {
            }

        });
        mDialog.show();
        mDialog.setTitleVisibility(false);
        mDialog.setMsg(R.string.staff_str_30);
        mDialog.setbtnText(R.string.delete, R.string.cancel);
        mDialog.setMsgTextSize(14);
    }

    private void requestDelCertificate(String id) {
        // With an empty id there is no request and no loading view.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        showViewStubLoading();
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("id", id);
        StaffManager.getInstance().requestFaceDelCertificate(nameValueUtils, new BaseIF<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity baseEntity) {
                showContent(SearchCertActivity.this, R.string.comm_thirdpart_del_success);
                hideViewStubLoading();
                if (refresh_layout != null) {
                    // Instead of removing the row locally, a refresh is started so the list
                    // reflects what the server holds.
                    refresh_layout.autoRefresh();
                }
            }

            @Override
            public void onFailed(VolleyEntity volleyEntity) {
                showContent(SearchCertActivity.this, R.string.comm_thirdpart_del_error);
                hideViewStubLoading();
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
                // The clear icon appears only while there is text and the field is focusable.
                if (commSearchbar != null && commSearchbar.isFocusable()) {
                    commSearchbar.setClearIconVisible(s.length() > 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    // The keyword is trimmed, so whitespace-only input counts as empty and will
                    // not start a search.
                    mSearchInfo = s.toString().trim();
                }
            }
        });

        // Clearing the text runs afterTextChanged again, which sets mSearchInfo to an empty
        // string.
        commSearchbar.setOnClearListener(() -> commSearchbar.setText(""));
        commSearchbar_cancel = findViewById(R.id.commSearchbar_cancel);
        // Cancel hides itself, clears the text and focus and closes the keyboard, but leaves the
        // current results as they are.
        commSearchbar_cancel.setOnClickListener(v -> {
            commSearchbar_cancel.setVisibility(View.GONE);
            commSearchbar.clearFocus();
            commSearchbar.setText("");
            KeyBoardUtils.closeKeybord(commSearchbar, SearchCertActivity.this);
        });

        // After a 100 ms delay the field takes focus and the keyboard opens, so the user can type
        // as soon as the screen appears.
        commSearchbar.postDelayed(() -> {
            commSearchbar.setFocusable(true);
            commSearchbar.setFocusableInTouchMode(true);
            commSearchbar.requestFocus();
            KeyBoardUtils.openKeybord(commSearchbar, SearchCertActivity.this);
            commSearchbar_cancel.setVisibility(View.VISIBLE);
        }, 100);

        commSearchbar.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                KeyBoardUtils.openKeybord(commSearchbar, SearchCertActivity.this);
                commSearchbar_cancel.setVisibility(View.VISIBLE);
            } else {
                KeyBoardUtils.closeKeybord(commSearchbar, SearchCertActivity.this);
            }
        });

        commSearchbar.setOnTouchListener((v, event) -> {
            commSearchbar.setFocusable(true);
            commSearchbar.setFocusableInTouchMode(true);
            commSearchbar.requestFocus();
            KeyBoardUtils.openKeybord(commSearchbar, SearchCertActivity.this);
            commSearchbar_cancel.setVisibility(View.VISIBLE);
            // Returning false lets the edit text go on handling the touch, such as cursor
            // placement.
            return false;
        });

        commSearchbar.setOnEditorActionListener((v, actionId, event) -> {
            // Accepts an IME action delivered without a key event, or a key event with ACTION_DOWN.
            if ((event == null || event.getAction() == KeyEvent.ACTION_DOWN)
                    && (actionId == EditorInfo.IME_ACTION_SEARCH
                    || actionId == EditorInfo.IME_ACTION_NEXT
                    || actionId == EditorInfo.IME_ACTION_SEND
                    || actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_GO
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                commSearchbar.clearFocus();
                KeyBoardUtils.closeKeybord(commSearchbar, SearchCertActivity.this);
                // With no keyword nothing is requested; the keyboard still closes.
                if (refresh_layout != null && !TextUtils.isEmpty(mSearchInfo)) {
                    refresh_layout.autoRefresh();
                }
            }
            // Returning false leaves the action unconsumed, so default handling still runs.
            return false;
        });
    }

    @Override
    protected void onChangedTitleBarStyle(TextView titleview, TextView textview_right_1st, TextView textview_right_2nd) {
        super.onChangedTitleBarStyle(titleview, textview_right_1st, textview_right_2nd);
        titleview.setText(R.string.staff_str_54);
    }

    @Override
    public void onRefresh(PullToRefreshLayout refreshView) {
        mIsRefresh = true;
        // mHasMore is set true again only by a successful response with a non-empty page.
        mHasMore = false;
        page = 1;
        requestHttpData();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout refreshView) {
        if (mAdapter != null) {
            mAdapter.resetAdaper();
        }
        mIsRefresh = false;
        if (mHasMore) {
            page++;
            requestHttpData();
        } else {
            // Nothing more to load, so load-more ends with a non-zero code, which counts as
            // failure.
            finishRefreshOrLoadmore(6);
        }
    }

    private void requestHttpData() {
        requestFaceGetCertificate();
    }

    private void requestFaceGetCertificate() {
        NameValueUtils nameValueUtils = new NameValueUtils();
        // Store ids are added before the keyword check; with no keyword the method returns without
        // a request and ends the pending refresh or load-more with code 1.
        if (!TextUtils.isEmpty(mStoreIDS)) {
            nameValueUtils.put("store_ids", mStoreIDS);
        }
        if (TextUtils.isEmpty(mSearchInfo)) {
            finishRefreshOrLoadmore(1);
            return;
        }
        nameValueUtils.put("realname", mSearchInfo);
        nameValueUtils.put("page", page);
        nameValueUtils.put("limit", limit);
        if (!TextUtils.isEmpty(mStatus)) {
            nameValueUtils.put("status", mStatus);
        }
        StaffManager.getInstance().requestFaceGetCertificate(nameValueUtils, new BaseIF<FaceClerkCertificateEntity>() {
            @Override
            public void onSuccess(FaceClerkCertificateEntity BaseEntity) {
                // Ends the indicator first, whatever the response holds.
                finishRefreshOrLoadmore(0);
                if (mIsRefresh) {
                    // On a refresh the old rows are cleared so page 1 replaces them; on a load
                    // more the new rows are appended.
                    mListData.clear();
                    mAdapter.notifyDataSetChanged();
                }
                if (BaseEntity.data != null && BaseEntity.data.data != null && !BaseEntity.data.data.isEmpty()) {
                    mListData.addAll(BaseEntity.data.data);
                    mAdapter.notifyDataSetChanged();
                    // Page 2 with limit 20 and total "45" gives 40 < 45, so more exist; page 3
                    // gives 60 < 45, so none. An empty page leaves mHasMore unchanged.
                    mHasMore = (page * limit) < Integer.parseInt(BaseEntity.data.total);
                }
                if (isLoadingShow()) {
                    hideViewStubLoading();
                }
            }

            @Override
            public void onFailed(VolleyEntity volleyEntity) {
                if (!mIsRefresh) {
                    // Rolls back the page number so the next load more asks for the same page
                    // again.
                    page--;
                }
                finishRefreshOrLoadmore(1);
                if (isLoadingShow()) {
                    hideViewStubLoading();
                }
            }
        });
    }

    /**
     * @param refreshCode 成功为 0 其余失败
     */
    private void finishRefreshOrLoadmore(int refreshCode) {
        // mIsRefresh is set by onRefresh or onLoadMore before the request, so the matching
        // indicator is closed.
        if (mIsRefresh) {
            refresh_layout.refreshFinish(refreshCode);
        } else {
            refresh_layout.loadmoreFinish(refreshCode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result, whatever the request code, reloads the list from page 1.
        if (resultCode == RESULT_OK) {
            refresh_layout.autoRefresh();
        }
    }
}

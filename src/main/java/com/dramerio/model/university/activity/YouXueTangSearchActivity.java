/*
 * Searches a course list by name and shows the results in a pull-to-refresh list backed by
 * YouxueTangMainAdapter. A keyboard action, a pull-down refresh and a pull-up load-more all end in
 * requestData, which sends the trimmed search text with page and pagesize to UniversityManager.
 * The shared fields page and mIsRefresh decide which page is asked for, whether the results
 * replace or extend the accumulated list, and which finish call the list view gets. The focus,
 * touch and cancel listeners keep the keyboard and the cancel button in step with the search
 * field.
 */
package com.dramerio.model.university.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.university.UniversityManager;
import com.dramerio.model.thridpart.http.manager.university.entity.SchoolTaskAppListEntity;
import com.dramerio.model.thridpart.utils.KeyBoardUtils;
import com.dramerio.model.thridpart.view.ClearEditText;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshListView;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.university.R;
import com.dramerio.model.university.adapter.YouxueTangMainAdapter;
import com.dramerio.model.util.Empty;

import java.util.ArrayList;
import java.util.List;

public class YouXueTangSearchActivity extends BaseTitleBarActivity implements PullToRefreshListView.OnRefreshListener, YouxueTangMainAdapter.IYouxueTangLookCallback {

    private ClearEditText commSearchbar;
    private TextView commSearchbar_cancel;
    private YouxueTangMainAdapter mYouxueTangMainAdapter;
    /**
     * True for first-page loads (search, pull-down refresh) and false for load-more. The callbacks
     * read it when the request returns, so it must be set before requestData.
     */
    private boolean mIsRefresh = true;
    PullToRefreshListView listview;
    /**
     * 1-based page number sent to the server.
     */
    int page = 1;
    /**
     * Also used by onLoadMore to detect that the last page came back short.
     */
    final int pagesize = 20;
    /**
     * Results gathered across pages; the whole list is handed to the adapter after each success.
     */
    List<SchoolTaskAppListEntity.SchoolTaskAppListDTO> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youxuetang_search);
        initView();
        // searchBar runs after initView because it attaches a touch listener to listview's inner
        // list.
        searchBar();
    }

    @Override
    protected void onChangedTitleBarStyle(TextView titleView, TextView tvLeft, TextView tvRight) {
        super.onChangedTitleBarStyle(titleView, tvLeft, tvRight);
        titleView.setText(R.string.youxuetang_string_20);
    }

    private void initView() {
        listview = (PullToRefreshListView) findViewById(R.id.listview);
        listview = (PullToRefreshListView) findViewById(R.id.listview);
        listview.setCanPullUpAndDowm(true, true, true);
        listview.setEmptyText(getString(R.string.youxuetang_string_19));
        mYouxueTangMainAdapter = new YouxueTangMainAdapter(this);
        listview.setAdapter(mYouxueTangMainAdapter);
        listview.setOnRefreshListener(this);
        mYouxueTangMainAdapter.addYouxueTangLookCallback(this);
    }

    private void searchBar() {
        commSearchbar = findViewById(R.id.commSearchbar);
        commSearchbar.setHint(R.string.youxuetang_string_18);
        commSearchbar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (null == commSearchbar) {
                    return;
                }
                // The clear icon only follows the text length while the field is focusable.
                if (!commSearchbar.isFocusable()) {
                    return;
                }
                commSearchbar.setClearIconVisible(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        commSearchbar.setOnClearListener(() -> commSearchbar.setText(""));
        commSearchbar_cancel = findViewById(R.id.commSearchbar_cancel);
        // Cancel hides itself and drops focus, and empties the field only if it holds non-blank
        // text. It does not start a new search.
        commSearchbar_cancel.setOnClickListener(v -> {
            commSearchbar_cancel.setVisibility(View.GONE);
            commSearchbar.clearFocus();
            if (TextUtils.isEmpty(commSearchbar.getText().toString().trim())) {
                return;
            }
            commSearchbar.setText("");
        });
        // Runs 100 ms later through the view's message queue: focus, keyboard and cancel button
        // come up without a tap.
        commSearchbar.postDelayed(() -> {
            commSearchbar.setFocusable(true);
            commSearchbar.setFocusableInTouchMode(true);
            commSearchbar.requestFocus();
            KeyBoardUtils.openKeybord(commSearchbar, YouXueTangSearchActivity.this);
            commSearchbar_cancel.setVisibility(View.VISIBLE);
        }, 100);
        commSearchbar.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                KeyBoardUtils.openKeybord(commSearchbar, YouXueTangSearchActivity.this);
                commSearchbar_cancel.setVisibility(View.VISIBLE);
            } else {
                KeyBoardUtils.closeKeybord(commSearchbar, YouXueTangSearchActivity.this);
            }
        });
        // Returns false so the touch still reaches the EditText's own handling after focus is
        // forced.
        commSearchbar.setOnTouchListener((v, event) -> {
            commSearchbar.setFocusable(true);
            commSearchbar.setFocusableInTouchMode(true);
            commSearchbar.requestFocus();
            KeyBoardUtils.openKeybord(commSearchbar, YouXueTangSearchActivity.this);
            commSearchbar_cancel.setVisibility(View.VISIBLE);
            return false;
        });
        commSearchbar.setOnEditorActionListener((v, actionId, event) -> {
            // Any of these IME actions, or a hardware Enter key-down, starts a search. event is
            // null for soft-keyboard actions, hence the null check before reading it. Returning
            // false leaves default handling in place.
            if ((actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_ACTION_SEARCH)
                    || (actionId == EditorInfo.IME_ACTION_NEXT) || (actionId == EditorInfo.IME_ACTION_GO)
                    || (actionId == EditorInfo.IME_ACTION_SEND) || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                    && (event.getAction() == KeyEvent.ACTION_DOWN))) {
                commSearchbar.clearFocus();
                KeyBoardUtils.closeKeybord(commSearchbar, YouXueTangSearchActivity.this);
                search();
            }
            return false;
        });
        listview.getListView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Scrolling the results hides the keyboard; returning false lets the list still
                // scroll.
                if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_HOVER_MOVE) {
                    commSearchbar.clearFocus();
                    KeyBoardUtils.closeKeybord(commSearchbar, YouXueTangSearchActivity.this);
                }
                return false;
            }
        });
    }


    /**
     * Only an explicit search shows the loading stub; a pull-down refresh relies on the list's own
     * indicator.
     */
    private void search() {
        showViewStubLoading();
        mIsRefresh = true;
        page = 1;
        requestData();
    }

    @Override
    public void onRefresh(PullToRefreshListView refreshView) {
        mIsRefresh = true;
        page = 1;
        requestData();
    }

    @Override
    public void onLoadMore(PullToRefreshListView refreshView) {
        mIsRefresh = false;
        // No request is made when the list is empty or the last page was short. For example, 45
        // items give 45 % 20 = 5, so loading finishes with code 2. With 40 items, page 3 is
        // requested.
        if (list.size() == 0 || list.size() % pagesize > 0) {
            finishRefreshOrLoadmore(2);
            return;
        }
        page++;
        requestData();
    }

    private void requestData() {
        KeyBoardUtils.closeKeybord(commSearchbar, YouXueTangSearchActivity.this);
        NameValueUtils nvu = new NameValueUtils();
        // The trimmed field text is sent as course_name, so an empty field still performs a
        // request.
        nvu.put("course_name", Empty.getInstance().getNotNullString(commSearchbar.getText().toString().trim()));
        nvu.put("page", page);
        nvu.put("page_size", pagesize);
        UniversityManager.getInstance().requestschool_task_app_list(nvu, new BaseIF<SchoolTaskAppListEntity>() {
            @Override
            public void onSuccess(SchoolTaskAppListEntity result) {
                hideViewStubLoading();
                // Codes passed on: 0 after success, 1 after failure, 2 when onLoadMore makes no
                // request.
                finishRefreshOrLoadmore(0);
                if (mIsRefresh) {
                    // A refresh replaces the list; a load-more appends to it.
                    list.clear();
                }
                // A null result or null data adds nothing, but the adapter is still updated, so a
                // refresh that returns nothing shows an empty list.
                if (null != result && null != result.data) {
                    list.addAll(result.data);
                }
                mYouxueTangMainAdapter.updateAdapter(list);
            }

            @Override
            public void onFailed(VolleyEntity error) {
                hideViewStubLoading();
                // A failed load-more steps page back, so the next pull asks for the same page
                // again; a failed refresh stays on page 1.
                if (!mIsRefresh) {
                    page--;
                }
                finishRefreshOrLoadmore(1);
            }
        });
    }

    /**
     * Sends the code to whichever indicator started the load, chosen by mIsRefresh.
     */
    private void finishRefreshOrLoadmore(final int code) {
        if (mIsRefresh) {
            listview.refreshFinish(code);
        } else {
            listview.loadmoreFinish(code);
        }
    }

    @Override
    public void itemClick(int action, SchoolTaskAppListEntity.SchoolTaskAppListDTO info) {

    }
}

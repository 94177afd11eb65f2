/*
 * Shows the current user's missions in a pull-to-refresh list, paged by a server cursor and
 * filtered by a title search and a show-expired toggle. A pull-down refresh first fetches the
 * module list to set two permission flags for widgets 1000041 and 1000047, then calls request.
 * Load-more, search and the title-bar toggle reach request either directly or through autoRefresh.
 * request sends the cursor held in curPage, and its callback stores next_cursor back there,
 * replaces or appends adapter rows, and ends whichever refresh or load-more mIsRefresh names. The
 * toggle is kept in shared preferences under a key built from the login name.
 */
package com.dramerio.evaluation.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dramerio.evaluation.adapter.KPMyMissionAdapter;
import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.NewBaseApplication;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.evaluation.EvaluationManager;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationMyMissionEntity;
import com.dramerio.model.thridpart.module.GlovalModuleUtil;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.Constant;
import com.dramerio.model.thridpart.utils.KeyBoardUtils;
import com.dramerio.model.thridpart.utils.SharedPreferencesUtils;
import com.dramerio.model.thridpart.view.ClearEditText;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshListView;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import java.util.ArrayList;

public class KpMyMissionActivity extends BaseTitleBarActivity implements PullToRefreshListView.OnRefreshListener {

    private KPMyMissionAdapter adapter;
    private PullToRefreshListView listView;
    private final int PAGE_SIZE = 10;
    /**
     * Cursor for the next request; "0" means the first page, and request compares against it to
     * choose between replacing and appending rows. An empty value after a response means there are
     * no more pages.
     */
    private String curPage = "0";
    private ClearEditText commSearchbar;
    private TextView commSearchbar_cancel;
    /**
     * True while the pending request is a refresh rather than a load-more; it picks which finish
     * call is made and whether an empty result clears the adapter.
     */
    private boolean mIsRefresh = true;
    /**
     * Cleared once the server returns an empty next_cursor; onLoadMore then finishes straight away
     * without sending a request.
     */
    private boolean isLoadMore = true;
    /**
     * Set from the module list on each refresh and passed to the adapter with every page; both
     * flags become true when the module fetch fails.
     */
    private boolean hasPermissionXianChang;
    private boolean hasPermissionYuanCheng;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.kpmymisson);
        initView();
        searchBar();
        // searchBar has to run before the first load, since request reads commSearchbar's text.
        listView.autoRefresh();
    }

    public void initView() {
        listView = (PullToRefreshListView) findViewById(R.id.kpMymisson_listview);
        listView.setOnRefreshListener(this);
        listView.setCanPullUpAndDowm(true, true, true);
        adapter = new KPMyMissionAdapter(this);
        listView.setAdapter(adapter);
    }

    @Override
    public void onRefresh(PullToRefreshListView view) {
        // Cursor and flags are reset before the asynchronous module fetch, so the request that
        // follows starts from the first page and replaces the rows.
        curPage = "0";
        isLoadMore = true;
        mIsRefresh = true;
        listView.setCanPullUpAndDowm(true, true, true);
        listView.setEmptyIconAndText(R.drawable.icon_my_mission_empty, "", "");
        GlovalModuleUtil.getInstance().getAllModule(new BaseIF<ArrayList<GlovalModuleUtil.ModuleBean>>() {
            @Override
            public void onSuccess(ArrayList<GlovalModuleUtil.ModuleBean> allModuleEntity) {
                if (GlovalModuleUtil.isHasWidgetById("1000041", allModuleEntity)) {
                    hasPermissionXianChang = true;
                } else {
                    hasPermissionXianChang = false;
                }
                if (GlovalModuleUtil.isHasWidgetById("1000047", allModuleEntity)) {
                    hasPermissionYuanCheng = true;
                } else {
                    hasPermissionYuanCheng = false;
                }
                request();
            }

            @Override
            public void onFailed(VolleyEntity errorEntity) {
                // If the module list cannot be loaded, both flags are set true and the page is
                // still requested.
                hasPermissionXianChang = true;
                hasPermissionYuanCheng = true;
                request();
            }
        });
    }

    @Override
    public void onLoadMore(PullToRefreshListView view) {
        // Once the last page has arrived, no request is sent; loadmoreFinish(2) is the same call
        // request makes when the cursor runs out.
        if (isLoadMore == true) {
            mIsRefresh = false;
            request();
        } else {
            listView.loadmoreFinish(2);
        }
    }

    private void request() {
        NameValueUtils nvu = new NameValueUtils();
        nvu.put("cursorId", curPage);
        // exceed_status 3 is sent only when the show-expired toggle is off; with the toggle on,
        // this filter is left out.
        if (getSharedPreferences() == false) {
            nvu.put("exceed_status", 3);//未超时
        }
        nvu.put("user_id", AppMgrUtils.getInstance().getUserID());
        // The text is read at request time, so later pages keep the same title filter as long as
        // the field is unchanged.
        String searchName = commSearchbar.getText().toString().trim();
        if (!TextUtils.isEmpty(searchName)) {
            nvu.put("mission_title", searchName);
        }
        EvaluationManager.getInstance().kpMissionDetailList(nvu, new BaseIF<EvaluationMyMissionEntity>() {
            @Override
            public void onSuccess(EvaluationMyMissionEntity entity) {
                hideViewStubLoading();
                listView.setEmptyIconAndText(R.drawable.icon_my_mission_empty, getString(R.string.evaluation_empty_msg), "");
                if (entity.data != null && entity.data.items != null && entity.data.items.size() > 0) {
                    // curPage still holds the cursor that was sent, so "0" here means the first
                    // page and the adapter replaces its rows; curPage is overwritten with
                    // next_cursor only afterwards.
                    adapter.updateAdapter(entity.data.items, TextUtils.equals(curPage, "0"), hasPermissionXianChang, hasPermissionYuanCheng);
                    curPage = entity.data.next_cursor;
                    finishRefreshOrLoadmore(0);
                    if (TextUtils.isEmpty(curPage)) {
                        isLoadMore = false;
                        listView.loadmoreFinish(2);
                    }
                } else {
                    // An empty page clears the list only for a refresh; for a load-more the
                    // existing rows stay and loading stops.
                    if (mIsRefresh) {
                        adapter.cleanData();
                        finishRefreshOrLoadmore(0);
                    } else {
                        listView.loadmoreFinish(2);
                    }
                }
            }

            @Override
            public void onFailed(VolleyEntity errorEntity) {
                hideViewStubLoading();
                listView.setEmptyIconAndText(R.drawable.icon_my_mission_empty, getString(R.string.evaluation_empty_msg), "");
                finishRefreshOrLoadmore(1);
            }
        });
    }

    /**
     * isFailed is 0 on success and 1 on failure, and goes to the refresh or the load-more finish
     * according to mIsRefresh.
     */
    private void finishRefreshOrLoadmore(int isFailed) {
        if (mIsRefresh == true) {
            listView.refreshFinish(isFailed);
        } else {
            listView.loadmoreFinish(isFailed);
        }
    }

    @Override
    protected void onChangedTitleBarStyle(TextView titleLeft, TextView center, TextView right) {
        super.onChangedTitleBarStyle(titleLeft, center, right);
        titleLeft.setVisibility(View.VISIBLE);
        titleLeft.setText(R.string.evaluation_appgaiban1);
        mTvRight.setText(R.string.evaluation_gqrw);
        Drawable left = ContextCompat.getDrawable(this, R.drawable.com_selector_eye_show2);
        left.setBounds(0, 0, left.getIntrinsicWidth(), left.getIntrinsicHeight());
        mTvRight.setCompoundDrawables(left, null, null, null);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setSelected(getSharedPreferences());
        mTvRight.setTextColor(ContextCompat.getColor(this,R.color.textcolor333333));
    }

    @Override
    public void onTitleBarClickRight(View v) {
        super.onTitleBarClickRight(v);
        // Toggling is ignored while a refresh runs, so the preference cannot change under a
        // pending request.
        if (listView.isRefreshing()) {
            return;
        }
        // The selected state is the source of the toggle: it is flipped and saved, then the list
        // is scrolled to the top and reloaded with the new filter.
        mTvRight.setSelected(!mTvRight.isSelected());
        saveToSharedPreferences(mTvRight.isSelected());
        if (adapter != null && adapter.getCount() > 0)
            listView.getListView().setSelection(0);
        listView.autoRefresh();
    }

    /**
     * The key is "showExceedKp" followed by the stored login name, so each login keeps its own
     * setting; getSharedPreferences reads the same key with false as the default.
     */
    private void saveToSharedPreferences(boolean showExceed) {
        String loginName = (String) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(), "currentLogin_username", Constant.defalutValue);
        String key = "showExceedKp" + loginName;
        SharedPreferencesUtils.saveData(NewBaseApplication.getAppContext(), key, showExceed);
    }

    private boolean getSharedPreferences() {
        String loginName = (String) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(), "currentLogin_username", Constant.defalutValue);
        String key = "showExceedKp" + loginName;
        return (boolean) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(), key, false);
    }

    private void searchBar() {
        commSearchbar = (ClearEditText) findViewById(R.id.commSearchbar);
        commSearchbar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing only toggles the clear icon; the search runs from the keyboard action or
                // the cancel button.
                if (commSearchbar != null && commSearchbar.isFocusable())
                    commSearchbar.setClearIconVisible(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        commSearchbar.setOnClearListener(() -> commSearchbar.setText(""));
        commSearchbar_cancel = (TextView) findViewById(R.id.commSearchbar_cancel);
        // Cancel hides itself and drops focus; it clears the field and reloads only when the field
        // held non-blank text.
        commSearchbar_cancel.setOnClickListener(v -> {
            commSearchbar_cancel.setVisibility(View.GONE);
            commSearchbar.clearFocus();
            String name = commSearchbar.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                return;
            } else {
                commSearchbar.setText("");
                chongxinqingqiu();
            }
        });
        // Focus is cleared 100 ms after setup, so the field does not start out focused with the
        // keyboard and cancel button showing.
        commSearchbar.postDelayed(() -> {
            commSearchbar.clearFocus();
            commSearchbar_cancel.setVisibility(View.GONE);
        }, 100);
        commSearchbar.setOnFocusChangeListener((v, b) -> {
            if (b) {
                KeyBoardUtils.openKeybord(commSearchbar, KpMyMissionActivity.this);
                commSearchbar_cancel.setVisibility(View.VISIBLE);
            } else
                KeyBoardUtils.closeKeybord(commSearchbar, KpMyMissionActivity.this);

        });
        //点击
        commSearchbar.setOnTouchListener((v, event) -> {
            // Any touch makes the field focusable and focused and opens the keyboard; returning
            // false lets the field still handle the touch itself.
            commSearchbar.setFocusable(true);
            commSearchbar.setFocusableInTouchMode(true);
            commSearchbar.requestFocus();
            KeyBoardUtils.openKeybord(commSearchbar, KpMyMissionActivity.this);
            commSearchbar_cancel.setVisibility(View.VISIBLE);
            return false;
        });
        //软键盘搜索按钮
        commSearchbar.setOnEditorActionListener(
                (v, actionId, event) -> {
                    // Search and enter-like actions drop focus, close the keyboard and reload the
                    // first page with the typed title.
                    if ((actionId == EditorInfo.IME_ACTION_SEARCH)
                            || (actionId == EditorInfo.IME_ACTION_DONE)
                            || (actionId == EditorInfo.IME_ACTION_NEXT)
                            || (actionId == EditorInfo.IME_ACTION_SEND)
                            || (actionId == EditorInfo.IME_ACTION_GO)
                            || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                            && (event.getAction() == KeyEvent.ACTION_DOWN))) {
                        commSearchbar.clearFocus();
                        KeyBoardUtils.closeKeybord(commSearchbar, KpMyMissionActivity.this);
                        chongxinqingqiu();
                    }
                    return false;
                }
        );
        //下拉
        listView.getListView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Scrolling the list drops focus and closes the keyboard; returning false keeps
                // the scroll working.
                if (event.getAction() == MotionEvent.ACTION_MOVE
                        || event.getAction() == MotionEvent.ACTION_HOVER_MOVE) {
                    commSearchbar.clearFocus();
                    KeyBoardUtils.closeKeybord(commSearchbar, KpMyMissionActivity.this);
                }
                return false;
            }
        });
    }

    /**
     * Reloads from the first page with the loading view but skips the module fetch, reusing the
     * permission flags from the last refresh.
     */
    private void chongxinqingqiu() {
        showViewStubLoading();
        curPage = "0";
        mIsRefresh = true;
        isLoadMore = true;
        request();
    }

}

/*
 * Searches plan items by title. Typing keeps the trimmed text in mSearchInfo, and an editor action
 * with non-empty text closes the keyboard and calls autoRefresh on the list. Each request spans
 * one year before to one year after the current time and sends title, page and count to
 * ChoujianManager.requestPlanPage. Paging matches the main list: page 1 replaces rows, later pages
 * append, and mHasmore compares the server total with the rows held. Nothing here calls
 * autoRefresh on open, so loading waits for a search action; tapping a row opens
 * XiangMuDetailActivity with that item.
 */
package com.dramerio.view.module.kaidianchoujian.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dramerio.library.view.R;
import com.dramerio.library.view.databinding.ActivitySearchKaiDianChouJianBinding;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.choujian.ChoujianManager;
import com.dramerio.model.thridpart.http.manager.choujian.entity.ChoujianPlanPageEntity;
import com.dramerio.model.thridpart.utils.ActivityStackUtils;
import com.dramerio.model.thridpart.utils.DPUtils;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.utils.KeyBoardUtils;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshListView;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.view.module.kaidianchoujian.adapter.ChoujianAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SearchKaiDianChouJianActivity extends BaseTitleBarActivity implements View.OnClickListener, PullToRefreshListView.OnRefreshListener, AdapterView.OnItemClickListener {
    private ActivitySearchKaiDianChouJianBinding mBinding;
    private List<ChoujianPlanPageEntity.PlanPageItem> mListData = new ArrayList<>();
    private ChoujianAdapter mChoujianAdapter;

    private boolean mIsRefresh = true;
    private int mDefaultPage = 1;
    private int mDefaultPageSize = 10;
    private boolean mHasmore;

    /**
     * Trimmed search text, updated after every edit; requestHttpData sends it as title only when
     * non-empty, and the editor action reloads only when it is non-empty.
     */
    private String mSearchInfo = "";


    public static void openActivity(Context mContext) {
        Intent intent = new Intent(mContext, SearchKaiDianChouJianActivity.class);
        // The intent returned by setPackageName is the one started.
        intent = ActivityStackUtils.setPackageName(intent, mContext);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivitySearchKaiDianChouJianBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initData();
        iniListener();
    }

    @Override
    protected void onChangedTitleBarStyle(TextView tvLeft, TextView tvMiddleleft,
                                          TextView tvMiddleCenter, TextView tvMiddleRight) {
        super.onChangedTitleBarStyle(tvLeft, tvMiddleleft, tvMiddleCenter, tvMiddleRight);
        // The right slot is shown with empty text and, unlike the main screen, gets no icon.
        tvLeft.setText(R.string.choujian_str53);
        tvMiddleRight.setVisibility(View.VISIBLE);
        tvMiddleRight.setText("");
    }

    private void searchBar() {
        // Wires the search box: the clear icon, the cancel button, focus and keyboard handling,
        // and the editor action that starts a search.
        mBinding.commSearchbar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                if (mBinding.commSearchbar != null) {
                    // The clear icon shows only for non-empty text, and only while the box is
                    // focusable.
                    if (mBinding.commSearchbar.isFocusable()) {
                        mBinding.commSearchbar.setClearIconVisible(s.length() > 0);
                    }
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    // Trimmed, so "  abc " is stored as "abc", and text made only of spaces counts
                    // as empty.
                    mSearchInfo = editable.toString().trim();
                }
            }
        });
        // setText("") runs afterTextChanged, which resets mSearchInfo to "".
        mBinding.commSearchbar.setOnClearListener(() -> mBinding.commSearchbar.setText(""));
        // Cancel hides itself and empties the box, which also resets mSearchInfo, but the rows
        // already shown stay.
        mBinding.commSearchbarCancel.setOnClickListener(view -> {
            mBinding.commSearchbarCancel.setVisibility(View.GONE);
            mBinding.commSearchbar.clearFocus();
            mBinding.commSearchbar.setText("");
            KeyBoardUtils.closeKeybord(mBinding.commSearchbar, SearchKaiDianChouJianActivity.this);
        });
        // Runs 100 ms later on the view's queue, focusing the box, opening the keyboard and
        // showing cancel when the screen opens.
        mBinding.commSearchbar.postDelayed(() -> {
            mBinding.commSearchbar.setFocusable(true);
            mBinding.commSearchbar.setFocusableInTouchMode(true);
            mBinding.commSearchbar.requestFocus();
            KeyBoardUtils.openKeybord(mBinding.commSearchbar, SearchKaiDianChouJianActivity.this);
            mBinding.commSearchbarCancel.setVisibility(View.VISIBLE);
        }, 100);
        // Gaining focus opens the keyboard and shows cancel; losing it closes the keyboard but
        // leaves cancel visible.
        mBinding.commSearchbar.setOnFocusChangeListener((view, hasfouse) -> {
            if (hasfouse) {
                KeyBoardUtils.openKeybord(mBinding.commSearchbar, SearchKaiDianChouJianActivity.this);
                mBinding.commSearchbarCancel.setVisibility(View.VISIBLE);
            } else {
                KeyBoardUtils.closeKeybord(mBinding.commSearchbar, SearchKaiDianChouJianActivity.this);
            }
        });

        mBinding.commSearchbar.setOnTouchListener((view, motionEvent) -> {
            mBinding.commSearchbar.setFocusable(true);
            mBinding.commSearchbar.setFocusableInTouchMode(true);
            mBinding.commSearchbar.requestFocus();
            KeyBoardUtils.openKeybord(mBinding.commSearchbar, SearchKaiDianChouJianActivity.this);
            mBinding.commSearchbarCancel.setVisibility(View.VISIBLE);
            // Returning false leaves the touch unconsumed, so the EditText still handles it.
            return false;
        });

        mBinding.commSearchbar.setOnEditorActionListener((textView, i, keyEvent) -> {
            // soft keyboard actions arrive without a KeyEvent
            if ((keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_DOWN)
                    && (i == EditorInfo.IME_ACTION_SEARCH
                    || i == EditorInfo.IME_ACTION_NEXT || i == EditorInfo.IME_ACTION_SEND || i == EditorInfo.IME_ACTION_DONE
                    || i == EditorInfo.IME_ACTION_GO || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                // Any listed IME action, or Enter on key down, ends editing; the list reloads only
                // for non-empty text, so an empty query leaves the current rows.
                mBinding.commSearchbar.clearFocus();
                KeyBoardUtils.closeKeybord(mBinding.commSearchbar, SearchKaiDianChouJianActivity.this);
                if (!TextUtils.isEmpty(mSearchInfo)) {
                    mBinding.pulltorefreshListview.autoRefresh();
                }
            }
            // Returning false lets the default editor-action handling run as well.
            return false;
        });
    }


    //-----------------------------------------------------逻辑--------------------------------
    private void initData() {
        // Binds the adapter to mListData so rows added by the callbacks appear on
        // notifyDataSetChanged.
        mChoujianAdapter = new ChoujianAdapter(SearchKaiDianChouJianActivity.this, mListData);
        mBinding.pulltorefreshListview.setAdapter(mChoujianAdapter);
        mBinding.pulltorefreshListview.setCanPullUpAndDowm(true, true, true);
    }


    /**
     * The range is rebuilt from Calendar.getInstance() on every call, page by page.
     */
    private void requestHttpData() {
        // search range: from one year ago to one year ahead
        Calendar calendarStart = Calendar.getInstance();
        calendarStart.add(Calendar.YEAR, -1);
        String startDate = DateUtils.getInstance().createDateToYMD(calendarStart.getTimeInMillis());

        Calendar calendarEnd = Calendar.getInstance();
        calendarEnd.add(Calendar.YEAR, 1);
        String endDate = DateUtils.getInstance().createDateToYMD(calendarEnd.getTimeInMillis());


        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("start_date", startDate);
        nameValueUtils.put("end_date", endDate);
        // With empty text, title is left out and the query covers the whole two-year range.
        if (!TextUtils.isEmpty(mSearchInfo))
            nameValueUtils.put("title", mSearchInfo);

        nameValueUtils.put("page", mDefaultPage);
        nameValueUtils.put("count", mDefaultPageSize);
        showViewStubLoading();
        ChoujianManager.getInstance().requestPlanPage(nameValueUtils, new BaseIF<ChoujianPlanPageEntity>() {
            @Override
            public void onSuccess(ChoujianPlanPageEntity obj) {
                hideViewStubLoading();
                finishRefreshOrLoadmore(0);
                mBinding.pulltorefreshListview.setEmptyIconAndText(R.drawable.icon_none_logo, "", getResources().getString(R.string.choujian_str4));
                mBinding.pulltorefreshListview.getListView().setDividerHeight(DPUtils.dp2px(SearchKaiDianChouJianActivity.this, 10));
                // A refresh replaces the rows; a load-more appends to them.
                if (mIsRefresh) {
                    mListData.clear();
                }
                if (obj != null) {
                    if (obj.data != null) {
                        if (obj.data.list != null && !obj.data.list.isEmpty()) {
                            mListData.addAll(obj.data.list);
                        }

                        // Example: total "12" with 10 rows after page 1 sets mHasmore true, and
                        // after page 2 holds 12 it becomes false.
                        int total = Integer.valueOf(obj.data.total);
                        if (total > mListData.size()) {
                            mHasmore = true;
                        } else {
                            mHasmore = false;
                        }


                    }
                }

                if (null != mChoujianAdapter)
                    mChoujianAdapter.notifyDataSetChanged();


            }

            @Override
            public void onFailed(VolleyEntity obj) {
                hideViewStubLoading();

                // Steps back the page that onLoadMore advanced, so the next load-more asks for it
                // again.
                if (!mIsRefresh) {
                    mDefaultPage--;
                }
                finishRefreshOrLoadmore(1);
            }
        });
    }

    private void iniListener() {
        // searchBar runs from onCreate, so the delayed focus task is posted as the screen opens.
        searchBar();
        mBinding.pulltorefreshListview.setOnItemClickListener(this);
        mBinding.pulltorefreshListview.setOnRefreshListener(this);
    }
    //-----------------------------------------------------刷新加载更多-----------------------------

    @Override
    public void onRefresh(PullToRefreshListView listview) {
        // Every refresh restarts at page 1 with the current mSearchInfo.
        mIsRefresh = true;
        mDefaultPage = 1;
        requestHttpData();
    }

    @Override
    public void onLoadMore(PullToRefreshListView listview) {
        mIsRefresh = false;
        // With no more pages no request is sent, and the load-more state is closed with status 2.
        if (mHasmore) {
            mDefaultPage++;
            requestHttpData();

        } else {
            finishRefreshOrLoadmore(2);
        }
    }

    private void finishRefreshOrLoadmore(int status) {
        // Status 0 is success, 1 failure and 2 no more pages, sent to whichever finish call
        // matches mIsRefresh.
        if (mIsRefresh) {
            mBinding.pulltorefreshListview.refreshFinish(status);
        } else {
            mBinding.pulltorefreshListview.loadmoreFinish(status);
        }
    }

    //===============================item点击进项目详情======================================
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(SearchKaiDianChouJianActivity.this, XiangMuDetailActivity.class);
        // position indexes mListData directly, and the tapped item is passed under extra_item.
        intent.putExtra("extra_item", mListData.get(position));
        startActivity(intent);
    }

    //-----------------------------------------------------点击事件-----------------------------
    @Override
    public void onClick(View v) {
        v.getId();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}

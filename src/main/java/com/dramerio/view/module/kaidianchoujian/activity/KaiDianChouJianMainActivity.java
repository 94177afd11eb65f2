/*
 * Shows a paged, pull-to-refresh list of plan items filtered by a date range, an is_overdue value
 * and a nodes_id value. Each load sends the current filters plus page and count to
 * ChoujianManager.requestPlanPage. Refresh resets to page 1 and replaces the rows, load-more
 * advances the page and appends, and a successful response sets mHasmore by comparing the server
 * total with the rows held. The filter pickers are opened for a result, and onActivityResult
 * stores the choice, updates its label and calls autoRefresh. Tapping a row opens
 * XiangMuDetailActivity with that item, and the title-bar icon opens the search screen.
 */
package com.dramerio.view.module.kaidianchoujian.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dramerio.library.view.R;
import com.dramerio.library.view.databinding.ActivityKaidianchoujianmainBinding;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.activity.ChooseDateActivity;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.view.module.kaidianchoujian.utils.ChoujianUtils;
import com.dramerio.model.thridpart.http.manager.choujian.ChoujianManager;
import com.dramerio.model.thridpart.http.manager.choujian.entity.ChoujianPlanPageEntity;
import com.dramerio.model.thridpart.utils.DPUtils;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshListView;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.view.module.kaidianchoujian.adapter.ChoujianAdapter;

import java.util.ArrayList;
import java.util.List;

public class KaiDianChouJianMainActivity extends BaseTitleBarActivity implements View.OnClickListener, PullToRefreshListView.OnRefreshListener, AdapterView.OnItemClickListener {

    private ActivityKaidianchoujianmainBinding mBinding;

    public static void openActivity(Context context) {
        Intent intent = new Intent(context, KaiDianChouJianMainActivity.class);
        context.startActivity(intent);
    }

    /**
     * Rows shown by ChoujianAdapter; the callbacks change this list in place and then call
     * notifyDataSetChanged.
     */
    private List<ChoujianPlanPageEntity.PlanPageItem> mListData = new ArrayList<>();
    private ChoujianAdapter mChoujianAdapter;

    /**
     * True for a pull-down refresh and false for a load-more; it decides whether results replace
     * or extend mListData and which finish call finishRefreshOrLoadmore makes.
     */
    private boolean mIsRefresh = true;
    /**
     * Current 1-based page: onRefresh sets it to 1, onLoadMore increments it, and a failed
     * load-more above page 1 steps it back.
     */
    private int mDefaultPage = 1;
    private int mDefaultPageSize = 10;
    /**
     * Changed only by a response whose data is non-null; it stays true while the server total
     * exceeds the rows held.
     */
    private boolean mHasmore;

    //-----------------------------------------------------选择日期 门店 状态-----------------------------
    private int mIndex = 2;
    private String startDate = DateUtils.getInstance().createDateToYMD(6);
    private String endDate = DateUtils.getInstance().createDateToYMD();
    /**
     * "-1" means no filter, so requestHttpData leaves out is_overdue while it holds that value;
     * mXiangmuStatus does the same for nodes_id.
     */
    private String mYuqiStatus = "-1";
    private String mXiangmuStatus = "-1";

    //-----------------------------------------------------生命周期-----------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityKaidianchoujianmainBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initData();
        iniListener();
    }

    @Override
    protected void onChangedTitleBarStyle(TextView tvLeft, TextView tvMiddleleft,
                                          TextView tvMiddleCenter, TextView tvMiddleRight) {
        super.onChangedTitleBarStyle(tvLeft, tvMiddleleft, tvMiddleCenter, tvMiddleRight);
        tvLeft.setText(R.string.choujian_str1);
        tvMiddleRight.setVisibility(View.VISIBLE);
        tvMiddleRight.setText("");
        tvMiddleRight.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_search), null, null, null);
    }

    @Override
    public void onTitleBarClickRight(View view) {
        super.onTitleBarClickRight(view);
        SearchKaiDianChouJianActivity.openActivity(this);
    }

    //-----------------------------------------------------逻辑--------------------------------
    private void initData() {
        // The adapter is bound to mListData before any request, so rows added later appear once
        // notifyDataSetChanged runs.
        mChoujianAdapter = new ChoujianAdapter(KaiDianChouJianMainActivity.this, mListData);
        mBinding.pulltorefreshListview.setAdapter(mChoujianAdapter);
        mBinding.pulltorefreshListview.setCanPullUpAndDowm(true, true, true);
    }

    private void requestHttpData() {
        // Reads the filter fields at call time, so a choice made in onActivityResult applies to
        // the next load. Example: default filters on page 2 send start_date, end_date, page=2 and
        // count=10, with no is_overdue or nodes_id.
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("start_date", startDate);
        nameValueUtils.put("end_date", endDate);

        if (!"-1".equals(mYuqiStatus))
            nameValueUtils.put("is_overdue", mYuqiStatus);
        if (!"-1".equals(mXiangmuStatus))
            nameValueUtils.put("nodes_id", mXiangmuStatus);

        nameValueUtils.put("page", mDefaultPage);
        nameValueUtils.put("count", mDefaultPageSize);
        showViewStubLoading();
        ChoujianManager.getInstance().requestPlanPage(nameValueUtils, new BaseIF<ChoujianPlanPageEntity>() {
            @Override
            public void onSuccess(ChoujianPlanPageEntity obj) {
                hideViewStubLoading();
                // Status 0 is sent on success, 1 on failure, and 2 from onLoadMore when no pages
                // remain.
                finishRefreshOrLoadmore(0);
                mBinding.pulltorefreshListview.setEmptyIconAndText(R.drawable.icon_none_logo, "", getResources().getString(R.string.choujian_str4));
                mBinding.pulltorefreshListview.getListView().setDividerHeight(DPUtils.dp2px(KaiDianChouJianMainActivity.this, 10));
                // Only a refresh clears the rows; a load-more keeps the earlier pages.
                if (mIsRefresh) {
                    mListData.clear();
                }
                if (obj != null) {
                    if (obj.data != null) {
                        if (obj.data.list != null && !obj.data.list.isEmpty()) {
                            mListData.addAll(obj.data.list);
                        }

                        // total arrives as a string. Example: total "25" with 20 rows held after
                        // page 2 sets mHasmore true, and once page 3 brings the count to 25 it
                        // becomes false.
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
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page; page 1 is never stepped back.
                if (!mIsRefresh && mDefaultPage > 1) {
                    mDefaultPage--;
                }
                finishRefreshOrLoadmore(1);
            }
        });
    }

    private void iniListener() {
        mBinding.comChoose.laySelectdate.setOnClickListener(this);
        mBinding.comChoose.laySelectstore.setOnClickListener(this);
        mBinding.comChoose.laySelectstatus.setOnClickListener(this);
        mBinding.pulltorefreshListview.setOnItemClickListener(this);
        mBinding.pulltorefreshListview.setOnRefreshListener(this);
        // Called after setOnRefreshListener, so the listener is in place when the first load
        // starts.
        mBinding.pulltorefreshListview.autoRefresh();
    }
    //-----------------------------------------------------刷新加载更多-----------------------------

    @Override
    public void onRefresh(PullToRefreshListView listview) {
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
        // The mode is read when the response arrives, so the finish call follows whichever kind of
        // load last set mIsRefresh.
        if (mIsRefresh) {
            mBinding.pulltorefreshListview.refreshFinish(status);
        } else {
            mBinding.pulltorefreshListview.loadmoreFinish(status);
        }
    }

    //===============================item点击进项目详情======================================
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(KaiDianChouJianMainActivity.this, XiangMuDetailActivity.class);
        // position indexes mListData directly, and the tapped item is passed under extra_item.
        intent.putExtra("extra_item", mListData.get(position));
        startActivity(intent);
    }

    //-----------------------------------------------------点击事件-----------------------------
    @Override
    public void onClick(View v) {
        int i = v.getId();
        // lay_selectstore opens the nodes_id picker (XiangmuStatusActivity), and lay_selectstatus
        // opens the is_overdue picker (YuqiStatusActivity).
        if (R.id.lay_selectdate == i) {
            openSelectDate();
        } else if (R.id.lay_selectstore == i) {
            openSelectXiangmuStatus();
        } else if (R.id.lay_selectstatus == i) {
            openSelectYuqiStatus();
        }
    }

    //选择日期
    public void openSelectDate() {
        Intent intent = new Intent(KaiDianChouJianMainActivity.this, ChooseDateActivity.class);
        // Sends the current preset and range so the picker opens on them; the three boolean extras
        // are read by ChooseDateActivity.
        intent.putExtra("mIndex", mIndex);
        intent.putExtra("mDateStrStart", startDate);
        intent.putExtra("mDateStrEnd", endDate);
        intent.putExtra("extra_show_lastday", true);
        intent.putExtra("extra_show_today", false);
        intent.putExtra("one_year", true);
        startActivityForResult(intent, ChoujianUtils.REQUEST_SELECT_DATE_CODE);
    }

    //选择状态
    public void openSelectYuqiStatus() {
        Intent intent = new Intent(KaiDianChouJianMainActivity.this, YuqiStatusActivity.class);
        // Sends the current id so the picker can mark it, and the choice returns under the same
        // key along with extra_choose_name.
        intent.putExtra("extra_choose_id", mYuqiStatus);
        startActivityForResult(intent, ChoujianUtils.REQUEST_YUQI_CODE);
    }

    //选择项目
    public void openSelectXiangmuStatus() {
        Intent intent = new Intent(KaiDianChouJianMainActivity.this, XiangmuStatusActivity.class);
        intent.putExtra("extra_choose_id", mXiangmuStatus);
        startActivityForResult(intent, ChoujianUtils.REQUEST_XIANGMU_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result other than RESULT_OK changes no filter and starts no reload; any OK result
        // reaches the autoRefresh call at the end.
        if (RESULT_OK == resultCode) {
            if (ChoujianUtils.REQUEST_YUQI_CODE == requestCode) {
                mYuqiStatus = data.getStringExtra("extra_choose_id");
                String cateName = data.getStringExtra("extra_choose_name");
                mBinding.comChoose.tvSelectstatus.setText(cateName);
            } else if (ChoujianUtils.REQUEST_XIANGMU_CODE == requestCode) {
                mXiangmuStatus = data.getStringExtra("extra_choose_id");
                String cateName = data.getStringExtra("extra_choose_name");
                mBinding.comChoose.tvSelectstore.setText(cateName);
            } else if (requestCode == ChoujianUtils.REQUEST_SELECT_DATE_CODE) {
                ChooseDateActivity.ChooseDateInfo chooseDateInfo = ChooseDateActivity.getDateArray(data);
                mIndex = chooseDateInfo.mIndex;
                startDate = chooseDateInfo.mDataStr;
                endDate = chooseDateInfo.mDataStrEnd;
                // Example: preset 0 or 1 shows only the start date, while preset 2 shows start and
                // end on two lines.
                if (mIndex == 0 || mIndex == 1) {
                    mBinding.comChoose.tvSelectdate.setText(startDate);
                } else {
                    mBinding.comChoose.tvSelectdate.setText(startDate + "\n" + endDate);
                }
            }
            //刷新数据
            mBinding.pulltorefreshListview.autoRefresh();
        }
    }
}

/*
 * Shows per-model check results for a date range, optionally narrowed to models picked in
 * ChooseAiModelActivity. The date and model pickers are started for a result. On RESULT_OK,
 * onActivityResult stores the new range or ids and calls refreshLayout.autoRefresh. requestData is
 * called only from onRefresh. Tapping a row opens PatrolCheckDetailActivity with the current
 * index, range, model id and decide type. Load-more only flips the refresh flag and sends no
 * request.
 */
package com.dramerio.patrolshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.activity.ChooseDateActivity;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.patrolshop.PatrolshopManager;
import com.dramerio.model.thridpart.http.manager.patrolshop.entity.ModelListEntity;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshLayout;
import com.dramerio.model.thridpart.view.refresh.PullableRecycleView;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.patrolshop.R;
import com.dramerio.patrolshop.adapter.CheckDetailAdapter;

import java.util.ArrayList;

public class PatrolCheckActivity extends BaseTitleBarActivity implements View.OnClickListener, PullToRefreshLayout.OnRefreshListener {

    /**
     * Date option index exchanged with ChooseDateActivity and forwarded to the detail screen. It
     * starts at 1.
     */
    private int mIndex;
    String startDate;
    String endDate;

    LinearLayout lay_selectdate;
    TextView tv_selectdate;

    LinearLayout lay_selectmuxing;
    TextView tv_selectmuxing;

    private PullToRefreshLayout refreshLayout;
    private PullableRecycleView rvList;

    private CheckDetailAdapter mDetailAdapter;
    boolean mIsFirst = true;
    /**
     * Chooses whether finishRefreshOrLoadmore closes the refresh or the load-more state.
     */
    boolean mIsRefresh = true;

    public static final int REQUEST_CODE_SELECT_DATE = 2;
    public static final int REQUEST_CODE_SELECT_MUXING = 3;

    /**
     * Comma-joined model ids from the chooser. While empty, no model_ids parameter is sent, so
     * results are not narrowed by model.
     */
    private String mModelIdS = "";

    /**
     * The split model ids. Only their count is used here, for the filter label.
     */
    public ArrayList<String> mChooseModel = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patrol_check);
        mIndex = 1;
        // Both ends come from createDateToYMD(1), so the first range covers a single day.
        startDate = DateUtils.getInstance().createDateToYMD(1);
        endDate = DateUtils.getInstance().createDateToYMD(1);
        initView();
    }

    @Override
    protected void onChangedTitleBarStyle(TextView tvTitle, TextView tvLeft, TextView tvRight) {
        tvTitle.setText(getString(R.string.patrolshop_string_check));
    }

    private void initView() {
        lay_selectdate = (LinearLayout) findViewById(R.id.lay_selectdate);
        tv_selectdate = (TextView) findViewById(R.id.tv_selectdate);
        lay_selectdate.setOnClickListener(this);

        lay_selectmuxing = (LinearLayout) findViewById(R.id.lay_selectmuxing);
        tv_selectmuxing = (TextView) findViewById(R.id.tv_selectmuxing);
        lay_selectmuxing.setOnClickListener(this);

        refreshLayout = findViewById(R.id.refresh_layout);
        rvList =findViewById(R.id.rv_list);
        refreshLayout.setOnRefreshListener(this);
        rvList.setCanPullUpAndDown(false,true);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mDetailAdapter = new CheckDetailAdapter(this);
        // The decide type travels with the model id because the detail screen picks its endpoint
        // and picture count from it.
        mDetailAdapter.setOnItemClickListener((modelId, decideType) -> {
            Intent intent = new Intent(PatrolCheckActivity.this,PatrolCheckDetailActivity.class);
            intent.putExtra("index",mIndex);
            intent.putExtra("start_date",startDate);
            intent.putExtra("end_date",endDate);
            intent.putExtra("model_id",modelId);
            intent.putExtra("decideType",decideType);
            startActivity(intent);
        });
        rvList.setAdapter(mDetailAdapter);
        setDate();
        // The first load goes through the refresh layout, the same path used after each picker
        // result.
        refreshLayout.autoRefresh();
    }

    private void setDate(){
        tv_selectdate.setText(startDate + "\n" + endDate);
    }

    /**
     * Always sends plan_type 3 with the current range. A null entity or null data finishes with
     * code 1, rendered items finish with 0, and a network failure finishes with 1.
     */
    private void requestData() {
        NameValueUtils nvu = new NameValueUtils();
        nvu.put("start_date", startDate);
        nvu.put("end_date", endDate);
        nvu.put("plan_type", 3);
        if(!TextUtils.isEmpty(mModelIdS)) {
            nvu.put("model_ids", mModelIdS);
        }
        PatrolshopManager.getInstance().youxunModelList(nvu, new BaseIF<ModelListEntity>() {
            @Override
            public void onSuccess(ModelListEntity modelListEntity) {
                if (modelListEntity == null || modelListEntity.data == null) {
                    finishRefreshOrLoadmore(1);
                    return;
                }
                mDetailAdapter.renderData(modelListEntity.data.items);
                finishRefreshOrLoadmore(0);
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                finishRefreshOrLoadmore(1);
            }
        });
    }

    /**
     * Sends the result code to whichever gesture is in progress, as recorded in mIsRefresh.
     */
    private void finishRefreshOrLoadmore(int stateCode) {
        if (mIsRefresh) {
            refreshLayout.refreshFinish(stateCode);
        } else {
            refreshLayout.loadmoreFinish(stateCode);
        }
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        mIsFirst = false;
        mIsRefresh = true;
        requestData();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // No request is made, so load-more never adds rows.
        mIsRefresh = false;

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.lay_selectdate == id) {
            openSelectDate();
        } else if (R.id.lay_selectmuxing == id) {
            openSelectModel();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, so the previous range and model filter stay in
        // force.
        if (resultCode == RESULT_OK) {
            if(requestCode == REQUEST_CODE_SELECT_DATE) {
                ChooseDateActivity.ChooseDateInfo dateInfo = ChooseDateActivity.getDateArray(data);
                mIndex = dateInfo.mIndex;
                startDate = dateInfo.mDataStr;
                endDate = dateInfo.mDataStrEnd;
                setDate();
                refreshLayout.autoRefresh();
            } else if(requestCode == REQUEST_CODE_SELECT_MUXING) {
                // The chooser sets a result only with a non-empty selection, so this is a
                // comma-joined list such as "7,9". getIds turns that into ["7","9"], and the label
                // shows the count 2.
                mModelIdS = data.getStringExtra(ChooseAiModelActivity.EXTRA_MODEL_IDS);
                mChooseModel.clear();
                mChooseModel.addAll(getIds(mModelIdS));
                tv_selectmuxing.setText(String.format(getString(R.string.patrolshop_str5),mChooseModel.size()));
                refreshLayout.autoRefresh();
            }
        }
    }
    /**
     * Splits on commas into a new list, for example "a,b" into ["a","b"]. String.split drops
     * trailing empty pieces.
     */
    public static ArrayList<String> getIds(String ids) {
        ArrayList<String> arrayList = new ArrayList<>();
        String[] split = ids.split(",");
        for (String one : split) {
            arrayList.add(one);
        }
        return arrayList;
    }

    public void openSelectDate() {
        Intent in = new Intent(this, ChooseDateActivity.class);
        in.putExtra("mIndex", mIndex);
        in.putExtra("mDateStrStart", startDate);
        in.putExtra("mDateStrEnd", endDate);
        in.putExtra("extra_show_lastday", true);
        startActivityForResult(in, REQUEST_CODE_SELECT_DATE);
    }

    public void openSelectModel() {
        Intent in = new Intent(this, ChooseAiModelActivity.class);
        // The current ids are passed so the chooser preselects them. A false zwjw flag makes it
        // request model_type "2".
        in.putExtra(ChooseAiModelActivity.EXTRA_MODEL_IDS, mModelIdS);
        in.putExtra("extra_is_zwjw", false);
        startActivityForResult(in, REQUEST_CODE_SELECT_MUXING);
    }
}

/*
 * Shows per-store detail items for the users passed in through start(), fetched once from
 * EvaluationManager.examineUserStoreDetail. start() puts user ids, user names, a start and end
 * time and a kp_type into the Intent. onCreate binds the views, then initData reads those extras,
 * gives the adapter the shared mUserStoreDetailItems list and sends the request. The callback
 * rewrites that list in place and notifies the adapter. A loading stub covers the wait and is
 * hidden on both success and failure.
 */
package com.dramerio.evaluation.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.evaluation.adapter.UserDetailAdapter;
import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.evaluation.EvaluationManager;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.ExamineUserStoreDetailEntity;
import com.dramerio.model.thridpart.utils.ActivityStackUtils;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import java.util.ArrayList;
import java.util.List;

public class UserDetailActivity extends BaseTitleBarActivity {

    /**
     * Intent key for kp_type; YuangongMoreActivity passes its own kp_type value through start(),
     * and it is stored under this key.
     */
    private final static String EXTRA_DATA = "kp_type";

    /* view start */
    private TextView user_detail_name;
    private RecyclerView recycleview;
    /* view end */

    /* data start */
    private UserDetailAdapter mUserDetailAdapter;
    /**
     * The adapter is built over this list object, which is only cleared and refilled and never
     * reassigned, so the adapter keeps seeing its current contents.
     */
    private List<ExamineUserStoreDetailEntity.ExamineUserStoreDetailItem> mUserStoreDetailItems = new ArrayList<>();
    /**
     * Default 2 applies when no kp_type extra is given; only 0 and 1 are sent to the server as
     * examine_from.
     */
    private int mKpType = 2;
    /* data end */


    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_user_detail);

        // initView must run before initData, which uses recycleview and user_detail_name.
        initView();
        initData();
        initListener();
    }


    @Override
    protected void onChangedTitleBarStyle(final TextView tvTitleBarText, final TextView tvTitleBarLeft, TextView tvTitleBarRight) {
        super.onChangedTitleBarStyle(tvTitleBarText, tvTitleBarLeft, tvTitleBarRight);
        tvTitleBarText.setText(R.string.evaluation_str_yuangong_gl);
        tvTitleBarText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * Each extra key written here must match the one read in initData and requestData; kp_type
     * goes under EXTRA_DATA while the others use literal keys.
     */
    public static void start(Context mContext, String userIds, String userNames, String start_time, String end_time, int kp_type) {
        Intent intent = new Intent(mContext, UserDetailActivity.class);
        intent.putExtra("USERIDS", userIds);
        intent.putExtra("USERNAMES", userNames);
        intent.putExtra("start_time", start_time);
        intent.putExtra("end_time", end_time);
        intent.putExtra(EXTRA_DATA, kp_type);
        mContext.startActivity(ActivityStackUtils.setPackageName(intent, mContext));
    }

    private void initView() {
        recycleview = (RecyclerView) findViewById(R.id.recycleview);
        user_detail_name = (TextView) findViewById(R.id.user_detail_name);
    }

    private void initData() {
        // Shown before the request starts; each callback hides it again.
        showViewStubLoading();
        mKpType = getIntent().getIntExtra(EXTRA_DATA, 2);
        mUserDetailAdapter = new UserDetailAdapter(UserDetailActivity.this, mUserStoreDetailItems);
        recycleview.setLayoutManager(new LinearLayoutManager(UserDetailActivity.this));
        recycleview.setAdapter(mUserDetailAdapter);
        user_detail_name.setText(getIntent().getStringExtra("USERNAMES"));
        requestData();
    }

    private void requestData() {
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("user_id", getIntent().getStringExtra("USERIDS"));
        nameValueUtils.put("start_date", getIntent().getStringExtra("start_time"));
        nameValueUtils.put("end_date", getIntent().getStringExtra("end_time"));
        // Example: kp_type 1 adds examine_from=1, while the default 2 leaves the parameter out and
        // sends only user_id, start_date and end_date.
        if (0 == mKpType || 1 == mKpType) {
            nameValueUtils.put("examine_from", String.valueOf(mKpType));
        }
        EvaluationManager.getInstance().examineUserStoreDetail(nameValueUtils, new BaseIF<ExamineUserStoreDetailEntity>() {
            @Override
            public void onSuccess(ExamineUserStoreDetailEntity response) {
                // Cleared first so a null or empty data field leaves an empty list rather than
                // older rows.
                mUserStoreDetailItems.clear();
                if (null != response.data && !response.data.isEmpty()) {
                    mUserStoreDetailItems.addAll(response.data);
                }
                mUserDetailAdapter.notifyDataSetChanged();
                hideViewStubLoading();
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                // Unlike the success path, the list is not cleared here, so whatever it held
                // before stays on screen.
                hideViewStubLoading();
                mUserDetailAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * No listeners are attached; rows get no click handling from this activity.
     */
    private void initListener() {

    }
}

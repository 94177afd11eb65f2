/*
 * Shows one model's check report for the range and model passed in by PatrolCheckActivity.
 * initData sends the detail request and then, without waiting, the share-link request; the two
 * callbacks may finish in either order. The detail response fills the adapter and records the
 * model name and a comma-joined list of ranked store ids. The share button needs the link from the
 * second request. The adapter's "all images" callback opens PatrolDataActivity with the range,
 * model and store ids.
 */
package com.dramerio.patrolshop.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.patrolshop.PatrolshopManager;
import com.dramerio.model.thridpart.http.manager.patrolshop.entity.ModelDetailEntity;
import com.dramerio.model.thridpart.http.manager.patrolshop.entity.ShareEntity;
import com.dramerio.model.thridpart.utils.OtherConfigUtils;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.patrolshop.R;
import com.dramerio.patrolshop.adapter.CheckReportDetailAdapter;
import com.dramerio.patrolshop.pop.SharePopupWindow;

public class PatrolCheckDetailActivity extends BaseTitleBarActivity implements CheckReportDetailAdapter.ItemClickListener {

    /**
     * Date option index received from the list screen, forwarded only to PatrolDataActivity.
     */
    private int index =0;
    private String start_date;
    private String end_date;
    private String model_id;
    /**
     * Set by the detail response and passed to the share popup together with the link.
     */
    private String model_name;
    /**
     * Starts empty so that each appended ",id" leaves only one leading comma to strip.
     */
    private String store_id ="";
    private String decideType="";

    private RecyclerView rvList;
    private CheckReportDetailAdapter mDetailAdapter;

    /**
     * Set only by a successful share response. Until then a tap on the share button does nothing.
     */
    private String mUrl;
    SharePopupWindow sharePopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.patrolshop_check_detail_layout);
        index = getIntent().getIntExtra("index",0);
        start_date = getIntent().getStringExtra("start_date");
        end_date = getIntent().getStringExtra("end_date");
        model_id = getIntent().getStringExtra("model_id");
        decideType = getIntent().getStringExtra("decideType");
        initView();
        initData();
    }

    @Override
    protected void onChangedTitleBarStyle(TextView tvTitle, TextView tvLeft, TextView tvRight) {
        tvTitle.setText(getString(R.string.patrolshop_string_report_details));
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.icon_detail_share);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        tvRight.setCompoundDrawables(drawable, null, null, null);
        tvRight.setText("");
        // The share button is shown only when OtherConfigUtils.isHuidian reports true.
        if (OtherConfigUtils.isHuidian(this)) {
            tvRight.setVisibility(View.VISIBLE);
        } else {
            tvRight.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTitleBarClickRight(View v) {
        super.onTitleBarClickRight(v);
        if(TextUtils.isEmpty(mUrl)) {
            return;
        }
        // The popup is built on the first tap and reused. Its data is set again before every show,
        // because the link or name may have arrived since.
        if(sharePopupWindow == null) {
            sharePopupWindow = new SharePopupWindow(this, false);
        }
        sharePopupWindow.setData(mUrl, model_name);
        sharePopupWindow.showPopupWindow();

    }

    private void initView() {
        rvList =findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mDetailAdapter = new CheckReportDetailAdapter(this,this);
        rvList.setAdapter(mDetailAdapter);
    }

    private void initData() {
        showViewStubLoading();
        NameValueUtils nvu = new NameValueUtils();
        nvu.put("start_date", start_date);
        nvu.put("end_date", end_date);
        nvu.put("model_id", model_id);
        nvu.put("store_rank_count", 3);
        // The string comparison on the constant also handles a null decideType, which falls to the
        // else branch. Type "2" uses the V3 endpoint with 3 store pictures; anything else uses the
        // plain endpoint with 20.
        if("2".equals(decideType)){
            nvu.put("store_pic_count", 3);

            PatrolshopManager.getInstance().youxunModelDetailV3(nvu, new BaseIF<ModelDetailEntity>() {
                @Override
                public void onSuccess(ModelDetailEntity modelDetailEntity) {
                    model_name = modelDetailEntity.data.model_name;
                    if(null!=modelDetailEntity.data.store_rank) {
                        for(ModelDetailEntity.StoreRankBean bean: modelDetailEntity.data.store_rank){
                            // Ranked stores 11, 12 and 13 build ",11,12,13", and the strip below
                            // gives "11,12,13". The contains check keeps an empty rank list from
                            // cutting into an empty string.
                            store_id += "," + bean.store_id;
                        }
                        if(store_id.contains(","))
                            store_id = store_id.substring(1);
                    }
                    mDetailAdapter.notifyData(modelDetailEntity.data);
                    hideViewStubLoading();
                }

                @Override
                public void onFailed(VolleyEntity entity) {
                    Toast.makeText(PatrolCheckDetailActivity.this, entity.getMsg(), Toast.LENGTH_SHORT).show();
                    hideViewStubLoading();
                }
            });

        }else {
            nvu.put("store_pic_count", 20);

            PatrolshopManager.getInstance().youxunModelDetail(nvu, new BaseIF<ModelDetailEntity>() {
                @Override
                public void onSuccess(ModelDetailEntity modelDetailEntity) {
                    model_name = modelDetailEntity.data.model_name;
                    if(null!=modelDetailEntity.data.store_rank) {
                        for(ModelDetailEntity.StoreRankBean bean: modelDetailEntity.data.store_rank){
                            store_id += "," + bean.store_id;
                        }
                        if(store_id.contains(","))
                            store_id = store_id.substring(1);
                    }
                    mDetailAdapter.notifyData(modelDetailEntity.data);
                    hideViewStubLoading();
                }

                @Override
                public void onFailed(VolleyEntity entity) {
                    Toast.makeText(PatrolCheckDetailActivity.this, entity.getMsg(), Toast.LENGTH_SHORT).show();
                    hideViewStubLoading();
                }
            });
        }
        // Sent as soon as the detail request is queued, not after it completes.
        requestShareUrl();
    }
    private void requestShareUrl() {
        NameValueUtils nvu = new NameValueUtils();
        // Share requests always ask for type 3 and 20 pictures, whatever the decide type.
        nvu.put("type", 3);
        nvu.put("start_date", start_date);
        nvu.put("end_date", end_date);
        nvu.put("model_id", model_id);
        nvu.put("store_rank_count", 3);
        nvu.put("store_pic_count", 20);
        PatrolshopManager.getInstance().share(nvu, new BaseIF<ShareEntity>() {
            @Override
            public void onSuccess(ShareEntity modelEntity) {
                mUrl = modelEntity.data.url;
            }

            @Override
            public void onFailed(VolleyEntity entity) {}
        });
    }

    @Override
    public void clickAllImage() {
        Intent intent = new Intent(PatrolCheckDetailActivity.this, PatrolDataActivity.class);
        intent.putExtra("index", index);
        intent.putExtra("start_date", start_date);
        intent.putExtra("end_date", end_date);
        intent.putExtra("model_id", model_id);
        intent.putExtra("store_id", store_id);
        startActivity(intent);
    }
}

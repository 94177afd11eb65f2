/*
 * Shows one staff member's profile and a paged list of their certificate records, for a staff item
 * passed in the intent under "extra_staff". onCreate registers with EventBus, binds the views,
 * fills the profile from that item, hooks up pull-to-refresh and then fetches the first
 * certificate page. When an EditStaffSuccessBean arrives, the profile is fetched again by user id,
 * and the result replaces mItemData and is drawn again. Certificate pages are requested with page
 * and limit. A refresh resets to page 1, load more moves to the next page while mHasMore holds,
 * and every response ends the matching pull state through finishRefreshOrLoadmore.
 */
package com.dramerio.staff.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.frame.lib.log.L;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.staff.StaffManager;
import com.dramerio.model.thridpart.http.manager.staff.entity.FaceClerkCertificateEntity;
import com.dramerio.model.thridpart.http.manager.staff.entity.FaceGetUserEntity;
import com.dramerio.model.thridpart.utils.ActivityStackUtils;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshLayout;
import com.dramerio.model.thridpart.view.refresh.PullableRecycleView;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.ImageLoaderUtils;
import com.dramerio.staff.R;
import com.dramerio.staff.adapter.JianKangAdapter;
import com.dramerio.staff.beans.EditStaffSuccessBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing the refresh listener lets refresh_layout call onRefresh and onLoadMore on this
 * activity.
 */
public class StaffDetailActivity extends BaseTitleBarActivity implements PullToRefreshLayout.OnRefreshListener {

    private ImageView touxiang_iv;
    private TextView mendian_tv;
    private TextView xingming_tv;
    private TextView xingbie_tv;
    private TextView nianling_tv;
    private TextView bumen_tv;
    private TextView gonghao_tv;
    private TextView zhengshu_xinxi_tv;
    private PullToRefreshLayout refresh_layout;
    private PullableRecycleView jiankangzheng_rv;

    /**
     * Null when the intent carries no staff extra, in which case initData and getData return
     * without doing anything.
     */
    private FaceGetUserEntity.FaceGetUserItem mItemData;
    LinearLayout lay_all_picture;
    ImageView tx_pic1;
    ImageView tx_pic2;
    ImageView tx_pic3;
    ImageView tx_pic4;
    private JianKangAdapter mAdapter;
    /**
     * Shared by reference with mAdapter, so pages are cleared or appended in place and then shown
     * with notifyDataSetChanged; replacing the list object would detach it from the adapter.
     */
    private List<FaceClerkCertificateEntity.FaceClerkCertificateItem> mJianKangDatas = new ArrayList<>();
    /**
     * True for a pull-down refresh and false otherwise; it decides whether a successful response
     * clears the list and which finish call ends the pull.
     */
    private boolean mIsRefresh;
    /**
     * Updated only when a page returns items, so an empty page keeps the previous value.
     */
    private boolean mHasMore;
    private boolean mFirstGet = true;
    /**
     * One-based page number sent with each certificate request; onRefresh resets it to 1.
     */
    private int page = 1;
    private int limit = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any request so that edit events reach onEventMainThread; onDestroy
        // unregisters it so the bus stops holding the activity.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_staff_detail);
        mItemData = (FaceGetUserEntity.FaceGetUserItem) getIntent().getSerializableExtra("extra_staff");
        initView();
        initData();
        initlistener();
        // Runs after initView so mAdapter exists when the response arrives; mIsRefresh is still
        // false here, so the first response ends through loadmoreFinish.
        getData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Invoked on the main thread for each posted EditStaffSuccessBean and reloads this staff
     * member's profile from the server.
     */
    public void onEventMainThread(EditStaffSuccessBean bean) {
        if (null != bean) {
            requestFaceGetuser();
        }
    }

    private void initView() {
        touxiang_iv = (ImageView) findViewById(R.id.touxiang_iv);
        mendian_tv = (TextView) findViewById(R.id.mendian_tv);
        xingming_tv = (TextView) findViewById(R.id.xingming_tv);
        xingbie_tv = (TextView) findViewById(R.id.xingbie_tv);
        nianling_tv = (TextView) findViewById(R.id.nianling_tv);
        bumen_tv = (TextView) findViewById(R.id.bumen_tv);
        gonghao_tv = (TextView) findViewById(R.id.gonghao_tv);
        zhengshu_xinxi_tv = (TextView) findViewById(R.id.zhengshu_xinxi_tv);
        refresh_layout = (PullToRefreshLayout) findViewById(R.id.refresh_layout);
        jiankangzheng_rv = (PullableRecycleView) findViewById(R.id.jiankangzheng_rv);

        lay_all_picture = (LinearLayout)findViewById(R.id.lay_all_picture);
        tx_pic1 = (ImageView)findViewById(R.id.tx_pic1);
        tx_pic2 = (ImageView)findViewById(R.id.tx_pic2);
        tx_pic3 = (ImageView)findViewById(R.id.tx_pic3);
        tx_pic4 = (ImageView)findViewById(R.id.tx_pic4);

        jiankangzheng_rv.setCanPullUpAndDown(false, false);
        jiankangzheng_rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new JianKangAdapter(this, mJianKangDatas);
        jiankangzheng_rv.setAdapter(mAdapter);
    }

    /**
     * Text fields change only for non-empty values, so when the profile is drawn again an empty
     * value leaves the earlier text on screen.
     */
    private void initData() {
        if (mItemData == null) {
            return;
        }
        updataItem(mItemData.add_group_name, mendian_tv);
        updataItem(mItemData.realname, xingming_tv);
        if (!TextUtils.isEmpty(mItemData.sex)) {
            // "1" selects comm_select_sex1, and any other non-empty value selects
            // comm_select_sex2.
            xingbie_tv.setText("1".equals(mItemData.sex) ? R.string.comm_select_sex1 : R.string.comm_select_sex2);
        }
        updataItem(mItemData.age, nianling_tv);
        updataItem(mItemData.department, bumen_tv);
        updataItem(mItemData.eid, gonghao_tv);
        if (!TextUtils.isEmpty(mItemData.imgurl)) {
            ImageLoaderUtils.loadImageViewRound(this, mItemData.imgurl, touxiang_iv, 8);
        }

        // All four thumbnails are hidden first so that drawing again with fewer pictures leaves no
        // stale image visible.
        tx_pic1.setVisibility(View.GONE);
        tx_pic2.setVisibility(View.GONE);
        tx_pic3.setVisibility(View.GONE);
        tx_pic4.setVisibility(View.GONE);

        // side_face_urls is a JSON array of strings; if parsing fails, the exception is logged and
        // the thumbnails stay hidden.
        try{
            if(!TextUtils.isEmpty(mItemData.side_face_urls)){
                List<String> imgs = new Gson().fromJson(mItemData.side_face_urls, new TypeToken< ArrayList<String> >(){}.getType());
                if(null != imgs && imgs.size()>0){
                    // Walking backwards keeps the indexes of unchecked entries valid while
                    // removing; for example ["a", "", "b"] becomes ["a", "b"], which fills tx_pic1
                    // and tx_pic2.
                    for(int index=imgs.size()-1; index>=0;--index){
                        if(TextUtils.isEmpty(imgs.get(index))){
                            imgs.remove(index);
                        }
                    }

                    // Only the first four non-empty URLs get a slot, and any further entries are
                    // ignored.
                    for(int index=0; index< imgs.size();++index){
                        String img_url = imgs.get(index);
                        if(0==index){
                            ImageLoaderUtils.loadImageViewRound(this, img_url, tx_pic1, 10);
                            tx_pic1.setVisibility(View.VISIBLE);
                        }else if(1==index){
                            ImageLoaderUtils.loadImageViewRound(this, img_url, tx_pic2, 10);
                            tx_pic2.setVisibility(View.VISIBLE);
                        }else if(2==index){
                            ImageLoaderUtils.loadImageViewRound(this, img_url, tx_pic3, 10);
                            tx_pic3.setVisibility(View.VISIBLE);
                        }else if(3==index){
                            ImageLoaderUtils.loadImageViewRound(this, img_url, tx_pic4, 10);
                            tx_pic4.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }catch (Exception e){
            L.e("lbin6666", e.getMessage());
        }

        // The picture row is shown only if at least one thumbnail ended up visible.
        if(tx_pic1.getVisibility() ==View.VISIBLE || tx_pic2.getVisibility() ==View.VISIBLE
            || tx_pic3.getVisibility() ==View.VISIBLE || tx_pic4.getVisibility() ==View.VISIBLE){
            lay_all_picture.setVisibility(View.VISIBLE);
        }else{
            lay_all_picture.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTitleBarClickRight(View v) {
        super.onTitleBarClickRight(v);
        // Opens AddStaffActivity in edit mode with the item currently shown.
        Intent intent = new Intent(this, AddStaffActivity.class);
        intent.putExtra("extra_staff", mItemData);
        intent.putExtra("extra_staff_edit", true);
        ActivityStackUtils.setPackageName(intent, this);
        startActivity(intent);
    }

    /**
     * Leaves tv unchanged when text is null or empty.
     */
    private void updataItem(String text, TextView tv) {
        if (!TextUtils.isEmpty(text)) {
            tv.setText(text);
        }
    }

    private void initlistener() {
        refresh_layout.setOnRefreshListener(this);
    }

    @Override
    protected void onChangedTitleBarStyle(TextView back, TextView titleView, TextView button) {
        super.onChangedTitleBarStyle(back, titleView, button);
        back.setText(R.string.staff_str_14);
        button.setVisibility(View.VISIBLE);
        button.setText(R.string.staff_str_78);
    }

    private void requestFaceGetuser() {
        NameValueUtils nameValueUtils = new NameValueUtils();
        // The request always asks for page 1 filtered by this user's id, and the first returned
        // item becomes the new profile; an empty result or a failure leaves the screen as it was.
        nameValueUtils.put("page", "1");
        nameValueUtils.put("limit", limit);
        nameValueUtils.put("isvip", 2);
        nameValueUtils.put("user_id", mItemData.id);
        StaffManager.getInstance().requestFaceGetuser(nameValueUtils, new BaseIF<FaceGetUserEntity>() {
            @Override
            public void onSuccess(FaceGetUserEntity entity) {
                if (null != entity.data && null != entity.data.data && !entity.data.data.isEmpty()) {
                    mItemData = entity.data.data.get(0);
                    initData();
                }
            }

            @Override
            public void onFailed(VolleyEntity entity) {
            }
        });
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Clearing happens only when the refreshed page arrives, so the old list stays visible
        // until then.
        mFirstGet = false;
        mIsRefresh = true;
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        mIsRefresh = false;
        // Without more data, the load-more pull ends at once with status 6 and no request is sent.
        if (mHasMore) {
            page++;
            getData();
        } else {
            finishRefreshOrLoadmore(6);
        }
    }

    private void getData() {
        if (mItemData == null) {
            return;
        }
        NameValueUtils nameValueUtils = new NameValueUtils();
        // store_ids and user_id are added only when non-empty, so a missing value drops the filter
        // instead of sending an empty one.
        if (!TextUtils.isEmpty(mItemData.store_id)) {
            nameValueUtils.put("store_ids", mItemData.store_id);
        }
        if (!TextUtils.isEmpty(mItemData.id)) {
            nameValueUtils.put("user_id", mItemData.id);
        }
        nameValueUtils.put("page", page);
        nameValueUtils.put("limit", limit);
        StaffManager.getInstance().requestFaceGetCertificate(nameValueUtils, new BaseIF<FaceClerkCertificateEntity>() {
            @Override
            public void onSuccess(FaceClerkCertificateEntity entity) {
                // The list is cleared only on success, so a failed refresh keeps the rows already
                // shown.
                if (mIsRefresh) {
                    mJianKangDatas.clear();
                }
                if (null != entity.data && null != entity.data.data && !entity.data.data.isEmpty()) {
                    mJianKangDatas.addAll(entity.data.data);
                    // total must parse as an int; for example page 2, limit 20, total 45 gives 40
                    // < 45, so more remain, while page 3 gives 60 < 45, which is false.
                    mHasMore = (page * limit) < Integer.parseInt(entity.data.total);
                }
                mAdapter.notifyDataSetChanged();
                // The certificate heading is hidden whenever the list is empty.
                zhengshu_xinxi_tv.setVisibility(mJianKangDatas.isEmpty() ? View.GONE : View.VISIBLE);
                finishRefreshOrLoadmore(0);
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                // A failed load more rolls page back so the next attempt asks for the same page
                // again; a failed refresh leaves page at 1.
                if (!mIsRefresh && page > 1) {
                    page--;
                }
                finishRefreshOrLoadmore(1);
            }
        });
    }

    private void finishRefreshOrLoadmore(int status) {
        // The pull that started the request, as recorded in mIsRefresh, decides whether refresh or
        // load-more is finished.
        if (mIsRefresh) {
            refresh_layout.refreshFinish(status);
        } else {
            refresh_layout.loadmoreFinish(status);
        }
    }
}

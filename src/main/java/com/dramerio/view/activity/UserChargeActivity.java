/*
 * Shows a company's basic details and its list of charge accounts, with a recharge action for each
 * account. onCreate finds the views and sets up the adapter. initData writes "--" placeholders and
 * starts two independent requests: one fills the business name and creation time when those fields
 * are non-empty, and one loads the accounts. The account response replaces the list field and is
 * passed to ChargeAdapter together with showFirstThreeItem, and the empty view is shown only when
 * no accounts came back. The adapter reports taps back through onRechargeClick, which fetches the
 * account's bank number and shows ChargeDialog, and through onOpenClick, which switches between
 * the collapsed and expanded listing.
 */
package com.dramerio.view.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.stats.huidian.api.dramerio.com.StatsManager;
import com.dramerio.model.thridpart.http.manager.stats.huidian.api.dramerio.com.entity.AccountBankNoEntity;
import com.dramerio.model.thridpart.http.manager.stats.huidian.api.dramerio.com.entity.AccountInfoEntity;
import com.dramerio.model.thridpart.http.manager.stats.huidian.api.dramerio.com.entity.AccountInfoListEntity;
import com.dramerio.model.thridpart.utils.ScreenUtils;
import com.dramerio.model.thridpart.view.NoAvailableView;
import com.dramerio.model.thridpart.view.statusbar.StatusBarUtil;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.view.adapter.ChargeAdapter;
import com.dramerio.view.dialog.ChargeDialog;

import java.util.ArrayList;

public class UserChargeActivity extends BaseTitleBarActivity implements View.OnClickListener, ChargeAdapter.OnClickListener {
    private RecyclerView prvList;
    ChargeAdapter mChargeAdapter;
    /**
     * Reassigned to the response's own list object on each successful load, and read again by
     * onOpenClick to re-render without a new request.
     */
    ArrayList<AccountInfoListEntity.AccountInfoBean> list = new ArrayList<>();
    private NoAvailableView mNoAvailableView;
    private TextView tv_business_name;
    private TextView tv_business_createtime;
    /**
     * Passed to the adapter on every setData and only changed by onOpenClick with the value the
     * adapter reports.
     */
    private boolean showFirstThreeItem = true;//刚进页面或者进入页面后默认同类收费点只显示前三个

    @Override
    protected void onChangedTitleBarStyle(TextView mTvTitle, TextView mTvLeft, TextView mTvRight, TextView mTvSubTitle) {
        super.onChangedTitleBarStyle(mTvTitle, mTvLeft, mTvRight, mTvSubTitle);
        Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.comm_white_back);
        // setCompoundDrawables draws nothing without bounds, so the drawable's intrinsic size is
        // set first; it is placed in the right slot of the left title view.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        this.mTvLeft.setCompoundDrawables(null, null, drawable, null);
        mTvTitle.setText(R.string.jifei_libstr_new1);
        mTvTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
        getmTitleLayout().setBackgroundColor(ContextCompat.getColor(this, R.color.textcolor_ffff860d));
        // Gives the status bar the same colour as the title bar background set just above.
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.textcolor_ffff860d), 0);
        //隐藏分割线
        showOrHideSpaceLine(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_charge);

        initViews();
    }

    private void initViews() {
        tv_business_name = findViewById(R.id.tv_business_name);
        tv_business_createtime = findViewById(R.id.tv_business_createtime);
        prvList = findViewById(R.id.prv_list);
        mNoAvailableView = (NoAvailableView) findViewById(R.id.nav_noavailableview);
        // The height argument is one eighth of the screen height as a float, for example 1920 / 8
        // = 240f.
        mNoAvailableView.measureDistanceToTextView(ScreenUtils.getScreenWidth(this), ScreenUtils.getScreenHeight(this) * 1f / 8f);
        // Visible from the start and hidden only once a non-empty account list arrives.
        mNoAvailableView.setVisibility(View.VISIBLE);
        // A tap on this view's refresh only repeats the account request; company info is not
        // reloaded.
        mNoAvailableView.executeClickRefreshToTextView(new NoAvailableView.OnClickRefreshCallback() {

            @Override
            public void onClickRefresh(View view) {
                requestAccountList();
            }
        });
        prvList.setLayoutManager(new LinearLayoutManager(this));
        mChargeAdapter = new ChargeAdapter(this, this);
        prvList.setAdapter(mChargeAdapter);
        initData();
    }

    private void initData() {
        // These placeholders stay if the company request fails or returns empty fields, since its
        // onFailed does nothing.
        tv_business_name.setText("--");
        tv_business_createtime.setText(getString(R.string.view_str_190) + "--");
        requestCompanyInfo();
        requestAccountList();//获取所有
    }

    //获取公司的基本信息
    private void requestCompanyInfo() {
        StatsManager.getInstance().requestaccount_base_info(new BaseIF<AccountInfoEntity>() {
            @Override
            public void onSuccess(AccountInfoEntity companyInfo) {
                if(companyInfo!=null&&companyInfo.data!=null&&!TextUtils.isEmpty(companyInfo.data.create_time)){
                    tv_business_createtime.setText(getString(R.string.view_str_190)+companyInfo.data.create_time);
                }
                if(companyInfo!=null&&companyInfo.data!=null&&!TextUtils.isEmpty(companyInfo.data.business_name)){
                    tv_business_name.setText(companyInfo.data.business_name);
                }
            }

            @Override
            public void onFailed(VolleyEntity error) {

            }
        });
    }

    private void requestAccountList() {
        showViewStubLoading();
        NameValueUtils nameValueUtils = new NameValueUtils();
        // Asks for page 1 with a page size of 2000, so at most 2000 accounts are shown and no
        // later page is requested.
        nameValueUtils.put("page", "1");
        nameValueUtils.put("page_size", "2000");
        StatsManager.getInstance().requestAccount_info_list(nameValueUtils, new BaseIF<AccountInfoListEntity>() {
            @Override
            public void onSuccess(AccountInfoListEntity entity) {
                // Clears the previous list object first, so if the response has no list the screen
                // ends up empty rather than keeping stale rows.
                list.clear();
                if (entity != null && entity.data != null&&entity.data.list!=null) {
                    list = entity.data.list;
                }
                hideViewStubLoading();
                mChargeAdapter.setData(list, showFirstThreeItem);
                mNoAvailableView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailed(VolleyEntity error) {
                // On failure the list, adapter and empty view keep their previous state.
                hideViewStubLoading();
            }
        });
    }

    //充值
    @Override
    public void onRechargeClick(AccountInfoListEntity.AccountInfoBean bean) {
        showViewStubLoading();
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("account_id", bean.account_id);
        StatsManager.getInstance().requestGetBankNo(nameValueUtils, new BaseIF<AccountBankNoEntity>() {
            @Override
            public void onSuccess(AccountBankNoEntity accountBankNoEntity) {
                hideViewStubLoading();
                // The dialog is shown before setInfo is called, and a failed request still opens
                // it, with null info.
                ChargeDialog chargeDialog = new ChargeDialog(UserChargeActivity.this);
                chargeDialog.show();
                chargeDialog.setInfo(accountBankNoEntity);
            }

            @Override
            public void onFailed(VolleyEntity error) {
                hideViewStubLoading();
                ChargeDialog chargeDialog = new ChargeDialog(UserChargeActivity.this);
                chargeDialog.show();
                chargeDialog.setInfo(null);
            }
        });
    }

    //展开点击
    @Override
    public void onOpenClick(boolean b) {
        // The adapter is refreshed with the same list, only the display flag changes.
        showFirstThreeItem = b;
        mChargeAdapter.setData(list, showFirstThreeItem);
        if(showFirstThreeItem){
            //收起
            try {
                if(list!=null&&list.size()>0){
                    // Scrolls back only when there is at least one row to scroll to.
                    prvList.scrollToPosition(0);
                }
                // Resetting the behavior offset to 0 returns the app bar to its fully expanded
                // position, so the header is visible again after collapsing. Any exception here,
                // such as a missing appbar view, is ignored and the collapse of the list still
                // stands.
                AppBarLayout appBarLayout = (AppBarLayout)findViewById(R.id.appbar);
                CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams)appBarLayout.getLayoutParams()).getBehavior();
                if(behavior instanceof AppBarLayout.Behavior){
                    AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior)behavior;
                    if (appBarLayoutBehavior.getTopAndBottomOffset() != 0) {
                        appBarLayoutBehavior.setTopAndBottomOffset(0);
                    }
                }
            }catch (Exception e){}
        }

    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

}

/*
 * Home-page module card that shows a summary list for the patrol-shop feature. The constructor
 * inflates the layout and attaches the adapter to the shared mAllDataList. It then wires the card
 * click and computes the date range and title. A refresh clears the list and requests a summary
 * for that date range, then appends the returned items. Item, "more" and empty-state callbacks
 * from the adapter route to the matching activities.
 */
package com.dramerio.patrolshop.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.model.permission.http.bean.SortJsonEntity;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.homepage.HomePageManager;
import com.dramerio.model.thridpart.http.manager.homepage.entity.YouXunSummaryEntity;
import com.dramerio.model.thridpart.module.bean.CModuleOtherConfigs;
import com.dramerio.model.thridpart.module.homeItemView.IHomeTabItemView;
import com.dramerio.model.thridpart.utils.ActivityRoute;
import com.dramerio.model.thridpart.view.HomeModuleItemTitleView;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.HomePageMenuType;
import com.dramerio.patrolshop.R;
import com.dramerio.patrolshop.activity.AiYdjcBjtjActivity;
import com.dramerio.patrolshop.adapter.HomeYouXunAdapter;

import java.util.ArrayList;
import java.util.List;

public class PatrolShopHomeItemView extends LinearLayout implements IHomeTabItemView, View.OnClickListener, HomeYouXunAdapter.ItemClickListener {

    private final Context mContext;
    CModuleOtherConfigs mModuleConfigs;
    private LinearLayout lay_out;
    HomeModuleItemTitleView homeTitleView;
    RecyclerView recyclerview;
    HomeYouXunAdapter adapter;
    SortJsonEntity sortSeniorEntity;
    /**
     * The same list instance is handed to the adapter on every setData call. It is cleared on
     * refresh and filled from each successful response.
     */
    private List<YouXunSummaryEntity.ItemsBean> mAllDataList = new ArrayList<>();
    /**
     * Set by setDefalutData and read by requestHttpData for start_date and end_date. The
     * constructor sets it before any refresh can run.
     */
    HomePageMenuType.ChooseDateInfo dateInfo;

    public PatrolShopHomeItemView(Context context, CModuleOtherConfigs modules, SortJsonEntity mSort) {
        super(context);
        mContext = context;
        mModuleConfigs = modules;
        sortSeniorEntity = mSort;
        // The order matters: the adapter and listener need the views found by initViews, and
        // setDefalutData needs homeTitleView.
        initViews();
        initAdapter();
        registerListener();
        setDefalutData();
    }

    @Override
    public CModuleOtherConfigs getModuleConfig() {
        return mModuleConfigs;
    }

    @Override
    public void UpdateHomeTabItemView(boolean isRefresh) {
        // A non-refresh update leaves the current data untouched. A refresh shows the cleared list
        // first, then fills it when the request succeeds.
        if (isRefresh) {
            mAllDataList.clear();
            adapter.setShowSencend(true);
            adapter.setData(mAllDataList);
            requestHttpData();
        }
    }

    private void initViews() {
        LayoutInflater.from(mContext).inflate(R.layout.layout_indexview_home_patrolshop, this);
        lay_out = (LinearLayout) findViewById(R.id.lay_out);
        homeTitleView = findViewById(R.id.home_title_id);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
    }

    private void initAdapter() {
        adapter = new HomeYouXunAdapter(getContext(), this, sortSeniorEntity);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(adapter);
        adapter.setData(mAllDataList);
    }

    private void registerListener() {
        lay_out.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.lay_out) {
            ActivityRoute.getInstance().jumpToPatrolShopMainActivity(mContext);
        }
    }

    @Override
    public void setDefalutData() {
        // The info text and holiday icon on the title come from this date info. The title text is
        // only replaced when the module config yields a non-empty one.
        dateInfo = HomePageMenuType.DateType.getChooseDateInfo(sortSeniorEntity, "1", mContext);
        String title = HomePageMenuType.getModuleTtitle(mModuleConfigs);
        if (!TextUtils.isEmpty(title))
            homeTitleView.setText(title);
        homeTitleView.setInfoText(dateInfo.info);
        homeTitleView.showInfoIcon(dateInfo.isHoliday);
    }

    public void requestHttpData() {
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("start_date", dateInfo.startDate);
        nameValueUtils.put("end_date", dateInfo.endDate);
        // The model_ids parameter is sent only when the sort entity has at least one algorithm
        // model, so the trailing comma removed below always exists.
        if (sortSeniorEntity != null && sortSeniorEntity.algorithmModel != null && sortSeniorEntity.algorithmModel.size() > 0) {
            StringBuffer sb = new StringBuffer();
            for (String model_id : sortSeniorEntity.algorithmModel
            ) {
                sb.append(model_id).append(",");
            }
            // Each id is followed by a comma, and the last comma is then deleted: ["a", "b"]
            // builds "a,b," and sends "a,b".
            nameValueUtils.put("model_ids", sb.deleteCharAt(sb.lastIndexOf(",")).toString());
        }
        nameValueUtils.put("types", "103001,103002,103003");
        HomePageManager.getInstance().requestYouXunSummary(nameValueUtils, new BaseIF<YouXunSummaryEntity>() {
            @Override
            public void onSuccess(YouXunSummaryEntity info) {
                // A response missing data or items adds nothing, and a failed request is ignored,
                // so after a refresh the list stays empty.
                if (info != null && info.data != null && info.data.items != null) {
                    mAllDataList.addAll(info.data.items);
                    adapter.setData(mAllDataList);
                }
            }

            @Override
            public void onFailed(VolleyEntity error) {

            }
        });
    }

    @Override
    public void clickModel(YouXunSummaryEntity.ItemsBean itemsBean) {
        // Type "1" opens the model's detail with its name and id. Types "2" and "3" open the same
        // screen with false and true. Any other type, or a null item, opens the main patrol-shop
        // screen.
        if (itemsBean != null && "1".equals(itemsBean.type)) {
            AiYdjcBjtjActivity.openAiYdjcBjtjActivity(mContext, itemsBean.model_name, itemsBean.model_id);
        } else if (itemsBean != null && "2".equals(itemsBean.type)) {
            ActivityRoute.getInstance().jumpToAiTpjcActivity(mContext, false);
        } else if (itemsBean != null && "3".equals(itemsBean.type)) {
            ActivityRoute.getInstance().jumpToAiTpjcActivity(mContext, true);
        } else {
            ActivityRoute.getInstance().jumpToPatrolShopMainActivity(mContext);
        }
    }

    @Override
    public void clickMore() {
        adapter.changeShowSencendFlag();
        // The relayout of the ShadowContainer is posted to the RecyclerView's queue, so it runs
        // after this callback returns and the toggled flag has been applied.
        recyclerview.post(() -> {
            findViewById(R.id.ShadowContainer).requestLayout();
        });
    }

    @Override
    public void clickEmpty() {
        // An empty list's click goes to the same main screen as a click on the card itself.
        ActivityRoute.getInstance().jumpToPatrolShopMainActivity(mContext);
    }
}

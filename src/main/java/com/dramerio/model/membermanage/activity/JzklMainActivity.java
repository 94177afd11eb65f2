/*
 * Screen that waits for four start-up loads before building its four tabs. onCreate starts them
 * together, and each calls requestDone once; the fourth call hides the loading view and builds the
 * tabs. Failed age, template and entrance-store loads still count, as does a failed group lookup,
 * which goes on to the face stores. The group-name request is not counted itself: it finds the
 * entrance group id and then starts the face-store request, which is counted. Results go into the
 * CustomerUtil, ChooseStoreUtils and MemberUtils singletons that the tabs read, and onDestroy
 * clears the ChooseStoreUtils store lists.
 */
package com.dramerio.model.membermanage.activity;

import android.os.Bundle;
import android.util.ArrayMap;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dramerio.model.membermanage.R;
import com.dramerio.model.membermanage.adapter.CommTabAdapter;
import com.dramerio.model.membermanage.fragment.CustomerPicikeliuFragment;
import com.dramerio.model.membermanage.fragment.CustomerStatisticsFragment;
import com.dramerio.model.membermanage.fragment.DeviceAnalysisFragment;
import com.dramerio.model.membermanage.fragment.RealTimeCustomerFlowFragment;
import com.dramerio.model.membermanage.http.entity.FaceTemplateEntity;
import com.dramerio.model.membermanage.listener.MemberCallBackListener;
import com.dramerio.model.membermanage.model.CMemberManageManager;
import com.dramerio.model.membermanage.util.CustomerUtil;
import com.dramerio.model.membermanage.util.MemberUtils;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.entity.FaceDeviceStoreEntity;
import com.dramerio.model.thridpart.http.manager.customer.CustomerManager;
import com.dramerio.model.thridpart.http.manager.customer.entity.AgeTypeResponse;
import com.dramerio.model.thridpart.http.manager.customer.entity.CusStoreList;
import com.dramerio.model.thridpart.http.manager.customer.entity.FaceGroupEntity;
import com.dramerio.model.thridpart.http.manager.store.StoreManager;
import com.dramerio.model.thridpart.http.manager.store.entity.GroupStoreAllEntity;
import com.dramerio.model.thridpart.module.factory.IStoreCallback;
import com.dramerio.model.thridpart.view.PagerSlidingTabStrip;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.ChooseStoreUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 精准客流 (ActivityRoute.Path_JzklMainActivity): the customer screen of a business with widget
 * 1000103 and without 1000066. Once the age groups and the entrance cameras' stores are loaded,
 * it shows the real-time flow, the flow statistics, the device analysis and the batch flow of the
 * entrance group (the statistics, with their kltj* sections, and the batch flow in their
 * precise-flow form).
 */
public class JzklMainActivity extends BaseTitleBarActivity {
    private PagerSlidingTabStrip mTabLayout;
    private ViewPager mViewPager;

    // The age groups, the face stores, the entrance-counted stores and the open templates (the device analysis
    // reads them when it first loads), loaded side by side, come before the tabs
    private static final int MAX_REQUEST = 4;
    /**
     * Number of finished loads; the tabs are built when it reaches MAX_REQUEST.
     */
    private int requestIndex = 0;

    /**
     * The entrance group's id. It stays null when no group is jindian or the lookup fails; then no
     * device matches in requestFaceStores and each tab gets null.
     */
    String group_id;

    /**
     * The tabs' fragments, in the same order as list_title, since the adapter pairs them by index.
     */
    public List<Fragment> list_fragment = new ArrayList<Fragment>();
    private List<String> list_title = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tabs read the requested date range from this singleton (null: their default range).
        MemberUtils.getInstance().setStartEndDate(getIntent().getStringExtra("extra_select_homepage_startdate"),
                getIntent().getStringExtra("extra_select_homepage_enddate"));
        setContentView(R.layout.layout_repeatcustomer_main);
        mTabLayout = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        // The loading view covers the screen until requestDone has counted all four loads.
        showViewStubLoading();
        requestAge();
        // Counted once, through requestFaceStores, which starts only after group_id is set, so the
        // face stores are filtered by the right group.
        requestGroupName();
        requestJinJingStore();
        requestTemplates();
    }

    private void requestDone() {
        requestIndex++;
        // Example: if answers arrive as templates, age, entrance stores, then face stores, the
        // fourth raises requestIndex to 4 and the tabs are built then.
        if (requestIndex >= MAX_REQUEST) {
            hideViewStubLoading();
            initTab();
        }
    }

    private void initTab() {
        list_title.add(getString(R.string.jzkl_realing));
        list_fragment.add(RealTimeCustomerFlowFragment.newInstance(group_id));
        list_title.add(getString(R.string.repeatcustomer228));
        list_fragment.add(CustomerStatisticsFragment.newInstance(group_id, true));
        list_title.add(getString(R.string.jzkl_device_analysis));
        list_fragment.add(DeviceAnalysisFragment.newInstance(group_id));
        list_title.add(getString(R.string.jzkl_pckl));
        list_fragment.add(CustomerPicikeliuFragment.newInstance(group_id, true));

        // A limit equal to the tab count keeps all four fragments alive while swiping, so
        // returning to a tab does not rebuild it.
        mViewPager.setOffscreenPageLimit(list_title.size());
        mViewPager.setAdapter(new CommTabAdapter(getSupportFragmentManager(), list_fragment, list_title));
        mTabLayout.setViewPager(mViewPager);
        mTabLayout.setShouldExpand(true);
        mViewPager.setCurrentItem(0);
    }

    private void requestTemplates() {
        CMemberManageManager.getInstance().request_aggs_face_template_list(new MemberCallBackListener<FaceTemplateEntity>() {
            @Override
            public void onRequestSuccess(FaceTemplateEntity entity) {
                // Cleared first so a repeated load does not add templates twice; each top-level
                // template adds its son list.
                MemberUtils.getInstance().clearTemplate();
                if (entity != null && entity.data != null) {
                    for (FaceTemplateEntity.DataBean template : entity.data) {
                        MemberUtils.getInstance().addTemplates(template.son);
                    }
                }
                requestDone();
            }

            @Override
            public void onRequestFailed(VolleyEntity entity) {
                requestDone();
            }
        });
    }

    private void requestAge() {
        CustomerManager.getInstance().getAgeTypeMaps(new BaseIF<AgeTypeResponse>() {
            @Override
            public void onSuccess(AgeTypeResponse maps) {
                // The server's age groups replace CustomerUtil's maps for the tabs to read.
                CustomerUtil.getInstance().setMaps(maps.data);
                requestDone();
            }

            @Override
            public void onFailed(VolleyEntity error) {
                requestDone();
            }
        });
    }

    private void requestGroupName() {
        CustomerManager.getInstance().getFaceDeviceGroupName(new BaseIF<FaceGroupEntity>() {
            @Override
            public void onSuccess(FaceGroupEntity response) {
                // The first entrance (jindian) group is the one counted
                if (response != null && response.data != null) {
                    // Example: for groups [shelf, entrance A, entrance B], group_id becomes
                    // entrance A's id.
                    for (FaceGroupEntity.DataBean bean : response.data) {
                        if (bean.isJindian()) {
                            group_id = bean.id;
                            break;
                        }
                    }
                }
                // Success and failure both go on to the face stores, so the count can still reach
                // four.
                requestFaceStores();
            }

            @Override
            public void onFailed(VolleyEntity error) {
                requestFaceStores();
            }
        });
    }

    private void requestFaceStores() {
        CStoreManager.getInstance().requestFaceStoreList(new IStoreCallback<List<FaceDeviceStoreEntity.FaceStoreBean>>() {
            @Override
            public void onDeliveryStoreList(List<FaceDeviceStoreEntity.FaceStoreBean> faceStoreBeanList) {
                // The stores with a device in the entrance group, with those devices
                List<CusStoreList> mList = new ArrayList<CusStoreList>();
                if (faceStoreBeanList != null) {
                    for (FaceDeviceStoreEntity.FaceStoreBean faceStoreBean : faceStoreBeanList) {
                        CusStoreList store = new CusStoreList();
                        store.store_id = faceStoreBean.store_id;
                        store.store_name = faceStoreBean.store_name;
                        // Only devices of the entrance group are copied, with their channel, so
                        // each can be addressed by device and channel.
                        store.devicelist = new ArrayList<CusStoreList.CusDeviceBean>();
                        for (FaceDeviceStoreEntity.FaceDeviceBean bean : faceStoreBean.stores) {
                            if (bean != null && bean.group_id != null && bean.group_id.equals(group_id)) {
                                CusStoreList.CusDeviceBean deviceBean = new CusStoreList.CusDeviceBean();
                                deviceBean.deviceautoid = bean.device_auto_id;
                                deviceBean.devicename = bean.alias;
                                deviceBean.storeid = bean.store_id;
                                deviceBean.setChannel_id(bean.getChannel_id());
                                store.devicelist.add(deviceBean);
                            }
                        }
                        // A store with no device in the group is left out; for example, a store
                        // whose two cameras are both in other groups adds nothing.
                        if (!store.devicelist.isEmpty())
                            mList.add(store);
                    }
                }
                // Replaces the all-store list in ChooseStoreUtils, even with an empty list.
                ChooseStoreUtils.getInstance().setAllList(mList);
                requestDone();
            }
        });
    }

    private void requestJinJingStore() {
        // The age filter of these stores offers the app's three age groups, as RepeatCustomerMainActivity's does
        ArrayMap<String, String> ages = new ArrayMap<>();
        // Keys are age ranges written as text; for example, "18-59" shows as gkfx_str07.
        ages.put("0-17", getString(R.string.gkfx_str06));
        ages.put("18-59", getString(R.string.gkfx_str07));
        ages.put("60-101", getString(R.string.gkfx_str08));
        CustomerUtil.getInstance().setJinJingMaps(ages);
        NameValueUtils nameValueUtils = new NameValueUtils();
        // Fixed query for getGroupStoreAll; the answer's items become the entrance store list.
        nameValueUtils.put("widget_id", "1000149");
        nameValueUtils.put("type", "just_id");
        StoreManager.getInstance().getGroupStoreAll(nameValueUtils, new BaseIF<GroupStoreAllEntity>() {
            @Override
            public void onSuccess(GroupStoreAllEntity response) {
                // The real-time tab counts these stores
                if (response != null && response.data != null && response.data.items != null && !response.data.items.isEmpty()) {
                    // A missing or empty item list leaves whatever ChooseStoreUtils already held.
                    ChooseStoreUtils.getInstance().setJinjingStoreList(response.data.items);
                }
                requestDone();
            }

            @Override
            public void onFailed(VolleyEntity error) {
                requestDone();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The store lists are shared with the tabs through these singletons
        ChooseStoreUtils.getInstance().clearAllList();
        // Also clears the selections the tabs may have stored in ChooseStoreUtils.
        ChooseStoreUtils.getInstance().clearAllPrePageSelectList();
        ChooseStoreUtils.getInstance().clearJinjingStoreList();
        super.onDestroy();
    }

    @Override
    protected void onChangedTitleBarStyle(TextView mTvTitle, TextView mTvSubTitle, TextView mTvRight) {
        super.onChangedTitleBarStyle(mTvTitle, mTvSubTitle, mTvRight);
        // Replaces the title that the base class set.
        mTvTitle.setText(R.string.jzkl_str2);
    }
}

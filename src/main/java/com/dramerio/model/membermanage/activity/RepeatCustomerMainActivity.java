/*
 * Shows a tabbed set of customer-analysis pages after first loading the data they share.
 * requestData starts four asynchronous chains: age-type maps, face-device groups followed by face
 * stores, the role's module ids, and the store list for one widget. Each chain ends by
 * incrementing requestIndex, whether it succeeded or failed. When the count reaches MAX_REQUEST,
 * initPageData builds the tabs from the widget permissions and module ids. The loaded data is kept
 * in the ChooseStoreUtils and CustomerUtil singletons, and onDestroy clears it again.
 */
package com.dramerio.model.membermanage.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dramerio.model.NewBaseApplication;
import com.dramerio.model.membermanage.R;
import com.dramerio.model.membermanage.adapter.CommTabAdapter;
import com.dramerio.model.membermanage.fragment.ConsumptionAnalysisFragment;
import com.dramerio.model.membermanage.fragment.CustomerAnalysisFragment;
import com.dramerio.model.membermanage.fragment.CustomerDdjlFragment;
import com.dramerio.model.membermanage.fragment.CustomerPhotoFragment;
import com.dramerio.model.membermanage.fragment.CustomerStatisticsFragment;
import com.dramerio.model.membermanage.util.CustomerUtil;
import com.dramerio.model.membermanage.util.MemberManageMgrUtils;
import com.dramerio.model.membermanage.util.MemberUtils;
import com.dramerio.model.permission.db.bean.CWidgetList;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.BaseManager;
import com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.entity.FaceDeviceStoreEntity;
import com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.entity.YgRoleEntity;
import com.dramerio.model.thridpart.http.manager.customer.CustomerManager;
import com.dramerio.model.thridpart.http.manager.customer.entity.AgeTypeResponse;
import com.dramerio.model.thridpart.http.manager.customer.entity.CusStoreList;
import com.dramerio.model.thridpart.http.manager.customer.entity.FaceGroupEntity;
import com.dramerio.model.thridpart.http.manager.store.StoreManager;
import com.dramerio.model.thridpart.http.manager.store.entity.GroupStoreAllEntity;
import com.dramerio.model.thridpart.module.factory.IStoreCallback;
import com.dramerio.model.thridpart.utils.ActivityRoute;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.SharedPreferencesUtils;
import com.dramerio.model.thridpart.view.PagerSlidingTabStrip;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.ChooseStoreUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Listens for page changes only to keep curFragment pointing at the fragment of the selected tab.
 */
public class RepeatCustomerMainActivity extends BaseTitleBarActivity implements ViewPager.OnPageChangeListener {
    private PagerSlidingTabStrip mTabLayout;
    private ViewPager mViewPager;

    private FragmentPagerAdapter mAdapter;

    /**
     * Fragment of the selected page, set when the tabs are built and again on every page
     * selection.
     */
    private Fragment curFragment;

    /**
     * Set only when the matching tab is created in initTab, so each stays null when its permission
     * check fails.
     */
    Fragment fragmentKlfx;
    Fragment fragmentHtkfx;
    Fragment fragmentXffx;

    // Number of parallel requests that must finish before the tabs are built
    private static final int MAX_REQUEST = 4;

    /**
     * Count of finished request chains for the current round; it is reset in requestData and
     * compared against MAX_REQUEST by each callback.
     */
    private int requestIndex = 0;

    /**
     * Id of the first face group whose bean reports isJindian, passed to every fragment; it stays
     * null when no group matches or the group request fails.
     */
    String group_id;

    /**
     * Id of the first face group reporting isShiyi, used only to build the shiyi store list.
     */
    private String shiyi_group_id;

    /**
     * Parallel lists: the title at index i labels the fragment at index i, and indexOf on the
     * titles picks the starting page.
     */
    public List<Fragment> list_fragment = new ArrayList<Fragment>();
    public List<String> list_title = new ArrayList<String>();

    /**
     * Page type from the intent; 2, 3 and 5 select specific tabs, and any other value starts on
     * the first tab.
     */
    private int current_select_page_type = -1;

    /**
     * Comma-separated module ids of the current role; null or empty means every module is allowed,
     * because hasModuleId returns true in that case.
     */
    String moduleids = null;

    /**
     * When true, the activity shows only a single statistics tab, hides the tab strip and hides
     * the right title button.
     */
    boolean isJzkl = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        current_select_page_type = getIntent().getIntExtra("extra_select_page_type", -1);
        String startdate = getIntent().getStringExtra("extra_select_homepage_startdate");
        String enddate = getIntent().getStringExtra("extra_select_homepage_enddate");
        // The date range goes into the MemberUtils singleton before any request starts or any
        // fragment is created.
        MemberUtils.getInstance().setStartEndDate(startdate, enddate);
        // Must run before initViews, which reads isJzkl to decide whether the tab strip is
        // visible.
        setIsJzkl(false);
        setContentView(R.layout.layout_repeatcustomer_main);
        initViews();
        // Runs after initViews because the request callbacks eventually use mViewPager and
        // mTabLayout.
        requestData();
    }

    public void setIsJzkl(boolean isJzkl){
        this.isJzkl = isJzkl;
    }

    private void requestData() {
        // Resets the counter so that this round needs four new completions before the tabs are
        // built.
        requestIndex = 0;
        showViewStubLoading();
        requestAge();
        // Does not count itself; it chains into requestFaceStores, which does the counting.
        requestGroupName();
        requestRoleList();
        requestJinJingStore();

    }

    private void requestAge() {
        // Both callbacks count toward MAX_REQUEST, so a failed request still lets the tabs be
        // built; on failure the age maps are simply not set.
        CustomerManager.getInstance().getAgeTypeMaps(new BaseIF<AgeTypeResponse>() {
            @Override
            public void onSuccess(AgeTypeResponse maps) {
                CustomerUtil.getInstance().setMaps(maps.data);
                requestIndex++;
                if (requestIndex >= MAX_REQUEST)
                    initPageData();
            }

            @Override
            public void onFailed(VolleyEntity error) {
                requestIndex++;
                if (requestIndex >= MAX_REQUEST)
                    initPageData();
            }
        });
    }

    private void requestGroupName() {
        CustomerManager.getInstance().getFaceDeviceGroupName(new BaseIF<FaceGroupEntity>() {
            @Override
            public void onSuccess(FaceGroupEntity response) {
                // Two separate loops each stop at their first match, so one bean can supply both
                // ids; when nothing matches, the ids keep their earlier values.
                if (response != null && response.data != null && response.data.size() > 0) {
                    for (FaceGroupEntity.DataBean bean : response.data) {
                        if (bean.isJindian()) {
                            group_id = bean.id;
                            break;
                        }
                    }
                    for (FaceGroupEntity.DataBean bean : response.data) {
                        if (bean.isShiyi()) {
                            shiyi_group_id = bean.id;
                            break;
                        }
                    }
                }
                // The face stores are requested only after the group ids are settled, because
                // device filtering compares against them; this happens on failure too, with the
                // ids left unset.
                requestFaceStores();
            }

            @Override
            public void onFailed(VolleyEntity error) {
                requestFaceStores();
            }
        });

    }

    private void requestFaceStores() {
        // An empty group id only shows a message; the store request still runs, so the counter
        // still advances.
        if(TextUtils.isEmpty(group_id))
            showContent(RepeatCustomerMainActivity.this,R.string.gkfx_ketj347);

        // onDeliveryStoreList is the only completion path shown, and it holds this chain's single
        // increment.
        CStoreManager.getInstance().requestFaceStoreList(new IStoreCallback<List<FaceDeviceStoreEntity.FaceStoreBean>>() {
            @Override
            public void onDeliveryStoreList(List<FaceDeviceStoreEntity.FaceStoreBean> faceStoreBeanList) {
                // mList collects stores that have devices in group_id; shiyiStoreList is filled by
                // dealWithFaceStoreData from the same input.
                List<CusStoreList> mList = new ArrayList<CusStoreList>();
                List<CusStoreList> shiyiStoreList = new ArrayList<CusStoreList>();
                if (faceStoreBeanList != null) {
                    for (FaceDeviceStoreEntity.FaceStoreBean faceStoreBean : faceStoreBeanList) {
                        CusStoreList store = new CusStoreList();
                        ArrayList<CusStoreList.CusDeviceBean> list = new ArrayList<CusStoreList.CusDeviceBean>();
                        store.store_id = faceStoreBean.store_id;
                        store.store_name = faceStoreBean.store_name;
                        store.devicelist = list;
                        for (FaceDeviceStoreEntity.FaceDeviceBean bean : faceStoreBean.stores) {
                            // With group_id null, equals is always false, so no devices match and
                            // mList ends up empty.
                            if (bean != null && bean.group_id != null && bean.group_id.equals(group_id)) {
                                CusStoreList.CusDeviceBean deviceBean = new CusStoreList.CusDeviceBean();
                                deviceBean.deviceautoid = bean.device_auto_id;
                                deviceBean.devicename = bean.alias;
                                deviceBean.storeid = bean.store_id;
                                deviceBean.setChannel_id(bean.getChannel_id());
                                list.add(deviceBean);
                            }
                        }
                        // Stores that have no device in the group are dropped, so only stores with
                        // at least one device are offered.
                        if (!store.devicelist.isEmpty())
                            mList.add(store);
                    }
                    dealWithFaceStoreData(faceStoreBeanList,shiyi_group_id,shiyiStoreList);
                }
                // Both lists are handed to ChooseStoreUtils even when they are empty, for example
                // when faceStoreBeanList is null.
                ChooseStoreUtils.getInstance().setAllList(mList);
                ChooseStoreUtils.getInstance().setShiyiStoreList(shiyiStoreList);
                requestIndex++;
                if (requestIndex >= MAX_REQUEST)
                    initPageData();
            }
        });
    }

    private void requestJinJingStore() {
        NameValueUtils nameValueUtils = new NameValueUtils();
        // Query for the stores of widget 1000149, with type "just_id".
        nameValueUtils.put("widget_id", "1000149");
        nameValueUtils.put("type", "just_id");

        StoreManager.getInstance().getGroupStoreAll(nameValueUtils,
                new BaseIF<GroupStoreAllEntity>() {
                    @Override
                    public void onSuccess(GroupStoreAllEntity response) {
                        // The jinjing store list is set only when items is non-empty; otherwise
                        // ChooseStoreUtils is left unchanged.
                        if (response != null && response.data != null && response.data.items != null && !response.data.items.isEmpty()) {
                            ChooseStoreUtils.getInstance().setJinjingStoreList(response.data.items);
                        }
                        requestIndex++;
                        if (requestIndex >= MAX_REQUEST)
                            initPageData();
                    }

                    @Override
                    public void onFailed(VolleyEntity error) {
                        requestIndex++;
                        if (requestIndex >= MAX_REQUEST)
                            initPageData();

                    }
                });
        // Runs synchronously right after the request is sent and does not depend on the response.
        genJinJingStoreAges();
    }

    private void genJinJingStoreAges() {
        // Keys are contiguous age ranges from 0 to 101, mapped to localized labels.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("0-17", getString(R.string.gkfx_str06));
        map.put("18-59", getString(R.string.gkfx_str07));
        map.put("60-101", getString(R.string.gkfx_str08));
        CustomerUtil.getInstance().setJinJingMaps(map);
    }

    /**
     * Repeats the store filtering from requestFaceStores but matches devices against shiyiGroupId
     * and appends to the list passed in; an empty shiyiGroupId matches no device, so the list gets
     * nothing.
     */
    private void dealWithFaceStoreData(List<FaceDeviceStoreEntity.FaceStoreBean> faceStoreBeanList, String shiyiGroupId,
                                       List<CusStoreList> mList) {
        for (FaceDeviceStoreEntity.FaceStoreBean faceStoreBean : faceStoreBeanList) {
            CusStoreList store = new CusStoreList();
            ArrayList<CusStoreList.CusDeviceBean> list = new ArrayList<CusStoreList.CusDeviceBean>();
            store.store_id = faceStoreBean.store_id;
            store.store_name = faceStoreBean.store_name;
            store.devicelist = list;
            for (FaceDeviceStoreEntity.FaceDeviceBean bean : faceStoreBean.stores) {
                if (bean != null && bean.group_id != null && !TextUtils.isEmpty(shiyiGroupId) && bean.group_id.equals(shiyiGroupId)) {
                    CusStoreList.CusDeviceBean deviceBean = new CusStoreList.CusDeviceBean();
                    deviceBean.deviceautoid = bean.device_auto_id;
                    deviceBean.devicename = bean.alias;
                    deviceBean.storeid = bean.store_id;
                    deviceBean.setChannel_id(bean.getChannel_id());
                    list.add(deviceBean);
                }
            }
            if (!store.devicelist.isEmpty())
                mList.add(store);
        }
    }

    private void requestRoleList() {
        // Role id from shared preferences, defaulting to an empty string.
        final String current_role_id = (String) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(), "current_role_id", "");
        // Role "101" skips the role lookup and allows every module, but still increments the
        // counter so that the total can reach four.
        if ("101".equals(current_role_id)) {
            moduleids = null;
            requestIndex++;
            if (requestIndex >= MAX_REQUEST)
                initPageData();
        } else {
            BaseManager.getInstance().requestygRoleList(new BaseIF<YgRoleEntity>() {
                @Override
                public void onSuccess(YgRoleEntity response) {
                    if (response != null && response.data != null && response.data.size() > 0) {
                        for (YgRoleEntity.DataBean bean : response.data) {
                            // Takes the module ids of the first role whose id matches; when none
                            // matches, moduleids stays null and every module is allowed.
                            if (current_role_id.equals(bean.role_auto_id)) {
                                moduleids = bean.module_id;
                                break;
                            }
                        }
                    }
                    requestIndex++;
                    if (requestIndex >= MAX_REQUEST)
                        initPageData();
                }

                @Override
                public void onFailed(VolleyEntity error) {
                    requestIndex++;
                    if (requestIndex >= MAX_REQUEST)
                        initPageData();
                }
            });
        }
    }

    /**
     * Runs once the last of the four chains finishes: it hides the loading view, then builds the
     * tabs.
     */
    private void initPageData() {
        hideViewStubLoading();
        Log.i("bbbbbbbbbbbbbb",getString(R.string.gkfx_ketj348)
                +ChooseStoreUtils.getInstance().getMaxChooseFaceStoreList().size());
        initTab();
    }

    @Override
    protected void onDestroy() {
        // Clears the singleton state the requests filled, so that the next instance starts with
        // empty lists and maps; this is done before super.onDestroy.
        ChooseStoreUtils.getInstance().clearAllList();
        ChooseStoreUtils.getInstance().clearAllPrePageSelectList();
        ChooseStoreUtils.getInstance().clearShiyiStoreList();
        ChooseStoreUtils.getInstance().clearJinjingStoreList();
        CustomerUtil.getInstance().clearJinJingMaps();
        super.onDestroy();
    }

    private void initViews() {
        mTabLayout = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        // In onCreate this runs right after setIsJzkl(false), so the strip is shown in that flow.
        if (isJzkl)
            mTabLayout.setVisibility(View.GONE);
        else mTabLayout.setVisibility(View.VISIBLE);

    }

    private void initTab() {
        // Jzkl mode builds one statistics fragment with the flag true and skips the permission
        // query; the lists are replaced with new ones rather than cleared.
        if (isJzkl) {
            list_fragment = new ArrayList<Fragment>();
            list_title = new ArrayList<String>();

            list_title.add(getString(R.string.jzkl_str2));
            CustomerStatisticsFragment fragment = CustomerStatisticsFragment.newInstance(group_id, true);
            list_fragment.add(fragment);

            if (list_title.size() > 0) {
                mViewPager.setOffscreenPageLimit(list_title.size());
                mAdapter = new CommTabAdapter(getSupportFragmentManager(),
                        list_fragment, list_title);
                mViewPager.setAdapter(mAdapter);

                mTabLayout.setViewPager(mViewPager);
                mTabLayout.setShouldExpand(false);
                curFragment = list_fragment.get(0);
                mTabLayout.setOnPageChangeListener(this);
                mViewPager.setCurrentItem(0);
            } else {
                noMOdule();
            }
            return;
        }
        // In normal mode, each tab needs both a granted widget id and an allowed module id, with
        // the exceptions noted below.
        MemberManageMgrUtils.getInstance().getIPermissionFactory().queryAllUserWidget(new BaseIF<ArrayList<CWidgetList>>() {
            @Override
            public void onSuccess(ArrayList<CWidgetList> response) {
                // Clearing the lists first keeps repeated calls from adding the tabs twice.
                list_title.clear();
                list_fragment.clear();
                if (response != null) {
                    // The photo tab depends only on module "1"; it needs no widget.
                    if (hasModuleId(moduleids, "1")) {
                        list_title.add(getString(R.string.customerphoto1));
                        CustomerPhotoFragment fragment = CustomerPhotoFragment.newInstance(group_id);
                        list_fragment.add(fragment);
                    }
                    if (isHasWidget("1000064", response) && hasModuleId(moduleids, "2")) {
                        list_title.add(getString(R.string.repeatcustomer228));
                        fragmentKlfx = CustomerStatisticsFragment.newInstance(group_id, false);
                        list_fragment.add(fragmentKlfx);
                    }

                    if (isHasWidget("1000077", response) && hasModuleId(moduleids, "4")) {
                        list_title.add(getString(R.string.repeatcustomer2));
                        fragmentHtkfx = CustomerAnalysisFragment.newInstance(group_id);
                        list_fragment.add(fragmentHtkfx);
                    }

                    // The records tab needs an authorized application, any one of four widgets,
                    // and module "6".
                    if (NewBaseApplication.getInstance().isAuthed() &&
                            ((isHasWidget("1000064", response)
                                    || isHasWidget("1000077", response)
                                    || isHasWidget("1000062", response)
                                    || isHasWidget("1000078", response)) && hasModuleId(moduleids, "6"))) {
                        list_title.add(getString(R.string.repeatcustomer233_1));
                        CustomerDdjlFragment fragment = CustomerDdjlFragment.newInstance(group_id);
                        list_fragment.add(fragment);
                    }

                    if (isHasWidget("1000065", response) && hasModuleId(moduleids, "8")) {
                        list_title.add(getString(R.string.repeatcustomer109));
                        fragmentXffx = ConsumptionAnalysisFragment.newInstance(group_id);
                        list_fragment.add(fragmentXffx);
                    }
                }
                if (list_title.size() > 0) {
                    // Setting the offscreen limit to the tab count keeps every fragment alive
                    // while switching pages.
                    mViewPager.setOffscreenPageLimit(list_title.size());
                    mAdapter = new CommTabAdapter(getSupportFragmentManager(),
                            list_fragment, list_title);
                    mViewPager.setAdapter(mAdapter);

                    mTabLayout.setViewPager(mViewPager);
                    // Tabs stretch to fill the strip only when there are fewer than four.
                    mTabLayout.setShouldExpand(list_title.size() < 4);
                    // The start page is found by title. For example, with tabs [photo, statistics,
                    // consumption] and page type 2, indexOf returns 1; a type whose tab is missing
                    // gives -1, which is reset to 0 below.
                    int type_page = 0;
                    if (current_select_page_type == 2) {
                        type_page = list_title.indexOf(getString(R.string.repeatcustomer228));
                    } else if (current_select_page_type == 3) {
                        type_page = list_title.indexOf(getString(R.string.repeatcustomer2));
                    } else if (current_select_page_type == 5) {
                        type_page = list_title.indexOf(getString(R.string.repeatcustomer109));
                    }

                    if (type_page < 0 || type_page > list_title.size() - 1)
                        type_page = 0;

                    curFragment = list_fragment.get(type_page);
                    mTabLayout.setOnPageChangeListener(RepeatCustomerMainActivity.this);
                    mViewPager.setCurrentItem(type_page);
                } else {
                    noMOdule();
                }
            }

            @Override
            public void onFailed(VolleyEntity error) {
                // A failed widget query shows the empty-module layout instead of tabs.
                noMOdule();
            }
        });
    }

    // An empty module list means every module is allowed
    public static boolean hasModuleId(String module_id_all, String target_moduleId) {
        // Ids are matched exactly after splitting on commas, with no trimming. For example,
        // "1,2,6" contains "2" but "12" does not contain "1", and "1, 2" yields " 2", which does
        // not match "2".
        if (TextUtils.isEmpty(module_id_all))
            return true;
        List list = Arrays.asList(module_id_all.split(","));
        if (!TextUtils.isEmpty(target_moduleId) && list.contains(target_moduleId)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true on the first exact widget id match; a null list, or no match, gives false.
     */
    public static boolean isHasWidget(String widgetid, ArrayList<CWidgetList> name) {
        if (name != null) {
            for (CWidgetList list : name) {
                if (list.getWidgetID().equals(widgetid))
                    return true;
            }
        }
        return false;
    }

    /**
     * Shows the empty layout with the application's "none" logo when no tab can be shown or the
     * permission query fails.
     */
    private void noMOdule() {
        LinearLayout layout_mepty = (LinearLayout) findViewById(R.id.lay_mepty);
        layout_mepty.setVisibility(View.VISIBLE);

        ImageView iv_mepty = (ImageView) findViewById(R.id.iv_none_customer_module);
        iv_mepty.setImageResource(AppMgrUtils.getInstance().getNoneLogoID());
    }

    @Override
    protected void onChangedTitleBarStyle(TextView mTvTitle, TextView mTvSubTitle, TextView mTvRight) {
        super.onChangedTitleBarStyle(mTvTitle, mTvSubTitle, mTvRight);
        // Any exception while reading the configured title is swallowed and leaves moduleTitle
        // null, which falls back to the default title.
        String moduleTitle = null;
        try {
            moduleTitle = MemberManageMgrUtils.getInstance().getModuleMessageRepeatCustomerOtherConfigs().moduleTitle;
        } catch (Exception e) {

        }
        if(isJzkl)
            mTvTitle.setText(getString(R.string.jzkl_str2));
        else mTvTitle.setText(!TextUtils.isEmpty(moduleTitle) ? moduleTitle : getString(R.string.repeatcustomer112));
        // The right button is hidden in jzkl mode or when a custom title differs from the default
        // one; otherwise it shows the entry label.
        if (isJzkl || (!TextUtils.isEmpty(moduleTitle) && !getString(R.string.repeatcustomer112).equals(moduleTitle))) {
            this.mTvRight.setVisibility(View.GONE);
            return;
        }
        mTvRight.setText(R.string.gkfx_str_pos_luru);
        mTvRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTitleBarClickRight(View view) {
        super.onTitleBarClickRight(view);
        // Opens the analyzer POS activity, passing true.
        ActivityRoute.getInstance().jumpToPassengerAnalyzerPosMainActivity(RepeatCustomerMainActivity.this, true);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps curFragment in step with the selected tab; position indexes list_fragment, which
        // matches the adapter's pages.
        curFragment = list_fragment.get(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}

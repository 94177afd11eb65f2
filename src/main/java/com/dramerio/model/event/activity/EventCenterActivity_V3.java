/*
 * Runs an event centre screen with up to two pages in a ViewPager: an event list page and an event
 * count page, plus a horizontal strip of seven event-category tabs showing counts. onCreate binds
 * the views and seeds a default time range into three parameter objects: queryTabCountParameter
 * for the tab counts, filterParam for the list page and eventCountParam for the count page. It
 * then builds the tabs and requests the store ids; only when that returns does fillAdapter decide,
 * from the module list, which pages exist. Every chooser screen reports back through
 * onActivityResult, which rewrites the matching parameter object and reloads the list, the counts
 * or both. refreshList and refreshSjtj reach fragments that exist only after fillAdapter has run.
 */
package com.dramerio.model.event.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.frame.lib.log.L;
import com.dramerio.model.event.R;
import com.dramerio.model.event.adapter.EventCenterPagerAdapter;
import com.dramerio.model.event.adapter.EventManageTabAdapter;
import com.dramerio.model.event.db.bean.EventCountParam;
import com.dramerio.model.event.db.bean.FilterParam;
import com.dramerio.model.event.db.bean.QueryEventListParameterBean;
import com.dramerio.model.event.fragment.EventCenterPendingFrament_V3;
import com.dramerio.model.event.fragment.EventCountFragment;
import com.dramerio.model.event.http.entity.EventCountEntity;
import com.dramerio.model.event.model.CEventManager;
import com.dramerio.model.event.model.interf.IEventCountCallback;
import com.dramerio.model.event.utils.Constant;
import com.dramerio.model.thridpart.activity.BaseViewStubActivity;
import com.dramerio.model.thridpart.activity.ChooseDateActivity;
import com.dramerio.model.thridpart.activity.common.CommChooseStoreActivity;
import com.dramerio.model.thridpart.activity.common.SingleChooseStrActivity;
import com.dramerio.model.thridpart.activity.common.SingleChooseStrBean;
import com.dramerio.model.thridpart.db.ChooseTimeBean;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.store.StoreManager;
import com.dramerio.model.thridpart.http.manager.store.entity.GroupStoreAllEntity;
import com.dramerio.model.thridpart.module.GlovalModuleUtil;
import com.dramerio.model.thridpart.utils.ActivityRoute;
import com.dramerio.model.thridpart.utils.ActivityStackUtils;
import com.dramerio.model.thridpart.utils.DPUtils;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.RequestCodeUtils;
import com.dramerio.model.view.FirstLastSpaceItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own page-change listener (registered in fillAdapter) and its own click listener (set
 * on the header views in initViews).
 */
public class EventCenterActivity_V3 extends BaseViewStubActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private ImageView imgFilterEvent, imgAddEvent;
    private ViewPager mPager;
    private EventCenterPagerAdapter mPagerAdapter;


    /**
     * Stays null unless the module list contains widget "10001"; refreshList checks for null
     * before using it.
     */
    EventCenterPendingFrament_V3 fragmentSjgl;
    /**
     * Stays null unless the module list contains widget "1000039"; when created it is the last
     * page in list.
     */
    EventCountFragment fragmentSjtj;

    private EventManageTabAdapter mEventManageTabAdapter;

    /**
     * The same list object is handed to mEventManageTabAdapter, and every change to it is followed
     * by notifyDataSetChanged so the strip redraws.
     */
    private ArrayList<EventTabBean> mTabList = new ArrayList<>();

    /**
     * Feeds getEventType, whose result is copied into filterParam.eventType and
     * queryTabCountParameter.type whenever this value changes.
     */
    private EventTabType mCurrentTabType = EventTabType.EVENT_All;

    /**
     * Hidden in initViews and made visible only once fillAdapter's module callback succeeds.
     */
    LinearLayout ll_event_center_layout;

    /**
     * Declared in the same order as the tabs that initManageTabAdpater adds to mTabList.
     */
    public enum EventTabType {
        EVENT_All,
        EVENT_DaiWoChuLi,
        EVENT_DaiWoYanShou,
        EVENT_WoChuangJian,
        EVENT_YiShanChu,
        EVENT_WoDeShenSu,
        EVENT_ShenSuShenHe,
    }

    /**
     * One tab in the strip: num is display text that starts as "--" and is replaced by server
     * counts, and isSelect is rewritten for every tab by updateTabSelect.
     */
    public static class EventTabBean implements Serializable {
        public EventTabType tabType;
        public String num;
        public boolean isSelect;

        public EventTabBean(EventTabType tabType, String num) {
            this.tabType = tabType;
            this.num = num;
        }

        /**
         * Maps each of the seven tab types to its own string resource; the starting value is the
         * same as the EVENT_All case.
         */
        public int getTabNameResId() {
            int resId = R.string.event_str_35;

            switch (tabType) {
                case EVENT_All:
                    resId = R.string.event_str_35;
                    break;
                case EVENT_DaiWoChuLi:
                    resId = R.string.event_str_36;
                    break;
                case EVENT_DaiWoYanShou:
                    resId = R.string.event_str_37;
                    break;
                case EVENT_WoChuangJian:
                    resId = R.string.event_str_38;
                    break;
                case EVENT_YiShanChu:
                    resId = R.string.event_str_39;
                    break;
                case EVENT_WoDeShenSu:
                    resId = R.string.event_str_40;
                    break;
                case EVENT_ShenSuShenHe:
                    resId = R.string.event_str_41;
                    break;
            }

            return resId;
        }
    }

    /**
     * Sent by loadEventCount to fetch the per-tab numbers; every list-side filter updates it
     * together with filterParam so the counts and the list use the same criteria.
     */
    private QueryEventListParameterBean queryTabCountParameter = new QueryEventListParameterBean();
    /**
     * Handed to the list fragment in refreshList before each reload.
     */
    private FilterParam filterParam = new FilterParam();

    /**
     * Order matters: initViews must run before initData, which writes into tvTimeTag and
     * tvTimeTagCount. The store request comes last because its callback builds the pages. The
     * list-side and count-side store fields are seeded from the same two extras, and
     * getStringExtra yields null when an extra is absent, which replaces the empty-string
     * defaults.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eventcenter_v3);
        selectStoreNameByCount = getIntent().getStringExtra("store_name");
        selectStoreIdByCount = getIntent().getStringExtra("store_id");
        selectStoreId = getIntent().getStringExtra("store_id");
        selectStoreName = getIntent().getStringExtra("store_name");
        initViews();
        initData();
        initManageTabAdpater();
        requestAllStoreData();
    }

    private RelativeLayout rlIndicator;
    private View mIndicatoLine;
    private RecyclerView mRecycleview;

    /**
     * Binds every view the screen uses and wires the clickable ones to onClick. Each R.id must
     * exist in activity_eventcenter_v3, or the cast or the setOnClickListener call that follows
     * fails.
     */
    private void initViews() {
        ll_event_center_layout = (LinearLayout) findViewById(R.id.ll_event_center_layout);
        tvEventTypeCount = (TextView) findViewById(R.id.tvEventTypeCount);
        tvLine2 = (TextView) findViewById(R.id.tvLine2);
        tvLine1 = (TextView) findViewById(R.id.tvLine1);
        mPager = (ViewPager) findViewById(R.id.expressmain_pager);

        imgBackEvent = (TextView) findViewById(R.id.imgBackEvent);
        imgFilterEvent = (ImageView) findViewById(R.id.imgFilterEvent);
        imgAddEvent = (ImageView) findViewById(R.id.imgAddEvent);

        imgFilterEvent.setOnClickListener(this);
        imgBackEvent.setOnClickListener(this);
        imgAddEvent.setOnClickListener(this);
        mRecycleview = (RecyclerView) findViewById(R.id.recycleview);
        mIndicatoLine = findViewById(R.id.indicator_line);
        rlIndicator = (RelativeLayout) findViewById(R.id.rl_indicator);
        layEventCount = (LinearLayout) findViewById(R.id.layEventCount);
        layEventCount.setOnClickListener(this);
        layEventManager = (LinearLayout) findViewById(R.id.layEventManager);
        layEventManager.setOnClickListener(this);

        laySelectTime = (LinearLayout) findViewById(R.id.laySelectTime);
        laySelectTime.setOnClickListener(this);

        layShensuZhuantai = (LinearLayout) findViewById(R.id.layShensuZhuantai);
        layShensuZhuantai.setOnClickListener(this);

        layEventProy = (LinearLayout) findViewById(R.id.layEventProy);
        layEventProy.setOnClickListener(this);

        layEventMangerHeader = (LinearLayout) findViewById(R.id.layEventMangerHeader);
        layEventCountHeader = (LinearLayout) findViewById(R.id.layEventCountHeader);
        laySelectTimeCount = (LinearLayout) findViewById(R.id.laySelectTimeCount);
        laySelectTimeCount.setOnClickListener(this);
        laySelectStore = (LinearLayout) findViewById(R.id.laySelectStore);
        laySelectStore.setOnClickListener(this);
        layEventTypeCount = (LinearLayout) findViewById(R.id.layEventTypeCount);
        layEventTypeCount.setOnClickListener(this);

        tvTimeTag = (TextView) findViewById(R.id.tvTimeTag);
        tvShensuZhuantai = (TextView) findViewById(R.id.tvShensuZhuantai);
        tvTabEventManger = (TextView) findViewById(R.id.tvTabEventManger);
        tvEventCount = (TextView) findViewById(R.id.tvEventCount);
        tvTimeTagCount = (TextView) findViewById(R.id.tvTimeTagCount);
        tvSelectStore = (TextView) findViewById(R.id.tvSelectStore);
        txtEventType = (TextView) findViewById(R.id.txtEventType);


        ll_event_center_layout.setVisibility(View.GONE);
    }

    private TextView tvTabEventManger, tvEventCount;

    private TextView tvTimeTag, tvShensuZhuantai, tvTimeTagCount, tvSelectStore;
    private LinearLayout laySelectTime;
    private LinearLayout layEventCountHeader, layEventMangerHeader;
    private LinearLayout laySelectTimeCount, laySelectStore, layEventTypeCount, layEventProy, layShensuZhuantai;
    private TextView tvEventTypeCount;
    private TextView txtEventType;

    public static final String DEL_PENDING_EVENT = "pendingEvent";
    private final int REQUEST_TIME = 1, REQUEST_FILTER = 2;

    private String eventHandleStatus = "", eventExpirationStatus = "";

    /**
     * Picks the starting tab from EXTRA_PAGE_MANAGER_INDEX and then builds a default time range.
     * The default is today from "00:00:00" to "23:59:59" with range type 0. A date index of
     * exactly 3 instead gives type 3 and starts from createDateToYMD(29). Any other positive index
     * keeps the default. For a date string D, the range is "D 00:00:00" to "D 23:59:59".
     */
    public void initData() {
        if (ActivityRoute.PAGE_MANAGER_INDEX_DAICHULI == getIntent().getIntExtra(ActivityRoute.EXTRA_PAGE_MANAGER_INDEX, -1)) {
            mCurrentTabType = EventTabType.EVENT_DaiWoChuLi;
        } else if (ActivityRoute.PAGE_MANAGER_INDEX_DAIYANSHOU == getIntent().getIntExtra(ActivityRoute.EXTRA_PAGE_MANAGER_INDEX, -1)) {
            mCurrentTabType = EventTabType.EVENT_DaiWoYanShou;
        } else {
            mCurrentTabType = EventTabType.EVENT_All;
        }
        queryTabCountParameter.type = getEventType();
        filterParam.eventType = getEventType();
        int type = 0;
        String startTime = DateUtils.getInstance().createDateToYMD() + " 00:00:00";
        String endTime = DateUtils.getInstance().createDateToYMD() + " 23:59:59";
        int time = getIntent().getIntExtra(ActivityRoute.EXTRA_PAGE_EVENT_DATE_INDEX, -1);
        if (time > 0) {
            if (time == 3) {
                type = 3;
                startTime = DateUtils.getInstance().createDateToYMD(29) + " 00:00:00";
                endTime = DateUtils.getInstance().createDateToYMD() + " 23:59:59";
            }
        }

        // The returned int goes to setText as a string resource id; when it is not positive no
        // label is set and the layout's own text stays.
        if (ChooseDateActivity.getChooseDateStrIndex(type) > 0) {
            tvTimeTag.setText(ChooseDateActivity.getChooseDateStrIndex(type));
            tvTimeTagCount.setText(ChooseDateActivity.getChooseDateStrIndex(type));
        }
        // The same range is copied into the tab-count query, the list filter, the count parameters
        // and both ChooseTimeBeans, so every part of the screen starts on the same period.
        queryTabCountParameter.start_time = startTime;
        queryTabCountParameter.end_time = endTime;

        L.i("hb-4", "startTime=" + queryTabCountParameter.start_time + " endTime=" + queryTabCountParameter.end_time);


        filterParam.startTime = startTime;
        filterParam.endTime = endTime;


        eventCountParam.start_time = startTime;
        eventCountParam.end_time = endTime;

        // chooseTime backs the list-side date picker and chooseTimeCount the count-side one. Both
        // are static, so they are rebuilt here on each creation rather than kept from an earlier
        // instance.
        chooseTime = new ChooseTimeBean();
        chooseTime.setTime(type);
        chooseTime.setStartTime(startTime);
        chooseTime.setEndTime(endTime);
        chooseTimeCount = new ChooseTimeBean();
        chooseTimeCount.setTime(type);
        chooseTimeCount.setStartTime(startTime);
        chooseTimeCount.setEndTime(endTime);
    }

    /**
     * Asks for the group's stores and joins their ids into allStoreIds. The loading view covers
     * the screen until either callback hides it.
     */
    private void requestAllStoreData() {
        showViewStubLoading();
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("type", "just_id");
        nameValueUtils.put("widget_id", "1000067");
        nameValueUtils.put("with_expired_widget", "1");
        nameValueUtils.put("with_module", "2");
        StoreManager.getInstance().getGroupStoreAll(nameValueUtils, new BaseIF<GroupStoreAllEntity>() {
            @Override
            public void onSuccess(GroupStoreAllEntity groupStoreAllEntity) {
                hideViewStubLoading();
                // Each id is appended with a trailing comma and the last comma is removed
                // afterwards. For example, ids 5 and 8 give "5,8," and then "5,8".
                if (groupStoreAllEntity != null && null != groupStoreAllEntity.data && null != groupStoreAllEntity.data.items && !groupStoreAllEntity.data.items.isEmpty()) {
                    StringBuilder builder = new StringBuilder();
                    for (GroupStoreAllEntity.Data data : groupStoreAllEntity.data.items) {
                        builder.append(data.store_id).append(",");
                    }
                    if (builder.toString().length() > 0) {
                        builder.deleteCharAt(builder.length() - 1);
                    }

                    allStoreIds = builder.toString();
                } else {
                    Toast.makeText(EventCenterActivity_V3.this, com.dramerio.library.model.thridpart.R.string.comm_no_store_widget, Toast.LENGTH_SHORT).show();
                }
                // Only a non-empty id list overwrites the store ids in the three parameter
                // objects; otherwise they keep what they had.
                if (!TextUtils.isEmpty(allStoreIds)) {
                    queryTabCountParameter.store_ids = allStoreIds;
                    filterParam.storeIds = allStoreIds;
                    eventCountParam.store_ids = allStoreIds;
                }
                // Pages are built only after the store request returns. On failure fillAdapter
                // never runs and the screen closes with a message.
                fillAdapter();
            }

            @Override
            public void onFailed(VolleyEntity volleyEntity) {
                // Closes the screen, so no pages are built.
                hideViewStubLoading();
                Toast.makeText(EventCenterActivity_V3.this, com.dramerio.library.model.thridpart.R.string.comm_no_store_widget, Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    /**
     * Builds the pages from the module list. The management page is added first when widget
     * "10001" is present, and the count page second when widget "1000039" is present. So the
     * management page, when it exists, is at index 0, and the count page is at index list.size() -
     * 1. A header tab whose page is missing is hidden.
     */
    private void fillAdapter() {
        GlovalModuleUtil.getInstance().getAllModule(new BaseIF<ArrayList<GlovalModuleUtil.ModuleBean>>() {
            @Override
            public void onSuccess(ArrayList<GlovalModuleUtil.ModuleBean> moduleBeans) {
                boolean isGldz = GlovalModuleUtil.isHasWidgetById("10001", moduleBeans);
                boolean isCount = GlovalModuleUtil.isHasWidgetById("1000039", moduleBeans);
                if (isGldz) {
                    fragmentSjgl = new EventCenterPendingFrament_V3();
                    list.add(fragmentSjgl);
                } else {
                    layEventManager.setVisibility(View.GONE);
                }
                if (isCount) {
                    fragmentSjtj = new EventCountFragment();
                    list.add(fragmentSjtj);
                } else {
                    layEventCount.setVisibility(View.GONE);
                }

                if (list.size() > 0) {
                    mPagerAdapter = new EventCenterPagerAdapter(getSupportFragmentManager(), list);
                    mPager.setAdapter(mPagerAdapter);
                    // Retains as many off-screen pages as there are pages, so neither fragment is
                    // torn down while the other is shown and the refresh calls reach live
                    // fragments.
                    mPager.setOffscreenPageLimit(list.size());
                    mPager.addOnPageChangeListener(EventCenterActivity_V3.this);
                    // The count page opens first only when EXTRA_PAGE_INDEX equals
                    // PAGE_COUNT_INDEX (the default is PAGE_MANAGER_INDEX) and that page exists.
                    // With a single page, that page is selected explicitly. With two pages and no
                    // count request, the pager stays on item 0.
                    if (ActivityRoute.PAGE_COUNT_INDEX == getIntent().getIntExtra(ActivityRoute.EXTRA_PAGE_INDEX, ActivityRoute.PAGE_MANAGER_INDEX)
                            && fragmentSjtj != null) {
                        selectEventCount();
                    } else {
                        if (list.size() == 1) {
                            if (fragmentSjgl != null) {
                                selectEventGuangli();
                            } else if (fragmentSjtj != null) {
                                selectEventCount();
                            }
                        }
                    }

                    // Tab counts are first requested here, only after at least one page exists and
                    // the store ids have been filled in.
                    loadEventCount();
                }
                // With neither widget the user is told and the screen closes; the layout is still
                // made visible below before finish takes effect.
                if (!isGldz && !isCount) {
                    showContent(EventCenterActivity_V3.this, R.string.event_str_06);
                    finish();
                }
                ll_event_center_layout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailed(VolleyEntity volleyEntity) {
                // A failed module request closes the screen, because without the module list there
                // is no way to know which pages to build.
                showContent(EventCenterActivity_V3.this, R.string.comm_thirdpart_str_request_fail);
                finish();
            }
        });
    }

    /**
     * Index 0 is correct because the management page is the first one added in fillAdapter; the
     * guard skips the call when that page does not exist.
     */
    private void selectEventGuangli() {
        if (list.size() > 0 && fragmentSjgl != null) {
            mPager.setCurrentItem(0);
        }
    }

    /**
     * Uses the last index because the count page is always added after the management page, so it
     * sits at 0 when alone and at 1 when both exist.
     */
    private void selectEventCount() {
        if (list.size() > 0 && fragmentSjtj != null) {
            mPager.setCurrentItem(list.size() - 1);
        }
    }

    /**
     * Sends queryTabCountParameter and copies each non-empty field of the reply onto its tab: all,
     * wait, wait_handle, my, destroy, my_appeal and appeal_audit map in the order of EventTabType.
     * An empty field leaves that tab's previous text, which is "--" before the first reply.
     */
    public void loadEventCount() {
        CEventManager.getInstance().loadEventCount(queryTabCountParameter, new IEventCountCallback<EventCountEntity>() {

            @Override
            public void onEventCountHTTPSuccess(EventCountEntity eventCountEntity) {
                if (eventCountEntity != null && eventCountEntity.data != null) {
                    if (!TextUtils.isEmpty(eventCountEntity.data.all)) {
                        updateTabNumByIndex(EventTabType.EVENT_All, eventCountEntity.data.all);
                    }
                    if (!TextUtils.isEmpty(eventCountEntity.data.wait)) {
                        updateTabNumByIndex(EventTabType.EVENT_DaiWoChuLi, eventCountEntity.data.wait);
                    }
                    if (!TextUtils.isEmpty(eventCountEntity.data.wait_handle)) {
                        updateTabNumByIndex(EventTabType.EVENT_DaiWoYanShou, eventCountEntity.data.wait_handle);
                    }
                    if (!TextUtils.isEmpty(eventCountEntity.data.my)) {
                        updateTabNumByIndex(EventTabType.EVENT_WoChuangJian, eventCountEntity.data.my);
                    }
                    if (!TextUtils.isEmpty(eventCountEntity.data.destroy)) {
                        updateTabNumByIndex(EventTabType.EVENT_YiShanChu, eventCountEntity.data.destroy);
                    }
                    if (!TextUtils.isEmpty(eventCountEntity.data.my_appeal)) {
                        updateTabNumByIndex(EventTabType.EVENT_WoDeShenSu, eventCountEntity.data.my_appeal);
                    }
                    if (!TextUtils.isEmpty(eventCountEntity.data.appeal_audit)) {
                        updateTabNumByIndex(EventTabType.EVENT_ShenSuShenHe, eventCountEntity.data.appeal_audit);
                    }
                }
            }

            // A failed count request changes nothing, so the tabs keep the numbers they last
            // showed.
            @Override
            public void onEventCountHTTPFailed(String errortip) {
            }
        });
    }

    private TextView imgBackEvent;
    /**
     * selectStoreId and selectStoreName hold the list-side store filter and are sent back to the
     * filter screen so it can show the current choice.
     */
    private String selectStoreId = "";
    private String selectStoreName = "";
    /**
     * Holds property ids after REQUEST_FILTER has dropped their last character; selectAIPropertyId
     * is kept unchanged and appended after it.
     */
    private String selectPropertyId = "";
    private String selectAllRootAndLeafId = "";
    private String selectPropertyName = "";
    private String selectAIPropertyId = "";
    private String event_source_ids = "";
    /**
     * Parameters for the count page, changed only by the count-side choosers (request codes 10, 11
     * and 12) and pushed to the fragment by refreshSjtj.
     */
    private EventCountParam eventCountParam = new EventCountParam();
    /**
     * The ...ByCount fields are the count page's own store and property choices, kept apart from
     * the list-side ones so the two pages can filter differently.
     */
    private String selectStoreNameByCount = "";
    private String selectStoreIdByCount = "";
    private String selectPropertyIdByCount = "";
    private LinearLayout layEventManager;
    private LinearLayout layEventCount;
    private TextView tvLine1;
    private TextView tvLine2;
    /**
     * Static so the fields outlive this instance; each holds the last chosen range and its type
     * index, which reopen the matching date picker.
     */
    public static ChooseTimeBean chooseTime, chooseTimeCount;
    /**
     * The last appeal-status choice; it is passed back to the chooser as the current selection and
     * re-applied on tab switches.
     */
    SingleChooseStrBean mSingleChooseSZZRTBean;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the screen; the event is still passed to super afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Mode 1 is the management layout: the add and filter buttons, tvLine1 and the management
     * header are shown, and the count header and tvLine2 are hidden. Any other value shows the
     * reverse. onPageSelected passes 1 for page 0 and 2 for page 1.
     */
    private void showOrHideView(int position) {
        imgAddEvent.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        tvLine1.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        tvLine2.setVisibility(position == 1 ? View.GONE : View.VISIBLE);
        layEventCountHeader.setVisibility(position == 1 ? View.GONE : View.VISIBLE);
        layEventMangerHeader.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        imgFilterEvent.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Page 0 colours the management label with the event colour and the count label black; page 1
     * swaps them. Any other position leaves the colours unchanged.
     */
    private void changeTabBg(int position) {
        if (position == 0) {
            tvTabEventManger.setTextColor(getResources().getColor(R.color.v3_main_color_event));
            tvEventCount.setTextColor(getResources().getColor(R.color.black));
        } else if (position == 1) {
            tvTabEventManger.setTextColor(getResources().getColor(R.color.black));
            tvEventCount.setTextColor(getResources().getColor(R.color.v3_main_color_event));
        }
    }

    /**
     * Sets the same management-header visibility that showOrHideView sets for pages 0 and 1, so
     * the two calls agree.
     */
    private void changeHeader(int position) {
        if (position == 0) {
            layEventMangerHeader.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            layEventMangerHeader.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Page 0 gets layout mode 1 and page 1 gets mode 2; the header colours and visibility assume
     * the two-page order built in fillAdapter.
     */
    @Override
    public void onPageSelected(int position) {
        changeTabBg(position);
        changeHeader(position);
        switch (position) {
            case 0:
                showOrHideView(1);
                break;
            case 1:
                showOrHideView(2);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Pages in pager order, filled once in fillAdapter and read by the select methods through its
     * size.
     */
    List<Fragment> list = new ArrayList<Fragment>();

    /**
     * Dispatches on view id; every chooser is started for a result that onActivityResult turns
     * into new filter values.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        Intent intent;
        if (id == R.id.imgBackEvent) {
            finish();
        } else if (id == R.id.layEventManager) {
            selectEventGuangli();
        } else if (id == R.id.layEventCount) {
            selectEventCount();
        } else if (id == R.id.laySelectTime) {
            // The picker receives only the date part: split(" ")[0] turns "D 00:00:00" into "D",
            // and getDateArray adds the times back.
            intent = new Intent(this, ChooseDateActivity.class);
            intent.putExtra("mIndex", chooseTime.getTime());
            intent.putExtra("mDateStrStart", chooseTime.getStartTime().split(" ")[0]);
            intent.putExtra("mDateStrEnd", chooseTime.getEndTime().split(" ")[0]);
            startActivityForResult(intent, REQUEST_TIME);
        } else if (id == R.id.imgFilterEvent) {
            //筛选
            intent = new Intent(this, EventCenterCreateStoreActivity_V3.class);
            // Opens the filter screen with the current store, event source and property choices so
            // it starts from them; the answer arrives under REQUEST_FILTER.
            intent.putExtra("store_id", selectStoreId);
            intent.putExtra("store_name", selectStoreName);
            intent.putExtra("key_event_source", event_source_ids);
            intent.putExtra("key_property_id", selectPropertyId);
            intent.putExtra("key_ai_property_id", selectAIPropertyId);
            intent.putExtra("key_property_all_id", selectAllRootAndLeafId);
            intent.putExtra("key_property_name", selectPropertyName);
            startActivityForResult(intent, REQUEST_FILTER);
        } else if (id == R.id.layShensuZhuantai) {
            //申诉状态
            intent = new Intent(this, SingleChooseStrActivity.class);
            // The current bean is sent as "select_bean" so the chooser opens on the present appeal
            // status.
            intent.putExtra("extra_type", "kp_event_sszt_type");
            intent.putExtra("select_bean", mSingleChooseSZZRTBean);

            // Each request code here must match a case in onActivityResult: 1, 2, 10, 11, 12, 14,
            // 18 and RequestCodeUtils.EVENT_SJGL_SSZT_requestCode.
            startActivityForResult(intent, RequestCodeUtils.EVENT_SJGL_SSZT_requestCode);
        } else if (id == R.id.layEventProy) {
            //事件状态
            intent = new Intent(this, EventStatusActivity.class);
            // Passes the current handle and expiration statuses so the status screen starts from
            // them; the answer arrives under request code 18.
            intent.putExtra("event_handle_status", eventHandleStatus);
            intent.putExtra("event_expiration_status", eventExpirationStatus);
            startActivityForResult(intent, 18);

            // EVENT count model
        } else if (id == R.id.laySelectTimeCount) {
            // Same as the list-side picker, but driven by chooseTimeCount so the count page keeps
            // its own period.
            intent = new Intent(this, ChooseDateActivity.class);
            intent.putExtra("mIndex", chooseTimeCount.getTime());
            intent.putExtra("mDateStrStart", chooseTimeCount.getStartTime().split(" ")[0]);
            intent.putExtra("mDateStrEnd", chooseTimeCount.getEndTime().split(" ")[0]);
            startActivityForResult(intent, 10);
        } else if (id == R.id.laySelectStore) {
            // Multi-store chooser for the count page, preselected with the current ids and given
            // the same widget id, module and expired-widget values that requestAllStoreData sends.
            intent = new Intent(this, CommChooseStoreActivity.class);
            intent.putExtra("choose_store_id", selectStoreIdByCount);
            intent.putExtra("issupportmorestore", true);
            intent.putExtra("extra_widget_id", "1000067");
            intent.putExtra("extra_with_module", "2");
            intent.putExtra("extra_with_expired_widget", "1");
            startActivityForResult(intent, 11);
        } else if (id == R.id.layEventTypeCount) {
            // Property chooser for the count page; only selectPropertyIdByCount is passed, so the
            // list-side property choice does not affect it.
            intent = new Intent(this, ChooseEventActivity.class);
            intent.putExtra("key_property_id", selectPropertyIdByCount);
            startActivityForResult(intent, 12);
        } else if (id == R.id.imgAddEvent) {
            // After a successful create under code 14, the list and the tab counts are both
            // reloaded.
            startActivityForResult(new Intent(this, EventCenterCreateActivityV3.class).putExtra("isshowaddphotolayout", "true"), 14);
        }
    }

    /**
     * Turns a date-picker result into a full-day range: start date A and end date B become "A
     * 00:00:00" and "B 23:59:59", and the picker index is kept so the label can be looked up.
     */
    public ChooseTimeBean getDateArray(Intent data) {
        ChooseTimeBean chooseTimeBean = new ChooseTimeBean();
        ChooseDateActivity.ChooseDateInfo chooseDateInfo = ChooseDateActivity.getDateArray(data);
        chooseTimeBean.setStartTime(chooseDateInfo.mDataStr + " 00:00:00");
        chooseTimeBean.setEndTime(chooseDateInfo.mDataStrEnd + " 23:59:59");
        chooseTimeBean.setTime(chooseDateInfo.mIndex);
        return chooseTimeBean;
    }

    /**
     * Pushes the current filterParam into the list page, clears its rows and loads them again;
     * nothing happens when the management page was never created.
     */
    public void refreshList() {
        if (fragmentSjgl != null) {
            fragmentSjgl.setFilterParam(filterParam);
            fragmentSjgl.clearData();
            fragmentSjgl.loadEventList();
        }
    }

    /**
     * Hands eventCountParam to the count page and starts both of its requests; the callers in
     * onActivityResult return first when the count page does not exist.
     */
    public void refreshSjtj() {
        fragmentSjtj.setEventCountParam(eventCountParam);
        fragmentSjtj.requestCountData();
        fragmentSjtj.requestVRP();
    }

    /**
     * Comma-joined ids from requestAllStoreData; used as the fallback whenever a store choice
     * comes back empty.
     */
    public String allStoreIds = "";// 当前账号下所有的門店

    /**
     * Each case owns one request code from onClick. List-side cases update filterParam and
     * queryTabCountParameter and then reload the list and the counts; count-side cases (10, 11,
     * 12) update eventCountParam and call refreshSjtj. A result other than RESULT_OK ends most
     * cases with no change.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_TIME:
                // 选择时间回调
                if (resultCode != RESULT_OK)
                    break;
                // Replacing the static chooseTime means the next list-side picker opens on this
                // range; the count-side range is not touched.
                if (data != null) {
                    chooseTime = getDateArray(data);
                    if (null != chooseTime) {
                        int index = chooseTime.getTime();
                        tvTimeTag.setText(ChooseDateActivity.getChooseDateStrIndex(index));
                    }

                    if (null != chooseTime) {
                        if (null != filterParam) {
                            filterParam.startTime = chooseTime.getStartTime();
                            filterParam.endTime = chooseTime.getEndTime();
                        }
                        queryTabCountParameter.start_time = chooseTime.getStartTime();
                        queryTabCountParameter.end_time = chooseTime.getEndTime();
                    }

                    refreshList();
                    loadEventCount();
                }
                break;
            // The result carries both the property choices and the store and source choices, read
            // in two blocks, and each block ends in the same parameter objects.
            case REQUEST_FILTER:
                // 筛选回调
                if (resultCode != RESULT_OK)
                    break;
                if (data != null) {
                    selectPropertyId = data.getStringExtra("key_property_id");
                    selectPropertyName = data.getStringExtra("key_property_name");
                    selectAllRootAndLeafId = data.getStringExtra("key_property_all_id");
                    selectAIPropertyId = data.getStringExtra("key_ai_property_id");
                    L.i("hb-2", "返回模板id：" + selectPropertyId);
                    L.i("hb-2", "返回模板name：" + selectPropertyName);

                    // Drops the last character of each id list, for example "3,7," becomes "3,7".
                    // An empty value is skipped, so substring never runs on "".
                    if (!TextUtils.isEmpty(selectPropertyId)) {
                        selectPropertyId = selectPropertyId.substring(0, selectPropertyId.length() - 1);
                    }

                    if (!TextUtils.isEmpty(selectAllRootAndLeafId)) {
                        selectAllRootAndLeafId = selectAllRootAndLeafId.substring(0, selectAllRootAndLeafId.length() - 1);
                    }
                    // Joins the two property lists with a comma only when both are present: "3,7"
                    // and "9" give "3,7,9", only "9" gives "9", and neither gives "".
                    String propertyIds = "";
                    if (!TextUtils.isEmpty(selectPropertyId)) {
                        propertyIds += selectPropertyId;
                    }
                    if (!TextUtils.isEmpty(selectAIPropertyId)) {
                        if (!TextUtils.isEmpty(propertyIds)) {
                            propertyIds += ",";
                        }
                        propertyIds += selectAIPropertyId;
                    }
                    filterParam.propertyId = propertyIds;
                    queryTabCountParameter.property_ids = propertyIds;
                }


                if (data != null) {
                    selectStoreName = data.getStringExtra("store_name");
                    selectStoreId = data.getStringExtra("store_id");
                    filterParam.storeName = selectStoreName;
                    // An empty store choice means every store, so allStoreIds is sent instead; the
                    // same rule is applied to the tab-count query just below.
                    filterParam.storeIds = (!TextUtils.isEmpty(selectStoreId)) ? selectStoreId : allStoreIds;
                    event_source_ids = data.getStringExtra("key_event_source");
                    filterParam.eventSourceId = data.getStringExtra("key_event_source");


                    queryTabCountParameter.store_name = selectStoreName;
                    queryTabCountParameter.store_ids = (!TextUtils.isEmpty(selectStoreId)) ? selectStoreId : allStoreIds;
                    queryTabCountParameter.event_source_ids = filterParam.eventSourceId;
                    L.i("hb-2", "选择的门店id:" + (queryTabCountParameter.store_ids));
                    L.i("hb-2", "选择的事件来源id:" + queryTabCountParameter.event_source_ids);

                    refreshList();
                    loadEventCount();
                }
                break;
            // No data is read; a successful create only needs the list and the counts fetched
            // again.
            case 14:
                //事件新建回调
                if (resultCode != RESULT_OK)
                    break;
                refreshList();
                loadEventCount();
                break;

            case 18:
                //选择事件状态
                if (resultCode != RESULT_OK)
                    break;
                if (data == null)
                    return;
                // The statuses are also kept in fields so that a later tab switch can restore them
                // after they were blanked for the appeal-audit tab.
                String event_handle_NAME = data.getStringExtra("event_handle_NAME");
                txtEventType.setText(event_handle_NAME);
                eventHandleStatus = data.getStringExtra("event_handle_status");
                eventExpirationStatus = data.getStringExtra("event_expiration_status");

                filterParam.handleStatus = eventHandleStatus;
                filterParam.expiration_status = eventExpirationStatus;

                queryTabCountParameter.handleStatus = eventHandleStatus;
                queryTabCountParameter.expiration_status = eventExpirationStatus;

                refreshList();
                loadEventCount();
                break;

            // Reacts whenever data carries a bean, whatever the result code. An empty bean id is
            // sent as "0" to both the list filter and the count query.
            case RequestCodeUtils.EVENT_SJGL_SSZT_requestCode:
                //选择申诉状态
                if (null == data)
                    return;
                SingleChooseStrBean singleChooseStrBean = (SingleChooseStrBean) data.getSerializableExtra("select_bean");
                if (null == singleChooseStrBean)
                    return;
                mSingleChooseSZZRTBean = singleChooseStrBean;
                if (null != mSingleChooseSZZRTBean) {
                    tvShensuZhuantai.setText(mSingleChooseSZZRTBean.name);
                }
                filterParam.appeal_status = (mSingleChooseSZZRTBean != null && !TextUtils.isEmpty(mSingleChooseSZZRTBean.id)) ? mSingleChooseSZZRTBean.id : "0";
                queryTabCountParameter.appeal_status = ((mSingleChooseSZZRTBean != null && !TextUtils.isEmpty(mSingleChooseSZZRTBean.id)) ? mSingleChooseSZZRTBean.id : "0");
                refreshList();
                loadEventCount();
                break;

            // Count-side period: chooseTimeCount is replaced and only eventCountParam changes, so
            // the list keeps its own range.
            case 10:
                //事件统计选择时间
                if (resultCode != RESULT_OK)
                    break;
                if (null == fragmentSjtj)
                    return;
                if (data != null) {
                    chooseTimeCount = getDateArray(data);
                    if (null != chooseTimeCount) {
                        int index = chooseTimeCount.getTime();
                        tvTimeTagCount.setText(ChooseDateActivity.getChooseDateStrIndex(index));
                    }
                    eventCountParam.start_time = chooseTimeCount.getStartTime();
                    eventCountParam.end_time = chooseTimeCount.getEndTime();
                    refreshSjtj();
                }
                break;
            // An empty choice falls back to allStoreIds. The label shows how many ids were chosen,
            // for example "4,9,12" splits into 3 for event_str_07. With an empty choice the label
            // is left as it was.
            case 11:
                //事件统计选择门店
                if (resultCode != RESULT_OK)
                    break;
                if (null == fragmentSjtj)
                    return;
                if (data != null) {
                    selectStoreNameByCount = data.getStringExtra("choose_store_name");
                    selectStoreIdByCount = data.getStringExtra("choose_store_id");
                    eventCountParam.store_ids = !TextUtils.isEmpty(selectStoreIdByCount) ? selectStoreIdByCount : allStoreIds;
                    L.i("hb-2", "选择的门店id:" + selectStoreIdByCount);
                    L.i("hb-2", "选择的门店名:" + selectStoreNameByCount);
                    if (!TextUtils.isEmpty(selectStoreIdByCount)) {
                        String ids[] = selectStoreIdByCount.split(",");
                        tvSelectStore.setText(String.format(getString(R.string.event_str_07), ids.length));
                    }
                    refreshSjtj();
                }
                break;
            // Drops the trailing character as on the list side. The label counts the remaining
            // ids, for example "3,7" shows (2), and an empty choice shows (0).
            case 12:
                //事件统计选择事件属性
                if (resultCode != RESULT_OK)
                    break;
                if (null == fragmentSjtj)
                    return;
                if (data != null) {
                    selectPropertyIdByCount = data.getStringExtra("key_property_id");
                    if (!TextUtils.isEmpty(selectPropertyIdByCount)) {
                        selectPropertyIdByCount = selectPropertyIdByCount.substring(0, selectPropertyIdByCount.length() - 1);
                        eventCountParam.property_ids = selectPropertyIdByCount;
                    }
                    tvEventTypeCount.setText(getResources().getString(R.string.event_propery_count) + "(" + (TextUtils.isEmpty(selectPropertyIdByCount) ? 0 : selectPropertyIdByCount.split(",").length) + ")");
                    refreshSjtj();
                }
                break;
        }
    }

    /**
     * Builds the tab strip: the adapter gets mTabList, a horizontal layout and edge spacing of
     * 10dp and 20dp, and seven tabs are added, each showing "--" until counts arrive. The starting
     * tab is derived from the intent again, with the same rule as initData, and written into both
     * parameter objects before updateTabSelect marks it.
     */
    private void initManageTabAdpater() {
        mEventManageTabAdapter = new EventManageTabAdapter(this, mTabList, null);
        mRecycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRecycleview.setAdapter(mEventManageTabAdapter);
        mRecycleview.addItemDecoration(new FirstLastSpaceItemDecoration(DPUtils.dp2px(this, 10), 0, DPUtils.dp2px(this, 20)));
        mTabList.clear();

        EventTabBean tabAll = new EventTabBean(EventTabType.EVENT_All, "--");
        EventTabBean tabWaitDispose = new EventTabBean(EventTabType.EVENT_DaiWoChuLi, "--");
        EventTabBean tabWaitConfirm = new EventTabBean(EventTabType.EVENT_DaiWoYanShou, "--");
        EventTabBean tabMyCreate = new EventTabBean(EventTabType.EVENT_WoChuangJian, "--");
        EventTabBean tabDel = new EventTabBean(EventTabType.EVENT_YiShanChu, "--");
        EventTabBean tabMyYapal = new EventTabBean(EventTabType.EVENT_WoDeShenSu, "--");
        EventTabBean tabAppealAudit = new EventTabBean(EventTabType.EVENT_ShenSuShenHe, "--");

        mTabList.add(tabAll);
        mTabList.add(tabWaitDispose);
        mTabList.add(tabWaitConfirm);
        mTabList.add(tabMyCreate);
        mTabList.add(tabDel);
        mTabList.add(tabMyYapal);
        mTabList.add(tabAppealAudit);

        if (null != mTabList && mTabList.size() > 0) {
            if (ActivityRoute.PAGE_MANAGER_INDEX_DAICHULI == getIntent().getIntExtra(ActivityRoute.EXTRA_PAGE_MANAGER_INDEX, -1)) {
                mCurrentTabType = EventTabType.EVENT_DaiWoChuLi;
            } else if (ActivityRoute.PAGE_MANAGER_INDEX_DAIYANSHOU == getIntent().getIntExtra(ActivityRoute.EXTRA_PAGE_MANAGER_INDEX, -1)) {
                mCurrentTabType = EventTabType.EVENT_DaiWoYanShou;
            } else {
                mCurrentTabType = EventTabType.EVENT_All;
            }
            filterParam.eventType = getEventType();
            queryTabCountParameter.type = getEventType();
        }

        updateTabSelect(mCurrentTabType);

        // On a tab tap, the event type is updated in both parameter objects. The status and appeal
        // filters are hidden for EVENT_ShenSuShenHe; INVISIBLE keeps their space in the layout.
        mEventManageTabAdapter.setListener(tabIndexType -> {
            mCurrentTabType = tabIndexType;
            filterParam.eventType = getEventType();
            queryTabCountParameter.type = getEventType();

            if (mCurrentTabType == EventTabType.EVENT_ShenSuShenHe) {
                layEventProy.setVisibility(View.INVISIBLE);
                layShensuZhuantai.setVisibility(View.INVISIBLE);
            } else {
                layEventProy.setVisibility(View.VISIBLE);
                layShensuZhuantai.setVisibility(View.VISIBLE);
            }

            // Hidden filters are sent as "" and visible ones take their stored choices back, so
            // returning from the appeal-audit tab restores the earlier statuses without asking
            // again.
            if (layEventProy.getVisibility() == View.VISIBLE) {
                filterParam.handleStatus = eventHandleStatus;
                filterParam.expiration_status = eventExpirationStatus;

                queryTabCountParameter.handleStatus = eventHandleStatus;
                queryTabCountParameter.expiration_status = eventExpirationStatus;
            } else {
                filterParam.handleStatus = "";
                filterParam.expiration_status = "";

                queryTabCountParameter.handleStatus = "";
                queryTabCountParameter.expiration_status = "";
            }

            // When shown, the appeal status is the chosen bean id, or "0" when nothing or an empty
            // id was chosen; when hidden it is "".
            if (layShensuZhuantai.getVisibility() == View.VISIBLE) {
                filterParam.appeal_status = (mSingleChooseSZZRTBean != null && !TextUtils.isEmpty(mSingleChooseSZZRTBean.id)) ? mSingleChooseSZZRTBean.id : "0";
                queryTabCountParameter.appeal_status = ((mSingleChooseSZZRTBean != null && !TextUtils.isEmpty(mSingleChooseSZZRTBean.id)) ? mSingleChooseSZZRTBean.id : "0");
            } else {
                filterParam.appeal_status = "";
                queryTabCountParameter.appeal_status = "";
            }

            loadEventCount();
            refreshList();
        });
        // Moves the indicator line under the tab strip in proportion to how far the strip has
        // scrolled.
        mRecycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int computeHorizontalScrollRange = recyclerView.computeHorizontalScrollRange();
                if (computeHorizontalScrollRange <= 0) {
                    computeHorizontalScrollRange = 0;
                }
                // per is the scrolled fraction, offset / (range - extent). For example, range
                // 1000, extent 400 and offset 300 give 0.5. When the content fits (range not
                // greater than extent), per is 0 and there is no division by zero.
                float per = computeHorizontalScrollRange > recyclerView.computeHorizontalScrollExtent()
                        ? recyclerView.computeHorizontalScrollOffset() * 1.0f / (computeHorizontalScrollRange - recyclerView.computeHorizontalScrollExtent())
                        : 0f;
                // The line travels across the container's width minus its own: a 100px container,
                // a 20px line and per 0.5 give a shift of 40px.
                float transLactionX = (rlIndicator.getWidth() - mIndicatoLine.getWidth()) * per;
                mIndicatoLine.setTranslationX(transLactionX);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

        });

    }

    //更新tab选择状态
    private void updateTabSelect(EventTabType checkTabType) {

        // All seven tab types are distinct, so exactly one tab ends up selected when checkTabType
        // is one of them.
        for (EventTabBean tabBean : mTabList) {
            if (checkTabType == tabBean.tabType) {
                tabBean.isSelect = true;
            } else {
                tabBean.isSelect = false;
            }
        }
        mEventManageTabAdapter.notifyDataSetChanged();
    }

    //更新对应tab的 数量
    private void updateTabNumByIndex(EventTabType numTabType, String numberNum) {

        // Only the tab with the matching type gets the new text; the whole strip is then redrawn.
        for (EventTabBean tabBean : mTabList) {
            if (numTabType == tabBean.tabType) {
                tabBean.num = numberNum;
            }
        }
        mEventManageTabAdapter.notifyDataSetChanged();
    }

    //需要使用getEventType() 来获取事件类型
    public String getEventType() {
        // Maps the current tab to the Constant value that the list and count requests expect; a
        // null tab, or any tab not listed, falls back to EVENT_TYPE_VISIBLE, the same value used
        // for EVENT_All.
        String type;
        if (mCurrentTabType != null) {
            if (mCurrentTabType == EventTabType.EVENT_All) {
                type = Constant.EVENT_TYPE_VISIBLE;
            } else if (mCurrentTabType == EventTabType.EVENT_WoChuangJian) {
                type = Constant.EVENT_TYPE_CREATE;
            } else if (mCurrentTabType == EventTabType.EVENT_DaiWoChuLi) {
                type = Constant.EVENT_TYPE_WAITING;
            } else if (mCurrentTabType == EventTabType.EVENT_YiShanChu) {
                type = Constant.EVENT_TYPE_DESTROYED;
            } else if (mCurrentTabType == EventTabType.EVENT_DaiWoYanShou) {
                type = Constant.EVENT_TYPE_WAIT_HANDLE;
            } else if (mCurrentTabType == EventTabType.EVENT_WoDeShenSu) {
                type = Constant.EVENT_TYPE_APPEAL;
            } else if (mCurrentTabType == EventTabType.EVENT_ShenSuShenHe) {
                type = Constant.EVENT_TYPE_APPEALAUDIT;
            } else {
                type = Constant.EVENT_TYPE_VISIBLE;
            }
        } else {
            type = Constant.EVENT_TYPE_VISIBLE;
        }
        return type;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tells ActivityStackUtils that this screen is in the foreground; onPause sets the flag
        // back to false, so it is true only between resume and pause.
        ActivityStackUtils.getInstance().setIsEventCenter(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ActivityStackUtils.getInstance().setIsEventCenter(false);
    }
}

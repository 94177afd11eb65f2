/*
 * Builds a home screen with three blocks: a horizontally paged grid of module shortcuts, a
 * three-column grid of pending-task counters, and a one-line announcement ticker. On creation it
 * shows a loading view and reads the latest clock record to decide whether the clock-in state is
 * on, then loads the shortcut pages from that state. The task counters come from two summary
 * requests, merged only after both have answered and the module list has been checked for the
 * matching widgets. Announcements load only when their widget is present and rotate every five
 * seconds through a weak-referenced Handler, while EventBus events and resuming or unhiding
 * trigger reloads.
 */
package com.dramerio.view.fragment.v3;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.frame.lib.log.L;
import com.dramerio.evaluation.bean.CLockArriveSuccessBean;
import com.dramerio.evaluation.bean.CLockLeaveSuccessBean;
import com.dramerio.library.view.R;
import com.dramerio.model.NewBaseApplication;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.businessassistant.BusinessAssistantManager;
import com.dramerio.model.thridpart.http.manager.businessassistant.entity.NoticeMessagePageEntity;
import com.dramerio.model.thridpart.http.manager.evaluation.EvaluationManager;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationClockListEntity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationSetEntity;
import com.dramerio.model.thridpart.http.manager.homepage.HomePageManager;
import com.dramerio.model.thridpart.http.manager.homepage.entity.ShiJianSummaryEntity;
import com.dramerio.model.thridpart.http.manager.homepage.entity.XDTSummaryEntity;
import com.dramerio.model.thridpart.module.GlovalModuleUtil;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.utils.SharedPreferencesUtils;
import com.dramerio.model.thridpart.view.statusbar.StatusBarUtil;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.StringUtils;
import com.dramerio.view.activity.DiscoverPageSettingActivity;
import com.dramerio.view.adapter.DiscoverGongZuoTaiAdapter;
import com.dramerio.view.adapter.GongZuoTaiDaibanAdapter;
import com.dramerio.view.entity.DiscoverPageSetingBean;
import com.dramerio.view.module.gonggao.GongGaoDetailActivity;
import com.dramerio.view.utils.DiscoverPageSettingUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Relies on the inherited root view v, which every findViewById here reads after super.initUI has
 * run, and on the inherited showViewStubLoading and hideViewStubLoading calls that bracket the
 * first task-counter load.
 */
public class MainDiscoverFragment extends BaseFragment {
    /**
     * Track of the page indicator, shown only when there is more than one shortcut page; its width
     * bounds how far mIndicatoLine can move.
     */
    private RelativeLayout rlIndicator;
    /**
     * Horizontal list of shortcut pages, each item holding up to ten modules.
     */
    private RecyclerView mRecycleview;
    /**
     * Moving bar inside rlIndicator, shifted by setTranslationX in proportion to the horizontal
     * scroll position.
     */
    private View mIndicatoLine;

    /**
     * Outer container of the task block, kept GONE whenever the rebuilt list has no entries.
     */
    private LinearLayout lay_daibanout;
    private TextView tv_daiban_title;
    private RecyclerView rv_daiban_item;


    /**
     * Last event summary, or null after a failed request; the task rebuild reads it together with
     * mXDTSummaryEntity.
     */
    ShiJianSummaryEntity mShiJianSummaryEntity;
    /**
     * Last evaluation summary, or null after a failed request, the source of every task entry
     * except the two event ones.
     */
    XDTSummaryEntity mXDTSummaryEntity;

    GongZuoTaiDaibanAdapter mGongZuoTaiDaibanAdapter;
    /**
     * The same list instance is handed to mGongZuoTaiDaibanAdapter, so the rebuild must clear and
     * refill it in place and then notify, never assign a new list.
     */
    List<GongZuoTaiDaibanAdapter.DaiBanBean> mDanBanList = new ArrayList<>();
    LinearLayout lay_gonggao, lay_gonggaotitle;
    TextView tv_gonggaotitle, tv_gonggaotime;
    NestedScrollView scrollview;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_main_discover;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the onEventMainThread handlers below
        // only fire while the fragment exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initUI(@Nullable Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        scrollview = v.findViewById(R.id.scrollview);
        lay_gonggao = v.findViewById(R.id.lay_gonggao);
        lay_gonggaotitle = v.findViewById(R.id.lay_gonggaotitle);
        tv_gonggaotitle = v.findViewById(R.id.tv_gonggaotitle);
        tv_gonggaotime = v.findViewById(R.id.tv_gonggaotime);
        // Pads the top layout by the status bar height so the content does not sit under it.
        StatusBarUtil.setViewPadingTop(getActivity(), v.findViewById(R.id.layout));
        mRecycleview = v.findViewById(R.id.recycleview);
        mIndicatoLine = v.findViewById(R.id.indicator_line);
        rlIndicator = v.findViewById(R.id.rl_indicator);
        // Nested scrolling is turned off so the outer NestedScrollView handles vertical scrolling
        // while this list only pages sideways.
        mRecycleview.setNestedScrollingEnabled(false);
        // Snaps the horizontal list so a fling settles on exactly one page of shortcuts.
        new PagerSnapHelper().attachToRecyclerView(mRecycleview);
        // Adapters and views are set up before any request starts, because the request callbacks
        // write into them.
        initDaiBanAdapter();
        initGongGao();
        /**
         * 加载不管代办多少 不要直接隐藏了 要显示加载中
         */
        showViewStubLoading();
        // Starts the chain clock record, then shortcut pages; the task counters are loaded by
        // onResume, which follows initUI.
        requestLiDianData();
    }

    @Override
    public void onResume() {
        super.onResume();
        //切出去一次代办数据刷新一次
        Log.i("刷待办数据", "onResume-------------");
        // Each return to the foreground reloads both task summaries, so the counters reflect work
        // done on other screens.
        setDaibanData();
        // Announcements are reloaded only after the first announcement request has answered; until
        // then isFirstGongGao stays true and this is skipped.
        if (!isFirstGongGao) {
            setGongGao();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the switch to visible reloads data; hiding the fragment does nothing here.
        if (!hidden) {
            Log.i("刷待办数据", "onHiddenChanged-------------" + hidden);
            setDaibanData();
            if (!isFirstGongGao) {
                setGongGao();
            }
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Drops any pending roll message, so the ticker stops once the fragment is destroyed.
        handlerGongGao.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * A successful clock arrival changes both the clock state shown in the shortcuts and the task
     * counts, so both are reloaded.
     */
    public void onEventMainThread(CLockArriveSuccessBean bean) {
        requestLiDianData();
        setDaibanData();
    }

    /**
     * Same reload as for arrival, after a successful clock leave.
     */
    public void onEventMainThread(CLockLeaveSuccessBean bean) {
        requestLiDianData();
        setDaibanData();
    }


    DiscoverGongZuoTaiAdapter mDiscoverGongZuoTaiAdapter;
    /**
     * Result of requestKpClickList, kept so that a later module reorder can rebuild the pages with
     * the same clock state.
     */
    boolean showLidian;
    /**
     * First record of the clock list, or null when there is none or the request failed; passed
     * through to getAllDatas.
     */
    EvaluationClockListEntity.ClockItemBean arriveCLockItem;
    /**
     * Kept so the previous scroll listener can be removed before a new one is added.
     */
    private RecyclerView.OnScrollListener mIndicatorScrollListener;

    /**
     * Rebuilds the shortcut pages from scratch: each call installs a fresh layout manager and
     * adapter, so old pages vanish until the background load fills the new adapter.
     */
    public void setGongZuoTaiData() {
        mRecycleview.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        mDiscoverGongZuoTaiAdapter = new DiscoverGongZuoTaiAdapter(getActivity(), true, true);
        mRecycleview.setAdapter(mDiscoverGongZuoTaiAdapter);
        // getAllDatas runs off the main thread; its result is posted back to the UI thread before
        // any view is touched.
        new Thread(new Runnable() {
            @Override
            public void run() {
                L.v("lbin6666", "top start2--------");
                DiscoverPageSettingActivity.getAllDatas(getActivity(), true, null, showLidian, arriveCLockItem, (list, listOther) -> {
                    Activity activity = getActivity();
                    // The callback can arrive after the fragment has left its activity; then the
                    // result is dropped.
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        L.v("lbin6666", "top end--------");
                        //根据个数截取数据
                        List<List<GlovalModuleUtil.ModuleBean>> rows = new ArrayList<>();
                        // Only the first group returned by getAllDatas is paged; listOther is not
                        // used here, and an empty or null result still passes an empty rows list
                        // to upAdapter.
                        if (list != null && list.size() > 0) {
                            if (list.get(0).modules != null && list.get(0).modules.size() > 0) {
                                List<GlovalModuleUtil.ModuleBean> modules = list.get(0).modules;
                                //每页10个，计算页数
                                int pageCount = (modules.size() / 10) + ((modules.size() % 10) > 0 ? 1 : 0);
                                for (int i = 0; i < pageCount; i++) {
                                    if (i == (pageCount - 1)) {
                                        //最后一页
                                        List<GlovalModuleUtil.ModuleBean> items = new ArrayList<>();
                                        int start = i * 10;
                                        // The last page takes the remainder, or a full ten when
                                        // the size divides evenly: with 23 modules, start is 20
                                        // and end is 20 + 3 = 23; with 20, start is 10 and end is
                                        // 20.
                                        int end = start + (modules.size() % 10 == 0 ? 10 : modules.size() % 10);
                                        for (int j = start; j < end; j++) {
                                            items.add(modules.get(j));
                                        }
                                        rows.add(items);
                                    } else {
                                        List<GlovalModuleUtil.ModuleBean> items = new ArrayList<>();
                                        // Despite its name this is the start index of a full page,
                                        // so page 1 covers indices 10 to 19.
                                        int end = i * 10;
                                        for (int j = end; j < end + 10; j++) {
                                            items.add(modules.get(j));
                                        }
                                        rows.add(items);
                                    }
                                }
                            }
                        }
                        mDiscoverGongZuoTaiAdapter.upAdapter(rows);
                        // One page needs no indicator; two or more show it.
                        if (rows.size() > 1) {
                            rlIndicator.setVisibility(View.VISIBLE);
                        } else {
                            rlIndicator.setVisibility(View.GONE);
                        }
                    }
                    });
                });
            }
        }).start();

        // Each call to this method would otherwise stack another listener, and several listeners
        // would all move the same bar.
        if (mIndicatorScrollListener != null) {
            mRecycleview.removeOnScrollListener(mIndicatorScrollListener);
        }
        mIndicatorScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Worked case: range 3000, extent 1000 and offset 1000 give a fraction of 1000 /
                // 2000 = 0.5; with a 100 px track and a 40 px bar the bar moves 60 * 0.5 = 30 px.
                int scrollRange = recyclerView.computeHorizontalScrollRange();
                if (scrollRange <= 0) {
                    scrollRange = 0;
                }
                int scrollOffset = recyclerView.computeHorizontalScrollOffset();
                float scrollExtent = recyclerView.computeHorizontalScrollExtent();
                float scrolledFraction = (float) (scrollOffset * 1.0 / (scrollRange - scrollExtent));
                int totalWidth = rlIndicator.getWidth();
                int thisWidth = mIndicatoLine.getWidth();
                // Free travel of the bar, so a fraction of 1 puts its right edge at the right edge
                // of the track.
                float totalScroll = totalWidth - thisWidth;
                mIndicatoLine.setTranslationX(totalScroll * scrolledFraction);
            }
        };
        mRecycleview.addOnScrollListener(mIndicatorScrollListener);
    }


    private void requestLiDianData() {
        L.v("lbin6666", "top start--------");
        // Clock state must be known before the pages load, so the page build is started from this
        // callback, not from initUI directly.
        requestKpClickList(new DiscoverPageSettingActivity.LiDianCallBackAllListener() {
            @Override
            public void callBack(boolean lidian, EvaluationClockListEntity.ClockItemBean item) {
                showLidian = lidian;
                arriveCLockItem = item;
                setGongZuoTaiData();
            }
        });
    }

    public void onEventMainThread(DiscoverPageSettingUtils.ModifyModuleOrderSuccess event) {
        setGongZuoTaiData();
    }

    /**
     * 获取考评点列表接口
     */
    private void requestKpClickList(DiscoverPageSettingActivity.LiDianCallBackAllListener lisnter) {
        final NameValueUtils nameValueUtils = new NameValueUtils();
        // Page one with five records is asked for, but only the first record is read.
        nameValueUtils.put("page", "1");
        nameValueUtils.put("count", "5");
        EvaluationManager.getInstance().reqeustKpClockList(nameValueUtils, new BaseIF<EvaluationClockListEntity>() {
            @Override
            public void onSuccess(EvaluationClockListEntity t) {
                EvaluationClockListEntity.ClockItemBean arriveCLockItem = null;
                boolean showLiDian = false;
                if (t != null) {
                    if (t.data != null) {
                        if (t.data.items != null && t.data.items.size() > 0) {
                            // The first item is treated as the latest clock record; later items
                            // are ignored.
                            arriveCLockItem = t.data.items.get(0);
                        }
                    }
                }
                // The clock state is on only while a record has an arrival time and no leave time,
                // that is, arrived and not yet left.
                if (arriveCLockItem != null && !TextUtils.isEmpty(arriveCLockItem.arrive_time) && TextUtils.isEmpty(arriveCLockItem.leave_time)) {
                    showLiDian = true;
                }
                showMOduleView(arriveCLockItem, showLiDian);
            }

            @Override
            public void onFailed(VolleyEntity t) {
                // A failed request is handled as no record, so the clock state is off and the
                // pages still load.
                showMOduleView(null, false);
            }

            private void showMOduleView(EvaluationClockListEntity.ClockItemBean arriveCLockItem, boolean showLiDian) {
                // Reads the stored clock setting with "2" as the default when nothing is saved,
                // then lets EvaluationSetEntity decide whether that value allows the clock
                // display.
                String value = (String) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(), "dramerio_sharedpreference_kp", "key_is_arrive_clock", "2");
                boolean isShow = EvaluationSetEntity.isShowDaodianLidian(value);
                // Both the stored setting and the open record must hold for showLidian to be true;
                // the record is passed on either way.
                lisnter.callBack(isShow && showLiDian, arriveCLockItem);
            }
        });
    }


    private void initDaiBanAdapter() {
        lay_daibanout = v.findViewById(R.id.lay_daibanout);
        tv_daiban_title = v.findViewById(R.id.tv_daiban_title);
        rv_daiban_item = v.findViewById(R.id.rv_daiban_item);
        // The block starts hidden and is shown only after a rebuild finds at least one entry.
        tv_daiban_title.setText(R.string.discover_str43);
        lay_daibanout.setVisibility(View.GONE);
        mGongZuoTaiDaibanAdapter = new GongZuoTaiDaibanAdapter(getActivity(), mDanBanList);
        // Three entries per row, filled left to right in the order the rebuild adds them.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 3);
        rv_daiban_item.setLayoutManager(linearLayoutManager);
        rv_daiban_item.setNestedScrollingEnabled(false);
        rv_daiban_item.setAdapter(mGongZuoTaiDaibanAdapter);

    }


    /**
     * 请求待办
     * (有权限才有待办)
     * 每个待办都判断头部有权限没有，，，都请求
     */
    public void setDaibanData() {
        L.v("lbin6666", "daiban start--------");
        requestKpData();
        requestEventData();
    }

    /**
     * Set by each request's success or failure callback; neither flag is cleared here, so after
     * the first pair has finished, each later response runs the rebuild by itself with whichever
     * summaries are current.
     */
    boolean isRequestEventFinish, isRequestKaoPingFinish;

    private void requestEventData() {
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("start_date", DateUtils.getInstance().createDateToYMD(29));//开始日期【格式：yyyy-mm-dd】 近30天 （包含今天）
        nameValueUtils.put("end_date", DateUtils.getInstance().createDateToYMD());//结束日期【格式：yyyy-mm-dd】 今天
        HomePageManager.getInstance().requestShiJianSummary(nameValueUtils, new BaseIF<ShiJianSummaryEntity>() {
            @Override
            public void onSuccess(ShiJianSummaryEntity t) {
                // Success and failure both mark the request finished, so one failed summary never
                // blocks the rebuild; a failure only leaves its entity null.
                mShiJianSummaryEntity = t;
                isRequestEventFinish = true;
                setResultData();
            }

            @Override
            public void onFailed(VolleyEntity t) {
                mShiJianSummaryEntity = null;
                isRequestEventFinish = true;
                setResultData();
            }
        });
    }

    private void requestKpData() {
        NameValueUtils nameValueUtils = new NameValueUtils();
        // Unlike the event summary, this one covers today only.
        nameValueUtils.put("start_date", DateUtils.getInstance().createDateToYMD());//开始日期【格式：yyyy-mm-dd】 今天
        nameValueUtils.put("end_date", DateUtils.getInstance().createDateToYMD());//结束日期【格式：yyyy-mm-dd】 今天
        HomePageManager.getInstance().requestXDTSummary(nameValueUtils, new BaseIF<XDTSummaryEntity>() {
            @Override
            public void onSuccess(XDTSummaryEntity t) {
                mXDTSummaryEntity = t;
                isRequestKaoPingFinish = true;
                setResultData();
            }

            @Override
            public void onFailed(VolleyEntity t) {
                mXDTSummaryEntity = null;
                isRequestKaoPingFinish = true;
                setResultData();

            }
        });
    }

    private void setResultData() {
        // Proceeds only when both summaries have answered; the first of the pair to arrive returns
        // here without doing anything.
        if (isRequestKaoPingFinish && isRequestEventFinish) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    L.v("lbin6666", "daiban start2--------");
                    // The module list is read on a worker thread, and both callbacks post their
                    // result back to the UI thread.
                    GlovalModuleUtil.getInstance().getAllModule(new BaseIF<ArrayList<GlovalModuleUtil.ModuleBean>>() {
                        @Override
                        public void onSuccess(ArrayList<GlovalModuleUtil.ModuleBean> moduleBeans) {
                            // Each flag records whether the module list contains the widget with
                            // that id; the flags gate which task entries may appear.
                            boolean hasInspect = GlovalModuleUtil.isHasWidgetById("1000041", moduleBeans);
                            boolean hasExamine = GlovalModuleUtil.isHasWidgetById("1000047", moduleBeans);
                            boolean hasShiJian = GlovalModuleUtil.isHasWidgetById("1000067", moduleBeans);
                            boolean hasDianJian = GlovalModuleUtil.isHasWidgetById("1000055", moduleBeans);
                            boolean hasBuildStore = GlovalModuleUtil.isHasWidgetById("1000148", moduleBeans);
                            Activity activity = getActivity();
                            if (activity != null) {
                                // A detached fragment drops the result, leaving the old list and
                                // the loading view as they were.
                                activity.runOnUiThread(() -> setResultData(hasInspect, hasExamine, hasShiJian, hasDianJian, hasBuildStore));
                            }
                        }

                        @Override
                        public void onFailed(VolleyEntity t) {
                            Activity activity = getActivity();
                            if (activity != null) {
                                // When the module list cannot be read, every permission is
                                // assumed, so all non-zero counts are shown.
                                activity.runOnUiThread(() -> setResultData(true, true, true, true, true));
                            }
                        }

                        // Runs on the UI thread and rebuilds the whole list each time, so entries
                        // from the previous rebuild never linger.
                        private void setResultData(boolean hasInspect, boolean hasExamine, boolean hasShiJian, boolean hasDianJian, boolean hasBuildStore) {
                            L.v("lbin6666", "daiban end--------");
                            //隐藏加载中，按权限重新组装待办列表
                            hideViewStubLoading();
                            mDanBanList.clear();
                            if (mXDTSummaryEntity != null) {
                                if (mXDTSummaryEntity.data != null) {
                                    // Types 1, 3 and 5 need either of the two evaluation widgets,
                                    // while type 2 needs the inspection widget alone.
                                    if (hasExamine || hasInspect) {
                                        String dztsum = StringUtils.getLongStr(mXDTSummaryEntity.data.examine_today_num);
                                        // A count that formats as "0" adds no entry, so only
                                        // non-zero work appears.
                                        if (!"0".equals(dztsum)) {
                                            GongZuoTaiDaibanAdapter.DaiBanBean mDaiBanBean = new GongZuoTaiDaibanAdapter.DaiBanBean();
                                            mDaiBanBean.unit = getString(R.string.discover_str44);
                                            mDaiBanBean.title = getString(R.string.discover_str45);
                                            mDaiBanBean.drawRes = R.mipmap.icon_daiban_kpdzx;
                                            mDaiBanBean.num = dztsum;
                                            mDaiBanBean.type = 1;
                                            mDanBanList.add(mDaiBanBean);
                                        }
                                    }
                                    if (hasInspect) {
                                        String zjdzx = StringUtils.getLongStr(mXDTSummaryEntity.data.inspection_today_num);
                                        if (!"0".equals(zjdzx)) {
                                            GongZuoTaiDaibanAdapter.DaiBanBean mDaiBanBean = new GongZuoTaiDaibanAdapter.DaiBanBean();
                                            mDaiBanBean.unit = getString(R.string.discover_str44);
                                            mDaiBanBean.title = getString(R.string.discover_str46);
                                            mDaiBanBean.drawRes = R.mipmap.icon_daiban_zjdzx;
                                            mDaiBanBean.num = zjdzx;
                                            mDaiBanBean.type = 2;
                                            mDanBanList.add(mDaiBanBean);
                                        }
                                    }
                                    if (hasExamine || hasInspect) {
                                        // Combined draft count: examine_draft_num "2" and
                                        // inspection_draft_num "3" give 2 + 3 = 5, so one entry
                                        // shows 5.
                                        String cgdsum = String.valueOf(StringUtils.strToLong(mXDTSummaryEntity.data.examine_draft_num) + StringUtils.strToLong(mXDTSummaryEntity.data.inspection_draft_num));
                                        if (!"0".equals(cgdsum)) {
                                            GongZuoTaiDaibanAdapter.DaiBanBean mDaiBanBean = new GongZuoTaiDaibanAdapter.DaiBanBean();
                                            mDaiBanBean.unit = getString(R.string.discover_str44);
                                            mDaiBanBean.title = getString(R.string.discover_str47);
                                            mDaiBanBean.drawRes = R.mipmap.icon_daiban_cgdtj;
                                            mDaiBanBean.num = cgdsum;
                                            mDaiBanBean.type = 3;
                                            mDanBanList.add(mDaiBanBean);
                                        }
                                    }
                                    if (hasDianJian) {
                                        String djdclsum = StringUtils.getLongStr(mXDTSummaryEntity.data.dianjian_waiting_num);
                                        if (!"0".equals(djdclsum)) {
                                            GongZuoTaiDaibanAdapter.DaiBanBean mDaiBanBean = new GongZuoTaiDaibanAdapter.DaiBanBean();
                                            mDaiBanBean.unit = getString(R.string.discover_str44);
                                            mDaiBanBean.title = getString(R.string.discover_str48);
                                            mDaiBanBean.drawRes = R.mipmap.icon_daiban_djdcl;
                                            mDaiBanBean.num = djdclsum;
                                            mDaiBanBean.type = 4;
                                            mDanBanList.add(mDaiBanBean);
                                        }
                                    }
                                    if (hasExamine || hasInspect) {
                                        String bgdshsum = String.valueOf(StringUtils.strToLong(mXDTSummaryEntity.data.examine_waiting_num) + StringUtils.strToLong(mXDTSummaryEntity.data.inspection_waiting_num));
                                        if (!"0".equals(bgdshsum)) {
                                            GongZuoTaiDaibanAdapter.DaiBanBean mDaiBanBean = new GongZuoTaiDaibanAdapter.DaiBanBean();
                                            mDaiBanBean.unit = getString(R.string.discover_str44);
                                            mDaiBanBean.title = getString(R.string.discover_str49);
                                            mDaiBanBean.drawRes = R.mipmap.icon_daiban_bgdsh;
                                            mDaiBanBean.num = bgdshsum;
                                            mDaiBanBean.type = 5;
                                            mDanBanList.add(mDaiBanBean);
                                        }
                                    }
                                    // One widget controls two entries, type 8 for waiting items
                                    // and type 9 for items to handle; each is added only when its
                                    // own count is non-zero.
                                    if (hasBuildStore) {
                                        String waiting_num = StringUtils.getLongStr(mXDTSummaryEntity.data.build_store_waiting_num);
                                        if (!"0".equals(waiting_num)) {
                                            GongZuoTaiDaibanAdapter.DaiBanBean mDaiBanBean = new GongZuoTaiDaibanAdapter.DaiBanBean();
                                            mDaiBanBean.unit = getString(R.string.discover_str44);
                                            mDaiBanBean.title = getString(R.string.choujian_str50);
                                            mDaiBanBean.drawRes = R.mipmap.icon_daiban_cjdcl;
                                            mDaiBanBean.num = waiting_num;
                                            mDaiBanBean.type = 8;
                                            mDanBanList.add(mDaiBanBean);
                                        }
                                        String handle_num = StringUtils.getLongStr(mXDTSummaryEntity.data.build_store_handle_num);
                                        if (!"0".equals(handle_num)) {
                                            GongZuoTaiDaibanAdapter.DaiBanBean mDaiBanBean = new GongZuoTaiDaibanAdapter.DaiBanBean();
                                            mDaiBanBean.unit = getString(R.string.discover_str44);
                                            mDaiBanBean.title = getString(R.string.choujian_str51);
                                            mDaiBanBean.drawRes = R.mipmap.icon_daiban_cjdsh;
                                            mDaiBanBean.num = handle_num;
                                            mDaiBanBean.type = 9;
                                            mDanBanList.add(mDaiBanBean);
                                        }
                                    }
                                }
                            }


                            // The event entries, types 6 and 7, come after all evaluation entries,
                            // so the grid order is 1, 2, 3, 4, 5, 8, 9, 6, 7, skipping any that
                            // are absent.
                            if (mShiJianSummaryEntity != null) {
                                if (mShiJianSummaryEntity.data != null) {
                                    if (hasShiJian) {
                                        String zgdclsum = StringUtils.getLongStr(mShiJianSummaryEntity.data.waiting_handle_num);
                                        if (!"0".equals(zgdclsum)) {
                                            GongZuoTaiDaibanAdapter.DaiBanBean mDaiBanBean = new GongZuoTaiDaibanAdapter.DaiBanBean();
                                            mDaiBanBean.unit = getString(R.string.discover_str44);
                                            mDaiBanBean.title = getString(R.string.discover_str50);
                                            mDaiBanBean.drawRes = R.mipmap.icon_daiban_zgdcl;
                                            mDaiBanBean.num = zgdclsum;
                                            mDaiBanBean.type = 6;
                                            mDanBanList.add(mDaiBanBean);
                                        }
                                    }
                                    if (hasShiJian) {
                                        String sjdclsum = StringUtils.getLongStr(mShiJianSummaryEntity.data.waiting_check_num);
                                        if (!"0".equals(sjdclsum)) {
                                            GongZuoTaiDaibanAdapter.DaiBanBean mDaiBanBean = new GongZuoTaiDaibanAdapter.DaiBanBean();
                                            mDaiBanBean.unit = getString(R.string.discover_str44);
                                            mDaiBanBean.title = getString(R.string.discover_str51);
                                            mDaiBanBean.drawRes = R.mipmap.icon_daiban_sjdcl;
                                            mDaiBanBean.num = sjdclsum;
                                            mDaiBanBean.type = 7;
                                            mDanBanList.add(mDaiBanBean);
                                        }
                                    }
                                }
                            }
                            // The adapter holds mDanBanList itself, so this refresh is what makes
                            // the rebuilt entries visible.
                            mGongZuoTaiDaibanAdapter.notifyDataSetChanged();


                            if (mDanBanList.isEmpty()) {
                                lay_daibanout.setVisibility(View.GONE);
                            } else {
                                lay_daibanout.setVisibility(View.VISIBLE);
                            }
                        }
                    });

                }
            }).start();
        }

    }

    /**
     * What value of the only message this Handler acts on; a message with any other what is
     * ignored.
     */
    private int GONGGAO_ROLL_WHAT = 111;
    /**
     * Counts rolls since the last setGongGao reset; it only grows, and every read takes it modulo
     * the list size, so 5 rolls over 3 announcements show index 2.
     */
    private int GONGGAO_INDEX = 0;
    /**
     * Filled by setGongGao and read by the roll animation and the click handler.
     */
    private ArrayList<NoticeMessagePageEntity.NoticeMessagePageItemsDTO> gongGaoList = new ArrayList<>();
    /**
     * Made final and created with the fragment, so onDestroy and setGongGao can always clear it.
     */
    private final GongGaoHandler handlerGongGao = new GongGaoHandler(this);
    private static class GongGaoHandler extends Handler {
        /**
         * The Handler holds the fragment only weakly, so a pending delayed message does not keep
         * it alive; once it is collected, messages are ignored.
         */
        private final WeakReference<MainDiscoverFragment> mFragment;

        public GongGaoHandler(MainDiscoverFragment fragment) {
            mFragment = new WeakReference<MainDiscoverFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final MainDiscoverFragment mf = mFragment.get();
            if (mf != null) {
                if (msg.what == mf.GONGGAO_ROLL_WHAT) {
                    // The index advances before the animation starts, and the new text is set only
                    // when the slide-out ends, so the click target changes half a second before
                    // the visible text does.
                    mf.GONGGAO_INDEX++;
                    mf.layAnimation();
                    // The next roll is scheduled now, so rolls start every five seconds regardless
                    // of the one-second animation pair.
                    mf.layRollAd();
                }
            }
        }
    }

    private void layAnimation() {
        // Slides the title row up by its own height while fading it out over 500 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -lay_gonggaotitle.getHeight());
        translateAnimation.setDuration(500);
        // Keeps the row in its moved, faded state after the animation, so the old text stays
        // hidden until the slide-in replaces it.
        translateAnimation.setFillAfter(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f); //两个参数，fromAlpha透明度开始值，toAlpha透明度结束值
        alphaAnimation.setDuration(500);
        // true makes both animations share the set's interpolator.
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(translateAnimation);
        set.addAnimation(alphaAnimation);
        lay_gonggaotitle.startAnimation(set);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // With an empty list, for example after a failed reload, the row stays hidden and
                // no slide-in follows.
                if (gongGaoList.size() > 0) {
                    // Reads the index modulo the current size, so a shorter reloaded list never
                    // goes out of range.
                    int index = GONGGAO_INDEX % gongGaoList.size();
                    tv_gonggaotitle.setText(gongGaoList.get(index).title);
                    tv_gonggaotime.setText(gongGaoList.get(index).notice_time);
                    topTranslateAnimation();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void topTranslateAnimation() {
        // Enters from one row height below, back to its place, while fading in over 500 ms,
        // mirroring layAnimation.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, lay_gonggaotitle.getHeight(), 0);
        translateAnimation.setDuration(500);
        translateAnimation.setFillAfter(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f); //两个参数，fromAlpha透明度开始值，toAlpha透明度结束值
        alphaAnimation.setDuration(500);
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(translateAnimation);
        set.addAnimation(alphaAnimation);
        lay_gonggaotitle.startAnimation(set);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }


    //------------------公告------start--------------
    boolean hasGongGao;
    /**
     * True until the first announcement request answers, whether with success or failure; onResume
     * and onHiddenChanged skip reloading until then.
     */
    boolean isFirstGongGao = true;

    /**
     * Checks the module list for the announcement widget on a worker thread, then sets hasGongGao
     * and loads announcements on the UI thread.
     */
    private void initGongGao() {
        L.v("lbin6666", "gonggao start--------");
        new Thread(new Runnable() {
            @Override
            public void run() {
                GlovalModuleUtil.getInstance().getAllModule(new BaseIF<ArrayList<GlovalModuleUtil.ModuleBean>>() {
                    @Override
                    public void onSuccess(ArrayList<GlovalModuleUtil.ModuleBean> moduleBeans) {
                        Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Unlike the task rebuild, a failed module read here does not
                                // assume permission.
                                hasGongGao = GlovalModuleUtil.isHasWidgetById("1000144", moduleBeans);
                                setGongGao();
                            }
                        });
                    }

                    // On failure hasGongGao stays false, so neither this load nor any later resume
                    // reload shows announcements.
                    @Override
                    public void onFailed(VolleyEntity t) {

                    }
                });
            }
        }).start();
    }

    private void setGongGao() {
        L.v("lbin6666", "gonggao start2--------");
        // Without the widget nothing is requested and isFirstGongGao stays true.
        if (!hasGongGao) {
            return;
        }
        // Stops any running roll and starts again from the first announcement, so repeated reloads
        // never leave two rolls queued.
        handlerGongGao.removeCallbacksAndMessages(null);
        GONGGAO_INDEX = 0;
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("page", "1");
        // Up to 100 announcements dated today, on a single page.
        nameValueUtils.put("count", "100");
        nameValueUtils.put("start_date", DateUtils.getInstance().createDateToYMD());
        nameValueUtils.put("end_date", DateUtils.getInstance().createDateToYMD());
        BusinessAssistantManager.getInstance().requestNoticeMessagePage(nameValueUtils, new BaseIF<NoticeMessagePageEntity>() {
            @Override
            public void onSuccess(NoticeMessagePageEntity t) {
                L.v("lbin6666", "gonggao end--------");
                // Set before the result check, so an empty answer still lets later resumes reload.
                isFirstGongGao = false;
                if (t != null && t.data != null && t.data.items != null && t.data.items.size() > 0) {
                    lay_gonggao.setVisibility(View.VISIBLE);
                    gongGaoList.clear();
                    gongGaoList.addAll(t.data.items);
                    // After the reset above this is index 0, so the first announcement is shown.
                    int index = GONGGAO_INDEX % gongGaoList.size();
                    tv_gonggaotitle.setText(gongGaoList.get(index).title);
                    tv_gonggaotime.setText(gongGaoList.get(index).notice_time);
                    // A single announcement stays still; rolling starts only with two or more.
                    if (gongGaoList.size() > 1) {
                        layRollAd();
                    }
                    // The click opens whichever announcement the index currently points to, read
                    // at click time, not the one shown when the listener was set.
                    lay_gonggao.setOnClickListener(v -> {
                        int index1 = GONGGAO_INDEX % gongGaoList.size();
                        GongGaoDetailActivity.open(getActivity(), gongGaoList.get(index1), true);
                    });
                } else {
                    lay_gonggao.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(VolleyEntity t) {
                // Clearing the list also stops any in-progress slide-in from showing stale text.
                gongGaoList.clear();
                lay_gonggao.setVisibility(View.GONE);
                isFirstGongGao = false;
            }
        });
    }

    private void layRollAd() {
        // Removing the pending roll first keeps at most one roll message queued, so calls from
        // setGongGao and handleMessage never double the speed.
        handlerGongGao.removeMessages(GONGGAO_ROLL_WHAT);
        handlerGongGao.sendEmptyMessageDelayed(GONGGAO_ROLL_WHAT, 5000);
    }

//------------------公告------end--------------
}

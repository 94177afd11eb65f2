/*
 * Fragment for the discover tab. At the top is an endless image carousel that turns every five
 * seconds while idle. Below it are module groups loaded through CPermissionManager. initData
 * queries the module order rows asynchronously, matches each row to a usable module, and buckets
 * the matches by group in linkedHashMap. addALlModuleView sorts the groups by their sort value,
 * drops unwanted ones into the shared DiscoverSingleton map, and refreshView draws one titled grid
 * per group from that shared map. Returning OK from the sort screen with request code 1 redraws
 * from the shared map without querying again.
 */
package com.dramerio.view.fragment.v3;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.frame.lib.log.L;
import com.dramerio.library.view.R;
import com.dramerio.model.permission.db.bean.ModuleOrderBean;
import com.dramerio.model.permission.model.CPermissionManager;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.module.bean.IModuleExtra;
import com.dramerio.model.thridpart.view.ComGridView;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.StringUtils;
import com.dramerio.view.activity.DiscoverPageSortAcitvity;
import com.dramerio.view.activity.ViewPagerScroller;
import com.dramerio.view.adapter.v3.DiscoverItemAdapterNew;
import com.dramerio.view.entity.ModuleGroupBean;
import com.dramerio.view.utils.ModuleMgrUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class MainDiscoverFragmentNew extends BaseFragment implements View.OnClickListener, ViewPager.OnPageChangeListener{

    public static final String GROUP_ID_HUI_DIAN = "7";
    public static final String GROUP_ID_WEI_NI_TUI_JIAN = "6";
    public static final String GROUP_ID_TIAN_YAN_XUN = "10000";
    /**
     * Groups in first-seen order while a query result is processed; merging rows into one group
     * relies on ModuleGroupBean's equals and hashCode.
     */
    LinkedHashMap<ModuleGroupBean, ArrayList<IModuleExtra>> linkedHashMap = new LinkedHashMap<ModuleGroupBean, ArrayList<IModuleExtra>>();
    LinearLayout lay_allmodule;
    TextView tv_sort;
    /**
     * True only while the pager is idle; the auto-advance handler skips its step otherwise, so a
     * timer tick never fights a drag or a running settle.
     */
    boolean isScrolled = true;

    private int[] imgIdArray;
    private ImageView[] tips;
    private ImageView[] mImageViews;
    private ViewPager viewPager;
    /**
     * Single background thread that only posts ticks to handler; it is shut down in onDestroy.
     */
    private ScheduledExecutorService scheduledExecutorService;
    ScrollView scrollview;
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_main_discover_new;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        scrollview = (ScrollView)v.findViewById(R.id.scrollview);
        lay_allmodule = (LinearLayout) v.findViewById(R.id.lay_allmodule);
        tv_sort = (TextView)v.findViewById(R.id.tv_sort);
        initViewpager();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        super.initListener(savedInstanceState);
        tv_sort.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Cleared before each query so a repeated initData does not add modules twice to existing
        // groups.
        linkedHashMap.clear();
        //查询所有数据
        CPermissionManager.getInstance().queryAllModuleOrder(new BaseIF<ArrayList<ModuleOrderBean>>() {
            @Override
            public void onSuccess(ArrayList<ModuleOrderBean> model) {
                L.v("lbin6666", String.valueOf(model));
                // A null or empty result shows the empty text, hides the sort button and leaves
                // the module area as it was.
                if(model != null && model.size() != 0){
                    v.findViewById(R.id.tv_empty_widget).setVisibility(View.GONE);
                    tv_sort.setVisibility(View.VISIBLE);
                }else {
                    v.findViewById(R.id.tv_empty_widget).setVisibility(View.VISIBLE);
                    tv_sort.setVisibility(View.GONE);
                    return;
                }

                for (ModuleOrderBean bean : model) {
                    IModuleExtra extra = getModuleById(bean);
                    // A row is skipped when no usable module matches its widget id, when its group
                    // id or group name is empty, or when its widget id is 10002.
                    if(extra == null || TextUtils.isEmpty(bean.widget_type_id) || TextUtils.isEmpty(bean.type_name) || "10002".equals(bean.widget_id)) {
                        continue;
                    }
                    ModuleGroupBean moduleGroupBean = new ModuleGroupBean(bean.widget_type_id, bean.type_name,bean.sort);
                    if(!linkedHashMap.containsKey(moduleGroupBean)){
                        linkedHashMap.put(moduleGroupBean, new ArrayList<IModuleExtra>());
                    }
                    if(extra != null){
                        linkedHashMap.get(moduleGroupBean).add(extra);
                    }
                }
                // Called only after every row is grouped, so sorting sees the complete set of
                // groups.
                addALlModuleView();

            }

            @Override
            public void onFailed(VolleyEntity entity) {
                v.findViewById(R.id.tv_empty_widget).setVisibility(View.VISIBLE);
                tv_sort.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Linear scan of the manager's full list on each call, returning the first module whose widget
     * id equals the row's, or null. A module that is opened but lacks permission never matches. A
     * module whose module or config object is null still matches, unlike in
     * DiscoverYouGouActivity.
     */
    private IModuleExtra getModuleById(ModuleOrderBean bean) {
        if(bean == null){
            return null;
        }
        List<IModuleExtra> allModule = ModuleMgrUtils.getInstance().getIModule();
        for (IModuleExtra moduleExtra : allModule) {
            if (moduleExtra == null || TextUtils.isEmpty(moduleExtra.getMWidgetId())) {
                continue;
            }
            if (moduleExtra.getModule() == null
                    || moduleExtra.getModule().getModuleOtherConfigs() == null
                    || !moduleExtra.getModule().getModuleOtherConfigs().hasModule
                    || moduleExtra.getModule().getModuleOtherConfigs().hasPermission) {
                if(bean.widget_id.equals(moduleExtra.getMWidgetId())){
                    return moduleExtra;
                }
            }
        }
        return null;
    }


    public void addALlModuleView() {
        //此处linkedHashMap 根据sort 排序
        List<Map.Entry<ModuleGroupBean, ArrayList<IModuleExtra>>> list = new ArrayList<Map.Entry<ModuleGroupBean, ArrayList<IModuleExtra>>>(linkedHashMap.entrySet());
        Collections.sort(list, new Comparator<Map.Entry<ModuleGroupBean, ArrayList<IModuleExtra>>>() {
            public int compare(Map.Entry<ModuleGroupBean, ArrayList<IModuleExtra>> o1, Map.Entry<ModuleGroupBean, ArrayList<IModuleExtra>> o2) {
                // Sorts ascending by the integer value of sort. Example: groups with sort "3", "1"
                // and "2" end up in the order 1, 2, 3.
                return StringUtils.strToInt(o1.getKey().sort) - StringUtils.strToInt(o2.getKey().sort);
            }
        });
        // The shared map is emptied and refilled in sorted order, so its insertion order becomes
        // the display order used by refreshView.
        DiscoverSingleton.getInstance().lhm.clear();
        for (Map.Entry<ModuleGroupBean, ArrayList<IModuleExtra>> entry : list) {
            ArrayList<IModuleExtra> values = entry.getValue();
            ModuleGroupBean moduleGroupBean = entry.getKey();
            // Groups with an empty group id, a group id whose integer value is 1 or less, or no
            // modules are left out of the shared map.
            if(TextUtils.isEmpty(moduleGroupBean.group_id) || StringUtils.strToInt(moduleGroupBean.group_id) <= 1  || values.isEmpty()){
                continue;
            }
            DiscoverSingleton.getInstance().lhm.put(entry.getKey(), entry.getValue());
        }

        refreshView();
    }

    /**
     * Rebuilds the whole module area from the shared map, not from linkedHashMap, so edits made to
     * the map by other code show up here. Each group adds a titled grid and then a grey divider,
     * the last group included.
     */
    private void refreshView() {
        lay_allmodule.removeAllViews();
        Set<Map.Entry<ModuleGroupBean, ArrayList<IModuleExtra>>> entrySet = DiscoverSingleton.getInstance().lhm.entrySet();
        for (Map.Entry<ModuleGroupBean, ArrayList<IModuleExtra>> entry : entrySet) {

            if (entry == null || entry.getValue() == null || entry.getValue().size() <= 0) {
                continue;
            }
            String group_name = entry.getKey().group_name;
            String group_id = entry.getKey().group_id;
            View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.item_lv_discover_new, null);
            TextView tv_group_title = (TextView) itemView.findViewById(R.id.tv_group_title);
            ComGridView gridview_discover = (ComGridView) itemView.findViewById(R.id.gd_discover);
            tv_group_title.setText(group_name);
            DiscoverItemAdapterNew adapter = new DiscoverItemAdapterNew(getActivity(), entry.getValue());
            gridview_discover.setAdapter(adapter);
            lay_allmodule.addView(itemView);
            //添加分隔
            View GrayLine = LayoutInflater.from(getActivity()).inflate(R.layout.include_gray_line_10dp, null);
            lay_allmodule.addView(GrayLine);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_sort) {
            DiscoverPageSortAcitvity.open(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK redraws, then scrolls back to the top; other results
        // are ignored.
        if(resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case 1:
                    refreshView();
                    scrollview.scrollTo(0,0);
                    break;
            }

        }

    }
    private void initViewpager() {
        ViewGroup viewGroup = (ViewGroup) v.findViewById(R.id.viewGroup);
        viewPager = (ViewPager) v.findViewById(R.id.viewPager);

        imgIdArray = new int[]{
                R.mipmap.ic_main_discover_head, R.mipmap.ic_main_discover_head2, R.mipmap.ic_main_discover_head3
        };
        // One indicator dot per carousel image, with the first one focused to match the starting
        // page; each dot has an 8 px right margin.
        tips = new ImageView[imgIdArray.length];
        for (int i = 0; i < tips.length; i++) {
            ImageView imageView = new ImageView(getActivity());
            if (i == 0) {
                imageView.setBackgroundResource(R.drawable.comm_page_indicator_focused2);
            } else {
                imageView.setBackgroundResource(R.drawable.comm_page_indicator_unfocused2);
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 8, 0);
            imageView.setLayoutParams(layoutParams);
            tips[i] = imageView;
            viewGroup.addView(imageView);
        }


        // One ImageView per image, reused by MyAdapter for every virtual page that maps to the
        // same index.
        mImageViews = new ImageView[imgIdArray.length];
        for (int i = 0; i < mImageViews.length; i++) {
            ImageView imageView = new ImageView(getActivity());
            mImageViews[i] = imageView;
            imageView.setBackgroundResource(imgIdArray[i]);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }


        viewPager.setAdapter(new MyAdapter());
        viewPager.addOnPageChangeListener(this);
        // Starts deep inside the virtual page range so the user can swipe backwards at once.
        // Example: 3 images times 10 gives page 30, and 30 % 3 = 0 shows the first image.
        viewPager.setCurrentItem((mImageViews.length * 10));
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        // 3秒后开始，每隔5秒切换一次图片
        scheduledExecutorService.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                // The timer thread only sends an empty message; the page change itself runs in
                // handleMessage on the handler's looper.
                handler.obtainMessage().sendToTarget();
            }
        }, 3, 5, TimeUnit.SECONDS);

        viewPager.setPageTransformer(true, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
            }
        });


        ViewPagerScroller scroller = new ViewPagerScroller(getActivity());
        scroller.setScrollDuration(1500);               //设置单次滑动的时长
        scroller.initViewPagerScroll(viewPager);        //应用到ViewPager

        // While a finger is down or moving on the carousel, the outer ScrollView is disabled so a
        // horizontal swipe is not taken as a vertical scroll; it is enabled again on up or cancel.
        viewPager.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: // 按下的时候
                    case MotionEvent.ACTION_MOVE: // 滑动的时候
                        scrollview.setEnabled(false);
                        break;
                    case MotionEvent.ACTION_UP: // 抬起的时候
                    case MotionEvent.ACTION_CANCEL:// 当事件取消时的情况
                        scrollview.setEnabled(true);
                        break;
                    default:
                        break;

                }
                // Returning false lets the ViewPager still handle the same touch events.
                return false;
            }
        });
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Uses the ViewPager scroll states: 0 is idle, and 1 (dragging) falls through to 2
        // (settling), so auto-advance pauses for both.
        switch (state) {
            case 0:
                isScrolled = true;
                break;
            case 1:
                // 表示正在滑动
            case 2:
                isScrolled = false;
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * 更新选中页对应的指示点
     */
    @Override
    public void onPageSelected(int position) {

        // Maps the virtual page back to an image index for the dots. Example: page 31 % 3 = 1
        // focuses the second dot.
        setImageBackground(position % mImageViews.length);
    }

    /**
     * 设置选中的tip的背景
     *
     * @param selectItem
     */
    private void setImageBackground(int selectItem) {
        // Exactly one dot is focused and all others are reset, so a dot focused earlier does not
        // stay lit.
        for (int i = 0; i < tips.length; i++) {
            if (i == selectItem) {
                tips[i].setBackgroundResource(R.drawable.comm_page_indicator_focused2);
            } else {
                tips[i].setBackgroundResource(R.drawable.comm_page_indicator_unfocused2);
            }
        }
    }

    /**
     * Made with the no-argument constructor, so it is bound to the looper of the thread that
     * builds the fragment, and the timer's messages run there.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (isScrolled) {
                // Moves one virtual page forward, which wraps to the next image through the modulo
                // in MyAdapter.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 销毁时停止切换
        scheduledExecutorService.shutdown();
    }

    /**
     * Pager adapter that fakes an endless carousel by reporting Integer.MAX_VALUE pages and
     * mapping each page onto one of the few reused ImageViews.
     */
    public class MyAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return Integer.MAX_VALUE;
        }


        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the view itself as the page key, so matching is by identity.
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // The negative check keeps the index in range for any negative position.
            int index = position % mImageViews.length;
            if (index < 0) {
                index = index + mImageViews.length;
            }
            ImageView imageView = mImageViews[index];
            // A view can have only one parent, and with just a few reused views the same view may
            // still be attached for another page, so it is detached before being added.
            ViewParent vp = imageView.getParent();
            if (vp != null) {
                ViewGroup parent = (ViewGroup) vp;
                parent.removeView(imageView);
            }
            container.addView(imageView);

            return imageView;
        }

        /**
         * Left empty, so views are not removed here; they are moved only when instantiateItem
         * reuses them.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
        }

    }

    /**
     * Eagerly created single instance that holds the sorted, filtered groups, shared by every user
     * of this class in the process.
     */
    public static class DiscoverSingleton{

        private DiscoverSingleton(){

        }
        private static DiscoverSingleton singleton = new DiscoverSingleton();

        public static DiscoverSingleton getInstance(){
            return singleton;
        }

        /**
         * Public and changeable from outside; addALlModuleView clears and refills it, and
         * refreshView reads its insertion order as the display order.
         */
        public LinkedHashMap<ModuleGroupBean, ArrayList<IModuleExtra>> lhm = new LinkedHashMap<ModuleGroupBean, ArrayList<IModuleExtra>>();//全局唯一

    }
}

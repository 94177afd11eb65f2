/*
 * Shows the home screen's module shortcuts as a five-column grid. refreshDataList builds a fixed
 * list of eight candidate entries, asks GlovalModuleUtil for the enabled modules, keeps the
 * candidates whose widget id is present, and hands the result to setAdapter. setAdapter builds a
 * new adapter each time, and its click handler maps each entry id to the screen it opens. The
 * optional arrive clock item supplies the arrive time shown by the adapter and the store details
 * passed to the clock-in screen.
 */
package com.dramerio.evaluation.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.evaluation.activity.KpLoactionActivity;
import com.dramerio.evaluation.activity.KpRemoteChooseCameraActivity;
import com.dramerio.evaluation.activity.SelfCheckingActivity;
import com.dramerio.evaluation.activity.TakePhotoLKActivity;
import com.dramerio.evaluation.adapter.MainModuleViewAdapter;
import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationClockListEntity;
import com.dramerio.model.thridpart.module.GlovalModuleUtil;
import com.dramerio.model.thridpart.utils.ActivityRoute;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import java.util.ArrayList;
import java.util.List;

public class MainModuleView extends LinearLayout {
    RecyclerView recycleview;
    MainModuleViewAdapter adapter;
    /**
     * Used to resolve string resources and to start the target activities.
     */
    private Context mContext;

    public MainModuleView(Context context) {
        // Passes null attrs so both constructors run the same inflate and lookup path.
        this(context, null);
    }

    public MainModuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // Inflation must come before initViews, which looks up the RecyclerView inside the
        // inflated layout.
        LayoutInflater.from(context).inflate(R.layout.layout_main_module_view, this);
        initViews();
    }

    private void initViews() {
        recycleview = findViewById(R.id.recycleview);
    }

    /**
     * The clock-in entry appears only when both flags are true. arriveCLockItem may be null, and
     * then every value read from it becomes an empty string.
     */
    public void refreshDataList(boolean isWebSetShowDaodianLidianModule, boolean isShowLidian, EvaluationClockListEntity.ClockItemBean arriveCLockItem
    ) {
        // Declared final so the anonymous callback can read it. Filtering keeps iteration order,
        // so this order is the grid order.
        final List<MainModuleViewAdapter.MainModuleViewBean> mAllDataList = new ArrayList<>();
        mAllDataList.add(new MainModuleViewAdapter.MainModuleViewBean(MuduleType.xian_chang_kp, mContext.getString(R.string.evaluation_xdt_06), R.mipmap.icon_xckp, ""));
        mAllDataList.add(new MainModuleViewAdapter.MainModuleViewBean(MuduleType.yuan_cheng_kp, mContext.getString(R.string.evaluation_xdt_07), R.mipmap.icon_yckp, ""));
        mAllDataList.add(new MainModuleViewAdapter.MainModuleViewBean(MuduleType.yao_yi_yao_xd, mContext.getString(R.string.evaluation_xdt_08), R.mipmap.icon_yyy, ""));
        mAllDataList.add(new MainModuleViewAdapter.MainModuleViewBean(MuduleType.dian_jian_xd, mContext.getString(R.string.evaluation_xdt_09), R.mipmap.icon_djxd, ""));
        mAllDataList.add(new MainModuleViewAdapter.MainModuleViewBean(MuduleType.zi_jian_xd, mContext.getString(R.string.evaluation_xdt_10), R.mipmap.icon_zjxd, ""));
        mAllDataList.add(new MainModuleViewAdapter.MainModuleViewBean(MuduleType.ding_shi_xd, mContext.getString(R.string.evaluation_xdt_11), R.mipmap.icon_dsxd, ""));
        mAllDataList.add(new MainModuleViewAdapter.MainModuleViewBean(MuduleType.kao_ping_guangli, mContext.getString(R.string.evaluation_xdt_12), R.mipmap.icon_kpgl, ""));
        // Only the clock-in entry uses a selector drawable and the five-argument bean constructor.
        mAllDataList.add(new MainModuleViewAdapter.MainModuleViewBean(MuduleType.daka, mContext.getString(R.string.evaluation_xdt_15), R.drawable.selector_daodian_lidian, "", true));
        // The result arrives through a callback. Each successful call replaces the grid's adapter
        // with a newly built one.
        GlovalModuleUtil.getInstance().getAllModule(new BaseIF<ArrayList<GlovalModuleUtil.ModuleBean>>() {
            @Override
            public void onSuccess(ArrayList<GlovalModuleUtil.ModuleBean> arrayList) {
                List<MainModuleViewAdapter.MainModuleViewBean> selectModules = new ArrayList<>();
                for (MainModuleViewAdapter.MainModuleViewBean viewBean : mAllDataList) {
                    // On-site evaluation and self-check are both gated by the same widget id.
                    if (viewBean.id == MuduleType.xian_chang_kp ||
                            viewBean.id == MuduleType.zi_jian_xd) {
                        if (GlovalModuleUtil.isHasWidgetById("1000041", arrayList)) {
                            selectModules.add(viewBean);
                        }
                    } else if (viewBean.id == MuduleType.yuan_cheng_kp) {
                        if (GlovalModuleUtil.isHasWidgetById("1000047", arrayList)) {
                            selectModules.add(viewBean);
                        }
                    } else if (viewBean.id == MuduleType.yao_yi_yao_xd) {
                        if (GlovalModuleUtil.isHasWidgetById("1000036", arrayList)) {
                            selectModules.add(viewBean);
                        }
                    } else if (viewBean.id == MuduleType.dian_jian_xd) {
                        if (GlovalModuleUtil.isHasWidgetById("1000055", arrayList)) {
                            selectModules.add(viewBean);
                        }
                    } else if (viewBean.id == MuduleType.ding_shi_xd) {
                        if (GlovalModuleUtil.isHasWidgetById("1000030", arrayList)) {
                            selectModules.add(viewBean);
                        }
                    } else if (viewBean.id == MuduleType.kao_ping_guangli) {
                        selectModules.add(viewBean);
                    } else if (viewBean.id == MuduleType.ji_lu_guiji) {
                        selectModules.add(viewBean);
                    } else if (viewBean.id == MuduleType.daka) {
                        // Both flags must be true. For example, true and false leaves clock-in
                        // out. Inside the branch, select is therefore always set to true.
                        if (isWebSetShowDaodianLidianModule && isShowLidian) {
                            viewBean.select = isShowLidian;
                            selectModules.add(viewBean);
                        }
                    }
                }
                setAdapter(selectModules, isWebSetShowDaodianLidianModule, isShowLidian, arriveCLockItem);
            }

            @Override
            public void onFailed(VolleyEntity volleyEntity) {

            }
        });
    }

    private void setAdapter(List<MainModuleViewAdapter.MainModuleViewBean> selectModules, boolean isWebSetShowDaodianLidianModule, boolean isShowLidian, EvaluationClockListEntity.ClockItemBean arriveCLockItem) {
        // The adapter gets the arrive time, or an empty string when there is no clock item.
        adapter = new MainModuleViewAdapter(getContext(), selectModules, arriveCLockItem != null ? arriveCLockItem.arrive_time : "", new MainModuleViewAdapter.IOnItemClickListener() {
            @Override
            public void onItemClick(MainModuleViewAdapter.MainModuleViewBean bean) {
                switch (bean.id) {
                    case MuduleType.xian_chang_kp:
                        KpLoactionActivity.startActivity(mContext);
                        break;
                    case MuduleType.yuan_cheng_kp:
                        // Remote evaluation is the only entry started here with an explicit
                        // Intent; the others use helper methods or ActivityRoute.
                        Intent intent = new Intent(mContext, KpRemoteChooseCameraActivity.class);
                        mContext.startActivity(intent);
                        break;
                    case MuduleType.yao_yi_yao_xd:
                        ActivityRoute.getInstance().jumpToShakeMainActivity();
                        break;
                    case MuduleType.dian_jian_xd:
                        ActivityRoute.getInstance().jumpToInspectMainActivity();
                        break;
                    case MuduleType.zi_jian_xd:
                        SelfCheckingActivity.startToActivity(mContext);
                        break;
                    case MuduleType.ding_shi_xd:
                        ActivityRoute.getInstance().jumpToPatrolSysMainActivity();
                        break;
                    case MuduleType.kao_ping_guangli:
                        ActivityRoute.getInstance().jumpToKPManagerActivity(mContext, null);
                        break;
                    // No action is bound to this id.
                    case MuduleType.ji_lu_guiji:

                        break;
                    case MuduleType.daka:
                        // Only a bean marked select opens the photo screen; the store and clock
                        // fields fall back to empty strings when no clock item was given.
                        if (bean.select) {
                            String selectStoreId = arriveCLockItem != null ? arriveCLockItem.store_id : "";
                            String clockId = arriveCLockItem != null ? arriveCLockItem.id : "";
                            String arriveTime = arriveCLockItem != null ? arriveCLockItem.arrive_time : "";
                            String storeName = arriveCLockItem != null ? arriveCLockItem.store_name : "";
                            TakePhotoLKActivity.startActivity(mContext, selectStoreId, clockId, arriveTime, storeName);
                        }
                        break;
                }
            }
        });
        // Five columns, so with all eight candidates shown the grid has two rows, five items then
        // three.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5);
        recycleview.setLayoutManager(layoutManager);
        recycleview.setAdapter(adapter);
    }

    /**
     * Interface fields are implicitly static final constants, which lets them serve as switch case
     * labels in setAdapter.
     */
    public interface MuduleType {
        int xian_chang_kp = 1;
        int yuan_cheng_kp = 2;
        int yao_yi_yao_xd = 3;
        int dian_jian_xd = 4;
        int zi_jian_xd = 5;
        int ding_shi_xd = 6;
        int kao_ping_guangli = 7;
        int ji_lu_guiji = 8;
        int daka = 9;
    }
}

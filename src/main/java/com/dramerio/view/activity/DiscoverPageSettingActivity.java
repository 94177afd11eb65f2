/*
 * Screen where the user picks which discover-page modules go in the top section and in what order,
 * shown above grouped lists of all modules. On create it loads the saved top ids and fetches the
 * newest clock record. Only after that callback does setData fetch the module catalogue and fill
 * both lists. Each later change to the top ids (add, remove, reorder or a clock event) rebuilds
 * both adapters through setData, which sends a fresh module request. The working id list allTopIds
 * is shared by all these paths and is stored and broadcast only when the confirm button is tapped;
 * cancel leaves the stored ids as they were.
 */
package com.dramerio.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.evaluation.bean.CLockArriveSuccessBean;
import com.dramerio.evaluation.bean.CLockLeaveSuccessBean;
import com.dramerio.library.view.R;
import com.dramerio.model.NewBaseApplication;
import com.dramerio.model.thridpart.activity.BaseViewStubActivity;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.evaluation.EvaluationManager;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationClockListEntity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationSetEntity;
import com.dramerio.model.thridpart.module.GlovalModuleUtil;
import com.dramerio.model.thridpart.utils.SharedPreferencesUtils;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.view.adapter.DiscoverPageSettingAdapter;
import com.dramerio.view.entity.DiscoverPageSetingBean;
import com.dramerio.view.utils.DiscoverPageSettingUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现页模块设置
 */
public class DiscoverPageSettingActivity extends BaseViewStubActivity {

    /**
     * Shows the single top-section group; it gets a new adapter on each setData call.
     */
    RecyclerView reclycleviewTop;
    TextView tv_cancel;
    TextView tv_sure;

    /**
     * Both adapters are recreated on every setData, so these fields always hold the latest
     * instances; moveStop reads the current top order from mRvAdapterTop.
     */
    private DiscoverPageSettingAdapter mRvAdapterTop;
    private DiscoverPageSettingAdapter mRvAdapter;

    /**
     * Shows the bottom groups of all modules returned by the catalogue.
     */
    RecyclerView reclycleview;

    /**
     * Whether the leave-record module may be offered, computed in requestKpClickList from the
     * newest clock record and a stored setting; getAllDatas reads it only when its workbench flag
     * is true, and setData passes false.
     */
    boolean showLidian;
    /**
     * Newest clock record from the last clock list request, or null when there were no items or
     * the request failed.
     */
    EvaluationClockListEntity.ClockItemBean arriveCLockItem;
    /**
     * Ordered ids, as strings of ModuleBean.ID, of the modules in the top section; this is the
     * working copy edited on this screen and saved by commit.
     */
    ArrayList<String> allTopIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the first request so the clock event handlers can refresh the screen;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        setContentView(R.layout.acvitity_discover_page);
        allTopIds = com.dramerio.view.utils.DiscoverPageSettingUtils.getAllSaveIDs();
        initUI();
        // The loading view stays up until the first module callback in setData hides it.
        showViewStubLoading();
        // The module lists are built only after this clock request calls back, on success or
        // failure, so setData sees settled showLidian and arriveCLockItem values.
        requestLiDianData();
    }

    /**
     * Refetches the clock state, stores both results in the fields, then rebuilds both lists; used
     * at start and after each clock event.
     */
    private void requestLiDianData() {
        com.dramerio.view.activity.DiscoverPageSettingActivity.this.requestKpClickList(new com.dramerio.view.activity.DiscoverPageSettingActivity.LiDianCallBackAllListener() {
            @Override
            public void callBack(boolean showLidian, EvaluationClockListEntity.ClockItemBean arriveCLockItemBean) {
                com.dramerio.view.activity.DiscoverPageSettingActivity.this.showLidian = showLidian;
                com.dramerio.view.activity.DiscoverPageSettingActivity.this.arriveCLockItem = arriveCLockItemBean;
                com.dramerio.view.activity.DiscoverPageSettingActivity.this.setData();
            }
        });
    }

    /**
     * Binds the two buttons and both lists; adapters are attached later in setData.
     */
    private void initUI() {
        setLayoutBackgroudColor(R.color.textcolor_f5f5f5);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_sure = findViewById(R.id.tv_sure);

        // Cancel closes without saving, so any edits to allTopIds are dropped.
        tv_cancel.setOnClickListener((v) -> {
            finish();
        });
        tv_sure.setOnClickListener((v) -> {
            commit();
        });

        reclycleviewTop = findViewById(R.id.reclycleviewTop);
        reclycleview = findViewById(R.id.reclycleview);
    }


    @Override
    protected void setStatusBar(boolean allowDarkFont, int backgroudColor) {
        // The color passed in is ignored, so the status bar always matches the f5f5f5 background
        // set in initUI.
        super.setStatusBar(allowDarkFont, R.color.textcolor_f5f5f5);
    }

    /**
     * Saves the current top order, then posts ModifyModuleOrderSuccess; the save comes first so
     * subscribers are notified only after the new ids are stored.
     */
    private void commit() {
        com.dramerio.view.utils.DiscoverPageSettingUtils.saveAllSaveIdsList(allTopIds);
        EventBus.getDefault().post(new com.dramerio.view.utils.DiscoverPageSettingUtils.ModifyModuleOrderSuccess());
        finish();
    }

    /**
     * Rebuilds both lists from scratch: new layout managers and adapters, then an asynchronous
     * module request whose callback fills them. The workbench flag is passed as false, so the
     * module with ID 12 and the module with ID 30 are not added on this path; showLidian and
     * arriveCLockItem are passed along but read only on the workbench path.
     */
    public void setData() {
        //Top
        LinearLayoutManager manager = new LinearLayoutManager(DiscoverPageSettingActivity.this);
        manager.setOrientation(RecyclerView.VERTICAL);
        reclycleviewTop.setLayoutManager(manager);
        // Nested scrolling is disabled so the list scrolls with its parent rather than on its own,
        // and the same is done for the bottom list.
        reclycleviewTop.setNestedScrollingEnabled(false);
        reclycleviewTop.setFocusable(false);
        // The third constructor flag is true only for the top adapter and false for the bottom
        // one.
        mRvAdapterTop = new com.dramerio.view.adapter.DiscoverPageSettingAdapter(DiscoverPageSettingActivity.this, false, true);
        reclycleviewTop.setAdapter(mRvAdapterTop);

        //底部
        LinearLayoutManager manager1 = new LinearLayoutManager(DiscoverPageSettingActivity.this);
        manager1.setOrientation(RecyclerView.VERTICAL);
        reclycleview.setLayoutManager(manager1);
        reclycleview.setNestedScrollingEnabled(false);
        reclycleview.setFocusable(false);
        mRvAdapter = new com.dramerio.view.adapter.DiscoverPageSettingAdapter(DiscoverPageSettingActivity.this, false, false);
        reclycleview.setAdapter(mRvAdapter);

        getAllDatas(DiscoverPageSettingActivity.this, false, allTopIds, showLidian, arriveCLockItem, new CallBackAllListener() {
            @Override
            public void callBack(List<com.dramerio.view.entity.DiscoverPageSetingBean> topList, List<com.dramerio.view.entity.DiscoverPageSetingBean> bottomList) {
                // Hidden on every callback, including failure, so the loading view never stays up
                // after a response.
                hideViewStubLoading();
                // The top ids are replaced by the ids of the modules actually placed in the top
                // list. Saved ids with no matching module are dropped, and default modules fill in
                // when nothing matched. If the module request fails, both lists arrive null, so
                // allTopIds is kept as it was and both sections show empty.
                if (null != topList) {
                    allTopIds = getIds(topList);
                }

                // Fresh lists mean each adapter always receives a non-null list, which is empty
                // after a failed request.
                List<com.dramerio.view.entity.DiscoverPageSetingBean> listTop = new ArrayList<>();
                if (null != topList && topList.size() > 0) {
                    listTop.addAll(topList);
                }
                mRvAdapterTop.upAdapter(listTop);

                List<com.dramerio.view.entity.DiscoverPageSetingBean> listBottom = new ArrayList<>();
                if (null != bottomList && bottomList.size() > 0) {
                    listBottom.addAll(bottomList);
                }
                mRvAdapter.upAdapter(listBottom);
            }
        });
    }

    /**
     * Builds the top and bottom module sections, for this screen or for a workbench variant chosen
     * by isGongZuoTai. It fetches the full module catalogue, sorts fixed module IDs into four
     * titled bottom groups, then picks the top modules from saved ids or defaults and reports both
     * lists through callBackListener; on request failure it reports two nulls. mContext supplies
     * the group titles and is passed to each module lookup.
     */
    public static void getAllDatas(Context mContext, boolean isGongZuoTai
            , ArrayList<String> topIdsList, boolean showLidian, EvaluationClockListEntity.ClockItemBean arriveCLockItem
            , final CallBackAllListener callBackListener) {
        // The catalogue request is asynchronous; nothing below runs until GlovalModuleUtil calls
        // back.
        GlovalModuleUtil.getInstance().getAllModule(new BaseIF<ArrayList<GlovalModuleUtil.ModuleBean>>() {

            @Override
            public void onSuccess(ArrayList<GlovalModuleUtil.ModuleBean> moduleBeanList) {
                // Each group lists module IDs in a fixed display order that is not numeric, for
                // example the third group starts 34, 31 and the fourth ends 36, 35; a group whose
                // module list ends up empty is left out of bottomList entirely.
                List<com.dramerio.view.entity.DiscoverPageSetingBean> bottomList = new ArrayList<>();
                com.dramerio.view.entity.DiscoverPageSetingBean bottomKaoPingBean = new com.dramerio.view.entity.DiscoverPageSetingBean();
                List<GlovalModuleUtil.ModuleBean> bottomkaopingmodules = new ArrayList<>();
                com.dramerio.view.utils.DiscoverPageSettingUtils.addModuleToList(bottomkaopingmodules, com.dramerio.view.utils.DiscoverPageSettingUtils.getModuleById(mContext, 1, moduleBeanList));
                com.dramerio.view.utils.DiscoverPageSettingUtils.addModuleToList(bottomkaopingmodules, com.dramerio.view.utils.DiscoverPageSettingUtils.getModuleById(mContext, 2, moduleBeanList));
                com.dramerio.view.utils.DiscoverPageSettingUtils.addModuleToList(bottomkaopingmodules, com.dramerio.view.utils.DiscoverPageSettingUtils.getModuleById(mContext, 3, moduleBeanList));
                com.dramerio.view.utils.DiscoverPageSettingUtils.addModuleToList(bottomkaopingmodules, com.dramerio.view.utils.DiscoverPageSettingUtils.getModuleById(mContext, 4, moduleBeanList));
                com.dramerio.view.utils.DiscoverPageSettingUtils.addModuleToList(bottomkaopingmodules, com.dramerio.view.utils.DiscoverPageSettingUtils.getModuleById(mContext, 5, moduleBeanList));
                com.dramerio.view.utils.DiscoverPageSettingUtils.addModuleToList(bottomkaopingmodules, com.dramerio.view.utils.DiscoverPageSettingUtils.getModuleById(mContext, 6, moduleBeanList));
                com.dramerio.view.utils.DiscoverPageSettingUtils.addModuleToList(bottomkaopingmodules, com.dramerio.view.utils.DiscoverPageSettingUtils.getModuleById(mContext, 7, moduleBeanList));
                com.dramerio.view.utils.DiscoverPageSettingUtils.addModuleToList(bottomkaopingmodules, com.dramerio.view.utils.DiscoverPageSettingUtils.getModuleById(mContext, 8, moduleBeanList));
                com.dramerio.view.utils.DiscoverPageSettingUtils.addModuleToList(bottomkaopingmodules, com.dramerio.view.utils.DiscoverPageSettingUtils.getModuleById(mContext, 10, moduleBeanList));
                com.dramerio.view.utils.DiscoverPageSettingUtils.addModuleToList(bottomkaopingmodules, com.dramerio.view.utils.DiscoverPageSettingUtils.getModuleById(mContext, 11, moduleBeanList));
                // Only on the workbench path with showLidian true does module 12 join the first
                // group.
                if (isGongZuoTai && showLidian) {
                    GlovalModuleUtil.ModuleBean lidianMOdule = com.dramerio.view.utils.DiscoverPageSettingUtils.getModuleById(mContext, 12, moduleBeanList);
                    if (lidianMOdule != null) {
                        // The returned bean is given the newest clock record so the record reaches
                        // the adapter together with the module.
                        lidianMOdule.arriveCLockItem = arriveCLockItem;
                        lidianMOdule.hasModule = lidianMOdule.hasModule && showLidian;
                        com.dramerio.view.utils.DiscoverPageSettingUtils.addModuleToList(bottomkaopingmodules, lidianMOdule);
                    }
                }
                bottomKaoPingBean.modules = bottomkaopingmodules;
                bottomKaoPingBean.title = mContext.getString(R.string.discover_str6);
                if (bottomkaopingmodules.size() > 0) {
                    bottomList.add(bottomKaoPingBean);
                }

                com.dramerio.view.entity.DiscoverPageSetingBean bottomyibiaoBean = new com.dramerio.view.entity.DiscoverPageSetingBean();
                List<GlovalModuleUtil.ModuleBean> bottomyibiaoBeanmodules = new ArrayList<>();
                com.dramerio.view.utils.DiscoverPageSettingUtils.addModuleToList(bottomyibiaoBeanmodules, com.dramerio.view.utils.DiscoverPageSettingUtils.getModuleById(mContext, 13, moduleBeanList));
                com.dramerio.view.utils.DiscoverPageSettingUtils.addModuleToList(bottomyibiaoBeanmodules, com.dramerio.view.utils.DiscoverPageSettingUtils.getModuleById(mContext, 14, moduleBeanList));
                com.dramerio.view.utils.DiscoverPageSettingUtils.addModuleToList(bottomyibiaoBeanmodules, com.dramerio.view.utils.DiscoverPageSettingUtils.getModuleById(mContext, 15, moduleBeanList));
                com.dramerio.view.utils.DiscoverPageSettingUtils.addModuleToList(bottomyibiaoBeanmodules, com.dramerio.view.utils.DiscoverPageSettingUtils.getModuleById(mContext, 16, moduleBeanList));
                com.dramerio.view.utils.DiscoverPageSettingUtils.addModuleToList(bottomyibiaoBeanmodules, com.dramerio.view.utils.DiscoverPageSettingUtils.getModuleById(mContext, 17, moduleBeanList));
                com.dramerio.view.utils.DiscoverPageSettingUtils.addModuleToList(bottomyibiaoBeanmodules, com.dramerio.view.utils.DiscoverPageSettingUtils.getModuleById(mContext, 18, moduleBeanList));
                com.dramerio.view.utils.DiscoverPageSettingUtils.addModuleToList(bottomyibiaoBeanmodules, com.dramerio.view.utils.DiscoverPageSettingUtils.getModuleById(mContext, 29, moduleBeanList));
                bottomyibiaoBean.modules = bottomyibiaoBeanmodules;
                bottomyibiaoBean.title = mContext.getString(R.string.discover_str7);
                if (bottomyibiaoBeanmodules.size() > 0) {
                    bottomList.add(bottomyibiaoBean);
                }

                com.dramerio.view.entity.DiscoverPageSetingBean bottomOtherBean = new com.dramerio.view.entity.DiscoverPageSetingBean();
                List<GlovalModuleUtil.ModuleBean> bottomOtherBeanmodules = new ArrayList<>();
                com.dramerio.view.utils.DiscoverPageSettingUtils.addModuleToList(bottomOtherBeanmodules, com.dramerio.view.utils.DiscoverPageSettingUtils.getModuleById(mContext, 34, moduleBeanList));
                com.dramerio.view.utils.DiscoverPageSettingUtils.addModuleToList(bottomOtherBeanmodules, com.dramerio.view.utils.DiscoverPageSettingUtils.getModuleById(mContext, 31, moduleBeanList));
                com.dramerio.view.utils.DiscoverPageSettingUtils.addModuleToList(bottomOtherBeanmodules, com.dramerio.view.utils.DiscoverPageSettingUtils.getModuleById(mContext, 32, moduleBeanList));
                com.dramerio.view.utils.DiscoverPageSettingUtils.addModuleToList(bottomOtherBeanmodules, com.dramerio.view.utils.DiscoverPageSettingUtils.getModuleById(mContext, 33, moduleBeanList));
                com.dramerio.view.utils.DiscoverPageSettingUtils.addModuleToList(bottomOtherBeanmodules, com.dramerio.view.utils.DiscoverPageSettingUtils.getModuleById(mContext, 25, moduleBeanList));
                com.dramerio.view.utils.DiscoverPageSettingUtils.addModuleToList(bottomOtherBeanmodules, com.dramerio.view.utils.DiscoverPageSettingUtils.getModuleById(mContext, 26, moduleBeanList));
                com.dramerio.view.utils.DiscoverPageSettingUtils.addModuleToList(bottomOtherBeanmodules, com.dramerio.view.utils.DiscoverPageSettingUtils.getModuleById(mContext, 9, moduleBeanList));
                com.dramerio.view.utils.DiscoverPageSettingUtils.addModuleToList(bottomOtherBeanmodules, com.dramerio.view.utils.DiscoverPageSettingUtils.getModuleById(mContext, 27, moduleBeanList));
                bottomOtherBean.modules = bottomOtherBeanmodules;
                bottomOtherBean.title = mContext.getString(R.string.discover_str52);
                if (bottomOtherBeanmodules.size() > 0) {
                    bottomList.add(bottomOtherBean);
                }

                com.dramerio.view.entity.DiscoverPageSetingBean bottomkoaopingBean = new com.dramerio.view.entity.DiscoverPageSetingBean();
                List<GlovalModuleUtil.ModuleBean> bottomkoaopingBeanmodules = new ArrayList<>();
                com.dramerio.view.utils.DiscoverPageSettingUtils.addModuleToList(bottomkoaopingBeanmodules, com.dramerio.view.utils.DiscoverPageSettingUtils.getModuleById(mContext, 19, moduleBeanList));
                com.dramerio.view.utils.DiscoverPageSettingUtils.addModuleToList(bottomkoaopingBeanmodules, com.dramerio.view.utils.DiscoverPageSettingUtils.getModuleById(mContext, 20, moduleBeanList));
                com.dramerio.view.utils.DiscoverPageSettingUtils.addModuleToList(bottomkoaopingBeanmodules, com.dramerio.view.utils.DiscoverPageSettingUtils.getModuleById(mContext, 21, moduleBeanList));
                com.dramerio.view.utils.DiscoverPageSettingUtils.addModuleToList(bottomkoaopingBeanmodules, com.dramerio.view.utils.DiscoverPageSettingUtils.getModuleById(mContext, 22, moduleBeanList));
                com.dramerio.view.utils.DiscoverPageSettingUtils.addModuleToList(bottomkoaopingBeanmodules, com.dramerio.view.utils.DiscoverPageSettingUtils.getModuleById(mContext, 23, moduleBeanList));
                com.dramerio.view.utils.DiscoverPageSettingUtils.addModuleToList(bottomkoaopingBeanmodules, com.dramerio.view.utils.DiscoverPageSettingUtils.getModuleById(mContext, 24, moduleBeanList));
                com.dramerio.view.utils.DiscoverPageSettingUtils.addModuleToList(bottomkoaopingBeanmodules, com.dramerio.view.utils.DiscoverPageSettingUtils.getModuleById(mContext, 28, moduleBeanList));
                com.dramerio.view.utils.DiscoverPageSettingUtils.addModuleToList(bottomkoaopingBeanmodules, com.dramerio.view.utils.DiscoverPageSettingUtils.getModuleById(mContext, 36, moduleBeanList));
                com.dramerio.view.utils.DiscoverPageSettingUtils.addModuleToList(bottomkoaopingBeanmodules, com.dramerio.view.utils.DiscoverPageSettingUtils.getModuleById(mContext, 35, moduleBeanList));
                bottomkoaopingBean.modules = bottomkoaopingBeanmodules;
                bottomkoaopingBean.title = mContext.getString(R.string.discover_str8);
                if (bottomkoaopingBeanmodules.size() > 0) {
                    bottomList.add(bottomkoaopingBean);
                }

                // The top section is always a single bean, even when it ends up with no modules.
                List<com.dramerio.view.entity.DiscoverPageSetingBean> topList = new ArrayList<>();
                com.dramerio.view.entity.DiscoverPageSetingBean bean = new com.dramerio.view.entity.DiscoverPageSetingBean();
                List<GlovalModuleUtil.ModuleBean> allTopModules = new ArrayList<>();
                // The workbench path reads the saved ids again from storage and ignores
                // topIdsList; the other path uses the caller's list, and setData passes allTopIds,
                // which holds unsaved edits.
                if (isGongZuoTai) {
                    //工作台
                    ArrayList<String> allIdsList = com.dramerio.view.utils.DiscoverPageSettingUtils.getAllSaveIDs();
                    if (null != allIdsList && allIdsList.size() > 0) {
                        // Ids are matched against the bottom groups built above, so bottomList
                        // must be complete before this step.
                        List<GlovalModuleUtil.ModuleBean> mods = com.dramerio.view.utils.DiscoverPageSettingUtils.getModulesByIds(mContext, com.dramerio.view.utils.DiscoverPageSettingUtils.getAllSaveIDs(), bottomList);
                        if (null != mods && mods.size() > 0) {
                            allTopModules.addAll(mods);
                        } else {
                            // When no saved id yields a module, the defaults are used instead, the
                            // same as when there are no saved ids at all.
                            List<GlovalModuleUtil.ModuleBean> moduleList = getNineDefaultModules(bottomList);
                            if (null != moduleList) {
                                allTopModules.addAll(moduleList);
                            }
                        }
                    } else {
                        List<GlovalModuleUtil.ModuleBean> moduleList = getNineDefaultModules(bottomList);
                        if (null != moduleList) {
                            allTopModules.addAll(moduleList);
                        }
                    }

                } else {
                    if (null != topIdsList && topIdsList.size() > 0) {
                        // If no id in topIdsList matches, getNineDefaultModules supplies the top
                        // instead, so the top list is not left empty just because the ids found
                        // nothing.
                        List<GlovalModuleUtil.ModuleBean> mods = com.dramerio.view.utils.DiscoverPageSettingUtils.getModulesByIds(mContext, topIdsList, bottomList);
                        if (null != mods && mods.size() > 0) {
                            allTopModules.addAll(mods);
                        } else {
                            List<GlovalModuleUtil.ModuleBean> moduleList = getNineDefaultModules(bottomList);
                            if (null != moduleList) {
                                allTopModules.addAll(moduleList);
                            }
                        }
                    } else {
                        List<GlovalModuleUtil.ModuleBean> moduleList = getNineDefaultModules(bottomList);
                        if (null != moduleList) {
                            allTopModules.addAll(moduleList);
                        }
                    }
                }

                // Workbench only: module 12 is appended to the top when showLidian is true and it
                // is not already there, so it never appears twice in the top list.
                if (isGongZuoTai) {
                    //是否包含了离店记录
                    boolean isContainLiDian = false;
                    for (GlovalModuleUtil.ModuleBean moduleBean : allTopModules) {
                        if (12 == moduleBean.ID) {
                            isContainLiDian = true;
                            break;
                        }
                    }
                    if (!isContainLiDian && showLidian) {
                        GlovalModuleUtil.ModuleBean lidianMOdule = com.dramerio.view.utils.DiscoverPageSettingUtils.getModuleById(mContext, 12, moduleBeanList);
                        if (lidianMOdule != null) {
                            lidianMOdule.arriveCLockItem = arriveCLockItem;
                            lidianMOdule.hasModule = lidianMOdule.hasModule && showLidian;
                            com.dramerio.view.utils.DiscoverPageSettingUtils.addModuleToList(allTopModules, lidianMOdule);
                        }
                    }
                }
                if (isGongZuoTai) {
                    //工作台
                    com.dramerio.view.utils.DiscoverPageSettingUtils.addModuleToList(allTopModules, com.dramerio.view.utils.DiscoverPageSettingUtils.getModuleById(mContext, 30, moduleBeanList));
                }

                bean.modules = allTopModules;
                bean.title = mContext.getString(R.string.discover_str5);
                topList.add(bean);
                // Top first, bottom second; this runs once per successful catalogue request.
                callBackListener.callBack(topList, bottomList);
            }

            //默认前9个moudle模块
            private List<GlovalModuleUtil.ModuleBean> getNineDefaultModules(List<com.dramerio.view.entity.DiscoverPageSetingBean> showModules) {
                List<GlovalModuleUtil.ModuleBean> defaultModules = new ArrayList<>();
                List<GlovalModuleUtil.ModuleBean> hasNotModules = new ArrayList<>();
                List<GlovalModuleUtil.ModuleBean> noNotModules = new ArrayList<>();
                for (com.dramerio.view.entity.DiscoverPageSetingBean bean : showModules) {
                    if (null != bean && null != bean.modules) {
                        for (GlovalModuleUtil.ModuleBean tempModule : bean.modules) {
                            if (tempModule.hasModule) {
                                hasNotModules.add(tempModule);
                            } else {
                                noNotModules.add(tempModule);
                            }
                        }
                    }
                }
                defaultModules.addAll(hasNotModules);
                defaultModules.addAll(noNotModules);
                if (defaultModules.size() > 9) {
                    return defaultModules.subList(0, 9);
                }
                return defaultModules;
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                // Two nulls tell the caller the catalogue is unavailable; setData treats that as
                // empty sections and keeps allTopIds.
                callBackListener.callBack(null, null);
            }
        });
    }

    /**
     * Receives the single-bean top list and the bottom groups, or two nulls on failure.
     */
    public interface CallBackAllListener {
        public void callBack(List<com.dramerio.view.entity.DiscoverPageSetingBean> topList, List<com.dramerio.view.entity.DiscoverPageSetingBean> bottomList);
    }


    /**
     * Receives whether the leave-record module may be shown and the newest clock record, which may
     * be null.
     */
    public interface LiDianCallBackAllListener {
        public void callBack(boolean showLidian, EvaluationClockListEntity.ClockItemBean arriveCLockItem);
    }

    /**
     * Removes the module's id from the working top list and rebuilds both lists only if the id was
     * present, so a repeated remove sends no new request. The id is compared as a string, matching
     * how allTopIds is stored.
     */
    public void removeModuleById(Context mContext, GlovalModuleUtil.ModuleBean bean2) {
        if (null == allTopIds || null == bean2) {
            return;
        }
        String tempId = String.valueOf(bean2.ID);
        if (allTopIds.contains(tempId)) {
            allTopIds.remove(tempId);
            setData();
        }
    }

    /**
     * Appends the module's id to the end of the top order unless it is already there, then
     * rebuilds; a duplicate add changes nothing and sends no request. The shown top list can still
     * differ from the ids, since setData matches them against the available modules.
     */
    public void addModuleById(Context mContext, GlovalModuleUtil.ModuleBean bean2) {
        if (null == allTopIds || null == bean2) {
            return;
        }
        String tempId = String.valueOf(bean2.ID);
        if (!allTopIds.contains(tempId)) {
            allTopIds.add(tempId);
            setData();
        }
    }

    /**
     * True when the module's id is in the working top list; a null bean, or an ID of zero or
     * below, is reported as not in the top.
     */
    public boolean isExistInTop(GlovalModuleUtil.ModuleBean bean) {
        boolean isExistInTop = false;
        if (null != bean && bean.ID > 0) {
            String id = String.valueOf(bean.ID);
            if (allTopIds.contains(id)) {
                isExistInTop = true;
            }
        }
        return isExistInTop;
    }

    /**
     * Asks for the first page of clock records, five per page, and uses only the first item.
     */
    private void requestKpClickList(LiDianCallBackAllListener lisnter) {
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("page", "1");
        nameValueUtils.put("count", "5");
        EvaluationManager.getInstance().reqeustKpClockList(nameValueUtils, new BaseIF<EvaluationClockListEntity>() {

            @Override
            public void onSuccess(EvaluationClockListEntity entity) {
                boolean showModuvle = false;
                EvaluationClockListEntity.ClockItemBean clockItemBean = null;
                if (null != entity && null != entity.data && null != entity.data.items && entity.data.items.size() > 0) {
                    // Only the first item is read; an empty or missing item list leaves
                    // clockItemBean null.
                    clockItemBean = entity.data.items.get(0);
                }
                if (clockItemBean != null) {
                    if (!TextUtils.isEmpty(clockItemBean.arrive_time)) {
                        // For example, an item with arrive_time set and leave_time empty means the
                        // module may show; an item with both set, an empty arrive_time, no items
                        // or a failed request means it may not.
                        if (TextUtils.isEmpty(clockItemBean.leave_time)) {
                            showModuvle = true;
                        } else {
                            showModuvle = false;
                        }
                    } else {
                        showModuvle = false;
                    }
                } else {
                    showModuvle = false;
                }
                showMOduleView(clockItemBean, showModuvle);
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                EvaluationClockListEntity.ClockItemBean clockItemBean = null;
                boolean showModuvle = false;
                showMOduleView(clockItemBean, showModuvle);
            }

            // Both outcomes pass through here so the stored setting can veto the module: the value
            // under key_is_arrive_clock, with "2" used when unset, is read by
            // EvaluationSetEntity.isShowDaodianLidian and ANDed with the clock result. The clock
            // record is passed on even when the flag ends up false.
            private void showMOduleView(EvaluationClockListEntity.ClockItemBean clockItemBean, boolean showModuvle) {
                String isNeedModuleString = (String) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(), "dramerio_sharedpreference_kp", "key_is_arrive_clock", "2");
                boolean isNeedLidian = EvaluationSetEntity.isShowDaodianLidian(isNeedModuleString);
                showModuvle = isNeedLidian && showModuvle;
                lisnter.callBack(showModuvle, clockItemBean);
            }
        });
    }

    /**
     * 打卡成功后刷新页面状态
     */
    public void onEventMainThread(CLockArriveSuccessBean successBean) {
        // Re-requests the clock state so showLidian and arriveCLockItem follow the new arrival,
        // and setData then rebuilds both lists.
        requestLiDianData();
    }

    /**
     * 打卡成功后刷新页面状态
     */
    public void onEventMainThread(CLockLeaveSuccessBean successBean) {
        // Same refresh after a leave event, so a record that now has leave_time set turns
        // showLidian false.
        requestLiDianData();
    }


    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy keeps clock events from reaching a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Takes the top order currently held by the top adapter's first group and makes it the working
     * id list, leaving out ID 30, which only the workbench path appends, so it is never stored
     * among the user's picks; then rebuilds. It returns early, leaving allTopIds unchanged, when
     * the adapter, its list or the group's modules are missing or empty.
     */
    public void moveStop(int currentPotion) {
        if (null == mRvAdapterTop || null == mRvAdapterTop.getmList() || mRvAdapterTop.getmList().size() <= 0) {
            return;
        }
        List<GlovalModuleUtil.ModuleBean> allTopModules = null;
        if (null != mRvAdapterTop.getmList() && mRvAdapterTop.getmList().size() > 0) {
            allTopModules = mRvAdapterTop.getmList().get(0).modules;
        }
        if (null == allTopModules || allTopModules.isEmpty()) {
            return;
        }
        ArrayList<String> idsList = new ArrayList<>();
        for (GlovalModuleUtil.ModuleBean tempModule : allTopModules) {
            if (30 != tempModule.ID) {
                idsList.add(String.valueOf(tempModule.ID));
            }
        }
        allTopIds = idsList;
        setData();
    }

    /**
     * Collects the ids, as strings, of the modules in the first bean only, which is where
     * getAllDatas puts the whole top section; a null or empty list gives an empty result.
     */
    private ArrayList<String> getIds(List<com.dramerio.view.entity.DiscoverPageSetingBean> list) {
        ArrayList<String> ids = new ArrayList<>();
        if (null != list && list.size() > 0) {
            com.dramerio.view.entity.DiscoverPageSetingBean bean = list.get(0);
            if (null != bean && null != bean.modules) {
                for (GlovalModuleUtil.ModuleBean module : bean.modules) {
                    ids.add(String.valueOf(module.ID));
                }
            }
        }
        return ids;
    }

}

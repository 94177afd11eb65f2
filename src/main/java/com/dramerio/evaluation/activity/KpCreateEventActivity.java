/*
 * Lets the user turn a passed-in list of KpEventBean rows into events, give them handlers and
 * followers, and link the created events to an examine. initView reads the rows from the intent;
 * when there are any, initData starts two lookups whose callbacks each set a flag and call
 * goResult, which fills the adapter once both have reported. The confirm button checks a
 * permission, then request validates the chosen rows, checks a store widget and sends one create
 * request per chosen row. onEventMainThread counts KPCreateEventEntity results against req using
 * suc and fail, and once all are in it calls eventLink to link the ids and close. The EventBus
 * registration is kept across onStop while results are still due.
 */
package com.dramerio.evaluation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.frame.lib.log.L;
import com.dramerio.evaluation.adapter.KpCreateEventAdapter;
import com.dramerio.evaluation.bean.KPCreateEventBean;
import com.dramerio.evaluation.bean.KpEventBean;
import com.dramerio.evaluation.dialog.NoCreateEventDialog;
import com.dramerio.evaluation.utils.EvaluationPostMgrUtils;
import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.activity.common.CommChooseAssignorActivity;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.entity.PriorityEntity;
import com.dramerio.model.thridpart.http.manager.evaluation.EvaluationManager;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.KPCreateEventEntity;
import com.dramerio.model.thridpart.http.manager.event.CEventManager;
import com.dramerio.model.thridpart.http.manager.event.entity.LastEventUsers;
import com.dramerio.model.thridpart.http.manager.store.StoreManager;
import com.dramerio.model.thridpart.http.manager.store.entity.CheckStoreWidgetEntity;
import com.dramerio.model.thridpart.module.bean.Shopowner;
import com.dramerio.model.thridpart.module.factory.IPermissionCallback;
import com.dramerio.model.thridpart.utils.ActivityRoute;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshListView;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.ErrorUtils;
import com.dramerio.model.view.treeview.bean.TreeBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Row choice changes come back through the ChooseListener method choose, which refreshes the batch
 * buttons and the select-all icon; View.OnClickListener handles the batch, cancel, confirm and
 * select-all views.
 */
public class KpCreateEventActivity extends BaseTitleBarActivity implements View.OnClickListener, KpCreateEventAdapter.ChooseListener {
    private KpCreateEventAdapter adapter;
    /**
     * Rows passed in under "KpEventBeans". The first element's id is used as the store id for the
     * handler lookup, and the handler and follower defaults are written into every element.
     */
    public List<KpEventBean> mList;
    private PullToRefreshListView listView;
    /**
     * req is the number of chosen rows sent in the current submission; suc and fail count create
     * results as they arrive. suc + fail == req means no results are pending, which onStop relies
     * on; this is also true at 0/0/0 before any submission.
     */
    private int req = 0;
    private int suc = 0;
    private int fail = 0;
    /**
     * Default priority from requestYxj, handed to the adapter in goResult; it stays null if that
     * request fails.
     */
    PriorityEntity priorityEntity;
    /**
     * Set in both success and failure callbacks, so it means the lookup finished rather than
     * succeeded; the same holds for isRequestYxjSuccess.
     */
    boolean isReqeustStoreShopownerSuccess = false;
    boolean isRequestYxjSuccess = false;
    private TextView tv_piliang_guangzhu;
    private TextView tv_piliang_zhipai;
    private LinearLayout lay_cancel_sure;
    private TextView tv_cancel;
    private TextView tv_sure;
    /**
     * Comma-terminated list of created event ids, built in onEventMainThread and trimmed in
     * eventLink.
     */
    private String eventIds = "";
    private RelativeLayout kpCreateEvent_head_createHint;
    private ImageView tvSelectAll1;
    private TextView tvSelectAll2;

    /**
     * Fallback handler for rows without handlers; it only counts when owner id and name are
     * non-empty and the id is not "0".
     */
    private Shopowner shopowner;
    private String createEvent_examine_id;
    private String template_id;
    private String isScore;
    public static final String EXTRA_FROM_KPGL = "EXTRA_FROM_KPGL";
    public static final String EXTRA_IS_INSPECTION = "is_inspection";//是否是巡检点的点评



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kpcreateevent);
        // Registered here and again in onStart, because onStop unregisters when no create result
        // is due. onStart checks isRegistered to avoid registering twice.
        EventBus.getDefault().register(this);

        // Examine the created events are linked to; when it is missing or empty, eventLink skips
        // the link call and just closes.
        createEvent_examine_id = getIntent().getStringExtra("createEvent_examine_id");
        initView();
    }

    public void initView() {
        kpCreateEvent_head_createHint = (RelativeLayout) findViewById(R.id.kpCreateEvent_head_createHint);

        tv_piliang_guangzhu = (TextView) findViewById(R.id.tv_piliang_guangzhu);
        tv_piliang_zhipai = (TextView) findViewById(R.id.tv_piliang_zhipai);
        lay_cancel_sure = (LinearLayout) findViewById(R.id.lay_cancel_sure);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_sure = (TextView) findViewById(R.id.tv_sure);

        tvSelectAll1 = (ImageView) findViewById(R.id.tvSelectAll1);
        tvSelectAll2 = (TextView) findViewById(R.id.tvSelectAll2);

        //列表展示
        listView = (PullToRefreshListView) findViewById(R.id.kpCreateEvent_listview);
        listView.setVisibility(View.VISIBLE);
        listView.setCanPullUpAndDowm(false, false);
        adapter = new KpCreateEventAdapter(this, true);
        adapter.setChooseListener(this);
        listView.setAdapter(adapter);

        //传进来的选择的关联事件列表
        mList = (List<KpEventBean>) getIntent().getSerializableExtra("KpEventBeans");
        // template_id is copied into every create request built in request.
        template_id = getIntent().getStringExtra("extra_template_id");
        // With rows, the header and add-reward button are hidden and loading starts for the first
        // row's store. Without rows, the create hint and cancel/confirm bar are hidden and no
        // lookup is made, so the list stays empty.
        if (null != mList && mList.size() > 0) {
            findViewById(R.id.lay_head).setVisibility(View.GONE);
            findViewById(R.id.tv_add_jl).setVisibility(View.GONE);
            initData(mList.get(0).id);
        } else {
            kpCreateEvent_head_createHint.setVisibility(View.GONE);
            lay_cancel_sure.setVisibility(View.GONE);
        }
        findViewById(R.id.kpRelevanceEvent_head).setVisibility(View.GONE);
        // The add-reward screen gets the examine id plus the store id and name taken from this
        // screen's own intent.
        findViewById(R.id.tv_add_jl).setOnClickListener((v) -> {
            ActivityRoute.getInstance().jumpFromExamineToAddRewardActivity(
                    KpCreateEventActivity.this, createEvent_examine_id, getIntent().getStringExtra("extra_storeid"),
                    getIntent().getStringExtra("extra_storename"));

        });
        tv_piliang_guangzhu.setOnClickListener(this);
        tv_piliang_zhipai.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        tvSelectAll1.setOnClickListener(this);
        tvSelectAll2.setOnClickListener(this);

        // When EXTRA_FROM_KPGL is true, the header and add-reward button are hidden even if no
        // rows were passed.
        boolean isFromKpGl = getIntent().getBooleanExtra(EXTRA_FROM_KPGL, false);
        if (isFromKpGl) {
            findViewById(R.id.lay_head).setVisibility(View.GONE);
            findViewById(R.id.tv_add_jl).setVisibility(View.GONE);
        }
    }

    /**
     * Rows are pushed into the adapter only when there are any, after the isScore extra is handed
     * over; the choose buttons are recomputed either way.
     */
    private void setAdapter() {
        if (null != mList && mList.size() > 0) {
            isScore = getIntent().getStringExtra("isScore");
            adapter.setIsScore(isScore);
            adapter.updateAdapter(mList);
        }

        initChooseButton();
    }

    /**
     * Both lookups run in parallel under one loading view; goResult decides when the list is
     * shown.
     */
    public void initData(String storeId) {
        showViewStubLoading();
        getLastHandlersAndFollowers(storeId);
        requestYxj();
    }

    /**
     * Called by every lookup callback. Loading is hidden on the first call even if the other
     * lookup is still running, and the adapter is filled only once both flags are true. For
     * example, if priority answers first, loading is hidden and nothing is shown; when the
     * handlers answer next, shopowner and priority are applied and the rows appear.
     */
    private void goResult() {
        hideViewStubLoading();
        if (isRequestYxjSuccess && isReqeustStoreShopownerSuccess) {
            // An owner id of "0" or an empty id or name counts as no shopowner.
            if (shopowner != null && !TextUtils.isEmpty(shopowner.ownerId) && !TextUtils.isEmpty(shopowner.ownerName) && !shopowner.ownerId.equals("0")) {
                adapter.setShopowner(shopowner);
            }
            adapter.priorityEntity = priorityEntity;
            setAdapter();
        }
    }

    /**
     * Loads the users last used as event handlers and followers for the store and applies them as
     * defaults to every row.
     */
    private void getLastHandlersAndFollowers(String storeId) {
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("store_id", storeId);
        CEventManager.getInstance().requestLastEventHandlersAndFollowers(nameValueUtils, new BaseIF<LastEventUsers>() {
            @Override
            public void onSuccess(LastEventUsers data) {
                // goResult runs before the defaults below are assigned; the notifyDataSetChanged
                // at the end redraws the rows with them.
                isReqeustStoreShopownerSuccess = true;
                goResult();
                // Users with user_type "1" become handlers and all others followers; for example,
                // A(1), B(2), C(1) gives handlers [A, C] and followers [B]. Each non-empty list is
                // assigned to every row as the same list instance; an empty list leaves the rows
                // unchanged.
                if (data.isSuccess && !data.data.isEmpty()) {
                    ArrayList<TreeBean> treeBeanHandlers = new ArrayList<TreeBean>();
                    ArrayList<TreeBean> treeBeanFollowers = new ArrayList<TreeBean>();
                    for (LastEventUsers.LastUser user : data.data) {
                        TreeBean treeBean = new TreeBean(user.user_id, user.real_name);
                        if (user.user_type.equals("1")) {
                            treeBeanHandlers.add(treeBean);
                        } else {
                            treeBeanFollowers.add(treeBean);
                        }
                    }
                    if (treeBeanHandlers.size() > 0) {
                        for (KpEventBean eventBean : mList) {
                            eventBean.treeBeen = treeBeanHandlers;
                        }
                    }
                    if (treeBeanFollowers.size() > 0) {
                        for (KpEventBean eventBean : mList) {
                            eventBean.treeGzrBeen = treeBeanFollowers;
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(VolleyEntity volleyEntity) {
                // A failed lookup still marks the step done, so the list is shown without handler
                // defaults.
                isReqeustStoreShopownerSuccess = true;
                goResult();
            }
        });

    }

    /**
     * 门店店长
     */
    private void reqeustStoreShopowner(String storeId) {
        CStoreManager.getInstance().queryStoreShopowner(storeId, new BaseIF<Shopowner>() {
            @Override
            public void onSuccess(Shopowner data) {
                if (data != null && !TextUtils.isEmpty(data.ownerId) && !TextUtils.isEmpty(data.ownerName) && !data.ownerId.equals("0")) {
                    shopowner = data;
                }
                isReqeustStoreShopownerSuccess = true;
                goResult();
            }

            @Override
            public void onFailed(VolleyEntity volleyEntity) {
                isReqeustStoreShopownerSuccess = true;
                goResult();
            }
        });
    }

    /**
     * 查询严重事件异常告警默认优先级
     */
    private void requestYxj() {
        CEventManager.getInstance().queryPriority(new BaseIF<PriorityEntity>() {

            @Override
            public void onSuccess(PriorityEntity data) {
                priorityEntity = data;
                isRequestYxjSuccess = true;
                goResult();
            }

            @Override
            public void onFailed(VolleyEntity volleyEntity) {
                // On failure the flag is still set, and priorityEntity keeps its current value.
                isRequestYxjSuccess = true;
                goResult();
            }
        });
    }

    @Override
    protected void onChangedTitleBarStyle(TextView titleView, TextView leftView, TextView rightView) {
        super.onChangedTitleBarStyle(titleView, leftView, rightView);
        titleView.setText(R.string.kp_str_new8);
        rightView.setVisibility(View.GONE);
        titleView.setText(R.string.kp_str_new9);
    }

    /**
     * Validates and submits the chosen rows. A chosen row without handlers aborts the whole
     * submission with a toast unless a usable shopowner exists to fall back on; rows that pass are
     * counted in req. When there are no rows or none are chosen, the "no event" toast is shown
     * instead.
     */
    private void request() {

        // Counters restart for each submission, and onEventMainThread compares suc + fail to this
        // new req.
        req = 0;
        suc = 0;
        fail = 0;
        if(null != adapter.mList && adapter.mList.size() > 0) {
            for (KpEventBean kpEventBean : adapter.mList) {
                if (kpEventBean.isChoose) {
                    if (kpEventBean.treeBeen == null || kpEventBean.treeBeen.size() == 0) {
                        if (shopowner == null || TextUtils.isEmpty(shopowner.ownerId) || TextUtils.isEmpty(shopowner.ownerName) || shopowner.ownerId.equals("0")) {
                            Toast.makeText(this, R.string.kpCreateEvent_choosedesignate, Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    req++;
                }
            }

            if (req != 0) {
                // The widget check uses only the first chosen row's id; for example, chosen rows
                // with ids 7 and 9 send store_ids "7".
                String storeId = "";
                for (KpEventBean kpEventBean : adapter.mList) {
                    if (kpEventBean.isChoose) {
                        storeId = kpEventBean.id;
                        break;
                    }
                }
                NameValueUtils nameValueUtils = new NameValueUtils();
                nameValueUtils.put("store_ids", storeId);
                nameValueUtils.put("widget_id", "1000067");
                showViewStubLoading();
                StoreManager.getInstance().check_store_widget(nameValueUtils, new BaseIF<CheckStoreWidgetEntity>() {
                                                                  @Override
                                                                  public void onSuccess(CheckStoreWidgetEntity data) {
                                                                      hideViewStubLoading();
                                                                      // Create requests are sent only when the first
                                                                      // returned item reports is_widget_expired "0"; any
                                                                      // other answer shows the no-widget notice and
                                                                      // nothing is created.
                                                                      if (data != null && data.data != null &&
                                                                              data.data.items != null &&
                                                                              data.data.items.size() > 0 && "0".equals(data.data.items.get(0).is_widget_expired)) {
                                                                          // Loading is shown again and stays until the results
                                                                          // finish in onEventMainThread or eventLink.
                                                                          showViewStubLoading();
                                                                          for (KpEventBean kpEventBean : adapter.mList) {
                                                                              if (kpEventBean.isChoose) {
                                                                                  // One create request per chosen row. No callback is
                                                                                  // passed, so completion is tracked only by the
                                                                                  // counting in onEventMainThread.
                                                                                  KPCreateEventBean bean = new KPCreateEventBean();
                                                                                  bean.store_id = kpEventBean.id;
                                                                                  bean.event_description = kpEventBean.event_description;
                                                                                  bean.event_type = kpEventBean.event_type;
                                                                                  bean.pic_info = kpEventBean.pic_info;
                                                                                  bean.priority = kpEventBean.priority;
                                                                                  bean.property_ids = kpEventBean.property_ids;
                                                                                  bean.template_id = template_id;
                                                                                  // Handler item ids are joined with commas and the
                                                                                  // trailing comma is dropped, so [u1, u2] becomes
                                                                                  // "u1,u2"; a row with no handlers gets the shopowner
                                                                                  // id instead.
                                                                                  if (kpEventBean.treeBeen != null && kpEventBean.treeBeen.size() != 0) {
                                                                                      StringBuffer simpleBufferStr = new StringBuffer();
                                                                                      for (TreeBean treeBean : kpEventBean.treeBeen) {
                                                                                          simpleBufferStr.append(treeBean.itemId).append(",");
                                                                                      }
                                                                                      bean.user_ids = simpleBufferStr.substring(0, simpleBufferStr.length() - 1).toString();
                                                                                  } else if (shopowner != null && !TextUtils.isEmpty(shopowner.ownerId)) // 默认店长
                                                                                      bean.user_ids = shopowner.ownerId;
                                                                                  // Followers are joined the same way into
                                                                                  // concern_ids; with no followers the field is left
                                                                                  // unset.
                                                                                  if (kpEventBean.treeGzrBeen != null && kpEventBean.treeGzrBeen.size() > 0) {
                                                                                      StringBuffer simpleBufferStr = new StringBuffer();
                                                                                      for (TreeBean treeBean : kpEventBean.treeGzrBeen) {
                                                                                          simpleBufferStr.append(treeBean.itemId).append(",");
                                                                                      }
                                                                                      bean.concern_ids = simpleBufferStr.substring(0, simpleBufferStr.length() - 1).toString();
                                                                                  }
                                                                                  bean.score = kpEventBean.scoreJson;
                                                                                  // A non-empty serious_type other than "0" replaces
                                                                                  // the row's priority. For example, priority "2" with
                                                                                  // serious_type "1" sends "1", while serious_type "0"
                                                                                  // keeps "2".
                                                                                  if (!TextUtils.isEmpty(kpEventBean.serious_type) && !"0".equals(kpEventBean.serious_type)) {
                                                                                      bean.priority = kpEventBean.serious_type;
                                                                                  }
                                                                                  NameValueUtils nameValueUtils = new NameValueUtils();
                                                                                  // The bean's field names become the request
                                                                                  // parameter names.
                                                                                  nameValueUtils.params = reflectReq(bean);
                                                                                  EvaluationManager.getInstance().relevanceEventAdd(nameValueUtils);
                                                                              }
                                                                          }
                                                                      } else {
                                                                          showContent(KpCreateEventActivity.this, R.string.comm_no_store_widget);
                                                                      }
                                                                  }

                                                                  @Override
                                                                  public void onFailed(VolleyEntity volleyEntity) {
                                                                      hideViewStubLoading();
                                                                      ErrorUtils.showEventError(KpCreateEventActivity.this, volleyEntity);
                                                                  }
                                                              }
                );

            } else {
                Toast.makeText(KpCreateEventActivity.this, R.string.kpevent_createNokp, Toast.LENGTH_SHORT).show();
            }
        }else {
            Toast.makeText(KpCreateEventActivity.this, R.string.kpevent_createNokp, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Counts one create result. Code "0" is success and contributes its event id. When all req
     * results are in, the counts are reported and, if any event was created, eventLink links them
     * and closes; if none was, loading is hidden and the screen closes.
     */
    public void onEventMainThread(KPCreateEventEntity data) {
        // A code other than "0" counts as a failure and adds no id.
        if (data.getCode().equals("0")) {
            // Ids keep a trailing comma; after ids 12 and 15, eventIds is "12,15,".
            eventIds = eventIds + data.data.event_id + ",";
            suc++;
            // Only the last outstanding result acts. With req 3 and results ok, fail, ok, the
            // third result calls eventLink and the toast reports 2 created and 1 failed.
            if (suc + fail == req) {
                eventLink();
                Toast.makeText(KpCreateEventActivity.this, getString(R.string.kpevent_createNum, suc + "", fail + ""),
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            fail++;
            if (suc + fail == req) {
                Toast.makeText(KpCreateEventActivity.this, getString(R.string.kpevent_createNum, suc + "", fail + ""),
                        Toast.LENGTH_SHORT).show();
                if (suc > 0) {
                    eventLink();
                } else {
                    hideViewStubLoading();
                    finish();
                }
            }
        }
    }

    /**
     * Links all created events to the examine in one request. It only does so when ids were
     * collected and an examine id was passed; without an examine id the screen just closes with
     * RESULT_OK.
     */
    private void eventLink() {
        // eventIds is non-empty whenever onEventMainThread calls this, since it does so only after
        // at least one success.
        if (null != eventIds && eventIds.length() > 0) {
            if (null != createEvent_examine_id && createEvent_examine_id.length() > 0) {
                // Drops the trailing comma, so "12,15," becomes "12,15".
                eventIds = eventIds.substring(0, eventIds.length() - 1);
                NameValueUtils nameValueUtils = new NameValueUtils();
                nameValueUtils.put("examine_id", createEvent_examine_id);
                nameValueUtils.put("event_id", eventIds);
                boolean isInspection = getIntent().getBooleanExtra(EXTRA_IS_INSPECTION, false);
                // The inspection flag from the intent is sent as "1" or "0".
                nameValueUtils.put(EXTRA_IS_INSPECTION, isInspection ? "1" : "0");
                EvaluationManager.getInstance().eventLink(nameValueUtils, new BaseIF<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity data) {
                        hideViewStubLoading();
                        setResult(Activity.RESULT_OK);
                        finish();
                    }

                    // The screen closes with RESULT_OK whether or not the link succeeds.
                    @Override
                    public void onFailed(VolleyEntity volleyEntity) {
                        hideViewStubLoading();
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                });
            } else {
                hideViewStubLoading();
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

    /**
     * Builds a name-to-string entry for each field declared directly on the object's class;
     * inherited fields are not included. Null fields throw on toString and are skipped by the
     * empty catch, as are empty strings, and non-string fields are sent as their toString. For
     * example, user_ids "u1,u2" with concern_ids null adds only user_ids.
     */
    private Map<String, String> reflectReq(Object t) {
        Map<String, String> map = new HashMap<String, String>();
        Field[] declaredFields = t.getClass().getDeclaredFields();
        for (int i = 0; i < declaredFields.length; i++) {
            declaredFields[i].setAccessible(true);
            try {
                String value = declaredFields[i].get(t).toString();
                if (null != value && value.length() > 0) {
                    map.put(declaredFields[i].getName(), value);
                }
            } catch (Exception e) {
            }
        }
        return map;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {//选择负责人
                int pos = data.getIntExtra("pos", -1);
                if (pos != -1) {
                    ArrayList<TreeBean> list = (ArrayList<TreeBean>) data.getSerializableExtra("EXTRA_LIST");
                    if (null != list && list.size() > 0) {
                        adapter.updateAdapter(pos, list);
                    }
                }
            } else if (requestCode == 2) {//选择关注人
                int pos = data.getIntExtra("pos", -1);
                if (pos != -1) {
                    ArrayList<TreeBean> list = (ArrayList<TreeBean>) data.getSerializableExtra("EXTRA_LIST");
                    if (null != list && list.size() > 0) {
                        adapter.updateGzrAdapter(pos, list);
                    }
                }
            } else if (requestCode == 3) {//批量指派
                ArrayList<TreeBean> list = (ArrayList<TreeBean>) data.getSerializableExtra("EXTRA_LIST");
                for (KpEventBean kpEventBean : adapter.mList) {
                    if(kpEventBean.isChoose) {
                        kpEventBean.treeBeen = list;
                    }
                }
                adapter.notifyDataSetChanged();
            } else if (requestCode == 4) {//批量关注
                ArrayList<TreeBean> list = (ArrayList<TreeBean>) data.getSerializableExtra("EXTRA_LIST");
                for (KpEventBean kpEventBean : adapter.mList) {
                    if(kpEventBean.isChoose) {
                        kpEventBean.treeGzrBeen = list;
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        // Kept registered while create results of a submission are still due, so they are
        // counted in the background too.
        if (suc + fail == req) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Unregisters unconditionally, so results still pending when the screen is destroyed are
        // no longer counted.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Batch assign and batch follow open the assignor picker for the intent's store with
        // request codes 3 and 4, which onActivityResult handles.
        if (id == R.id.tv_piliang_zhipai) {
            Intent intent = new Intent(this, CommChooseAssignorActivity.class);
            intent.putExtra("EXTRA_STORE_ID", getIntent().getStringExtra("extra_storeid"));
            intent.putExtra("EXTRA_TITLE", getString(R.string.comm_thirdpart_kp_xdt_7));
            startActivityForResult(intent, 3);
        } else if (id == R.id.tv_piliang_guangzhu) {
            Intent intent = new Intent(this, CommChooseAssignorActivity.class);
            intent.putExtra("EXTRA_STORE_ID", getIntent().getStringExtra("extra_storeid"));
            intent.putExtra("EXTRA_TITLE", getString(R.string.comm_thirdpart_kp_xdt_8));
            startActivityForResult(intent, 4);
        } else if (id == R.id.tv_cancel) {
            cancelCommit();
        } else if (id == R.id.tv_sure) {
            // Submitting requires the create-event permission; request runs only when the check
            // returns true.
            EvaluationPostMgrUtils.getInstance().getPermissionFactory().checkUserFunction("10001005", new IPermissionCallback<Boolean>() {
                @Override
                public void onPermissionResult(Boolean callback) {
                    L.i("hb-4","是否有创建事件的权限："+callback);
                    if (!callback) {
                        Toast.makeText(KpCreateEventActivity.this, R.string.kp_event_permission_create_none, Toast.LENGTH_SHORT).show();
                    } else {
                        request();
                    }
                }
            });
        } else if (id == R.id.tvSelectAll1 || id == R.id.tvSelectAll2) {
            // Select-all toggles from the icon's state: if every row is chosen, all rows are
            // cleared; otherwise all are chosen, so 2 of 3 chosen becomes all 3 chosen.
            boolean isSelect = !tvSelectAll1.isSelected();
            for (KpEventBean kpEventBean : adapter.mList) {
                kpEventBean.isChoose = isSelect;
            }
            adapter.notifyDataSetChanged();
            initChooseButton();
        }
    }

    @Override
    public void onTitleBarClickLeft(View v) {
        // With rows on screen, back asks for confirmation through cancelCommit instead of leaving
        // directly.
        if (null != mList && mList.size() > 0) {
            cancelCommit();
        } else {
            super.onTitleBarClickLeft(v);
        }
    }

    /**
     * onCancelClick closes the screen without creating events; onSureClick does nothing, so the
     * screen stays open.
     */
    private void cancelCommit() {
        NoCreateEventDialog noCraeteEventDialog = new NoCreateEventDialog(this);
        noCraeteEventDialog.show();
        noCraeteEventDialog.setChoiceCallback(new NoCreateEventDialog.IchoiceCallback() {
            @Override
            public void onCancelClick() {
                finish();
            }

            @Override
            public void onSureClick() {

            }
        });
    }

    @Override
    public void choose() {
        initChooseButton();
    }

    /**
     * Batch assign and follow are enabled only with more than one chosen row, so 1 chosen disables
     * both and 2 enables them. The select-all icon is selected only when every row is chosen and
     * at least one row exists, so an empty list shows it unselected.
     */
    private void initChooseButton() {
        int chooseNum = 0;
        for (KpEventBean kpEventBean : adapter.mList) {
            if (kpEventBean.isChoose) {
                chooseNum++;
            }
        }
        tv_piliang_zhipai.setEnabled(chooseNum > 1);
        tv_piliang_guangzhu.setEnabled(chooseNum > 1);

        if (chooseNum > 0 && chooseNum == adapter.mList.size()) {
            tvSelectAll1.setSelected(true);
        } else {
            tvSelectAll1.setSelected(false);
        }
    }
}

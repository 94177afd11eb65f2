/*
 * Shows a paged, filterable list of evaluation records requested with audit_status "1" from
 * EvaluationManager.kpmanageList, in a pull-to-refresh swipe list backed by
 * KpManaFramennt1ListAdapter. Each filter bar opens a picker activity for result; onActivityResult
 * stores the choice, updates the bar's label and refreshes the list, and request reads every
 * stored filter into the query. Date, store and template choices are also posted on EventBus as
 * RefreshKpListBean with isRefreshingFragment1 set, and onEventMainThread applies beans only when
 * that flag is false, so the fragment ignores its own posts. Rows can be deleted through a swipe
 * menu after a confirmation dialog. The EventBus registration made in onCreate is removed in
 * onDestroy.
 */
package com.dramerio.evaluation.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dramerio.evaluation.activity.KPManagerActivity;
import com.dramerio.evaluation.adapter.KpManaFramennt1ListAdapter;
import com.dramerio.evaluation.bean.KpManaFragBean;
import com.dramerio.evaluation.bean.RefreshKpListBean;
import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.thridpart.activity.ChooseDateActivity;
import com.dramerio.model.thridpart.activity.common.CommChooseStoreActivity;
import com.dramerio.model.thridpart.activity.common.MoreChooseHttpStrActivity;
import com.dramerio.model.thridpart.activity.common.MoreChooseHttpStrBean;
import com.dramerio.model.thridpart.dialog.CommonDialog;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.evaluation.EvaluationManager;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationManagerEntity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.KpDelBean;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshListView;
import com.dramerio.model.thridpart.view.refresh.SwipeMenu;
import com.dramerio.model.thridpart.view.refresh.SwipeMenuItem;
import com.dramerio.model.thridpart.view.refresh.SwipeMenuListView;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.RequestCodeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Is its own listener for filter bar clicks, refresh and load-more callbacks, per-position swipe
 * menu creation and swipe menu clicks, all wired up in initUI and initSelect.
 */
public class KpManagerFrament1 extends BaseFragment implements View.OnClickListener, PullToRefreshListView.OnRefreshListener
        , SwipeMenuListView.SwipeMenuCreatorPosition, SwipeMenuListView.OnMenuItemClickListener {
    private KPManagerActivity kpManagerActivity;
    private PullToRefreshListView mRefreshView;
    private KpManaFramennt1ListAdapter adapter;
    /**
     * One-based page number sent as "page": onRefresh sets it to 1, onLoadMore raises it, and a
     * failed load-more lowers it again.
     */
    private int curPage;
    /**
     * Sent as "count" and also used as the divisor that turns total_count into totalPage.
     */
    private final int PAGE_SIZE = 20;
    /**
     * Zero means the page count is not yet known; it is filled in from the first successful
     * response that carries total_count, and onLoadMore only requests while curPage stays within
     * it.
     */
    private int totalPage;
    /**
     * Set by onRefresh or onLoadMore before request runs; the response handlers read it to pick
     * the adapter call, the finish flag and whether to undo the page step.
     */
    private boolean isLoadMore = false;
    /**
     * Holds the rows of the last response; its totalPage field receives the raw record count
     * parsed from total_count, not a page count.
     */
    private KpManaFragBean kpManaFragBean = new KpManaFragBean();

    /**
     * Date-choice index passed to and returned from ChooseDateActivity; stays -1 until a date is
     * chosen here or arrives by EventBus.
     */
    private int mIndex = -1;
    /**
     * Comma-separated store IDs; while empty, request sends no store_ids filter.
     */
    private String selectStoreId = "";
    /**
     * Day strings for the date filter; request only sends a range when both this and endDate are
     * non-empty.
     */
    String startDate;
    String endDate;

    /**
     * Chosen templates; their ids are joined into template_ids by request.
     */
    ArrayList<MoreChooseHttpStrBean> moreChooseHttpStrBeans = new ArrayList<>();

    LinearLayout lay_selectdate;
    LinearLayout lay_selectstore;
    LinearLayout lay_selectmodel;
    LinearLayout lay_selectshr;
    LinearLayout lay_selecttjr;

    TextView tv_date;
    TextView tv_storenum;
    TextView tv_model;
    TextView tv_shr;
    TextView tv_tjr;

    /**
     * People chosen with extra_type 2 (auditors) and extra_type 3 (submitters); request sends
     * their ids as auditor_id and user_id.
     */
    ArrayList<MoreChooseHttpStrBean> shrList = new ArrayList<MoreChooseHttpStrBean>();
    ArrayList<MoreChooseHttpStrBean> tjrList = new ArrayList<MoreChooseHttpStrBean>();

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_kp_manager1;
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        // The host activity must be a KPManagerActivity; any other host makes this cast throw
        // ClassCastException.
        kpManagerActivity = ((KPManagerActivity) act);
        mRefreshView = (PullToRefreshListView) v.findViewById(R.id.kpmana_refresh);
        mRefreshView.setCanPullUpAndDowm(true, true, true);
        mRefreshView.setOnRefreshListener(this);
        mRefreshView.setSwipeMenuCreator(this);
        mRefreshView.setOnMenuItemClickListener(this);
        mRefreshView.setPreventSlide(true);
        // Long press opens the row's swipe menu only when the user's role ID equals "101"; other
        // roles get no long-press handler. Returning false leaves the long click unconsumed.
        if(AppMgrUtils.getInstance().getUserInfo().getRoleID().equals("101")){
            mRefreshView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view,
                                               int position, long id) {
                    adapter.getItem(position);
                    mRefreshView.getmSwipeListView().smoothOpenMenu(position);
                    return false;
                }
            });
        }
        // fillAdapter must run before autoRefresh, because autoRefresh calls clearData on the
        // adapter it creates.
        initSelect();
        fillAdapter();
        autoRefresh();
    }

    private void initSelect() {
        lay_selectdate = (LinearLayout) v.findViewById(R.id.lay_selectdate);
        lay_selectstore = (LinearLayout) v.findViewById(R.id.lay_selectstore);
        lay_selectmodel = (LinearLayout) v.findViewById(R.id.lay_selectmodel);
        lay_selectshr = (LinearLayout) v.findViewById(R.id.lay_selectshr);
        lay_selecttjr = (LinearLayout) v.findViewById(R.id.lay_selecttjr);

        tv_date = (TextView) v.findViewById(R.id.tv_date);
        tv_storenum = (TextView) v.findViewById(R.id.tv_storenum);
        tv_model = (TextView) v.findViewById(R.id.tv_model);
        tv_shr = (TextView) v.findViewById(R.id.tv_shr);
        tv_tjr = (TextView) v.findViewById(R.id.tv_tjr);

        lay_selectdate.setOnClickListener(this);
        lay_selectstore.setOnClickListener(this);
        lay_selectmodel.setOnClickListener(this);
        lay_selectshr.setOnClickListener(this);
        lay_selecttjr.setOnClickListener(this);

        // The label shows the range only when both ends are known; otherwise the layout's own text
        // stays.
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            tv_date.setText(startDate + "~" + endDate);
        }
    }

    @Override
    public void updateFragment() {
        // mRefreshView is null until initUI has run, so an earlier call does nothing.
        if (mRefreshView != null) {
            mRefreshView.autoRefresh();
        }
    }

    private void fillAdapter() {
        adapter = new KpManaFramennt1ListAdapter(getActivity());
        mRefreshView.setAdapter(adapter);
        // Lets the adapter ask whether a row's swipe menu is open; when one is, the callback also
        // starts closing it before returning true.
        adapter.setOpenLis(new KpManaFramennt1ListAdapter.SwipemenuListViewIsOpen() {
            @Override
            public boolean isOpen() {
                if (mRefreshView.getmSwipeListView().mTouchView != null && mRefreshView.getmSwipeListView().mTouchView.isOpen()) {
                    mRefreshView.getmSwipeListView().mTouchView.smoothCloseMenu();
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    public void autoRefresh() {
        // Clears the current rows first so stale entries vanish at once, then asks the list view
        // to start a refresh.
        adapter.clearData();
        mRefreshView.autoRefresh();
    }

    @Override
    public void onRefresh(PullToRefreshListView refreshView) {
        // Resets paging so the next request asks for page 1 and its response replaces rather than
        // appends.
        adapter.clearData();
        isLoadMore = false;
        curPage = 1;
        // recomputed from the first page of the new result
        totalPage = 0;
        request();
    }

    @Override
    public void onLoadMore(PullToRefreshListView refreshView) {
        // The page is raised before the check: with totalPage 3 and curPage 3 it becomes 4, no
        // request is made and loadmoreFinish(2) ends the gesture. While totalPage is still 0,
        // load-more never sends a request.
        isLoadMore = true;
        curPage++;
        if (curPage <= totalPage) {
            request();
        } else {
            mRefreshView.loadmoreFinish(2);
        }
    }

    private void request() {
        // Builds the query from the current filter fields; each optional filter is added only when
        // set, so an unset filter widens the result.
        showViewStubLoading();
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("count", PAGE_SIZE);
        nameValueUtils.put("page", curPage);
        nameValueUtils.put("audit_status", "1");
        if (!TextUtils.isEmpty(selectStoreId)) {
            nameValueUtils.put("store_ids", selectStoreId);
        }
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            // Turns the day strings into an inclusive range, from the first second of the start
            // day to the last second of the end day, so both ends are fully covered.
            nameValueUtils.put("start_time", startDate + " 00:00:00");
            nameValueUtils.put("end_time", endDate + " 23:59:59");
        }
        if (moreChooseHttpStrBeans != null && moreChooseHttpStrBeans.size() > 0) {
            // Joins ids with commas and drops the trailing one, so ids 3 and 7 become "3,7".
            StringBuilder sb = new StringBuilder();
            for (MoreChooseHttpStrBean moreChooseHttpStrBean : moreChooseHttpStrBeans) {
                sb.append(moreChooseHttpStrBean.id);
                sb.append(",");
            }
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
            nameValueUtils.put("template_ids", sb.toString());
        }
        if (shrList != null && shrList.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (MoreChooseHttpStrBean moreChooseHttpStrBean : shrList) {
                sb.append(moreChooseHttpStrBean.id);
                sb.append(",");
            }
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
            nameValueUtils.put("auditor_id", sb.toString());
        }
        if (tjrList != null && tjrList.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (MoreChooseHttpStrBean moreChooseHttpStrBean : tjrList) {
                sb.append(moreChooseHttpStrBean.id);
                sb.append(",");
            }
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
            nameValueUtils.put("user_id", sb.toString());
        }
        EvaluationManager.getInstance().kpmanageList(nameValueUtils,
                new BaseIF<EvaluationManagerEntity>() {
                    @Override
                    public void onSuccess(EvaluationManagerEntity evaluationManagerEntity) {
                        hideViewStubLoading();
                        // Whenever total_count is present, every response, first page or later,
                        // posts it as examine_count for other EventBus subscribers.
                        if (evaluationManagerEntity != null && evaluationManagerEntity.data != null)//刷新数量
                        {
                            if (!TextUtils.isEmpty(evaluationManagerEntity.data.total_count)) {
                                RefreshKpListBean refreshKpListBean = new RefreshKpListBean();
                                refreshKpListBean.examine_count = evaluationManagerEntity.data.total_count;
                                EventBus.getDefault().post(refreshKpListBean);
                            }
                        }
                        boolean hasCount = evaluationManagerEntity != null && evaluationManagerEntity.data != null
                                && !TextUtils.isEmpty(evaluationManagerEntity.data.total_count);
                        // Ceiling division done once per refresh: total_count 45 gives 45 / 20 = 2
                        // with remainder 5, so totalPage is 3; 40 gives exactly 2; 0 gives 0.
                        // total_count must be a decimal integer string, since Integer.parseInt
                        // throws on anything else.
                        if (totalPage == 0 && hasCount) {
                            int mod = Integer.parseInt(evaluationManagerEntity.data.total_count) % PAGE_SIZE;
                            int total = Integer.parseInt(evaluationManagerEntity.data.total_count) / PAGE_SIZE;
                            if (mod > 0) {
                                total += 1;
                            }

                            totalPage = total;
                        }

                        // The first argument is true for a refresh and false for load-more;
                        // success passes 0 here and failure passes 1.
                        mRefreshView.finishRefreshOrLoadmore(!isLoadMore, 0);
                        // A null entity or missing data yields an empty list, so the adapter
                        // update below still runs.
                        List<KpManaFragBean.KpManaFragBeanData> list = manageToKpManaFragBean(evaluationManagerEntity);
                        kpManaFragBean.Data = list;
                        if (hasCount) {
                            kpManaFragBean.totalPage = Integer.parseInt(evaluationManagerEntity.data.total_count);
                        }
                        // Load-more uses the one-argument updateAdapter; a refresh passes true as
                        // the second argument.
                        if (isLoadMore) {
                            adapter.updateAdapter(list);
                        } else {
                            adapter.updateAdapter(list, true);
                        }
                    }

                    @Override
                    public void onFailed(VolleyEntity volleyEntity) {
                        if (isLoadMore) {
                            // Undoes the increment from onLoadMore so the next load-more asks for
                            // the same page again.
                            curPage--;
                        }
                        mRefreshView.finishRefreshOrLoadmore(!isLoadMore, 1);
                        hideViewStubLoading();
                    }
                });
    }

    /**
     * Copies each response item into one row bean, keeping the server's order; returns an empty
     * list when the entity or its data is null.
     */
    private List<KpManaFragBean.KpManaFragBeanData> manageToKpManaFragBean(EvaluationManagerEntity evaluationManagerEntity) {
        List<KpManaFragBean.KpManaFragBeanData> list = new ArrayList<>();
        if (evaluationManagerEntity == null || evaluationManagerEntity.data == null) {
            return list;
        }
        for (EvaluationManagerEntity.Items items : evaluationManagerEntity.data.items) {
            KpManaFragBean.KpManaFragBeanData kpManaFragBeanData = new KpManaFragBean.KpManaFragBeanData();
            kpManaFragBeanData.id = items.examine_id;
            kpManaFragBeanData.name = items.store_name;
            kpManaFragBeanData.time = items.create_time;
            kpManaFragBeanData.status = items.audit_status;
            kpManaFragBeanData.type = items.type;
            kpManaFragBeanData.score = items.score;
            kpManaFragBeanData.total_score = items.total_score;
            kpManaFragBeanData.title = items.title;
            kpManaFragBeanData.origin_total_score = items.origin_total_score;
            kpManaFragBeanData.judge_score = items.judge_score;
            kpManaFragBeanData.judge_total_score = items.judge_total_score;
            kpManaFragBeanData.judge_origin_total_score = items.judge_origin_total_score;
            list.add(kpManaFragBeanData);
        }
        return list;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RequestCodeUtils.REQUEST_CODE_SELECT_STORE) {
                // choose_store_id is a comma-separated ID string; the label shows how many IDs it
                // holds, for example "4,9,12" counts as 3.
                String selectStores = data.getStringExtra("choose_store_id");
                selectStoreId = selectStores;
                tv_storenum.setText(getStoreIds(selectStores).size() + getString(R.string.evaluation_str34));
                mRefreshView.autoRefresh();
                //修改选项bean
                RefreshKpListBean refreshKpListBean = new RefreshKpListBean();
                refreshKpListBean.selectStoreId = selectStores;
                refreshKpListBean.isRefreshingFragment1 = true;
                // The flag marks the bean as sent by this fragment; every branch of
                // onEventMainThread requires it false, so this fragment skips its own post.
                EventBus.getDefault().post(refreshKpListBean);

            } else if (requestCode == RequestCodeUtils.REQUEST_CODE_SELECT_DATE) {
                ChooseDateActivity.ChooseDateInfo info = ChooseDateActivity.getDateArray(data);
                mIndex = info.mIndex;
                startDate = info.mDataStr;
                endDate = info.mDataStrEnd;
                tv_date.setText(startDate + "~" + endDate);
                mRefreshView.autoRefresh();
                //发送时间类型
                RefreshKpListBean refreshKpListBean = new RefreshKpListBean();
                refreshKpListBean.mIndex = info.mIndex;
                refreshKpListBean.startDate = info.mDataStr;
                refreshKpListBean.endDate = info.mDataStrEnd;
                refreshKpListBean.isRefreshingFragment1 = true;
                EventBus.getDefault().post(refreshKpListBean);

            } else if (RequestCodeUtils.REQUEST_CODE_SELECT_KP_MODEL == requestCode) {
                ArrayList<MoreChooseHttpStrBean> modelList = (ArrayList) data.getSerializableExtra("extra_select_items");
                // An empty or missing template result leaves the previous templates, label and
                // list unchanged, and nothing is posted.
                if (modelList != null && modelList.size() > 0) {
                    moreChooseHttpStrBeans = modelList;
                    // More than one choice shows a count with a suffix string; a single choice
                    // shows its name.
                    if (modelList.size() > 1) {
                        tv_model.setText(modelList.size() + getString(R.string.evaluation_str35));
                    } else {
                        tv_model.setText(modelList.get(0).name);
                    }
                    mRefreshView.autoRefresh();
                    //发送模版列表
                    RefreshKpListBean refreshKpListBean = new RefreshKpListBean();
                    refreshKpListBean.modelList = modelList;
                    refreshKpListBean.isRefreshingFragment1 = true;
                    EventBus.getDefault().post(refreshKpListBean);
                }

            } else if (RequestCodeUtils.REQUEST_CODE_SELECT_KP_SHR == requestCode) {
                ArrayList<MoreChooseHttpStrBean> shrbeans = (ArrayList) data.getSerializableExtra("extra_select_items");
                // The auditor list is replaced only by a non-empty result, so the filter cannot be
                // cleared here; the list refreshes either way and no EventBus bean is posted.
                if (shrbeans != null && shrbeans.size() > 0) {
                    shrList = shrbeans;
                    if (shrbeans.size() > 1) {
                        tv_shr.setText(shrbeans.size() + getString(R.string.evaluation_str10));
                    } else {
                        tv_shr.setText(shrbeans.get(0).name);
                    }
                }
                mRefreshView.autoRefresh();
            } else if (RequestCodeUtils.REQUEST_CODE_SELECT_KP_TJR == requestCode) {
                ArrayList<MoreChooseHttpStrBean> tjrbeans = (ArrayList) data.getSerializableExtra("extra_select_items");
                // Same handling as the auditor branch: a non-empty result replaces the submitter
                // list, and the list refreshes even when it does not.
                if (tjrbeans != null && tjrbeans.size() > 0) {
                    tjrList = tjrbeans;
                    if (tjrbeans.size() > 1) {
                        tv_tjr.setText(tjrbeans.size() + getString(R.string.evaluation_str10));
                    } else {
                        tv_tjr.setText(tjrbeans.get(0).name);
                    }
                }
                mRefreshView.autoRefresh();
            }

        }
    }

    /**
     * Splits a comma-separated ID string; null or empty gives an empty list, and "4,9" gives two
     * entries. String.split drops trailing empty parts, so "4,9," also gives two.
     */
    public static ArrayList<String> getStoreIds(String storeIds) {
        ArrayList<String> arrayList = new ArrayList<String>();
        if (!TextUtils.isEmpty(storeIds)) {
            String[] arr = storeIds.split(",");
            for (String str : arr) {
                arrayList.add(str);
            }
        }
        return arrayList;
    }

    @Override
    public void onClick(View v) {
        // Each picker gets the current selection so it can show it; the three list pickers share
        // one activity and differ by extra_type, all in multi-select mode.
        if (v.getId() == R.id.lay_selectdate) {
            Intent intent = new Intent(getActivity(), ChooseDateActivity.class);
            intent.putExtra("mIndex", mIndex);
            intent.putExtra("mDateStrStart", startDate);
            intent.putExtra("mDateStrEnd", endDate);
            startActivityForResult(intent, RequestCodeUtils.REQUEST_CODE_SELECT_DATE);
        } else if (v.getId() == R.id.lay_selectstore) {
            Intent intent = new Intent(getActivity(), CommChooseStoreActivity.class);
            intent.putExtra("choose_store_id", selectStoreId);
            intent.putExtra("issupportmorestore", true);
            startActivityForResult(intent, RequestCodeUtils.REQUEST_CODE_SELECT_STORE);
        } else if (v.getId() == R.id.lay_selectmodel) {
            Intent intent = new Intent(getActivity(), MoreChooseHttpStrActivity.class);
            intent.putExtra("extra_type", 1);
            intent.putExtra("key_is_sigle", false);
            intent.putExtra("extra_select_items", moreChooseHttpStrBeans);
            startActivityForResult(intent, RequestCodeUtils.REQUEST_CODE_SELECT_KP_MODEL);
        } else if (v.getId() == R.id.lay_selectshr) {
            //审核人
            Intent intent = new Intent(getActivity(), MoreChooseHttpStrActivity.class);
            intent.putExtra("extra_type", 2);
            intent.putExtra("key_is_sigle", false);
            intent.putExtra("extra_select_items", shrList);
            startActivityForResult(intent, RequestCodeUtils.REQUEST_CODE_SELECT_KP_SHR);
        } else if (v.getId() == R.id.lay_selecttjr) {
            //提交人
            Intent intent = new Intent(getActivity(), MoreChooseHttpStrActivity.class);
            intent.putExtra("extra_type", 3);
            intent.putExtra("key_is_sigle", false);
            intent.putExtra("extra_select_items", tjrList);
            startActivityForResult(intent, RequestCodeUtils.REQUEST_CODE_SELECT_KP_TJR);
        }

    }

    @Override
    public void onMenuItemClick(int position, SwipeMenu menu, int index) {
        final CommonDialog commonDialog = new CommonDialog(getContext());
        KpManaFragBean.KpManaFragBeanData data = adapter.getItem(position);
        final String id = data.id;
        final NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("examine_id", id);
        if (index == 0) {
            commonDialog.setDialogText(getString(R.string.kp_manager_willdel));
            commonDialog.addCallback(new CommonDialog.DialogIF() {
                @Override
                public void onConfirm() {
                    showViewStubLoading();
                    EvaluationManager.getInstance().kpDel(nameValueUtils,
                            new BaseIF<KpDelBean>() {
                                @Override
                                public void onSuccess(KpDelBean kpDelBean) {
                                    hideViewStubLoading();
                                    // After a delete succeeds, a refresh reloads from page 1; a
                                    // failure leaves the list as is and shows a message.
                                    mRefreshView.autoRefresh();
                                }

                                @Override
                                public void onFailed(VolleyEntity volleyEntity) {
                                    hideViewStubLoading();
                                    showContent(getActivity(), R.string.comm_kp_scsb);
                                }
                            });
                }
            });
            commonDialog.show();
        }
    }

    @Override
    public void onCreateSwipeMenuPosition(int position, SwipeMenu menu) {
        // create "delete" item
        SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
        // set item background
        deleteItem.setBackground(new ColorDrawable(Color.RED));
        deleteItem.setTitle(R.string.delete);
        deleteItem.setWidth(mRefreshView.getListView().dp2px(90));
        deleteItem.setTitleSize(18);
        deleteItem.setTitleColor(Color.WHITE);
        // add to menu
        menu.addMenuItem(deleteItem);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, so beans can arrive while the view is not
        // yet built or is already gone.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Applies filter changes that came from other senders. Only the first matching branch runs, in
     * the order date, store, template: a bean carrying both dates and store IDs updates only the
     * date. Each applied branch refreshes the list, and person lists never arrive this way.
     */
    public void onEventMainThread(RefreshKpListBean refreshKpListBean) {
        if (refreshKpListBean != null) {
            if (!refreshKpListBean.isRefreshingFragment1 && !TextUtils.isEmpty(refreshKpListBean.startDate) && !TextUtils.isEmpty(refreshKpListBean.endDate)) {
                //修改日期类型
                mIndex = refreshKpListBean.mIndex;
                startDate = refreshKpListBean.startDate;
                endDate = refreshKpListBean.endDate;
                tv_date.setText(startDate + "~" + endDate);
                mRefreshView.autoRefresh();
            } else if (!refreshKpListBean.isRefreshingFragment1 && !TextUtils.isEmpty(refreshKpListBean.selectStoreId)) {
                //修改选项bean
                selectStoreId = refreshKpListBean.selectStoreId;
                tv_storenum.setText(getStoreIds(refreshKpListBean.selectStoreId).size() + getString(R.string.evaluation_str34));
                mRefreshView.autoRefresh();
            } else if (!refreshKpListBean.isRefreshingFragment1 && refreshKpListBean.modelList != null && refreshKpListBean.modelList.size() > 0) {
                moreChooseHttpStrBeans = refreshKpListBean.modelList;
                if (moreChooseHttpStrBeans.size() > 1) {
                    tv_model.setText(moreChooseHttpStrBeans.size() + getString(R.string.evaluation_str35));
                } else {
                    tv_model.setText(moreChooseHttpStrBeans.get(0).name);
                }
                mRefreshView.autoRefresh();
            }
        }
    }


}

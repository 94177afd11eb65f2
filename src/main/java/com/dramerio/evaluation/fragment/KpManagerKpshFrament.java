/*
 * Lists the audit evaluations one page of 20 at a time. The store, day, status and template
 * filters are kept in fields and sent with each request. onRefresh and onLoadMore set curPage and
 * isLoadMore, then call request. request converts each response item into a KpManaFragBean row for
 * the adapter. Picker results return through onActivityResult, which updates a filter, reloads and
 * posts the change. onEventMainThread takes over date or store changes posted by other pages. The
 * fragment registers with the EventBus in onCreate and unregisters in onDestroy.
 */
package com.dramerio.evaluation.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dramerio.evaluation.adapter.KpManaFramenntKpshListAdapter;
import com.dramerio.evaluation.bean.KpManaFragBean;
import com.dramerio.evaluation.bean.RefreshKpListBean;
import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.thridpart.activity.ChooseDateActivity;
import com.dramerio.model.thridpart.activity.common.CommChooseStoreActivity;
import com.dramerio.model.thridpart.activity.common.MoreChooseHttpStrActivity;
import com.dramerio.model.thridpart.activity.common.MoreChooseHttpStrBean;
import com.dramerio.model.thridpart.activity.common.SingleChooseStrActivity;
import com.dramerio.model.thridpart.activity.common.SingleChooseStrBean;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.evaluation.EvaluationManager;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationManager3Entity;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshListView;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.RequestCodeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Audit tab of the report screen: the evaluations waiting for (or having had) the user's audit,
 * filtered by days, stores, audit status and templates. A row opens the audit or the report (see
 * KpManaFramenntKpshListAdapter). The total is posted as RefreshKpListBean.audit_count for the tab
 * count; filter changes are posted flagged isRefreshingFragmentSHGL so this page skips its own.
 */
public class KpManagerKpshFrament extends BaseKpmanageFragment implements View.OnClickListener, PullToRefreshListView.OnRefreshListener {
    /**
     * Sent as "count" and also used to turn the server's item total into a page count.
     */
    private static final int PAGE_SIZE = 20;
    private PullToRefreshListView mRefreshView;
    private KpManaFramenntKpshListAdapter adapter;
    private int curPage = 1;
    /**
     * Stays 0 until the first successful refresh, so load more stops before any data has arrived.
     */
    private int totalPage;
    /**
     * Tells the response handlers whether the current request appends a page or replaces the list.
     */
    private boolean isLoadMore;
    /**
     * Comma-separated store ids; an empty value sends no store filter.
     */
    private String selectStoreId = "";
    private SingleChooseStrBean mSingleChooseBgZTBean;
    /**
     * Selected templates; an empty list sends no template filter.
     */
    private ArrayList<MoreChooseHttpStrBean> moreChooseHttpStrBeans = new ArrayList<>();
    private TextView tv_date, tv_storenum, tv_bgzt, tv_model;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_kp_manager23;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets filter changes from other pages reach onEventMainThread; onDestroy
        // undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        mRefreshView = (PullToRefreshListView) v.findViewById(R.id.kpmana_refresh);
        mRefreshView.setCanPullUpAndDowm(true, true, true);
        mRefreshView.setOnRefreshListener(this);
        tv_date = (TextView) v.findViewById(R.id.tv_date);
        tv_storenum = (TextView) v.findViewById(R.id.tv_storenum);
        tv_bgzt = (TextView) v.findViewById(R.id.tv_bgzt);
        tv_model = (TextView) v.findViewById(R.id.tv_model);
        v.findViewById(R.id.lay_selectdate).setOnClickListener(this);
        v.findViewById(R.id.lay_selectstore).setOnClickListener(this);
        v.findViewById(R.id.lay_selectbgzt).setOnClickListener(this);
        v.findViewById(R.id.lay_selectmodel).setOnClickListener(this);
        // Shows the date preset set before the view existed, for example through setDateType.
        setDateText(tv_date);
        adapter = new KpManaFramenntKpshListAdapter(act);
        mRefreshView.setAdapter(adapter);
        // autoRefresh is the only load trigger used here, both at start and after filter changes.
        mRefreshView.autoRefresh();
    }

    @Override
    public void updateFragment() {
        if (mRefreshView != null) {
            mRefreshView.autoRefresh();
        }
    }

    @Override
    public void onRefresh(PullToRefreshListView view) {
        // Clears the old rows and resets to page 1 before requesting, so a refresh never mixes in
        // earlier pages.
        adapter.clearData();
        isLoadMore = false;
        curPage = 1;
        request();
    }

    @Override
    public void onLoadMore(PullToRefreshListView view) {
        // Another page is requested only while curPage is below totalPage.
        if (curPage < totalPage) {
            isLoadMore = true;
            curPage++;
            request();
        } else {
            mRefreshView.loadmoreFinish(2);
        }
    }

    private void request() {
        showViewStubLoading();
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("count", PAGE_SIZE);
        nameValueUtils.put("page", curPage);
        if (!TextUtils.isEmpty(selectStoreId)) {
            nameValueUtils.put("store_ids", selectStoreId);
        }
        // Dates are sent only when both ends are set, widened to whole days: a day d runs from d
        // 00:00:00 to d 23:59:59.
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            nameValueUtils.put("start_time", startDate + " 00:00:00");
            nameValueUtils.put("end_time", endDate + " 23:59:59");
        }
        // A status entry with an empty id means no status filter.
        if (mSingleChooseBgZTBean != null && !TextUtils.isEmpty(mSingleChooseBgZTBean.id)) {
            nameValueUtils.put("audit_status", mSingleChooseBgZTBean.id);
        }
        if (moreChooseHttpStrBeans != null && !moreChooseHttpStrBeans.isEmpty()) {
            // Template ids are sent comma-joined, for example "3,7".
            nameValueUtils.put("template_ids", joinIds(moreChooseHttpStrBeans));
        }
        EvaluationManager.getInstance().kpCheck(nameValueUtils, new BaseIF<EvaluationManager3Entity>() {
            @Override
            public void onSuccess(EvaluationManager3Entity entity) {
                hideViewStubLoading();
                List<KpManaFragBean.KpManaFragBeanData> list = new ArrayList<>();
                if (entity != null && entity.data != null) {
                    // The total is read only on a refresh. It is posted for the tab count and
                    // turned into totalPage, so load-more responses leave both unchanged.
                    if (!isLoadMore && !TextUtils.isEmpty(entity.data.total_count)) {
                        RefreshKpListBean bean = new RefreshKpListBean();
                        bean.audit_count = entity.data.total_count;
                        EventBus.getDefault().post(bean);
                        int total = Integer.parseInt(entity.data.total_count);
                        // Rounds up: a total of 45 gives 2 full pages plus 5 left over, so 3
                        // pages; 40 gives exactly 2.
                        totalPage = total / PAGE_SIZE + (total % PAGE_SIZE > 0 ? 1 : 0);
                    }
                    if (entity.data.items != null) {
                        for (EvaluationManager3Entity.Items items : entity.data.items) {
                            KpManaFragBean.KpManaFragBeanData data = new KpManaFragBean.KpManaFragBeanData();
                            // The row id is the examine id, which the list adapter uses to open
                            // the audit or report.
                            data.id = items.examine_id;
                            data.name = items.store_name;
                            data.storeId = items.store_id;
                            data.real_name = items.real_name;
                            data.time = items.create_time;
                            data.status = items.audit_status;
                            data.type = items.type;
                            data.score = items.score;
                            data.total_score = items.total_score;
                            data.title = items.title;
                            data.mission_id = items.mission_id;
                            data.mission_userids = items.mission_userids;
                            // Free evaluations (mission "0") reopen as kpType 24, mission ones as 23.
                            data.kpType = "0".equals(items.mission_id) ? 24 : 23;
                            list.add(data);
                        }
                    }
                }
                // Success passes 0 and failure passes 1, each for the refresh or load-more
                // direction that is running.
                mRefreshView.finishRefreshOrLoadmore(!isLoadMore, 0);
                // A load more appends its rows, while a refresh hands over the rows as a new list;
                // a null response still passes an empty list.
                if (isLoadMore) {
                    adapter.updateAdapter(list);
                } else {
                    adapter.updateAdapter(list, true);
                }
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                hideViewStubLoading();
                // Undoes the page increment from onLoadMore, so the next load more asks for the
                // same page again.
                if (isLoadMore && curPage > 1) {
                    curPage--;
                }
                mRefreshView.finishRefreshOrLoadmore(!isLoadMore, 1);
            }
        });
    }

    /**
     * For example, beans with ids 3 and 7 give "3,7"; an empty list gives "".
     */
    private static String joinIds(List<MoreChooseHttpStrBean> beans) {
        StringBuilder sb = new StringBuilder();
        for (MoreChooseHttpStrBean bean : beans) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(bean.id);
        }
        return sb.toString();
    }

    /**
     * Counts the selected stores for the label: "1,2,3" gives 3, while null or "" gives 0.
     */
    private static int countIds(String ids) {
        return TextUtils.isEmpty(ids) ? 0 : ids.split(",").length;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.lay_selectdate) {
            // The date picker opens on the current preset and days.
            Intent intent = new Intent(getActivity(), ChooseDateActivity.class);
            intent.putExtra("mIndex", mIndex);
            intent.putExtra("mDateStrStart", startDate);
            intent.putExtra("mDateStrEnd", endDate);
            startActivityForResult(intent, RequestCodeUtils.REQUEST_CODE_SELECT_DATE);
        } else if (id == R.id.lay_selectstore) {
            Intent intent = new Intent(getActivity(), CommChooseStoreActivity.class);
            // Opens the store picker with the current selection and allows several stores.
            intent.putExtra("choose_store_id", selectStoreId);
            intent.putExtra("issupportmorestore", true);
            startActivityForResult(intent, RequestCodeUtils.REQUEST_CODE_SELECT_STORE);
        } else if (id == R.id.lay_selectbgzt) {
            Intent intent = new Intent(getActivity(), SingleChooseStrActivity.class);
            intent.putExtra("extra_type", "kp_kpgl_shgl_type");
            intent.putExtra("select_bean", mSingleChooseBgZTBean);
            startActivityForResult(intent, RequestCodeUtils.REQUEST_CODE_SELECT_KP_STATE);
        } else if (id == R.id.lay_selectmodel) {
            Intent intent = new Intent(getActivity(), MoreChooseHttpStrActivity.class);
            intent.putExtra("extra_type", 1);
            // Opens the template picker in multi-select mode, preselecting the current templates.
            intent.putExtra("key_is_sigle", false);
            intent.putExtra("extra_select_items", moreChooseHttpStrBeans);
            startActivityForResult(intent, RequestCodeUtils.REQUEST_CODE_SELECT_KP_MODEL);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result changes no filter, reloads nothing and posts nothing.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        RefreshKpListBean bean = new RefreshKpListBean();
        // The flag makes this page's own onEventMainThread ignore the post, so only the other
        // pages act on it.
        bean.isRefreshingFragmentSHGL = true;
        if (requestCode == RequestCodeUtils.REQUEST_CODE_SELECT_STORE) {
            // An empty store result clears the store filter, and the label then shows 0.
            selectStoreId = data.getStringExtra("choose_store_id");
            tv_storenum.setText(countIds(selectStoreId) + getString(R.string.evaluation_str34));
            bean.selectStoreId = selectStoreId;
        } else if (requestCode == RequestCodeUtils.REQUEST_CODE_SELECT_DATE) {
            ChooseDateActivity.ChooseDateInfo info = ChooseDateActivity.getDateArray(data);
            mIndex = info.mIndex;
            startDate = info.mDataStr;
            endDate = info.mDataStrEnd;
            setDateText(tv_date);
            bean.mIndex = mIndex;
            bean.startDate = startDate;
            bean.endDate = endDate;
        } else if (requestCode == RequestCodeUtils.REQUEST_CODE_SELECT_KP_STATE) {
            SingleChooseStrBean status = (SingleChooseStrBean) data.getSerializableExtra("select_bean");
            if (status == null) {
                // A missing status keeps the previous status filter without a reload or post.
                return;
            }
            mSingleChooseBgZTBean = status;
            tv_bgzt.setText(status.name);
            bean.mSingleChooseBgZTBean = status;
        } else if (requestCode == RequestCodeUtils.REQUEST_CODE_SELECT_KP_MODEL) {
            ArrayList<MoreChooseHttpStrBean> list = (ArrayList<MoreChooseHttpStrBean>) data.getSerializableExtra("extra_select_items");
            if (list == null || list.isEmpty()) {
                // An empty template choice keeps the previous templates, so the template filter is
                // not cleared here.
                return;
            }
            moreChooseHttpStrBeans = list;
            // One template shows its name; several show the count followed by evaluation_str35.
            tv_model.setText(list.size() > 1 ? list.size() + getString(R.string.evaluation_str35) : list.get(0).name);
            bean.modelList = list;
        } else {
            // Results for other request codes return before any reload or post.
            return;
        }
        // Reloads this page first, then tells the other pages about the change.
        mRefreshView.autoRefresh();
        EventBus.getDefault().post(bean);
    }

    /**
     * Takes over the date or store filter changed on another page.
     */
    public void onEventMainThread(RefreshKpListBean bean) {
        // Skips this page's own posts and any post that arrives before initUI has set up the list
        // view.
        if (bean == null || bean.isRefreshingFragmentSHGL || mRefreshView == null) {
            return;
        }
        // Only a date or a store change is taken over, and dates win when a post carries both;
        // status and template changes from other pages are not applied here.
        if (!TextUtils.isEmpty(bean.startDate) && !TextUtils.isEmpty(bean.endDate)) {
            mIndex = bean.mIndex;
            startDate = bean.startDate;
            endDate = bean.endDate;
            setDateText(tv_date);
            mRefreshView.autoRefresh();
        } else if (!TextUtils.isEmpty(bean.selectStoreId)) {
            selectStoreId = bean.selectStoreId;
            tv_storenum.setText(countIds(selectStoreId) + getString(R.string.evaluation_str34));
            mRefreshView.autoRefresh();
        }
    }
}

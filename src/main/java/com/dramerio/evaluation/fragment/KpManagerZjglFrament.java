/*
 * Loads the self-check report list one page at a time and rebuilds it when a filter changes or a
 * report screen returns. initUI wires the pull-to-refresh list to this fragment, and each load
 * goes through request. request sends the current page and filters. Its callback appends rows to
 * mList, which RowAdapter reads, and sets totalPage from the first page. curPage and isLoadMore
 * are shared between the gesture handlers and the callback, so a failed load-more can step curPage
 * back. The date range and its index come from the base fragment.
 */
package com.dramerio.evaluation.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dramerio.evaluation.activity.KpStartActivity;
import com.dramerio.evaluation.bean.RefreshKpListBean;
import com.dramerio.library.model.evaluation.R;
import com.dramerio.library.model.evaluation.databinding.FragmentKpManagerZjshBinding;
import com.dramerio.model.thridpart.activity.ChooseDateActivity;
import com.dramerio.model.thridpart.activity.common.CommChooseStoreActivity;
import com.dramerio.model.thridpart.activity.common.MoreChooseHttpStrActivity;
import com.dramerio.model.thridpart.activity.common.MoreChooseHttpStrBean;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.evaluation.EvaluationManager;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationManager2Entity;
import com.dramerio.model.thridpart.utils.ActivityRoute;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshListView;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.RequestCodeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Self-check tab of the report screen: the store self-check (inspection) reports, filtered by days,
 * stores and templates. A report waiting for audit opens the audit (KpStartActivity, dataType 19),
 * a rejected one opens for correction (dataType 36), any other the report. The total is posted as
 * RefreshKpListBean.my_examine_count_inspect for the tab count.
 */
public class KpManagerZjglFrament extends BaseKpmanageFragment implements View.OnClickListener, PullToRefreshListView.OnRefreshListener {
    /**
     * Sent as the page's row count and also used as the divisor that turns the total into
     * totalPage.
     */
    private static final int PAGE_SIZE = 20;
    private FragmentKpManagerZjshBinding binding;
    private final List<EvaluationManager2Entity.Items> mList = new ArrayList<>();
    private final RowAdapter adapter = new RowAdapter();
    /**
     * One-based, and reset to 1 by every refresh.
     */
    private int curPage = 1;
    /**
     * Stays 0 until a first page reports a total, so load-more before that ends at once.
     */
    private int totalPage;
    /**
     * Tells the shared callback whether the reply is a later page, which leaves the total and page
     * count alone, or the first page.
     */
    private boolean isLoadMore;
    /**
     * Comma-separated store ids from the store chooser; an empty string means no store filter is
     * sent.
     */
    private String selectStoreId = "";
    /**
     * Kept so the template chooser reopens with the current choice, and joined into template_ids.
     */
    private ArrayList<MoreChooseHttpStrBean> moreChooseHttpStrBeans = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentKpManagerZjshBinding.inflate(inflater, container, false);
        v = binding.getRoot();
        return v;
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        binding.kpmanaRefresh.setCanPullUpAndDowm(true, true, true);
        binding.kpmanaRefresh.setOnRefreshListener(this);
        binding.kpmanaRefresh.setAdapter(adapter);
        binding.laySelectdate.setOnClickListener(this);
        binding.laySelectstore.setOnClickListener(this);
        binding.laySelectmodel.setOnClickListener(this);
        // This tab has no rwsx filter, and request never sends one.
        binding.laySelectrwsx.setVisibility(View.GONE);
        setDateText(binding.tvDate);
        // Starts the first load, the same way each filter change in onActivityResult does.
        binding.kpmanaRefresh.autoRefresh();
    }

    @Override
    public void updateFragment() {
        // Null until onCreateView has run, so a call that comes earlier does nothing.
        if (binding != null) {
            binding.kpmanaRefresh.autoRefresh();
        }
    }

    @Override
    public void onRefresh(PullToRefreshListView view) {
        // Clears the rows before the request, so stale rows never stay beside page 1 when it
        // arrives.
        mList.clear();
        adapter.notifyDataSetChanged();
        isLoadMore = false;
        curPage = 1;
        request();
    }

    @Override
    public void onLoadMore(PullToRefreshListView view) {
        // On the last page (or before any total is known), the load-more gesture is closed without
        // a request.
        if (curPage < totalPage) {
            isLoadMore = true;
            curPage++;
            request();
        } else {
            binding.kpmanaRefresh.loadmoreFinish(2);
        }
    }

    private void request() {
        showViewStubLoading();
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("count", PAGE_SIZE);
        nameValueUtils.put("page", curPage);
        // Each filter is sent only when set, so an empty filter means every store, date or
        // template.
        if (!TextUtils.isEmpty(selectStoreId)) {
            nameValueUtils.put("store_ids", selectStoreId);
        }
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            // Widens the chosen days to whole days, e.g. start and end of the same day span from
            // 00:00:00 to 23:59:59.
            nameValueUtils.put("start_time", startDate + " 00:00:00");
            nameValueUtils.put("end_time", endDate + " 23:59:59");
        }
        if (!moreChooseHttpStrBeans.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (MoreChooseHttpStrBean bean : moreChooseHttpStrBeans) {
                // Joins the template ids with commas and no leading comma, e.g. ids 3 and 7 give
                // "3,7".
                sb.append(sb.length() > 0 ? "," : "").append(bean.id);
            }
            nameValueUtils.put("template_ids", sb.toString());
        }
        EvaluationManager.getInstance().kpmanageListInspect(nameValueUtils, new BaseIF<EvaluationManager2Entity>() {
            @Override
            public void onSuccess(EvaluationManager2Entity entity) {
                hideViewStubLoading();
                if (entity != null && entity.data != null) {
                    // The count is posted and totalPage recomputed only for page 1, since later
                    // pages repeat the same total.
                    if (!isLoadMore && !TextUtils.isEmpty(entity.data.total_count)) {
                        RefreshKpListBean bean = new RefreshKpListBean();
                        bean.my_examine_count_inspect = entity.data.total_count;
                        EventBus.getDefault().post(bean);
                        int total = Integer.parseInt(entity.data.total_count);
                        // Rounds up to whole pages, e.g. 45 reports give 2 + 1 = 3 pages and 40
                        // give exactly 2.
                        totalPage = total / PAGE_SIZE + (total % PAGE_SIZE > 0 ? 1 : 0);
                    }
                    if (entity.data.items != null) {
                        // Appends, so page 2 lands after page 1; a refresh has already cleared the
                        // list.
                        mList.addAll(entity.data.items);
                    }
                }
                adapter.notifyDataSetChanged();
                // The first argument tells the view whether a refresh or a load-more has ended.
                binding.kpmanaRefresh.finishRefreshOrLoadmore(!isLoadMore, 0);
            }

            @Override
            public void onFailed(VolleyEntity error) {
                hideViewStubLoading();
                if (isLoadMore) {
                    // Steps back the page that onLoadMore advanced, so the next load-more asks for
                    // the same page again.
                    curPage--;
                }
                binding.kpmanaRefresh.finishRefreshOrLoadmore(!isLoadMore, 1);
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view == binding.laySelectdate) {
            Intent intent = new Intent(getActivity(), ChooseDateActivity.class);
            intent.putExtra("mIndex", mIndex);
            // Passes the current range so the date chooser opens on it.
            intent.putExtra("mDateStrStart", startDate);
            intent.putExtra("mDateStrEnd", endDate);
            startActivityForResult(intent, RequestCodeUtils.REQUEST_CODE_SELECT_DATE);
        } else if (view == binding.laySelectstore) {
            Intent intent = new Intent(getActivity(), CommChooseStoreActivity.class);
            // Passes the current ids so the chooser can show them as selected.
            intent.putExtra("choose_store_id", selectStoreId);
            intent.putExtra("issupportmorestore", true);
            startActivityForResult(intent, RequestCodeUtils.REQUEST_CODE_SELECT_STORE);
        } else if (view == binding.laySelectmodel) {
            Intent intent = new Intent(getActivity(), MoreChooseHttpStrActivity.class);
            intent.putExtra("extra_type", 1);
            intent.putExtra("key_is_sigle", false);
            intent.putExtra("extra_select_items", moreChooseHttpStrBeans);
            startActivityForResult(intent, RequestCodeUtils.REQUEST_CODE_SELECT_KP_MODEL);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser or report screen leaves the filters and the list as they were, with
        // no reload.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == RequestCodeUtils.REQUEST_CODE_SELECT_STORE && data != null) {
            selectStoreId = data.getStringExtra("choose_store_id");
            // Counts the stores by splitting the ids on commas, e.g. "4,9" shows 2 and an empty
            // string shows 0.
            binding.tvStorenum.setText((TextUtils.isEmpty(selectStoreId) ? 0 : selectStoreId.split(",").length) + getString(R.string.evaluation_str34));
        } else if (requestCode == RequestCodeUtils.REQUEST_CODE_SELECT_DATE && data != null) {
            ChooseDateActivity.ChooseDateInfo info = ChooseDateActivity.getDateArray(data);
            mIndex = info.mIndex;
            startDate = info.mDataStr;
            endDate = info.mDataStrEnd;
            setDateText(binding.tvDate);
        } else if (requestCode == RequestCodeUtils.REQUEST_CODE_SELECT_KP_MODEL && data != null) {
            ArrayList<MoreChooseHttpStrBean> list = (ArrayList<MoreChooseHttpStrBean>) data.getSerializableExtra("extra_select_items");
            // An empty template choice keeps the old filter and returns before the reload below.
            if (list == null || list.isEmpty()) {
                return;
            }
            moreChooseHttpStrBeans = list;
            // One template shows its name; several show their count followed by a string.
            binding.tvModel.setText(list.size() > 1 ? list.size() + getString(R.string.evaluation_str35) : list.get(0).name);
        }
        // Also 11120, the audit or correction opened from a row, which changed the list.
        binding.kpmanaRefresh.autoRefresh();
    }

    private void openRow(EvaluationManager2Entity.Items item) {
        // Only statuses "0" and "2" open KpStartActivity, for a result the list reloads on; any
        // other status opens the read-only report.
        if ("0".equals(item.audit_status) || "2".equals(item.audit_status)) {
            Intent intent = new Intent(getActivity(), KpStartActivity.class);
            intent.putExtra("id", item.examine_id);
            intent.putExtra("dataType", "0".equals(item.audit_status) ? 19 : 36);
            intent.putExtra("kpType", 25);
            intent.putExtra("storeName", item.store_name);
            intent.putExtra("positionType", 34);
            // onActivityResult reloads the list when this request returns RESULT_OK.
            startActivityForResult(intent, 11120);
        } else {
            ActivityRoute.getInstance().jumpToEvaluationDetailInfoActivity(getActivity(), item.examine_id, ActivityRoute.TYPE_TYPE_KP_MANAGE_INSPECT, false);
        }
    }

    /**
     * Rows: status badge, store, template and time.
     */
    private class RowAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public EvaluationManager2Entity.Items getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Rows have no own id, so the position serves as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // A new row view is inflated only when the list offers none to recycle; otherwise
                // the view is refilled.
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.kpmanafragmentitem_kpsh, parent, false);
            }
            EvaluationManager2Entity.Items item = mList.get(position);
            TextView status = convertView.findViewById(R.id.kpmanagerfrag_cb);
            // Status "1" is passed and "2" is rejected; any other value, null included, shows as
            // waiting for audit.
            if ("1".equals(item.audit_status)) {
                status.setBackgroundResource(R.drawable.dramerio_shape_kp_state_green);
                status.setText(R.string.kp_passed);
            } else if ("2".equals(item.audit_status)) {
                status.setBackgroundResource(R.drawable.dramerio_shape_kp_state_red);
                status.setText(R.string.kp_manadetail_passno);
            } else {
                status.setBackgroundResource(R.drawable.dramerio_shape_kp_state_yellow);
                status.setText(R.string.kp_toaudit);
            }
            ((TextView) convertView.findViewById(R.id.kpmanagerfrag_Name)).setText(item.store_name);
            ((TextView) convertView.findViewById(R.id.kpmanagerfrag_model)).setText(item.title);
            ((TextView) convertView.findViewById(R.id.kpmanagerfrag_realname)).setText(item.real_name);
            ((TextView) convertView.findViewById(R.id.kpmanagerfrag_Time)).setText(TextUtils.isEmpty(item.create_time) ? "--" : DateUtils.getInstance().createDate(item.create_time));
            // Set on every bind so that a recycled view opens the row it now shows, not the row it
            // showed before.
            convertView.setOnClickListener(view -> openRow(item));
            return convertView;
        }
    }
}

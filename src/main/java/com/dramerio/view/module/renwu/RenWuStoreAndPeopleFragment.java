/*
 * Shows a paged, pull-to-refresh list of tasks for one pair of main tab (MYCREATE, MYDAIZHIXING or
 * YIWANCHENG) and child tab (store or people), with filter bars for date range, stores, status and
 * executors. Each filter is picked in a separate activity started for a result. onActivityResult
 * stores the choice in a field and asks the list to refresh. onRefresh, registered as the list's
 * refresh listener, resets paging and calls requestData, which builds the query from all filter
 * fields and sends it to one of three endpoints chosen by the main tab. The three callbacks share
 * the row list, page counter and hasNextPage. The tab types and search values survive re-creation
 * through the saved-instance bundle, and EventBus events for added, edited or executed tasks
 * trigger a refresh.
 */
package com.dramerio.view.module.renwu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dramerio.library.view.R;
import com.dramerio.model.NewBaseApplication;
import com.dramerio.model.thridpart.activity.ChooseDateActivity;
import com.dramerio.model.thridpart.activity.common.CommChooseAssignorStoreIdsActivity;
import com.dramerio.model.thridpart.activity.common.CommChooseStoreActivity;
import com.dramerio.model.thridpart.activity.common.SingleChooseStrActivity;
import com.dramerio.model.thridpart.activity.common.SingleChooseStrBean;
import com.dramerio.model.thridpart.dialog.DialogBuilder;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.businessassistant.BusinessAssistantManager;
import com.dramerio.model.thridpart.http.manager.businessassistant.entity.TaskPageEntity;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.utils.KeyBoardUtils;
import com.dramerio.model.thridpart.utils.SharedPreferencesUtils;
import com.dramerio.model.thridpart.view.ClearEditText;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshListView;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.RequestCodeUtils;
import com.dramerio.model.view.treeview.bean.TreeBean;
import com.dramerio.view.module.renwu.bean.AddRenwuSuccessBean;
import com.dramerio.view.module.renwu.bean.EditRenwuSuccessBean;
import com.dramerio.view.module.renwu.bean.ZhiXingRenwuSuccessBean;
import com.dramerio.view.module.renwu.view.RenWuMainListAdapter;
import com.dramerio.view.module.renwu.view.RenWuMainMenuPopwindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the four filter bars and as the refresh and load-more listener of
 * the list.
 */
public class RenWuStoreAndPeopleFragment extends BaseFragment implements View.OnClickListener, PullToRefreshListView.OnRefreshListener {
    public PullToRefreshListView listview;
    /**
     * Filter bar containers; initView decides which are visible for the current tab pair.
     */
    LinearLayout lay_selectstore, lay_selectzxr, lay_state, lay_selectdate;
    TextView tv_state, tv_date, tv_storenum, tv_zxr;
    private RenWuMainListAdapter mRenWuMainListAdapter;
    /**
     * Child tab kind. getValue is passed as the type argument to the detail activities, while
     * requestData maps STORE to task_type "1" and POEPLE to "2" with its own literals.
     */
    public enum RENWU_CHILD_TAB_TYPE {
        STORE(1),
        POEPLE(2);
        private int value;
         RENWU_CHILD_TAB_TYPE(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
    }

    /**
     * Both are null after creation through the no-arg constructor until onCreate restores them.
     * With null values no tab branch in initView, requestData or the item callbacks matches, so no
     * request is sent and no row opens anything.
     */
    public RENWU_CHILD_TAB_TYPE currentChildTabType;
    public RenWuMainFragment.RENWU_TAB_TYPE currentMainTabType;

    /**
     * Needed so the framework can re-create the fragment; the state is then read back from the
     * bundle in onCreate.
     */
    public RenWuStoreAndPeopleFragment() {
    }

    /**
     * Leaves the search fields null, so requestData falls back to the dates chosen in the filter
     * bar.
     */
    public RenWuStoreAndPeopleFragment(RenWuMainFragment.RENWU_TAB_TYPE currentMainTabType, RENWU_CHILD_TAB_TYPE currentChildTabType) {
        this.currentChildTabType = currentChildTabType;
        this.currentMainTabType = currentMainTabType;
    }

    /**
     * Search box owned by the host screen; used here only to hide the keyboard and drop focus when
     * the list scrolls.
     */
    ClearEditText mClearEditText;
    /**
     * Search values supplied by the host. When non-empty, the dates override startDate and endDate
     * in requestData, and the text is sent as title.
     */
    String searchTaskText;
    String searchPageStartDate;
    String searchPageEndDate;
    /**
     * When true, initView hides the whole filter container lay_shaixuan.
     */
    boolean isHideShaiXuanLayout = false;

    /**
     * The edit text is not written to the bundle, so after re-creation mClearEditText is null and
     * the scroll listener skips keyboard handling.
     */
    public RenWuStoreAndPeopleFragment(RenWuMainFragment.RENWU_TAB_TYPE currentMainTabType, RENWU_CHILD_TAB_TYPE currentChildTabType, ClearEditText editText, String searchText, String searchStartDate, String searchEndDate, boolean isHideShaiXuanLayout) {
        this.currentChildTabType = currentChildTabType;
        this.currentMainTabType = currentMainTabType;
        this.mClearEditText = editText;
        this.searchTaskText = searchText;
        this.searchPageStartDate = searchStartDate;
        this.searchPageEndDate = searchEndDate;
        this.isHideShaiXuanLayout = isHideShaiXuanLayout;
    }
    /**
     * Only stores the text; nothing is reloaded until the next requestData, for example after a
     * refresh.
     */
    public void setSearchText(String searchText){
        this.searchTaskText = searchText;
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_renwu_storeandpeople;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores only when the tab type is missing, which means re-creation through the no-arg
        // constructor; an instance built with arguments keeps its own values. The keys must match
        // those written in onSaveInstanceState.
        if (savedInstanceState != null && currentMainTabType == null) {
            currentMainTabType = (RenWuMainFragment.RENWU_TAB_TYPE) savedInstanceState.getSerializable("renwu_main_tab");
            currentChildTabType = (RENWU_CHILD_TAB_TYPE) savedInstanceState.getSerializable("renwu_child_tab");
            searchTaskText = savedInstanceState.getString("renwu_search_text");
            searchPageStartDate = savedInstanceState.getString("renwu_search_start");
            searchPageEndDate = savedInstanceState.getString("renwu_search_end");
            isHideShaiXuanLayout = savedInstanceState.getBoolean("renwu_hide_shaixuan", false);
        }
        // Registration lets the onEventMainThread methods receive events; it is paired with
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only tab types, search values and the hide flag are saved; dates, stores, status and
        // executors picked in the filter bar go back to their defaults after re-creation.
        outState.putSerializable("renwu_main_tab", currentMainTabType);
        outState.putSerializable("renwu_child_tab", currentChildTabType);
        outState.putString("renwu_search_text", searchTaskText);
        outState.putString("renwu_search_start", searchPageStartDate);
        outState.putString("renwu_search_end", searchPageEndDate);
        outState.putBoolean("renwu_hide_shaixuan", isHideShaiXuanLayout);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        // Order matters: the views must be found before initAdapter uses listview, and the adapter
        // must exist before the request callbacks call updateAdapter.
        initView();
        initAdapter();
        requestData();
    }

    /**
     * Preset index of the date range; it is sent to ChooseDateActivity and turned into the label
     * by setDateText. -1 makes setDateText leave the label unchanged.
     */
    protected int mIndex = 2;
    /**
     * Default range computed by DateUtils when the fragment is built; it is sent unless the search
     * dates override it.
     */
    String startDate = DateUtils.getInstance().createDateToYMD(6);
    String endDate = DateUtils.getInstance().createDateToYMD();
    /**
     * Comma-separated store ids returned by CommChooseStoreActivity; an empty value sends no store
     * filter.
     */
    private String selectStoreId = "";

    private void initView() {
        listview = (PullToRefreshListView) v.findViewById(R.id.listview);
        lay_selectdate = (LinearLayout) v.findViewById(R.id.lay_selectdate);
        lay_selectstore = (LinearLayout) v.findViewById(R.id.lay_selectstore);
        lay_selectzxr = (LinearLayout) v.findViewById(R.id.lay_selectzxr);
        lay_state = (LinearLayout) v.findViewById(R.id.lay_state);
        tv_date = (TextView) v.findViewById(R.id.tv_date);
        tv_storenum = (TextView) v.findViewById(R.id.tv_storenum);
        tv_state = (TextView) v.findViewById(R.id.tv_state);
        tv_zxr = (TextView) v.findViewById(R.id.tv_zxr);
        lay_selectdate.setOnClickListener(this);
        lay_selectstore.setOnClickListener(this);
        lay_state.setOnClickListener(this);
        lay_selectzxr.setOnClickListener(this);

        // The label is filled from the default mIndex before any range has been picked.
        setDateText(tv_date);

        // Visibility table: MYCREATE shows date and status, plus stores for STORE or executors for
        // POEPLE. MYDAIZHIXING shows date, plus stores for STORE. YIWANCHENG shows date, plus
        // stores for STORE, or executors for POEPLE only when the role id equals "101". Any other
        // pair keeps the layout defaults.
        if (RenWuMainFragment.RENWU_TAB_TYPE.MYCREATE == currentMainTabType) {
            if (RENWU_CHILD_TAB_TYPE.STORE == currentChildTabType) {
                lay_selectdate.setVisibility(View.VISIBLE);
                lay_selectstore.setVisibility(View.VISIBLE);
                lay_selectzxr.setVisibility(View.GONE);
                lay_state.setVisibility(View.VISIBLE);
            } else if (RENWU_CHILD_TAB_TYPE.POEPLE == currentChildTabType) {
                lay_selectdate.setVisibility(View.VISIBLE);
                lay_selectstore.setVisibility(View.GONE);
                lay_selectzxr.setVisibility(View.VISIBLE);
                lay_state.setVisibility(View.VISIBLE);
            }
        } else if (RenWuMainFragment.RENWU_TAB_TYPE.MYDAIZHIXING == currentMainTabType) {
            if (RENWU_CHILD_TAB_TYPE.STORE == currentChildTabType) {
                lay_selectdate.setVisibility(View.VISIBLE);
                lay_selectstore.setVisibility(View.VISIBLE);
                lay_selectzxr.setVisibility(View.GONE);
                lay_state.setVisibility(View.GONE);
            } else if (RENWU_CHILD_TAB_TYPE.POEPLE == currentChildTabType) {
                lay_selectdate.setVisibility(View.VISIBLE);
                lay_selectstore.setVisibility(View.GONE);
                lay_selectzxr.setVisibility(View.GONE);
                lay_state.setVisibility(View.GONE);
            }
        }
        else if (RenWuMainFragment.RENWU_TAB_TYPE.YIWANCHENG == currentMainTabType) {
            if (RENWU_CHILD_TAB_TYPE.STORE == currentChildTabType) {
                lay_selectdate.setVisibility(View.VISIBLE);
                lay_selectstore.setVisibility(View.VISIBLE);
                lay_selectzxr.setVisibility(View.GONE);
                lay_state.setVisibility(View.GONE);
            } else if (RENWU_CHILD_TAB_TYPE.POEPLE == currentChildTabType) {
                lay_selectdate.setVisibility(View.VISIBLE);
                lay_selectstore.setVisibility(View.GONE);
                if("101".equals(AppMgrUtils.getInstance().getRoleID())){
                    lay_selectzxr.setVisibility(View.VISIBLE);
                }else{
                    lay_selectzxr.setVisibility(View.GONE);
                }
                lay_state.setVisibility(View.GONE);
            }
        }

        // Runs after the per-bar settings, so hiding the container wins over them.
        if (isHideShaiXuanLayout) {
            v.findViewById(R.id.lay_shaixuan).setVisibility(View.GONE);
        }

        // Every change of scroll state, even the return to idle, closes the host keyboard and
        // clears focus from the search box.
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (mClearEditText != null) {
                    KeyBoardUtils.closeKeybord(mClearEditText, getActivity());
                    mClearEditText.clearFocus();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    private void initAdapter() {
        listview.setCanPullUpAndDowm(true, true, true);
        mRenWuMainListAdapter = new RenWuMainListAdapter(getActivity(), currentMainTabType, currentChildTabType);
        listview.setAdapter(mRenWuMainListAdapter);
        listview.setOnRefreshListener(this);
        // The callback routes row taps and the row menu button.
        mRenWuMainListAdapter.addLookCallback(callBack);
    }

    /**
     * itemClick opens a screen that depends on the main tab. MYCREATE opens RenWuDetailActivity
     * with task_id. MYDAIZHIXING opens RenWuZhiXingActivity with title, task_id, store_id and the
     * row id. YIWANCHENG opens SubRenWuDetailActivity with the row id and handling fields. The
     * child tab value is passed last in each case.
     */
    RenWuMainListAdapter.ILookCallback callBack = new RenWuMainListAdapter.ILookCallback() {
        @Override
        public void itemClick(int pos, TaskPageEntity.ItemsDTO bean) {
            if (RenWuMainFragment.RENWU_TAB_TYPE.MYCREATE == currentMainTabType) {
                if (RENWU_CHILD_TAB_TYPE.STORE == currentChildTabType) {
                    RenWuDetailActivity.openActivity(getActivity(), bean.task_id,RENWU_CHILD_TAB_TYPE.STORE.getValue());
                } else if (RENWU_CHILD_TAB_TYPE.POEPLE == currentChildTabType) {
                    RenWuDetailActivity.openActivity(getActivity(), bean.task_id,RENWU_CHILD_TAB_TYPE.POEPLE.getValue());
                }
            }
            else if (RenWuMainFragment.RENWU_TAB_TYPE.MYDAIZHIXING == currentMainTabType) {
                if (RENWU_CHILD_TAB_TYPE.STORE == currentChildTabType) {
                    RenWuZhiXingActivity.openActivity(getActivity(), bean.title, bean.task_id, bean.store_id, bean.id, RENWU_CHILD_TAB_TYPE.STORE.getValue());
                } else if (RENWU_CHILD_TAB_TYPE.POEPLE == currentChildTabType) {
                    RenWuZhiXingActivity.openActivity(getActivity(), bean.title, bean.task_id,  bean.store_id, bean.id, RENWU_CHILD_TAB_TYPE.POEPLE.getValue());
                }
            }
            else if (RenWuMainFragment.RENWU_TAB_TYPE.YIWANCHENG == currentMainTabType) {
                if (RENWU_CHILD_TAB_TYPE.STORE == currentChildTabType) {
                    SubRenWuDetailActivity.openActivity(getActivity(), bean.id, bean.title, bean.handle_time,bean.group_name,bean.real_name,bean.role_name, RENWU_CHILD_TAB_TYPE.STORE.getValue());
                } else if (RENWU_CHILD_TAB_TYPE.POEPLE == currentChildTabType) {
                    SubRenWuDetailActivity.openActivity(getActivity(), bean.id, bean.title,  bean.handle_time,bean.group_name,bean.real_name,bean.role_name, RENWU_CHILD_TAB_TYPE.POEPLE.getValue());
                }
            }
        }

        @Override
        public void buttonClick(int pos, View v, MotionEvent e) {
            // A new popup is built on each click. It reads list.get(pos) from this fragment's
            // list, so pos must index that list as last passed to updateAdapter.
            RenWuMainMenuPopwindow renWuMainMenuPopwindow = new RenWuMainMenuPopwindow(getActivity());
            renWuMainMenuPopwindow.setCustomerBean(pos, list.get(pos));
            renWuMainMenuPopwindow.setCallBackListener(new RenWuMainMenuPopwindow.PopClickListener() {
                @Override
                public void bianji(int pos, TaskPageEntity.ItemsDTO bean) {
                    // Opens the add screen in edit mode for the task; this list is refreshed when
                    // an EditRenwuSuccessBean event arrives.
                    RenWuAddActivity.openActivity(getActivity(), bean.task_id, true);
                }

                @Override
                public void shanchu(int index, TaskPageEntity.ItemsDTO bean) {
                    // Delete needs confirmation. Only the sure button sends the request, and both
                    // buttons dismiss the dialog first.
                    new DialogBuilder(getActivity())
                            .title(getString(R.string.comm_remind))
                            .sureText(getString(R.string.comm_sure))
                            .cancelText(getString(R.string.comm_cancel))
                            .message(getString(R.string.view_renwu24))
                            .setSureOnClickListener(new DialogBuilder.BtnClickListener() {
                                @Override
                                public void onclick(View v, Dialog dialog) {
                                    if (dialog != null) dialog.dismiss();
                                    shanchuRenwuRequest(index, bean);
                                }
                            }).setCancelOnClickListener(new DialogBuilder.BtnClickListener() {
                        @Override
                        public void onclick(View v, Dialog dialog) {
                            if (dialog != null) dialog.dismiss();
                        }
                    }).build().show();
                }

                @Override
                public void detail(int pos, TaskPageEntity.ItemsDTO bean) {
                    // Unlike itemClick, the menu's detail entry opens RenWuDetailActivity for any
                    // main tab, choosing only by child tab.
                    if (RENWU_CHILD_TAB_TYPE.STORE == currentChildTabType) {
                        RenWuDetailActivity.openActivity(getActivity(), bean.task_id,RENWU_CHILD_TAB_TYPE.STORE.getValue());
                    } else if (RENWU_CHILD_TAB_TYPE.POEPLE == currentChildTabType) {
                        RenWuDetailActivity.openActivity(getActivity(), bean.task_id,RENWU_CHILD_TAB_TYPE.POEPLE.getValue());
                    }
                }
            });
            renWuMainMenuPopwindow.showPopupWindow(v);
        }
    };

    /**
     * Only the first requestData shows the full-screen loading view; later loads rely on the
     * list's own refresh and load-more indicators.
     */
    boolean isFirst = true;

    @Override
    public void onClick(View v) {
        // The current range and index are passed so the picker opens with them selected.
        if (v == lay_selectdate) {
            Intent intent = new Intent(getActivity(), ChooseDateActivity.class);
            intent.putExtra("mIndex", mIndex);
            intent.putExtra("mDateStrStart", startDate);
            intent.putExtra("mDateStrEnd", endDate);
            intent.putExtra("nextyear", 1);
            intent.putExtra("one_year", true);
            startActivityForResult(intent, RequestCodeUtils.REQUEST_CODE_SELECT_DATE);
        } else if (v == lay_selectstore) {
            Intent intent = new Intent(getActivity(), CommChooseStoreActivity.class);
            // The current selection is passed back so the picker can mark it; issupportmorestore
            // allows several stores, which come back comma-separated.
            intent.putExtra("choose_store_id", selectStoreId);
            intent.putExtra("issupportmorestore", true);
            startActivityForResult(intent, RequestCodeUtils.REQUEST_CODE_SELECT_STORE);
        } else if (v == lay_state) {
            Intent intent = new Intent(getActivity(), SingleChooseStrActivity.class);
            intent.putExtra("extra_type", "kp_qiyezhushou_renwu_type");
            // Null on the first open, before any status has been chosen.
            intent.putExtra("select_bean", mSingleChooseRenwuBean);
            startActivityForResult(intent, RequestCodeUtils.QYZS_RENWU_STATE_requestCode);
        } else if (v == lay_selectzxr) {
            Intent intent = new Intent(getActivity(), CommChooseAssignorStoreIdsActivity.class);
            // The previous executor selection is passed so the picker can show it.
            intent.putExtra("EXTRA_LIST", userZxrlist);
            intent.putExtra("title", getString(R.string.view_renwu8));
            startActivityForResult(intent, RequestCodeUtils.QYZS_RENWU_ZXR_requestCode);
        }
    }

    /**
     * Chosen status. Its id is sent as task_status; a null bean or an empty id sends no status
     * filter.
     */
    SingleChooseStrBean mSingleChooseRenwuBean;

    /**
     * Sends task_id under the key id to the sub-task delete endpoint. On success the row at pos is
     * removed through the adapter instead of reloading; on failure only a message is shown.
     */
    private void shanchuRenwuRequest(int pos, TaskPageEntity.ItemsDTO bean) {
        NameValueUtils nvu = new NameValueUtils();
        nvu.put("id", bean.task_id);
        showViewStubLoading();
        BusinessAssistantManager.getInstance().requestSubTaskDelete(nvu, new BaseIF<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity bean) {
                hideViewStubLoading();
                showContent(getActivity(), R.string.view_renwu22);
                mRenWuMainListAdapter.remove(pos);
            }

            @Override
            public void onFailed(VolleyEntity bean) {
                hideViewStubLoading();
                showContent(getActivity(), R.string.view_renwu23);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers change nothing; for RESULT_OK, data is read without a null check.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RequestCodeUtils.REQUEST_CODE_SELECT_STORE) {
                String storeid = data.getStringExtra("choose_store_id");
                selectStoreId = storeid;

                // Label example: "12,34,56" splits into 3 ids, so the label shows "3" followed by
                // the suffix string.
                List<String> storeIds = getStoreIds(storeid);
                tv_storenum.setText(storeIds.size() + getString(com.dramerio.library.model.evaluation.R.string.evaluation_str34));

                listview.autoRefresh();
            } else if (requestCode == RequestCodeUtils.REQUEST_CODE_SELECT_DATE) {
                // Index and both dates come from the picker's result; the label is updated and the
                // list refreshed with the new range.
                ChooseDateActivity.ChooseDateInfo dateinfo = ChooseDateActivity.getDateArray(data);
                mIndex = dateinfo.mIndex;
                startDate = dateinfo.mDataStr;
                endDate = dateinfo.mDataStrEnd;
                setDateText(tv_date);
                listview.autoRefresh();
            } else if (requestCode == RequestCodeUtils.QYZS_RENWU_STATE_requestCode) {
                SingleChooseStrBean bean = (SingleChooseStrBean) data.getSerializableExtra("select_bean");
                // A null result leaves the previous status in place and triggers no refresh.
                if (bean != null) {
                    mSingleChooseRenwuBean = bean;
                    tv_state.setText(bean.name);
                    listview.autoRefresh();
                }
            }
            else if(requestCode==RequestCodeUtils.QYZS_RENWU_ZXR_requestCode){
                ArrayList<TreeBean> result = (ArrayList<TreeBean>)data.getSerializableExtra("EXTRA_LIST");
                // Assigned before the emptiness check, so a null or empty result drops user_ids
                // from the next request without refreshing now or changing the label.
                userZxrlist = result;
                if (result != null && !result.isEmpty()) {
                    StringBuilder sb = new StringBuilder();
                    for (TreeBean temp : result) {
                        sb.append(",").append(temp.itemtitle);
                    }
                    // Join example: titles A and B build ",A,B", and replaceFirst removes the
                    // leading comma to give "A,B"; a lone comma has no special meaning as a regex.
                    String str = sb.toString().replaceFirst(",", "");
                    tv_zxr.setText(str);
                    listview.autoRefresh();
                }

            }
        }
    }

    /**
     * The label is written only when the index is not -1 and both dates are non-empty; its text
     * comes from the index alone, not from the dates.
     */
    public void setDateText(TextView id) {
        if (null != id) {
            if (mIndex != -1 && !TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
                id.setText(ChooseDateActivity.getChooseDateStrIndex(mIndex));
            }
        }
    }

    /**
     * Example: null or "" gives an empty list, and "a,b" gives [a, b]. String.split drops trailing
     * empty pieces, so "a,b," also gives [a, b].
     */
    public static ArrayList<String> getStoreIds(String StoreId) {
        ArrayList<String> storeIds = new ArrayList<String>();
        if (!TextUtils.isEmpty(StoreId)) {
            String[] storeIdsArray = StoreId.split(",");
            for (String id : storeIdsArray) {
                storeIds.add(id);
            }
        }
        return storeIds;
    }

    /**
     * 是否为下拉刷新（否则为加载更多）
     */
    private boolean mIsRefresh = true;
    /**
     * Builds the query for one page. Paging comes from currentPage and count, search dates win
     * over the filter-bar dates, and optional filters are added only when set. task_type follows
     * the child tab, creator is sent only for MYCREATE, and the main tab picks the endpoint.
     */
    private void requestData() {
        if (isFirst) {
            showViewStubLoading();
            isFirst = false;
        }
        NameValueUtils nvu = new NameValueUtils();
        // Current user id from shared preferences, defaulting to an empty string; it is used only
        // as creator.
        String userid = (String) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(), "current_user_id", "");
        nvu.put("page", String.valueOf(currentPage));
        nvu.put("count", String.valueOf(count));
        if(!TextUtils.isEmpty(searchPageStartDate)){
            nvu.put("start_date", searchPageStartDate);
        }else{
            nvu.put("start_date", startDate);
        }

        if (!TextUtils.isEmpty(searchPageEndDate)) {
            nvu.put("end_date", searchPageEndDate);
        } else {
            nvu.put("end_date", endDate);
        }
        if(!TextUtils.isEmpty(searchTaskText)){
            nvu.put("title", searchTaskText);
        }
        if (null != mSingleChooseRenwuBean && !TextUtils.isEmpty(mSingleChooseRenwuBean.id)) {
            nvu.put("task_status", mSingleChooseRenwuBean.id);
        }
        if (!TextUtils.isEmpty(selectStoreId)) {
            nvu.put("store_ids", selectStoreId);
        }
        // Executor ids are joined the same way as the titles in onActivityResult, for example ids
        // 7 and 9 become "7,9".
        if(userZxrlist!=null&&userZxrlist.size()>0){
            StringBuilder sb = new StringBuilder();
            for (TreeBean temp : userZxrlist) {
                sb.append(",").append(temp.itemId);
            }
            String str = sb.toString().replaceFirst(",", "");
            nvu.put("user_ids", str);
        }
        //门店1；人员2
        if (RENWU_CHILD_TAB_TYPE.STORE == currentChildTabType) {
            nvu.put("task_type", "1");
        } else if (RENWU_CHILD_TAB_TYPE.POEPLE == currentChildTabType) {
            nvu.put("task_type", "2");
        }
        if (RenWuMainFragment.RENWU_TAB_TYPE.MYCREATE == currentMainTabType) {
            nvu.put("creator", userid);
            if (RENWU_CHILD_TAB_TYPE.STORE == currentChildTabType) {
            } else if (RENWU_CHILD_TAB_TYPE.POEPLE == currentChildTabType) {
            }
            requestTaskPage(nvu);
        }else if(RenWuMainFragment.RENWU_TAB_TYPE.MYDAIZHIXING==currentMainTabType){//待执行
            if (RENWU_CHILD_TAB_TYPE.STORE == currentChildTabType) {
            } else if (RENWU_CHILD_TAB_TYPE.POEPLE == currentChildTabType) {
            }
            requestSubTaskPage(nvu);
        }else if(RenWuMainFragment.RENWU_TAB_TYPE.YIWANCHENG==currentMainTabType){
            if (RENWU_CHILD_TAB_TYPE.STORE == currentChildTabType) {
            } else if (RENWU_CHILD_TAB_TYPE.POEPLE == currentChildTabType) {
            }
            requestDoneTaskPage(nvu);
        }
    }

    /**
     * Same merge as the other two requests. On success the list is cleared first only for a
     * refresh, then the new items are appended. hasNextPage is true when next_page is non-empty,
     * and it stays unchanged if the response or its data is null.
     */
    private void requestSubTaskPage(NameValueUtils nvu) {
        BusinessAssistantManager.getInstance().requestMySubTaskPage(nvu, new BaseIF<TaskPageEntity>() {
            @Override
            public void onSuccess(TaskPageEntity bean) {
                hideViewStubLoading();
                // Runs before the list is touched, while mIsRefresh still says which indicator to
                // stop.
                finishRefreshOrLoadmore(0);
                if (mIsRefresh) {
                    list.clear();
                }
                if (bean != null && bean.data != null && bean.data.items != null) {
                    list.addAll(bean.data.items);
                }

                if (bean != null && bean.data != null) {
                    hasNextPage = !TextUtils.isEmpty(bean.data.next_page);
                }
                mRenWuMainListAdapter.updateAdapter(list);
            }

            @Override
            public void onFailed(VolleyEntity bean) {
                hideViewStubLoading();
                finishRefreshOrLoadmore(1);
            }
        });
    }

    /**
     * Endpoint for the YIWANCHENG tab; the handling matches requestSubTaskPage.
     */
    private void requestDoneTaskPage(NameValueUtils nvu) {
        BusinessAssistantManager.getInstance().requestDoneTaskPage(nvu, new BaseIF<TaskPageEntity>() {
            @Override
            public void onSuccess(TaskPageEntity bean) {
                hideViewStubLoading();
                finishRefreshOrLoadmore(0);
                if (mIsRefresh) {
                    list.clear();
                }
                if (bean != null && bean.data != null && bean.data.items != null) {
                    list.addAll(bean.data.items);
                }

                if (bean != null && bean.data != null) {
                    hasNextPage = !TextUtils.isEmpty(bean.data.next_page);
                }
                mRenWuMainListAdapter.updateAdapter(list);
            }

            @Override
            public void onFailed(VolleyEntity bean) {
                hideViewStubLoading();
                finishRefreshOrLoadmore(1);
            }
        });
    }

    /**
     * Rows collected across loaded pages; a refresh replaces them and a load-more appends to them.
     * The adapter is given this same list.
     */
    List<TaskPageEntity.ItemsDTO> list = new ArrayList<>();
    /**
     * Paging state: pages start at 1 with 20 rows each. onRefresh resets the state, and onLoadMore
     * advances it.
     */
    boolean hasNextPage = true;
    int currentPage = 1;
    int count = 20;
    /**
     * Endpoint for the MYCREATE tab, whose query also carries creator; the handling matches
     * requestSubTaskPage.
     */
    private void requestTaskPage( NameValueUtils nvu) {
        BusinessAssistantManager.getInstance().requestTaskPage(nvu, new BaseIF<TaskPageEntity>() {
            @Override
            public void onSuccess(TaskPageEntity bean) {
                hideViewStubLoading();
                finishRefreshOrLoadmore(0);
                if (mIsRefresh) {
                    list.clear();
                }
                if (bean != null && bean.data != null && bean.data.items != null) {
                    list.addAll(bean.data.items);
                }

                if (bean != null && bean.data != null) {
                    hasNextPage = !TextUtils.isEmpty(bean.data.next_page);
                }
                mRenWuMainListAdapter.updateAdapter(list);
            }

            @Override
            public void onFailed(VolleyEntity bean) {
                hideViewStubLoading();
                finishRefreshOrLoadmore(1);
            }
        });
    }

    /**
     * Resets to page 1 and marks the next response as a refresh, so the callback clears the old
     * rows before adding new ones.
     */
    @Override
    public void onRefresh(PullToRefreshListView vlistView) {
        mIsRefresh = true;
        hasNextPage = true;
        currentPage = 1;
        requestData();
    }

    /**
     * When no next page is known, it stops the indicator with status 2 and sends nothing.
     * Otherwise the page is advanced before the request and rolled back if the request fails.
     */
    @Override public void onLoadMore(PullToRefreshListView vlistView) {
        mIsRefresh = false;
        if (!hasNextPage) {
            finishRefreshOrLoadmore(2);//显示没有多的的
            return;
        }
        currentPage++;
        requestData();
    }

    /**
     * Status codes as used here: 0 success, 1 failure, 2 no more data. Rollback example: if
     * loading page 3 fails, currentPage goes back to 2, so the next load-more asks for page 3
     * again. A failed refresh keeps page 1.
     */
    private void finishRefreshOrLoadmore(int iStatus) {
        if (mIsRefresh) {
            listview.refreshFinish(iStatus);
        } else {
            listview.loadmoreFinish(iStatus);
            if (iStatus == 1 && currentPage > 1) {
                currentPage--;
            }
        }
    }

    /**
     * Any non-null edit, add or execute event triggers a list refresh, so the visible rows reflect
     * the change.
     */
    public void onEventMainThread(EditRenwuSuccessBean eventBean) {
        if(eventBean!=null){
            listview.autoRefresh();
        }
    }

    public void onEventMainThread(AddRenwuSuccessBean eventBean) {
        if(eventBean!=null){
            listview.autoRefresh();
        }
    }
    public void onEventMainThread(ZhiXingRenwuSuccessBean eventBean) {
        if(eventBean!=null){
            listview.autoRefresh();
        }
    }

    /**
     * Executors chosen in the picker. itemtitle values are shown in tv_zxr, and itemId values are
     * sent as user_ids.
     */
    private ArrayList<TreeBean> userZxrlist = new ArrayList<>();

    private void jieshuBaobeiRequest(int pos, TaskPageEntity.ItemsDTO bean) {
    }
}

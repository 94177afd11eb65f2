/*
 * Shows one paged, searchable list of sub-tasks for the task held by the host RenWuDetailActivity,
 * filtered by the status constant given to the constructor. Pull-down refresh, pull-up load-more
 * and a search submit all lead to requestData. requestData builds the request from the search
 * text, the host's tastType and taskDetailBean, currentPage and count, then calls
 * BusinessAssistantManager.requestSubTaskPage. The callbacks share mIsRefresh, currentPage and
 * hasNextPage with onRefresh and onLoadMore: a refresh replaces the rows, a load-more appends
 * them, and a failed load-more steps the page number back. Tapping a row opens
 * SubRenWuDetailActivity with that row's fields.
 */
package com.dramerio.view.module.renwu;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.businessassistant.BusinessAssistantManager;
import com.dramerio.model.thridpart.http.manager.businessassistant.entity.TaskPageEntity;
import com.dramerio.model.thridpart.utils.KeyBoardUtils;
import com.dramerio.model.thridpart.view.ClearEditText;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshListView;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.view.module.renwu.view.SubRenWuAdapter;

import java.util.ArrayList;
import java.util.List;

public class RenWuDetailFragment1ChildFragment extends BaseFragment implements PullToRefreshListView.OnRefreshListener, SubRenWuAdapter.ILookCallback {

    /**
     * Status constants. DAICHULI sends status "0"; YIWANCHENG sends status "1" plus the task's
     * date range.
     */
    public static final int DAICHULI = 1;
    public static final int YIWANCHENG = 2;
    /**
     * 0 means unset. onCreate uses that to decide whether to restore the saved value.
     */
    public int daichuliOrYiwancheng;

    private ClearEditText commSearchbar;
    private TextView commSearchbar_cancel;
    private PullToRefreshListView listview;
    private SubRenWuAdapter adapter;
    /**
     * Rows collected across pages; cleared only when a refresh reply arrives.
     */
    List<TaskPageEntity.ItemsDTO> list = new ArrayList();
    /**
     * Page number, starting at 1, sent as "page"; count is the page size sent as "count".
     */
    int currentPage = 1;

    int count = 20;

    /**
     * Tells the reply handler and finishRefreshOrLoadmore whether the pending request is a refresh
     * or a load-more.
     */
    private boolean mIsRefresh = true;
    boolean hasNextPage = true;

    public RenWuDetailActivity activity;

    public RenWuDetailFragment1ChildFragment() {
    }

    public RenWuDetailFragment1ChildFragment(RenWuDetailActivity activity,int daichuliOrYiwancheng) {
        this.activity = activity;
        this.daichuliOrYiwancheng=daichuliOrYiwancheng;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_renwudetail1child;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the constructor argument is lost, so the host is recovered here.
        // requestData and searchBar dereference activity without a null check.
        if (activity == null && getActivity() instanceof RenWuDetailActivity) {
            activity = (RenWuDetailActivity) getActivity();
        }
        // Only the no-argument constructor leaves the status at 0, so the saved value is read back
        // only for a framework-rebuilt instance.
        if (savedInstanceState != null && daichuliOrYiwancheng == 0) {
            daichuliOrYiwancheng = savedInstanceState.getInt("renwu_daichuli_or_yiwancheng");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so a recreated page keeps its status filter.
        outState.putInt("renwu_daichuli_or_yiwancheng", daichuliOrYiwancheng);
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        listview = (PullToRefreshListView) v.findViewById(R.id.listview);
        // searchBar attaches a touch listener to listview at its end, so listview must be found
        // first.
        searchBar();
        initAdapter();
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        super.initListener(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // mIsRefresh starts true and currentPage starts at 1, so the first load behaves like a
        // refresh.
        requestData();
    }

    private void initAdapter() {
        listview.setCanPullUpAndDowm(true, true, true);
        adapter = new SubRenWuAdapter(this);
        listview.setAdapter(adapter);
        listview.setOnRefreshListener(this);
        adapter.addLookCallback(this);
    }

    private void searchBar() {
        commSearchbar = v.findViewById(R.id.commSearchbar);
        // The hint follows the host's tastType; any other type leaves the layout's hint unchanged.
        if (RenWuStoreAndPeopleFragment.RENWU_CHILD_TAB_TYPE.STORE.getValue() == activity.tastType) {
            commSearchbar.setHint(R.string.view_renwu51);
        } else if (RenWuStoreAndPeopleFragment.RENWU_CHILD_TAB_TYPE.POEPLE.getValue() == activity.tastType) {
            commSearchbar.setHint(R.string.view_renwu52);
        }
        commSearchbar.clearFocus();
        commSearchbar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                if (commSearchbar != null) {
                    // The clear icon shows only while the field is focusable and holds text.
                    if (commSearchbar.isFocusable()) {
                        commSearchbar.setClearIconVisible(s.length() > 0);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        commSearchbar.setOnClearListener(() -> {
            commSearchbar.setText("");
        });
        commSearchbar_cancel = v.findViewById(R.id.commSearchbar_cancel);
        // Cancel hides itself and drops focus, and empties the field only when it holds non-blank
        // text. Emptying it does not reload; the next request simply reads the new text.
        commSearchbar_cancel.setOnClickListener(view -> {
            commSearchbar_cancel.setVisibility(View.GONE);
            commSearchbar.clearFocus();
            if (TextUtils.isEmpty(commSearchbar.getText().toString().trim())) {
                return;
            }
            commSearchbar.setText("");
        });
        commSearchbar.setOnFocusChangeListener((view, b) -> {
            if (b) {
                KeyBoardUtils.openKeybord(commSearchbar, getActivity());
                commSearchbar_cancel.setVisibility(View.VISIBLE);
            } else {
                KeyBoardUtils.closeKeybord(commSearchbar, getActivity());
            }
        });
        // A touch makes the field focusable, focuses it and opens the keyboard. Returning false
        // lets the field still handle the touch itself.
        commSearchbar.setOnTouchListener((view, motionEvent) -> {
            commSearchbar.setFocusable(true);
            commSearchbar.setFocusableInTouchMode(true);
            commSearchbar.requestFocus();
            KeyBoardUtils.openKeybord(commSearchbar, getActivity());
            commSearchbar_cancel.setVisibility(View.VISIBLE);
            return false;
        });

        commSearchbar.setOnEditorActionListener((textView, action, keyEvent) -> {
            // Treats any of these IME actions, or an Enter key-down, as a search submit.
            if (action == EditorInfo.IME_ACTION_SEARCH
                    || action == EditorInfo.IME_ACTION_SEND
                    || action == EditorInfo.IME_ACTION_DONE
                    || action == EditorInfo.IME_ACTION_NEXT
                    || action == EditorInfo.IME_ACTION_GO
                    || (keyEvent != null && KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode() && KeyEvent.ACTION_DOWN == keyEvent.getAction())) {
                commSearchbar.clearFocus();
                KeyBoardUtils.closeKeybord(commSearchbar, getActivity());
                // Going through onRefresh resets to page 1, so the filtered result replaces the
                // list instead of being appended to it.
                onRefresh(listview);
            }
            return false;
        });
        listview.getListView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Scrolling the list drops the search focus and closes the keyboard. Returning
                // false lets the list still scroll.
                if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_HOVER_MOVE) {
                    commSearchbar.clearFocus();
                    KeyBoardUtils.closeKeybord(commSearchbar, getActivity());
                }
                return false;
            }
        });
    }

    /**
     * Blank search text sends no name filter. The STORE type filters by "store_name" and the
     * POEPLE type by "user_name".
     */
    private void requestData() {
        activity.showViewStubLoading();
        NameValueUtils nvu = new NameValueUtils();
        if (RenWuStoreAndPeopleFragment.RENWU_CHILD_TAB_TYPE.STORE.getValue() == activity.tastType) {
            if (!TextUtils.isEmpty(commSearchbar.getText().toString().trim())) {
                nvu.put("store_name", commSearchbar.getText().toString().trim());
            }
        } else if (RenWuStoreAndPeopleFragment.RENWU_CHILD_TAB_TYPE.POEPLE.getValue() == activity.tastType) {
            if (!TextUtils.isEmpty(commSearchbar.getText().toString().trim())) {
                nvu.put("user_name", commSearchbar.getText().toString().trim());
            }
        }
        nvu.put("page", String.valueOf(currentPage));
        nvu.put("count", String.valueOf(count));

        // task_id comes from the fetched detail, not the Intent id, and is left out when the
        // detail is missing or its task_id is empty.
        if(activity.taskDetailBean!=null&&!TextUtils.isEmpty(activity.taskDetailBean.task_id)){
            nvu.put("task_id", activity.taskDetailBean.task_id);
        }

        if(DAICHULI==daichuliOrYiwancheng){
            nvu.put("status", "0");
        }else  if(YIWANCHENG==daichuliOrYiwancheng){
            nvu.put("status", "1");
            // The date range is sent only for YIWANCHENG and only when the detail exists.
            if(activity.taskDetailBean!=null) {
                nvu.put("start_date", activity.taskDetailBean.start_date);
                nvu.put("end_date", activity.taskDetailBean.end_date);
            }
        }

        BusinessAssistantManager.getInstance().requestSubTaskPage(nvu, new BaseIF<TaskPageEntity>() {
            @Override
            public void onSuccess(TaskPageEntity ret) {
                activity.hideViewStubLoading();
                // 0: success
                finishRefreshOrLoadmore(0);
                // A refresh empties the rows before adding the new page; a load-more keeps them
                // and appends.
                if (mIsRefresh) {
                    list.clear();
                }
                if (ret != null && ret.data != null && ret.data.items != null) {
                    list.addAll(ret.data.items);
                }
                if (ret != null && ret.data != null) {
                    // An empty or null next_page means there are no more pages. A reply without
                    // data keeps the previous value.
                    hasNextPage = !TextUtils.isEmpty(ret.data.next_page);
                }
                // The same list object is passed on every update.
                adapter.updateAdapter(list);
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                activity.hideViewStubLoading();
                // A failed load-more steps back the page that onLoadMore advanced. For example, if
                // page 3 fails, currentPage returns to 2 and the next pull asks for page 3 again.
                if (!mIsRefresh) {
                    currentPage--;
                }
                // 1: failure
                finishRefreshOrLoadmore(1);
            }
        });
    }

    @Override
    public void onRefresh(PullToRefreshListView v) {
        mIsRefresh = true;
        // Resets paging so the reply replaces the list, starting again at page 1.
        hasNextPage = true;
        currentPage = 1;
        requestData();
    }

    @Override
    public void onLoadMore(PullToRefreshListView v) {
        mIsRefresh = false;
        // When the last reply reported no next page, no request is sent and the list is finished
        // with code 2.
        if (!hasNextPage) {
            // 2: no more data
            finishRefreshOrLoadmore(2);
        } else {
            currentPage++;
            requestData();
        }
    }

    /**
     * Codes passed in by the callers are 0 for success, 1 for failure and 2 for no more data.
     * mIsRefresh decides whether the refresh or the load-more indicator is finished.
     */
    private void finishRefreshOrLoadmore(int e) {
        if (mIsRefresh) {
            listview.refreshFinish(e);
        } else {
            listview.loadmoreFinish(e);
        }
    }


    /**
     * Opens SubRenWuDetailActivity with the row's fields and the type matching the host's
     * tastType. Any other type opens nothing.
     */
    @Override
    public void itemClick(int pos, TaskPageEntity.ItemsDTO entity) {
        if (RenWuStoreAndPeopleFragment.RENWU_CHILD_TAB_TYPE.STORE.getValue() == activity.tastType) {
            SubRenWuDetailActivity.openActivity(getActivity(), entity.id, entity.title, entity.handle_time, entity.group_name, entity.real_name, entity.role_name, RenWuStoreAndPeopleFragment.RENWU_CHILD_TAB_TYPE.STORE.getValue());
        } else if (RenWuStoreAndPeopleFragment.RENWU_CHILD_TAB_TYPE.POEPLE.getValue() == activity.tastType) {
            SubRenWuDetailActivity.openActivity(getActivity(), entity.id, entity.title, entity.handle_time, entity.group_name, entity.real_name, entity.role_name, RenWuStoreAndPeopleFragment.RENWU_CHILD_TAB_TYPE.POEPLE.getValue());
        }

    }
}

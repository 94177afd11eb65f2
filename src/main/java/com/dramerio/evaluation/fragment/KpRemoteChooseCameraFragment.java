/*
 * Lists the stores returned by a group-store request as groups in an expandable list, loads each
 * store's channels in batches of 30 as the user scrolls, and passes a tapped store's first channel
 * to a StorePlayerBuilder. initUI wires the views, builds the adapter and then loads the stores;
 * the load fills storeWithChannels and an unfiltered copy in allStoreWithChannels, then requests
 * channels for the first batch. Typing filters the copy by store name back into storeWithChannels.
 * hasRequestStoreIdList is shared by the scroll, search and request paths so that a store is asked
 * for at most once between searches. When kh_rb is checked, a group tap first opens an assignor
 * picker, and its result under request code 10 supplies user ids to the same player launch.
 */
package com.dramerio.evaluation.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dramerio.evaluation.activity.ZiyouXunJianMainActivity;
import com.dramerio.evaluation.adapter.KpRemoteChooseCameraExpandableAdapter;
import com.dramerio.evaluation.bean.StoreWithChannel;
import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.store.model.interf.IStoreChannelCallback;
import com.dramerio.model.thridpart.activity.BaseActivity;
import com.dramerio.model.thridpart.activity.common.CommChooseAssignorStoreIdsActivity;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.store.StoreManager;
import com.dramerio.model.thridpart.http.manager.store.entity.GroupStoreAllEntity;
import com.dramerio.model.thridpart.module.bean.IStoreChannel;
import com.dramerio.model.thridpart.utils.KeyBoardUtils;
import com.dramerio.model.thridpart.utils.PringLog;
import com.dramerio.model.thridpart.view.OnMultiClickListener;
import com.dramerio.model.thridpart.view.SearchEditText;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.player.StorePlayerBuilder;
import com.dramerio.model.view.treeview.bean.TreeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles group taps, runs the name filter on every keystroke through the TextWatcher methods, and
 * implements the SearchEditText click interface.
 */
public class KpRemoteChooseCameraFragment extends BaseFragment implements ExpandableListView.OnGroupClickListener, TextWatcher, SearchEditText.OnEditClickListener {
    /**
     * Batch size for channel requests, used both for the first batch after loading or searching
     * and for each batch requested when scrolling stops.
     */
    private static final int PAGE_SIZE = 30;
    private ExpandableListView kpremotecamera_expandlistview;
    private EditText etSearchKey;
    private KpRemoteChooseCameraExpandableAdapter adapter;

    /**
     * Time of the last accepted group tap, compared against MIN_CLICK_DELAY_TIME to drop repeated
     * taps.
     */
    private long lastClickTime;
    private final int MIN_CLICK_DELAY_TIME = 2000;
    private TextView commonSearch_cancel;
    private TextView mTitlebarLeft;
    private LinearLayout mNoavailableview;
    /**
     * storeWithChannels is what the adapter shows after filtering, while allStoreWithChannels
     * keeps every store from the last load; both hold the same StoreWithChannel objects, so
     * channels added through one are visible through the other.
     */
    private ArrayList<StoreWithChannel> storeWithChannels = new ArrayList<>();
    private ArrayList<StoreWithChannel> allStoreWithChannels = new ArrayList<>();
    private RadioGroup kaohe_rg;
    /**
     * Store ids whose channels have already been requested, marked before the response arrives,
     * and cleared only when a search runs.
     */
    private List<String> hasRequestStoreIdList = new ArrayList<>();
    private RadioButton kh_rb;
    /**
     * Saved on a group tap so onActivityResult can launch the player with the same channel and
     * mission after the assignor picker returns.
     */
    private IStoreChannel mStoreChannel;
    private String mMissionId;

    @Override
    protected int getLayoutResId() {
        return R.layout.kpremotechoosecamera_fragment;
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        // Order matters: fillAdapter needs the list view and kh_rb found by initViews, and the
        // callbacks in initData need the adapter.
        super.initUI(savedInstanceState);
        initViews();
        fillAdapter();
        initData();
    }

    private void initViews() {
        kpremotecamera_expandlistview = (ExpandableListView) v.findViewById(R.id.kpremotecamera_expandlistview);
        kpremotecamera_expandlistview.setOnGroupClickListener(this);
        kpremotecamera_expandlistview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Returning false leaves child clicks to the list's default handling.
                return false;
            }
        });
        kpremotecamera_expandlistview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Each time scrolling stops, a batch of up to PAGE_SIZE stores starting at the
                // first visible position is sent for channel loading.
                if (scrollState == SCROLL_STATE_IDLE) {
                    Log.i("benz", "停止滑动");
                    int count = view.getChildCount();
                    int position = view.getFirstVisiblePosition();
                    if (adapter != null) {
                        int groups = adapter.getGroupCount();
                        if (groups > 0) {
                            Log.i("benz", "总数: " + groups);
                            Log.i("benz", "屏幕显示总数: " + count);
                            // The batch end is capped at the group count; with the first visible
                            // position at 10 and 25 groups, toIndex is 25 and 15 stores are
                            // passed, while at position 0 with 100 groups the range is 0 to 30.
                            int toIndex = Math.min(position + PAGE_SIZE, groups);
                            if (position >= 0 && position <= toIndex) {
                                Log.e("benz", "onScrollStateChanged 请求");
                                // subList is a view onto storeWithChannels, which
                                // requestStoreChannelList copies before the asynchronous call.
                                List<StoreWithChannel> list = storeWithChannels.subList(position, toIndex);
                                requestStoreChannelList(list);
                            }
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        kpremotecamera_expandlistview.setDividerHeight(0);
        // The search field lives inside the included search layout, so it is looked up through
        // that container.
        etSearchKey = v.findViewById(R.id.kpremote_commsearch).findViewById(R.id.commonSearch_tv);
        etSearchKey.addTextChangedListener(this);
        commonSearch_cancel = v.findViewById(R.id.commonSearch_cancel);
        commonSearch_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel hides itself and drops focus, and resets the filter only when there was
                // text to clear.
                commonSearch_cancel.setVisibility(View.GONE);
                etSearchKey.clearFocus();
                if (!TextUtils.isEmpty(etSearchKey.getText().toString())) {
                    etSearchKey.setText("");
                    searchAction("");
                }
            }
        });
        mTitlebarLeft = v.findViewById(R.id.tv_titlebar_left);
        mTitlebarLeft.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The keyboard is hidden before finishing so it does not stay open over the
                // previous screen.
                KeyBoardUtils.hideSoftInput(getActivity());
                getActivity().finish();

            }
        });
        // Inside ZiyouXunJianMainActivity the back button and the cancel button are hidden.
        if (getActivity() instanceof ZiyouXunJianMainActivity) {
            mTitlebarLeft.setVisibility(View.GONE);
            commonSearch_cancel.setVisibility(View.GONE);
        }
        mNoavailableview = v.findViewById(R.id.nav_noavailableview);
        kaohe_rg = (RadioGroup) v.findViewById(R.id.kaohe_rg);
        kaohe_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only redraws; the adapter was given kh_rb in fillAdapter and can read its
                // checked state while binding.
                adapter.notifyDataSetChanged();
            }
        });
        kh_rb = (RadioButton) v.findViewById(R.id.kh_rb);
        etSearchKey.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus opens the keyboard and shows cancel; losing it closes the
                // keyboard.
                if (hasFocus) {
                    KeyBoardUtils.openKeybord(etSearchKey, getActivity());
                    commonSearch_cancel.setVisibility(View.VISIBLE);
                } else {
                    KeyBoardUtils.closeKeybord(etSearchKey, getActivity());
                }
            }
        });

        etSearchKey.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch makes the field focusable and focused, and returns false so the EditText
                // still handles the touch itself, for example cursor placement.
                etSearchKey.setFocusable(true);
                etSearchKey.setFocusableInTouchMode(true);
                etSearchKey.requestFocus();
                KeyBoardUtils.openKeybord(etSearchKey, getActivity());
                commonSearch_cancel.setVisibility(View.VISIBLE);
                return false;
            }
        });
        etSearchKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any of these IME actions, or an Enter key-down, just drops focus and closes the
                // keyboard; returning false in both branches lets the default editor handling
                // still run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_GO
                        || actionId == EditorInfo.IME_ACTION_NEXT
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
                    etSearchKey.clearFocus();
                    KeyBoardUtils.closeKeybord(etSearchKey, getActivity());
                    return false;
                }
                return false;
            }
        });
        kpremotecamera_expandlistview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Dragging over the list takes focus off the search field and closes the keyboard;
                // returning false keeps normal scrolling.
                if (event.getAction() == MotionEvent.ACTION_HOVER_MOVE
                        || event.getAction() == MotionEvent.ACTION_MOVE) {
                    etSearchKey.clearFocus();
                    KeyBoardUtils.closeKeybord(etSearchKey, getActivity());
                }
                return false;
            }
        });
        // Starts unfocused so the keyboard does not open when the screen appears.
        etSearchKey.clearFocus();
    }

    /**
     * Keeps only stores not yet requested and with no channels loaded, so scrolling back over
     * loaded groups sends no duplicate request.
     */
    private List<StoreWithChannel> getRequestStoreIds(List<StoreWithChannel> storeWithChannels) {
        List<StoreWithChannel> list = new ArrayList<>();
        if (storeWithChannels != null) {
            for (StoreWithChannel storeWithChannel : storeWithChannels) {
                if (!hasRequestStoreIdList.contains(storeWithChannel.storeId)
                        && (storeWithChannel.channels == null || storeWithChannel.channels.isEmpty())) {
                    list.add(storeWithChannel);
                }
            }
        }
        return list;
    }

    private String getStoreIds(List<StoreWithChannel> storeWithChannels) {
        // Joins the non-empty store ids with commas and removes the trailing comma; stores "a", ""
        // and "b" give "a,b", and an empty or null list gives an empty string.
        StringBuffer sb = new StringBuffer();
        if (storeWithChannels != null && !storeWithChannels.isEmpty()) {
            for (StoreWithChannel storeWithChannel : storeWithChannels) {
                if (!TextUtils.isEmpty(storeWithChannel.storeId)) {
                    sb.append(storeWithChannel.storeId).append(",");
                }
            }
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    private void requestStoreChannelList(List<StoreWithChannel> storeWithChannels) {
        // A copy is taken so the callback walks a fixed set of objects even if a search clears and
        // refills storeWithChannels before the response arrives.
        final List<StoreWithChannel> stores = new ArrayList<>(storeWithChannels);
        List<StoreWithChannel> requestStoreIds = getRequestStoreIds(storeWithChannels);
        String ids = getStoreIds(requestStoreIds);
        PringLog.print("benz", "请求门店id：" + ids);
        // An empty id string means every store in the batch is already requested or loaded, so no
        // loading view is shown and no request is sent.
        if (!TextUtils.isEmpty(ids)) {
            // Ids are marked before the request completes so that scroll stops during the request
            // do not send them again; on failure they stay marked until the next search clears the
            // set.
            for (StoreWithChannel requestStore : requestStoreIds) {
                if (!hasRequestStoreIdList.contains(requestStore.storeId)) {
                    hasRequestStoreIdList.add(requestStore.storeId);
                }
            }
            showViewStubLoading();
            CStoreManager.getInstance().requestStoreChannel(ids, new IStoreChannelCallback<List<IStoreChannel>>() {
                @Override
                public void onStoreChannelSuccess(List<IStoreChannel> iStoreChannels) {
                    PringLog.print("benz", "通道列表请求成功!");
                    // Each returned channel is appended to every store in the snapshot whose
                    // storeId matches it, so a store with three channels receives all three.
                    for (StoreWithChannel storeWithChannel : stores) {
                        for (IStoreChannel iStoreChannel : iStoreChannels) {
                            if (iStoreChannel.getStoreId().equals(storeWithChannel.storeId)) {
                                storeWithChannel.channels.add(iStoreChannel);
                            }
                        }
                    }
                    // The adapter is refreshed with the current displayed list, not the snapshot,
                    // so a filter applied meanwhile is kept.
                    adapter.updateAdapter(KpRemoteChooseCameraFragment.this.storeWithChannels);
                    hideViewStubLoading();
                }

                @Override
                public void onStoreChannelFailed(VolleyEntity volleyEntity) {
                    PringLog.print("benz", "通道列表请求失败!");
                    // On failure only the loading view is hidden; the stores keep no channels.
                    hideViewStubLoading();
                }
            });
        }
    }

    private void fillAdapter() {
        // The host activity is cast to BaseActivity, and kh_rb is passed so the adapter can read
        // the radio state.
        adapter = new KpRemoteChooseCameraExpandableAdapter((BaseActivity) getActivity(), kh_rb);
        kpremotecamera_expandlistview.setAdapter(adapter);
        kpremotecamera_expandlistview.setGroupIndicator(null);

    }

    private void initData() {
        // The loading view stays up until either callback hides it.
        showViewStubLoading();
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("type", "simple");
        nameValueUtils.put("widget_id", "1000047");
        StoreManager.getInstance().getGroupStoreAll(nameValueUtils, new BaseIF<GroupStoreAllEntity>() {
            @Override
            public void onSuccess(GroupStoreAllEntity entity) {
                hideViewStubLoading();
                if (entity != null && entity.data != null && entity.data.items != null && !entity.data.items.isEmpty()) {
                    // A storeIds extra restricts the list only when the activity's dataType extra
                    // also equals 22; otherwise every returned store is kept.
                    String intentStoreIds = getActivity().getIntent().getStringExtra("storeIds");
                    // Both lists are rebuilt from scratch so a repeated load does not duplicate
                    // stores.
                    KpRemoteChooseCameraFragment.this.storeWithChannels.clear();
                    KpRemoteChooseCameraFragment.this.allStoreWithChannels.clear();
                    for (GroupStoreAllEntity.Data data : entity.data.items) {
                        if (!TextUtils.isEmpty(intentStoreIds)) {
                            if (22 == getActivity().getIntent().getIntExtra("dataType", -1)) {
                                if (!containsStoreId(intentStoreIds, data.store_id)) {
                                    continue;
                                }
                            }
                        }
                        StoreWithChannel storeWithChannel = new StoreWithChannel();
                        storeWithChannel.storeId = data.store_id;
                        storeWithChannel.storeName = data.store_name;
                        storeWithChannels.add(storeWithChannel);
                    }
                    adapter.updateAdapter(storeWithChannels);
                    // The unfiltered copy is taken after filtering by intent ids, so searches only
                    // ever see the stores allowed here.
                    KpRemoteChooseCameraFragment.this.allStoreWithChannels.addAll(storeWithChannels);
                    List<StoreWithChannel> list = getRequestFirstPageStoreList();
                    requestStoreChannelList(list);
                } else {
                    // An empty or missing response only shows a message; the lists and adapter
                    // keep their earlier contents.
                    showContent(getActivity(), R.string.comm_no_store_widget);
                }
            }

            @Override
            public void onFailed(VolleyEntity error) {
                hideViewStubLoading();
            }
        });
    }

    /**
     * Returns the first PAGE_SIZE stores in display order, or all of them if there are fewer: 45
     * stores give 30, and 12 give 12.
     */
    private List<StoreWithChannel> getRequestFirstPageStoreList() {
        List<StoreWithChannel> storeIds = new ArrayList<>();
        if (storeWithChannels != null && storeWithChannels.size() != 0) {
            int size = storeWithChannels.size();
            for (int i = 0; i < size; i++) {
                if (i < PAGE_SIZE) {
                    storeIds.add(storeWithChannels.get(i));
                } else {
                    break;
                }
            }
        }
        return storeIds;
    }

    /**
     * Matches whole entries of a comma list after trimming; "a, b" contains "b", but "ab" does not
     * contain "a".
     */
    private boolean containsStoreId(String storeIds, String storeId) {
        for (String id : storeIds.split(",")) {
            if (id.trim().equals(storeId)) {
                return true;
            }
        }
        return false;
    }

    private void searchAction(String searchKey) {
        // A new search starts with no stores marked as requested, so stores on the first page of
        // the filtered list that have no channels yet are fetched again.
        hasRequestStoreIdList.clear();
        if (allStoreWithChannels != null && allStoreWithChannels.size() > 0) {
            storeWithChannels.clear();
            for (StoreWithChannel storeWithChannel : allStoreWithChannels) {
                // Case-sensitive substring match on the trimmed key; an empty key matches every
                // store, so clearing the text restores the full list.
                if (storeWithChannel.storeName.contains(searchKey.trim())) {
                    storeWithChannels.add(storeWithChannel);
                }
            }
            adapter.updateAdapter(storeWithChannels);
            // 取前30条
            List<StoreWithChannel> storeWithChannels = getRequestFirstPageStoreList();
            // Stores that already carry channels are skipped by getRequestStoreIds, so only
            // unloaded stores in this batch are requested again.
            requestStoreChannelList(storeWithChannels);
        }
        // Runs even when nothing has been loaded yet, so the empty view then shows.
        updateNoDataShow();
    }

    private void updateNoDataShow() {
        // The empty view and the list are shown in turn, never both.
        mNoavailableview.setVisibility(storeWithChannels.isEmpty() ? View.VISIBLE : View.GONE);
        kpremotecamera_expandlistview.setVisibility(storeWithChannels.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each change, including one made by setText, runs a full filter over all stores.
        searchAction(s.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onEditSearch(View v, String s) {

    }

    @Override
    public void onEditClick(View v) {

    }

    @Override
    public void onEditDelete(View v) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the assignor picker started from onGroupClick with code 10 is handled, and only
        // when it returned RESULT_OK.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            // An empty or missing selection launches nothing.
            ArrayList<TreeBean> exists = (ArrayList<TreeBean>) data.getSerializableExtra("EXTRA_LIST");
            if (exists != null && !exists.isEmpty()) {
                StringBuilder sb = new StringBuilder();
                for (TreeBean treeBean : exists) {
                    sb.append(",").append(treeBean.itemId);
                }
                // Each id is prefixed with a comma and the first one is then removed, so ids 1 and
                // 2 give ",1,2" and then "1,2".
                String ids = sb.toString().replaceFirst(",", "");
                // Uses the channel and mission saved when the group was tapped.
                goToRemoteKp(getActivity(), mMissionId, mStoreChannel, ids);
            }
        }
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        long curClickTime = System.currentTimeMillis();
        long timeD = curClickTime - lastClickTime;
        // Taps within 2000 ms of the last accepted one are consumed without effect and do not move
        // the window: with a tap accepted at 1000 ms, a tap at 2500 ms is dropped and one at 3100
        // ms is accepted.
        if (timeD <= MIN_CLICK_DELAY_TIME) {
            // Returning true marks the click handled, so the group neither expands nor collapses.
            return true;
        } else {
            lastClickTime = curClickTime;
        }
        StoreWithChannel group = adapter.getGroup(groupPosition);
        // A store whose channels have not loaded, or that has none, only shows a message.
        if (group.channels != null && !group.channels.isEmpty()) {
            // Only the first channel of the store is used for playback.
            mStoreChannel = group.channels.get(0);
            mMissionId = getActivity().getIntent().getStringExtra("missionId");
            // With kh_rb checked the user first chooses assessors for this store; otherwise the
            // player is launched at once with no assessor ids.
            if (kh_rb.isChecked()) {
                Intent intent = new Intent(getActivity(), CommChooseAssignorStoreIdsActivity.class);
                intent.putExtra("EXTRA_STORE_IDS", group.storeId);
                intent.putExtra("normal_user", "1");
                intent.putExtra("title", getString(R.string.evaluation_str_xzkhyh));
                startActivityForResult(intent, 10);
            } else {
                goToRemoteKp(getActivity(), mMissionId, mStoreChannel, null);
            }
        } else {
            showContent(getActivity(), getString(R.string.evaluation_str5));
        }
        return true;
    }

    /**
     * Builds the StorePlayerBuilder extras for one channel; a null or empty missionId leaves out
     * the missionId and dataType extras and fixes kpType at 24, while any other missionId sets
     * kpType to 23 unless it is "0", which gives 24. In both branches, assessor ids are added only
     * when they are non-empty.
     */
    public static void goToRemoteKp(Activity activity, String missionId, IStoreChannel iStoreChannel, String assess_user_ids) {
        int kpType = 0;
        // Null and empty missionId take the same branch, so an empty intent extra behaves like a
        // missing one.
        if (null == missionId || missionId.length() <= 0) {
            //远程考评
            StorePlayerBuilder builder = new StorePlayerBuilder(activity).putPlayType(3)
                    .putExchangeCameraStatus(true)
                    .putPlayKey(iStoreChannel)
                    .putString("storeId", iStoreChannel.getStoreId())
                    .putString("storeName", iStoreChannel.getStoreName())
                    .putInt("positionType", 33)
                    .putInt("kpType", 24);
            if (!TextUtils.isEmpty(assess_user_ids)) {
                builder.putString("assess_user_ids", assess_user_ids);
            }
            builder.builder();
        } else {
            //巡检任务
            if (!missionId.equals("0")) {
                kpType = 23;
            } else {
                kpType = 24;
            }
            StorePlayerBuilder builder = new StorePlayerBuilder(activity).putPlayType(3)
                    .putExchangeCameraStatus(true)
                    .putPlayKey(iStoreChannel)
                    .putString("storeId", iStoreChannel.getStoreId())
                    .putString("storeName", iStoreChannel.getStoreName())
                    .putInt("positionType", 33)
                    .putString("missionId", missionId)
                    .putInt("dataType", 22)
                    .putInt("kpType", kpType);
            // With no assessors selected the key is left out entirely rather than set to an empty
            // string.
            if (!TextUtils.isEmpty(assess_user_ids)) {
                builder.putString("assess_user_ids", assess_user_ids);
            }
            builder.builder();
        }
    }

}

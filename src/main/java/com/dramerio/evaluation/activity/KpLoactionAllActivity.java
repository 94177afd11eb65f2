/*
 * Lists every store returned by the group-store request, lets the user filter it by name, and
 * opens the clock-in photo screen for the tapped store. onCreate builds the views, then the
 * adapter, then sends the request, and the request callbacks fill mListAll and mListShows through
 * setEvaluationEntity and addAllData. Each text change narrows mListShows through SearchAction.
 * When kh_rb is checked, a tap first opens an assignee chooser, and the photo screen opens later
 * from onActivityResult using the store saved in mJumpData. A CLockArriveSuccessBean event
 * received through EventBus closes the screen.
 */
package com.dramerio.evaluation.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dramerio.evaluation.adapter.KpLocationAdapter;
import com.dramerio.evaluation.bean.CLockArriveSuccessBean;
import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.thridpart.activity.BaseViewStubActivity;
import com.dramerio.model.thridpart.activity.common.CommChooseAssignorStoreIdsActivity;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationEntity;
import com.dramerio.model.thridpart.http.manager.store.StoreManager;
import com.dramerio.model.thridpart.http.manager.store.entity.GroupStoreAllEntity;
import com.dramerio.model.thridpart.utils.KeyBoardUtils;
import com.dramerio.model.thridpart.utils.ScreenUtils;
import com.dramerio.model.thridpart.view.ComListView;
import com.dramerio.model.thridpart.view.OnMultiClickListener;
import com.dramerio.model.thridpart.view.SearchEditText;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.view.treeview.bean.TreeBean;

import java.util.ArrayList;
import java.util.List;

public class KpLoactionAllActivity extends BaseViewStubActivity implements TextWatcher, SearchEditText.OnEditClickListener{

    private TextView etSearchKey;
    private TextView commonSearch_cancel;
    private TextView mTitlebarLeft;
    private LinearLayout mNoavailableview;

    private ComListView listview;
    private TextView kplocation_pos;
    private KpLocationAdapter adapter;
    private InputMethodManager mInputMethodManager;

    /**
     * Full result of the last store request; SearchAction always filters from this list, so
     * clearing the search brings back every store.
     */
    private List<EvaluationEntity.Data> mListAll = new ArrayList<>();
    /**
     * Subset currently shown; addAllData and SearchAction rebuild it in place rather than
     * replacing the list object.
     */
    private List<EvaluationEntity.Data> mListShows = new ArrayList<>();
    /**
     * Store tapped last; onActivityResult reads it to build the photo screen's arguments, so it
     * has to be set before the chooser returns.
     */
    private EvaluationEntity.Data mJumpData;

    private RadioGroup kaohe_rg;
    private RadioButton kh_rb;//考核

    /**
     * Starts this screen; ischecked presets kh_rb through the choose_data extra, and missionId is
     * passed on unchanged to TakePhotoDkActivity.
     */
    public static void startActivity(Context context, boolean ischecked, String missionId) {
        Intent intent = new Intent(context, KpLoactionAllActivity.class);
        intent.putExtra("choose_data", ischecked);
        intent.putExtra("missionId", missionId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        // Registration is paired with unregister in onDestroy; while registered, onEventMainThread
        // closes the screen.
        EventBus.getDefault().register(this);
        setContentView(R.layout.kplocation_all);
        mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // initViews must run before fillAdapter, which reads listview and kh_rb, and fillAdapter
        // must run before initDatas, whose callbacks write into the adapter.
        initViews();
        fillAdapter();
        initDatas();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEventMainThread(CLockArriveSuccessBean model) {
        finish();
    }

    private void initViews() {
        findViewById(R.id.lay_location_show).setVisibility(View.GONE);
        listview = (ComListView) findViewById(R.id.kplocation_listview);
        kplocation_pos = (TextView) findViewById(R.id.kplocation_pos);
        View view = findViewById(R.id.kplocation_commsearch);
        etSearchKey = (TextView) view.findViewById(R.id.commonSearch_tv);
        etSearchKey.addTextChangedListener(this);
        mInputMethodManager.hideSoftInputFromWindow(etSearchKey.getWindowToken(), 0);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EvaluationEntity.Data data = adapter.getItem(position);
                mJumpData = data;
                // With kh_rb checked, the assignees are chosen first and the photo screen is
                // opened later from onActivityResult; otherwise it opens now with null user ids.
                if (kh_rb != null && kh_rb.isChecked()) {
                    chooseBkhyh(mJumpData.store_id, 0x0a);
                } else {
                    TakePhotoDkActivity.startToActivity(KpLoactionAllActivity.this, data.store_id, data.store, null, getIntent().getStringExtra("missionId"));
                }

            }
        });
        commonSearch_cancel = (TextView) findViewById(R.id.commonSearch_cancel);
        commonSearch_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // SearchAction with an empty key copies all of mListAll back into the shown list.
                etSearchKey.setText("");
                SearchAction("");
                KeyBoardUtils.hideSoftInput(KpLoactionAllActivity.this);
            }
        });
        mNoavailableview = (LinearLayout) findViewById(R.id.nav_noavailableview);
        mTitlebarLeft = (TextView)findViewById(R.id.tv_titlebar_left);
        mTitlebarLeft.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                finish();
            }
        });
        etSearchKey.setOnEditorActionListener(
                new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // Search and enter-like actions only hide the keyboard, because filtering
                        // already happens on every text change; returning false lets the default
                        // action run as well.
                        if ((actionId == EditorInfo.IME_ACTION_SEARCH)
                                || (actionId == EditorInfo.IME_ACTION_DONE)
                                || (actionId == EditorInfo.IME_ACTION_NEXT)
                                || (actionId == EditorInfo.IME_ACTION_SEND)
                                || (actionId == EditorInfo.IME_ACTION_GO)
                                || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                                && (event.getAction() == KeyEvent.ACTION_DOWN))) {
                            KeyBoardUtils.hideSoftInput(KpLoactionAllActivity.this);
                        }
                        return false;
                    }
                }
        );
        kplocation_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the position text reloads the store list from the server.
                initDatas();
            }
        });


        kh_rb = (RadioButton) findViewById(R.id.kh_rb);
        // choose_data defaults to false, so the radio button starts unchecked unless the caller
        // asked otherwise.
        boolean checked = getIntent().getBooleanExtra("choose_data", false);
        kh_rb.setChecked(checked);
        kaohe_rg = (RadioGroup) findViewById(R.id.kaohe_rg);
        kaohe_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (adapter != null) {
                    // The adapter was given kh_rb in fillAdapter, so it is redrawn whenever the
                    // radio group's selection changes.
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Opens the assignee chooser limited to the given store; its result comes back in
     * onActivityResult under requestCode.
     */
    private void chooseBkhyh(String store_id, int requestCode) {
        Intent intent = new Intent(KpLoactionAllActivity.this, CommChooseAssignorStoreIdsActivity.class);
        intent.putExtra("EXTRA_STORE_IDS", store_id);
        intent.putExtra("normal_user", "1");
        intent.putExtra("title", getString(R.string.evaluation_str_xzkhyh));
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 0x0a, the code chooseBkhyh is called with,
        // continues to the photo screen.
        if (resultCode == Activity.RESULT_OK && (requestCode == 0x0a)) {
            TakePhotoDkActivity.startToActivity(KpLoactionAllActivity.this, mJumpData.store_id, mJumpData.store, getUserIds(data), getIntent().getStringExtra("missionId"));
        }
    }

    /**
     * Joins the chosen items' itemId values with commas: each id is prefixed by a comma and the
     * first comma is then dropped, so ids 5 and 9 give ",5,9" and then "5,9". A missing or empty
     * list gives an empty string.
     */
    private String getUserIds(Intent data) {
        ArrayList<TreeBean> list = (ArrayList<TreeBean>) data.getSerializableExtra("EXTRA_LIST");
        if (list == null || list.isEmpty())
            return "";
        StringBuilder ids = new StringBuilder();
        for (TreeBean bean : list) {
            ids.append(",");
            ids.append(bean.itemId);
        }
        return ids.toString().replaceFirst(",", "");
    }

    private void fillAdapter() {
        adapter = new KpLocationAdapter(this);
        listview.setAdapter(adapter);
        adapter.updateAdapterBtn(kh_rb);
    }

    private void initDatas() {
        reqquestStore();
    }

    /**
     * Requests stores for widget 1000041 with the simple type. On success each item's id and name
     * are copied into an EvaluationEntity.Data; an empty or missing payload and a failed request
     * both end with an empty list and the no-data view.
     */
    private void reqquestStore() {
        showViewStubLoading();
        NameValueUtils nvu = new NameValueUtils();
        nvu.put("type", "simple");
        nvu.put("widget_id", "1000041");
        StoreManager.getInstance().getGroupStoreAll(nvu, new BaseIF<GroupStoreAllEntity>() {
            @Override
            public void onSuccess(GroupStoreAllEntity entity) {
                List<EvaluationEntity.Data> datas = new ArrayList<>();
                if (entity != null && entity.data != null && entity.data.items != null && !entity.data.items.isEmpty()) {
                    for (GroupStoreAllEntity.Data itemData : entity.data.items) {
                        EvaluationEntity.Data data = new EvaluationEntity.Data();
                        data.store_id = itemData.store_id;
                        data.store = itemData.store_name;
                        datas.add(data);
                    }
                }
                setEvaluationEntity(datas);
                hideViewStubLoading();
            }

            @Override
            public void onFailed(VolleyEntity errorEntity) {
                setEvaluationEntity(null);
                hideViewStubLoading();
            }
        });
    }

    /**
     * Both lists are cleared first, so a null or empty source leaves nothing shown and the no-data
     * view visible.
     */
    private void addAllData(List<EvaluationEntity.Data> sourceList) {
        mListAll.clear();
        mListShows.clear();
        if (sourceList != null && sourceList.size() > 0) {
            mListAll.addAll(sourceList);
            mListShows.addAll(mListAll);
        }
        adapter.updateAdapter(mListShows);
        updateNoDataShow();
    }

    /**
     * Matches by case-sensitive substring of the store name and skips stores without a name; a
     * blank or whitespace-only key shows everything. A non-blank key is used untrimmed, so " ab"
     * only matches names that contain the leading space.
     */
    private void SearchAction(String pKey) {
        mListShows.clear();
        if (pKey == null || pKey.trim().length() == 0) {
            mListShows.addAll(mListAll);
        } else {
            for (EvaluationEntity.Data data : mListAll) {
                if (!TextUtils.isEmpty(data.store)) {
                    if (data.store.contains(pKey)) {
                        mListShows.add(data);
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
        updateNoDataShow();
    }

    /**
     * Shows the empty view only when nothing is shown, and stretches it to the full screen height
     * on each call.
     */
    private void updateNoDataShow() {//暂无数据
        mNoavailableview.setVisibility(mListShows.isEmpty() ? View.VISIBLE : View.GONE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mNoavailableview.getLayoutParams();
        layoutParams.height = ScreenUtils.getScreenHeight(this);
        mNoavailableview.setLayoutParams(layoutParams);
    }

    private void setEvaluationEntity(List<EvaluationEntity.Data> datas) {
        addAllData(datas);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every keystroke re-filters the in-memory list; no request is made.
        SearchAction(s.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onEditClick(View v) {

    }

    @Override
    public void onEditDelete(View v) {

    }

    @Override
    public void onEditSearch(View v, String key) {

    }

}

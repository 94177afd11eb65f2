/*
 * Lets the user pick models from a server-loaded list, then returns the picked ids and their
 * decide types to the caller as two comma-joined strings. onCreate reads the zwjw flag and builds
 * the views, the empty adapter and the search bar. The list request fires each time the window
 * gains focus. Each non-empty response replaces mList, goes to the adapter and reapplies the ids
 * passed in by the caller. The adapter holds selection and search filtering; the activity only
 * keeps the select-all label in step through the adapter's callback.
 */
package com.dramerio.patrolshop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.patrolshop.PatrolshopManager;
import com.dramerio.model.thridpart.http.manager.patrolshop.entity.SmartModelEntity;
import com.dramerio.model.thridpart.view.ClearEditText;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.patrolshop.R;
import com.dramerio.patrolshop.adapter.ChooseAiModelAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ChooseAiModelActivity extends BaseTitleBarActivity {

    /**
     * Keys shared with callers: PatrolCheckActivity sends and reads EXTRA_MODEL_IDS, and the
     * decide types come back under the second key in the same order as the ids.
     */
    public static final String EXTRA_MODEL_IDS = "extra_model_ids";
    public static final String EXTRA_MODEL_DeviceTypeS = "extra_model_DeviceTypes";

    private List<SmartModelEntity.SmartModelBean> mList;
    private ChooseAiModelAdapter mAdapter;
    /**
     * Comma-separated ids from the launching intent, used to preselect beans after each list load;
     * null or empty means nothing is preselected.
     */
    private String selectIds;
    private ListView mListView;
    private Button mBtnSelectAll;

    private InputMethodManager mInputMethodManager;
    private TextView commSearchbar_cancel;
    private ClearEditText commSearchbar;

    /**
     * Picks the request's model_type: "6" when true, "2" otherwise.
     */
    boolean isZwjw = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before any request is sent, because requestUserListData only runs once focus
        // arrives after onCreate.
        isZwjw = getIntent().getBooleanExtra("extra_is_zwjw", false);
        setContentView(R.layout.choose_selectaimodel);
        mInputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        initViews();
        initData();
        searchBar();
    }

    @Override
    protected void onChangedTitleBarStyle(TextView tvTitle, TextView tvLeft, TextView tvRight) {
        super.onChangedTitleBarStyle(tvTitle, tvLeft, tvRight);
        tvTitle.setText(R.string.patrolshop_string363);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(R.string.str_thirdpart_str_7);
        tvRight.setCompoundDrawables(null, null, null, null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus can be gained more than once, for example after a dialog closes or the user
        // returns to the screen, so the list is fetched again each time and the caller's ids are
        // reapplied.
        if (hasFocus) {
            requestUserListData();
        }
    }

    @Override
    public void onTitleBarClickRight(View v) {
        selectStore();
    }

    /**
     * Walks the adapter's chosen beans and prefixes each value with a comma. For beans (id 7, type
     * 2) and (id 9, type 1) this builds ",7,9" and ",2,1", and substring(1) turns them into "7,9"
     * and "2,1". With nothing chosen it shows a toast and leaves without setting a result.
     */
    private void selectStore() {
        StringBuilder strId = new StringBuilder();
        StringBuilder strType = new StringBuilder();
        List<SmartModelEntity.SmartModelBean> set = mAdapter.getChooseSet();
        for (SmartModelEntity.SmartModelBean bean : set) {
            strId.append(",").append(bean.model_id);
            strType.append(",").append(bean.decide_type);
        }
        // strId is never null, so this only catches an empty selection.
        if (strId == null || strId.length() == 0) {
            Toast.makeText(this, R.string.patrolshop_string363, Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent();
        intent.putExtra(EXTRA_MODEL_IDS, !TextUtils.isEmpty(strId) ? strId.substring(1, strId.length()) : "");
        intent.putExtra(EXTRA_MODEL_DeviceTypeS, !TextUtils.isEmpty(strType) ? strType.substring(1, strType.length()) : "");
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initViews() {
        mBtnSelectAll = (Button) findViewById(R.id.choose_select_all);
        mListView = (ListView) findViewById(R.id.choose_list);
        ((TextView)findViewById(R.id.cust_select_name_tv)).setText(R.string.patrolshop_str3);
        mBtnSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's own label holds the state: the select-all text means the next tap
                // selects everything and flips the label, and any other text clears the selection.
                if (mBtnSelectAll.getText().toString().equals(getResources().getString(R.string.str_thirdpart_str_6))) {
                    mBtnSelectAll.setText(R.string.choosestore_noall);
                    if(null!=mAdapter) {
                        mAdapter.selectAllData();
                    }
                } else {
                    mBtnSelectAll.setText(R.string.str_thirdpart_str_6);
                    if (null != mAdapter) {
                        mAdapter.cleanData();
                    }
                }
            }
        });
    }

    private void initData() {
        this.selectIds = getIntent().getStringExtra(EXTRA_MODEL_IDS);
        mBtnSelectAll.setVisibility(View.VISIBLE);
        mList = new ArrayList<>();
        fillAdapter();
    }

    private void fillAdapter() {
        // The adapter reports whether every item is now selected, so the label stays right when
        // rows are toggled one by one.
        mAdapter = new ChooseAiModelAdapter(this, mList, selectIds, new ChooseAiModelAdapter.OnSelectAllListener() {
            @Override
            public void onSelectAll(boolean isAllSelected) {
                updateSelectButton(isAllSelected);
            }
        });
        mListView.setAdapter(mAdapter);
    }

    private void updateSelectButton(boolean isAllSelected) {
        if (isAllSelected) {
            mBtnSelectAll.setText(R.string.choosestore_noall);
        } else {
            mBtnSelectAll.setText(R.string.str_thirdpart_str_6);
        }
    }

    /**
     * Turns the caller's ids into a set before handing them to the adapter, so duplicates
     * collapse: "3,5,3" becomes {"3","5"}. It is called only after a list has loaded, so the ids
     * can be matched against real beans.
     */
    private void updateAdapter() {
        if (TextUtils.isEmpty(selectIds)) {
            return;
        }
        // The escaped comma splits the same way a plain "," would.
        String[] split = selectIds.split("\\,");
        Set<String> set = new HashSet<>();
        set.addAll(Arrays.asList(split));
        mAdapter.updateAdapter(set);
    }

    private void searchBar() {

        commSearchbar = (ClearEditText) findViewById(R.id.commSearchbar);
        commSearchbar.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while there is text.
                if (null != commSearchbar && commSearchbar.isFocusable()) {
                    commSearchbar.setClearIconVisible(s.length() > 0);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every text change, including emptying the box, passes the current text to the
                // adapter as its filter.
                if (s.length() == 0) {
                    mAdapter.updateAdapter("");
                } else {
                    mAdapter.updateAdapter(s.toString());
                }
            }

        });
        commSearchbar.setOnClearListener(new ClearEditText.OnClearListener() {

            @Override
            public void onClear() {
                // Hides the keyboard and resets the filter. The following setText("") also fires
                // afterTextChanged, which calls updateAdapter("") a second time.
                mInputMethodManager.hideSoftInputFromWindow(commSearchbar.getWindowToken(), 0);
                mAdapter.updateAdapter("");
                commSearchbar.setText("");
            }
        });
        mInputMethodManager.hideSoftInputFromWindow(commSearchbar.getWindowToken(), 0);

        commSearchbar_cancel = (TextView) findViewById(R.id.commSearchbar_cancel);
        // The cancel control of the shared search bar is not used on this screen.
        commSearchbar_cancel.setVisibility(View.GONE);

    }

    /**
     * Shows the loading view unless it is already up and asks for type "1" models. A null or empty
     * result leaves the current list untouched. Success and failure both hide the loading view.
     */
    private void requestUserListData() {
        if (!isLoadingShow()) {
            showViewStubLoading();
        }
        NameValueUtils nvu = new NameValueUtils();
        nvu.put("type", "1");
        if (isZwjw) {
            nvu.put("model_type","6");
        } else {
            nvu.put("model_type","2");
        }

        PatrolshopManager.getInstance().youxunSmartModel(nvu, new BaseIF<SmartModelEntity>() {
            @Override
            public void onSuccess(SmartModelEntity modelEntity) {
                if (null != modelEntity && null != modelEntity.data && !modelEntity.data.isEmpty()) {
                    // Clearing and refilling the same list keeps the instance the adapter was
                    // built with.
                    mList.clear();
                    mList.addAll(modelEntity.data);
                    mAdapter.updateAdapter(mList);
                    // Runs after the adapter has the fresh beans, so the preselected ids apply to
                    // the new rows.
                    updateAdapter();
                }
                if (isLoadingShow()) {
                    hideViewStubLoading();
                }
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                if (isLoadingShow()) {
                    hideViewStubLoading();
                }
            }
        });
    }

}

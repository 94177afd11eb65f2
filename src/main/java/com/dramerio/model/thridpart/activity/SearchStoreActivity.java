/*
 * Filters store names as the user types and returns the chosen name to the caller. While the box
 * is empty, the list shows recent search terms kept in shared preferences as one comma-joined
 * string. Typing filters either the names passed in "store_names" or, when none were passed, the
 * local store database. Tapping a history entry copies it into the box, which triggers a search.
 * Tapping a result saves the typed text to history and finishes with the name under "store_name";
 * pressing the search key also saves the text.
 */
package com.dramerio.model.thridpart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.frame.lib.log.L;
import com.dramerio.library.model.thridpart.R;
import com.dramerio.model.NewBaseApplication;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.thridpart.adapter.SearchStoreAdapter;
import com.dramerio.model.thridpart.utils.SharedUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class SearchStoreActivity extends BaseViewStubActivity {
    private EditText mEdtSearch;
    private TextView mTxtCancel;
    private ListView mListView;
    private ArrayList<String> mStoreNameList = new ArrayList<>();

    private SearchStoreAdapter mAdapter;
    private TextView mTxtHistory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.thrid_activity_search_store);
        initView();
        initData();
    }

    private void initView() {
        mEdtSearch = (EditText) findViewById(R.id.thrid_activity_search_store_edit);
        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                L.d("searchstore", "搜索框文字变化啦：" + s);
                // Non-empty text filters the list and hides the history label; clearing the box
                // brings the history list and label back.
                if (!TextUtils.isEmpty(s)) {
                    requestStore(s.toString());
                    mTxtHistory.setVisibility(View.GONE);
                } else {
                    mAdapter.updateAdapter(requestHistory(), "");
                    mTxtHistory.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEdtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(v.getText())) {
                    updateHistory(v.getText().toString());
                }
                // Returning false lets the default editor-action handling continue after the
                // history update.
                return false;
            }
        });
        mTxtCancel = (TextView) findViewById(R.id.thrid_activity_search_store_cancel);
        mTxtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchStoreActivity.this.setResult(RESULT_CANCELED);
                finish();
            }
        });

        mTxtHistory = (TextView) findViewById(R.id.thrid_activity_search_store_history);

        mListView = (ListView) findViewById(R.id.thrid_activity_search_store_listview);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's list holds either history terms or search matches, depending on
                // whether the box is empty.
                String storeName = mAdapter.mList.get(position);
                if (TextUtils.isEmpty(mEdtSearch.getText().toString())) {
                    //直接点击
                    L.d("searchstore", "当前选择历史:" + storeName);
                    // Setting the text fires onTextChanged, which runs the search for that history
                    // term.
                    mEdtSearch.setText(storeName);
                } else {
                    L.d("searchstore", "当前选择门店:" + storeName);
                    // Saves the typed search text, not the chosen store name.
                    updateHistory(mEdtSearch.getText().toString());

                    Intent intent = new Intent();
                    intent.putExtra("store_name", storeName);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    private void initData() {
        mStoreNameList.clear();
        ArrayList<String> list = getIntent().getStringArrayListExtra("store_names");
        // An empty list makes requestStore query the database instead of filtering these names.
        mStoreNameList.addAll(list);

        L.d("searchstore", "查询通过【" + (mStoreNameList.size() > 0 ? "传入门店" : "本地所有门店") + "】进行筛选");
        mAdapter = new SearchStoreAdapter(this);
        mListView.setAdapter(mAdapter);
        // Starts with the history list because the search box is initially empty.
        mAdapter.updateAdapter(requestHistory(), "");
    }

    private void requestStore(String key) {
        if (mStoreNameList.size() == 0) {
            //门店没有传进来，获取本地所有门店
            ArrayList<String> list = CStoreManager.getInstance().getStoreDateBase().getDBInstance().queryStoreNameBySearch(key);
            mAdapter.updateAdapter(list, key);
        } else {
            //有门店传进来
            ArrayList<String> list = new ArrayList<>();
            // Case-sensitive substring match that keeps the passed order: key "ab" matches "xaby"
            // but not "XAB".
            for (String store : mStoreNameList) {
                if (store.contains(key)) {
                    list.add(store);
                }
            }

            mAdapter.updateAdapter(list, key);
        }
    }

    private ArrayList<String> requestHistory() {
        // A missing or empty stored value yields an empty list; otherwise the value is split on
        // commas.
        String storeNames = SharedUtils.getInstance(NewBaseApplication.getAppContext()).getString("_history_search_store", "");
        if (TextUtils.isEmpty(storeNames)) {
            return new ArrayList<>();
        }

        L.d("searchstore", "历史搜索记录：" + storeNames);
        return new ArrayList<>(Arrays.asList(storeNames.split(",")));
    }

    /**
     * An existing term is left in place, not moved to the front. With five or more entries, index
     * 4 is dropped before the new key is put first, so at most five are stored. Entries are joined
     * by prefixing each with a comma and then removing the first comma: ["a","b"] becomes ",a,b",
     * then "a,b".
     */
    private void updateHistory(String key) {
        ArrayList<String> list = requestHistory();
        for (String history : list) {
            if (history.equals(key)) {
                L.d("searchstore", "关键词存在不更新");
                return;
            }
        }

        if (list.size() > 4) {
            //淘汰最后一个
            list.remove(4);
        }

        list.add(0, key);
        String store = "";
        for (String history : list) {
            store = store + "," + history;
        }
        L.d("searchstore", "更新历史搜索记录：" + store);
        SharedUtils.getInstance(NewBaseApplication.getAppContext()).putString("_history_search_store", store.replaceFirst(",", ""));
    }
}

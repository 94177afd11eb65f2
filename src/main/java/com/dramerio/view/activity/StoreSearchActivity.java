/*
 * Searches the user's stores by typed name and keeps the recent search keywords. Each text change
 * clears the results and, for a non-empty trimmed keyword, queries CStoreManager; an answer for a
 * keyword no longer in the box is ignored. One list view serves both modes, and SearchAdapter and
 * onItemClick both choose by whether the box is empty: results while a keyword is typed, otherwise
 * the history followed by its clear row. The history is a comma-joined string in SharedUtils,
 * updated each time a found store is opened.
 */
package com.dramerio.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.dramerio.library.view.R;
import com.dramerio.library.view.databinding.ActivityStoreSearchBinding;
import com.dramerio.library.view.databinding.LayoutItemviewStoreSearchCleanBinding;
import com.dramerio.library.view.databinding.LayoutItemviewStoreSearchRecordBinding;
import com.dramerio.library.view.databinding.LayoutItemviewStoreSearchResultBinding;
import com.dramerio.model.NewBaseApplication;
import com.dramerio.model.store.db.bean.IStoreList2;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.store.model.interf.IStoreListCallback;
import com.dramerio.model.thridpart.activity.BaseViewStubActivity;
import com.dramerio.model.thridpart.utils.SharedUtils;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stores tab search: finds the user's stores by name. While the box is empty the list shows the
 * recent keywords (at most five, newest first) and a row that clears them; a found store opens as
 * the Stores tab's store name does.
 */
public class StoreSearchActivity extends BaseViewStubActivity implements TextWatcher, AdapterView.OnItemClickListener {

    /**
     * The history is stored here comma-joined and read back with split(","), which is why
     * saveHistory refuses keywords that contain a comma.
     */
    private static final String KEY_HISTORY = "_history_search_store";
    private ActivityStoreSearchBinding mBinding;
    private final List<String> mHistory = new ArrayList<>();
    private final List<IStoreList2> mStores = new ArrayList<>();
    /**
     * Created along with the activity, but its methods read mBinding through keyword(), so the
     * list may only ask it for rows after onCreate has set the binding.
     */
    private final SearchAdapter mAdapter = new SearchAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityStoreSearchBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        String history = SharedUtils.getInstance(NewBaseApplication.getAppContext()).getString(KEY_HISTORY, "");
        if (!TextUtils.isEmpty(history)) {
            // Arrays.asList is copied into the ArrayList so the history can later grow and shrink.
            mHistory.addAll(Arrays.asList(history.split(",")));
        }
        mBinding.lvStoreSearchHistory.setAdapter(mAdapter);
        mBinding.lvStoreSearchHistory.setOnItemClickListener(this);
        mBinding.setHometabStoreSearch.addTextChangedListener(this);
        mBinding.tvStoreSearchCancel.setOnClickListener(v -> finish());
    }

    private String keyword() {
        // Trimmed, so a box holding only spaces counts as empty and shows the history.
        return mBinding.setHometabStoreSearch.getText().toString().trim();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        final String key = keyword();
        // Results are cleared before the new query, so old stores never show under a changed
        // keyword, and an empty box falls back to the history.
        mStores.clear();
        mAdapter.notifyDataSetChanged();
        if (TextUtils.isEmpty(key)) {
            return;
        }
        CStoreManager.getInstance().queryStoreListWithChannel(null, null, false, key, new IStoreListCallback<List<IStoreList2>>() {
            @Override
            public void onStoreListSuccess(List<IStoreList2> data) {
                // An answer to an earlier keyword is dropped.
                if (!key.equals(keyword())) {
                    return;
                }
                mStores.clear();
                mStores.addAll(data);
                mAdapter.notifyDataSetChanged();
                // The toast appears only for an empty answer to the keyword still typed.
                if (data.isEmpty()) {
                    Toast.makeText(StoreSearchActivity.this, R.string.hometabstore_no, Toast.LENGTH_SHORT).show();
                }
            }

            // A failed query leaves the list empty and shows no message.
            @Override
            public void onStoreListFailed(VolleyEntity error) {
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The mode is decided again at click time, so position indexes the results while typing
        // and the history rows otherwise.
        if (!TextUtils.isEmpty(keyword())) {
            // The keyword is saved before the store opens, so only searches that led to a store
            // enter the history.
            saveHistory(keyword());
            StoreDataSurveyActivity.startVideo(this, mStores.get(position).getStoreId());
        } else if (position < mHistory.size()) {
            // Setting the text fires afterTextChanged, which runs the search for this keyword.
            mBinding.setHometabStoreSearch.setText(mHistory.get(position));
        } else {
            // Any position past the keywords is the clear row.
            mHistory.clear();
            SharedUtils.getInstance(NewBaseApplication.getAppContext()).putString(KEY_HISTORY, "");
            mAdapter.notifyDataSetChanged();
        }
    }

    /** The keyword goes first; an earlier entry of it is dropped and the sixth falls off. */
    private void saveHistory(String key) {
        // A keyword with a comma would split into several entries on reload, so it is not saved at
        // all.
        if (key.contains(",")) {
            return;
        }
        // History [a, b, c, d, e] with key c becomes [c, a, b, d, e]; a new key f becomes [f, a,
        // b, c, d] once e falls off.
        mHistory.remove(key);
        mHistory.add(0, key);
        if (mHistory.size() > 5) {
            mHistory.remove(5);
        }
        SharedUtils.getInstance(NewBaseApplication.getAppContext()).putString(KEY_HISTORY, TextUtils.join(",", mHistory));
    }

    /** The found stores while a keyword is typed; otherwise the keywords and, after them, the clear row. */
    private class SearchAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            if (!TextUtils.isEmpty(keyword())) {
                return mStores.size();
            }
            // The clear row shows only when there is history: three keywords give four rows, and
            // none give zero.
            return mHistory.isEmpty() ? 0 : mHistory.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // Rows are read from the lists directly, so getItem is not used.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (!TextUtils.isEmpty(keyword())) {
                // A new row is inflated on every call and convertView is ignored, since the three
                // row layouts differ.
                LayoutItemviewStoreSearchResultBinding result = LayoutItemviewStoreSearchResultBinding.inflate(getLayoutInflater(), parent, false);
                result.tvItemviewStoreHistoryName.setText(mStores.get(position).getStoreName());
                return result.getRoot();
            }
            if (position < mHistory.size()) {
                LayoutItemviewStoreSearchRecordBinding record = LayoutItemviewStoreSearchRecordBinding.inflate(getLayoutInflater(), parent, false);
                record.tvStoreSearchRecord.setText(mHistory.get(position));
                return record.getRoot();
            }
            return LayoutItemviewStoreSearchCleanBinding.inflate(getLayoutInflater(), parent, false).getRoot();
        }
    }
}

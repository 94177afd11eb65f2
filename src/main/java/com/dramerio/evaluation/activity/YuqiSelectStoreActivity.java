/*
 * Lets the user pick one store from a list handed in through the Intent and returns its id and
 * name as the activity result. onCreate reads the serialized store list, inflates the view
 * binding, then sets up the search box, the adapter and finally the data, in that order because
 * fillAdapter needs mListView and initData needs adapter. Typing filters alllist by a substring of
 * store_name into mSearchList and shows that instead. A tap reads the store from the adapter's
 * current list, so positions refer to the filtered rows while a search is active.
 */
package com.dramerio.evaluation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dramerio.library.model.evaluation.R;
import com.dramerio.library.model.evaluation.databinding.ActivityYuqiSelectStoreBinding;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationMyMissionEntity;
import com.dramerio.model.thridpart.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class YuqiSelectStoreActivity extends BaseTitleBarActivity implements AdapterView.OnItemClickListener {
    /**
     * Output keys the caller reads after RESULT_OK; EXTRA_SELECT_ALLSTORE is the input key for the
     * stores to choose from.
     */
    public final static String EXTRA_SELECT_STOREID = "storeid";
    public final static String EXTRA_SELECT_STOREName = "storename";
    public final static String EXTRA_SELECT_ALLSTORE = "all_store";
    ActivityYuqiSelectStoreBinding binding;
    /**
     * Replaced by the cast Intent extra in onCreate, which is null when the caller supplies none.
     */
    ArrayList<EvaluationMyMissionEntity.Store> allStore = new ArrayList<>();

    /**
     * Source for filtering; after initData it is the same object as allStore whenever that list is
     * non-empty.
     */
    List<EvaluationMyMissionEntity.Store> alllist = new ArrayList<>();
    /**
     * Reused for every search; updateAdapter copies its contents into the adapter, so clearing it
     * on the next keystroke does not disturb the rows shown.
     */
    List<EvaluationMyMissionEntity.Store> mSearchList = new ArrayList<>();

    private ListView mListView;
    private YuqiSlectStoreAdapter adapter;
    public ClearEditText et_device_search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must happen before initData, which takes alllist from allStore.
        allStore = (ArrayList<EvaluationMyMissionEntity.Store>) getIntent().getSerializableExtra(EXTRA_SELECT_ALLSTORE);
        binding = ActivityYuqiSelectStoreBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initViews();
        fillAdapter();
        initData();
    }

    private void initViews() {
        mListView = binding.listview;
        et_device_search = binding.etDeviceSearch;
        et_device_search.addTextChangedListener(new MyTextWatcher());
    }

    private void fillAdapter() {
        adapter = new YuqiSlectStoreAdapter(this);
        mListView.setAdapter(adapter);
        // alllist is still empty at this point, so the list starts blank until initData fills it.
        adapter.updateAdapter(alllist);
        mListView.setOnItemClickListener(this);
    }

    @Override
    protected void onChangedTitleBarStyle(final TextView tvTitleBarText, final TextView tvTitleBarLeft, TextView tvTitleBarRight) {
        super.onChangedTitleBarStyle(tvTitleBarText, tvTitleBarLeft, tvTitleBarRight);
        tvTitleBarText.setText(R.string.comm_module_tip3);
    }

    public class MyTextWatcher implements TextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The clear icon tracks whether the box holds any text.
            if (et_device_search.isFocusable()) {
                et_device_search.setClearIconVisible(s.length() > 0);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            mSearchList.clear();
            // Whitespace is trimmed, so typing " abc " matches any store_name containing "abc".
            String keyword = s.toString().trim();
            for (EvaluationMyMissionEntity.Store store : alllist) {
                // Case-sensitive substring match; matches keep the order they have in alllist.
                if (store.store_name.contains(keyword)) {
                    mSearchList.add(store);
                }
            }
            adapter.updateAdapter(mSearchList);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // getItem reads the adapter's own copy, so the position matches what is displayed,
        // filtered or not.
        intent.putExtra(EXTRA_SELECT_STOREID, adapter.getItem(position).store_id);
        intent.putExtra(EXTRA_SELECT_STOREName, adapter.getItem(position).store_name);
        setResult(RESULT_OK, intent);
        finish();
    }


    public void initData() {
        // When no stores were passed, alllist stays this emptied list and the screen shows no
        // rows.
        alllist.clear();
        if (allStore != null && allStore.size() > 0) {
            // Assigns allStore itself rather than copying it, so both names refer to one list.
            alllist = allStore;
        }
        adapter.updateAdapter(alllist);
    }

    public class YuqiSlectStoreAdapter extends BaseAdapter {
        /**
         * Private copy filled by updateAdapter, so the caller's list can change without altering
         * the rows until the next update.
         */
        private List<EvaluationMyMissionEntity.Store> mList = new ArrayList<>();
        private Context mContext;

        public YuqiSlectStoreAdapter(Context mContext) {
            this.mContext = mContext;
        }

        public void updateAdapter(List<EvaluationMyMissionEntity.Store> datas) {
            mList.clear();
            if (datas != null) {
                mList.addAll(datas);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public EvaluationMyMissionEntity.Store getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position serves as the id, so ids shift when the filter changes.
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // A fresh row is inflated and given a ViewHolder; a recycled row reuses the TextView
            // kept in its tag.
            if (view == null) {
                viewHolder = new ViewHolder();
                view = View.inflate(mContext, R.layout.item_yuqiselectstore, null);
                viewHolder.name = view.findViewById(R.id.tv_name);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            EvaluationMyMissionEntity.Store item = mList.get(position);
            viewHolder.name.setText(item.store_name);
            return view;
        }


        private class ViewHolder {
            TextView name;
        }


    }
}

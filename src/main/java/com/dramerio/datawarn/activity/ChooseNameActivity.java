/*
 * Lets the user pick warning names from a fixed list of five and returns the choice to the caller.
 * onCreate reads the preselected ids, builds the WarnName entries and only then binds them through
 * NameAdapter, because the adapter is built from mList. The title bar's right button returns the
 * checked ids and names with RESULT_OK.
 */
package com.dramerio.datawarn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.datawarn.R;
import com.dramerio.datawarn.adapter.NameAdapter;
import com.dramerio.datawarn.model.WarnName;
import com.dramerio.datawarn.row.ItemClickListener;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.view.doubledateselector.Utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class ChooseNameActivity extends BaseTitleBarActivity implements ItemClickListener {

    List<WarnName> mList;
    NameAdapter mListAdapter;
    private LinearLayoutManager mLayoutManager;
    private RecyclerView mRecyclerView;

    /**
     * Result extra that holds the ids string produced by NameAdapter.getCheckedIds.
     */
    public static final String KEY_STR_CHECKED_ID = "checkedIds";
    public static final String KEY_STR_CHECKED_NAME = "checkedName";
    /**
     * Input extra with the ids to preselect; getIntentData calls contains on it directly, so the
     * caller must put this extra in the intent.
     */
    public static final String KEY_DEFAULT_SELECT_IdS = "select_ids";

    @Override
    protected void onChangedTitleBarStyle(TextView mTitle, TextView mLeft, TextView mRight) {
        super.onChangedTitleBarStyle(mTitle, mLeft, mRight);
        mTitle.setText(getString(R.string.data_warn_str11));
        mRight.setText(getString(R.string.data_warn_str12));
        mRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTitleBarClickRight(View view) {
        super.onTitleBarClickRight(view);
        String checkedIds = null;
        String checkedName = null;
        if (mListAdapter != null) {
            checkedIds = mListAdapter.getCheckedIds();
            checkedName = mListAdapter.getCheckName();
        }
        // An empty or missing selection shows a toast and keeps the screen open, so the caller
        // never gets RESULT_OK without ids.
        if (TextUtil.isEmpty(checkedIds)) {
            Toast.makeText(this, R.string.data_warn_str_3, Toast.LENGTH_SHORT).show();
            return;
        }
        // The launching intent is reused as the result, so the extras the caller sent, including
        // select_ids, come back along with the new ones.
        Intent intent = getIntent();
        intent.putExtra(KEY_STR_CHECKED_ID, checkedIds);
        intent.putExtra(KEY_STR_CHECKED_NAME, checkedName);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onItemClick() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_name_layout);
        getIntentData();
        initUI();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        String ids = intent.getStringExtra(KEY_DEFAULT_SELECT_IdS);
        mList = new ArrayList<>();
        // An entry is checked when its id appears anywhere in the string; for example, select_ids
        // "1,3" checks entries 1 and 3.
        mList.add(new WarnName("1", getString(R.string.data_warn_str_4), ids.contains("1")));
        mList.add(new WarnName("2", getString(R.string.data_warn_str_5), ids.contains("2")));
        mList.add(new WarnName("3", getString(R.string.data_warn_str_6), ids.contains("3")));
        mList.add(new WarnName("4", getString(R.string.data_warn_str_7), ids.contains("4")));
        mList.add(new WarnName("5", getString(R.string.data_warn_str_8), ids.contains("5")));
        // On the call from onCreate the adapter is still null, because initUI creates it
        // afterwards.
        if (mListAdapter != null) {
            mListAdapter.notifyDataSetChanged();
        }
    }

    private void initUI() {
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mListAdapter = new NameAdapter(this, mList, this);
        mRecyclerView.setAdapter(mListAdapter);
    }
}

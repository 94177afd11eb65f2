/*
 * Builds a plain two-line ListView in code and requests the key person's records through
 * CMessageManager, using the "user_id" extra. It fills the adapter's row list from the reply, and
 * the loading view covers the wait on both success and failure.
 */
package com.dramerio.model.message.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.dramerio.library.model.message.R;
import com.dramerio.model.message.model.CMessageManager;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.http.manager.customer.entity.KeyPersonEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The visits of the key person "user_id": one row per visit, its time and store, each after its word.
 */
public class MessageKeyPersonDetailActivity extends BaseTitleBarActivity {

    /**
     * Backing list owned by the adapter; it is cleared and refilled in place, so the same adapter
     * can be notified rather than replaced.
     */
    private final List<Map<String, String>> mRows = new ArrayList<>();
    private SimpleAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        mAdapter = new SimpleAdapter(this, mRows, android.R.layout.simple_list_item_2,
                new String[]{"time", "store"}, new int[]{android.R.id.text1, android.R.id.text2});
        listView.setAdapter(mAdapter);
        setContentView(listView);
        showViewStubLoading();
        // A missing extra gives null, which is passed on as it is.
        CMessageManager.getInstance().requestKeyPersonRecords(getIntent().getStringExtra("user_id"), new BaseIF<KeyPersonEntity>() {
            @Override
            public void onSuccess(KeyPersonEntity entity) {
                hideViewStubLoading();
                // Cleared before filling, so the list holds only this reply's visits; with no data
                // it stays empty.
                mRows.clear();
                if (entity.data != null && entity.data.items != null) {
                    for (KeyPersonEntity.KeyPerson visit : entity.data.items) {
                        Map<String, String> row = new HashMap<>();
                        row.put("time", getString(R.string.message_key_person_time) + "  " + visit.arrive_time);
                        row.put("store", getString(R.string.message_key_person_store) + "  " + visit.store_name);
                        mRows.add(row);
                    }
                    if (!entity.data.items.isEmpty()) {
                        // The title becomes the first visit's realname, replacing the key-person
                        // list title set in onChangedTitleBarStyle; with no visits that title
                        // stays.
                        mTvTitle.setText(entity.data.items.get(0).realname);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                // On failure only the loading view is hidden; the list stays empty and the title
                // unchanged.
                hideViewStubLoading();
            }
        });
    }

    @Override
    protected void onChangedTitleBarStyle(TextView txtTitle, TextView txtLeft, TextView txtRight) {
        super.onChangedTitleBarStyle(txtTitle, txtLeft, txtRight);
        txtTitle.setText(R.string.message_list_title_key_person);
    }
}

/*
 * Lets the user reorder message-sort entries passed in through the "setting_sort" intent extra and
 * hands the new order back. initData copies the incoming entries into mAllData and gives that same
 * list instance to MessageSortAdapter. An ItemTouchHelper built from ItemTouchCallback handles the
 * drag gestures. After each move, the adapter's touch-move callback renumbers every entry from its
 * list position. Save writes the list as JSON to per-user shared preferences and returns it as the
 * activity result; cancel finishes without setting a result.
 */
package com.dramerio.view.activity.v3;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.dramerio.library.view.R;
import com.dramerio.library.view.databinding.ActivityMessageSortBinding;
import com.dramerio.model.NewBaseApplication;
import com.dramerio.model.thridpart.activity.BaseViewStubActivity;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.SharedPreferencesUtils;
import com.dramerio.view.adapter.v3.MessageSortAdapter;
import com.dramerio.view.entity.MessageSortBean;
import com.dramerio.view.view.recyclerView.ItemTouchCallback;

import java.io.Serializable;
import java.util.ArrayList;

public class MessageSortActivity extends BaseViewStubActivity implements View.OnClickListener {

    private ActivityMessageSortBinding mBinding;

    private MessageSortAdapter mAdapter;
    private ArrayList<MessageSortBean> mAllData = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivityMessageSortBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        initData();
        // Must run after initData, because it dereferences mAdapter, which is only created there.
        initListerner();
    }

    private void initData() {
        Serializable sort = getIntent().getSerializableExtra("setting_sort");
        if (sort != null) {
            // Unchecked cast of the extra. A missing or empty extra leaves mAllData empty, and the
            // adapter is still attached with no rows.
            ArrayList<MessageSortBean> data = (ArrayList<MessageSortBean>) sort;
            if (data != null && !data.isEmpty()) {
                mAllData.addAll(data);
            }
        }

        mAdapter = new MessageSortAdapter(this, mAllData);
        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerview.setAdapter(mAdapter);
    }

    private void initListerner() {
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(new ItemTouchCallback(mAdapter, this));
        mItemTouchHelper.attachToRecyclerView(mBinding.recyclerview);

        mBinding.cancelTv.setOnClickListener(this);
        mBinding.saveTv.setOnClickListener(this);

        mAdapter.setTouchMoveListener(new MessageSortAdapter.TouchMoveListener() {
            @Override
            public void touchMove() {
                // Renumber the items (1-based) after a drag
                if (mAllData != null) {
                    for (int i = 0; i < mAllData.size(); i++) {
                        // Order is position plus one. For example, three entries in list order get
                        // orders 1, 2 and 3.
                        mAllData.get(i).setOrder(i + 1);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.cancel_tv == id) {
            // Finishing without setResult leaves the caller with the default RESULT_CANCELED.
            finish();
        } else if (R.id.save_tv == id) {
            showViewStubLoading();

            saveAlldata();

            Intent intent = new Intent();
            // Returned under the same key it was read from, so the caller can read it back with
            // the key it sent.
            intent.putExtra("setting_sort", (Serializable) mAllData);
            setResult(RESULT_OK, intent);

            hideViewStubLoading();
            finish();
        }

    }

    private void saveAlldata() {
        String json = new Gson().toJson(mAllData);
        // The preference file name ends with the current user ID, so each user keeps a separate
        // order. The value is the Gson JSON of the whole list under key_source_msg_sort.
        SharedPreferencesUtils.saveData(NewBaseApplication.getAppContext(), "dramerio_sharedpreference_msg_sort" + AppMgrUtils.getInstance().getUserID(), "key_source_msg_sort", json);
    }
}

/*
 * Lets the user choose and order the figures of the store data survey from three lists: the chosen
 * ones and the remaining profit and management figures. getShowItems reads the saved choice, a
 * Gson JSON array kept in SharedPreferences under a per-user file name, and falls back to the
 * first profit figures. onCreate fills the chosen list from it and fills the other two lists with
 * the default figures not already chosen, matched by id. The click handlers move a figure from one
 * list to another and refresh all three adapters. The title bar's right button writes the chosen
 * list back and returns RESULT_OK.
 */
package com.dramerio.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dramerio.library.view.R;
import com.dramerio.model.NewBaseApplication;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.http.manager.homepage.entity.StoreSettingEntity;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.LanguageUtils;
import com.dramerio.model.thridpart.utils.SharedPreferencesUtils;
import com.dramerio.view.adapter.StortDataSettingSortAdapter;
import com.dramerio.view.view.recyclerView.ItemTouchCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooses and orders the figures of a store's data survey. The chosen figures (top, dragged into
 * order, "-" drops one) come from the profit and the management figures below ("+" adds one).
 * Saving keeps the choice for this user on the phone; the data survey reads it back.
 */
public class StoreDataSurveySettingActivity extends BaseTitleBarActivity {

    /**
     * The current user id is appended to this name, so each user has a separate file and choice.
     */
    private static final String FILE_NAME = "dramerio_sharedpreference_store_data_survey";
    private static final String KEY_SHOW_ITEMS = "key_show_items";
    /**
     * Figures shown before the user chose any: the first ones of the profit list.
     */
    private static final int DEFAULT_SHOW_COUNT = 4;

    /**
     * Clicks move figures between these three lists rather than copying them.
     */
    private final List<StoreSettingEntity> mShowList = new ArrayList<>();
    private final List<StoreSettingEntity> mProfitList = new ArrayList<>();
    private final List<StoreSettingEntity> mManageList = new ArrayList<>();
    /**
     * Only mShowAdapter also gets drag reordering, through the ItemTouchHelper attached in
     * onCreate.
     */
    private StortDataSettingSortAdapter mShowAdapter, mProfitAdapter, mManageAdapter;

    public static void open(Activity activity) {
        // Request code 1; the caller gets RESULT_OK only after a save, while leaving with back
        // gives the default cancelled result.
        activity.startActivityForResult(new Intent(activity, StoreDataSurveySettingActivity.class), 1);
    }

    /**
     * The figures the user chose, in order; the default ones when none were saved.
     */
    public static List<StoreSettingEntity> getShowItems(Context context) {
        // The stored value is read as a String with "" as the default; an empty string means
        // nothing was saved.
        String json = (String) SharedPreferencesUtils.getData(context, FILE_NAME + AppMgrUtils.getInstance().getUserID(), KEY_SHOW_ITEMS, "");
        List<StoreSettingEntity> items = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                items = new Gson().fromJson(json, new TypeToken<List<StoreSettingEntity>>() {
                }.getType());
            } catch (RuntimeException e) {
                items = null;
            }
        }
        // fromJson also returns null for the JSON text null, which falls back in the same way.
        if (items == null) {
            List<StoreSettingEntity> profit = LanguageUtils.getDEFAULT_STORE_PROFIT_ITEMS();
            // Copied into a new ArrayList, so callers get a list of their own; six default profit
            // figures give the first four, and three give all three.
            items = new ArrayList<>(profit.subList(0, Math.min(DEFAULT_SHOW_COUNT, profit.size())));
        }
        return items;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_data_survey_setting);
        mShowList.addAll(getShowItems(this));
        for (StoreSettingEntity item : LanguageUtils.getDEFAULT_STORE_PROFIT_ITEMS()) {
            // Matching is by id, not by object identity, because the saved figures are new objects
            // parsed from JSON.
            if (!contains(mShowList, item)) {
                mProfitList.add(item);
            }
        }
        for (StoreSettingEntity item : LanguageUtils.getDEFAULT_STORE_MANAGE_ITEMS()) {
            if (!contains(mShowList, item)) {
                mManageList.add(item);
            }
        }
        mShowAdapter = new StortDataSettingSortAdapter(this, mShowList, true, true);
        mProfitAdapter = new StortDataSettingSortAdapter(this, mProfitList, true, false);
        mManageAdapter = new StortDataSettingSortAdapter(this, mManageList, true, false);
        RecyclerView showView = setUp(R.id.mShowView, mShowAdapter);
        setUp(R.id.mProfitView, mProfitAdapter);
        setUp(R.id.mManageView, mManageAdapter);
        // ItemTouchCallback works on the chosen list's adapter, so only that list can be dragged
        // into a new order.
        new ItemTouchHelper(new ItemTouchCallback(mShowAdapter, this)).attachToRecyclerView(showView);

        mShowAdapter.setOnSortClick(new StortDataSettingSortAdapter.OnSortClick() {
            @Override
            public void onClick(int position) {
                StoreSettingEntity item = mShowList.remove(position);
                // Back to the list it came from.
                if (contains(LanguageUtils.getDEFAULT_STORE_MANAGE_ITEMS(), item)) {
                    // A figure found in neither default list, such as a saved id that is no longer
                    // among the defaults, goes to the profit list.
                    mManageList.add(item);
                } else {
                    mProfitList.add(item);
                }
                // All three adapters are refreshed because a move changes two lists and shifts
                // positions in both.
                notifyAll3();
            }
        });
        mProfitAdapter.setOnSortClick(new StortDataSettingSortAdapter.OnSortClick() {
            @Override
            public void onClick(int position) {
                // The figure is added at the end of the chosen list, and the user drags it into
                // place from there.
                mShowList.add(mProfitList.remove(position));
                notifyAll3();
            }
        });
        mManageAdapter.setOnSortClick(new StortDataSettingSortAdapter.OnSortClick() {
            @Override
            public void onClick(int position) {
                mShowList.add(mManageList.remove(position));
                notifyAll3();
            }
        });
    }

    private RecyclerView setUp(int id, StortDataSettingSortAdapter adapter) {
        RecyclerView view = (RecyclerView) findViewById(id);
        view.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off on the three lists, so they scroll together with their
        // parent.
        view.setNestedScrollingEnabled(false);
        view.setAdapter(adapter);
        return view;
    }

    private void notifyAll3() {
        mShowAdapter.notifyDataSetChanged();
        mProfitAdapter.notifyDataSetChanged();
        mManageAdapter.notifyDataSetChanged();
    }

    private static boolean contains(List<StoreSettingEntity> list, StoreSettingEntity item) {
        for (StoreSettingEntity one : list) {
            // TextUtils.equals treats two null ids as equal.
            if (TextUtils.equals(one.id, item.id)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onChangedTitleBarStyle(TextView txtTitle, TextView txtLeft, TextView txtRight) {
        super.onChangedTitleBarStyle(txtTitle, txtLeft, txtRight);
        txtTitle.setText(R.string.view_store_data_setting_title);
        txtRight.setVisibility(View.VISIBLE);
        txtRight.setText(R.string.save);
    }

    @Override
    public void onTitleBarClickRight(View v) {
        super.onTitleBarClickRight(v);
        // Written under the same file name and key that getShowItems reads, using the user id
        // current at save time.
        SharedPreferencesUtils.saveData(NewBaseApplication.getAppContext(), FILE_NAME + AppMgrUtils.getInstance().getUserID(),
                KEY_SHOW_ITEMS, new Gson().toJson(mShowList));
        // The caller is told only that the choice changed and reads the new list through
        // getShowItems.
        setResult(RESULT_OK);
        finish();
    }
}

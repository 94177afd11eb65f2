/*
 * Lets the user choose and order the home cards in two lists. onCreate builds mShowList from the
 * saved arrangement, or from every card when none is saved, and builds mOtherList from the rest of
 * the full set. Each list is backed by its own HomeModuleSortAdapter. Tapping a row's button moves
 * that card to the end of the other list, and only the shown list can be dragged. Saving numbers
 * the shown cards and posts them as JSON. On a code "0" answer it stores the JSON in the
 * application and returns it to the opener.
 */
package com.dramerio.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.dramerio.library.view.R;
import com.dramerio.model.NewBaseApplication;
import com.dramerio.model.permission.http.bean.SortJsonEntity;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.http.Common;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.utils.LanguageUtils;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.GsonRequest;
import com.dramerio.model.thridpart.volley.HttpManager;
import com.dramerio.model.thridpart.volley.HttpRequest;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.view.adapter.HomeModuleSortAdapter;
import com.dramerio.view.fragment.v3.MainHomeFragment;
import com.dramerio.view.view.recyclerView.ItemTouchCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooses and orders the cards of the home page. The shown cards (top, dragged into order, "-"
 * hides one) and the other cards ("+" shows one). Saving stores the arrangement for the user on
 * the server and hands it back as JSON under MainHomeFragment.EXTRA_HOME_SET.
 */
public class HomeSortSettingActivity extends BaseTitleBarActivity {

    private static final String URL_HOME_SETTING_SET = "/widget/home_setting_set?";

    /**
     * Both lists are given to the adapters as they are, so the screen updates by changing a list
     * and calling notifyDataSetChanged. Only mShowList is ever saved.
     */
    private final List<SortJsonEntity> mShowList = new ArrayList<>();
    private final List<SortJsonEntity> mOtherList = new ArrayList<>();
    private HomeModuleSortAdapter mShowAdapter, mOtherAdapter;

    /**
     * Started with request code 1. On RESULT_OK the fragment receives the saved JSON under
     * MainHomeFragment.EXTRA_HOME_SET.
     */
    public static void open(Fragment fragment) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), HomeSortSettingActivity.class), 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_sort_add);
        findViewById(R.id.seniorSetting_tv).setVisibility(View.GONE);
        findViewById(R.id.moreLayout).setVisibility(View.GONE);

        List<SortJsonEntity> all = parse(LanguageUtils.getHOME_APP_MODULE());
        List<SortJsonEntity> current = parse(NewBaseApplication.getInstance().getHomeAppModule());
        // If no arrangement is saved, or the saved one does not parse, every card starts out
        // shown.
        if (current.isEmpty()) {
            current = all;
        }
        for (SortJsonEntity entity : current) {
            // Cards are matched by tag, so a tag that appears twice in the saved list is shown
            // once, at its first place.
            if (indexOf(mShowList, entity.tag) < 0) {
                mShowList.add(entity);
            }
        }
        // The other list is the full set minus every shown tag. A saved card whose tag is not in
        // the full set still stays in the shown list. Example: a full set of A, B, C, D with a
        // saved C, A gives shown C, A and other B, D.
        for (SortJsonEntity entity : all) {
            if (indexOf(mShowList, entity.tag) < 0) {
                mOtherList.add(entity);
            }
        }

        RecyclerView showView = (RecyclerView) findViewById(R.id.mShowView);
        RecyclerView otherView = (RecyclerView) findViewById(R.id.mOtherView);
        showView.setLayoutManager(new LinearLayoutManager(this));
        otherView.setLayoutManager(new LinearLayoutManager(this));
        showView.setNestedScrollingEnabled(false);
        otherView.setNestedScrollingEnabled(false);
        mShowAdapter = new HomeModuleSortAdapter(this, mShowList, false, null);
        mOtherAdapter = new HomeModuleSortAdapter(this, mOtherList, true, null);
        showView.setAdapter(mShowAdapter);
        otherView.setAdapter(mOtherAdapter);
        // Only the shown list gets drag support, through ItemTouchCallback working on
        // mShowAdapter.
        new ItemTouchHelper(new ItemTouchCallback(mShowAdapter, this)).attachToRecyclerView(showView);
        mShowAdapter.setOnSortClick(new HomeModuleSortAdapter.OnSortClick() {
            @Override
            public void onClick(int position) {
                // Removes by position and adds at the end. Example: hiding A from shown C, A, B
                // leaves shown C, B and puts A last in the other list.
                mOtherList.add(mShowList.remove(position));
                mShowAdapter.notifyDataSetChanged();
                mOtherAdapter.notifyDataSetChanged();
            }
        });
        mOtherAdapter.setOnSortClick(new HomeModuleSortAdapter.OnSortClick() {
            @Override
            public void onClick(int position) {
                mShowList.add(mOtherList.remove(position));
                mShowAdapter.notifyDataSetChanged();
                mOtherAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Returns an empty, changeable list for null, empty or malformed JSON and for the JSON literal
     * null, so callers never need to check for null.
     */
    private static List<SortJsonEntity> parse(String json) {
        List<SortJsonEntity> list = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                list = new Gson().fromJson(json, new TypeToken<List<SortJsonEntity>>() {
                }.getType());
            } catch (JsonSyntaxException e) {
                list = null;
            }
        }
        return list != null ? list : new ArrayList<SortJsonEntity>();
    }

    /**
     * A linear search by tag. TextUtils.equals lets two null tags match.
     */
    private static int indexOf(List<SortJsonEntity> list, String tag) {
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(list.get(i).tag, tag)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onChangedTitleBarStyle(TextView txtTitle, TextView txtLeft, TextView txtRight) {
        super.onChangedTitleBarStyle(txtTitle, txtLeft, txtRight);
        txtTitle.setText(R.string.view_home_sort_title);
        txtRight.setVisibility(View.VISIBLE);
        txtRight.setText(R.string.save);
    }

    @Override
    public void onTitleBarClickRight(View v) {
        super.onTitleBarClickRight(v);
        // The order of the shown cards becomes their order field.
        for (int i = 0; i < mShowList.size(); i++) {
            // Numbering starts at 1 from the top, so shown C, A, B get orders "1", "2", "3".
            // Hidden cards keep their old order and are not sent.
            mShowList.get(i).order = String.valueOf(i + 1);
        }
        final String json = new Gson().toJson(mShowList);
        NameValueUtils params = new NameValueUtils();
        params.put("home_app_module", json);
        showViewStubLoading();
        HttpRequest<BaseEntity> request = new HttpRequest<>(new HttpRequest.RequestListener<BaseEntity>() {
            @Override
            public void onRequestSuccess(BaseEntity entity) {
                hideViewStubLoading();
                // Only code "0" counts as saved. The JSON is then stored in the application before
                // the result is set, so the home page and later openings of this screen see the
                // same arrangement.
                if (entity != null && "0".equals(entity.getCode())) {
                    NewBaseApplication.getInstance().setHomeAppModule(json);
                    Intent data = new Intent();
                    data.putExtra(MainHomeFragment.EXTRA_HOME_SET, json);
                    setResult(RESULT_OK, data);
                    finish();
                } else {
                    // Any other code, and a request failure below, keep the screen open with the
                    // lists as edited, so the user can save again.
                    showContent(HomeSortSettingActivity.this, R.string.view_str_144);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity e) {
                hideViewStubLoading();
                showContent(HomeSortSettingActivity.this, R.string.view_str_144);
            }
        });
        GsonRequest<BaseEntity> gsonRequest = request.createGsonRequestByPost(
                Common.builderUrl(Common.URL.HOST_BASE + URL_HOME_SETTING_SET, Common.AV.V1), params.params, null,
                new TypeToken<BaseEntity>() {
                });
        HttpManager.getInstance().getRequestQueue().add(gsonRequest);
    }
}

/*
 * Builds one TabBean and one page fragment for each TabType, in enum order, so tab i and page i
 * always match. A horizontal RecyclerView draws the tabs and a pager shows the pages, and select
 * keeps the two in step. Counts arrive as RefreshKpListBean events on the EventBus, which is
 * registered in onCreate and unregistered in onDestroy, and they update the tab beans in place. A
 * RESULT_OK from any started screen reloads only the selected page.
 */
package com.dramerio.evaluation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.evaluation.adapter.KPFragmentPagerAdapter;
import com.dramerio.evaluation.adapter.KpManagerV2Adapter;
import com.dramerio.evaluation.bean.RefreshKpListBean;
import com.dramerio.evaluation.fragment.BaseKpmanageFragment;
import com.dramerio.evaluation.fragment.KpManagerKpcgFrament;
import com.dramerio.evaluation.fragment.KpManagerKpshFrament;
import com.dramerio.evaluation.fragment.KpManagerZjglFrament;
import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.utils.ActivityRoute;
import com.dramerio.model.thridpart.view.viewpager.ControlScrollViewPager2;

import java.util.ArrayList;
import java.util.List;

/**
 * Evaluation management: tabs for the audits (SHGL), the self-check reports (ZJGL), the
 * evaluation drafts (CGX) and the self-check drafts (ZJCG), each with its count. Started with the
 * date type (ActivityRoute.EXTRA_SELECT_DATE_TYPE, a ChooseDateActivity index or -1) every page
 * starts with and, optionally, the name of the tab to open first (EXTRA_SELECT_POSTION).
 */
public class KPManagerV2Activity extends BaseTitleBarActivity {

    /**
     * The tabs of the evaluation management screens.
     */
    public enum TabType {
        /**
         * Declaration order sets both the tab order and the pager positions; CGX and ZJCG share
         * one fragment class with different draft types.
         */
        SHGL(R.string.kp_tab_shgl),
        ZJGL(R.string.kp_tab_zjgl),
        CGX(R.string.kp_tab_cgx),
        ZJCG(R.string.kp_tab_zjcg);

        final int nameResId;

        TabType(int nameResId) {
            this.nameResId = nameResId;
        }
    }

    /**
     * One tab: its type, the count shown ("--" until known) and whether it is selected.
     */
    public static class TabBean {
        public TabType tabType;
        /**
         * Shown as is; setNum replaces it only with a non-empty value, so "--" stays until a count
         * arrives.
         */
        public String num;
        /**
         * select leaves exactly one tab true, and onActivityResult uses it to find the page to
         * reload.
         */
        public boolean isSelect;

        public TabBean(TabType tabType, String num) {
            this.tabType = tabType;
            this.num = num;
        }

        public int getTabNameResId() {
            return tabType.nameResId;
        }
    }

    private final ArrayList<TabBean> mTabList = new ArrayList<>();
    private final List<BaseKpmanageFragment> mFragmentList = new ArrayList<>();
    private KpManagerV2Adapter mTabAdapter;
    private ControlScrollViewPager2 mPager;
    private RecyclerView mRecycleview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so count events arrive only while the
        // screen exists.
        EventBus.getDefault().register(this);
        setContentView(R.layout.kpmanager_v2);
        mRecycleview = (RecyclerView) findViewById(R.id.recycleview);
        mPager = (ControlScrollViewPager2) findViewById(R.id.kpmanager_vp);
        mPager.setScanScroll(false);
        findViewById(R.id.rl_indicator).setVisibility(View.GONE);

        // -1 when the extra is absent; every page gets the same value.
        int dateType = getIntent().getIntExtra(ActivityRoute.EXTRA_SELECT_DATE_TYPE, -1);
        for (TabType type : TabType.values()) {
            mTabList.add(new TabBean(type, "--"));
            BaseKpmanageFragment fragment;
            if (type == TabType.SHGL) {
                fragment = new KpManagerKpshFrament();
            } else if (type == TabType.ZJGL) {
                fragment = new KpManagerZjglFrament();
            } else {
                // Both draft tabs use KpManagerKpcgFrament, and the type constant tells evaluation
                // drafts from self-check drafts.
                fragment = new KpManagerKpcgFrament(true, true, type == TabType.CGX ? KpManagerKpcgFrament.KPCG_TYPE : KpManagerKpcgFrament.ZJCG_TYPE);
            }
            fragment.setDateType(dateType);
            // The page name is the enum constant's name, the same string that EXTRA_SELECT_POSTION
            // is matched against below.
            fragment.setName(type.name());
            mFragmentList.add(fragment);
        }
        mTabAdapter = new KpManagerV2Adapter(this, mTabList, null);
        mTabAdapter.setListener(this::select);
        mRecycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRecycleview.setAdapter(mTabAdapter);
        mPager.setOffscreenPageLimit(mFragmentList.size());
        mPager.setAdapter(new KPFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList, mTabList));

        // Falls back to SHGL when the extra is missing or names no TabType. The match is exact and
        // case-sensitive: "ZJCG" opens the last tab, but "zjcg" opens SHGL.
        TabType first = TabType.SHGL;
        String position = getIntent().getStringExtra(ActivityRoute.EXTRA_SELECT_POSTION);
        for (TabType type : TabType.values()) {
            if (type.name().equals(position)) {
                first = type;
            }
        }
        select(first);
    }

    private void select(TabType type) {
        // Walks every tab so the old selection is cleared while the new one is set; the pager and
        // the tab strip both move to the matching index.
        for (int i = 0; i < mTabList.size(); i++) {
            TabBean tab = mTabList.get(i);
            tab.isSelect = tab.tabType == type;
            if (tab.isSelect) {
                mPager.setCurrentItem(i);
                mRecycleview.scrollToPosition(i);
            }
        }
        // The whole list is redrawn because two rows change state.
        mTabAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onChangedTitleBarStyle(TextView title, TextView left, TextView right) {
        super.onChangedTitleBarStyle(title, left, right);
        title.setText(R.string.evaluation_xdt_12);
    }

    /**
     * A page's audit, draft or report screen came back changed: that page reloads.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // The request code is not checked, so an OK result from any screen started here
            // reloads the page whose tab is selected.
            for (int i = 0; i < mTabList.size(); i++) {
                if (mTabList.get(i).isSelect) {
                    mFragmentList.get(i).updateFragment();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Counts posted by the pages.
     */
    public void onEventMainThread(RefreshKpListBean event) {
        // Each count goes to its own tab; a null or empty count keeps the old value, so a
        // draft_count of "" leaves "--" on CGX.
        setNum(TabType.SHGL, event.audit_count);
        setNum(TabType.ZJGL, event.my_examine_count_inspect);
        setNum(TabType.CGX, event.draft_count);
        setNum(TabType.ZJCG, event.draft_count_inspect);
        // One redraw after all four counts are written.
        mTabAdapter.notifyDataSetChanged();
    }

    private void setNum(TabType type, String num) {
        if (TextUtils.isEmpty(num)) {
            return;
        }
        for (TabBean tab : mTabList) {
            if (tab.tabType == type) {
                tab.num = num;
            }
        }
    }
}

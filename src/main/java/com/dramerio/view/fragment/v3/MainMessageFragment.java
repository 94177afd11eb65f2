package com.dramerio.view.fragment.v3;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dramerio.library.view.R;
import com.dramerio.model.NewBaseApplication;
import com.dramerio.model.message.activity.MessageSettingsActivity;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.http.manager.message.entity.MessageItemInfo;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.SharedPreferencesUtils;
import com.dramerio.view.activity.v3.MessageSortActivity;
import com.dramerio.view.entity.MessageSortBean;
import com.dramerio.view.utils.ConstantUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The messages tab of the home screen: one page per message type of ConstantUtils.mList (built by
 * HomeActivity), in that list's order, each tab titled with its type and unread count. The order
 * the user saved in MessageSortActivity is applied to ConstantUtils.mList itself, so an index
 * of that list is also the index of its tab.
 */
public class MainMessageFragment extends BaseFragment implements View.OnClickListener {

    private static final int REQUEST_SORT = 1;
    private static final String SORT_FILE = "dramerio_sharedpreference_msg_sort";
    private static final String SORT_KEY = "key_source_msg_sort";

    private SlidingTabLayout mTabLayout;
    private ViewPager mViewPager;
    private final List<String> mTypes = new ArrayList<>();
    private PagesAdapter mAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_main_message;
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        mTabLayout = (SlidingTabLayout) v.findViewById(R.id.slidingtablayout);
        mViewPager = (ViewPager) v.findViewById(R.id.viewpager);
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        super.initListener(savedInstanceState);
        v.findViewById(R.id.msg_settings_iv).setOnClickListener(this);
        v.findViewById(R.id.msg_sort_iv).setOnClickListener(this);
        mAdapter = new PagesAdapter();
        mViewPager.setAdapter(mAdapter);
        buildPages();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.msg_settings_iv) {
            startActivity(new Intent(getActivity(), MessageSettingsActivity.class));
        } else if (id == R.id.msg_sort_iv) {
            ArrayList<MessageSortBean> sort = new ArrayList<>();
            for (int i = 0; i < mTypes.size(); i++) {
                MessageSortBean bean = new MessageSortBean();
                bean.setType(mTypes.get(i));
                bean.setOrder(i + 1);
                sort.add(bean);
            }
            Intent intent = new Intent(getActivity(), MessageSortActivity.class);
            intent.putExtra(ConstantUtils.ACTION_SETTING_SORT, (Serializable) sort);
            startActivityForResult(intent, REQUEST_SORT);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // MessageSortActivity has saved the new order; the pages follow it.
        if (requestCode == REQUEST_SORT && resultCode == Activity.RESULT_OK) {
            buildPages();
        }
    }

    /**
     * Called when the unread counts changed; rebuilds the pages when the types changed.
     */
    public void updateView() {
        if (mAdapter == null) {
            return;
        }
        List<String> types = new ArrayList<>();
        for (MessageItemInfo info : ConstantUtils.mList) {
            types.add(info.type);
        }
        if (!types.equals(mTypes)) {
            buildPages();
            return;
        }
        for (int i = 0; i < ConstantUtils.mList.size(); i++) {
            updateSomeTablayout(i, parseCount(ConstantUtils.mList.get(i).unread_count));
        }
    }

    /**
     * Shows the unread count of the tab at index (the index of its type in ConstantUtils.mList).
     */
    public void updateSomeTablayout(int index, long unreadCount) {
        if (mTabLayout == null || index < 0 || index >= mTypes.size() || index >= mTabLayout.getTabCount()) {
            return;
        }
        String title = getString(ConstantUtils.getStrId(mTypes.get(index)));
        mTabLayout.getTitleView(index).setText(unreadCount > 0 ? title + "(" + unreadCount + ")" : title);
    }

    private void buildPages() {
        applySavedSort();
        mTypes.clear();
        for (MessageItemInfo info : ConstantUtils.mList) {
            mTypes.add(info.type);
        }
        mAdapter.notifyDataSetChanged();
        String[] titles = new String[mTypes.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = getString(ConstantUtils.getStrId(mTypes.get(i)));
        }
        if (titles.length > 0) {
            mTabLayout.setViewPager(mViewPager, titles);
        }
        for (int i = 0; i < ConstantUtils.mList.size(); i++) {
            updateSomeTablayout(i, parseCount(ConstantUtils.mList.get(i).unread_count));
        }
    }

    /**
     * Puts ConstantUtils.mList in the order the user saved; types the saved order does not know
     * stay behind the known ones, in their own order.
     */
    private void applySavedSort() {
        String json = (String) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(),
                SORT_FILE + AppMgrUtils.getInstance().getUserID(), SORT_KEY, "");
        if (TextUtils.isEmpty(json)) {
            return;
        }
        List<MessageSortBean> sort;
        try {
            sort = new Gson().fromJson(json, new TypeToken<List<MessageSortBean>>() {
            }.getType());
        } catch (Exception e) {
            return;
        }
        if (sort == null) {
            return;
        }
        ArrayList<MessageItemInfo> sorted = new ArrayList<>();
        for (MessageSortBean bean : sort) {
            for (MessageItemInfo info : ConstantUtils.mList) {
                if (!sorted.contains(info) && TextUtils.equals(info.type, bean.getType())) {
                    sorted.add(info);
                }
            }
        }
        for (MessageItemInfo info : ConstantUtils.mList) {
            if (!sorted.contains(info)) {
                sorted.add(info);
            }
        }
        ConstantUtils.mList.clear();
        ConstantUtils.mList.addAll(sorted);
    }

    private static long parseCount(String count) {
        try {
            return Long.parseLong(count);
        } catch (Exception e) {
            return 0;
        }
    }

    private class PagesAdapter extends FragmentStatePagerAdapter {

        PagesAdapter() {
            super(getChildFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        /**
         * A new page each time: the adapter drops a page that leaves the pager's reach, and a page loads its
         * list when it is made (CommonMessageFragment loads only once), so a page coming back loads again.
         */
        @Override
        public Fragment getItem(int position) {
            String type = mTypes.get(position);
            if ("pos_trade".equals(type)) {
                return new MessageShopKeeperFragment(getActivity(), type);
            }
            return new CommonMessageFragment(getActivity(), type);
        }

        @Override
        public int getCount() {
            return mTypes.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // The pages are rebuilt when the types or their order change.
            return PagerAdapter.POSITION_NONE;
        }
    }
}

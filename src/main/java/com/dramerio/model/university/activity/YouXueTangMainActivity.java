/*
 * Builds a two-tab screen: a TabLayout bound to a ViewPager whose pages are two prebuilt
 * YouXueTangMainFragment instances, one made with false and one with true. onCreate sets the
 * layout, then initView creates the titles, fragments, adapter and a custom view for each tab.
 * Only after that does requestData ask UniversityManager whether to show an image on the first
 * tab's custom view, since its callbacks look up that view. The title bar's right button shows a
 * search icon and opens YouXueTangSearchActivity.
 */
package com.dramerio.model.university.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.http.manager.university.UniversityManager;
import com.dramerio.model.thridpart.http.manager.university.entity.SchoolTaskIsNewEntity;
import com.dramerio.model.thridpart.utils.DPUtils;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.university.R;
import com.dramerio.model.university.fragment.YouXueTangMainFragment;

import java.util.ArrayList;
import java.util.List;

public class YouXueTangMainActivity extends BaseTitleBarActivity {

    /**
     * Index-aligned with fragmentList: title i labels fragment i, and the adapter keeps references
     * to both lists.
     */
    List<String> list_Title = new ArrayList<>();
    List<YouXueTangMainFragment> fragmentList = new ArrayList<>();
    TabLayout tablayout;
    ViewPager viewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_peixun);
        initView();
        requestData();
    }

    @Override
    protected void onChangedTitleBarStyle(TextView titleView, TextView tvLeft, TextView tvRight) {
        super.onChangedTitleBarStyle(titleView, tvLeft, tvRight);
        Drawable drawableLeft = getResources().getDrawable(R.drawable.youxuetang_search);
        //这一步必须要做,否则不会显示.
        drawableLeft.setBounds(0, 0, drawableLeft.getIntrinsicWidth(), drawableLeft.getIntrinsicHeight());
        tvRight.setCompoundDrawables(drawableLeft, null, null, null);
        tvRight.setVisibility(View.VISIBLE);
        // Text is cleared so the right button shows only the drawable.
        tvRight.setText("");
        titleView.setText(R.string.university_title_discover);
    }

    @Override
    public void onTitleBarClickRight(View v) {
        startActivity(new Intent(YouXueTangMainActivity.this, YouXueTangSearchActivity.class));
    }

    private void initView() {
        tablayout = findViewById(R.id.tablayout);
        viewpager = findViewById(R.id.viewpager);
        // Clearing first keeps a repeated call from adding duplicate titles and fragments.
        list_Title.clear();
        fragmentList.clear();
        list_Title.add(getString(R.string.youxuetang_string_1));
        list_Title.add(getString(R.string.youxuetang_string_2));

        // Order fixes the page: the false fragment is page 0, which is the tab whose image
        // requestData toggles.
        fragmentList.add(new YouXueTangMainFragment(false));
        fragmentList.add(new YouXueTangMainFragment(true));
        viewpager.setAdapter(new YxtTabFragmentPageAdapter(getSupportFragmentManager(), fragmentList, list_Title));

        tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // setupWithViewPager creates one tab per adapter page, titled from getPageTitle, so
        // getTabCount equals list_Title.size() and the loop can index list_Title with the tab
        // position.
        tablayout.setupWithViewPager(viewpager);
        // The layout's own colour state list goes onto each custom TextView, so selected and
        // unselected tabs still change colour through view state.
        ColorStateList colorStateList = tablayout.getTabTextColors();
        for (int i = 0; i < tablayout.getTabCount(); i++) {
            TabLayout.Tab tab = tablayout.getTabAt(i);
            View tabView = LayoutInflater.from(this).inflate(R.layout.youxuetangmain_tab_item, null);
            TextView tvTab = tabView.findViewById(R.id.tab_item_textview);
            tvTab.setTextColor(colorStateList);
            tvTab.setText(list_Title.get(i));
            if (tab.isSelected()) {
                tvTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tvTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            // Each custom tab is a fixed 90dp wide, which is converted to pixels for this screen's
            // density.
            tabView.setLayoutParams(new ViewGroup.LayoutParams(DPUtils.dp2px(this, 90.0F), ViewGroup.LayoutParams.WRAP_CONTENT));
            // The custom view must contain tab_item_img, because requestData looks it up on tab 0.
            tab.setCustomView(tabView);
        }
        // A limit equal to the page count, 2 here, keeps every page alive rather than destroying
        // off-screen ones.
        viewpager.setOffscreenPageLimit(list_Title.size());
    }

    private void requestData() {
        UniversityManager.getInstance().requestschool_task_is_new_task(new BaseIF<SchoolTaskIsNewEntity>() {
            @Override
            public void onSuccess(SchoolTaskIsNewEntity result) {
                // Only is_new equal to "1" shows the image; a null result, null data or any other
                // value hides it. INVISIBLE keeps the image's space in the layout.
                if (result != null && result.data != null && "1".equals(result.data.is_new)) {
                    tablayout.getTabAt(0).getCustomView().findViewById(R.id.tab_item_img).setVisibility(View.VISIBLE);
                } else {
                    tablayout.getTabAt(0).getCustomView().findViewById(R.id.tab_item_img).setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onFailed(VolleyEntity error) {
                // A failed request hides the image as well, so it shows only on a confirmed "1".
                tablayout.getTabAt(0).getCustomView().findViewById(R.id.tab_item_img).setVisibility(View.INVISIBLE);
            }
        });
    }

    public static class YxtTabFragmentPageAdapter extends FragmentStatePagerAdapter {
        private List<String> list_Title;
        private List<YouXueTangMainFragment> list_fragment;

        public YxtTabFragmentPageAdapter(FragmentManager fm, List<YouXueTangMainFragment> list_fragment, List<String> list_Title) {
            super(fm);
            this.list_fragment = list_fragment;
            this.list_Title = list_Title;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance built in initView rather than creating a new fragment per
            // position.
            return list_fragment.get(position);
        }

        @Override
        public int getCount() {
            // The count comes from the titles, so the fragment list must be at least as long or
            // getItem fails.
            return list_Title.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager treat every page as changed on
            // notifyDataSetChanged, so pages are rebuilt.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index in range: with 2 titles, position 3 maps to title 1.
            return list_Title.get(position % list_Title.size());
        }
    }
}

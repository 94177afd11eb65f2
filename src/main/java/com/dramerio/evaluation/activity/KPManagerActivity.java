/*
 * Builds four page fragments up front and gives each an arguments bundle with the same type. A
 * FragmentPagerAdapter serves the pages from a fixed array and takes its tab titles from TITLES at
 * the same index, so the array and TITLES must stay equal in length and order. The tab strip is
 * bound to the pager last, after the adapter is set.
 */
package com.dramerio.evaluation.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dramerio.evaluation.fragment.KpManagerFrament1;
import com.dramerio.evaluation.fragment.KpManagerFrament2;
import com.dramerio.evaluation.fragment.KpManagerFrament3;
import com.dramerio.evaluation.fragment.KpManagerFrament4;
import com.dramerio.library.model.evaluation.R;
import com.dramerio.library.model.evaluation.databinding.KpBinding;
import com.dramerio.model.thridpart.activity.BaseViewStubActivity;

/**
 * Evaluation management in tabs (layout kp): the evaluation records (KpManagerFrament1), the
 * user's own records (2), the audits (3) and the drafts (4). Each page gets the "type" argument
 * its list passes on.
 */
public class KPManagerActivity extends BaseViewStubActivity {
    /**
     * Entry i is the title of page i in the pages array.
     */
    private static final int[] TITLES = {R.string.kp_manager_tab_record, R.string.kp_manager_tab_mine,
            R.string.kp_manager_tab_audit, R.string.kp_manager_tab_draft};
    /**
     * Page type handed to the lists, as KpManagerFrament3 / 4 default it.
     */
    public static final int TYPE_KP_MANAGER = 9;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KpBinding binding = KpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvTitlebarLeft.setOnClickListener(v -> finish());
        final Fragment[] pages = {new KpManagerFrament1(), new KpManagerFrament2(), new KpManagerFrament3(), new KpManagerFrament4()};
        for (Fragment page : pages) {
            Bundle args = new Bundle();
            // Each page gets its own Bundle holding the same type value, 9.
            args.putInt("type", TYPE_KP_MANAGER);
            page.setArguments(args);
        }
        // The limit equals the page count, so none of the four pages is destroyed when tabs
        // switch; BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible one resumed.
        binding.viewpager.setOffscreenPageLimit(pages.length);
        binding.viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Returns the instances built above; FragmentPagerAdapter asks for an item only
                // when no fragment is already attached at that position.
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(TITLES[position]);
            }
        });
        binding.tabs.setViewPager(binding.viewpager);
    }
}

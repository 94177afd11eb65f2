/*
 * Shows the detail screen for one task. It reads a task id and type from the launching Intent,
 * asks BusinessAssistantManager for the task detail, and when the reply comes back it builds two
 * tab pages in a ViewPager driven by a PagerSlidingTabStrip. The fetched TaskDetailEntity.DataDTO
 * is kept in the public taskDetailBean field, next to tastid and tastType, so the hosted fragments
 * can read all three from this activity. onCreate reads the extras, inflates the layout and finds
 * the views before it starts the request. The pages are created only in the success callback, so
 * the fragments see taskDetailBean already filled, or null if the reply was null.
 */
package com.dramerio.view.module.renwu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.activity.BaseViewStubActivity;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.businessassistant.BusinessAssistantManager;
import com.dramerio.model.thridpart.http.manager.businessassistant.entity.TaskDetailEntity;
import com.dramerio.model.thridpart.utils.KeyBoardUtils;
import com.dramerio.model.thridpart.view.PagerSlidingTabStrip;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import java.util.ArrayList;
import java.util.List;

public class RenWuDetailActivity extends BaseViewStubActivity implements View.OnClickListener {

    private FragmentPagerAdapter mAdapter;
    private List<BaseFragment> list_fragment;
    private List<String> list_title;

    /**
     * Intent extra keys written by openActivity and read back in onCreate; both sides must use the
     * same constants.
     */
    static final String EXTRA_TASKID = "extra_task_id";
    static final String EXTRA_TASk_TYPE = "task_type";

    private RelativeLayout rel_titlebar;
    private TextView tv_titlebar_left;
    private PagerSlidingTabStrip mTabLayout;
    private ViewPager mViewPager;

    /**
     * Public so the hosted fragments can read the id, the type and the fetched detail.
     * taskDetailBean stays null until a successful, non-null reply arrives.
     */
    public String tastid;
    public int tastType;
    public TaskDetailEntity.DataDTO taskDetailBean;

    /**
     * Static launcher that puts the id and type into the Intent under the keys above and starts
     * this screen from the given activity.
     */
    public static void openActivity(Activity context, String id, int task_typeentity) {
        Intent it = new Intent(context, RenWuDetailActivity.class);
        it.putExtra(EXTRA_TASKID, id);
        it.putExtra(EXTRA_TASk_TYPE, task_typeentity);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tastid = getIntent().getStringExtra(EXTRA_TASKID);
        // When the Intent carries no type extra, the type falls back to the STORE value of
        // RenWuStoreAndPeopleFragment.RENWU_CHILD_TAB_TYPE.
        tastType = getIntent().getIntExtra(EXTRA_TASk_TYPE, RenWuStoreAndPeopleFragment.RENWU_CHILD_TAB_TYPE.STORE.getValue());
        // The layout must be inflated before initViews runs, or findViewById would return null
        // views.
        setContentView(R.layout.activity_renwu_detail);
        initViews();
        requestData();
    }

    private void initViews() {
        rel_titlebar = (RelativeLayout) this.findViewById(R.id.rel_titlebar);
        tv_titlebar_left = (TextView) this.findViewById(R.id.tv_titlebar_left);
        mTabLayout = (PagerSlidingTabStrip) this.findViewById(R.id.tabs);
        mViewPager = (ViewPager) this.findViewById(R.id.viewpager);
        tv_titlebar_left.setOnClickListener(this);
    }

    /**
     * Sends the Intent id as the "id" parameter. Both callbacks hide the loading view shown here.
     */
    private void requestData() {
        showViewStubLoading();
        NameValueUtils nvu = new NameValueUtils();
        nvu.put("id", tastid);
        BusinessAssistantManager.getInstance().requestTaskDetail(nvu, new BaseIF<TaskDetailEntity>() {
            @Override
            public void onSuccess(TaskDetailEntity ret) {
                hideViewStubLoading();
                // A null reply still builds the tabs and leaves taskDetailBean null. The fragments
                // check for null and then use zero counts or leave out parameters.
                if (ret != null) {
                    taskDetailBean = ret.data;
                }
                initdata();
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                hideViewStubLoading();
                // On failure initdata is never called, so no tab pages are created and only the
                // message is shown.
                showContent(RenWuDetailActivity.this, R.string.view_baobei39);
            }
        });
    }

    /**
     * Adds titles and fragments in the same order, so title index i always matches fragment index
     * i. Each fragment receives this activity through its constructor.
     */
    private void initdata() {
        list_fragment = new ArrayList<>();
        list_title = new ArrayList<>();

        list_title.add(getString(R.string.view_renwu28));
        RenWuDetailFragment1 fragment1 = new RenWuDetailFragment1(this);
        list_fragment.add(fragment1);

        list_title.add(getString(R.string.view_renwu29));
        RenWuDetailFragment2 fragment2 = new RenWuDetailFragment2(this);
        list_fragment.add(fragment2);

        if (list_title.size() > 0) {
            // With the limit equal to the page count (2), both pages stay alive, so switching tabs
            // does not tear a page down and reload it.
            mViewPager.setOffscreenPageLimit(list_title.size());
            mAdapter = new Find_tab_Adapter(getSupportFragmentManager(), list_fragment, list_title);
            mViewPager.setAdapter(mAdapter);//绑定适配器
            mTabLayout.setViewPager(mViewPager);
            // false leaves the tabs at their natural width instead of stretching them across the
            // strip.
            mTabLayout.setShouldExpand(false);
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {
                }

                @Override
                public void onPageScrollStateChanged(int arg0) {
                }

                @Override
                public void onPageSelected(int arg0) {
                    // Hides the soft keyboard on every page change, so a keyboard opened by a
                    // search bar on one page does not stay up over another page.
                    KeyBoardUtils.hideSoftInput(RenWuDetailActivity.this);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // The left title-bar text is the only view registered for clicks, and clicking it closes
        // the screen.
        if (v == tv_titlebar_left) {
            finish();
        }
    }

    /**
     * Adapter over the two parallel lists. getCount comes from the title list, so both lists must
     * have the same length or getItem would go out of range.
     */
    public class Find_tab_Adapter extends FragmentPagerAdapter {

        private List<BaseFragment> list_fragment;

        private List<String> list_Title;

        public Find_tab_Adapter(FragmentManager fm, List<BaseFragment> list_fragment, List<String> list_Title) {

            super(fm);

            this.list_fragment = list_fragment;

            this.list_Title = list_Title;

        }

        @Override

        public BaseFragment getItem(int position) {

            return list_fragment.get(position);

        }

        @Override

        public int getCount() {

            return list_Title.size();

        }

        @Override

        public CharSequence getPageTitle(int position) {

            // The modulo keeps the index inside the title list; with two titles, position 3 maps
            // to title 1.
            return list_Title.get(position % list_Title.size());

        }

    }

}

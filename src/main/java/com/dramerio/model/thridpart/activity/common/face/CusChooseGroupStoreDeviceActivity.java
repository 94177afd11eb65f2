/*
 * Shows one tab per face device group so the user can pick stores and devices, then returns the
 * visible tab's group and selection to the caller. onCreate reads the launch flags from the
 * intent, wires the search bar and starts a chain of requests: user groups, then face group names,
 * then the face store list. A loading stub stays up until the chain stops or finishes. Each group
 * becomes a BaseFaceDeviceFragment tab. Search text goes to every tab, while the right title
 * button reads only curFragment, which page selection keeps in step.
 */
package com.dramerio.model.thridpart.activity.common.face;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.frame.lib.log.L;
import com.dramerio.library.model.thridpart.R;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.http.entity.ViewMultilevelEntity;
import com.dramerio.model.thridpart.http.manager.ViewManager;
import com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.entity.FaceDeviceStoreEntity;
import com.dramerio.model.thridpart.http.manager.customer.CustomerManager;
import com.dramerio.model.thridpart.http.manager.customer.entity.CusStoreList;
import com.dramerio.model.thridpart.http.manager.customer.entity.FaceGroupEntity;
import com.dramerio.model.thridpart.module.factory.IStoreCallback;
import com.dramerio.model.thridpart.view.ClearEditText;
import com.dramerio.model.thridpart.view.KeyboardLayout;
import com.dramerio.model.thridpart.view.PagerSlidingTabStrip;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.ChooseStoreUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the tab strip's page-change listener so that curFragment follows the visible
 * page.
 */
public class CusChooseGroupStoreDeviceActivity extends BaseTitleBarActivity implements ViewPager.OnPageChangeListener {

    private PagerSlidingTabStrip mTabLayout;
    private ViewPager mViewPager;
    /**
     * Tabs in page order. This list runs parallel to list_title, so index i of both describes the
     * same group. It stays empty until the face store list arrives, so search and confirm before
     * that reach no tab.
     */
    private List<BaseFaceDeviceFragment> list_fragment;
    private List<String> list_title;
    private FragmentPagerAdapter mAdapter;
    public ClearEditText commSearchbar;
    private TextView commsearchbar_cancel;
    private InputMethodManager mInputMethodManager;
    /**
     * The tab that confirm reads from. It stays null until tabs are built, and a null value makes
     * the right title button show the select_store toast.
     */
    private BaseFaceDeviceFragment curFragment;
    /**
     * Group id supplied by the caller. It picks the initially shown tab, and for V2 tabs it
     * decides which one gets true as its last constructor argument.
     */
    private String groupid = null;
    private boolean single_choose = false;
    public boolean isOnlyShowFirstCheckBox = false;
    /**
     * When set, only groups whose isJindian() is true get tabs, and confirming also requires the
     * tab's group type to be "1".
     */
    private boolean isOnlyJindian = false;
    /**
     * Selects FaceDeviceV2Fragment instead of FaceDeviceFragment for every tab.
     */
    private boolean mNotShowDevices = false;

    /**
     * Face groups from the latest getFaceDeviceGroupName response. The list is cleared and
     * refilled on each store list delivery.
     */
    List<FaceGroupEntity.DataBean> groupNameList = new ArrayList<>();
    /**
     * User groups from requestUserGroup, handed to every tab fragment.
     */
    private ArrayList<ViewMultilevelEntity.Data> allGroupList = new ArrayList<>();

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_customergroupstoredevice);
        mInputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        this.single_choose = getIntent().getBooleanExtra(FaceConstant.KEY_IS_SINGLE, false);
        this.isOnlyShowFirstCheckBox = getIntent().getBooleanExtra(FaceConstant.KEY_isOnlyShowFirstCheckBox, false);
        // Null when the caller supplies no group, in which case the first built tab is shown.
        this.groupid = getIntent().getStringExtra(FaceConstant.Current_groupid);
        this.isOnlyJindian = getIntent().getBooleanExtra(FaceConstant.Current_is_only_can_select_jindian, false);
        this.mNotShowDevices = getIntent().getBooleanExtra(FaceConstant.Jindian_not_show_device, false);
        searchBar();
        // initView only finds the pager views and starts the request chain; the tabs are created
        // later inside the callbacks.
        initView();
    }

    private void searchBar() {
        commSearchbar = findViewById(R.id.commSearchbar);
        commSearchbar.setHint(R.string.comm_module_face5);
        // The jindian-only hint replaces the default hint that was set just before.
        if (isOnlyJindian) {
            commSearchbar.setHint(R.string.comm_module_face6);
        }
        commSearchbar.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Shows the clear icon only while the field holds text.
                if (null != commSearchbar && commSearchbar.isFocusable()) {
                    commSearchbar.setClearIconVisible(s.length() > 0);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every tab gets the same trimmed query, not only the visible one, so all tabs are
                // filtered by the same text.
                for (BaseFaceDeviceFragment fragment : list_fragment) {
                    fragment.search(s.toString().trim());
                }
            }
        });
        commsearchbar_cancel = (TextView) findViewById(R.id.commsearchbar_cancel);
        commsearchbar_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancel only hides the keyboard; it leaves the typed text and the tab filters as
                // they are.
                mInputMethodManager.hideSoftInputFromWindow(commSearchbar.getWindowToken(), 0);
            }
        });
        // The cancel button is visible only while the keyboard is up, following the state that
        // KeyboardLayout reports.
        KeyboardLayout kbdLayout = (KeyboardLayout) findViewById(R.id.rel_keybordlayout);
        kbdLayout.setOnkbdStateListener(new KeyboardLayout.onKeyboaddsChangeListener() {

            public void onKeyBoardStateChange(int state) {
                // -3: keyboard shown, -2: keyboard hidden
                switch (state) {
                    case -3:
                        commsearchbar_cancel.setVisibility(View.VISIBLE);
                        L.i("lbin6666", "onkeyshow-----1--------------");
                        commSearchbar.requestLayout();
                        break;
                    case -2:
                        commsearchbar_cancel.setVisibility(View.GONE);
                        L.i("lbin6666", "onkeyhide---1----------------");
                        commSearchbar.requestLayout();
                        break;
                }
            }
        });
        mInputMethodManager.hideSoftInputFromWindow(commSearchbar.getWindowToken(), 0);
    }

    private void requestStoreData() {
        // Every exit of the chain hides this stub: an empty user group result, either request
        // failing, or the store list arriving.
        this.showViewStubLoading();
        ViewManager.getInstance().requestUserGroup(new BaseIF<ViewMultilevelEntity>() {
            @Override
            public void onSuccess(ViewMultilevelEntity obj) {
                // With no user groups the chain ends here, no tabs are built and ChooseStoreUtils
                // is not updated.
                if (null == obj || null == obj.data || obj.data.isEmpty()) {
                    hideViewStubLoading();
                } else {
                    // Cleared first so that a repeated response replaces the earlier groups
                    // instead of appending to them.
                    allGroupList.clear();
                    allGroupList.addAll(obj.data);
                    requestFaceGroup();
                }
            }

            @Override
            public void onFailed(VolleyEntity o) {
                hideViewStubLoading();
            }
        });
    }

    private void initView() {
        mTabLayout = findViewById(R.id.tabs);
        mViewPager = findViewById(R.id.viewpager);
        list_fragment = new ArrayList<>();
        list_title = new ArrayList<>();
        requestStoreData();
    }

    private void requestFaceGroup() {
        CustomerManager.getInstance().getFaceDeviceGroupName(new BaseIF<FaceGroupEntity>() {
            @Override
            public void onSuccess(FaceGroupEntity groupEntity) {

                // The store list is requested only after the face group names succeed, because
                // building the tabs needs both results.
                CStoreManager.getInstance().requestFaceStoreList(new IStoreCallback<List<FaceDeviceStoreEntity.FaceStoreBean>>() {
                    @Override
                    public void onDeliveryStoreList(List<FaceDeviceStoreEntity.FaceStoreBean> faceStoreList) {
                        hideViewStubLoading();
                        groupNameList.clear();
                        List<CusStoreList> list = new ArrayList<>();
                        // With no face groups, no tabs are built and the empty list is still
                        // published below.
                        if (groupEntity != null && groupEntity.data != null && groupEntity.data.size() > 0) {
                            groupNameList.addAll(groupEntity.data);
                            // Stays 0, meaning the first built tab, when no group matches groupid.
                            int groupIndex = 0;
                            for (int i = 0; i < groupNameList.size(); i++) {
                                FaceGroupEntity.DataBean bean = groupNameList.get(i);
                                if (isOnlyJindian) {
                                    if (!bean.isJindian()) {
                                        continue;
                                    }
                                }
                                // The title and the fragment are added in the same iteration so
                                // that their indices stay aligned.
                                list_title.add(bean.name);
                                if (mNotShowDevices) {
                                    list_fragment.add(FaceDeviceV2Fragment.newInstance(single_choose,
                                            isOnlyShowFirstCheckBox, faceStoreList, bean.id,
                                            bean.name, bean.type, allGroupList, (!TextUtils.isEmpty(groupid)) ? groupid.equals(bean.id) : false));
                                } else {
                                    list_fragment.add(FaceDeviceFragment.newInstance(single_choose,
                                            isOnlyShowFirstCheckBox, faceStoreList, bean.id,
                                            bean.name, bean.type, allGroupList));
                                }
                                // Indexes are counted among the built tabs, not among all groups.
                                // Example: groups A, B, C with B skipped in jindian-only mode and
                                // groupid equal to C's id gives tabs A and C, so groupIndex is 1.
                                // A null groupid never matches.
                                if (bean.id.equals(groupid)) {
                                    groupIndex = list_fragment.size() - 1;
                                }
                            }
                            // If jindian-only filtering left no tabs, the pager is not set up and
                            // curFragment stays null.
                            if (list_title.size() > 0) {
                                // A limit equal to the tab count keeps every tab's fragment
                                // created while the user switches pages.
                                mViewPager.setOffscreenPageLimit(list_title.size());
                                mAdapter = new Find_tab_Adapter(getSupportFragmentManager(), list_fragment,
                                        list_title);
                                mViewPager.setAdapter(mAdapter);
                                mTabLayout.setViewPager(mViewPager);
                                // Tabs stretch to fill the width only when there are fewer than 5
                                // of them.
                                mTabLayout.setShouldExpand(list_title.size() < 5);
                                mTabLayout.setOnPageChangeListener(CusChooseGroupStoreDeviceActivity.this);

                                mViewPager.setCurrentItem(groupIndex);
                                // curFragment is set directly here rather than waiting for a
                                // page-change callback.
                                curFragment = list_fragment.get(groupIndex);
                            }
                            // Passes the literal group id "5", so the published list holds only
                            // stores that have at least one device whose group_id is "5".
                            dealWithFaceStoreData(faceStoreList, "5", list);
                        }
                        // Runs even when there were no face groups, so ChooseStoreUtils then
                        // receives an empty list.
                        ChooseStoreUtils.getInstance().setShiyiStoreList(list);
                    }
                });
            }

            @Override
            public void onFailed(VolleyEntity o) {
                hideViewStubLoading();
            }
        });
    }

    /**
     * Builds one CusStoreList per store that holds only the devices whose group_id equals the
     * given groupid, and appends it to list only if it got at least one device. Example: a store
     * with devices in groups "5", "2" and "5" yields an entry with two devices, and a store with
     * no matching device is dropped. Null devices and devices with a null group_id are skipped,
     * and an empty groupid drops every device.
     */
    private void dealWithFaceStoreData(List<FaceDeviceStoreEntity.FaceStoreBean> faceStoreList, String groupid,
                                       List<CusStoreList> list) {
        for (FaceDeviceStoreEntity.FaceStoreBean bean : faceStoreList) {
            CusStoreList storeList = new CusStoreList();
            storeList.store_id = bean.store_id;
            storeList.store_name = bean.store_name;
            storeList.devicelist = new ArrayList<>();
            for (FaceDeviceStoreEntity.FaceDeviceBean deviceBean : bean.stores) {
                if (deviceBean == null || deviceBean.group_id == null || TextUtils.isEmpty(groupid)) {
                    continue;
                }
                if (deviceBean.group_id.equals(groupid)) {
                    CusStoreList.CusDeviceBean cusDeviceBean = new CusStoreList.CusDeviceBean();
                    cusDeviceBean.deviceautoid = deviceBean.device_auto_id;
                    cusDeviceBean.devicename = deviceBean.alias;
                    cusDeviceBean.storeid = deviceBean.store_id;
                    cusDeviceBean.setChannel_id(deviceBean.getChannel_id());
                    storeList.devicelist.add(cusDeviceBean);
                }
            }
            if (!storeList.devicelist.isEmpty()) {
                list.add(storeList);
            }
        }
    }

    /**
     * Pager adapter that holds the activity's own list objects rather than copies of them.
     */
    public class Find_tab_Adapter extends FragmentPagerAdapter {
        private List<BaseFaceDeviceFragment> list_fragment;
        private List<String> list_Title;

        public Find_tab_Adapter(FragmentManager fm, List<BaseFaceDeviceFragment> list_fragment, List<String> list_Title) {
            super(fm);
            this.list_fragment = list_fragment;
            this.list_Title = list_Title;
        }

        @Override
        public BaseFaceDeviceFragment getItem(int i) {
            return list_fragment.get(i);
        }

        @Override
        public int getCount() {
            // The count comes from the titles, so it relies on the titles and fragments having the
            // same size.
            return list_Title.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index in range; for any position below the size it returns that
            // same title.
            return list_Title.get(position % list_Title.size());
        }

    }

    @Override
    public void onPageSelected(int position) {
        L.i("lbin6666", "onPageSelected----" + position);
        // position indexes list_fragment, which has the same order the adapter uses.
        curFragment = list_fragment.get(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onChangedTitleBarStyle(TextView titleView, TextView leftview, TextView rightView) {
        super.onChangedTitleBarStyle(titleView, leftview, rightView);
        titleView.setText(R.string.comm_choose_store);
        rightView.setText(R.string.comm_select_assignor2);
        rightView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTitleBarClickRight(View v) {
        super.onTitleBarClickRight(v);
        // Confirm reads only the visible tab, and its checks run in order. Jindian-only mode
        // rejects a tab whose group type is not "1". An empty selection is refused. More than
        // 10000 stores is refused with a message built from two strings placed around the number.
        List<CusStoreList> choosestorelist = curFragment != null ? curFragment.getChoosestorelist() : null;
        if (curFragment != null && null != choosestorelist) {
            if (isOnlyJindian) {
                if (!"1".equals(curFragment.getGroupType())) {
                    Toast.makeText(CusChooseGroupStoreDeviceActivity.this, R.string.comm_thirdpart_str_55,
                            Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
            }
            if (choosestorelist.isEmpty()) {
                Toast.makeText(this, R.string.comm_choose_store,
                        Toast.LENGTH_SHORT).show();
                return;
            }
            if(choosestorelist.size() > 10000) {
                Toast.makeText(this,
                               getString(R.string.comm_thirdpart_str_56)+"10000"+getString(R.string.comm_thirdpart_str_57)
                        ,
                               Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent();
            // The selected stores go through ChooseStoreUtils rather than the intent; the intent
            // carries only the group id, type and name.
            ChooseStoreUtils.getInstance().setPreSelectStoreList(choosestorelist);
            intent.putExtra(FaceConstant.Current_groupid, curFragment.getGroupId());
            intent.putExtra(FaceConstant.Current_group_type, curFragment.getGroupType());
            intent.putExtra(FaceConstant.Current_group_name, curFragment.getGroupName());
            this.setResult(Activity.RESULT_OK, intent);
            this.finish();
        } else {
            Toast.makeText(this, R.string
                            .select_store,
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }
}

/*
 * Shows the user's collected stores in two tabs, a data fragment and a video fragment, switched by
 * radio buttons. initData starts two async requests, one for the collected store ids and one for
 * the store layer, and the shared counter requestNum counts their callbacks. The second callback
 * to arrive hides the loading view, and it pushes mLayer and mCollectList to both fragments unless
 * it is the layer-failure callback. EventBus add/remove events and a RESULT_OK child result reset
 * the counter and reload. The back buttons post REQUEST_COLLECT, and any exit returns RESULT_OK
 * once a reload from a child result has happened.
 */
package com.dramerio.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dramerio.library.view.R;
import com.dramerio.model.store.db.bean.IStoreCollect;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.store.model.interf.IStoreCollectCallback;
import com.dramerio.model.thridpart.activity.BaseViewStubActivity;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.store.StoreManager;
import com.dramerio.model.thridpart.http.manager.store.entity.StoreLayer;
import com.dramerio.model.thridpart.utils.CommonKey;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.view.fragment.store.StoreCollectDataFragment;
import com.dramerio.view.fragment.store.StoreCollectVideoFragment;

import java.util.ArrayList;
import java.util.List;

public class StoreCollectActivity extends BaseViewStubActivity implements View.OnClickListener {

    /**
     * Equals the number of requests initData starts, so results go out only after both have
     * reported.
     */
    private static final int MAX = 2;
    /**
     * Callers reset this to 0 before calling initData again. If a load ended at 2 and were not
     * reset, the first reload callback would make it 3, which is at least MAX, and would push
     * half-fresh data.
     */
    int requestNum = 0;
    private BaseFragment currentFragment;
    private RadioButton rbData, rbVideo;
    // 当前layer
    private StoreLayer mLayer;
    private StoreCollectDataFragment mStoreDataFragment;
    private StoreCollectVideoFragment mStoreVideoFragment;
    private TextView back_tv;
    private int mIndex; // 0 代表跳转视频模块，1 代表跳转数据模块
    // eventbus 回传参数
    public static String REQUEST_COLLECT = "collect";
    /**
     * Store ids from the collect request, refilled in place, so both fragments receive the same
     * list instance.
     */
    private ArrayList<String> mCollectList = new ArrayList<>();
    LinearLayout lay_huidian;
    RelativeLayout lay_onlyshowstoredata;
    TextView back_onlyshowstoredata;
    boolean onlyShowStoreData = false;

    /**
     * Starts with REQUEST_START_VIDEO so the caller can recognise the result; type 0 opens the
     * video tab and any other value opens the data tab.
     */
    public static void open(Fragment fragment, int type, boolean onlyShowStoreData) {
        Intent intent = new Intent(fragment.getActivity(), StoreCollectActivity.class);
        intent.putExtra("index", type);
        intent.putExtra("onlyShowStoreData", onlyShowStoreData);
        fragment.startActivityForResult(intent, CommonKey.REQUEST_START_VIDEO);
    }

    public StoreCollectActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventBus.getDefault().register(this);

        setContentView(R.layout.activity_store_collect);

        /**
         * 区分跳转来源 0 代表视频模块跳转 ，1 代表数据模块跳转
         */
        mIndex = getIntent().getIntExtra("index", 0);
        onlyShowStoreData = getIntent().getBooleanExtra("onlyShowStoreData", false);
        // initView must run first because the request callbacks call into the fragments it
        // creates.
        initView();
        initData();
    }

    public void initData() {
        showViewStubLoading();
        CStoreManager.getInstance().requestStoreCollect(new IStoreCollectCallback<List<IStoreCollect>>() {

            @Override
            public void onStoreCollectSuccess(List<IStoreCollect> data) {
                requestNum++;
                // 重新加载时清除旧的收藏列表
                mCollectList.clear();
                for (IStoreCollect storeCollect : data) {
                    mCollectList.add(storeCollect.getStoreId());
                }

                // Only the second callback passes this check, so the fragments are updated once
                // per load.
                if (requestNum >= MAX) {
                    hideViewStubLoading();
                    mStoreDataFragment.setLayers(mLayer, mCollectList);
                    mStoreVideoFragment.setLayers(mLayer, mCollectList);
                }

            }

            @Override
            public void onStoreCollectFailed(VolleyEntity error) {
                // A failed collect request still counts, so loading cannot hang; mCollectList
                // keeps whatever the previous load left in it.
                requestNum++;

                if (requestNum >= MAX) {
                    hideViewStubLoading();
                    mStoreDataFragment.setLayers(mLayer, mCollectList);
                    mStoreVideoFragment.setLayers(mLayer, mCollectList);
                }
            }
        });

        // 获取门店列表
        NameValueUtils mNameValueUtils = new NameValueUtils();
        StoreManager.getInstance().getLayers(mNameValueUtils, new BaseIF<StoreLayer>() {
            @Override
            public void onSuccess(StoreLayer storeLayer) {
                // Only a successful layer request replaces mLayer, so after a layer failure the
                // other callback pushes the previous layer, or null on the first load.
                mLayer = storeLayer;

                requestNum++;
                if (requestNum >= MAX) {
                    hideViewStubLoading();
                    mStoreDataFragment.setLayers(mLayer, mCollectList);
                    mStoreVideoFragment.setLayers(mLayer, mCollectList);
                }
            }

            @Override
            public void onFailed(VolleyEntity volleyEntity) {
                // Hides loading but never updates the fragments, and the toast appears on every
                // layer failure.
                requestNum++;
                if (requestNum >= MAX) {
                    hideViewStubLoading();
                }
                Toast.makeText(StoreCollectActivity.this, R.string.view_str_173, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * eventbus 回传参数
     *
     * @param listview
     */
    public void onEventMainThread(AddCollectSusscessBean listview) {
        // Reset so the reload waits again for both new callbacks.
        requestNum = 0;
        initData();
    }

    public void onEventMainThread(RemoveCollectSusscessBean listview) {
        requestNum = 0;
        initData();
    }

    @Override
    public void onBackPressed() {
        // Unlike the on-screen back buttons, the system back key posts no REQUEST_COLLECT event.
        if (isDelStore) {
            setResult(RESULT_OK);
        }
        finish();
    }

    private void initView() {
        back_tv = (TextView) findViewById(R.id.back_tv);
        back_tv.setOnClickListener(this);
        rbData = (RadioButton) findViewById(R.id.rb_data);
        rbVideo = (RadioButton) findViewById(R.id.rb_video);
        lay_huidian = (LinearLayout) findViewById(R.id.lay_huidian);
        lay_onlyshowstoredata = (RelativeLayout) findViewById(R.id.lay_onlyshowstoredata);
        back_onlyshowstoredata = (TextView) findViewById(R.id.back_onlyshowstoredata);

        back_onlyshowstoredata.setOnClickListener(this);
        rbData.setOnClickListener(this);
        rbVideo.setOnClickListener(this);
        mStoreDataFragment = new StoreCollectDataFragment();
        mStoreVideoFragment = new StoreCollectVideoFragment();
        // performClick runs onClick, which adds the chosen tab's fragment; the other fragment is
        // added the first time its tab is clicked.
        if (mIndex == 0) {
            rbVideo.performClick();
        } else {
            rbData.performClick();
        }
        initTitleLayout();
    }

    private void initTitleLayout() {
        if (onlyShowStoreData) {
            lay_huidian.setVisibility(View.GONE);
            lay_onlyshowstoredata.setVisibility(View.VISIBLE);
        } else {
            lay_huidian.setVisibility(View.VISIBLE);
            lay_onlyshowstoredata.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rb_data) {
            switchFragment(mStoreDataFragment);
        } else if (v.getId() == R.id.rb_video) {
            switchFragment(mStoreVideoFragment);
        } else if (v.getId() == R.id.back_tv || v.getId() == R.id.back_onlyshowstoredata) {
            // 在返回时，发送eventbus 通知收藏
            EventBus.getDefault().post(REQUEST_COLLECT);
            if (isDelStore) {
                setResult(RESULT_OK);
            }
            finish();
        }
    }

    /**
     * 切换fragment
     *
     * @param target
     */
    private void switchFragment(BaseFragment target) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // The first time a fragment is shown it is added and the current one is hidden. After
        // that, switching only toggles visibility, so each fragment keeps its state.
        if (!target.isAdded()) {
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            transaction.add(R.id.content, target);
        } else {
            // Clicking the already selected tab hides and then shows the same fragment.
            transaction.hide(currentFragment).show(target);
        }
        currentFragment = target;
        // Allows the switch after the state has been saved, at the risk of losing it when the
        // activity is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Set once a child returns RESULT_OK; after that, every way of leaving reports RESULT_OK to
     * this screen's caller.
     */
    private boolean isDelStore = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for the same request code used by open triggers a full reload of both
        // lists.
        if (RESULT_OK == resultCode && CommonKey.REQUEST_START_VIDEO == requestCode) {
            requestNum = 0;
            initData();
            isDelStore = true;
        }
    }

    // 以下实体类用于添加或移除收藏后通知当前activity刷新数据
    public static class AddCollectSusscessBean {
    }

    /**
     * Carries no data; its type alone selects which onEventMainThread overload runs.
     */
    public static class RemoveCollectSusscessBean {
    }
}

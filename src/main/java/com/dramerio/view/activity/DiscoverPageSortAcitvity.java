/*
 * Lets the user reorder the discover page's module groups by dragging, then saves that order.
 * initView copies the groups from the shared DiscoverSingleton map into mShowList, which the
 * adapter and ItemTouchHelper display and rearrange. The right title-bar button calls commit,
 * which sends the group ids to the server in list order. On success the singleton map is rebuilt
 * in that order, RESULT_OK is returned to the caller and the activity finishes. On failure only a
 * message is shown, and the list and map stay as they were.
 */
package com.dramerio.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.library.view.R;
import com.dramerio.model.permission.model.CPermissionManager;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.BaseManager;
import com.dramerio.model.thridpart.module.bean.IModuleExtra;
import com.dramerio.model.thridpart.module.factory.IPermissionCallback;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.DPUtils;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.view.adapter.DiscoverModuleSortAdapter;
import com.dramerio.view.entity.ModuleGroupBean;
import com.dramerio.view.view.recyclerView.ItemTouchCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class DiscoverPageSortAcitvity extends BaseTitleBarActivity {
    private TextView name_tv, sort_iv;

    private RelativeLayout base_item_rl;

    private RecyclerView mShowView;

    private DiscoverModuleSortAdapter mShowAdapter;

    /**
     * The same instance is handed to the adapter, and commit sends whatever order this list holds
     * when the button is tapped.
     */
    private ArrayList<ModuleGroupBean> mShowList = new ArrayList<>();

    /**
     * Passed to startActivityForResult by open; the opening fragment's onActivityResult gets
     * RESULT_OK under this code after a successful save.
     */
    public static final int REQUEST_CODE_DISCOVER_SORT = 1;

    public static String EXTRA_DISCOVER_SET = "discover_set_list";

    /**
     * Starting through the fragment rather than its activity sends the result back to that
     * fragment.
     */
    public static void open(Fragment fragment) {
        Activity activity = fragment.getActivity();
        Intent intent = new Intent(activity, DiscoverPageSortAcitvity.class);
        fragment.startActivityForResult(intent, REQUEST_CODE_DISCOVER_SORT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover_sort);
        initView();
    }

    /**
     * Shows the version text as plain text with its drawables removed, and makes mStore a padded
     * orange label; the padding is converted from dp so it scales with screen density.
     */
    @Override
    protected void onChangedTitleBarStyle(TextView mranklistName, TextView mranklistVersion, TextView mStore) {
        super.onChangedTitleBarStyle(mranklistName, mranklistVersion, mStore);
        mranklistVersion.setCompoundDrawables(null, null, null, null);
        mranklistVersion.setVisibility(View.VISIBLE);
        mranklistVersion.setText(R.string.tab_sort_add_tv03);
        mranklistName.setText(R.string.tab_discover_tv9);

        mStore.setVisibility(View.VISIBLE);
        mStore.setText(R.string.tab_sort_add_tv02);
        mStore.setTextColor(getResources().getColor(R.color.white));
        mStore.setBackgroundResource(R.drawable.comm_titie_right_bg_orange);
        mStore.setPadding(DPUtils.dp2px(this, 8), DPUtils.dp2px(this, 4), DPUtils.dp2px(this, 8), DPUtils.dp2px(this, 4));
        // WRAP_CONTENT lets this view's height follow its content instead of a fixed value.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTvRight.getLayoutParams();
        params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        mTvRight.setLayoutParams(params);
    }

    @Override
    public void onTitleBarClickRight(View view) {
        super.onTitleBarClickRight(view);
        // commit is reached from this button alone.
        commit();
    }

    @Override
    public void onTitleBarClickLeft(View view) {
        super.onTitleBarClickLeft(view);
    }

    private void initView() {
        // Only the list's emptiness is read below, to decide whether base_item_rl is shown.
        final ArrayList<String> servicesList = new ArrayList<>();
        // Role "101" skips both checks and gets both entries; any other role gets one entry for
        // each check whose callback reports true.
        if (!"101".equals(AppMgrUtils.getInstance().getRoleID())) {
            CPermissionManager.getInstance().checkUserFunction("20001011", new IPermissionCallback<Boolean>() {
                @Override
                public void onPermissionResult(Boolean bError) {
                    if (bError) {
                        servicesList.add("one");
                    }
                }
            });

            CPermissionManager.getInstance().checkUserFunction("20001012", new IPermissionCallback<Boolean>() {
                @Override
                public void onPermissionResult(Boolean bError) {
                    if (bError) {
                        servicesList.add("two");
                    }
                }
            });
        } else {
            servicesList.add("one");
            servicesList.add("two");
        }
        // This test runs straight after the two checkUserFunction calls, so it sees only entries
        // their callbacks have already added; base_item_rl is hidden when there are none.
        if (servicesList.isEmpty()) {
            base_item_rl = (RelativeLayout) findViewById(R.id.base_item_rl);
            base_item_rl.setVisibility(View.GONE);
        } else {
            base_item_rl = (RelativeLayout) findViewById(R.id.base_item_rl);
            base_item_rl.setVisibility(View.VISIBLE);
        }

        name_tv = (TextView) findViewById(R.id.name_tv);
        name_tv.setText(R.string.comm_thirdpart_jcfw);
        sort_iv = (TextView) findViewById(R.id.sort_iv);
        // This fixed row shows only its name, so its sort_iv is hidden.
        sort_iv.setVisibility(View.GONE);

        mShowView = findViewById(R.id.mShowView);
        // 设置线性布局显示样式
        mShowView.setLayoutManager(new LinearLayoutManager(this));
        mShowAdapter = new DiscoverModuleSortAdapter(this, mShowList, new DiscoverModuleSortAdapter.TouchMoveListener() {
            @Override
            public void touchMove() {
                ArrayList<ModuleGroupBean> sortList = mShowList;
            }
        });
        mShowView.setAdapter(mShowAdapter);
        // ItemTouchCallback takes the adapter, so drag gestures on mShowView are applied through
        // it.
        ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchCallback(mShowAdapter, this));
        helper.attachToRecyclerView(mShowView);
        // Refilled from the singleton on each call. Groups whose module list is null or empty are
        // left out, so commit never sends them, and a successful save drops them from the map.
        mShowList.clear();
        for (Map.Entry<ModuleGroupBean, ArrayList<IModuleExtra>> entry : DiscoverSingleton.getInstance().lhm.entrySet()) {
            if (null != entry && entry.getValue() != null && entry.getValue().size() > 0) {
                ModuleGroupBean key = entry.getKey();
                mShowList.add(key);
            }
        }
        mShowAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a comma-separated list of group_id values in display order; for example, ids 3, 7 and
     * 1 become "3,7,1", and an empty list sends "".
     */
    private void commit() {
        NameValueUtils utils = new NameValueUtils();
        StringBuilder builder = new StringBuilder();
        for (ModuleGroupBean bean : mShowList) {
            builder.append(bean.group_id);
            builder.append(",");
        }
        // Removes the trailing comma the loop leaves behind; skipped when nothing was appended.
        if (builder.length() > 0)
            builder = builder.deleteCharAt(builder.length() - 1);
        utils.put("sort", builder.toString());

        showViewStubLoading();
        BaseManager.getInstance().requestUserTypeSet(utils, new BaseIF<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity response) {
                hideViewStubLoading();
                showContent(DiscoverPageSortAcitvity.this, R.string.view_str_143);
                // A LinkedHashMap keeps insertion order, so later readers of lhm iterate the
                // groups as arranged here. Each bean's module list is looked up in the old map,
                // which works only while ModuleGroupBean keys still match their old entries.
                LinkedHashMap<ModuleGroupBean, ArrayList<IModuleExtra>> newMap = new LinkedHashMap<>();
                for (ModuleGroupBean bean : mShowList) {
                    ArrayList<IModuleExtra> iModuleExtras = DiscoverSingleton.getInstance().lhm.get(bean);
                    newMap.put(bean, iModuleExtras);
                }
                DiscoverSingleton.getInstance().lhm = newMap;
                Intent intent = new Intent();
                setResult(Activity.RESULT_OK, intent);
                finish();
                // finish does not stop the rest of this callback, so the module order request is
                // still made, with a null argument.
                CPermissionManager.getInstance().requestAllModuleOrder(null);
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                hideViewStubLoading();
                showContent(DiscoverPageSortAcitvity.this, R.string.view_str_144);
            }
        });
    }

    /**
     * Single process-wide holder for the discover module map. lhm is public and is replaced as a
     * whole on save rather than edited in place.
     */
    public static class DiscoverSingleton {
        private static DiscoverSingleton singleton = new DiscoverSingleton();

        public LinkedHashMap<ModuleGroupBean, ArrayList<IModuleExtra>> lhm = new LinkedHashMap<>();

        public static DiscoverSingleton getInstance() {
            return singleton;
        }

        private DiscoverSingleton() {

        }
    }
}

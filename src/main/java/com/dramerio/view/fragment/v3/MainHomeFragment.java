/*
 * Builds a home screen from three stacked containers: a message module on top, a configurable list
 * of module views in the middle, and a fixed footer whose button opens the sort-settings screen.
 * On the first load it uses a module config string held by the application and then clears it.
 * Later loads and pull-to-refresh ask the server for the sort config, falling back to a default
 * list when the answer is empty or the request fails. A list returned by the sort screen replaces
 * the middle views directly. Each of these paths goes through loadMessageFromModule into loadView,
 * which rebuilds the middle container and updates each view. After each accepted request it may
 * show a one-time reminder to strengthen the password; a per-account opt-out is stored as a JSON
 * list in shared preferences.
 */
package com.dramerio.view.fragment.v3;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.frame.lib.log.L;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.dramerio.library.view.R;
import com.dramerio.model.NewBaseApplication;
import com.dramerio.model.message.view.MessageHomeItemView;
import com.dramerio.model.permission.http.bean.SortJsonEntity;
import com.dramerio.model.permission.http.bean.SortSettingEntity;
import com.dramerio.model.permission.model.CPermissionManager;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.module.bean.RefreshHomeTabModuleBean;
import com.dramerio.model.thridpart.module.homeItemView.IHomeTabItemView;
import com.dramerio.model.thridpart.utils.ActivityStackUtils;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.utils.NetworkUtils;
import com.dramerio.model.thridpart.utils.OtherConfigUtils;
import com.dramerio.model.thridpart.utils.SharedPreferencesUtils;
import com.dramerio.model.thridpart.utils.SharedUtils;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshLayout;
import com.dramerio.model.thridpart.view.refresh.PullableNestedScrollView;
import com.dramerio.model.thridpart.volley.OnRequestListener;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.user.http.bean.UserEntity;
import com.dramerio.view.activity.HomeSortSettingActivity;
import com.dramerio.view.dialog.ComChoiceDialog;
import com.dramerio.view.utils.HomePageUtils;
import com.dramerio.view.utils.ModuleMgrUtils;
import com.dramerio.view.view.popup.BrandListPopupWindow;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MainHomeFragment extends BaseFragment implements View.OnClickListener, PullToRefreshLayout.OnRefreshListener {

    /**
     * Intent extra key under which the sort screen returns its JSON module list; onActivityResult
     * reads it.
     */
    public static String EXTRA_HOME_SET = "home_set_list";
    private PullToRefreshLayout mRefreshLayout;
    /**
     * Views built by loadView; each one is cast to IHomeTabItemView, so every view ModuleMgrUtils
     * returns must implement it or the cast throws ClassCastException.
     */
    private List<View> mHomeTabItemView;
    private BrandListPopupWindow brandPopupWindow;
    private ArrayList<UserEntity.LinkItem> brandList;
    MessageHomeItemView messageHomeItemView;
    private PullableNestedScrollView scrollview;
    private LinearLayout layMessageModuleView, layOtherModuleView, laySetModuleView;
    /**
     * Time of the last request that requestHomePageconfig accepted; it starts at 0, so the first
     * call always passes the 2000 ms throttle.
     */
    private long lastRequestTime;
    /**
     * Stays true until the first loadView runs; while it is true and the application holds a
     * module string, that string is used instead of a server request.
     */
    private boolean mIsFirst = true;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_main_home;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; the two must stay matched.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        mRefreshLayout = (PullToRefreshLayout) v.findViewById(R.id.refresh_layout);
        scrollview = (PullableNestedScrollView) v.findViewById(R.id.scrollview);
        initTitle();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        layMessageModuleView = (LinearLayout) v.findViewById(R.id.lay_message_module_view);
        layOtherModuleView = (LinearLayout) v.findViewById(R.id.lay_other_module_view);
        laySetModuleView = (LinearLayout) v.findViewById(R.id.lay_set_module_view);
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        super.initListener(savedInstanceState);
        mRefreshLayout.setOnRefreshListener(this);

        // The message module may be null; then its container stays empty and onRefresh skips its
        // update.
        messageHomeItemView = ModuleMgrUtils.getInstance().getMessageHometabItemIndex(getActivity());
        layMessageModuleView.removeAllViews();
        if (messageHomeItemView != null)
        {
            layMessageModuleView.addView(messageHomeItemView);
            messageHomeItemView.UpdateHomeTabItemView(true);
        }

        // The footer is rebuilt here each time; its add button opens the sort screen, whose result
        // onActivityResult handles only for request code 1 with RESULT_OK.
        View _unitLastView = View.inflate(getContext(), R.layout.fragment_main_home_last_view, null);
        TextView add_tv = (TextView) _unitLastView.findViewById(R.id.sort_add_tv);
        add_tv.setOnClickListener(view -> {
            HomeSortSettingActivity.open(this);
        });
        laySetModuleView.removeAllViews();
        laySetModuleView.addView(_unitLastView);

        // The first load runs here and uses the containers that initData looked up, so initData
        // must already have run.
        requestHomePageconfig();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            String sortJson = data.getStringExtra(EXTRA_HOME_SET);
            L.d("aaaaaaaaaaa44444", sortJson);
            List<SortJsonEntity> sortModules;
            // Invalid JSON leaves sortModules null, which loadMessageFromModule treats like an
            // empty list and answers with the default modules.
            try {
                Gson gson = new Gson();
                Type type = new TypeToken<List<SortJsonEntity>>() {
                }.getType();
                sortModules = gson.fromJson(sortJson, type);
            }catch (JsonSyntaxException e){
                sortModules = null;
            }
            // Scrolls back to the top before the middle container is rebuilt with the new order.
            scrollview.scrollTo(0, 0);

            loadMessageFromModule(true, sortModules);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // The message module lives outside the container that loadView rebuilds, so it is
        // refreshed separately here.
        if (messageHomeItemView != null)
        {
            messageHomeItemView.UpdateHomeTabItemView(true);
        }
        requestHomePageconfig();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

    }

    private void requestHomePageconfig() {
        // Drops requests within 2000 ms of the last accepted one. For example, if the last request
        // was accepted at 10000 and a refresh comes at 11500, the gap is 1500, so only
        // refreshFinish runs: no reload and no password check.
        if (System.currentTimeMillis() - lastRequestTime > 2000) {
            this.lastRequestTime = System.currentTimeMillis();
            String str = "aaaaaaaaaaa";
            L.d(str,String.valueOf(mIsFirst));
            if (mIsFirst&&NewBaseApplication.getInstance().getHomeAppModule()!=null){
                L.d("aaaaaaaaaaa111111", NewBaseApplication.getInstance().getHomeAppModule());
                L.d("homefragments",DateUtils.getInstance().createDateToYMDHMSS());
                HomePageUtils.getHomeModuleNetList(NewBaseApplication.getInstance().getHomeAppModule(), new HomePageUtils.CallBackListener() {
                    @Override
                    public void callBack(ArrayList<SortJsonEntity> module) {
                        L.d("homefragmente",DateUtils.getInstance().createDateToYMDHMSS());
                        loadMessageFromModule(true, module);
                    }
                });
                // Cleared right after the parse starts, not in the callback, so the application
                // string is used once. Later calls take the server branch even if mIsFirst is
                // still true.
                NewBaseApplication.getInstance().setHomeAppModule(null);

            }else {
                L.d("homefragmentrefreshs",DateUtils.getInstance().createDateToYMDHMSS());
                //请求配置接口
                CPermissionManager.getInstance().getHomeSettingSort(new OnRequestListener<SortSettingEntity>() {
                    @Override
                    public void onRequestSuccess(int requestId, SortSettingEntity result) {
                        // A null result, a missing data field, or an empty or null module string
                        // all load the default modules.
                        if (result == null || result.data == null
                                || result.data.home_app_module == null
                                || "".equals(result.data.home_app_module)) {
                            L.d("aaaaaaaaa", "动态排序请求2:" + "null");
                            L.d("homefragmentrefreshe",DateUtils.getInstance().createDateToYMDHMSS());
                            loadMessageFromModule(true, null);
                        } else {
                            L.d("aaaaaaaaa", "动态排序请求2:" + result.data.home_app_module);
                            HomePageUtils.getHomeModuleNetList(result.data.home_app_module, new HomePageUtils.CallBackListener() {
                                @Override
                                public void callBack(ArrayList<SortJsonEntity> module) {
                                    L.d("homefragmentrefreshe",DateUtils.getInstance().createDateToYMDHMSS());
                                    loadMessageFromModule(true, module);
                                }
                            });

                        }
                    }

                    @Override
                    public void onRequestFailed(int requestId, VolleyEntity errorMsg) {
                        L.d("aaaaaaaaa", "动态排序请求2:" + "失败");
                        loadMessageFromModule(true, null);
                    }
                });
            }


            // Runs right after the requests are started, not when they finish. It passes 0 when
            // NetworkUtils reports the network active and 1 otherwise.
            if (NetworkUtils.getInstance().isActivite()) {
                mRefreshLayout.refreshFinish(0, 0);
            } else {
                mRefreshLayout.refreshFinish(1, 0);
            }
            L.d("devaaaaavolley", "autorefresh----End-----");
            showPwdSafeView();
        } else {
            mRefreshLayout.refreshFinish(0, 0);
        }
    }

    /**
     * Every caller in this class passes isRefresh as true; a null or empty list is replaced by
     * HomePageUtils' default list before loadView runs.
     */
    private void loadMessageFromModule(boolean isRefresh, List<SortJsonEntity> sortModule) {
        if (sortModule == null || sortModule.size() ==0) {
            HomePageUtils.getHomeModuleDefaultList(new HomePageUtils.CallBackListener() {
                @Override
                public void callBack(ArrayList<SortJsonEntity> module) {
                    loadView(isRefresh, module);
                }
            });
        } else {
            loadView(isRefresh, sortModule);
        }
    }

    private void loadView(boolean isRefresh, List<SortJsonEntity> module) {
        // The new list replaces the old one, and the container is emptied before the new views are
        // added, so views never pile up across reloads.
        mHomeTabItemView = ModuleMgrUtils.getInstance().getHometabItemIndexByConfig(getActivity(), module);
        layOtherModuleView.removeAllViews();
        for (View view : mHomeTabItemView) {
            layOtherModuleView.addView(view);
        }

        mIsFirst = false;
        // With more than three views, indices 0–2 update at once and the rest 500 ms later. For
        // example, with 5 views, 0–2 update now and 3–4 after the delay; with exactly 3 or fewer,
        // all update at once.
        boolean isShowLoading = mHomeTabItemView.size() > 3;
        if (isShowLoading) {
            for (int index = 0; index < 3; index++) {
                IHomeTabItemView iHomeTabItemView = (IHomeTabItemView) mHomeTabItemView.get(index);
                iHomeTabItemView.UpdateHomeTabItemView(isRefresh);
            }
            mRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The runnable reads the field when it runs. If loadView runs again within 500
                    // ms, this loop updates the newer list from index 3 on.
                    for (int index = 3; index < mHomeTabItemView.size(); index++) {
                        IHomeTabItemView iHomeTabItemView = (IHomeTabItemView) mHomeTabItemView.get(index);
                        iHomeTabItemView.UpdateHomeTabItemView(isRefresh);
                    }
                }
            }, 500);
        } else {
            for (View view : mHomeTabItemView) {
                ((IHomeTabItemView) view).UpdateHomeTabItemView(isRefresh);
            }
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Receives RefreshHomeTabModuleBean events through the EventBus registration made in onCreate;
     * the body does nothing.
     */
    public void onEventMainThread(RefreshHomeTabModuleBean msg) {
    }

    //初始化标题
    private void initTitle() {
    }

    /**
     * Shows the reminder dialog. A ticked checkbox on either button adds the current account to
     * the opt-out list; the sure button also opens the password-change screen by its action
     * string.
     */
    private void showPwdRemind(){
        ComChoiceDialog dialog = new ComChoiceDialog(getActivity());
        dialog.setChoiceCallback(new ComChoiceDialog.IchoiceCallback() {
            @Override
            public void onSureClick(boolean isCheck) {
                if(isCheck){
                    saveSafeRemindStatus();
                }
                Intent intent = ActivityStackUtils.setPackageName(new Intent("com.dramerio.view.activity.action.UserModifyPassWordActivity"), getActivity());
                startActivity(intent);
            }
            @Override
            public void onCancelClick(boolean isCheck) {
                if(isCheck){
                    saveSafeRemindStatus();
                }
            }
        });
        dialog.show();
        dialog.setMsg(R.string.dramerio_pwd_safe_remind);
        dialog.setCheckBtnShow(View.VISIBLE);
        dialog.setBackKeyToDismiss(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Reads the JSON list stored under "safeRemind"; a missing or empty value yields a new empty
     * list. T is erased, so Gson parses elements as plain JSON values; the account strings stored
     * by saveSafeRemindStatus come back as strings.
     */
    public static <T> List<T> getListData(){
        List<T> list = new ArrayList();
        String listData = (String) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(), "safeRemind", "");
            if(!listData.equals("") && listData.length() > 0) {
                Gson gson = new Gson();
                list = gson.fromJson(listData,new TypeToken<List<T>>(){}.getType());
            }
        return list;
    }

    /**
     * Returns false when the current account is already in the opt-out list and true otherwise,
     * including when the list is empty.
     */
    private boolean getSafeRemindStatus(){
        List list = getListData();
        for(int i = 0; i < list.size(); i++){
            if(AppMgrUtils.getInstance().getAccount().equals(list.get(i))){
                return false;
            }
        }
        return true;
    }

    /**
     * Appends the account without checking for duplicates; a repeated entry does not change what
     * getSafeRemindStatus returns.
     */
    private void saveSafeRemindStatus() {
        List list = getListData();
        Gson gson = new Gson();
        list.add(AppMgrUtils.getInstance().getAccount());
        SharedPreferencesUtils.saveData(NewBaseApplication.getAppContext(), "safeRemind", gson.toJson(list));
    }

    /**
     * Strict mode requires 8–20 characters from letters, digits and the listed symbols, with at
     * least one digit, one letter and one symbol. Simple mode requires 6–20 letters and digits,
     * with at least one of each. For example, "abc12345" fails strict (no symbol) but passes
     * simple, while "abc123!@" passes strict.
     */
    public boolean isSafePassword(String password,boolean isSimple){
        String patten = "^(?=.*\\d)(?=.*[a-zA-Z])(?=.*[\\(\\)\\`\\~\\!\\@\\#\\$\\%\\^\\&\\*\\-\\+\\=\\|\\\\\\{\\}\\[\\]\\:\\;\\\"\\'\\<\\>\\,\\.\\?\\/])[a-zA-Z0-9\\(\\)\\`\\~\\!\\@\\#\\$\\%\\^\\&\\*\\-\\+\\=\\|\\\\\\{\\}\\[\\]\\:\\;\\\"\\'\\<\\>\\,\\.\\?\\/]{8,20}$";
        String patten2 = "^(?=.*\\d)(?=.*[a-zA-Z])[a-zA-Z0-9]{6,20}$";
        Pattern pattern = Pattern.compile(patten);
        if(isSimple){
            pattern = Pattern.compile(patten2);
        }
        // matches() tests the whole string, so any character outside the allowed set fails.
        Matcher m = pattern.matcher(password);
        boolean isMatch = m.matches();
        L.d("devtag", "isSafePassword: 是否密码正则匹配" + isMatch );
        return isMatch;
    }

    private void showPwdSafeView() {
        // Goes on only when OtherConfigUtils.isHuidian is true and a password is stored; the
        // "Key_MainHome_Safe_First" flag then allows at most one check until that preference is
        // cleared.
        if(!OtherConfigUtils.getInstance().isHuidian(NewBaseApplication.getAppContext())){
            return;
        }
        if(TextUtils.isEmpty(AppMgrUtils.getInstance().getPassword())){
            return;
        }
        boolean isFirst = SharedUtils.getInstance(NewBaseApplication.getAppContext()).getBoolean("Key_MainHome_Safe_First", false);
        if(!isFirst){
            //仅启用高级密码规则时展示此提醒
            if(AppMgrUtils.getInstance().isSafeSenior()){
                // Shows the dialog only when the stored password fails the strict rule and this
                // account has not opted out.
                if(!isSafePassword(AppMgrUtils.getInstance().getPassword(), false) && getSafeRemindStatus()){
                    showPwdRemind();
                }
            }
            // Set whether or not the dialog was shown. The flag is not per account, unlike the
            // opt-out list, so later calls skip the check for every account.
            SharedUtils.getInstance(NewBaseApplication.getAppContext()).putBoolean("Key_MainHome_Safe_First", true);
        }
    }
}

/*
 * Android screen that lists per-type message notification settings with on/off switches.
 * Pull-to-refresh, started automatically while mIsFirst is set, asks CMessageManager for the
 * server's settings. On success it fetches the module list and builds mList in a fixed order,
 * keeping each server entry only when its module, permission or config check passes, then hands
 * mList to the adapter. Flipping a switch updates the entry's status locally, sends the ids of
 * every closed entry, and restores the previous status if the request fails. A posted
 * MessageSettingInfo event reloads the whole list.
 */
package com.dramerio.model.message.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.dramerio.library.model.message.R;
import com.dramerio.model.message.adapter.MessageSettingsAdapter;
import com.dramerio.model.message.http.entity.MessageSettingsEntity;
import com.dramerio.model.message.model.CMessageManager;
import com.dramerio.model.message.model.interf.IMessageSettingCallback;
import com.dramerio.model.message.model.interf.IMessageSettingsCallback;
import com.dramerio.model.permission.model.CPermissionManager;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.module.GlovalModuleUtil;
import com.dramerio.model.thridpart.module.bean.IModuleExtra;
import com.dramerio.model.thridpart.module.factory.IPermissionCallback;
import com.dramerio.model.thridpart.utils.OtherConfigUtils;
import com.dramerio.model.thridpart.utils.SharedPreferencesUtils;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshListView;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import java.util.ArrayList;
import java.util.List;

public class MessageSettingsActivity extends BaseTitleBarActivity implements AdapterView.OnItemClickListener,
        IMessageSettingsCallback<List<MessageSettingsEntity.MessageSettingInfo>>, IMessageSettingCallback, MessageSettingsAdapter.OnSlipClickListener, PullToRefreshListView.OnRefreshListener {

    /**
     * Values stored in MessageSettingInfo.status; OnSlipClick collects the ids whose status equals
     * CLOSE, so any other value counts as open there.
     */
    public static final int OPEN = 0;
    public static final int CLOSE = 1;

    private PullToRefreshListView mRefreshListView;

    private MessageSettingsAdapter mListAdapter;

    /**
     * Stays true until the first refresh starts. onRefresh clears it, so later focus changes no
     * longer trigger autoRefresh.
     */
    private boolean mIsFirst = true;

    /**
     * Entries currently shown; the adapter receives this same list, and switch positions index
     * into it. It is cleared and refilled on every successful load.
     */
    private ArrayList<MessageSettingsEntity.MessageSettingInfo> mList = new ArrayList<MessageSettingsEntity.MessageSettingInfo>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onEventMainThread is only reachable
        // while the activity exists.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_message_settings);
        initViews();
        fillAdapter();
        // Must follow fillAdapter, because it sets the slip listener on mListAdapter, which is
        // created there.
        registListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Row taps do nothing; switch changes arrive through OnSlipClick from the adapter instead.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onRefresh(PullToRefreshListView ptrlv) {
        // Cleared before the request, so onWindowFocusChanged will not start another refresh while
        // this load is running or after it finishes.
        mIsFirst = false;
        CMessageManager.getInstance().requestMessageSettings(this);
    }

    @Override
    public void onLoadMore(PullToRefreshListView ptrlv) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // hasFocus is not checked, so losing focus before the first refresh also starts the
        // automatic refresh.
        if (mIsFirst) {
            mRefreshListView.autoRefresh();
        }
    }

    @Override
    protected void onChangedTitleBarStyle(TextView tvBack, TextView tvTitle, TextView tvRight) {
        super.onChangedTitleBarStyle(tvBack, tvTitle, tvRight);
        tvBack.setText(R.string.message_settings);
    }

    private void initViews() {
        mRefreshListView = (PullToRefreshListView) findViewById(R.id.ptrlv_message_list_refresh);
        mRefreshListView.setCanPullUpAndDowm(true, false);
        mRefreshListView.setOnRefreshListener(this);
    }

    private void fillAdapter() {
        mListAdapter = new MessageSettingsAdapter(this);
        mRefreshListView.setAdapter(mListAdapter);
    }

    private void registListener() {
        mRefreshListView.setOnItemClickListener(this);
        mListAdapter.setSlipClickListener(this);
    }

    /**
     * Whether the widget is available; with isReplace it must also be present in the module extras.
     */
    public boolean isHasWidgetById(String widget_id, ArrayList<GlovalModuleUtil.ModuleBean> list, boolean isReplace){
        if (list == null){
            return false;
        }
        // Only the first bean with a matching id, permission and module is examined; the break
        // after it means later duplicates are never consulted. Beans with the right id but missing
        // permission or module are skipped and the scan continues. Example: a bean "1000067" with
        // both flags true, while the extras lack "1000067", gives false when isReplace is true and
        // true when it is false.
        boolean isHas = false;
        for (GlovalModuleUtil.ModuleBean bean : list){
            if (bean.widgetId.equals(widget_id) && bean.hasPermission && bean.hasModule){
                if(isReplace) {
                    for (IModuleExtra moduleExtra : GlovalModuleUtil.getInstance().getmListExtras()){
                        if (moduleExtra.getMWidgetId().equals(widget_id)){
                            isHas = true;
                            break;
                        }
                    }
                } else {
                    isHas = true;
                }
                break;
            }
        }
        return isHas;
    }

    @Override
    public void onMessageSettingsHTTPSuccess(final List<MessageSettingsEntity.MessageSettingInfo> list) {
        // 0 ends the refresh as a success; the failure path passes 1.
        mRefreshListView.refreshFinish(0);
        // The list is cleared before the module lookup and the adapter is updated with the empty
        // list. With a null or empty server list no lookup runs.
        mList.clear();
        // The adapter shows an empty list until the module lookup below fills mList, so a null or
        // empty server list leaves the screen empty.
        mListAdapter.updateAdapter(mList);
        if (list != null && list.size() > 0) {
            GlovalModuleUtil.getInstance().getAllModule(new BaseIF<ArrayList<GlovalModuleUtil.ModuleBean>>() {
                @Override
                public void onSuccess(ArrayList<GlovalModuleUtil.ModuleBean> moduleBeans) {
                    // The order of these checks is the display order. The system entry needs no
                    // module check: it is added whenever the server sends a "system" title.
                    MessageSettingsEntity.MessageSettingInfo isHasSystemMsg = isHasTypeSet(list, "system");
                    if (isHasSystemMsg != null) {
                        mList.add(isHasSystemMsg);
                    }
                    if (isHasWidgetById("1000067", moduleBeans, true)) {
                        MessageSettingsEntity.MessageSettingInfo isHasSafeguard = isHasTypeSet(list, "event");
                        if (isHasSafeguard != null) {
                            mList.add(isHasSafeguard);
                        }
                    }
                    if (isHasWidgetById("1000063", moduleBeans, true)) {
                        MessageSettingsEntity.MessageSettingInfo isHasPeopleWarn = isHasTypeSet(list, "human_alarm");
                        if (isHasPeopleWarn != null) {
                            mList.add(isHasPeopleWarn);
                        }
                    }
                    if (isHasWidgetById("1000033", moduleBeans, true)) {
                        MessageSettingsEntity.MessageSettingInfo isHasAlarm = isHasTypeSet(list, "alarm");
                        if (isHasAlarm != null) {
                            mList.add(isHasAlarm);
                        }
                    }
                    // Either widget is enough here, and neither needs an extras entry. The face,
                    // black_list and youxun checks instead require both widgets, with only the
                    // first checked against the extras.
                    if (isHasWidgetById("1000047", moduleBeans, false)
                            || isHasWidgetById("1000041", moduleBeans, false)) {
                        MessageSettingsEntity.MessageSettingInfo isHasInspection = isHasTypeSet(list, "examine");
                        if (isHasInspection != null) {
                            mList.add(isHasInspection);
                        }
                    }
                    if (isHasWidgetById("1000066", moduleBeans, true)
                            && isHasWidgetById("1000062", moduleBeans, false)) {
                        MessageSettingsEntity.MessageSettingInfo isHasFace = isHasTypeSet(list, "face");
                        if (isHasFace != null) {
                            mList.add(isHasFace);
                        }
                    }
                    if (isHasWidgetById("1000124", moduleBeans, false)) {
                        MessageSettingsEntity.MessageSettingInfo isHasImportUser = isHasTypeSet(list, "import_user");
                        if (isHasImportUser != null) {
                            mList.add(isHasImportUser);
                        }
                    }
                    if (isHasWidgetById("1000066", moduleBeans, true)
                            && isHasWidgetById("1000078", moduleBeans, false)) {
                        MessageSettingsEntity.MessageSettingInfo isHasBlacklist = isHasTypeSet(list, "black_list");
                        if (isHasBlacklist != null) {
                            mList.add(isHasBlacklist);
                        }
                    }
                    if (isHasWidgetById("1000030", moduleBeans, false)) {
                        MessageSettingsEntity.MessageSettingInfo isHasShopInspection = isHasTypeSet(list, "shop_inspection");
                        if (isHasShopInspection != null) {
                            mList.add(isHasShopInspection);
                        }
                    }
                    if (isHasWidgetById("1000037", moduleBeans, true)) {
                        MessageSettingsEntity.MessageSettingInfo isHasVh = isHasTypeSet(list, "detachment_detection");
                        if (isHasVh != null) {
                            mList.add(isHasVh);
                        }
                    }
                    if (isHasWidgetById("1000089", moduleBeans, true)
                            && isHasWidgetById("1000092", moduleBeans, false)) {
                        MessageSettingsEntity.MessageSettingInfo isHasPiCai = isHasTypeSet(list, "youxun_picai");
                        if (isHasPiCai != null) {
                            mList.add(isHasPiCai);
                        }
                    }
                    if (isHasWidgetById("1000089", moduleBeans, true)
                            && isHasWidgetById("1000093", moduleBeans, false)) {
                        MessageSettingsEntity.MessageSettingInfo isHasMoveAi = isHasTypeSet(list, "youxun_moveai");
                        if (isHasMoveAi != null) {
                            mList.add(isHasMoveAi);
                        }
                    }
                    OtherConfigUtils.getInstance();
                    // The share entry depends only on this config check, not on the module list.
                    if (OtherConfigUtils.isAnyan(MessageSettingsActivity.this)) {
                        MessageSettingsEntity.MessageSettingInfo isHasShare = isHasTypeSet(list, "share");
                        if (isHasShare != null) {
                            mList.add(isHasShare);
                        }
                    }
                    if (isHasWidgetById("1000094", moduleBeans, true)) {
                        MessageSettingsEntity.MessageSettingInfo isHasPosTrade = isHasTypeSet(list, "pos_trade");
                        if (isHasPosTrade != null) {
                            mList.add(isHasPosTrade);
                        }
                    }
                    if (isHasWidgetById("1000090", moduleBeans, true)) {
                        MessageSettingsEntity.MessageSettingInfo isHasYouqin = isHasTypeSet(list, "youqin");
                        if (isHasYouqin != null) {
                            mList.add(isHasYouqin);
                        }
                    }
                    if (isHasWidgetById("1000100", moduleBeans, false)) {
                        MessageSettingsEntity.MessageSettingInfo isHasFaceMask = isHasTypeSet(list, "face_mask");
                        if (isHasFaceMask != null) {
                            mList.add(isHasFaceMask);
                        }
                    }
                    if (isHasWidgetById("1000101", moduleBeans, true)) {
                        MessageSettingsEntity.MessageSettingInfo isHasHealthCode = isHasTypeSet(list, "data_warning");
                        if (isHasHealthCode != null) {
                            mList.add(isHasHealthCode);
                        }
                    }
                    // The certificate_exceed entry is appended inside this callback. If the
                    // callback runs at once, the entry lands before aitagvideo. If it runs later,
                    // the entry is appended after the adapter update at the end of onSuccess.
                    CPermissionManager.getInstance().checkUserFunction("20001012", new IPermissionCallback<Boolean>() {
                        @Override
                        public void onPermissionResult(Boolean result) {
                            if (result) {
                                MessageSettingsEntity.MessageSettingInfo isHasExpire = isHasTypeSet(list, "certificate_exceed");
                                if (isHasExpire != null) {
                                    mList.add(isHasExpire);
                                }
                            }
                        }
                    });
                    if (isHasWidgetById("1000139", moduleBeans, false)) {
                        MessageSettingsEntity.MessageSettingInfo isHasAiTagVideo = isHasTypeSet(list, "aitagvideo");
                        if (isHasAiTagVideo != null) {
                            mList.add(isHasAiTagVideo);
                        }
                    }
                    // Unlike the other entries, this one is gated by a preference flag and the
                    // module extras, not by moduleBeans.
                    if (SharedPreferencesUtils.isShowUniverty("1000087") && GlovalModuleUtil.getInstance().isExistInMListExtras("1000087")) {
                        MessageSettingsEntity.MessageSettingInfo EduVideo = isHasTypeSet(list, "youschool");
                        if (EduVideo != null) {
                            mList.add(EduVideo);
                        }
                    }
                    if(isHasWidgetById("1000148",moduleBeans,false)){
                        MessageSettingsEntity.MessageSettingInfo storeBuild = isHasTypeSet(list,"store_build");
                        if(storeBuild != null){
                            mList.add(storeBuild);
                        }
                    }
                    if(isHasWidgetById("1000160",moduleBeans,false)){
                        // The key is compared exactly with the server's title, so it must keep
                        // this spelling to match.
                        MessageSettingsEntity.MessageSettingInfo statusWarn = isHasTypeSet(list,"deivce_abnormal");
                        if(statusWarn != null) {
                            mList.add(statusWarn);
                        }
                    }
                    // A single adapter update after all checks, so the list is redrawn once per
                    // load.
                    mListAdapter.updateAdapter(mList);
                }

                // On failure nothing is added, so the screen keeps the empty list set before the
                // lookup.
                @Override
                public void onFailed(VolleyEntity entity) {

                }
            });
        }
    }

    /**
     * Linear scan that returns the first entry whose title equals key, so with duplicate titles
     * the first one wins. It returns null for a null or empty list or an empty key, and callers
     * then skip that type.
     */
    public MessageSettingsEntity.MessageSettingInfo isHasTypeSet(List<MessageSettingsEntity.MessageSettingInfo> list, String key) {
        if (list != null && list.size() > 0 && !TextUtils.isEmpty(key)) {
            for (MessageSettingsEntity.MessageSettingInfo info : list) {
                if (info.title.equals(key)) {
                    return info;
                }
            }
        }
        return null;
    }

    @Override
    public void onMessageSettingsHTTPFailed(String json) {
        // mList is left untouched, so entries from the last successful load stay visible.
        mRefreshListView.refreshFinish(1);
    }

    /**
     * 开关状态点击
     */
    @Override
    public void OnSlipClick(boolean isStart, final int position) {
        // The loading view stays up until either callback of the request below hides it.
        showViewStubLoading();
        // The status is set before the id string is built, so the request already reflects the new
        // switch state.
        mList.get(position).status = isStart ? OPEN : CLOSE;
        StringBuilder sb = new StringBuilder();
        // Sends the full set of closed entries, not just the changed one. Example: ids 3 and 7
        // closed gives "3,7,".
        for (MessageSettingsEntity.MessageSettingInfo builder : mList) {
            if (builder.status == CLOSE) {
                sb.append(builder.id).append(",");
            }
        }
        // Strips the trailing comma, so "3,7," becomes "3,7". When no entry is closed the string
        // stays empty and is sent as an empty string.
        if (!TextUtils.isEmpty(sb.toString()) && sb.lastIndexOf(",") == sb.length() - 1) {
            sb = new StringBuilder(sb.substring(0, sb.lastIndexOf(",")));
        }
        // Copied into a final local so the anonymous callback can read it.
        final boolean finalIsStart = isStart;
        CMessageManager.getInstance().requestMessageSetting(sb.toString(), new IMessageSettingCallback() {
            @Override
            public void onMessageSettingHTTPSuccess() {
                hideViewStubLoading();
                Toast.makeText(MessageSettingsActivity.this, getString(R.string.message_hometab_tv4), Toast.LENGTH_SHORT).show();
                // Redraws the switches from mList, which already holds the new status.
                mListAdapter.updateAdapter(mList);
            }

            @Override
            public void onMessageSettingHTTPFailed(String json) {
                hideViewStubLoading();
                Toast.makeText(MessageSettingsActivity.this, getString(R.string.message_hometab_tv5), Toast.LENGTH_SHORT).show();
                // Restores the status from before the tap: a failed attempt to open sets CLOSE,
                // and a failed attempt to close sets OPEN.
                mList.get(position).status = finalIsStart ? CLOSE : OPEN;
                mListAdapter.updateAdapter(mList);
            }
        });
    }

    /**
     * The posted info is only checked for null; any non-null event reloads the whole list through
     * pull-to-refresh.
     */
    public void onEventMainThread(MessageSettingsEntity.MessageSettingInfo info) {
        if (info != null) {
            mRefreshListView.autoRefresh();
        }
    }


    /**
     * Switch requests use the anonymous callback in OnSlipClick, so the activity's own
     * IMessageSettingCallback methods do nothing.
     */
    @Override
    public void onMessageSettingHTTPSuccess() {

    }

    @Override
    public void onMessageSettingHTTPFailed(String json) {

    }
}

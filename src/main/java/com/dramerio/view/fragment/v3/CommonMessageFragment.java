/*
 * Shows one type of message as a pull-to-refresh list, pages it from CMessageManager ten items at
 * a time and opens a message when it is tapped. A refresh requests from an empty cursor; load-more
 * asks the adapter for its next cursor and stops when there is none. Each finished request sets
 * the list's empty and no-more texts, using a save-days count fetched from MessageManager and
 * cached, then ends the refresh or load-more with a status. A tap routes through ActivityRoute,
 * and an unread non-system message is marked read with an EventBus event. A successful load may
 * also recount unread totals into ConstantUtils.mList and post the total for the home tab.
 */
package com.dramerio.view.fragment.v3;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.frame.lib.log.L;
import com.dramerio.library.model.message.R;
import com.dramerio.model.message.adapter.MessageListSystemAdapter;
import com.dramerio.model.message.bean.RefreshMessageListActivityBean;
import com.dramerio.model.message.model.CMessageManager;
import com.dramerio.model.message.model.interf.IMessageItemListCallback;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.store.model.interf.IFigureAlarm;
import com.dramerio.model.store.model.interf.IStoreChannelCallback;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.figure.FigureManager;
import com.dramerio.model.thridpart.http.manager.figure.entity.FigureAlarmDetailEntity;
import com.dramerio.model.thridpart.http.manager.message.MessageManager;
import com.dramerio.model.thridpart.http.manager.message.entity.MessageGroupCountEntity;
import com.dramerio.model.thridpart.http.manager.message.entity.MessageItemEntity;
import com.dramerio.model.thridpart.http.manager.message.entity.MessageItemInfo;
import com.dramerio.model.thridpart.http.manager.message.entity.MessageUnreadCountEntity;
import com.dramerio.model.thridpart.module.bean.IStoreChannel;
import com.dramerio.model.thridpart.module.bean.RefreshHomeTabModuleBean;
import com.dramerio.model.thridpart.utils.ActivityRoute;
import com.dramerio.model.thridpart.utils.ActivityStackUtils;
import com.dramerio.model.thridpart.view.doubledateselector.Utils.TextUtil;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshListView;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.player.StorePlayerBuilder;
import com.dramerio.view.utils.ConstantUtils;

import java.util.List;

/**
 * Acts as its own refresh listener, list callback and adapter tap callback. The list callbacks are
 * shared by refresh and load-more, so they read mIsRefresh to tell which request they answer.
 */
public class CommonMessageFragment extends BaseFragment implements PullToRefreshListView.OnRefreshListener, IMessageItemListCallback<List<MessageItemInfo>>, MessageListSystemAdapter.IMessageLookCallback {
    private Context mContext;
    /**
     * Page size passed to every list request.
     */
    private final static int COUNT_LIMIT = 10;
    private PullToRefreshListView mRefreshListView;
    private MessageListSystemAdapter mSystemAdapter;
    /**
     * Set by onRefresh or onLoadMore before the request and read when its result arrives, both to
     * pick refreshFinish or loadmoreFinish and to pass on to the adapter.
     */
    private boolean mIsRefresh = true;
    private String mMessageType;
    /**
     * Cleared by the first refresh, so any later call of initListener does not start another
     * automatic refresh.
     */
    private boolean mIsFirst = true;
    /**
     * Together with figureAlarmDetailEntity, this holds the results of the two requests in
     * figureAlarmPlay. Both are reset at its start so results from an earlier call are not reused.
     */
    private IStoreChannel storeChannel = null;
    private FigureAlarmDetailEntity figureAlarmDetailEntity = null;

    public CommonMessageFragment() {
    }

    /**
     * mMessageType selects the request, the adapter and the save-days label. It is kept in the
     * arguments, so a fragment the system builds again gets it too.
     */
    public CommonMessageFragment(Context context, String messageType) {
        mContext = context;
        Bundle bundle = new Bundle();
        bundle.putString("message_type", messageType);
        setArguments(bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-argument constructor leaves mContext null, so the activity is used instead.
        if (mContext == null) {
            mContext = getActivity();
        }
        // Without arguments mMessageType stays null, and every type comparison below then takes
        // its non-matching branch.
        if (getArguments() != null) {
            mMessageType = getArguments().getString("message_type");
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_message_list_system;
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        mRefreshListView = (PullToRefreshListView) v.findViewById(R.id.ptrlv_message_list_system);
        mRefreshListView.setCanPullUpAndDowm(true, true, true);
        // The adapter must exist before initListener registers the tap callback on it.
        fillAdapter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        super.initListener(savedInstanceState);
        mRefreshListView.setOnRefreshListener(this);
        mSystemAdapter.addMessageLookCallback(this);
        if (mIsFirst) {
            mRefreshListView.autoRefresh();
        }
    }

    private void fillAdapter() {
        mSystemAdapter = new MessageListSystemAdapter(mContext, mMessageType);
        mRefreshListView.setAdapter(mSystemAdapter);
    }

    /**
     * status is 0 after a successful load, 1 after a failed one and 2 when load-more has no
     * cursor, as the callers below pass it.
     */
    private void finishRefreshOrLoadmore(int status) {
        // Only the "youqin" type gets the empty icon and extra text. getActivity is checked
        // because getString throws when the fragment is not attached.
        if ("youqin".equals(mMessageType)) {
            if (getActivity() != null) {
                mRefreshListView.setEmptyIconAndText(R.drawable.icon_image_empty, getString(R.string.message_info_37), getString(R.string.message_info_38));
            }
        }

        // Called on every finish, but it only goes to the network while no non-empty save-days
        // list is cached.
        requestMessageSaveDays();

        if (mIsRefresh) {
            mRefreshListView.refreshFinish(status);
        } else {
            mRefreshListView.loadmoreFinish(status);
        }

    }

    /**
     * Stays null after a failed or empty response, so the next finish asks again.
     */
    List<MessageGroupCountEntity.ItemsBean> messageSaveDaysItemsBean = null;

    private void requestMessageSaveDays() {
        if (messageSaveDaysItemsBean == null || messageSaveDaysItemsBean.size() <= 0) {
            MessageManager.requestMessageGroupCount(new BaseIF<MessageGroupCountEntity>() {
                @Override
                public void onSuccess(MessageGroupCountEntity response) {
                    if (response != null && response.data != null && response.data.items != null && response.data.items.size() > 0) {
                        messageSaveDaysItemsBean = response.data.items;
                    }
                    // The texts are set on both success and failure; without a save-days value
                    // they fall back to the default strings.
                    setEmptyTextNum();
                }

                @Override
                public void onFailed(VolleyEntity entity) {
                    setEmptyTextNum();
                }
            });
        } else {
            setEmptyTextNum();
        }
    }

    private void setEmptyTextNum() {
        // Callbacks can arrive after the fragment has been detached, and getString would throw
        // then.
        if( getActivity() == null ) {
            return;
        }
        String string_empty = getString(R.string.message_info_37);
        String string_nodata = getString(R.string.message_info_39);
        String saveday = null;
        if (messageSaveDaysItemsBean != null) {
            // The last item whose title equals mMessageType and whose save_days is neither empty
            // nor "-1" wins. For example, a matching item with "30" makes both texts the formatted
            // strings with 30, while "-1" keeps the defaults.
            for (MessageGroupCountEntity.ItemsBean item : messageSaveDaysItemsBean) {
                if (!TextUtils.isEmpty(item.title) && !TextUtils.isEmpty(mMessageType) && item.title.equals(mMessageType)) {
                    if (!TextUtils.isEmpty(item.save_days) && !item.save_days.equals("-1")) {
                        saveday = item.save_days;
                    }
                }
            }
        }

        if (!TextUtils.isEmpty(saveday)) {
            string_empty = getString(R.string.message_info_35, saveday);
            string_nodata = getString(R.string.message_info_36, saveday);
        }
        mRefreshListView.setEmptyText(string_empty);
        mRefreshListView.setFootNoDataText(string_nodata);
    }

    @Override
    public void onRefresh(PullToRefreshListView view) {
        mIsFirst = false;
        mIsRefresh = true;
        // An empty cursor asks for the first page.
        CMessageManager.getInstance().requestMessageItemList("", COUNT_LIMIT, mMessageType, this);
    }

    @Override
    public void onLoadMore(PullToRefreshListView view) {
        mIsRefresh = false;
        String param = mSystemAdapter.getNextCursor();
        // A null or blank cursor means there are no more pages, so it finishes with status 2 and
        // sends no request.
        if (param == null || param.trim().length() == 0) {
            finishRefreshOrLoadmore(2);
            return;
        } else {
            CMessageManager.getInstance().requestMessageItemList(param, COUNT_LIMIT, mMessageType, this);
        }
    }

    @Override
    public void onMessageItemListHTTPSuccess(List<MessageItemInfo> entity, int flag) {
        // The page and mIsRefresh go to the adapter together, so it can tell a first page from a
        // later one.
        mSystemAdapter.updateAdapter(entity, mIsRefresh);
        finishRefreshOrLoadmore(0);
        // The unread recount runs only when ConstantUtils.shouldRequestUnreadCount allows it.
        if (ConstantUtils.shouldRequestUnreadCount()) {
            requestMessageUnreadCount();
        }
    }

    @Override
    public void onMessageItemListHTTPFailed(VolleyEntity entity, int flag) {
        // A failure still calls updateAdapter, with null and the same flag, before finishing with
        // status 1.
        mSystemAdapter.updateAdapter(null, mIsRefresh);
        finishRefreshOrLoadmore(1);
    }

    private void requestMessageUnreadCount() {
        MessageManager.requestMessageUnreadCount(new NameValueUtils(), new BaseIF<MessageUnreadCountEntity>() {
            @Override
            public void onSuccess(MessageUnreadCountEntity response) {
                // Copies each server unread count onto the first entry of ConstantUtils.mList with
                // the same type. Items with an empty title or count are skipped.
                if (response != null && response.data != null && response.data.items != null && response.data.items.size() > 0) {
                    for (MessageUnreadCountEntity.ItemsBean item : response.data.items) {
                        if (item != null && !TextUtils.isEmpty(item.title) && !TextUtils.isEmpty(item.unread_count)) {
                            for (MessageItemInfo messageItemInfo1 : ConstantUtils.mList) {
                                if (item.title.equals(messageItemInfo1.type)) {
                                    messageItemInfo1.unread_count = item.unread_count;
                                    break;
                                }
                            }
                        }
                    }
                    RefreshHomeTabModuleBean moduleBean = new RefreshHomeTabModuleBean();
                    moduleBean.isFromMessageListActivityFlag = true;
                    // The total leaves out the "system" entry, and a count that does not parse as
                    // a long adds 0. For example, "3", "x" and a system entry of "5" give allNum
                    // 3.
                    long count = 0;
                    for (MessageItemInfo messageItemInfo1 : ConstantUtils.mList) {
                        if (messageItemInfo1.type.equals("system")) {

                        } else {
                            long unreadCount = 0;
                            try {
                                unreadCount = Long.parseLong(messageItemInfo1.unread_count);
                            } catch (Exception e) {
                            }
                            count = count + unreadCount;
                        }
                    }
                    moduleBean.allNum = count;
                    EventBus.getDefault().post(moduleBean);
                }

            }

            @Override
            public void onFailed(VolleyEntity entity) {

            }
        });
    }

    @Override
    public void itemClick(int clickPosition, MessageItemInfo msgItemInfo) {
        messageListItemClick(clickPosition, msgItemInfo);
    }

    String url;

    private void messageListItemClick(final int clickPosition, final MessageItemInfo msgItemInfo) {
        if (msgItemInfo == null) {
            return;
        }
        L.i("msgdebug6666", "messageType:" + mMessageType);
        // Reset on each tap, then set to the first image, if there is one, for the jump.
        url = null;

        if (msgItemInfo.images != null && msgItemInfo.images.length != 0) {
            url = msgItemInfo.images[0];
        }

        // Types 53 to 56 get an empty relation when none came with the message, so they still
        // reach messageJump. Other types without a relation skip the jump.
        if (53 == getType(msgItemInfo.type) || 54 == getType(msgItemInfo.type) || 55 == getType(msgItemInfo.type) || 56 == getType(msgItemInfo.type)) {
            if (msgItemInfo != null && msgItemInfo.relation == null) {
                msgItemInfo.relation = new MessageItemEntity.MessageItemRelation();
            }
        }

        if (msgItemInfo != null && msgItemInfo.relation != null) {
            ActivityRoute.MessageJumpUtils.messageJump(getType(msgItemInfo.type), msgItemInfo.relation, msgItemInfo.text, url, msgItemInfo.create_time, false, mContext);
        }
        //系统消息直接跳转，不用请求接口设置已读
        if (!"system".equals(mMessageType)) {
            // Only a message whose stat is "0" is sent to be marked read.
            if ("0".equals(msgItemInfo.stat)) {
                requestUpdateMessageState(clickPosition, msgItemInfo);
            }
        }
    }

    /**
     * Returns -1 for a null or non-numeric type, because Integer.parseInt throws
     * NumberFormatException for both and the exception is swallowed.
     */
    public int getType(String type) {
        int item_type = -1;
        try {
            item_type = Integer.parseInt(type);
        } catch (Exception e) {
        }
        return item_type;
    }

    /**
     * 请求消息设为已读
     *
     * @param clickPosition
     */
    private void requestUpdateMessageState(final int clickPosition, final MessageItemInfo msgItemInfo) {
        CMessageManager.getInstance().requestUpdateMessageState(msgItemInfo.message_id, getType(msgItemInfo.type), msgItemInfo.widget_id, new BaseIF<BaseEntity>() {

            @Override
            public void onSuccess(BaseEntity response) {
                // On success the row at clickPosition is updated locally, and an event carrying
                // this fragment's type is posted. On failure nothing changes.
                mSystemAdapter.updateMessageStateByPosition(clickPosition);
                RefreshMessageListActivityBean refreshMessageListActivityBean = new RefreshMessageListActivityBean();
                refreshMessageListActivityBean.title = mMessageType;
                refreshMessageListActivityBean.isSuccess = true;
                EventBus.getDefault().post(refreshMessageListActivityBean);
            }

            @Override
            public void onFailed(VolleyEntity entity) {
            }
        });
    }

    /**
     * Chains two requests: first the store's channels, then the alarm detail by relation.id.
     * Playback starts only when a channel matches and the detail has data; an empty store name or
     * alias is filled from the channel first.
     */
    private void figureAlarmPlay(final MessageItemEntity.MessageItemRelation relation) {
        storeChannel = null;
        figureAlarmDetailEntity = null;
        if (relation == null) {
            return;
        }
        CStoreManager.getInstance().requestStoreChannel(relation.store_id, new IStoreChannelCallback<List<IStoreChannel>>() {
            @Override
            public void onStoreChannelSuccess(List<IStoreChannel> entity) {
                storeChannel = getStoreChannel(entity, relation);
                NameValueUtils nameValueUtils = new NameValueUtils();
                nameValueUtils.put("id", relation.id);
                FigureManager.getInstance().queryAlarmDetail(nameValueUtils, new IFigureAlarm<FigureAlarmDetailEntity>() {
                    @Override
                    public void onFigureAlarmSuccess(FigureAlarmDetailEntity figureAlarmDetailEntity1) {
                        figureAlarmDetailEntity = figureAlarmDetailEntity1;
                        L.i("msgdebug6666", "figureAlarmPlay=========111========" + (storeChannel != null) + "," + (figureAlarmDetailEntity != null));
                        // With no matching channel a toast is shown. With a channel but no detail
                        // data nothing happens, and a failed request is also ignored.
                        if (storeChannel != null) {
                            if (figureAlarmDetailEntity != null && figureAlarmDetailEntity.data != null) {
                                L.i("msgdebug6666", "figureAlarmPlay==========2222=======");
                                if (TextUtil.isEmpty(figureAlarmDetailEntity.data.store_name)) {
                                    figureAlarmDetailEntity.data.store_name = storeChannel.getStoreName();
                                }
                                if (TextUtil.isEmpty(figureAlarmDetailEntity.data.alias)) {
                                    figureAlarmDetailEntity.data.alias = storeChannel.getAlias();
                                }
                                new StorePlayerBuilder(mContext).putPlayType(2).putPlayKey(storeChannel).putHumanoidItem(figureAlarmDetailEntity.data).builder();
                            }
                        } else {
                            Toast.makeText(mContext, R.string.message_figure_alarm2, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFigureAlarmFailed(VolleyEntity entity) {

                    }
                });
            }

            @Override
            public void onStoreChannelFailed(VolleyEntity entity) {

            }
        });
    }

    /**
     * Returns the first channel whose device auto id and channel id both equal the relation's. It
     * returns null for a null or empty list, a null relation or no match.
     */
    private IStoreChannel getStoreChannel(List<IStoreChannel> list, MessageItemEntity.MessageItemRelation relation) {
        IStoreChannel storeChannel = null;
        if (list == null || list.size() == 0 || relation == null) {
            return storeChannel;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getDeviceAutoId().equals(relation.device_auto_id) &&
                    list.get(i).getChannelID().equals(relation.channel_id)) {
                storeChannel = list.get(i);
                break;
            }
        }
        return storeChannel;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is true only between onResume and onPause of this fragment.
        ActivityStackUtils.getInstance().setmIsMessageListSystem(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        ActivityStackUtils.getInstance().setmIsMessageListSystem(false);
    }
}

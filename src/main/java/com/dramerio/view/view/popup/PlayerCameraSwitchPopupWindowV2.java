/*
 * A per-instance camera channel dropdown built on BaseBelowPopwindow. The constructor stores the
 * channel, bindings, channel list, mode flags and listener, then initViewNew wires a list adapter
 * into the content view created by initPop. mSwitchType_Bind decides whether the adapter receives
 * binding entries and how row clicks are reported. updateSelect and updatePopupWindow change the
 * marked channel or the data of the open popup, and dismissal is forwarded to the listener's
 * onDismiss.
 */
package com.dramerio.view.view.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dramerio.library.view.R;
import com.dramerio.model.NewBaseApplication;
import com.dramerio.model.thridpart.http.manager.pos.api.dramerio.com.entity.PosOverlayBindEntity;
import com.dramerio.model.thridpart.module.bean.IStoreChannel;
import com.dramerio.model.view.pop.BaseBelowPopwindow;
import com.dramerio.view.adapter.PlayerCameraSwitchPopupWindowAdapter;

import java.util.List;

public class PlayerCameraSwitchPopupWindowV2 extends BaseBelowPopwindow {

    private IStoreChannel mStoreChannel;
    private List<PosOverlayBindEntity.Bindings> mBindings;
    private SwitchPopupListener mPopupListener;
    private List<IStoreChannel> mStoreChannelList;
    private boolean mSwitchType_Bind;
    private boolean mIsAiVideoSearchScreen;

    private ListView mListView;
    private PlayerCameraSwitchPopupWindowAdapter mAdapter;

    public PlayerCameraSwitchPopupWindowV2(Context context,
                                           View anchor,
                                           IStoreChannel storeChannel,
                                           List<PosOverlayBindEntity.Bindings> bindings,
                                           SwitchPopupListener popupListener,
                                           List<IStoreChannel> storeChannelList,
                                           boolean switchType_Bind,
                                           boolean isAiVideoSearchScreen) {
        // initViewNew runs last because it reads the fields assigned here and mViewContent, which
        // initPop assigns.
        super(context, anchor);
        this.mStoreChannel = storeChannel;
        this.mBindings = bindings;
        this.mPopupListener = popupListener;
        this.mStoreChannelList = storeChannelList;
        this.mSwitchType_Bind = switchType_Bind;
        this.mIsAiVideoSearchScreen = isAiVideoSearchScreen;
        initViewNew();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initPop() {
        mViewContent = LayoutInflater.from(mContext).inflate(R.layout.popup_view_player_camera_switch, null);
        setMyContentView(mViewContent);
    }

    @Override
    protected void registListener() {

    }

    private void initViewNew() {
        mListView = (ListView) mViewContent.findViewById(R.id.popup_view_player_camera_switch_listview);
        // Bind mode passes the binding entries to the adapter; the other mode passes only the
        // channel list.
        if (mSwitchType_Bind) {
            mAdapter = new PlayerCameraSwitchPopupWindowAdapter(NewBaseApplication.getAppContext(), mStoreChannel.getStoreId(), mBindings, mStoreChannelList, mIsAiVideoSearchScreen);
        } else {
            mAdapter = new PlayerCameraSwitchPopupWindowAdapter(NewBaseApplication.getAppContext(), mStoreChannel.getStoreId(), mStoreChannelList, mIsAiVideoSearchScreen);
        }
        mListView.setAdapter(mAdapter);
        // The AI video search flag goes to the adapter here and in each later update.
        mAdapter.updateSelect(mStoreChannel.getDeviceAutoId(), mStoreChannel.getChannelID(),mIsAiVideoSearchScreen);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Bind mode always reports with the one-argument onSelect. Otherwise the adapter's
                // mIsUpdateStatus decides whether the online state is passed.
                if (mSwitchType_Bind) {
                    mPopupListener.onSelect((IStoreChannel) mAdapter.getItem(position));
                } else {
                    final IStoreChannel channel = (IStoreChannel) mAdapter.getItem(position);
                    if (mAdapter.mIsUpdateStatus) {
                        mPopupListener.onSelect(channel, channel.isOnLine());
                    } else {
                        mPopupListener.onSelect(channel);
                    }
                }
                popupWindowClose();
            }
        });

        // Clicks on the content outside the list only close the popup; unlike the row click, no
        // channel is reported.
        mViewContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowClose();
            }
        });

        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mPopupListener.onDismiss();
            }
        });
    }

    /**
     * Replaces the stored channel and AI video search flag, then re-marks the selection in the
     * adapter.
     */
    public void updateSelect(IStoreChannel storeChannel, boolean isAiVideoSearchScreen) {
        this.mStoreChannel = storeChannel;
        this.mIsAiVideoSearchScreen = isAiVideoSearchScreen;
        if (null != mAdapter) {
            mAdapter.updateSelect(storeChannel.getDeviceAutoId(), storeChannel.getChannelID(), mIsAiVideoSearchScreen);
        }
    }

    /**
     * 更新adapter数据
     */
    public void updatePopupWindow(IStoreChannel sc, List<PosOverlayBindEntity.Bindings> bindings, List<IStoreChannel> cameras, boolean isAiVideoSearchScreen) {
        // sc supplies only the store id, so mStoreChannel keeps its value. updateAdapter receives
        // the bindings whatever mSwitchType_Bind is.
        this.mIsAiVideoSearchScreen = isAiVideoSearchScreen;
        if (null != mAdapter) {
            mAdapter.updateAdapter(sc.getStoreId(), bindings, cameras, mIsAiVideoSearchScreen);
        }
    }

    /**
     * The same three callbacks as the shared popup's abstract class, declared here as an
     * interface.
     */
    public interface SwitchPopupListener {
        void onSelect(IStoreChannel entity);

        void onSelect(IStoreChannel entity, boolean isOnLine);

        void onDismiss();
    }

    /**
     * Delegates to the inherited dismiss().
     */
    public void popupWindowClose() {
        dismiss();
    }
}

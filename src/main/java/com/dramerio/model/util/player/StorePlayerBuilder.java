package com.dramerio.model.util.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.dramerio.library.model.thridpart.R;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.store.model.interf.IStoreChannelCallback;
import com.dramerio.model.thridpart.http.manager.figure.entity.FigureItemEntity;
import com.dramerio.model.thridpart.module.bean.IStoreChannel;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.play.support.DateUtils;
import com.dramerio.view.activity.StorePlayerActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Opens the store player: the put methods fill the intent, builder() starts the player. The
 * player reads the same intent back with parse and the getters.
 */
public class StorePlayerBuilder {

    private static final String KEY_PLAY_TYPE = "play_type";
    private static final String KEY_PLAYBACK_TIME = "playback_time";
    private static final String KEY_PLAY_KEY = IStoreChannel.class.getName();
    private static final String KEY_SWITCH_CAMERA = "switch_camera";
    private static final String KEY_EXCHANGE_CAMERA = "support_exchange_camera";
    private static final String KEY_HUMANOID_ITEM = "humanoid_item";
    private static final String KEY_ADMIN_PHONE_LIST = "admin_phone_list";
    private static final String KEY_IPC_DEVICE_AUTO_ID = "ipc_device_auto_id";
    private static final String KEY_LEAVE_TIME = "leave_time";

    /**
     * Play types: 1 and 3 are live, the others play back from a time; 4 and 5 are playback over
     * POS trades.
     */
    public static class PlayType {
        public static boolean isPosOverlay(int playType) {
            return playType == 4 || playType == 5;
        }
    }

    private final Context mContext;
    private Intent mIntent = new Intent();
    private boolean mByIds;

    public StorePlayerBuilder(Context context) {
        mContext = context;
    }

    public StorePlayerBuilder putPlayType(int playType) {
        mIntent.putExtra(KEY_PLAY_TYPE, playType);
        return this;
    }

    /** Start of playback, in ms. */
    public StorePlayerBuilder putPlaybackTime(long time) {
        mIntent.putExtra(KEY_PLAYBACK_TIME, time);
        return this;
    }

    public StorePlayerBuilder putPlayKey(IStoreChannel channel) {
        mIntent.putExtra(KEY_PLAY_KEY, channel);
        return this;
    }

    /** The channel to play, by its ids: builder() looks the whole channel up before it starts the player. */
    public StorePlayerBuilder putPlayDeviceAutoId(String storeId, String deviceAutoId, String channelId) {
        IStoreChannel channel = new IStoreChannel();
        channel.setStoreId(storeId);
        channel.setDeviceAutoId(deviceAutoId);
        channel.setChannelID(channelId);
        mByIds = true;
        return putPlayKey(channel);
    }

    /** Whether the player offers switching to the store's other cameras. */
    public StorePlayerBuilder putExchangeCameraStatus(boolean support) {
        mIntent.putExtra(KEY_EXCHANGE_CAMERA, support);
        return this;
    }

    /** The figure alarm the playback belongs to; unless a start is given, the playback starts at the alarm's time. */
    public StorePlayerBuilder putHumanoidItem(FigureItemEntity item) {
        mIntent.putExtra(KEY_HUMANOID_ITEM, item);
        if (item != null && !mIntent.hasExtra(KEY_PLAYBACK_TIME)) {
            putPlaybackTime(DateUtils.convertoDate(item.alarm_time));
        }
        return this;
    }

    public StorePlayerBuilder putInt(String key, int value) {
        mIntent.putExtra(key, value);
        return this;
    }

    public StorePlayerBuilder putString(String key, String value) {
        mIntent.putExtra(key, value);
        return this;
    }

    public StorePlayerBuilder putSerializableKey(String key, Serializable value) {
        mIntent.putExtra(key, value);
        return this;
    }

    /** Starts the player; a channel given by its ids once the store's channels have answered with it. */
    public void builder() {
        if (mByIds) {
            mByIds = false;
            IStoreChannel ids = getPlayKey();
            CStoreManager.getInstance().queryStoreChannel(ids.getStoreId(), ids.getDeviceAutoId(), ids.getChannelID(),
                    new IStoreChannelCallback<Map<String, String>>() {
                        @Override
                        public void onStoreChannelSuccess(Map<String, String> channel) {
                            putPlayKey(CStoreManager.getInstance().createStoreChannel(channel)).builder();
                        }

                        @Override
                        public void onStoreChannelFailed(VolleyEntity error) {
                            Toast.makeText(mContext, R.string.comm_thirdpart_str_request_fail, Toast.LENGTH_SHORT).show();
                        }
                    });
            return;
        }
        mIntent.setClass(mContext, StorePlayerActivity.class);
        if (!(mContext instanceof Activity)) {
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(mIntent);
    }

    /** Reads an intent made by this builder (or by the player itself when switching camera). */
    public StorePlayerBuilder parse(Intent intent) {
        mIntent = intent != null ? intent : new Intent();
        return this;
    }

    public int getPlayType() {
        return mIntent.getIntExtra(KEY_PLAY_TYPE, 0);
    }

    public long getPlaybackTime() {
        return mIntent.getLongExtra(KEY_PLAYBACK_TIME, 0L);
    }

    public IStoreChannel getPlayKey() {
        return (IStoreChannel) mIntent.getSerializableExtra(KEY_PLAY_KEY);
    }

    public boolean isSwitchCamera() {
        return mIntent.getBooleanExtra(KEY_SWITCH_CAMERA, false);
    }

    public boolean getExchangeCameraStatus() {
        return mIntent.getBooleanExtra(KEY_EXCHANGE_CAMERA, false);
    }

    public FigureItemEntity getHumanoidItem() {
        return (FigureItemEntity) mIntent.getSerializableExtra(KEY_HUMANOID_ITEM);
    }

    /** Phone numbers of the store's administrators, empty when none were passed. */
    public List<String> getAdminPhoneList() {
        ArrayList<String> list = mIntent.getStringArrayListExtra(KEY_ADMIN_PHONE_LIST);
        return list != null ? list : new ArrayList<String>();
    }

    public String getIpcDeviceAutoId() {
        return mIntent.getStringExtra(KEY_IPC_DEVICE_AUTO_ID);
    }

    /** End of a drive-in playback (type 7), in ms; 0 when still on site. */
    public long getLeaveTime() {
        return mIntent.getLongExtra(KEY_LEAVE_TIME, 0L);
    }
}

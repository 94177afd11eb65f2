package com.dramerio.view.activity;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import com.frame.lib.log.L;
import com.google.gson.Gson;
import com.dramerio.BasePlayerActivity;
import com.dramerio.library.view.R;
import com.dramerio.model.store.model.interf.IStoreDeviceTokenCallback;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.entity.CosCloudHistoryEntity;
import com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.BaseManager;
import com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.entity.Gb28181PtzCommonEntity;
import com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.entity.PTZEntity;
import com.dramerio.model.thridpart.http.manager.figure.FigureManager;
import com.dramerio.model.thridpart.http.manager.figure.entity.FigureEntity;
import com.dramerio.model.thridpart.http.manager.others.com.CosManager;
import com.dramerio.model.thridpart.http.manager.pos.api.dramerio.com.PosManager;
import com.dramerio.model.thridpart.http.manager.pos.api.dramerio.com.PosShareUtils;
import com.dramerio.model.thridpart.http.manager.pos.api.dramerio.com.entity.PosOverlayBindEntity;
import com.dramerio.model.thridpart.http.manager.pos.api.dramerio.com.entity.PosTrade;
import com.dramerio.model.thridpart.http.manager.pos.api.dramerio.com.entity.PosTradeByNumEntity;
import com.dramerio.model.thridpart.http.manager.pos.api.dramerio.com.entity.PosTradeByTimeEntity;
import com.dramerio.model.thridpart.http.manager.scanoverlay.ScanManager;
import com.dramerio.model.thridpart.http.manager.scanoverlay.entity.ScanOverlayCommodityListEntity;
import com.dramerio.model.thridpart.http.manager.scanoverlay.entity.ScanOverlayGoodDetailResponse;
import com.dramerio.model.thridpart.http.manager.storemanager.StoreMgrManager;
import com.dramerio.model.thridpart.http.manager.storemanager.entity.PosTradeDownloadGet;
import com.dramerio.model.thridpart.http.req.CloudHistoryReq;
import com.dramerio.model.thridpart.module.bean.IStoreChannel;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.view.viewpager.CustomScanViewPager;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.player.StorePlayerBuilder;
import com.dramerio.play.UluPlayerView;
import com.dramerio.play.support.DateUtils;
import com.dramerio.uikit.others.PlayerDataTransform;
import com.dramerio.view.fragment.PlayerPTZFragment;
import com.dramerio.view.fragment.PlayerPosOverlayFragment;
import com.dramerio.view.fragment.ShopDetailFragment;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class StorePlayerActivity extends BasePlayerActivity implements IStoreDeviceTokenCallback {

    public static String TAG = "_fanlin StorePlayerActivity";

    private ShopDetailFragment shopDetailFragment;
    public List<ScanOverlayCommodityListEntity.Item> mScanCommodityList = new ArrayList<>();
    private CustomScanViewPager mScanViewPager;

    private List<PosTrade> mTradeLists;
    private List<PosOverlayBindEntity.Bindings> mPosOverlayBindDevices;
    private IStoreChannel mIStoreChannel;
    public String storeID;
    private String mOrigialUrl;

    public PlayerPTZFragment mActionPTZFragment;
    private PlayerPosOverlayFragment mActionPosOverlayFragment;
    public UluPlayerView mUluPlayerView;

    private boolean mIsDoneGetedUrl = false;
    private boolean mIsUpdateCloudHistory = false;

    public int mPlayType = 1;
    private boolean mIsLandscape = false;
    private boolean mIsPosOverlay = false;

    public long mSecondsTime = DateUtils.UTC2Hms(Calendar.getInstance());
    public ArrayList<Long> cloudArray = new ArrayList<>();
    private long mStartTime = updateStartTime();
    public long mSecondsDate;

    private String mAbnormalTradeId = "";
    /**
     * The default is 600 000 ms. It is overwritten by video_duration when trade info is present.
     */
    private long DEFAULT_DURATION = 1000 * 60 * 10;
    /**
     * The default is 480 000 ms. It is overwritten by prev_timestamp when trade info is present.
     */
    private long DEFAULT_BACK_DURATION = 1000 * 60 * 8;

    /**
     * 回看播放查询pos订单
     */
    private void requestPosQueryTradeByTime() {
        // With no bound POS device the method returns before mStartTime is moved, so the query
        // window does not advance.
        if (mPosOverlayBindDevices == null || mPosOverlayBindDevices.size() == 0) {
            return;
        }
        L.d(TAG, "回看播放查询pos订单");
        NameValueUtils nameValue = new NameValueUtils();
        nameValue.put("store_id", storeID);
        nameValue.put("start_time", DateUtils.UTC2TimeString(mStartTime));
        // The window slides forward by 10 000 ms on every call, so successive calls ask for
        // consecutive 10-second ranges. For example, a start at 12:00:00 queries
        // 12:00:00–12:00:10, and the next call starts at 12:00:10.
        mStartTime = mStartTime + 10000L;
        nameValue.put("end_time", DateUtils.UTC2TimeString(mStartTime));
        nameValue.put("device_ids", getPosDevices());
        // The result arrives in onEventMainThread(PosTradeByTimeEntity).
        PosManager.getInstance().requestPosQueryTradeByTime(nameValue);
    }


    private void requestPosDownloadGet() {
        final NameValueUtils nameValue = new NameValueUtils();
        nameValue.put("trade_id", mAbnormalTradeId);
        nameValue.put("device_auto_id", mIStoreChannel.getDeviceAutoId());
        StoreMgrManager.getInstance().requestPosDownloadGet(nameValue, new BaseIF<PosTradeDownloadGet>() {

            @Override
            public void onSuccess(PosTradeDownloadGet data) {
                if ("0".equals(data.getCode())) {
                    if (data.data != null && data.data.size() > 0) {
                        mOrigialUrl = data.data.get(0).url;
                        if (!TextUtils.isEmpty(data.data.get(0).info)) {
                            PosTradeDownloadGet.PosTradeInfo tradeInfo = new Gson().fromJson(data.data.get(0).info, PosTradeDownloadGet.PosTradeInfo.class);
                            // Both values come in seconds and replace the 10-minute (600 000 ms)
                            // and 8-minute (480 000 ms) defaults. A non-numeric value makes
                            // Long.parseLong throw.
                            DEFAULT_DURATION = Long.parseLong(tradeInfo.video_duration) * 1000;
                            DEFAULT_BACK_DURATION = Long.parseLong(tradeInfo.prev_timestamp) * 1000;
                        }
                    }
                }
                // The flag is set on success and on failure alike. Cloud history is rebuilt here
                // only if it has not already been updated.
                mIsDoneGetedUrl = true;
                if (!mIsUpdateCloudHistory) {
                    // A URL leads to the ten-minute cloud history. With no URL, or a non-"0" code,
                    // the history is cleared instead.
                    if (!TextUtils.isEmpty(mOrigialUrl))
                        tenMinUrlCloudHistory();
                    else
                        clearCloudHistory();
                }
            }

            @Override
            public void onFailed(VolleyEntity error) {
                mIsDoneGetedUrl = true;
                // On failure the URL stays unset and the history is cleared unless it was already
                // updated.
                if (!mIsUpdateCloudHistory)
                    clearCloudHistory();
            }
        });
    }

    /**
     * 回看播放查询pos订单,成功
     */
    public void onEventMainThread(PosTradeByTimeEntity response) {
        //添加清单
        L.d(TAG, "查询门店交易列表（时间区间全查询），成功.共" + response.data.items.size() + "条");
        // The list is replaced, not appended to, with each time window's results.
        mTradeLists.clear();
        mTradeLists.addAll(response.data.items);

        mDelayHandler.sendEmptyMessage(5);
    }

    /**
     * 查询交易列表（页码分页）
     */
    public void requestPosQueryTradeByNum(String num) {
        if (mPosOverlayBindDevices == null || mPosOverlayBindDevices.size() == 0) {
            showToast(R.string.c4player_store_player_seach_trade_fail);
            return;
        }

        L.d(TAG, "按订单号查询pos订单");
        NameValueUtils nameValue = new NameValueUtils();
        // Only the first page of 10 is requested, so total_count can exceed the items handled.
        nameValue.put("count", 10);
        nameValue.put("page", 1);
        nameValue.put("trade_no", num);
        PosManager.getInstance().requestPosQueryTradeByNum(nameValue);
    }

    /**
     * 查询交易列表（页码分页）,成功
     */
    public void onEventMainThread(PosTradeByNumEntity response) {
        L.d(TAG, "查询交易列表（页码分页），成功.共" + response.data.total_count + "条");

        mTradeLists.clear();
        // A trade is kept once for each binding whose pos_device_id matches its device_auto_id. A
        // device listed twice in the bindings adds the trade twice.
        for (PosTrade posTrades : response.data.items) {
            //筛选匹配的设备
            for (PosOverlayBindEntity.Bindings mBindings : mPosOverlayBindDevices) {
                if (posTrades.device_auto_id.equals(mBindings.pos_device_id)) {
                    mTradeLists.add(posTrades);
                }
            }
        }


        L.d(TAG, "查询交易列表（页码分页），成功.共" + mTradeLists.size() + "条有效");
        // When nothing matches, this returns before any seek or history query.
        if (mTradeLists.size() <= 0) {
            showToast(R.string.c4player_store_player_seach_trade_null);
            return;
        } else {
            showToast(R.string.c4player_store_player_seach_trade_success);
        }

        // This local mStartTime shadows the field, so seeking to a found trade leaves the periodic
        // query window unchanged. The time comes from the first raw item returned.
        long mStartTime = DateUtils.convertoDate(response.data.items.get(0).trade_time);

        Calendar mCalendar = DateUtils.getCalendarByMillisecond(mStartTime);
        // mSecondsDate is the midnight of the trade day in ms. Cloud history offsets are measured
        // from it.
        mSecondsDate = DateUtils.getZeroClock(mCalendar).getTimeInMillis();

        int time = PosShareUtils.getPosDataAboutBackTime(this, 10);

        L.d("lbin6666", "提前多长时间播放-->time:" + time);
        // The back time is in seconds and is converted to ms with a long multiply. For example, a
        // back time of 10 starts playback 10 000 ms before the trade.
        mSecondsTime = DateUtils.UTC2Hms(mCalendar) - (time * 1000L);
        L.i(TAG, "C:" + "seek mSecondsTime=" + mSecondsTime + ",mSecondsDate=" + DateUtils.createDate(mSecondsDate) + ",trade_time=" + DateUtils.createDate(mStartTime));


        // The steps run in order: the flat history request, then the full history query, then
        // message 18 after 2 s.
        requestHistoryFlat(true);
        queryAllHistory();
        mDelayHandler.sendEmptyMessageDelayed(18, 2 * 1000);

        //更新当前交易信息和播放器状态
        if (StorePlayerBuilder.PlayType.isPosOverlay(mPlayType)) {
            // The overlay flag is reset before showNewTrade so the first matching trade is shown
            // as current.
            mActionPosOverlayFragment.showTrade(mTradeLists.get(0));
            mIsPosOverlay = false;
            showNewTrade(false, false);
        }
    }


    /**
     * 执行查询--查询商品详情
     */
    private void requestScanDetail(String commodity_id) {
        L.d(TAG, "查询扫码叠加--商品详情执行中");
        NameValueUtils nameValue = new NameValueUtils();
        nameValue.put("store_id", storeID);
        nameValue.put("commodity_id", commodity_id);
        ScanManager.getInstance().requestDetail(nameValue, new BaseIF<ScanOverlayGoodDetailResponse>() {

            @Override
            public void onSuccess(ScanOverlayGoodDetailResponse data) {
                // The response is acted on only while still in play type 6 with the detail
                // fragment present. Otherwise it is dropped.
                if (mPlayType == 6 && null != shopDetailFragment) {
                    StorePlayerActivity.this.showToast(R.string.player_view_52);
                    StorePlayerActivity.this.stop();

                    // create_time arrives in seconds. Appending "000" turns it into milliseconds,
                    // for example "1234" becomes 1234000.
                    long mTime = Long.parseLong(data.getData().getCreate_time() + "000");

                    Calendar mCalendar = DateUtils.getCalendarByMillisecond(mTime);
                    mSecondsDate = DateUtils.getZeroClock(mCalendar).getTimeInMillis();
                    // Playback is placed 10 s before the scan time.
                    mSecondsTime = DateUtils.UTC2Hms(mCalendar) - 10000L;
                    L.i(TAG, "C:" + "seek mSecondsTime=" + mSecondsTime + ",mSecondsDate=" + DateUtils.createDate(mSecondsDate) + ",trade_time=" + DateUtils.createDate(mTime));


                    shopDetailFragment.showCommodityDetail(data.getData());
                    shopDetailFragment.requestCommodityList(false, DateUtils.UTC2Hms(mCalendar));

                    requestHistoryFlat(true);
                    queryAllHistory();
                    mDelayHandler.sendEmptyMessageDelayed(18, 2 * 1000);
                }
            }

            @Override
            public void onFailed(VolleyEntity error) {
                StorePlayerActivity.this.showToast(R.string.player_view_51);
            }
        });

    }


    /**
     * 查询扫码叠加列表
     */
    private void requestScan() {
        NameValueUtils nameValue = new NameValueUtils();
        nameValue.put("count", 10);
        nameValue.put("page", 1);
        nameValue.put("store_ids", storeID);

        // This shares mStartTime with the POS query. Each call starts 1 s after the previous end
        // and then spans 10 s. For example, a previous end T gives the window T+1s to T+11s, so
        // consecutive windows never share their boundary second.
        mStartTime = mStartTime + 1000L;
        nameValue.put("start_time", DateUtils.UTC2TimeString(mStartTime));
        mStartTime = mStartTime + 10000L;
        nameValue.put("end_time", DateUtils.UTC2TimeString(mStartTime));
        nameValue.put("sort", "0");

        ScanManager.getInstance().getCommodityListByPage(nameValue, new BaseIF<ScanOverlayCommodityListEntity>() {

            @Override
            public void onSuccess(ScanOverlayCommodityListEntity data) {
                L.d("fanlin", "扫码查询成功：" + data.data.items.size());
                // An empty result leaves the current list and views untouched.
                if (data.data.items.size() > 0) {
                    mScanViewPager.setVisibility(View.GONE);
                    mScanCommodityList.clear();
                    mScanCommodityList.addAll(data.data.items);
                    showLandscapeForScan(mIsLandscape, true);

                    //更新ListView数据
                    shopDetailFragment.showCommodityDetail(data.data.items);
                    changScanViewShow(0);
                }
            }

            @Override
            public void onFailed(VolleyEntity error) {
                L.d("fanlin", "扫码查询失败：" + error.getMsg());
            }
        });
    }

    /**
     * 触发查询云历史url执行
     */
    private void requestCloudHistory(CloudHistoryReq req) {
        L.d(TAG, "查询云历史执行中");
        NameValueUtils nameValue = new NameValueUtils();
        nameValue.put("device_id", req.getDevice_id());
        nameValue.put("channel_id", req.getChannel_id());
        nameValue.put("start_time", req.getStart_time());
        nameValue.put("end_time", req.getEnd_time());
        nameValue.put("sign", req.getSign());
        // The result arrives in onEventMainThread(CosCloudHistoryEntity).
        CosManager.getInstance().requestCloudHistory(nameValue);
    }


    /**
     * 查询云历史成功
     */
    public void onEventMainThread(CosCloudHistoryEntity response) {
        long[] changerlong = PlayerDataTransform.change(response.data);
        L.d(TAG, "查询云历史成功，共" + changerlong.length + "条");
        Long[] resultlong = new Long[changerlong.length];

        for (int i = 0; i < changerlong.length; i++) {
            // Cloud segment times come in seconds. They become ms offsets from mSecondsDate, the
            // midnight of the selected day, so they must be computed after mSecondsDate is set for
            // that day.
            resultlong[i] = changerlong[i] * 1000 - mSecondsDate;
        }
        // The list is replaced rather than mutated, so holders of the old reference keep the old
        // data.
        cloudArray = new ArrayList<Long>(Arrays.asList(resultlong));
        Message msg = new Message();
        msg.what = 18;
        msg.obj = "video nvr queryCloudHistory is back";
        mPlayerHandler.sendMessage(msg);
    }

    private void handlerPTZSuccess(Gb28181PtzCommonEntity response) {
        // The controller label is hidden when the current user holds the PTZ. Otherwise it shows
        // the holder's real_name, or user_name when that is empty.
        if (response.data != null && response.data.user_id != null && response.data.user_id.equals(AppMgrUtils.getInstance().getUserID())) {
            if (null != mActionPTZFragment &&
                    null != mActionPTZFragment.controller)
                mActionPTZFragment.controller.setVisibility(View.GONE);
        } else {
            if (response.data != null && response.data.real_name != null) {
                if (null != mActionPTZFragment &&
                        null != mActionPTZFragment.controller)
                    mActionPTZFragment.controller.setVisibility(View.VISIBLE);
                String controller_username = response.data.real_name;
                if (null == controller_username || controller_username.length() == 0)
                    controller_username = response.data.user_name;
                if (null != mActionPTZFragment &&
                        null != mActionPTZFragment.controller)
                    mActionPTZFragment.controller.setText(getString(R.string.store_player_controller, controller_username));
            }
        }
    }

    private void requestPTZStart(int type, int speed) {
        L.d(TAG, "开始云台:" + type);
        NameValueUtils nameValue = new NameValueUtils();
        // The reference clock is off while the camera moves. requestPTZStop re-enables it 5 s
        // later through message 34.
        setDisableRefClock();
        // RTMP-capable channels use the GB28181 endpoints keyed by sn. Others use the older API
        // keyed by device_auto_id, which answers through onEventMainThread(PTZEntity).
        if (supportRtmp()) {
            nameValue.put("sn", mIStoreChannel.getDeviceSN());
            nameValue.put("channel_id", mIStoreChannel.getChannelID());

            // A speed of -1 means the step stored by PlayerPTZFragment is used.
            if (speed == -1) {
                nameValue.put("speed", PlayerPTZFragment.getBcStep(this));
            } else {
                nameValue.put("speed", speed);
            }

            // Types below 5 are directions. Type 5 sends zoom 0 and type 6 sends zoom 1. Any
            // higher type reaches the zoom request with no zoom value.
            if (type < 5) {
                nameValue.put("direction", type);
                BaseManager.getInstance().requestGb28181_direction_ctl(nameValue, new BaseIF<Gb28181PtzCommonEntity>() {


                    @Override
                    public void onSuccess(Gb28181PtzCommonEntity data) {
                        handlerPTZSuccess(data);
                    }

                    @Override
                    public void onFailed(VolleyEntity error) {

                    }
                });
            } else {
                if (type == 5) {
                    nameValue.put("zoom", 0);
                } else if (type == 6) {
                    nameValue.put("zoom", 1);
                }
                BaseManager.getInstance().requestGb28181_zoom_ctl(nameValue, new BaseIF<Gb28181PtzCommonEntity>() {


                    @Override
                    public void onSuccess(Gb28181PtzCommonEntity data) {
                        handlerPTZSuccess(data);
                    }

                    @Override
                    public void onFailed(VolleyEntity error) {

                    }
                });
            }
        } else {
            nameValue.put("device_auto_id", mIStoreChannel.getDeviceAutoId());
            nameValue.put("type", type);
            nameValue.put("channel_id", mIStoreChannel.getChannelID());
            if (speed == -1) {
                nameValue.put("speed", PlayerPTZFragment.getBcStep(this));
            } else {
                nameValue.put("speed", speed);
            }

            BaseManager.getInstance().requestStartPTZ(nameValue);
        }
    }

    public void requestPTZStop() {
        L.d(TAG, "结束云台");
        NameValueUtils nameValue = new NameValueUtils();
        if (supportRtmp()) {
            nameValue.put("sn", mIStoreChannel.getDeviceSN());
            nameValue.put("channel_id", mIStoreChannel.getChannelID());
            BaseManager.getInstance().requestGb28181_ptz_stop(nameValue, new BaseIF<Gb28181PtzCommonEntity>() {
                @Override
                public void onSuccess(Gb28181PtzCommonEntity data) {
                    L.d(TAG, "结束云台Gb28181_ptz_stop成功!");
                }

                @Override
                public void onFailed(com.dramerio.model.thridpart.volley.VolleyEntity error) {
                    L.d(TAG, "结束云台Gb28181_ptz_stop失败");
                }
            });
        } else {
            nameValue.put("device_auto_id", mIStoreChannel.getDeviceAutoId());
            nameValue.put("channel_id", mIStoreChannel.getChannelID());
            BaseManager.getInstance().requestStopPTZ(nameValue);
        }
        setEnableRefClock();
    }


    public void setDisableRefClock() {
        if (mUluPlayerView != null)
            mUluPlayerView.disableRefClock();
    }

    public void setEnableRefClock() {
        // Any pending message 34 is removed first, so repeated stops restart the 5 s delay instead
        // of queuing several.
        if (mDelayHandler.hasMessages(34)) {
            mDelayHandler.removeMessages(34);
        }
        mDelayHandler.sendEmptyMessageDelayed(34, 1000 * 5);
    }

    /**
     * 云台操作执行
     */
    public void onEventMainThread(PTZEntity response) {

        L.d(TAG, "PTZ操作成功");
        // A non-"0" code falls to the else branch and changes nothing.
        if (response != null && response.getCode().equals("0") && response.getData().getUser_id().equals(AppMgrUtils.getInstance().getUserID())) {
            if (null != mActionPTZFragment &&
                    null != mActionPTZFragment.controller)
                mActionPTZFragment.controller.setVisibility(View.GONE);
        } else {
            if (response != null && response.getCode().equals("0") && response.getData() != null && response.getData().getReal_name() != null) {
                if (null != mActionPTZFragment &&
                        null != mActionPTZFragment.controller)
                    mActionPTZFragment.controller.setVisibility(View.VISIBLE);
                String controller_username = response.getData().getReal_name();
                if (null == controller_username || controller_username.length() == 0)
                    controller_username = response.getData().getUser_name();
                if (null != mActionPTZFragment &&
                        null != mActionPTZFragment.controller)
                    mActionPTZFragment.controller.setText(getString(R.string.store_player_controller, controller_username));
            }
        }
    }

    private void parseAlarmImgArea() {

        // Only today's date, in the device's default time zone, is sent, and only the first page
        // of 20.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String date_str = df.format(new Date(System.currentTimeMillis()));
        L.d(TAG, "人形检测列表获取:" + date_str);
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("page_size", 20);
        nameValueUtils.put("page_num", 1);
        nameValueUtils.put("time", date_str);
        FigureManager.getInstance().alarm_list(nameValueUtils);
    }


    public void onEventMainThread(FigureEntity response) {

        L.d(TAG, "人形检测列表获取完成:");
    }
}

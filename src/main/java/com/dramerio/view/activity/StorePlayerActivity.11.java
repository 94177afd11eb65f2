package com.dramerio.view.activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.frame.lib.log.L;
import com.frame.lib.utils.BUtils;
import com.dramerio.BasePlayerActivity;
import com.dramerio.library.view.R;
import com.dramerio.model.store.model.interf.IStoreDeviceTokenCallback;
import com.dramerio.model.thridpart.dialog.CustomDialogNotice;
import com.dramerio.model.thridpart.http.manager.pos.api.dramerio.com.entity.PosTrade;
import com.dramerio.model.thridpart.http.manager.scanoverlay.entity.ScanOverlayCommodityListEntity;
import com.dramerio.model.thridpart.module.bean.IStoreChannel;
import com.dramerio.model.thridpart.utils.OtherConfigUtils;
import com.dramerio.model.thridpart.view.viewpager.CustomScanViewPager;
import com.dramerio.model.thridpart.view.viewpager.CustomViewPager;
import com.dramerio.model.thridpart.view.viewpager.CustomViewPagerAdapter;
import com.dramerio.model.util.player.StorePlayerBuilder;
import com.dramerio.uikit.CountTimeThread;
import com.dramerio.view.adapter.ScanViewAdapter;
import com.dramerio.view.adapter.TradeViewAdapter;
import com.dramerio.view.view.ZoomOutPageTransformer;
import com.dramerio.view.view.popup.PlayerCallManagerPopupWindow;
import com.dramerio.view.view.popup.PlayerShareVideoPopupWindow;
import java.util.ArrayList;
import java.util.List;

public class StorePlayerActivity extends BasePlayerActivity implements IStoreDeviceTokenCallback {

    public static String TAG = "_devlog StorePlayerActivity";

    public RelativeLayout mActionPTZFragmentLayout;                        //云台视图

    private boolean mIsPTZMode;                                            //是否显示云台视图

    private View mTitleViewBar;
    private TextView mTitleTxtShare; //分享

    private ImageView mPlayZonePTZArrowTop, mPlayZonePTZArrowLeft, mPlayZonePTZArrowBottom, mPlayZonePTZArrowRight, mPlayZonePTZArrowZoomIn, mPlayZonePTZArrowZoomOut, mPlayZonePTZClose;
    private AnimationDrawable mPlayZonePTZAnimTop, mPlayZonePTZAnimBottom, mPlayZonePTZAnimLeft, mPlayZonePTZAnimRight;
    private RelativeLayout mPlayZonePTZLayout;
    private CustomDialogNotice mCustomDialogNotice;

    private ImageView mPlayZoneImgvSnap, mPlayZoneImgvDefaultPic;
    private TextView mPlayZoneImgvSnapInfo;
    private LinearLayout mPlayZoneLayoutSnap;

    private CustomViewPager mTradeViewPager;
    private CountTimeThread mCountTimeThread_Trade;

    private CustomScanViewPager mScanViewPager;
    private CountTimeThread mCountTimeThread_Scan;
    private ImageView mTradeImgvNewTag;
    private TranslateAnimation mTradeAnimNewTag;

    private PlayerCallManagerPopupWindow mPlayerCallManagerPopupWindow;
    private PlayerShareVideoPopupWindow mShareVideoPopupWindow;

    MediaScannerConnection mediaScannerConnection;
    private int mSurfaceH, mSurfaceV;
    public List<ScanOverlayCommodityListEntity.Item> mScanCommodityList = new ArrayList<>();    //扫码数据
    public boolean mIsPlaying = false;                                                            //是否正在播放
    public int mPlayType = 1;                                                                    //播放类型
    private boolean mIsLandscape = false;                                                        //是否横屏
    private boolean mIsPosOverlay = false;                                                        //是否叠加了Pos机
    private List<PosTrade> mTradeLists;
    public List<PosTrade> mPosOverlayTradeList = new ArrayList<>();
    /**
     * This is the index into mPosOverlayTradeList used by the overlay display.
     */
    public int mShowTradeCount = 0;                                                                //当前显示位置
    public boolean mIsLoopTrade = false;                                                        //是否循环播发
    private PosTrade mTargetPosTrade;                                                            //指定设备叠加
    private IStoreChannel mIStoreChannel;

    private void initPTZFragment() {
        mActionPTZFragmentLayout = (RelativeLayout) View.inflate(this, R.layout.c4player_activity_store_player_videodirection, null);
        mPlayZonePTZArrowTop = (ImageView) mActionPTZFragmentLayout.findViewById(R.id.c4player_play_videocontrol_top);
        mPlayZonePTZArrowLeft = (ImageView) mActionPTZFragmentLayout.findViewById(R.id.c4player_play_videocontrol_left);
        mPlayZonePTZArrowRight = (ImageView) mActionPTZFragmentLayout.findViewById(R.id.c4player_play_videocontrol_right);
        mPlayZonePTZArrowBottom = (ImageView) mActionPTZFragmentLayout.findViewById(R.id.c4player_play_videocontrol_buttom);
        mPlayZonePTZArrowZoomOut = (ImageView) mActionPTZFragmentLayout.findViewById(R.id.c4player_play_videocontrol_zoomout);
        mPlayZonePTZArrowZoomIn = (ImageView) mActionPTZFragmentLayout.findViewById(R.id.c4player_play_videocontrol_zoomin);
        mPlayZonePTZClose = (ImageView) mActionPTZFragmentLayout.findViewById(R.id.c4player_play_videocontrol_close);
        // The close button is INVISIBLE, so it keeps its layout space. The zoom buttons are GONE
        // and take none.
        mPlayZonePTZClose.setVisibility(View.INVISIBLE);
        mPlayZonePTZArrowZoomIn.setVisibility(View.GONE);
        mPlayZonePTZArrowZoomOut.setVisibility(View.GONE);

        mPlayZonePTZClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Clicking close toggles the mode flag and shows or hides the direction view to
                // match.
                mIsPTZMode = !mIsPTZMode;
                updatePTZDirectionVisibility(mIsPTZMode ? View.VISIBLE : View.INVISIBLE);
            }
        });
        mPlayZonePTZArrowTop.setOnTouchListener(mOnTouchListener);
        mPlayZonePTZArrowLeft.setOnTouchListener(mOnTouchListener);
        mPlayZonePTZArrowRight.setOnTouchListener(mOnTouchListener);
        mPlayZonePTZArrowBottom.setOnTouchListener(mOnTouchListener);
        mPlayZonePTZArrowZoomOut.setOnTouchListener(mOnTouchListener);
        mPlayZonePTZArrowZoomIn.setOnTouchListener(mOnTouchListener);

        // These casts require the four arrow backgrounds to be AnimationDrawable, otherwise they
        // throw ClassCastException. The zoom buttons get no animation.
        mPlayZonePTZAnimTop = (AnimationDrawable) (mPlayZonePTZArrowTop.getBackground());
        mPlayZonePTZAnimLeft = (AnimationDrawable) (mPlayZonePTZArrowLeft.getBackground());
        mPlayZonePTZAnimRight = (AnimationDrawable) (mPlayZonePTZArrowRight.getBackground());
        mPlayZonePTZAnimBottom = (AnimationDrawable) (mPlayZonePTZArrowBottom.getBackground());

        mPlayZonePTZLayout = (RelativeLayout) findViewById(R.id.c4player_ll_video_play_direction);
        // The container is cleared first, so calling this again does not stack a second direction
        // view.
        mPlayZonePTZLayout.removeAllViews();
        mPlayZonePTZLayout.addView(mActionPTZFragmentLayout);
        mPlayZonePTZLayout.invalidate();
    }


    private void initVideoShare() {
        mTitleTxtShare = (TextView) mTitleViewBar.findViewById(R.id.tv_viewstub_titlebar_right_share);
        mTitleTxtShare.setText("");
        Drawable d = getResources().getDrawable(R.mipmap.icon_title_share);
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        mTitleTxtShare.setCompoundDrawables(null, null, d, null);
        // Whether the share button is shown depends on the store player share setting.
        if (OtherConfigUtils.getInstance().hasStorePlayerShare(mContext)) {

            mTitleTxtShare.setVisibility(View.VISIBLE);
        } else {
            mTitleTxtShare.setVisibility(View.GONE);
        }

        mTitleTxtShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareVideoPopupWindow();
            }
        });
    }

    private void showShareVideoPopupWindow() {
        // A true result from the permission query stops here, before any popup is shown.
        if (queryPhoneCameraPermission()) {
            return;
        }
        // Sharing is only offered while playing. The popup is created once and reused, but its
        // channel fields are refreshed from mIStoreChannel on every show.
        if (mIsPlaying) {
            if (mShareVideoPopupWindow == null) {
                mShareVideoPopupWindow = new PlayerShareVideoPopupWindow(StorePlayerActivity.this);
            }
            mShareVideoPopupWindow.setDevice_auto_id(mIStoreChannel.getDeviceAutoId());
            mShareVideoPopupWindow.setChannel_id(mIStoreChannel.getChannelID());
            mShareVideoPopupWindow.setAlias(mIStoreChannel.getAlias());
            mShareVideoPopupWindow.addCallback(new PlayerShareVideoPopupWindow.OnPopupWheelCallback() {
                @Override
                public void onPopupWheelResult(int position, int dayItem, int hourItem) {
                }
            });
            mShareVideoPopupWindow.showPopupWindow(mSurfaceH);
        } else {
            showToast(R.string.info_store_player_share);
        }
    }

    private void showCallPhonePopupWindow(View view, List<String> phones) {
        if (queryPhoneCameraPermission()) {
            return;
        }
        // A null or empty phone list shows a notice dialog instead. A new popup is created on each
        // call.
        if (phones != null && phones.size() != 0) {
            mPlayerCallManagerPopupWindow = new PlayerCallManagerPopupWindow(mContext, phones);
            mPlayerCallManagerPopupWindow.setOnItemClickListener(new PlayerCallManagerPopupWindow.OnItemClickListener() {
                @Override
                public void onItemClick(String phone) {
                    showCallPhoneActivity(phone);
                }
            });
            mPlayerCallManagerPopupWindow.showPopupWindow();
        } else {
            mCustomDialogNotice = new CustomDialogNotice(mContext);
            mCustomDialogNotice.setMessage(getString(R.string.player_view_54));
            mCustomDialogNotice.setTitle(getString(R.string.player_view_55));
            mCustomDialogNotice.setOnRightClickListener(getString(R.string.player_view_20), new CustomDialogNotice.OnRightClickListener() {
                @Override
                public void onClick() {
                    mCustomDialogNotice.dismiss();
                }
            });
            mCustomDialogNotice.show();

        }
    }

    private void showCallPhoneActivity(String phone) {
        // A null or blank number shows an error toast instead of opening the dialer.
        if (phone == null || phone.trim().length() == 0) {
            showToast(R.string.store_detail_phone_error);
        } else {
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call
            // itself.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
        }
    }

    /*
     *截图
     */
    private void showSnap(final Bitmap bitmap, final Intent intent) {
        // Only an intent carrying player_snap_form_record set to true selects the recording text.
        // A null intent gets the other text and no new click handler.
        if (intent != null && intent.getBooleanExtra("player_snap_form_record", false)) {
            mPlayZoneImgvSnapInfo.setText(R.string.player_view_17);
        } else {
            mPlayZoneImgvSnapInfo.setText(R.string.player_view_18);
        }
        mPlayZoneImgvSnap.setImageBitmap(bitmap);
        mPlayZoneLayoutSnap.setVisibility(View.VISIBLE);

        hideSnapAuto();
        if (intent != null) {
            mPlayZoneLayoutSnap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(intent);
                }
            });
        }

    }

    private void showDefaultPic(Bitmap bitmap) {
        // A null bitmap hides any previous default picture rather than leaving it stale.
        if (bitmap == null) {
            L.d("devlog", "隐藏上次截图(默认图片)");
            mPlayZoneImgvDefaultPic.setVisibility(View.GONE);
            return;
        }
        // Play type 7 never shows the default picture.
        if (mPlayType == 7) {
            mPlayZoneImgvDefaultPic.setVisibility(View.GONE);
            return;
        }
        // The bitmap is scaled to the recorded surface size before being shown.
        mPlayZoneImgvDefaultPic.setImageBitmap(BUtils.scale(bitmap, mSurfaceV, mSurfaceH));
        mPlayZoneImgvDefaultPic.setVisibility(View.VISIBLE);
    }

    private void updateToRefreshGallery() {
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.parse(getSnapPath());
        scanIntent.setData(uri);
        sendBroadcast(scanIntent);
        // The scan broadcast is always sent, but the scanner connection is skipped while the
        // activity is finishing.
        if (!isFinishing())
            startScan(null);
    }

    private void updateToRefreshGallery(String path) {
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.parse(path);
        scanIntent.setData(uri);
        sendBroadcast(scanIntent);
        if (!isFinishing())
            startScan(path);
    }

    private void startScan(String path) {
        // A null path falls back to the snapshot path.
        String filePath = path != null ? path : getSnapPath();
        // Only one scanner connection is held at a time, so the previous one is disconnected
        // before it is replaced.
        if (this.mediaScannerConnection != null) {
            this.mediaScannerConnection.disconnect();
        }
        this.mediaScannerConnection = new MediaScannerConnection(this.mContext, new MediaScannerConnection.MediaScannerConnectionClient() {
            @Override
            public void onMediaScannerConnected() {
                // This reads the field rather than a captured local. If a later startScan has
                // replaced or cleared the connection, the check applies to whatever the field
                // holds when the callback arrives.
                if ((mediaScannerConnection != null) && (mediaScannerConnection.isConnected())) {
                    mediaScannerConnection.scanFile(filePath, null);
                }
            }

            @Override
            public void onScanCompleted(String path, Uri uri) {
                // Only one file is scanned per connection, so the first completion disconnects and
                // clears the field.
                stopScan();
            }
        });
        this.mediaScannerConnection.connect();
    }

    private void stopScan() {
        if (this.mediaScannerConnection != null) {
            if (this.mediaScannerConnection.isConnected()) {
                this.mediaScannerConnection.disconnect();
            }
            this.mediaScannerConnection = null;
        }
    }

    //收到了新的小票的通知
    private void showNewTradeAnimation() {
        if (mTradeLists != null && mTradeLists.size() > 0) {
            L.d(TAG, "小票来啦");
            // In landscape the overlay is shown at once with no counter correction. In portrait a
            // tag slides in instead.
            if (mIsLandscape) {//已经是横屏则直接叠加显示
                L.d(TAG, "已经是横屏直接显示");
                mIsPosOverlay = true;
                showNewTrade(false, true);
            } else {
                //只有在非全屏的情况下才显示小票
                //显示一个动画,平移显示出来
                mTradeImgvNewTag.setVisibility(View.VISIBLE);
                // The tag starts 250 px to the left and slides into place over 500 ms. fillAfter
                // keeps it at the end position.
                mTradeAnimNewTag = new TranslateAnimation(-250, 0, 0, 0);
                mTradeAnimNewTag.setDuration(500);
                mTradeAnimNewTag.setFillAfter(true);
                mTradeImgvNewTag.setAnimation(mTradeAnimNewTag);
                // Message 6 is queued to run 5 seconds after the tag appears.
                mDelayHandler.sendEmptyMessageDelayed(6, 5 * 1000);
            }
        }
    }

    //显示最新的交易信息
    private void showNewTrade(boolean needCorrect, boolean showOverlay) {
        L.d("devlog", "计数器需要修正：" + needCorrect + "显示叠加数据：" + showOverlay);
        // In portrait this returns before the pager or control layout is touched. A new trade
        // there only shows the slide-in tag.
        if (!mIsLandscape) {
            return;
        }
        List<View> viewList = new ArrayList<>();
        // The overlay path needs both an overlay play type and showOverlay. Anything else falls
        // through to the plain trade list.
        if (StorePlayerBuilder.PlayType.isPosOverlay(mPlayType) && showOverlay) {  //是否需要加载Pos机叠加
            // A specific target trade takes precedence over mPosOverlayTradeList, and either
            // overlay branch builds exactly one page.
            if (mTargetPosTrade != null) {
                changControlLayoutShow(false);
                mTradeViewPager.setVisibility(View.VISIBLE);
                LayoutInflater inflater = getLayoutInflater();
                inflater = LayoutInflater.from(this);
                View cashResgisterView = inflater.inflate(R.layout.layout_c4player_cash_register, null);
                L.d("devlog", "当前小票序号：" + mShowTradeCount);
                // Only this branch skips filling the view once the activity is finishing. The
                // empty view is still added as a page.
                if (!isFinishing()) {
                    if (needCorrect && !mIsLoopTrade) {
                        TradeViewAdapter.getInstance().fillTradePosOverlay(StorePlayerActivity.this, cashResgisterView, mTargetPosTrade, mOverlayControlListener);
                    } else {
                        TradeViewAdapter.getInstance().fillTradePosOverlay(StorePlayerActivity.this, cashResgisterView, mTargetPosTrade, mOverlayControlListener);
                    }
                }
                viewList.add(cashResgisterView);
            } else {
                if (mPosOverlayTradeList == null || mPosOverlayTradeList.size() == 0) {
                    L.d(TAG, "交易记录为空，不显示");
                    return;
                }
                changControlLayoutShow(false);
                mTradeViewPager.setVisibility(View.VISIBLE);
                LayoutInflater inflater = getLayoutInflater();
                inflater = LayoutInflater.from(this);
                View cashResgisterView = inflater.inflate(R.layout.layout_c4player_cash_register, null);
                L.d("devlog", "当前小票序号：" + mShowTradeCount);
                if (needCorrect && !mIsLoopTrade) {
                    // When a correction is asked for and trades are not looping, this shows the
                    // entry before mShowTradeCount, clamped at 0. For example, a count of 3 shows
                    // index 2, and a count of 0 shows index 0. Otherwise the entry at
                    // mShowTradeCount is shown, with negative counts also clamped to 0.
                    TradeViewAdapter.getInstance().fillTradePosOverlay(StorePlayerActivity.this, cashResgisterView, mPosOverlayTradeList.get(mShowTradeCount - 1 < 0 ? 0 : mShowTradeCount - 1), mOverlayControlListener);
                } else {
                    TradeViewAdapter.getInstance().fillTradePosOverlay(StorePlayerActivity.this, cashResgisterView, mPosOverlayTradeList.get(mShowTradeCount < 0 ? 0 : mShowTradeCount), mOverlayControlListener);
                }
                viewList.add(cashResgisterView);
            }
        } else {  //显示普通的小票数据
            if (mTradeLists == null || mTradeLists.size() == 0) {
                L.d(TAG, "交易记录为空，不显示");
                return;
            }
            changControlLayoutShow(false);
            mTradeViewPager.setVisibility(View.VISIBLE);
            LayoutInflater inflater = getLayoutInflater();
            inflater = LayoutInflater.from(this);
            // The plain trade list gets one page per trade, in list order.
            for (int i = 0; i < mTradeLists.size(); i++) {
                View cashResgisterView = inflater.inflate(R.layout.layout_c4player_cash_register, null);
                TradeViewAdapter.getInstance().fillTrade(StorePlayerActivity.this, cashResgisterView, mTradeLists.get(i));
                viewList.add(cashResgisterView);
            }
        }
        L.d(TAG, "页面总数" + viewList.size());
        // A fresh adapter is set on every call, replacing the previous pages.
        mTradeViewPager.setAdapter(new CustomViewPagerAdapter(viewList, mTradeViewPager));
        mTradeViewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        mTradeViewPager.setCurrentItem(0, true);
        mTradeViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
                // Any non-idle scroll state, dragging or settling, clears the layer type on every
                // child page currently attached to the pager.
                if (arg0 != ViewPager.SCROLL_STATE_IDLE) {
                    int count = mTradeViewPager.getChildCount();
                    for (int i = 0; i < count; i++) {
                        mTradeViewPager.getChildAt(i).setLayerType(View.LAYER_TYPE_NONE, null);
                    }
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int pageIndex) {
                mTradeViewPager.oldCurrentItem = pageIndex;
                // Selecting the last page stops the auto-advance timer, so with 3 pages it stops
                // at index 2. Every selection, including the last, restarts the countdown.
                if ((pageIndex + 1) == viewList.size()) {
                    mTradeViewPager.stopImageTimerTask();
                }
                mCountTimeThread_Trade.reset();
            }
        });
        mTradeViewPager.startImageTimerTask();
        mCountTimeThread_Trade.reset();
    }

    //显示或隐藏云台指示视图
    public void showPTZDirection(int which) {
        // Mode 1 toggles the direction view, modes 2 and 3 show it, and mode 4 reapplies its
        // current state. Any other value does nothing.
        switch (which) {
            case 1: {
                updatePTZDirectionVisibility(getPTZDirectionVisibility() ? View.INVISIBLE : View.VISIBLE);
                break;
            }
            case 2: {
                updatePTZDirectionVisibility(View.VISIBLE);
                break;
            }
            case 3: {
                updatePTZDirectionVisibility(View.VISIBLE);
                break;
            }
            case 4: {
                if (getPTZDirectionVisibility()) {
                    updatePTZDirectionVisibility(View.VISIBLE);
                } else {
                    updatePTZDirectionVisibility(View.INVISIBLE);
                }
                break;
            }
        }
    }

    private void showLandscapeForScan(boolean mIsScan, boolean isNeedSleep) {
        // The scan pager is only scheduled for play type 6 with the scan flag set. An empty list
        // returns with the pager already hidden.
        if (mIsScan && mPlayType == 6) {
            if (mScanCommodityList == null || mScanCommodityList.size() == 0) {
                L.d(TAG, "交易记录为空，不显示");
                return;
            }
            mScanViewPager.setVisibility(View.GONE);
            if (isNeedSleep) {
                // Message 21 is delayed by 300 ms when a pause is requested, and sent at once
                // otherwise.
                mDelayHandler.sendEmptyMessageDelayed(21, 300);
            } else {
                mDelayHandler.sendEmptyMessage(21);
            }
        } else {
            mScanViewPager.setVisibility(View.GONE);
        }
    }

    private void showScan() {
        changControlLayoutShow(false);
        List<View> viewList = new ArrayList<>();
        LayoutInflater inflater = getLayoutInflater();
        inflater = LayoutInflater.from(this);
        View cashResgisterView;
        // The scan list gets one page per scanned commodity, in list order.
        for (int i = 0; i < mScanCommodityList.size(); i++) {
            cashResgisterView = inflater.inflate(R.layout.layout_c4player_scan_register, null);
            ScanViewAdapter.getInstance().fillTrade(cashResgisterView, mScanCommodityList.get(i));
            viewList.add(cashResgisterView);
        }

        mScanViewPager.setAdapter(new CustomViewPagerAdapter(viewList));
        mScanViewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        mScanViewPager.setCurrentItem(0, true);
        mScanViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
                if (arg0 != ViewPager.SCROLL_STATE_IDLE) {
                    int count = mScanViewPager.getChildCount();
                    for (int i = 0; i < count; i++) {
                        mScanViewPager.getChildAt(i).setLayerType(View.LAYER_TYPE_NONE, null);
                    }

                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int pageIndex) {
                mScanViewPager.oldCurrentItem = pageIndex;
                if ((pageIndex + 1) == viewList.size()) {
                    mScanViewPager.stopImageTimerTask();
                }
                mCountTimeThread_Scan.reset();
            }
        });
        mScanViewPager.startImageTimerTask();
        mCountTimeThread_Scan.reset();

        // The pager is made visible only after its adapter, transformer and timer are set up.
        mScanViewPager.setVisibility(View.VISIBLE);
    }

}

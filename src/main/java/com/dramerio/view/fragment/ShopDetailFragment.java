package com.dramerio.view.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.scanoverlay.ScanManager;
import com.dramerio.model.thridpart.http.manager.scanoverlay.entity.ScanOverlayCommodityListEntity;
import com.dramerio.model.thridpart.http.manager.scanoverlay.entity.ScanOverlayGoodDetailResponse;
import com.dramerio.model.thridpart.view.OnMultiClickListener;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.play.support.DateUtils;
import com.dramerio.view.activity.StorePlayerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Scan overlay (play type 6): the commodities scanned at the store's till from the played moment
 * on, one shown at a time with its place in the list, and the pause and loop buttons of the
 * overlay. With loop on, the end of a clip moves on to the next scan and plays from 10 s before
 * it. The host StorePlayerActivity keeps the play state; the buttons go to its
 * OverlayControlListener, as on the POS overlay.
 */
public class ShopDetailFragment extends BaseFragment {

    /** Scans fetched per request. */
    private static final int PAGE_COUNT = 10;
    /** Playback of a scan starts this long before it. */
    private static final long LEAD_MS = 10 * 1000L;
    /** The next scan plays once the ended clip has stopped. */
    private static final long NEXT_DELAY_MS = 1000L;

    private StorePlayerActivity mActivity;
    private TextView mTxtName, mTxtId, mTxtStoreId, mTxtTime, mTxtNum;
    private View mDetail;
    private final List<ScanOverlayCommodityListEntity.Item> mItems = new ArrayList<>();
    private int mIndex;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mPlayNext = new Runnable() {
        @Override
        public void run() {
            if (mItems.isEmpty()) {
                return;
            }
            mIndex = (mIndex + 1) % mItems.size();
            showItem();
            long scan = seconds(mItems.get(mIndex).create_time);
            if (scan > 0) {
                playAt(scan * 1000L - LEAD_MS);
            }
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.shop_detail_layout;
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        mActivity = (StorePlayerActivity) act;
        mTxtName = v.findViewById(R.id.tvShopName);
        mTxtId = v.findViewById(R.id.tvShopId);
        mTxtStoreId = v.findViewById(R.id.tvmdid);
        mTxtTime = v.findViewById(R.id.tvtjsj);
        mTxtNum = v.findViewById(R.id.tvNum);
        mDetail = v.findViewById(R.id.plaer_v3_scanoverlay_fragment_detail_ly);
        Button pause = v.findViewById(R.id.tvPausePlay);
        Button loop = v.findViewById(R.id.tvCirclePlay);
        pause.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                mActivity.mOverlayControlListener.onPauseClick();
            }
        });
        loop.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                mActivity.mOverlayControlListener.onLoopClick();
            }
        });
        // The activity relabels both buttons as pause and loop change.
        mActivity.mOverlayControlListener.onPause(pause);
        mActivity.mOverlayControlListener.onLoop(loop);
        pause.setText(mActivity.mIsPause ? R.string.player_view_6 : R.string.player_view_1);
        loop.setText(mActivity.mIsLoopTrade ? R.string.player_view_5 : R.string.player_view_2);
        showItem();
    }

    /**
     * Loads the scans from the time of day timeMs (of the played date) on. With play, playback
     * then starts at that time, as it does for the other play types once their data is in.
     */
    public void requestCommodityList(final boolean play, long timeMs) {
        final long start = mActivity.mSecondsDate + timeMs;
        NameValueUtils params = new NameValueUtils();
        params.put("store_ids", mActivity.storeID);
        params.put("count", PAGE_COUNT);
        params.put("page", 1);
        params.put("start_time", DateUtils.UTC2TimeString(start));
        params.put("end_time", DateUtils.UTC2TimeString(mActivity.mSecondsDate + 24 * 3600 * 1000L - 1));
        params.put("sort", "0");
        ScanManager.getInstance().getCommodityListByPage(params, new BaseIF<ScanOverlayCommodityListEntity>() {
            @Override
            public void onSuccess(ScanOverlayCommodityListEntity entity) {
                if (isAdded() && entity.data != null && entity.data.items != null) {
                    showCommodityDetail(entity.data.items);
                }
                if (play) {
                    playAt(start);
                }
            }

            @Override
            public void onFailed(VolleyEntity error) {
                mItems.clear();
                mIndex = 0;
                showItem();
                if (play) {
                    playAt(start);
                }
            }
        });
    }

    /** Shows the list's first scan. */
    public void showCommodityDetail(List<ScanOverlayCommodityListEntity.Item> items) {
        mItems.clear();
        mItems.addAll(items);
        mIndex = 0;
        showItem();
    }

    /** Shows one scan searched by its commodity number. */
    public void showCommodityDetail(ScanOverlayGoodDetailResponse.Data data) {
        mItems.clear();
        mIndex = 0;
        if (mDetail == null) {
            return;
        }
        mDetail.setVisibility(View.VISIBLE);
        fill(data.commodity_name, data.commodity_id, data.create_time);
        mTxtNum.setText("1/1");
    }

    /** The played clip ended with loop on: the next scan plays. */
    public void showScanOverlayTrade() {
        mHandler.removeCallbacks(mPlayNext);
        mHandler.postDelayed(mPlayNext, NEXT_DELAY_MS);
    }

    /** A seek in play type 6: the scans from there on are loaded and playback starts there. */
    public void seekBarResult(long timeMs) {
        mHandler.removeCallbacks(mPlayNext);
        requestCommodityList(true, timeMs);
    }

    public void removeAllMessage() {
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroyView() {
        removeAllMessage();
        super.onDestroyView();
    }

    private void playAt(long timeMs) {
        if (!isAdded() || mActivity.isFinishing()) {
            return;
        }
        mActivity.mSecondsDate = DateUtils.getDay(timeMs);
        mActivity.mSecondsTime = DateUtils.UTC2Hms(timeMs);
        mActivity.onPlayBackSuccess(mActivity.mIStoreToken);
    }

    private void showItem() {
        if (mDetail == null) {
            return;
        }
        if (mItems.isEmpty()) {
            mDetail.setVisibility(View.INVISIBLE);
            mTxtNum.setText("0/0");
            return;
        }
        ScanOverlayCommodityListEntity.Item item = mItems.get(mIndex);
        mDetail.setVisibility(View.VISIBLE);
        fill(item.commodity_name, item.commodity_id, item.create_time);
        mTxtNum.setText((mIndex + 1) + "/" + mItems.size());
    }

    private void fill(String name, String id, String createTime) {
        mTxtName.setText(name);
        mTxtId.setText(id);
        mTxtStoreId.setText(mActivity.storeID);
        long seconds = seconds(createTime);
        mTxtTime.setText(seconds > 0 ? DateUtils.UTC2TimeString(seconds * 1000L) : "");
    }

    /** create_time is epoch seconds as text; 0 when absent. */
    private static long seconds(String createTime) {
        if (TextUtils.isEmpty(createTime) || !TextUtils.isDigitsOnly(createTime)) {
            return 0;
        }
        return Long.parseLong(createTime);
    }
}

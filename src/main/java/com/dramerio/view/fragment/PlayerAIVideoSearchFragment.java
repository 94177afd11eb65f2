/*
 * Side panel for the player that lists AI attribute records from StorePlayerTime's selected list.
 * It offers two dialogs, one for the play mode and one for the attribute filter, and a button that
 * goes back to live video. mAIVideoType must be set before initUI and initData run. A value above
 * 0 hides the filter icon and uses a two-column grid. The value 2 shows the whole record list, and
 * any other value shows only the items around the player's current time, newest first. The host
 * must be a StorePlayerActivity, because the fragment reads its time fields and current index and
 * calls back into it.
 */
package com.dramerio.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.http.manager.aiintelligentalarm.entity.VsAttrListEntity;
import com.dramerio.model.thridpart.utils.DPUtils;
import com.dramerio.model.traffic.adapter.SpaceItemDecoration;
import com.dramerio.uikit.StorePlayerTime;
import com.dramerio.view.activity.StorePlayerActivity;
import com.dramerio.view.adapter.v3.RenXingShuXingAdapter;
import com.dramerio.view.dialog.PlayerTypeDialog;
import com.dramerio.view.dialog.RenTiShuxingDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PlayerAIVideoSearchFragment extends BaseFragment implements View.OnClickListener
        , RenXingShuXingAdapter.OnItemClickListener {

    private LinearLayout video_type_content_ll;
    private TextView player_type_tv;
    private ImageView video_type_choose_iv;
    private RecyclerView renxingshuxing_rv;
    private List<VsAttrListEntity.VsAttrListItem> mListData = new ArrayList<>();
    private List<String> mSelectTypes = new ArrayList<>();
    private boolean mAutoPlayer = true;
    private boolean mAllVideo = true;
    private RenXingShuXingAdapter mAdapter;
    private StorePlayerActivity mPlayer;
    /**
     * The host sets this before the UI is built: 0 is the filtered list mode, 2 is record mode,
     * and any value above 0 switches to the grid layout.
     */
    public int mAIVideoType = 0;
    private TextView go_real_video;

    @Override
    protected int getLayoutResId() {
        return R.layout.player_v3_fragment_control_ai_video_search;
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        // Throws ClassCastException if the fragment is hosted by any other activity.
        mPlayer = (StorePlayerActivity) act;
        player_type_tv = v.findViewById(R.id.player_type_tv);
        video_type_choose_iv = v.findViewById(R.id.video_type_choose_iv);
        renxingshuxing_rv = v.findViewById(R.id.renxingshuxing_rv);
        go_real_video = v.findViewById(R.id.go_real_video);
        video_type_content_ll = v.findViewById(R.id.video_type_content_ll);
        if (mAIVideoType > 0) {
            video_type_choose_iv.setVisibility(View.GONE);
        } else {
            video_type_choose_iv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The adapter shares the mListData instance, so every update clears and refills that list
        // in place and then notifies, instead of assigning a new list.
        mAdapter = new RenXingShuXingAdapter(act, mListData, mAIVideoType);
        if (mAIVideoType > 0) {
            renxingshuxing_rv.setLayoutManager(new GridLayoutManager(act, 2));
            renxingshuxing_rv.addItemDecoration(new SpaceItemDecoration(DPUtils.dp2px(act, 4), DPUtils.dp2px(act, 8)));
        } else {
            renxingshuxing_rv.setLayoutManager(new LinearLayoutManager(act));
            renxingshuxing_rv.addItemDecoration(new SpaceItemDecoration(DPUtils.dp2px(act, 4), DPUtils.dp2px(act, 8)));
        }
        mAdapter.setOnItemClickListener(this);
        renxingshuxing_rv.setAdapter(mAdapter);
        getArguments();
        if (mAIVideoType == 2) {
            updateRecordShowListData();
        } else {
            updateShowListData();
        }
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        super.initListener(savedInstanceState);
        player_type_tv.setOnClickListener(this);
        video_type_choose_iv.setOnClickListener(this);
        go_real_video.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.player_type_tv == id) {
            PlayerTypeDialog dialog = new PlayerTypeDialog(act);
            dialog.showDialog();
            dialog.updateData(mAutoPlayer);
            dialog.setListener(new PlayerTypeDialog.IchoosePlayType() {
                @Override
                public void onChoose(boolean isAutoPlayer) {
                    mAutoPlayer = isAutoPlayer;
                    updatePlayerType();
                }
            });
        } else if (R.id.video_type_choose_iv == id) {
            RenTiShuxingDialog dialog = new RenTiShuxingDialog(act);
            dialog.showDialog();
            dialog.updateData(mAllVideo, mSelectTypes);
            dialog.setListener(new RenTiShuxingDialog.IChooseListener() {
                @Override
                public void onChoose(boolean isAllVideo, List<String> videoTypes) {
                    mAllVideo = isAllVideo;
                    mSelectTypes.clear();
                    mSelectTypes.addAll(videoTypes);
                    if (mPlayer != null) {
                        mPlayer.updateSelectJghCondition();
                    }
                }
            });
        } else if (R.id.go_real_video == id) {
            mPlayer.backRealPlayerFunc();
        }
    }

    public void updateRecordShowPosition() {
    }

    private void updatePlayerType() {
        // The label switches between two strings by mode, and only then is the host told to change
        // its playback type.
        player_type_tv.setText(mAutoPlayer ? R.string.view_str_601 : R.string.view_str_612);
        if (mPlayer != null) {
            mPlayer.changeAutoPlayerType();
        }
    }

    public void clearShowListData() {
        if (mListData != null) {
            mListData.clear();
            if (null != mAdapter)
                mAdapter.notifyDataSetChanged();
        }
        // This runs even when the adapter is null, so the content area still hides once the list
        // is empty.
        updateUI();
    }

    public void updateShowListData() {
        mListData.clear();
        List<VsAttrListEntity.VsAttrListItem> videoResourceList = StorePlayerTime.getInstance().getSelectVsAttrListItemList();
        if (!videoResourceList.isEmpty() && mPlayer != null) {
            for (VsAttrListEntity.VsAttrListItem item : videoResourceList) {

                // The second values are turned into milliseconds by appending three zeros to the
                // text and are made relative to mSecondsDate. For example, a start_time of "120"
                // gives 120000 minus mSecondsDate. A value that is not numeric throws
                // NumberFormatException.
                long startlong = Long.parseLong(item.start_time + "000") - mPlayer.mSecondsDate;
                long endlong = Long.parseLong(item.end_time + "000") - mPlayer.mSecondsDate;
                // An item is kept if either the current time or the time 60000 ms later falls
                // inside its window, with both ends inclusive. For example, with a base of 0 and a
                // window from 120000 to 180000, a current time of 100000 misses but 160000 (100000
                // plus 60000) hits, so the item is kept.
                if (isInCenter((mPlayer.getSecondsTime()), startlong, endlong)
                        || isInCenter((mPlayer.getSecondsTime() + 60000L), startlong, endlong)) {
                    mListData.add(item);
                }
            }
        }
        if (!mListData.isEmpty()) {
            Collections.sort(mListData, new Comparator<VsAttrListEntity.VsAttrListItem>() {
                @Override
                public int compare(VsAttrListEntity.VsAttrListItem o1, VsAttrListEntity.VsAttrListItem o2) {
                    // The start times are compared as strings, in reverse, which matches numeric
                    // order only while they have the same number of digits.
                    return o2.start_time.compareTo(o1.start_time);
                }
            });
        }
        mAdapter.notifyDataSetChanged();
        updateUI();
    }

    /**
     * In record mode the list is copied unfiltered and unsorted, so list positions match the
     * StorePlayerTime indexes that the highlight methods pass to notifyItemChanged.
     */
    public void updateRecordShowListData() {
        mListData.clear();
        List<VsAttrListEntity.VsAttrListItem> recordlist = StorePlayerTime.getInstance().getSelectVsAttrListItemList();
        mListData.addAll(recordlist);
        mAdapter.notifyDataSetChanged();
        updateUI();
    }

    public void clearHightLight() {
        List<VsAttrListEntity.VsAttrListItem> selectVsAttrListItemList = StorePlayerTime.getInstance().getSelectVsAttrListItemList();
        // The highlight flag is the string "1" or "0". A null or other value counts as not
        // highlighted and is left alone.
        if (selectVsAttrListItemList.size() > 0 && mPlayer != null && mPlayer.mCurrentAiVideoInex >= 0) {
            VsAttrListEntity.VsAttrListItem currentItem = selectVsAttrListItemList.get(mPlayer.mCurrentAiVideoInex);
            if (currentItem.highlight != null && currentItem.highlight.equals("1")) {
                currentItem.highlight = "0";
                mAdapter.notifyItemChanged(mPlayer.mCurrentAiVideoInex);
            }
        }
    }

    //初始化上一个选中，更新默认，并更新下表
    public void updateItemHeightLight() {
        List<VsAttrListEntity.VsAttrListItem> selectVsAttrListItemList = StorePlayerTime.getInstance().getSelectVsAttrListItemList();
        if (selectVsAttrListItemList.size() > 0 && mPlayer != null) {
            // Only the item just before the current one is cleared, so this relies on playback
            // moving forward one item at a time. At index 0 there is nothing to clear.
            if (mPlayer.mCurrentAiVideoInex > 0) {
                int pos = mPlayer.mCurrentAiVideoInex - 1;
                VsAttrListEntity.VsAttrListItem previousItem = selectVsAttrListItemList.get(pos);
                if (previousItem.highlight != null && previousItem.highlight.equals("1")) {//取消上次的高亮
                    previousItem.highlight = "0";
                    mAdapter.notifyItemChanged(pos);
                }
            }
            // mCurrentAiVideoInex must be below the list size, or get throws
            // IndexOutOfBoundsException.
            VsAttrListEntity.VsAttrListItem item = selectVsAttrListItemList.get(mPlayer.mCurrentAiVideoInex);
            item.highlight = "1";
            mAdapter.notifyItemChanged(mPlayer.mCurrentAiVideoInex);
            ((GridLayoutManager) renxingshuxing_rv.getLayoutManager()).scrollToPosition(mPlayer.mCurrentAiVideoInex);
        }
    }

    private void updateUI() {
        // This can run before initUI has found the view, so the null check skips the visibility
        // change until then.
        if (null != video_type_content_ll)
            video_type_content_ll.setVisibility(mListData.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public List<String> getSelectTypes() {
        // The live list is returned, not a copy, and later dialog choices change it in place.
        return mSelectTypes;
    }

    public boolean isAutoPlayer() {
        return mAutoPlayer;
    }

    public boolean isAllVideo() {
        return mAllVideo;
    }

    @Override
    public void onItemClick(int position) {
        // The adapter position is passed straight to the host. In record mode it equals the
        // StorePlayerTime index.
        mPlayer.clickAiVideoRecord(position);
    }

    private boolean isInCenter(long centerLong, long startLong, long endLong) {
        if (centerLong >= startLong && centerLong <= endLong)
            return true;
        return false;
    }

}

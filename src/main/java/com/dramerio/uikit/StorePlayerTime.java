/*
 * Keeps, in one shared instance, the time ranges a player has covered and the audio clips that
 * fall inside them. Ranges are flat lists of start/end pairs: addPlayTime stores the first batch
 * as is and folds each later batch into it through addSplicePlayTime, which unions overlapping
 * pairs. Audio items are held in a buffer until updateVideoCompleteStatus marks the video
 * complete. From then on, dealAudioTimeData cuts each clip to its overlap with every stored range
 * and fills mSeekTimeAudioList, which the lookup methods search by a time value and an optional
 * device serial. clearPlayTime and initData reset all of this state except mSeekTimeAllList, which
 * has its own clear method.
 */
package com.dramerio.uikit;

import android.text.TextUtils;

import com.dramerio.entity.SeekAudioEntity;
import com.dramerio.model.thridpart.http.manager.aiintelligentalarm.entity.VsAttrListEntity;
import com.dramerio.model.thridpart.http.manager.huiting.entity.AudioVideoEntiry;
import com.dramerio.model.thridpart.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class StorePlayerTime {

    private static StorePlayerTime mInstance;
    /**
     * Filled only by addSeekTimeAll and emptied only by clearSeekTimeAll; the two reset methods
     * leave it untouched.
     */
    private ArrayList<Long> mSeekTimeAllList = new ArrayList<>();
    /**
     * Merged played ranges as flat pairs, with a start at each even index and its end at the next
     * odd index; the pair-reading loops here step by two from index 1, so a trailing unpaired
     * value is never read.
     */
    private ArrayList<Long> mSeekTimeNewList = new ArrayList<>();
    private ArrayList<Long> mYDZC_NVRList=new ArrayList<>();
    /**
     * Entries are added per audio item and then per range, not sorted by time, so every lookup
     * below returns the first match in that order.
     */
    private ArrayList<SeekAudioEntity> mSeekTimeAudioList = new ArrayList<>();
    /**
     * Audio items that arrived before the video was marked complete; each early addAudioTime
     * appends to it, and only the reset methods empty it.
     */
    private List<AudioVideoEntiry.AudioVideoItem> mAudioVideoItems = new ArrayList<>();
    /**
     * Decides whether addAudioTime processes items at once or buffers them; set by
     * updateVideoCompleteStatus and cleared by the reset methods.
     */
    private boolean mVideoComplete = false;
    private List<VsAttrListEntity.VsAttrListItem> mVsAttrListItemList = new ArrayList<>();
    private List<VsAttrListEntity.VsAttrListItem> mSelectVsAttrListItemList = new ArrayList<>();

    private StorePlayerTime() {

    }

    /**
     * The instance is created on the first call and the same object is returned to every later
     * caller, so all callers share the lists below.
     */
    public static StorePlayerTime getInstance() {
        if (mInstance == null) {
            mInstance = new StorePlayerTime();
        }
        return mInstance;
    }

    /**
     * Resets the per-playback state and does the same work as initData.
     */
    public void clearPlayTime() {
        mSeekTimeNewList.clear();
        mYDZC_NVRList.clear();
        mSeekTimeAudioList.clear();
        mVideoComplete = false;
        mAudioVideoItems.clear();
        mVsAttrListItemList.clear();
        mSelectVsAttrListItemList.clear();
    }

    public void clearAudioTime(){
        mSeekTimeAudioList.clear();
    }

    public void clearSeekTimeAll(){
        mSeekTimeAllList.clear();
    }

    /**
     * Returns the stored list itself, so a caller's changes alter the shared state.
     */
    public ArrayList<Long> getSeekTimeAll() {
        return mSeekTimeAllList;
    }

    /**
     * Appends without merging or removing duplicates, unlike addPlayTime; a null or empty argument
     * is ignored.
     */
    public void addSeekTimeAll(ArrayList<Long> longs){
        if(null == longs || longs.isEmpty()){
            return;
        }
        mSeekTimeAllList.addAll(longs);
    }

    public void initData() {
        mSeekTimeNewList.clear();
        mYDZC_NVRList.clear();
        mSeekTimeAudioList.clear();
        mVideoComplete = false;
        mAudioVideoItems.clear();
        mVsAttrListItemList.clear();
        mSelectVsAttrListItemList.clear();
    }

    public ArrayList<Long> getmYDZC_NVRList(){
        return mYDZC_NVRList;
    }

    /**
     * Appends rather than replaces, so earlier values remain until clearPlayTime or initData runs.
     */
    public void setmYDZC_NVRList(ArrayList<Long> mYDZC_NVRList){
        this.mYDZC_NVRList.addAll(mYDZC_NVRList);
    }

    public List<VsAttrListEntity.VsAttrListItem> getVsAttrListItemList() {
        return mVsAttrListItemList;
    }

    /**
     * Replaces the contents; a null or empty argument leaves the list empty.
     */
    public void setVsAttrListItemList(List<VsAttrListEntity.VsAttrListItem> vsAttrListItemList) {
        mVsAttrListItemList.clear();
        if (null == vsAttrListItemList || vsAttrListItemList.isEmpty()) {
            return;
        }
        this.mVsAttrListItemList.addAll(vsAttrListItemList);
    }

    public List<VsAttrListEntity.VsAttrListItem> getSelectVsAttrListItemList() {
        return mSelectVsAttrListItemList;
    }

    /**
     * Replaces the contents; a null or empty argument leaves the list empty.
     */
    public void setSelectVsAttrListItemList(List<VsAttrListEntity.VsAttrListItem> selectVsAttrListItemList) {
        mSelectVsAttrListItemList.clear();
        if (null == selectVsAttrListItemList || selectVsAttrListItemList.isEmpty()) {
            return;
        }
        this.mSelectVsAttrListItemList.addAll(selectVsAttrListItemList);
    }

    public ArrayList<SeekAudioEntity> getSeekTimeAudioList(){
        return mSeekTimeAudioList;
    }

    /**
     * Single forward sweep that unions new pairs with the stored ones, so both lists must hold
     * ascending pairs. Example: stored [10,20, 40,50] and new [5,8, 15,30, 45,60]. 5..8 ends
     * before 10 and is emitted first. 15..30 widens 10..20 to 10..30. 45..60 lies wholly above it,
     * so it waits. Next, 40..50 takes 45..60 and becomes 40..60. The result is [5,8, 10,30,
     * 40,60]. A new list with fewer than two values changes nothing.
     */
    private synchronized void addSplicePlayTime(ArrayList<Long> seekTimeList) {
        if (null != seekTimeList && seekTimeList.size() > 1) {
            ArrayList<Long> mergedList = new ArrayList<>();
            // A 0..0 pair means nothing has been emitted yet, so the first stored pair skips the
            // collision test below.
            long last_start_long = 0;
            long last_end_long = 0;
            // Points at the end value of the current new pair and carries over between stored
            // pairs, so each new pair is consumed once; a pair that stops the inner loop by break
            // stays for the next stored pair.
            int index = 1;
            for (int i = 1; i < mSeekTimeNewList.size(); i += 2) {
                long dest_start_long = mSeekTimeNewList.get(i - 1);
                long dest_end_long = mSeekTimeNewList.get(i);

                // 与上一个集合是否碰撞
                if (!(last_start_long == last_end_long && last_end_long == 0)) {
                    // A new pair can widen one stored pair past the start of the next. Example:
                    // 10..45 was emitted, then stored 40..50 follows; 45 lies inside 40..50, so
                    // last becomes 10..50 and replaces the emitted pair.
                    boolean confine = false;
                    if (isInCenter(dest_start_long, last_start_long, last_end_long)) {
                        confine = true;
                    } else if (isInCenter(last_start_long, dest_start_long, dest_end_long)) {
                        confine = true;
                        last_start_long = dest_start_long;
                    }

                    if (isInCenter(dest_end_long, last_start_long, last_end_long)) {
                        confine = true;
                    } else if (isInCenter(last_end_long, dest_start_long, dest_end_long)) {
                        confine = true;
                        last_end_long = dest_end_long;
                    }
                    if (confine) { // 碰撞，交集融合成新集
                        // The last two entries of mergedList are always the previously emitted
                        // pair, because src pairs for this dest are added only after this check.
                        // Removing them means the fused range is emitted once.
                        mergedList.remove(mergedList.size() - 1);
                        mergedList.remove(mergedList.size() - 1);
                        dest_end_long = last_end_long;
                        dest_start_long = last_start_long;
                    }
                }
                // Consumes the new pairs that lie below or overlap the current stored pair and
                // stops at the first one lying wholly above it.
                for (; index < seekTimeList.size(); index += 2) {
                    long src_start_long = seekTimeList.get(index - 1);
                    long src_end_long = seekTimeList.get(index);
                    // 集合碰撞
                    if (isLower(src_start_long, src_end_long, dest_start_long, dest_end_long)) { // src 比 dest 集合较小
                        mergedList.add(src_start_long);
                        mergedList.add(src_end_long);
                    } else { // 寻找并集
                        // The bounds are widened only outward: the start moves down when the
                        // stored start lies inside the new pair, and the end moves up likewise.
                        if (!isInCenter(src_start_long, dest_start_long, dest_end_long)) { // 并集起点
                            if (isInCenter(dest_start_long, src_start_long, src_end_long)) { // 子集
                                dest_start_long = src_start_long;
                            }
                        }
                        if (!isInCenter(src_end_long, dest_start_long, dest_end_long)) { // 并集终点
                            if (isInCenter(dest_end_long, src_start_long, src_end_long)) { // 子集
                                dest_end_long = src_end_long;
                            }
                        }
                        // After widening, the stored pair still ends before this new pair starts,
                        // so the new pair is left for a later stored pair.
                        if (isLower(dest_start_long, dest_end_long, src_start_long, src_end_long)) { // dest 集合较小
                            break;
                        }
                    }
                }
                // Remembered as last so the next stored pair can be tested for collision against
                // it.
                last_start_long = dest_start_long;
                last_end_long = dest_end_long;
                mergedList.add(last_start_long);
                mergedList.add(last_end_long);
            }
            // 剩余集合直接追加
            for (; index < seekTimeList.size(); index += 2) {
                long src_start_long = seekTimeList.get(index - 1);
                long src_end_long = seekTimeList.get(index);
                mergedList.add(src_start_long);
                mergedList.add(src_end_long);
            }
            mSeekTimeNewList.clear();
            mSeekTimeNewList.addAll(mergedList);
        }
    }

    /**
     * The first batch is stored without merging, so it must already be ascending and disjoint for
     * later merges to work.
     */
    public void addPlayTime(ArrayList<Long> longs) {
        if (mSeekTimeNewList.isEmpty()) {
            mSeekTimeNewList.addAll(longs);
        }else{
            addSplicePlayTime(longs);
        }
    }

    /**
     * Returns true only when buffered items existed and were turned into audio entries; the buffer
     * is kept, not cleared.
     */
    public boolean updateVideoCompleteStatus() {
        mVideoComplete = true;
        if (mAudioVideoItems.size() > 0) {
            dealAudioTimeData(mAudioVideoItems);
            return true;
        }
        return false;
    }

    /**
     * Drops the previous entries first. Returns true when entries were rebuilt now, and false when
     * the items were only added to the buffer to wait for updateVideoCompleteStatus.
     */
    public boolean addAudioTime(List<AudioVideoEntiry.AudioVideoItem> audioVideoItems) {
        mSeekTimeAudioList.clear();
        if(mVideoComplete){
            dealAudioTimeData(audioVideoItems);
            return true;
        }else{
            mAudioVideoItems.addAll(audioVideoItems);
            return false;
        }
    }

    /**
     * Turns each item into one entry per stored range it overlaps, holding the overlap bounds.
     */
    private void dealAudioTimeData(List<AudioVideoEntiry.AudioVideoItem> audioVideoItems){
        mSeekTimeAudioList.clear();
        // Without one full start/end pair there is nothing to overlap, so the entry list stays
        // empty.
        if(null == mSeekTimeNewList || mSeekTimeNewList.size() <= 1){
            return;
        }
        for (AudioVideoEntiry.AudioVideoItem audioVideoItem : audioVideoItems) {
            // The start is the difference between two DateUtils conversions of the same start_time
            // and is compared directly with the stored ranges. The end adds duration, parsed with
            // Long.parseLong and multiplied by 1000, so a non-numeric duration throws
            // NumberFormatException.
            long audio_start_long = DateUtils.getInstance().convertoDate(audioVideoItem.start_time) - DateUtils.getInstance().convertoDateYMD(audioVideoItem.start_time);
            long audio_end_long = audio_start_long + Long.parseLong(audioVideoItem.duration) * 1000;
            for (int i = 1; i < mSeekTimeNewList.size(); ) {
                long dest_start_long = mSeekTimeNewList.get(i - 1);
                long dest_end_long = mSeekTimeNewList.get(i);
                // The four branches cover the ways the two ranges can overlap, and each records
                // their intersection. Example: audio 100..200 against ranges 50..150 and 180..300
                // gives 100..150 and 180..200, both keeping 100 as the original start. Disjoint
                // ranges add nothing.
                if (isInCenter(dest_start_long, audio_start_long, audio_end_long)
                        && isInCenter(audio_end_long, dest_start_long, dest_end_long)) {
                    addAudioTime(dest_start_long, audio_end_long, audio_start_long, audioVideoItem);
                } else if (isInCenter(audio_start_long, dest_start_long, dest_end_long)
                        && isInCenter(audio_end_long, dest_start_long, dest_end_long)) {
                    addAudioTime(audio_start_long, audio_end_long, audio_start_long, audioVideoItem);
                } else if (isInCenter(audio_start_long, dest_start_long, dest_end_long)
                        && isInCenter(dest_end_long, audio_start_long, audio_end_long)) {
                    addAudioTime(audio_start_long, dest_end_long, audio_start_long, audioVideoItem);
                }  else if (isInCenter(dest_start_long, audio_start_long, audio_end_long)
                        && isInCenter(dest_end_long, audio_start_long, audio_end_long)) {
                    addAudioTime(dest_start_long, dest_end_long, audio_start_long, audioVideoItem);
                }
                i += 2;
            }
        }
    }

    /**
     * Copies the item's descriptive fields and stores the clipped bounds together with the
     * unclipped audio start.
     */
    private void addAudioTime(long audio_StartTime, long audio_EndTime, long originalStartTime, AudioVideoEntiry.AudioVideoItem audioVideoItem){
        SeekAudioEntity seekAudioEntity = new SeekAudioEntity();
        seekAudioEntity.audio_StartTime = audio_StartTime;
        seekAudioEntity.audio_EndTime = audio_EndTime;
        seekAudioEntity.url = audioVideoItem.url;
        seekAudioEntity.originalStartTime = originalStartTime;
        seekAudioEntity.start_time = audioVideoItem.start_time;
        seekAudioEntity.duration = audioVideoItem.duration;
        seekAudioEntity.alias = audioVideoItem.alias;
        seekAudioEntity.store_name = audioVideoItem.store_name;
        seekAudioEntity.audio_device_sn = audioVideoItem.audio_device_sn;
        mSeekTimeAudioList.add(seekAudioEntity);
    }

    /**
     * Among entries containing time, returns the first whose serial equals deviceSn. If none
     * matches, or deviceSn is empty, it returns the first containing entry. It returns null when
     * no entry contains time.
     */
    public SeekAudioEntity getTargetAudioData(long time, String deviceSn) {
        SeekAudioEntity seekAudioEntity = null;
        if (mSeekTimeAudioList.size() > 0) {
            for (int i = 0; i < mSeekTimeAudioList.size(); i++) {
                if (isInCenter(time, mSeekTimeAudioList.get(i).audio_StartTime, mSeekTimeAudioList.get(i).audio_EndTime)) {
                    if(null == seekAudioEntity){
                        seekAudioEntity = mSeekTimeAudioList.get(i);
                    }
                    if(TextUtils.isEmpty(deviceSn)
                            || !deviceSn.equals(mSeekTimeAudioList.get(i).audio_device_sn)){
                        continue;
                    }
                    return mSeekTimeAudioList.get(i);
                }
            }
        }
        return seekAudioEntity;
    }

    /**
     * Skips entries that end before time. It tracks the first remaining entry and the first
     * remaining entry with a matching serial, so an empty deviceSn yields the first remaining
     * entry, or null if there is none.
     */
    public SeekAudioEntity getNextAudioData(long time, String deviceSn) {
        SeekAudioEntity selectSeekAudioEntity = null;
        SeekAudioEntity seekAudioEntity = null;
        if (mSeekTimeAudioList.size() > 0) {
            for (int i = 0; i < mSeekTimeAudioList.size(); i++) {
                long audio_StartTime = mSeekTimeAudioList.get(i).audio_StartTime;
                if(mSeekTimeAudioList.get(i).audio_EndTime < time) {
                    continue;
                }
                if (null == seekAudioEntity) {
                    seekAudioEntity = mSeekTimeAudioList.get(i);
                }
                if (TextUtils.isEmpty(deviceSn)
                        || !deviceSn.equals(mSeekTimeAudioList.get(i).audio_device_sn)) {
                    continue;
                }
                selectSeekAudioEntity = mSeekTimeAudioList.get(i);
                break;
            }
        }
        if(null != selectSeekAudioEntity){
            if(selectSeekAudioEntity == seekAudioEntity){
                return seekAudioEntity;
            }
            // The serial match wins if it is playing at time or starts no later than the first
            // remaining entry; otherwise the earlier, unmatched entry is preferred.
            if(isInCenter(time, selectSeekAudioEntity.audio_StartTime, selectSeekAudioEntity.audio_EndTime)
                    || selectSeekAudioEntity.audio_StartTime <= seekAudioEntity.audio_StartTime){
                return selectSeekAudioEntity;
            }
        }
        return seekAudioEntity;
    }

    /**
     * Collects every entry whose bounds contain time, both ends included; with no entries it
     * returns an empty list, not null.
     */
    public ArrayList<SeekAudioEntity> getAtTimeAudioData(long time) {
        ArrayList<SeekAudioEntity> seekAudioEntities = new ArrayList<>();
        if (mSeekTimeAudioList.size() > 0) {
            for (int i = 0; i < mSeekTimeAudioList.size(); i++) {
                if (isInCenter(time, mSeekTimeAudioList.get(i).audio_StartTime, mSeekTimeAudioList.get(i).audio_EndTime)) {
                    seekAudioEntities.add(mSeekTimeAudioList.get(i));
                }
            }
        }
        return seekAudioEntities;
    }

    /**
     * Both ends are inclusive, so 5 lies in 5..10 and 10 does too.
     */
    private boolean isInCenter(long dest, long src_start, long src_end) {
        if (dest >= src_start && dest <= src_end) {
            return true;
        }
        return false;
    }

    /**
     * True only when both ranges run forward and the first ends strictly before the second starts;
     * touching ranges such as 5..10 and 10..20 are not lower, so the merge unions them.
     */
    private boolean isLower(long src_start_long, long src_end_long, long dest_start_long, long dest_end_long) {
        if (src_start_long <= src_end_long && dest_start_long <= dest_end_long && src_end_long < dest_start_long) {
            return true;
        }
        return false;
    }
}

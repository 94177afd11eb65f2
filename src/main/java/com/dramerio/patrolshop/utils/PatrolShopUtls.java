/*
 * Static helpers for the patrol-shop screens. They include request codes, display formatting of
 * counts and missing text, and lenient number parsing that falls back to 0. They also split
 * comma-separated store ids and start camera playback for a report item. None of the methods keeps
 * any state, so they can be called in any order.
 */
package com.dramerio.patrolshop.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.util.player.StorePlayerBuilder;
import com.dramerio.patrolshop.R;
import com.dramerio.patrolshop.adapter.bean.ReportYdAiContentBean;

import java.util.ArrayList;

public class PatrolShopUtls {
    /**
     * The request codes run 1 to 5 in declaration order, each one above the last, so inserting a
     * new code shifts every later value.
     */
    public static final int REQUEST_CODE_SELECT_STORE = 1;
    public static final int REQUEST_CODE_SELECT_DATE = REQUEST_CODE_SELECT_STORE + 1;
    public static final int REQUEST_CODE_SELECT_VIOLATION = REQUEST_CODE_SELECT_DATE + 1;
    public static final int REQUEST_CODE_SELECT_PLAN = REQUEST_CODE_SELECT_VIOLATION + 1;
    public static final int REQUEST_CODE_SELECT_USER = REQUEST_CODE_SELECT_PLAN + 1;

    /**
     * Any count above 99999 becomes the large-number string resource: 100000 shows that text,
     * while 99999 shows "99999".
     */
    public static String getCorrectNumInt(Context mContext, int num) {
        if (num > 99999) {
            return mContext.getString(R.string.com_large_number);
        } else {
            return num + "";
        }
    }

    /**
     * Integer.parseInt throws NumberFormatException for null, empty or non-numeric input. Unlike
     * getIntStr, nothing here catches it, so callers must pass digits.
     */
    public static String getCorrectNum(Context mContext, String num) {
        if (Integer.parseInt(num) > 99999) {
            return mContext.getString(R.string.com_large_number);
        } else {
            return num + "";
        }
    }

    /**
     * String.split drops trailing empty pieces: "a,b," gives [a, b], "a,,b" keeps an empty middle
     * entry, and "" gives one empty string. A null input throws.
     */
    public static ArrayList<String> getStoreIds(String store_ids) {
        ArrayList<String> storeids = new ArrayList<>();
        String[] store_idsArr = store_ids.split(",");
        for (String store_id : store_idsArr) {
            storeids.add(store_id);
        }
        return storeids;
    }

    /**
     * Returns true only for the exact string "1". Null, empty and every other value give false.
     */
    public static boolean isHege(String bastresult) {
        if (!TextUtils.isEmpty(bastresult) && "1".equals(bastresult)) {
            return true;
        }
        return false;
    }

    /**
     * Null, empty or unparseable text all yield 0, so a real 0 cannot be told apart from bad
     * input.
     */
    public static int getIntStr(String str) {
        int value = 0;
        try {
            if (!TextUtils.isEmpty(str)) {
                value = Integer.parseInt(str);
            }
        } catch (Exception e) {
            value = 0;
        }
        return value;
    }

    public static float getFloatStr(String str) {
        float value = 0;
        try {
            if (!TextUtils.isEmpty(str)) {
                value = Float.parseFloat(str);
            }
        } catch (Exception e) {
            value = 0;
        }
        return value;
    }

    /**
     * Rounds to two decimals by scaling, rounding to an int and dividing back: 3.14159 becomes
     * 314.159, rounds to 314, and gives 3.14.
     */
    public static float floatDecimal2(float f) {
        f = (float) (Math.round(f * 100)) / 100;
        return f;
    }


    /**
     * Null or empty text is shown as the "--" placeholder.
     */
    public static String getStr(String str) {
        if (!TextUtils.isEmpty(str)) {
            return str;
        }
        return "--";
    }

    /**
     * Playback starts only when the store, device and channel ids are all non-empty. Otherwise the
     * call silently does nothing.
     */
    public static void player(ReportYdAiContentBean bean, Activity mActivity) {
        if (bean != null && bean.imagebean != null && !TextUtils.isEmpty(bean.imagebean.store_id) && !TextUtils.isEmpty(bean.imagebean.device_id) && !TextUtils.isEmpty(bean.imagebean.channel_id)) {
            // Model "29" is compared after trimming and uses a time-range playback. Every other
            // model falls through to the screenshot-time branch.
            if (bean != null && bean.imagebean != null && bean.imagebean.model_id != null && "29".equals(bean.imagebean.model_id.trim())) {
                long start_time = 0;
                if (!TextUtils.isEmpty(bean.imagebean.start_time)) {
                    start_time = DateUtils.getInstance().convertoDateCustFormat(bean.imagebean.start_time, "yyyy/MM/dd HH:mm:ss");
                }
                long playback_start_time = 0;
                // The two time fields are parsed with different patterns: play_start_time uses
                // dashes and start_time uses slashes. When play_start_time is empty, start_time is
                // used.
                if (!TextUtils.isEmpty(bean.imagebean.play_start_time)) {
                    playback_start_time = DateUtils.getInstance().convertoDateCustFormat(bean.imagebean.play_start_time, "yyyy-MM-dd HH:mm:ss");
                } else {
                    playback_start_time = start_time;
                }
                // The (int) cast applies to the converted start/end value before the division by
                // 1000, and the result is sent as "play_duration".
                new StorePlayerBuilder(mActivity).putPlayType(0).putPlaybackTime(DateUtils.getPlayBackTime2(playback_start_time)).putInt("play_duration", (int) DateUtils.getInstance().convertoDateCustFormat(bean.imagebean.start_time, bean.imagebean.end_time,
                        "yyyy/MM/dd HH:mm:ss") / 1000).
                        putPlayDeviceAutoId(bean.imagebean.store_id, bean.imagebean.device_id, bean.imagebean.channel_id).builder();
            } else if (bean != null && bean.imagebean != null && !TextUtils.isEmpty(bean.imagebean.screenshot_time)) {
                // Items without model 29 need a screenshot_time. Without one, no player is built.
                long playback_start_time = DateUtils.getInstance().convertoDate(bean.imagebean.screenshot_time);
                new StorePlayerBuilder(mActivity).putPlayType(0).putPlaybackTime(DateUtils.getPlayBackTime(playback_start_time)).
                        putPlayDeviceAutoId(bean.imagebean.store_id, bean.imagebean.device_id, bean.imagebean.channel_id).builder();
            }
        }
    }
}

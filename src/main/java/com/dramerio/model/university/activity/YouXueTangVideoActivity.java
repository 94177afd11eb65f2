/*
 * Plays one video from an intent URL under a watermark of the stored real name and user name, and
 * reports how it was watched when the screen closes. onCreate reads the extras, sets up the player
 * and starts it. onPause records the play position in seconds and the seconds elapsed since the
 * instance was created. onDestroy posts those values as a UniversySubmitCoursewareBean through
 * EventBus, only when fromPage equals YOU_XUE_TANG, and then releases all players.
 */
package com.dramerio.model.university.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.dramerio.model.NewBaseApplication;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.bean.UniversySubmitCoursewareBean;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.utils.SharedPreferencesUtils;
import com.dramerio.model.university.R;
import com.dramerio.model.view.WaterMarkUtil;

public class YouXueTangVideoActivity extends BaseTitleBarActivity {

    private static final String TAG = "YouXueTangVideoActivity";
    private com.dramerio.model.university.view.YouXueTangVideoPlayer playerview;

    String filename, coursewareid, courseid, url;

    int fromPage;
    /**
     * Only this fromPage value makes onDestroy report; a missing extra reads as 0 and skips it.
     */
    public static final int YOU_XUE_TANG = 1;

    /**
     * Set when the instance is created; it is the basis for both the reported starttime and
     * duration.
     */
    long start_time_long = System.currentTimeMillis();
    /**
     * Whole seconds as text, left at "0" until onPause runs.
     */
    String seek = "0";
    String duration = "0";

    /**
     * Puts the extras that onCreate reads back; from becomes fromPage.
     */
    public static void openActivity(YouXueTangKeChengDetailActivity mActivity, String filename, String coursewareid, String courseid, String
            url, int from, String concat) {
        Intent intent = new Intent(mActivity, YouXueTangVideoActivity.class);
        intent.putExtra("filename", filename);
        intent.putExtra("coursewareid", coursewareid);
        intent.putExtra("courseid", courseid);
        intent.putExtra("url", url);
        intent.putExtra("fromPage", from);
        mActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        courseid = getIntent().getStringExtra("courseid");
        filename = getIntent().getStringExtra("filename");
        coursewareid = getIntent().getStringExtra("coursewareid");
        url = getIntent().getStringExtra("url");
        fromPage = getIntent().getIntExtra("fromPage", 0);
        setContentView(R.layout.activity_youxuetang_video);

        playerview = findViewById(R.id.videoplayer);
        // url and filename must already be read from the intent at this point.
        playerview.setUp(url, filename);
        playerview.startVideoAfterPreloading();
        // Watermark text is the real name followed by the user name in square brackets, both read
        // from shared preferences.
        WaterMarkUtil.showWatermarkView(this, playerview.getLayout(), (String) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(), "current_realname", "")
                + "[" + (String) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(), "current_username", "") + "]", -1);

    }


    @Override
    protected void onChangedTitleBarStyle(TextView tv_left, TextView top_title, TextView tv_right) {
        super.onChangedTitleBarStyle(tv_left, top_title, tv_right);
        // The title bar's left text shows the video's file name.
        tv_left.setText(filename);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // A finished video is not resumed on return.
        if (!playerview.isAutoComlete()) {
            Jzvd.goOnPlayOnResume();
        }
    }

    @Override
    protected void onPause() {
        try {
            // After completion, seek is the full length: allTime of 305000 ms gives "305".
            if (playerview.isAutoComlete()) {
                Log.i(TAG, "seekisAutoComlete===");
                seek = String.valueOf(playerview.allTime / 1000);
            } else {
                // Otherwise seek is the current position, truncated to whole seconds.
                seek = String.valueOf(playerview.getCurrentPositionWhenPlaying() / 1000);
            }
            Log.i(TAG, "onPause===seek=" + seek + ",allTime=" + playerview.allTime + ",CurrentPositionWhenPlayin=" + playerview.getCurrentPositionWhenPlaying());

        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            // Any error while reading the position reports seek as "0".
            seek = "0";
        }

        try {
            // Wall-clock seconds since creation, paused time included: four minutes open gives
            // "240".
            duration = String.valueOf((System.currentTimeMillis() - start_time_long) / 1000);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            duration = "0";
        }

        // Pauses only when not completed, mirroring the check in onResume.
        if (!playerview.isAutoComlete()) {
            Jzvd.goOnPlayOnPause();
        }
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        // onPause runs before onDestroy, so the report carries the seek and duration from the last
        // pause.
        if (YOU_XUE_TANG == fromPage) {
            submitCourseware();
        }
        super.onDestroy();
        // Players are released only after the report is posted and super.onDestroy returns.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * 上报学习视频数据
     */
    private void submitCourseware() {

        try {
            // Without both ids the report is skipped entirely.
            if (TextUtils.isEmpty(coursewareid) || TextUtils.isEmpty(courseid)) {
                return;
            }

            // starttime is the creation time, formatted as a full date and time.
            String tvDatetime = DateUtils.getInstance().createDateToYMDHMS(start_time_long);

            UniversySubmitCoursewareBean bean = new UniversySubmitCoursewareBean();
            bean.during = TextUtils.isEmpty(duration) ? "0" : duration;
            bean.id = coursewareid;
            bean.courseid = courseid;
            bean.starttime = tvDatetime;
            bean.seek = !TextUtils.isEmpty(seek) ? seek : "0";
            // The report goes to EventBus subscribers rather than being sent from this screen.
            EventBus.getDefault().post(bean);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }

    }
}

/*
 * Shows one courseware file. Depending on the type extra, it appears either as a document rendered
 * by an online viewer in DocJavaWebView or as a zoomable image. A watermark with the stored real
 * name and username is drawn over it. openActivity packs the extras that onCreate reads back.
 * Document URLs load only when their host is the document host; any other host closes the screen
 * with a message. When opened from page YOU_XUE_TANG, onDestroy posts a
 * UniversySubmitCoursewareBean on the EventBus with the viewing time.
 */
package com.dramerio.model.thridpart.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dramerio.library.model.thridpart.R;
import com.dramerio.model.NewBaseApplication;
import com.dramerio.model.thridpart.bean.UniversySubmitCoursewareBean;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.utils.SharedPreferencesUtils;
import com.dramerio.model.util.ImageLoaderUtils;
import com.dramerio.model.view.DocJavaWebView;
import com.dramerio.model.view.WaterMarkUtil;
import com.dramerio.model.view.photoview.PhotoView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

public class CommViewDocActivity extends BaseTitleBarActivity {
    private static final String TAG = "CommViewDocActivity";

    /**
     * The extra keys written here must match those read in onCreate; type selects pic (1) or doc
     * (2), and any other value shows neither view.
     */
    public static void openActivity(Activity activity, String fileName, String coursewareid, String courseid, String url, int fromPage, int type, String detail) {
        Intent intent = new Intent(activity, CommViewDocActivity.class);
        intent.putExtra("filename", fileName);
        intent.putExtra("coursewareid", coursewareid);
        intent.putExtra("courseid", courseid);
        intent.putExtra("url", url);
        intent.putExtra("fromPage", fromPage);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    /**
     * Viewer prefix; the source URL is appended URL-encoded as the src parameter, with printing
     * and copying turned off in the viewer.
     */
    String XDOC_VIEW_URL = "https://view.xdocin.com/view?printable=false&toolbar=true&copyable=false&src=";
    DocJavaWebView mDocView;
    RelativeLayout lay_picture;
    PhotoView iv_imageview;
    String filename;
    RelativeLayout layout_2, lay_shuiying;
    int type;
    String url;
    /**
     * Set when the instance is created, just before onCreate; submitCourseware measures the
     * viewing time from here.
     */
    long start_time_long = System.currentTimeMillis();
    public static final int pic = 1, doc = 2;
    /**
     * Only this fromPage value makes onDestroy report the viewing session.
     */
    final public static int YOU_XUE_TANG = 1;
    int fromPage;
    String coursewareid, courseid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_view_file);


        courseid = getIntent().getStringExtra("courseid");
        filename = getIntent().getStringExtra("filename");
        coursewareid = getIntent().getStringExtra("coursewareid");
        url = getIntent().getStringExtra("url");
        fromPage = getIntent().getIntExtra("fromPage", 0);
        type = getIntent().getIntExtra("type", 0);

        layout_2 = (RelativeLayout) findViewById(R.id.mFlDocContainer);
        lay_shuiying = (RelativeLayout) findViewById(R.id.lay_shuiying);
        lay_picture = (RelativeLayout) findViewById(R.id.lay_picture);
        iv_imageview = (PhotoView) findViewById(R.id.iv_imageview);
        mDocView = (DocJavaWebView) findViewById(R.id.mDocWeb);
        // The URL is normalized through ImageLoaderUtils before either branch uses it, so the host
        // check sees the final URL.
        url = ImageLoaderUtils.getUrl(url);
        if (type == doc) {
            lay_picture.setVisibility(View.GONE);
            mDocView.setVisibility(View.VISIBLE);
            try {
                Log.e(TAG, url);
                // Encoding keeps "&" and "?" in the source URL from being read as parameters of
                // the viewer's own query.
                String encodeUrl = XDOC_VIEW_URL + URLEncoder.encode(url, "UTF-8");
                Log.e(TAG, encodeUrl);
                // An empty URL skips both the host check and loading, leaving the web view blank.
                if (!TextUtils.isEmpty(url)) {
                    // 只允许查看指定域名下的文档
                    if (isDocHost(url)) {
                    } else {
                        showContent(CommViewDocActivity.this, "抱歉，不支持此域名查看文档");
                        finish();
                        return;
                    }

                    mDocView.loadUrl(encodeUrl);
                }
            } catch (UnsupportedEncodingException e) {
                Log.e(TAG, e.getMessage());
            }
        } else if (type == pic) {
            lay_picture.setVisibility(View.VISIBLE);
            mDocView.setVisibility(View.GONE);
            // GIF names go to the animated loader; the check ignores case.
            if (filename.toLowerCase().endsWith("gif")) {
                ImageLoaderUtils.loadImageGifurl(CommViewDocActivity.this, url, iv_imageview);
            } else {
                ImageLoaderUtils.loadImageView2(CommViewDocActivity.this, url, iv_imageview);
            }

        } else {
            lay_picture.setVisibility(View.GONE);
            mDocView.setVisibility(View.GONE);
        }

        // Watermark text is "realname[username]"; missing preferences default to empty strings,
        // giving "[]".
        String current_realname = (String) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(),
                "current_realname", "");
        String current_username = (String) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(),
                "current_username", "");
        WaterMarkUtil.showWatermarkView(this, lay_shuiying, current_realname + "[" + current_username + "]", Color.BLACK);
    }

    /**
     * Accepts the document host itself or any subdomain of it, case-insensitively. For example,
     * "a.docs-bucket.storage.example" passes, but "xdocs-bucket.storage.example" fails because the
     * leading dot is required. URLs that have no host fail.
     */
    private static boolean isDocHost(String url) {
        String host = Uri.parse(url).getHost();
        if (host == null) return false;
        host = host.toLowerCase(Locale.ROOT);
        String docHost = "docs-bucket.storage.example";
        return host.equals(docHost) || host.endsWith("." + docHost);
    }

    @Override
    protected void onChangedTitleBarStyle(TextView lv, TextView cv, TextView rv) {
        super.onChangedTitleBarStyle(lv, cv, rv);
        lv.setText(getIntent().getStringExtra("filename"));
    }


    @Override
    protected void onDestroy() {
        // Reports before the web view is torn down and before super.onDestroy.
        if (YOU_XUE_TANG == fromPage) {
            submitCourseware();
        }
        // Only doc mode makes the web view visible, so its cleanup runs just when a document was
        // loaded.
        if (mDocView.getVisibility() == View.VISIBLE)
            mDocView.onDestroy();
        super.onDestroy();
    }

    /**
     * Nothing is posted unless both IDs are present. The duration is in whole seconds, truncated;
     * for example, 95,400 ms becomes "95". The formatted start_time_long goes into starttime.
     */
    private void submitCourseware() {
        if (TextUtils.isEmpty(coursewareid) || TextUtils.isEmpty(courseid)) return;

        long end_time_long = System.currentTimeMillis();
        String endtime = DateUtils.getInstance().createDateToYMDHMS(start_time_long);
        String during = String.valueOf((end_time_long - start_time_long) / 1000);

        UniversySubmitCoursewareBean universySubmitCoursewareBean = new UniversySubmitCoursewareBean();
        universySubmitCoursewareBean.during = during;
        universySubmitCoursewareBean.id = coursewareid;
        universySubmitCoursewareBean.courseid = courseid;
        universySubmitCoursewareBean.starttime=endtime;
        EventBus.getDefault().post(universySubmitCoursewareBean);

    }
}

/*
 * Reads its extras in onCreate, opens the file at realPath with the platform PdfRenderer, and
 * draws each page into its own bitmap, stacked in a vertical LinearLayout inside a ScrollView. The
 * title comes from the filename extra when the base class asks for title styling. The viewing
 * clock starts when the instance is built, and onDestroy turns the elapsed time into an
 * UniversySubmitCoursewareBean on the default EventBus.
 */
package com.dramerio.model.university.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.bean.UniversySubmitCoursewareBean;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.utils.DateUtils;

import java.io.File;

/**
 * Shows a downloaded PDF page under page. When opened from a course (fromPage 1), it posts a study
 * report on destroy, as the other courseware viewers do.
 */
public class AndroidPdfViewActivity extends BaseTitleBarActivity {

    private static final String TAG = "AndroidPdfViewActivity";
    /**
     * Only this fromPage value triggers the report in onDestroy; the default of 0, or any other
     * value, skips it.
     */
    public static final int YOU_XUE_TANG = 1;

    private String filename, coursewareid, courseid, realPath;
    private int fromPage;
    /**
     * Set when the instance is constructed, so the reported time also covers the page rendering in
     * onCreate.
     */
    private long start_time_long = System.currentTimeMillis();

    /**
     * The extra keys here must match those read in onCreate and onChangedTitleBarStyle, or the
     * values arrive as null or 0.
     */
    public static void openActivity(Activity activity, String filename, String coursewareid, String courseid, String url,
                                    int fromPage, String realPath) {
        Intent intent = new Intent(activity, AndroidPdfViewActivity.class);
        intent.putExtra("filename", filename);
        intent.putExtra("coursewareid", coursewareid);
        intent.putExtra("courseid", courseid);
        intent.putExtra("url", url);
        intent.putExtra("fromPage", fromPage);
        intent.putExtra("realPath", realPath);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        coursewareid = getIntent().getStringExtra("coursewareid");
        courseid = getIntent().getStringExtra("courseid");
        // A missing extra gives 0, which never equals YOU_XUE_TANG, so no report is posted.
        fromPage = getIntent().getIntExtra("fromPage", 0);
        realPath = getIntent().getStringExtra("realPath");
        ScrollView scrollView = new ScrollView(this);
        LinearLayout pages = new LinearLayout(this);
        pages.setOrientation(LinearLayout.VERTICAL);
        // A ScrollView takes a single child, so every page goes into this LinearLayout rather than
        // into the ScrollView itself.
        scrollView.addView(pages);
        setContentView(scrollView);
        // All pages are rendered here, synchronously, before the screen is first shown.
        showPages(pages);
    }

    @Override
    protected void onChangedTitleBarStyle(TextView txtTitle, TextView txtLeft, TextView txtRight) {
        super.onChangedTitleBarStyle(txtTitle, txtLeft, txtRight);
        filename = getIntent().getStringExtra("filename");
        txtTitle.setText(filename);
    }

    /**
     * Every page is drawn at the screen width, white behind it.
     */
    private void showPages(LinearLayout pages) {
        // With no path the screen stays an empty scroll view; the report in onDestroy still runs.
        if (TextUtils.isEmpty(realPath)) {
            return;
        }
        int width = getResources().getDisplayMetrics().widthPixels;
        // Try-with-resources closes the renderer and then the descriptor, even when a page fails
        // part-way.
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(new File(realPath), ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                // PdfRenderer allows only one open page at a time, so each page is closed before
                // the next one opens.
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    // The height keeps the page's aspect ratio: a 612 by 792 page at 1080 px wide
                    // gives 1080*792/612 = 1397 after integer division. Math.max keeps the height
                    // at least 1, since createBitmap rejects a zero height.
                    Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, width * page.getHeight() / page.getWidth()), Bitmap.Config.ARGB_8888);
                    // The white fill shows through wherever the page draws nothing, instead of
                    // transparent pixels.
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView image = new ImageView(this);
                    image.setAdjustViewBounds(true);
                    image.setImageBitmap(bitmap);
                    pages.addView(image);
                }
            }
        } catch (Exception | OutOfMemoryError e) {
            // OutOfMemoryError is caught too, because one full-width bitmap per page can exhaust
            // memory. Pages added before the failure stay on screen.
            Log.e(TAG, "cannot show " + realPath + ": " + e);
        }
    }

    @Override
    protected void onDestroy() {
        if (YOU_XUE_TANG == fromPage) {
            // The report is posted before super.onDestroy, while the fields are still set.
            submitCourseware();
        }
        super.onDestroy();
    }

    /**
     * The viewing time in whole seconds, posted for the course screen to report.
     */
    private void submitCourseware() {
        // Both ids are needed; without them nothing is posted.
        if (TextUtils.isEmpty(coursewareid) || TextUtils.isEmpty(courseid)) return;
        UniversySubmitCoursewareBean bean = new UniversySubmitCoursewareBean();
        // Integer division truncates, so 95,800 ms becomes "95".
        bean.during = String.valueOf((System.currentTimeMillis() - start_time_long) / 1000);
        bean.id = coursewareid;
        bean.courseid = courseid;
        // The start time is formatted by DateUtils from the same start_time_long as the duration.
        bean.starttime = DateUtils.getInstance().createDateToYMDHMS(start_time_long);
        EventBus.getDefault().post(bean);
    }
}

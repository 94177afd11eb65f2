/*
 * Shows a list of PictureBean items as swipeable full-screen pages. Each page is either a zoomable
 * photo or a video player with a poster, with an "n/total" counter and a close button in the title
 * bar. The static openActivity methods pack the list, start index and optional title into the
 * Intent. onCreate reads them and styles the title bar, then calls initviewpager to register the
 * page listener and setBannerview to build one page per item and attach the adapter. Jzvd's static
 * playback is resumed on video pages, paused on other pages and in onPause, and released in
 * onDestroy.
 */
package com.dramerio.model.thridpart.activity.common.picvideo;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.frame.lib.utils.Util;
import com.dramerio.library.model.thridpart.R;
import com.dramerio.model.thridpart.activity.BaseViewStubActivity;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.view.statusbar.StatusBarUtil;
import com.dramerio.model.util.ImageLoaderUtils;
import com.dramerio.model.view.photoview.PhotoView;
import com.dramerio.play.support.DPUtils;

import java.util.ArrayList;
import java.util.List;

public class CommPicsVideosActivity extends BaseViewStubActivity {

    /**
     * Intent keys shared by the openActivity overloads and onCreate; the list travels as a
     * Serializable extra, so PictureBean must be serializable for the round trip.
     */
    public static final String EXTRA_PIC_URL = "extra_pic_url";
    public static final String EXTRA_PIC_POSITION = "extra_pic_position";
    public static final String EXTRA_TITLE = "extra_title";

    private TextView tv_include_titlebar_title, tv_include_titlebar_left, tv_include_titlebar_right;
    RelativeLayout rel_include_titlebar_layout;

    private TextView tvpage;
    private ViewPager viewPager;

    /**
     * 图片列表
     **/
    private List<View> mViewlist = new ArrayList<>();
    /**
     * Replaced in onCreate by the list from the Intent; its order defines the page order, so pager
     * index i shows urlList.get(i).
     */
    ArrayList<PictureBean> urlList = new ArrayList<>();
    /**
     * Index of the page shown first; read from the Intent only when the list is non-empty, and
     * negative values are lifted to 0.
     */
    int currentPosition = 0;

    /**
     * Opens the viewer at the first item with the default title.
     */
    public static void openActivity(Context context, ArrayList<PictureBean> stringList) {
        openActivity(context, stringList, 0);
    }

    public static void openActivity(Context context, ArrayList<PictureBean> stringList, int currentPosition) {
        Intent intent = new Intent(context, CommPicsVideosActivity.class);
        intent.putExtra(EXTRA_PIC_URL, stringList);
        intent.putExtra(EXTRA_PIC_POSITION, currentPosition);
        context.startActivity(intent);
    }

    /**
     * Same as the three-argument form but also passes a title; a null or empty title falls back to
     * the default string in setTitleLayout.
     */
    public static void openActivity(Context context, ArrayList<PictureBean> stringList, int currentPosition, String title) {
        Intent intent = new Intent(context, CommPicsVideosActivity.class);
        intent.putExtra(EXTRA_PIC_URL, stringList);
        intent.putExtra(EXTRA_PIC_POSITION, currentPosition);
        intent.putExtra(EXTRA_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void setStatusBar(boolean isInflateCustom) {
        // Content may draw under the translucent status bar; setTitlePadding adjusts the title
        // bar's padding after layout.
        StatusBarUtil.translucentStatusBar(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comm_activity_picvideo);

        urlList = (ArrayList<PictureBean>) getIntent().getSerializableExtra(EXTRA_PIC_URL);
        // The start position is taken from the Intent only when there is something to show;
        // otherwise it stays 0.
        if (null != urlList && urlList.size() > 0) {
            currentPosition = getIntent().getIntExtra(EXTRA_PIC_POSITION, 0);
        }
        if (currentPosition < 0) {
            currentPosition = 0;
        }

        tv_include_titlebar_title = (TextView) findViewById(R.id.tv_include_titlebar_title);
        tv_include_titlebar_left = (TextView) findViewById(R.id.tv_include_titlebar_left);
        tv_include_titlebar_right = (TextView) findViewById(R.id.tv_include_titlebar_right);
        rel_include_titlebar_layout = (RelativeLayout) findViewById(R.id.rel_include_titlebar_layout);
        // The title bar views must be looked up before setTitleLayout, which styles them.
        setTitleLayout();

        // initviewpager must run first because it assigns viewPager and tvpage, which
        // setBannerview uses.
        initviewpager();
        setBannerview();
    }

    private void setTitleLayout() {
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        tv_include_titlebar_title.setText(TextUtils.isEmpty(title)? getString(R.string.comm_view_photo) : title);
        tv_include_titlebar_title.setTextColor(getResources().getColor(R.color.white_color));
        tv_include_titlebar_left.setVisibility(View.VISIBLE);
        Drawable img_back = ContextCompat.getDrawable(this, R.mipmap.comm_picture_close);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // intrinsic size; without this the close icon would have empty bounds and not appear.
        img_back.setBounds(0, 0, img_back.getIntrinsicWidth(), img_back.getIntrinsicHeight());
        // The close icon sits on the right side of the left title text, and tapping it finishes
        // the activity.
        tv_include_titlebar_left.setCompoundDrawables(null, null, img_back, null);
        tv_include_titlebar_left.setOnClickListener(v -> finish());
        rel_include_titlebar_layout.setBackgroundResource(R.drawable.comm_title_black_color);
        // Posting defers the padding until the title bar is attached and laid out.
        rel_include_titlebar_layout.post(() -> setTitlePadding());
    }

    private void setTitlePadding() {
        // Passes 10 dp, converted to pixels for the screen density, as top and bottom padding for
        // the title bar through StatusBarUtil.
        StatusBarUtil.setViewPadingTop(this, rel_include_titlebar_layout, 0, DPUtils.dip2px(this, 10), 0, DPUtils.dip2px(this, 10));
    }

    /**
     * 初始化viewpage
     */
    private void initviewpager() {
        viewPager = (ViewPager) findViewById(R.id.pic_viewpager);
        tvpage = (TextView) findViewById(R.id.tvpage);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
                // Pages are zero-based but shown one-based: selecting index 2 of five items shows
                // "3/5".
                tvpage.setText((arg0 + 1) + "/" + urlList.size());
                // Moving to a video page resumes the current Jzvd player; any other page pauses
                // it, so playback does not continue behind a photo.
                if (Util.isVideo(urlList.get(arg0).videourl)) {
                    Jzvd.goOnPlayOnResume();
                } else {
                    Jzvd.goOnPlayOnPause();
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    /**
     * 设置图片
     */
    protected void setBannerview() {
        // One page view is built per item in list order, so adapter indexes match urlList.
        for (PictureBean pictureBean : urlList) {
            if (Util.isVideo(pictureBean.videourl)) {
                View mView = LayoutInflater.from(this).inflate(R.layout.view_guide_video, null);
                JzvdStd jzvdStd = (JzvdStd) mView.findViewById(R.id.videoplayer);
                jzvdStd.setUp(pictureBean.videourl, "");
                jzvdStd.fullscreenButton.setVisibility(View.GONE); // the served jzvd has no setScreenFullscreenBtnGone()
                // When url itself is a video it is not loaded as a poster; the cached picture from
                // AppMgrUtils is used instead.
                if (Util.isVideo(pictureBean.url)) {
                    ImageLoaderUtils.loadImageViewRes(this, AppMgrUtils.getInstance().getCachePicture(), jzvdStd.posterImageView);
                    mViewlist.add(mView);
                } else {
                    ImageLoaderUtils.loadImageViewLoading(this, pictureBean.url, jzvdStd.posterImageView);
                    mViewlist.add(mView);
                }
            } else {
                // Items without a video URL become a zoomable PhotoView page.
                View mView = LayoutInflater.from(this).inflate(R.layout.view_guide_two, null);
                PhotoView photoView = (PhotoView) mView.findViewById(R.id.iv_center);
                ImageLoaderUtils.loadImageViewLoading(this, pictureBean.url, photoView);
                mViewlist.add(mView);
            }
        }
        BannerAdapter adapter = new BannerAdapter(mViewlist);
        viewPager.setAdapter(adapter);
        // Jumps without animation; ViewPager clamps an index past the end to the last page.
        viewPager.setCurrentItem(currentPosition, false);
        // The counter is set directly because onPageSelected is not fired for a page that is
        // already current, such as index 0.
        tvpage.setText((currentPosition + 1) + "/" + urlList.size());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback when the activity leaves the foreground.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every Jzvd player when the viewer is destroyed.
        Jzvd.releaseAllVideos();
    }
}

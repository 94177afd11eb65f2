/*
 * Shows the detail page for one notice: its title, author line and remark, a horizontal pager of
 * top images with page dots, and a list of attachments. The notice passed in the intent is drawn
 * at once, and a notice-page request then replaces its text fields and adds the images and
 * attachments. When the caller asks for it, the message is also marked as read on the server.
 * getSignedUrl turns an attachment's stored file name into a signed URL and then opens it in a
 * document viewer, or downloads it and opens the local copy. The attachment list, the viewer-mode
 * flag and the last download id are fields shared between these steps.
 */
package com.dramerio.view.module.gonggao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.frame.lib.log.F;
import com.frame.lib.log.L;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.activity.CommViewDocActivity;
import com.dramerio.model.thridpart.activity.common.NetWorkFileDisplayActivity;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.businessassistant.BusinessAssistantManager;
import com.dramerio.model.thridpart.http.manager.businessassistant.entity.NoticeMessagePageEntity;
import com.dramerio.model.thridpart.http.manager.businessassistant.entity.NoticePageEntity;
import com.dramerio.model.thridpart.http.manager.university.UniversityManager;
import com.dramerio.model.thridpart.http.manager.university.entity.SignedUrlResponse;
import com.dramerio.model.thridpart.utils.DPUtils;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.university.activity.AndroidPdfViewActivity;
import com.dramerio.model.university.utils.DownLoadManager;
import com.dramerio.view.module.gonggao.view.GongGaoDetailImageAdapter;
import com.dramerio.view.module.gonggao.view.GongGaoFuJianAdapter;

import java.io.File;
import java.util.ArrayList;

public class GongGaoDetailActivity extends BaseTitleBarActivity {

    /**
     * Read from the intent in onCreate and used by every step after it. initData, setRead and
     * requestData all read its fields directly, so the activity must be started with a notice in
     * the extra.
     */
    NoticeMessagePageEntity.NoticeMessagePageItemsDTO noticeBean;

    TextView tv_name, tv_time, tv_info;

    LinearLayout lay_fujian, xuxian;
    RecyclerView fujianrecycleview;
    RelativeLayout rel_topimages;
    RecyclerView imagerecycleview;

    /**
     * Intent extra keys written by open and read in onCreate and setRead.
     */
    public final static String IS_SET_READ = "isSetRead";
    public final static String NOTICE_BEAN = "noticeBean";

    /**
     * The notice goes in as a Serializable extra and is read back with getSerializableExtra.
     */
    public static void open(Activity mContext, NoticeMessagePageEntity.NoticeMessagePageItemsDTO noticeBean, boolean isSetRead) {
        Intent mIntet = new Intent(mContext, GongGaoDetailActivity.class);
        mIntet.putExtra(NOTICE_BEAN, noticeBean);
        mIntet.putExtra(IS_SET_READ, isSetRead);
        mContext.startActivity(mIntet);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gonggaodetail);
        noticeBean = (NoticeMessagePageEntity.NoticeMessagePageItemsDTO) getIntent().getSerializableExtra(NOTICE_BEAN);

        // initView must come first because initData writes to the views it binds. initData shows
        // the data from the intent straight away, and requestData later overwrites it with the
        // server copy.
        initView();
        initData();
        requestData();
        setRead();
    }

    private void initData() {
        tv_name.setText(noticeBean.title);
        // Builds the subtitle as role, a pipe, the real name, the notice time and a fixed string
        // suffix, for example "Manager | Li 2020-01-01 " followed by that suffix.
        tv_time.setText(noticeBean.role_name + " | " + noticeBean.real_name + " " + noticeBean.notice_time + " " + getString(R.string.view_gonggao8));
        tv_info.setText(noticeBean.remark);
        // With no remark, the divider and the remark text are both hidden, so no empty block is
        // left under the title.
        if (noticeBean == null || TextUtils.isEmpty(noticeBean.remark)) {
            xuxian.setVisibility(View.GONE);
            tv_info.setVisibility(View.GONE);
        } else {
            xuxian.setVisibility(View.VISIBLE);
            tv_info.setVisibility(View.VISIBLE);
        }
    }

    private void setRead() {
        // Runs only when the caller passed true and the server marks the message as unread ("0").
        // Both callbacks are empty, so the result of the read request is ignored and the screen
        // does not change.
        if (getIntent().getBooleanExtra(IS_SET_READ, false)) {
            if ("0".equals(noticeBean.is_read)) {
                NameValueUtils nvu = new NameValueUtils();
                nvu.put("id", noticeBean.id);
                BusinessAssistantManager.getInstance().requestNoticeMessageRead(nvu, new BaseIF<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity response) {

                    }

                    @Override
                    public void onFailed(VolleyEntity entity) {

                    }

                });
            }
        }
    }

    private void requestData() {
        showViewStubLoading();
        NameValueUtils nvu = new NameValueUtils();
        // Queries by notice_id, while setRead sends the message's own id. The window runs from 364
        // days before today up to today, and only the first item of page 1 (up to 10 rows) is
        // used.
        nvu.put("id", noticeBean.notice_id);
        nvu.put("page", "1");
        nvu.put("count", "10");
        nvu.put("start_date", DateUtils.getInstance().createDateToYMD(364));
        nvu.put("end_date", DateUtils.getInstance().createDateToYMD());
        BusinessAssistantManager.getInstance().requestNoticePage(nvu, new BaseIF<NoticePageEntity>() {
            @Override
            public void onSuccess(NoticePageEntity response) {
                hideViewStubLoading();
                if (response != null && response.data != null && response.data.items != null && response.data.items.size() > 0) {
                    NoticePageEntity.ItemsDTO item = response.data.items.get(0);
                    if (item.content != null && item.content.size() > 0) {
                        lay_fujian.setVisibility(View.VISIBLE);
                        // The list is cleared before it is refilled, so a repeated response
                        // replaces the attachments instead of adding them twice. The same list
                        // object goes to the adapter.
                        mList.clear();
                        mList.addAll(item.content);
                        fujianrecycleview.setLayoutManager(new LinearLayoutManager(GongGaoDetailActivity.this, RecyclerView.VERTICAL, false));
                        fujianrecycleview.setAdapter(new GongGaoFuJianAdapter(GongGaoDetailActivity.this, mList));
                    }
                    // Copies the server's text fields into the notice and redraws it with
                    // initData. Fields the response leaves out, such as role_name, keep their
                    // intent values.
                    noticeBean.remark = item.remark;
                    noticeBean.title = item.title;
                    noticeBean.real_name = item.real_name;
                    noticeBean.notice_time = item.notice_time;
                    initData();
                    if (!TextUtils.isEmpty(item.standard_pic_url)) {
                        // The image URLs come as one comma-separated string, for example
                        // "a.jpg,b.jpg", which gives two pages. A string made only of commas
                        // splits into an empty array, and that case is caught by the length check.
                        String[] lists = item.standard_pic_url.split(",");
                        if (lists.length > 0) {
                            rel_topimages.setVisibility(View.VISIBLE);
                            imagerecycleview.setNestedScrollingEnabled(false);
                            //顶部
                            PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
                            pagerSnapHelper.attachToRecyclerView(imagerecycleview);
                            LinearLayoutManager mLayoutManager = new LinearLayoutManager(GongGaoDetailActivity.this, LinearLayoutManager.HORIZONTAL, false);
                            imagerecycleview.setLayoutManager(mLayoutManager);
                            GongGaoDetailImageAdapter adapter = new GongGaoDetailImageAdapter(GongGaoDetailActivity.this, lists);
                            imagerecycleview.setAdapter(adapter);
                            ViewGroup group = (ViewGroup) findViewById(R.id.viewGroup);

                            // Dots are added only when there is more than one image, one per
                            // image, and the first starts as focused. Each dot gets a 2dp right
                            // margin.
                            if (lists.length > 1) {
                                ImageView[] tips = new ImageView[lists.length];
                                for (int i = 0; i < tips.length; i++) {
                                    ImageView imageView = new ImageView(GongGaoDetailActivity.this);
                                    if (i == 0) {
                                        imageView.setBackgroundResource(R.drawable.comm_page_indicator_focused2);
                                    } else {
                                        imageView.setBackgroundResource(R.drawable.comm_page_indicator_unfocused2);
                                    }
                                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    lp.setMargins(0, 0, DPUtils.dp2px(GongGaoDetailActivity.this, 2), 0);
                                    imageView.setLayoutParams(lp);
                                    tips[i] = imageView;
                                    group.addView(imageView);
                                }
                                imagerecycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                    @Override
                                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                        super.onScrollStateChanged(recyclerView, newState);
                                        // Runs each time the scroll state changes, including when
                                        // a snap settles. For example, with 3 images and position
                                        // 2 visible, 2 % 3 gives 2 and the third dot is focused.
                                        // The modulo keeps the index inside the dots array.
                                        int firstVisiblePosition = mLayoutManager.findFirstVisibleItemPosition();
                                        int pos = firstVisiblePosition % tips.length;
                                        setImageBackground(pos, tips);
                                    }

                                    @Override
                                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                        super.onScrolled(recyclerView, dx, dy);
                                    }
                                });
                            }
                        }
                    }
                }
            }

            // Exactly one dot ends up focused, the one at selectItems. An index outside the array
            // leaves every dot unfocused.
            private void setImageBackground(int selectItems, ImageView[] tips) {
                for (int i = 0; i < tips.length; i++) {
                    if (i == selectItems) {
                        tips[i].setBackgroundResource(R.drawable.comm_page_indicator_focused2);
                    } else {
                        tips[i].setBackgroundResource(R.drawable.comm_page_indicator_unfocused2);
                    }
                }
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                // On failure the loading view is hidden and the notice stays as it came from the
                // intent.
                hideViewStubLoading();
            }
        });
    }

    private void initView() {
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_info = (TextView) findViewById(R.id.tv_info);
        lay_fujian = (LinearLayout) findViewById(R.id.lay_fujian);
        xuxian = (LinearLayout) findViewById(R.id.xuxian);
        fujianrecycleview = (RecyclerView) findViewById(R.id.fujianrecycleview);
        rel_topimages = (RelativeLayout) findViewById(R.id.rel_topimages);
        imagerecycleview = (RecyclerView) findViewById(R.id.imagerecycleview);
        // Both the image header and the attachment block stay hidden until requestData finds
        // content for them.
        rel_topimages.setVisibility(View.GONE);
        lay_fujian.setVisibility(View.GONE);
    }

    @Override
    protected void onChangedTitleBarStyle(TextView tvTitle, TextView btnLeft, TextView btnRight, TextView tvLeft) {
        super.onChangedTitleBarStyle(tvTitle, btnLeft, btnRight, tvLeft);
        tvTitle.setText(R.string.view_gonggao7);
    }

    /**
     * Attachments from the last notice-page response, shared with the attachment adapter.
     */
    ArrayList<NoticePageEntity.ContentDTO> mList = new ArrayList<>();
    /**
     * When true, attachments that are not type "1" open in the document viewer with mode 2 instead
     * of being downloaded. Nothing shown here changes it.
     */
    boolean isXDocView = true;

    /**
     * Sends the attachment's file_name as "video_url" to get a signed URL. On success, type "1"
     * opens the viewer in mode 1, and any other type goes through isXDocView.
     */
    public void getSignedUrl(NoticePageEntity.ContentDTO fujianBean) {
        String file_name = fujianBean.file_name;
        L.d("lbin6666", "url=" + fujianBean.file_name + ",,name=" + fujianBean.name + ",,type=" + fujianBean.type);
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("video_url", file_name);
        showViewStubLoading();
        UniversityManager.getInstance().requestSignedUrl(nameValueUtils, new BaseIF<SignedUrlResponse>() {
            @Override
            public void onSuccess(SignedUrlResponse response) {
                hideViewStubLoading();
                String url = response.getData().video_url;
                if (!TextUtils.isEmpty(fujianBean.type) && "1".equals(fujianBean.type)) {
                    CommViewDocActivity.openActivity(GongGaoDetailActivity.this, fujianBean.name, null, null, url, 0, 1, "");
                } else {
                    if (isXDocView) {
                        CommViewDocActivity.openActivity(GongGaoDetailActivity.this, fujianBean.name, null, null, url, 0, 2, "");
                    } else {
                        // Stops the download manager and pauses the previous FileDownloader task,
                        // if one was started, so only one attachment downloads at a time.
                        DownLoadManager.getInstance().stop();
                        if (tempId != 0) {
                            FileDownloader.getImpl().pause(tempId);
                        }
                        String name = fujianBean.name;
                        String realPath = F.getDownloadFile() + "/" + name;

                        // Deletes any earlier file at that path so the download writes a fresh
                        // copy. setPath(realPath, false) treats the path as a file, not a folder.
                        F.deleteFile(new File(realPath));
                        showViewStubLoading();
                        // Progress is reported up to 300 times, with speed updated at most every
                        // 400 ms. The pending and progress callbacks do nothing, so only the
                        // loading view shows activity.
                        BaseDownloadTask task = FileDownloader.getImpl().create(response.getData().video_url)
                                .setPath(realPath, false)
                                .setCallbackProgressTimes(300)
                                .setMinIntervalUpdateSpeed(400)
                                .setListener(new FileDownloadListener() {
                                    @Override
                                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                                    }

                                    @Override
                                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                                    }

                                    @Override
                                    protected void completed(BaseDownloadTask task) {
                                        hideViewStubLoading();
                                        // The PDF check is on the lowercased path, so a name like
                                        // "Report.PDF" also opens in the PDF viewer. Other files
                                        // go to the network file display along with the signed
                                        // URL.
                                        if (realPath.toLowerCase().endsWith(".pdf")) {
                                            AndroidPdfViewActivity.openActivity(GongGaoDetailActivity.this, fujianBean.name, null, null, url, 0, realPath);
                                        } else {
                                            NetWorkFileDisplayActivity.actionStart(GongGaoDetailActivity.this, realPath, fujianBean.name, response.getData().video_url);
                                        }
                                    }

                                    @Override
                                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                        hideViewStubLoading();
                                    }

                                    @Override
                                    protected void error(BaseDownloadTask task, Throwable e) {
                                        hideViewStubLoading();
                                        // A download error hides the loading view and shows a
                                        // message. Paused and warn only hide the loading view.
                                        showContent(GongGaoDetailActivity.this, getString(com.dramerio.model.university.R.string.university_string_7));
                                    }

                                    @Override
                                    protected void warn(BaseDownloadTask task) {
                                        hideViewStubLoading();
                                    }

                                });
                        // Saves the new task's id so the next call can pause this download before
                        // starting another.
                        tempId = task.start();
                    }
                }
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                // Shows a short failure toast, and no viewer or download is started.
                hideViewStubLoading();
                Toast.makeText(GongGaoDetailActivity.this, R.string.fail, Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Zero means no download task has been started yet, so nothing is paused.
     */
    private int tempId = 0;
}

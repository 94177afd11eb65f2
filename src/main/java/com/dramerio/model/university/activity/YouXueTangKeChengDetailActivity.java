/*
 * Shows the detail screen for one learning task and its courseware. onCreate reads the task and
 * course ids, then getCourseDetail fills the header views and gives the courseware list to a
 * RecyclerView adapter. The header lets the user collect or uncollect the task and open the quiz.
 * getCourseWareSignedUrl swaps a courseware URL for a signed one and opens a video, image or
 * document viewer based on the file type. In download mode (isXDocView false), the file is fetched
 * and viewing starts. The next onResume posts a UniversySubmitCoursewareBean, which
 * onEventMainThread submits before reloading the detail.
 */
package com.dramerio.model.university.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.frame.lib.log.F;
import com.frame.lib.log.L;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.dramerio.model.thridpart.activity.BaseViewStubActivity;
import com.dramerio.model.thridpart.activity.CommViewDocActivity;
import com.dramerio.model.thridpart.activity.common.NetWorkFileDisplayActivity;
import com.dramerio.model.thridpart.bean.UniversySubmitCoursewareBean;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.university.UniversityManager;
import com.dramerio.model.thridpart.http.manager.university.entity.SchoolTaskAppCourseDetailEntity;
import com.dramerio.model.thridpart.http.manager.university.entity.SignedUrlResponse;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.view.statusbar.StatusBarUtil;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.university.R;
import com.dramerio.model.university.adapter.YouXueTangKejianAdapter;
import com.dramerio.model.university.model.TaskCollectBean;
import com.dramerio.model.university.model.TaskListBean;
import com.dramerio.model.university.utils.DownLoadManager;
import com.dramerio.model.util.ImageLoaderUtils;
import com.dramerio.model.util.StringUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * Acts as its own click listener, and initView attaches it to the back, collect and quiz views. It
 * is registered with EventBus from onCreate until onDestroy, so it also receives progress
 * submission events.
 */
public class YouXueTangKeChengDetailActivity extends BaseViewStubActivity implements View.OnClickListener {

    LinearLayout rel_layout;
    /**
     * Bound once in initView. getCourseDetail and the click callbacks write to them, so initView
     * must run before any request is started.
     */
    TextView tv_left,tv_kechengname,tv_kechengstate,tv_isnew,tv_time,tv_teacher,tv_type,tv_info,tv_learntime,kejiantitle,tv_qudati;
    /**
     * The selected state of tv_right mirrors whether the task is collected. onClick reads that
     * state to decide which request to send.
     */
    ImageView tv_right,img_kechengbg;
    RecyclerView kejianrecycleview;


    /**
     * The two extra keys must match the ones onCreate reads back. A missing extra leaves the
     * matching id null.
     */
    public static void openActivity(Context context,String taskid,String courseid){
        Intent intent = new Intent(context,YouXueTangKeChengDetailActivity.class);
        intent.putExtra("extra_taskid",taskid);
        intent.putExtra("extra_courseid",courseid);
        context.startActivity(intent);
    }

    /**
     * taskid keys the detail request and the collect and uncollect calls. courseid goes to the
     * quiz, to each viewer and to progress submission.
     */
    public String taskid,courseid;

    //控制用xdoc查看 还是 先下载再本地查看
    boolean isXDocView = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any request starts, so events posted from this screen's callbacks,
        // including its own progress bean, reach onEventMainThread.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_youxuetang_kecheng_detail);
        taskid = getIntent().getStringExtra("extra_taskid");
        courseid = getIntent().getStringExtra("extra_courseid");
        // initView runs before the loading stub and the request because the detail callback writes
        // straight into the view fields.
        initView();

        showViewStubLoading();


        getCourseDetail();
    }

    @Override
    protected void setStatusBar(boolean fitSystem) {
        StatusBarUtil.translucentStatusBar(this);
    }

    private void initView(){
        rel_layout= findViewById(R.id.rel_layout);
        StatusBarUtil.setViewPadingTop(this,rel_layout);
        tv_left= findViewById(R.id.tv_left);
        tv_qudati= findViewById(R.id.tv_qudati);
        tv_right= findViewById(R.id.tv_right);
        tv_kechengname= findViewById(R.id.tv_kechengname);
        img_kechengbg= findViewById(R.id.img_kechengbg);
        tv_kechengstate= findViewById(R.id.tv_kechengstate);
        tv_isnew= findViewById(R.id.tv_isnew);
        tv_time= findViewById(R.id.tv_time);
        tv_teacher= findViewById(R.id.tv_teacher);
        tv_type= findViewById(R.id.tv_type);
        tv_info= findViewById(R.id.tv_info);
        tv_learntime= findViewById(R.id.tv_learntime);
        kejiantitle= findViewById(R.id.kejiantitle);
        kejianrecycleview= findViewById(R.id.kejianrecycleview);

        tv_left.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        tv_qudati.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Views are matched by identity against the fields bound in initView. Clicks on any other
        // view are ignored.
        if (view == tv_left){
            finish();
        }else if (view == tv_right){
            // The selected state was set from is_collect in the detail callback, so a selected
            // icon means the task is collected and the uncollect request is sent.
            if (view.isSelected()){//取消收藏
                UniversityManager.getInstance().requestschool_task_uncollect(taskid,
                        new BaseIF<BaseEntity>() {
                            @Override
                            public void onSuccess(BaseEntity entity) {
                                // The icon flips only after the server confirms. A failed request
                                // leaves the state unchanged and shows a message. The
                                // TaskCollectBean post lets other subscribers refresh their
                                // collect lists.
                                tv_right.setSelected(!tv_right.isSelected());
                                showContent(YouXueTangKeChengDetailActivity.this,R.string.youxuetang_string_66);
                                EventBus.getDefault().post(new TaskCollectBean());
                            }

                            @Override
                            public void onFailed(VolleyEntity entity) {
                                showContent(YouXueTangKeChengDetailActivity.this,R.string.youxuetang_string_65);
                            }
                        });
            }else {//收藏
                UniversityManager.getInstance().requestschool_task_collect(taskid,
                        new BaseIF<BaseEntity>() {
                            @Override
                            public void onSuccess(BaseEntity entity) {
                                tv_right.setSelected(!tv_right.isSelected());
                                showContent(YouXueTangKeChengDetailActivity.this,R.string.youxuetang_string_64);
                                EventBus.getDefault().post(new TaskCollectBean());

                            }

                            @Override
                            public void onFailed(VolleyEntity entity) {
                                showContent(YouXueTangKeChengDetailActivity.this,R.string.youxuetang_string_63);
                            }
                        });
            }
        }else if (view == tv_qudati){
            // The quiz is opened by course id, not task id. The button is shown only when the
            // detail reports is_paper "1".
            YouXueTangDaTiActivity.openActivity(this,courseid);
        }
    }

    /**
     * Backs the courseware adapter. getCourseDetail clears and refills it on every load, and each
     * load builds a new adapter over it.
     */
    ArrayList<SchoolTaskAppCourseDetailEntity.CoursewareDTO> mList = new ArrayList<>();

    /**
     * Called from onCreate and again after each successful progress submission. A reload therefore
     * also refreshes the collect state, the learning time and the courseware list.
     */
    private void getCourseDetail(){
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("task_id",taskid);
        UniversityManager.getInstance().requestschool_task_app_course_detail(nameValueUtils,
                new BaseIF<SchoolTaskAppCourseDetailEntity>() {
                    @Override
                    public void onSuccess(SchoolTaskAppCourseDetailEntity entity) {
                        hideViewStubLoading();
                        // Cleared before refilling so that a reload does not append duplicates. If
                        // the response has no courseware, the list stays empty and the title is
                        // hidden below.
                        mList.clear();
                        if (null != entity && null != entity.data && null != entity.data.courseware){
                            mList.addAll(entity.data.courseware);
                        }
                        if (null != entity && null != entity.data && null != entity.data.base){

                            // Only the string "1" counts as collected. Any other value, including
                            // null, leaves the icon unselected.
                            tv_right.setSelected("1".equals(entity.data.base.is_collect));

                            tv_kechengname.setText(entity.data.base.course_name);

                            // The update time is shown only when it is non-empty and differs from
                            // created_at. Otherwise the creation time is shown with its own label.
                            if (!TextUtils.isEmpty(entity.data.base.updated_at)
                                    && !entity.data.base.created_at.equals(entity.data.base.updated_at)){//最后更新后存在
                                tv_time.setText(getString(R.string.youxuetang_string_7,entity.data.base.updated_at));
                            }else {
                                tv_time.setText(getString(R.string.youxuetang_string_6,entity.data.base.created_at));
                            }

                            tv_type.setText(entity.data.base.course_type_name);
                            tv_info.setText(entity.data.base.description);
                            if ("1".equals(entity.data.base.is_paper)){
                                tv_qudati.setVisibility(View.VISIBLE);
                            }else {
                                tv_qudati.setVisibility(View.GONE);
                            }
                            // thumb is a stored URL that is exchanged for a signed URL before
                            // loading, the same way courseware is handled.
                            setImageUrl(entity.data.base.thumb);

                            tv_teacher.setText(entity.data.base.teacher);
                            long hour = 0L;
                            long min = 0L;
                            long sec = 0L;
                            // study_time is a count of seconds. For example, "3725" gives hour 1
                            // and last_sec 125, then min 2 and sec 5, so all three parts are
                            // shown. For 3600, only the hour part is added because zero parts are
                            // skipped. When every part is zero, or study_time is empty, the text
                            // falls back to "0" plus the seconds unit.
                            if (!TextUtils.isEmpty(entity.data.base.study_time)){
                                long all_sec = StringUtils.strToLong(entity.data.base.study_time);
                                hour = all_sec / (60 * 60);
                                long last_sec = all_sec % (60 * 60);
                                min = last_sec / 60;
                                sec = last_sec % 60;
                            }
                            String time = "";
                            if(hour > 0){
                                time += hour + getString(R.string.youxuetang_string_68);
                            }
                            if(min > 0){
                                time += min + getString(R.string.youxuetang_string_69);
                            }
                            if(sec > 0){
                                time += sec + getString(R.string.youxuetang_string_70);
                            }
                            if(TextUtils.isEmpty(time)){
                                time = 0 + getString(R.string.youxuetang_string_70);
                            }
                            tv_learntime.setText(getString(R.string.youxuetang_string_67,time));

                        }
                        // The title is hidden when no courseware arrived. The layout manager and
                        // adapter are set again on every load.
                        kejiantitle.setVisibility(mList.isEmpty() ? View.GONE : View.VISIBLE);
                        kejianrecycleview.setLayoutManager(new LinearLayoutManager(YouXueTangKeChengDetailActivity.this,LinearLayoutManager.VERTICAL,false));
                        kejianrecycleview.setAdapter(new YouXueTangKejianAdapter(YouXueTangKeChengDetailActivity.this,mList));
                    }

                    @Override
                    public void onFailed(VolleyEntity entity) {
                        // Hides the loading stub on failure as well, so the screen is not left
                        // covered.
                        hideViewStubLoading();
                        showContent(YouXueTangKeChengDetailActivity.this,R.string.youxuetang_string_23);

                    }
                });
    }

    /**
     * An empty URL returns early without a request, so the image view keeps whatever it already
     * shows. A failed signed URL request is silently ignored.
     */
    private void setImageUrl(String url) {
        if(TextUtils.isEmpty(url)){
            return;
        }
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("video_url",url);
        UniversityManager.getInstance().requestSignedUrl(nameValueUtils, new BaseIF<SignedUrlResponse>() {
            @Override
            public void onSuccess(SignedUrlResponse response) {
                if(null != response && null != response.getData()){
                    // Loads the signed URL with a corner radius of 4. The same default course
                    // background is used as placeholder and as error image.
                    ImageLoaderUtils.loadImageViewRound(YouXueTangKeChengDetailActivity.this, response.getData().video_url,img_kechengbg,4, R.drawable.youxuetang_kechengbg,R.drawable.youxuetang_kechengbg);
                }
            }

            @Override
            public void onFailed(VolleyEntity volleyEntity) {

            }
        });
    }
    /**
     * Public entry point for opening one courseware item. It shows the loading stub, requests a
     * signed URL for coursewareDTO.url, and then routes by filetype.
     */
    public void getCourseWareSignedUrl(SchoolTaskAppCourseDetailEntity.CoursewareDTO coursewareDTO){
        String url = coursewareDTO.url;
        L.d("lbin6666","getCourseWareSignedUrl ...  url="+url+", fileType="+coursewareDTO.filetype);
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("video_url",url);
        showViewStubLoading();
        UniversityManager.getInstance().requestSignedUrl(nameValueUtils, new BaseIF<SignedUrlResponse>() {
            @Override
            public void onSuccess(SignedUrlResponse response) {
                hideViewStubLoading();
                // Every viewer, and the download, uses this signed URL and not the original
                // courseware URL.
                final String url = response.getData().video_url;
                // File types are compared case-insensitively. "mp4" opens the video screen, the
                // five image extensions open the doc viewer in picture mode, and any other type
                // goes to the document branch.
                if (coursewareDTO.filetype.equalsIgnoreCase("mp4")){//视频
                    YouXueTangVideoActivity.openActivity(YouXueTangKeChengDetailActivity.this,coursewareDTO.filename,coursewareDTO.id,courseid,url,YouXueTangVideoActivity.YOU_XUE_TANG,coursewareDTO.filetype);
                } else if(coursewareDTO.filetype.equalsIgnoreCase("jpg")
                        || coursewareDTO.filetype.equalsIgnoreCase("jpeg")
                        || coursewareDTO.filetype.equalsIgnoreCase("png")
                        || coursewareDTO.filetype.equalsIgnoreCase("bmp")
                        || coursewareDTO.filetype.equalsIgnoreCase("gif")){//图片类
                    CommViewDocActivity.openActivity(YouXueTangKeChengDetailActivity.this,coursewareDTO.filename,coursewareDTO.id,courseid,url, CommViewDocActivity.YOU_XUE_TANG, CommViewDocActivity.pic,coursewareDTO.filetype);

                } else {

                    // isXDocView starts true and is not reassigned in this class, so documents
                    // open in the doc viewer. The download path, and the onResume reporting that
                    // depends on it, run only when the flag is false.
                    if(isXDocView){
                        L.d("lbin6666","-----采用xdoc查看----");
                        CommViewDocActivity.openActivity(YouXueTangKeChengDetailActivity.this,coursewareDTO.filename,coursewareDTO.id,courseid,url, CommViewDocActivity.YOU_XUE_TANG, CommViewDocActivity.doc,coursewareDTO.filetype);
                    }else {

                        L.d("lbin6666","-----先下载然后跳转本地第三方app查看文档----");
                        // Only one download runs at a time: the other manager is stopped and the
                        // previous FileDownloader task is paused. A downloadTaskId of 0 means no
                        // task was started yet.
                        DownLoadManager.getInstance().stop();
                        //下载方式
                        if (downloadTaskId != 0){
                            FileDownloader.getImpl().pause(downloadTaskId);
                        }
                        // The local name is filename plus "." plus filetype, placed in the
                        // download directory. For example, "intro" and "pdf" become "intro.pdf",
                        // and the stale copy is deleted first so the new download replaces it.
                        String fileName = coursewareDTO.filename+"."+coursewareDTO.filetype;
                        String realPath = F.getDownloadFile() + "/" + fileName;
                        File realFile = new File(realPath);
                        //删除已有的同名文件
                        F.deleteFile(realFile);
                        showViewStubLoading();
                        // setPath with false treats realPath as the target file rather than a
                        // directory. The listener hides the loading stub on complete, pause, error
                        // and warn, so every end state removes it.
                        BaseDownloadTask baseDownloadTask = FileDownloader.getImpl().create(response.getData().video_url)
                                .setPath(realPath,false)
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
                                        //跳转
                                        if (realPath.toLowerCase().endsWith(".pdf")){
                                            AndroidPdfViewActivity.openActivity(YouXueTangKeChengDetailActivity.this,coursewareDTO.filename,coursewareDTO.id,courseid,url, AndroidPdfViewActivity.YOU_XUE_TANG,realPath);
                                        }else{
                                            start_time_long = System.currentTimeMillis();
                                            isLookKeJianIng = true;
                                            currentLookingCoursewareId = coursewareDTO.id;
                                            NetWorkFileDisplayActivity.actionStart(YouXueTangKeChengDetailActivity.this,realPath,coursewareDTO.filename,response.getData().video_url);
                                        }
                                    }

                                    @Override
                                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                        hideViewStubLoading();
                                    }

                                    @Override
                                    protected void error(BaseDownloadTask task, Throwable e) {
                                        hideViewStubLoading();
                                        showContent(YouXueTangKeChengDetailActivity.this,getString(R.string.university_string_7));
                                    }

                                    @Override
                                    protected void warn(BaseDownloadTask task) {
                                        hideViewStubLoading();
                                    }
                                });
                        // start returns the task id. It is kept so the next document request can
                        // pause this download before starting a new one.
                        downloadTaskId = baseDownloadTask.start();
                    }


                }
            }

            @Override
            public void onFailed(VolleyEntity volleyEntity) {
                hideViewStubLoading();
                Toast.makeText(YouXueTangKeChengDetailActivity.this,R.string.fail,Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Zero until the first download starts. Afterwards it holds the id of the most recent
     * FileDownloader task.
     */
    private int downloadTaskId = 0;

    /**
     * These three fields are set together in the download completion callback and read and reset
     * in onResume. Together they describe one pending viewing session.
     */
    long start_time_long = System.currentTimeMillis();
    boolean isLookKeJianIng = false;
    String currentLookingCoursewareId = null;

    @Override
    protected void onResume() {
        Log.i("lbin6666","onResume");

        super.onResume();
        // Runs when the user returns from the external viewer in download mode. The elapsed time
        // is truncated to whole seconds, so a start at 10:00:00.000 and a resume at 10:02:05.900
        // give (125900)/1000 = 125. The bean is posted through EventBus, and this activity picks
        // it up in onEventMainThread. seek is left at whatever default the bean has.
        if (!isXDocView && isLookKeJianIng && !TextUtils.isEmpty(currentLookingCoursewareId)){
            Log.i("lbin6666","onResume------EventBus post UniversySubmitCoursewareBean---------");
            if (TextUtils.isEmpty(currentLookingCoursewareId)
                    || TextUtils.isEmpty(courseid)){
                return;
            }
            long end_time_long = System.currentTimeMillis();
            String start_time_str = DateUtils.getInstance().createDateToYMDHMS(start_time_long);

            long during_time_long = (end_time_long - start_time_long) / 1000;
            String during_time_str = String.valueOf(during_time_long);

            UniversySubmitCoursewareBean universySubmitCoursewareBean = new UniversySubmitCoursewareBean();
            universySubmitCoursewareBean.during = during_time_str;
            universySubmitCoursewareBean.id = currentLookingCoursewareId;
            universySubmitCoursewareBean.courseid = courseid;
            universySubmitCoursewareBean.starttime = start_time_str;
            EventBus.getDefault().post(universySubmitCoursewareBean);
        }
        // Reset on every resume, including the first one after onCreate. This way a viewing
        // session is reported at most once, even if the early return above skipped posting.
        isLookKeJianIng = false;
        currentLookingCoursewareId = null;
    }

    @Override
    protected void onUserLeaveHint() {
        // This and the other lifecycle overrides only log the callback name and then defer to the
        // superclass.
        Log.i("lbin6666","onUserLeaveHint");
        super.onUserLeaveHint();
    }

    @Override
    public void onUserInteraction() {
        Log.i("lbin6666","onUserInteraction");
        super.onUserInteraction();
    }

    @Override
    protected void onPause() {
        Log.i("lbin6666","onPause");

        super.onPause();
    }

    @Override
    protected void onStart() {
        Log.i("lbin6666","onStart");
        super.onStart();
    }

    @Override
    protected void onStop() {
        Log.i("lbin6666","onStop");
        super.onStop();
    }

    @Override
    protected void onRestart() {
        Log.i("lbin6666","onRestart");
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so that no further events are delivered to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Receives progress beans on the main thread. A bean missing any of id, courseid, starttime or
     * during is dropped without a request. On success it reloads the detail to refresh the
     * learning time, and posts TaskListBean so other task lists can update. A failure only shows a
     * message.
     */
    public void onEventMainThread(UniversySubmitCoursewareBean bean){
        if (null != bean){
            if (TextUtils.isEmpty(bean.id)
                    || TextUtils.isEmpty(bean.courseid)
                    || TextUtils.isEmpty(bean.starttime)
                    || TextUtils.isEmpty(bean.during)
            ){
                return;
            }
            Log.i("lbin6666","onResume------EventBus post UniversySubmitCoursewareBean----onEventMainThread-----");
            UniversityManager.getInstance().requestschool_task_app_submit_courseware(bean.during,
                    bean.id,
                    bean.courseid,
                    bean.starttime,
                    bean.seek,
                    new BaseIF<BaseEntity>() {
                        @Override
                        public void onSuccess(BaseEntity entity) {
                            getCourseDetail();
                            EventBus.getDefault().post(new TaskListBean());
                        }

                        @Override
                        public void onFailed(VolleyEntity entity) {
                            showContent(YouXueTangKeChengDetailActivity.this,R.string.fail);
                        }
                    });
        }
    }
}

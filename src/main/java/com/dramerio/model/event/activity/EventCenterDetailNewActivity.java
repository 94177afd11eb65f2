/*
 * Shows one event's detail screen: a pager of the event's pictures or videos, the comment list,
 * and action panels. The panels are picked from the event status, the logged-in user's role, any
 * lock and the appeal state, and the screen sends each handling request to the server. The first
 * window focus starts a pull refresh, and onRefresh calls requestEventDetail. That call stores
 * mIEventDetail, rebuilds the pager, resets the buttons, applies the status rules and fills the
 * comment list. Most taps first pass a store widget check in onClick and then run in click. On
 * success they post a comment or reload the detail, and only that reload closes the loading view.
 * Photos go camera or popup, then cropper (request code 7), and cropTarget decides whether the
 * result becomes a picture audit or a picture comment; mResultCode is returned to the caller when
 * the screen closes.
 */
package com.dramerio.model.event.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.frame.lib.log.F;
import com.frame.lib.log.L;
import com.frame.lib.utils.FileProviderUtils;
import com.frame.lib.utils.Util;
import com.google.gson.Gson;
import com.dramerio.model.NewBaseApplication;
import com.dramerio.model.event.R;
import com.dramerio.model.event.adapter.CustomerViewPagerIndicator;
import com.dramerio.model.event.adapter.EventCommentListAdapter;
import com.dramerio.model.event.adapter.EventDetailImagePreviewAdapter;
import com.dramerio.model.event.adapter.ViewPagerIndicator;
import com.dramerio.model.event.db.bean.IEventComment;
import com.dramerio.model.event.db.bean.IEventDetail;
import com.dramerio.model.event.db.bean.IEventUser;
import com.dramerio.model.event.http.entity.EventDetailEntity;
import com.dramerio.model.event.model.CEventManager;
import com.dramerio.model.event.model.interf.IEventCommentCallback;
import com.dramerio.model.event.model.interf.IEventDetailCallback;
import com.dramerio.model.event.utils.EventMgrUtils;
import com.dramerio.model.event.view.LoginEditText;
import com.dramerio.model.event.view.popuw.AcceptanceFailedDialog;
import com.dramerio.model.event.view.popuw.ModifyHeaderPopupWindow;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.activity.common.picvideo.CommPicsVideosActivity;
import com.dramerio.model.thridpart.activity.common.picvideo.PictureBean;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.entity.CameraAuditEntity;
import com.dramerio.model.thridpart.http.entity.CreateEventCommentEntity;
import com.dramerio.model.thridpart.http.manager.event.entity.EventSendPushMsgEntity;
import com.dramerio.model.thridpart.http.manager.event.entity.MyHandleUserEntity;
import com.dramerio.model.thridpart.http.manager.store.StoreManager;
import com.dramerio.model.thridpart.http.manager.store.entity.CheckStoreWidgetEntity;
import com.dramerio.model.thridpart.module.bean.CShotPicture;
import com.dramerio.model.thridpart.module.bean.CStorePlayer;
import com.dramerio.model.thridpart.module.bean.IShotPicture;
import com.dramerio.model.thridpart.module.bean.IStorePlayer;
import com.dramerio.model.thridpart.popup.CommTwoButtonEditPopWindow;
import com.dramerio.model.thridpart.popup.CommTwoButtonPopWindow;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.utils.KeyBoardUtils;
import com.dramerio.model.thridpart.utils.SharedPreferencesUtils;
import com.dramerio.model.thridpart.view.refresh.PullAndSwipeListView;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshLayout;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.OnRequestListener;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.ErrorUtils;
import com.dramerio.model.view.treeview.bean.TreeBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as its own refresh, click and permission listener, so one onClick receives every view that
 * initViews and registListener register with this.
 */
public class EventCenterDetailNewActivity extends BaseTitleBarActivity implements PullToRefreshLayout.OnRefreshListener, View.OnClickListener, EasyPermissions.PermissionCallbacks {

    private PullToRefreshLayout mRefreshLayout;
    private PullAndSwipeListView mSwipeListView;
    private EventCommentListAdapter mListAdapter;
    private TextView mTvSend;
    private LoginEditText mLetInput;

    /**
     * Stays true until the first onRefresh runs; onWindowFocusChanged reads it so that only focus
     * gains before that first refresh start an automatic pull.
     */
    private boolean mIsFirst = true;
    /**
     * Latest detail from the server, null until the first load succeeds and replaced by every
     * later successful load; click handlers, the pager listener and isHandle all read it.
     */
    private IEventDetail mIEventDetail;
    private ModifyHeaderPopupWindow modifyHeaderPopupWindow;
    /**
     * Photo target: executeToOpenCamera and the imgCamera popup each give it a fresh timestamped
     * name, and openChooseStoreToEvent passes its absolute path to the cropper for request code 5.
     */
    private File mHeaderFile;//头像文件

    private LinearLayout lay_deal;
    private Button btn_deal;
    private ViewPager imagViewpage;
    private LinearLayout layZsq;//imagViewpage页数
    private EventDetailImagePreviewAdapter viewPageAdapter;
    private TextView tv3;
    private TextView tv4;
    private Button btnCamera;
    private Button btnOk;//提交
    private Button btnSend;
    private Button btnShensu;
    private ImageView imgCamera;
    private RelativeLayout relAccept;
    private RelativeLayout relNoAccept;
    private LinearLayout layAccept;
    private TextView tv_devicename, tv_lookbackvideo;//通道名 和 查看原始视频
    private TextView tv1;
    private TextView tv2;
    /**
     * Read from the launching intent's "event_id" extra (null when absent); the picture audit,
     * picture comment and acceptance requests take the id from mIEventDetail instead.
     */
    private String event_id;
    /**
     * Params object kept for the whole activity and used only by sendAuthRequest, which overwrites
     * the same four keys on each call.
     */
    private NameValueUtils nameValueUtils;
    /**
     * Written just before a photo flow starts and read only when the cropper returns with request
     * code 7.
     */
    private int cropTarget = 0;
    private LinearLayout layappeal;
    private TextView tv_appeal_zhipai;//申诉指派
    private TextView tv_appeal_tongyi;//申诉同意
    private TextView tv_appeal_bohui;//申诉驳回
    /**
     * Last selection from the appeal assignment picker (request code 23); passed back to the
     * picker as its preselection and replaced by each result.
     */
    private ArrayList<TreeBean> shenSuUserlist = new ArrayList<>();
    /**
     * Last selection from the ordinary send picker (request code 13), handled the same way as
     * shenSuUserlist.
     */
    private ArrayList<TreeBean> eventZhiPaiUserlist = new ArrayList<>();
    /**
     * Replaced by the cropper's "jump_extra" parcelable each time cameraAuditEvent or
     * createEventComment runs.
     */
    private IShotPicture iShotPicture = new CShotPicture();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eventcenterdetail_new);
        // Order matters: initViews binds the views that fillAdapter and registListener use, so
        // both must run after it.
        initDatas();
        initViews();
        fillAdapter();
        registListener();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // onCreate sends no request itself, so the first detail load depends on this automatic
        // refresh.
        if (mIsFirst) {
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    protected void onChangedTitleBarStyle(TextView tvTitle, TextView tvLeft, TextView tvRight) {
        super.onChangedTitleBarStyle(tvTitle, tvLeft, tvRight);
        tvTitle.setText(R.string.info_event_detail_title);
    }

    @Override
    public void onTitleBarClickLeft(View v) {
        // mResultCode is set to RESULT_OK after a commit, appeal, appeal review, send or
        // acceptance result succeeds, so the caller can tell the event changed; the launching
        // intent is returned as result data.
        setResult(mResultCode, getIntent());
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key takes the same path as the title bar's left button and returns true, so the
        // default handling cannot close the screen without setting the result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(mResultCode, getIntent());
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRefresh(PullToRefreshLayout view) {
        // Once any refresh has run, later focus changes no longer start automatic refreshes.
        mIsFirst = false;
        requestEventDetail();
    }

    /**
     * Left empty: load-more is turned off for the comment list in initViews, and the adapter is
     * filled from the whole detail object.
     */
    @Override
    public void onLoadMore(PullToRefreshLayout view) {

    }

    private void initDatas() {
        event_id = getIntent().getStringExtra("event_id");
        nameValueUtils = new NameValueUtils();
    }

    private void initViews() {
        layZsq = (LinearLayout) findViewById(R.id.layZsq);
        imagViewpage = (ViewPager) findViewById(R.id.imagViewpage);
        btnSend = (Button) findViewById(R.id.btnSend);
        btnOk = (Button) findViewById(R.id.btnOk);
        btnShensu = (Button) findViewById(R.id.btnShensu);
        btnSend.setOnClickListener(this);
        btnShensu.setOnClickListener(this);
        imgCamera = (ImageView) findViewById(R.id.imgCamera);
        relAccept = (RelativeLayout) findViewById(R.id.relAccept);
        relNoAccept = (RelativeLayout) findViewById(R.id.relNoAccept);
        layAccept = (LinearLayout) findViewById(R.id.layAccept);
        mRefreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_layout);
        mSwipeListView = (PullAndSwipeListView) findViewById(R.id.paslv_comment_list);
        mTvSend = (TextView) findViewById(R.id.tv_user_eventdetail_send);
        mLetInput = (LoginEditText) findViewById(R.id.let_uesr_eventdetail_text);
        lay_deal = (LinearLayout) findViewById(R.id.lay_deal);
        btn_deal = (Button) findViewById(R.id.btn_deal);
        tv1 = (TextView) findViewById(R.id.tv1);
        tv2 = (TextView) findViewById(R.id.tv2);
        tv3 = (TextView) findViewById(R.id.tv3);
        tv4 = (TextView) findViewById(R.id.tv4);
        btnCamera = (Button) findViewById(R.id.btnCamera);
        tv_devicename = (TextView) findViewById(R.id.tv_devicename);
        tv_lookbackvideo = (TextView) findViewById(R.id.tv_lookbackvideo);
        // Hidden until setViewpagerKpText decides from the selected picture whether a play or
        // playback link applies.
        tv_lookbackvideo.setVisibility(View.GONE);
        //申诉用到的
        layappeal = (LinearLayout) findViewById(R.id.layappeal);
        tv_appeal_zhipai = (TextView) findViewById(R.id.tv_appeal_zhipai);
        tv_appeal_tongyi = (TextView) findViewById(R.id.tv_appeal_tongyi);
        tv_appeal_bohui = (TextView) findViewById(R.id.tv_appeal_bohui);
        // Applies the baseline button layout before any detail has arrived.
        reSetButtonVisible();
        // Pull to refresh stays on, load-more stays off.
        mSwipeListView.setPulltoRefreshAndLoadmore(true, false);
        tv_devicename.setText("");
        // Opens a full picture preview for comments that carry a picture URL; null items and
        // comments without a URL ignore the tap.
        mSwipeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mListAdapter == null) {
                    return;
                }
                if (mListAdapter.getItem(position) == null) {
                    return;
                }
                IEventComment iEventComment = (IEventComment) mListAdapter.getItem(position);
                String url = iEventComment.getPic_URL();
                if (TextUtils.isEmpty(url)) return;
                Intent intent = new Intent(EventCenterDetailNewActivity.this, PicturePreviewsActivity.class);
                intent.putExtra("url", iEventComment.getPic_URL());
                startActivity(intent);
            }
        });
    }

    private void fillAdapter() {
        // Created once; each detail reload calls updateAdapter on this same instance.
        mListAdapter = new EventCommentListAdapter(this);
        mSwipeListView.setAdapter(mListAdapter);
    }

    private void registListener() {
        mRefreshLayout.setOnRefreshListener(this);
        mTvSend.setOnClickListener(this);
        btn_deal.setOnClickListener(this);
        btnCamera.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        tv_lookbackvideo.setOnClickListener(this);
        relAccept.setOnClickListener(this);
        relNoAccept.setOnClickListener(this);
        imgCamera.setOnClickListener(this);
        tv_appeal_zhipai.setOnClickListener(this);
        tv_appeal_tongyi.setOnClickListener(this);
        tv_appeal_bohui.setOnClickListener(this);
        // Closes the comment input's soft keyboard as soon as a pull starts, whatever the
        // distance.
        mRefreshLayout.setOnRefreshDistanceListener(new PullToRefreshLayout.OnRefreshDistanceListener() {
            @Override
            public void onRefreshDistance(float distance) {
                KeyBoardUtils.closeKeybord(mLetInput, EventCenterDetailNewActivity.this);
            }
        });
    }

    private void requestEventDetail() {
        // Both callbacks hide the loading view and end the refresh, passing 0 on success and 1 on
        // failure. That makes this method the one that closes the loading shown by comment,
        // commit, audit and appeal actions.
        CEventManager.getInstance().requestEventDetail(event_id, new IEventDetailCallback<IEventDetail>() {
            @Override
            public void onEventDetailSuccess(final IEventDetail iEventDetail) {
                hideViewStubLoading();
                mRefreshLayout.refreshFinish(0);
                // Stored before fillViewPageAdapter runs, because its page listener,
                // setViewpagerKpText and isHandle read the field rather than the argument.
                mIEventDetail = iEventDetail;
                if (mIEventDetail != null && mIEventDetail.getPicInfoEventDetailListV31() != null) {
                    for (EventDetailEntity.PicInfoEventDetail detail : mIEventDetail.getPicInfoEventDetailListV31()) {
                        // An entry with no video_url whose pic_url is a video gets that URL copied
                        // into video_url. setViewpagerKpText and the playback tap then treat the
                        // page as a video.
                        if (detail != null && TextUtils.isEmpty(detail.video_url) && !TextUtils.isEmpty(detail.pic_url)) {
                            if (Util.isVideo(detail.pic_url)) {
                                detail.video_url = detail.pic_url;
                            }
                        }
                    }
                }
                fillViewPageAdapter(iEventDetail.getPicInfoEventDetailListV31());
                // Reset before the status rules run, so buttons shown or grayed for an earlier
                // status do not survive a reload.
                reSetButtonVisible();
                // Status "2" shows the acceptance panel and status "0" the handling panel; any
                // other status keeps the baseline with all three panels hidden.
                if (!TextUtils.isEmpty(iEventDetail.getEventStatus())) {
                    if (iEventDetail.getEventStatus().equals("2")) {//下面一行展示出来
                        setIsVisibleAcceptEvent(iEventDetail);
                    } else if (iEventDetail.getEventStatus().equals("0")) {//下面两行都必须展示出来
                        setIsVisibleHandle(iEventDetail);
                    }
                }
                showEventDetailView(iEventDetail);
            }

            @Override
            public void onEventDetailFailed(VolleyEntity entity) {
                hideViewStubLoading();
                mRefreshLayout.refreshFinish(1);
            }
        });
    }

    /**
     * Baseline layout: the accept, appeal review and handling panels are hidden. Inside the
     * handling panel, send, transfer and appeal show with their separators, while camera, submit
     * and their separators stay hidden.
     */
    private void reSetButtonVisible() {
        layAccept.setVisibility(View.GONE);
        layappeal.setVisibility(View.GONE);
        lay_deal.setVisibility(View.GONE);
        btnSend.setVisibility(View.VISIBLE);
        btn_deal.setVisibility(View.VISIBLE);
        tv1.setVisibility(View.VISIBLE);
        btnCamera.setVisibility(View.GONE);
        tv2.setVisibility(View.GONE);
        btnOk.setVisibility(View.GONE);
        tv3.setVisibility(View.GONE);
        btnShensu.setVisibility(View.VISIBLE);
        tv4.setVisibility(View.VISIBLE);

        // Re-enables and recolors the buttons that setIsVisibleHandle or the pager listener may
        // have disabled and grayed.
        btnSend.setEnabled(true);
        btnSend.setTextColor(ContextCompat.getColor(this, R.color.textcolorFF860D));

        btn_deal.setEnabled(true);
        btn_deal.setTextColor(ContextCompat.getColor(this, R.color.textcolorFF860D));

        btnCamera.setEnabled(true);
        btnCamera.setTextColor(ContextCompat.getColor(this, R.color.textcolorFF860D));


    }

    private void fillViewPageAdapter(final List<EventDetailEntity.PicInfoEventDetail> list) {
        // A null or empty list returns at once, so the pager keeps the previous adapter and
        // indicator.
        if (list == null || list.size() == 0) {
            return;
        }
        // A new adapter on each reload resets the pager to its first page.
        viewPageAdapter = new EventDetailImagePreviewAdapter(this);
        imagViewpage.setAdapter(viewPageAdapter);
        viewPageAdapter.updateAdapter(list);
        viewPageAdapter.notifyDataSetChanged();
        // The indicator dots are removed and old listeners cleared, so each reload leaves exactly
        // one indicator, built for list.size() pages, and one selection listener.
        layZsq.removeAllViews();
        imagViewpage.clearOnPageChangeListeners();
        imagViewpage.addOnPageChangeListener(new CustomerViewPagerIndicator(EventCenterDetailNewActivity.this, imagViewpage, layZsq, list.size()));
        imagViewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                ViewPagerIndicator.index = position;
                // As the user swipes, the camera button is disabled and grayed on pages whose
                // pic_id already has an audit entry and re-enabled on the others.
                if (isHandle(mIEventDetail.getPicInfoEventDetailListV31().get(position).pic_id)) {
                    btnCamera.setEnabled(false);
                    btnCamera.setTextColor(ContextCompat.getColor(EventCenterDetailNewActivity.this, R.color.textcolor_cccccc));
                } else {
                    btnCamera.setEnabled(true);
                    btnCamera.setTextColor(ContextCompat.getColor(EventCenterDetailNewActivity.this, R.color.textcolorFF860D));
                }
                String alias = mIEventDetail.getPicInfoEventDetailListV31() != null ? mIEventDetail.getPicInfoEventDetailListV31().get(position).alias : "";
                // Title is the store name plus " / " and the picture's alias, for example "StoreA
                // / Cam1", or just "StoreA" when the alias is empty.
                tv_devicename.setText(mIEventDetail.getStoreName() + (TextUtils.isEmpty(alias) ? "" : (" / " + alias)));
                setViewpagerKpText(mIEventDetail, position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The pager does not call onPageSelected for the page shown on attach, so page 0's link is
        // set here directly.
        setViewpagerKpText(mIEventDetail, 0);
    }

    private void setViewpagerKpText(IEventDetail detail, int position) {
        // position + 1 <= size means position < size: with 3 pictures, position 2 passes and
        // position 3 does nothing.
        if (detail != null && detail.getPicInfoEventDetailListV31() != null && !detail.getPicInfoEventDetailListV31().isEmpty() && position + 1 <= detail.getPicInfoEventDetailListV31().size()) {
            if (detail.getPicInfoEventDetailListV31().get(position) != null) {
                EventDetailEntity.PicInfoEventDetail dt = detail.getPicInfoEventDetailListV31().get(position);
                // A video page shows the play link. A picture with channel_id and device_auto_id
                // both "0" hides the link; other pictures show the playback link unless the event
                // type is 8.
                if (Util.isVideo(dt.video_url)) {
                    tv_lookbackvideo.setVisibility(View.VISIBLE);
                    tv_lookbackvideo.setText(R.string.event_str_play);
                } else {
                    if ("0".equals(dt.channel_id) && "0".equals(dt.device_auto_id)) {
                        tv_lookbackvideo.setVisibility(View.GONE);
                    } else {
                        tv_lookbackvideo.setVisibility((8 == detail.getEventType()) ? View.GONE : View.VISIBLE);
                    }
                    tv_lookbackvideo.setText(R.string.detail_event_playback);
                }
            }
        }

    }

    private void showEventDetailView(IEventDetail detail) {
        // Uses the first picture's alias because the fresh adapter starts on page 0; with no
        // pictures the title is the store name alone.
        String alias = detail.getPicInfoEventDetailListV31() != null && !detail.getPicInfoEventDetailListV31().isEmpty() ? detail.getPicInfoEventDetailListV31().get(0).alias : "";
        tv_devicename.setText(detail.getStoreName() + (TextUtils.isEmpty(alias) ? "" : (" / " + alias)));
        mListAdapter.updateAdapter(detail);
        mSwipeListView.setSelection(130);
    }

    private void setIsVisibleAcceptEvent(IEventDetail detail) {
        // Current user id from shared preferences, "" when none is stored; an empty id or creator
        // id leaves the acceptance panel hidden.
        String user_id = (String) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(), "current_user_id", "");
        if (detail != null && !TextUtils.isEmpty(detail.getUserID()) && !TextUtils.isEmpty(user_id)) {
            // Only the event's creator gets the accept and reject panel, and only while the status
            // is "2"; the handling panel is hidden in its place.
            if (detail.getUserID().equals(user_id)) { // 结论：是事件创建人才显示确认按钮
                if (!TextUtils.isEmpty(detail.getEventStatus()) && detail.getEventStatus().equals("2")) {
                    lay_deal.setVisibility(View.GONE);
                    layAccept.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void setIsVisibleHandle(IEventDetail detail) {
        // Same stored user id as setIsVisibleAcceptEvent; every role check below compares against
        // it.
        String user_id = (String) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(), "current_user_id", "");
        if (detail != null) {
            L.i("lbin6666", "事件处理状态------" + detail.getEventStatus());
            // When another user holds the lock, both the handling and appeal review panels are
            // hidden and no appeal rules run.
            if (!TextUtils.isEmpty(detail.getLockUserId())) {
                if (!detail.getLockUserId().equals(user_id)) {// 事件被其他用户锁定
                    L.i("lbin6666", "事件被其他用户锁定------");
                    lay_deal.setVisibility(View.GONE);
                    layappeal.setVisibility(View.GONE);
                    return;
                }
            }
            if (!TextUtils.isEmpty(detail.getEventStatus()) && detail.getEventStatus().equals("0")) {
                if (detail.getEventUserList() != null) {
                    int count = detail.getEventUserList().size();
                    // Marks the event's creator; only the creator can get the appeal review panel
                    // further down.
                    boolean isCreater = detail.getUserID().equals(user_id);
                    boolean isZhiPaiRen = false;
                    // Looks for the current user among event users with user_type 1 and flag "1";
                    // the first match marks them as the designated handler and ends the loop.
                    for (int i = 0; i < count; i++) {
                        if (user_id.equals(detail.getEventUserList().get(i).getUserID())) {
                            if (detail.getEventUserList().get(i).getUser_type() == 1) {
                                if (detail.getEventUserList().get(i).getFlag().equals("1")) {
                                    isZhiPaiRen = true;
                                    break;
                                }
                            }
                        }
                    }
                    L.i("lbin6666", "isZhiPaiRen------" + isZhiPaiRen);
                    L.i("lbin6666", "isCreater------" + isCreater);
                    // A designated handler sees the handling panel. Without a lock it keeps the
                    // baseline buttons (send, transfer, appeal); with their own lock the buttons
                    // are swapped below.
                    if (isZhiPaiRen) {
                        lay_deal.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(detail.getLockUserId())) {
                            if (detail.getLockUserId().equals(user_id)) { // 事件被当前登录用户锁定
                                L.i("lbin6666", "事件被当前登录用户锁定------");
                                // Under the user's own lock, send and camera replace the transfer
                                // and appeal buttons.
                                btnSend.setVisibility(View.VISIBLE);
                                btn_deal.setVisibility(View.GONE);
                                tv1.setVisibility(View.GONE);
                                tv2.setVisibility(View.VISIBLE);
                                btnCamera.setVisibility(View.VISIBLE);
                                btnShensu.setVisibility(View.GONE);
                                tv4.setVisibility(View.GONE);
                                // The camera starts disabled when the page currently shown already
                                // has an audit entry, matching what the pager listener does on
                                // swipes.
                                if (isHandle(mIEventDetail.getPicInfoEventDetailListV31().get(imagViewpage.getCurrentItem()).pic_id)) {
                                    btnCamera.setEnabled(false);
                                    btnCamera.setTextColor(ContextCompat.getColor(EventCenterDetailNewActivity.this, R.color.textcolor_cccccc));
                                }
                                // Counts audited pictures. With 3 pictures and 3 audited, num is 3
                                // >= 3, so send is disabled; with 2 audited it stays enabled.
                                int num = 0;
                                for (EventDetailEntity.PicInfoEventDetail info : mIEventDetail.getPicInfoEventDetailListV31()) {
                                    if (isHandle(info.pic_id)) {
                                        num++;
                                    }
                                }
                                if (num >= mIEventDetail.getPicInfoEventDetailListV31().size()) {
                                    btnSend.setEnabled(false);
                                    btnSend.setTextColor(ContextCompat.getColor(EventCenterDetailNewActivity.this, R.color.textcolor_cccccc));
                                }
                                // Submit and its separator appear only once at least one audit
                                // entry exists.
                                if (detail.getAuditInfo() != null && detail.getAuditInfo().size() > 0) {
                                    tv3.setVisibility(View.VISIBLE);
                                    btnOk.setVisibility(View.VISIBLE);
                                } else {
                                    tv3.setVisibility(View.GONE);
                                    btnOk.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                    // Appeal rules run for every user reaching this point, designated or not,
                    // after the handling layout above.
                    String appeal_status = detail.getAppeal_status();
                    if ("0".equals(detail.getCurrent_user_appeal())) {// 未申诉，可编辑
                        // Appeal Status   1：未申诉  2：待审核 3：通过 4：驳回 5：领型指派
                        btnShensu.setEnabled(true);
                        btnShensu.setTextColor(ContextCompat.getColor(EventCenterDetailNewActivity.this, R.color.textcolorFF860D));
                    } else {
                        btnShensu.setEnabled(true);
                        btnShensu.setTextColor(ContextCompat.getColor(EventCenterDetailNewActivity.this, R.color.textcolorFF860D));
                    }
                    // While an appeal awaits review, send and transfer are disabled and grayed.
                    if (SHENGSU_STATE.daishenhe.equals(appeal_status)) {// 申诉待审核
                        btnSend.setEnabled(false);
                        btnSend.setTextColor(ContextCompat.getColor(EventCenterDetailNewActivity.this, R.color.textcolor_cccccc));
                        btn_deal.setEnabled(false);
                        btn_deal.setTextColor(ContextCompat.getColor(EventCenterDetailNewActivity.this, R.color.textcolor_cccccc));
                    } else if (SHENGSU_STATE.lingxingzhipai.equals(appeal_status) && "1".equals(detail.getCurrent_user_appeal())) {// 领型指派 并且已经申诉
                        btnSend.setEnabled(false);
                        btnSend.setTextColor(ContextCompat.getColor(EventCenterDetailNewActivity.this, R.color.textcolor_cccccc));
                        btn_deal.setEnabled(false);
                        btn_deal.setTextColor(ContextCompat.getColor(EventCenterDetailNewActivity.this, R.color.textcolor_cccccc));
                    }

                    // A pending appeal hides the whole handling panel, overriding the visibility a
                    // designated handler got above.
                    if (SHENGSU_STATE.daishenhe.equals(appeal_status)) {// 申诉待审核
                        lay_deal.setVisibility(View.GONE);// 申诉待审核，指派人转交按钮不可见
                    }
                    // The creator of an event with a pending appeal sees the review panel with
                    // assign, agree and reject.
                    if (isCreater) {// 如果是创建人 申诉按钮展示
                        if (SHENGSU_STATE.daishenhe.equals(appeal_status)) {// 申诉待审核
                            layappeal.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Interface fields are implicitly public static final, so these string codes are constants.
     * They are compared with getAppeal_status(), sent as appeal_status and passed to
     * getCustomJson.
     */
    public interface SHENGSU_STATE {
        String weishensu = "1";
        String daishenhe = "2";
        String tongguo = "3";
        String bohui = "4";
        String lingxingzhipai = "5";
    }

    private void requestEventComment(String sub_title, String content, String custom_json) {
        // A fresh local params object per call, unlike the nameValueUtils field, so no keys carry
        // over between comments.
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("event_id", event_id);
        nameValueUtils.put("content", content);
        // Title and custom_json are added only when non-empty, so a plain text comment carries
        // just event_id and content.
        if (!TextUtils.isEmpty(sub_title)) {
            nameValueUtils.put("title", sub_title);
        }
        if (!TextUtils.isEmpty(custom_json)) {
            nameValueUtils.put("custom_json", custom_json);
        }
        CEventManager.getInstance().requestEventComment(nameValueUtils, new IEventCommentCallback<Void>() {
            @Override
            public void onEventCommentSuccess(Void result) {
                // The reload hides the loading view the caller showed and brings in the new
                // comment, so callers never hide the loading themselves on this path.
                EventCenterDetailNewActivity.this.requestEventDetail();
            }

            @Override
            public void onEventCommentFailed(VolleyEntity entity) {
                hideViewStubLoading();
                if (entity != null && !TextUtils.isEmpty(entity.getCode())) {
                    Toast.makeText(EventCenterDetailNewActivity.this, R.string.comment_event_failed, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(EventCenterDetailNewActivity.this, R.string.comment_event_failed, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Kept final so the asynchronous widget callback can dispatch the same id later.
        final int id = v.getId();
        // These actions need the store widget check; ids not listed, such as the playback link, go
        // straight to click.
        if (id == R.id.relAccept || id == R.id.relNoAccept || id == R.id.btnSend || id == R.id.btn_deal
                || id == R.id.btnCamera || id == R.id.imgCamera || id == R.id.tv_appeal_zhipai
                || id == R.id.tv_appeal_tongyi || id == R.id.tv_appeal_bohui || id == R.id.tv_user_eventdetail_send
                || id == R.id.btnOk || id == R.id.btnShensu) {
            // Before the first load, or for an event without a store id, the tap is dropped
            // without any message.
            if (mIEventDetail == null || TextUtils.isEmpty(mIEventDetail.getStoreID())) {
                return;
            }
            NameValueUtils nameValueUtils = new NameValueUtils();
            nameValueUtils.put("store_ids", mIEventDetail.getStoreID());
            // Sends the event's store id with a fixed widget id; the server's answer decides
            // whether the tapped action may run.
            nameValueUtils.put("widget_id", "1000067");
            showViewStubLoading();
            StoreManager.getInstance().check_store_widget(nameValueUtils, new BaseIF<CheckStoreWidgetEntity>() {
                @Override
                public void onSuccess(CheckStoreWidgetEntity entity) {
                    hideViewStubLoading();
                    // The action runs only when the first returned item reports is_widget_expired
                    // "0"; missing data or any other value shows the no-widget message instead.
                    boolean canUseCamera = entity != null && entity.data != null && entity.data.items != null
                            && entity.data.items.size() > 0 && "0".equals(entity.data.items.get(0).is_widget_expired);
                    if (canUseCamera) {
                        click(id);
                    } else {
                        showContent(EventCenterDetailNewActivity.this, R.string.comm_no_store_widget);
                    }
                }

                @Override
                public void onFailed(VolleyEntity entity) {
                    hideViewStubLoading();
                    ErrorUtils.showEventError(EventCenterDetailNewActivity.this, entity);
                }
            });
        } else {
            click(id);
        }
    }

    private void click(int id) {
        if (id == R.id.tv_user_eventdetail_send) {
            // Whitespace-only input is rejected with a toast; valid text is read into a local
            // before the field is cleared and sent.
            String text = mLetInput.getText().toString();
            if (text == null || text.trim().length() == 0) {
                Toast.makeText(EventCenterDetailNewActivity.this, R.string.comment_event_text, Toast.LENGTH_SHORT).show();
                return;
            }
            showViewStubLoading();
            mLetInput.setText("");
            requestEventComment(null, text, null);
        } else if (id == R.id.btn_deal) {
            showViewStubLoading();
            NameValueUtils nameValueUtils = new NameValueUtils();
            nameValueUtils.put("event_id", event_id);
            // Uses the CEventManager in the thridpart package, not the imported one that loads the
            // detail and posts comments.
            com.dramerio.model.thridpart.http.manager.event.CEventManager.getInstance().getMyHandUser(nameValueUtils, new BaseIF<MyHandleUserEntity>() {
                @Override
                public void onSuccess(MyHandleUserEntity entity) {
                    hideViewStubLoading();
                    if (entity != null && entity.isSuccess) {
                        // On success a fixed comment text is posted, and the reload it triggers
                        // updates the panels.
                        requestEventComment(null, getString(R.string.event_str_16), null);
                    } else if (entity != null && !TextUtils.isEmpty(entity.getCode())) {
                        Toast.makeText(getApplicationContext(), R.string.event_str_15, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getApplicationContext(), R.string.event_str_15, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailed(VolleyEntity entity) {
                    hideViewStubLoading();
                    ErrorUtils.showEventError(EventCenterDetailNewActivity.this, entity);
                }
            });
        } else if (id == R.id.btnCamera) {
            // Asks for the camera with request code 105; onPermissionsGranted only logs, so the
            // camera opens on the user's next tap.
            if (!EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
                EasyPermissions.requestPermissions(this, getString(R.string.event_str_09), 105, Manifest.permission.CAMERA);
                return;
            }
            // cropTarget 0 sends the cropped result to cameraAuditEvent.
            cropTarget = 0;
            // The capture result returns with request code 5 and goes to the cropper.
            executeToOpenCamera();
        } else if (id == R.id.btnOk) {
            showViewStubLoading();
            // Commits the event; success marks the result as changed and reloads the detail.
            CEventManager.getInstance().requestEventCommit(event_id, new OnRequestListener<BaseEntity>() {
                @Override
                public void onRequestSuccess(int requestCode, BaseEntity baseEntity) {
                    mResultCode = Activity.RESULT_OK;
                    hideViewStubLoading();
                    requestEventDetail();
                }

                @Override
                public void onRequestFailed(int requestCode, VolleyEntity volleyEntity) {
                    hideViewStubLoading();
                    // Shows the server's message from the failure entity.
                    Toast.makeText(EventCenterDetailNewActivity.this, volleyEntity.getMsg(), Toast.LENGTH_SHORT).show();
                }
            });
        } else if (id == R.id.tv_lookbackvideo) {
            IStorePlayer iStorePlayer = new CStorePlayer();
            // Without a loaded picture list, the player starts with an empty IStorePlayer.
            if (mIEventDetail == null || mIEventDetail.getPicInfoEventDetailListV31() == null) {
                EventMgrUtils.getInstance().getPlayerFactory().startPlayer(this, iStorePlayer);
            } else {
                if (viewPageAdapter != null && viewPageAdapter.mList != null && viewPageAdapter.mList.size() > 0) {
                    // Reads from the adapter's list, which is the list the pager shows, so
                    // getCurrentItem() points at the visible entry.
                    EventDetailEntity.PicInfoEventDetail detail = viewPageAdapter.mList.get(imagViewpage.getCurrentItem());
                    if (Util.isVideo(detail.video_url)) {
                        ArrayList<PictureBean> urlPath = new ArrayList<>();
                        urlPath.add(new PictureBean(detail.pic_url, detail.video_url));
                        CommPicsVideosActivity.openActivity(EventCenterDetailNewActivity.this, urlPath);
                    } else {
                        iStorePlayer.setChannelID(detail.channel_id);
                        iStorePlayer.setStoreID(mIEventDetail.getStoreID());
                        iStorePlayer.setDeviceAutoID(detail.device_auto_id);
                        // Picture pages start recorded playback at the picture's screenshot time
                        // on its channel and device.
                        iStorePlayer.setRealtime(false);
                        iStorePlayer.setBackTime(DateUtils.getInstance().convertoDate(detail.screenshot_time));
                        iStorePlayer.setStoreName(mIEventDetail.getStoreName());
                        EventMgrUtils.getInstance().getPlayerFactory().startPlayer(this, iStorePlayer);
                    }
                }
            }
        } else if (id == R.id.relAccept) {
            // Accept and reject both go through sendAuthRequest, which hides the acceptance panel
            // first.
            sendAuthRequest(true);
        } else if (id == R.id.relNoAccept) {
            sendAuthRequest(false);
        } else if (id == R.id.imgCamera) {
            // cropTarget 1 makes the cropped result become a picture comment instead of an audit.
            cropTarget = 1;
            // The popup is built once and reused; only its target file changes between taps.
            if (modifyHeaderPopupWindow == null) {
                modifyHeaderPopupWindow = new ModifyHeaderPopupWindow(this);
            }
            // Spaces in the timestamp are replaced with "-" so the file name holds none; the popup
            // writes to this file.
            mHeaderFile = new File(F.getScreenShotFile(), DateUtils.getInstance().createDateToYMDHMSV2().replace(" ", "-") + "event_deatil.jpg");
            modifyHeaderPopupWindow.setmHeaderFile(mHeaderFile);
            modifyHeaderPopupWindow.showPopupWindow();
        } else if (id == R.id.btnSend) {//指派人 发送
            Intent intent12 = new Intent(EventCenterDetailNewActivity.this, EventDetailSendPersonActivityNew.class);
            intent12.putExtra("event_id", event_id);
            intent12.putExtra("EXTRA_LIST", eventZhiPaiUserlist);
            // The picker's result comes back with request code 13 and is sent with sendEvent.
            startActivityForResult(intent12, 13);
        } else if (id == R.id.btnShensu) {
            CommTwoButtonEditPopWindow commTwoButtonEditPopWindow = new CommTwoButtonEditPopWindow(EventCenterDetailNewActivity.this);
            commTwoButtonEditPopWindow.setMcallBackListener(new CommTwoButtonEditPopWindow.CallBacklistener() {
                @Override
                public void success(final String content) {
                    // Loading shown here is closed either by the failure branch or by the detail
                    // reload that follows the appeal comment.
                    showViewStubLoading();
                    NameValueUtils nameValueUtils = new NameValueUtils();
                    nameValueUtils.put("event_id", event_id);
                    nameValueUtils.put("appeal_reason", content);
                    com.dramerio.model.thridpart.http.manager.event.CEventManager.getInstance().eventAppeal(nameValueUtils, new BaseIF<BaseEntity>() {
                        @Override
                        public void onSuccess(BaseEntity entity) {
                            mResultCode = Activity.RESULT_OK;
                            // After the appeal is stored, a comment titled with the appeal text
                            // carries the reason and a status "2" system message.
                            String custom_json = getCustomJson(SHENGSU_STATE.daishenhe);
                            requestEventComment(getString(R.string.event_str_50), content, custom_json);
                        }

                        @Override
                        public void onFailed(VolleyEntity volleyEntity) {
                            hideViewStubLoading();
                            showContent(EventCenterDetailNewActivity.this, R.string.event_str_46);
                        }
                    });
                }

                @Override
                public void fail() {
                    // Cancelling the appeal dialog only hides the soft keyboard.
                    KeyBoardUtils.hideSoftInput(EventCenterDetailNewActivity.this);
                }
            });
            commTwoButtonEditPopWindow.showPopupWindow(getString(R.string.event_str_50));
        } else if (id == R.id.tv_appeal_zhipai) {
            Intent intent = new Intent(EventCenterDetailNewActivity.this, EventDetailSendPersonActivityNew.class);
            intent.putExtra("event_id", event_id);
            intent.putExtra("EXTRA_LIST", shenSuUserlist);
            // The picker's result comes back with request code 23, where it is recorded as status
            // "5" and then sent.
            startActivityForResult(intent, 23);
        } else if (id == R.id.tv_appeal_tongyi) {
            CommTwoButtonPopWindow commTwoButtonPopWindow = new CommTwoButtonPopWindow(EventCenterDetailNewActivity.this);
            commTwoButtonPopWindow.setMcallBackListener(new CommTwoButtonPopWindow.CallBacklistener() {
                @Override
                public void success() {
                    showViewStubLoading();
                    NameValueUtils nameValueUtils = new NameValueUtils();
                    nameValueUtils.put("event_id", event_id);
                    // Agreeing sends appeal_status "3" without a remark.
                    nameValueUtils.put("appeal_status", "3");
                    com.dramerio.model.thridpart.http.manager.event.CEventManager.getInstance().eventAppealAudit(nameValueUtils, new BaseIF<BaseEntity>() {
                        @Override
                        public void onSuccess(BaseEntity entity) {
                            mResultCode = Activity.RESULT_OK;
                            String custom_json = getCustomJson(SHENGSU_STATE.tongguo);
                            // Success posts a fixed comment with the status "3" system message.
                            requestEventComment(null, "申诉同意", custom_json);
                        }

                        @Override
                        public void onFailed(VolleyEntity volleyEntity) {
                            hideViewStubLoading();
                            showContent(EventCenterDetailNewActivity.this, R.string.event_str_56);
                        }
                    });
                }

                @Override
                public void fail() {
                }
            });
            commTwoButtonPopWindow.showPopupWindow(getString(R.string.event_str_55), getString(R.string.comm_select_event_sszt9));
        } else if (id == R.id.tv_appeal_bohui) {
            CommTwoButtonEditPopWindow commTwoButtonEditPopWindow = new CommTwoButtonEditPopWindow(EventCenterDetailNewActivity.this);
            commTwoButtonEditPopWindow.setMcallBackListener(new CommTwoButtonEditPopWindow.CallBacklistener() {
                @Override
                public void success(final String content) {
                    showViewStubLoading();
                    NameValueUtils nameValueUtils = new NameValueUtils();
                    nameValueUtils.put("event_id", event_id);
                    // Rejecting sends appeal_status "4" with the typed text as audit_remark, and
                    // the same text becomes the comment content.
                    nameValueUtils.put("appeal_status", "4");
                    nameValueUtils.put("audit_remark", content);
                    com.dramerio.model.thridpart.http.manager.event.CEventManager.getInstance().eventAppealAudit(nameValueUtils, new BaseIF<BaseEntity>() {
                        @Override
                        public void onSuccess(BaseEntity entity) {
                            mResultCode = Activity.RESULT_OK;
                            String custom_json = getCustomJson(SHENGSU_STATE.bohui);
                            requestEventComment(getString(R.string.event_str_57), content, custom_json);
                        }

                        @Override
                        public void onFailed(VolleyEntity volleyEntity) {
                            hideViewStubLoading();
                            showContent(EventCenterDetailNewActivity.this, R.string.event_str_56);
                        }
                    });
                }

                @Override
                public void fail() {
                }
            });
            commTwoButtonEditPopWindow.showPopupWindow(getString(R.string.event_str_57));
        }
    }

    /**
     * Builds the system message attached to appeal comments. It holds the status, a fixed system
     * text, a type text chosen by status, the user and the current time. Statuses other than "2",
     * "3" and "4" get an empty type text.
     */
    public String getCustomJson(String status) {
        Map<String, String> map = new HashMap<>();
        String currentRealname = (String) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(), "current_realname", "");
        String currentUser = (String) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(), "current_username", "");
        map.put("appeal_status", String.valueOf(status));
        map.put("systemMsg", getString(R.string.event_str_51));
        String typeMsg = "";
        if (status.equals(SHENGSU_STATE.daishenhe)) {
            typeMsg = getString(R.string.event_str_52);
        } else if (status.equals(SHENGSU_STATE.bohui)) {
            typeMsg = getString(R.string.event_str_53);
        } else if (status.equals(SHENGSU_STATE.tongguo)) {
            typeMsg = getString(R.string.event_str_54);
        }

        map.put("typeMsg", typeMsg);
        // Uses "@" plus the real name, or "@" plus the login name when the real name is empty.
        map.put("userName", "@" + (TextUtils.isEmpty(currentRealname) ? currentUser : currentRealname));
        map.put("systemTime", DateUtils.getInstance().createDateToYMDHMS());
        // Gson writes the HashMap as a JSON object of string fields; key order follows the map and
        // is not fixed.
        return new Gson().toJson(map);
    }

    private void executeToOpenCamera() {
        try {
            // Each capture gets a new file, and mHeaderFile keeps it so request code 5 can hand
            // its path to the cropper.
            mHeaderFile = new File(F.getScreenShotFile(), DateUtils.getInstance().createDateToYMDHMSV2().replace(" ", "-") + "event_deatil.jpg");
            Intent intent = FileProviderUtils.getImageCaptureIntent(this, mHeaderFile);
            startActivityForResult(intent, 5);
        } catch (Exception e) {
            // Any failure building or starting the capture intent is only printed, and no camera
            // opens.
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; cancelled pickers, cameras and croppers change
        // nothing.
        if (requestCode == 5 && resultCode == Activity.RESULT_OK) {//拍照
            // Codes 5 (camera file) and 4 (picked content URI) both go to the cropper, which
            // answers with code 7.
            openChooseStoreToEvent(requestCode, data);
        } else if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            openChooseStoreToEvent(requestCode, data);
        } else if (requestCode == 7 && resultCode == Activity.RESULT_OK) {//裁剪图片
            // cropTarget picks where the cropped picture goes: 0 sends it to the picture audit,
            // 1 posts it as a picture comment.
            if (cropTarget == 0) {
                cameraAuditEvent(data);
            } else if (cropTarget == 1) {
                createEventComment(data);
            }
        } else if (requestCode == 13 && resultCode == Activity.RESULT_OK) {//指派人 发送
            // The picker's list replaces the stored selection; a null or empty list sends nothing.
            eventZhiPaiUserlist = (ArrayList<TreeBean>) data.getSerializableExtra("EXTRA_LIST");
            if (eventZhiPaiUserlist != null && !eventZhiPaiUserlist.isEmpty()) {
                StringBuilder idsBuilder = new StringBuilder(), namesBuilder = new StringBuilder();
                for (TreeBean bean : eventZhiPaiUserlist) {
                    idsBuilder.append(",").append(bean.itemId);
                    namesBuilder.append(",").append(bean.itemtitle);
                }
                // The leading comma is dropped: ids 7 and 9 build ",7,9", which becomes "7,9";
                // names are joined the same way.
                String send_user_ids = idsBuilder.toString().replaceFirst(",", "");
                String send_user_names = namesBuilder.toString().replaceFirst(",", "");
                sendEvent(send_user_ids, send_user_names, false);
            }
        } else if (requestCode == 23 && resultCode == Activity.RESULT_OK) {// 领型指派 发送
            shenSuUserlist = (ArrayList<TreeBean>) data.getSerializableExtra("EXTRA_LIST");
            if (shenSuUserlist != null && !shenSuUserlist.isEmpty()) {
                StringBuilder idsBuilder = new StringBuilder(), namesBuilder = new StringBuilder();
                for (TreeBean bean : shenSuUserlist) {
                    idsBuilder.append(",").append(bean.itemId);
                    namesBuilder.append(",").append(bean.itemtitle);
                }
                final String user_ids = idsBuilder.toString().replaceFirst(",", "");
                final String user_names = namesBuilder.toString().replaceFirst(",", "");

                // Records the appeal as status "5" first; only after that succeeds are the chosen
                // users sent the event with appeal_audit "1".
                showViewStubLoading();
                NameValueUtils nameValueUtils = new NameValueUtils();
                nameValueUtils.put("event_id", event_id);
                nameValueUtils.put("appeal_status", SHENGSU_STATE.lingxingzhipai);
                com.dramerio.model.thridpart.http.manager.event.CEventManager.getInstance().eventAppealAudit(nameValueUtils, new BaseIF<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity entity) {
                        mResultCode = Activity.RESULT_OK;
                        hideViewStubLoading();
                        sendEvent(user_ids, user_names, true);
                    }

                    @Override
                    public void onFailed(VolleyEntity volleyEntity) {
                        hideViewStubLoading();
                        showContent(EventCenterDetailNewActivity.this, R.string.event_str_56);
                    }
                });
            }
        }
    }

    /**
     * Turns the cropped picture into an audit of the page shown, so event_pic_id ties the audit to
     * that picture and isHandle will later disable the camera there.
     */
    private void cameraAuditEvent(Intent data) {
        if (data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                iShotPicture = (IShotPicture) bundle.getParcelable("jump_extra");
                if (iShotPicture != null) {
                    NameValueUtils nameValueUtils = new NameValueUtils();
                    nameValueUtils.put("event_id", mIEventDetail != null ? mIEventDetail.getEventID() : "");
                    // Takes the pic_id of the page currently shown in the pager.
                    nameValueUtils.put("event_pic_id", mIEventDetail != null ? mIEventDetail.getPicInfoEventDetailListV31().get(imagViewpage.getCurrentItem()).pic_id : "");
                    if (!TextUtils.isEmpty(iShotPicture.getUrl())) {
                        // pic_name is the file's name, after the URL's last "/" (the cropper's URL is
                        // the storage's address, "/" and the name), as the create form sends it.
                        nameValueUtils.put("pic_name", iShotPicture.getUrl().substring(iShotPicture.getUrl().lastIndexOf("/") + 1));
                    }
                    nameValueUtils.put("screenshot_time", iShotPicture.getCreateTime());
                    if (!TextUtils.isEmpty(iShotPicture.getPicPath())) {
                        // pic_bucket is the pic path, the storage's address the cropper set.
                        nameValueUtils.put("pic_bucket", iShotPicture.getPicPath());
                    }
                    // A fixed cloud type is sent with every cropped upload.
                    nameValueUtils.put("pic_cloud_type", "2");
                    try {
                        // Capacity must be digits only and is divided by 1024 with integer
                        // division: "5000" sends "4", "1000" sends "0". A value beyond int range
                        // makes parseInt throw, and the key is then left out.
                        if (!TextUtils.isEmpty(iShotPicture.getCapacity()) && TextUtils.isDigitsOnly(iShotPicture.getCapacity())) {
                            nameValueUtils.put("pic_capacity", "" + Integer.parseInt(iShotPicture.getCapacity()) / 1024);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    com.dramerio.model.thridpart.http.manager.event.CEventManager.getInstance().cameraAuditEvent(nameValueUtils, new BaseIF<CameraAuditEntity>() {

                        @Override
                        public void onSuccess(CameraAuditEntity cameraAuditEntity) {
                            // Success reloads the detail; error code "307114" gets its own
                            // message, and any other code or missing entity the generic one.
                            if (cameraAuditEntity != null && cameraAuditEntity.isSuccess) {
                                requestEventDetail();
                            } else if (cameraAuditEntity != null && !TextUtils.isEmpty(cameraAuditEntity.getCode())) {
                                if ("307114".equals(cameraAuditEntity.getCode())) {
                                    Toast.makeText(getApplicationContext(), R.string.event_str_17, Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(getApplicationContext(), R.string.event_str_15, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(getApplicationContext(), R.string.event_str_15, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailed(VolleyEntity volleyEntity) {
                            ErrorUtils.showEventError(EventCenterDetailNewActivity.this, volleyEntity);
                        }
                    });
                }
            }
        }
    }

    /**
     * Same upload fields as cameraAuditEvent but without event_pic_id, posted as a picture comment
     * instead of an audit; success reloads the detail.
     */
    private void createEventComment(Intent data) {
        if (data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                iShotPicture = (IShotPicture) bundle.getParcelable("jump_extra");
                if (iShotPicture != null) {
                    NameValueUtils nameValueUtils = new NameValueUtils();
                    nameValueUtils.put("event_id", mIEventDetail != null ? mIEventDetail.getEventID() : "");
                    if (!TextUtils.isEmpty(iShotPicture.getUrl())) {
                        nameValueUtils.put("pic_name", iShotPicture.getUrl().substring(iShotPicture.getUrl().lastIndexOf("/") + 1));
                    }
                    nameValueUtils.put("screenshot_time", iShotPicture.getCreateTime());
                    if (!TextUtils.isEmpty(iShotPicture.getPicPath())) {
                        nameValueUtils.put("pic_bucket", iShotPicture.getPicPath());
                    }
                    nameValueUtils.put("pic_cloud_type", "2");
                    try {
                        if (!TextUtils.isEmpty(iShotPicture.getCapacity()) && TextUtils.isDigitsOnly(iShotPicture.getCapacity())) {
                            nameValueUtils.put("pic_capacity", "" + Integer.parseInt(iShotPicture.getCapacity()) / 1024);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    com.dramerio.model.thridpart.http.manager.event.CEventManager.getInstance().createEventComment(nameValueUtils, new BaseIF<CreateEventCommentEntity>() {

                        @Override
                        public void onSuccess(CreateEventCommentEntity createEventComment) {
                            if (createEventComment != null && createEventComment.isSuccess) {
                                requestEventDetail();
                            } else if (createEventComment != null && !TextUtils.isEmpty(createEventComment.getCode())) {
                                Toast.makeText(getApplicationContext(), R.string.event_str_15, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getApplicationContext(), R.string.event_str_15, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailed(VolleyEntity volleyEntity) {
                            ErrorUtils.showEventError(EventCenterDetailNewActivity.this, volleyEntity);
                        }
                    });
                }
            }
        }
    }

    private void openChooseStoreToEvent(int requestCode, Intent data) {
        try {
            // Opens the cropper; crop_type carries the source request code so the cropper knows
            // which of the two extras to read.
            Intent intent = new Intent(EventCenterDetailNewActivity.this, EventCenterCropperActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("crop_type", requestCode);
            if (requestCode == 4) {
                // Code 4 passes the picked content URI; code 5 passes the camera file path from
                // mHeaderFile.
                bundle.putParcelable("crop_uri", data.getData());
            } else if (requestCode == 5) {
                bundle.putString("crop_path", mHeaderFile.getAbsolutePath());
            }
            intent.putExtras(bundle);
            startActivityForResult(intent, 7);
        } catch (Exception e) {
            // Failures, such as missing result data, are only printed and no cropper opens.
            e.printStackTrace();
        }
    }

    private String getSendUserNames(String send_user_names) {
        if (TextUtils.isEmpty(send_user_names)) return "";
        StringBuffer sb = new StringBuffer();
        String[] names = send_user_names.split(",");
        for (String name : names) {
            sb.append("@" + name);
        }
        if (sb.length() > 0) return sb.toString();
        return "";
    }

    /**
     * Sends the event to the given users. appeal_audit is "1" when the send follows an appeal
     * assignment and "0" for an ordinary send.
     */
    private void sendEvent(final String send_user_ids, final String send_user_names, final boolean isaccept) {
        showViewStubLoading();
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.params.put("event_id", event_id);
        nameValueUtils.params.put("user_ids", send_user_ids);
        nameValueUtils.params.put("appeal_audit", isaccept ? "1" : "0");
        com.dramerio.model.thridpart.http.manager.event.CEventManager.getInstance().getEventSendAndPush(nameValueUtils, new BaseIF<EventSendPushMsgEntity>() {
            @Override
            public void onSuccess(EventSendPushMsgEntity entity) {
                // The result is marked as changed before the entity is checked, so it is set on
                // this callback even when the server reports failure.
                mResultCode = Activity.RESULT_OK;
                if (entity != null && entity.isSuccess) {
                    String userNames = getSendUserNames(send_user_names);
                    if (!TextUtils.isEmpty(userNames)) {
                        // The comment lists the receivers, and its reload closes the loading view
                        // shown at the start.
                        requestEventComment(null, getString(R.string.event_str_14) + userNames, null);
                    }
                } else if (entity != null && !TextUtils.isEmpty(entity.getCode())) {
                    hideViewStubLoading();
                    Toast.makeText(getApplicationContext(), R.string.event_str_15, Toast.LENGTH_SHORT).show();
                } else {
                    hideViewStubLoading();
                    Toast.makeText(getApplicationContext(), R.string.event_str_15, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                hideViewStubLoading();
                ErrorUtils.showEventError(EventCenterDetailNewActivity.this, entity);
            }
        });
    }

    /**
     * True when any audit entry's event_pic_id equals pic_id; TextUtils.equals also counts two
     * nulls as equal. mIEventDetail must already be loaded.
     */
    private boolean isHandle(String pic_id) {
        if (mIEventDetail.getAuditInfo() != null && !mIEventDetail.getAuditInfo().isEmpty()) {
            for (EventDetailEntity.AuditInfo auditInfo : mIEventDetail.getAuditInfo()) {
                if (TextUtils.equals(auditInfo.event_pic_id, pic_id)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void sendAuthRequest(boolean isAccept) {
        if (mIEventDetail == null) {
            return;
        }
        // Hidden at once so the panel cannot be tapped twice; a cancelled dialog or a failed
        // request shows it again.
        layAccept.setVisibility(View.GONE);
        if (mIEventDetail != null && mIEventDetail.getAuditInfo() != null && mIEventDetail.getAuditInfo().size() > 0) {
            if (isAccept) {
                StringBuilder picSorts = new StringBuilder(), auditIds = new StringBuilder();
                for (EventDetailEntity.AuditInfo info : mIEventDetail.getAuditInfo()) {
                    // Only audits with audit_status "0" are included in the accepted set.
                    if (TextUtils.equals("0", info.audit_status)) {
                        picSorts.append(",").append(info.pic_sort);
                        auditIds.append(",").append(info.audit_id);
                    }
                }
                nameValueUtils.put("event_id", mIEventDetail.getEventID());
                nameValueUtils.put("audit_result", isAccept ? "1" : "0");
                // substring(1) drops the leading comma: audits 11 and 12 build ",11,12", which
                // becomes "11,12".
                nameValueUtils.put("audit_id", auditIds.substring(1));
                nameValueUtils.put("event_pic_id_sort", picSorts.substring(1));
                eventDetailAcceptStatus(nameValueUtils);
            } else {
                // Rejection lets the user pick from the audits with status "0" in
                // AcceptanceFailedDialog.
                ArrayList<EventDetailEntity.AuditInfo> audits = new ArrayList<>();
                for (EventDetailEntity.AuditInfo info : mIEventDetail.getAuditInfo()) {
                    if (TextUtils.equals("0", info.audit_status)) {
                        audits.add(info);
                    }
                }
                final AcceptanceFailedDialog dialog = new AcceptanceFailedDialog(this, audits);
                // Cancelling the dialog brings the acceptance panel back.
                dialog.setOnLeftClickListener(() -> {
                    dialog.dismiss();
                    layAccept.setVisibility(View.VISIBLE);
                });
                // The dialog returns the chosen picture sorts and audit ids as strings, and these
                // are sent as given.
                dialog.setOnRightClickListener((picIds, auditIds) -> {
                    dialog.dismiss();
                    nameValueUtils.put("event_id", mIEventDetail.getEventID());
                    // isAccept is false on this path, so audit_result is "0".
                    nameValueUtils.put("audit_result", isAccept ? "1" : "0");
                    nameValueUtils.put("audit_id", auditIds);
                    nameValueUtils.put("event_pic_id_sort", picIds);
                    eventDetailAcceptStatus(nameValueUtils);
                });
                dialog.show();
                // Touching outside does not close the dialog; its buttons do.
                dialog.setCanceledOnTouchOutside(false);
            }
        }

    }

    private void eventDetailAcceptStatus(NameValueUtils nameValueUtils) {
        showViewStubLoading();
        com.dramerio.model.thridpart.http.manager.event.CEventManager.getInstance().handleEventDetailAcceptStatus(nameValueUtils, new BaseIF<BaseEntity>() {

            @Override
            public void onSuccess(BaseEntity baseEntity) {
                // Success keeps the panel hidden, marks the result as changed and reloads, and the
                // reload decides the new panels.
                mResultCode = Activity.RESULT_OK;
                layAccept.setVisibility(View.GONE);
                hideViewStubLoading();
                requestEventDetail();
            }

            @Override
            public void onFailed(VolleyEntity volleyEntity) {
                // Failure restores the acceptance panel so the user can try again.
                layAccept.setVisibility(View.VISIBLE);
                hideViewStubLoading();
                if (volleyEntity != null && !TextUtils.isEmpty(volleyEntity.getCode())) {
                    Toast.makeText(getApplicationContext(), R.string.event_str_15, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), R.string.event_str_15, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        L.i("lbin6666", "onRequestPermissionsResult");
        // Forwards the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        L.i("lbin6666", "onPermissionsGranted");
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        L.i("lbin6666", "onPermissionsDenied");
        // A denied camera permission only shows a toast; the camera flow does not start.
        Toast.makeText(this, R.string.event_str_10, Toast.LENGTH_SHORT).show();
    }

}

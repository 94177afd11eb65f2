/*
 * Runs one evaluation or inspection screen inside a host activity. The intent's dataType picks
 * what is loaded: a mission, a free template, a draft or a saved record. Its categories appear in
 * a pinned-header expandable list with a left index kept in step, and scores, remarks and media
 * are collected per item. Media is compressed, optionally watermarked and uploaded, then attached
 * to the item held in operateGroupPosition and operateChildPosition. dealData turns the adapter's
 * list into request parameters and refreshes the score summary that the button, commit dialog and
 * sign screen show. Results return to inline callbacks or to the onEventMainThread methods, and
 * the host must call setBtnLayout before any button exists.
 */
package com.dramerio.evaluation.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.frame.lib.log.F;
import com.frame.lib.log.L;
import com.frame.lib.utils.BUtils;
import com.frame.lib.utils.JUtils;
import com.frame.lib.utils.Util;
import com.google.gson.Gson;
import com.dramerio.evaluation.activity.KpCreateEventActivity;
import com.dramerio.evaluation.activity.KpSelectModelItemActivity;
import com.dramerio.evaluation.activity.KpSelectPictureActivity;
import com.dramerio.evaluation.activity.KpSignActivity;
import com.dramerio.evaluation.adapter.KpStartExpandableAdapter;
import com.dramerio.evaluation.bean.KpEventBean;
import com.dramerio.evaluation.dialog.ComChoiceDialog;
import com.dramerio.evaluation.dialog.CommitAuditUserListDialog;
import com.dramerio.evaluation.dialog.CommitEvaluationDialog;
import com.dramerio.evaluation.pop.KpSetDefalutValuePopwindow;
import com.dramerio.evaluation.pop.ShowTipPopwindow;
import com.dramerio.evaluation.utils.CommonUtil;
import com.dramerio.evaluation.utils.KPStartShotPicIF;
import com.dramerio.evaluation.view.CustomLayoutEvDetailTitle3;
import com.dramerio.evaluation.view.KpDramerioRadioGroup;
import com.dramerio.evaluation.view.PinnedHeaderExpandableListView;
import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.NewBaseApplication;
import com.dramerio.model.store.db.bean.IStoreList2;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.store.model.interf.IStoreDefaultCallback;
import com.dramerio.model.store.model.interf.IStoreListCallback;
import com.dramerio.model.thridpart.activity.common.CommCameraActivity;
import com.dramerio.model.thridpart.activity.common.MoreChooseHttpGroupKpActivity;
import com.dramerio.model.thridpart.activity.common.MoreChooseHttpStrActivity;
import com.dramerio.model.thridpart.activity.common.MoreChooseHttpStrBean;
import com.dramerio.model.thridpart.activity.common.picvideo.PictureBean;
import com.dramerio.model.thridpart.dialog.DialogBuilder;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.businessassistant.BusinessAssistantManager;
import com.dramerio.model.thridpart.http.manager.businessassistant.entity.RecordationPageEntity;
import com.dramerio.model.thridpart.http.manager.device.DeviceManager;
import com.dramerio.model.thridpart.http.manager.evaluation.EvaluationManager;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationFreeCommitEntity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationFreeDetailEntity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationFreeEntity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationInspectMissionCommitEntity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationManagerDetailEntity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationManagerDraftDetailEntity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationMissionCommitEntity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationMissionDetailEntity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationMissionEntity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationMissionReqEntity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationSaveDraftEntity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.KpInspectAuditEntity;
import com.dramerio.model.thridpart.module.bean.IUPYun;
import com.dramerio.model.thridpart.utils.ActivityRoute;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.DPUtils;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.utils.DeviceUtils;
import com.dramerio.model.thridpart.utils.ImageUtil;
import com.dramerio.model.thridpart.utils.OtherConfigUtils;
import com.dramerio.model.thridpart.utils.SharedPreferencesUtils;
import com.dramerio.model.thridpart.utils.ViewUtils;
import com.dramerio.model.thridpart.utils.luban.CompressionPredicate;
import com.dramerio.model.thridpart.utils.luban.Luban;
import com.dramerio.model.thridpart.utils.luban.OnCompressListener;
import com.dramerio.model.thridpart.utils.ypyun.UPYunUtils;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.RequestCodeUtils;
import com.dramerio.model.util.StringUtils;
import com.dramerio.model.util.TimerManager;
import com.dramerio.play.base.VideoUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Function: 考评任务
 *
 */
public class KpStartFreeNewFrament extends BaseFragment implements View.OnClickListener,
        EasyPermissions.PermissionCallbacks {

    /**
     * Expandable list adapter that holds the working copy of categories and items. Every score,
     * status and picture read by dealData, canCreateEvent and createEvent comes from
     * adapter.getmList(), so edits must go through this adapter to be submitted.
     */
    private KpStartExpandableAdapter adapter;
    public PinnedHeaderExpandableListView kpstart_expandlistview;
    private KpDramerioRadioGroup kpstart_uluRadio;
    private TextView kpstart_taskTv;
    private RelativeLayout kpstart_taskRl;
    private ImageView kpstart_taskIm;
    private Button kpstart_commit;
    /**
     * Store being evaluated. It starts from the intent, is replaced by the store_id of a loaded
     * draft or record, and is what new task and free work sends as store_id.
     */
    private String storeId;
    private String storeName;
    /**
     * Copied into user_ids of each created event, and only in free evaluation (kpType 24).
     */
    private String shopowner;
    /**
     * Selects the load path in initData and which button row setBtnLayout shows. The values
     * handled are named by the comments in initData; any other value falls to the combined task
     * and free branch.
     */
    private int dataType;
    /**
     * Currently chosen mission or, in free mode, template. Its mission_id is the id
     * requestMissionDetail sends, and onActivityResult compares id and title against it to skip
     * reloading an unchanged choice.
     */
    private EvaluationMissionEntity.Item item;
    private int kpType;//考评类型 0 任务考评+自由考评，23任务考评，24自由考评，25巡检
    /**
     * Button rows inside btnParentView. The commit row serves new work and drafts; the check row
     * with pass and not-pass serves dataType 18 and 19.
     */
    private LinearLayout kpstart_commitbntll, kpstart_checkbntll;
    /**
     * Button bar inflated by setBtnLayout. It stays null until the host calls that method, which
     * is why several callers test it before use.
     */
    private View btnParentView;
    private TextView serchModelTextView;
    private final int PAGE_SIZE = 20;
    private int num;
    /**
     * Channel and device identifiers. dealData uses them in the screenshot JSON and media added
     * through the adapter carries them; initUI turns missing values into "0" and setStoreInfo can
     * overwrite them.
     */
    private String channel_id;
    private String device_auto_id;
    private String deviceId;
    /**
     * Commit confirmation dialog. It is kept in a field so the signed submit in
     * showCommitEvaluationDialog can dismiss the dialog that is still open.
     */
    CommitEvaluationDialog choiceDialog;
    private RecyclerView leftRecycleView;
    /**
     * Footer appended by each setMyAdapter and removed by clearData. Because every load clears
     * first, one footer is present at a time.
     */
    View footerView;//列表的尾部

    /**
     * Detail of the loaded work, reshaped to EvaluationMissionDetailEntity whatever its source.
     * dealData reads its ids, draft_id and hash, and the audit paths read its examine_id, so a
     * load must finish before any submit.
     */
    private EvaluationMissionDetailEntity detailEntity;
    /**
     * Static hand-off to KpSelectModelItemActivity. It is set just before that activity starts and
     * cleared in onDestroy; being static, it holds only the value the last instance wrote.
     */
    public static EvaluationMissionDetailEntity SELECT_MODEL_ITEM_missionDetail;//给项目管理选择问题项使用

    /**
     * assess_user_ids of a loaded draft. When dataType is 20 and this is non-empty, dealData sends
     * it in place of the intent's extra.
     */
    private String mDraft_assess_user_ids;

    private TextView smalltitleTextView;

    private TextView template_name;//评判标准文字

    /**
     * Supplies the bitmap when positionType is 33 and an item's add button is used; without it
     * that button does nothing.
     */
    private KPStartShotPicIF shotPicIF;//截图接口
    /**
     * Filled asynchronously by requestStoreAddress and drawn into the watermark. A photo processed
     * before the lookup answers gets no address line.
     */
    private String storeAddress;//店铺地址
    private boolean mIsSmallWindow;

    /**
     * Default-value popup, created on the first tap of kpstart_cancel and reused after that.
     */
    KpSetDefalutValuePopwindow mKpSetDefalutValuePopwindow;
    /**
     * Taken once, when the fragment object is built. It is sent as start_examine and used as the
     * upload and screenshot time of every picture and event.
     */
    private String startTime = DateUtils.getInstance().createDateToYMDHMS();
    /**
     * examine id that createEvent passes to KpCreateEventActivity; every caller sets it just
     * before calling createEvent.
     */
    private String createEvent_examine_id;
    private TextView baoBeiView;
    /**
     * Read from the intent with default 1. The code treats 33 as screenshot mode (is_site "0",
     * screenshot bitmaps), 34 as inspection (no last-score request, direct audit, from 1) and 32
     * as the case that can ask for a signature.
     */
    private int positionType;

    /**
     * Set by the camera choice from source_type and read later by executeToOpenCamera. This
     * includes the run started from the permission callback, which sees the values from that
     * click.
     */
    boolean canVideo = false;
    boolean canCapture = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.kpstartmission_new_fragment;
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);

        // All intent extras are read before initViews, because initViews and fillAdapter already
        // branch on kpType, dataType and positionType.
        Intent intent = act.getIntent();
        storeId = intent.getStringExtra("storeId");
        storeName = intent.getStringExtra("storeName");
        shopowner = intent.getStringExtra("shopowner");
        channel_id = intent.getStringExtra("channel_id");
        device_auto_id = intent.getStringExtra("device_auto_id");

        dataType = intent.getIntExtra("dataType", 0);
        positionType = intent.getIntExtra("positionType", 1);
        kpType = act.getIntent().getIntExtra("kpType", 0);
        // Missing ids become "0", so the screenshot JSON and the picture entries carry a number
        // instead of null.
        if (channel_id == null) {
            channel_id = "0";
        }
        if (device_auto_id == null) {
            device_auto_id = "0";
        }

        mIsSmallWindow = false;

        // Order matters: fillAdapter creates the adapter that initData clears and fills, and the
        // listeners set by initListener use the adapter only after it exists.
        initViews();
        initListener();
        fillAdapter();
        initData();

        // Runs once per screen; the address only feeds the watermark in uploadVideo.
        requestStoreAddress();

    }

    @Override
    public void onDestroy() {
        // Stops the auto-draft timer started from setBtnLayout and drops the static detail, so the
        // next selection screen does not see this mission.
        TimerManager.getInstance().cancel();
        SELECT_MODEL_ITEM_missionDetail = null;
        super.onDestroy();
    }

    private void autoCommitDraft() {
        // 5 * 60 * 1000L is 300000 ms. Each run calls savaDrafts(false), which saves without the
        // loading view and keeps the returned draft_id, so the next save sends that id.
        TimerManager.getInstance().setDelayTime(5 * 60 * 1000L).startRecycle(getActivity(), () -> {
            Log.i("libin", "自动保存草稿箱开始");
            savaDrafts(false);
        });
    }


    /**
     * 初始化 view
     */
    private void initViews() {
        leftRecycleView = v.findViewById(R.id.contentRecycleView);
        kpstart_expandlistview = (PinnedHeaderExpandableListView) v.findViewById(R.id.kpstart_expandlistview);
        // Hides the default group arrow; the group header look comes from the adapter.
        kpstart_expandlistview.setGroupIndicator(null);
        //列表尾部
        footerView = View.inflate(getActivity(), R.layout.kp_footer_layout, null);

        kpstart_uluRadio = (KpDramerioRadioGroup) v.findViewById(R.id.kpstart_uluRadio);
        kpstart_uluRadio.setText(getString(R.string.kpstart_mission), getString(R.string.kpstart_free));
        // The mission/free switch appears only in combined mode, kpType 0; a screen opened with a
        // fixed type never shows it.
        kpstart_uluRadio.setVisibility(kpType == 0 ? View.VISIBLE : View.GONE);
        kpstart_taskTv = (TextView) v.findViewById(R.id.kpstart_taskTv);
        kpstart_taskRl = (RelativeLayout) v.findViewById(R.id.kpstart_taskRl);
        kpstart_taskIm = (ImageView) v.findViewById(R.id.kpstart_taskIm);
        template_name = (TextView) v.findViewById(R.id.template_name);
        // Free mode (24) shows the free-criteria label and every other mode the standard one;
        // initData sets it again after a mode switch.
        if (kpType == 24) {
            template_name.setText(R.string.evaluation_template_free_name);
        } else {
            template_name.setText(R.string.evaluation_template_name);
        }


    }


    private void initListener() {
        // Each side sets kpType to 23 or 24, pushes it to the adapter and reloads through
        // initData. clearData there drops everything entered in the other mode.
        kpstart_uluRadio.setLis(new KpDramerioRadioGroup.KpRadiogroupClickLis() {
            @Override
            public void onLeft() {
                kpType = 23;
                adapter.setKpType(kpType);
                initData();
            }

            @Override
            public void onRight() {
                kpType = 24;
                adapter.setKpType(kpType);
                initData();
            }
        });
        v.findViewById(R.id.image_leftviewshouqizhankai).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selected state means the left index is collapsed; the same tap toggles both.
                view.setSelected(!view.isSelected());
                v.findViewById(R.id.layleft).setVisibility(view.isSelected() ? View.GONE : View.VISIBLE);
            }
        });

        kpstart_expandlistview.setOnHeaderUpdateListener(new PinnedHeaderExpandableListView.OnHeaderUpdateListener() {

            View headerPinnedView;

            // getPinnedHeader returns null here, so this listener only refreshes the view it is
            // handed for the first visible group.
            @Override
            public View getPinnedHeader() {
                return null;
            }

            @Override
            public void updatePinnedHeader(View headerPinnedView, int firstVisibleGroupPos) {
                // With no adapter or a negative group position the header is left as it was.
                if (adapter == null || firstVisibleGroupPos < 0) {
                    return;
                }
                CustomLayoutEvDetailTitle3 clItem = headerPinnedView.findViewById(R.id.kpstartCustomLayout);
                adapter.setGroupDrawableTitle(clItem, headerPinnedView.findViewById(R.id.allfenshu), firstVisibleGroupPos);
                // The click listener is replaced on every update, so a tap acts on the group
                // pinned at that moment. Only red groups (item_type "2") open the red-line tip.
                headerPinnedView.setOnClickListener(v -> {
                    EvaluationManagerDetailEntity.Content groupData = adapter.getGroup(firstVisibleGroupPos);
                    if ("2".equals(groupData.item_type)) {
                        ShowTipPopwindow showTipPopwindow = new ShowTipPopwindow(v.getContext());
                        boolean isShowPop = true;
                        showTipPopwindow.showPopupWindow(v, CustomLayoutEvDetailTitle3.getGroupRedDetail(v.getContext(), groupData), !isShowPop);
                    }
                });

                // Forces the red area, the title and then the header itself to measure and redraw
                // with the text set above.
                if (headerPinnedView != null) {
                    headerPinnedView.findViewById(R.id.redlayout).requestLayout();
                    headerPinnedView.findViewById(R.id.redlayout).invalidate();
                    headerPinnedView.findViewById(R.id.tvtitle).requestLayout();
                    headerPinnedView.findViewById(R.id.tvtitle).invalidate();
                }
                if (headerPinnedView != null) {

                    headerPinnedView.requestLayout();
                    headerPinnedView.invalidate();
                }

            }
        });

        kpstart_expandlistview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {


                // Copies the chosen mission title into the host's small title once the list moves.
                if (smalltitleTextView != null && !TextUtils.isEmpty(kpstart_taskTv.getText())) {
                    smalltitleTextView.setText(kpstart_taskTv.getText());
                    smalltitleTextView.setVisibility(View.VISIBLE);
                }

                //左侧recycleview 滑动
                if (mLeftAdpter != null) {
                    // The first visible flat row is turned into a packed position and then a group
                    // index. A header or footer row gives group -1, which the check below ignores,
                    // so the left selection stays put.
                    int tPostion = kpstart_expandlistview.getFirstVisiblePosition();
                    long flatPostion = kpstart_expandlistview.getExpandableListPosition(tPostion);
                    Log.v(TAG2, "tPostion=" + tPostion + ",flatPostion=" + flatPostion + ",groupPosition=" + ExpandableListView.getPackedPositionGroup(flatPostion) + ",childPosition=" + ExpandableListView.getPackedPositionChild(flatPostion));
                    int postion = kpstart_expandlistview.getFirstVisiblePosition();
                    int groupPosition = PinnedHeaderExpandableListView.getPackedPositionGroup(kpstart_expandlistview.getExpandableListPosition(postion));

                    if (groupPosition >= 0) {
                        // setSelectPosition ignores the same position, so scrolling within one
                        // group does not redraw the index.
                        mLeftAdpter.setSelectPosition(groupPosition);
                    }
                }

            }
        });
        kpstart_expandlistview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes group clicks, so tapping a header does not collapse its
                // group; expandGroupListView keeps all groups open.
                return true;
            }
        }, false);

    }

    final String TAG2 = "kpaaaaaaaaa";

    private void fillAdapter() {
        adapter = new KpStartExpandableAdapter(act);
        kpstart_expandlistview.setAdapter(adapter);
        // The adapter gets the three mode values once here; only kpType is pushed again when the
        // mode switch changes.
        adapter.setKpType(kpType);
        adapter.setDataType(dataType);
        adapter.setPositionType(positionType);

        adapter.setNofityListener(new KpStartExpandableAdapter.NotifyListener() {
            // Called by the adapter after edits. It refreshes the left counts and recomputes the
            // summary through dealData(1), whose parameters are discarded; only the
            // showCommitMessage side effect is used.
            @Override
            public void adapterNotify() {

                if (mLeftAdpter != null) {
                    mLeftAdpter.notifyDataSetChanged();
                }

                // kpstart_commit exists only after setBtnLayout, so notifications before that stop
                // here.
                if (kpstart_commit == null) {
                    return;
                }

                if (detailEntity != null && detailEntity.data != null) {

                    if (kpType == 24) {
                        //自由考评
                        dealData(1);
                    } else {
                        //任务考评
                        dealData(1);
                    }


                    if (isAdded()) {
                        String commitStr = getString(R.string.kp_commit);
                        // Example: a template with a 20-point maximum scored 18 shows the commit
                        // text, a line break and "18/20".
                        if (!TextUtils.isEmpty(showCommitMessage)) {
                            commitStr = commitStr + "\n" + showCommitMessage;
                        }
                        kpstart_commit.setText(commitStr);
                    }
                } else {
                    if (isAdded()) {
                        kpstart_commit.setText(getString(R.string.kp_commit));
                    }
                }
            }
        });

        adapter.setAddPhotoListener(new KpStartExpandableAdapter.IAddPhoto() {
            @Override
            public void onAddPhoto(int addGroupPosition, int addChildPosition) {


                // The target item goes into fields because picture, camera and upload results
                // arrive later and read these positions when they finish.
                operateGroupPosition = addGroupPosition;
                operateChildPosition = addChildPosition;

                // In screenshot mode the picture comes from shotPicIF instead of a picker.
                if (positionType == 33) {
                    //截图
                    if (shotPicIF != null) {
                        Bitmap picDraw = shotPicIF.onShotPic();
                        if (picDraw != null) {
                            String fileName = DateUtils.getInstance().createTimeStrFileName() + ".jpg";

                            // The shot is saved under a time-stamped name in the screenshot folder
                            // and uploaded as is, without compression or watermark.
                            File kpScreenShotFile = F.getKpScreenShotFile();
                            File imageF = F.createNewFile(kpScreenShotFile, fileName);
                            BUtils.storePic(picDraw, imageF.getAbsolutePath(), false);
                            uploadRemotePic(imageF, fileName);
                        }
                    }

                } else {

                    // Tells the picker whether the item already holds a video. Only a video_url
                    // that Util.isVideo accepts counts.
                    boolean isHasVideo = false;
                    List<EvaluationManagerDetailEntity.Items> items = adapter.getmList().get(operateGroupPosition).items;
                    if (items != null && items.get(operateChildPosition).pic_list != null) {
                        for (EvaluationManagerDetailEntity.Pic_list pic_list : items.get(operateChildPosition).pic_list) {
                            if (pic_list != null) {
                                if (!TextUtils.isEmpty(pic_list.video_url)) {
                                    if (Util.isVideo(pic_list.video_url)) {
                                        isHasVideo = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // Counts the pieces already on the item. Example: with 2 attached the picker
                    // gets extra_max_num 6 - 2 = 4.
                    int hasSelectedCount = adapter.getmList().get(operateGroupPosition).items != null && adapter.getmList().get(operateGroupPosition).items.get(operateChildPosition).pic_list != null ? adapter.getmList().get(operateGroupPosition).items.get(operateChildPosition).pic_list.size() : 0;


                    Intent selectPictureIntent = new Intent(getActivity(), KpSelectPictureActivity.class);
                    selectPictureIntent.putExtra("extra_source_type", adapter.source_type);
                    selectPictureIntent.putExtra("extra_isHasVideo", isHasVideo);
                    selectPictureIntent.putExtra("extra_max_num", 6 - hasSelectedCount);
                    startActivityForResult(selectPictureIntent, RequestCodeUtils.EXAMINE_SELECT_SUCAI_requestCode);

                }


            }
        });
    }

    /**
     * Resets the screen before each load. It drops detailEntity, empties both lists, removes the
     * footer and resets the task title and button text.
     */
    private void clearData() {
        detailEntity = null;
        adapter.clearData();
        kpstart_expandlistview.removeFooterView(footerView);

        if (mLeftAdpter != null) {
            mLeftAdpter.clearData();
        }
        kpstart_taskTv.setText("--");
        if (kpstart_commit != null) {
            kpstart_commit.setText(getString(R.string.kp_commit));
        }
    }

    private void initData() {
        clearData();
        // The task selector stays disabled unless a branch below enables it for a choosable
        // mission or template.
        kpstart_taskRl.setClickable(false);
        act.showViewStubLoading();

        // Both header icons are set up again on every load; the record icon stays hidden until its
        // request finds entries.
        setSeachModelViewVislble();
        setBaoBeiViewVislble();


        // One parameter set per load; each branch adds its own keys and picks the request.
        NameValueUtils nameValueUtils = new NameValueUtils();
        if (dataType == 20) {
            //考评 草稿箱
            nameValueUtils.put("count", 20);
            String draftId = act.getIntent().getStringExtra("id");
            nameValueUtils.put("draft_id", draftId);
            EvaluationManager.getInstance().kpmanagedraftListDetail(nameValueUtils, new BaseIF<EvaluationManagerDraftDetailEntity>() {
                @Override
                public void onSuccess(EvaluationManagerDraftDetailEntity entity) {
                    // A draft whose mission_store_status is "1" is not opened: the screen shows
                    // evaluation_xdt_204 and closes.
                    if (entity != null && entity.data != null && "1".equals(entity.data.mission_store_status)) {
                        act.hideViewStubLoading();
                        Toast.makeText(act, R.string.evaluation_xdt_204, Toast.LENGTH_LONG).show();
                        act.finish();
                    } else {
                        managerDraftDetailEntity(entity);
                    }

                }

                @Override
                public void onFailed(VolleyEntity entity) {
                    act.hideViewStubLoading();
                    fail(entity);
                }
            });
        } else if (dataType == 18) {
            //考评记录/全部。
            nameValueUtils.put("examine_id", act.getIntent().getStringExtra("id"));
            // This request takes no listener; its result type matches
            // onEventMainThread(EvaluationManagerDetailEntity) below, which fills the form.
            EvaluationManager.getInstance().kpmanageListDetail(nameValueUtils);
        } else if (dataType == 22) {
            //任务考评
            nameValueUtils.put("mission_id", act.getIntent().getStringExtra("missionId"));
            nameValueUtils.put("event_link", "1");
            nameValueUtils.put("store_id", storeId);
            EvaluationManager.getInstance().missionDetail(nameValueUtils, missonDetailListener);

        } else if (dataType == 21) {
            //巡检 草稿箱
            nameValueUtils.put("count", 20);
            String draftId = act.getIntent().getStringExtra("id");
            nameValueUtils.put("draft_id", draftId);
            // is_inspection "1" is the one key that separates the inspection draft request from
            // the evaluation one above.
            nameValueUtils.put("is_inspection", "1");
            EvaluationManager.getInstance().kpmanagedraftListDetail(nameValueUtils, new BaseIF<EvaluationManagerDraftDetailEntity>() {
                @Override
                public void onSuccess(EvaluationManagerDraftDetailEntity entity) {
                    if (entity != null && entity.data != null && "1".equals(entity.data.mission_store_status)) {
                        act.hideViewStubLoading();
                        Toast.makeText(act, R.string.evaluation_xdt_204, Toast.LENGTH_LONG).show();
                        act.finish();
                    } else {
                        managerDraftDetailEntity(entity);
                    }

                }

                @Override
                public void onFailed(VolleyEntity entity) {
                    act.hideViewStubLoading();
                    fail(entity);
                }
            });
        } else if (dataType == 36) {
            //巡检审核/全部。

            String examine_id = act.getIntent().getStringExtra("id");
            nameValueUtils.put("examine_id", examine_id);
            // Inspection review (36) and evaluation review (19) use the same record request.
            EvaluationManager.getInstance().kpmanageInspectListDetail(nameValueUtils);
        } else if (dataType == 19) {
            //考评审核/全部。
            nameValueUtils.put("examine_id", act.getIntent().getStringExtra("id"));
            EvaluationManager.getInstance().kpmanageInspectListDetail(nameValueUtils);
        } else if (dataType == 25) {
            //任务巡检
            kpstart_taskRl.setClickable(true);
            String mission_title = act.getIntent().getStringExtra("mission_title");
            String missionId = act.getIntent().getStringExtra("missionId");
            // A local Item is built from the extras so the chooser can show the current mission as
            // selected before any list is fetched.
            item = new EvaluationMissionEntity.Item();
            item.mission_id = missionId;
            item.title = mission_title;
            nameValueUtils.put("mission_id", act.getIntent().getStringExtra("missionId"));
            nameValueUtils.put("event_link", "1");
            nameValueUtils.put("store_id", storeId);
            EvaluationManager.getInstance().inspectMissionDetail(nameValueUtils, missonDetailListener);

            setSeachModelViewVislble();
            kpstart_taskRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), MoreChooseHttpStrActivity.class);
                    intent.putExtra("extra_type", 5);
                    intent.putExtra("key_is_sigle", true);
                    intent.putExtra("key_store_id", storeId);
                    // modelList is rebuilt from item on each tap, so the chooser starts with the
                    // present choice marked.
                    modelList.clear();
                    if (item != null) {
                        MoreChooseHttpStrBean bean = new MoreChooseHttpStrBean(item.title, item.mission_id);
                        modelList.add(bean);
                    }
                    intent.putExtra("extra_select_items", modelList);
                    startActivityForResult(intent, RequestCodeUtils.EXTRA_SELECT_KP_INSPECT_TASK);
                }
            });

        } else {
            //任务考评+自由考评
            kpstart_taskRl.setClickable(true);
            setSeachModelViewVislble();
            nameValueUtils.put("exceed_status", "0");
            nameValueUtils.put("store_id", storeId);
            nameValueUtils.put("device_id", deviceId);//设备id
            // Free mode loads the template list and task mode the mission list; both answer into
            // initTaskData.
            if (kpType == 24) {
                //自由考评
                EvaluationManager.getInstance().kpemplateList(nameValueUtils, templateListListener);
            } else {
                //任务考评
//                0全局任务;1本机任务;2店铺任务
                if (positionType == 33) {
                    nameValueUtils.put("is_site", "0");
                } else {
                    nameValueUtils.put("is_site", "2");
                }

                EvaluationManager.getInstance().missionAll(nameValueUtils, missionListListener);

            }
        }
        // The criteria label is set again because the mode switch can change kpType after
        // initViews.
        if (kpType == 24) {
            template_name.setText(R.string.evaluation_template_free_name);
        } else {
            template_name.setText(R.string.evaluation_template_name);
        }
        if (btnParentView != null) {
            btnParentView.setVisibility(View.VISIBLE);
        }
        // Resets the selector arrow to its collapsed image on every load.
        kpstart_taskIm.setImageResource(R.drawable.xiangxiazhankaijiantou_ccccccxianxing);

    }

    private void setSeachModelViewVislble() {

        if (serchModelTextView != null) {
            serchModelTextView.setVisibility(View.VISIBLE);
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_evaluation_search);
            //必须设置图片大小，否则不显示
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            //设置图片在文本框的右边
            serchModelTextView.setCompoundDrawables(null, null, drawable, null);
            serchModelTextView.setText("");
            serchModelTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored while a load is showing, when detailEntity can still be
                    // null or from the previous choice.
                    if (act != null && act.isLoadingShow()) {
                        return;
                    }
                    // The static field carries the whole detail to the selection screen instead of
                    // an intent extra.
                    SELECT_MODEL_ITEM_missionDetail = detailEntity;
                    KpSelectModelItemActivity.startForResultActivity(KpStartFreeNewFrament.this, RequestCodeUtils.EXAMINE_SELECT_MODELITEM_LIST_requestCode);
                }
            });
        }

    }

    private void setBaoBeiViewVislble() {
        if (baoBeiView != null) {
            // Starts hidden on every load and becomes visible only if the request below finds at
            // least one entry.
            baoBeiView.setVisibility(View.GONE);
            Drawable drawable = getResources().getDrawable(R.mipmap.comm_icon_player_baobei);
            //必须设置图片大小，否则不显示
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            //设置图片在文本框的右边
            baoBeiView.setCompoundDrawables(null, null, drawable, null);
            baoBeiView.setText("");
            baoBeiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityRoute.jumpToStoreBaoBeiDetailActivity(getActivity(), storeId);
                }
            });

            // The query covers createDateToYMD(364) up to today for this store: first page, 20
            // rows, status 2 only.
            String startDate = DateUtils.getInstance().createDateToYMD(364);
            String endDate = DateUtils.getInstance().createDateToYMD();

            NameValueUtils nameValueUtils = new NameValueUtils();
            nameValueUtils.put("page", "1");
            nameValueUtils.put("count", "20");
            nameValueUtils.put("start_date", startDate);
            nameValueUtils.put("end_date", endDate);
            nameValueUtils.put("store_ids", storeId);
            nameValueUtils.put("status", "2");//1.审核中2.已通过3.已拒绝

            BusinessAssistantManager.getInstance().requestRecordationPage(nameValueUtils, new BaseIF<RecordationPageEntity>() {
                @Override
                public void onSuccess(RecordationPageEntity entity) {
                    if (entity != null && entity.data != null && entity.data.items != null && entity.data.items.size() > 0) {
                        //有数据显示报备图标  没有数据不显示
                        baoBeiView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailed(VolleyEntity error) {
                    // A failed lookup also hides the loading view and keeps the icon hidden.
                    hideViewStubLoading();
                    baoBeiView.setVisibility(View.GONE);
                }
            });


        }

    }


    public void managerDraftDetailEntity(EvaluationManagerDraftDetailEntity entity) {
        // Opens a saved draft: fetches the media settings, keeps the draft's assessor ids and
        // store, converts the draft to the common detail shape and fills the list.
        act.hideViewStubLoading();
        if (entity != null && entity.data != null) {
            getWebSets(entity.data.mission_id, entity.data.store_id);
            mDraft_assess_user_ids = entity.data.assess_user_ids;
            storeId = entity.data.store_id;
            detailEntity = draftDetailToMissionDetail(entity);
            if (kpType == 25) {
                // The title source depends on kpType: free mode shows the template title,
                // inspection and task modes the mission title.
                kpstart_taskTv.setText(entity.data.mission_title);
            } else if (kpType == 24) {
                kpstart_taskTv.setText(entity.data.title);
            } else {
                kpstart_taskTv.setText(entity.data.mission_title);
            }
            // Start and end times go to the adapter before the list is built.
            adapter.setStartTime(entity.data.last_examine_time);
            adapter.setEndTime(entity.data.time_now);
            // positionType 33 is passed as isListScreen, the adapter's screenshot flag.
            setMyAdapter(entity.data.video_list, detailEntity.data.template.content, entity.data.value_type, positionType == 33);
        }
    }

    public void setMyAdapter(List<EvaluationManagerDetailEntity.VideoList> video_list, List<EvaluationManagerDetailEntity.Content> content, String value_type, boolean isListScreen) {

        // Both lists get the same content list object, so the left counts read the scores the main
        // list edits.
        setLeftRecyleView(video_list, content, value_type, isListScreen);
        adapter.updateAdapter(video_list, content, value_type, isListScreen);
        // Added once per load; clearData removes it before the next one.
        kpstart_expandlistview.addFooterView(footerView);
        expandGroupListView();
        //巡检不请求
        if (34 != positionType && !TextUtils.isEmpty(storeId) && detailEntity != null && detailEntity.data != null && detailEntity.data.template != null && !TextUtils.isEmpty(detailEntity.data.template.template_id)) {
            Log.i("getItemScore==", storeId + "," + detailEntity.data.template.template_id);

            //请求上次考评项的分数
            NameValueUtils nameValueUtils = new NameValueUtils();
            nameValueUtils.put("store_id", storeId);
            nameValueUtils.put("template_id", detailEntity.data.template.template_id);
            EvaluationManager.getInstance().kpManageListDetail(nameValueUtils, new BaseIF<EvaluationManagerDetailEntity>() {
                @Override
                public void onSuccess(EvaluationManagerDetailEntity entity) {

                    if (entity != null && entity.data != null && entity.data.items_score != null) {
                        List<EvaluationManagerDetailEntity.Content> contents = adapter.getmList();

                        for (EvaluationManagerDetailEntity.Content content : contents) {

                            for (EvaluationManagerDetailEntity.Items item : content.items) {
                                HashMap<String, EvaluationManagerDetailEntity.LastItemScoreBean> items_score = entity.data.items_score;
                                // Previous scores are keyed by "categories_id-items_id"; category
                                // 12 with item 345 looks up "12-345". Items without an entry keep
                                // their fields.
                                EvaluationManagerDetailEntity.LastItemScoreBean lastBean = items_score.get(content.categories_id + "-" + item.items_id);
                                if (lastBean != null) {
                                    item.lastScore = lastBean.score;
                                    item.lastIgnore = lastBean.ignore;
                                }
                            }
                        }
                        // One redraw after all items are updated, so the last scores appear
                        // together. A failed request changes nothing.
                        adapter.notifyDataSetChanged();

                    }
                }


                @Override
                public void onFailed(VolleyEntity error) {

                }
            });

        }
    }

    private void setLeftRecyleView(List<EvaluationManagerDetailEntity.VideoList> video_list, List<EvaluationManagerDetailEntity.Content> content, String value_type, boolean isListScreen) {
        leftRecycleView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // With no content the layout manager is still set, but no new adapter is built and
        // mLeftAdpter keeps its previous value.
        if (content == null) {
            return;
        }
        mLeftAdpter = new LeftAdpter(this, content);
        leftRecycleView.setAdapter(mLeftAdpter);
        // The first category starts highlighted; currentSelectPositon starts at -1, so this call
        // always applies.
        mLeftAdpter.setSelectPosition(0);
    }

    /**
     * Null until the first load with content; onScroll and adapterNotify check for that.
     */
    LeftAdpter mLeftAdpter;

    private void getWebSets(String mission_id, String store_id) {
        // Mission id "0" reads the saved preferences, with defaults "2", "2" and "1,2".
        if (!TextUtils.isEmpty(mission_id) && "0".equals(mission_id)) {
            adapter.set_is_up_source((String) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(), "dramerio_sharedpreference_kp", "key_is_up_source", "2"));
            adapter.set_source_watemark((String) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(), "dramerio_sharedpreference_kp", "key_source_watemark", "2"));
            adapter.set_source_type((String) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(), "dramerio_sharedpreference_kp", "key_source_type", "1,2"));
        } else {
            // Drafts (20) ask the task mission detail and inspection loads (21, 36) the inspection
            // detail. Each empty server value becomes "2", "2" or "1,2"; other dataTypes leave the
            // adapter's settings unchanged.
            if (dataType == 20) {
                NameValueUtils nameValueUtils = new NameValueUtils();
                nameValueUtils.put("mission_id", mission_id);
                nameValueUtils.put("event_link", "1");
                nameValueUtils.put("store_id", store_id);
                EvaluationManager.getInstance().missionDetail(nameValueUtils, new BaseIF<EvaluationMissionDetailEntity>() {
                    @Override
                    public void onSuccess(EvaluationMissionDetailEntity entity) {
                        if (entity != null && entity.data != null) {


                            if (TextUtils.isEmpty(entity.data.is_up_source)) {
                                adapter.set_is_up_source("2");
                            } else {
                                adapter.set_is_up_source(entity.data.is_up_source);
                            }

                            if (TextUtils.isEmpty(entity.data.source_watermark)) {
                                adapter.set_source_watemark("2");
                            } else {
                                adapter.set_source_watemark(entity.data.source_watermark);
                            }

                            if (TextUtils.isEmpty(entity.data.source_type)) {
                                adapter.set_source_type("1,2");
                            } else {
                                adapter.set_source_type(entity.data.source_type);
                            }

                        }
                    }

                    @Override
                    public void onFailed(VolleyEntity error) {

                    }
                });

            } else if (dataType == 21 || dataType == 36) {
                NameValueUtils nameValueUtils = new NameValueUtils();
                nameValueUtils.put("mission_id", mission_id);
                nameValueUtils.put("event_link", "1");
                nameValueUtils.put("store_id", store_id);
                EvaluationManager.getInstance().inspectMissionDetail(nameValueUtils, new BaseIF<EvaluationMissionDetailEntity>() {
                    @Override
                    public void onSuccess(EvaluationMissionDetailEntity entity) {
                        if (entity != null && entity.data != null) {


                            if (TextUtils.isEmpty(entity.data.is_up_source)) {
                                adapter.set_is_up_source("2");
                            } else {
                                adapter.set_is_up_source(entity.data.is_up_source);
                            }

                            if (TextUtils.isEmpty(entity.data.source_watermark)) {
                                adapter.set_source_watemark("2");
                            } else {
                                adapter.set_source_watemark(entity.data.source_watermark);
                            }

                            if (TextUtils.isEmpty(entity.data.source_type)) {
                                adapter.set_source_type("1,2");
                            } else {
                                adapter.set_source_type(entity.data.source_type);
                            }

                        }
                    }

                    @Override
                    public void onFailed(VolleyEntity error) {

                    }
                });
            }
        }
    }

    //考评记录/全部
    public void onEventMainThread(EvaluationManagerDetailEntity entity) {
        // Fills the form from a saved record. The steps match managerDraftDetailEntity, but the
        // conversion keeps examine_id for the audit calls.
        act.hideViewStubLoading();
        if (entity != null && entity.data != null) {
            getWebSets(entity.data.mission_id, entity.data.store_id);
            storeId = entity.data.store_id;
            detailEntity = managerDetailToMissionDetail(entity);
            if (kpType == 25) {
                kpstart_taskTv.setText(entity.data.mission_title);
            } else if (kpType == 24) {
                kpstart_taskTv.setText(entity.data.title);
            } else {
                kpstart_taskTv.setText(entity.data.mission_title);
            }
            adapter.setStartTime(entity.data.last_examine_time);
            adapter.setEndTime(entity.data.time_now);
            // The record's type field is used as the value type; a missing video list goes in as
            // null.
            setMyAdapter((entity != null && entity.data != null && entity.data.video_list != null) ? entity.data.video_list : null, detailEntity.data.template.content, entity.data.type, positionType == 33);
            // The audit progress button lives in the check row shown for 18 and 19 and needs
            // btnParentView from setBtnLayout. isZhuojiShenhe decides whether it appears.
            if (dataType == 19 || dataType == 18) {
                Button kpstart_shenhejindu = btnParentView.findViewById(R.id.kpstart_shenhejindu);

                if (entity.data.isZhuojiShenhe() == false) {
                    kpstart_shenhejindu.setVisibility(View.GONE);
                } else {
                    kpstart_shenhejindu.setVisibility(View.VISIBLE);
                }
                kpstart_shenhejindu.setOnClickListener(v -> {

                    showPopShenhejindu(entity);

                });
            }
        }
    }

    private void showPopShenhejindu(EvaluationManagerDetailEntity entity) {
        // Opens the auditor progress dialog for this record; back or an outside tap closes it.
        CommitAuditUserListDialog commitAuditUserListDialog = new CommitAuditUserListDialog(getActivity());
        commitAuditUserListDialog.show();
        commitAuditUserListDialog.setEvaluationMissionDetailEntity(entity);
        commitAuditUserListDialog.setBackKeyToDismiss(true);
        commitAuditUserListDialog.setCanceledOnTouchOutside(true);
    }

    private EvaluationMissionDetailEntity draftDetailToMissionDetail(EvaluationManagerDraftDetailEntity entity) {

        // Copies the draft fields the rest of the class reads into a fresh detail: template
        // content, hash, title and id, and the mission, draft, time, title, store and audit-link
        // fields.
        EvaluationMissionDetailEntity detailEntity = new EvaluationMissionDetailEntity();
        EvaluationMissionDetailEntity.Data data = new EvaluationMissionDetailEntity.Data();
        EvaluationMissionDetailEntity.Template template = new EvaluationMissionDetailEntity.Template();
        template.content = entity.data.content;
        template.hash = entity.data.hash;
        // An empty hash only shows kp_nomd5; the empty value still goes out as md5 in dealData.
        if (template.hash == null || template.hash.length() == 0) {
            Toast.makeText(act, R.string.kp_nomd5, Toast.LENGTH_SHORT).show();
        }
        template.title = entity.data.mission_title;
        template.template_id = entity.data.template_id;
        data.template = template;
        data.mission_id = entity.data.mission_id;
        data.draft_id = entity.data.draft_id;
        data.end_time = entity.data.end_examine;
        data.start_time = entity.data.start_examine;
        data.title = entity.data.title;
        data.store_id = entity.data.store_id;
        data.is_link_event_audit = entity.data.is_link_event_audit;
        detailEntity.data = data;
        return detailEntity;
    }

    private EvaluationMissionDetailEntity managerDetailToMissionDetail(EvaluationManagerDetailEntity entity) {
        Log.i(TAG2, "managerDetailToMissionDetail---------");
        // Same mapping for a saved record, except it carries examine_id instead of draft_id and
        // sets no hash.
        EvaluationMissionDetailEntity detailEntity = new EvaluationMissionDetailEntity();
        EvaluationMissionDetailEntity.Data data = new EvaluationMissionDetailEntity.Data();
        EvaluationMissionDetailEntity.Template template = new EvaluationMissionDetailEntity.Template();
        template.content = entity.data.content;
        template.title = entity.data.mission_title;
        template.template_id = entity.data.template_id;
        data.template = template;
        data.mission_id = entity.data.mission_id;
        data.examine_id = entity.data.examine_id;
        data.end_time = entity.data.end_examine;
        data.start_time = entity.data.start_examine;
        data.title = entity.data.title;
        data.store_id = entity.data.store_id;
        data.is_link_event_audit = entity.data.is_link_event_audit;
        detailEntity.data = data;
        return detailEntity;
    }


    private BaseIF<EvaluationFreeEntity> templateListListener = new BaseIF<EvaluationFreeEntity>() {
        @Override
        public void onSuccess(EvaluationFreeEntity entity) {
            act.hideViewStubLoading();
            // Free templates are reshaped by makeFromFree into the mission list shape, so
            // initTaskData serves both modes.
            EvaluationMissionEntity mission = EvaluationMissionEntity.makeFromFree(entity);
            initTaskData(mission, true);
        }

        @Override
        public void onFailed(VolleyEntity error) {
            fail(error);
        }
    };

    private BaseIF<EvaluationMissionEntity> missionListListener = new BaseIF<EvaluationMissionEntity>() {
        @Override
        public void onSuccess(EvaluationMissionEntity entity) {
            act.hideViewStubLoading();
            // Task missions go straight to the shared list handler; no reshaping is needed.
            initTaskData(entity, false);
        }

        @Override
        public void onFailed(VolleyEntity error) {
            fail(error);
        }
    };

    /**
     * Selection handed to the chooser screens as extra_select_items. It is rebuilt from item
     * before each launch and replaced by the chooser's result.
     */
    ArrayList<MoreChooseHttpStrBean> modelList = new ArrayList<>();

    private void initTaskData(EvaluationMissionEntity mission, final boolean ziyouKp) {

        // Takes the first entry as the default and loads its detail. An empty list shows the
        // button bar, hides the title and shows kp_nomission.
        if (mission.data != null && mission.data.items != null && mission.data.items.size() > 0) {
            item = mission.data.items.get(0);
            kpstart_taskTv.setText(item.title);
            kpstart_taskTv.setVisibility(View.VISIBLE);

            kpstart_taskRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ziyouKp) {
                        Intent intent = new Intent(getActivity(), MoreChooseHttpGroupKpActivity.class);
                        intent.putExtra("extra_type", 1);
                        intent.putExtra("key_is_sigle", true);
                        modelList.clear();
                        if (item != null) {
                            MoreChooseHttpStrBean bean = new MoreChooseHttpStrBean(item.title, item.mission_id);
                            modelList.add(bean);
                        }
                        intent.putExtra("extra_select_items", modelList);
                        // The full list goes through the chooser's static ALL_LOCAL_LIST, not the
                        // intent. The free chooser also gets each template's value_type; the task
                        // chooser does not.
                        ArrayList<MoreChooseHttpStrBean> missionIds = new ArrayList<>();

                        if (mission != null && mission.data != null && mission.data.items != null && mission.data.items.size() > 0) {
                            for (EvaluationMissionEntity.Item item : mission.data.items) {
                                MoreChooseHttpStrBean stringEvtyBean = new MoreChooseHttpStrBean(item.title, item.mission_id, item.value_type);
                                missionIds.add(stringEvtyBean);
                            }
                        }

                        MoreChooseHttpGroupKpActivity.ALL_LOCAL_LIST = missionIds;
                        startActivityForResult(intent, RequestCodeUtils.EXTRA_SELECT_KP_RW_OR_MODEL);
                    } else {
                        Intent intent = new Intent(getActivity(), MoreChooseHttpStrActivity.class);
                        intent.putExtra("extra_type", 4);
                        intent.putExtra("key_is_sigle", true);
                        modelList.clear();
                        if (item != null) {
                            MoreChooseHttpStrBean bean = new MoreChooseHttpStrBean(item.title, item.mission_id);
                            modelList.add(bean);
                        }
                        intent.putExtra("extra_select_items", modelList);
                        ArrayList<MoreChooseHttpStrBean> missionIds = new ArrayList<>();

                        if (mission != null && mission.data != null && mission.data.items != null && mission.data.items.size() > 0) {
                            for (EvaluationMissionEntity.Item item : mission.data.items) {
                                MoreChooseHttpStrBean stringEvtyBean = new MoreChooseHttpStrBean(item.title, item.mission_id);
                                missionIds.add(stringEvtyBean);
                            }
                        }

                        MoreChooseHttpStrActivity.ALL_LOCAL_LIST = missionIds;
                        startActivityForResult(intent, RequestCodeUtils.EXTRA_SELECT_KP_RW_OR_MODEL);
                    }
                }
            });

            // Loads the detail of the default first entry right away, without waiting for a
            // choice.
            requestMissionDetail();

        } else {
            btnParentView.setVisibility(View.VISIBLE);
            kpstart_taskTv.setVisibility(View.INVISIBLE);
            Toast.makeText(act, R.string.kp_nomission, Toast.LENGTH_SHORT).show();
        }
    }

    private void requestMissionDetail() {//任务请求选项列表
        // Does nothing without a mission id. In free mode item.mission_id holds a template id and
        // is sent as template_id; inspection and task modes send it as mission_id.
        if (item != null && !TextUtils.isEmpty(item.mission_id)) {
            act.showViewStubLoading();
            NameValueUtils nameValueUtils = new NameValueUtils();
            nameValueUtils.put("event_link", "1");
            nameValueUtils.put("store_id", storeId);
            if (kpType == 25) {
                nameValueUtils.put("mission_id", item.mission_id);
                EvaluationManager.getInstance().inspectMissionDetail(nameValueUtils, missonDetailListener);
            } else if (kpType == 24) {
                nameValueUtils.put("template_id", item.mission_id);
                EvaluationManager.getInstance().kpemplateDetail(nameValueUtils, templateDetailListener);
            } else {
                nameValueUtils.put("mission_id", item.mission_id);
                EvaluationManager.getInstance().missionDetail(nameValueUtils, missonDetailListener);
            }
        }
    }

    /**
     * Function: 展开所有分组
     */
    public void expandGroupListView() {
        // Opens every group; with group clicks consumed, the whole form stays expanded.
        Log.i(TAG2, "expandGroupListView---------");
        if (adapter != null && adapter.getGroupCount() > 0) {
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                kpstart_expandlistview.expandGroup(i);
            }
        }
    }

    private EvaluationMissionDetailEntity templateToMission(EvaluationFreeDetailEntity entity) {
        // Wraps a free template as a mission detail. templates_id fills both template.template_id
        // and data.mission_id, which is where dealData finds the template id in free mode; the
        // store is the current storeId.
        EvaluationMissionDetailEntity detailEntity = new EvaluationMissionDetailEntity();
        EvaluationMissionDetailEntity.Data data = new EvaluationMissionDetailEntity.Data();
        EvaluationMissionDetailEntity.Template template = new EvaluationMissionDetailEntity.Template();
        template.content = entity.data.content;
        template.title = entity.data.title;
        template.value_type = entity.data.value_type;
        template.hash = entity.data.hash;
        template.last_examine_time = entity.data.last_examine_time;
        template.template_id = entity.data.templates_id;
        data.template = template;
        data.mission_id = entity.data.templates_id;
        data.title = entity.data.title;
        data.store_id = storeId;
        detailEntity.data = data;
        return detailEntity;
    }

    private BaseIF<EvaluationFreeDetailEntity> templateDetailListener = new BaseIF<EvaluationFreeDetailEntity>() {
        @Override
        public void onSuccess(EvaluationFreeDetailEntity entity) {
            act.hideViewStubLoading();
            List<EvaluationManagerDetailEntity.Content> content = entity.data.content;
            // detailEntity is set before setMyAdapter, which reads its template id for the
            // last-score request.
            detailEntity = templateToMission(entity);
            if (content != null && content.size() > 0) {
                for (EvaluationManagerDetailEntity.Content item : content) {
                    for (EvaluationManagerDetailEntity.Items items : item.items) {
                        // The template's item score is the item's maximum, so it moves to
                        // total_score before score becomes the entry value. Items that isJinji
                        // reports start at "0"; the rest start at the maximum.
                        items.total_score = items.score;
                        if (items.isJinji(detailEntity.data.template.value_type, item)) {
                            items.score = "0";
                        }
                    }
                }
            }

            adapter.setStartTime(entity.data.last_examine_time);
            adapter.setEndTime(entity.data.time_now);
            setMyAdapter(null, content, detailEntity.data.template.value_type, positionType == 33);
            //自由考评
            adapter.set_is_up_source((String) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(), "dramerio_sharedpreference_kp", "key_is_up_source", "2"));
            adapter.set_source_watemark((String) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(), "dramerio_sharedpreference_kp", "key_source_watemark", "2"));
            adapter.set_source_type((String) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(), "dramerio_sharedpreference_kp", "key_source_type", "1,2"));

        }

        @Override
        public void onFailed(VolleyEntity error) {
            fail(error);
        }
    };

    private BaseIF<EvaluationMissionDetailEntity> missonDetailListener = new BaseIF<EvaluationMissionDetailEntity>() {
        @Override
        public void onSuccess(EvaluationMissionDetailEntity entity) {
            act.hideViewStubLoading();
            // The title comes from the mission detail, while the two times come from its template
            // part.
            kpstart_taskTv.setText(entity.data.title);
            adapter.setStartTime(entity.data.template.last_examine_time);
            adapter.setEndTime(entity.data.template.time_now);
            // A missing is_default_zero becomes "0"; the value reaches the adapter before the loop
            // below asks noHasDefalutValue.
            if (entity.data.is_default_zero != null && !TextUtils.isEmpty(entity.data.is_default_zero)) {
                adapter.setIs_default_zero(entity.data.is_default_zero);
            } else {
                adapter.setIs_default_zero("0");
            }

            if (TextUtils.isEmpty(entity.data.is_up_source)) {
                adapter.set_is_up_source("2");
            } else {
                adapter.set_is_up_source(entity.data.is_up_source);
            }

            if (TextUtils.isEmpty(entity.data.source_watermark)) {
                adapter.set_source_watemark("2");
            } else {
                adapter.set_source_watemark(entity.data.source_watermark);
            }

            if (TextUtils.isEmpty(entity.data.source_type)) {
                adapter.set_source_type("1,2");
            } else {
                adapter.set_source_type(entity.data.source_type);
            }
            List<EvaluationManagerDetailEntity.Content> content = entity.data.template.content;
            if (content != null && content.size() > 0) {
                for (EvaluationManagerDetailEntity.Content item : content) {
                    // Each template score moves to total_score. The entry is then blanked when the
                    // adapter reports no default value, set to "0" for items isJinji reports, or
                    // left at the maximum. Example: template score "10" gives total_score "10" and
                    // score "", "0" or "10".
                    for (EvaluationManagerDetailEntity.Items items : item.items) {
                        items.total_score = items.score;
                        if (adapter.noHasDefalutValue()) {
                            items.score = "";
                        } else {
                            if (items.isJinji(entity.data.template.value_type, item)) {
                                items.score = "0";
                            }
                        }

                    }
                }
            }
            // Assigned before setMyAdapter, which reads the template id from detailEntity.
            detailEntity = entity;
            setMyAdapter(null, content, entity.data.template.value_type, positionType == 33);
        }

        @Override
        public void onFailed(VolleyEntity error) {
            fail(error);

        }
    };

    public void onEventMainThread(VolleyEntity entity) {
        act.hideViewStubLoading();
        // Common errors are tried first, then mission-add errors; the generic fail toast appears
        // only when neither helper handled the error.
        if (CommonUtil.showCommonException(getContext(), entity) == false && CommonUtil.showMissionAddException(getContext(), entity) == false)
            Toast.makeText(act, R.string.fail, Toast.LENGTH_SHORT).show();
    }

    public void fail(VolleyEntity error) {
        // Shared failure path for request callbacks, with the same handling as the VolleyEntity
        // event above.
        act.hideViewStubLoading();
        if (CommonUtil.showCommonException(getContext(), error) == false && CommonUtil.showMissionAddException(getContext(), error) == false)
            Toast.makeText(act, R.string.fail, Toast.LENGTH_SHORT).show();
    }

    private void commit() {
        // isCanCommit(true, this) runs the adapter's completeness checks; nothing is sent when it
        // refuses.
        if (adapter.isCanCommit(true, this)) {
            // is_up_source "1" asks for a photo on every item and "3" on every item that lost
            // points. Either gap stops the commit with a dialog whose two buttons only close it.
            if (SharedPreferencesUtils.isWebSetAllow(adapter.is_up_source, "1") && !adapter.hasPhotoEveryItem()) {
                new DialogBuilder(getActivity()).title(getString(R.string.evaluation_xdt_102)).sureText(getString(R.string.evaluation_xdt_101)).cancelText(getString(R.string.evaluation_xdt_103)).message(getString(R.string.evaluation_xdt_99)).setCancelable(false)
                        .setSureOnClickListener((v, dialog) -> {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }).setCancelOnClickListener((v, dialog) -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }).build().show();
                return;
            } else if (SharedPreferencesUtils.isWebSetAllow(adapter.is_up_source, "3") && !adapter.allShifenHasPhotoItem()) {
                new DialogBuilder(getActivity()).title(getString(R.string.evaluation_xdt_102)).sureText(getString(R.string.evaluation_xdt_101)).cancelText(getString(R.string.evaluation_xdt_103)).message(getString(R.string.evaluation_xdt_100)).setCancelable(false)
                        .setSureOnClickListener((v, dialog) -> {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }).setCancelOnClickListener((v, dialog) -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }).build().show();
                return;
            }
            // Checks passed: the summary dialog opens with no signature yet.
            showCommitEvaluationDialog(null, false);
        }
    }

    private void showCommitEvaluationDialog(final String sign_url, boolean canComit) {
        final NameValueUtils nameValueUtils;
        // The parameters are built once, before the dialog opens, so the dialog's figures and the
        // request share one snapshot of the scores.
        if (kpType == 24) {
            nameValueUtils = dealData(1);
        } else {
            nameValueUtils = dealData(1);
            // can_create_event is 1 when canCreateEvent finds an item worth an event, else 2. Only
            // non-free work whose detail needs audit sends it.
            if (detailEntity.isNeedAudit()) {
                nameValueUtils.put("can_create_event", canCreateEvent() ? 1 : 2);
            }
        }
        if (!TextUtils.isEmpty(sign_url)) {
            nameValueUtils.put("sign_url", sign_url);
        }

        // Return from the sign screen with canComit set: the old dialog closes and the request
        // goes out at once with sign_url.
        if (canComit) {
            if (choiceDialog != null && choiceDialog.isShowing()) {
                choiceDialog.dismiss();
            }

            act.showViewStubLoading();
            // kpType picks the add call: 25 inspection, 24 free, anything else task. Each answers
            // through an onEventMainThread handler below.
            if (kpType == 25) {
                EvaluationManager.getInstance().inspectMissionAdd(nameValueUtils);
            } else if (kpType == 24) {
                EvaluationManager.getInstance().freesAdd(nameValueUtils);
            } else {
                EvaluationManager.getInstance().missionAdd(nameValueUtils);
            }
            return;
        }

        choiceDialog = new CommitEvaluationDialog(getActivity());
        choiceDialog.setChoiceCallback(new CommitEvaluationDialog.IchoiceCallback() {
            @Override
            public void onSureClick() {
                // Signing is required only for position 32 when the key_is_store_sign preference
                // is "1". The sign screen returns sign_url and canComit through
                // REQUEST_CODE_SELECT_KP_SIGN.
                String isStoreSign = (String) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(), "dramerio_sharedpreference_kp", "key_is_store_sign", "2");
                boolean isCanSign = 32 == positionType && "1".equals(isStoreSign);
                if (isCanSign) {
                    Intent kpSignIntent = new Intent(getActivity(), KpSignActivity.class);
                    KpSignActivity.SignBean signBean = new KpSignActivity.SignBean();
                    // The sign screen gets the summary figures dealData stored in the showCommit
                    // fields.
                    signBean.valueType = adapter.getValue_type();
                    signBean.fenshu = showCommitFenShu;
                    signBean.allFenshu = showCommitAllFenshu;
                    signBean.hegeFenshu = showCommitHegeFenshu;
                    signBean.allHegeFenshu = showCommitAllHegeFenshu;
                    signBean.storename = storeName;
                    kpSignIntent.putExtra("SignBean", signBean);
                    startActivityForResult(kpSignIntent, RequestCodeUtils.REQUEST_CODE_SELECT_KP_SIGN);
                } else {
                    choiceDialog.dismiss();
                    act.showViewStubLoading();
                    if (kpType == 25) {
                        EvaluationManager.getInstance().inspectMissionAdd(nameValueUtils);
                    } else if (kpType == 24) {
                        EvaluationManager.getInstance().freesAdd(nameValueUtils);
                    } else {
                        EvaluationManager.getInstance().missionAdd(nameValueUtils);
                    }

                }

            }

            @Override
            public void onCancelClick() {
                choiceDialog.dismiss();
            }

            @Override
            public void onCheckClick() {
                // Both -1 means dealData found no item below its maximum, so there is nothing to
                // jump to and a message appears instead.
                if (firstShifenGroupPosition == -1 && firstShifenChildPosition == -1) {
                    showContent(getActivity(), getString(R.string.lib_evaluation_str_new6));
                } else {
                    choiceDialog.dismiss();

                    // Otherwise the first lost-point item is flagged in the adapter, its group
                    // opened and the list scrolled to it.
                    adapter.showFirstShiFen(true, firstShifenGroupPosition, firstShifenChildPosition);
                    kpstart_expandlistview.expandGroup(firstShifenGroupPosition);
                    scroll(kpstart_expandlistview, firstShifenGroupPosition, firstShifenChildPosition);
                }

            }
        });

        // The button text here puts the summary in parentheses; adapterNotify puts it on a new
        // line instead.
        String commitStr = getString(R.string.kp_commit);
        if (!TextUtils.isEmpty(showCommitMessage)) {
            commitStr = commitStr + "(" + showCommitMessage + ")";
        }
        kpstart_commit.setText(commitStr);

        choiceDialog.show();
        // The dialog gets the value type, earned and maximum points, passing and counted judgment
        // items, and kpType, all from the last dealData.
        choiceDialog.setFenshu(adapter.getValue_type(), showCommitFenShu, showCommitAllFenshu, showCommitHegeFenshu, showCommitAllHegeFenshu, kpType);
        choiceDialog.setBackKeyToDismiss(true);
        choiceDialog.setCanceledOnTouchOutside(true);

    }


    public void scroll(ExpandableListView expandableListView, int group
            , int child) {
        Log.i("scroll...", String.valueOf(group) + "----" + child);
        // Negative positions return without moving the list.
        if (group < 0 || child < 0) {
            return;
        }
        expandableListView.setSelectedChild(group, child, true);
        // 20 ms after selecting the child, the list scrolls back by 50 dp so the row is not flush
        // with the top edge.
        expandableListView.postDelayed(new Runnable() {
            @Override
            public void run() {
                expandableListView.smoothScrollBy(-DPUtils.dp2px(getActivity(), 50), 10);
            }
        }, 20);
    }

    private void savaDrafts(boolean showLoading) {
        // isCaoGaoCanCommit(true) gates both manual and timed saves. All three kpType branches
        // send the same from value "3".
        if (adapter.isCaoGaoCanCommit(true)) {
            if (showLoading) {
                act.showViewStubLoading();
            }

            if (kpType == 25) {
                kpSavaDraft("3", showLoading);
            } else if (kpType == 24) {
                //自由考评
                kpSavaDraft("3", showLoading);
            } else {
                //任务考评
                kpSavaDraft("3", showLoading);
            }
        }
    }

    private void kpSavaDraft(String from, final boolean showLoading) {
        // Draft parameters come from dealData(2); in free mode that sends templates_id instead of
        // template_id. Inspection drafts add is_inspection "1".
        NameValueUtils nameValueUtils = dealData(2);
        if (kpType == 25) {
            nameValueUtils.put("is_inspection", "1");
        }

        EvaluationManager.getInstance().kpSavaDraft(nameValueUtils, from, new BaseIF<EvaluationSaveDraftEntity>() {
            @Override
            public void onSuccess(EvaluationSaveDraftEntity entity) {

                // A manual save shows success and closes with RESULT_OK. A timed save stays open
                // and stores the returned id in detailEntity, so the next dealData sends it as
                // draft_id.
                if (showLoading) {
                    act.hideViewStubLoading();
                    Toast.makeText(act, getString(R.string.success), Toast.LENGTH_SHORT).show();
                    act.setResult(Activity.RESULT_OK);
                    act.finish();
                } else {
                    if (entity != null && !TextUtils.isEmpty(entity.data)) {
                        detailEntity.data.draft_id = entity.data;
                    }
                }
            }

            @Override
            public void onFailed(VolleyEntity error) {
                act.hideViewStubLoading();
                if (CommonUtil.showCommonException(getContext(), error) == false && CommonUtil.showMissionAddException(getContext(), error) == false)
                    Toast.makeText(act, R.string.fail, Toast.LENGTH_SHORT).show();

            }
        });
    }

    private void save(final int isPass) {
        // 3 passes and 4 rejects. Inspection (34) skips kpSave and goes straight to audit, which
        // sends the full item data itself. Other reviews first save the reviewer's edits with
        // kpSave and then audit the examine_id.
        act.showViewStubLoading();
//        其中一次考评分数(通过/不通过)通过 1  不通过 2
        if (isPass == 3) {
            if (34 == positionType) {
                //巡检直接审核
                audit(detailEntity.data.examine_id, "1");
            } else {
                NameValueUtils nameValueUtils = dealData(isPass);
                // A passing non-inspection review also tells the server whether events can be
                // created.
                nameValueUtils.put("can_create_event", canCreateEvent() ? 1 : 2);
                EvaluationManager.getInstance().kpSave(isPass, nameValueUtils, new BaseIF<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity entity) {
                        if (isPass == 3) {
                            audit(detailEntity.data.examine_id, "1");
                        } else if (isPass == 4) {
                            audit(detailEntity.data.examine_id, "2");
                        }

                    }

                    @Override
                    public void onFailed(VolleyEntity error) {
                        act.hideViewStubLoading();
                        // Error code 1600015 gets its own message, evaluation_xdt_203; other
                        // errors go through fail.
                        if (error != null && "1600015".equals(error.getCode())) {
                            Toast.makeText(act, R.string.evaluation_xdt_203, Toast.LENGTH_SHORT).show();
                        } else {
                            fail(error);
                        }

                    }
                });
            }
        } else if (isPass == 4) {

            if (34 == positionType) {
                //巡检直接审核
                audit(detailEntity.data.examine_id, "2");
            } else {
                EvaluationManager.getInstance().kpSave(isPass, dealData(isPass), new BaseIF<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity entity) {

                        if (isPass == 3) {
                            audit(detailEntity.data.examine_id, "1");
                        } else if (isPass == 4) {
                            audit(detailEntity.data.examine_id, "2");

                        }

                    }

                    @Override
                    public void onFailed(VolleyEntity error) {
                        act.hideViewStubLoading();
                        if (error != null && "1600015".equals(error.getCode())) {
                            Toast.makeText(act, R.string.evaluation_xdt_203, Toast.LENGTH_SHORT).show();
                        } else {
                            fail(error);
                        }
                    }
                });
            }

        }


    }

    private void audit(String examineId, final String audit_status) {
        act.showViewStubLoading();
        // Inspection audits send the full dealData(3 or 4) plus examine_id and audit_status, and
        // can_create_event on pass. Other audits send only examine_id and audit_status and close
        // on success.
        if (34 == positionType) {
            NameValueUtils nameValueUtils = dealData("1".equals(audit_status) ? 3 : 4);
            nameValueUtils.put("examine_id", examineId);
            nameValueUtils.put("audit_status", audit_status);
            if ("1".equals(audit_status)) {
                nameValueUtils.put("can_create_event", canCreateEvent() ? 1 : 2);
            }
            EvaluationManager.getInstance().kpInspectaudit(examineId, "1".equals(audit_status), nameValueUtils, new BaseIF<KpInspectAuditEntity>() {
                @Override
                public void onSuccess(KpInspectAuditEntity entity) {
                    act.hideViewStubLoading();
                    // When isPassFlag is set, the returned examine_id opens event creation;
                    // otherwise the screen closes with RESULT_OK.
                    if (entity.isPassFlag) {
                        createEvent_examine_id = entity.examine_id;
                        createEvent();
                    } else {
                        act.setResult(Activity.RESULT_OK);
                        act.finish();
                    }

                }

                @Override
                public void onFailed(VolleyEntity error) {
                    act.hideViewStubLoading();
                    if (error != null && "1600015".equals(error.getCode())) {
                        Toast.makeText(act, R.string.evaluation_xdt_203, Toast.LENGTH_SHORT).show();
                    } else {
                        fail(error);
                    }

                }
            });
        } else {

            NameValueUtils nameValueUtils = new NameValueUtils();
            nameValueUtils.put("examine_id", examineId);
            nameValueUtils.put("audit_status", audit_status);

            EvaluationManager.getInstance().kpaudit(nameValueUtils, new BaseIF<BaseEntity>() {
                @Override
                public void onSuccess(BaseEntity entity) {
                    act.hideViewStubLoading();
                    Toast.makeText(act, getString(R.string.success), Toast.LENGTH_SHORT).show();
                    act.setResult(Activity.RESULT_OK);
                    act.finish();
                }

                @Override
                public void onFailed(VolleyEntity error) {
                    act.hideViewStubLoading();
                    if (error != null && "1600015".equals(error.getCode())) {
                        Toast.makeText(act, R.string.evaluation_xdt_203, Toast.LENGTH_SHORT).show();
                    } else {
                        fail(error);
                    }
                }
            });

        }
    }

    public void onEventMainThread(EvaluationFreeCommitEntity entity) {
        // Code "3" starts a pass audit of the loaded record. Code "1" in free mode opens event
        // creation for the examine id in data; every other case shows success and closes.
        if (entity.getCode().equals("3")) {
            audit(detailEntity.data.examine_id, "1");
        } else if (entity.getCode().equals("1")) {
            if (kpType == 24) {
                act.hideViewStubLoading();
                createEvent_examine_id = entity.data;
                createEvent();
            } else {
                act.hideViewStubLoading();
                Toast.makeText(act, getString(R.string.success), Toast.LENGTH_SHORT).show();
                act.setResult(Activity.RESULT_OK);
                act.finish();
            }
        } else {
            act.hideViewStubLoading();
            Toast.makeText(act, getString(R.string.success), Toast.LENGTH_SHORT).show();
            act.setResult(Activity.RESULT_OK);
            act.finish();
        }
    }

    public void onEventMainThread(String entity) {
        // Plain status strings: "3" audits as pass, "4" as reject, and anything else shows success
        // and closes.
        if (entity.equals("3")) {
            audit(detailEntity.data.examine_id, "1");
        } else if (entity.equals("4")) {
            audit(detailEntity.data.examine_id, "2");
        } else {
            act.hideViewStubLoading();
            Toast.makeText(act, getString(R.string.success), Toast.LENGTH_SHORT).show();
            act.setResult(Activity.RESULT_OK);
            act.finish();
        }
    }

    public void onEventMainThread(EvaluationMissionCommitEntity entity) {
        //根据isNeedAudit 判断是否需要审核
        if (detailEntity.isNeedAudit()) {
            act.setResult(Activity.RESULT_OK);
            act.finish();
        } else {//不需要审核，直接创建事件
            // entity.data holds the new examine id, to which KpCreateEventActivity links the
            // events.
            createEvent_examine_id = entity.data;
            createEvent();
        }

    }

    public void onEventMainThread(EvaluationInspectMissionCommitEntity entity) {
        // An inspection submission needs no further step; the screen closes with RESULT_OK.
        act.setResult(Activity.RESULT_OK);
        act.finish();

    }


    private boolean canCreateEvent() {
        // Counts with the same selection rule createEvent applies. An item counts when it is not
        // ignored, has a picture with a url, and is a judgment item with status "2", or an isJinji
        // item scored other than "0", or another item whose score differs from total_score. A
        // 0-of-0 item counts in both score cases; 7 of 10 counts, 10 of 10 does not.
        int eventCount = 0;
        for (EvaluationManagerDetailEntity.Content content : adapter.getmList()) {
            List<EvaluationManagerDetailEntity.Items> list = content.items;
            for (EvaluationManagerDetailEntity.Items bean : list) {
                boolean ignore = bean.isIgnore();
                List<EvaluationManagerDetailEntity.Pic_list> pic_list = bean.pic_list;
                if (ignore) continue;
                if (pic_list == null || pic_list.size() == 0) continue;
                boolean hasPic = false;
                for (EvaluationManagerDetailEntity.Pic_list bean2 : pic_list) {
                    if (!TextUtils.isEmpty(bean2.url)) {
                        hasPic = true;
                        break;
                    }
                }

                if (!hasPic) continue;
                if (bean.isPanDuan(adapter.getValue_type())) {
                    //1 忽略不评  2 合格/是   3 不合格/否
                    if (bean.status.equals("2")) {
                        eventCount++;
                    }
                } else {
                    //其他判断哪一项  0不合格或者得分低于总分认为不合格
                    String score = bean.score;
                    String totalScore = bean.total_score;
                    if (bean.isJinji(adapter.getValue_type(), content)) {
                        if (!score.equals("0") || ("0".equals(score) && "0".equals(totalScore))) {
                            eventCount++;
                        }
                    } else {
                        if (!score.equals(totalScore) || ("0".equals(score) && "0".equals(totalScore))) {
                            eventCount++;
                        }
                    }
                }

            }
        }

        if (eventCount > 0) {
            return true;
        } else {
            return false;
        }
    }


    private void createEvent() {
        // Builds one KpEventBean per item that passes the canCreateEvent rule, then opens
        // KpCreateEventActivity with the list and closes this screen with RESULT_OK.
        List<KpEventBean> list = new ArrayList<>();
        for (EvaluationManagerDetailEntity.Content content : adapter.getmList()) {
            List<EvaluationManagerDetailEntity.Items> data = content.items;
            for (EvaluationManagerDetailEntity.Items bean : data) {
                boolean ignore = bean.isIgnore();
                List<EvaluationManagerDetailEntity.Pic_list> pic_list = bean.pic_list;
                if (ignore) continue;
                if (pic_list == null || pic_list.size() == 0) continue;
                boolean hasPic = false;
                for (EvaluationManagerDetailEntity.Pic_list bean2 : pic_list) {
                    if (!TextUtils.isEmpty(bean2.url)) {
                        hasPic = true;
                        break;
                    }
                }

                if (!hasPic) continue;
                if (bean.isPanDuan(adapter.getValue_type())) {
                    //1 忽略不评  2 合格/是   3 不合格/否
                    if (bean.status.equals("2")) {
                        KpEventBean bean2 = new KpEventBean();
                        bean2.id = storeId;
                        bean2.property_ids = bean.items_id;
                        bean2.event_description = bean.remark;
                        bean2.serious_type = bean.serious_type;
                        // Only free evaluation names the store owner as event user; other modes
                        // leave user_ids unset.
                        if (kpType == 24) {
                            bean2.user_ids = shopowner;
                        }

                        bean2.name = bean.title;
                        bean2.remark = bean.remark;
                        bean2.address = storeName;
                        bean2.isChoose = false;
                        // serious_type "0" is kept as serious_type but is not copied to priority.
                        if (!TextUtils.equals("0", bean.serious_type)) {
                            bean2.priority = bean.serious_type;
                        }

                        // Judgment events use scoreJson type "1". Score events use type "2" with a
                        // negated get_score for isJinji items, or type "0" with the plain score.
                        bean2.scoreJson = "{\"type\":\"1\"}";
                        if (bean.isJinji(adapter.getValue_type(), content)) {
                            bean2.score = "-" + bean.score;
                        } else {
                            bean2.score = bean.score;
                        }
                        bean2.value_type = bean.value_type;
                        bean2.total_score = bean.total_score;
                        if (bean.pic_list != null && bean.pic_list.size() > 0) {
                            List<KpEventBean.Pic_info> picInfos = new ArrayList<>();
                            for (EvaluationManagerDetailEntity.Pic_list bean3 : bean.pic_list) {
                                // Pictures without a url are skipped. pic_info is rewritten with
                                // the whole list after each added picture, so it ends as the JSON
                                // of every kept picture; the first kept picture becomes picUrl.
                                if (TextUtils.isEmpty(bean3.url)) {
                                    continue;
                                }
                                KpEventBean.Pic_info picInfo = new KpEventBean.Pic_info();
                                picInfo.url = bean3.url;
                                picInfo.video_url = bean3.video_url;
                                // A picture with a pic_id keeps it and gets "0" for a blank
                                // channel or device. One without gets pic_id "0"; in remote mode
                                // its channel and device are copied even when blank.
                                if (bean3.pic_id != null && bean3.pic_id.length() > 0) {
                                    picInfo.pic_id = bean3.pic_id;
                                    picInfo.channel_id = TextUtils.isEmpty(bean3.channel_id) ? "0" : bean3.channel_id;
                                    picInfo.device_auto_id = TextUtils.isEmpty(bean3.device_auto_id) ? "0" : bean3.device_auto_id;
                                    picInfo.screenshot_time = startTime;
                                } else {
                                    picInfo.pic_id = "0";
                                    if (adapter.isRemote()) {
                                        picInfo.channel_id = bean3.channel_id;
                                        picInfo.device_auto_id = bean3.device_auto_id;
                                        picInfo.screenshot_time = startTime;
                                    } else {
                                        picInfo.channel_id = TextUtils.isEmpty(bean3.channel_id) ? "0" : bean3.channel_id;
                                        picInfo.device_auto_id = TextUtils.isEmpty(bean3.device_auto_id) ? "0" : bean3.device_auto_id;
                                        picInfo.screenshot_time = startTime;
                                    }
                                }
                                picInfos.add(picInfo);
                                bean2.pic_info = new Gson().toJson(picInfos);
                            }

                            if (!picInfos.isEmpty()) {
                                bean2.picUrl = picInfos.get(0).url;
                            }
                        }
                        list.add(bean2);

                    }
                } else {
                    //其他判断哪一项  0不合格或者得分低于总分认为不合格
                    String score = bean.score;
                    String totalScore = bean.total_score;

                    if (bean.isJinji(adapter.getValue_type(), content)) {
                        if (!score.equals("0") || ("0".equals(score) && "0".equals(totalScore))) {
                            KpEventBean bean2 = new KpEventBean();
                            bean2.id = storeId;
                            bean2.property_ids = bean.items_id;
                            bean2.event_description = bean.remark;
                            bean2.serious_type = bean.serious_type;
                            if (kpType == 24) {
                                bean2.user_ids = shopowner;
                            }
                            bean2.name = bean.title;
                            bean2.remark = bean.remark;
                            bean2.address = storeName;
                            bean2.isChoose = false;
                            if (!TextUtils.equals("0", bean.serious_type)) {
                                bean2.priority = bean.serious_type;
                            }
                            // Example: total 10 and score 3 give
                            // {"type":"2","total":"10","get_score":"-3"} and score "-3".
                            bean2.scoreJson = "{\"type\":\"2\",\"total\":\"" + bean.total_score + "\",\"get_score\":\"-" + bean.score + "\"}";
                            bean2.score = "-" + bean.score;
                            bean2.value_type = bean.value_type;
                            bean2.total_score = bean.total_score;
                            if (bean.pic_list != null && bean.pic_list.size() > 0) {
                                List<KpEventBean.Pic_info> picInfos = new ArrayList<>();

                                for (EvaluationManagerDetailEntity.Pic_list bean3 : bean.pic_list) {
                                    if (TextUtils.isEmpty(bean3.url)) {
                                        continue;
                                    }
                                    KpEventBean.Pic_info picInfo = new KpEventBean.Pic_info();
                                    picInfo.url = bean3.url;
                                    picInfo.video_url = bean3.video_url;
                                    if (bean3.pic_id != null && bean3.pic_id.length() > 0) {
                                        picInfo.pic_id = bean3.pic_id;
                                        picInfo.channel_id = TextUtils.isEmpty(bean3.channel_id) ? "0" : bean3.channel_id;
                                        picInfo.device_auto_id = TextUtils.isEmpty(bean3.device_auto_id) ? "0" : bean3.device_auto_id;
                                        picInfo.screenshot_time = startTime;
                                    } else {
                                        picInfo.pic_id = "0";
                                        if (adapter.isRemote()) {
                                            picInfo.channel_id = bean3.channel_id;
                                            picInfo.device_auto_id = bean3.device_auto_id;
                                            picInfo.screenshot_time = startTime;
                                        } else {
                                            picInfo.channel_id = TextUtils.isEmpty(bean3.channel_id) ? "0" : bean3.channel_id;
                                            picInfo.device_auto_id = TextUtils.isEmpty(bean3.device_auto_id) ? "0" : bean3.device_auto_id;
                                            picInfo.screenshot_time = startTime;

                                        }
                                    }
                                    picInfos.add(picInfo);
                                    bean2.pic_info = new Gson().toJson(picInfos);
                                }

                                if (!picInfos.isEmpty()) {
                                    bean2.picUrl = picInfos.get(0).url;
                                }
                            }
                            list.add(bean2);
                        }
                    } else {
                        if (!score.equals(totalScore) || ("0".equals(score) && "0".equals(totalScore))) {
                            KpEventBean bean2 = new KpEventBean();
                            bean2.id = storeId;
                            bean2.property_ids = bean.items_id;
                            bean2.event_description = bean.remark;
                            bean2.serious_type = bean.serious_type;
                            if (kpType == 24) {
                                bean2.user_ids = shopowner;
                            }
                            bean2.name = bean.title;
                            bean2.remark = bean.remark;
                            bean2.address = storeName;
                            bean2.isChoose = false;
                            if (!TextUtils.equals("0", bean.serious_type)) {
                                bean2.priority = bean.serious_type;
                            }

                            // Example: total 10 and score 7 give
                            // {"type":"0","total":"10","get_score":"7"}.
                            bean2.scoreJson = "{\"type\":\"0\",\"total\":\"" + bean.total_score + "\",\"get_score\":\"" + bean.score + "\"}";
                            bean2.score = bean.score;
                            bean2.value_type = bean.value_type;
                            bean2.total_score = bean.total_score;
                            if (bean.pic_list != null && bean.pic_list.size() > 0) {
                                List<KpEventBean.Pic_info> picInfos = new ArrayList<>();
                                for (EvaluationManagerDetailEntity.Pic_list bean3 : bean.pic_list) {
                                    if (TextUtils.isEmpty(bean3.url)) {
                                        continue;
                                    }
                                    KpEventBean.Pic_info picInfo = new KpEventBean.Pic_info();
                                    picInfo.url = bean3.url;
                                    picInfo.video_url = bean3.video_url;
                                    if (bean3.pic_id != null && bean3.pic_id.length() > 0) {
                                        picInfo.pic_id = bean3.pic_id;
                                        picInfo.channel_id = TextUtils.isEmpty(bean3.channel_id) ? "0" : bean3.channel_id;
                                        picInfo.device_auto_id = TextUtils.isEmpty(bean3.device_auto_id) ? "0" : bean3.device_auto_id;
                                        picInfo.screenshot_time = startTime;
                                    } else {
                                        picInfo.pic_id = "0";
                                        if (adapter.isRemote()) {
                                            picInfo.channel_id = bean3.channel_id;
                                            picInfo.device_auto_id = bean3.device_auto_id;
                                            picInfo.screenshot_time = startTime;
                                        } else {
                                            picInfo.channel_id = TextUtils.isEmpty(bean3.channel_id) ? "0" : bean3.channel_id;
                                            picInfo.device_auto_id = TextUtils.isEmpty(bean3.device_auto_id) ? "0" : bean3.device_auto_id;
                                            picInfo.screenshot_time = startTime;

                                        }
                                    }
                                    picInfos.add(picInfo);
                                    bean2.pic_info = new Gson().toJson(picInfos);
                                }

                                if (!picInfos.isEmpty()) {
                                    bean2.picUrl = picInfos.get(0).url;
                                }
                            }
                            list.add(bean2);
                        }
                    }
                }
            }
        }

        Intent intent = new Intent(act, KpCreateEventActivity.class);
        intent.putExtra("isScore", adapter.getValue_type());
        // Inspection (34) tells the event screen it comes from an inspection; all other positions
        // send false.
        if (34 == positionType) {
            intent.putExtra("is_inspection", true);
        } else {
            intent.putExtra("is_inspection", false);
        }
        intent.putExtra("extra_template_id", detailEntity.data.template.template_id);
        intent.putExtra("createEvent_examine_id", createEvent_examine_id);
        intent.putExtra("extra_storeid", storeId);
        intent.putExtra("extra_storename", storeName);

        Bundle bundle = new Bundle();
        // The list travels as a Serializable in a Bundle, so KpEventBean and its fields must stay
        // serializable.
        bundle.putSerializable("KpEventBeans", (Serializable) list);
        intent.putExtras(bundle);

        startActivity(intent);

        // RESULT_OK is set and this screen closes right after the event screen starts, so the
        // caller refreshes while events are still being created.
        act.setResult(Activity.RESULT_OK);
        act.finish();
    }

    private boolean jumpContent() {

        // Tells whether a red line at category scope ("2") is hit, which makes dealData zero the
        // whole result. Combined templates test each non-ignored red item (item_type "2") for
        // score at or below red_limit. Other templates count a red category's non-ignored items
        // scored "0" against red_line; red_line "2" with scores "0", "0", "5" gives 2 ≥ 2, so
        // true.
        if (EvaluationMissionDetailEntity.Template.isZonghe(adapter.getValue_type())) {
            List<EvaluationManagerDetailEntity.Content> contents = adapter.getmList();
            for (EvaluationManagerDetailEntity.Content item : contents) {
                for (EvaluationManagerDetailEntity.Items items : item.items) {
                    if (items != null && !items.isIgnore() && "2".equals(items.item_type) && "2".equals(items.red_scope)) {
                        float redLimit = StringUtils.strToFloat(items.red_limit);
                        float score = StringUtils.strToFloat(items.score);
                        if (score <= redLimit) {
                            return true;
                        }
                    }
                }
            }
        } else {
            List<EvaluationManagerDetailEntity.Content> content = adapter.getmList();
            for (EvaluationManagerDetailEntity.Content item : content) {
                if (item != null && "2".equals(item.item_type) && "2".equals(item.red_scope)) {
                    int contentRed = StringUtils.strToInt(item.red_line);
                    int noHege = 0;
                    for (EvaluationManagerDetailEntity.Items items : item.items) {
                        if (items != null && !items.isIgnore() && "0".equals(items.score)) {
                            noHege++;
                        }
                    }
                    // A red_line of 0 or one that does not parse as a positive number never
                    // triggers.
                    if (contentRed > 0 && noHege >= contentRed) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    private boolean jumpItem(EvaluationManagerDetailEntity.Content itemContent) {

        // Same test limited to one category and scope "1". A hit leaves that category's points out
        // of the totals, while its items are still sent.
        if (EvaluationMissionDetailEntity.Template.isZonghe(adapter.getValue_type())) {
            if (itemContent != null) {
                for (EvaluationManagerDetailEntity.Items items : itemContent.items) {
                    if (items != null && !items.isIgnore() && "2".equals(items.item_type) && "1".equals(items.red_scope)) {
                        float redLimit = StringUtils.strToFloat(items.red_limit);
                        float score = StringUtils.strToFloat(items.score);
                        if (score <= redLimit) {
                            return true;
                        }
                    }
                }
            }
        } else {

            if (itemContent != null && "2".equals(itemContent.item_type) && "1".equals(itemContent.red_scope)) {
                int contentRed = StringUtils.strToInt(itemContent.red_line);
                int noHege = 0;
                for (EvaluationManagerDetailEntity.Items items : itemContent.items) {
                    if (items != null && !items.isIgnore() && "0".equals(items.score)) {
                        noHege++;
                    }
                }
                if (contentRed > 0 && noHege >= contentRed) {
                    return true;
                }

            }
        }

        return false;
    }


    //要提交数据参数
    private NameValueUtils dealData(int isPass) {
        // Builds the request for commit (isPass 1), draft (2), audit (3, 4) or inspection save
        // (5). It also resets and recomputes showCommitMessage, the showCommit figures and the
        // first lost-point position on every call, so callers can use it only for the summary.
        NameValueUtils nameValueUtils = new NameValueUtils();
        EvaluationMissionReqEntity reqEntity = new EvaluationMissionReqEntity();
        // Audits and inspection saves identify the work by examine_id alone; the id, hash, store
        // and time fields below are left out for them.
        if (isPass == 3 || isPass == 4 || isPass == 5) {
            reqEntity.examine_id = detailEntity.data.examine_id;
        } else {
            // Free commits send template_id and free drafts templates_id. A draft load (20) takes
            // it from template.template_id; other loads use data.mission_id, where
            // templateToMission placed the template id.
            if (kpType == 24) {
                if (isPass == 1) {
                    if (dataType == 20) {
                        reqEntity.template_id = detailEntity.data.template.template_id;
                    } else {
                        reqEntity.template_id = detailEntity.data.mission_id;
                    }
                } else {
                    if (dataType == 20) {
                        reqEntity.templates_id = detailEntity.data.template.template_id;
                    } else {
                        reqEntity.templates_id = detailEntity.data.mission_id;
                    }
                }
            } else {
                reqEntity.mission_id = detailEntity.data.mission_id;
            }
            // draft_id is null for fresh work and set for a loaded or auto-saved draft.
            reqEntity.draft_id = detailEntity.data.draft_id;
            reqEntity.md5 = detailEntity.data.template.hash;
            // Loaded drafts and records send their own store id; new work sends the current
            // storeId.
            if (dataType == 20 || dataType == 18 || dataType == 21 || dataType == 19 || dataType == 36) {
                reqEntity.store_id = detailEntity.data.store_id;
            } else {
                reqEntity.store_id = storeId;
            }

            // start_examine is when the fragment was built and end_examine is now, so the span
            // covers the whole time on this screen.
            reqEntity.start_examine = startTime;
            reqEntity.end_examine = DateUtils.getInstance().createDateToYMDHMS();
            // Positions 34 and 32 send from 1. Every other position sends 0 plus a screenshot JSON
            // built from channel_id, device_auto_id and startTime.
            if (positionType == 34) {
                reqEntity.from = 1;
            } else if (positionType == 32) {
                reqEntity.from = 1;
            } else {
                reqEntity.from = 0;
                EvaluationMissionReqEntity.Screenshot screenshot = new EvaluationMissionReqEntity.Screenshot();
                screenshot.channel_id = channel_id;
                screenshot.device_auto_id = device_auto_id;
                screenshot.screenshot_time = startTime;
                reqEntity.screenshot = new Gson().toJson(screenshot);
            }
            reqEntity.video_type = 0;
        }

        List<EvaluationMissionReqEntity.Item> reqList = new ArrayList<>();
        showCommitMessage = "";
        firstShifenGroupPosition = -1;
        firstShifenChildPosition = -1;
        //一级项目红项得分清零，二级项目红项得分生效
        boolean isContentRed = jumpContent();
        // totalScore sums the maxima of counted score items, and totalgetScore the points earned
        // (cumulative "2" items subtract theirs). totalDefResult counts passing judgment items and
        // totalDefAllResult all non-ignored ones.
        float totalScore = 0;
        float totalDefResult = 0;
        float totalDefAllResult = 0;
        float totalgetScore = 0;
        for (int groupPosition = 0; groupPosition < adapter.getmList().size(); groupPosition++) {
            EvaluationManagerDetailEntity.Content tem_content = adapter.getmList().get(groupPosition);
            //红项得分清零
            boolean isItemRed = jumpItem(tem_content);
            for (int items_index = 0; items_index < tem_content.items.size(); items_index++) {

                EvaluationManagerDetailEntity.Items items = tem_content.items.get(items_index);
                EvaluationMissionReqEntity.Item item = new EvaluationMissionReqEntity.Item();
                // Judgment items turn status into the sent score: 2 becomes "0", 3 becomes "1", 1
                // is sent as ignored with "0", and anything else as unanswered with "".
                if (items.isPanDuan(adapter.getValue_type())) {
                    //status 1 忽略不评  2 合格/是   3 不合格/否
                    int status = -1;
                    if (isNumeric(items.status)) {
                        status = Integer.parseInt(items.status);
                    }
                    if (status == 2) {
                        item.score = "0";
                        item.ignore = 0;
                    } else if (status == 3) {
                        item.score = "1";
                        item.ignore = 0;
                    } else if (status == 1) {
                        item.ignore = 1;
                        item.score = "0";
                    } else {
                        item.ignore = 0;
                        item.score = "";
                    }

                } else {
                    // An ignored score item is sent as "0" with ignore 1, whatever was typed.
                    if (items.isIgnore()) {
                        item.score = "0";
                        item.ignore = 1;
                    } else {
                        item.score = items.score;
                        item.ignore = 0;
                    }
                }
                item.remark = items.remark;
                item.audit_remark = items.audit_remark;
                List<EvaluationManagerDetailEntity.Pic_list> pic_list = items.pic_list;
                if (pic_list != null && pic_list.size() > 0) {
                    List<EvaluationMissionReqEntity.PicList> reqPicList = new ArrayList<>();
                    for (EvaluationManagerDetailEntity.Pic_list pictures : pic_list) {
                        EvaluationMissionReqEntity.PicList picList = new EvaluationMissionReqEntity.PicList();
                        // examine_pic_id goes out only for pictures that already have one. Channel
                        // and device ids are parsed as ints; blank values give 0 and a parse error
                        // sets both to 0.
                        if (pictures.examine_pic_id != null && pictures.examine_pic_id.length() > 0) {
                            picList.examine_pic_id = pictures.examine_pic_id;
                        }
                        try {
                            picList.channel_id = Integer.parseInt(TextUtils.isEmpty(pictures.channel_id) ? "0" : pictures.channel_id);
                            picList.device_auto_id = Integer.parseInt(TextUtils.isEmpty(pictures.device_auto_id) ? "0" : pictures.device_auto_id);
                        } catch (Exception e) {
                            picList.channel_id = 0;
                            picList.device_auto_id = 0;
                        }
                        picList.url = pictures.url;
                        picList.video_url = pictures.video_url;
                        picList.pic_upload_time = TextUtils.isEmpty(picList.pic_upload_time) ? startTime : picList.pic_upload_time;
                        picList.screenshot_time = TextUtils.isEmpty(picList.screenshot_time) ? startTime : picList.screenshot_time;
                        reqPicList.add(picList);
                    }
                    item.pic_list = reqPicList;
                }
                item.items_id = items.items_id;
                item.title = items.title;
                item.value_type = items.value_type;
                // Each item carries its category id, so the server can match items across
                // categories.
                item.categories_id = tem_content.categories_id;

                // Ignored items are sent but add nothing to the totals or to the first lost-point
                // search.
                if (!item.isIgnore()) {
                    if ("2".equals(item.value_type)) {
                        // 累分
                        if (!isItemRed) {
                            if (!TextUtils.isEmpty(item.score))
                                totalgetScore -= StringUtils.strToFloat(item.score);
                        }
                        if (!TextUtils.isEmpty(item.score)) {
                            if (firstShifenGroupPosition == -1 && firstShifenChildPosition == -1) {
                                // For cumulative items any positive score marks the first
                                // lost-point item; score "2" gives -2 < 0.
                                if (-StringUtils.strToFloat(item.score) < 0) {
                                    firstShifenGroupPosition = groupPosition;
                                    firstShifenChildPosition = items_index;
                                }

                            }
                        }
                        // Cumulative items have no maximum, so totalScore does not grow here.
                        totalScore += 0;//累分没总得分
                    } else if ("0".equals(item.value_type)) {
                        //加分 分值
                        if (!isItemRed) {
                            if (!TextUtils.isEmpty(item.score)) {
                                totalgetScore += StringUtils.strToFloat(item.score);
                            }
                        }
                        if (!TextUtils.isEmpty(item.score)) {
                            if (firstShifenGroupPosition == -1 && firstShifenChildPosition == -1) {
                                // Example: the first item scored 8 of 10 becomes the jump target
                                // of the dialog's check button.
                                if (StringUtils.strToFloat(item.score) < StringUtils.strToFloat(items.total_score)) {
                                    firstShifenGroupPosition = groupPosition;
                                    firstShifenChildPosition = items_index;
                                }

                            }
                        }
                        // Items or categories with item_type "4" add points but no maximum.
                        if (!"4".equals(tem_content.item_type) && !"4".equals(items.item_type)) {
                            totalScore += StringUtils.strToFloat(items.total_score);

                        }
                    } else if ("1".equals(item.value_type)) {
                        //判断
                        if (!isItemRed) {
                            // StringUtils.scoreIsHeGe decides which judgment scores count as
                            // passing.
                            if ((item.ignore != 1) && !TextUtils.isEmpty(item.score) && StringUtils.scoreIsHeGe(item.score)) {
                                totalDefResult++;
                            }
                        }
                        if (item.ignore != 1) {
                            totalDefAllResult++;
                        }
                        if (item.ignore != 1) {
                            if (firstShifenGroupPosition == -1 && firstShifenChildPosition == -1) {
                                if (StringUtils.strToFloat(item.score) < StringUtils.strToFloat(items.total_score)) {
                                    firstShifenGroupPosition = groupPosition;
                                    firstShifenChildPosition = items_index;
                                }

                            }
                        }
                    }
                }
                reqList.add(item);
            }
        }

        // A category-scope red line zeroes earned points and passing judgments; the maxima stay,
        // so the summary reads like "0/20".
        if (isContentRed) {
            totalgetScore = 0;
            totalDefResult = 0;
        }

        // Earned values are capped at the maximum before formatting. Score templates show "18/20"
        // and judgment templates "3/4". Combined templates show only the part that has a maximum,
        // or both as "18/20  3/4" with two spaces.
        if (EvaluationMissionDetailEntity.Template.isFenzhi(adapter.getValue_type())) {
            if (totalgetScore > totalScore) {
                totalgetScore = totalScore;
            }
            showCommitMessage = JUtils.roundTwoDecimalAndsubZero(totalgetScore) + "/" + JUtils.roundTwoDecimalAndsubZero(totalScore);
        } else if (EvaluationMissionDetailEntity.Template.isPanduan(adapter.getValue_type())) {
            if (totalDefResult > totalDefAllResult) {
                totalDefResult = totalDefAllResult;
            }
            showCommitMessage = ((int) totalDefResult) + "/" + ((int) totalDefAllResult);
        } else if (EvaluationMissionDetailEntity.Template.isZonghe(adapter.getValue_type())) {
            if (totalgetScore > totalScore) {
                totalgetScore = totalScore;
            }

            if (totalDefResult > totalDefAllResult) {
                totalDefResult = totalDefAllResult;
            }

            if (totalScore == 0) {
                showCommitMessage = ((int) totalDefResult) + "/" + ((int) totalDefAllResult);
            } else if (totalDefAllResult == 0) {
                showCommitMessage = JUtils.roundTwoDecimalAndsubZero(totalgetScore) + "/" + JUtils.roundTwoDecimalAndsubZero(totalScore);
            } else {
                showCommitMessage = JUtils.roundTwoDecimalAndsubZero(totalgetScore) + "/" + JUtils.roundTwoDecimalAndsubZero(totalScore) + "  " + ((int) totalDefResult) + "/" + ((int) totalDefAllResult);
            }

        }

        // Stored for the commit dialog and the sign screen, which read them after this call.
        showCommitFenShu = JUtils.roundTwoDecimalAndsubZero(totalgetScore);
        showCommitAllFenshu = JUtils.roundTwoDecimalAndsubZero(totalScore);
        showCommitHegeFenshu = String.valueOf((int) totalDefResult);
        showCommitAllHegeFenshu = String.valueOf((int) totalDefAllResult);
        Log.i("volley", "本次考评得分情况：" + showCommitMessage);


        // Items go out as one JSON array string in items; reflectReq then turns the request
        // entity's non-empty fields into parameters.
        String params = new Gson().toJson(reqList);
        reqEntity.items = params;
        nameValueUtils.params = reflectReq(reqEntity);

        //处理assess_user_ids
        if (dataType == 20 && !TextUtils.isEmpty(mDraft_assess_user_ids)) {
            nameValueUtils.put("assess_user_ids", mDraft_assess_user_ids);
        } else if (!TextUtils.isEmpty(act.getIntent().getStringExtra("assess_user_ids"))) {
            String assess_user_ids = act.getIntent().getStringExtra("assess_user_ids");
            nameValueUtils.put("assess_user_ids", assess_user_ids);
        }
        return nameValueUtils;
    }


    private Map<String, String> reflectReq(Object req) {
        // Reads every declared field of the request object, private ones included through
        // setAccessible. Fields whose toString is empty are left out, and a null field throws
        // inside the try and is skipped, so unset fields never become parameters.
        Map<String, String> params = new HashMap<String, String>();
        Class mClass = req.getClass();
        Field[] field = mClass.getDeclaredFields();
        for (int i = 0; i < field.length; i++) {
            Field f = field[i];
            f.setAccessible(true);
            try {
                String field_name = f.getName();
                String field_value = f.get(req).toString();
                if (field_value != null && field_value.length() > 0) {
                    params.put(field_name, field_value);
                }
            } catch (Exception e) {
            }
        }
        return params;
    }

    /**
     * Position of the first item below its maximum, found by the last dealData; -1 and -1 when
     * there is none.
     */
    int firstShifenGroupPosition = -1, firstShifenChildPosition = -1;
    /**
     * Summary texts from the last dealData: the combined message, earned and maximum points, and
     * passing and counted judgment items.
     */
    String showCommitMessage = "";
    String showCommitFenShu;
    String showCommitHegeFenshu;
    String showCommitAllHegeFenshu;
    String showCommitAllFenshu;

    private boolean isNumeric(String str) {
        // Checks a judgment status before Integer.parseInt. "2" passes, while null and "" fail
        // before matching; in task mode (23) the wider pattern also accepts decimals such as
        // "2.5".
        if (str == null || str.length() <= 0) return false;
        Pattern pattern = Pattern.compile("[0-9]*");
        if (kpType == 23)
            pattern = Pattern.compile("[0-9]+\\.?[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (isNum.matches()) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Item that the running add-media flow targets, set by onAddPhoto and read when the results
     * arrive; -1 means none yet.
     */
    private int operateGroupPosition = -1;
    private int operateChildPosition = -1;


    /**
     * Request codes: 8 and 9 single media, 5 own camera, 4 album, and the RequestCodeUtils codes
     * for the sign, the picture picker, the mission or template choice and the jump to an item.
     * Anything other than RESULT_OK is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // The sign screen returns the signature url and whether to submit now.
            if (requestCode == RequestCodeUtils.REQUEST_CODE_SELECT_KP_SIGN) {
                String url = data.getStringExtra("sign_url");
                boolean isCanCommit = data.getBooleanExtra("canComit", false);
                showCommitEvaluationDialog(url, isCanCommit);
            } else if (requestCode == 8) {
                int groupPosition = data.getIntExtra("groupPosition", -1);
                int childPosition = data.getIntExtra("childPosition", -1);
                // Both positions must come back; the file type in num and the url go straight into
                // that item.
                if (groupPosition != -1 && childPosition != -1) {
                    int filetype = data.getIntExtra("num", -1);
                    String path = data.getStringExtra("url");
                    adapter.updateAdapter(groupPosition, childPosition, filetype, path, device_auto_id, channel_id);
                    updateItem(groupPosition, childPosition);
                }

            } else if (requestCode == 9) {
                int groupPosition = data.getIntExtra("groupPosition", -1);
                int childPosition = data.getIntExtra("childPosition", -1);
                if (groupPosition != -1 && childPosition != -1) {
                    int filetype = data.getIntExtra("num", -1);
                    String path = data.getStringExtra("url");
                    adapter.updateAdapter(groupPosition, childPosition, filetype, path, device_auto_id, channel_id);
                    updateItem(groupPosition, childPosition);
                }

            } else if (requestCode == 5) {
                renderPicture(requestCode, data);
            } else if (requestCode == 4) {
                renderPicture(requestCode, data);
            } else if (requestCode == RequestCodeUtils.EXAMINE_SELECT_SUCAI_requestCode) {
                renderPicture(requestCode, data);//pictureBeans --要添加到列表上的
            } else if (RequestCodeUtils.EXTRA_SELECT_KP_RW_OR_MODEL == requestCode) {
                // Only the first entry is read, since the choosers open in single-choice mode. The
                // same id and name keep the loaded form; a new choice clears the form and loads
                // the new detail.
                ArrayList<MoreChooseHttpStrBean> modelListTemp = (ArrayList<MoreChooseHttpStrBean>) data.getSerializableExtra("extra_select_items");
                if (modelListTemp != null && modelListTemp.size() > 0) {
                    String kpId = modelListTemp.get(0).id;
                    String mode = modelListTemp.get(0).name;

                    if (kpId.equals(item.mission_id) && mode.equals(item.title)) {
                        //没有变化
                    } else {
                        modelList = modelListTemp;
                        item = new EvaluationMissionEntity.Item();
                        item.mission_id = kpId;
                        item.title = mode;
                        clearData();
                        kpstart_taskTv.setText(item.title);
                        requestMissionDetail();
                    }

                }
            } else if (RequestCodeUtils.EXTRA_SELECT_KP_INSPECT_TASK == requestCode) {
                ArrayList<MoreChooseHttpStrBean> modelListTemp = (ArrayList<MoreChooseHttpStrBean>) data.getSerializableExtra("extra_select_items");
                if (modelListTemp != null && modelListTemp.size() > 0) {
                    String kpId = modelListTemp.get(0).id;
                    String mode = modelListTemp.get(0).name;

                    // Unlike the EXTRA_SELECT_KP_RW_OR_MODEL branch, item may be null here, so the
                    // null check is kept.
                    if (item != null && kpId.equals(item.mission_id) && mode.equals(item.title)) {
                        //没有变化
                    } else {
                        modelList = modelListTemp;
                        item = new EvaluationMissionEntity.Item();
                        item.mission_id = kpId;
                        item.title = mode;
                        clearData();
                        kpstart_taskTv.setText(item.title);
                        requestMissionDetail();
                    }

                }
            } else if (RequestCodeUtils.EXAMINE_SELECT_MODELITEM_LIST_requestCode == requestCode) {
                int group_index = data.getIntExtra("group_index", -1);
                int child_index = data.getIntExtra("child_index", -1);
                String itemid = data.getStringExtra("itemid");
                String categoriesid = data.getStringExtra("categoriesid");
                // The jump needs non-negative indexes and a non-empty adapter, then reuses scroll.
                // itemid and categoriesid are read but the jump uses only the two indexes.
                if (group_index >= 0 && child_index >= 0 && adapter.getGroupCount() > 0 && adapter.getChildrenCount(group_index) > 0) {
                    kpstart_expandlistview.expandGroup(group_index);
                    scroll(kpstart_expandlistview, group_index, child_index);
                }
            }

        }
    }

    KpSetDefalutValuePopwindow.CallBackListener mCallBackListener = new KpSetDefalutValuePopwindow.CallBackListener() {
        @Override
        public void onCallBack(int type) {
            // Each menu type asks for confirmation first: 1 then runs adapter.setMaxValue, 2 runs
            // setMinValue and 3 runs clearDefalutValue.
            if (type == 1) {
                new DialogBuilder(getActivity()).title(getString(R.string.evaluation_xdt_69)).sureText(getString(R.string.evaluation_xdt_140)).cancelText(getString(R.string.evaluation_xdt_141)).message(getString(R.string.evaluation_xdt_143)).setSureOnClickListener((v, dialog) -> {
                    adapter.setMaxValue();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }).setCancelOnClickListener((v, dialog) -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }).build().show();

            } else if (type == 2) {
                new DialogBuilder(getActivity()).title(getString(R.string.evaluation_xdt_69)).sureText(getString(R.string.evaluation_xdt_140)).cancelText(getString(R.string.evaluation_xdt_141)).message(getString(R.string.evaluation_xdt_144)).setSureOnClickListener((v, dialog) -> {
                    adapter.setMinValue();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }).setCancelOnClickListener((v, dialog) -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }).build().show();
            } else if (type == 3) {
                new DialogBuilder(getActivity()).title(getString(R.string.evaluation_xdt_69)).sureText(getString(R.string.evaluation_xdt_140)).cancelText(getString(R.string.evaluation_xdt_141)).message(getString(R.string.evaluation_xdt_142)).setSureOnClickListener((v, dialog) -> {
                    adapter.clearDefalutValue();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }).setCancelOnClickListener((v, dialog) -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }).build().show();
            }
        }
    };

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.kpstart_cancel) {
            //设置默认值popwindow
            if (mKpSetDefalutValuePopwindow == null) {
                mKpSetDefalutValuePopwindow = new KpSetDefalutValuePopwindow(getActivity());
                mKpSetDefalutValuePopwindow.setCallBackListener(mCallBackListener);
            }

            if (!mKpSetDefalutValuePopwindow.isShowing()) {
                mKpSetDefalutValuePopwindow.showPopupWindow(v);
            }
        } else if (id == R.id.kpstart_savedrafts) {
            // A manual draft save shows loading and closes the screen after success.
            savaDrafts(true);
        } else if (id == R.id.kpstart_commit) {
            //巡检任务的保存
            if (dataType == 36) {
                // Inspection review saves send dealData(5), the examine id and items only, and
                // close on success. Error 1600015 shows evaluation_xdt_204, and other errors
                // evaluation_xdt_109.
                act.showViewStubLoading();
                NameValueUtils nameValueUtils = dealData(5);
                EvaluationManager.getInstance().kpInspectSave(nameValueUtils, new BaseIF<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity baseEntity) {

                        showContent(getActivity(), R.string.evaluation_xdt_110);
                        act.hideViewStubLoading();
                        act.setResult(Activity.RESULT_OK);
                        act.finish();
                    }

                    @Override
                    public void onFailed(VolleyEntity error) {
                        act.hideViewStubLoading();
                        if (error != null && "1600015".equals(error.getCode())) {
                            Toast.makeText(act, R.string.evaluation_xdt_204, Toast.LENGTH_SHORT).show();
                        } else {
                            showContent(getActivity(), R.string.evaluation_xdt_109);
                        }

                    }
                });

            } else {
                commit();
            }
        } else if (id == R.id.kpstart_nopass) {
            //审核不通过
            save(4);
        } else if (id == R.id.kpstart_pass) {
            //审核通过
            save(3);
        }
    }

    public void showCancelPopFunc() {
        // Back handling for the host. When the commit row and draft button are visible it asks
        // whether to save a draft, which closes after saving, or to leave without saving;
        // otherwise it closes at once.
        if (kpstart_commitbntll != null && kpstart_commitbntll.getVisibility() == View.VISIBLE && btnParentView != null && btnParentView.findViewById(R.id.kpstart_savedrafts).getVisibility() == View.VISIBLE) {
            ComChoiceDialog remindInfoDialog;
            remindInfoDialog = new ComChoiceDialog(getActivity());
            remindInfoDialog.setChoiceCallback(new ComChoiceDialog.IchoiceCallback() {
                @Override
                public void onSureClick(boolean isDialog) {
                    //保存
                    savaDrafts(true);
                }

                @Override
                public void onCancelClick(boolean isDialog) {
                    act.finish();
                }
            });
            remindInfoDialog.show();
            remindInfoDialog.setMsg(R.string.evaluation_cancel_remind);
            remindInfoDialog.setRemindInfoGravity(Gravity.CENTER_VERTICAL);
            remindInfoDialog.setbtnText(R.string.comm_message_info_17, R.string.cancel);
            remindInfoDialog.setBackKeyToDismiss(true);
            remindInfoDialog.setCanceledOnTouchOutside(true);
        } else {
            act.finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check avoids a second registration when the fragment starts again;
        // onStop removes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    private void uploadRemotePic(File f, String fileName) {
        // Uploads a screenshot; on success the url goes into the item at the operate positions
        // with file type -1.
        if (f != null && f.exists()) {
            act.showViewStubLoading();
            DeviceManager.getInstance().uploadImage(false, f.getAbsolutePath(), new BaseIF<String>() {
                @Override
                public void onSuccess(String url) {
                    Log.i("uploadimage", "url---" + url);
                    act.hideViewStubLoading();
                    adapter.updateAdapter(operateGroupPosition, operateChildPosition, -1, url, device_auto_id, channel_id);
                    updateItem(operateGroupPosition, operateChildPosition);
                }

                @Override
                public void onFailed(VolleyEntity error) {
                    Log.i("uploadimage", "fail---");
                    act.hideViewStubLoading();
                    Toast.makeText(act, R.string.kp_shotpic_failed, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(act, R.string.kp_shotpic_failed, Toast.LENGTH_SHORT).show();
            act.hideViewStubLoading();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
    }

    public void setShotPicIF(KPStartShotPicIF shotPicIF) {
        // Bitmap source for screenshot mode; it needs to be set before an add button is used in
        // position 33.
        this.shotPicIF = shotPicIF;
    }

    public void setStoreInfo(String deviceAutoId, String channelId) {
        // Overrides the defaults taken from the intent. The values are used by later dealData
        // calls and media additions.
        device_auto_id = deviceAutoId;
        channel_id = channelId;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Hides any loading view so it does not stay over the screen on return; pending uploads
        // later hide it again through their own callbacks.
        act.hideViewStubLoading();
    }

    public void setBtnLayout(FrameLayout frameLayout, int btnHeight) {
        // Inflates the button bar once; later calls return at once. The frame's layout params must
        // be RelativeLayout.LayoutParams, because they are cast to set the top margin btnHeight.
        if (btnParentView != null) {
            return;
        }
        btnParentView = LayoutInflater.from(getActivity()).inflate(R.layout.kpframent_bnt, null);
        frameLayout.addView(btnParentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) frameLayout.getLayoutParams();
        layoutParams.setMargins(0, btnHeight, 0, 0);
        frameLayout.setLayoutParams(layoutParams);

        kpstart_commitbntll = btnParentView.findViewById(R.id.kpstart_commitbntll);
        kpstart_checkbntll = btnParentView.findViewById(R.id.kpstart_checkbntll);
        // Reviews (18, 19) get the pass and not-pass row; everything else gets the commit row.
        if (dataType == 18 || dataType == 19) {
            kpstart_commitbntll.setVisibility(View.GONE);
            kpstart_checkbntll.setVisibility(View.VISIBLE);
        } else {
            kpstart_commitbntll.setVisibility(View.VISIBLE);
            kpstart_checkbntll.setVisibility(View.GONE);
        }
        kpstart_commit = (Button) btnParentView.findViewById(R.id.kpstart_commit);
        kpstart_commit.setOnClickListener(this);
        btnParentView.findViewById(R.id.kpstart_cancel).setOnClickListener(this);
        btnParentView.findViewById(R.id.kpstart_savedrafts).setOnClickListener(this);
        btnParentView.findViewById(R.id.kpstart_pass).setOnClickListener(this);
        btnParentView.findViewById(R.id.kpstart_nopass).setOnClickListener(this);
        // Inspection (34) hides the default-value button, and inspection review (36) hides draft
        // saving.
        if (34 == positionType) {
            btnParentView.findViewById(R.id.kpstart_cancel).setVisibility(View.GONE);
        }
        if (dataType == 36) {
            btnParentView.findViewById(R.id.kpstart_savedrafts).setVisibility(View.GONE);
        }
        // Auto-saving starts only when drafts can be saved here, that is, when both the commit row
        // and its draft button are visible.
        if (kpstart_commitbntll.getVisibility() == View.VISIBLE) {
            if (btnParentView.findViewById(R.id.kpstart_savedrafts).getVisibility() == View.VISIBLE) {
                autoCommitDraft();
            }
        }
    }

    public void setSmallWindow(boolean isSmall) {
        mIsSmallWindow = isSmall;
    }

    public void setActivitySmallTitle(TextView smalltitleTextView) {
        // Host view that onScroll fills with the mission title.
        this.smalltitleTextView = smalltitleTextView;
    }

    public void setSeachModelView(TextView textView, TextView mIvUpload) {
        // A null search view returns before the record icon is stored too, so both stay unset.
        if (textView == null) {
            return;
        }
        serchModelTextView = textView;
        baoBeiView = mIvUpload;
    }

    private void showPopupWindow() {
        // Picks how media is added based on source_type: "1" camera photo, "2" album, "3" camera
        // video. With none allowed a dialog explains; with only camera modes or only the album it
        // jumps straight to that choice; with both it shows a full-screen bottom sheet.
        View contentView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.select_photo_camera_create_event, null);
        RelativeLayout relRoot = contentView.findViewById(R.id.relRoot);
        relRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        RelativeLayout relCamera = contentView.findViewById(R.id.relCamera);
        RelativeLayout relPhotoList = contentView.findViewById(R.id.relPhotoList);
        relCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-read on each tap, so later setting changes take effect.
                canVideo = SharedPreferencesUtils.isWebSetAllow(adapter.source_type, "3");
                canCapture = SharedPreferencesUtils.isWebSetAllow(adapter.source_type, "1");
                if (!canVideo && !canCapture) {
                    showDialog(getString(R.string.evaluation_xdt_97), getString(R.string.evaluation_xdt_136), "");
                    return;
                }
                if (canVideo) {
                    List<EvaluationManagerDetailEntity.Items> items = adapter.getmList().get(operateGroupPosition).items;
                    boolean isHasVideo = false;
                    if (items != null && items.get(operateChildPosition).pic_list != null) {
                        for (EvaluationManagerDetailEntity.Pic_list pic_list : items.get(operateChildPosition).pic_list) {
                            if (pic_list != null) {
                                if (!TextUtils.isEmpty(pic_list.video_url)) {
                                    if (Util.isVideo(pic_list.video_url)) {
                                        isHasVideo = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // A video already on the item turns recording off. With photo capture also
                    // off, the user gets evaluation_xdt_98 instead of a camera.
                    if (isHasVideo) {
                        canVideo = false;
                    }

                    if (isHasVideo && !canCapture) {
                        showDialog(getString(R.string.evaluation_xdt_98), getString(R.string.evaluation_xdt_136), "");
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                        return;
                    }
                }

                // The camera opens only with camera and microphone access. Otherwise request 105
                // asks for the camera, and onPermissionsGranted chains to 114 for the microphone
                // before opening.
                if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) {
                    executeToOpenCamera();
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                } else {
                    EasyPermissions.requestPermissions(KpStartFreeNewFrament.this, getString(R.string.evaluation_str37), 105, Manifest.permission.CAMERA);
                }
            }
        });

        relPhotoList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SharedPreferencesUtils.isWebSetAllow(adapter.source_type, "2")) {
                    showDialog(getString(R.string.evaluation_xdt_96), getString(R.string.evaluation_xdt_136), "");
                    return;
                }
                // The album needs storage access; request 134 opens it after the grant.
                if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    executeToOpenPhoto();
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                } else {
                    EasyPermissions.requestPermissions(KpStartFreeNewFrament.this, getString(R.string.evaluation_xdt_207), 134, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        });

        RelativeLayout relCancel = contentView.findViewById(R.id.relCancel);
        relCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        boolean isCameraVideo = SharedPreferencesUtils.isWebSetAllow(adapter.source_type, "3");
        boolean isCameraPhoto = SharedPreferencesUtils.isWebSetAllow(adapter.source_type, "1");
        boolean isLocalPhoto = SharedPreferencesUtils.isWebSetAllow(adapter.source_type, "2");

        if (!isCameraVideo && !isCameraPhoto && !isLocalPhoto) {
            showDialog(getString(R.string.evaluation_xdt_72), getString(R.string.evaluation_xdt_136), "");
            return;
        }

        if ((isCameraVideo || isCameraPhoto) && !isLocalPhoto) {
            relCamera.performClick();
            return;
        }

        if (isLocalPhoto && !isCameraVideo && !isCameraPhoto) {
            relPhotoList.performClick();
            return;
        }

        // The sheet covers the whole screen; tapping the root area or cancel closes it.
        popupWindow = new PopupWindow(contentView, DeviceUtils.getInstance().getWidth(getActivity()), DeviceUtils.getInstance().getHeight(getActivity()));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set so the outside-touch setting can take effect.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public void showDialog(String message, String sureStr, String cancelStr) {
        // Generic one-message dialog; both buttons only close it.
        new DialogBuilder(getActivity()).title(getString(R.string.evaluation_xdt_69)).sureText(sureStr).cancelText(cancelStr).message(message).setSureOnClickListener((v, dialog) -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        }).setCancelOnClickListener((v, dialog) -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        }).build().show();
    }

    private PopupWindow popupWindow;

    private void executeToOpenCamera() {
        //activity 相机
        Intent intent = new Intent(getActivity(), CommCameraActivity.class);
        // Photo capture and recording buttons follow canCapture and canVideo from the last camera
        // tap; the result comes back as request 5.
        intent.putExtra("EXTRA_STATE_CAPTURE", canCapture);
        intent.putExtra("BUTTON_STATE_RECORDER", canVideo);
        startActivityForResult(intent, 5);
    }

    private void executeToOpenPhoto() {
        // Opens the album picker for the item at the operate positions and allows 6 minus the
        // pieces it already has. Any exception is printed and the picker does not open.
        try {

            int hasSelectedCount = adapter.getmList().get(operateGroupPosition).items != null && adapter.getmList().get(operateGroupPosition).items.get(operateChildPosition).pic_list != null ? adapter.getmList().get(operateGroupPosition).items.get(operateChildPosition).pic_list.size() : 0;

            boolean isHasVideo = false;
            List<EvaluationManagerDetailEntity.Items> items = adapter.getmList().get(operateGroupPosition).items;
            if (items != null && items.get(operateChildPosition).pic_list != null) {
                for (EvaluationManagerDetailEntity.Pic_list pic_list : items.get(operateChildPosition).pic_list) {
                    if (pic_list != null) {
                        if (!TextUtils.isEmpty(pic_list.video_url)) {
                            if (Util.isVideo(pic_list.video_url)) {
                                isHasVideo = true;
                                break;
                            }
                        }
                    }
                }
            }

            Set<MimeType> mimeTypes;
            // One video per item: once the item has one, only PNG and JPEG are offered.
            if (isHasVideo) {
                mimeTypes = MimeType.of(MimeType.PNG, MimeType.JPEG);
            } else {
                mimeTypes = MimeType.of(MimeType.MP4, MimeType.PNG, MimeType.JPEG);
            }


            Matisse.from(this)
                    .choose(mimeTypes, false)
                    .countable(true)
                    .capture(false)
                    .maxSelectable(6 - hasSelectedCount)
                    .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.textsize_dp_120))
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .thumbnailScale(0.85f)
                    .imageEngine(new GlideEngine())
                    .setOnSelectedListener((uriList, pathList) -> {
                        Log.d("onSelected", "onSelected: pathList=" + String.valueOf(pathList));
                    })
                    .showSingleMediaType(true)
                    .originalEnable(false)
                    .autoHideToolbarOnSingleTap(false)
                    .setOnCheckedListener(isChecked -> {
                        Log.d("isChecked", "onCheck: isChecked=" + isChecked);
                    })
                    .forResult(4);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            // 宽或高的一半仍不小于目标尺寸时，采样率翻倍
            while (halfWidth / inSampleSize >= reqWidth || halfHeight / inSampleSize >= reqHeight) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }


    private void print(Bitmap bitmap) {
        // Logs the bitmap's memory size in KB with its width and height.
        L.i("lbin6666", "图片像素大小：" + bitmap.getByteCount() / 1024 + "KB  图片宽度：" + bitmap.getWidth() + "  图片高度：" + bitmap.getHeight());
    }

    private void renderPicture(int request, Intent data) {
        // Turns each result into uploadVideo calls; the two booleans say whether the local photo
        // and video copies are deleted after upload.
        try {
            if (request == RequestCodeUtils.EXAMINE_SELECT_SUCAI_requestCode) {
                ArrayList<KpSelectPictureActivity.SelectPictureAdapter.PictureBean> pictureBeans = (ArrayList<KpSelectPictureActivity.SelectPictureAdapter.PictureBean>) data.getSerializableExtra("extra_result_data");
                L.d("pathlist", pictureBeans);
                boolean isCamera = data.getBooleanExtra("extra_result_data_isCamera", false);

                if (pictureBeans != null) {
                    for (KpSelectPictureActivity.SelectPictureAdapter.PictureBean pictureBean : pictureBeans) {
                        // A picked video is cut with cutVideo(0, 10, ...) into a new .mp4 in the
                        // screenshot folder and sent with its cover picture; both copies are
                        // deleted after upload.
                        if (!TextUtils.isEmpty(pictureBean.videoFile)) {
                            try {
                                File file = F.createNewFile(F.getKpScreenShotFile(), DateUtils.getInstance().createTimeStrFileNameNew() + ".mp4");
                                long time = System.currentTimeMillis();
                                int result = VideoUtils.getInstance().cutVideo(0, 10, pictureBean.videoFile, file.getAbsolutePath());

                                long timeend = System.currentTimeMillis();
                                Log.d("lbin6666", ">>cutVideo>>>time----" + result + ">>" + (timeend - time));

                                uploadVideo(file.getAbsolutePath(), pictureBean.pictureFile, true, true);
                            } catch (Exception e) {
                                L.e("lbin6666", e.getMessage());
                            }
                        } else {
                            // Still pictures from the selection screen are deleted after upload
                            // only when they came from the camera.
                            uploadVideo(null, pictureBean.pictureFile, isCamera, isCamera);
                        }
                    }
                }
            } else if (request == 4) {
                ArrayList<String> mSelected = (ArrayList<String>) Matisse.obtainPathResult(data);
                L.d("pathlist", mSelected);
                L.d("pathlisturi", Matisse.obtainResult(data));
                if (mSelected != null) {
                    for (String path : mSelected) {
                        // Album videos get a JPEG thumbnail as cover and a cut copy in the
                        // download folder, and both are deleted later. Album images upload from
                        // their own path and are kept.
                        if (Util.isVideo(path)) {
                            Bitmap cutBitmap = com.dramerio.model.thridpart.utils.VideoUtils.getVideoThumb(path);
                            if (cutBitmap != null) {
                                String fileName = DateUtils.getInstance().createTimeStrFileNameNew() + ".jpg";
                                File kpScreenShotFile = F.getKpScreenShotFile();
                                File bitmapFile = F.createNewFile(kpScreenShotFile, fileName);
                                BUtils.storePic(cutBitmap, bitmapFile.getAbsolutePath(), false);

                                try {
                                    File videoFileDir = F.getDownloadFile();
                                    File videoFile = F.createNewFile(videoFileDir, DateUtils.getInstance().createTimeStrFileNameNew() + ".mp4");

                                    long time = System.currentTimeMillis();
                                    int result = VideoUtils.getInstance().cutVideo(0, 10, path, videoFile.getAbsolutePath());

                                    long timeend = System.currentTimeMillis();
                                    Log.d("lbin6666", ">>cutVideo>>>time----" + result + ">>" + (timeend - time));

                                    uploadVideo(videoFile.getAbsolutePath(), bitmapFile.getAbsolutePath(), true, true);
                                } catch (Exception e) {
                                    L.e("lbin6666", e.getMessage());
                                }
                            }
                        } else {
                            uploadVideo(null, path, false, false);
                        }
                    }
                }
            } else if (request == 5) {
                boolean isPhoto = data.getBooleanExtra("isPhoto", true);
                String videoUrl = data.getStringExtra("videoUrl");
                String picturePath = data.getStringExtra("photoUrl");
                // The camera photo is announced to the media scanner before upload.
                getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).setData(Uri.fromFile(new File(picturePath))));
                uploadVideo(videoUrl, picturePath, true, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads between uploadVideo and their last callback. The loading view hides only when this
     * returns to 0; three pictures picked at once raise it to 3, and the spinner stays until the
     * third finishes.
     */
    private int pendingUploads = 0;

    private void uploadVideo(final String vpath, final String presspath, final boolean isDeletePhoto, final boolean isDeleteVideo) {
        // Compresses the picture, skipping gifs and empty paths through the filter, watermarks it
        // when source_watemark allows "1", saves a new JPEG and hands it with the optional video
        // to uploadLocationPic.
        showViewStubLoading();
        pendingUploads++;
        Luban.with(getActivity()).load(presspath).ignoreBy(100).setTargetDir(F.getKpScreenShotFile().getAbsolutePath()).filter(new CompressionPredicate() {
            @Override
            public boolean apply(String path) {
                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
            }
        }).
                setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // Logs the size before compression; the array is not used further.
                        int[] size = computeSize1(new File(presspath));
                    }

                    @Override
                    public void onSuccess(File file) {
                        int[] size = computeSize2(file);

                        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), new BitmapFactory.Options());
                        // The watermark is drawn on the compressed bitmap, so its size follows the
                        // compressed width.
                        if (SharedPreferencesUtils.isWebSetAllow(adapter.source_watemark, "1")) {
                            String cun = null;
                            cun = DateUtils.getInstance().createDateToYMDHMS();
                            // Font size and padding are both px2dp(width / 40), and the dark band
                            // is three font sizes tall. The store name sits at the bottom left,
                            // the time at the bottom right one line higher, and the address at the
                            // left, also one line higher.
                            int padding = DPUtils.px2dp(getActivity(), (bitmap.getWidth() / 40));
                            int fontSize = DPUtils.px2dp(getActivity(), (bitmap.getWidth() / 40));
                            int bottomHeight = fontSize * 3;
                            bitmap = ImageUtil.drawRacttoBottom(getActivity(), bitmap, Color.parseColor("#7f000000"), bottomHeight);
                            if (!TextUtils.isEmpty(storeName)) {
                                bitmap = ImageUtil.drawTextToLeftBottom(getActivity(), bitmap, storeName, fontSize, Color.WHITE, padding, padding);
                            }
                            if (!TextUtils.isEmpty(cun)) {
                                bitmap = ImageUtil.drawTextToRightBottom(getActivity(), bitmap, cun, fontSize, Color.WHITE, padding, fontSize + padding);
                            }
                            if (!TextUtils.isEmpty(storeAddress)) {
                                bitmap = ImageUtil.drawTextToLeftBottom(getActivity(), bitmap, storeAddress, fontSize, Color.WHITE, padding, fontSize + padding);
                            }
                        }


                        // The watermarked image is always saved under a new time-stamped name, so
                        // the picked or compressed file is not overwritten.
                        String timeStamp = DateUtils.getInstance().createTimeStrFileNameNew() + ".jpg";
                        File imageF = F.createNewFile(F.getKpScreenShotFile(), timeStamp);
                        BUtils.storePic(bitmap, imageF.getAbsolutePath(), false);
                        size = computeSize3(imageF);


                        final File videoFile;
                        // A video path is used only if the file exists; otherwise the picture goes
                        // up alone.
                        if (!TextUtils.isEmpty(vpath) && new File(vpath).exists()) {
                            videoFile = new File(vpath);
                        } else {
                            videoFile = null;
                        }
                        uploadLocationPic(imageF, videoFile, isDeletePhoto, isDeleteVideo);
                        // The compressed temporary is deleted unless compression fell back to the
                        // original file.
                        if (!file.getAbsolutePath().equals(presspath)) {
                            L.i("lbin6666", "删除压缩文件：" + file.getAbsolutePath());
                            F.deleteFile(file);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.i("lbin6666", "压缩出问题了。。" + e.getMessage());
                        // On compression failure the original file is used as if it were the
                        // compressed result.
                        onSuccess(new File(presspath));
                    }
                }).launch();
    }

    private int[] computeSize2(File file) {
        int width;
        int height;
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // Only the bounds are decoded, so no pixel memory is used; file.length() >> 10 gives KB,
        // for example 2048000 bytes gives 2000.
        newOpts.inJustDecodeBounds = true;
        newOpts.inSampleSize = 1;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), newOpts);
        width = newOpts.outWidth;
        height = newOpts.outHeight;

        int[] size = new int[2];
        size[0] = width;
        size[1] = height;
        L.i("lbin6666", String.format(Locale.CHINA, "压缩后参数：%d*%d, %dk，%s", size[0],
                size[1], file.length() >> 10, file.getAbsolutePath()));
        return size;
    }

    private int[] computeSize1(File file) {
        int width;
        int height;
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // Same bounds-only measurement for the file before compression.
        newOpts.inJustDecodeBounds = true;
        newOpts.inSampleSize = 1;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), newOpts);
        width = newOpts.outWidth;
        height = newOpts.outHeight;

        int[] size = new int[2];
        size[0] = width;
        size[1] = height;
        L.i("lbin6666", String.format(Locale.CHINA, "压缩前参数：%d*%d, %dk，%s", size[0],
                size[1], file.length() >> 10, file.getAbsolutePath()));
        return size;
    }

    private int[] computeSize3(File file) {
        int width;
        int height;
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // Same measurement for the watermarked file saved for upload.
        newOpts.inJustDecodeBounds = true;
        newOpts.inSampleSize = 1;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), newOpts);
        width = newOpts.outWidth;
        height = newOpts.outHeight;

        int[] size = new int[2];
        size[0] = width;
        size[1] = height;
        L.i("lbin6666", String.format(Locale.CHINA, "加水印后保存文件后参数：%d*%d, %dk，%s", size[0],
                size[1], file.length() >> 10, file.getAbsolutePath()));
        return size;
    }

    void uploadLocationPic(final File imageF, final File videoFile, final boolean isDeletePhoto, final boolean isDeleteVideo) {
        // Uploads the picture. With no video its url is attached at once; with a video it becomes
        // the cover once the video reaches UPYun. Every end path lowers pendingUploads and deletes
        // the local copies its flags allow.
        if (imageF != null && imageF.exists()) {
            DeviceManager.getInstance().uploadImage(false, imageF.getAbsolutePath(), new BaseIF<String>() {
                @Override
                public void onSuccess(String url) {
                    Log.i("uploadimage", "url---" + url);
                    if (videoFile != null && videoFile.exists()) {
                        toUpyunUploadVideo(url);
                    } else {
                        if (--pendingUploads == 0) hideViewStubLoading();
                        final ArrayList<PictureBean> pictureBeans = new ArrayList<>();
                        pictureBeans.add(new PictureBean(url));
                        if (isDeletePhoto && imageF != null && imageF.exists()) {
                            imageF.delete();
                        }
                        updateAddPhoto(pictureBeans);
                    }
                }

                //又拍云上传视频
                private void toUpyunUploadVideo(final String picurl) {
                    // UPYun settings are fetched and cached in AppMgrUtils before the first video
                    // upload, then reused.
                    if (AppMgrUtils.getInstance().getUPYun() == null) {
                        CStoreManager.getInstance().requestUPYun(new IStoreDefaultCallback<IUPYun>() {
                            @Override
                            public void onStoreDefaultSuccess(IUPYun t) {
                                AppMgrUtils.getInstance().setUPYun(t);
                                toUpyunUploadVideo2(picurl);
                            }

                            @Override
                            public void onStoreDefaultFailed(VolleyEntity error) {
                                if (--pendingUploads == 0) hideViewStubLoading();
                                Log.i("uploadvideo", "fail--111111-");
                                if (isDeletePhoto && imageF != null && imageF.exists()) {
                                    imageF.delete();
                                }
                                Toast.makeText(getActivity(), "视频上传失败", Toast.LENGTH_SHORT).show();
                                if (isDeleteVideo && videoFile != null && videoFile.exists()) {
                                    videoFile.delete();
                                }
                            }
                        });
                    } else {
                        toUpyunUploadVideo2(picurl);
                    }
                }

                private void toUpyunUploadVideo2(final String picurl) {
                    final String fileName = DateUtils.getInstance().createTimeStrFileName() + ".mp4";
                    UPYunUtils.getInstance(AppMgrUtils.getInstance().getUPYun()).uploadPic(videoFile.getAbsolutePath(), fileName, new UPYunUtils.UploadPicCB() {
                        @Override
                        public void onSuccess() {
                            final String videoUrl;
                            OtherConfigUtils.getInstance();
                            // In private-cloud setups the video url is UPYunUtils.URL alone;
                            // otherwise the generated file name is appended after a slash.
                            if (OtherConfigUtils.isPrivateCloud(getActivity())) {
                                videoUrl = UPYunUtils.URL;
                            } else {
                                videoUrl = UPYunUtils.URL + "/" + fileName;
                            }
                            if (--pendingUploads == 0) hideViewStubLoading();
                            Log.i("uploadvideo", "url---" + videoUrl);
                            if (isDeletePhoto && imageF != null && imageF.exists()) {
                                L.i("lbin6666", "delete file:" + imageF.getAbsolutePath());
                                imageF.delete();
                            }
                            ArrayList<PictureBean> pictureBeans = new ArrayList<>();
                            // The picture url and video url are attached together as one entry.
                            pictureBeans.add(new PictureBean(picurl, videoUrl));

                            updateAddPhoto(pictureBeans);

                            if (isDeleteVideo && videoFile != null && videoFile.exists()) {
                                L.i("lbin6666", "delete vfile:" + videoFile.getAbsolutePath());
                                videoFile.delete();
                            }
                        }

                        @Override
                        public void onFail() {
                            if (--pendingUploads == 0) hideViewStubLoading();
                            Log.i("uploadvideo", "fail--222222-");
                            if (isDeletePhoto && imageF != null && imageF.exists()) {
                                imageF.delete();
                            }
                            Toast.makeText(getActivity(), "视频上传失败", Toast.LENGTH_SHORT).show();
                            if (isDeleteVideo && videoFile != null && videoFile.exists()) {
                                videoFile.delete();
                            }
                        }
                    });
                }

                @Override
                public void onFailed(VolleyEntity error) {
                    Log.i("uploadimage", "fail---");
                    // A failed picture upload still lowers the counter and deletes the local copy
                    // if allowed; the video is not sent.
                    if (--pendingUploads == 0) hideViewStubLoading();
                    if (isDeletePhoto && imageF != null && imageF.exists()) {
                        imageF.delete();
                    }
                    Toast.makeText(getActivity(), "图片上传失败", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // A missing picture still lowers the counter so the loading view can close.
            if (--pendingUploads == 0) hideViewStubLoading();
        }
    }

    private void updateAddPhoto(final ArrayList<PictureBean> pictureBeans) {
        // Positions are read when the upload completes, from the fields onAddPhoto last set.
        final int groupPosition = operateGroupPosition;
        final int childPosition = operateChildPosition;

        if (groupPosition != -1 && childPosition != -1 && pictureBeans.size() > 0) {
            adapter.updateAdapter(groupPosition, childPosition, pictureBeans, device_auto_id, channel_id);
            updateItem(groupPosition, childPosition);
        }
    }

    private void updateItem(int group, int child) {
    }

    private void requestStoreAddress() {
        // Looks up the store by id and keeps the first result's address for the watermark, only
        // while the fragment still has an activity.
        if (!TextUtils.isEmpty(storeId)) {
            CStoreManager.getInstance().queryStoreListWithChannelV3("", "", "", false, storeId, new IStoreListCallback<List<IStoreList2>>() {
                @Override
                public void onStoreListSuccess(List<IStoreList2> storeList) {
                    if (storeList != null && storeList.size() > 0 && getActivity() != null) {
                        storeAddress = storeList.get(0).getAddress();
                    }
                }

                @Override
                public void onStoreListFailed(VolleyEntity error) {
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        L.i("lbin6666", "onRequestPermissionsResult");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        L.i("lbin6666", "onPermissionsGranted");
        // 105 (camera) leads to 114 (microphone), and 114 opens the camera. 134 (storage) opens
        // the album; both openers also close the choice popup.
        switch (requestCode) {
            case 105: {
                checkPermission(getString(R.string.evaluation_xdt_75), 114, Manifest.permission.RECORD_AUDIO, Manifest.permission.RECORD_AUDIO);
                break;
            }
            case 114: {
                executeToOpenCamera();
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                break;
            }
            case 134: {
                executeToOpenPhoto();
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                break;
            }
        }
    }

    private void checkPermission(String tip, int requestcode, String... permission) {
        // Asks through EasyPermissions with the given explanation; the answer arrives in the
        // callbacks with requestcode.
        EasyPermissions.requestPermissions(this, tip, requestcode, permission);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        L.i("lbin6666", "onPermissionsDenied");
        // Each refused request shows its own permission toast and opens nothing.
        switch (requestCode) {
            case 105: {
                ViewUtils.showPermissionToast(getActivity(), getString(R.string.evaluation_str1));
                break;
            }
            case 114: {
                ViewUtils.showPermissionToast(getActivity(), getString(R.string.evaluation_xdt_78));
                break;
            }
            case 134: {
                ViewUtils.showPermissionToast(getActivity(), getString(R.string.evaluation_xdt_207));
                break;
            }
        }
    }

    /**
     * Left index of categories. Each row shows the title and a filled/total count; the selected
     * row is bold and its neighbours show corner markers. Tapping a row jumps the main list to
     * that group.
     */
    private class LeftAdpter extends RecyclerView.Adapter<LeftRecycleHolder> {
        /**
         * Starts at -1 so the first setSelectPosition(0) is not skipped as a repeat.
         */
        private int currentSelectPositon = -1;
        KpStartFreeNewFrament context;
        List<EvaluationManagerDetailEntity.Content> list;

        public LeftAdpter(KpStartFreeNewFrament context, List<EvaluationManagerDetailEntity.Content> list2) {
            this.context = context;
            this.list = list2;
        }

        @NonNull
        @Override
        public LeftRecycleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LeftRecycleHolder leftRecycleHolder = new LeftRecycleHolder(context.getLayoutInflater().inflate(R.layout.item_leftrecycleview, null));
            return leftRecycleHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull LeftRecycleHolder holder, int position) {
            EvaluationManagerDetailEntity.Content fatherItemBean = list.get(position);
            holder.name.setText(fatherItemBean.title);

            // The corner markers are crossed: a row flagged _down shows icon_fillet_corner_up and
            // a row flagged _up shows icon_fillet_corner_down.
            holder.layout.setSelected(fatherItemBean.isLeftClickSelect);
            holder.icon_fillet_corner_up.setVisibility(fatherItemBean.isLeftClickSelect_down ? View.VISIBLE : View.GONE);
            holder.icon_fillet_corner_down.setVisibility(fatherItemBean.isLeftClickSelect_up ? View.VISIBLE : View.GONE);
            holder.name.setTypeface((fatherItemBean.isLeftClickSelect ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL)));

            List<EvaluationManagerDetailEntity.Items> items = fatherItemBean.items;
            // Counts items with a non-empty score; 3 scored out of 5 shows "3/5".
            int filled = 0;
            for (EvaluationManagerDetailEntity.Items items1 : items) {
                if (!TextUtils.isEmpty(items1.score)) {
                    filled++;
                }
            }

            holder.tvnum.setText(filled + "/" + items.size());

            holder.layout.setOnClickListener(v -> {
                setSelectPosition(position);
                if (position >= 0) {
                    kpstart_expandlistview.setSelectedGroup(position);
                    // A 1 dp scroll 50 ms after the jump moves the list, which fires onScroll and
                    // refreshes the pinned header and index.
                    kpstart_expandlistview.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            kpstart_expandlistview.smoothScrollBy(DPUtils.dp2px(getActivity(), 1), 10);
                        }
                    }, 50);
                }

            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }


        public void setSelectPosition(int position) {
            // Repeats and negative positions are ignored. Otherwise every category's flags are
            // reset, the selected row and its neighbours are marked, the index redraws and scrolls
            // to it; selecting 2 flags row 1 as _up and row 3 as _down.
            if (currentSelectPositon != position && position >= 0) {
                currentSelectPositon = position;
                for (int i = 0; i < list.size(); i++) {
                    EvaluationManagerDetailEntity.Content itemBean = list.get(i);
                    itemBean.isLeftClickSelect = false;
                    itemBean.isLeftClickSelect_down = false;
                    itemBean.isLeftClickSelect_up = false;
                    if (i == currentSelectPositon - 1) {
                        itemBean.isLeftClickSelect_up = true;
                    }
                    if (i == currentSelectPositon + 1) {
                        itemBean.isLeftClickSelect_down = true;
                    }
                    if (i == currentSelectPositon) {
                        itemBean.isLeftClickSelect = true;
                    }
                }
                notifyDataSetChanged();
                leftRecycleView.scrollToPosition(currentSelectPositon);
            }

        }

        public void clearData() {
            // Empties the list given at construction, the same list object setMyAdapter passed to
            // the main adapter.
            if (list != null) {
                list.clear();
                notifyDataSetChanged();
            }

        }
    }

    class LeftRecycleHolder extends RecyclerView.ViewHolder {
        TextView tvnum;
        TextView name;
        ImageView icon_fillet_corner_up;
        ImageView icon_fillet_corner_down;
        RelativeLayout layout;

        /**
         * Holds the row's count, title, two corner markers and the clickable layout that
         * onBindViewHolder sets.
         */
        public LeftRecycleHolder(@NonNull View itemView) {
            super(itemView);
            tvnum = itemView.findViewById(R.id.tvnum);
            name = itemView.findViewById(R.id.tvname);
            icon_fillet_corner_up = itemView.findViewById(R.id.icon_fillet_corner_up);
            icon_fillet_corner_down = itemView.findViewById(R.id.icon_fillet_corner_down);
            layout = itemView.findViewById(R.id.layout);
        }
    }


}

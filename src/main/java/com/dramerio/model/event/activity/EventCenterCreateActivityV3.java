/*
 * Collects a store, an event property with an optional score, handlers, followers, a priority, a
 * carbon-copy flag, a remark and pictures, then submits them together as one create-event request.
 * The intent supplies a starting picture under "jump_extra" and a flag under
 * "isshowaddphotolayout". When the flag is exactly "true", a pager of up to three pictures is
 * shown; each picture taken with the camera or picked from the album is decoded, scaled down,
 * rotated and uploaded through UPYunUtils before it is added to mList and imgInfoList. Otherwise a
 * single header shows only the passed picture. Child screens for store, property, people, priority
 * and drawing report back through onActivityResult, and the title bar's right button checks a
 * permission, validates the form and sends mEditMap through CEventManager.
 */
package com.dramerio.model.event.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import cn.forward.androids.utils.ImageUtils;
import cn.forward.androids.utils.LogUtil;
import cn.hzw.graffiti.GraffitiActivity;
import cn.hzw.graffiti.GraffitiParams;

import com.frame.lib.log.F;
import com.frame.lib.log.L;
import com.frame.lib.utils.BUtils;
import com.frame.lib.utils.FileProviderUtils;
import com.dramerio.model.event.R;
import com.dramerio.model.event.adapter.EventImagePreviewAdapter;
import com.dramerio.model.event.adapter.EventPropertyListAdapter;
import com.dramerio.model.event.adapter.ViewPagerIndicator;
import com.dramerio.model.event.http.entity.EventDetailEntity;
import com.dramerio.model.event.http.entity.LastEventUserEntity;
import com.dramerio.model.event.http.entity.SeriousEventPropertyEntity;
import com.dramerio.model.event.model.CEventManager;
import com.dramerio.model.event.model.interf.IEventCreateCallback;
import com.dramerio.model.event.model.interf.ILastEventCallback;
import com.dramerio.model.event.utils.EventMgrUtils;
import com.dramerio.model.event.view.popuw.AddFenshuDialog;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.store.model.interf.IStoreDefaultCallback;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.activity.common.CommChooseAssignorStoreIdsActivity;
import com.dramerio.model.thridpart.activity.common.CommChooseStoreActivity;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.entity.PriorityEntity;
import com.dramerio.model.thridpart.http.manager.businessassistant.BusinessAssistantManager;
import com.dramerio.model.thridpart.http.manager.businessassistant.entity.RecordationPageEntity;
import com.dramerio.model.thridpart.http.manager.event.Inspect.entity.EventCreateEntity;
import com.dramerio.model.thridpart.http.manager.event.entity.EventTempInfoEntity;
import com.dramerio.model.thridpart.http.manager.figure.FigureManager;
import com.dramerio.model.thridpart.module.bean.CShotPicture;
import com.dramerio.model.thridpart.module.bean.IShotPicture;
import com.dramerio.model.thridpart.module.bean.IStoreList;
import com.dramerio.model.thridpart.module.bean.IUPYun;
import com.dramerio.model.thridpart.module.bean.Shopowner;
import com.dramerio.model.thridpart.module.factory.IPermissionCallback;
import com.dramerio.model.thridpart.module.factory.IUserListCallback;
import com.dramerio.model.thridpart.utils.ActivityRoute;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.utils.DeviceUtils;
import com.dramerio.model.thridpart.utils.OtherConfigUtils;
import com.dramerio.model.thridpart.utils.ViewUtils;
import com.dramerio.model.thridpart.utils.ypyun.UPYunUtils;
import com.dramerio.model.thridpart.view.CacheImageView;
import com.dramerio.model.thridpart.view.SlipButton;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.ImageLoaderUtils;
import com.dramerio.model.util.reportLog.UploadReportLogUtils;
import com.dramerio.model.view.imgsel.ISNav;
import com.dramerio.model.view.imgsel.common.ImageLoader;
import com.dramerio.model.view.imgsel.config.ISListConfig;
import com.dramerio.model.view.treeview.bean.TreeBean;

import java.io.File;
import java.io.InputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class EventCenterCreateActivityV3 extends BaseTitleBarActivity implements EventImagePreviewAdapter.OnItemClickListener, View.OnClickListener, EventPropertyListAdapter.OnClickCallBack, EasyPermissions.PermissionCallbacks {
    /**
     * Starts as an empty string rather than null because getLastHandlersAndFollowers calls
     * equals("") on it; it is set from the passed picture in initImageList or by the store picker
     * result.
     */
    private String selectStoreId = "";
    private String selectStoreName = "";
    private RelativeLayout relSelectStore, relEventImage, relOldLayout;
    private TextView tvSelectEventStore;
    private CacheImageView detailImg;
    private RelativeLayout relEventType;
    private TextView tvSelectEventType;

    /**
     * Last bitmap decoded in renderPicture; it is overwritten for each picture of an album batch
     * and then handed straight to the upload.
     */
    private Bitmap mBitmap;
    private IShotPicture mIShotPicture;
    /**
     * Raw intent extra. Only the exact value "true" turns on the multi-picture layout; null, empty
     * or any other value keeps the single-picture header.
     */
    private String isShowAddPhotoLayout = ""; //事件抓拍
    /**
     * Property results cached by callBack, keyed by currentPageIndex; a second result for the same
     * index replaces the first.
     */
    private Map<Integer, Map<String, String>> eventPropertyMap = new HashMap<Integer, Map<String, String>>();
    private int currentPageIndex = 0;  //当前分类索引
    private String selectPropertyId;
    private String selectPropertyName;
    private String selectPropertyTemplate_id;
    /**
     * A result under this code only copies the "carbon_copy" extra into carbonCopy.
     */
    private static final int REQUEST_LEADER_CODE = 50000;
    private SlipButton slipButton;
    /** 当前选中事件分类 */
    private EventDetailEntity.EventPropertyCategories currentEventPropertyCate;
    /** 当前严重返回事件 */
    private SeriousEventPropertyEntity currentSeriousProperty;
    private EditText edtBz;
    private TextView tvSelectYXJ;
    private TextView tvSelectRen;
    private TextView tvSelectGzr;

    /**
     * Request parameters for the create call. The map is created once in initData and reused, so a
     * key put on an earlier submit attempt (for example concern_ids or trade_id) stays in it on
     * later attempts.
     */
    private Map<String, String> mEditMap;
    private String mUserID;
    /**
     * Parallel comma-separated strings: the n-th id belongs to the n-th name. They are filled from
     * the last event, the shop owner or the people picker, and split again when the picker is
     * reopened.
     */
    private String mChooseIDS, mChooseNames; //责任人IDS
    private String mChooseGzrIDS, mChooseGzrNames; //关注人IDS
    /**
     * Set to "1" or "0" by the slip button or to the picker's extra, and sent as carbon_copy
     * unless empty.
     */
    private String carbonCopy = "0";  //抄送领导 默认不发
    /**
     * Default sent when no priority has been picked; replaced by the picked bean's value.
     */
    private String priority = "2";
    private RelativeLayout relTool;
    private ImageView imgCameraImg, imgDelImg, imgTy;
    private LinearLayout layScore, layZsq, layCamera;
    private ViewPager imagViewpage;
    private EventImagePreviewAdapter adapter;
    private PopupWindow popupWindow;
    private ImageView mIvEditPicture;
    /**
     * Last bean returned by the priority picker, passed back to it under the "priority" extra when
     * it is reopened.
     */
    private PriorityEntity.PriorityBean priorityBean;

    /**
     * Wires the screen in a fixed order: initData must run before isShowNewLayout because it reads
     * the layout flag, and the old-layout branch needs the jump_extra picture because
     * updatePicture reads it without a null check. The image loader set on ISNav at the end is
     * what the album picker uses to show local files.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eventcenter_create_v3);
        // Registration lets the onEventMainThread handlers below receive property categories,
        // serious-event items and the alarm-sync results.
        EventBus.getDefault().register(this);
        initViews();
        initData();
        if (isShowNewLayout()) {
            switchHeaderLayout(true);
            fillAdapter();
        } else {
            switchHeaderLayout(false);
            updatePicture();
        }

        // Prefills handlers and followers from the last event of the store taken from the passed
        // picture; it returns at once when there is no store.
        getLastHandlersAndFollowers();
        registListener();
        ISNav.getInstance().init(new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                ImageLoaderUtils.loadImageViewFile(context, new File(path), imageView);
            }
        });
    }

    /**
     * TextUtils.isEmpty catches a null extra before equals is called on it.
     */
    private boolean isShowNewLayout() {
        return !TextUtils.isEmpty(isShowAddPhotoLayout) && isShowAddPhotoLayout.equals("true");
    }

    /**
     * Starts the pager with an empty adapter. An offscreen limit of 3 keeps every page alive,
     * since isAddEventImage never allows more than three pictures; the indicator built here for
     * three pages is replaced with one sized to the real count in updateEventImagePreview and
     * after a delete.
     */
    private void fillAdapter() {
        adapter = new EventImagePreviewAdapter(this, this);
        imagViewpage.setAdapter(adapter);
        imagViewpage.setOffscreenPageLimit(3);
        layZsq.removeAllViews();
        imagViewpage.setOnPageChangeListener(new ViewPagerIndicator(this, imagViewpage, layZsq, 3));
    }

    /**
     * Exactly one of the two headers is visible: the picture pager for the new layout or the
     * single-picture block for the old one.
     */
    private void switchHeaderLayout(boolean isShowNew) {
        if (isShowNew) {
            relEventImage.setVisibility(View.VISIBLE);
            relOldLayout.setVisibility(View.GONE);
        } else {
            relEventImage.setVisibility(View.GONE);
            relOldLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * onStop unregisters from EventBus, so registration is restored when the screen returns; the
     * isRegistered check avoids a second registration. Events posted while the screen is stopped
     * are not received.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregistering here pairs with the registration in onCreate and onRestart.
     */
    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * The right title text serves as the submit button handled by onTitleBarClickRight.
     */
    @Override
    protected void onChangedTitleBarStyle(TextView tvTitle, TextView tvSubTitle, TextView tvRightTitle) {
        super.onChangedTitleBarStyle(tvTitle, tvSubTitle, tvRightTitle);
        tvTitle.setText(R.string.info_event_create_title);
        tvRightTitle.setVisibility(View.VISIBLE);
        tvRightTitle.setText(R.string.event_modify_commit);
        tvRightTitle.setTextColor(getResources().getColor(R.color.v3_main_color_event));
    }

    /**
     * Submission only goes ahead when the permission factory reports true for this function code;
     * a false result shows a toast and nothing is sent.
     */
    @Override
    public void onTitleBarClickRight(View v) {
        EventMgrUtils.getInstance().getPermissionFactory().checkUserFunction("10001005", new IPermissionCallback<Boolean>() {
            @Override
            public void onPermissionResult(Boolean success) {
                L.i("hb-4", "是否有创建事件的权限：" + success);
                if (!success) {
                    Toast.makeText(EventCenterCreateActivityV3.this, R.string.event_permission_create_none, Toast.LENGTH_SHORT).show();
                    return;
                }
                requestCreateEventV3_1();
            }
        });

    }

    /**
     * Checks run in order and the first failure shows a toast and returns without sending
     * anything. The new layout additionally needs a current picture, a chosen store and at least
     * one entry in imgInfoList.
     */
    private void requestCreateEventV3_1() {
        if (isShowNewLayout()) {
            if (mIShotPicture == null) {
                Toast.makeText(this, getString(R.string.event_string_39), Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(selectStoreId)) {
                Toast.makeText(this, getString(R.string.event_string_7), Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(getImageListToJson())) {
                Toast.makeText(this, getString(R.string.event_string_39), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // A property chosen in the event type picker is required in both layouts.
        if (TextUtils.isEmpty(selectPropertyId)) {
            Toast.makeText(this, R.string.choose_property_null, Toast.LENGTH_SHORT).show();
            return;
        }
        // For value types "0" and "2" the score text must parse as a number from 0 up to
        // itemInfo.score inclusive; with a limit of 10, entering 12 shows the range toast. A parse
        // failure is caught, printed and ends the submit with no toast.
        if (itemInfo != null) {
            try {
                if (!TextUtils.isEmpty(itemInfo.value_type) && itemInfo.value_type.equals("0")) {
                    if (TextUtils.isEmpty(tvEventStore.getText().toString())) {
                        Toast.makeText(this, getString(R.string.event_string_40), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (Double.parseDouble(tvEventStore.getText().toString()) < 0 || Double.parseDouble(tvEventStore.getText().toString()) > Double.parseDouble(itemInfo.score)) {
                        Toast.makeText(this, getString(R.string.event_string_41) + itemInfo.score + getString(R.string.event_string_42), Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else if (!TextUtils.isEmpty(itemInfo.value_type) && itemInfo.value_type.equals("2")) {
                    // Same range check as type "0", with different message strings around the
                    // limit.
                    if (TextUtils.isEmpty(tvEventStore.getText().toString())) {
                        Toast.makeText(this, getString(R.string.event_string_40), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (Double.parseDouble(tvEventStore.getText().toString()) < 0 || Double.parseDouble(tvEventStore.getText().toString()) > Double.parseDouble(itemInfo.score)) {
                        Toast.makeText(this, getString(R.string.event_string_48) + itemInfo.score + getString(R.string.event_string_49), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        // At least one handler is required; the id "0" counts as no handler, matching the
        // shop-owner check in getShopowner.
        if (mChooseIDS == null || mChooseIDS.length() == 0 || mChooseIDS.equals("0")) {
            Toast.makeText(this, R.string.choose_people_null, Toast.LENGTH_SHORT).show();
            return;
        }
        String conclusion = edtBz.getText().toString();
        // The text watcher already trims the remark to 200 characters, so this check only runs if
        // longer text reaches the field another way.
        if (null != conclusion && conclusion.length() > 200) {
            Toast.makeText(this, R.string.choose_conclusion_length, Toast.LENGTH_SHORT).show();
            return;
        }
        if (isShowNewLayout()) {
            // Both builders produce the same JSON from imgInfoList; the layout only chooses which
            // one is called.
            mEditMap.put("pic_info", getImageListToJson());
        } else {
            mEditMap.put("pic_info", getImageListToJsonV2());
        }
        mEditMap.put("store_id", selectStoreId);
        // In the new layout mIShotPicture is the most recently uploaded picture, whose type upload
        // sets to "8"; in the old layout it is the passed picture, which must be non-null here.
        mEditMap.put("event_type", mIShotPicture.getPicType());
        mEditMap.put("event_description", conclusion);
        mEditMap.put("user_ids", mChooseIDS);
        if (!TextUtils.isEmpty(mChooseGzrIDS)) {
            mEditMap.put("concern_ids", mChooseGzrIDS);//关注人
        }

        mEditMap.put("property_ids", selectPropertyId);
        mEditMap.put("score", getScoreJson());
        // The trade id is only sent for picture type 12, and the same type makes the success path
        // return the new event id to the caller.
        if (String.valueOf(12).equals(mIShotPicture.getPicType())) {
            mEditMap.put("trade_id", mIShotPicture.getTradeId());
        }
        if (!TextUtils.isEmpty(priority)) {
            mEditMap.put("priority", priority);
        }
        if (!TextUtils.isEmpty(carbonCopy)) {
            mEditMap.put("carbon_copy", carbonCopy);
        }
        mEditMap.put("template_id", selectPropertyTemplate_id);
        // Both callbacks hide the loading view, so it never stays up after the request ends.
        showViewStubLoading();
        CEventManager.getInstance().requestEventCreate(mEditMap, new IEventCreateCallback<EventCreateEntity>() {
            @Override
            public void onEventCreateSuccess(EventCreateEntity data) {
                hideViewStubLoading();
                Toast.makeText(EventCenterCreateActivityV3.this, R.string.create_ecent_success, Toast.LENGTH_SHORT).show();
                // A humanoid alarm id other than "0" means the event must also be reported through
                // alarm_deal with deal way 1 and the new event id. The screen stays open with
                // mCurrentWorking set to 1 until the BaseEntity or VolleyEntity handler below
                // reacts.
                if (!mIShotPicture.getHumanoidAlarmId().equals("0")) {
                    L.d("fanlin", "创建事件完成，同步至人形处理，人形告警id=" + mIShotPicture.getHumanoidAlarmId());
                    mCurrentWorking = 1;
                    NameValueUtils nameValueUtils = new NameValueUtils();
                    nameValueUtils.put("id", mIShotPicture.getHumanoidAlarmId());
                    nameValueUtils.put("deal_way", 1);
                    nameValueUtils.put("event_id", data.data.event_id);
                    FigureManager.getInstance().alarm_deal(nameValueUtils);

                    UploadReportLogUtils.getInstance().reportLog("1013", "1001");
                } else {
                    // Without an alarm to sync, the screen finishes at once; for picture type 12
                    // the caller also gets the new event id under "event_id".
                    if (String.valueOf(12).equals(mIShotPicture.getPicType())) {
                        Intent intent = new Intent();
                        intent.putExtra("event_id", data.data.event_id);
                        setResult(RESULT_OK, intent);
                    } else {
                        setResult(RESULT_OK);
                    }
                    finish();
                }
            }

            @Override
            public void onEventCreateFailed(VolleyEntity vEntity) {
                hideViewStubLoading();
                Toast.makeText(EventCenterCreateActivityV3.this, R.string.create_ecent_failed, Toast.LENGTH_SHORT).show();
            }
        });


    }


    /**
     * Fixed camera output file. Every capture overwrites it, and renderPicture reads it back from
     * this path.
     */
    private File mHeaderFile;
    private static final String DEFAULT_EVENT_NAME = "event_head_image.jpg";

    /**
     * mList is created here, so before this call isAddEventImage returns false. The parcelable
     * picture may be absent, in which case initImageList leaves imgInfoList and the store unset.
     */
    private void initData() {
        mList = new ArrayList();
        mHeaderFile = new File(F.getScreenShotFile(), DEFAULT_EVENT_NAME);
        isShowAddPhotoLayout = getIntent().getStringExtra("isshowaddphotolayout");
        mEditMap = new HashMap<String, String>();
        mIShotPicture = (IShotPicture) getIntent().getParcelableExtra("jump_extra");
        initImageList();
    }

    /**
     * Seeds imgInfoList with the passed picture so it is part of pic_info, and takes the store
     * from it. Empty picture and device ids become "0"; unlike getImageObj, the channel is copied
     * from the picture.
     */
    private void initImageList() {
        if (null != mIShotPicture) {
            ImageInfo info = new ImageInfo();
            info.pic_id = TextUtils.isEmpty(mIShotPicture.getPicID()) ? "0" : mIShotPicture.getPicID();
            info.url = mIShotPicture.getUrl();
            info.device_auto_id = TextUtils.isEmpty(mIShotPicture.getDeviceAutoID()) ? "0" : mIShotPicture.getDeviceAutoID();
            info.channel_id = mIShotPicture.getChannel() + "";
            info.screenshot_time = mIShotPicture.getCreateTime();
            imgInfoList.add(info);

            selectStoreId = mIShotPicture.getStoreID();
            selectStoreName = mIShotPicture.getStoreName();
            // Checks whether the picture's store has matching records, which decides whether the
            // record icon is shown.
            setBaoBeiViewVislble(selectStoreId);
        }
    }

    /**
     * tvEventStore holds the score text that is validated and sent; tvScoreState is shown only for
     * value type "2".
     */
    private TextView tvEventStore;
    private TextView tvScoreState;

    /**
     * Looks up the views and registers this activity as click listener; onClick dispatches on the
     * view id.
     */
    private void initViews() {
        relTool = findViewById(R.id.relTool);
        layScore = findViewById(R.id.layScore);
        tvEventStore = findViewById(R.id.tvEventStore);
        tvScoreState = findViewById(R.id.tvScoreState);

        tvSelectEventStore = findViewById(R.id.tvSelectEventStore);
        relEventType = findViewById(R.id.relEventType);
        relEventType.setOnClickListener(this);

        layZsq = findViewById(R.id.layZsq);
        imgTy = findViewById(R.id.imgTy);
        imgTy.setOnClickListener(this);
        imgDelImg = findViewById(R.id.imgDelImg);
        imgDelImg.setOnClickListener(this);
        imgCameraImg = findViewById(R.id.imgCameraImg);
        imgCameraImg.setOnClickListener(this);
        layCamera = findViewById(R.id.layCamera);
        layCamera.setOnClickListener(this);

        imagViewpage = findViewById(R.id.imagViewpage);
        //背景
        relOldLayout = findViewById(R.id.relOldLayout);
        relEventImage = findViewById(R.id.relEventImage);
        mIvEditPicture = findViewById(R.id.iv_editpicture);
        relSelectStore = (RelativeLayout) findViewById(R.id.relSelectStore);
        detailImg = (CacheImageView) findViewById(R.id.detailImg);
        tvSelectEventType = (TextView) findViewById(R.id.tvSelectEventType);
        tvSelectEventType.setOnClickListener(this);

        tvSelectYXJ = (TextView) findViewById(R.id.tvSelectYXJ);
        tvSelectYXJ.setOnClickListener(this);
        tvSelectRen = (TextView) findViewById(R.id.tvSelectRen);
        tvSelectRen.setOnClickListener(this);
        tvSelectGzr = (TextView) findViewById(R.id.tvSelectGzr);
        tvSelectGzr.setOnClickListener(this);
        slipButton = (SlipButton) findViewById(R.id.slipButton);
        // The switch state maps directly onto carbonCopy, "1" when on and "0" when off.
        slipButton.SetOnChangedListener(new SlipButton.OnChangedListener() {
            @Override
            public void OnChanged(boolean CheckState) {
                if (CheckState) {
                    carbonCopy = "1";
                } else {
                    carbonCopy = "0";
                }
            }
        });
        edtBz = findViewById(R.id.edtBz);
        // Text longer than 200 characters is cut to its first 200 and the cursor moved to the end;
        // for example pasting 205 characters keeps the first 200. The setText call triggers the
        // watcher again, but the new length is 200, so the branch does not repeat.
        edtBz.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 200) {
                    edtBz.setText(s.toString().substring(0, 200));
                    edtBz.setSelection(edtBz.getText().toString().length());
                    showContent(EventCenterCreateActivityV3.this, getString(R.string.choose_conclusion_length));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Label is "store - channel", with either part dropped when empty: a store "A" with no channel
     * shows just "A", and with no store name the label starts with " - " followed by the channel.
     */
    private void updatePicture() {
        detailImg.setImageUrl(mIShotPicture.getUrl());
        tvSelectEventStore.setText((TextUtils.isEmpty(mIShotPicture.getStoreName())?"":mIShotPicture.getStoreName())+(TextUtils.isEmpty(mIShotPicture.getChannelName())?"":" - "+mIShotPicture.getChannelName()));
    }

    /**
     * Takes the store's user from the database callback as the default handler and ignores both
     * HTTP callbacks, then asks for the shop owner, whose answer replaces the handler when it has
     * a valid id.
     */
    private void updateRecevice() {
        if (null == mIShotPicture) return;
        EventMgrUtils.getInstance().getStoreFactory().deliveryStoreUser(mIShotPicture.getStoreID(), new IUserListCallback<IStoreList>() {
            @Override
            public void onUserListHTTPSuccess(IStoreList iStoreList) {

            }

            @Override
            public void onUserListHTTPFailed(VolleyEntity vEntity) {

            }

            @Override
            public void onUserListDBSuccess(IStoreList iStoreList) {
                mUserID = iStoreList.getUserID();
                mChooseIDS = mUserID;
            }
        });
        getShopowner(mIShotPicture.getStoreID());
    }
    //获取最后负责人和关注人
    private void getLastHandlersAndFollowers() {
        // Users of type "1" become handlers and all other types become followers. Each id and name
        // is written with a leading comma and replaceFirst removes the first one, so ids 7 and 9
        // give ",7,9" and then "7,9". Whenever the list is not empty, all four strings are
        // overwritten, so a kind with no users becomes an empty string and its label is cleared.
        if (selectStoreId.equals("")) {
            return;
        }

        Map<String, String> param = new HashMap<>();
        param.put("store_id", selectStoreId);
        CEventManager.getInstance().requestLastEventHandlersAndFollowers(param, new ILastEventCallback<LastEventUserEntity>() {
            @Override
            public void onLastEventSuccess(LastEventUserEntity entity) {
                if (entity.data.isEmpty()) {
                    return;
                }
                StringBuilder handlerIds = new StringBuilder();
                StringBuilder handlerName = new StringBuilder();
                StringBuilder followerIds = new StringBuilder();
                StringBuilder followerName = new StringBuilder();
                for (LastEventUserEntity.LastUser user : entity.data) {
                    if (user.user_type.equals("1")) {
                        handlerIds.append(",");
                        handlerIds.append(user.user_id);

                        handlerName.append(",");
                        handlerName.append(user.real_name);
                    } else {
                        followerIds.append(",");
                        followerIds.append(user.user_id);

                        followerName.append(",");
                        followerName.append(user.real_name);
                    }
                }

                mChooseIDS = handlerIds.toString().replaceFirst(",", "");
                mChooseNames = handlerName.toString().replaceFirst(",", "");
                mChooseGzrIDS = followerIds.toString().replaceFirst(",", "");
                mChooseGzrNames = followerName.toString().replaceFirst(",", "");

                renderAssignor();
                renderGzr();
            }

            @Override
            public void onLastEventFailed(VolleyEntity vEntity) {

            }
        });
    }

    /**
     * Categories are accepted only when the list is non-empty. Merging waits until both this
     * result and the serious-event result have arrived, and whichever arrives second triggers it.
     */
    public void onEventMainThread(EventDetailEntity.EventPropertyCategories category) {
        hideViewStubLoading();
        if (null != category && category.getCategories() != null && category.getCategories().size() > 0) {
            currentEventPropertyCate = category;
            requestPropertyStatus = true;
            if (requestSeriousPropertyStatus) {
                mergeData();
            }
        }

    }

    /**
     * 重大返回事件监听
     * @param seriousEvents
     */
    public void onEventMainThread(SeriousEventPropertyEntity seriousEvents) {
        // Counts as arrived only when the response reports success; otherwise the merge never
        // runs.
        if (null != seriousEvents && seriousEvents.isSuccess) {
            requestSeriousPropertyStatus = true;
            currentSeriousProperty = seriousEvents;
            if (requestPropertyStatus) {
                mergeData();
            }
        }
    }

    /** 合并常规事件和重大返回事件ID */
    private void mergeData() {
        // All serious items go into one extra category named with the serious-event label and
        // appended to the current categories. Its category id is set on every pass of the loop, so
        // it ends up as the id of the last item.
        if (null != currentEventPropertyCate && null != currentSeriousProperty && currentSeriousProperty.data != null && currentSeriousProperty.data.items != null) {
            int count = currentSeriousProperty.data.items.size();
            EventDetailEntity.EventPropertyCateDetail mCategores = new EventDetailEntity.EventPropertyCateDetail();
            List<EventDetailEntity.EventProperty> mProperties = new ArrayList<EventDetailEntity.EventProperty>();
            for (int i = 0; i < count; i++) {
                SeriousEventPropertyEntity.SeriousEventProperty seriousEventProperty = currentSeriousProperty.data.items.get(i);
                mCategores.setCategory_id(seriousEventProperty.category_id);
                mCategores.setCategory_name(this.getResources().getString(R.string.serious_event_property));
                EventDetailEntity.EventProperty eventProperty = new EventDetailEntity.EventProperty();
                eventProperty.setProperty_id(seriousEventProperty.property_id);
                eventProperty.setProperty_name(seriousEventProperty.property_name);
                mProperties.add(eventProperty);
            }
            mCategores.setProperties(mProperties);
            currentEventPropertyCate.getCategories().add(mCategores);
        }
    }

    //常规事件项与重大返回事件项是否已返回
    private boolean requestPropertyStatus = false;
    /**
     * Set by the two onEventMainThread handlers; both must be true before mergeData adds the
     * serious category.
     */
    private boolean requestSeriousPropertyStatus = false;

    /**
     * Store selection and picture editing share the same onClick dispatcher as the other views.
     */
    private void registListener() {
        relSelectStore.setOnClickListener(this);
        mIvEditPicture.setOnClickListener(this);
    }

    /**
     * -1 means idle and 1 means a humanoid-alarm sync started after event creation is awaiting its
     * result; the VolleyEntity and BaseEntity handlers act only on 1 and set it back to -1.
     */
    private int mCurrentWorking = -1;

    /**
     * A failed sync only shows a toast and leaves the screen open; since the state is reset, later
     * VolleyEntity posts are ignored.
     */
    public void onEventMainThread(VolleyEntity vEntity) {
        if (mCurrentWorking == 1) {
            L.d("fanlin", "同步报警处理失败");
            Toast.makeText(this, R.string.event_humanoid_1, Toast.LENGTH_SHORT).show();
            mCurrentWorking = -1;
        }
    }

    /**
     * A successful sync finishes with RESULT_OK but, unlike the direct path, without an event_id
     * extra.
     */
    public void onEventMainThread(BaseEntity result) {
        if (mCurrentWorking == 1) {
            L.d("fanlin", "同步报警处理成功");
            mCurrentWorking = -1;
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Picture editing opens the graffiti screen with request code 20, whose result is uploaded
     * again. In the new layout the picture at ViewPagerIndicator.index is edited; otherwise the
     * passed picture is, and a missing URL shows a toast instead.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_editpicture || v.getId() == R.id.imgTy) {
            GraffitiParams params = new GraffitiParams();
            if (isShowNewLayout() && adapter != null && adapter.mList != null && adapter.mList.size() > 0) {
                params.mImagePath = adapter.mList.get(ViewPagerIndicator.index).getUrl();
            } else {
                if (null == mIShotPicture || TextUtils.isEmpty(mIShotPicture.getUrl())) {
                    Toast.makeText(this, getString(R.string.event_string_43), Toast.LENGTH_SHORT).show();
                    return;
                }
                params.mImagePath = mIShotPicture.getUrl();
            }
            GraffitiActivity.startActivityForResult(EventCenterCreateActivityV3.this, params, 20);
        } else if (v.getId() == R.id.tvSelectEventType || v.getId() == R.id.relEventType) {
            // The current property id is passed so the type picker receives the current selection.
            Intent intent = new Intent(this, EventTypeActivityV31.class);
            intent.putExtra("key_property_id", selectPropertyId);
            startActivityForResult(intent, REQUEST_EVENT_TYPE);
        } else if (v.getId() == R.id.tvSelectYXJ) {
            // The priority picker reports back under REQUEST_PRIORITY_CODE.
            selectPriority();

        } else if (v.getId() == R.id.tvSelectGzr) {
            // Followers can only be picked once a store is set. The comma strings are split and
            // paired by position, so ids "3,5" with names "A" give beans (3, "A") and (5, ""). If
            // the strings are empty, userGzrlist is passed as it was.
            if (TextUtils.isEmpty(selectStoreId)) {
                //没有选择门店
                showContent(this, R.string.event_str_08);
                return;
            }
            if (null != mChooseGzrIDS && mChooseGzrIDS.length() > 0 && null != mChooseGzrNames && mChooseGzrNames.length() > 0) {
                userGzrlist.clear();
                String[] ids = mChooseGzrIDS.split(",");
                String[] names = mChooseGzrNames.split(",");
                int nameLenth = names.length;
                for (int i = 0; i < ids.length; i++) {
                    String name = "";
                    if (nameLenth > i) {
                        name = names[i];
                    }
                    TreeBean bean = new TreeBean(ids[i], name);
                    userGzrlist.add(bean);
                }
            }
            Intent intent = new Intent(this, CommChooseAssignorStoreIdsActivity.class);
            intent.putExtra("EXTRA_LIST", userGzrlist);
            intent.putExtra("EXTRA_STORE_IDS", selectStoreId);
            intent.putExtra("title", getString(R.string.comm_thirdpart_kp_xdt_8));
            startActivityForResult(intent, 22);
        } else if (v.getId() == R.id.tvSelectRen) {
            // Same rebuild as for followers, but for handlers, with the result coming back under
            // request code 2.
            if (TextUtils.isEmpty(selectStoreId)) {
                //没有选择门店
                showContent(this, R.string.event_str_08);
                return;
            }
            if (null != mChooseIDS && mChooseIDS.length() > 0 && null != mChooseNames && mChooseNames.length() > 0) {
                userlist.clear();
                String[] ids = mChooseIDS.split(",");
                String[] names = mChooseNames.split(",");
                int nameLenth = names.length;
                for (int i = 0; i < ids.length; i++) {
                    String name = "";
                    if (nameLenth > i) {
                        name = names[i];
                    }
                    TreeBean bean = new TreeBean(ids[i], name);
                    userlist.add(bean);
                }
            }
            Intent intent = new Intent(this, CommChooseAssignorStoreIdsActivity.class);
            intent.putExtra("EXTRA_LIST", userlist);
            intent.putExtra("EXTRA_STORE_IDS", selectStoreId);
            intent.putExtra("title", getString(R.string.comm_thirdpart_kp_xdt_7));
            startActivityForResult(intent, 2);
        } else if (v.getId() == R.id.relSelectStore) {
            // The store can only be changed in the new layout, and the picker is set to
            // single-store selection; the result comes back under 17.
            if (isShowNewLayout()) {
                Intent intent = new Intent(this, CommChooseStoreActivity.class);
                intent.putExtra("choose_store_id", selectStoreId);
                intent.putExtra("issupportmorestore", false);
                intent.putExtra("extra_widget_id", "1000067");
                startActivityForResult(intent, 17);
            }
        } else if (v.getId() == R.id.layCamera) {
            // Both camera entry points open the source popup only while fewer than three pictures
            // are held.
            if (!isAddEventImage()) {
                Toast.makeText(this, R.string.add_event_tip, Toast.LENGTH_SHORT).show();
                return;
            }
            showPopupWindow();
        } else if (v.getId() == R.id.imgCameraImg) {
            if (!isAddEventImage()) {
                Toast.makeText(this, R.string.add_event_tip, Toast.LENGTH_SHORT).show();
                return;
            }
            showPopupWindow();
        } else if (v.getId() == R.id.imgDelImg) {
            //删除图片
            if (null == mList || mList.size() <= 0) {
                return;
            }
            // Deletes the page currently shown: the first imgInfoList entry with the same URL, and
            // the entries at the same index in mPathList and mList. A new adapter is set so the
            // pager rebuilds its pages. One remaining picture keeps the dots invisible but laid
            // out, more show them, and none hides the tools, pager and dots and brings back the
            // camera placeholder.
            int index = imagViewpage.getCurrentItem();
            for (ImageInfo info : imgInfoList) {
                if(info.url.equals(mList.get(index).getUrl())) {
                    imgInfoList.remove(info);
                    break;
                }
            }
            if (index < mPathList.size()) {
                mPathList.remove(index);
            }
            if (index < mList.size()) {
                mList.remove(index);
            }
            adapter = new EventImagePreviewAdapter(this, this);
            imagViewpage.setAdapter(adapter);
            adapter.updateAdapter(mList);
            adapter.notifyDataSetChanged();
            layZsq.removeAllViews();
            if (mList != null && mList.size() == 1) {
                layZsq.setVisibility(View.INVISIBLE);
            } else if (mList != null && mList.size() > 1) {
                layZsq.setVisibility(View.VISIBLE);
            }
            imagViewpage.setOnPageChangeListener(new ViewPagerIndicator(this, imagViewpage, layZsq, mList.size()));
            Toast.makeText(this, R.string.event_img_del_tip, Toast.LENGTH_SHORT).show();
            if (mList.size() == 0) {
                relTool.setVisibility(View.GONE);
                imagViewpage.setVisibility(View.GONE);
                layZsq.setVisibility(View.GONE);
                layCamera.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Full-screen popup for choosing camera, album or cancel; tapping the background also closes
     * it.
     */
    private void showPopupWindow() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.select_photo_camera_create_event, null);
        RelativeLayout relRoot = popupView.findViewById(R.id.relRoot);
        relRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != popupWindow) {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            }
        });
        RelativeLayout relCamera = popupView.findViewById(R.id.relCamera);
        relCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without camera permission, a request with code 105 is made and the popup stays
                // open. Granting does not open the camera by itself, so the user taps again.
                if (!EasyPermissions.hasPermissions(EventCenterCreateActivityV3.this, Manifest.permission.CAMERA)) {
                    EasyPermissions.requestPermissions(EventCenterCreateActivityV3.this, getString(R.string.event_str_09), 105, Manifest.permission.CAMERA);
                } else {
                    executeToOpenCamera();
                    if (null != popupWindow) {
                        if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                    }
                }
            }
        });

        RelativeLayout relPhotoList = popupView.findViewById(R.id.relPhotoList);
        relPhotoList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                executeToOpenPhoto();
                if (null != popupWindow) {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            }
        });
        RelativeLayout relCancel = popupView.findViewById(R.id.relCancel);
        relCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != popupWindow) {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            }
        });
        popupWindow = new PopupWindow(popupView, DeviceUtils.getInstance().getWidth(this), DeviceUtils.getInstance().getHeight(this));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Setting a background drawable is what lets a PopupWindow close on outside touches on
        // older Android versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        View parent = popupView;
        popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Forwards the permission result to EasyPermissions, which then calls onPermissionsGranted or
     * onPermissionsDenied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        L.i("lbin6666", "onRequestPermissionsResult");
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        L.i("lbin6666", "onPermissionsGranted");
    }

    /**
     * Only a denial of the camera request 105 shows the permission toast.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {//拒绝
        L.i("lbin6666", "onPermissionsDenied");
        if (requestCode == 105) {
            ViewUtils.showPermissionToast(this, getString(R.string.comm_thirdpart_camera_qx2));
        }

    }

    /**
     * The album picker allows multiple selection, capped at the free slots: with one picture held,
     * up to two more can be picked. Its paths come back under request code 4, and any exception
     * while building or launching it is only printed.
     */
    private void executeToOpenPhoto() {
        try {
            ISListConfig config = new ISListConfig.Builder(this)
                    .multiSelect(true)
                    // 是否记住上次选中记录
                    .rememberSelected(false)
                    .btnBgColor(getResources().getColor(R.color.textcolorFF860D))
                    .btnTextColor(Color.WHITE)
                    .backResId(R.drawable.icon_default_titlebar_back)
                    .title(getString(R.string.event_str_11))
                    .titleColor(getResources().getColor(R.color.textcolorFF860D))
                    .titleBgColor(Color.WHITE)
                    .needCamera(false)
                    .maxNum((mList != null ? 3 - mList.size() : 3))
                    .titleBgColor(Color.WHITE)
                    .build();
            ISNav.getInstance().toListActivity(this, config, 4);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The capture writes into mHeaderFile through a FileProvider intent, and the result comes back
     * under request code 5.
     */
    private void executeToOpenCamera() {
        try {
            Intent imageCaptureIntent = FileProviderUtils.getImageCaptureIntent(this, mHeaderFile);
            startActivityForResult(imageCaptureIntent, 5);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void selectPriority() {
        Intent intent = new Intent(this,SelectPriorityActivity.class);
        intent.putExtra("priority",priorityBean);
        startActivityForResult(intent, REQUEST_PRIORITY_CODE);
    }

    /**
     * Request code for the priority picker; it shares the value 1 with no other request in this
     * class.
     */
    private static final int REQUEST_PRIORITY_CODE = 1;

    /**
     * Tapping a pager item opens it in the graffiti editor, and the edited result arrives under
     * request code 20.
     */
    @Override
    public void onItemClick(String url) {
        GraffitiParams params = new GraffitiParams();
        params.mImagePath = url;
        GraffitiActivity.startActivityForResult(EventCenterCreateActivityV3.this, params, 20);
    }

    /**
     * mPathList holds the paths of the current album batch or captures; mRequestNum counts
     * finished uploads so the loading view is hidden once the count reaches the list size.
     */
    private ArrayList<String> mPathList = new ArrayList<>();
    private int mRequestNum = 0;

    /**
     * Beans passed to the people picker so it opens with the current handlers or followers
     * selected.
     */
    private ArrayList<TreeBean> userlist = new ArrayList<>();
    private ArrayList<TreeBean> userGzrlist = new ArrayList<>();

    private static final int REQUEST_EVENT_TYPE = 6;
    /**
     * Shared by every uploadPicToUPYun call; its callback reads these fields rather than values
     * fixed at the moment the upload started.
     */
    String fileName = "";
    String screenshot_time = "";

    /**
     * Dispatches on request code. Most branches require RESULT_OK, while codes 19 and 20 run
     * whenever data is present.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // An empty returned list leaves the earlier handlers unchanged. Otherwise ids and names
        // are rejoined with the leading-comma trick, and mUserID is cleared because the handler is
        // now chosen by hand.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            userlist = (ArrayList<TreeBean>) data.getSerializableExtra("EXTRA_LIST");
            if (userlist != null && !userlist.isEmpty()) {
                StringBuilder sb = new StringBuilder();
                StringBuilder sbName = new StringBuilder();
                for (TreeBean bean : userlist) {
                    sb.append(",");
                    sb.append(bean.itemId);
                    sbName.append(",");
                    sbName.append(bean.itemtitle);
                }

                mChooseIDS = sb.toString().replaceFirst(",", "");
                mChooseNames = sbName.toString().replaceFirst(",", "");
                mUserID = "";
                renderAssignor();
            }
        } else if (requestCode == 22 && resultCode == RESULT_OK) {
            // Same rejoin as for handlers, written into the follower strings.
            userGzrlist = (ArrayList<TreeBean>) data.getSerializableExtra("EXTRA_LIST");
            if (userGzrlist != null && !userGzrlist.isEmpty()) {
                StringBuilder sb = new StringBuilder();
                StringBuilder sbName = new StringBuilder();
                for (TreeBean bean : userGzrlist) {
                    sb.append(",");
                    sb.append(bean.itemId);
                    sbName.append(",");
                    sbName.append(bean.itemtitle);
                }

                mChooseGzrIDS = sb.toString().replaceFirst(",", "");
                mChooseGzrNames = sbName.toString().replaceFirst(",", "");
                renderGzr();
            }
        } else if (requestCode == REQUEST_PRIORITY_CODE && resultCode == RESULT_OK) {
            // The label is only updated for priorities that getPriorityName knows ("1" to "4"),
            // but priority itself takes any value from the bean.
            priorityBean = (PriorityEntity.PriorityBean)data.getSerializableExtra("priority");
            if (priorityBean != null){
                priority = priorityBean.priority;
                if (!TextUtils.isEmpty(getPriorityName(priority))) {
                    tvSelectYXJ.setText(getPriorityName(priority));
                    tvSelectYXJ.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    tvSelectYXJ.setTextColor(ContextCompat.getColor(EventCenterCreateActivityV3.this, R.color.textcolor333333));
                }
            }
        } else if (requestCode == REQUEST_LEADER_CODE && resultCode == RESULT_OK) {
            carbonCopy = data.getStringExtra("carbon_copy");
        } else if (requestCode == REQUEST_EVENT_TYPE && resultCode == RESULT_OK) {
            // Stores the chosen property and its score rules. For value types "0" and "2", tapping
            // the score row opens AddFenshuDialog, which writes into tvEventStore; type "2" also
            // shows the state label and starts at the full score, while type "0" starts at "0".
            // Type "1" hides the score label, shows a fixed text and removes the click. A null
            // itemInfo leaves the score views as they were.
            selectPropertyId = data.getStringExtra("key_property_id");
            selectPropertyName = data.getStringExtra("key_property_name");
            selectPropertyTemplate_id = data.getStringExtra("key_property_template_id");
            itemInfo = (EventTempInfoEntity.ItemInfo) data.getSerializableExtra("key_property_obj");
            tvScoreState.setVisibility(View.GONE);
            if (itemInfo != null) {
                if (itemInfo.value_type.equals("0") || itemInfo.value_type.equals("2")) {
                    layScore.setOnClickListener(view->{
                        new AddFenshuDialog(this).showPop(itemInfo, new AddFenshuDialog.CallBackListener() {
                            @Override
                            public void callBack(String str) {
                                tvEventStore.setText(str);
                            }
                        });
                    });
                    findViewById(R.id.tvScoreLabel).setVisibility(View.VISIBLE);
                    if (itemInfo.value_type.equals("2")) {
                        tvScoreState.setVisibility(View.VISIBLE);
                        tvEventStore.setText(itemInfo.score);
                    } else {
                        tvEventStore.setText("0");
                    }
                }  else if (itemInfo.value_type.equals("1")) {
                    findViewById(R.id.tvScoreLabel).setVisibility(View.GONE);
                    tvEventStore.setVisibility(View.VISIBLE);
                    tvEventStore.setText(getString(R.string.event_string_44));
                    layScore.setOnClickListener(null);
                }
            }

            tvSelectEventType.setText(selectPropertyName);
            tvSelectEventType.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tvSelectEventType.setTextColor(ContextCompat.getColor(EventCenterCreateActivityV3.this, R.color.textcolor333333));
        } else if (requestCode == 5 && resultCode == RESULT_OK) {
            // Camera (5) and album (4) results share renderPicture, which tells them apart by
            // request code.
            renderPicture(requestCode, data);
        } else if (requestCode == 4 && resultCode == RESULT_OK) {
            renderPicture(requestCode, data);
        } else if (requestCode == 17 && resultCode == RESULT_OK) {
            // A new store refreshes the label, the record icon and the default people.
            // getShopowner and getLastHandlersAndFollowers both write mChooseIDS asynchronously,
            // so the answer that arrives later wins.
            selectStoreId = data.getStringExtra("choose_store_id");
            selectStoreName = data.getStringExtra("choose_store_name");
            tvSelectEventStore.setText(selectStoreName);
            tvSelectEventStore.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tvSelectEventStore.setTextColor(ContextCompat.getColor(EventCenterCreateActivityV3.this, R.color.textcolor333333));
            getShopowner(selectStoreId);
            setBaoBeiViewVislble(selectStoreId);
            getLastHandlersAndFollowers();
        } else if (requestCode == 19) {
            if (data == null)
                return;
            ArrayList<String> paths = data.getStringArrayListExtra("result");
            if (paths != null && paths.size() > 0) {
                LogUtil.d("Graffiti", paths.get(0));
                GraffitiParams params = new GraffitiParams();
                params.mImagePath = paths.get(0);
                GraffitiActivity.startActivityForResult(EventCenterCreateActivityV3.this, params, 20);
            }
        } else if (requestCode == 20) {
            // The edited image path is decoded and uploaded, and uploadPicToUPYun swaps it in for
            // the edited picture. A result code of -111 only shows a generic toast.
            if (data == null)
                return;

            if (resultCode == RESULT_OK) {
                String imagePath = data.getStringExtra("key_image_path");
                if (TextUtils.isEmpty(imagePath)) {
                    return;
                }
                // 图片已编辑，上传编辑后的图片
                Bitmap bitmap = ImageUtils.createBitmapFromPath(imagePath, this);
                showViewStubLoading();
                uploadPicToUPYun(bitmap);
            } else if (resultCode == -111) {
                Toast.makeText(getApplicationContext(), "error", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Names are joined with two spaces, so "A,B" shows as "A  B  ". An exception while splitting,
     * such as null names, is caught and leaves the label empty.
     */
    private void renderAssignor() {

        StringBuilder sb = new StringBuilder();
        try {
            String[] ids = mChooseNames.split(",");

            for (String name : ids) {
                sb.append(name);
                sb.append("  ");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvSelectRen.setText(sb.toString());
        tvSelectRen.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        tvSelectRen.setTextColor(ContextCompat.getColor(EventCenterCreateActivityV3.this, R.color.textcolor333333));
    }

    /**
     * Same rendering as renderAssignor, applied to the follower names.
     */
    private void renderGzr() {
        StringBuilder sb = new StringBuilder();
        try {
            String[] ids = mChooseGzrNames.split(",");

            for (String name : ids) {
                sb.append(name);
                sb.append("  ");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvSelectGzr.setText(sb.toString());
        tvSelectGzr.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        tvSelectGzr.setTextColor(ContextCompat.getColor(EventCenterCreateActivityV3.this, R.color.textcolor333333));
    }


    /**
     * A shop owner with an id other than empty or "0" becomes the only handler; a failure or an
     * invalid id leaves the current handlers untouched.
     */
    private void getShopowner(String storeId) {
        showViewStubLoading();
        CStoreManager.getInstance().queryStoreShopowner(storeId, new BaseIF<Shopowner>() {
            @Override
            public void onSuccess(Shopowner shopowner) {
                hideViewStubLoading();
                if (shopowner != null && shopowner.ownerId != null && shopowner.ownerId.length() > 0 && !shopowner.ownerId.equals("0")) {
                    mChooseIDS = shopowner.ownerId;
                    mChooseNames = shopowner.ownerName;
                    mUserID = mChooseIDS;
                    renderAssignor();
                }
            }

            @Override
            public void onFailed(VolleyEntity error) {
                hideViewStubLoading();
            }
        });
    }

    /**
     * Uploads a picture that came back from the editor. The file name from DateUtils has dashes,
     * spaces and colons removed, and the bitmap is stored under that name in the screenshot folder
     * before the upload starts.
     */
    private void uploadPicToUPYun(final Bitmap bitmap) {
        fileName = DateUtils.getInstance().createTimeStrFileName() + ".jpg";
        try {
            screenshot_time = createTimeStr();
            fileName = fileName.replace("-", "").replace(" ", "").replace(":", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        final File file = F.createNewFile(F.getScreenShotFile(), fileName);
        BUtils.storePic(bitmap, file.getAbsolutePath(), false);
        UPYunUtils.getInstance(AppMgrUtils.getInstance().getUPYun()).uploadPic(file.getAbsolutePath(), fileName, new UPYunUtils.UploadPicCB() {
            @Override
            public void onSuccess() {
                Map<String, String> params = new HashMap<>();
                if (OtherConfigUtils.getInstance().isPrivateCloud(EventCenterCreateActivityV3.this)) {
                    params.put("pic_name", UPYunUtils.URL.substring(UPYunUtils.URL.indexOf(".com") + 5));
                    params.put("pic_bucket", UPYunUtils.URL.substring(UPYunUtils.URL.indexOf("//") + 2, UPYunUtils.URL.indexOf(".com") + 4));
                } else {
                    params.put("pic_name", fileName);
                    params.put("pic_bucket", UPYunUtils.URL.substring(UPYunUtils.URL.indexOf("//") + 2));
                }
                params.put("pic_cloud_type", "2");
                params.put("pic_capacity", file.length() / 1024 + "");
                if (isShowNewLayout()) {
                    // In the new layout the page at ViewPagerIndicator.index gets the new URL in
                    // both imgInfoList and the adapter list. pic_id is reset to "0" because the
                    // edited image is a new upload.
                    imgInfoList.get(ViewPagerIndicator.index).url = UPYunUtils.URL + fileName;
                    imgInfoList.get(ViewPagerIndicator.index).screenshot_time = screenshot_time;
                    imgInfoList.get(ViewPagerIndicator.index).pic_id = "0";
                    adapter.mList.get(ViewPagerIndicator.index).setUrl(UPYunUtils.URL + fileName);
                    // A mutable ARGB_8888 copy is shown, so the view does not hold the bitmap that
                    // was passed in.
                    adapter.imageViewMap.get(ViewPagerIndicator.index + "").setImageBitmap(bitmap.copy(Bitmap.Config.ARGB_8888, true));
                } else {
                    if (imgInfoList != null && imgInfoList.size() > 0) {
                        // In the old layout the single entry at index 0 is replaced; an empty list
                        // only updates the header image.
                        imgInfoList.get(0).url = UPYunUtils.URL + fileName;
                        imgInfoList.get(0).screenshot_time = screenshot_time;
                        imgInfoList.get(0).pic_id = "0";
                    }
                    detailImg.setImageBitmap(bitmap.copy(Bitmap.Config.ARGB_8888, true));
                }
                hideViewStubLoading();
            }

            @Override
            public void onFail() {
                // On failure the loading view closes and the picture keeps its old URL.
                L.i("hb-2", "又拍云上传失败");
                hideViewStubLoading();
            }
        });
    }

    //创建事件图片信息
    private class ImageInfo implements Serializable {
        /**
         * One entry of the pic_info JSON. The defaults ("0", an empty URL and an all-zero time)
         * are sent whenever a field is never set.
         */
        public String pic_id = "0";
        public String url = "";
        public String device_auto_id = "0";
        public String channel_id = "0";
        public String screenshot_time = "0000-00-00 00:00:00";
    }
    /**
     * Source of pic_info. It is appended by initImageList and upload, changed in place by
     * uploadPicToUPYun and shrunk by the delete button.
     */
    private List<ImageInfo> imgInfoList = new ArrayList();

    /**
     * A null picture gives an entry with all defaults. Empty picture and device ids become "0",
     * and the channel is always "0".
     */
    private ImageInfo getImageObj(IShotPicture shotPicture) {
        if (shotPicture == null) {
            return new ImageInfo();
        }
        ImageInfo obj = new ImageInfo();
        obj.pic_id = TextUtils.isEmpty(shotPicture.getPicID()) ? "0" : shotPicture.getPicID();
        obj.url = shotPicture.getUrl();
        obj.device_auto_id = TextUtils.isEmpty(shotPicture.getDeviceAutoID()) ? "0" : shotPicture.getDeviceAutoID();
        obj.channel_id = "0";
        obj.screenshot_time = shotPicture.getCreateTime();
        return obj;
    }

    //获取拼接json字符串
    private String getImageListToJson() {
        // An empty or null list returns "", which the new-layout validation treats as no picture.
        // Each entry becomes an object with the five fields, and empty device, channel or time
        // values are sent as "0". A JSON error also returns "".
        if (null == imgInfoList || imgInfoList.size() == 0) {
            L.i("hb-2", "call   getImageListToJson() imgInfoList==null");
            return "";
        }
        JSONArray arr = new JSONArray();
        try {
            for (ImageInfo info : imgInfoList) {
                JSONObject ob = new JSONObject();
                ob.put("pic_id", info.pic_id);
                ob.put("url", info.url);
                ob.put("device_auto_id", TextUtils.isEmpty(info.device_auto_id) ? "0" : info.device_auto_id);
                ob.put("channel_id", TextUtils.isEmpty(info.channel_id) ? "0" : info.channel_id);
                ob.put("screenshot_time", TextUtils.isEmpty(info.screenshot_time) ? "0" : info.screenshot_time);
                arr.put(ob);
            }
            L.i("hb-2", "创建事件图片信息：" + arr.toString());
            return arr.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    //获取拼接json字符串
    private String getImageListToJsonV2() {
        // Produces the same output as getImageListToJson and is used when the old layout submits.
        if (null == imgInfoList || imgInfoList.size() == 0) {
            L.i("hb-2", "call   getImageListToJson() imgInfoList==null");
            return "";
        }
        JSONArray arr = new JSONArray();
        try {
            for (ImageInfo info : imgInfoList) {
                JSONObject ob = new JSONObject();
                ob.put("pic_id", info.pic_id);
                ob.put("url", info.url);
                ob.put("device_auto_id", TextUtils.isEmpty(info.device_auto_id) ? "0" : info.device_auto_id);
                ob.put("channel_id", TextUtils.isEmpty(info.channel_id) ? "0" : info.channel_id);
                ob.put("screenshot_time", TextUtils.isEmpty(info.screenshot_time) ? "0" : info.screenshot_time);
                arr.put(ob);
            }
            L.i("hb-2", "创建事件图片信息：" + arr.toString());
            return arr.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * No chosen property gives "". Type "0" sends the total and the score as typed; type "1" sends
     * only the type, as a number instead of a string; type "2" sends the score with a minus sign,
     * so 5 becomes "-5". Any other type gives "{}".
     */
    private String getScoreJson() {
        if (itemInfo == null) {
            return "";
        }
        JSONObject ob = new JSONObject();
        try {
            if (itemInfo.value_type.equals("0")) {
                ob.put("type", "0");
                ob.put("total", itemInfo.score);
                ob.put("get_score", tvEventStore.getText().toString());
            } else if (itemInfo.value_type.equals("1")) {
                ob.put("type", 1);
            } else if (itemInfo.value_type.equals("2")) {
                ob.put("type", "2");
                ob.put("total", itemInfo.score);
                ob.put("get_score", "-" + tvEventStore.getText().toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ob.toString();
    }

    /**
     * Appends the uploaded picture, sizes the indicator to the new count and jumps to the last
     * page so the newest picture is shown. It needs the adapter created by fillAdapter, so it is
     * only reached in the new layout.
     */
    private void updateEventImagePreview(IShotPicture mIShotPicture) {
        Log.e("benz", "" + mRequestNum);
        mList.add(mIShotPicture);
        adapter.updateAdapter(mList);
        layZsq.removeAllViews();
        if (mList != null && mList.size() == 1) {
            layZsq.setVisibility(View.INVISIBLE);
        } else if (mList != null && mList.size() > 1) {
            layZsq.setVisibility(View.VISIBLE);
        }
        imagViewpage.setOnPageChangeListener(new ViewPagerIndicator(this, imagViewpage, layZsq, mList.size()));
        adapter.notifyDataSetChanged();
        imagViewpage.setCurrentItem(mList.size() - 1);
    }

    /**
     * False until initData creates mList; otherwise true only while fewer than three pictures are
     * held.
     */
    private boolean isAddEventImage() {
        if (mList == null) {
            return false;
        }
        return mList.size() < 3;
    }

    /**
     * Pictures shown in the pager; its size caps new uploads at three and sets the album picker's
     * remaining count.
     */
    private List<IShotPicture> mList;

    /**
     * Maps "1" to "4" onto the four priority labels; empty or other values give "", which
     * onActivityResult treats as no label update.
     */
    private String getPriorityName(String index) {
        if (TextUtils.isEmpty(index)) {
            return "";
        } else if (index.equals("1")) {
            return getResources().getString(R.string.jj_24_hour);
        } else if (index.equals("2")) {
            return getResources().getString(R.string.zc_3_day);
        } else if (index.equals("3")) {
            return getResources().getString(R.string.yb_7_day);
        } else if (index.equals("4")) {
            return getResources().getString(R.string.bjj_15_day);
        } else {
            return "";
        }

    }

    /**
     * Property rules from the type picker; they decide the score checks in requestCreateEventV3_1
     * and the shape of getScoreJson.
     */
    EventTempInfoEntity.ItemInfo itemInfo;

    /** 缓存当前分类的事件项结果 */
    @Override
    public void callBack(Map<String, String> mData) {
        // The map is kept by reference under the current page index.
        eventPropertyMap.put(currentPageIndex, mData);
    }

    /**
     * 解析返回图片
     * @param requestCode code
     * @param data data
     */
    private void renderPicture(int requestCode, Intent data) {
        // Decodes in two passes: the first reads only the bounds, the second decodes with a sample
        // size. Each decoded picture is rotated by its EXIF angle and then uploaded.
        showViewStubLoading();
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();// 获取缩放像素参数
            opts.inJustDecodeBounds = true;// 只解码边框
            opts.inPreferredConfig = Bitmap.Config.ARGB_8888;

            // An album result replaces mPathList with the selected paths and resets the counter,
            // so the loading view closes only after every path has reported.
            if (requestCode == 4) {
                mPathList = data.getStringArrayListExtra("result");
                if (null != mPathList) {
                    mRequestNum = 0;
                    for (String pic : mPathList) {
                        opts.inJustDecodeBounds = true;
                        opts.inSampleSize = 1;
                        // Bounds are read through a content URI from FileProviderUtils, while the
                        // full decode uses the path; the stream is closed in finally even when
                        // decoding throws.
                        InputStream in = getContentResolver().openInputStream(FileProviderUtils.getFileForUri(this, new File(pic)));
                        try {
                            BitmapFactory.decodeStream(in, null, opts);
                        } finally {
                            if (in != null) {
                                in.close();
                            }
                        }
                        // 计算缩放比
                        boolean widthBiger = opts.outWidth > mScreenWidth;
                        boolean heightBiger = opts.outHeight > mScreenHeight;
                        // Sampling applies only when both sides exceed the screen, using the
                        // larger integer ratio: 4000x3000 on a 1080x1920 screen gives max(3, 1) =
                        // 3. A picture that is wide but shorter than the screen is decoded at full
                        // size.
                        if (widthBiger && heightBiger) {
                            opts.inSampleSize = Math.max(opts.outWidth / mScreenWidth, opts.outHeight / mScreenHeight);
                        } else {
                            opts.inSampleSize = 1;
                        }
                        opts.inJustDecodeBounds = false;// 解码位图
                        // A second decode reuses opts, so inJustDecodeBounds and inSampleSize must
                        // be reset inside the loop for every path.
                        mBitmap = BitmapFactory.decodeFile(pic, opts);
                        // Album pictures are corrected from their EXIF orientation, as camera
                        // captures are.
                        mBitmap = rotateHeaderImage(readPictureDegree(pic), mBitmap);
                        uploadPicToUPYunNew(mBitmap);
                    }
                }
            } else if (requestCode == 5) {
                String picPath = mHeaderFile.getAbsolutePath();
                // The counter starts at the current list size before the capture is added, so only
                // the new capture is left to report: with two earlier paths the counter becomes 2,
                // the list 3, and one finished upload closes the loading view.
                mRequestNum = mPathList == null ? 0 : mPathList.size();
                if (mPathList == null) {
                    mPathList = new ArrayList<>();
                }
                mPathList.add(picPath);
                // opts still has inJustDecodeBounds set here, so this call reads only the
                // capture's dimensions.
                BitmapFactory.decodeFile(picPath, opts);
                int picDegree = readPictureDegree(picPath);
                // 计算缩放比
                boolean widthBiger = opts.outWidth > mScreenWidth;
                boolean heightBiger = opts.outHeight > mScreenHeight;
                if (widthBiger && heightBiger) {
                    opts.inSampleSize = Math.max(opts.outWidth / mScreenWidth, opts.outHeight / mScreenHeight);
                } else {
                    opts.inSampleSize = 1;
                }
                opts.inJustDecodeBounds = false;// 解码位图
                mBitmap = BitmapFactory.decodeFile(picPath, opts);
                mBitmap = rotateHeaderImage(picDegree, mBitmap);
                uploadPicToUPYunNew(mBitmap);
            }
        } catch (Exception e) {
            // Any failure, such as a missing file or unreadable EXIF data, hides the loading view;
            // in an album batch the remaining paths are skipped.
            e.printStackTrace();
            hideViewStubLoading();
        }

    }

    /**
     * 根据角度旋转图片
     *
     * @param angle
     * @param bm
     * @return Bitmap
     */
    private Bitmap rotateHeaderImage(int angle, Bitmap bm) {
        // Rotates clockwise by the given angle around the origin, and createBitmap with filtering
        // smooths the resampled pixels.
        Matrix m = new Matrix();
        m.postRotate(angle);
        return Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), m, true);
    }

    /**
     * 读取图片属性：旋转的角度
     *
     * @param path 图片绝对路径
     * @return degree旋转的角度
     */
    private int readPictureDegree(String path) throws Exception {
        // Maps the EXIF orientation onto 90, 180 or 270 degrees; every other value, including
        // flipped orientations, gives 0, and so does an empty path. An unreadable file throws,
        // which renderPicture catches.
        if (TextUtils.isEmpty(path))
            return 0;
        ExifInterface exifInterface = new ExifInterface(path);
        int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        int degree = 0;
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                degree = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                degree = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                degree = 270;
                break;
        }
        return degree;
    }

    /**
     * 单图上传
     *
     * @param bitmap
     */
    private void uploadPicToUPYunNew(final Bitmap bitmap) {
        // Stores the bitmap under a timestamp file name in the screenshot folder. When no UPYun
        // configuration is cached, it is fetched and cached in AppMgrUtils first. A failed fetch
        // still counts as a finished request, but against the size of mList.
        String fileName = DateUtils.getInstance().createTimeStrFileName() + ".jpg";
        final File file = F.createNewFile(F.getScreenShotFile(), fileName);
        BUtils.storePic(bitmap, file.getAbsolutePath(), false);
        if (null == AppMgrUtils.getInstance().getUPYun()) {
            CStoreManager.getInstance().requestUPYun(new IStoreDefaultCallback<IUPYun>() {
                @Override
                public void onStoreDefaultSuccess(IUPYun iupYun) {
                    AppMgrUtils.getInstance().setUPYun(iupYun);
                    upload(file, fileName);
                }

                @Override
                public void onStoreDefaultFailed(VolleyEntity vEntity) {
                    mRequestNum++;
                    int count = mList == null ? 0 : mList.size();
                    if (mRequestNum >= count) {
                        hideViewStubLoading();
                    }
                }
            });
        } else {
            upload(file, fileName);
        }
    }

    /**
     * Current local time as a 14-digit yyyyMMddHHmmss string, used as the screenshot and create
     * time of uploaded pictures.
     */
    public String createTimeStr() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        return sdf.format(date);
    }

    /**
     * The time is fixed when the upload starts, not when it finishes.
     */
    private void upload(final File file, final String fileName) {
        final String screenshot_time = createTimeStr();
        UPYunUtils.getInstance(AppMgrUtils.getInstance().getUPYun()).uploadPic(file.getAbsolutePath(), fileName, new UPYunUtils.UploadPicCB() {
            @Override
            public void onSuccess() {
                IShotPicture shotPicture = new CShotPicture();
                String url = "";
                // On a private cloud the picture path is the part of UPYunUtils.URL after "//" up
                // to and including ".com", and the URL is used as it stands. Otherwise the path is
                // everything after "//", and the URL gets "/" plus the file name appended.
                if (OtherConfigUtils.getInstance().isPrivateCloud(EventCenterCreateActivityV3.this)) {
                    shotPicture.setPicPath(UPYunUtils.URL.substring(UPYunUtils.URL.indexOf("//") + 2, UPYunUtils.URL.indexOf(".com") + 4));
                    url = UPYunUtils.URL;
                } else {
                    shotPicture.setPicPath(UPYunUtils.URL.substring(UPYunUtils.URL.indexOf("//") + 2));
                    url = UPYunUtils.URL + "/" + fileName;
                }
                shotPicture.setUrl(url);
                shotPicture.setCloudType("2");
                // Capacity is in whole kilobytes by integer division, so 2500 bytes becomes "2".
                shotPicture.setCapacity(file.length()/1024 + "");
                shotPicture.setPicType("8");
                shotPicture.setScreenshotTime(screenshot_time);
                shotPicture.setCreateTime(screenshot_time);

                // When three pictures are already held, the upload still succeeds but its result
                // is dropped. Otherwise it becomes the current picture and is appended to
                // imgInfoList and the pager.
                if (isAddEventImage()) {
                    if (relTool.getVisibility() == View.GONE || relTool.getVisibility() == View.INVISIBLE) {
                        relTool.setVisibility(View.VISIBLE);
                    }
                    imagViewpage.setVisibility(View.VISIBLE);
                    layZsq.setVisibility(View.VISIBLE);
                    layCamera.setVisibility(View.GONE);

                    mIShotPicture = shotPicture;
                    imgInfoList.add(getImageObj(mIShotPicture));
                    updateEventImagePreview(mIShotPicture);
                }
                // The local copy is deleted after both success and failure, since only the
                // uploaded URL is kept.
                if (file.exists()) {
                    file.delete();
                }
                // Every finished upload counts toward the size of mPathList; the loading view
                // closes once all have reported, whether they succeeded or failed.
                mRequestNum++;
                int count = mPathList == null ? 0 : mPathList.size();
                if (mRequestNum >= count) {
                    hideViewStubLoading();
                }
            }

            @Override
            public void onFail() {
                if (file.exists()) {
                    file.delete();
                }
                mRequestNum++;
                int count = mPathList == null ? 0 : mPathList.size();
                if (mRequestNum >= count) {
                    hideViewStubLoading();
                }
                Toast.makeText(EventCenterCreateActivityV3.this, R.string.fail, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The record icon starts hidden and is shown only when a query for this store returns at least
     * one item. The query uses status "2", page 1 with 20 items, and dates from
     * createDateToYMD(364) to today. Tapping the icon opens the store's record detail, and a
     * failed query hides both the loading view and the icon.
     */
    private void setBaoBeiViewVislble(String storeId) {
        final ImageView baoBeiView = (ImageView) findViewById(R.id.tvSelectEventStore_baobei);
        if (null != baoBeiView && !TextUtils.isEmpty(storeId)) {
            baoBeiView.setVisibility(View.GONE);
            baoBeiView.setOnClickListener((view)->ActivityRoute.jumpToStoreBaoBeiDetailActivity(this,storeId));
            String start_date = DateUtils.getInstance().createDateToYMD(364);
            String end_date = DateUtils.getInstance().createDateToYMD();
            NameValueUtils nameValueUtils = new NameValueUtils();
            nameValueUtils.put("page","1");
            nameValueUtils.put("count","20");
            nameValueUtils.put("start_date", start_date);
            nameValueUtils.put("end_date", end_date);
            nameValueUtils.put("store_ids", storeId);
            nameValueUtils.put("status","2");
            BusinessAssistantManager.getInstance().requestRecordationPage(nameValueUtils, new BaseIF<RecordationPageEntity>() {
                @Override
                public void onSuccess(RecordationPageEntity result) {
                    if (null != result && null != result.data) {
                        if (result.data.items != null && result.data.items.size() > 0) {
                            baoBeiView.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onFailed(VolleyEntity error) {
                    hideViewStubLoading();
                    baoBeiView.setVisibility(View.GONE);
                }
            });
        }
    }
}

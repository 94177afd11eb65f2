/*
 * Builds a home-tab card that shows the single newest message the user may see, and opens either
 * that message or the message list when tapped. A visible refresh requests the latest message per
 * category, sorts them by create_time descending, then loads the module list and shows the first
 * entry whose category passes isHasWidgetById; if none passes, or the request fails, a placeholder
 * text is shown. setPageData is the one place that writes the current* fields and the views, and
 * onClick reads those fields back to route the tap. Push refreshes go through the
 * UpdateHomeTabItemView2 overloads, which keep per-user badge flags and counts in SharedUtils
 * under keys built from the logged-in username plus a suffix, and rewrite the card from the pushed
 * fields.
 */
package com.dramerio.model.message.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.frame.lib.log.L;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.dramerio.library.model.message.R;
import com.dramerio.model.NewBaseApplication;
import com.dramerio.model.message.http.entity.MessageHomepageFirstEntity;
import com.dramerio.model.message.model.CMessageManager;
import com.dramerio.model.message.model.interf.IMessageFirstCallback;
import com.dramerio.model.thridpart.http.manager.message.entity.MessageItemEntity;
import com.dramerio.model.thridpart.http.manager.message.entity.MessageItemInfo;
import com.dramerio.model.thridpart.module.GlovalModuleUtil;
import com.dramerio.model.thridpart.module.bean.CModuleOtherConfigs;
import com.dramerio.model.thridpart.module.bean.RefreshHomeTabModuleBean;
import com.dramerio.model.thridpart.module.homeItemView.IHomeTabItemView;
import com.dramerio.model.thridpart.utils.ActivityRoute;
import com.dramerio.model.thridpart.utils.ActivityStackUtils;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.Constant;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.utils.SharedPreferencesUtils;
import com.dramerio.model.thridpart.utils.SharedUtils;
import com.dramerio.model.thridpart.view.badgeview.BGABadgeTextView;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MessageHomeItemView extends LinearLayout implements IHomeTabItemView, View.OnClickListener {

    private LinearLayout lay_out;
    private LinearLayout lay_home_message_content;
    private RelativeLayout lay_home_message_title;
    private TextView tv_homemessage1;
    private TextView tv_homemessage2;
    private ImageView img_homemessage;
    private ImageView img_homemessage1_player;
    private RelativeLayout img_homemessage_rl;
    private Context mContext;
    /**
     * One placeholder image is used while loading, for an empty URI and on failure; bitmaps are
     * cached in memory and on disk and decoded as RGB_565.
     */
    private DisplayImageOptions options;

    CModuleOtherConfigs mModuleConfigs;


    /**
     * Last shown message, written only by setPageData and passed unchanged to the message jump on
     * a content tap.
     */
    String currentImageUrl;
    String currentContent;
    String currentTime;
    /**
     * Set together with current_sub_type before setPageData, because setPageData reads
     * current_sub_type to choose the image overlay.
     */
    MessageItemEntity.MessageItemRelation current_relation;
    /**
     * Numeric string parsed by getIntString; the value 30 turns on the player overlay in
     * setPageData.
     */
    public String current_sub_type;

    public MessageHomeItemView(Context pcontext, CModuleOtherConfigs otherConfig) {
        super(pcontext);
        mContext = pcontext;
        mModuleConfigs = otherConfig;
        // The order matters: views must be inflated before listeners are attached, or
        // registerListener would dereference null fields.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(AppMgrUtils.getInstance().getCachePictureBig())
                .showImageForEmptyUri(AppMgrUtils.getInstance().getCachePictureBig())
                .showImageOnFail(AppMgrUtils.getInstance().getCachePictureBig())
                .cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        initViews();
        registerListener();
        setDefalutData();
    }

    @Override
    public CModuleOtherConfigs getModuleConfig() {
        return mModuleConfigs;
    }

    private void initViews() {
        // Inflating with this as root attaches the layout, so the findViewById calls below resolve
        // against this view.
        LayoutInflater.from(mContext).inflate(R.layout.layout_indexview_home_message, this);
        tv_homemessage1 = (TextView) findViewById(R.id.tv_homemessage1);
        tv_homemessage2 = (TextView) findViewById(R.id.tv_homemessage2);
        img_homemessage = (ImageView) findViewById(R.id.img_homemessage1);
        img_homemessage_rl = (RelativeLayout) findViewById(R.id.img_homemessage_rl);
        img_homemessage1_player = (ImageView) findViewById(R.id.img_homemessage1_player);
        lay_out = (LinearLayout) findViewById(R.id.lay_out);
        lay_home_message_content = (LinearLayout) findViewById(R.id.home_message_content);
        lay_home_message_title = (RelativeLayout) findViewById(R.id.home_message_title);

    }

    @Override
    public void setDefalutData() {
    }

    private void registerListener() {
        lay_out.setOnClickListener(this);
        lay_home_message_title.setOnClickListener(this);
        lay_home_message_content.setOnClickListener(this);
    }

    @Override
    public void UpdateHomeTabItemView(boolean isShow) {
        // Passing false does nothing, so the card keeps whatever it last showed.
        if (isShow) {
            requestHttpData();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The content branch only runs while this view is the content listener; in the empty state
        // a lambda opens the list instead.
        if (id == R.id.home_message_title) {
            toMessageList();
        } else if (id == R.id.home_message_content) {
            String sub_type = current_sub_type;
            ActivityRoute.MessageJumpUtils.messageJump(getIntString(sub_type), current_relation, currentContent, currentImageUrl, currentTime, true, mContext);
        }
    }

    /**
     * Returns -1 when parsing fails: "30" gives 30, while "alarm" or null both end in a caught
     * exception and give -1.
     */
    public int getIntString(String str) {
        int i = -1;
        try {
            i = Integer.parseInt(str);
        } catch (Exception e) {
        }
        return i;
    }


    private void requestHttpData() {
        CMessageManager.getInstance().requestMessageHomePageFirst(new IMessageFirstCallback<MessageHomepageFirstEntity>() {
            @Override
            public void onMessageFirstHTTPSuccess(MessageHomepageFirstEntity pEntity) {
                // A LinkedHashMap keeps insertion order, so filling it from the sorted list makes
                // the later loop visit the newest message first.
                final LinkedHashMap<String, MessageItemInfo> newHashMap = new LinkedHashMap<String, MessageItemInfo>();
                if (pEntity != null && pEntity.data != null) {
                    List<Map.Entry<String, MessageItemInfo>> entryList = new ArrayList<Map.Entry<String, MessageItemInfo>>(pEntity.data.entrySet());
                    // newest create_time first
                    Collections.sort(entryList, new Comparator<Map.Entry<String, MessageItemInfo>>() {
                        @Override
                        public int compare(Map.Entry<String, MessageItemInfo> o1, Map.Entry<String, MessageItemInfo> o2) {
                            // A missing or empty create_time counts as "0"; since the comparison
                            // is lexicographic on strings, such entries sort after real times that
                            // start with a nonzero digit, e.g. "0" lands after "2".
                            String createTime1 = "0";
                            if (o1 != null && o1.getValue() != null && !TextUtils.isEmpty(o1.getValue().create_time)) {
                                createTime1 = o1.getValue().create_time;
                            }
                            String createTime2 = "0";
                            if (o2 != null && o2.getValue() != null && !TextUtils.isEmpty(o2.getValue().create_time)) {
                                createTime2 = o2.getValue().create_time;
                            }
                            // Swapping the operands turns the ascending string order into
                            // descending.
                            return createTime2.compareTo(createTime1);
                        }
                    });
                    for (Map.Entry<String, MessageItemInfo> entry : entryList) {
                        newHashMap.put(entry.getKey(), entry.getValue());
                    }
                }
                // The module list is loaded only after the map is built, because the permission
                // check needs it; onFailed is empty, so a failure here leaves the card unchanged.
                GlovalModuleUtil.getInstance().getAllModule(new BaseIF<ArrayList<GlovalModuleUtil.ModuleBean>>() {
                    @Override
                    public void onSuccess(ArrayList<GlovalModuleUtil.ModuleBean> pData) {
                        boolean noMessageShown = true;
                        if (newHashMap != null) {
                            for (Map.Entry<String, MessageItemInfo> messageEntry : newHashMap.entrySet()) {
                                // Entries with an empty key, a null value or empty text are
                                // skipped, not shown as blank rows.
                                if (!TextUtils.isEmpty(messageEntry.getKey()) && messageEntry.getValue() != null) {
                                    MessageItemInfo target = messageEntry.getValue();

                                    String widgetId = messageEntry.getKey();
                                    if (target != null && !TextUtils.isEmpty(target.text)) {
                                        String content = target.text;
                                        String time = "";
                                        if (!TextUtils.isEmpty(target.create_time)) {
                                            time = target.create_time;
                                        }
                                        // The first permitted entry in newest-first order wins and
                                        // the loop breaks, so at most one message is shown.
                                        if (isHasWidgetById(widgetId, pData)) {
                                            String imgUrl = "";
                                            // Only the first image of the message is used; with
                                            // none the URL stays empty and setPageData hides or
                                            // substitutes the image.
                                            if (target.images != null && target.images.length > 0) {
                                                imgUrl = target.images[0];
                                            }
                                            // The stored sub type is the message's own type field,
                                            // not the map key used for the permission check.
                                            setCurrentMessageRelation(target.type, target.relation);
                                            setPageData(content, time, imgUrl);
                                            // Restores this view as the content listener, in case
                                            // an earlier setEmptyMessage had replaced it with the
                                            // list-opening lambda.
                                            lay_home_message_content.setOnClickListener(MessageHomeItemView.this);
                                            noMessageShown = false;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        // Reached when data was null, the map was empty, or no category had
                        // permission.
                        if (noMessageShown) {
                            setEmptyMessage();
                        }
                    }

                    @Override
                    public void onFailed(VolleyEntity volleyEntity) {

                    }
                });
            }

            @Override
            public void onMessageFirstHTTPFailed(VolleyEntity pVolleyEntity) {
                // An HTTP failure shows the same placeholder as having no permitted message.
                setEmptyMessage();
            }
        });
    }

    private void setCurrentMessageRelation(String type, MessageItemEntity.MessageItemRelation relation) {
        current_relation = relation;
        current_sub_type = type;
    }

    /**
     * The placeholder has no time and no image, and a content tap opens the list because there is
     * no message to jump to.
     */
    private void setEmptyMessage() {
        String content = mContext.getString(R.string.message_hometab_tv6);
        setPageData(content, "", "");
        lay_home_message_content.setOnClickListener((view) -> toMessageList());
    }

    private void toMessageList() {
        // The target is an implicit action whose package is set by the helper;
        // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a context that may not
        // be an Activity.
        Intent intent = ActivityStackUtils.setPackageName(new Intent(new Intent("com.dramerio.view.activity.action.MessageListActivity")), mContext).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * Maps a message type to its module widget id and checks that the user has permission for that module.
     */
    public boolean isHasWidgetById(String msg_type, ArrayList<GlovalModuleUtil.ModuleBean> pData) {

        // "system" messages pass before any module lookup, so they show even when the module list
        // is null.
        if (msg_type.equals("system")) {
            return true;
        }

        // Types not handled below, such as "share", keep the empty id and pass only if some module
        // with an empty widget id has permission.
        String widget_Id = "";

        if (msg_type.equals("event")) {
            widget_Id = "1000067";
        } else if (msg_type.equals("alarm")) {
            widget_Id = "1000033";
        } else if (msg_type.equals("examine")) {
            widget_Id = "1000034";
        } else if (msg_type.equals("human_alarm")) {
            widget_Id = "1000063";
        } else if (msg_type.equals("shop_inspection")) {
            widget_Id = "1000030";
        }else if (msg_type.equals("detachment_detection")){
            widget_Id = "1000037";
        }else if (msg_type.equals("black_list")){
            widget_Id = "1000078";
        }else if (msg_type.equals("face")){
            widget_Id = "1000062";
        }else if (msg_type.equals("youxun_moveai")){
            widget_Id = "1000093";
        }else if (msg_type.equals("youxun_picai")){
            widget_Id= "1000092";
        }else if (msg_type.equals("take_place")){
            widget_Id= "1000104";
        }else if (msg_type.equals("pos_trade")){
            widget_Id= "1000094";
        }else if(msg_type.equals("youqin")){
            widget_Id = "1000090";
        }else if (msg_type.equals("data_warning")){
            widget_Id = "1000101";
        }else if (msg_type.equals("face_mask")){
            widget_Id = "1000100";
        }else if (msg_type.equals("import_user")){
            widget_Id = "1000124";
        }

        // Without a module list every non-system type is rejected.
        if (pData == null) {
            return false;
        }
        for (GlovalModuleUtil.ModuleBean bean : pData) {
            // Any matching module with permission is enough; duplicates without permission are
            // skipped rather than failing the check.
            if (bean.widgetId.equals(widget_Id)) {
                if (bean.hasPermission) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Records the shown values for onClick, then updates the views; an empty time makes the time
     * view INVISIBLE, so it still keeps its space.
     */
    private void setPageData(String content, String time, String imgUrl) {
        currentTime = time;
        currentImageUrl = imgUrl;
        currentContent = content;
        tv_homemessage1.setText(content);
        if (!TextUtils.isEmpty(time)) {
            tv_homemessage2.setText(time);
            tv_homemessage2.setVisibility(VISIBLE);
        } else {
            tv_homemessage2.setVisibility(INVISIBLE);
        }

        Log.i("msgdebug", "messagehome_imgurl_b:" + imgUrl);
        if (!TextUtils.isEmpty(imgUrl)) {
            // Strips every backslash and double quote from the URL, so an escaped value like
            // "\"a\/b\"" becomes a/b before loading.
            imgUrl = imgUrl.replaceAll("\\\\", "").replaceAll("\"", "");
            Log.i("msgdebug", "messagehome_imgurl_a:" + imgUrl);
            ImageLoaderUtils.getUniversalImageloader(mContext).displayImage(imgUrl, img_homemessage, options);
            img_homemessage_rl.setVisibility(VISIBLE);
            // Sub type 30 shows the player overlay on top of the image; every other type hides it.
            if (getIntString(current_sub_type) == 30) {
                img_homemessage1_player.setVisibility(VISIBLE);
            } else {
                img_homemessage1_player.setVisibility(GONE);
            }
        } else {
            // Without an image, sub type 30 still shows the area with a default drawable and no
            // overlay; other types hide the whole image area.
            if (getIntString(current_sub_type) == 30) {
                img_homemessage.setImageResource(R.drawable.icon_storemanager_default_one);
                img_homemessage_rl.setVisibility(VISIBLE);
                img_homemessage1_player.setVisibility(GONE);
            } else {
                img_homemessage_rl.setVisibility(GONE);
            }
        }
    }



    /**
     * Handles two refresh sources: a report from the message list sets the stored unread state,
     * while a push shows the badge, rewrites the card and bumps the count.
     */
    public void UpdateHomeTabItemView2(RefreshHomeTabModuleBean mRefreshHomeBean, BGABadgeTextView mHomeFragmentTitleBga) {
        Log.i("msgdebug", "RefreshHomeTabModuleBean==========MainHomeFragment........");
        SharedUtils mSharedUtils = SharedUtils.getInstance(NewBaseApplication.getAppContext());
        // The username prefixes every badge key, so each logged-in user keeps separate flags and
        // counts.
        String currentLogin_username = (String) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(), "currentLogin_username", Constant.defalutValue);
        if (mRefreshHomeBean != null) {
            if (mRefreshHomeBean.isFromMessageListActivityFlag) {
                Log.i("msgdebug", "RefreshHomeTabModuleBean==========MainHomeFragment........" + mRefreshHomeBean.toString());
                // A positive total stores the flag and the count and shows a dot badge; zero or
                // less clears both and hides the badge.
                if (mRefreshHomeBean.allNum > 0) {
                    mSharedUtils.putBoolean(currentLogin_username + "_jpush_all", true);
                    mSharedUtils.putLong(currentLogin_username + "_jpush_all_num", mRefreshHomeBean.allNum);
                    mHomeFragmentTitleBga.showCirclePointBadge();
                } else {
                    mSharedUtils.putBoolean(currentLogin_username + "_jpush_all", false);
                    mSharedUtils.putLong(currentLogin_username + "_jpush_all_num", 0L);
                    mHomeFragmentTitleBga.getBadgeViewHelper().hiddenBadge();
                }
            } else if (mRefreshHomeBean.isFromJpushMessageFlag) {

                Log.i("msgdebug", "RefreshHomeTabModuleBean==========MainHomeFragment......isFromJpushMessageFlag.." + mRefreshHomeBean.newMessageSub_type);
                // The badge follows the stored flag; this branch does not set that flag itself.
                setMessageBgaVisible(mHomeFragmentTitleBga);
                UpdateHomeTabItemView2(mRefreshHomeBean);
                // Read-modify-write increment from a default of 0, e.g. a stored 4 becomes 5 after
                // one push.
                mSharedUtils.putLong(currentLogin_username + "_jpush_all_num", mSharedUtils.getLong(currentLogin_username + "_jpush_all_num", 0L) + 1L);
            }
        }
    }

    /**
     * Static so callers can sync the badge without a card instance; a null badge view does
     * nothing.
     */
    public static void setMessageBgaVisible(BGABadgeTextView mHomeFragmentTitleBga) {
        if (mHomeFragmentTitleBga != null) {
            SharedUtils mSharedUtils = SharedUtils.getInstance(NewBaseApplication.getAppContext());
            String currentLogin_username = (String) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(), "currentLogin_username", Constant.defalutValue);
            if (hasNewMessage(mSharedUtils, currentLogin_username, "_jpush_all")) {
                mHomeFragmentTitleBga.showCirclePointBadge();
            } else {
                mHomeFragmentTitleBga.getBadgeViewHelper().hiddenBadge();
            }
        }
    }

    /**
     * Reads the boolean under username plus suffix, defaulting to false when no value was ever
     * stored.
     */
    private static boolean hasNewMessage(SharedUtils mSharedUtils, String currentLogin_username, String sub_msg_type) {
        return mSharedUtils.getBoolean(currentLogin_username + sub_msg_type, false);
    }


    /**
     * Relation and sub type are set before setPageData so the overlay choice matches the pushed
     * message.
     */
    public void UpdateHomeTabItemView2(RefreshHomeTabModuleBean mRefreshHomeBean) {

        if (mRefreshHomeBean == null) {
            return;
        }
        // Any exception is logged by message only, so the card may be left partly updated.
        try {
            current_relation = mRefreshHomeBean.relation;
            current_sub_type = mRefreshHomeBean.newMessageSub_type;
            // Text falls back from content, to title, to a default string when both are empty.
            String content = getContext().getString(R.string.message_info_42);
            if (!TextUtils.isEmpty(mRefreshHomeBean.newMessageContent)) {
                content = mRefreshHomeBean.newMessageContent;
            } else if (!TextUtils.isEmpty(mRefreshHomeBean.newMessageTitle)) {
                content = mRefreshHomeBean.newMessageTitle;
            }
            // Without a pushed time the card shows the current time as formatted by DateUtils.
            String time = DateUtils.getInstance().createDateToYMDHMS();
            if (!TextUtils.isEmpty(mRefreshHomeBean.newMessageTime)) {
                time = mRefreshHomeBean.newMessageTime;
            }
            String imgUrl = "";
            if (!TextUtils.isEmpty(mRefreshHomeBean.newMessageImageUrl)) {
                imgUrl = mRefreshHomeBean.newMessageImageUrl;
            }
            if (current_relation != null) Log.i("msgdebug", "messagehome_relation:" + current_relation);

            setPageData(content, time, imgUrl);
        } catch (Exception ex) {
            L.e("msgdebug", ex.getMessage());
        }
    }

}

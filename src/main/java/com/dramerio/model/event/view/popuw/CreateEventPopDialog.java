/*
 * Shows a popup that creates an event for one patrol picture item; the user sets a priority,
 * assignees and an optional description, then commits. Assignees are not picked here: tapping the
 * assignee field calls IChoosePersonListener.onChoose, and the caller feeds the result back
 * through updateZpr, which also enables commit. Commit checks a user function permission, then
 * requestCreateEvent builds a picture list from the item and posts it through
 * PatrolshopManager.eventAdd. On success it stores the returned event id on the item, hides the
 * popup and notifies the listener. Showing dims the activity background, and hiding or dismissing
 * restores it.
 */
package com.dramerio.model.event.view.popuw;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dramerio.model.event.R;
import com.dramerio.model.permission.model.CPermissionManager;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.patrolshop.PatrolshopManager;
import com.dramerio.model.thridpart.http.manager.patrolshop.entity.EventAddEntity;
import com.dramerio.model.thridpart.http.manager.patrolshop.entity.PlatrolPlanPicPageEntity;
import com.dramerio.model.thridpart.module.factory.IPermissionCallback;
import com.dramerio.model.thridpart.popup.AddDescBottomDialog;
import com.dramerio.model.thridpart.popup.BasePopupWindow;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.view.treeview.bean.TreeBean;

import java.util.ArrayList;

public class CreateEventPopDialog extends BasePopupWindow implements View.OnClickListener{

    private ImageView close_iv;
    private RadioGroup yxj_rg;
    private RadioButton jj_rb,zc_rb,yb_rb,bjj_rb;
    private TextView zpr_tv,bz_tv;
    private TextView btn_com_cancel, btn_com_commit;

    private ProgressBar pb_viewstub_common_loading;

    private PlatrolPlanPicPageEntity.PicPageItem mItemsBean;
    /**
     * Priority sent with the request. It starts at "2", the same value zc_rb sends, and the radio
     * group maps jj_rb, zc_rb, yb_rb and bjj_rb to "1" through "4".
     */
    private String mPriority = "2";
    /**
     * Holds the comma-joined itemId values that updateZpr builds from the chosen assignees; while
     * it is null or empty, requestCreateEvent shows a toast and stops.
     */
    private String mChooseZprIDS;
    private ArrayList<TreeBean> mZprs = new ArrayList<TreeBean>();
    private ArrayList<TreeBean> userlist = new ArrayList<>();
    private IChoosePersonListener listener;
    /**
     * Set while an eventAdd call is in flight and cleared in both callbacks, so repeated commit
     * taps send only one request.
     */
    private boolean mRequesting = false;

    public CreateEventPopDialog(Context context, PlatrolPlanPicPageEntity.PicPageItem itemsBean) {
        super(context);
        mItemsBean = itemsBean;
        initPopup();
        initView();
        registListener();
    }

    private void initPopup() {
        mViewContent = View.inflate(mContext, R.layout.pop_create_event, null);
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) mContext).getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        makePopupWindow(metrics.widthPixels, metrics.heightPixels/2, false);
        mPopupWindow.setOnDismissListener(() -> backgroundAlpaha(mContext,1f));
    }

    private void initView(){
        close_iv = mViewContent.findViewById(R.id.close_iv);
        yxj_rg = mViewContent.findViewById(R.id.yxj_rg);
        jj_rb = mViewContent.findViewById(R.id.jj_rb);
        zc_rb = mViewContent.findViewById(R.id.zc_rb);
        yb_rb = mViewContent.findViewById(R.id.yb_rb);
        bjj_rb = mViewContent.findViewById(R.id.bjj_rb);
        zpr_tv = mViewContent.findViewById(R.id.zpr_tv);
        bz_tv = mViewContent.findViewById(R.id.bz_tv);
        btn_com_cancel = mViewContent.findViewById(R.id.btn_com_cancel);
        btn_com_commit = mViewContent.findViewById(R.id.btn_com_commit);
        // Commit starts disabled; only updateCommitStatus enables it, once an assignee label is
        // shown.
        btn_com_commit.setEnabled(false);
        pb_viewstub_common_loading = mViewContent.findViewById(R.id.pb_viewstub_common_loading);
    }

    private void registListener(){
        close_iv.setOnClickListener(this);
        yxj_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId == R.id.jj_rb){
                    mPriority = "1";
                } else if(checkedId == R.id.zc_rb){
                    mPriority = "2";
                } else if(checkedId == R.id.yb_rb){
                    mPriority = "3";
                } else if(checkedId == R.id.bjj_rb){
                    mPriority = "4";
                }
            }
        });
        zpr_tv.setOnClickListener(this);
        bz_tv.setOnClickListener(this);
        btn_com_cancel.setOnClickListener(this);
        btn_com_commit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if(R.id.close_iv == view.getId() || R.id.btn_com_cancel == view.getId()){
            hidePopupWindow();
        } else if(R.id.btn_com_commit == view.getId()){
            // The create request runs only when the permission callback returns true; a false
            // result shows a toast and leaves the popup open.
            CPermissionManager.getInstance().checkUserFunction("10001005", new IPermissionCallback<Boolean>() {
                @Override
                public void onPermissionResult(Boolean result) {
                    if(!result){
                        Toast.makeText(mContext, R.string.no_create_event_permission_tip, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    requestCreateEvent();
                }
            });

        } else if(R.id.zpr_tv == view.getId()){
            // Without a listener, tapping the assignee field does nothing.
            if(listener != null)
                listener.onChoose(mZprs, mItemsBean.store_id);
        } else if(R.id.bz_tv == view.getId()){
            AddDescBottomDialog dialog = new AddDescBottomDialog(mContext);
            dialog.setMcallBackListener(new AddDescBottomDialog.CallBackListener() {
                @Override
                public void success(String s) {
                    bz_tv.setText(s);
                }

                @Override
                public void fail() {
                }
            });
            // The description dialog opens with the current text, and a success result replaces
            // bz_tv's text, which is later sent as event_description.
            dialog.showPopupWindow(view, bz_tv.getText().toString());
        }
    }

    private void requestCreateEvent(){
        // Without an item or a store id the method returns silently, with no toast and no request.
        if(mItemsBean == null || TextUtils.isEmpty(mItemsBean.store_id)){
            return;
        }

        if(TextUtils.isEmpty(mChooseZprIDS)){
            Toast.makeText(mContext, mContext.getString(R.string.comm_select_assignor3), Toast.LENGTH_SHORT).show();
            return;
        }
        if(mRequesting){
            return;
        }
        mRequesting = true;

        pb_viewstub_common_loading.setVisibility(View.VISIBLE);
        ArrayList<PicInfo> pic_infos = new ArrayList<>();
        // Atlas pictures are used when has_atlas is "1" and the atlas has entries; otherwise one
        // picture is built from the item's own url, channel and time.
        if("1".equals(mItemsBean.has_atlas) && (mItemsBean.atlas != null && !mItemsBean.atlas.isEmpty())){
            // at most 6 pictures from the atlas
            for(PlatrolPlanPicPageEntity.AtlasBean atlasBean : mItemsBean.atlas){
                PicInfo pic_info = new PicInfo();
                // A device_channel such as "a-b" gives device_auto_id "a" and channel_id "b". A
                // value without "-" leaves both null, and parts after the second are ignored.
                if(atlasBean.device_channel != null && !TextUtils.isEmpty(atlasBean.device_channel)){
                    String[] data = atlasBean.device_channel.split("-");
                    if (data.length > 1) {
                        pic_info.device_auto_id = data[0];
                        pic_info.channel_id = data[1];
                    }
                }
                pic_info.pic_id = "";
                pic_info.url = atlasBean.url;
                try {
                    // A create_time containing a space is taken as already formatted. Otherwise it
                    // is read as seconds, and appending "000" makes milliseconds, so "12" is
                    // parsed as 12000. A null or non-numeric value throws; the exception is
                    // caught, screenshot_time stays null and the picture is still added.
                    if(atlasBean.create_time != null && atlasBean.create_time.contains(" ")){
                        pic_info.screenshot_time = atlasBean.create_time;
                    } else {
                        pic_info.screenshot_time = DateUtils.getInstance().createDateToYMDHMS(Long.parseLong(atlasBean.create_time + "000"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                pic_infos.add(pic_info);
                if(pic_infos.size() >= 6) break;
            }
        } else {
            PicInfo pic_info = new PicInfo();
            pic_info.pic_id = "";
            pic_info.url = mItemsBean.url;
            if(mItemsBean.device_channel != null && !TextUtils.isEmpty(mItemsBean.device_channel)){
                String[] data = mItemsBean.device_channel.split("-");
                if(data.length > 1){
                    pic_info.device_auto_id = data[0];
                    pic_info.channel_id = data[1];
                }
            }
            try {
                if(mItemsBean.create_time != null && mItemsBean.create_time.contains(" ")){
                    pic_info.screenshot_time = mItemsBean.create_time;
                } else {
                    pic_info.screenshot_time = DateUtils.getInstance().createDateToYMDHMS(Long.parseLong(mItemsBean.create_time + "000"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            pic_infos.add(pic_info);
        }

        Gson gson = new Gson();

        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("store_id", mItemsBean.store_id);
        nameValueUtils.put("property_ids", mItemsBean.model_id);
        // pic_info is sent as a Gson JSON array of PicInfo objects, each with an empty pic_id.
        nameValueUtils.put("pic_info", gson.toJson(pic_infos));
        nameValueUtils.put("priority", mPriority);
        nameValueUtils.put("event_type", "15");
        nameValueUtils.put("ai_pic_id", mItemsBean.pic_id);
        nameValueUtils.put("user_ids", mChooseZprIDS);
        // event_type, score and template_id are fixed values; event_description is added only when
        // the description text is not empty.
        nameValueUtils.put("score", "{\"type\":1}");
        if(!TextUtils.isEmpty(bz_tv.getText())){
            nameValueUtils.put("event_description", bz_tv.getText().toString());
        }
        nameValueUtils.put("template_id", "0");
        PatrolshopManager.getInstance().eventAdd(nameValueUtils, new BaseIF<EventAddEntity>() {


            @Override
            public void onSuccess(EventAddEntity result) {
                mRequesting = false;
                pb_viewstub_common_loading.setVisibility(View.GONE);
                // A success response without an event id is handled like a failure: a toast is
                // shown and the popup stays open. onCreateSuccess is called only after the popup
                // is hidden.
                if(result.data != null && !TextUtils.isEmpty(result.data.event_id)){
                    Toast.makeText(mContext, mContext.getString(R.string.comm_thirdpart_create_success), Toast.LENGTH_SHORT).show();
                    mItemsBean.event_id = result.data.event_id;
                    hidePopupWindow();
                    if(listener != null)
                        listener.onCreateSuccess(result.data.event_id);

                } else {
                    Toast.makeText(mContext, mContext.getString(R.string.comm_thirdpart_create_fail), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                // On failure the popup keeps its inputs, and with mRequesting cleared the user can
                // commit again.
                mRequesting = false;
                Toast.makeText(mContext, mContext.getString(R.string.comm_thirdpart_create_fail), Toast.LENGTH_SHORT).show();
                pb_viewstub_common_loading.setVisibility(View.GONE);
            }
        });

    }

    public void showContent(Context mContext, int resId){
        Toast.makeText(mContext, resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showPopupWindow() {
        // The guards make repeated show or hide calls do nothing; showing dims the background to
        // 0.4 alpha.
        if(mPopupWindow == null || mPopupWindow.isShowing()) return;
        backgroundAlpaha(mContext,0.4f);
        mPopupWindow.showAtLocation(mViewContent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void hidePopupWindow() {
        if(mPopupWindow == null || !mPopupWindow.isShowing()) return;
        backgroundAlpaha(mContext,1f);
        mPopupWindow.dismiss();
    }

    /**
     * One picture entry of the request; Gson writes its public fields under these names into the
     * pic_info JSON.
     */
    public static class PicInfo {
        public String channel_id;
        public String device_auto_id;
        public String pic_id;
        public String screenshot_time;
        public String url;
    }

    public void updateZpr(ArrayList<TreeBean> zprs){
        // Cleared before the empty check, so an empty or null list empties mZprs and also clears
        // the earlier IDs and label.
        mZprs.clear();
        if(zprs == null || zprs.isEmpty()){
            mChooseZprIDS = null;
            zpr_tv.setText("");
            return;
        }

        mZprs.addAll(zprs);

        StringBuilder zpr = new StringBuilder();
        StringBuilder zprName = new StringBuilder();
        for(TreeBean treeBean : mZprs){
            zpr.append(",").append(treeBean.itemId);
            zprName.append(",").append(treeBean.itemtitle);
        }
        // replaceFirst drops the leading comma. For example, assignees with itemId 7 and 9, titled
        // A and B, give the IDs "7,9" and the label "A,B".
        mChooseZprIDS = zpr.toString().replaceFirst(",", "");
        zpr_tv.setText(zprName.toString().replaceFirst(",", ""));
        updateCommitStatus();
    }

    private void updateCommitStatus(){
        // This only ever enables the button. An empty updateZpr call returns before reaching it,
        // so after that, the empty-ID check in requestCreateEvent is what stops a commit.
        if(!TextUtils.isEmpty(zpr_tv.getText().toString().trim())){
            btn_com_commit.setEnabled(true);
        }
    }

    public void setChoosePersonListener(IChoosePersonListener listener){
        this.listener = listener;
    }

    public interface IChoosePersonListener{
        void onChoose(ArrayList<TreeBean> list, String store_id);

        void onCreateSuccess(String eventId);
    }
}

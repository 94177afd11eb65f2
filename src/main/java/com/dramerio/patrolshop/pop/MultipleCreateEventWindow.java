/*
 * Shows a bottom popup, half the screen tall, in which the user sets a priority, picks people and
 * may add text, then creates an event for one picture item. The constructor inflates and wires the
 * views. The host registers an IChoosePersonListener, gets onChoose when zpr_tv is tapped, and
 * must call updateZpr with the chosen TreeBeans, which fills mChooseZprIDS and enables commit.
 * Commit runs a user-function permission check, then requestCreateEventV3_1 posts the form through
 * PatrolshopManager. On success it stores the event id on the item, hides the popup and reports
 * onCreateSuccess. The activity background is dimmed while the popup shows and restored on
 * dismiss.
 */
package com.dramerio.patrolshop.pop;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dramerio.model.permission.model.CPermissionManager;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.patrolshop.PatrolshopManager;
import com.dramerio.model.thridpart.http.manager.patrolshop.entity.EventAddEntity;
import com.dramerio.model.thridpart.http.manager.patrolshop.entity.YouxunPicGroupItemsBean;
import com.dramerio.model.thridpart.module.factory.IPermissionCallback;
import com.dramerio.model.thridpart.popup.BasePopupWindow;
import com.dramerio.model.thridpart.popup.CommEditPopWindow;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.view.treeview.bean.TreeBean;
import com.dramerio.patrolshop.R;
import com.dramerio.patrolshop.bean.PicInfo;

import java.util.ArrayList;

public class MultipleCreateEventWindow extends BasePopupWindow implements View.OnClickListener {
    private ImageView close_iv;
    private RadioGroup yxj_rg;
    private RadioButton jj_rb,zc_rb,bjj_rb,yb_rb;
    private TextView zpr_tv;
    private TextView bz_tv;
    private TextView btn_com_cancel,btn_com_commit;
    /**
     * Sent as the priority field; it changes only through the radio group listener, so "2" is sent
     * if no radio change ever fires.
     */
    private String mPriority = "2";
    private IChoosePersonListener listener;
    /**
     * Comma-joined itemIds built by updateZpr; the request is refused with a toast while this is
     * empty.
     */
    private String mChooseZprIDS;
    private ProgressBar pb_viewstub_common_loading;
    private YouxunPicGroupItemsBean mItemsBean;
    /**
     * Blocks duplicate submissions: set just before the request and cleared in both network
     * callbacks.
     */
    private boolean mRequesting = false;
    /**
     * The order matters: initPopup creates mViewContent, which initView reads, and registListener
     * needs the views initView found.
     */
    public MultipleCreateEventWindow(Context context, YouxunPicGroupItemsBean item) {
        super(context);
        this.mItemsBean = item;
        initPopup();
        initView();
        initData();
        registListener();
    }
    /**
     * The current selection, handed back through onChoose so the chooser can start from it.
     */
    private ArrayList<TreeBean> mZprs = new ArrayList<>();
    private ArrayList<TreeBean> userlist = new ArrayList<>();

    private void initPopup() {
        mViewContent = View.inflate(this.mContext, R.layout.pop_create_event_layout, null);
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Full width and half height, e.g. a 1080x1920 screen gives a 1080x960 popup.
        makePopupWindow(dm.widthPixels, dm.heightPixels / 2, false);
        // Restores the background on every dismissal path, including ones that bypass
        // hidePopupWindow.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpaha(mContext, 1.0f);
            }
        });
    }

    private void initView() {
        close_iv = (ImageView) mViewContent.findViewById(R.id.close_iv);
        yxj_rg = (RadioGroup) mViewContent.findViewById(R.id.yxj_rg);
        jj_rb = (RadioButton) mViewContent.findViewById(R.id.jj_rb);
        zc_rb = (RadioButton) mViewContent.findViewById(R.id.zc_rb);
        yb_rb = (RadioButton) mViewContent.findViewById(R.id.yb_rb);
        bjj_rb = (RadioButton) mViewContent.findViewById(R.id.bjj_rb);
        zpr_tv = (TextView) mViewContent.findViewById(R.id.zpr_tv);
        bz_tv = (TextView) mViewContent.findViewById(R.id.bz_tv);
        btn_com_cancel = (TextView) mViewContent.findViewById(R.id.btn_com_cancel);
        btn_com_commit = (TextView) mViewContent.findViewById(R.id.btn_com_commit);
        // Commit stays disabled until updateCommitStatus sees a non-blank person label.
        btn_com_commit.setEnabled(false);

        pb_viewstub_common_loading = (ProgressBar) mViewContent.findViewById(R.id.pb_viewstub_common_loading);

    }
    private void registListener() {
        close_iv.setOnClickListener(this);
        yxj_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked button to the codes "1" to "4"; any other id keeps the previous
                // value.
                if (checkedId == R.id.jj_rb) {
                    mPriority = "1";
                } else if (checkedId == R.id.zc_rb) {
                    mPriority = "2";
                } else if (checkedId == R.id.yb_rb) {
                    mPriority = "3";
                } else if (checkedId == R.id.bjj_rb) {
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
    public void onClick(View v) {
        int id = v.getId();
        // Close and cancel only hide the popup; the chosen people, priority and text stay in the
        // fields.
        if (R.id.close_iv == id || R.id.btn_com_cancel == id) {
            hidePopupWindow();
        } else if (R.id.btn_com_commit == id) {
            // The check answers through a callback, and the request is sent only when the result
            // is true.
            CPermissionManager.getInstance().checkUserFunction("10001005", new IPermissionCallback<Boolean>() {
                @Override
                public void onPermissionResult(Boolean result) {
                    if (!result) {
                        Toast.makeText(mContext, R.string.patrolshop_str88, Toast.LENGTH_SHORT).show();
                    }else{
                        requestCreateEventV3_1();
                    }
                }
            });
        } else if (R.id.zpr_tv == id) {
            // With no listener set, tapping does nothing; the host answers by calling updateZpr.
            if (this.listener != null) {
                this.listener.onChoose(mZprs, mItemsBean.store_id);
            }
        } else if (R.id.bz_tv == id) {
            // A new edit popup is made on each tap and prefilled with the current bz_tv text,
            // capped at 100 characters; success writes the edited text back.
            final CommEditPopWindow commEditPopWindow = new CommEditPopWindow(mContext);
            commEditPopWindow.setMcallBackListener(new CommEditPopWindow.CallBacklistener() {
                @Override
                public void success(String content) {
                    bz_tv.setText(content);
                }

                @Override
                public void fail() {
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);//显示或者隐藏输入法
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            });
            commEditPopWindow.setEditLength(100);
            commEditPopWindow.showPopupWindow(v, bz_tv.getText().toString());
            // This listener is attached after the popup is shown and runs when the edit window
            // closes.
            commEditPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);//显示或者隐藏输入法
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            });
        }
    }


    private void requestCreateEventV3_1() {
        // Returns silently, with no toast and no spinner, when the item or its store_id is
        // missing.
        if(mItemsBean==null||TextUtils.isEmpty(mItemsBean.store_id)){
            return;
        }
        if (TextUtils.isEmpty(mChooseZprIDS)) {
            Toast.makeText(mContext, mContext.getString(R.string.comm_select_assignor3), Toast.LENGTH_SHORT).show();
            return;
        }
        // Checked after validation, so an attempt rejected above never sets the flag.
        if (mRequesting) {
            return;
        }
        // From here to each callback the flag stays true and the spinner stays visible.
        mRequesting = true;
        //展示加载进度
        this.pb_viewstub_common_loading.setVisibility(View.VISIBLE);
        ArrayList<PicInfo> picInfos = new ArrayList<>();
        // With a non-empty atlas, one PicInfo per atlas entry is built, stopping at the limit (9
        // entries give the first 6); otherwise a single PicInfo is built from the item itself.
        if(mItemsBean.hasAtlas()&&mItemsBean.atlas!=null&&!mItemsBean.atlas.isEmpty()){
            // at most 6 pictures are sent
            for(YouxunPicGroupItemsBean itemBean:mItemsBean.atlas){
                PicInfo picInfo = new PicInfo();
                if(itemBean.device_channel != null && !TextUtils.isEmpty(itemBean.device_channel)){
                    // Splits on "-": "12-3" gives device_auto_id "12" and channel_id "3"; a value
                    // without "-" leaves both unset, and extra parts past the second are ignored.
                    String[] devChannel = itemBean.device_channel.split("-");
                    if(devChannel.length>1) {
                        picInfo.device_auto_id = devChannel[0];
                        picInfo.channel_id = devChannel[1];
                    }
                }
                picInfo.pic_id = "";
                picInfo.url = itemBean.url;
                try {
                    picInfo.screenshot_time = itemBean.create_time;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                picInfos.add(picInfo);
                if(picInfos.size()>=6){
                    break;
                }
            }
        }else{
            PicInfo picInfo = new PicInfo();
            picInfo.pic_id = "";
            picInfo.url = mItemsBean.url;
            if(mItemsBean.device_channel != null && !TextUtils.isEmpty(mItemsBean.device_channel)){
                String[] devChannel = mItemsBean.device_channel.split("-");
                if(devChannel.length>1) {
                    picInfo.device_auto_id = devChannel[0];
                    picInfo.channel_id = devChannel[1];
                }
            }
            try {
                picInfo.screenshot_time = this.mItemsBean.create_time;
            } catch (Exception e) {
                e.printStackTrace();
            }
            picInfos.add(picInfo);
        }
        Gson gson = new Gson();
        // The list is serialized to a JSON array string and sent as the pic_info field.
        String picPics = gson.toJson(picInfos);
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("store_id",mItemsBean.store_id);
        // The item's model_id is sent as property_ids.
        nameValueUtils.put("property_ids",mItemsBean.model_id);
        nameValueUtils.put("pic_info",picPics);
        nameValueUtils.put("priority", mPriority);
        nameValueUtils.put("event_type", "13");
        nameValueUtils.put("ai_pic_id",mItemsBean.pic_id);
        nameValueUtils.put("user_ids", mChooseZprIDS);
        // Fixed JSON literal sent as the score field.
        nameValueUtils.put("score", "{\"type\":1}");
        // The description field is omitted entirely when the text view is empty.
        if (!TextUtils.isEmpty(this.bz_tv.getText())) {
            nameValueUtils.put("event_description", this.bz_tv.getText().toString());
        }
        nameValueUtils.put("template_id", "0");
        // Both callbacks clear mRequesting and hide the spinner, so the form can be submitted
        // again after a failure.
        PatrolshopManager.getInstance().eventAdd(nameValueUtils,new BaseIF<EventAddEntity>(){

            @Override
            public void onSuccess(EventAddEntity result) {
                mRequesting = false;
                pb_viewstub_common_loading.setVisibility(View.GONE);
                // Success needs a non-empty event_id; otherwise the fail toast shows and the popup
                // stays open for a retry.
                if(result.data!=null&&!TextUtils.isEmpty(result.data.event_id)) {
                    Toast.makeText(mContext, mContext.getString(R.string.comm_thirdpart_create_success), Toast.LENGTH_SHORT).show();
                    // Writes the new id onto the item bean passed to the constructor, so the
                    // caller's object reflects the created event.
                    mItemsBean.event_id = result.data.event_id;
                    hidePopupWindow();
                    if(listener!=null){
                        listener.onCreateSuccess(result.data.event_id);
                    }
                }else{
                    Toast.makeText(mContext, mContext.getString(R.string.comm_thirdpart_create_fail), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(VolleyEntity error) {
                mRequesting = false;
                Toast.makeText(mContext, mContext.getString(R.string.comm_thirdpart_create_fail), Toast.LENGTH_SHORT).show();
                pb_viewstub_common_loading.setVisibility(View.GONE);
            }
        });
    }

    public void showContent(Context context, int resourceID) {
        Toast.makeText(context, resourceID, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showPopupWindow() {
        // Shows only when not already showing, dimming the background to 0.4 first, anchored
        // bottom-center of mViewContent's window.
        if (mPopupWindow != null && !mPopupWindow.isShowing()) {
            backgroundAlpaha(mContext, 0.4f);
            mPopupWindow.showAtLocation(mViewContent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    @Override
    public void hidePopupWindow() {
        // Restores alpha before dismissing; the dismiss listener set in initPopup also sets it to
        // 1.0.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            backgroundAlpaha(mContext, 1.0f);
            mPopupWindow.dismiss();
        }
    }

    private void initData() {

    }

    /**
     * Replaces the selection and builds the ids and titles with a leading comma, which
     * replaceFirst strips: ids 5 and 7 give ",5,7" and then "5,7". A null or empty list only
     * clears mZprs.
     */
    public void updateZpr(ArrayList<TreeBean> checkeds) {
        mZprs.clear();
        if (checkeds != null && !checkeds.isEmpty()) {
            mZprs.addAll(checkeds);
            StringBuilder res = new StringBuilder();
            StringBuilder resTitle = new StringBuilder();
            for (TreeBean bean : mZprs) {
                res.append(",").append(bean.itemId);
                resTitle.append(",").append(bean.itemtitle);
            }
            mChooseZprIDS = res.toString().replaceFirst(",", "");
            zpr_tv.setText(resTitle.toString().replaceFirst(",", ""));
            updateCommitStatus();
        }
    }

    private void updateCommitStatus() {
        // Only enables the button; nothing in this class disables it again.
        if (!TextUtils.isEmpty(zpr_tv.getText().toString().trim())) {
            btn_com_commit.setEnabled(true);
        }
    }

    public void setChoosePersonListener(IChoosePersonListener listener) {
        this.listener = listener;
    }

    /**
     * onChoose receives the current selection and the item's store_id; onCreateSuccess receives
     * the id of the created event.
     */
    public static interface IChoosePersonListener {
        public void onChoose(ArrayList<TreeBean> checkeds, String mStoreId);

        public void onCreateSuccess(String eventId);

    }
}

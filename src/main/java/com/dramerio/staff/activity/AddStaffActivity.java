/*
 * Screen for creating a staff record or, when started with the extra_staff_edit flag, editing the
 * FaceGetUserItem passed as extra_staff. The form holds a store, a name, a birthday, a sex, two
 * optional text fields, a toggle and five face photo slots. Each photo goes through a fixed chain:
 * the camera (request 2) or gallery (request 1) result reaches renderPicture, which decodes,
 * downsamples and rotates it. uploadPicToUPYunNew then saves it as a JPEG and uploads it through
 * UPYun, and requestCheckIsFace has the server check it before its URL is stored in the slot's
 * mTxUrlN field. curentClickImageView, set when a slot is tapped, routes every asynchronous result
 * back to that slot. A successful add returns RESULT_OK to the caller and a successful update
 * posts an EditStaffSuccessBean on the EventBus; both then finish.
 */
package com.dramerio.staff.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.frame.lib.log.F;
import com.frame.lib.log.L;
import com.frame.lib.utils.BUtils;
import com.frame.lib.utils.FileProviderUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.store.model.interf.IStoreDefaultCallback;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.activity.CommPicActivity;
import com.dramerio.model.thridpart.activity.common.CommCameraActivity;
import com.dramerio.model.thridpart.dialog.NotFaceDialog;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.staff.StaffManager;
import com.dramerio.model.thridpart.http.manager.staff.entity.FaceAddUserEntity;
import com.dramerio.model.thridpart.http.manager.staff.entity.FaceGetUserEntity;
import com.dramerio.model.thridpart.http.manager.staff.entity.FaceQualityEntity;
import com.dramerio.model.thridpart.http.manager.staff.entity.FaceUpdateUserEntity;
import com.dramerio.model.thridpart.module.bean.IUPYun;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.utils.DeviceUtils;
import com.dramerio.model.thridpart.utils.KeyBoardUtils;
import com.dramerio.model.thridpart.utils.OtherConfigUtils;
import com.dramerio.model.thridpart.utils.ViewUtils;
import com.dramerio.model.thridpart.utils.ypyun.UPYunUtils;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.ImageLoaderUtils;
import com.dramerio.model.view.imgsel.ISNav;
import com.dramerio.model.view.imgsel.common.ImageLoader;
import com.dramerio.model.view.imgsel.config.ISListConfig;
import com.dramerio.staff.R;
import com.dramerio.staff.beans.EditStaffSuccessBean;
import com.dramerio.staff.dialog.ChooseCommonStoraDialog;
import com.dramerio.staff.dialog.MyDialog;
import com.dramerio.staff.dialog.Wheel_YMD_Dialog;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Serves as the click listener for every tappable view and as the EasyPermissions callback target,
 * so results of the camera (105) and storage (134) permission requests come back into this class.
 */
public class AddStaffActivity extends BaseTitleBarActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    private TextView ssmd_tv, sr_tv, nbry_tv, cancel_tv, sure_tv;
    private EditText xm_et, bm_et, gh_et;
    private RadioGroup xb_rg;
    private RadioButton nan_rb, nv_rb;
    /**
     * tx_pic1 feeds imgurl and tx_pic2 to tx_pic5 feed side_face_urls in that order. Each
     * tx_del_ivN is made visible when its slot gets an image and hidden when the slot is cleared,
     * and showPopupWindow reads that visibility to choose between preview and picker.
     */
    private ImageView tx_pic1, tx_pic2, tx_pic3, tx_pic4, tx_pic5;
    private ImageView tx_del_iv1, tx_del_iv2, tx_del_iv3, tx_del_iv4, tx_del_iv5;
    private ImageView nbry_iv;

    /**
     * Store id string from the chooser or from the edited record. While it is empty, sure_tv stays
     * disabled and both submit methods return early.
     */
    private String mStoreIDS = "";
    /**
     * Birthday parts used as the wheel dialog's start position and sent as an unpadded %d-%d-%d
     * string, which is 1990-1-1 with these defaults. They can reach the server only after
     * mIsSetBrithday is true, because sure_tv stays disabled until then.
     */
    private int year = 1990, month = 1, day = 1;
    private Wheel_YMD_Dialog wheelYmdDialog;
    private PopupWindow popupWindow;

    /**
     * mIsSetBrithday becomes true once the wheel dialog returns or a stored birthday is parsed.
     * mNeibuRenyuan is toggled by nbry_iv and must be true before either submit method sends
     * anything.
     */
    private boolean mIsSetBrithday, mNeibuRenyuan;
    /**
     * Uploaded URL for each slot, in the same order as tx_pic1 to tx_pic5. A null or empty value
     * means the slot is empty.
     */
    private String mTxUrl1, mTxUrl2, mTxUrl3, mTxUrl4, mTxUrl5;
    /**
     * Latest decoded and rotated picture; it is handed straight to uploadPicToUPYunNew.
     */
    private Bitmap mBitmap;
    /**
     * Slot tapped most recently. The preview launcher and the quality check read it when their
     * results arrive, so they update whichever slot was tapped last.
     */
    ImageView curentClickImageView = null;
    private boolean isEditMode = false;
    private FaceGetUserEntity.FaceGetUserItem mItemData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before initView and initData because updateData uses isEditMode and
        // mItemData to prefill the form.
        super.onCreate(savedInstanceState);

        isEditMode = getIntent().getBooleanExtra("extra_staff_edit",false);
        mItemData = (FaceGetUserEntity.FaceGetUserItem)getIntent().getSerializableExtra("extra_staff");
        setContentView(R.layout.activity_add_staff);
        initView();
        initData();
        iniListener();
    }

    private void initView() {
        ssmd_tv = (TextView) findViewById(R.id.ssmd_tv);
        xm_et = (EditText) findViewById(R.id.xm_et);
        sr_tv = (TextView) findViewById(R.id.sr_tv);
        xb_rg = (RadioGroup) findViewById(R.id.xb_rg);
        nan_rb = (RadioButton) findViewById(R.id.nan_rb);
        nv_rb = (RadioButton) findViewById(R.id.nv_rb);
        bm_et = (EditText) findViewById(R.id.bm_et);
        gh_et = (EditText) findViewById(R.id.gh_et);
        tx_pic1 = (ImageView) findViewById(R.id.tx_pic1);
        tx_pic2 = (ImageView) findViewById(R.id.tx_pic2);
        tx_pic3 = (ImageView) findViewById(R.id.tx_pic3);
        tx_pic4 = (ImageView) findViewById(R.id.tx_pic4);
        tx_pic5 = (ImageView) findViewById(R.id.tx_pic5);
        tx_del_iv1 = (ImageView) findViewById(R.id.tx_del_iv1);
        tx_del_iv2 = (ImageView) findViewById(R.id.tx_del_iv2);
        tx_del_iv3 = (ImageView) findViewById(R.id.tx_del_iv3);
        tx_del_iv4 = (ImageView) findViewById(R.id.tx_del_iv4);
        tx_del_iv5 = (ImageView) findViewById(R.id.tx_del_iv5);
        nbry_iv = (ImageView) findViewById(R.id.nbry_iv);
        nbry_tv = (TextView) findViewById(R.id.nbry_tv);
        cancel_tv = (TextView) findViewById(R.id.cancel_tv);
        sure_tv = (TextView) findViewById(R.id.sure_tv);
    }

    private void initData() {
        // The gallery picker shows local files, so the loader turns each path into a File before
        // loading it.
        ISNav.getInstance().init(new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                ImageLoaderUtils.loadImageViewFile(context, new File(path), imageView);
            }
        });

        // In add mode updateData returns at once, leaving the layout's empty form.
        updateData();
    }

    private void updateData(){
        // Both checks leave the form blank. Edit mode without an item behaves like add mode here,
        // although submit still calls updateUser.
        if(!isEditMode){
            return;
        }
        if(mItemData == null){
            return;
        }

        updataItem(mItemData.add_group_name,ssmd_tv);
        updataItem(mItemData.realname,xm_et);

        if(!TextUtils.isEmpty(mItemData.store_id)){
            // Without this, an edited record would keep sure_tv disabled until a store is chosen
            // again.
            mStoreIDS = mItemData.store_id;
        }

        if(!TextUtils.isEmpty(mItemData.realname)){
            // Puts the cursor after the prefilled name.
            xm_et.setSelection(mItemData.realname.length());
        }


        if(!TextUtils.isEmpty(mItemData.sex)){
            // Only "1" checks nan_rb; any other non-empty value checks nv_rb, and an empty value
            // leaves both unchecked.
            if("1".equals(mItemData.sex)){
                nan_rb.setChecked(true);
            }else{
                nv_rb.setChecked(true);
            }

        }

        if(!TextUtils.isEmpty(mItemData.birthday)){
            // Only the text before the first space is used, split on '-' into three integers. A
            // value shaped like "1990-1-1 00:00:00" gives year 1990, month 1 and day 1. The value
            // must have three numeric parts, or parseInt or the array access throws.
            String[] times = mItemData.birthday.split(" ");
            String datetime = times[0];
            if(!TextUtils.isEmpty(datetime)){
                String[] YMD = datetime.split("-");
                year = Integer.parseInt(YMD[0]);
                month = Integer.parseInt(YMD[1]);
                day = Integer.parseInt(YMD[2]);
                mIsSetBrithday = true;
                updataItem(datetime,sr_tv);
            }
        }

        updataItem(mItemData.department,bm_et);
        updataItem(mItemData.eid,gh_et);


        // The main photo fills slot 1 and shows its delete icon, so a later tap on the slot opens
        // the preview instead of the picker.
        if(!TextUtils.isEmpty(mItemData.imgurl)){
            ImageLoaderUtils.loadImageViewRound(this, mItemData.imgurl, tx_pic1, 10);
            tx_del_iv1.setVisibility(View.VISIBLE);
            mTxUrl1 = mItemData.imgurl;
        }

        if(!TextUtils.isEmpty(mItemData.side_face_urls)){
            Gson gson = new Gson();
            // The JSON array maps index 0 to 3 onto tx_pic2 to tx_pic5, and later entries are
            // ignored. Empty strings skip their slot, which keeps the positions written by the
            // submit methods, so ["", "u", "", ""] fills only tx_pic3.
            ArrayList<String> list = gson.fromJson(mItemData.side_face_urls, new TypeToken<ArrayList<String>>() {}.getType());

            for(int i = 0;i<list.size();i++){
                String type = list.get(i);
                if(!TextUtils.isEmpty(type)){
                    if(i == 0){
                        ImageLoaderUtils.loadImageViewRound(this, type, tx_pic2, 10);
                        tx_del_iv2.setVisibility(View.VISIBLE);
                        mTxUrl2 = type;
                    }else  if(i == 1){
                        ImageLoaderUtils.loadImageViewRound(this, type, tx_pic3, 10);
                        tx_del_iv3.setVisibility(View.VISIBLE);
                        mTxUrl3 = type;
                    }else  if(i == 2){
                        ImageLoaderUtils.loadImageViewRound(this, type, tx_pic4, 10);
                        tx_del_iv4.setVisibility(View.VISIBLE);
                        mTxUrl4 = type;
                    }else  if(i == 3){
                        ImageLoaderUtils.loadImageViewRound(this, type, tx_pic5, 10);
                        tx_del_iv5.setVisibility(View.VISIBLE);
                        mTxUrl5 = type;
                    }
                }
            }
        }

        // Only "1" turns the toggle on; any other value, null included, leaves it off.
        mNeibuRenyuan = "1".equals(mItemData.is_authed);
        nbry_iv.setSelected(mNeibuRenyuan);

        // initData runs before iniListener, so the name watcher isn't attached yet. This call is
        // what sets sure_tv for the prefilled form.
        updateSureStatus();

        // In edit mode the name can't be edited, and its compound drawables are removed.
        xm_et.setEnabled(false);//用户名不能修改
        xm_et.setCompoundDrawablesWithIntrinsicBounds(null, null,null,null);

    }

    /**
     * Empty content leaves the view's existing text untouched instead of blanking it.
     */
    private void updataItem(String content, TextView target){
        if(!TextUtils.isEmpty(content)){
            target.setText(content);
        }
    }

    private void iniListener() {
        nbry_iv.setOnClickListener(this);
        nbry_tv.setOnClickListener(this);
        ssmd_tv.setOnClickListener(this);
        sr_tv.setOnClickListener(this);
        xb_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

            }
        });
        tx_pic1.setOnClickListener(this);
        tx_pic2.setOnClickListener(this);
        tx_pic3.setOnClickListener(this);
        tx_pic4.setOnClickListener(this);
        tx_pic5.setOnClickListener(this);
        tx_del_iv1.setOnClickListener(this);
        tx_del_iv2.setOnClickListener(this);
        tx_del_iv3.setOnClickListener(this);
        tx_del_iv4.setOnClickListener(this);
        tx_del_iv5.setOnClickListener(this);
        cancel_tv.setOnClickListener(this);
        sure_tv.setOnClickListener(this);

        // Only afterTextChanged does any work: each change to the name rechecks whether sure_tv
        // may be enabled.
        xm_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSureStatus();
            }
        });
    }

    @Override
    protected void onChangedTitleBarStyle(TextView barTitle, TextView barRight, TextView barTitleModel) {
        super.onChangedTitleBarStyle(barTitle, barRight, barTitleModel);
        // The title reflects the mode read in onCreate.
        barTitle.setText(isEditMode ? R.string.staff_str_72 : R.string.staff_str_tjyg);
    }

    private void updateSureStatus() {
        // All three conditions must hold: a birthday set, a store chosen and a non-empty name.
        // Sex, the two optional fields and the photos are checked only when submitting.
        if(mIsSetBrithday && !TextUtils.isEmpty(mStoreIDS) && !TextUtils.isEmpty(xm_et.getText().toString())){
            sure_tv.setEnabled(true);
        }else{
            sure_tv.setEnabled(false);
        }
    }

    private void showYMDdialog() {
        // One dialog instance is created and reused, and a callback is added on every call.
        if (wheelYmdDialog == null) {
            wheelYmdDialog = new Wheel_YMD_Dialog(this);
        }
        wheelYmdDialog.addCallback(new Wheel_YMD_Dialog.onDialogWheelCallback() {
            @Override
            public void onDialogWheelResult(Wheel_YMD_Dialog.SelectTimeBean selectYear, Wheel_YMD_Dialog.SelectTimeBean selectMonth, Wheel_YMD_Dialog.SelectTimeBean selectDay) {
                // The chosen parts replace the fields and are shown unpadded, for example
                // "1990-1-1", then the submit state is rechecked.
                year = selectYear.time;
                month = selectMonth.time;
                day = selectDay.time;
                sr_tv.setText(year + "-" + month + "-" + day);
                mIsSetBrithday = true;
                updateSureStatus();
            }
        });
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        // The wheel's year count is the current year minus 1949, so it grows by one every calendar
        // year.
        wheelYmdDialog.setYearDuring(currentYear - 1949);
        // The wheel opens at the last chosen or parsed date, or at the 1990-1-1 defaults.
        wheelYmdDialog.showDialog(year, month, day);
        wheelYmdDialog.setPopTitle(R.string.staff_str_27);
    }


    @Override
    public void onClick(View v) {

        int id = v.getId();
        // Dispatches on view id. All five photo slots open the same popup, which tells them apart
        // by the view it receives.
        if (R.id.ssmd_tv == id) {
            openSelectStore();
        } else if (R.id.sr_tv == id) {
            showYMDdialog();
            // Hides the keyboard, which may still be up from one of the text fields, while the
            // wheel is shown.
            KeyBoardUtils.hideSoftInput(this);
        } else if (R.id.tx_pic1 == id) {
            showPopupWindow(v);
        } else if (R.id.tx_pic2 == id) {
            showPopupWindow(v);
        } else if (R.id.tx_pic3 == id) {
            showPopupWindow(v);
        } else if (R.id.tx_pic4 == id) {
            showPopupWindow(v);
        } else if (R.id.tx_pic5 == id) {
            showPopupWindow(v);
        } else if (R.id.tx_del_iv1 == id) {
            // Each delete restores the slot's placeholder, clears its URL and hides the icon, so
            // the next tap on that slot opens the picker.
            tx_del_iv1.setVisibility(View.GONE);
            tx_pic1.setImageResource(R.drawable.icon_tianj1);
            mTxUrl1 = null;
        } else if (R.id.tx_del_iv2 == id) {
            tx_del_iv2.setVisibility(View.GONE);
            tx_pic2.setImageResource(R.drawable.icon_tianj3);
            mTxUrl2 = null;
        } else if (R.id.tx_del_iv3 == id) {
            tx_del_iv3.setVisibility(View.GONE);
            tx_pic3.setImageResource(R.drawable.icon_tianj2);
            mTxUrl3 = null;
        } else if (R.id.tx_del_iv4 == id) {
            tx_del_iv4.setVisibility(View.GONE);
            tx_pic4.setImageResource(R.drawable.icon_tianj4);
            mTxUrl4 = null;
        } else if (R.id.tx_del_iv5 == id) {
            tx_del_iv5.setVisibility(View.GONE);
            tx_pic5.setImageResource(R.drawable.icon_tianj5);
            mTxUrl5 = null;
        } else if (R.id.nbry_iv == id) {
            // Flips the flag and mirrors it as the view's selected state; submit refuses to send
            // while it is false.
            mNeibuRenyuan = !mNeibuRenyuan;
            nbry_iv.setSelected(mNeibuRenyuan);
        } else if (R.id.nbry_tv == id) {
            new MyDialog(this).show();
        } else if (R.id.cancel_tv == id) {
            finish();
        } else if (R.id.sure_tv == id) {
            // The same button submits in both modes; the mode chosen in onCreate decides which
            // request is sent.
            if(isEditMode){
                updateUser();
            }else{
                addUser();
            }
        }
    }


    private void updateUser(){

        // Validation stops at the first failure, in this order: missing store (silent), missing
        // main photo (staff_str_6), then toggle off (staff_str_7). No request is sent in any of
        // these cases.
        NameValueUtils nameValueUtils = new NameValueUtils();
        if (TextUtils.isEmpty(mStoreIDS)) {
            return;
        }

        // The record id is sent only when the edited item has one.
        if(!TextUtils.isEmpty(mItemData.id)){
            nameValueUtils.put("user_id", mItemData.id);
        }

        nameValueUtils.put("store_id", mStoreIDS);
        nameValueUtils.put("realname", xm_et.getText().toString());
        // Sends the parts unpadded, so year 1990, month 1 and day 1 become "1990-1-1".
        nameValueUtils.put("birthday", String.format("%d-%d-%d", year, month, day));
        // 1 when nan_rb is checked and 0 otherwise, which includes having neither button checked.
        nameValueUtils.put("sex", xb_rg.getCheckedRadioButtonId() == R.id.nan_rb ? 1 : 0);
        if (!TextUtils.isEmpty(bm_et.getText().toString()))
            nameValueUtils.put("department", bm_et.getText().toString());
        if (!TextUtils.isEmpty(gh_et.getText().toString()))
            nameValueUtils.put("eid", gh_et.getText().toString());
        // The main photo is required; the side photos aren't.
        if (TextUtils.isEmpty(mTxUrl1)) {
            showContent(this, R.string.staff_str_6);
            return;
        } else {
            if (!TextUtils.isEmpty(mTxUrl1))
                nameValueUtils.put("imgurl", mTxUrl1);
        }

        // Because of this check, is_authed below is always sent as 1.
        if (!mNeibuRenyuan) {
            showContent(this, R.string.staff_str_7);
            return;
        }

        // The list always holds four entries, with "" as a placeholder for each empty side slot,
        // so positions survive the round trip through updateData. With only tx_pic3 filled it
        // serializes to ["","u3","",""].
        ArrayList<String> list = new ArrayList();
        if (!TextUtils.isEmpty(mTxUrl2)) {
            list.add(mTxUrl2);
        } else {
            list.add("");
        }

        if (!TextUtils.isEmpty(mTxUrl3)) {
            list.add(mTxUrl3);
        } else {
            list.add("");
        }
        if (!TextUtils.isEmpty(mTxUrl4)) {
            list.add(mTxUrl4);
        } else {
            list.add("");
        }
        if (!TextUtils.isEmpty(mTxUrl5)) {
            list.add(mTxUrl5);
        } else {
            list.add("");
        }
        if (!list.isEmpty()) {
            Gson gson = new Gson();
            nameValueUtils.put("side_face_urls", gson.toJson(list));
        }
        // Both values are fixed and don't depend on the form.
        nameValueUtils.put("is_authed", 1);
        nameValueUtils.put("isvip", 2);

        // The loading view stays up until one of the callbacks below hides it.
        showViewStubLoading();

        // Unlike an add, a successful update returns no activity result; listeners learn of it
        // through the EventBus post.
        StaffManager.getInstance().requestPosFaceUpdateuser(nameValueUtils, new BaseIF<FaceUpdateUserEntity>() {
            @Override
            public void onSuccess(FaceUpdateUserEntity entity) {
                hideViewStubLoading();

                EditStaffSuccessBean bean = new EditStaffSuccessBean();
                EventBus.getDefault().post(bean);
                finish();
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                // Known codes map to a dialog or a message, and any other code only hides the
                // loading view. 706008 is handled here but not in addUser.
                hideViewStubLoading();
                if ("711198".equals(entity.getCode())) {
                    showNoFacePop();
                } else if ("706065".equals(entity.getCode())) {
                    showContent(AddStaffActivity.this, R.string.staff_str_24);
                } else if ("706066".equals(entity.getCode())) {
                    showContent(AddStaffActivity.this, R.string.staff_str_25);
                } else if ("706008".equals(entity.getCode())) {
                    showContent(AddStaffActivity.this, R.string.staff_str_23);
                }
            }
        });

    }

    /**
     * The message is set after show().
     */
    private void showNoFacePop() {
        NotFaceDialog notFaceDialog = new NotFaceDialog(this);
        notFaceDialog.show();
        notFaceDialog.setMsg(R.string.staff_str_8);
    }


    /**
     * Builds the same fields and runs the same validation as updateUser, but sends no user_id and
     * reports success through setResult instead of the EventBus.
     */
    private void addUser() {

        NameValueUtils nameValueUtils = new NameValueUtils();
        if (TextUtils.isEmpty(mStoreIDS)) {
            return;
        }
        nameValueUtils.put("store_id", mStoreIDS);
        nameValueUtils.put("realname", xm_et.getText().toString());
        nameValueUtils.put("birthday", String.format("%d-%d-%d", year, month, day));
        nameValueUtils.put("sex", xb_rg.getCheckedRadioButtonId() == R.id.nan_rb ? 1 : 0);
        if (!TextUtils.isEmpty(bm_et.getText().toString()))
            nameValueUtils.put("department", bm_et.getText().toString());
        if (!TextUtils.isEmpty(gh_et.getText().toString()))
            nameValueUtils.put("eid", gh_et.getText().toString());
        if (TextUtils.isEmpty(mTxUrl1)) {
            showContent(this, R.string.staff_str_6);
            return;
        } else {
            nameValueUtils.put("imgurl", mTxUrl1);
        }

        if (!mNeibuRenyuan) {
            showContent(this, R.string.staff_str_7);
            return;
        }

        ArrayList<String> list = new ArrayList();
        if (!TextUtils.isEmpty(mTxUrl2)) {
            list.add(mTxUrl2);
        } else {
            list.add("");
        }

        if (!TextUtils.isEmpty(mTxUrl3)) {
            list.add(mTxUrl3);
        } else {
            list.add("");
        }
        if (!TextUtils.isEmpty(mTxUrl4)) {
            list.add(mTxUrl4);
        } else {
            list.add("");
        }
        if (!TextUtils.isEmpty(mTxUrl5)) {
            list.add(mTxUrl5);
        } else {
            list.add("");
        }
        if (!list.isEmpty()) {
            Gson gson = new Gson();
            nameValueUtils.put("side_face_urls", gson.toJson(list));
        }
        nameValueUtils.put("is_authed", 1);
        nameValueUtils.put("isvip", 2);

        showViewStubLoading();

        // The request callbacks hide the loading view shown above.
        StaffManager.getInstance().requestPosFaceAdduser(nameValueUtils, new BaseIF<FaceAddUserEntity>() {
            @Override
            public void onSuccess(FaceAddUserEntity entity) {
                hideViewStubLoading();
                // The result Intent carries no extras; the caller only sees RESULT_OK.
                Intent intent = new Intent();
                AddStaffActivity.this.setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                hideViewStubLoading();
                // Any code not listed only hides the loading view.
                if ("711198".equals(entity.getCode())) {
                    showNoFacePop();
                } else if ("706065".equals(entity.getCode())) {
                    showContent(AddStaffActivity.this, R.string.staff_str_24);
                } else if ("706066".equals(entity.getCode())) {
                    showContent(AddStaffActivity.this, R.string.staff_str_25);
                }
            }
        });

    }

    /**
     * Single-select store chooser preselected with mStoreIDS. The chosen ids always replace
     * mStoreIDS, even when empty, which then disables sure_tv. The label changes only when names
     * is non-empty.
     */
    public void openSelectStore() {
        ChooseCommonStoraDialog dialog = new ChooseCommonStoraDialog(this);
        dialog.setStoreIds(mStoreIDS);
        dialog.setMoreSelect(false);
        dialog.showDialog();
        dialog.setCallBack(new ChooseCommonStoraDialog.ICallBack() {
            @Override
            public void onChoose(String ids, String names) {
                mStoreIDS = ids;
                if (!TextUtils.isEmpty(names)) {
                    ssmd_tv.setText(names);
                }
                updateSureStatus();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 2) {
                renderPicture(requestCode, data);
            } else if (requestCode == 1) {
                renderPicture(requestCode, data);
            }
        }
    }

    /**
     * A slot that already shows an image opens the preview screen. An empty slot opens a
     * full-screen popup offering camera or gallery.
     */
    private void showPopupWindow(View view) {
        // Stored first so every later asynchronous result knows which slot it belongs to.
        curentClickImageView = (ImageView)view;
        String url = "";
        boolean isShowHadData = false;
        if (R.id.tx_pic1 == view.getId()) {
            url = mTxUrl1;
            // The delete icon's visibility is how the slot records that it holds an image.
            isShowHadData = tx_del_iv1.getVisibility() == View.VISIBLE;
        } else if (R.id.tx_pic2 == view.getId()) {
            url = mTxUrl2;
            isShowHadData = tx_del_iv2.getVisibility() == View.VISIBLE;
        } else if (R.id.tx_pic3 == view.getId()) {
            url = mTxUrl3;
            isShowHadData = tx_del_iv3.getVisibility() == View.VISIBLE;
        } else if (R.id.tx_pic4 == view.getId()) {
            url = mTxUrl4;
            isShowHadData = tx_del_iv4.getVisibility() == View.VISIBLE;
        } else if (R.id.tx_pic5 == view.getId()) {
            url = mTxUrl5;
            isShowHadData = tx_del_iv5.getVisibility() == View.VISIBLE;
        }

        // Both the visible icon and a non-empty URL are needed. The preview is opened with
        // re-upload and face-check flags, and its result arrives in picDetailLuncher.
        if (isShowHadData && !TextUtils.isEmpty(url)) {
            Intent intent = new Intent(this, CommPicActivity.class);
            intent.putExtra("extra_pic_url", url);
            intent.putExtra("extra_re_upload", true);
            intent.putExtra("extra_check_face", true);

            // The slot maps to a detection value: tx_pic1 "0", tx_pic2 "3", tx_pic3 "4", tx_pic4
            // "1", tx_pic5 "2". requestCheckIsFace uses the same mapping.
            String detection = "0";
            if (R.id.tx_pic1 == curentClickImageView.getId()) {
                detection = "0";
            } else if (R.id.tx_pic2 == curentClickImageView.getId()) {
                detection = "3";
            } else if (R.id.tx_pic3 == curentClickImageView.getId()) {
                detection = "4";
            } else if (R.id.tx_pic4 == curentClickImageView.getId()) {
                detection = "1";
            } else if (R.id.tx_pic5 == curentClickImageView.getId()) {
                detection = "2";
            }
            intent.putExtra("EXTRA_DETECTION", detection);
            picDetailLuncher.launch(intent);
            return;
        }

        // The popup layout is inflated anew on every tap, and its four click targets are wired
        // below.
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popView = layoutInflater.inflate(R.layout.select_photo_camera_common_layout, null);

        RelativeLayout relRoot = popView.findViewById(R.id.relRoot);
        // Tapping the root area around the options dismisses the popup.
        relRoot.setOnClickListener(v -> {
            if (null != popupWindow && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        });
        RelativeLayout relCamera = popView.findViewById(R.id.relCamera);
        relCamera.setOnClickListener(v -> {
            // Without the camera permission, the request goes out with code 105 and the popup
            // stays open. onPermissionsGranted then opens the camera and dismisses it.
            if (!EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
                checkPermission(getString(R.string.staff_str_1), 105, Manifest.permission.CAMERA);
                return;
            }
            executeToOpenCamera();

            if (null != popupWindow && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        });
        RelativeLayout relPhotoList = popView.findViewById(R.id.relPhotoList);
        relPhotoList.setOnClickListener(v -> {
            // The gallery option needs storage permission and is requested with code 134,
            // following the same pattern as the camera option.
            if (!EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                checkPermission(getString(R.string.staff_str_9), 134, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                return;
            }
            executeToOpenPhoto();
            if (null != popupWindow && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        });
        RelativeLayout relCancel = popView.findViewById(R.id.relCancel);
        relCancel.setOnClickListener(v -> {
            if (null != popupWindow && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        });

        // The popup is sized to the full screen width and height and shown at the bottom center.
        popupWindow = new PopupWindow(popView, DeviceUtils.getInstance().getWidth(this), DeviceUtils.getInstance().getHeight(this));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Sets a background drawable, which lets outside touches dismiss a PopupWindow on older
        // platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(popView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // EasyPermissions routes the result to onPermissionsGranted or onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        L.i("examplecorp", "onRequestPermissionsResult");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {
        L.i("examplecorp", "onPermissionsGranted");
        // Resumes the action that was blocked and closes the picker popup if it is still showing.
        switch (requestCode) {
            case 105:
                executeToOpenCamera();
                if (null != popupWindow && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                break;
            case 134:
                executeToOpenPhoto();
                if (null != popupWindow && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                break;
        }

    }

    private void checkPermission(String strTip, int request, String... permissions) {
        EasyPermissions.requestPermissions(this, strTip, request, permissions);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> list) {
        L.i("examplecorp", "onPermissionsDenied");
        // Denial shows a message for the blocked action; the popup stays open so the user can try
        // again.
        switch (requestCode) {
            case 105:
                ViewUtils.showPermissionToast(this, getString(R.string.staff_str_11));
                break;
            case 134:
                ViewUtils.showPermissionToast(this, getString(R.string.staff_str_9));
                break;
        }
    }

    /**
     * Single-selection gallery without its own camera entry. The chosen path comes back to
     * onActivityResult under request code 1 in the "result" list.
     */
    private void executeToOpenPhoto() {
        try {
            ISListConfig config = new ISListConfig.Builder(this)
                    .multiSelect(false)
                    .rememberSelected(false)
                    .btnBgColor(getResources().getColor(R.color.textcolorFF860D))
                    .btnTextColor(Color.WHITE)
                    .backResId(R.drawable.icon_default_titlebar_back)
                    .title(getString(R.string.staff_str_3))
                    .titleColor(getResources().getColor(R.color.textcolorFF860D))
                    .titleBgColor(Color.WHITE)
                    .needCamera(false)
                    .titleBgColor(Color.WHITE)
                    .build();

            // Exceptions are only printed, so a failure here leaves the popup dismissed and
            // nothing else changes.
            ISNav.getInstance().toListActivity(this, config, 1);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created as a field initializer, so it is registered before the activity starts, as the
     * Activity Result API requires.
     */
    ActivityResultLauncher picDetailLuncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK) {
            // An empty URL leaves the slot as it was.
            String url = result.getData().getStringExtra("extra_pic_url");
            if (!TextUtils.isEmpty(url)) {
                ImageLoaderUtils.loadImageViewRound(this, url, curentClickImageView, 10);

                // The delete icon isn't touched here; it is already visible, because the preview
                // opens only for slots that hold an image.
                if (R.id.tx_pic1 == curentClickImageView.getId()) {
                    mTxUrl1 = url;
                } else if (R.id.tx_pic2 == curentClickImageView.getId()) {
                    mTxUrl2 = url;
                } else if (R.id.tx_pic3 == curentClickImageView.getId()) {
                    mTxUrl3 = url;
                } else if (R.id.tx_pic4 == curentClickImageView.getId()) {
                    mTxUrl4 = url;
                } else if (R.id.tx_pic5 == curentClickImageView.getId()) {
                    mTxUrl5 = url;
                }

            }
        }
    });

    /**
     * The camera screen is asked to capture a still rather than record, and it returns the file
     * path as photoUrl under request code 2.
     */
    private void executeToOpenCamera() {
        Intent intent4 = new Intent(this, CommCameraActivity.class);
        intent4.putExtra("EXTRA_STATE_CAPTURE", true);
        intent4.putExtra("BUTTON_STATE_RECORDER", false);
        startActivityForResult(intent4, 2);
    }

    //相机拍摄和相册都走这里，并且数据显示一样
    private void renderPicture(int requestCode, Intent data) {
        // The loading view stays up through decode, upload and quality check. It is hidden in
        // requestCheckIsFace, in upload's onFail, when the UPYun config request fails, or when
        // reading the picture fails.
        showViewStubLoading();

        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the image size so the sample size can be chosen before the
            // pixels are loaded.
            options.inJustDecodeBounds = true;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            int rotate = 0;
            if (requestCode == 1) {
                // multiSelect(false) means the list normally holds one path. A null list decodes
                // nothing, and the loading view then stays up.
                ArrayList<String> pathList = data.getStringArrayListExtra("result");
                if (pathList != null) {
                    for (String path : pathList) {
                        // Bounds are read through a content URI, while the pixel decode below
                        // reads the raw path.
                        Uri uri = FileProviderUtils.getFileForUri(AddStaffActivity.this, new File(path));
                        try (InputStream in = getContentResolver().openInputStream(uri)) {
                            BitmapFactory.decodeStream(in, null, options);
                        }
                        rotate = readPictureDegree(path);
                        // Downsampling applies only when both sides exceed the screen. A 4000×3000
                        // image on a 1080×1920 screen gives max(4000/1080, 3000/1920) = max(3, 1)
                        // = 3.
                        boolean largerThanScreen = options.outWidth > mScreenWidth && options.outHeight > mScreenHeight;
                        int inSampleSize = largerThanScreen ? Math.max(options.outWidth / mScreenWidth, options.outHeight / mScreenHeight) : 0x01;
                        options.inSampleSize = inSampleSize;
                        options.inJustDecodeBounds = false;

                        // Second pass with inJustDecodeBounds off loads the pixels at the chosen
                        // sample size.
                        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
                        bitmap = rotateHeaderImage(rotate, bitmap);
                        mBitmap = bitmap;
                        // Starts the save-upload-check chain for this bitmap.
                        uploadPicToUPYunNew(mBitmap);
                    }
                }
            } else if (requestCode == 2) {
                boolean isPhoto = data.getBooleanExtra("isPhoto", true);
                String path = data.getStringExtra("photoUrl");
                BitmapFactory.decodeFile(path, options);
                rotate = readPictureDegree(path);
                // Same size rule as the gallery branch, applied to the camera file.
                boolean largerThanScreen = options.outWidth > mScreenWidth && options.outHeight > mScreenHeight;
                int inSampleSize = largerThanScreen ? Math.max(options.outWidth / mScreenWidth, options.outHeight / mScreenHeight) : 0x01;
                options.inSampleSize = inSampleSize;
                options.inJustDecodeBounds = false;

                Bitmap bitmap = BitmapFactory.decodeFile(path, options);
                bitmap = rotateHeaderImage(rotate, bitmap);
                mBitmap = bitmap;
                uploadPicToUPYunNew(mBitmap);

                // The camera's file is removed once decoded, because uploadPicToUPYunNew has
                // already written its own JPEG copy.
                F.deleteFile(new File(path));
            }
        } catch (Exception e) {
            e.printStackTrace();
            hideViewStubLoading();
            showContent(AddStaffActivity.this, R.string.staff_str_5);
        }
    }

    /**
     * Applies the EXIF angle so the picture uploads upright; 0 degrees still makes a new bitmap.
     */
    private Bitmap rotateHeaderImage(int degree, Bitmap bitmap) {
        Matrix matrix = new Matrix();

        matrix.postRotate(degree);

        // Filtered copy; a 90 or 270 degree turn swaps width and height, so 4000×3000 becomes
        // 3000×4000.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        return bitmap;
    }

    /**
     * Maps the three rotation tags to 90, 180 or 270 degrees; every other orientation, including
     * flips, gives 0. An empty path gives 0 without reading EXIF.
     */
    private int readPictureDegree(String path) throws Exception {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        int degree = 0;

        ExifInterface exif = new ExifInterface(path);
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
            degree = 90;
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
            degree = 180;
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            degree = 270;
        }
        Log.i("tag6666", "degree=" + degree);

        return degree;
    }

    /**
     * Saves the bitmap as a JPEG named from the current time, then uploads it. The UPYun config is
     * fetched only when none is cached and is stored for later calls.
     */
    private void uploadPicToUPYunNew(Bitmap bitmap) {
        String picName = DateUtils.getInstance().createTimeStrFileName() + ".jpg";
        File file = F.createNewFile(F.getScreenShotFile(), picName);
        BUtils.storePic(bitmap, file.getAbsolutePath(), false);
        if (null == AppMgrUtils.getInstance().getUPYun()) {
            CStoreManager.getInstance().requestUPYun(new IStoreDefaultCallback<IUPYun>() {
                @Override
                public void onStoreDefaultSuccess(IUPYun entity) {
                    AppMgrUtils.getInstance().setUPYun(entity);
                    upload(file, picName);
                }

                @Override
                public void onStoreDefaultFailed(VolleyEntity VolleyEntity) {
                    // Failing to get the config only hides the loading view; no message is shown
                    // and the temporary file stays.
                    hideViewStubLoading();
                }
            });
        } else {
            upload(file, picName);
        }
    }

    /**
     * The slot's URL and delete icon are updated only after the server accepts the image, so a
     * rejected picture leaves the slot as it was.
     */
    private void requestCheckIsFace(String url){
        // An empty URL ends the chain here, hiding the loading view.
        if (TextUtils.isEmpty(url)){
            hideViewStubLoading();
            return;
        }

        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("imgurl", url);
        // Uses the same slot-to-detection mapping as showPopupWindow.
        String detection = "0";
        if (R.id.tx_pic1 == curentClickImageView.getId()) {
            detection = "0";
        } else if (R.id.tx_pic2 == curentClickImageView.getId()) {
            detection = "3";
        } else if (R.id.tx_pic3 == curentClickImageView.getId()) {
            detection = "4";
        } else if (R.id.tx_pic4 == curentClickImageView.getId()) {
            detection = "1";
        } else if (R.id.tx_pic5 == curentClickImageView.getId()) {
            detection = "2";
        }
        nameValueUtils.put("detection", detection);

        StaffManager.getInstance().requestPosFaceImgIsQuality(nameValueUtils, new BaseIF<FaceQualityEntity>() {
            @Override
            public void onSuccess(FaceQualityEntity faceQualityEntity) {
                // The slot is taken from curentClickImageView when the response arrives, not when
                // the request was sent.
                if (R.id.tx_pic1 == curentClickImageView.getId()) {
                    mTxUrl1 = url;
                    tx_del_iv1.setVisibility(View.VISIBLE);
                } else if (R.id.tx_pic2 == curentClickImageView.getId()) {
                    mTxUrl2 = url;
                    tx_del_iv2.setVisibility(View.VISIBLE);
                } else if (R.id.tx_pic3 == curentClickImageView.getId()) {
                    mTxUrl3 = url;
                    tx_del_iv3.setVisibility(View.VISIBLE);
                } else if (R.id.tx_pic4 == curentClickImageView.getId()) {
                    mTxUrl4 = url;
                    tx_del_iv4.setVisibility(View.VISIBLE);
                } else if (R.id.tx_pic5 == curentClickImageView.getId()) {
                    mTxUrl5 = url;
                    tx_del_iv5.setVisibility(View.VISIBLE);
                }
                ImageLoaderUtils.loadImageViewRound(AddStaffActivity.this, url, curentClickImageView, 10);
                // Success shows staff_str_4 and only then hides the loading view.
                showContent(AddStaffActivity.this, R.string.staff_str_4);
                hideViewStubLoading();
            }

            @Override
            public void onFailed(VolleyEntity VolleyEntity) {
                // Apart from the 711198 dialog, every failure code shows the same
                // comm_thirdpart_shangchuan_5 message.
                if ("711198".equals(VolleyEntity.getCode())) {
                    showNoFacePop();
                } else if ("711199".equals(VolleyEntity.getCode())) {
                    showContent(AddStaffActivity.this, R.string.comm_thirdpart_shangchuan_5);
                } else if ("711200".equals(VolleyEntity.getCode())) {
                    showContent(AddStaffActivity.this, R.string.comm_thirdpart_shangchuan_5);
                } else {
                    showContent(AddStaffActivity.this, R.string.comm_thirdpart_shangchuan_5);
                }
                hideViewStubLoading();
            }
        });
    }

    /**
     * Uploads the saved JPEG under its own file name and passes the resulting URL to
     * requestCheckIsFace.
     */
    private void upload(File f, String picName) {
        String username = picName.substring(picName.indexOf("_") + 1, picName.lastIndexOf("_"));
        UPYunUtils.getInstance(AppMgrUtils.getInstance().getUPYun()).uploadPic(f.getAbsolutePath(), picName, new UPYunUtils.UploadPicCB() {
            @Override
            public void onSuccess() {
                // The URL is the UPYun base URL plus "/" and the file name. For a private cloud it
                // is the base URL alone.
                String url = UPYunUtils.URL + "/" + picName;
                if (OtherConfigUtils.getInstance().isPrivateCloud(AddStaffActivity.this))
                    url = UPYunUtils.URL;

                requestCheckIsFace(url);

                // The local JPEG is deleted after the upload whether it succeeded or failed, so
                // each picture leaves no file behind.
                if (f.exists()) {
                    f.delete();
                }
            }

            @Override
            public void onFail() {
                if (f.exists()) {
                    f.delete();
                }
                hideViewStubLoading();
                showContent(AddStaffActivity.this, R.string.staff_str_5);
            }
        });
    }

}

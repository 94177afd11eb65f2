/*
 * Mirrors the arrival screen for the leave: a photo from CommCameraActivity is uploaded at once
 * and its URL is kept in leaveImgUrl, and clockOut sends it together with the arrival record's id.
 * onCreate decides from the clockId extra which of two layouts shows. The camera result and the
 * clock-out request each show the loading stub and hide it in both of their callbacks. All store
 * data comes from the intent extras written by startActivity.
 */
package com.dramerio.evaluation.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dramerio.evaluation.bean.CLockLeaveSuccessBean;
import com.dramerio.library.model.evaluation.R;
import com.dramerio.library.model.evaluation.databinding.ActivityTakephotolkBinding;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.activity.common.CommCameraActivity;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.device.DeviceManager;
import com.dramerio.model.thridpart.http.manager.evaluation.EvaluationManager;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;

/**
 * Leave clock-out of the store the user clocked in at: shows the store and the arrival time, the
 * user takes a photo on leaving (imgTakephoto) and confirms (tvDaodianLeft); the leave is saved on
 * the arrival record (clockId) with the photo and a CLockLeaveSuccessBean is posted. Without an
 * open arrival (no clockId) only the "no store" notice shows. tvDaodianRight leaves unchanged.
 */
public class TakePhotoLKActivity extends BaseTitleBarActivity {
    /**
     * Request code that matches the camera result in onActivityResult; any other code is ignored.
     */
    private static final int REQUEST_CAMERA = 1;
    private ActivityTakephotolkBinding binding;
    /**
     * URL of the uploaded leave photo; it is null until an upload succeeds, and clockOut refuses
     * to send while it is empty.
     */
    private String leaveImgUrl;

    /**
     * The clockId passed here decides the layout: empty or null shows the "no store" notice
     * instead of the clock-out controls.
     */
    public static void startActivity(Context context, String storeId, String clockId, String arriveTime, String storeName) {
        Intent intent = new Intent(context, TakePhotoLKActivity.class);
        intent.putExtra("storeId", storeId);
        intent.putExtra("clockId", clockId);
        intent.putExtra("arriveTime", arriveTime);
        intent.putExtra("storeName", storeName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTakephotolkBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A missing or empty clockId shows only layNostore and hides both the top and bottom
        // layouts, so neither the photo button nor confirm can be reached.
        boolean hasArrival = !TextUtils.isEmpty(getIntent().getStringExtra("clockId"));
        binding.layNostore.setVisibility(hasArrival ? View.GONE : View.VISIBLE);
        binding.layTop.setVisibility(hasArrival ? View.VISIBLE : View.GONE);
        binding.layBottom.setVisibility(hasArrival ? View.VISIBLE : View.GONE);
        // The list, the task row and the leave time are hidden; the leave time appears only after
        // a successful clock-out.
        binding.pulllistview.setVisibility(View.GONE);
        binding.relRenwu.setVisibility(View.GONE);
        binding.layLeavetime.setVisibility(View.GONE);
        binding.tvNophoto.setVisibility(View.VISIBLE);
        binding.tvStorename.setText(getIntent().getStringExtra("storeName"));
        // The arrival time is shown exactly as the caller passed it, with no reformatting.
        binding.tvArrivetime.setText(getIntent().getStringExtra("arriveTime"));
        // Capture-only camera with the recorder button off; the result returns under
        // REQUEST_CAMERA.
        binding.imgTakephoto.setOnClickListener(v -> startActivityForResult(new Intent(this, CommCameraActivity.class)
                .putExtra(CommCameraActivity.EXTRA_STATE_CAPTURE, true)
                .putExtra(CommCameraActivity.BUTTON_STATE_RECORDER, false), REQUEST_CAMERA));
        binding.tvDaodianLeft.setOnClickListener(v -> clockOut());
        binding.tvDaodianRight.setOnClickListener(v -> finish());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera, a foreign request code or a missing result intent leaves the screen
        // unchanged.
        if (requestCode != REQUEST_CAMERA || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        String path = data.getStringExtra("photoUrl");
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // The local file is decoded for the preview before the upload, so the photo shows while
        // the upload runs.
        binding.imgTakephoto.setImageBitmap(BitmapFactory.decodeFile(path));
        showViewStubLoading();
        DeviceManager.getInstance().uploadImage(false, path, new BaseIF<String>() {
            @Override
            public void onSuccess(String url) {
                hideViewStubLoading();
                // The stored URL is what clockOut sends as leave_imgurl.
                leaveImgUrl = url;
                binding.tvNophoto.setVisibility(View.GONE);
            }

            @Override
            public void onFailed(VolleyEntity error) {
                hideViewStubLoading();
                Toast.makeText(TakePhotoLKActivity.this, R.string.kp_shotpic_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void clockOut() {
        // Without an uploaded leave photo only a toast appears and no request is sent.
        if (TextUtils.isEmpty(leaveImgUrl)) {
            Toast.makeText(this, R.string.kp_clock_need_photo, Toast.LENGTH_SHORT).show();
            return;
        }
        showViewStubLoading();
        NameValueUtils params = new NameValueUtils();
        // "id" is the arrival record (clockId) that this leave is saved on, and store_id comes
        // from the same intent.
        params.put("id", getIntent().getStringExtra("clockId"));
        params.put("store_id", getIntent().getStringExtra("storeId"));
        params.put("leave_imgurl", leaveImgUrl);
        EvaluationManager.getInstance().reqeustKpClockLeave(params, new BaseIF<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity entity) {
                hideViewStubLoading();
                // The leave time shown is the device's current time formatted by DateUtils, not a
                // time returned by the server; it is set just before finish.
                binding.tvLeavetime.setText(DateUtils.getInstance().createDateToYMDHMS());
                binding.layLeavetime.setVisibility(View.VISIBLE);
                // Subscribers are told of the leave before the screen closes.
                EventBus.getDefault().post(new CLockLeaveSuccessBean());
                Toast.makeText(TakePhotoLKActivity.this, R.string.success, Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onFailed(VolleyEntity error) {
                hideViewStubLoading();
                // On failure the screen stays open with the same photo URL, so confirming again
                // retries.
                Toast.makeText(TakePhotoLKActivity.this, R.string.fail, Toast.LENGTH_SHORT).show();
            }
        });
    }
}

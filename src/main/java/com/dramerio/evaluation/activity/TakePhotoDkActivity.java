/*
 * Takes an arrival photo with CommCameraActivity, uploads it at once and keeps the returned URL in
 * arriveImgUrl. clockIn sends the arrival only once that URL exists. The camera result and the
 * clock-in request each show the loading stub and hide it again in both of their callbacks. Store
 * id, store name and assessed user ids are read back from the launching intent at each step rather
 * than cached in fields.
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

import com.dramerio.evaluation.bean.CLockArriveSuccessBean;
import com.dramerio.evaluation.fragment.KpLocationFragment;
import com.dramerio.library.model.evaluation.R;
import com.dramerio.library.model.evaluation.databinding.ActivityTakephotodkBinding;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.activity.common.CommCameraActivity;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.device.DeviceManager;
import com.dramerio.model.thridpart.http.manager.evaluation.EvaluationManager;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;

/**
 * Arrival clock-in at a store before its on-site evaluation: the user takes a photo on arrival
 * (imgTakephoto), confirms (tvDaodianLeft), the arrival is saved with the photo, a
 * CLockArriveSuccessBean is posted and the evaluation of the store starts (for the mission and
 * assessed users this screen was opened with). tvDaodianRight leaves without clocking in.
 */
public class TakePhotoDkActivity extends BaseTitleBarActivity {
    /**
     * Request code that ties onActivityResult to the camera launch; results under any other code
     * are ignored.
     */
    private static final int REQUEST_CAMERA = 1;
    private ActivityTakephotodkBinding binding;
    /**
     * Server URL of the uploaded arrival photo; it is null until an upload succeeds, and clockIn
     * refuses to send while it is empty.
     */
    private String arriveImgUrl;

    /**
     * The extra keys written here ("storeId", "storeName", "assess_user_ids") are the ones the
     * title and clockIn read back, so a rename must change both sides.
     */
    public static void startToActivity(Context context, String storeId, String storeName, String assessUserIds, String missionId) {
        Intent intent = new Intent(context, TakePhotoDkActivity.class);
        intent.putExtra("storeId", storeId);
        intent.putExtra("storeName", storeName);
        intent.putExtra("assess_user_ids", assessUserIds);
        intent.putExtra("missionId", missionId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTakephotodkBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The "no photo" hint stays visible until an upload succeeds; the upload's onSuccess hides
        // it.
        binding.tvNophoto.setVisibility(View.VISIBLE);
        // Opens the shared camera in capture mode with the recorder button off; the local file
        // path comes back under REQUEST_CAMERA.
        binding.imgTakephoto.setOnClickListener(v -> startActivityForResult(new Intent(this, CommCameraActivity.class)
                .putExtra(CommCameraActivity.EXTRA_STATE_CAPTURE, true)
                .putExtra(CommCameraActivity.BUTTON_STATE_RECORDER, false), REQUEST_CAMERA));
        binding.tvDaodianLeft.setOnClickListener(v -> clockIn());
        binding.tvDaodianRight.setOnClickListener(v -> finish());
    }

    @Override
    protected void onChangedTitleBarStyle(TextView title, TextView left, TextView right) {
        super.onChangedTitleBarStyle(title, left, right);
        title.setText(getIntent().getStringExtra("storeName"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera, another request code or a missing result intent ends here with
        // nothing changed.
        if (requestCode != REQUEST_CAMERA || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // The camera hands back a local file path in the "photoUrl" extra; an empty or missing
        // path is ignored.
        String path = data.getStringExtra("photoUrl");
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // The preview is decoded from the local file before the upload, so the photo shows while
        // the upload is still running.
        binding.imgTakephoto.setImageBitmap(BitmapFactory.decodeFile(path));
        showViewStubLoading();
        DeviceManager.getInstance().uploadImage(false, path, new BaseIF<String>() {
            @Override
            public void onSuccess(String url) {
                hideViewStubLoading();
                // Only a successful upload sets the URL that clockIn checks.
                arriveImgUrl = url;
                binding.tvNophoto.setVisibility(View.GONE);
            }

            @Override
            public void onFailed(VolleyEntity error) {
                hideViewStubLoading();
                Toast.makeText(TakePhotoDkActivity.this, R.string.kp_shotpic_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void clockIn() {
        // Without an uploaded photo the user only gets a toast and no request is sent.
        if (TextUtils.isEmpty(arriveImgUrl)) {
            Toast.makeText(this, R.string.kp_clock_need_photo, Toast.LENGTH_SHORT).show();
            return;
        }
        showViewStubLoading();
        // The request body carries the store id from the intent and the uploaded photo URL.
        NameValueUtils params = new NameValueUtils();
        params.put("store_id", getIntent().getStringExtra("storeId"));
        params.put("arrive_imgurl", arriveImgUrl);
        EvaluationManager.getInstance().reqeustKpClockArrive(params, new BaseIF<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity entity) {
                hideViewStubLoading();
                // The event is posted before the next screen starts, so any subscribers learn of
                // the arrival right away.
                EventBus.getDefault().post(new CLockArriveSuccessBean());
                // Starts the store's evaluation with its name, id and assessed user ids; the
                // finish that follows removes this clock-in screen from the back stack.
                KpLocationFragment.jumpKpActivity(TakePhotoDkActivity.this, getIntent().getStringExtra("storeName"),
                        getIntent().getStringExtra("storeId"), getIntent().getStringExtra("assess_user_ids"));
                finish();
            }

            @Override
            public void onFailed(VolleyEntity error) {
                hideViewStubLoading();
                // On failure the screen stays open with the photo URL kept, so pressing confirm
                // again retries with the same photo.
                Toast.makeText(TakePhotoDkActivity.this, R.string.fail, Toast.LENGTH_SHORT).show();
            }
        });
    }
}

/*
 * Collects a store's handwritten signature on a finger-drawn pad and uploads it as a JPEG.
 * onCreate fills the header from the SignBean extra and the current user and time, then wires the
 * pad and buttons. onSignTouch creates a white bitmap the size of the pad on first touch and draws
 * strokes into it. clearSign wipes that same bitmap. commit refuses an empty pad, writes the
 * bitmap to a cache file, uploads it through DeviceManager and, on success, hands the URL back to
 * the caller. The bitmap, canvas, path and signed flag are state shared by these methods.
 */
package com.dramerio.evaluation.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.dramerio.library.model.evaluation.R;
import com.dramerio.library.model.evaluation.databinding.ActivityKpSignBinding;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationMissionDetailEntity;
import com.dramerio.model.thridpart.http.manager.device.DeviceManager;
import com.dramerio.model.thridpart.module.bean.IUserInfo;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;

/**
 * The store's signature under an on-site evaluation, before it is committed. Shows the store, the
 * result (SignBean), the evaluator and the time; the store signs on the pad (tvSign clears it).
 * tvCommit uploads the signature and returns RESULT_OK with "sign_url" and "canComit" true, so the
 * evaluation is committed at once; tvCommit2 leaves without signing.
 */
public class KpSignActivity extends BaseTitleBarActivity {
    private ActivityKpSignBinding binding;
    /**
     * Null until the first touch on a laid-out pad; commit reads it only after signed is true, and
     * signed can be set only once the bitmap exists.
     */
    private Bitmap signBitmap;
    private Canvas signCanvas;
    /**
     * Holds the current stroke only: it is reset on ACTION_UP, so each move redraws just the
     * stroke in progress.
     */
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * True once any move has put ink on the pad; clearSign resets it and commit checks it.
     */
    private boolean signed;

    /**
     * The result shown above the signature: valueType is the template's value type, fenshu /
     * allFenshu the points and hegeFenshu / allHegeFenshu the passed judgment items.
     */
    public static class SignBean implements Serializable {
        public String valueType;
        public String fenshu;
        public String allFenshu;
        public String hegeFenshu;
        public String allHegeFenshu;
        public String storename;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityKpSignBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Without the bean, the store and score fields keep whatever text the layout gives them.
        SignBean bean = (SignBean) getIntent().getSerializableExtra("SignBean");
        if (bean != null) {
            binding.tvStorename.setText(bean.storename);
            binding.tvKpscore.setText(scoreText(bean));
        }
        IUserInfo user = AppMgrUtils.getInstance().getUserInfo();
        // A missing user shows an empty evaluator name instead of failing.
        binding.tvKpuser.setText(user != null ? user.getRealName() : "");
        binding.tvKptime.setText(DateUtils.getInstance().createDateToYMDHMS());
        paint.setColor(Color.BLACK);
        // Stroke style makes the path draw as a line instead of a filled shape.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
        binding.imgSign.setOnTouchListener(this::onSignTouch);
        binding.tvSign.setOnClickListener(v -> clearSign());
        binding.tvCommit.setOnClickListener(v -> commit());
        binding.tvCommit2.setOnClickListener(v -> finish());
    }

    /**
     * Picks the score form by the template's value type. Judgment templates show passed items,
     * e.g. "8/10". Combined ones show points and then passed items, e.g. "85/100  8/10". Any other
     * type shows points only, e.g. "85/100".
     */
    private static String scoreText(SignBean bean) {
        if (EvaluationMissionDetailEntity.Template.isPanduan(bean.valueType)) {
            return bean.hegeFenshu + "/" + bean.allHegeFenshu;
        } else if (EvaluationMissionDetailEntity.Template.isZonghe(bean.valueType)) {
            return bean.fenshu + "/" + bean.allFenshu + "  " + bean.hegeFenshu + "/" + bean.allHegeFenshu;
        }
        return bean.fenshu + "/" + bean.allFenshu;
    }

    private boolean onSignTouch(View v, MotionEvent event) {
        // Before layout the view has no size and no bitmap can be made, so the touch is not
        // consumed.
        if (v.getWidth() == 0 || v.getHeight() == 0) {
            return false;
        }
        // Created once, at the pad's size, and set as the pad's image, so drawing into signCanvas
        // shows on screen.
        if (signBitmap == null) {
            signBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            signBitmap.eraseColor(Color.WHITE);
            signCanvas = new Canvas(signBitmap);
            binding.imgSign.setImageBitmap(signBitmap);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(event.getX(), event.getY());
                // Draws the whole current stroke again onto the bitmap; earlier strokes remain
                // because they are already painted into it.
                signCanvas.drawPath(path, paint);
                signed = true;
                binding.imgSign.invalidate();
                break;
            case MotionEvent.ACTION_UP:
                path.reset();
                break;
        }
        // Consuming the events lets ACTION_MOVE and ACTION_UP keep arriving after ACTION_DOWN.
        return true;
    }

    /**
     * Erases the same bitmap in place instead of dropping it, so the pad keeps its image and size.
     */
    private void clearSign() {
        path.reset();
        signed = false;
        if (signBitmap != null) {
            signBitmap.eraseColor(Color.WHITE);
            binding.imgSign.invalidate();
        }
    }

    private void commit() {
        if (!signed) {
            Toast.makeText(this, R.string.kp_sign_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // Timestamped name in the cache directory; both upload callbacks delete the file.
        File file = new File(getCacheDir(), "kp_sign_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            signBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            Toast.makeText(this, R.string.fail, Toast.LENGTH_SHORT).show();
            return;
        }
        showViewStubLoading();
        DeviceManager.getInstance().uploadImage(false, file.getAbsolutePath(), new BaseIF<String>() {
            @Override
            public void onSuccess(String url) {
                hideViewStubLoading();
                file.delete();
                // The caller receives the uploaded signature URL and canComit true, and this
                // screen then closes.
                setResult(Activity.RESULT_OK, new Intent().putExtra("sign_url", url).putExtra("canComit", true));
                finish();
            }

            @Override
            public void onFailed(VolleyEntity error) {
                hideViewStubLoading();
                file.delete();
                // On failure the screen stays open with the drawing intact, so the user can press
                // commit again.
                Toast.makeText(KpSignActivity.this, R.string.fail, Toast.LENGTH_SHORT).show();
            }
        });
    }
}

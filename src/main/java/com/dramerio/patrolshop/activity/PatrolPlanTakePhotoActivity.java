/*
 * Takes a cropped photo whose path and location details arrive in the launch extras, stamps the
 * address and current time near its lower-left corner, shrinks it and writes it back over the same
 * file before showing it. The right title-bar action uploads that file, then registers the
 * returned URL with the address, province and store id. On success it empties the screenshot
 * directory, may post an event, and returns the URL and picture id as the activity result. A
 * static handler that holds the activity weakly turns request outcomes into UI steps by message
 * code.
 */
package com.dramerio.patrolshop.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.frame.lib.log.F;
import com.frame.lib.utils.BUtils;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.BaseManager;
import com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.entity.LocationStoreEntity;
import com.dramerio.model.thridpart.http.manager.device.DeviceManager;
import com.dramerio.model.thridpart.http.manager.patrolshop.PatrolshopManager;
import com.dramerio.model.thridpart.http.manager.patrolshop.entity.PicAddEntity;
import com.dramerio.model.thridpart.http.manager.patrolshop.entity.PlatrolPlanTukuList;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.utils.ImageUtil;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.ImageLoaderUtils;
import com.dramerio.patrolshop.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.ref.WeakReference;

public class PatrolPlanTakePhotoActivity extends BaseTitleBarActivity {

    ImageView iv_imageview;
    /**
     * Photo on disk used by every step: addWaterMask overwrites it in place, the image view loads
     * it and the upload reads it, so after first creation it holds the stamped image.
     */
    File file;
    /**
     * storename and storeid can be replaced by requestStoreByLocation with the first store
     * returned for the coordinates; storeid is sent with the upload only when non-empty.
     */
    public String storename;
    public String lat;
    public String lng;
    public String address;
    public String provinces;
    public String storeid;
    /**
     * When true, a successful upload also posts an event on the default EventBus.
     */
    boolean isFromHomePage;
    /**
     * Static handler with a weak reference, so queued messages do not keep a destroyed activity
     * alive; handleMessage lists codes 1 to 3.
     */
    private final MyHandler hander = new MyHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patrol_plan_take_photo);
        iv_imageview = (ImageView) findViewById(R.id.iv_imageview);
        Bundle bundle = getIntent().getExtras();
        // The launch intent must carry extras; a null crop_path makes new File throw a
        // NullPointerException.
        String crop_path = bundle.getString("crop_path");
        lat = bundle.getString("lat");
        lng = bundle.getString("lng");
        address = bundle.getString("address");
        provinces = bundle.getString("provinces");
        storeid = bundle.getString("storeid");
        storename = bundle.getString("model_name");
        isFromHomePage = bundle.getBoolean("key_from_homepage", false);
        file = new File(crop_path);
        // The stamp is drawn only on first creation. After recreation the file already carries it
        // and is only loaded, so the text is not drawn twice.
        if (savedInstanceState == null) {
            addWaterMask();
        } else {
            ImageLoaderUtils.loadImageViewFile(this, file, iv_imageview);
        }
    }

    /**
     * When a store name is already known, the photo is stamped at once. Otherwise stores near lat
     * and lng are requested, and both success and failure send message 1, which hides the loading
     * view and stamps the photo.
     */
    private void requestStoreByLocation() {
        if (!TextUtils.isEmpty(storename)) {
            addWaterMask();
            return;
        }
        NameValueUtils nameValueUtils = new NameValueUtils();
        // String.valueOf turns a null coordinate into the text "null" instead of throwing.
        nameValueUtils.put("lng", String.valueOf(lng));
        nameValueUtils.put("lat", String.valueOf(lat));
        showViewStubLoading();
        BaseManager.getInstance().requestStoresByLocation(nameValueUtils, new BaseIF<LocationStoreEntity>() {
            @Override
            public void onSuccess(LocationStoreEntity locationStoreEntity) {

                // Only the first store in the list is used; a null or empty result leaves storeid
                // and storename as they were.
                if (locationStoreEntity != null && locationStoreEntity.data != null && locationStoreEntity.data.size() > 0) {
                    LocationStoreEntity.DataBean dataBean = locationStoreEntity.data.get(0);
                    storeid= dataBean.store_id;
                    storename = dataBean.store;
                }
                hander.sendEmptyMessage(1);
            }

            @Override
            public void onFailed(VolleyEntity volleyEntity) {
                hander.sendEmptyMessage(1);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Dropping queued messages here keeps late network callbacks from driving UI steps after
        // destruction.
        hander.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private static class MyHandler extends Handler {

        private final WeakReference<PatrolPlanTakePhotoActivity> mActivity;

        public MyHandler(PatrolPlanTakePhotoActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final PatrolPlanTakePhotoActivity activity = mActivity.get();
            // A finishing activity is skipped too, so a reply that arrives while closing does not
            // redraw or show messages.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            switch (msg.what) {
                case 1:
                    activity.hideViewStubLoading();
                    activity.addWaterMask();
                    break;
                case 2:
                    activity.hideViewStubLoading();
                    activity.showContent(activity, R.string.patrolshop_str18);
                    break;
                case 3:
                    activity.hideViewStubLoading();
                    activity.showContent(activity, R.string.patrolshop_str19);
                    break;
            }
        }
    }

    private void addWaterMask() {
        try {
            // Decodes the current file, so calling this again stamps on top of an already stamped
            // image.
            Bitmap bitmap = BUtils.createBitmap(file.getAbsolutePath(), 0);
            String date = DateUtils.getInstance().createDateToYMDHMS();
            // Lines stack upward from the bottom. With an address, the address is drawn at offset
            // 35 + 70 = 105 and the margin becomes 105, so the date goes to 105 + 70 = 175, above
            // it. Without an address, the date takes 105.
            int marginBottom = 35;
            Bitmap marked = bitmap;
            if (!TextUtils.isEmpty(address)) {
                marked = ImageUtil.drawTextToLeftBottom(this, marked, address, 45, Color.WHITE, 35, marginBottom + 70);
                marginBottom += 70;
            }
            if (!TextUtils.isEmpty(date)) {
                marked = ImageUtil.drawTextToLeftBottom(this, marked, date, 45, Color.WHITE, 35, marginBottom + 70);
            }
            // The stamped bitmap is reduced by imageZoom and stored over the original path,
            // replacing the cropped photo.
            BUtils.storePic(imageZoom(marked), file.getAbsolutePath());
            // Only the decoded source is recycled here, after the result has been written out.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
                System.gc();
            }
            ImageLoaderUtils.loadImageViewFile(this, file, iv_imageview);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onChangedTitleBarStyle(TextView action1, TextView action2, TextView action3) {
        super.onChangedTitleBarStyle(action1, action2, action3);
        action1.setText(R.string.patrolshop_str20);
        action3.setVisibility(View.VISIBLE);
        action3.setText(R.string.patrolshop_str21);
    }

    /**
     * Uploads the file, then registers the URL. Either failure sends message 3 and an empty URL
     * sends message 2; each hides the loading view and shows its own string.
     */
    @Override
    public void onTitleBarClickRight(View v) {
        super.onTitleBarClickRight(v);
        showViewStubLoading();
        DeviceManager.getInstance().uploadImage(file.getAbsolutePath(), new BaseIF<String>() {
            @Override
            public void onSuccess(String url) {
                if (!TextUtils.isEmpty(url)) {
                    NameValueUtils nameValueUtils = new NameValueUtils();
                    // store_addr is put even when address is null; provinces and store_id are
                    // added only when non-empty.
                    nameValueUtils.put("store_addr", address);
                    nameValueUtils.put("url", url);
                    if (!TextUtils.isEmpty(provinces)) {
                        nameValueUtils.put("provinces", provinces);
                    }
                    if (!TextUtils.isEmpty(storeid)) {
                        nameValueUtils.put("store_id", storeid);
                    }
                    PatrolshopManager.getInstance().youxunPicAdd(nameValueUtils, new BaseIF<PicAddEntity>() {
                        @Override
                        public void onSuccess(PicAddEntity entity) {
                            hideViewStubLoading();
                            // Clears the screenshot directory, not the photo held in the file
                            // field.
                            deleteFile();
                            if (isFromHomePage) {
                                PlatrolPlanTukuList.PlatrolPlanTukuBean event = new PlatrolPlanTukuList.PlatrolPlanTukuBean();
                                EventBus.getDefault().post(event);
                            }
                            Intent data = new Intent();
                            data.putExtra("pic_url", url);
                            String pic_id = null;
                            // pic_id is taken only when the response and its data carry a
                            // non-empty id; the two outcomes show different messages.
                            if (null != entity && null != entity.data && !TextUtils.isEmpty(entity.data.pic_id)) {
                                pic_id = entity.data.pic_id;
                            }
                            if (!TextUtils.isEmpty(pic_id)) {
                                data.putExtra("pic_id", pic_id);
                                showContent(PatrolPlanTakePhotoActivity.this, R.string.patrolshop_str22);
                            } else {
                                showContent(PatrolPlanTakePhotoActivity.this, R.string.patrolshop_str23);
                            }
                            // The result always carries pic_url, and carries pic_id only when one
                            // came back.
                            setResult(RESULT_OK, data);
                            finish();
                        }

                        @Override
                        public void onFailed(VolleyEntity volleyEntity) {
                            hander.sendEmptyMessage(3);
                        }
                    });
                } else {
                    hander.sendEmptyMessage(2);
                }
            }

            @Override
            public void onFailed(VolleyEntity volleyEntity) {
                hander.sendEmptyMessage(3);
            }
        });
    }

    @Override
    public void onTitleBarClickLeft(View v) {
        super.onTitleBarClickLeft(v);
        // Leaving by the left action also empties the screenshot directory.
        deleteFile();
    }

    private void deleteFile() {
        // This local shadows the photo field. Only regular files directly inside the directory are
        // deleted; subdirectories are left.
        File file = F.getYxScreenShotFile();
        if (file == null) {
            return;
        }
        if (!file.exists()) {
            return;
        }
        if (!file.isDirectory()) {
            return;
        }

        File[] files = file.listFiles();
        for (File f : files) {
            if (f.isFile()) {
                f.delete();
            }
        }
    }

    /**
     * Two-pass decode: the first pass with inJustDecodeBounds only fills outWidth and outHeight,
     * getMySampleSize turns these into a sample size, and the second pass decodes with it.
     */
    public Bitmap getMySampleBitmap(String path, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        options.inSampleSize = getMySampleSize(reqWidth, reqHeight, options);

        options.inJustDecodeBounds = false;

        return BitmapFactory.decodeFile(path, options);
    }

    private int getMySampleSize(int reqWidth, int reqHeight, BitmapFactory.Options options) {
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;

        // Example: a 4000x3000 image with a 1000x1000 request gives ratios 4 and 3, so the size is
        // 3; an image already within both bounds keeps 1.
        int inSampleSize = 1;

        if (outWidth > reqWidth || outHeight > reqHeight) {
            int widthRatio = Math.round((float) outWidth / (float) reqWidth);
            int heightRatio = Math.round((float) outHeight / (float) reqHeight);

            // 选择宽或高较小的比例，当做实际压缩的倍数，这样就可以保证最终图片的宽和高
            // 一定都会大于等于目标的宽和高。
            inSampleSize = Math.min(widthRatio, heightRatio);
        }
        return inSampleSize;
    }

    /**
     * Estimates size by encoding as JPEG at quality 100. The byte count is divided by 1024 as
     * integers before becoming a double, so 205000 bytes counts as 200 and is not reduced.
     */
    private Bitmap imageZoom(Bitmap bitMap) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bitMap.compress(Bitmap.CompressFormat.JPEG, 100, os);
        double mid =  os.toByteArray().length / 1024;
        double i = 200;
        // Above 200 KB, both sides are divided by the square root of size/200, so the pixel count
        // falls by about that factor: 800 KB gives s = 4, and 4000x3000 becomes 2000x1500.
        if (mid > i) {
            double s = mid / i;
            bitMap  = zoomImage(bitMap, bitMap.getWidth() / Math.sqrt(s), bitMap.getHeight() / Math.sqrt(s));
        }
        return bitMap;
    }

    /**
     * Scales each axis by target over current size through a matrix and returns the bitmap from
     * createBitmap with filtering on; the source bitmap is not recycled here.
     */
    public static Bitmap zoomImage(Bitmap bgimage, double newWidth,
                                   double newHeight) {
        //获取这个图片的宽和高
        float width = bgimage.getWidth();
        float height = bgimage.getHeight();
        //创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        //计算宽高缩放率
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        //缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap bitmap = Bitmap.createBitmap(bgimage, 0, 0, (int) width,
                (int) height, matrix, true);
        return bitmap;
    }
}

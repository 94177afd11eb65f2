/*
 * Shows a full-screen popup of share targets and sends a picture to WeChat chat, the WeChat
 * timeline, QQ or Qzone, or opens a QR-code web page. Each constructor inflates and sizes the
 * popup, binds the views and click listeners, and then creates the QQ and WeChat SDK handles, so
 * both handles exist before any click. A share click goes through startShare, which notifies the
 * registered callback, hides the popup, writes mBitmap to a JPEG file with shotPic and passes that
 * file to startShareTo. startShareTo builds the request for the chosen target, and the field file
 * keeps the last file it was given.
 */
package com.dramerio.model.wechatvip.view.popup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.frame.lib.log.F;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.dramerio.model.thridpart.activity.H5Activity;
import com.dramerio.model.thridpart.popup.BasePopupWindow;
import com.dramerio.model.thridpart.utils.OtherConfigUtils;
import com.dramerio.model.thridpart.utils.PringLog;
import com.dramerio.model.thridpart.view.wheel.OnWheelScrollListener;
import com.dramerio.model.thridpart.view.wheel.WheelView;
import com.dramerio.model.wechatvip.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SharePicturePopupWindow extends BasePopupWindow implements OnWheelScrollListener, View.OnClickListener {

    private TextView mTvOutSide, tv_popup_wheel_cacel;
    private Button btn_popup_wheel_wx, btn_popup_wheel_wxfriend, btn_popup_wheel_qrcode, btn_popup_wheel_qq, btn_popup_wheel_qzone;
    private OnPopupWheelCallback mCallback;
    private Context mContext;
    /**
     * mShareUrl is the base of the QR-code page address; startShareTo appends "/qrcode" to it, so
     * "abc" opens "abc/qrcode".
     */
    private String mShareUrl = "", mStoreName = "";

    String[] allMin = new String[]{"00", "10", "20", "30", "40", "50"};
    /**
     * Only the bitmap constructor sets this. With the other constructors shotPic returns null, so
     * WeChat gets a message with no thumbnail and QQ or Qzone show the failure toast.
     */
    private Bitmap mBitmap;
    /**
     * Every share writes its picture under the same name, wechatvip.jpg, in the image folder.
     */
    String filename = "wechatvip";
    private IWXAPI api;
    Tencent mTencent;
    File file;
    /**
     * These action codes go to OnPopupWheelCallback and are the cases switched on in startShareTo.
     */
    public static final int QZONE = 3;
    public static final int QQ = 2;
    public static final int WX_FRIEND = 1;
    public static final int WX = 0;
    public static final int QRCODE = 4;

    public SharePicturePopupWindow(Context context, String gifurl) {
        super(context);
        mContext = context;
        mShareUrl = gifurl;
        initPopup();
        initViews();
        fillAdapter();
        registListener();
        initQQ();
        initWX();
    }

    public SharePicturePopupWindow(Context context, String gifurl, Bitmap mBitmap) {
        super(context);
        mContext = context;
        mShareUrl = gifurl;
        this.mBitmap = mBitmap;
        initPopup();
        initViews();
        fillAdapter();
        registListener();
        initQQ();
        initWX();
    }

    /**
     * Runs the same setup order as the other constructors; storeName is kept in mStoreName.
     */
    public SharePicturePopupWindow(Context context, String gifurl, String storeName, String starttime) {
        super(context);
        mContext = context;
        mShareUrl = gifurl;
        mStoreName = storeName;
        initPopup();
        initViews();
        fillAdapter();
        registListener();
        initQQ();
        initWX();
    }

    /**
     * The WeChat handle is created and registered with the same weixin_appId from the config;
     * isWXAppInstalled in onClick and sendReq in startShareTo both use it.
     */
    private void initWX() {
        api = WXAPIFactory.createWXAPI(mContext, OtherConfigUtils.getInstance().getPropertyValueByKey(mContext, "weixin_appId"), false);
        api.registerApp(OtherConfigUtils.getInstance().getPropertyValueByKey(mContext, "weixin_appId"));
    }

    private void initQQ() {
        // Built with the application context; this one handle serves both the QQ and the Qzone
        // shares.
        mTencent = Tencent.createInstance(OtherConfigUtils.getInstance().getPropertyValueByKey(mContext, "qq_appid"), mContext.getApplicationContext());
    }

    private void initPopup() {
        mViewContent = LayoutInflater.from(mContext).inflate(R.layout.layout_share_picture_wheelview_vip, null);
        DisplayMetrics dm = new DisplayMetrics();
        // The cast needs mContext to be an Activity, and startShareTo casts it again for
        // shareToQQ.
        Activity activity = (Activity) mContext;
        activity.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);

        // The popup fills the screen below the status bar: with a 1080x2340 display and a 66-pixel
        // status bar it is 1080 by 2274.
        makePopupWindow(dm.widthPixels, dm.heightPixels - getStatusBarHeight(), false);
    }

    private void initViews() {
        mTvOutSide = mViewContent.findViewById(R.id.tv_popup_wheel_outside);
        tv_popup_wheel_cacel = (TextView) mViewContent.findViewById(R.id.tv_popup_wheel_cacel);
        btn_popup_wheel_wx = (Button) mViewContent.findViewById(R.id.btn_popup_wheel_wx);
        btn_popup_wheel_wxfriend = (Button) mViewContent.findViewById(R.id.btn_popup_wheel_wxfriend);
        btn_popup_wheel_qq = (Button) mViewContent.findViewById(R.id.btn_popup_wheel_qq);
        btn_popup_wheel_qzone = (Button) mViewContent.findViewById(R.id.btn_popup_wheel_qzone);
        btn_popup_wheel_qrcode = (Button) mViewContent.findViewById(R.id.btn_popup_wheel_qrcode);
    }

    /**
     * All seven views send their clicks to onClick, which tells them apart by id.
     */
    private void registListener() {
        mTvOutSide.setOnClickListener(this);
        tv_popup_wheel_cacel.setOnClickListener(this);
        btn_popup_wheel_wx.setOnClickListener(this);
        btn_popup_wheel_wxfriend.setOnClickListener(this);
        btn_popup_wheel_qq.setOnClickListener(this);
        btn_popup_wheel_qzone.setOnClickListener(this);
        btn_popup_wheel_qrcode.setOnClickListener(this);
    }

    // 适配器
    private void fillAdapter() {
    }

    // 注册该点击回调
    public interface OnPopupWheelCallback {
        /**
         * 点击返回
         *
         * @param index 类型下标
         */
        void onPopupWheelResult(int index);
    }

    /**
     * Only one callback is kept, and a later call replaces it. Until one is set, the share buttons
     * do nothing, because startShare checks for it.
     */
    public void addCallback(OnPopupWheelCallback callback) {
        this.mCallback = callback;
    }

    @Override
    public void showPopupWindow() {
        // The popup is anchored at the bottom centre, and it is shown only when not already
        // showing, so repeated calls have no effect.
        if (mPopupWindow != null && !mPopupWindow.isShowing()) {
            mPopupWindow.showAtLocation(mViewContent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    @Override
    public void hidePopupWindow() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {

    }

    @Override
    public void onScrollingFinished(WheelView wheel) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The outside area and the cancel text both only dismiss. The two WeChat buttons first
        // check that WeChat is installed and show a toast instead of sharing when it is not.
        if (id == R.id.tv_popup_wheel_outside) {
            hidePopupWindow();
        } else if (id == R.id.btn_popup_wheel_wx) {
            if (!api.isWXAppInstalled()) {
                Toast.makeText(mContext, mContext.getResources().getString(R.string.device_thirdshare11), Toast.LENGTH_SHORT).show();
                return;
            }
            startShare(WX);
        } else if (id == R.id.btn_popup_wheel_wxfriend) {
            if (!api.isWXAppInstalled()) {
                Toast.makeText(mContext, mContext.getResources().getString(R.string.device_thirdshare11), Toast.LENGTH_SHORT).show();
                return;
            }
            startShare(WX_FRIEND);
        } else if (id == R.id.btn_popup_wheel_qq) {
            startShare(QQ);
        } else if (id == R.id.btn_popup_wheel_qzone) {
            startShare(QZONE);
        } else if (id == R.id.tv_popup_wheel_cacel) {
            hidePopupWindow();
        } else if (id == R.id.btn_popup_wheel_qrcode) {
            startShare(QRCODE);
        }
    }

    /**
     * Order per share: the callback hears the action first, then the popup closes, then the
     * picture file is written and handed to the target.
     */
    private void startShare(int action) {
        if (mCallback != null) {
            mCallback.onPopupWheelResult(action);
            hidePopupWindow();
            startShareTo(action, shotPic());
        }
    }

    /**
     * Writes mBitmap as a JPEG at quality 100 into the image folder. It returns null when there is
     * no bitmap or when writing fails with an IOException.
     */
    private File shotPic() {
        if (mBitmap == null) {
            return null;
        }
        String name = filename + ".jpg";
        File pictureFil = null;
        try {
            // The file is created in F.getImageFile() under the fixed name, and the bitmap is then
            // compressed into it at full quality.
            pictureFil = F.createNewFile(F.getImageFile(), name);
            FileOutputStream out = new FileOutputStream(pictureFil);
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        if (pictureFil == null) {
            return null;
        }
        return pictureFil;
    }

    /**
     * Compresses to JPEG at quality 100 in memory. When needRecycle is true the bitmap is recycled
     * after compressing and must not be used again; startShareTo passes its throwaway thumbnail
     * with true.
     */
    public byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private void startShareTo(int action, File file) {
        this.file = file;
        String title = mContext.getResources().getString(R.string.device_thirdshare12);
        mContext.getResources().getString(R.string.device_thirdshare13);
        Bitmap bitmap = null;
        // The written file is decoded back into a bitmap for WeChat. A null or missing file leaves
        // bitmap null, and the image object is then built from null.
        if (file != null && file.exists())
            bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        WXImageObject webpage = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage(webpage);
        if (bitmap != null) {
            // The 60x60 thumbnail is a separate scaled copy, so recycling it in bmpToByteArray
            // leaves the full bitmap intact for the image object.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 60, 60, true);
            msg.thumbData = bmpToByteArray(thumbBmp, true);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is "img" plus the current milliseconds, which keeps it distinct
        // between requests sent at different milliseconds.
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        switch (action) {
            case WX:
                // The same request goes to a chat session here and to the timeline in WX_FRIEND;
                // only the scene differs.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);
                break;
            case WX_FRIEND:
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                api.sendReq(req);
                break;
            case QQ:
                // QQ and Qzone share by local file path, so without a written file a failure toast
                // is shown and nothing is sent.
                if (file == null) {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.device_thirdshare7), Toast.LENGTH_SHORT).show();
                    break;
                }
                Bundle params = new Bundle();
                params.putString("imageLocalUrl", file.getAbsolutePath());
                params.putInt("req_type", 5);
                params.putInt("cflag", 2);
                mTencent.shareToQQ((Activity) mContext, params, new BaseUiListener());
                break;
            case QZONE:
                if (file == null) {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.device_thirdshare7), Toast.LENGTH_SHORT).show();
                    break;
                }
                Bundle params1 = new Bundle();
                params1.putString("imageLocalUrl", file.getAbsolutePath());
                params1.putInt("req_type", 5);
                // Identical to the QQ bundle except for the cflag value, 1 here and 2 there.
                params1.putInt("cflag", 1);
                mTencent.shareToQQ((Activity) mContext, params1, new BaseUiListener());
                break;
            case QRCODE:
                // The QR-code target ignores the picture and opens H5Activity with the QR page
                // address and the title read at the start of startShareTo.
                Intent intent = new Intent(mContext, H5Activity.class);
                intent.putExtra("h5_url", mShareUrl + "/qrcode");
                intent.putExtra("h5_title", title);
                mContext.startActivity(intent);
                break;
        }
    }

    /**
     * Reports the QQ share outcome with one toast per case; onError also logs the code, detail and
     * message when an error object is given.
     */
    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.device_thirdshare9), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(UiError e) {
            if (e != null){
                PringLog.print("lbinqqqqqq",e.errorCode+","+e.errorDetail+","+e.errorMessage);
            }
            Toast.makeText(mContext, mContext.getResources().getString(R.string.device_thirdshare7), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel() {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.device_thirdshare8), Toast.LENGTH_SHORT).show();
        }
    }
}

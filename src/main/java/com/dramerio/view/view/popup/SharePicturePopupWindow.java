/*
 * Shows a full-width popup at the bottom of the screen with share targets, then sends an image or
 * a link to the chosen one. Each constructor inflates the layout and sizes the window, finds the
 * buttons, routes all their clicks to onClick, and then creates the QQ and WeChat SDK clients, so
 * both clients exist before any click. A click goes through startShare, which reports the target
 * index to the registered callback, hides the popup and calls startShareTo. startShareTo writes
 * mBitmap to a JPEG file and decodes it back. It then hands the image to WeChat or QQ, or opens
 * the URL with a qrcode path in H5Activity.
 */
package com.dramerio.view.view.popup;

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
import com.frame.lib.log.L;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.activity.H5Activity;
import com.dramerio.model.thridpart.utils.OtherConfigUtils;
import com.dramerio.model.thridpart.view.wheel.OnWheelScrollListener;
import com.dramerio.model.thridpart.view.wheel.WheelView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SharePicturePopupWindow extends com.dramerio.model.thridpart.popup.BasePopupWindow implements OnWheelScrollListener, View.OnClickListener {
    /**
     * Target indices passed to the callback and switched on in startShareTo. WX sends to a WeChat
     * chat and WX_FRIEND to the WeChat timeline scene.
     */
    public static final int WX = 0;
    public static final int WX_FRIEND = 1;
    public static final int QQ = 2;
    public static final int QZONE = 3;
    public static final int QRCODE = 4;

    private TextView mTvOutSide;
    private TextView tv_popup_wheel_cacel;

    // 微信分享
    private Button btn_popup_wheel_wx;
    // QQ分享
    private Button btn_popup_wheel_qq;
    // 朋友圈分享
    private Button btn_popup_wheel_wxfriend;
    // 生成二维码
    private Button btn_popup_wheel_qrcode;
    // qqzone
    private Button btn_popup_wheel_qzone;
    /**
     * Set by addCallback. While it is null, startShare does nothing, so no button shares anything
     * until a callback is added.
     */
    private OnPopupWheelCallback mCallback;
    private Context mContext;
    private String mShareUrl = "";
    private String mH5Title = "";
    private String mStoreName = "";
    private String mSnapName = "";
    /**
     * Only the bitmap constructor sets this; in the other constructors it stays null, and shotPic
     * then closes its file without writing image data.
     */
    private Bitmap mBitmap;
    String alias;
    String device_auto_id;
    String channel_id;
    File file;
    String[] allMin = {"00", "10", "20", "30", "40", "50"};

    /**
     * mBitmap stays null here, so this instance has no picture of its own to write into the share
     * file.
     */
    public SharePicturePopupWindow(Context context, String url) {
        super(context);
        mContext = context;
        mShareUrl = url;
        initPopup();
        initViews();
        fillAdapter();
        registListener();
        initQQ();
        initWX();
    }

    public SharePicturePopupWindow(Context context, String url, Bitmap bitmap) {
        super(context);
        mContext = context;
        mShareUrl = url;
        mBitmap = bitmap;
        initPopup();
        initViews();
        fillAdapter();
        registListener();
        initQQ();
        initWX();
    }

    public SharePicturePopupWindow(Context context, String url, String storeName, String snapName) {
        super(context);
        mContext = context;
        mShareUrl = url;
        mStoreName = storeName;
        mSnapName = snapName;
        initPopup();
        initViews();
        fillAdapter();
        registListener();
        initQQ();
        initWX();
    }

    /**
     * Creates the WeChat client with the app id read through OtherConfigUtils and registers that
     * same id. onClick uses api to check that the app is installed, and startShareTo sends through
     * it, so this must run before the popup is shown.
     */
    private void initWX() {
        //通过WXAPIFactory工厂获取IWXApI的示例
        api = WXAPIFactory.createWXAPI(mContext, OtherConfigUtils.getInstance().getPropertyValueByKey(mContext, "weixin_appId"), false);

        //将应用的appId注册到微信
        api.registerApp(OtherConfigUtils.getInstance().getPropertyValueByKey(mContext, "weixin_appId"));
    }

    private IWXAPI api;

    /**
     * Creates the QQ client from the configured QQ app id, using the application context. QQ and
     * QZONE shares in startShareTo go through mTencent.
     */
    private void initQQ() {
        mTencent = Tencent.createInstance(OtherConfigUtils.getInstance().getPropertyValueByKey(mContext, "qq_appid"), mContext.getApplicationContext());
    }

    Tencent mTencent;

    /**
     * Inflates the layout and sizes the window to the full screen width and the screen height
     * minus the status bar. For example, a 1080x1920 display with a 60 px status bar gives a
     * 1080x1860 window. The cast requires the context to be an Activity.
     */
    private void initPopup() {
        mViewContent = LayoutInflater.from(mContext).inflate(R.layout.layout_share_picture_wheelview, null);
        DisplayMetrics dm = new DisplayMetrics();
        Activity activity = (Activity) mContext;
        activity.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);

        makePopupWindow(dm.widthPixels, (dm.heightPixels - getStatusBarHeight()), false);
    }

    private void initViews() {
        mTvOutSide = (TextView) mViewContent.findViewById(R.id.tv_popup_wheel_outside);
        tv_popup_wheel_cacel = (TextView) mViewContent.findViewById(R.id.tv_popup_wheel_cacel);
        btn_popup_wheel_wx = (Button) mViewContent.findViewById(R.id.btn_popup_wheel_wx);
        btn_popup_wheel_wxfriend = (Button) mViewContent.findViewById(R.id.btn_popup_wheel_wxfriend);
        btn_popup_wheel_qq = (Button) mViewContent.findViewById(R.id.btn_popup_wheel_qq);
        btn_popup_wheel_qzone = (Button) mViewContent.findViewById(R.id.btn_popup_wheel_qzone);
        btn_popup_wheel_qrcode = (Button) mViewContent.findViewById(R.id.btn_popup_wheel_qrcode);
    }

    /**
     * Every clickable view reports to this instance, so onClick must compare view ids to tell them
     * apart.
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

    public void addCallback(OnPopupWheelCallback callback) {
        mCallback = callback;
    }

    @Override
    public void showPopupWindow() {
        // Checking isShowing keeps repeated calls from showing the window again; the window is
        // anchored at the bottom centre of the content view.
        if (mPopupWindow != null && !mPopupWindow.isShowing()) {
            mPopupWindow.showAtLocation(mViewContent,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    @Override
    public void hidePopupWindow() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    private void fillAdapter() {
    }

    @Override
    public void onClick(View v) {
        // library R ids are not constant, so no switch here
        int id = v.getId();
        // The outside strip and cancel only hide the popup. The WeChat targets first check that
        // the app is installed and otherwise show a toast, while the QQ, QZone and QR code targets
        // go straight to startShare.
        if (id == R.id.tv_popup_wheel_outside) {
            hidePopupWindow();
        } else if (id == R.id.btn_popup_wheel_wx) {
            if (api.isWXAppInstalled()) {
                startShare(WX);
            } else {
                Toast.makeText(mContext, mContext.getResources().getString(R.string.device_thirdshare11), Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.btn_popup_wheel_wxfriend) {
            if (api.isWXAppInstalled()) {
                startShare(WX_FRIEND);
            } else {
                Toast.makeText(mContext, mContext.getResources().getString(R.string.device_thirdshare11), Toast.LENGTH_SHORT).show();
            }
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
     * Order matters here: the callback hears the target index first, then the popup is hidden
     * before the share or H5Activity opens.
     */
    private void startShare(int type) {
        if (mCallback != null) {
            mCallback.onPopupWheelResult(type);
            hidePopupWindow();
            startShareTo(type);
        }
    }

    /**
     * The same base name is used on every share, so each call to shotPic asks for a file with the
     * same name.
     */
    String filename = "figurewarming";

    /**
     * Writes mBitmap as a full-quality (100) JPEG into the image directory given by F and returns
     * that file. IO errors are only printed, so startShareTo checks that the file exists before
     * decoding it.
     */
    private File shotPic() {
        String fileName = filename + ".jpg";
        File file = F.createNewFile(F.getImageFile(), fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            if (mBitmap != null) {
                mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            }
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file == null ? null : file;
    }

    /**
     * Compresses bmp to a full-quality JPEG in memory and returns the bytes. With needRecycle true
     * the bitmap is recycled after compressing, so the caller must not use it afterwards;
     * startShareTo uses this for the WeChat thumbnail.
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

    /**
     * Rebuilds the image from the file that shotPic wrote instead of using mBitmap directly. The
     * WeChat request is built before the switch for every type, but it is sent only for WX and
     * WX_FRIEND.
     */
    private void startShareTo(int type) {


        file = shotPic();
        Bitmap bitmap = null;
        String title = mContext.getResources().getString(R.string.device_thirdshare12);
        String channelName = mContext.getResources().getString(R.string.device_thirdshare13);
        // bitmap stays null when the file is absent; decodeFile also returns null for a file it
        // cannot decode.
        if (file != null && file.exists()) {
            bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        }

        WXImageObject localImageAct = new WXImageObject(bitmap);

        WXMediaMessage msgAct = new WXMediaMessage(localImageAct);

        // The thumbnail is a 60 by 60 scaled copy. bmpToByteArray recycles only that copy, so
        // bitmap stays usable for the full image object.
        if (bitmap != null) {
            Bitmap thumbBmpAct = Bitmap.createScaledBitmap(bitmap, 60, 60, true);
            msgAct.thumbData = bmpToByteArray(thumbBmpAct, true);
        }


        SendMessageToWX.Req reqAct = new SendMessageToWX.Req();
        // The tag is img followed by the current time in milliseconds, which gives each request
        // its own id.
        reqAct.transaction = "img" + System.currentTimeMillis();
        reqAct.message = msgAct;

        switch (type) {
            case WX:
                reqAct.scene = SendMessageToWX.Req.WXSceneSession;
                api.sendReq(reqAct);
                break;
            case WX_FRIEND:
                reqAct.scene = SendMessageToWX.Req.WXSceneTimeline;
                api.sendReq(reqAct);
                break;
            // The QQ SDK receives the file path rather than the bitmap. Here cflag hides the QZone
            // item, while the QZONE case sets it to open QZone automatically.
            case QQ:
                Bundle bundle = new Bundle();
                bundle.putString("imageLocalUrl", file.getAbsolutePath());
                bundle.putInt("req_type", (QQShare.SHARE_TO_QQ_TYPE_IMAGE));
                bundle.putInt("cflag", (QQShare.SHARE_TO_QQ_FLAG_QZONE_ITEM_HIDE));
                mTencent.shareToQQ((Activity) mContext, bundle, new BaseUiListener());
                break;
            case QZONE:
                Bundle bundle1 = new Bundle();
                bundle1.putString("imageLocalUrl", file.getAbsolutePath());
                bundle1.putInt("req_type", (QQShare.SHARE_TO_QQ_TYPE_IMAGE));
                bundle1.putInt("cflag", (QQShare.SHARE_TO_QQ_FLAG_QZONE_AUTO_OPEN));
                mTencent.shareToQQ((Activity) mContext, bundle1, new BaseUiListener());

                break;
            // Appends /qrcode to the share URL; for example, a URL ending in /page opens
            // /page/qrcode in H5Activity under the shared title string.
            case QRCODE:
                Intent intent = new Intent(mContext, H5Activity.class);
                intent.putExtra("h5_url", mShareUrl + "/qrcode");
                intent.putExtra("h5_title", title);
                mContext.startActivity(intent);
                break;
            default:
                break;
        }
    }


    /**
     * The wheel scroll callbacks from the implemented interface have no effect in this popup.
     */
    @Override
    public void onScrollingStarted(WheelView wheel) {
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
    }

    /**
     * Receives the chosen target index, from WX through QRCODE, before the popup hides and the
     * share starts.
     */
    public interface OnPopupWheelCallback {
        void onPopupWheelResult(int result);
    }


    /**
     * Turns the QQ SDK result into a toast, with one string each for success, cancel and error.
     */
    private class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.device_thirdshare9), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel() {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.device_thirdshare8), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(UiError error) {
            // Logs the error message, then the detail (empty when null), a comma and the code. For
            // example, message fail with no detail and code -6 logs fail,-6, and a null error logs
            // an empty string.
            L.i("lbin6666", error != null ? (error.errorMessage + (error.errorDetail != null ? error.errorDetail : "") + "," + error.errorCode) : "");
            Toast.makeText(mContext, mContext.getResources().getString(R.string.device_thirdshare7), Toast.LENGTH_SHORT).show();
        }
    }


}

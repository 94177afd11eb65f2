/*
 * Inflates three buttons and registers the app with the WeChat API, using the weixin_appId from
 * the app's config. A tap on any button closes the sheet. The two share buttons then send a
 * webpage message built from the url and title, which are read at tap time. setData therefore has
 * to run before a share button is pressed; fields never set are sent as null.
 */
package com.dramerio.patrolshop.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dramerio.model.thridpart.popup.BasePopupWindow;
import com.dramerio.model.thridpart.utils.OtherConfigUtils;
import com.dramerio.patrolshop.R;

/**
 * Bottom sheet sharing a report link to a WeChat chat or to Moments. isFullScreen makes the sheet
 * cover the screen (tapping outside its buttons closes it).
 */
public class SharePopupWindow extends BasePopupWindow implements View.OnClickListener {

    private final IWXAPI api;
    private String mUrl;
    private String mTitle;

    public SharePopupWindow(Context context, boolean isFullScreen) {
        super(context);
        // mViewContent and mPopupWindow belong to BasePopupWindow; they are used again by show and
        // hide.
        mViewContent = View.inflate(context, R.layout.pop_patrolshop_share, null);
        mViewContent.findViewById(R.id.tv_share_wx).setOnClickListener(this);
        mViewContent.findViewById(R.id.tv_share_wxfriend).setOnClickListener(this);
        mViewContent.findViewById(R.id.tv_share_cancel).setOnClickListener(this);
        // The sheet is always full width; its height follows isFullScreen.
        makePopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,
                isFullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT, true, true);
        String appId = OtherConfigUtils.getInstance().getPropertyValueByKey(context, "weixin_appId");
        // Created and registered once per window, then reused for every share.
        api = WXAPIFactory.createWXAPI(context, appId, false);
        api.registerApp(appId);
    }

    public void setData(String url, String title) {
        mUrl = url;
        mTitle = title;
    }

    @Override
    public void showPopupWindow() {
        // The isShowing check keeps a repeated show call from showing the window a second time.
        if (!mPopupWindow.isShowing()) {
            mPopupWindow.showAtLocation(mViewContent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    @Override
    public void hidePopupWindow() {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The sheet is closed before anything is sent, so it is gone whatever the share outcome;
        // for cancel, this is the whole action.
        hidePopupWindow();
        if (id == R.id.tv_share_wx) {
            share(SendMessageToWX.Req.WXSceneSession);
        } else if (id == R.id.tv_share_wxfriend) {
            share(SendMessageToWX.Req.WXSceneTimeline);
        }
    }

    private void share(int scene) {
        // Without the app installed, a toast appears and nothing is sent.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(mContext, R.string.device_thirdshare11, Toast.LENGTH_SHORT).show();
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = mUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = mTitle;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current milliseconds make each request's transaction tag distinct: "webpage"
        // followed by the timestamp.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }
}

/*
 * Shows a bottom popup for an AI alarm: a snapshot image, a store description and a "look" button
 * that opens playback of the recorded channel at the alarm time. The constructor builds the window
 * and image options, showPopupWindow binds views and listeners and shows the window, and
 * updateData fills it in. updateData writes to views that only showPopupWindow looks up, so
 * showPopupWindow has to run first. updateData also starts an asynchronous channel lookup whose
 * result lands in storeChannel, which the look button reads later. isShow mirrors whether the
 * window is open and is cleared on every dismissal.
 */
package com.dramerio.model.thridpart.popup;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.frame.lib.log.L;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.dramerio.library.model.thridpart.R;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.store.model.interf.IStoreChannelCallback;
import com.dramerio.model.thridpart.activity.BaseActivity;
import com.dramerio.model.thridpart.common.FigureAlarmBean;
import com.dramerio.model.thridpart.module.bean.IStoreChannel;
import com.dramerio.model.thridpart.module.bean.IStoreList;
import com.dramerio.model.thridpart.module.factory.IStoreCallback;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.utils.DeviceUtils;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.ImageLoaderUtils;
import com.dramerio.model.util.player.StorePlayerBuilder;

import java.util.List;

public class AiIntellgentPopwindow {
    private BaseActivity context;
    /**
     * Every state (loading, empty URI, failure) shows the same cached picture; images are cached
     * in memory and on disk and decoded as RGB_565, which uses 2 bytes per pixel instead of 4.
     */
    DisplayImageOptions options;
    private View contentView;
    private PopupWindow popupWindow;
    public boolean isShow = false;
    private ImageView cacheImageView;
    private TextView tvStoreInfo, tvAlarmTime, tvLook, tvTip, tvTitle;
    private ImageView imgClose;
    /**
     * Kept so the look button can read the alarm time of the alarm shown most recently.
     */
    private FigureAlarmBean mFigureAlarmBean;
    /**
     * Written from the channel request callback; null until a matching channel has been found, or
     * after a failed request.
     */
    private IStoreChannel storeChannel;

    public AiIntellgentPopwindow(BaseActivity context) {
        this.context = context;

        contentView = LayoutInflater.from(context).inflate(R.layout.figure_popwindow, null);
        // The window is sized to the full device width and height.
        popupWindow = new PopupWindow(contentView, DeviceUtils.getInstance().getWidth(context), DeviceUtils.getInstance().getHeight(context));
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(AppMgrUtils.getInstance().getCachePicture())//设置图片下载期间显示的图片
                .showImageForEmptyUri(AppMgrUtils.getInstance().getCachePicture())//设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(AppMgrUtils.getInstance().getCachePicture())//设置图片加载或解码过程中发生错误显示的图片
                .cacheInMemory(true)//设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)//设置下载的图片是否缓存在SD卡中
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .considerExifParams(true)//是否考虑JPEG图像EXIF参数（旋转，翻转）
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    public void close() {
        // Does nothing if the window was never shown or is already closed.
        if (popupWindow != null && popupWindow.isShowing()) {
            isShow = false;
            popupWindow.dismiss();
        }
    }


    /**
     * 更新Message数据
     *
     * @param figureAlarmBean
     */
    public void updateData(FigureAlarmBean figureAlarmBean) {
        // Input without a relation is ignored entirely, leaving the popup and the stored bean
        // unchanged.
        if (null != figureAlarmBean && null != figureAlarmBean.relation) {
            mFigureAlarmBean = figureAlarmBean;
            // Starts the channel lookup before filling views, so it runs in parallel with the
            // store-name lookup below.
            requestData(figureAlarmBean);
            // A non-empty summary is shown as is; otherwise the description is built
            // asynchronously from the store list.
            if (!TextUtils.isEmpty(figureAlarmBean.summary))
                tvStoreInfo.setText(figureAlarmBean.summary);
            else
                CStoreManager.getInstance().deliveryStoreList(figureAlarmBean.relation.store_id, new IStoreCallback<List<IStoreList>>() {
                    @Override
                    public void onDeliveryStoreList(List<IStoreList> list) {
                        L.i("hb-2", "figure list.is null? " + (list == null));
                        L.i("hb-2", "figure list.size() " + (list == null ? 0 : list.size()));
                        // Builds "name-alias" from the first store in the list, e.g. name "Shop"
                        // and alias "Door" give "Shop-Door"; an empty name gives just "Door", and
                        // an empty alias gives "Shop-".
                        if (list != null && list.size() != 0) {
                            String info = list.get(0).getStoreName();
                            if (TextUtils.isEmpty(info))
                                info = "";
                            else
                                info += "-";
                            if (figureAlarmBean != null &&
                                    figureAlarmBean.relation != null &&
                                    figureAlarmBean.relation.alias != null &&
                                    !TextUtils.isEmpty(figureAlarmBean.relation.alias)) {

                                info += figureAlarmBean.relation.alias;
                            }
                            tvStoreInfo.setText(info);
                        } else {
                            // With no stores, the alias alone is shown, and "--" if setting it
                            // throws.
                            try {
                                tvStoreInfo.setText(figureAlarmBean.relation.alias);
                            } catch (Exception e) {
                                tvStoreInfo.setText("--");
                            }
                        }
                    }
                });
            if (null != figureAlarmBean.images && figureAlarmBean.images.length > 0) {
                // The first image string has every backslash and double quote stripped, e.g.
                // "\"a\/b.jpg\"" becomes "a/b.jpg", before loading.
                String cacheUrl = figureAlarmBean.images[0].replaceAll("\\\\", "");
                cacheUrl = cacheUrl.replaceAll("\"", "");
                ImageLoaderUtils.getUniversalImageloader(context).displayImage(cacheUrl, cacheImageView, options);
            } else {
                ImageLoaderUtils.getUniversalImageloader(context).displayImage("drawable://" + AppMgrUtils.getInstance().getCachePicture(), cacheImageView, options);
            }
            tvAlarmTime.setText(figureAlarmBean.relation.alarm_time);
        }
    }

    /**
     * A failed request clears storeChannel.
     */
    private void requestData(FigureAlarmBean figureAlarmBean) {
        // The result is applied only when the server answers, so storeChannel can still be unset
        // when the popup is already on screen.
        if (figureAlarmBean != null && figureAlarmBean.relation != null)
            CStoreManager.getInstance().requestStoreChannel(figureAlarmBean.relation.store_id, new IStoreChannelCallback<List<IStoreChannel>>() {
                @Override
                public void onStoreChannelSuccess(List<IStoreChannel> storeChannels) {
                    storeChannel = getStoreChannel(storeChannels, figureAlarmBean);
                }

                @Override
                public void onStoreChannelFailed(VolleyEntity entity) {
                    storeChannel = null;
                }
            });
    }

    /**
     * Returns the first channel whose device auto id and channel id both equal the alarm's; null
     * for a null or empty list, a null bean, or no match. Ids are compared with equals, so "1" and
     * "01" do not match.
     */
    private IStoreChannel getStoreChannel(List<IStoreChannel> storeChannels, FigureAlarmBean mFigureAlarmBean) {
        IStoreChannel storeChannel = null;
        if (storeChannels != null && storeChannels.size() != 0 && mFigureAlarmBean != null) {
            for (int i = 0; i < storeChannels.size(); i++) {
                IStoreChannel channelGroup = storeChannels.get(i);
                if (channelGroup.getDeviceAutoId().equals(mFigureAlarmBean.relation.device_auto_id) &&
                        channelGroup.getChannelID().equals(mFigureAlarmBean.relation.channel_id))
                    return storeChannels.get(i);
            }
        }

        return storeChannel;
    }

    /**
     * 显示popupWidow
     */
    public void showPopupWindow() {
        if (null != popupWindow && null != contentView) {
            // Views are looked up on each call, and the title and tip text are reset each time.
            cacheImageView = (ImageView) contentView.findViewById(R.id.civ_message_item_image);
            tvStoreInfo = (TextView) contentView.findViewById(R.id.tvStoreInfo);
            tvAlarmTime = (TextView) contentView.findViewById(R.id.tvAlarmTime);
            tvLook = (TextView) contentView.findViewById(R.id.tvLook);
            imgClose = (ImageView) contentView.findViewById(R.id.imgClose);
            tvTitle = (TextView) contentView.findViewById(R.id.tvTitle);
            tvTitle.setText(R.string.comm_thirdpart_ai_intelligent_alarm);
            tvTip = (TextView) contentView.findViewById(R.id.tvTip);
            tvTip.setText(R.string.comm_thirdpart_ai_intelligent_alarm_msg);
            tvStoreInfo.setGravity(Gravity.CENTER_HORIZONTAL);
            tvStoreInfo.setMaxLines(20);
            // The alarm time and tip views are hidden, so only the image and store description are
            // visible.
            tvAlarmTime.setVisibility(View.GONE);
            tvTip.setVisibility(View.GONE);

            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isShow = false;
                    popupWindow.dismiss();
                }
            });
            tvLook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isShow = false;
                    popupWindow.dismiss();
                    // The Handler is created on the thread handling the click, so the playback
                    // start runs there 400 ms after the dismissal begins.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Playback starts only if a channel has been resolved by then and the
                            // alarm has a time; otherwise the click just closes the popup.
                            if (null != storeChannel && !TextUtils.isEmpty(mFigureAlarmBean.relation.alarm_time)) {
                                new StorePlayerBuilder(context)
                                        .putPlayType(0)
                                        .putPlaybackTime(DateUtils.getInstance().convertoDate(mFigureAlarmBean.relation.alarm_time))
                                        .putPlayKey(storeChannel)
                                        .builder();
                            }
                        }
                    }, 400);
                }
            });


            // Set before showing; the dismiss listener added below clears it again for closes that
            // bypass the buttons, such as outside touches.
            isShow = true;
            // A transparent, non-null background is set together with outside-touchable and
            // focusable, so taps outside and the back key can close the window.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setAnimationStyle(R.style.CustomPopupWindoAnimStye);
            popupWindow.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    isShow = false;
                }
            });
        }
    }
}

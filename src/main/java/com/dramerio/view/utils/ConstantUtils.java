/*
 * Gathers constants and small static helpers shared by the view layer: request codes, socket
 * message codes, playback speed levels, and lookups that turn numeric server codes into localized
 * labels. It also loads a channel's saved snapshot off the main thread, then shows it scaled or
 * hides the view. mList and requestUnReadMsgCount are shared mutable static state, and
 * shouldRequestUnreadCount reads both of them. geTypeName maps a message type number to a category
 * key, and getStrId maps such a key to a title string resource. Every non-empty key geTypeName
 * returns has a case in getStrId, and geTypeName's empty default falls back to the system title
 * there.
 */
package com.dramerio.view.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.frame.lib.log.L;
import com.frame.lib.utils.BUtils;
import com.dramerio.library.view.R;
import com.dramerio.model.NewBaseApplication;
import com.dramerio.model.thridpart.http.manager.homepage.entity.DeviceChannelList;
import com.dramerio.model.thridpart.http.manager.message.entity.MessageItemInfo;
import com.dramerio.model.thridpart.module.bean.IStoreChannel;
import com.dramerio.model.thridpart.utils.OtherConfigUtils;
import com.dramerio.model.thridpart.utils.SnapUtils;

import java.util.ArrayList;

public class ConstantUtils {
    /**
     * 3600 * 1000 * 24 = 86,400,000 milliseconds. This fits in int arithmetic before it is widened
     * to long.
     */
    public static final long ONE_DAY_DURATION = 3600 * 1000 * 24;
    public static final int REQUEST_STORES_COUNT = 20;
    public static final int DEVICE_AUDIO = 66;
    public static final int DEVICE_BT_XINBIAO = 88;
    public static final int SHOW_DEVICES_COUNT = 6;
    public static final int REQUEST_SETTING_CODE = 256;
    public static final int REQUEST_WIFI_SETTINGS = 512;
    /**
     * Shared static list whose size sets the threshold checked by shouldRequestUnreadCount.
     */
    public static ArrayList<MessageItemInfo> mList = new ArrayList<>();
    public static int requestUnReadMsgCount = 0;

    /**
     * Each call first increments the shared counter, then returns true once the counter exceeds
     * mList's size. With three items and no reset, calls one to three return false and the fourth
     * and later calls return true. Synchronizing on the class keeps the increment and the
     * comparison together.
     */
    public static synchronized boolean shouldRequestUnreadCount() {
        requestUnReadMsgCount++;
        if (requestUnReadMsgCount > mList.size()) {
            return true;
        }
        return false;
    }

    public static final String NORMAL = "normal";
    public static final String PLAN = "plan";
    public static final String ACTION_SETTING_SORT = "setting_sort";


    /**
     * Returns true only when the serial's first two characters equal "GB", ignoring case. A null
     * channel or an empty serial returns false, but a one-character serial makes substring throw
     * StringIndexOutOfBoundsException.
     */
    public static boolean isSupportRtmp(IStoreChannel channel_item) {
        if (channel_item == null || TextUtils.isEmpty(channel_item.getDeviceSN()))
            return false;
        if ("GB".equalsIgnoreCase(channel_item.getDeviceSN().substring(0, 2))) {
            return true;
        }
        return false;
    }

    /**
     * Codes 0 to 4 each pick their own string. Any other number, and any text that fails to parse
     * (null included, since parseInt throws NumberFormatException for it), falls back to the
     * code-0 string. For example, "7" and "abc" both give the same label as "0".
     */
    public static String getPayType(Context context, String payType) {
        StringBuilder paypayBuilder = new StringBuilder();
        try {
            int payTypeInt = Integer.parseInt(payType);
            switch (payTypeInt) {
                case 0:
                    paypayBuilder.append(context.getString(R.string.view_str_325));
                    break;
                case 1:
                    paypayBuilder.append(context.getString(R.string.view_str_326));
                    break;
                case 2:
                    paypayBuilder.append(context.getString(R.string.view_str_327));
                    break;
                case 3:
                    paypayBuilder.append(context.getString(R.string.view_str_328));
                    break;
                case 4:
                    paypayBuilder.append(context.getString(R.string.view_str_329));
                    break;
                default:
                    paypayBuilder.append(context.getString(R.string.view_str_325));
                    break;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            paypayBuilder.append(context.getString(R.string.view_str_325));
        }
        return paypayBuilder.toString();
    }

    /**
     * Codes 1 to 6 each pick their own string. Code 0, any other number, and unparseable text all
     * give the humanoid_21 string; "9" and "" both end there.
     */
    public static String getTradeType(Context context, String tradeType) {
        StringBuilder tradeTypeBuilder = new StringBuilder();
        try {
            int payTypeInt = Integer.parseInt(tradeType);
            switch (payTypeInt) {
                case 0:
                    tradeTypeBuilder.append(context.getString(R.string.humanoid_21));
                    break;
                case 1:
                    tradeTypeBuilder.append(context.getString(R.string.storemanager_str_trade_type_one));
                    break;
                case 2:
                    tradeTypeBuilder.append(context.getString(R.string.storemanager_str_trade_type_two));
                    break;
                case 3:
                    tradeTypeBuilder.append(context.getString(R.string.storemanager_str_trade_type_three));
                    break;
                case 4:
                    tradeTypeBuilder.append(context.getString(R.string.storemanager_str_trade_type_four));
                    break;
                case 5:
                    tradeTypeBuilder.append(context.getString(R.string.storemanager_str_trade_type_five));
                    break;
                case 6:
                    tradeTypeBuilder.append(context.getString(R.string.storemanager_str_trade_type_six));
                    break;
                default:
                    tradeTypeBuilder.append(context.getString(R.string.humanoid_21));
                    break;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            tradeTypeBuilder.append(context.getString(R.string.humanoid_21));
        }
        return tradeTypeBuilder.toString();
    }

    /**
     * Only codes 1 and 2 have their own strings. 0, other numbers and unparseable input all give
     * humanoid_21.
     */
    public static String getTradePlaces(Context context, String tradePlaces) {
        StringBuilder tradePlacesBuilder = new StringBuilder();
        try {
            int payTypeInt = Integer.parseInt(tradePlaces);
            switch (payTypeInt) {
                case 0:
                    tradePlacesBuilder.append(context.getString(R.string.humanoid_21));
                    break;
                case 1:
                    tradePlacesBuilder.append(context.getString(R.string.player_view_4));
                    break;
                case 2:
                    tradePlacesBuilder.append(context.getString(R.string.storemanager_str_trade_places_not_syt));
                    break;
                default:
                    tradePlacesBuilder.append(context.getString(R.string.humanoid_21));
                    break;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            tradePlacesBuilder.append(context.getString(R.string.humanoid_21));
        }
        return tradePlacesBuilder.toString();
    }

    /**
     * Returns an empty string for null data. Otherwise the path comes from SnapUtils, keyed by the
     * item's store id, device auto id and channel id.
     */
    public static String getSnapPath(DeviceChannelList.DeviceChannelItem data) {
        String path = "";
        if (data != null) {
            path = SnapUtils.getSnapPicPath(data.store_id, data.device_auto_id, data.channel_id);
        }
        return path;
    }

    /**
     * Decodes a channel's stored snapshot on a background thread and hands the result to
     * showDefaultPic on the UI thread. The task keeps strong references to the view and the item
     * until it finishes.
     */
    public static class LoadImageAsyncTask extends AsyncTask<String, Void, Bitmap> {

        private ImageView mImageView;
        private DeviceChannelList.DeviceChannelItem iStoreChannel;

        public LoadImageAsyncTask(ImageView view, DeviceChannelList.DeviceChannelItem channel) {
            iStoreChannel = channel;
            mImageView = view;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * The execute arguments are ignored; the file path comes only from the channel given to
         * the constructor. BitmapFactory.decodeFile returns null when the file is missing or
         * cannot be decoded, and that null hides the view.
         */
        @Override
        protected Bitmap doInBackground(String... strings) {
            return BitmapFactory.decodeFile(getSnapPath(iStoreChannel));
        }

        /**
         * Runs on the UI thread, which is why the ImageView is touched here and not in
         * doInBackground.
         */
        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            showDefaultPic(mImageView, bitmap);
        }
    }

    /**
     * A null bitmap hides the view entirely. Otherwise the bitmap is passed to BUtils.scale with
     * 480 and 480, and the view is made visible again in case an earlier call hid it.
     */
    private static void showDefaultPic(ImageView view, Bitmap bitmap) {
        if (bitmap == null) {
            L.d("SnapPreview", "隐藏上次截图(默认图片)");
            view.setVisibility(View.GONE);
        } else {
            view.setImageBitmap(BUtils.scale(bitmap, 480, 480));
            view.setVisibility(View.VISIBLE);
        }
    }
    /**
     * The socket message codes run consecutively from 16 to 20. Each is derived from the first, so
     * moving the base value shifts them all together.
     */
    public static final int MSG_SOCKET_CONNECTFAIL = 16;
    public static final int MSG_SOCKET_CONNECTOK = MSG_SOCKET_CONNECTFAIL + 1;
    public static final int MSG_SOCKET_READ = MSG_SOCKET_CONNECTFAIL + 2;
    public static final int MSG_SOCKET_SEND = MSG_SOCKET_CONNECTFAIL + 3;
    public static final int MSG_SOCKET_DEALWITH = MSG_SOCKET_CONNECTFAIL + 4;

    /**
     * The speed levels run from 5 down to 0, each derived from PLAY_SPEED_FIVE.
     */
    public static final int PLAY_SPEED_FIVE = 5;
    public static final int PLAY_SPEED_FOUR = PLAY_SPEED_FIVE - 1;
    public static final int PLAY_SPEED_THREE = PLAY_SPEED_FIVE - 2;
    public static final int PLAY_SPEED_TWO = PLAY_SPEED_FIVE - 3;
    public static final int PLAY_SPEED_ONE = PLAY_SPEED_FIVE - 4;
    public static final int PLAY_SPEED_ZERO = PLAY_SPEED_FIVE - 5;
    /**
     * -1 lies outside the 0 to 5 range, so it cannot be mistaken for a numbered level. The initial
     * speed takes this same value.
     */
    public static final int PLAY_SPEED_NORMAL = -1;
    public static final int PLAY_SPEED_INIT = PLAY_SPEED_NORMAL;
    public static final String MOTION_DETECT_EVENT = "motion_detect_event";

    /**
     * Starts from the system title, so a key matching no case (the empty string from geTypeName
     * among them) returns that title. The key must not be null, because a switch on a null String
     * throws NullPointerException. Only "youxun_moveai" and "youxun_picai" depend on runtime
     * configuration.
     */
    public static int getStrId(String key) {
        int id = com.dramerio.library.model.message.R.string.message_list_title_system;
        switch (key) {
            case "alarm":
                id = com.dramerio.library.model.message.R.string.message_list_title_alarm;
                break;
            case "event":
                id = com.dramerio.library.model.message.R.string.message_list_title_event;
                break;
            case "youqin":
                id = com.dramerio.library.model.message.R.string.message_list_title_youqin;
                break;
            case "share":
                id = com.dramerio.library.model.message.R.string.message_list_title_deviceshareinfo;
                break;
            case "system":
                id = com.dramerio.library.model.message.R.string.message_list_title_system;
                break;
            case "face":
                id = com.dramerio.library.model.message.R.string.message_list_title_face;
                break;
            case "examine":
                id = com.dramerio.library.model.message.R.string.message_list_title_evaluation;
                break;
            case "take_place":
                id = com.dramerio.library.model.message.R.string.message_list_title_youxun_zwjw;
                break;
            case "youxun_moveai":
                // The plain moveai title is chosen only when isHuidian is true and isTianYanXun is
                // false. In both other cases the _yxd variant is used.
                id = OtherConfigUtils.isHuidian(NewBaseApplication.getAppContext()) ? (OtherConfigUtils.getInstance().isTianYanXun() ? com.dramerio.library.model.message.R.string.message_list_title_youxun_moveai_yxd : com.dramerio.library.model.message.R.string.message_list_title_youxun_moveai) : com.dramerio.library.model.message.R.string.message_list_title_youxun_moveai_yxd;
                break;
            case "youxun_picai":
                // Same selection as the moveai case: the plain picai title appears only when
                // isHuidian is true and isTianYanXun is false; otherwise the _yxd variant is used.
                id = OtherConfigUtils.isHuidian(NewBaseApplication.getAppContext()) ? (OtherConfigUtils.getInstance().isTianYanXun() ? com.dramerio.library.model.message.R.string.message_list_title_youxun_picai_yxd : com.dramerio.library.model.message.R.string.message_list_title_youxun_picai) : com.dramerio.library.model.message.R.string.message_list_title_youxun_picai_yxd;
                break;
            case "pos_trade":
                id = com.dramerio.library.model.message.R.string.message_list_title_youzhanggui;
                break;
            case "detachment_detection":    //脱岗
                id = com.dramerio.library.model.message.R.string.message_list_title_tuogang;
                break;
            case "youschool":    //学校版名称
                id = com.dramerio.library.model.message.R.string.comm_thirdpart_youschool;
                break;
            case "data_warning":    //智能预警提醒名称
                id = com.dramerio.library.model.message.R.string.message_list_title_data_warn;
                break;
            case "black_list":    //黑名单
                id = com.dramerio.library.model.message.R.string.message_list_title_blacklist;
                break;
            case "import_user":    //重点人物
                id = com.dramerio.library.model.message.R.string.message_list_title_key_person;
                break;
            case "shop_inspection":    //店铺巡检
                id = com.dramerio.library.model.message.R.string.message_list_title_xundian;
                break;
            case "store_build":    //门店工程建设
                id = com.dramerio.library.model.message.R.string.comm_thirdpart_store_build;
                break;
            case "human_alarm":    //人形报警
                id = com.dramerio.library.model.message.R.string.message_figure_alarm;
                break;
            case "deivce_abnormal":    //摄像机图像异常
                id = com.dramerio.library.model.message.R.string.comm_thirdpart_camera_image_exception;
                break;
            case "aitagvideo":    //ai智能报警
                id = com.dramerio.library.model.message.R.string.comm_thirdpart_ai_intelligent_alarm;
                break;
            case "face_mask":    //口罩检测
                id = com.dramerio.library.model.message.R.string.message_list_title_face_mask;
                break;
            case "certificate_exceed":    //证件到期提醒
                id = com.dramerio.library.model.message.R.string.comm_thirdpart_cert_exceed;
                break;
        }
        return id;
    }

    /**
     * Several type numbers can share one key. For example, 9 to 13 all give "share", and 26 and 27
     * both give "youxun_moveai". Numbers with no case, such as 3 or 19, give an empty string,
     * which getStrId resolves to the system title.
     */
    public static String geTypeName(int position) {
        String name = "";
        switch (position) {
            case 12:
            case 11:
            case 10:
            case 9:
            case 13:
                //设备分享
                name = "share";
                break;

            case 0:
            case 7:
            case 1:
            case 17:
            case 16:
            case 37:
            case 36:
            case 47:
                //系统事件
                name = "event";
                break;

            // Type numbers 5, 6, 14, 15, 24 and 41 are grouped under the system category key.
            case 15:
            case 14:
            case 6:
            case 5:
            case 41:
            case 24:
                name = "system";
                break;

            case 2:
                //报警
                name = "alarm";
                break;

            case 31:
                //口罩检测
                name = "face_mask";
                break;

            case 46:
                //证件到期提醒
                name = "certificate_exceed";
                break;

            // 28, 29 and 45 share the picai key. getStrId then chooses between two title variants
            // from runtime configuration.
            case 45:
            case 28:
            case 29:
                name = "youxun_picai";
                break;

            case 18:
                //人脸比对
                name = "face";
                break;

            case 30:
                //有掌柜交易提醒
                name = "pos_trade";
                break;

            case 8:
            case 4:
                //脱岗检测
                name = "detachment_detection";
                break;

            case 22:
            case 20:
            case 43:
                //考核提醒
                name = "examine";
                break;

            case 27:
            case 26:
                //moveai数据预警
                name = "youxun_moveai";
                break;

            case 32:
                name = "youqin";
                break;


            case 39:
                //重点人物
                name = "import_user";
                break;

            case 23:
                //黑名单
                name = "black_list";
                break;

            case 52:
                //学校版预警
                name = "youschool";
                break;

            case 33:
                //数据预警
                name = "data_warning";
                break;

            case 21:
                //人形报警
                name = "human_alarm";
                break;

            case 49:
                //ai智能报警
                name = "aitagvideo";
                break;

            case 56:
            case 55:
            case 53:
            case 54:
                //门店工程建设
                name = "store_build";
                break;

            // 34 and 35 map to the key whose getStrId case uses the youxun_zwjw title.
            case 34:
            case 35:
                name = "take_place";
                break;

            // The empty string is returned for every type number not listed above.
            default:
                name = "";
                break;
        }
        return name;
    }

}

/*
 * Groups the string and int constants that screens share when they start one another and pass
 * data, split into nested interfaces for action names, request codes, extra keys, flags and
 * values. ACTION, CODE, KEY and FLAG each extend the same-named interface in
 * com.dramerio.model.thridpart.utils.IntentAction, so one reference such as IntentAction.KEY
 * reaches both the constants declared here and the inherited ones. Interface fields are implicitly
 * public static final, so every constant is a compile-time value fixed at build time.
 */
package com.dramerio.view.utils;

public interface IntentAction {
    /**
     * Each value is the action text of one screen. The sender and the receiving screen must use
     * the same text exactly for the action to match.
     */
    interface ACTION extends com.dramerio.model.thridpart.utils.IntentAction.ACTION {
        String DEVICE_DETAIL = "com.dramerio.view.activity.action.DeviceDetailActivity";
        String DEVICE_DETAIL_ANYAN = "com.dramerio.view.activity.action.AnyanDeviceDetailActivity";
        String STORE_SEARCH = "com.dramerio.view.activity.action.StoreSearchActivity";
        String STORE_FOLLOW = "com.dramerio.view.activity.action.StoreFollowActivity";
        String STORE_DETAIL = "com.dramerio.view.activity.action.StoreDetailNewActivity";
        /**
         * The V2 and plain variants are distinct strings, so they name two separate screens and
         * cannot stand in for each other.
         */
        String STORE_PLAYER_FOUR_V2 = "com.dramerio.view.activity.action.StorePlayerFourActivity_V2";
        String STORE_PLAYER_FOUR = "com.dramerio.view.activity.action.StorePlayerFourActivity";
        String DEVICE_ENTER = "com.dramerio.view.activity.action.DeviceEnterActivity";
        String DEVICE_SETTINGS = "com.dramerio.view.activity.action.DeviceSettingsActivity";
        String DEVICE_EDITNAME = "com.dramerio.view.activity.action.DeviceEditNameActivity";
        String DEVICE_NVRSET = "com.dramerio.view.activity.action.DeviceNvrSetActivity";
        String DEVICE_NVRMANAGER = "com.dramerio.view.activity.action.DeviceNvrManagerActivity";
        String DEVICE_NVRCHANNEL = "com.dramerio.view.activity.action.DeviceNvrChannelActivity";

        String USER_INFO = "com.dramerio.view.activity.action.UserModifyActivity"; // 个人信息
        String USER_INFO_MODIFY = "com.dramerio.view.activity.action.UserInfoModifyActivity"; // 修改个人信息选项
        String USER_PASSWORD = "com.dramerio.view.activity.action.UserModifyPassWordActivity"; // 修改密码
        String USER_HISTORY = "com.dramerio.view.activity.action.UserHistoryActivity"; // 历史记录
        String USER_CROPPER = "com.dramerio.view.activity.action.UserCropperActivity"; // 个人头像裁剪
        String USER_PICTURE = "com.dramerio.view.activity.action.UserPictureActivity"; // 个人头像选择
        String USER_EDIT = "com.dramerio.view.activity.action.UserModifyEditActivity"; // 完善资料

        String USER_setting = "com.dramerio.view.activity.action.UserSetingActivity";
        String USER_FEEDBACK = "com.dramerio.view.activity.action.UserFeedBackActivity";
        String USER_HELP = "com.dramerio.view.activity.action.UserHelpActivity";
        String USER_ABOUT = "com.dramerio.view.activity.action.UserVersionActivity";

        String DEVICE_AUDIOSET = "com.dramerio.view.activity.action.DeviceAudioSetActivity";
        String DEVICE_BTBEACONSET = "com.dramerio.view.activity.action.DeviceBTBeaconSetActivity";
        String AUDIO_DEVICE_EDITNAME = "com.dramerio.view.activity.action.AudioDeviceEditNameActivity";
        String VIEW_SOUND = "com.dramerio.view.activity.action.AnyanViewSoundActivity";
        String STATIC_DIALOG = "com.dramerio.view.activity.action.DialogActivity";
    }

    /**
     * Request codes used to tell results apart. The block comments group them by area, but the
     * numbers are not in order: 14 sits in the store block, 21 in a second user block, and 6 is
     * not used here. Before adding a code, check every value in this interface, because two names
     * with the same number could not be told apart by code that compares them.
     */
    interface CODE extends com.dramerio.model.thridpart.utils.IntentAction.CODE {
        /* store start id */
        int STORE_ALLLIST = 1;
        int STORE_FOLLOW = 2;
        int STORE_CITY = 3;
        int STORE_DETAIL = 4;
        int STORE_SEARCH = 5;
        int STORE_DEVICE = 14;
        /* store end id */

        /* user start id */
        int USER_MODIFY = 7;
        int USER_PHOTO = 8;
        int USER_CAMERA = 9;
        int USER_CROPPER = 10;
        int USER_EMAIL = 11;
        int USER_REALNAME = 12;
        int USER_MOBILE = 13;
        /* user end id */

        /* device start id */
        int DEVICE_EDITNAME = 15;
        int DEVICE_WIFI = 16;
        int DEVICE_SETTINGS = 17;
        int DEVICE_NVRSET = 18;
        int DEVICE_NVRMANAGER = 19;
        int DEVICE_NVRCHANNEL = 20;
        int DEVICE_NVREDIT = 22;
        /* device end id */

        /* user start id*/
        int USER_PASSWORD = 21;
        /* user end id*/

        /* phone live start id*/
        int PHONELIVE_BIND = 23;
        int ONLINE_REPAIR = 24;
        /* phone live end id*/

        /* audio live start id*/
        int DEVICE_AUDIOSET = 25;
        int DEVICE_BTBEACONSSET = 26;
        int UPDATE_LOG = 27;
        /* audio live end id*/
    }

    /**
     * Names under which extras are stored and read back. The value string, not the constant name,
     * is what the two sides must agree on.
     */
    interface KEY extends com.dramerio.model.thridpart.utils.IntentAction.KEY {
        String KEY_STORE_NAME = "store_name";
        String KEY_STORE_ID = "store_id";
        String KEY_CITY_ID = "city_id";
        String KEY_CITY_NAME = "city_name";
        String KEY_EDIT_TYPE = "edit_type";
        String KEY_CROP_URI = "crop_uri";
        String KEY_CROP_PATH = "crop_path";
        String KEY_CROP_TYPE = "crop_type";
        String KEY_PLAY_BACKTIME = "play_backtime";
        String KEY_DEVICE_NAME = "device_name";
        String KEY_DEVICE_ID = "device_id";
        String KEY_CHANNEL_ID = "channel_id";
        String KEY_IS_SHARE_DEVICE = "key_is_share_device";
        String KEY_BIND_DEVICE = "key_bind_device";
        String KEY_BIND_FLAG = "key_bind_flag";
        String KEY_BIND_INFO = "key_bind_info";
        String KEY_CHANGE_DEVICE = "key_change_device";
        String KEY_DEVICE_MAC = "device_mac";
        String KEY_DEVICE_VERSION = "device_version";
        String KEY_DEVICE_IP = "device_ip";
        String KEY_DEVICE_TYPE = "device_type";
        String KEY_IS_STORE_LIST = "key_is_store_list";
        /**
         * The stored key text is key_is_channle_list, so a reader that types the literal by hand
         * must match that spelling exactly.
         */
        String KEY_IS_CHANNEL_LIST = "key_is_channle_list";
        String KEY_DEVICE_FLAG = "device_flag";
        String KEY_DEVICE_WIFI = "device_wifi";
        String KEY_UPLOAD_RATE = "upload_rate";
        String KEY_questionnaire = "questionnaire";
        String KEY_OPEN_FLAG = "key_open_flag";
    }

    /**
     * Declares nothing of its own and only re-exposes the inherited FLAG constants under this
     * outer interface.
     */
    interface FLAG extends com.dramerio.model.thridpart.utils.IntentAction.FLAG {

    }

    /**
     * Unlike the others, VALUE does not extend an inherited interface. Its numbers are reused
     * across groups: 0x01 means auto login or live play, depending on which extra carries it.
     */
    interface VALUE {
        int LOGIN_STATE_AUTO = 0x01;
        int LOGIN_STATE_LOGOUT = 0x02;
        int LOGIN_STATE_TOKEN = 0x03;

        /**
         * These overlap the login states (1 and 2), so they must be read from a play-type extra to
         * mean play types.
         */
        int PLAY_TYPE_LIVE = 0x01;
        int PLAY_TYPE_BACK = 0x02;
    }
}

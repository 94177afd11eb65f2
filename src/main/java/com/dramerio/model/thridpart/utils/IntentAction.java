/*
 * Shared constants that screens use to talk to each other: intent action names, message-type
 * values, request codes, extra keys and flags, each group in its own nested interface. Fields in
 * an interface are implicitly public static final, and nested interfaces are implicitly static.
 * Callers therefore refer to a value as, for example, IntentAction.ACTION.LOGIN_PAGE, without any
 * instance. Values are compiled into the classes that use them, so changing one means rebuilding
 * those callers.
 */
package com.dramerio.model.thridpart.utils;

public interface IntentAction {
    /**
     * Action strings that callers use to start screens by implicit intent.
     */
    interface ACTION {
        /**
         * Action strings must match exactly wherever they are resolved. Most follow
         * "com.dramerio.view.activity.action.<Name>", but PICTURE_EDIT, KEY_PERSON, the evaluation
         * and event entries, ACTION_DeviceCardActivity, ACTION_FIGURE_ALARM and ACTION_SELECT_WEEK
         * use other forms.
         */
        String SHARE_QRCODE = "com.dramerio.view.activity.action.ShareQrCodeActivity";

        String REGISTER_PAGE = "com.dramerio.view.activity.action.RegisterActivity";

        String REGISTER_PROTOCOL = "com.dramerio.view.activity.action.RegisterProtocolActivity";

        String LOGIN_PAGE = "com.dramerio.view.activity.action.LoginActivity";

        String BUSINESS_NOTOPEN = "com.dramerio.view.activity.action.BusinessNotOpenActivity";

        String BUSINESS_NOTOPEN_NEW = "com.dramerio.view.activity.action.BusinessNotOpenActivityNew";

        String HOME_TABLE = "com.dramerio.view.activity.action.HomeTabActivity";

        String HOME_NEW_TABLE = "com.dramerio.view.activity.action.HomeActivity";

        String LOGIN_ACTIVITE = "com.dramerio.view.activity.action.ReloginActivity";

        String ACTION_STORE_DETAIL = "com.dramerio.view.activity.action.StoreDetailNewActivity";

        String CHOOSE_TIME = "com.dramerio.view.activity.action.ChooseTimeActivity";

        String STORE_PLAYER = "com.dramerio.view.activity.action.StorePlayerActivity";

        String LEAVEPOST_PICS = "com.dramerio.view.activity.action.LeavePostPicsActivity";

        String GUARD_PICS = "com.dramerio.view.activity.action.GuardPicsActivity";

        String USER_INFO = "com.dramerio.view.activity.action.UserInfoModifyActivity";


        /**
         * This and the other non-action entries below name a class path, but they are still used
         * as plain action strings.
         */
        String PICTURE_EDIT = "com.dramerio.view.activity.EditPictureActivity";

        String DATA_WARN = "com.dramerio.view.activity.action.DataWarnMainActivity";

        String KEY_PERSON = "com.dramerio.model.message.activity.MessageKeyPersonActivity";

        // 抽查完成 消息详情
        String EXAMINE_DETAIL_H5 = "com.dramerio.evaluation.activity.EvaluationDetailInfoActivity";

        // 任务开始 消息列表 详情
        String EVENT_DETAIL = "com.dramerio.model.event.activity.EventCenterDetailNewActivity";

        String MESSAGE_LIST = "com.dramerio.view.activity.action.MessageListActivity";

        String MESSAGE_ITEM_SYSTEM = "com.dramerio.view.activity.action.MessageListSystemActivity";

        String EXAMINE_YUAN_CHENG_KAO_PING = "com.dramerio.evaluation.activity.KpRemoteChooseCameraActivity";

        // 设备卡片
        String ACTION_DeviceCardActivity = "com.dramerio.view.activity.DeviceCardActivity";
        String ACTION_FIGURE_ALARM = "com.dramerio.action.figure.alarm";
        String ACTION_SELECT_WEEK = "com.dramerio.model.thridpart.activity.CommSelectWeekActivity";

    }

    /**
     * Message-type strings. They are compared literally, so each must stay exactly as written,
     * including its spelling.
     */
    interface VALUE {

        String TYPE_SHARE = "share";

        // 消息类型-系统
        String TYPE_SYSTEM = "system";

        // 消息类型-巡店消息
        String TYPE_xundian = "shop_inspection";

        // 消息类型-点检消息
        String TYPE_dianjian = "spot_inspection";

        // 消息类型-防盗消息
        String TYPE_fangdao = "alarm";

        // 消息类型-游寝消息
        String TYPE_youqin = "youqin";

        // 消息类型-游校消息
        String TYPE_youschool = "youschool";

        // 消息类型-游掌柜 -消息
        String TYPE_youzhanggui = "pos_trade";

        // 消息类型-工作流-脱岗检测
        String TYPE_tuogang = "detachment_detection";

        // 消息类型-点检 切换为巡检任务
        String TYPE_EXAMINE = "examine";

        // 游训 画像预警信息
        String TYPE_youxun_picai = "youxun_picai";

        // 游训 移动侦测预警信息
        String TYPE_youxun_moveai = "youxun_moveai";

        // 消息类型-事件中心-事件推送
        String TYPE_EVENT = "event";

        // 消息类型-图片智能筛选-人脸检测
        String TYPE_FACE = "face";

        // 消息类型-数据预警
        String TYPE_data_warn = "data_warning";

        // 消息类型-关键人消息
        String TYPE_KEY_PERSON = "import_user";

        String TYPE_store_build = "store_build";
        String TYPE_HUMAN_ALARM = "human_alarm";

        //到岗检测
        String TYPE_zwjw = "take_place";
        //AI智能标签告警
        String TYPE_ai_intelligent_alarm = "aitagvideo";

        //黑名单告警
        String TYPE_black_list = "black_list";

        //证件超过 车辆阻断通知
        String TYPE_cert_exceed = "certificate_exceed";

        // 消息类型 摄像头图像异常
        String TYPE_camera_image_exception = "deivce_abnormal";
        String TYPE_face_mask = "face_mask";
    }

    /**
     * Request codes for activity results. All of them are below 0x10000, so they fit the 16-bit
     * limit that support-library activities place on request codes.
     */
    interface CODE {
        int STORE_DETAIL = 0x4; // 门店详情 - 门店设备进入播放
        /**
         * 0x6 is also used by REQUESTCODE_GET_ALL_RECICE_PEOPLE, so one screen cannot tell those
         * two results apart by code.
         */
        int STORE_PLAYER = 0x6; // 门店设备 - 播放页面方向切换，返回设备详情
        /**
         * 0x7 is shared with REQUESTCODE_POSITION and INSPECT_REQUEST_TIMEOUT_LIST.
         */
        int USER_MODIFY = 0x7; // 修改用户信息

        /**
         * 0x1001 is 4097 and 0x1002 is 4098, well away from the small codes above.
         */
        int USER_CAMERA = 0x1001; // 相机拍照
        int USER_PHOTO = 0x1002; // 本地相册

        /**
         * 0x100 is 256 and 0x101 is 257.
         */
        int CHOOSE_DATE = 0x100;
        int REQUESTCODE_STORE = 0x101; // 选择多个门店请求code

        int REQUESTCODE_RECEIVER = 0x5;//抄送人
        int REQUESTCODE_GET_ALL_RECICE_PEOPLE = 0x6;//选择消息接收人
        int REQUESTCODE_POSITION = 0x7;//选择位置

        // 首页 - type - 未检验总店
        // 共用
        int INSPECT_REQUEST_ALL_NOT_INSPECT = 0X8;
        // 首页-过期未检验 ，进入任务列表，传过来INSPECT_REQUEST_TIMEOUT_LIST
        int INSPECT_REQUEST_TIMEOUT_LIST = 0X7;
        // 首页-检测完成 ，进入任务列表 ，传过来INSPECT_REQUEST_INSPECT_FINISH
        int INSPECT_REQUEST_INSPECT_FINISH = 0XA;
        // 首页-不合格总数 ，进入任务列表，传过来INSPECT_REQUEST_UNQUALIFIED
        int INSPECT_REQUEST_UNQUALIFIED = 0X9;
        // 首页-不合格总数 ，进入AI图片列表，传过来REQUEST_AI_IMG_LIST
        int INSPECT_REQUEST_AI_IMG_LIST = 0XB;

    }

    /**
     * Extra keys, mostly strings, plus some int request codes and alarm types. Keys are matched
     * literally, so keep odd spellings such as the role-name and module-code values exactly as
     * written.
     */
    interface KEY {
        String ACTIVITY_HOMETAB_FLAG = "hometab_flag";
        String ACTIVITY_PHONELIVE_FLAG = "phonelive_flag";
        /**
         * Holds the same string as STORE_ID, so the two keys can be used interchangeably.
         * KEY_STORE_NAME and STORE_NAME also share one value.
         */
        String KEY_STORE_ID = "store_id";
        String KEY_DEVICE_SN = "device_sn";
        String KEY_STORE_NAME = "store_name";

        String KEY_PWD = "userpwd";

        String KEY_ROLE_ID = "roleId";
        String KEY_ROLE_NAME = "roelName";
        String KEY_WIDGET_ID = "widget_id";

        /**
         * These request codes, 0x1 to 0x7, overlap numerically with the CODE group.
         */
        int REQUEST_CODE_MODIFY_PWD = 0x4; // 修改密码
        int REQUEST_CODE_MODIFY_USER = 0x3; // 个人信息修改
        int REQUEST_CODE_SELECT_STORE = 0x2; // 关联多门店
        int REQUEST_CODE_SELECT_ROLE = 0x1; // 关联多角色
        int REQUEST_ADD_STORE = 0x5;
        int REQUEST_EDIT_STORE = 0x6;
        int REQUEST_CODE_ADD_USER = 0x7;

        String SHARE_URL = "share_url";
        String SHARE_TITLE = "share_title";

        String KEY_CROP_URI = "crop_uri";
        String KEY_CROP_TYPE = "crop_type";

        String KEY_PIC_LIST = "ishot_pic_arraylist";
        String KEY_PIC_POSITION = "ishot_pic_position";
        String KEY_STORE_ID_filter = "store_id_filter";
        String KEY_PIC_TYPE = "ishot_pic_type";
        String KEY_PIC_EDIT = "ishot_pic_edit";

        String KEY_PLAY_TYPE = "play_type";
        String KEY_PLAY_FRAGMENT_TYPE = "play_fragment_type";
        String KEY_PLAY_PRESET_LIST = "play_preset_list";

        String START_END_TIME_LIST = "start_end_time_list";
        String CHOOSE_INDEX = "mIndex";
        String CHOOSE_DATE_START = "mDateStrStart";
        String CHOOSE_DATE_END = "mDateStrEnd";
        String SHOW_QUICK_MONTH_PICKER = "show_quick_month_picker";

        String END_TIME = "end_time";
        String START_TIME = "start_time";
        String IS_ADD = "is_add";

        String KEY_IS_HAS_MODULE = "key_is_has_module";
        String KEY_IS_HAS_MODULE_CODE = "key_is_has_molule_code";
        String KEY_IS_HAS_MODULE_PERMISSION = "key_is_has_permission";
        String KEY_MESSAGE_TITLE = "key_message_title";
        String KEY_MESSAGE_TYPE = "key_message_type";
        String KEY_MESSAGE_DETAIL = "key_message_detail";
        String POSITION_IDS = "position_ids";
        String POSITION_NAME = "position_name";
        String POSITION_CHANNEL = "position_channel";
        String POSITION_STOREIDS = "position_storeids";
        String PEOPLE_IDS = "people_ids";
        String PEOPLE_NAME = "people_name";
        String PEOPLE_ROLE = "people_role";
        String KEY_IS_EDIT_STORE = "isEditStore";
        String KEY_IS_CHANNEL_LIST = "key_is_channle_list";

        String IS_SUPPORT_MUTIL_TASK = "isSupportMutilTask";
        String IS_SUPPORT_MUTIL_STORE = "isSupportMutilStore";
        String IS_SUPPORT_PERMISSION = "isSupportPermission";
        String FIGURE_ALARM_PUSH_MSG = "figure_alarm_push_msg";
        String KEY_STORE_NAME_V2 = "choose_store_name";

        String KEY_STORE_ID_V2 = "choose_store_id";
        String KEY_WECHAT_EXTRA = "key_wechat_extra";

        String CURRENT_USER_OBJ = "currentuserobj";
        String IS_SELECT_ALL_STORE = "select_all_store";


        String PLAN_ID = "plan_id";// 计划id
        String STORE_IDS = "store_ids";//门店ids
        String STORE_NAMES = "store_names";//门店names
        String STORE_LIST = "store_list";//门店
        String PLAN_NAME = "plan_name";//计划名称
        String FRAGMENT_PARAM_LISTENER_POS = "fragment_param_listener_pos"; // 播放器 监听位置
        String FRAGMENT_PARAM_LISTENER_POS_OVERLAY = "fragment_param_listener_pos_overlay"; // 播放器 监听位置
        String PLAYER_SNAP_FORM_RECORD = "player_snap_form_record"; // 抓拍 查看 表单记录

        // 工作流
        String STORE_ID = "store_id";
        String STORE_NAME = "store_name";
        String TITLE_NAME = "title_name";
        String DEVICE_IDS = "device_ids";
        String DEVICE_AUTO_ID = "device_auto_id";//设备主键
        String CHOOSEDEVICES = "choosedevices";//选择设备
        String USERIDS = "USERIDS";//任务执行员工
        String USERNAMES = "USERNAMES";//任务执行员工名称

        String H5_URL = "h5_url";  //客户成长-web直播地址
        String H5_TITLE = "h5_title";  //客户成长-web直播标题

        // 分享门店 选择门店列表
        String TASK_STORE_LIST = "taskstorelist";//任务店铺列表
        String STORE_StoreCreates = "StoreCreates_ids"; // 某开门店id

        //消息预警参数
        int JPUSH_ALARM_PUSH_MSG_TYPE_FIGURE = 1;  //人流预警(POS大客流预警)
        int JPUSH_ALARM_PUSH_MSG_TYPE_BLACKLIST = 2; //黑名单预警
        int JPUSH_ALARM_PUSH_MSG_TYPE_FACE_MASK= 3;//口罩预警
        int JPUSH_ALARM_PUSH_MSG_TYPE_DATA_WARN= 4;//数据预警
        int JPUSH_ALARM_PUSH_MSG_TYPE_KEY_PERSON = 5;//关键人
        int JPUSH_ALARM_PUSH_MSG_TYPE_AI_INTELLGENT=6;//AI智能标签告警
        String JPUSH_ALARM_PUSH_MSG_TYPE= "JPUSH_ALARM_PUSH_MSG_TYPE";//消息预警类型


        // 巡检，点检 参数说明
        String EXAMINE_ID = "id";//id
    }

    /**
     * 存储点检分别传递过来的标签
     */
    interface KP_KEY {
        /**
         * Each key name equals its own string value.
         */
        String dataType = "dataType";
        String positionType = "positionType";
        String kpType = "kpType";
    }

    /**
     * Kp request codes. All thirteen values, 18 to 25 and 32 to 36, are distinct within this
     * group.
     */
    interface KP_CODE {

        int remote = 33; //REQUEST_KP_TASK_POSITION 轨迹，人脸定位。 地图定位，遥控，全景

        int selfcheck = 34; // 自检 定位  轨迹，人脸定位。 地图定位，全景

        int check = 18; //确认 确认、拍照、声音、定位

        int REQUEST_KP_RelevanceEvent = 35;   //  定位以外的


        int selfcheckNoPass = 36; //自检三种状态（离线，未完成自检，不合格自检） 这里主要控制这个回调

        int free = 24; //自由检查 摄像机全景，摄像机画面（可以抓拍、视频）

        int misssion = 23; //点检 拍照（可以多张）、视频、拍照+声音，拍照+声音+定位

        int myMission = 22; //自由检查 摄像机全景，摄像机画面（可以抓拍、视频）

        int selfcheckcheck = 19; // 自检 轨迹，人脸定位。（不支持定位） 正常点检, 自检完成，草稿的未支持
        int selfcheckdrafts = 21; //自检 轨迹，人脸定位。（不支持定位）  自检完成

        int drafts = 20; //确认 确认、拍照、声音、定位       自检完成
        int selfcheckmission = 25; //自由检查 摄像机画面（不可以抓拍，不可以视频）
        int location = 32; //定位页面

    }

    /**
     * 0x10 is 16 and 0x11 is 17.
     */
    interface FLAG {
        //切换到点检统计系统开门tab
        int VIEW_ACTIVITY_HOMETAB_STORE = 0x1;
        int PHONELIVE_ACTIVITY_CREATE_BIND = 0x10;
        int PHONELIVE_ACTIVITY_CREATE_OPEN = 0x11;

    }
}

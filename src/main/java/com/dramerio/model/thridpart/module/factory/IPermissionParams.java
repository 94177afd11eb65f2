/*
 * Declares only constants: permission and widget codes as strings, and fully qualified entry class
 * names for feature modules. Permission codes are built by concatenation from CODE_BASE, four
 * characters per level. Most CODE_WIDGET_ codes are seven-character literals beginning "1000" that
 * do not depend on CODE_BASE. Values are not unique: CODE_WIDGET_VIP_SHOPING and
 * CODE_WIDGET_FACE_SHOPING are both "1000062", and CODE_WIDGET_AIVIDEO equals
 * CODE_AI_SHIPINJIANSUO, so a comparison by value cannot tell such pairs apart.
 */
package com.dramerio.model.thridpart.module.factory;

/**
 * Interface fields are implicitly public static final, so the modifiers written below change
 * nothing; an implementing class can use the names unqualified.
 */
public interface IPermissionParams {

    /**
     * Each CODE_BASE_ group appends a four-character segment to this, e.g. "1000" + "1004" =
     * "10001004" for the player group. Changing it changes every group, player and device code
     * derived from it, but not the literal codes.
     */
    public static final String CODE_BASE = "1000";
    /**
     * Concatenating constant strings still yields a compile-time constant, so classes using these
     * names get the value copied in and must be recompiled after a change here.
     */
    public static final String CODE_BASE_EVENT = CODE_BASE + "1003";
    public static final String CODE_BASE_ROLE = CODE_BASE + "1002";
    /**
     * Group segments are declared out of numeric order (1003, 1002, then 1000 here), and no group
     * takes 1001 or 1006; only the value identifies a group.
     */
    public static final String CODE_BASE_STORE = CODE_BASE + "1000";
    /**
     * Player codes add one more segment: CODE_PLAYER_LIVE is "10001004" + "1000" = "100010041000",
     * and the player segments run from 1000 to 1008.
     */
    public static final String CODE_BASE_PLAYER = CODE_BASE + "1004";
    public static final String CODE_BASE_CREATEEVENT = CODE_BASE + "1005";
    /**
     * CODE_BIND_DEVICE becomes "100010071000" and CODE_UNBIND_DEVICE "100010071001".
     * CODE_MODIFY_DEVICE and CODE_SCREEN_ROTATE are literals with segment "1008" instead, so they
     * do not follow changes to CODE_BASE or this constant.
     */
    public static final String CODE_BASE_DEVICE = CODE_BASE + "1007";

    // 视频直播权限
    public static final String CODE_PLAYER_LIVE = CODE_BASE_PLAYER + "1000";
    // 字母控制权限
    public static final String CODE_PLAYER_CONTROL = CODE_BASE_PLAYER + "1001";
    // 音频设置权限
    public static final String CODE_PLAYER_AUDIO = CODE_BASE_PLAYER + "1002";
    // 视频设置权限
    public static final String CODE_PLAYER_VIDEO = CODE_BASE_PLAYER + "1003";
    // 回放权限
    public static final String CODE_PLAYER_BACK = CODE_BASE_PLAYER + "1004";
    // 手机下载权限
    public static final String CODE_PLAYER_DOWNLOAD = CODE_BASE_PLAYER + "1005";
    // 抓拍功能
    public static final String CODE_PLAYER_SHOT = CODE_BASE_PLAYER + "1006";
    // 四画面播放权限
    public static final String CODE_PLAYER_FOUR_VIDEO_PLAY = CODE_BASE_PLAYER + "1007";
    // 预置点与守望位置权限
    public static final String CODE_PRESET_AND_WATCH_POSITIONS = CODE_BASE_PLAYER + "1008";

    // 绑定设备权限
    public static final String CODE_BIND_DEVICE = CODE_BASE_DEVICE + "1000";
    // 解绑设备权限
    public static final String CODE_UNBIND_DEVICE = CODE_BASE_DEVICE + "1001";
    // 修改设备权限
    public static final String CODE_MODIFY_DEVICE = "100010081000";
    // 屏幕旋转权限
    public static final String CODE_SCREEN_ROTATE = "100010081002";

    // 移动化佩带设备监控界面
    public static final String CODE_ANQUANJIANKONG = "1000136";

    // 云存储
    public static final String CODE_WIDGET_CLOUDSTORAGE = "20001";
    // 消息mq
    public static final String CODE_WIDGET_MESSAGE = "10002";
    // 设备管理
    public static final String CODE_WIDGET_SJGL = "10001";


    //***** (以下只是标识列表中有无 不需要被打开权限的) ******
    // 门店直播
    public static final String CODE_WIDGET_STORELIVE = "1000058";
    // 微信vip
    public static final String CODE_WIDGET_WECHATVIP = "1000059";
    // 电脑直播
    public static final String CODE_WIDGET_PHONELIVE = "1000060";
    // 会员互动 vip presence
    public static final String CODE_WIDGET_VIP_SHOPING = "1000062";
    // 会员互动 ofsp
    public static final String CODE_WIDGET_FACE_SHOPING = "1000062";

    //待移动化
    public static final String CODE_WIDGET_TP_AIJC = "1000092";
    /**
     * A literal like the other seven-character widget codes, so it ignores CODE_BASE; its value is
     * one greater than CODE_WIDGET_TP_AIJC.
     */
    public static final String CODE_WIDGET_YD_AIJC = "1000093";
    // 安全告警
    public static final String CODE_WIDGET_EVENT = "1000067";
    // 巡店打卡alarm
    public static final String CODE_WIDGET_XDT = "1000034";
    // 离岗告警
    public static final String CODE_WIDGET_LEAVEPOST = "1000037";
    // 智能搜图
    public static final String CODE_WIDGET_AIVIDEO = "1000137";
    // 到点预警(老)
    public static final String CODE_WIDGET_ZNDJ_INSPECT = "1000085";
    // 签到预警(新)
    public static final String CODE_WIDGET_INSPECT_ADD = "1000114";
    // 报警联系人权限
    public static final String CODE_WIDGET_JINJINGKELIU  = "1000149";
    /**
     * Values in this interface are not sorted, e.g. 1000036 here follows 1000149 above, so
     * checking whether a code already exists means searching the whole interface, which already
     * repeats some values.
     */
    public static final String CODE_WIDGET_SHAKE = "1000036";
    public static final String CODE_WIDGET_SJTJ = "1000039";
    //人流统计list
    public static final String CODE_WIDGET_TRAFFIC = "1000044";

    //AI视频检索
    public static final String CODE_AI_SHIPINJIANSUO = "1000137";
    //智能布控
    public static final String CODE_AI_ZHINENGGAOJING = "1000139";
    //分享设备
    public static final String CODE_WIDGET_device_share = "1000054";
    //巡店打卡
    public static final String CODE_WIDGET_attendance = "1000053";
    //重点人员预警
    public static final String CODE_WIDGET_KEY_PERSON = "1000124";
    //分析
    public static final String CODE_WIDGET_Analyze = "1000046";
    // 服装分析权限
    public static final String CODE_WIDGET_FUZHUANGFENXI  = "1000129";
    //质检点
    public static final String CODE_WIDGET_Inspect = "1000055";
    // 通知短信权限
    public static final String CODE_FIGUREWARMING_PHONE_NOTICE = "1000128";
    // 组织架构编辑
    public static final String CODE_ORGANIZATION_STRUCTURE_EDIT = "3000010001";

    // 黑名单
    public static final String CODE_WIDGET_BLACKLIST  = "1000078";
    // 现金入账管理
    public static final String CODE_WIDGET_POSOVERLAY  = "1000032";
    // 大学
    public static final String CODE_WIDGET_UNIVERSITY = "1000087";



    /**
     * These four carry no label comment; 1000066, 1000077, 1000071 and 1000070 each occur only
     * once in the interface.
     */
    public static final String CODE_WIDGET_CUSTOMER_ANALYSIS = "1000066";
    public static final String CODE_WIDGET_REPEAT_CUSTOMER_ANALYSIS = "1000077";
    public static final String CODE_WIDGET_HOT_ANAYLSIS = "1000071";
    public static final String CODE_WIDGET_SCANOVERLAY = "1000070";
    // ***** (以下有跳转) ******
    public static final String CODE_WIDGET_PATROLSHOP = "1000089";
    // 巡店打卡alarm
    public static final String CODE_WIDGET_DRAMERIO_ATTENDANCE = "1000090";
    // storeLimit
    public static final String CODE_WIDGET_STORE_LIMIT = "1000091";
    // beauty大脸
    public static final String CODE_WIDGET_FACE_PASSENGERFLOW = "1000064";
    /**
     * Together with CODE_WIDGET_FACE_PASSENGERFLOW and CODE_WIDGET_FIGUREWARMING, these take the
     * consecutive values 1000063 to 1000065.
     */
    public static final String CODE_WIDGET_CONSUMPTION_ANALYSIS = "1000065";
    public static final String CODE_WIDGET_FIGUREWARMING = "1000063";
    // mDataWarn
    public static final String CODE_WIDGET_DATA_WARN = "1000101";
    // 巡更vip
    public static final String CODE_WIDGET_GUARD = "1000033";
    // 精准客流
    public static final String CODE_WIDGET_JZKL = "1000103";
    // 装维精维
    public static final String CODE_WIDGET_ZWJW = "1000104";
    // 奖惩
    public static final String CODE_WIDGET_REWARD_PUNISH = "1000099";
    public static final String CODE_WIDGET_KZJC = "1000100";
    /**
     * Same value "1000032" as CODE_WIDGET_POSOVERLAY, so an equals check against either constant
     * matches both.
     */
    public static final String CODE_WIDGET_POSDATA = "1000032";
    public static final String CODE_WIDGET_YOUZHANGGUI = "1000094";
    public static final String CODE_WIDGET_PATROLSYS = "1000030";
    //评估
    public static final String CODE_WIDGET_EVALUATION = "1000047";
    public static final String CODE_WIDGET_EVALUATION_XC = "1000041";
    public static final String CODE_WIDGET_HUITING = "1000115";
    public static final String CODE_WIDGET_HUITING_XIANGQING = "1000116";

    // 企业助手
    public static final String CODE_WIDGET_QIYEZHUSHOU_RENWU= "1000146";
    /**
     * The four assistant codes cover 1000144 to 1000146 plus 1000148, declared out of numeric
     * order; 1000147 is not defined here.
     */
    public static final String CODE_WIDGET_QIYEZHUSHOU_BAOBEI= "1000145";
    public static final String CODE_WIDGET_QIYEZHUSHOU_KAIDIANCHOUJIAN= "1000148";
    public static final String CODE_WIDGET_QIYEZHUSHOU_GONGGAO= "1000144";
    //相机图像异常
    public static final String CODE_WIDGET_CAMERA_IMAGE_EXCEPTION = "1000160";

    // 企业助手管理界面
    public static final String CODE_YUANGONG_GUANLI = "20001011";
    //证书管理界面
    public static final String CODE_ZHENGSHU_GUANLI = "20001012";
    //设置控管理界面
    public static final String CODE_YG_SETTING_GUANLI = "20001013";

    //************ 包中直接调jar包的模块 ************
    // 分享设备
    public static final String PACKAGE_CLASS_ShareDevice = "com.dramerio.model.sharedevice.CModuleShareDevice";
    // 巡店打卡alarm
    public static final String PACKAGE_CLASS_DRAMERIO_ATTENDANCE = "com.dramerio.ulucuattendance.CModuleDramerioAttendance";
    /**
     * Kept as plain strings, so the compiler does not check that these classes exist; renaming or
     * moving a class leaves its string stale without a build error. The DRAMERIO_ entries sit
     * directly under com.dramerio, not com.dramerio.model.
     */
    public static final String PACKAGE_CLASS_DRAMERIO_STOREMANAGER = "com.dramerio.storemanager.CModuleStoreManager";
    public static final String PACKAGE_CLASS_DRAMERIO_FUZHUANGFENXI = "com.dramerio.clothinganalysis.CModuleClothingAnalysis";
    public static final String PACKAGE_CLASS_DRAMERIO_DATA_WARN = "com.dramerio.datawarn.CModuleDataWarn";
    //录像云存储
    public static final String PACKAGE_CLASS_CLOUDSTORAGE = "com.dramerio.model.cloudstorage.CModuleCloudStorage";
    // 消息mq
    public static final String PACKAGE_CLASS_MESSAGE = "com.dramerio.model.message.CModuleMessage";
    //人流统计list
    public static final String PACKAGE_CLASS_TRAFFIC = "com.dramerio.model.traffic.CModuleTraffic";
    //分析
    public static final String PACKAGE_CLASS_analyze = "com.dramerio.model.passengeranalyzer.CModulePassengerAnalyze";
    //AI视频检索
    public static final String PACKAGE_CLASS_AIVIDEO = "com.dramerio.view.module.aivideo.CModuleDataAIVideo";
    //质检点
    public static final String PACKAGE_CLASS_inspect = "com.dramerio.model.inspect.CModuleInspect";
    //巡店打卡
    public static final String PACKAGE_CLASS_attendance = "com.dramerio.library.model.attendance.CModuleAttendance";

    /**
     * PACKAGE_CLASS_attendance just above is the only entry under com.dramerio.library.model;
     * these two use com.dramerio.model.
     */
    public static final String PACKAGE_CLASS_GUARD = "com.dramerio.model.guard.CModuleGuard";
    public static final String PACKAGE_CLASS_PATROLSYS = "com.dramerio.model.patrolsysplan.CModulePatrolsysplan";
    //评估
    public static final String PACKAGE_CLASS_EVALUATION = "com.dramerio.evaluation.CModuleEvaluation";
    public static final String PACKAGE_CLASS_SHAKE = "com.dramerio.model.shake.CModuleShake";
    //离岗告警
    public static final String PACKAGE_CLASS_LEAVEPOST = "com.dramerio.model.leavepost.CModuleLeavePost";
    //Face layout
    public static final String PACKAGE_CLASS_FACE_SHOPING ="com.dramerio.model.membermanage.CModuleFaceShoping";
    //beauty layout
    public static final String PACKAGE_CLASS_CUSTOMER_REPEAT_ANALYSIS ="com.dramerio.model.membermanage.CModuleRepeatCustomer";
    /**
     * Several entry classes live under com.dramerio.model.membermanage: FACE_SHOPING,
     * CUSTOMER_REPEAT_ANALYSIS and JZKL.
     */
    public static final String PACKAGE_CLASS_FIGUREWARMING = "com.dramerio.model.figurewarming.CModuleFigureWarming";
    /**
     * These five follow one form, com.dramerio.model.<lowercase package>.CModule<Name>, e.g.
     * event.CModuleEvent.
     */
    public static final String PACKAGE_CLASS_PHONELIVE = "com.dramerio.model.phonelive.CModulePhoneLive";
    public static final String PACKAGE_CLASS_STORELIVE = "com.dramerio.model.storelive.CModuleStoreLive";
    public static final String PACKAGE_CLASS_EVENT = "com.dramerio.model.event.CModuleEvent";
    public static final String PACKAGE_CLASS_WECHATVIP = "com.dramerio.model.wechatvip.CModuleWechatVip";
    public static final String PACKAGE_CLASS_HOT_ANAYLSIS = "com.dramerio.model.hotzoneanalysis.CModuleHotAnalysis";
    // 巡店休闲放
    public static final String PACKAGE_CLASS_PATROLSHOP = "com.dramerio.patrolshop.CModulePatrolShop";
    //消息设置奖惩
    public static final String PACKAGE_CLASS_DRAMERIO_REWARD_PUNISH = "com.dramerio.rewardpunish.CModuleRewardPunish";
    //精准客流
    public static final String PACKAGE_CLASS_JZKL = "com.dramerio.model.membermanage.CModuleJingZhunKeliu";
    //掌上汇庭
    public static final String PACKAGE_CLASS_DRAMERIO_HUITING = "com.dramerio.huiting.CModuleHuiting";
    //企业助手
    public static final String PACKAGE_CLASS_QIYEZHUSHOU_RENWU = "com.dramerio.view.module.renwu.CModuleDataQyzsRenWu";
    /**
     * The assistant classes, like PACKAGE_CLASS_AIVIDEO, live under com.dramerio.view.module rather
     * than com.dramerio.model.
     */
    public static final String PACKAGE_CLASS_QIYEZHUSHOU_BAOBEI = "com.dramerio.view.module.baobei.CModuleDataQyzsBaoBei";
    /**
     * Like RENWU, BAOBEI and GONGGAO, the class name starts with CModuleDataQyzs, unlike the
     * CModule<Name> form used under com.dramerio.model.
     */
    public static final String PACKAGE_CLASS_QIYEZHUSHOU_KAIDIANCHOUJIAN = "com.dramerio.view.module.kaidianchoujian.CModuleDataQyzsKaiDianChouJian";
    public static final String PACKAGE_CLASS_QIYEZHUSHOU_GONGGAO = "com.dramerio.view.module.gonggao.CModuleDataQyzsGongGao";

    /**
     * These last three use the com.dramerio.model.<package>.CModule<Name> form; the name
     * POSOVERLAY matches CODE_WIDGET_POSOVERLAY, whose value "1000032" is shared with
     * CODE_WIDGET_POSDATA.
     */
    public static final String PACKAGE_CLASS_POSOVERLAY = "com.dramerio.model.posoverlay.CModulePosOverlay";
    public static final String PACKAGE_CLASS_UNIVERSITY = "com.dramerio.model.university.CModuleUniversity";
    public static final String PACKAGE_CLASS_SCANOVERLAY = "com.dramerio.model.scanoverlay.CModuleScanOverlay";
}

/*
 * Shared integer request codes that tell apart the screens' selection results, plus a text
 * placeholder helper and type constants for two inspection kinds and three page modes. The 29
 * request codes are all distinct and together fill 0x01 through 0x1D with no gaps, though they are
 * not declared in numeric order. A new code must not reuse any of these values, and 0x1E is the
 * next free one.
 */
package com.dramerio.model.inspect.utils;

import android.text.TextUtils;

public class InspectComm
{
    //选择门店
    public static final int REQUEST_CODE_SELECT_STORE = 0X01;
    //选择日期
    public static final int REQUEST_CODE_SELECT_DATE = 0X02;
    //选择任务日期
    public static final int REQUEST_CODE_SELECT_DJRW_PTDJ_ZT = 0X06;
    /**
     * Takes 0x05, between the 0x06 above and the 0x04 below, so numeric order and declaration
     * order differ here.
     */
    public static final int REQUEST_CODE_SELECT_DJRW_ZNDJ_ZT = 0X05;
    //选择点检结果
    public static final int REQUEST_CODE_SELECT_DJSJ_PTDJ_YDJ_ZT = 0X04;

    /**
     * 0x03 is the lowest code after the store and date codes 0x01 and 0x02.
     */
    public static final int REQUEST_CODE_SELECT_DJSJ_ZNDJ_ZT = 0X03;
    // 巡视记录 未分配
    public static final int REQUEST_CODE_SELECT_DATE_QBWJ = 0X11;
    //巡视记录 已分配
    public static final int REQUEST_CODE_SELECT_DATE_YQWJ = 0X10;

    /**
     * Fills 0x12, between the 0x11 and 0x10 codes declared just above.
     */
    public static final int REQUEST_CODE_SELECT_DATE_YDJ = 0X12;

    //选择点检结果
    public static final int REQUEST_CODE_SELECT_DJSJ_ZNDJ_MODEL = 0X0F;

    //选择模板
    public static final int REQUEST_CODE_SELECT_MUBAN = 0x07;

    //选择执行人
    public static final int REQUEST_CODE_SELECT_ZXR = 0X08;

    //选中的执行人门店
    public static final int REQUEST_CODE_SELECT_ZXR_STORES=0x09;

    //巡视记录 待执行
    public static final int REQUEST_CODE_SELECT_STORE_QBWJ = 0X14;

    /**
     * The store-selection variants take 0x13 to 0x15, next to the date variants at 0x10 to 0x12.
     */
    public static final int REQUEST_CODE_SELECT_STORE_YQWJ = 0X13;

    /**
     * 0x15 is the highest of the three store-selection variants.
     */
    public static final int REQUEST_CODE_SELECT_STORE_YDJ = 0X15;

    //点检任务，选择任务
    public static final int REQUEST_CODE_SELECT_DJSJ_ZNDJ_RENWU = 0X0B;
    /**
     * Together with the line above, these codes take 0x0B through 0x0E.
     */
    public static final int REQUEST_CODE_SELECT_DJSJ_PTDJ_RENWU = 0x0C;
    public static final int REQUEST_CODE_SELECT_DJSJ_PTDJ_JCX = 0x0D;
    public static final int REQUEST_CODE_SELECT_DJSJ_PTDJ_ZXR = 0x0E;
    /**
     * The three task-selection variants continue from 0x16 to 0x18.
     */
    public static final int REQUEST_CODE_SELECT_DJSJ_PTDJ_RENWU_YQWJ = 0x16;
    public static final int REQUEST_CODE_SELECT_DJSJ_PTDJ_RENWU_QBWJ = 0x17;
    public static final int REQUEST_CODE_SELECT_DJSJ_PTDJ_RENWU_YDJ = 0x18;

    //点检记录，选择门店
    public static final int REQUEST_CODE_SELECT_STORES_DEVICE = 0X0A;

    /**
     * Takes 0x19, the code just after the three task variants.
     */
    public static final int REQUEST_CODE_SELECT_DJSJ_STORE_DEVICE = 0X19;

    //PTRW 列表 上新日期拍摄点位
    public static final int  REQUEST_CODE_SELECT_DJSJ_JIETU_TIME = 0X1A;

    //PTRW 列表 上新日期拍摄点位
    public static final int  REQUEST_CODE_SELECT_DJSJ_JIETU_TIME_SHEBEIZU = 0X1C;

    //普通点检 任务信息 全部未分配 执行人
    public static final int REQUEST_CODE_SELECT_DJSJ_PTDJ_QBWJ_YQ_ZT = 0X1D;
    //选择设备组
    public static final int REQUEST_CODE_SELECT_DEVICE_GROUP = 0X1B;

    /**
     * Returns the input unchanged unless it is null or has length zero, in which case it returns
     * "--". A string of spaces such as " " is returned as is, because TextUtils.isEmpty checks
     * only null and length.
     */
    public static String getTextStr(String str) {
        if (!TextUtils.isEmpty(str)) {
            return str;
        }
        return "--";
    }

    /**
     * TYPE_PTDJ is 1 and TYPE_ZNDJ is 2, so 0 matches neither kind.
     */
    public static final int TYPE_PTDJ = 1,TYPE_ZNDJ = 2;

    public static final int TYPE_ADD=0,TYPE_DETAIL=1,TYPE_BIANJI=2;// 1：详情 2：编辑 0新增


}

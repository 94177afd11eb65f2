/*
 * Holds shared request codes and intent extra keys for the staff screens, plus a helper that
 * left-pads a number with zeros to a fixed width.
 */
package com.dramerio.staff.utils;

public class StaffUtils {

    public static final int MAX_LIMIT = 10000;
    //add edit
    public static final int CODE_ADD_STAFF = 0x100;
    public static final int CODE_EDIT_STAFF = 0x101;
    public static final int CODE_SEARCH_STAFF = 0x102;
    public static final int CODE_ADD_STAFF_CERT = 0x200;
    public static final int CODE_EDIT_STAFF_CERT = 0x201;
    public static final int CODE_SEARCH_STAFF_CERT = 0x202;
    public static final int CODE_CHOOSE_STATE_CERT = 0x203;
    public static final int CODE_SETTING_STATE_CERT = 0x204;
    public static final int CODE_ADD_CERT_MSG_RECEIVER = 0x300;
    public static final int REQUEST_EVENT_CAMERA = 0x002;
    public static final int REQUEST_EVENT_PHOTO = 0x001;
    public static final int REQUEST_EVENT_EDITPIC = 0x003;// 设置头像

    public static final String EXTRA_STAFF = "extra_staff";
    public static final String EXTRA_STAFF_EDIT = "extra_staff_edit";
    public static final String EXTRA_CERT = "extra_cert";
    public static final String EXTRA_CERT_EDIT = "extra_cert_edit";
    public static final String EXTRA_STORES = "extra_stores";
    public static final String EXTRA_STATUS = "extra_status";
    public static final int REQUEST_REQUEST_TIME = 0x010;
    public static final String DEFAULT_STAFF_NAME = "staff_head_image.jpg";
    private static String mVisibleStoreIds;

    /**
     * Builds a format such as %04d from num. For example, code 7 with num 4 gives 0007, while a
     * value with more digits than num, such as 12345 with num 3, comes back whole.
     */
    public static String autoGenericCode(int code, int num) {
        String result = "";
        // 保留num的位数
        // 0 代表前面补充0
        // d 代表参数为整数型
        result = String.format("%0" + num + "d", code);

        return result;
    }


}

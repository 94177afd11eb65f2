/*
 * Intent extra keys and a request code shared by the store picker and its callers. The picker
 * reads KEY_IS_SINGLE, KEY_isOnlyShowFirstCheckBox, Current_groupid,
 * Current_is_only_can_select_jindian and Jindian_not_show_device, and it returns Current_groupid,
 * Current_group_type and Current_group_name.
 */
package com.dramerio.model.thridpart.activity.common.face;

public class FaceConstant {
    public static final String STORE_LIST = "store_list";
    public static final int REQUESTCODE_STORE = 0;
    public static final String KEY_IS_SHOW_FIRST_CHECKBOX = "key_is_only_show_firstchckbox";
    public static final String Current_groupid = "curentgroupid";
    public static final String Current_group_type = "curentgrouptype";//分组类型
    public static final String Current_group_name = "curentgroupname";//分组名字
    public static final String Current_is_only_can_select_jindian = "is_only_jindian";
    public static final String KEY_IS_SINGLE = "key_is_sigle";
    public static final String KEY_isOnlyShowFirstCheckBox = "key_isOnlyShowFirstCheckBox";
    public static final String Jindian_not_show_device = "Jindian_not_show_device";
}

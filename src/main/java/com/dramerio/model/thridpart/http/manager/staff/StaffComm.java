/*
 * Supplies the request URLs for the face and staff-certificate endpoints. Api lists each bare path
 * with its purpose. Each build_ method passes the matching full address, ending in "?", to the
 * inherited builderUrl and returns the result. StaffManager then either appends a query string to
 * that URL for GET calls or uses it unchanged as a POST target.
 */
package com.dramerio.model.thridpart.http.manager.staff;

import com.dramerio.model.thridpart.http.Common;

/**
 * 人脸接口
 */
public class StaffComm extends Common {

    /**
     * Interface constants are implicitly public static final. The build_ methods below do not read
     * them; they repeat each path inside a full URL, so an edit must touch both places.
     */
    public interface Api {
        String Face_getuser = "/face/getuser?"; // 注册用户搜索
        String Face_adduser = "/face/adduser?"; // 注册用户
        String Face_updateuser = "/face/updateuser?"; // 编辑用户

        String Face_get_clerk_certificate  = "/face/get_clerk_certificate?";//证书提醒
        String  Face_add_clerk_certificate= "/face/add_clerk_certificate?";//增加员工证书
        String Face_edit_clerk_certificate = "/face/edit_clerk_certificate?";//编辑员工证书
        String Face_del_clerk_certificate = "/face/del_clerk_certificate?";//删除员工证书
        String Face_img_is_quality = "/face/img_is_quality?";//员工图片质量检测
        String Face_get_certificate_msg_receiver = "/face/get_certificate_msg_receiver?";//证书提醒接收人列表
        String Face_add_certificate_msg_receiver = "/face/add_certificate_msg_receiver?";//添加证书提醒接收人
        String Face_update_certificate_msg_receiver = "/face/update_certificate_msg_receiver?";//修改证书提醒接收人
        String Face_del_certificate_msg_receiver = "/face/del_certificate_msg_receiver?";//删除证书提醒接收人


    }

    /**
     * Unlike every other builder in this class, this one passes "2" instead of "1" as builderUrl's
     * second argument; keep that when editing it.
     */
    public static String build_Face_getuser() {
        return builderUrl("https://face-api.example/face/getuser?","2");
    }
    public static String build_Face_adduser() {
        return builderUrl("https://face-api.example/face/adduser?","1");
    }
    public static String build_Face_updateuser() {
        return builderUrl("https://face-api.example/face/updateuser?","1");
    }
    public static String build_Face_get_clerk_certificate() {
        return builderUrl("https://face-api.example/face/get_clerk_certificate?","1");
    }
    public static String build_Face_add_clerk_certificate() {
        return builderUrl("https://face-api.example/face/add_clerk_certificate?","1");
    }
    public static String build_Face_edit_clerk_certificate() {
        return builderUrl("https://face-api.example/face/edit_clerk_certificate?","1");
    }
    public static String build_Face_del_clerk_certificate() {
        return builderUrl("https://face-api.example/face/del_clerk_certificate?","1");
    }
    public static String build_Face_img_is_quality() {
        return builderUrl("https://face-api.example/face/img_is_quality?","1");
    }
    /**
     * There are four msg_receiver builders: get, add, update and delete. StaffManager uses only
     * the get one with an appended query string; the other three are POST targets.
     */
    public static String build_Face_get_certificate_msg_receiver() {
        return builderUrl("https://face-api.example/face/get_certificate_msg_receiver?","1");
    }
    public static String build_Face_add_certificate_msg_receiver() {
        return builderUrl("https://face-api.example/face/add_certificate_msg_receiver?","1");
    }
    public static String build_Face_update_certificate_msg_receiver() {
        return builderUrl("https://face-api.example/face/update_certificate_msg_receiver?","1");
    }
    public static String build_Face_del_certificate_msg_receiver() {
        return builderUrl("https://face-api.example/face/del_certificate_msg_receiver?","1");
    }
}

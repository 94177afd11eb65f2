// Stand-in for com.tencent.tauth / com.tencent.connect (QQ share SDK, not served): the share request constants.
package com.tencent.connect.share;

public final class QQShare {

    public static final int SHARE_TO_QQ_TYPE_IMAGE = 5;
    public static final int SHARE_TO_QQ_FLAG_QZONE_AUTO_OPEN = 1;
    public static final int SHARE_TO_QQ_FLAG_QZONE_ITEM_HIDE = 2;

    private QQShare() {
    }
}

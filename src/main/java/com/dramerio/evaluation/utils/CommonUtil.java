package com.dramerio.evaluation.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.thridpart.volley.VolleyEntity;

/**
 * Messages for failed evaluation requests. Each method returns true when it showed a message, so
 * the caller shows its generic failure only when neither did.
 */
public class CommonUtil {

    /**
     * Code of a commit whose mission or store is no longer open for evaluation.
     */
    public static final String CODE_MISSION_CLOSED = "1600015";

    /**
     * Shows the server's own message of a failure, if it sent one (mission codes excepted).
     */
    public static boolean showCommonException(Context context, VolleyEntity entity) {
        if (context == null || entity == null || TextUtils.isEmpty(entity.getMsg()) || CODE_MISSION_CLOSED.equals(entity.getCode())) {
            return false;
        }
        Toast.makeText(context, entity.getMsg(), Toast.LENGTH_SHORT).show();
        return true;
    }

    /**
     * Shows the message for a commit refused because the mission is closed for this store.
     */
    public static boolean showMissionAddException(Context context, VolleyEntity entity) {
        if (context == null || entity == null || !CODE_MISSION_CLOSED.equals(entity.getCode())) {
            return false;
        }
        Toast.makeText(context, R.string.evaluation_xdt_204, Toast.LENGTH_SHORT).show();
        return true;
    }
}

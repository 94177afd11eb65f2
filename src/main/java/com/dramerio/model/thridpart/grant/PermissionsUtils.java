/*
 * Maps Android permission and permission-group names to integer request codes, and filters
 * permission lists against one fixed static table, mPermissions. Callers reach the methods through
 * a single lazily created instance from getInstance. Each code is 101 plus a name's index in the
 * table, so getPermissionsRequectCodes relies on getPermissionsNum for each entry, and
 * checkPermissions keeps only names found in the same table. getManifestPermissions reads the
 * permission names the running app's own package declares.
 */
package com.dramerio.model.thridpart.grant;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionsUtils {

    private static final String TAG = "__jdoe:PermissionsUtils";

    /**
     * Request codes: 101 plus the index of the permission in {@link #mPermissions}.
     */
    public class RequectCodes {

        /**
         * getPermissionsRequectCodes computes codes as index plus 101 and does not read these
         * constants, so any change to mPermissions must be mirrored here by hand to keep them
         * equal.
         */
        public static final int GROUP_CALENDAR = 101;
        public static final int READ_CALENDAR = 102;
        public static final int WRITE_CALENDAR = 103;

        public static final int GROUP_CAMERA = 104;
        public static final int CAMERA = 105;

        public static final int GROUP_CONTACTS = 106;
        public static final int READ_CONTACTS = 107;
        public static final int WRITE_CONTACTS = 108;
        public static final int GET_ACCOUNTS = 109;

        public static final int GROUP_LOCATION = 110;
        public static final int ACCESS_FINE_LOCATION = 111;
        public static final int ACCESS_COARSE_LOCATION = 112;

        public static final int GROUP_MICROPHONE = 113;
        public static final int RECORD_AUDIO = 114;

        public static final int GROUP_PHONE = 115;
        public static final int READ_PHONE_STATE = 116;
        public static final int CALL_PHONE = 117;
        public static final int READ_CALL_LOG = 118;
        public static final int WRITE_CALL_LOG = 119;
        public static final int ADD_VOICEMAIL = 120;
        public static final int USE_SIP = 121;
        public static final int PROCESS_OUTGOING_CALLS = 122;

        public static final int GROUP_SENSORS = 123;
        public static final int BODY_SENSORS = 124;

        public static final int GROUP_SMS = 125;
        public static final int SEND_SMS = 126;
        public static final int RECEIVE_SMS = 127;
        public static final int READ_SMS = 128;
        public static final int RECEIVE_WAP_PUSH = 129;
        public static final int RECEIVE_MMS = 130;
        public static final int READ_CELL_BROADCASTS = 131;

        public static final int GROUP_STORAGE = 132;
        public static final int READ_EXTERNAL_STORAGE = 133;
        public static final int WRITE_EXTERNAL_STORAGE = 134;
    }

    /**
     * The instance is created on the first call, and later calls return that same object. The
     * class holds no per-instance state; every method works on the static table or on its
     * arguments.
     */
    public static PermissionsUtils getInstance() {
        if (mInstance == null) mInstance = new PermissionsUtils();
        return mInstance;
    }

    private PermissionsUtils() {

    }

    /**
     * Linear scan using exact, case-sensitive String.equals, returning the first matching index or
     * -1. A null argument matches nothing and gives -1. Example: READ_CONTACTS is at index 6, so
     * its request code is 107.
     */
    public int getPermissionsNum(String permissions) {
        for (int i = 0; i < mPermissions.length; i++) {
            if (mPermissions[i].equals(permissions)) {
                return i;
            }
        }
        return -1;
    }

    public int[] getPermissionsRequectCodes(String[] permissions) {
        // A null array gives null, and an empty array gives an empty result.
        if (permissions == null) return null;
        int[] codes = new int[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            int num = getPermissionsNum(permissions[i]);
            // Codes follow the input order and length. An entry not in the table gets -1 instead
            // of being dropped, so positions still line up with the input. Example: the camera
            // permission at index 4 gives 105.
            codes[i] = num >= 0 ? num + 101 : -1;
        }
        return codes;
    }

    /**
     * Returns the input names that appear in the table, in input order, keeping duplicates.
     * Unknown names and null entries are dropped, so unlike the request-code method the result can
     * be shorter than the input. A null array gives null.
     */
    public String[] checkPermissions(String[] permissions) {
        if (permissions == null) return null;
        // A fixed-size list view over the static array, used only for contains lookups.
        List<String> mCheckPers = Arrays.asList(mPermissions);
        List<String> pers = new ArrayList<>();
        for (String per : permissions) {
            if (mCheckPers.contains(per)) {
                pers.add(per);
            }
        }
        return pers.toArray(new String[pers.size()]);
    }

    /**
     * Synchronized on the shared instance. Returns an empty array, never null, when the package
     * lookup fails or the package declares no permissions.
     */
    public synchronized String[] getManifestPermissions(final Activity activity) {
        PackageInfo packageInfo = null;
        List<String> list = new ArrayList<String>(1);
        try {
            // Without GET_PERMISSIONS, requestedPermissions on the returned PackageInfo is not
            // filled in.
            packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
        } catch (PackageManager.NameNotFoundException e) {
            // The exception is logged and not rethrown, so packageInfo stays null and the caller
            // gets an empty array.
            Log.e(TAG, "A problem occurred when retrieving permissions", e);
        }
        if (packageInfo != null) {
            String[] permissions = packageInfo.requestedPermissions;
            // requestedPermissions is null when the manifest declares no permissions.
            if (permissions != null) {
                for (String perm : permissions) {
                    list.add(perm);
                }
            }
        }
        return list.toArray(new String[list.size()]);
    }

    /**
     * Order defines the request codes, since each code is 101 plus the position here, so inserting
     * or removing an entry shifts the code of every later entry. Group names sit in the same table
     * as permissions and get codes too.
     */
    private static String[] mPermissions = new String[]{
            Manifest.permission_group.CALENDAR,
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR,

            Manifest.permission_group.CAMERA,
            Manifest.permission.CAMERA,

            Manifest.permission_group.CONTACTS,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.GET_ACCOUNTS,

            Manifest.permission_group.LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,

            Manifest.permission_group.MICROPHONE,
            Manifest.permission.RECORD_AUDIO,

            Manifest.permission_group.PHONE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.WRITE_CALL_LOG,
            Manifest.permission.ADD_VOICEMAIL,
            Manifest.permission.USE_SIP,
            Manifest.permission.PROCESS_OUTGOING_CALLS,

            Manifest.permission_group.SENSORS,
            Manifest.permission.BODY_SENSORS,

            Manifest.permission_group.SMS,
            Manifest.permission.SEND_SMS,
            Manifest.permission.RECEIVE_SMS,
            Manifest.permission.READ_SMS,
            Manifest.permission.RECEIVE_WAP_PUSH,
            Manifest.permission.RECEIVE_MMS,
            // not a public SDK constant
            "android.permission.READ_CELL_BROADCASTS",

            Manifest.permission_group.STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * Set only by getInstance, and never reset once created.
     */
    private static PermissionsUtils mInstance = null;
}

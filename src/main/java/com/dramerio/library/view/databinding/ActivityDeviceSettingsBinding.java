/*
 * Binds the activity_device_settings layout to typed, non-null references to its root ScrollView
 * and thirteen UserListItemView rows. Both inflate overloads end in bind, which may also take a
 * root inflated elsewhere. bind looks up the thirteen rows in alphabetical order of their ID
 * names. It stops at the first one absent with an exception naming it, so the constructor runs
 * only when every row was found.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.view.UserListItemView;

public final class ActivityDeviceSettingsBinding implements ViewBinding {
    /**
     * This root is a ScrollView rather than a LinearLayout, and getRoot returns this narrower
     * type.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * This is the one row whose ID, localTFCard, does not follow the uciv_device_ pattern; the
     * field name matches the ID as written.
     */
    @NonNull
    public final UserListItemView localTFCard;

    @NonNull
    public final UserListItemView ucivDeviceCashsettings;

    @NonNull
    public final UserListItemView ucivDeviceCloudStorage;

    @NonNull
    public final UserListItemView ucivDeviceGb28181Set;

    @NonNull
    public final UserListItemView ucivDeviceInfo;

    @NonNull
    public final UserListItemView ucivDeviceInfoAnyan;

    @NonNull
    public final UserListItemView ucivDeviceName;

    @NonNull
    public final UserListItemView ucivDeviceSncard;

    @NonNull
    public final UserListItemView ucivDeviceUnopen;

    @NonNull
    public final UserListItemView ucivDeviceUnused;

    @NonNull
    public final UserListItemView ucivDeviceVersion;

    @NonNull
    public final UserListItemView ucivDeviceViewSound;

    @NonNull
    public final UserListItemView ucivDeviceWifi;

    /**
     * Private, so instances come only from bind after all thirteen lookups succeed. Its parameters
     * are in the same order as the lookups.
     */
    private ActivityDeviceSettingsBinding(@NonNull ScrollView rootView,
            @NonNull UserListItemView localTFCard, @NonNull UserListItemView ucivDeviceCashsettings,
            @NonNull UserListItemView ucivDeviceCloudStorage,
            @NonNull UserListItemView ucivDeviceGb28181Set, @NonNull UserListItemView ucivDeviceInfo,
            @NonNull UserListItemView ucivDeviceInfoAnyan, @NonNull UserListItemView ucivDeviceName,
            @NonNull UserListItemView ucivDeviceSncard, @NonNull UserListItemView ucivDeviceUnopen,
            @NonNull UserListItemView ucivDeviceUnused, @NonNull UserListItemView ucivDeviceVersion,
            @NonNull UserListItemView ucivDeviceViewSound, @NonNull UserListItemView ucivDeviceWifi) {
        // Each argument is stored unchanged; nothing here checks for null again, since bind has
        // already done so.
        this.rootView = rootView;
        this.localTFCard = localTFCard;
        this.ucivDeviceCashsettings = ucivDeviceCashsettings;
        this.ucivDeviceCloudStorage = ucivDeviceCloudStorage;
        this.ucivDeviceGb28181Set = ucivDeviceGb28181Set;
        this.ucivDeviceInfo = ucivDeviceInfo;
        this.ucivDeviceInfoAnyan = ucivDeviceInfoAnyan;
        this.ucivDeviceName = ucivDeviceName;
        this.ucivDeviceSncard = ucivDeviceSncard;
        this.ucivDeviceUnopen = ucivDeviceUnopen;
        this.ucivDeviceUnused = ucivDeviceUnused;
        this.ucivDeviceVersion = ucivDeviceVersion;
        this.ucivDeviceViewSound = ucivDeviceViewSound;
        this.ucivDeviceWifi = ucivDeviceWifi;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the root no container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters here. Attaching is done by the addView below,
        // which needs parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_device_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceSettingsBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view for the error below.
        int id;
        // The labeled block lets any of the thirteen failed lookups leave through one shared error
        // path instead of repeating the throw thirteen times.
        missingId: {
            id = R.id.localTFCard;
            // Lookup order decides the reported ID: if both uciv_device_info and uciv_device_wifi
            // are absent, uciv_device_info is named and the wifi lookup never runs.
            UserListItemView localTFCard = ViewBindings.findChildViewById(rootView, id);
            if (localTFCard == null) {
                break missingId;
            }

            id = R.id.uciv_device_cashsettings;
            UserListItemView ucivDeviceCashsettings = ViewBindings.findChildViewById(rootView, id);
            if (ucivDeviceCashsettings == null) {
                break missingId;
            }

            id = R.id.uciv_device_cloud_storage;
            UserListItemView ucivDeviceCloudStorage = ViewBindings.findChildViewById(rootView, id);
            if (ucivDeviceCloudStorage == null) {
                break missingId;
            }

            id = R.id.uciv_device_gb28181_set;
            UserListItemView ucivDeviceGb28181Set = ViewBindings.findChildViewById(rootView, id);
            if (ucivDeviceGb28181Set == null) {
                break missingId;
            }

            id = R.id.uciv_device_info;
            UserListItemView ucivDeviceInfo = ViewBindings.findChildViewById(rootView, id);
            if (ucivDeviceInfo == null) {
                break missingId;
            }

            // uciv_device_info_anyan is a separate ID from uciv_device_info, so the layout needs a
            // view under each.
            id = R.id.uciv_device_info_anyan;
            UserListItemView ucivDeviceInfoAnyan = ViewBindings.findChildViewById(rootView, id);
            if (ucivDeviceInfoAnyan == null) {
                break missingId;
            }

            id = R.id.uciv_device_name;
            UserListItemView ucivDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (ucivDeviceName == null) {
                break missingId;
            }

            id = R.id.uciv_device_sncard;
            UserListItemView ucivDeviceSncard = ViewBindings.findChildViewById(rootView, id);
            if (ucivDeviceSncard == null) {
                break missingId;
            }

            id = R.id.uciv_device_unopen;
            UserListItemView ucivDeviceUnopen = ViewBindings.findChildViewById(rootView, id);
            if (ucivDeviceUnopen == null) {
                break missingId;
            }

            // uciv_device_unopen and uciv_device_unused are distinct IDs, so a layout must contain
            // both rows.
            id = R.id.uciv_device_unused;
            UserListItemView ucivDeviceUnused = ViewBindings.findChildViewById(rootView, id);
            if (ucivDeviceUnused == null) {
                break missingId;
            }

            id = R.id.uciv_device_version;
            UserListItemView ucivDeviceVersion = ViewBindings.findChildViewById(rootView, id);
            if (ucivDeviceVersion == null) {
                break missingId;
            }

            id = R.id.uciv_device_view_sound;
            UserListItemView ucivDeviceViewSound = ViewBindings.findChildViewById(rootView, id);
            if (ucivDeviceViewSound == null) {
                break missingId;
            }

            // This is the last lookup. Control reaches the return below only when it succeeds, and
            // any earlier failure skips the return entirely.
            id = R.id.uciv_device_wifi;
            UserListItemView ucivDeviceWifi = ViewBindings.findChildViewById(rootView, id);
            if (ucivDeviceWifi == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ScrollView. The thirteen rows are passed
            // in lookup order, matching the constructor's parameters.
            return new ActivityDeviceSettingsBinding((ScrollView) rootView, localTFCard,
                    ucivDeviceCashsettings, ucivDeviceCloudStorage, ucivDeviceGb28181Set,
                    ucivDeviceInfo, ucivDeviceInfoAnyan, ucivDeviceName, ucivDeviceSncard,
                    ucivDeviceUnopen, ucivDeviceUnused, ucivDeviceVersion, ucivDeviceViewSound,
                    ucivDeviceWifi);
        }
        // getResourceName gives the ID's package:type/entry name, for example a message ending in
        // id/localTFCard when that row is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the activity_device_nvrsettings layout to typed, non-null references to its root
 * ScrollView and four UserListItemView rows. Both inflate overloads end in bind, which may also
 * take a root inflated elsewhere. bind looks up the four rows by ID in a fixed order and throws on
 * the first absent one.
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

public final class ActivityDeviceNvrsettingsBinding implements ViewBinding {
    /**
     * This root is a ScrollView rather than a LinearLayout, and getRoot returns this narrower
     * type.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final UserListItemView ucivDeviceManager;

    @NonNull
    public final UserListItemView ucivDeviceName;

    @NonNull
    public final UserListItemView ucivDeviceUnused;

    @NonNull
    public final UserListItemView ucivDeviceVersion;

    /**
     * Private, so instances come only from bind after all four lookups succeed.
     */
    private ActivityDeviceNvrsettingsBinding(@NonNull ScrollView rootView,
            @NonNull UserListItemView ucivDeviceManager, @NonNull UserListItemView ucivDeviceName,
            @NonNull UserListItemView ucivDeviceUnused, @NonNull UserListItemView ucivDeviceVersion) {
        this.rootView = rootView;
        this.ucivDeviceManager = ucivDeviceManager;
        this.ucivDeviceName = ucivDeviceName;
        this.ucivDeviceUnused = ucivDeviceUnused;
        this.ucivDeviceVersion = ucivDeviceVersion;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeviceNvrsettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the root no container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceNvrsettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters. Attaching is done by the addView below, which
        // needs parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_device_nvrsettings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceNvrsettingsBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view for the error below.
        int id;
        missingId: {
            id = R.id.uciv_device_manager;
            // Every row has the same UserListItemView type, so only the ID tells them apart. If
            // several are absent, uciv_device_manager is reported ahead of the others because it
            // is looked up first.
            UserListItemView ucivDeviceManager = ViewBindings.findChildViewById(rootView, id);
            if (ucivDeviceManager == null) {
                break missingId;
            }

            id = R.id.uciv_device_name;
            UserListItemView ucivDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (ucivDeviceName == null) {
                break missingId;
            }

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

            // The cast requires the layout's root to be a ScrollView and fails with
            // ClassCastException otherwise.
            return new ActivityDeviceNvrsettingsBinding((ScrollView) rootView, ucivDeviceManager,
                    ucivDeviceName, ucivDeviceUnused, ucivDeviceVersion);
        }
        // getResourceName gives the package:type/entry name, for example a message ending in
        // id/uciv_device_version.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the activity_device_editname layout to typed, non-null references to its root LinearLayout
 * and five child views. Both inflate overloads end in bind, and bind can also be called on a root
 * inflated elsewhere. bind looks up every required child by ID and throws before construction if
 * any one is absent.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshListView;

public final class ActivityDeviceEditnameBinding implements ViewBinding {
    /**
     * Exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final PullToRefreshListView editnameList;

    @NonNull
    public final CheckBox setDeviceCheck;

    @NonNull
    public final EditText setDeviceEditname;

    @NonNull
    public final TextView setDeviceEditpoint;

    @NonNull
    public final RelativeLayout setRlClick;

    /**
     * Private, so instances come only from bind once all five views are found.
     */
    private ActivityDeviceEditnameBinding(@NonNull LinearLayout rootView,
            @NonNull PullToRefreshListView editnameList, @NonNull CheckBox setDeviceCheck,
            @NonNull EditText setDeviceEditname, @NonNull TextView setDeviceEditpoint,
            @NonNull RelativeLayout setRlClick) {
        this.rootView = rootView;
        this.editnameList = editnameList;
        this.setDeviceCheck = setDeviceCheck;
        this.setDeviceEditname = setDeviceEditname;
        this.setDeviceEditpoint = setDeviceEditpoint;
        this.setRlClick = setRlClick;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeviceEditnameBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater builds no layout parameters for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceEditnameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false, so parent only supplies layout parameters. Attaching
        // happens in the addView below, which needs parent to be non-null whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.activity_device_editname, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceEditnameBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view for the error below.
        int id;
        missingId: {
            id = R.id.editnameList;
            // Lookup order decides which ID is reported: if both editnameList and set_rl_click are
            // absent, editnameList is named and the later lookups never run.
            PullToRefreshListView editnameList = ViewBindings.findChildViewById(rootView, id);
            if (editnameList == null) {
                break missingId;
            }

            // The ID set_device_Check keeps its mixed case, so it cannot be read off the field
            // name by lower-casing.
            id = R.id.set_device_Check;
            CheckBox setDeviceCheck = ViewBindings.findChildViewById(rootView, id);
            if (setDeviceCheck == null) {
                break missingId;
            }

            id = R.id.set_device_editname;
            EditText setDeviceEditname = ViewBindings.findChildViewById(rootView, id);
            if (setDeviceEditname == null) {
                break missingId;
            }

            id = R.id.set_device_editpoint;
            TextView setDeviceEditpoint = ViewBindings.findChildViewById(rootView, id);
            if (setDeviceEditpoint == null) {
                break missingId;
            }

            id = R.id.set_rl_click;
            RelativeLayout setRlClick = ViewBindings.findChildViewById(rootView, id);
            if (setRlClick == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout.
            return new ActivityDeviceEditnameBinding((LinearLayout) rootView, editnameList,
                    setDeviceCheck, setDeviceEditname, setDeviceEditpoint, setRlClick);
        }
        // getResourceName gives the ID's package:type/entry name, so a missing set_rl_click yields
        // a message ending in id/set_rl_click.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

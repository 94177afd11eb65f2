/*
 * Binds my_choose_items_layout, a LinearLayout root containing three LinearLayout containers and
 * three TextViews paired by name for date, status and store. inflate creates the tree and forwards
 * its root to bind. bind searches for each child in turn, all containers first and then all texts,
 * and builds the holder only if every one exists. Callers then read the public final fields
 * instead of calling findViewById.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

@SuppressWarnings("ALL")
public final class MyChooseItemsLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout laySelectdate;

    @NonNull
    public final LinearLayout laySelectstatus;

    @NonNull
    public final LinearLayout laySelectstore;

    @NonNull
    public final TextView tvSelectdate;

    @NonNull
    public final TextView tvSelectstatus;

    @NonNull
    public final TextView tvSelectstore;

    /**
     * Private: bind is the only caller, so every field is non-null once an instance exists.
     */
    private MyChooseItemsLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout laySelectdate, @NonNull LinearLayout laySelectstatus, @NonNull LinearLayout laySelectstore, @NonNull TextView tvSelectdate, @NonNull TextView tvSelectstatus, @NonNull TextView tvSelectstore) {
        this.rootView = rootView;
        this.laySelectdate = laySelectdate;
        this.laySelectstatus = laySelectstatus;
        this.laySelectstore = laySelectstore;
        this.tvSelectdate = tvSelectdate;
        this.tvSelectstatus = tvSelectstatus;
        this.tvSelectstore = tvSelectstore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MyChooseItemsLayoutBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, null, false);
    }

    public static MyChooseItemsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only lends layout params; bind must receive the inflated root, so attaching
        // happens separately. With attachToParent true and parent null, addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.my_choose_items_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyChooseItemsLayoutBinding bind(@NonNull View rootView) {

        // id is declared outside the labeled block so that its value survives the break and the
        // code after the block can report it.
        int id;
        missingId:
        {
            // Order matters for the error: containers are checked before texts, so if
            // lay_selectstore and tv_selectdate are both absent, the message names
            // lay_selectstore.
            id = R.id.lay_selectdate;
            LinearLayout laySelectdate = ViewBindings.findChildViewById(rootView, id);
            if (laySelectdate == null) {
                break missingId;
            }

            id = R.id.lay_selectstatus;
            LinearLayout laySelectstatus = ViewBindings.findChildViewById(rootView, id);
            if (laySelectstatus == null) {
                break missingId;
            }

            id = R.id.lay_selectstore;
            LinearLayout laySelectstore = ViewBindings.findChildViewById(rootView, id);
            if (laySelectstore == null) {
                break missingId;
            }

            id = R.id.tv_selectdate;
            TextView tvSelectdate = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectdate == null) {
                break missingId;
            }

            id = R.id.tv_selectstatus;
            TextView tvSelectstatus = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectstatus == null) {
                break missingId;
            }

            id = R.id.tv_selectstore;
            TextView tvSelectstore = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectstore == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all six lookups succeed; a root of
            // another type fails with ClassCastException.
            return new MyChooseItemsLayoutBinding((LinearLayout) rootView, laySelectdate, laySelectstatus, laySelectstore, tvSelectdate, tvSelectstatus, tvSelectstore);
        }
        // Reached only through a break; the resource name of the last ID tried is appended to the
        // message, so a missing lay_selectdate container is reported by its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

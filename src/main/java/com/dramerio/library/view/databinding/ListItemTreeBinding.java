/*
 * Binds the list_item_tree layout: a RelativeLayout root holding a TextView label and a
 * RadioButton. bind looks up both children by ID in a fixed order and stops at the first one
 * absent. Only when both are present does it construct the holder, whose final fields let callers
 * reach the views without further searches.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

@SuppressWarnings("ALL")
public final class ListItemTreeBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView idTreenodeLabel;

    @NonNull
    public final RadioButton radTreeNode;

    private ListItemTreeBinding(@NonNull RelativeLayout rootView, @NonNull TextView idTreenodeLabel, @NonNull RadioButton radTreeNode) {
        this.rootView = rootView;
        this.idTreenodeLabel = idTreenodeLabel;
        this.radTreeNode = radTreeNode;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ListItemTreeBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, null, false);
    }

    public static ListItemTreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind gets the new RelativeLayout rather than parent;
        // if attachToParent is true and parent is null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.list_item_tree, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemTreeBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {
            // The label is checked first, so if both views are missing only the label's ID appears
            // in the error message.
            id = R.id.id_treenode_label;
            TextView idTreenodeLabel = ViewBindings.findChildViewById(rootView, id);
            if (idTreenodeLabel == null) {
                break missingId;
            }

            id = R.id.radTreeNode;
            RadioButton radTreeNode = ViewBindings.findChildViewById(rootView, id);
            if (radTreeNode == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only here, after both lookups succeed; a root of
            // another type fails with ClassCastException.
            return new ListItemTreeBinding((RelativeLayout) rootView, idTreenodeLabel, radTreeNode);
        }
        // getResourceName turns the int ID left over from the failed lookup into its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the dialog_task_complete layout. inflate builds the view tree, and bind finds its single
 * required child, btnComSure, then stores it with the LinearLayout root. The binding cannot be
 * changed once built, and getRoot() returns the view to place in the dialog.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;

public final class DialogTaskCompleteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnComSure;

    private DialogTaskCompleteBinding(@NonNull LinearLayout rootView, @NonNull TextView btnComSure) {
        this.rootView = rootView;
        this.btnComSure = btnComSure;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTaskCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTaskCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Same attach rule as the other bindings: the inflater never attaches, and a true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_task_complete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTaskCompleteBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If this one lookup fails, the labeled block is left with id still set, and the code
            // below reports that id by name.
            id = R.id.btn_com_sure;
            TextView btnComSure = ViewBindings.findChildViewById(rootView, id);
            if (btnComSure == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new DialogTaskCompleteBinding((LinearLayout) rootView, btnComSure);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

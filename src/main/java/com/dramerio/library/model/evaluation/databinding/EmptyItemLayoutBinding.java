/*
 * Binds the empty_item_layout view tree, exposing its LinearLayout root and one required
 * RelativeLayout child, missingRl. The inflate overloads create the tree from the layout resource
 * and pass the root to bind, which throws at once if that child is absent.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;

public final class EmptyItemLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout missingRl;

    private EmptyItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout missingRl) {
        this.rootView = rootView;
        this.missingRl = missingRl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching; a true attachToParent then adds the root to parent, which
        // must be non-null in that case.
        View root = inflater.inflate(R.layout.empty_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.missing_rl;
            // Searches only below the root, so a root that itself carries this id does not count
            // as a match.
            RelativeLayout missingRl = ViewBindings.findChildViewById(rootView, id);
            if (missingRl == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root and throws ClassCastException otherwise.
            return new EmptyItemLayoutBinding((LinearLayout) rootView, missingRl);
        }
        // Only reached when missingRl was not found; id is still missing_rl at this point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

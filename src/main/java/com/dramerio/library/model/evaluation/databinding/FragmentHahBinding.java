/*
 * Binds the fragment_hah layout, which exposes no child views. The binding holds only the
 * ConstraintLayout root, which inflate builds and getRoot() returns.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dramerio.library.model.evaluation.R;

public final class FragmentHahBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private FragmentHahBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHahBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHahBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_hah, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHahBinding bind(@NonNull View rootView) {
        // With no child lookups there is no missing-id path, so the only check is that a root was
        // passed; a null root gives an exception whose message is just rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root type other than ConstraintLayout fails this cast.
        return new FragmentHahBinding((ConstraintLayout) rootView);
    }
}

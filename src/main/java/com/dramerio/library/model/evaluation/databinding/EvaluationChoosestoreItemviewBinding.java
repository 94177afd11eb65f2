/*
 * Binds the evaluation_choosestore_itemview layout, exposing an ImageView, two TextViews and an
 * inner LinearLayout beside the LinearLayout root. inflate builds the tree, and bind resolves the
 * four children by id in field order, throwing with the name of the first absent id. The inner
 * LinearLayout is found under the id layout but stored in the field layout_2.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;

public final class EvaluationChoosestoreItemviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView bkhrIv;

    @NonNull
    public final TextView createStoreName;

    /**
     * The public name is layout_2, while the lookup in bind uses R.id.layout; code that reaches
     * this view through the binding must use the field name.
     */
    @NonNull
    public final LinearLayout layout_2;

    @NonNull
    public final TextView tvLastdaodian;

    private EvaluationChoosestoreItemviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView bkhrIv,
            @NonNull TextView createStoreName, @NonNull LinearLayout layout_2, @NonNull TextView tvLastdaodian) {
        this.rootView = rootView;
        this.bkhrIv = bkhrIv;
        this.createStoreName = createStoreName;
        this.layout_2 = layout_2;
        this.tvLastdaodian = tvLastdaodian;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EvaluationChoosestoreItemviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EvaluationChoosestoreItemviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; when attachToParent is true, the root is added to parent
        // here, so parent must not be null.
        View root = inflater.inflate(R.layout.evaluation_choosestore_itemview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EvaluationChoosestoreItemviewBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so after a break it holds the id that failed.
        missingId: {
            id = R.id.bkhr_iv;
            ImageView bkhrIv = ViewBindings.findChildViewById(rootView, id);
            if (bkhrIv == null) {
                break missingId;
            }

            id = R.id.createStoreName;
            TextView createStoreName = ViewBindings.findChildViewById(rootView, id);
            if (createStoreName == null) {
                break missingId;
            }

            // A local named layout2 carries this view to the constructor, which assigns it to
            // layout_2.
            id = R.id.layout;
            LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
            if (layout2 == null) {
                break missingId;
            }

            id = R.id.tv_lastdaodian;
            TextView tvLastdaodian = ViewBindings.findChildViewById(rootView, id);
            if (tvLastdaodian == null) {
                break missingId;
            }

            // Requires a LinearLayout root; otherwise the cast throws ClassCastException.
            return new EvaluationChoosestoreItemviewBinding((LinearLayout) rootView, bkhrIv, createStoreName, layout2,
                    tvLastdaodian);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

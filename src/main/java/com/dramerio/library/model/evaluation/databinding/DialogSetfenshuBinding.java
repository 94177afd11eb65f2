/*
 * Wraps the view tree of the dialog_setfenshu layout in typed references. Both inflate overloads
 * build the tree from the layout resource and hand its root to bind, which looks up eight required
 * child views by id and passes them with the root to the private constructor. Every field is final
 * and set once, so a binding keeps pointing at the views found when it was made. Callers read
 * etScore, tvSure and the other fields after inflating, and use getRoot() as the dialog content.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;

public final class DialogSetfenshuBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etScore;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final RelativeLayout layCal;

    @NonNull
    public final LinearLayout laybottom;

    @NonNull
    public final RelativeLayout relTitle;

    @NonNull
    public final TextView tvFenshufanwei;

    @NonNull
    public final TextView tvScoreState;

    @NonNull
    public final TextView tvSure;

    /**
     * Private, so an instance can only come from bind, which passes each argument only after its
     * lookup returned a non-null view.
     */
    private DialogSetfenshuBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etScore,
            @NonNull ImageView imgClose, @NonNull RelativeLayout layCal, @NonNull LinearLayout laybottom,
            @NonNull RelativeLayout relTitle, @NonNull TextView tvFenshufanwei, @NonNull TextView tvScoreState,
            @NonNull TextView tvSure) {
        this.rootView = rootView;
        this.etScore = etScore;
        this.imgClose = imgClose;
        this.layCal = layCal;
        this.laybottom = laybottom;
        this.relTitle = relTitle;
        this.tvFenshufanwei = tvFenshufanwei;
        this.tvScoreState = tvScoreState;
        this.tvSure = tvSure;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSetfenshuBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSetfenshuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for the root, but always
        // with false, so the step below does the attaching; when attachToParent is true, parent
        // must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.dialog_setfenshu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSetfenshuBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before it searches, so when one returns null and the block is left,
        // id still holds the view that was missing. The lookups stop at the first null, so only
        // the first missing id in this order is reported.
        missingId: {
            id = R.id.etScore;
            EditText etScore = ViewBindings.findChildViewById(rootView, id);
            if (etScore == null) {
                break missingId;
            }

            id = R.id.img_close;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.lay_cal;
            RelativeLayout layCal = ViewBindings.findChildViewById(rootView, id);
            if (layCal == null) {
                break missingId;
            }

            id = R.id.laybottom;
            LinearLayout laybottom = ViewBindings.findChildViewById(rootView, id);
            if (laybottom == null) {
                break missingId;
            }

            id = R.id.rel_title;
            RelativeLayout relTitle = ViewBindings.findChildViewById(rootView, id);
            if (relTitle == null) {
                break missingId;
            }

            id = R.id.tv_fenshufanwei;
            TextView tvFenshufanwei = ViewBindings.findChildViewById(rootView, id);
            if (tvFenshufanwei == null) {
                break missingId;
            }

            id = R.id.tvScoreState;
            TextView tvScoreState = ViewBindings.findChildViewById(rootView, id);
            if (tvScoreState == null) {
                break missingId;
            }

            id = R.id.tv_sure;
            TextView tvSure = ViewBindings.findChildViewById(rootView, id);
            if (tvSure == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new DialogSetfenshuBinding((ConstraintLayout) rootView, etScore, imgClose, layCal, laybottom,
                    relTitle, tvFenshufanwei, tvScoreState, tvSure);
        }
        // Reached only through a break. It turns the failing id into its resource name so the
        // exception message says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

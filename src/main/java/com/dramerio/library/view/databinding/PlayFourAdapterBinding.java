/*
 * Binds play_four_adapter, a LinearLayout root with two LinearLayouts, lly1 and lly2, and four
 * PlayView instances. inflate builds the tree from the resource and hands the root to bind. bind
 * finds each child by ID and returns a holder of final references, or throws naming the first
 * absent ID. The binding holds no state beyond these references, so binding the same root twice
 * yields two holders pointing at the same views.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.uikit.PlayView;

@SuppressWarnings("ALL")
public final class PlayFourAdapterBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout lly1;

    @NonNull
    public final LinearLayout lly2;

    @NonNull
    public final PlayView playView1;

    @NonNull
    public final PlayView playView2;

    @NonNull
    public final PlayView playView3;

    @NonNull
    public final PlayView playView4;

    /**
     * Private; bind passes the root cast to LinearLayout along with the six children it found.
     */
    private PlayFourAdapterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lly1, @NonNull LinearLayout lly2, @NonNull PlayView playView1, @NonNull PlayView playView2, @NonNull PlayView playView3, @NonNull PlayView playView4) {
        this.rootView = rootView;
        this.lly1 = lly1;
        this.lly2 = lly2;
        this.playView1 = playView1;
        this.playView2 = playView2;
        this.playView3 = playView3;
        this.playView4 = playView4;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PlayFourAdapterBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, null, false);
    }

    public static PlayFourAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with parent for layout params but not attached, so bind gets the new root;
        // attaching afterwards throws NullPointerException when parent is null.
        View root = inflater.inflate(R.layout.play_four_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayFourAdapterBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {
            // Lookups run lly_1, lly_2, then play_view_1 through play_view_4; the first null
            // breaks out with id naming it, so a missing play_view_3 after four successful lookups
            // is reported as play_view_3.
            id = R.id.lly_1;
            LinearLayout lly1 = ViewBindings.findChildViewById(rootView, id);
            if (lly1 == null) {
                break missingId;
            }

            id = R.id.lly_2;
            LinearLayout lly2 = ViewBindings.findChildViewById(rootView, id);
            if (lly2 == null) {
                break missingId;
            }

            id = R.id.play_view_1;
            PlayView playView1 = ViewBindings.findChildViewById(rootView, id);
            if (playView1 == null) {
                break missingId;
            }

            id = R.id.play_view_2;
            PlayView playView2 = ViewBindings.findChildViewById(rootView, id);
            if (playView2 == null) {
                break missingId;
            }

            id = R.id.play_view_3;
            PlayView playView3 = ViewBindings.findChildViewById(rootView, id);
            if (playView3 == null) {
                break missingId;
            }

            id = R.id.play_view_4;
            PlayView playView4 = ViewBindings.findChildViewById(rootView, id);
            if (playView4 == null) {
                break missingId;
            }

            // The root cast happens only once every child is found; a root that is not a
            // LinearLayout fails with ClassCastException.
            return new PlayFourAdapterBinding((LinearLayout) rootView, lly1, lly2, playView1, playView2, playView3, playView4);
        }
        // Converts the ID left in id into its resource name so the exception identifies which of
        // the six views the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds player_v3_fragment_control_ai_video_search: a LinearLayout root with three TextViews, a
 * RecyclerView, an ImageView and a nested LinearLayout. inflate creates the tree and passes its
 * root to bind. bind resolves the six children by ID in declaration order and returns a holder of
 * final references, or throws a NullPointerException naming the first ID not found. The
 * RecyclerView is returned as found, with no adapter or layout manager set here, so callers must
 * configure it before it can show items.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

@SuppressWarnings("ALL")
public final class PlayerV3FragmentControlAiVideoSearchBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView emptyTv;

    @NonNull
    public final TextView goRealVideo;

    @NonNull
    public final TextView playerTypeTv;

    @NonNull
    public final RecyclerView renxingshuxingRv;

    @NonNull
    public final ImageView videoTypeChooseIv;

    @NonNull
    public final LinearLayout videoTypeContentLl;

    /**
     * Private; bind calls it only after every lookup has returned a non-null view.
     */
    private PlayerV3FragmentControlAiVideoSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyTv, @NonNull TextView goRealVideo, @NonNull TextView playerTypeTv, @NonNull RecyclerView renxingshuxingRv, @NonNull ImageView videoTypeChooseIv, @NonNull LinearLayout videoTypeContentLl) {
        this.rootView = rootView;
        this.emptyTv = emptyTv;
        this.goRealVideo = goRealVideo;
        this.playerTypeTv = playerTypeTv;
        this.renxingshuxingRv = renxingshuxingRv;
        this.videoTypeChooseIv = videoTypeChooseIv;
        this.videoTypeContentLl = videoTypeContentLl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PlayerV3FragmentControlAiVideoSearchBinding inflate(@NonNull LayoutInflater inflater) {

        // With no parent, the root gets no layout params from a container, so layout attributes
        // declared on the XML root are not applied, and it is attached nowhere.
        return inflate(inflater, null, false);
    }

    public static PlayerV3FragmentControlAiVideoSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; attaching is done by hand so that bind receives the
        // new root rather than parent, and a null parent with attachToParent true makes addView
        // throw NullPointerException.
        View root = inflater.inflate(R.layout.player_v3_fragment_control_ai_video_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerV3FragmentControlAiVideoSearchBinding bind(@NonNull View rootView) {

        // id outlives the labeled block so the code after it can report which lookup broke out.
        int id;
        missingId:
        {
            id = R.id.empty_tv;
            TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
            if (emptyTv == null) {
                break missingId;
            }

            id = R.id.go_real_video;
            TextView goRealVideo = ViewBindings.findChildViewById(rootView, id);
            if (goRealVideo == null) {
                break missingId;
            }

            id = R.id.player_type_tv;
            TextView playerTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (playerTypeTv == null) {
                break missingId;
            }

            id = R.id.renxingshuxing_rv;
            // The generic lookup is assigned to RecyclerView, so a view of another type registered
            // under this ID fails here with ClassCastException rather than the missing-ID error.
            RecyclerView renxingshuxingRv = ViewBindings.findChildViewById(rootView, id);
            if (renxingshuxingRv == null) {
                break missingId;
            }

            id = R.id.video_type_choose_iv;
            ImageView videoTypeChooseIv = ViewBindings.findChildViewById(rootView, id);
            if (videoTypeChooseIv == null) {
                break missingId;
            }

            id = R.id.video_type_content_ll;
            LinearLayout videoTypeContentLl = ViewBindings.findChildViewById(rootView, id);
            if (videoTypeContentLl == null) {
                break missingId;
            }

            // The root is cast only after all six children are found; a root that is not a
            // LinearLayout throws ClassCastException.
            return new PlayerV3FragmentControlAiVideoSearchBinding((LinearLayout) rootView, emptyTv, goRealVideo, playerTypeTv, renxingshuxingRv, videoTypeChooseIv, videoTypeContentLl);
        }
        // Example: if go_real_video is absent, empty_tv is found, id then holds
        // R.id.go_real_video, and the message ends with that ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

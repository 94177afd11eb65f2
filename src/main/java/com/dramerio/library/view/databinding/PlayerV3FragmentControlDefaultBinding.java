/*
 * Wraps the views of the player_v3_fragment_control_default layout in one object: its final fields
 * hold typed references to fifteen child views found by ID, and getRoot returns the RelativeLayout
 * at the top. Both inflate overloads build the view tree from the layout resource and hand its
 * root to bind. bind looks up every child in a fixed order and calls the private constructor only
 * once all fifteen lookups succeed. Because construction goes only through bind, a returned
 * instance never holds a null field, and a layout lacking any of these IDs makes bind throw
 * instead.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.view.WaveView;
import com.dramerio.uikit.PlayerActionView;

public final class PlayerV3FragmentControlDefaultBinding implements ViewBinding {
    /**
     * Top of the inflated tree. It is the same object that was passed to bind, cast to
     * RelativeLayout. It is the only private field and is reached through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Every public field is assigned once in the constructor from a lookup that bind has already
     * checked for null, so callers need no null checks for as long as this binding exists.
     */
    @NonNull
    public final RelativeLayout aiVideoSearchRl;

    @NonNull
    public final TextView fragmentControlDefaultBottom;

    @NonNull
    public final PlayerActionView fragmentControlDefaultEven;

    @NonNull
    public final LinearLayout fragmentControlDefaultLly1;

    @NonNull
    public final LinearLayout fragmentControlDefaultLly2;

    @NonNull
    public final PlayerActionView fragmentControlDefaultPtz;

    @NonNull
    public final PlayerActionView fragmentControlDefaultRecord;

    @NonNull
    public final PlayerActionView fragmentControlDefaultSnap;

    @NonNull
    public final PlayerActionView fragmentControlDefaultTalk;

    @NonNull
    public final WaveView fragmentControlDefaultTalkAnim;

    @NonNull
    public final TextView fragmentControlDefaultTop;

    @NonNull
    public final PlayerActionView fragmentControlDefaultTrade;

    @NonNull
    public final LinearLayout headLl;

    @NonNull
    public final LinearLayout huitingLl;

    @NonNull
    public final LinearLayout videoTypeLl;

    private PlayerV3FragmentControlDefaultBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout aiVideoSearchRl, @NonNull TextView fragmentControlDefaultBottom,
            @NonNull PlayerActionView fragmentControlDefaultEven,
            @NonNull LinearLayout fragmentControlDefaultLly1,
            @NonNull LinearLayout fragmentControlDefaultLly2,
            @NonNull PlayerActionView fragmentControlDefaultPtz,
            @NonNull PlayerActionView fragmentControlDefaultRecord,
            @NonNull PlayerActionView fragmentControlDefaultSnap,
            @NonNull PlayerActionView fragmentControlDefaultTalk,
            @NonNull WaveView fragmentControlDefaultTalkAnim,
            @NonNull TextView fragmentControlDefaultTop,
            @NonNull PlayerActionView fragmentControlDefaultTrade, @NonNull LinearLayout headLl,
            @NonNull LinearLayout huitingLl, @NonNull LinearLayout videoTypeLl) {
        // Plain assignment in parameter order. The constructor is private, so bind's null checks
        // cannot be bypassed.
        this.rootView = rootView;
        this.aiVideoSearchRl = aiVideoSearchRl;
        this.fragmentControlDefaultBottom = fragmentControlDefaultBottom;
        this.fragmentControlDefaultEven = fragmentControlDefaultEven;
        this.fragmentControlDefaultLly1 = fragmentControlDefaultLly1;
        this.fragmentControlDefaultLly2 = fragmentControlDefaultLly2;
        this.fragmentControlDefaultPtz = fragmentControlDefaultPtz;
        this.fragmentControlDefaultRecord = fragmentControlDefaultRecord;
        this.fragmentControlDefaultSnap = fragmentControlDefaultSnap;
        this.fragmentControlDefaultTalk = fragmentControlDefaultTalk;
        this.fragmentControlDefaultTalkAnim = fragmentControlDefaultTalkAnim;
        this.fragmentControlDefaultTop = fragmentControlDefaultTop;
        this.fragmentControlDefaultTrade = fragmentControlDefaultTrade;
        this.headLl = headLl;
        this.huitingLl = huitingLl;
        this.videoTypeLl = videoTypeLl;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the view handed to bind. It has a parent only if attachToParent was true or the
        // caller added it to a container afterwards.
        return rootView;
    }

    @NonNull
    public static PlayerV3FragmentControlDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and
        // stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerV3FragmentControlDefaultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed to the inflater even when attaching, so parent only supplies layout
        // parameters here. Attaching is done by the addView below, and bind then runs on the same
        // root either way.
        View root = inflater.inflate(R.layout.player_v3_fragment_control_default, parent, false);
        // parent is dereferenced only on this branch, so a null parent goes with attachToParent
        // set to false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerV3FragmentControlDefaultBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the failure message names the missing view.
        int id;
        // Labeled block: any break jumps past the return to the throw after the block, with id
        // still holding the ID whose lookup came back null.
        missingId: {
            id = R.id.ai_video_search_rl;
            // findChildViewById is generic, so its result is cast to the declared type at this
            // assignment. A view with this ID but another class raises ClassCastException here,
            // not the missing-view exception.
            RelativeLayout aiVideoSearchRl = ViewBindings.findChildViewById(rootView, id);
            if (aiVideoSearchRl == null) {
                break missingId;
            }

            id = R.id.fragment_control_default_bottom;
            TextView fragmentControlDefaultBottom = ViewBindings.findChildViewById(rootView, id);
            if (fragmentControlDefaultBottom == null) {
                break missingId;
            }

            id = R.id.fragment_control_default_even;
            PlayerActionView fragmentControlDefaultEven = ViewBindings.findChildViewById(rootView, id);
            if (fragmentControlDefaultEven == null) {
                break missingId;
            }

            id = R.id.fragment_control_default_lly1;
            LinearLayout fragmentControlDefaultLly1 = ViewBindings.findChildViewById(rootView, id);
            if (fragmentControlDefaultLly1 == null) {
                break missingId;
            }

            id = R.id.fragment_control_default_lly2;
            LinearLayout fragmentControlDefaultLly2 = ViewBindings.findChildViewById(rootView, id);
            if (fragmentControlDefaultLly2 == null) {
                break missingId;
            }

            id = R.id.fragment_control_default_ptz;
            PlayerActionView fragmentControlDefaultPtz = ViewBindings.findChildViewById(rootView, id);
            if (fragmentControlDefaultPtz == null) {
                break missingId;
            }

            id = R.id.fragment_control_default_record;
            PlayerActionView fragmentControlDefaultRecord = ViewBindings.findChildViewById(rootView, id);
            if (fragmentControlDefaultRecord == null) {
                break missingId;
            }

            id = R.id.fragment_control_default_snap;
            PlayerActionView fragmentControlDefaultSnap = ViewBindings.findChildViewById(rootView, id);
            if (fragmentControlDefaultSnap == null) {
                break missingId;
            }

            id = R.id.fragment_control_default_talk;
            PlayerActionView fragmentControlDefaultTalk = ViewBindings.findChildViewById(rootView, id);
            if (fragmentControlDefaultTalk == null) {
                break missingId;
            }

            id = R.id.fragment_control_default_talk_anim;
            WaveView fragmentControlDefaultTalkAnim = ViewBindings.findChildViewById(rootView, id);
            if (fragmentControlDefaultTalkAnim == null) {
                break missingId;
            }

            id = R.id.fragment_control_default_top;
            TextView fragmentControlDefaultTop = ViewBindings.findChildViewById(rootView, id);
            if (fragmentControlDefaultTop == null) {
                break missingId;
            }

            id = R.id.fragment_control_default_trade;
            PlayerActionView fragmentControlDefaultTrade = ViewBindings.findChildViewById(rootView, id);
            if (fragmentControlDefaultTrade == null) {
                break missingId;
            }

            // Lookups stop at the first miss. If head_ll is absent while the twelve before it are
            // present, id is R.id.head_ll at the break and the last two IDs are never checked, so
            // at most one missing view is reported.
            id = R.id.head_ll;
            LinearLayout headLl = ViewBindings.findChildViewById(rootView, id);
            if (headLl == null) {
                break missingId;
            }

            id = R.id.huiting_ll;
            LinearLayout huitingLl = ViewBindings.findChildViewById(rootView, id);
            if (huitingLl == null) {
                break missingId;
            }

            id = R.id.video_type_ll;
            LinearLayout videoTypeLl = ViewBindings.findChildViewById(rootView, id);
            if (videoTypeLl == null) {
                break missingId;
            }

            // The cast runs only after all fifteen lookups pass. If the layout's root is not a
            // RelativeLayout, bind fails here with ClassCastException.
            return new PlayerV3FragmentControlDefaultBinding((RelativeLayout) rootView,
                    aiVideoSearchRl, fragmentControlDefaultBottom, fragmentControlDefaultEven,
                    fragmentControlDefaultLly1, fragmentControlDefaultLly2, fragmentControlDefaultPtz,
                    fragmentControlDefaultRecord, fragmentControlDefaultSnap, fragmentControlDefaultTalk,
                    fragmentControlDefaultTalkAnim, fragmentControlDefaultTop,
                    fragmentControlDefaultTrade, headLl, huitingLl, videoTypeLl);
        }
        // getResourceName turns the numeric ID into a name of the form package:id/entry, for
        // example one ending in id/head_ll in the case above.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of bind and inflate never receive a
        // partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

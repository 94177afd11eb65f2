/*
 * Binds the player_v3_fragment_landscape layout: a RelativeLayout root, twenty-two directly typed
 * child views and two nested bindings for sub-layouts, all held in final fields. The inflate
 * overloads build the tree from the layout resource and pass its root to bind. bind walks
 * twenty-four IDs in a fixed order and builds the object through the private constructor only when
 * none is missing. For the bottom-control and control entries, bind finds the container view by
 * ID, hands it to that layout's own binding class and keeps the resulting binding object instead
 * of the raw view, so callers reach those children through a second level of fields.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.view.WaveView;
import com.dramerio.uikit.UluLandscapeSeekTimeBar;

public final class PlayerV3FragmentLandscapeBinding implements ViewBinding {
    /**
     * Top of the inflated tree, the same view passed to bind and cast to RelativeLayout. It is
     * private and exposed only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field is set once from a value bind has checked for null before constructing, so
     * no field is null in a returned binding.
     */
    @NonNull
    public final RecyclerView c4playerPlayLandDate;

    @NonNull
    public final TextView playerV3FragmentLandscapeBackTitle;

    /**
     * Holds a binding object, not a view. It is created by that class's bind from the view found
     * under player_v3_fragment_landscape_bottom_control, and its own fields reach that
     * sub-layout's children.
     */
    @NonNull
    public final PlayerV3FragmentLandscapeBottomControlLayoutBinding playerV3FragmentLandscapeBottomControl;

    /**
     * Same arrangement as the bottom-control field: a nested binding built from the view found
     * under player_v3_fragment_landscape_control.
     */
    @NonNull
    public final PlayerV3FragmentLandscapeControlLayoutBinding playerV3FragmentLandscapeControl;

    @NonNull
    public final ToggleButton playerV3FragmentLandscapeControlPlay;

    @NonNull
    public final CheckBox playerV3FragmentLandscapeControlScale;

    @NonNull
    public final TextView playerV3FragmentLandscapeControlScaleGap;

    @NonNull
    public final LinearLayout playerV3FragmentLandscapeControlSwitch;

    @NonNull
    public final CheckBox playerV3FragmentLandscapeControlWholeframe;

    @NonNull
    public final TextView playerV3FragmentLandscapeControlWholeframeGap;

    @NonNull
    public final LinearLayout playerV3FragmentLandscapeControlWholeframeLl;

    @NonNull
    public final LinearLayout playerV3FragmentLandscapeLlRight;

    @NonNull
    public final TextView playerV3FragmentLandscapePlayTime;

    /**
     * ptz, snap and talk are plain Buttons in this layout while record is a CheckBox, so only
     * record carries checked state through its field type.
     */
    @NonNull
    public final Button playerV3FragmentLandscapePtz;

    @NonNull
    public final CheckBox playerV3FragmentLandscapeRecord;

    @NonNull
    public final RelativeLayout playerV3FragmentLandscapeRlyBottom;

    @NonNull
    public final RelativeLayout playerV3FragmentLandscapeRlyRight;

    @NonNull
    public final LinearLayout playerV3FragmentLandscapeRlyTop;

    @NonNull
    public final UluLandscapeSeekTimeBar playerV3FragmentLandscapeSeekBar;

    @NonNull
    public final Button playerV3FragmentLandscapeSnap;

    @NonNull
    public final TextView playerV3FragmentLandscapeSpeed;

    @NonNull
    public final Button playerV3FragmentLandscapeTalk;

    @NonNull
    public final WaveView playerV3FragmentLandscapeTalkAnim;

    @NonNull
    public final ImageView playerV3TitleBackIv;

    private PlayerV3FragmentLandscapeBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView c4playerPlayLandDate,
            @NonNull TextView playerV3FragmentLandscapeBackTitle,
            @NonNull PlayerV3FragmentLandscapeBottomControlLayoutBinding playerV3FragmentLandscapeBottomControl,
            @NonNull PlayerV3FragmentLandscapeControlLayoutBinding playerV3FragmentLandscapeControl,
            @NonNull ToggleButton playerV3FragmentLandscapeControlPlay,
            @NonNull CheckBox playerV3FragmentLandscapeControlScale,
            @NonNull TextView playerV3FragmentLandscapeControlScaleGap,
            @NonNull LinearLayout playerV3FragmentLandscapeControlSwitch,
            @NonNull CheckBox playerV3FragmentLandscapeControlWholeframe,
            @NonNull TextView playerV3FragmentLandscapeControlWholeframeGap,
            @NonNull LinearLayout playerV3FragmentLandscapeControlWholeframeLl,
            @NonNull LinearLayout playerV3FragmentLandscapeLlRight,
            @NonNull TextView playerV3FragmentLandscapePlayTime, @NonNull Button playerV3FragmentLandscapePtz,
            @NonNull CheckBox playerV3FragmentLandscapeRecord,
            @NonNull RelativeLayout playerV3FragmentLandscapeRlyBottom,
            @NonNull RelativeLayout playerV3FragmentLandscapeRlyRight,
            @NonNull LinearLayout playerV3FragmentLandscapeRlyTop,
            @NonNull UluLandscapeSeekTimeBar playerV3FragmentLandscapeSeekBar,
            @NonNull Button playerV3FragmentLandscapeSnap, @NonNull TextView playerV3FragmentLandscapeSpeed,
            @NonNull Button playerV3FragmentLandscapeTalk,
            @NonNull WaveView playerV3FragmentLandscapeTalkAnim, @NonNull ImageView playerV3TitleBackIv) {
        // Plain assignment in parameter order. The constructor is private, so every instance comes
        // from bind and its null checks.
        this.rootView = rootView;
        this.c4playerPlayLandDate = c4playerPlayLandDate;
        this.playerV3FragmentLandscapeBackTitle = playerV3FragmentLandscapeBackTitle;
        this.playerV3FragmentLandscapeBottomControl = playerV3FragmentLandscapeBottomControl;
        this.playerV3FragmentLandscapeControl = playerV3FragmentLandscapeControl;
        this.playerV3FragmentLandscapeControlPlay = playerV3FragmentLandscapeControlPlay;
        this.playerV3FragmentLandscapeControlScale = playerV3FragmentLandscapeControlScale;
        this.playerV3FragmentLandscapeControlScaleGap = playerV3FragmentLandscapeControlScaleGap;
        this.playerV3FragmentLandscapeControlSwitch = playerV3FragmentLandscapeControlSwitch;
        this.playerV3FragmentLandscapeControlWholeframe = playerV3FragmentLandscapeControlWholeframe;
        this.playerV3FragmentLandscapeControlWholeframeGap = playerV3FragmentLandscapeControlWholeframeGap;
        this.playerV3FragmentLandscapeControlWholeframeLl = playerV3FragmentLandscapeControlWholeframeLl;
        this.playerV3FragmentLandscapeLlRight = playerV3FragmentLandscapeLlRight;
        this.playerV3FragmentLandscapePlayTime = playerV3FragmentLandscapePlayTime;
        this.playerV3FragmentLandscapePtz = playerV3FragmentLandscapePtz;
        this.playerV3FragmentLandscapeRecord = playerV3FragmentLandscapeRecord;
        this.playerV3FragmentLandscapeRlyBottom = playerV3FragmentLandscapeRlyBottom;
        this.playerV3FragmentLandscapeRlyRight = playerV3FragmentLandscapeRlyRight;
        this.playerV3FragmentLandscapeRlyTop = playerV3FragmentLandscapeRlyTop;
        this.playerV3FragmentLandscapeSeekBar = playerV3FragmentLandscapeSeekBar;
        this.playerV3FragmentLandscapeSnap = playerV3FragmentLandscapeSnap;
        this.playerV3FragmentLandscapeSpeed = playerV3FragmentLandscapeSpeed;
        this.playerV3FragmentLandscapeTalk = playerV3FragmentLandscapeTalk;
        this.playerV3FragmentLandscapeTalkAnim = playerV3FragmentLandscapeTalkAnim;
        this.playerV3TitleBackIv = playerV3TitleBackIv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the view handed to bind. It has a parent only if attachToParent was true or the
        // caller added it to a container later.
        return rootView;
    }

    @NonNull
    public static PlayerV3FragmentLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout parameters and stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerV3FragmentLandscapeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed to the inflater even when attaching, so parent only supplies layout
        // parameters. Attachment happens through the addView below, and bind runs on the same root
        // in both cases.
        View root = inflater.inflate(R.layout.player_v3_fragment_landscape, parent, false);
        // parent is dereferenced only here, so a null parent goes with attachToParent set to
        // false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerV3FragmentLandscapeBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the failure message names the missing view.
        int id;
        // Labeled block: a break skips the return and lands on the throw after the block, with id
        // still set to the ID whose lookup returned null.
        missingId: {
            id = R.id.c4player_play_land_date;
            // findChildViewById is generic, so the result is cast to the declared type at this
            // assignment. A view with the right ID but a different class fails with
            // ClassCastException here instead of the missing-view message.
            RecyclerView c4playerPlayLandDate = ViewBindings.findChildViewById(rootView, id);
            if (c4playerPlayLandDate == null) {
                break missingId;
            }

            id = R.id.player_v3_fragment_landscape_back_title;
            TextView playerV3FragmentLandscapeBackTitle = ViewBindings.findChildViewById(rootView, id);
            if (playerV3FragmentLandscapeBackTitle == null) {
                break missingId;
            }

            id = R.id.player_v3_fragment_landscape_bottom_control;
            // Declared as plain View because only its presence is checked here. Typed access to
            // its contents comes from the nested binding built on the next line.
            View playerV3FragmentLandscapeBottomControl = ViewBindings.findChildViewById(rootView, id);
            if (playerV3FragmentLandscapeBottomControl == null) {
                break missingId;
            }
            // No try block surrounds this call, so an exception thrown by the nested bind
            // propagates straight out of this method and skips the missing-ID message below.
            PlayerV3FragmentLandscapeBottomControlLayoutBinding binding_playerV3FragmentLandscapeBottomControl = PlayerV3FragmentLandscapeBottomControlLayoutBinding.bind(playerV3FragmentLandscapeBottomControl);

            id = R.id.player_v3_fragment_landscape_control;
            View playerV3FragmentLandscapeControl = ViewBindings.findChildViewById(rootView, id);
            if (playerV3FragmentLandscapeControl == null) {
                break missingId;
            }
            // Built only after the bottom-control binding succeeded. A failure in either nested
            // step ends bind before any later ID is looked up.
            PlayerV3FragmentLandscapeControlLayoutBinding binding_playerV3FragmentLandscapeControl = PlayerV3FragmentLandscapeControlLayoutBinding.bind(playerV3FragmentLandscapeControl);

            id = R.id.player_v3_fragment_landscape_control_play;
            ToggleButton playerV3FragmentLandscapeControlPlay = ViewBindings.findChildViewById(rootView, id);
            if (playerV3FragmentLandscapeControlPlay == null) {
                break missingId;
            }

            id = R.id.player_v3_fragment_landscape_control_scale;
            CheckBox playerV3FragmentLandscapeControlScale = ViewBindings.findChildViewById(rootView, id);
            if (playerV3FragmentLandscapeControlScale == null) {
                break missingId;
            }

            id = R.id.player_v3_fragment_landscape_control_scale_gap;
            TextView playerV3FragmentLandscapeControlScaleGap = ViewBindings.findChildViewById(rootView, id);
            if (playerV3FragmentLandscapeControlScaleGap == null) {
                break missingId;
            }

            id = R.id.player_v3_fragment_landscape_control_switch;
            LinearLayout playerV3FragmentLandscapeControlSwitch = ViewBindings.findChildViewById(rootView, id);
            if (playerV3FragmentLandscapeControlSwitch == null) {
                break missingId;
            }

            id = R.id.player_v3_fragment_landscape_control_wholeframe;
            CheckBox playerV3FragmentLandscapeControlWholeframe = ViewBindings.findChildViewById(rootView, id);
            if (playerV3FragmentLandscapeControlWholeframe == null) {
                break missingId;
            }

            id = R.id.player_v3_fragment_landscape_control_wholeframe_gap;
            TextView playerV3FragmentLandscapeControlWholeframeGap = ViewBindings.findChildViewById(rootView, id);
            if (playerV3FragmentLandscapeControlWholeframeGap == null) {
                break missingId;
            }

            id = R.id.player_v3_fragment_landscape_control_wholeframe_ll;
            LinearLayout playerV3FragmentLandscapeControlWholeframeLl = ViewBindings.findChildViewById(rootView, id);
            if (playerV3FragmentLandscapeControlWholeframeLl == null) {
                break missingId;
            }

            id = R.id.player_v3_fragment_landscape_ll_right;
            LinearLayout playerV3FragmentLandscapeLlRight = ViewBindings.findChildViewById(rootView, id);
            if (playerV3FragmentLandscapeLlRight == null) {
                break missingId;
            }

            id = R.id.player_v3_fragment_landscape_play_time;
            TextView playerV3FragmentLandscapePlayTime = ViewBindings.findChildViewById(rootView, id);
            if (playerV3FragmentLandscapePlayTime == null) {
                break missingId;
            }

            id = R.id.player_v3_fragment_landscape_ptz;
            Button playerV3FragmentLandscapePtz = ViewBindings.findChildViewById(rootView, id);
            if (playerV3FragmentLandscapePtz == null) {
                break missingId;
            }

            // Worked case: if record is the first absent ID, fourteen lookups and both nested
            // binds have already run, id equals R.id.player_v3_fragment_landscape_record at the
            // break, and the remaining nine IDs are never examined.
            id = R.id.player_v3_fragment_landscape_record;
            CheckBox playerV3FragmentLandscapeRecord = ViewBindings.findChildViewById(rootView, id);
            if (playerV3FragmentLandscapeRecord == null) {
                break missingId;
            }

            id = R.id.player_v3_fragment_landscape_rly_bottom;
            RelativeLayout playerV3FragmentLandscapeRlyBottom = ViewBindings.findChildViewById(rootView, id);
            if (playerV3FragmentLandscapeRlyBottom == null) {
                break missingId;
            }

            id = R.id.player_v3_fragment_landscape_rly_right;
            RelativeLayout playerV3FragmentLandscapeRlyRight = ViewBindings.findChildViewById(rootView, id);
            if (playerV3FragmentLandscapeRlyRight == null) {
                break missingId;
            }

            id = R.id.player_v3_fragment_landscape_rly_top;
            // Typed LinearLayout, unlike the two RelativeLayout lookups just before it. The
            // assignment's cast enforces whichever class the layout actually declares under this
            // ID.
            LinearLayout playerV3FragmentLandscapeRlyTop = ViewBindings.findChildViewById(rootView, id);
            if (playerV3FragmentLandscapeRlyTop == null) {
                break missingId;
            }

            id = R.id.player_v3_fragment_landscape_seek_bar;
            UluLandscapeSeekTimeBar playerV3FragmentLandscapeSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (playerV3FragmentLandscapeSeekBar == null) {
                break missingId;
            }

            id = R.id.player_v3_fragment_landscape_snap;
            Button playerV3FragmentLandscapeSnap = ViewBindings.findChildViewById(rootView, id);
            if (playerV3FragmentLandscapeSnap == null) {
                break missingId;
            }

            id = R.id.player_v3_fragment_landscape_speed;
            TextView playerV3FragmentLandscapeSpeed = ViewBindings.findChildViewById(rootView, id);
            if (playerV3FragmentLandscapeSpeed == null) {
                break missingId;
            }

            id = R.id.player_v3_fragment_landscape_talk;
            Button playerV3FragmentLandscapeTalk = ViewBindings.findChildViewById(rootView, id);
            if (playerV3FragmentLandscapeTalk == null) {
                break missingId;
            }

            id = R.id.player_v3_fragment_landscape_talk_anim;
            WaveView playerV3FragmentLandscapeTalkAnim = ViewBindings.findChildViewById(rootView, id);
            if (playerV3FragmentLandscapeTalkAnim == null) {
                break missingId;
            }

            id = R.id.player_v3_title_back_iv;
            ImageView playerV3TitleBackIv = ViewBindings.findChildViewById(rootView, id);
            if (playerV3TitleBackIv == null) {
                break missingId;
            }

            // Reached only after all twenty-four lookups pass. The constructor receives the two
            // nested binding objects in its third and fourth positions, not the View locals they
            // were built from. The root cast throws ClassCastException if the layout's root is not
            // a RelativeLayout.
            return new PlayerV3FragmentLandscapeBinding((RelativeLayout) rootView, c4playerPlayLandDate,
                    playerV3FragmentLandscapeBackTitle, binding_playerV3FragmentLandscapeBottomControl,
                    binding_playerV3FragmentLandscapeControl, playerV3FragmentLandscapeControlPlay,
                    playerV3FragmentLandscapeControlScale, playerV3FragmentLandscapeControlScaleGap,
                    playerV3FragmentLandscapeControlSwitch, playerV3FragmentLandscapeControlWholeframe,
                    playerV3FragmentLandscapeControlWholeframeGap,
                    playerV3FragmentLandscapeControlWholeframeLl, playerV3FragmentLandscapeLlRight,
                    playerV3FragmentLandscapePlayTime, playerV3FragmentLandscapePtz,
                    playerV3FragmentLandscapeRecord, playerV3FragmentLandscapeRlyBottom,
                    playerV3FragmentLandscapeRlyRight, playerV3FragmentLandscapeRlyTop,
                    playerV3FragmentLandscapeSeekBar, playerV3FragmentLandscapeSnap,
                    playerV3FragmentLandscapeSpeed, playerV3FragmentLandscapeTalk,
                    playerV3FragmentLandscapeTalkAnim, playerV3TitleBackIv);
        }
        // getResourceName maps the numeric ID to a name of the form package:id/entry, so the
        // message ends in id/player_v3_fragment_landscape_record in the case traced above.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means inflate and bind never hand back a binding with
        // unset fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

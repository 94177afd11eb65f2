/*
 * Wraps fragment_main_me under a ScrollView root. inflate builds the tree from that resource and
 * passes its root to bind. bind looks up twenty-one required children by ID and hands them to the
 * private constructor: an ImageView, two TextViews, five LinearLayouts, a RelativeLayout, a
 * RecyclerView and eleven UserListItemView2 items. Lookup stops at the first absent ID and throws
 * a NullPointerException with that ID's resource name, so every public field of a returned
 * instance is set.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.view.UserListItemView2;

public final class FragmentMainMeBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, whose return type is narrowed to ScrollView so
     * callers need no cast.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageView civUserCenterPic;

    @NonNull
    public final LinearLayout contentLl;

    @NonNull
    public final LinearLayout layAddStore;

    @NonNull
    public final LinearLayout layAnyanNeed;

    @NonNull
    public final LinearLayout layHistory;

    @NonNull
    public final LinearLayout laySetZizhanghao;

    /**
     * Only found and stored here. Nothing in this type sets an adapter or layout manager on it, so
     * callers must do that.
     */
    @NonNull
    public final RecyclerView recycleHistory;

    @NonNull
    public final RelativeLayout relTabMeTitle;

    @NonNull
    public final TextView tvUserCenterInfo;

    @NonNull
    public final TextView tvUserCenterName;

    /**
     * This and the ten fields after it are UserListItemView2 items, each taken from its own uciv_
     * ID. The lookup result is assigned to that type, so a view with the right ID but a different
     * class fails inside bind with a ClassCastException.
     */
    @NonNull
    public final UserListItemView2 ucivUserCenterFeedback;

    @NonNull
    public final UserListItemView2 ucivUserCenterHelp;

    @NonNull
    public final UserListItemView2 ucivUserCenterHistory;

    @NonNull
    public final UserListItemView2 ucivUserCenterHotLine;

    @NonNull
    public final UserListItemView2 ucivUserCenterPicture;

    @NonNull
    public final UserListItemView2 ucivUserCenterSet;

    @NonNull
    public final UserListItemView2 ucivUserCharge;

    @NonNull
    public final UserListItemView2 ucivUserRepair;

    @NonNull
    public final UserListItemView2 ucivUserRepairHistory;

    @NonNull
    public final UserListItemView2 ucivUserRepairPhone;

    @NonNull
    public final UserListItemView2 ucivUserUpdateLog;

    /**
     * Takes the root plus twenty-one children in the same order bind finds them. It copies
     * references only and does no checks, since bind has already ruled out nulls.
     */
    private FragmentMainMeBinding(@NonNull ScrollView rootView,
            @NonNull ImageView civUserCenterPic,
            @NonNull LinearLayout contentLl, @NonNull LinearLayout layAddStore,
            @NonNull LinearLayout layAnyanNeed, @NonNull LinearLayout layHistory,
            @NonNull LinearLayout laySetZizhanghao, @NonNull RecyclerView recycleHistory,
            @NonNull RelativeLayout relTabMeTitle, @NonNull TextView tvUserCenterInfo,
            @NonNull TextView tvUserCenterName, @NonNull UserListItemView2 ucivUserCenterFeedback,
            @NonNull UserListItemView2 ucivUserCenterHelp,
            @NonNull UserListItemView2 ucivUserCenterHistory,
            @NonNull UserListItemView2 ucivUserCenterHotLine,
            @NonNull UserListItemView2 ucivUserCenterPicture,
            @NonNull UserListItemView2 ucivUserCenterSet,
            @NonNull UserListItemView2 ucivUserCharge, @NonNull UserListItemView2 ucivUserRepair,
            @NonNull UserListItemView2 ucivUserRepairHistory,
            @NonNull UserListItemView2 ucivUserRepairPhone,
            @NonNull UserListItemView2 ucivUserUpdateLog) {
        this.rootView = rootView;
        this.civUserCenterPic = civUserCenterPic;
        this.contentLl = contentLl;
        this.layAddStore = layAddStore;
        this.layAnyanNeed = layAnyanNeed;
        this.layHistory = layHistory;
        this.laySetZizhanghao = laySetZizhanghao;
        this.recycleHistory = recycleHistory;
        this.relTabMeTitle = relTabMeTitle;
        this.tvUserCenterInfo = tvUserCenterInfo;
        this.tvUserCenterName = tvUserCenterName;
        this.ucivUserCenterFeedback = ucivUserCenterFeedback;
        this.ucivUserCenterHelp = ucivUserCenterHelp;
        this.ucivUserCenterHistory = ucivUserCenterHistory;
        this.ucivUserCenterHotLine = ucivUserCenterHotLine;
        this.ucivUserCenterPicture = ucivUserCenterPicture;
        this.ucivUserCenterSet = ucivUserCenterSet;
        this.ucivUserCharge = ucivUserCharge;
        this.ucivUserRepair = ucivUserRepair;
        this.ucivUserRepairHistory = ucivUserRepairHistory;
        this.ucivUserRepairPhone = ucivUserRepairPhone;
        this.ucivUserUpdateLog = ucivUserUpdateLog;
    }

    /**
     * Returns the same ScrollView that bind received, so it stands for the whole bound tree.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the root's layout_* attributes have no container to apply to and the
     * root is not attached. The caller must add getRoot to a view tree itself.
     */
    @NonNull
    public static FragmentMainMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainMeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater use parent only for layout params. Attaching is done
        // explicitly below, and when attachToParent is true parent must be non-null or addView
        // cannot be called.
        View root = inflater.inflate(R.layout.fragment_main_me, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a required view is missing the root has already been
        // added to parent when the exception is thrown.
        return bind(root);
    }

    /**
     * Works on any view whose descendants carry all twenty-one IDs, not only one produced by
     * inflate. Lookups run in field order and nothing is cached, so each call repeats every
     * search.
     */
    @NonNull
    public static FragmentMainMeBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so a break leaves it at the ID that was not found.
        // The return inside the block is reached only after all twenty-one lookups succeed.
        missingId: {
            id = R.id.civ_user_center_pic;
            ImageView civUserCenterPic = ViewBindings.findChildViewById(rootView, id);
            if (civUserCenterPic == null) {
                break missingId;
            }

            id = R.id.content_ll;
            LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
            if (contentLl == null) {
                break missingId;
            }

            id = R.id.lay_add_store;
            LinearLayout layAddStore = ViewBindings.findChildViewById(rootView, id);
            if (layAddStore == null) {
                break missingId;
            }

            id = R.id.lay_anyan_need;
            LinearLayout layAnyanNeed = ViewBindings.findChildViewById(rootView, id);
            if (layAnyanNeed == null) {
                break missingId;
            }

            id = R.id.lay_history;
            LinearLayout layHistory = ViewBindings.findChildViewById(rootView, id);
            if (layHistory == null) {
                break missingId;
            }

            id = R.id.lay_set_zizhanghao;
            LinearLayout laySetZizhanghao = ViewBindings.findChildViewById(rootView, id);
            if (laySetZizhanghao == null) {
                break missingId;
            }

            id = R.id.recycle_history;
            RecyclerView recycleHistory = ViewBindings.findChildViewById(rootView, id);
            if (recycleHistory == null) {
                break missingId;
            }

            id = R.id.rel_tab_me_title;
            RelativeLayout relTabMeTitle = ViewBindings.findChildViewById(rootView, id);
            if (relTabMeTitle == null) {
                break missingId;
            }

            id = R.id.tv_user_center_info;
            TextView tvUserCenterInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvUserCenterInfo == null) {
                break missingId;
            }

            id = R.id.tv_user_center_name;
            TextView tvUserCenterName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserCenterName == null) {
                break missingId;
            }

            id = R.id.uciv_user_center_feedback;
            UserListItemView2 ucivUserCenterFeedback = ViewBindings.findChildViewById(rootView, id);
            if (ucivUserCenterFeedback == null) {
                break missingId;
            }

            id = R.id.uciv_user_center_help;
            UserListItemView2 ucivUserCenterHelp = ViewBindings.findChildViewById(rootView, id);
            if (ucivUserCenterHelp == null) {
                break missingId;
            }

            id = R.id.uciv_user_center_history;
            UserListItemView2 ucivUserCenterHistory = ViewBindings.findChildViewById(rootView, id);
            if (ucivUserCenterHistory == null) {
                break missingId;
            }

            id = R.id.uciv_user_center_hot_line;
            UserListItemView2 ucivUserCenterHotLine = ViewBindings.findChildViewById(rootView, id);
            if (ucivUserCenterHotLine == null) {
                break missingId;
            }

            id = R.id.uciv_user_center_picture;
            UserListItemView2 ucivUserCenterPicture = ViewBindings.findChildViewById(rootView, id);
            if (ucivUserCenterPicture == null) {
                break missingId;
            }

            id = R.id.uciv_user_center_set;
            UserListItemView2 ucivUserCenterSet = ViewBindings.findChildViewById(rootView, id);
            if (ucivUserCenterSet == null) {
                break missingId;
            }

            id = R.id.uciv_user_charge;
            UserListItemView2 ucivUserCharge = ViewBindings.findChildViewById(rootView, id);
            if (ucivUserCharge == null) {
                break missingId;
            }

            id = R.id.uciv_user_repair;
            UserListItemView2 ucivUserRepair = ViewBindings.findChildViewById(rootView, id);
            if (ucivUserRepair == null) {
                break missingId;
            }

            id = R.id.uciv_user_repair_history;
            UserListItemView2 ucivUserRepairHistory = ViewBindings.findChildViewById(rootView, id);
            if (ucivUserRepairHistory == null) {
                break missingId;
            }

            id = R.id.uciv_user_repair_phone;
            UserListItemView2 ucivUserRepairPhone = ViewBindings.findChildViewById(rootView, id);
            if (ucivUserRepairPhone == null) {
                break missingId;
            }

            id = R.id.uciv_user_update_log;
            UserListItemView2 ucivUserUpdateLog = ViewBindings.findChildViewById(rootView, id);
            if (ucivUserUpdateLog == null) {
                break missingId;
            }

            // The view given to bind must itself be a ScrollView, or this cast throws a
            // ClassCastException after all lookups have passed.
            return new FragmentMainMeBinding((ScrollView) rootView, civUserCenterPic, contentLl,
                    layAddStore, layAnyanNeed, layHistory, laySetZizhanghao, recycleHistory,
                    relTabMeTitle, tvUserCenterInfo, tvUserCenterName, ucivUserCenterFeedback,
                    ucivUserCenterHelp, ucivUserCenterHistory, ucivUserCenterHotLine,
                    ucivUserCenterPicture, ucivUserCenterSet, ucivUserCharge, ucivUserRepair,
                    ucivUserRepairHistory, ucivUserRepairPhone, ucivUserUpdateLog);
        }
        // For example, if the ten lookups up to tv_user_center_name succeed but
        // uciv_user_center_feedback fails, id holds R.id.uciv_user_center_feedback. The message
        // then ends with the package name followed by ":id/uciv_user_center_feedback".
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as an unchecked NullPointerException, so nothing forces callers of bind or
        // inflate to handle a layout that lacks a view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

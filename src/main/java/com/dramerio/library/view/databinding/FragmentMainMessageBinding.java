/*
 * Wraps fragment_main_message: a RelativeLayout root holding a content LinearLayout, two
 * ImageViews, a SlidingTabLayout and a ViewPager. inflate builds the tree and bind finds the five
 * children by ID, throwing a NullPointerException with the resource name of the first missing ID.
 * Nothing here links the tab layout to the pager; callers do that through the public fields.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.dramerio.library.view.R;

public final class FragmentMainMessageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout contentLl;

    @NonNull
    public final ImageView msgSettingsIv;

    @NonNull
    public final ImageView msgSortIv;

    @NonNull
    public final SlidingTabLayout slidingtablayout;

    @NonNull
    public final ViewPager viewpager;

    /**
     * Private and called only from bind after all five lookups succeed; it copies the references
     * without checks.
     */
    private FragmentMainMessageBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout contentLl,
            @NonNull ImageView msgSettingsIv, @NonNull ImageView msgSortIv,
            @NonNull SlidingTabLayout slidingtablayout, @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.contentLl = contentLl;
        this.msgSettingsIv = msgSettingsIv;
        this.msgSortIv = msgSortIv;
        this.slidingtablayout = slidingtablayout;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMainMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means parent only supplies layout params for the root. attachToParent then
        // decides whether addView runs, which needs a non-null parent, and the root stays attached
        // even if bind throws afterwards.
        View root = inflater.inflate(R.layout.fragment_main_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainMessageBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so breaking out of this block leaves id at the first missing
        // ID in the order content_ll, msg_settings_iv, msg_sort_iv, slidingtablayout, viewpager.
        missingId: {
            id = R.id.content_ll;
            LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
            if (contentLl == null) {
                break missingId;
            }

            id = R.id.msg_settings_iv;
            ImageView msgSettingsIv = ViewBindings.findChildViewById(rootView, id);
            if (msgSettingsIv == null) {
                break missingId;
            }

            id = R.id.msg_sort_iv;
            ImageView msgSortIv = ViewBindings.findChildViewById(rootView, id);
            if (msgSortIv == null) {
                break missingId;
            }

            id = R.id.slidingtablayout;
            SlidingTabLayout slidingtablayout = ViewBindings.findChildViewById(rootView, id);
            if (slidingtablayout == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // The view given to bind must be a RelativeLayout, or this cast throws a
            // ClassCastException even when all five children were found.
            return new FragmentMainMessageBinding((RelativeLayout) rootView, contentLl,
                    msgSettingsIv,
                    msgSortIv, slidingtablayout, viewpager);
        }
        // For example, if content_ll and msg_settings_iv are found but msg_sort_iv is not, id
        // holds R.id.msg_sort_iv. The message then ends with the package name followed by
        // ":id/msg_sort_iv".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the activity_main_home layout: a RelativeLayout root with five BGABadgeRadioButton views,
 * a RadioGroup, a FrameLayout and a TextView, each kept as a final field. Callers get a binding
 * from inflate, which inflates the layout detached and can then attach it, or from bind on a root
 * they already hold. bind checks the eight ids in a fixed order, buttons first, and throws
 * NullPointerException naming the first missing one. Every field of a returned binding therefore
 * refers to a found view.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.view.badgeview.BGABadgeRadioButton;

public final class ActivityMainHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BGABadgeRadioButton btnMainDiscover;

  @NonNull
  public final BGABadgeRadioButton btnMainHome;

  @NonNull
  public final BGABadgeRadioButton btnMainMe;

  @NonNull
  public final BGABadgeRadioButton btnMainMessage;

  @NonNull
  public final BGABadgeRadioButton btnMainStore;

  @NonNull
  public final FrameLayout flHometabContent;

  @NonNull
  public final RadioGroup rgGroup;

  @NonNull
  public final TextView tvHomeLine;

  private ActivityMainHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull BGABadgeRadioButton btnMainDiscover, @NonNull BGABadgeRadioButton btnMainHome,
      @NonNull BGABadgeRadioButton btnMainMe, @NonNull BGABadgeRadioButton btnMainMessage,
      @NonNull BGABadgeRadioButton btnMainStore, @NonNull FrameLayout flHometabContent,
      @NonNull RadioGroup rgGroup, @NonNull TextView tvHomeLine) {
    this.rootView = rootView;
    this.btnMainDiscover = btnMainDiscover;
    this.btnMainHome = btnMainHome;
    this.btnMainMe = btnMainMe;
    this.btnMainMessage = btnMainMessage;
    this.btnMainStore = btnMainStore;
    this.flHometabContent = flHometabContent;
    this.rgGroup = rgGroup;
    this.tvHomeLine = tvHomeLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the returned view is always the layout root, and
    // attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_main_home, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainHomeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The buttons are searched for from the root, not from rgGroup, so they are found wherever
      // they sit in the subtree.
      id = R.id.btn_main_discover;
      BGABadgeRadioButton btnMainDiscover = ViewBindings.findChildViewById(rootView, id);
      if (btnMainDiscover == null) {
        break missingId;
      }

      id = R.id.btn_main_home;
      BGABadgeRadioButton btnMainHome = ViewBindings.findChildViewById(rootView, id);
      if (btnMainHome == null) {
        break missingId;
      }

      id = R.id.btn_main_me;
      BGABadgeRadioButton btnMainMe = ViewBindings.findChildViewById(rootView, id);
      if (btnMainMe == null) {
        break missingId;
      }

      id = R.id.btn_main_message;
      BGABadgeRadioButton btnMainMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnMainMessage == null) {
        break missingId;
      }

      id = R.id.btn_main_store;
      BGABadgeRadioButton btnMainStore = ViewBindings.findChildViewById(rootView, id);
      if (btnMainStore == null) {
        break missingId;
      }

      // fl_hometab_content and tv_home_line are the same R.id constants that
      // ActivityHometabBinding looks up, but each binding searches only the root it is given.
      id = R.id.fl_hometab_content;
      FrameLayout flHometabContent = ViewBindings.findChildViewById(rootView, id);
      if (flHometabContent == null) {
        break missingId;
      }

      id = R.id.rg_group;
      RadioGroup rgGroup = ViewBindings.findChildViewById(rootView, id);
      if (rgGroup == null) {
        break missingId;
      }

      id = R.id.tv_home_line;
      TextView tvHomeLine = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeLine == null) {
        break missingId;
      }

      // Constructor arguments follow the lookup order. The cast requires a RelativeLayout root.
      return new ActivityMainHomeBinding((RelativeLayout) rootView, btnMainDiscover, btnMainHome,
          btnMainMe, btnMainMessage, btnMainStore, flHometabContent, rgGroup, tvHomeLine);
    }
    // id holds whichever of the eight ids failed. If btn_main_me is absent, btn_main_message and
    // every later id are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Every instance is produced by bind, which both inflate overloads call after inflating
 * activity_organization. A successful return therefore means all six children were found. Lookups
 * stop at the first missing ID and raise a NullPointerException that names it. The fields are
 * final and are never reassigned after construction.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.view.view.BreadCrumbsView;
import com.dramerio.view.view.checkbox.IndeterminateCheckBox;

/**
 * Typed references to the views of activity_organization, including custom views from
 * com.dramerio.view.view; the root must be a RelativeLayout.
 */
public final class ActivityOrganizationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BreadCrumbsView breadCrumbs;

  @NonNull
  public final Button btnOk;

  /**
   * Custom check box type. The generic lookup in bind casts to it, so a plain CheckBox under
   * cb_all would throw ClassCastException.
   */
  @NonNull
  public final IndeterminateCheckBox cbAll;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final TextView tvAll;

  private ActivityOrganizationBinding(@NonNull RelativeLayout rootView,
      @NonNull BreadCrumbsView breadCrumbs, @NonNull Button btnOk,
      @NonNull IndeterminateCheckBox cbAll, @NonNull FrameLayout container,
      @NonNull RelativeLayout rlAll, @NonNull TextView tvAll) {
    this.rootView = rootView;
    this.breadCrumbs = breadCrumbs;
    this.btnOk = btnOk;
    this.cbAll = cbAll;
    this.container = container;
    this.rlAll = rlAll;
    this.tvAll = tvAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false; the caller then places the root, for
    // example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater, so the returned
    // root is always the layout's own root view. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_organization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrganizationBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Checks run in the order breadCrumbs, btn_ok, cb_all, container, rl_all, tv_all, and only
      // the first missing one is reported.
      id = R.id.breadCrumbs;
      BreadCrumbsView breadCrumbs = ViewBindings.findChildViewById(rootView, id);
      if (breadCrumbs == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cb_all;
      IndeterminateCheckBox cbAll = ViewBindings.findChildViewById(rootView, id);
      if (cbAll == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.rl_all;
      RelativeLayout rlAll = ViewBindings.findChildViewById(rootView, id);
      if (rlAll == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      // The root's class is checked only by this cast; anything other than a RelativeLayout throws
      // ClassCastException.
      return new ActivityOrganizationBinding((RelativeLayout) rootView, breadCrumbs, btnOk, cbAll,
          container, rlAll, tvAll);
    }
    // Turns the int ID into package:id/name text, for example ending in :id/btn_ok, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

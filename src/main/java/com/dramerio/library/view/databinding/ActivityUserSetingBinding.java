/*
 * Binds the views of layout R.layout.activity_user_seting to typed final fields so callers skip
 * repeated id lookups. Both inflate overloads build the view tree and pass it to bind, which can
 * also be called directly on a tree inflated elsewhere. bind searches the root for six children in
 * a fixed order and reaches the private constructor only when all of them are found. As a result,
 * every public field of a constructed binding holds a found view. The first absent child ends the
 * search with a NullPointerException naming its resource.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.view.UserListItemView2;

public final class ActivityUserSetingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UserListItemView2 modifyPassword;

  @NonNull
  public final UserListItemView2 ucivUserCenterClean;

  @NonNull
  public final TextView ucivUserCenterExit;

  @NonNull
  public final UserListItemView2 ucivUserCenterLanguage;

  @NonNull
  public final UserListItemView2 ucivUserCenterVersion;

  @NonNull
  public final UserListItemView2 ucivUserPrivacy;

  /**
   * Private, so that the only route to an instance is bind, which has already checked each
   * argument for null.
   */
  private ActivityUserSetingBinding(@NonNull LinearLayout rootView,
      @NonNull UserListItemView2 modifyPassword, @NonNull UserListItemView2 ucivUserCenterClean,
      @NonNull TextView ucivUserCenterExit, @NonNull UserListItemView2 ucivUserCenterLanguage,
      @NonNull UserListItemView2 ucivUserCenterVersion, @NonNull UserListItemView2 ucivUserPrivacy) {
    this.rootView = rootView;
    this.modifyPassword = modifyPassword;
    this.ucivUserCenterClean = ucivUserCenterClean;
    this.ucivUserCenterExit = ucivUserCenterExit;
    this.ucivUserCenterLanguage = ucivUserCenterLanguage;
    this.ucivUserCenterVersion = ucivUserCenterVersion;
    this.ucivUserPrivacy = ucivUserPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ActivityUserSetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent. Passing parent still lets the root's layout params match that container. Attaching
    // is done by hand below, so a caller passing true must also supply a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_seting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserSetingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing child can be reported by name.
    int id;
    // Only a break reaches the throw after this block. For example, if modify_password is found
    // but uciv_user_center_clean is not, id stays at R.id.uciv_user_center_clean, the last four
    // children are never searched, and the message names that resource.
    missingId: {
      id = R.id.modify_password;
      UserListItemView2 modifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (modifyPassword == null) {
        break missingId;
      }

      id = R.id.uciv_user_center_clean;
      UserListItemView2 ucivUserCenterClean = ViewBindings.findChildViewById(rootView, id);
      if (ucivUserCenterClean == null) {
        break missingId;
      }

      id = R.id.uciv_user_center_exit;
      TextView ucivUserCenterExit = ViewBindings.findChildViewById(rootView, id);
      if (ucivUserCenterExit == null) {
        break missingId;
      }

      id = R.id.uciv_user_center_language;
      UserListItemView2 ucivUserCenterLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ucivUserCenterLanguage == null) {
        break missingId;
      }

      id = R.id.uciv_user_center_version;
      UserListItemView2 ucivUserCenterVersion = ViewBindings.findChildViewById(rootView, id);
      if (ucivUserCenterVersion == null) {
        break missingId;
      }

      id = R.id.uciv_user_privacy;
      UserListItemView2 ucivUserPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (ucivUserPrivacy == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here even
      // when all six children exist.
      return new ActivityUserSetingBinding((LinearLayout) rootView, modifyPassword,
          ucivUserCenterClean, ucivUserCenterExit, ucivUserCenterLanguage, ucivUserCenterVersion,
          ucivUserPrivacy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

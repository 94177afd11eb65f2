/*
 * Binds the activity_user_modify layout, whose five required children are all
 * UserListItemModifyView instances under a LinearLayout root. Inflation goes through either
 * inflate overload to bind, which can also wrap a root inflated elsewhere. bind looks the five ids
 * up in order and constructs the binding only after all of them resolve. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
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
import com.dramerio.model.thridpart.view.UserListItemModifyView;

public final class ActivityUserModifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UserListItemModifyView modifyEmail;

  @NonNull
  public final UserListItemModifyView modifyHead;

  @NonNull
  public final UserListItemModifyView modifyName;

  @NonNull
  public final UserListItemModifyView modifyPassword;

  @NonNull
  public final UserListItemModifyView modifyPhone;

  /**
   * Arguments follow the field order and are stored unchanged; all are non-null because bind
   * checks each one before calling.
   */
  private ActivityUserModifyBinding(@NonNull LinearLayout rootView,
      @NonNull UserListItemModifyView modifyEmail, @NonNull UserListItemModifyView modifyHead,
      @NonNull UserListItemModifyView modifyName, @NonNull UserListItemModifyView modifyPassword,
      @NonNull UserListItemModifyView modifyPhone) {
    this.rootView = rootView;
    this.modifyEmail = modifyEmail;
    this.modifyHead = modifyHead;
    this.modifyName = modifyName;
    this.modifyPassword = modifyPassword;
    this.modifyPhone = modifyPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added afterwards, so bind always receives the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_user_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserModifyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.modify_email;
      // The assignment casts each lookup to UserListItemModifyView, so a view with this id but of
      // another class throws ClassCastException instead of taking the missing-view path.
      UserListItemModifyView modifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (modifyEmail == null) {
        break missingId;
      }

      id = R.id.modify_head;
      UserListItemModifyView modifyHead = ViewBindings.findChildViewById(rootView, id);
      if (modifyHead == null) {
        break missingId;
      }

      id = R.id.modify_name;
      UserListItemModifyView modifyName = ViewBindings.findChildViewById(rootView, id);
      if (modifyName == null) {
        break missingId;
      }

      id = R.id.modify_password;
      UserListItemModifyView modifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (modifyPassword == null) {
        break missingId;
      }

      id = R.id.modify_phone;
      UserListItemModifyView modifyPhone = ViewBindings.findChildViewById(rootView, id);
      if (modifyPhone == null) {
        break missingId;
      }

      // A ClassCastException arises here if the root is not a LinearLayout.
      return new ActivityUserModifyBinding((LinearLayout) rootView, modifyEmail, modifyHead,
          modifyName, modifyPassword, modifyPhone);
    }
    // For example, a layout with modify_email and modify_head but no modify_name reports
    // modify_name, and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds layout R.layout.activity_userinfo_modify to eight typed children: three EditText fields,
 * one ImageView and four TextViews, under a LinearLayout root. The inflate overloads produce the
 * view tree and delegate to bind, the single path to an instance. bind checks each child in
 * declaration order and stops at the first absent one, reporting its resource name through a
 * NullPointerException. A returned binding therefore has every field set to a view found under its
 * root.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class ActivityUserinfoModifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText modifyEmail;

  @NonNull
  public final ImageView modifyHead;

  @NonNull
  public final EditText modifyName;

  @NonNull
  public final EditText modifyPhone;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvLeftName1;

  @NonNull
  public final TextView tvLeftName2;

  @NonNull
  public final TextView tvLeftName3;

  /**
   * Private, so the non-null guarantee on the eight fields rests on the checks in bind.
   */
  private ActivityUserinfoModifyBinding(@NonNull LinearLayout rootView,
      @NonNull EditText modifyEmail, @NonNull ImageView modifyHead, @NonNull EditText modifyName,
      @NonNull EditText modifyPhone, @NonNull TextView tvHead, @NonNull TextView tvLeftName1,
      @NonNull TextView tvLeftName2, @NonNull TextView tvLeftName3) {
    this.rootView = rootView;
    this.modifyEmail = modifyEmail;
    this.modifyHead = modifyHead;
    this.modifyName = modifyName;
    this.modifyPhone = modifyPhone;
    this.tvHead = tvHead;
    this.tvLeftName1 = tvLeftName1;
    this.tvLeftName2 = tvLeftName2;
    this.tvLeftName3 = tvLeftName3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserinfoModifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout attributes on the root have no container to resolve against, and
    // the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserinfoModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return this layout's root instead of
    // parent. The manual addView that follows requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_userinfo_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserinfoModifyBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing child can be reported by name.
    int id;
    // Every search that fails breaks out to the throw below with id naming that child. For
    // example, a missing modify_phone leaves id at R.id.modify_phone, and tv_head and the three
    // tv_left_name views are never looked up.
    missingId: {
      id = R.id.modify_email;
      EditText modifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (modifyEmail == null) {
        break missingId;
      }

      id = R.id.modify_head;
      ImageView modifyHead = ViewBindings.findChildViewById(rootView, id);
      if (modifyHead == null) {
        break missingId;
      }

      id = R.id.modify_name;
      EditText modifyName = ViewBindings.findChildViewById(rootView, id);
      if (modifyName == null) {
        break missingId;
      }

      id = R.id.modify_phone;
      EditText modifyPhone = ViewBindings.findChildViewById(rootView, id);
      if (modifyPhone == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tv_left_name1;
      TextView tvLeftName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftName1 == null) {
        break missingId;
      }

      id = R.id.tv_left_name2;
      TextView tvLeftName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftName2 == null) {
        break missingId;
      }

      id = R.id.tv_left_name3;
      TextView tvLeftName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftName3 == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException here.
      return new ActivityUserinfoModifyBinding((LinearLayout) rootView, modifyEmail, modifyHead,
          modifyName, modifyPhone, tvHead, tvLeftName1, tvLeftName2, tvLeftName3);
    }
    // getResourceName gives the readable package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_user_password layout: a Button, a TextView and three EditTexts under a
 * LinearLayout root. Either inflate overload creates the layout and passes its root to bind. bind
 * can also be used on a view inflated elsewhere. It checks the five ids in order and constructs
 * the binding only when all exist; the first absent id ends the call with a NullPointerException
 * naming it.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class ActivityUserPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPasswordCommit;

  @NonNull
  public final TextView changeTv;

  @NonNull
  public final EditText etPasswordNew1;

  @NonNull
  public final EditText etPasswordNew2;

  @NonNull
  public final EditText etPasswordOld;

  private ActivityUserPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPasswordCommit, @NonNull TextView changeTv,
      @NonNull EditText etPasswordNew1, @NonNull EditText etPasswordNew2,
      @NonNull EditText etPasswordOld) {
    this.rootView = rootView;
    this.btnPasswordCommit = btnPasswordCommit;
    this.changeTv = changeTv;
    this.etPasswordNew1 = etPasswordNew1;
    this.etPasswordNew2 = etPasswordNew2;
    this.etPasswordOld = etPasswordOld;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the root returned is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater compute layout parameters from it, while attach false
    // keeps the inflated root as the value returned for bind.
    View root = inflater.inflate(R.layout.activity_user_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_password_commit;
      Button btnPasswordCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnPasswordCommit == null) {
        break missingId;
      }

      id = R.id.change_tv;
      TextView changeTv = ViewBindings.findChildViewById(rootView, id);
      if (changeTv == null) {
        break missingId;
      }

      // The two new-password fields have separate ids, so each one is looked up and must exist on
      // its own.
      id = R.id.et_password_new_1;
      EditText etPasswordNew1 = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordNew1 == null) {
        break missingId;
      }

      id = R.id.et_password_new_2;
      EditText etPasswordNew2 = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordNew2 == null) {
        break missingId;
      }

      id = R.id.et_password_old;
      EditText etPasswordOld = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordOld == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root cast here is never one of the
      // five looked-up views.
      return new ActivityUserPasswordBinding((LinearLayout) rootView, btnPasswordCommit, changeTv,
          etPasswordNew1, etPasswordNew2, etPasswordOld);
    }
    // If several ids are missing, only the first in lookup order, starting from
    // btn_password_commit, is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

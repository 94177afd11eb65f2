/*
 * Gives typed access to the four views of the anyan_rest_pwd layout under a LinearLayout root.
 * inflate creates the tree and passes it to bind. bind looks the views up in order and either
 * throws naming the first missing one or returns a holder with all four set.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class AnyanRestPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnModifyPwd;

  @NonNull
  public final EditText etCurrentPwd;

  @NonNull
  public final EditText etNewPwd;

  @NonNull
  public final EditText etSurePwd;

  /**
   * Private; only bind constructs instances, after confirming every view is non-null.
   */
  private AnyanRestPwdBinding(@NonNull LinearLayout rootView, @NonNull Button btnModifyPwd,
      @NonNull EditText etCurrentPwd, @NonNull EditText etNewPwd, @NonNull EditText etSurePwd) {
    this.rootView = rootView;
    this.btnModifyPwd = btnModifyPwd;
    this.etCurrentPwd = etCurrentPwd;
    this.etNewPwd = etNewPwd;
    this.etSurePwd = etSurePwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnyanRestPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnyanRestPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the inflated root is returned; a given parent only provides
    // layout params, and adding to it happens below.
    View root = inflater.inflate(R.layout.anyan_rest_pwd, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnyanRestPwdBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it pointing at the view
    // that was missing.
    missingId: {
      id = R.id.btnModifyPwd;
      Button btnModifyPwd = ViewBindings.findChildViewById(rootView, id);
      if (btnModifyPwd == null) {
        break missingId;
      }

      id = R.id.etCurrentPwd;
      EditText etCurrentPwd = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentPwd == null) {
        break missingId;
      }

      id = R.id.etNewPwd;
      EditText etNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (etNewPwd == null) {
        break missingId;
      }

      id = R.id.etSurePwd;
      EditText etSurePwd = ViewBindings.findChildViewById(rootView, id);
      if (etSurePwd == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires a LinearLayout root.
      return new AnyanRestPwdBinding((LinearLayout) rootView, btnModifyPwd, etCurrentPwd, etNewPwd,
          etSurePwd);
    }
    // Example: if etSurePwd is absent, the message ends with its full package:id/etSurePwd
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

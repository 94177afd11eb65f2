/*
 * Binds the version-three registration layout, exposing thirteen child views under a LinearLayout
 * root. Among them are three ClearEditText fields, buttons, image views and text views. The
 * inflate methods build the view tree and pass its root to bind. bind looks up each id in a fixed
 * order and stops at the first missing one with a NullPointerException. Otherwise it fills the
 * private constructor, so every field of an instance is non-null.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.view.ClearEditText;

public final class ActivityRegisterV3Binding implements ViewBinding {
  /**
   * Unlike the other screens in this package, the root here is a LinearLayout. bind casts to that
   * class, and getRoot returns it typed that way.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final ImageView btnRegisterRuleCheck;

  @NonNull
  public final Button btnSendCode;

  /**
   * The three ClearEditText fields come from another package. Each is assigned only if the view
   * under its id is of that class; any other class fails the assignment in bind.
   */
  @NonNull
  public final ClearEditText edtPhone;

  @NonNull
  public final ClearEditText edtPwd;

  @NonNull
  public final ClearEditText edtYzm;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivUserRegisterPwdSee;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llGetCodeCommit;

  @NonNull
  public final TextView tvCode1;

  @NonNull
  public final TextView tvCode2;

  @NonNull
  public final TextView tvRegisterRule;

  /**
   * Several parameters share a type, for example three ClearEditText and three TextView. The call
   * in bind must keep this order, or the wrong views would compile into the wrong fields.
   */
  private ActivityRegisterV3Binding(@NonNull LinearLayout rootView, @NonNull Button btnRegister,
      @NonNull ImageView btnRegisterRuleCheck, @NonNull Button btnSendCode,
      @NonNull ClearEditText edtPhone, @NonNull ClearEditText edtPwd,
      @NonNull ClearEditText edtYzm, @NonNull ImageView imgBack,
      @NonNull ImageView ivUserRegisterPwdSee, @NonNull LinearLayout llCode,
      @NonNull LinearLayout llGetCodeCommit, @NonNull TextView tvCode1,
      @NonNull TextView tvCode2, @NonNull TextView tvRegisterRule) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.btnRegisterRuleCheck = btnRegisterRuleCheck;
    this.btnSendCode = btnSendCode;
    this.edtPhone = edtPhone;
    this.edtPwd = edtPwd;
    this.edtYzm = edtYzm;
    this.imgBack = imgBack;
    this.ivUserRegisterPwdSee = ivUserRegisterPwdSee;
    this.llCode = llCode;
    this.llGetCodeCommit = llGetCodeCommit;
    this.tvCode1 = tvCode1;
    this.tvCode2 = tvCode2;
    this.tvRegisterRule = tvRegisterRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching. The root then has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params for
    // the root and still return the root itself.
    View root = inflater.inflate(R.layout.activity_register_v3, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this line throws
      // NullPointerException before bind is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterV3Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    missingId: {
      // Lookups run in the order written. If, say, both edtPwd and tv_code2 are absent, the block
      // stops at edtPwd and only that name is reported.
      id = R.id.btnRegister;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      // The btn_register_rule_check view is read as an ImageView, not a Button. A layout that
      // declares a Button under this id makes the assignment throw ClassCastException.
      id = R.id.btn_register_rule_check;
      ImageView btnRegisterRuleCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterRuleCheck == null) {
        break missingId;
      }

      id = R.id.btnSendCode;
      Button btnSendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.edtPhone;
      ClearEditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.edtPwd;
      ClearEditText edtPwd = ViewBindings.findChildViewById(rootView, id);
      if (edtPwd == null) {
        break missingId;
      }

      id = R.id.edtYzm;
      ClearEditText edtYzm = ViewBindings.findChildViewById(rootView, id);
      if (edtYzm == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.iv_user_register_pwd_see;
      ImageView ivUserRegisterPwdSee = ViewBindings.findChildViewById(rootView, id);
      if (ivUserRegisterPwdSee == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.ll_get_code_commit;
      LinearLayout llGetCodeCommit = ViewBindings.findChildViewById(rootView, id);
      if (llGetCodeCommit == null) {
        break missingId;
      }

      id = R.id.tv_code1;
      TextView tvCode1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode1 == null) {
        break missingId;
      }

      id = R.id.tv_code2;
      TextView tvCode2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode2 == null) {
        break missingId;
      }

      id = R.id.tv_register_rule;
      TextView tvRegisterRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterRule == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups succeed. The cast requires the bound root to be a
      // LinearLayout.
      return new ActivityRegisterV3Binding((LinearLayout) rootView, btnRegister,
          btnRegisterRuleCheck, btnSendCode, edtPhone, edtPwd, edtYzm, imgBack, ivUserRegisterPwdSee,
          llCode, llGetCodeCommit, tvCode1, tvCode2, tvRegisterRule);
    }
    // The failed id is turned into its full resource name by getResourceName and placed after the
    // fixed prefix of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

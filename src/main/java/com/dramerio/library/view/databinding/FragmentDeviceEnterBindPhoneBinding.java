/*
 * Wraps the views of the fragment_device_enter_bind_phone layout so callers reach its two edit
 * fields, two buttons, two linear layouts and one text view through typed final fields instead of
 * repeated lookups. Both inflate overloads lead into bind, which resolves every child by id and
 * only then builds the instance through the private constructor. An object therefore exists only
 * with all seven child references non-null. A layout lacking any of them makes bind throw instead
 * of returning a partial binding.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class FragmentDeviceEnterBindPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText btnDeviceEnterBindPhoneAccount;

  @NonNull
  public final Button btnDeviceEnterBindPhoneCommit;

  @NonNull
  public final EditText btnDeviceEnterBindPhonePassword;

  @NonNull
  public final Button btnDeviceEnterBindPhoneUseAccount;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView textView3;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private FragmentDeviceEnterBindPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText btnDeviceEnterBindPhoneAccount,
      @NonNull Button btnDeviceEnterBindPhoneCommit,
      @NonNull EditText btnDeviceEnterBindPhonePassword,
      @NonNull Button btnDeviceEnterBindPhoneUseAccount, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout linearLayout2, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.btnDeviceEnterBindPhoneAccount = btnDeviceEnterBindPhoneAccount;
    this.btnDeviceEnterBindPhoneCommit = btnDeviceEnterBindPhoneCommit;
    this.btnDeviceEnterBindPhonePassword = btnDeviceEnterBindPhonePassword;
    this.btnDeviceEnterBindPhoneUseAccount = btnDeviceEnterBindPhoneUseAccount;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceEnterBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceEnterBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets a non-null parent supply layout params, and attaching is
    // done by addView afterwards. Passing true for attachToParent requires a non-null parent,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_device_enter_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root itself whether or not it was added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceEnterBindPhoneBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btn_device_enter_bind_phone_account;
      EditText btnDeviceEnterBindPhoneAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceEnterBindPhoneAccount == null) {
        break missingId;
      }

      id = R.id.btn_device_enter_bind_phone_commit;
      Button btnDeviceEnterBindPhoneCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceEnterBindPhoneCommit == null) {
        break missingId;
      }

      id = R.id.btn_device_enter_bind_phone_password;
      EditText btnDeviceEnterBindPhonePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceEnterBindPhonePassword == null) {
        break missingId;
      }

      id = R.id.btn_device_enter_bind_phone_use_account;
      Button btnDeviceEnterBindPhoneUseAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceEnterBindPhoneUseAccount == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a RelativeLayout,
      // even when all seven children were found.
      return new FragmentDeviceEnterBindPhoneBinding((RelativeLayout) rootView,
          btnDeviceEnterBindPhoneAccount, btnDeviceEnterBindPhoneCommit,
          btnDeviceEnterBindPhonePassword, btnDeviceEnterBindPhoneUseAccount, linearLayout1,
          linearLayout2, textView3);
    }
    // Reached only through a break, with id holding the first id that failed; getResourceName
    // turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

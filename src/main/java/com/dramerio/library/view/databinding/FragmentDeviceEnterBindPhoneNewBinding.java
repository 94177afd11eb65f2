/*
 * Binds the fragment_device_enter_bind_phone_new layout, exposing a button, an edit field, a text
 * view and a PullToRefreshListView as typed fields. Callers either inflate through one of the
 * inflate overloads or hand an already inflated root to bind. Both paths end in bind, which looks
 * up all four children in a fixed order and constructs the binding only when none is missing.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshListView;

public final class FragmentDeviceEnterBindPhoneNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPhoneInputAlias;

  @NonNull
  public final EditText etPhoneInputAlias;

  @NonNull
  public final TextView etPhoneInputTitle;

  /**
   * findChildViewById has a generic return type, so this PullToRefreshListView is assigned in bind
   * without an explicit cast.
   */
  @NonNull
  public final PullToRefreshListView phoneAliasList;

  private FragmentDeviceEnterBindPhoneNewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnPhoneInputAlias, @NonNull EditText etPhoneInputAlias,
      @NonNull TextView etPhoneInputTitle, @NonNull PullToRefreshListView phoneAliasList) {
    this.rootView = rootView;
    this.btnPhoneInputAlias = btnPhoneInputAlias;
    this.etPhoneInputAlias = etPhoneInputAlias;
    this.etPhoneInputTitle = etPhoneInputTitle;
    this.phoneAliasList = phoneAliasList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceEnterBindPhoneNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, producing a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceEnterBindPhoneNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; true for attachToParent requires a
    // non-null parent because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_device_enter_bind_phone_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceEnterBindPhoneNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btn_phone_input_alias;
      Button btnPhoneInputAlias = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoneInputAlias == null) {
        break missingId;
      }

      id = R.id.et_phone_input_alias;
      EditText etPhoneInputAlias = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneInputAlias == null) {
        break missingId;
      }

      id = R.id.et_phone_input_title;
      TextView etPhoneInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneInputTitle == null) {
        break missingId;
      }

      // Last lookup; if only this child is absent, the error names phoneAliasList after the three
      // earlier views were found.
      id = R.id.phoneAliasList;
      PullToRefreshListView phoneAliasList = ViewBindings.findChildViewById(rootView, id);
      if (phoneAliasList == null) {
        break missingId;
      }

      return new FragmentDeviceEnterBindPhoneNewBinding((RelativeLayout) rootView,
          btnPhoneInputAlias, etPhoneInputAlias, etPhoneInputTitle, phoneAliasList);
    }
    // id still holds the failing lookup's value, because each assignment comes before its null
    // check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

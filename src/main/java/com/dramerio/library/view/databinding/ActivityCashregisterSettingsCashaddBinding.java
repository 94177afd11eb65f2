/*
 * Binds the activity_cashregister_settings_cashadd layout, whose RelativeLayout root holds a
 * confirm Button, a ListView and a TextView. Both inflate overloads funnel into bind, which
 * resolves the three children by ID in turn and throws a NullPointerException naming the first one
 * it cannot find.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class ActivityCashregisterSettingsCashaddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cashregistersettingsBtnAddConfirm;

  @NonNull
  public final ListView cashregistersettingsLsvAddPos;

  @NonNull
  public final TextView cashregistersettingsTextview;

  private ActivityCashregisterSettingsCashaddBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cashregistersettingsBtnAddConfirm,
      @NonNull ListView cashregistersettingsLsvAddPos,
      @NonNull TextView cashregistersettingsTextview) {
    this.rootView = rootView;
    this.cashregistersettingsBtnAddConfirm = cashregistersettingsBtnAddConfirm;
    this.cashregistersettingsLsvAddPos = cashregistersettingsLsvAddPos;
    this.cashregistersettingsTextview = cashregistersettingsTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashregisterSettingsCashaddBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent; layout parameters declared on the XML root are then not
    // applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashregisterSettingsCashaddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root; attaching, if
    // requested, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_cashregister_settings_cashadd, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashregisterSettingsCashaddBinding bind(@NonNull View rootView) {
    int id;
    // The order is button, list, then text view, and only the first missing ID reaches the error
    // message; id is reassigned before each lookup for that reason.
    missingId: {
      id = R.id.cashregistersettings_btn_add_confirm;
      Button cashregistersettingsBtnAddConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cashregistersettingsBtnAddConfirm == null) {
        break missingId;
      }

      id = R.id.cashregistersettings_lsv_add_pos;
      ListView cashregistersettingsLsvAddPos = ViewBindings.findChildViewById(rootView, id);
      if (cashregistersettingsLsvAddPos == null) {
        break missingId;
      }

      id = R.id.cashregistersettings_textview;
      TextView cashregistersettingsTextview = ViewBindings.findChildViewById(rootView, id);
      if (cashregistersettingsTextview == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the bound view must be that type or this line
      // throws a ClassCastException.
      return new ActivityCashregisterSettingsCashaddBinding((RelativeLayout) rootView,
          cashregistersettingsBtnAddConfirm, cashregistersettingsLsvAddPos,
          cashregistersettingsTextview);
    }
    // getResourceName gives the full resource name for id, which makes the exception message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

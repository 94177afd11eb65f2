/*
 * Holds direct references to the views of the activity_cashregister_settings layout: a
 * RelativeLayout root with a SlipButton, a confirm Button, two RelativeLayout overlays, two
 * TextViews and an ImageView. Callers either inflate the layout with one of the two inflate
 * methods or wrap an existing tree with bind. Both paths end in bind, which looks up each child by
 * ID and builds the binding only when all seven are found. Every field is final and set once in
 * the private constructor, so a binding always reflects the tree it was built from.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.view.SlipButton;

public final class ActivityCashregisterSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SlipButton ScansetSlip;

  @NonNull
  public final Button cashregistersettingsBtnConfirm;

  @NonNull
  public final RelativeLayout cashregistersettingsRlPosoverlay;

  @NonNull
  public final RelativeLayout cashregistersettingsRlScanoverlay;

  @NonNull
  public final TextView cashregistersettingsTextviewAdd;

  @NonNull
  public final ImageView ivUserCenterAllow;

  @NonNull
  public final TextView tvUserCenterName;

  /**
   * Private, so the only way in is through bind, which has already checked every argument against
   * null.
   */
  private ActivityCashregisterSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull SlipButton ScansetSlip, @NonNull Button cashregistersettingsBtnConfirm,
      @NonNull RelativeLayout cashregistersettingsRlPosoverlay,
      @NonNull RelativeLayout cashregistersettingsRlScanoverlay,
      @NonNull TextView cashregistersettingsTextviewAdd, @NonNull ImageView ivUserCenterAllow,
      @NonNull TextView tvUserCenterName) {
    this.rootView = rootView;
    this.ScansetSlip = ScansetSlip;
    this.cashregistersettingsBtnConfirm = cashregistersettingsBtnConfirm;
    this.cashregistersettingsRlPosoverlay = cashregistersettingsRlPosoverlay;
    this.cashregistersettingsRlScanoverlay = cashregistersettingsRlScanoverlay;
    this.cashregistersettingsTextviewAdd = cashregistersettingsTextviewAdd;
    this.ivUserCenterAllow = ivUserCenterAllow;
    this.tvUserCenterName = tvUserCenterName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashregisterSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters on the XML root are not resolved against any
    // container; use the three-argument form when the view is going into a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashregisterSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but always false for attach lets the inflater build layout parameters
    // suited to the parent, and makes it return the layout's own root instead of the parent, which
    // is what bind expects.
    View root = inflater.inflate(R.layout.activity_cashregister_settings, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashregisterSettingsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the first
    // view that was not found.
    int id;
    // Lookups run in a fixed order and stop at the first miss; a tree lacking both ScansetSlip and
    // the confirm button reports only ScansetSlip.
    missingId: {
      id = R.id.ScansetSlip;
      SlipButton ScansetSlip = ViewBindings.findChildViewById(rootView, id);
      if (ScansetSlip == null) {
        break missingId;
      }

      id = R.id.cashregistersettings_btn_confirm;
      Button cashregistersettingsBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cashregistersettingsBtnConfirm == null) {
        break missingId;
      }

      id = R.id.cashregistersettings_rl_posoverlay;
      RelativeLayout cashregistersettingsRlPosoverlay = ViewBindings.findChildViewById(rootView, id);
      if (cashregistersettingsRlPosoverlay == null) {
        break missingId;
      }

      id = R.id.cashregistersettings_rl_scanoverlay;
      RelativeLayout cashregistersettingsRlScanoverlay = ViewBindings.findChildViewById(rootView, id);
      if (cashregistersettingsRlScanoverlay == null) {
        break missingId;
      }

      id = R.id.cashregistersettings_textview_add;
      TextView cashregistersettingsTextviewAdd = ViewBindings.findChildViewById(rootView, id);
      if (cashregistersettingsTextviewAdd == null) {
        break missingId;
      }

      id = R.id.iv_user_center_allow;
      ImageView ivUserCenterAllow = ViewBindings.findChildViewById(rootView, id);
      if (ivUserCenterAllow == null) {
        break missingId;
      }

      id = R.id.tv_user_center_name;
      TextView tvUserCenterName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCenterName == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout; a bound view of any other
      // type fails here with a ClassCastException.
      return new ActivityCashregisterSettingsBinding((RelativeLayout) rootView, ScansetSlip,
          cashregistersettingsBtnConfirm, cashregistersettingsRlPosoverlay,
          cashregistersettingsRlScanoverlay, cashregistersettingsTextviewAdd, ivUserCenterAllow,
          tvUserCenterName);
    }
    // Turns the numeric ID into its full resource name so the exception message names the missing
    // view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_storage_plan_settings layout to public final fields: a LinearLayout root with
 * an ImageView, a MaxRecyclerView, two RadioButtons and two TextViews. inflate creates the tree
 * and delegates to bind. bind resolves the six children by ID in a fixed order, stopping at the
 * first absent one and throwing with that ID's resource name. On success every field is non-null.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.model.view.MaxRecyclerView;

public final class ActivityStoragePlanSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addTime;

  @NonNull
  public final MaxRecyclerView choosedTimeRecyclerview;

  @NonNull
  public final RadioButton mainRate;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final TextView saveTextId;

  @NonNull
  public final RadioButton subRate;

  /**
   * Private so that instances come only from bind, which has already checked each argument against
   * null.
   */
  private ActivityStoragePlanSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addTime, @NonNull MaxRecyclerView choosedTimeRecyclerview,
      @NonNull RadioButton mainRate, @NonNull TextView saveBtn, @NonNull TextView saveTextId,
      @NonNull RadioButton subRate) {
    this.rootView = rootView;
    this.addTime = addTime;
    this.choosedTimeRecyclerview = choosedTimeRecyclerview;
    this.mainRate = mainRate;
    this.saveBtn = saveBtn;
    this.saveTextId = saveTextId;
    this.subRate = subRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoragePlanSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent and without attaching, so the returned root carries
    // no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoragePlanSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned View is the layout root, not parent.
    // Attachment, when requested, goes through parent.addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_storage_plan_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoragePlanSettingsBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in field order, and id is overwritten before each one. If main_rate is
    // missing after add_time and choosed_time_recyclerview were found, the break leaves id equal
    // to R.id.main_rate, and save_btn, save_text_id and sub_rate are never searched.
    missingId: {
      id = R.id.add_time;
      ImageView addTime = ViewBindings.findChildViewById(rootView, id);
      if (addTime == null) {
        break missingId;
      }

      id = R.id.choosed_time_recyclerview;
      MaxRecyclerView choosedTimeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (choosedTimeRecyclerview == null) {
        break missingId;
      }

      id = R.id.main_rate;
      RadioButton mainRate = ViewBindings.findChildViewById(rootView, id);
      if (mainRate == null) {
        break missingId;
      }

      id = R.id.save_btn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.save_text_id;
      TextView saveTextId = ViewBindings.findChildViewById(rootView, id);
      if (saveTextId == null) {
        break missingId;
      }

      id = R.id.sub_rate;
      RadioButton subRate = ViewBindings.findChildViewById(rootView, id);
      if (subRate == null) {
        break missingId;
      }

      return new ActivityStoragePlanSettingsBinding((LinearLayout) rootView, addTime,
          choosedTimeRecyclerview, mainRate, saveBtn, saveTextId, subRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

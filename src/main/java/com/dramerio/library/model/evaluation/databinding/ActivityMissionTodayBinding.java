/*
 * Binds the activity_mission_today layout, exposing its LinearLayout root plus an EditText, a
 * RecyclerView and two TextViews. Both inflate overloads end in bind, which looks up each view by
 * ID in order. bind either constructs the immutable binding or throws NullPointerException with
 * the name of the first ID not found.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;

public final class ActivityMissionTodayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as EditText; a view of another class under et_mission makes bind throw
   * ClassCastException at the assignment.
   */
  @NonNull
  public final EditText etMission;

  @NonNull
  public final RecyclerView rvMission;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvStore;

  /**
   * Only bind invokes this, with every argument already checked for null.
   */
  private ActivityMissionTodayBinding(@NonNull LinearLayout rootView, @NonNull EditText etMission,
      @NonNull RecyclerView rvMission, @NonNull TextView tvCancel, @NonNull TextView tvStore) {
    this.rootView = rootView;
    this.etMission = etMission;
    this.rvMission = rvMission;
    this.tvCancel = tvCancel;
    this.tvStore = tvStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root unattached and without container layout parameters.
   */
  @NonNull
  public static ActivityMissionTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMissionTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout. A non-null parent is needed when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_mission_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run et_mission, rv_mission, tv_cancel, tv_store. If tv_cancel is missing, the first
   * two succeed and the exception names tv_cancel.
   */
  @NonNull
  public static ActivityMissionTodayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_mission;
      EditText etMission = ViewBindings.findChildViewById(rootView, id);
      if (etMission == null) {
        break missingId;
      }

      id = R.id.rv_mission;
      RecyclerView rvMission = ViewBindings.findChildViewById(rootView, id);
      if (rvMission == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_store;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityMissionTodayBinding((LinearLayout) rootView, etMission, rvMission,
          tvCancel, tvStore);
    }
    // id here is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

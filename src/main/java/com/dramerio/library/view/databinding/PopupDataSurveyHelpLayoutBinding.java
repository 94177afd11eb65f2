/*
 * Wraps a layout whose only bound view is its RelativeLayout root, exposed both through getRoot()
 * and as layDiss. bind does no child lookup, so it cannot fail on a missing ID. It only rejects a
 * null root or a root of another type.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dramerio.library.view.R;

public final class PopupDataSurveyHelpLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layDiss;

  private PopupDataSurveyHelpLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layDiss) {
    this.rootView = rootView;
    this.layDiss = layDiss;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDataSurveyHelpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDataSurveyHelpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_data_survey_help_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDataSurveyHelpLayoutBinding bind(@NonNull View rootView) {
    // A cast of null succeeds, so without this check a null root would be stored silently; here it
    // fails at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // layDiss is the root itself, not a child, so both fields point to one view object and a
    // change made through either affects the other.
    RelativeLayout layDiss = (RelativeLayout) rootView;

    return new PopupDataSurveyHelpLayoutBinding((RelativeLayout) rootView, layDiss);
  }
}

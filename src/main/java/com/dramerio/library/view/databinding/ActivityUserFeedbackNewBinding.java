/*
 * Holds typed references to the views of the activity_user_feedback_new layout, so callers reach
 * them without repeated lookups. Either inflate overload builds the layout and passes its root to
 * bind. bind can also be called directly on a view inflated elsewhere. bind looks up seven
 * required child views by id and stores them in final fields. Lookups run in a fixed order, and
 * the first id that cannot be found ends binding with a NullPointerException naming that resource,
 * so no partly filled instance is returned.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class ActivityUserFeedbackNewBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot can return the concrete type and bind must be given a
   * LinearLayout root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText letUesrFeedbackText;

  @NonNull
  public final TextView mTvLeft;

  @NonNull
  public final RadioGroup radiogroupSelect;

  @NonNull
  public final TextView tvEditBottom;

  @NonNull
  public final TextView tvUserFeedbackSend;

  @NonNull
  public final RadioButton userfeedLeft;

  @NonNull
  public final TextView userfeedQuestionnaire;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private ActivityUserFeedbackNewBinding(@NonNull LinearLayout rootView,
      @NonNull EditText letUesrFeedbackText, @NonNull TextView mTvLeft,
      @NonNull RadioGroup radiogroupSelect, @NonNull TextView tvEditBottom,
      @NonNull TextView tvUserFeedbackSend, @NonNull RadioButton userfeedLeft,
      @NonNull TextView userfeedQuestionnaire) {
    this.rootView = rootView;
    this.letUesrFeedbackText = letUesrFeedbackText;
    this.mTvLeft = mTvLeft;
    this.radiogroupSelect = radiogroupSelect;
    this.tvEditBottom = tvEditBottom;
    this.tvUserFeedbackSend = tvUserFeedbackSend;
    this.userfeedLeft = userfeedLeft;
    this.userfeedQuestionnaire = userfeedQuestionnaire;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and stays
   * detached.
   */
  @NonNull
  public static ActivityUserFeedbackNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserFeedbackNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach: with attach set it would return the parent instead of
    // the layout root, and bind would then search and cast the wrong view. The parent still
    // supplies layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_user_feedback_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserFeedbackNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.let_uesr_feedback_text;
      EditText letUesrFeedbackText = ViewBindings.findChildViewById(rootView, id);
      if (letUesrFeedbackText == null) {
        break missingId;
      }

      id = R.id.mTvLeft;
      TextView mTvLeft = ViewBindings.findChildViewById(rootView, id);
      if (mTvLeft == null) {
        break missingId;
      }

      id = R.id.radiogroup_select;
      RadioGroup radiogroupSelect = ViewBindings.findChildViewById(rootView, id);
      if (radiogroupSelect == null) {
        break missingId;
      }

      id = R.id.tv_edit_bottom;
      TextView tvEditBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvEditBottom == null) {
        break missingId;
      }

      id = R.id.tv_user_feedback_send;
      TextView tvUserFeedbackSend = ViewBindings.findChildViewById(rootView, id);
      if (tvUserFeedbackSend == null) {
        break missingId;
      }

      id = R.id.userfeed_left;
      RadioButton userfeedLeft = ViewBindings.findChildViewById(rootView, id);
      if (userfeedLeft == null) {
        break missingId;
      }

      id = R.id.userfeed_questionnaire;
      TextView userfeedQuestionnaire = ViewBindings.findChildViewById(rootView, id);
      if (userfeedQuestionnaire == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all seven
      // children were found.
      return new ActivityUserFeedbackNewBinding((LinearLayout) rootView, letUesrFeedbackText,
          mTvLeft, radiogroupSelect, tvEditBottom, tvUserFeedbackSend, userfeedLeft,
          userfeedQuestionnaire);
    }
    // Reached only through a break, with id holding the first missing view in lookup order; if
    // both mTvLeft and userfeed_left are absent, only mTvLeft is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the mission_name_detail layout: a RelativeLayout root holding the LinearLayout layPop and
 * the TextView msgTv. Both inflate overloads pass the inflated root to bind, which looks up both
 * children by ID. It creates the instance only when both are present and otherwise throws a
 * NullPointerException naming the missing ID.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;

public final class MissionNameDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layPop;

  @NonNull
  public final TextView msgTv;

  private MissionNameDetailBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layPop,
      @NonNull TextView msgTv) {
    this.rootView = rootView;
    this.layPop = layPop;
    this.msgTv = msgTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type is narrowed to RelativeLayout, matching the cast in bind.
    return rootView;
  }

  @NonNull
  public static MissionNameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MissionNameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params; when attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.mission_name_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MissionNameDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error below.
    int id;
    // lay_pop is checked before msg_tv, so if both are missing the message names lay_pop.
    missingId: {
      id = R.id.lay_pop;
      LinearLayout layPop = ViewBindings.findChildViewById(rootView, id);
      if (layPop == null) {
        break missingId;
      }

      id = R.id.msg_tv;
      TextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new MissionNameDetailBinding((RelativeLayout) rootView, layPop, msgTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a tree rooted at a RelativeLayout to eight child fields: a loading RelativeLayout, six
 * TextViews and one Button. The inflate overloads build the kp_choosepic layout and hand the root
 * to bind. bind looks up each child in a fixed order and constructs the binding only when all are
 * present. A missing child ends bind with a NullPointerException naming that ID, so a returned
 * instance has every field set.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;

public final class KpChoosepicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout choosepicLoadingRl;

  @NonNull
  public final TextView tvModifyCamera;

  @NonNull
  public final TextView tvModifyCancel;

  @NonNull
  public final TextView tvModifyDistance;

  /**
   * Despite its prefix this field is a Button, so the element with ID tv_modify_finish must be a
   * Button or subclass. A plain TextView there makes the typed lookup throw ClassCastException.
   */
  @NonNull
  public final Button tvModifyFinish;

  @NonNull
  public final TextView tvModifyLine;

  @NonNull
  public final TextView tvModifyOutside;

  @NonNull
  public final TextView tvModifyPhoto;

  private KpChoosepicBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout choosepicLoadingRl, @NonNull TextView tvModifyCamera,
      @NonNull TextView tvModifyCancel, @NonNull TextView tvModifyDistance,
      @NonNull Button tvModifyFinish, @NonNull TextView tvModifyLine,
      @NonNull TextView tvModifyOutside, @NonNull TextView tvModifyPhoto) {
    this.rootView = rootView;
    this.choosepicLoadingRl = choosepicLoadingRl;
    this.tvModifyCamera = tvModifyCamera;
    this.tvModifyCancel = tvModifyCancel;
    this.tvModifyDistance = tvModifyDistance;
    this.tvModifyFinish = tvModifyFinish;
    this.tvModifyLine = tvModifyLine;
    this.tvModifyOutside = tvModifyOutside;
    this.tvModifyPhoto = tvModifyPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpChoosepicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpChoosepicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the parent only supplies layout params here. With the
    // one-argument overload the parent is null and the root's layout_ attributes are ignored.
    View root = inflater.inflate(R.layout.kp_choosepic, parent, false);
    // Attaching by hand after inflation needs parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpChoosepicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so on a miss it still holds the failing view. Example: if the
    // first five IDs resolve and tv_modify_line is absent, tv_modify_outside and tv_modify_photo
    // are never searched and the exception names tv_modify_line.
    missingId: {
      id = R.id.choosepic_loading_rl;
      RelativeLayout choosepicLoadingRl = ViewBindings.findChildViewById(rootView, id);
      if (choosepicLoadingRl == null) {
        break missingId;
      }

      id = R.id.tv_modify_camera;
      TextView tvModifyCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyCamera == null) {
        break missingId;
      }

      id = R.id.tv_modify_cancel;
      TextView tvModifyCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyCancel == null) {
        break missingId;
      }

      id = R.id.tv_modify_distance;
      TextView tvModifyDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyDistance == null) {
        break missingId;
      }

      id = R.id.tv_modify_finish;
      Button tvModifyFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyFinish == null) {
        break missingId;
      }

      id = R.id.tv_modify_line;
      TextView tvModifyLine = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyLine == null) {
        break missingId;
      }

      id = R.id.tv_modify_outside;
      TextView tvModifyOutside = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyOutside == null) {
        break missingId;
      }

      id = R.id.tv_modify_photo;
      TextView tvModifyPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyPhoto == null) {
        break missingId;
      }

      // Reached only after eight successful lookups. The cast needs the root to be a
      // RelativeLayout, otherwise it throws ClassCastException.
      return new KpChoosepicBinding((RelativeLayout) rootView, choosepicLoadingRl, tvModifyCamera,
          tvModifyCancel, tvModifyDistance, tvModifyFinish, tvModifyLine, tvModifyOutside,
          tvModifyPhoto);
    }
    // getResourceName yields a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_kp_takephoto layout to typed fields. inflate builds the view tree, attaches it to
 * a parent on request, and hands the root to bind. bind finds an AppCompatCheckBox and a TextView
 * by id and stores them with the LinearLayout root, so the layout must provide that root type and
 * both ids.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;

public final class ItemKpTakephotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final TextView tvModelname;

  private ItemKpTakephotoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull TextView tvModelname) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.tvModelname = tvModelname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKpTakephotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKpTakephotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. A non-null parent only supplies layout parameters, and
    // attaching happens below.
    View root = inflater.inflate(R.layout.item_kp_takephoto, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKpTakephotoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.checkBox;
      // findChildViewById is generic, so the assignment casts to AppCompatCheckBox. A view of
      // another class under this id throws ClassCastException, not the missing-view error.
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // Only reached when checkBox was found, so a missing tv_modelname is the one reported.
      id = R.id.tv_modelname;
      TextView tvModelname = ViewBindings.findChildViewById(rootView, id);
      if (tvModelname == null) {
        break missingId;
      }

      return new ItemKpTakephotoBinding((LinearLayout) rootView, checkBox, tvModelname);
    }
    // id still holds the resource id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_kpstoretemplatedetail layout to typed fields. inflate builds the view tree,
 * attaches it to a parent on request, and passes the root to bind. bind looks up a nested
 * LinearLayout and a TextView by id and keeps them with the LinearLayout root, so the layout needs
 * that root type and both ids.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;

public final class ItemKpstoretemplatedetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child container under the root, typed as LinearLayout, so the layout must use that class for
   * lay_all_ages.
   */
  @NonNull
  public final LinearLayout layAllAges;

  @NonNull
  public final TextView tvStorename;

  private ItemKpstoretemplatedetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layAllAges, @NonNull TextView tvStorename) {
    this.rootView = rootView;
    this.layAllAges = layAllAges;
    this.tvStorename = tvStorename;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKpstoretemplatedetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKpstoretemplatedetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent only supplies layout parameters, and the explicit
    // add below does the attaching.
    View root = inflater.inflate(R.layout.item_kpstoretemplatedetail, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKpstoretemplatedetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.lay_all_ages;
      // The assignment casts to LinearLayout, so a view of another class under this id throws
      // ClassCastException.
      LinearLayout layAllAges = ViewBindings.findChildViewById(rootView, id);
      if (layAllAges == null) {
        break missingId;
      }

      id = R.id.tv_storename;
      TextView tvStorename = ViewBindings.findChildViewById(rootView, id);
      if (tvStorename == null) {
        break missingId;
      }

      // The root must also be a LinearLayout, or this cast throws ClassCastException.
      return new ItemKpstoretemplatedetailBinding((LinearLayout) rootView, layAllAges,
          tvStorename);
    }
    // id names the first lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

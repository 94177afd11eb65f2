/*
 * Gives typed access to the button, search text field and AutoListView of the template_layout
 * layout, whose root is a RelativeLayout. Both inflate overloads funnel into bind. bind resolves
 * the three ids in a fixed order and builds the binding only when every one resolves. Otherwise it
 * reports the first missing id in a NullPointerException.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.evaluation.view.AutoListView;
import com.dramerio.library.model.evaluation.R;

public final class TemplateLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final EditText etSearchKey;

  @NonNull
  public final AutoListView listview;

  private TemplateLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSure,
      @NonNull EditText etSearchKey, @NonNull AutoListView listview) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etSearchKey = etSearchKey;
    this.listview = listview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout parameters from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_layout, parent, false);
    // When attachToParent is true the caller must pass a parent; the view is added only after
    // inflation finished without attaching, so it is added once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run btnSure, then etSearchKey, then listview, and stop at the first null. A missing
    // etSearchKey therefore reports etSearchKey even if listview is also absent.
    missingId: {
      id = R.id.btnSure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.etSearchKey;
      EditText etSearchKey = ViewBindings.findChildViewById(rootView, id);
      if (etSearchKey == null) {
        break missingId;
      }

      id = R.id.listview;
      AutoListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout for this cast to succeed.
      return new TemplateLayoutBinding((RelativeLayout) rootView, btnSure, etSearchKey, listview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

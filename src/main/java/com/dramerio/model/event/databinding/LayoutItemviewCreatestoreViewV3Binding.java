/*
 * Holds the views of the layout_itemview_createstore_view_v3 layout: a CheckBox, a TextView named
 * createStoreName and a RelativeLayout inside a LinearLayout root. Each inflate overload creates
 * the tree and passes the root to bind. bind finds the three children in order and builds the
 * holder through the private constructor only if all exist; otherwise it throws a
 * NullPointerException naming the first missing one.
 */
package com.dramerio.model.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.model.event.R;

public final class LayoutItemviewCreatestoreViewV3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox createCheck;

  @NonNull
  public final TextView createStoreName;

  @NonNull
  public final RelativeLayout rlClick;

  private LayoutItemviewCreatestoreViewV3Binding(@NonNull LinearLayout rootView,
      @NonNull CheckBox createCheck, @NonNull TextView createStoreName,
      @NonNull RelativeLayout rlClick) {
    this.rootView = rootView;
    this.createCheck = createCheck;
    this.createStoreName = createStoreName;
    this.rlClick = rlClick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemviewCreatestoreViewV3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; getRoot() must be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemviewCreatestoreViewV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the returned view is this layout's root for bind; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_itemview_createstore_view_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemviewCreatestoreViewV3Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.createCheck;
      CheckBox createCheck = ViewBindings.findChildViewById(rootView, id);
      if (createCheck == null) {
        break missingId;
      }

      // Unlike the choosepeople item holders, the TextView id here is createStoreName rather than
      // createPositionName.
      id = R.id.createStoreName;
      TextView createStoreName = ViewBindings.findChildViewById(rootView, id);
      if (createStoreName == null) {
        break missingId;
      }

      id = R.id.rl_click;
      RelativeLayout rlClick = ViewBindings.findChildViewById(rootView, id);
      if (rlClick == null) {
        break missingId;
      }

      // Reached after all three lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException.
      return new LayoutItemviewCreatestoreViewV3Binding((LinearLayout) rootView, createCheck,
          createStoreName, rlClick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the views of the layout_itemview_choosepeople_item layout: a CheckBox, a TextView and a
 * RelativeLayout inside a LinearLayout root. inflate creates the tree and passes its root to bind.
 * bind finds the three children in order and builds the holder through the private constructor
 * only if none is missing.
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

public final class LayoutItemviewChoosepeopleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox createCheck;

  @NonNull
  public final TextView createPositionName;

  @NonNull
  public final RelativeLayout rlClick;

  /**
   * Private, so every holder has all three views, as checked by bind.
   */
  private LayoutItemviewChoosepeopleItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox createCheck, @NonNull TextView createPositionName,
      @NonNull RelativeLayout rlClick) {
    this.rootView = rootView;
    this.createCheck = createCheck;
    this.createPositionName = createPositionName;
    this.rlClick = rlClick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemviewChoosepeopleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemviewChoosepeopleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is this layout's root; with attachToParent true the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.layout_itemview_choosepeople_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemviewChoosepeopleItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // createCheck is checked first, then createPositionName, then rl_click; the first absent one
      // is reported.
      id = R.id.createCheck;
      CheckBox createCheck = ViewBindings.findChildViewById(rootView, id);
      if (createCheck == null) {
        break missingId;
      }

      id = R.id.createPositionName;
      TextView createPositionName = ViewBindings.findChildViewById(rootView, id);
      if (createPositionName == null) {
        break missingId;
      }

      id = R.id.rl_click;
      RelativeLayout rlClick = ViewBindings.findChildViewById(rootView, id);
      if (rlClick == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutItemviewChoosepeopleItemBinding((LinearLayout) rootView, createCheck,
          createPositionName, rlClick);
    }
    // Example: if createCheck is found but createPositionName is not, id holds the
    // createPositionName id and the message gives its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

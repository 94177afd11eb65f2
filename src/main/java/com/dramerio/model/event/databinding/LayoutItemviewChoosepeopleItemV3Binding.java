/*
 * Holds the views of the layout_itemview_choosepeople_item_v3 layout, with the same three ids and
 * types as the choosepeople item holder but inflated from its own layout resource. inflate builds
 * the tree, and bind looks up createCheck, createPositionName and rl_click in that order,
 * constructing the holder only when all three are present.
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

public final class LayoutItemviewChoosepeopleItemV3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox createCheck;

  @NonNull
  public final TextView createPositionName;

  @NonNull
  public final RelativeLayout rlClick;

  /**
   * Reachable only from bind, after all three views were found.
   */
  private LayoutItemviewChoosepeopleItemV3Binding(@NonNull LinearLayout rootView,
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
  public static LayoutItemviewChoosepeopleItemV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() and no container supplies
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemviewChoosepeopleItemV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation so that bind gets this layout's root, not the
    // parent.
    View root = inflater.inflate(R.layout.layout_itemview_choosepeople_item_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemviewChoosepeopleItemV3Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Because bind accepts any root view, these ids must be present below it or the call throws.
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

      // Casting fails with ClassCastException if the root is not a LinearLayout.
      return new LayoutItemviewChoosepeopleItemV3Binding((LinearLayout) rootView, createCheck,
          createPositionName, rlClick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

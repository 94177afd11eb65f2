/*
 * Binds the layout_itemview_leavepost_createstore layout to typed fields: a LinearLayout root
 * holding the CheckBox createCheck, the TextView createStoreName and the RelativeLayout rlClick.
 * Both inflate overloads build the tree and pass the root to bind. bind checks each child in turn
 * and creates the instance only when none is null; the first missing one ends binding with a
 * NullPointerException naming its resource.
 */
package com.dramerio.library.model.evaluation.databinding;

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

import com.dramerio.library.model.evaluation.R;

public final class LayoutItemviewLeavepostCreatestoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox createCheck;

  @NonNull
  public final TextView createStoreName;

  @NonNull
  public final RelativeLayout rlClick;

  private LayoutItemviewLeavepostCreatestoreBinding(@NonNull LinearLayout rootView,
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
  public static LayoutItemviewLeavepostCreatestoreBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemviewLeavepostCreatestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached to here; the addView below attaches
    // the root only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_itemview_leavepost_createstore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemviewLeavepostCreatestoreBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error below.
    int id;
    // The IDs use mixed naming, createCheck and createStoreName next to rl_click, and each field
    // keeps the camel-case form of its ID; the last ID written to id before a break is the one the
    // message reports.
    missingId: {
      id = R.id.createCheck;
      CheckBox createCheck = ViewBindings.findChildViewById(rootView, id);
      if (createCheck == null) {
        break missingId;
      }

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

      // The root is cast to LinearLayout here, so binding a view of another type throws
      // ClassCastException.
      return new LayoutItemviewLeavepostCreatestoreBinding((LinearLayout) rootView, createCheck,
          createStoreName, rlClick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

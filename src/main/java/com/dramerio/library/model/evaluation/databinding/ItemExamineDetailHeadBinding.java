/*
 * Binds the item_examine_detail_head layout: a LinearLayout root with a single required
 * CustomLayout child. inflate creates the tree and bind checks that the child exists, then wraps
 * root and child in an immutable holder or throws naming the missing id.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.evaluation.view.CustomLayout;
import com.dramerio.library.model.evaluation.R;

public final class ItemExamineDetailHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as the CustomLayout class, so the view with this id must be that type. Whatever
   * configures it works through this field.
   */
  @NonNull
  public final CustomLayout kpGroupCustomLayout;

  private ItemExamineDetailHeadBinding(@NonNull LinearLayout rootView,
      @NonNull CustomLayout kpGroupCustomLayout) {
    this.rootView = rootView;
    this.kpGroupCustomLayout = kpGroupCustomLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamineDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamineDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, with parent used only for layout params. It is attached just
    // after, and only when attachToParent is set.
    View root = inflater.inflate(R.layout.item_examine_detail_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamineDetailHeadBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the failure path can name the missing view.
    int id;
    // With a single required child, a failure here always reports R.id.kpGroupCustomLayout.
    missingId: {
      id = R.id.kpGroupCustomLayout;
      CustomLayout kpGroupCustomLayout = ViewBindings.findChildViewById(rootView, id);
      if (kpGroupCustomLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. This check runs only after the
      // child has been found.
      return new ItemExamineDetailHeadBinding((LinearLayout) rootView, kpGroupCustomLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

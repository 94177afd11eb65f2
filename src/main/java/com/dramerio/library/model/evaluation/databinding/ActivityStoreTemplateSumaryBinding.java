/*
 * Binds the activity_store_template_sumary layout, a LinearLayout root with a
 * PinnedHeaderExpandableListView and two TextViews, to typed fields. Both inflate overloads end in
 * bind, which resolves expandlistview, tv_kptime and tv_storename in that order. It throws, naming
 * the first missing id, instead of returning a partly filled instance.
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

import com.dramerio.evaluation.view.PinnedHeaderExpandableListView;
import com.dramerio.library.model.evaluation.R;

public final class ActivityStoreTemplateSumaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as PinnedHeaderExpandableListView, so the view with this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PinnedHeaderExpandableListView expandlistview;

  @NonNull
  public final TextView tvKptime;

  @NonNull
  public final TextView tvStorename;

  private ActivityStoreTemplateSumaryBinding(@NonNull LinearLayout rootView,
      @NonNull PinnedHeaderExpandableListView expandlistview, @NonNull TextView tvKptime,
      @NonNull TextView tvStorename) {
    this.rootView = rootView;
    this.expandlistview = expandlistview;
    this.tvKptime = tvKptime;
    this.tvStorename = tvStorename;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreTemplateSumaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller adds the returned root wherever it
    // belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreTemplateSumaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_store_template_sumary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreTemplateSumaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Assigning id before each lookup is what lets the code after the block name the failing view.
    // Moving an assignment after its lookup would report the previous id instead.
    missingId: {
      id = R.id.expandlistview;
      PinnedHeaderExpandableListView expandlistview = ViewBindings.findChildViewById(rootView, id);
      if (expandlistview == null) {
        break missingId;
      }

      id = R.id.tv_kptime;
      TextView tvKptime = ViewBindings.findChildViewById(rootView, id);
      if (tvKptime == null) {
        break missingId;
      }

      id = R.id.tv_storename;
      TextView tvStorename = ViewBindings.findChildViewById(rootView, id);
      if (tvStorename == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, so a wrong root type surfaces as
      // ClassCastException rather than as the missing-view message.
      return new ActivityStoreTemplateSumaryBinding((LinearLayout) rootView, expandlistview,
          tvKptime, tvStorename);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

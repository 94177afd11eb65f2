/*
 * Holds the layout_itemview_choosepeople layout's LinearLayout root and its one TextView,
 * groupstore. inflate builds the tree and bind looks up groupstore before calling the private
 * constructor, so a holder never has a missing view.
 */
package com.dramerio.model.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.model.event.R;

public final class LayoutItemviewChoosepeopleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView groupstore;

  private LayoutItemviewChoosepeopleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView groupstore) {
    this.rootView = rootView;
    this.groupstore = groupstore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemviewChoosepeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemviewChoosepeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so this returns the layout root; attaching afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_itemview_choosepeople, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemviewChoosepeopleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.groupstore;
      // Searches the root's descendants, not the root itself; a root that is not a ViewGroup
      // yields null here and goes to the error path.
      TextView groupstore = ViewBindings.findChildViewById(rootView, id);
      if (groupstore == null) {
        break missingId;
      }

      return new LayoutItemviewChoosepeopleBinding((LinearLayout) rootView, groupstore);
    }
    // With one lookup, this path always names groupstore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references for the layout_indexview_home_event layout: a LinearLayout root
 * containing a HomeModuleItemTitleView, a LinearLayout and a MaxRecyclerView. inflate creates the
 * tree and passes its root to bind. bind must find all three children in order before it builds
 * the holder through the private constructor; otherwise it throws a NullPointerException naming
 * the first one missing.
 */
package com.dramerio.model.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.model.event.R;
import com.dramerio.model.thridpart.view.HomeModuleItemTitleView;
import com.dramerio.model.view.MaxRecyclerView;

public final class LayoutIndexviewHomeEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HomeModuleItemTitleView homeTitleId;

  @NonNull
  public final LinearLayout layOut;

  @NonNull
  public final MaxRecyclerView recyclerview;

  private LayoutIndexviewHomeEventBinding(@NonNull LinearLayout rootView,
      @NonNull HomeModuleItemTitleView homeTitleId, @NonNull LinearLayout layOut,
      @NonNull MaxRecyclerView recyclerview) {
    this.rootView = rootView;
    this.homeTitleId = homeTitleId;
    this.layOut = layOut;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIndexviewHomeEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIndexviewHomeEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the value returned is this layout's root; the optional addView then
    // attaches it, requiring a non-null parent.
    View root = inflater.inflate(R.layout.layout_indexview_home_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIndexviewHomeEventBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so when several ids are absent the error names home_title_id before lay_out
      // or recyclerview.
      id = R.id.home_title_id;
      HomeModuleItemTitleView homeTitleId = ViewBindings.findChildViewById(rootView, id);
      if (homeTitleId == null) {
        break missingId;
      }

      id = R.id.lay_out;
      LinearLayout layOut = ViewBindings.findChildViewById(rootView, id);
      if (layOut == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      MaxRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views; the root cast throws
      // ClassCastException for a non-LinearLayout root.
      return new LayoutIndexviewHomeEventBinding((LinearLayout) rootView, homeTitleId, layOut,
          recyclerview);
    }
    // id still holds the value set just before the failed lookup, for example the recyclerview id
    // when only that one is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

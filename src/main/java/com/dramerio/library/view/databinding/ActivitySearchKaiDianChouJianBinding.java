/*
 * Wraps the view tree of the activity_search_kai_dian_chou_jian layout in typed fields: a
 * LinearLayout root holding a ClearEditText, two TextViews and a PullToRefreshListView. Callers
 * either use an inflate overload, which always ends in bind, or pass an existing tree straight to
 * bind. bind looks up each child by ID and builds the object only when all four are present.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.view.ClearEditText;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshListView;

public final class ActivitySearchKaiDianChouJianBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText commSearchbar;

  @NonNull
  public final TextView commSearchbarCancel;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final PullToRefreshListView pulltorefreshListview;

  private ActivitySearchKaiDianChouJianBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText commSearchbar, @NonNull TextView commSearchbarCancel,
      @NonNull TextView emptyTv, @NonNull PullToRefreshListView pulltorefreshListview) {
    this.rootView = rootView;
    this.commSearchbar = commSearchbar;
    this.commSearchbarCancel = commSearchbarCancel;
    this.emptyTv = emptyTv;
    this.pulltorefreshListview = pulltorefreshListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchKaiDianChouJianBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchKaiDianChouJianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than the parent, which is what bind needs. Attaching is done separately below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_kai_dian_chou_jian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchKaiDianChouJianBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the first child that was
    // not found. For example, if commSearchbar is found but commSearchbar_cancel is not, the
    // exception reports commSearchbar_cancel and the later lookups never run.
    missingId: {
      id = R.id.commSearchbar;
      ClearEditText commSearchbar = ViewBindings.findChildViewById(rootView, id);
      if (commSearchbar == null) {
        break missingId;
      }

      id = R.id.commSearchbar_cancel;
      TextView commSearchbarCancel = ViewBindings.findChildViewById(rootView, id);
      if (commSearchbarCancel == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.pulltorefresh_listview;
      PullToRefreshListView pulltorefreshListview = ViewBindings.findChildViewById(rootView, id);
      if (pulltorefreshListview == null) {
        break missingId;
      }

      // The cast assumes the given root is a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new ActivitySearchKaiDianChouJianBinding((LinearLayout) rootView, commSearchbar,
          commSearchbarCancel, emptyTv, pulltorefreshListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

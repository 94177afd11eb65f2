/*
 * Binds a RelativeLayout-rooted layout made of an included bottom section, a PullToRefreshLayout
 * and a PullableRecycleView. bind finds lay_bottom as a plain View, wraps it in its own
 * IncludeTemplateScoreBottomBinding, then finds the two list views. A missing ID stops the search
 * and is reported by resource name. inflate only loads the layout and defers to bind.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshLayout;
import com.dramerio.model.thridpart.view.refresh.PullableRecycleView;

public final class ActivityEvaluationDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a nested binding for the included layout, not a View; the included views are reached
   * through it.
   */
  @NonNull
  public final IncludeTemplateScoreBottomBinding layBottom;

  @NonNull
  public final PullToRefreshLayout refreshLayout;

  @NonNull
  public final PullableRecycleView rvList;

  private ActivityEvaluationDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeTemplateScoreBottomBinding layBottom,
      @NonNull PullToRefreshLayout refreshLayout, @NonNull PullableRecycleView rvList) {
    this.rootView = rootView;
    this.layBottom = layBottom;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view this layout's root. A non-null parent is needed when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_evaluation_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluationDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.lay_bottom;
      // Found as a plain View because the field stores the nested binding built from it, not the
      // view itself.
      View layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }
      // This runs before refresh_layout and rv_list are looked up, so anything the nested bind
      // throws surfaces before those IDs are checked.
      IncludeTemplateScoreBottomBinding binding_layBottom = IncludeTemplateScoreBottomBinding.bind(layBottom);

      id = R.id.refresh_layout;
      PullToRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      PullableRecycleView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new ActivityEvaluationDetailBinding((RelativeLayout) rootView, binding_layBottom,
          refreshLayout, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

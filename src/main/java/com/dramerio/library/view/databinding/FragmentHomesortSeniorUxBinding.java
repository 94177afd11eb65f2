/*
 * Binds a layout rooted at a NestedScrollView that holds three RecyclerViews, a RelativeLayout and
 * two text views. Both inflate overloads funnel into bind, which casts the root and then looks up
 * six children by id in a fixed order. It either returns a binding with every field set or throws
 * for the first id it cannot find. The scroll root is reachable both through getRoot and through
 * mNestedScrollView, which point at one object.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class FragmentHomesortSeniorUxBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. bind assigns it from the same cast as mNestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView mNestedScrollView;

  @NonNull
  public final RecyclerView mOtherView;

  @NonNull
  public final RecyclerView mShowView;

  @NonNull
  public final RelativeLayout moreLayout;

  @NonNull
  public final TextView rvLeft;

  @NonNull
  public final RecyclerView timeSelectRv;

  @NonNull
  public final TextView tvSelectModel;

  private FragmentHomesortSeniorUxBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView mNestedScrollView, @NonNull RecyclerView mOtherView,
      @NonNull RecyclerView mShowView, @NonNull RelativeLayout moreLayout, @NonNull TextView rvLeft,
      @NonNull RecyclerView timeSelectRv, @NonNull TextView tvSelectModel) {
    this.rootView = rootView;
    this.mNestedScrollView = mNestedScrollView;
    this.mOtherView = mOtherView;
    this.mShowView = mShowView;
    this.moreLayout = moreLayout;
    this.rvLeft = rvLeft;
    this.timeSelectRv = timeSelectRv;
    this.tvSelectModel = tvSelectModel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomesortSeniorUxBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller places getRoot() into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomesortSeniorUxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached in every case and lets the parent only supply layout params.
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_homesort_senior_ux, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomesortSeniorUxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The cast happens first, so a wrong root type throws ClassCastException even if all
      // children exist.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.mOtherView;
      RecyclerView mOtherView = ViewBindings.findChildViewById(rootView, id);
      if (mOtherView == null) {
        break missingId;
      }

      id = R.id.mShowView;
      RecyclerView mShowView = ViewBindings.findChildViewById(rootView, id);
      if (mShowView == null) {
        break missingId;
      }

      id = R.id.moreLayout;
      RelativeLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.rv_left;
      TextView rvLeft = ViewBindings.findChildViewById(rootView, id);
      if (rvLeft == null) {
        break missingId;
      }

      id = R.id.time_select_rv;
      RecyclerView timeSelectRv = ViewBindings.findChildViewById(rootView, id);
      if (timeSelectRv == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all six ids resolved under rootView.
      id = R.id.tv_select_model;
      TextView tvSelectModel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectModel == null) {
        break missingId;
      }

      return new FragmentHomesortSeniorUxBinding((NestedScrollView) rootView, nestedScrollView,
          mOtherView, mShowView, moreLayout, rvLeft, timeSelectRv, tvSelectModel);
    }
    // If tv_select_model is the only missing child, the five earlier lookups succeed, id stays
    // R.id.tv_select_model, and the message reports package:id/tv_select_model.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

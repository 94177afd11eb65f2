/*
 * Binds a layout whose root is a NestedScrollView containing four RecyclerViews, a RelativeLayout
 * and two text views. inflate always builds the layout detached and then, on request, adds it to
 * the given parent before passing it to bind. bind casts the root first, then looks up seven
 * children by id in order and throws on the first one absent, naming it. The returned object
 * exposes the scroll container twice: once through getRoot and once as mNestedScrollView.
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

public final class FragmentHomesortSeniorBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Same object as rootView, because bind fills it from the cast root and not from an id lookup.
   */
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
  public final TextView rvLeft2;

  @NonNull
  public final RecyclerView timeCompareRv;

  @NonNull
  public final RecyclerView timeSelectRv;

  private FragmentHomesortSeniorBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView mNestedScrollView, @NonNull RecyclerView mOtherView,
      @NonNull RecyclerView mShowView, @NonNull RelativeLayout moreLayout, @NonNull TextView rvLeft,
      @NonNull TextView rvLeft2, @NonNull RecyclerView timeCompareRv,
      @NonNull RecyclerView timeSelectRv) {
    this.rootView = rootView;
    this.mNestedScrollView = mNestedScrollView;
    this.mOtherView = mOtherView;
    this.mShowView = mShowView;
    this.moreLayout = moreLayout;
    this.rvLeft = rvLeft;
    this.rvLeft2 = rvLeft2;
    this.timeCompareRv = timeCompareRv;
    this.timeSelectRv = timeSelectRv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomesortSeniorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomesortSeniorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced false here. When attachToParent is true, the addView call below attaches
    // the root, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_homesort_senior, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomesortSeniorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a NestedScrollView fails with
      // ClassCastException before a missing child can be reported.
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

      id = R.id.rv_left2;
      TextView rvLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (rvLeft2 == null) {
        break missingId;
      }

      id = R.id.time_compare_rv;
      RecyclerView timeCompareRv = ViewBindings.findChildViewById(rootView, id);
      if (timeCompareRv == null) {
        break missingId;
      }

      id = R.id.time_select_rv;
      RecyclerView timeSelectRv = ViewBindings.findChildViewById(rootView, id);
      if (timeSelectRv == null) {
        break missingId;
      }

      return new FragmentHomesortSeniorBinding((NestedScrollView) rootView, nestedScrollView,
          mOtherView, mShowView, moreLayout, rvLeft, rvLeft2, timeCompareRv, timeSelectRv);
    }
    // With rv_left found but rv_left2 absent, id holds R.id.rv_left2, and the exception message
    // ends with that entry's name in package:id/rv_left2 form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_zj_rwsj_more_layout layout, rooted at a LinearLayout, to typed references for
 * a RecyclerView, an ImageView and three TextViews. Each inflate overload inflates the tree and
 * returns bind applied to its root. bind checks the five IDs in a fixed order and either returns a
 * fully populated instance or throws for the first absent one. All references are final and are
 * set only by the private constructor.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;

public final class ActivityZjRwsjMoreLayoutBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the cast in bind; callers read it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final ImageView wclIv;

  @NonNull
  public final TextView wclTv;

  @NonNull
  public final TextView zirw;

  @NonNull
  public final TextView zjrwHegelv;

  /**
   * Private, so instances come only from bind and always hold five non-null children.
   */
  private ActivityZjRwsjMoreLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycleview, @NonNull ImageView wclIv, @NonNull TextView wclTv,
      @NonNull TextView zirw, @NonNull TextView zjrwHegelv) {
    this.rootView = rootView;
    this.recycleview = recycleview;
    this.wclIv = wclIv;
    this.wclTv = wclTv;
    this.zirw = zirw;
    this.zjrwHegelv = zjrwHegelv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZjRwsjMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller then decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZjRwsjMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the layout root and not parent; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_zj_rwsj_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZjRwsjMoreLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if recycleview and wcl_iv are found but wcl_tv is not, the break happens while
    // id equals R.id.wcl_tv, so the message names wcl_tv and zirw and zjrw_hegelv are never looked
    // up.
    missingId: {
      id = R.id.recycleview;
      // The lookup result is cast to the declared type, so a view with this ID but a different
      // class throws ClassCastException instead of returning null.
      RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
        break missingId;
      }

      id = R.id.wcl_iv;
      ImageView wclIv = ViewBindings.findChildViewById(rootView, id);
      if (wclIv == null) {
        break missingId;
      }

      id = R.id.wcl_tv;
      TextView wclTv = ViewBindings.findChildViewById(rootView, id);
      if (wclTv == null) {
        break missingId;
      }

      id = R.id.zirw;
      TextView zirw = ViewBindings.findChildViewById(rootView, id);
      if (zirw == null) {
        break missingId;
      }

      id = R.id.zjrw_hegelv;
      TextView zjrwHegelv = ViewBindings.findChildViewById(rootView, id);
      if (zjrwHegelv == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActivityZjRwsjMoreLayoutBinding((LinearLayout) rootView, recycleview, wclIv, wclTv,
          zirw, zjrwHegelv);
    }
    // Reached only through a break, so id is always the ID of a lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

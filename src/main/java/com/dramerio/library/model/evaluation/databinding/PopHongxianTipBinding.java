/*
 * Binds the pop_hongxian_tip layout: a RelativeLayout root holding the LinearLayout layPop, the
 * MaxHeightScrollView scollview and the TextView tvTip. Both inflate overloads build the tree and
 * pass its root to bind. bind looks up each child by ID in that order and creates the instance
 * only when none is null; the first missing child ends binding with a NullPointerException that
 * names its resource.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.thridpart.view.MaxHeightScrollView;

public final class PopHongxianTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layPop;

  @NonNull
  public final MaxHeightScrollView scollview;

  @NonNull
  public final TextView tvTip;

  private PopHongxianTipBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layPop,
      @NonNull MaxHeightScrollView scollview, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.layPop = layPop;
    this.scollview = scollview;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The root is returned as a RelativeLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static PopHongxianTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopHongxianTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; the addView below runs only when attachToParent is
    // true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_hongxian_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopHongxianTipBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error below.
    int id;
    // Because id is written before each lookup, a missing scollview leads to a message naming
    // scollview, even though lay_pop was already found.
    missingId: {
      id = R.id.lay_pop;
      LinearLayout layPop = ViewBindings.findChildViewById(rootView, id);
      if (layPop == null) {
        break missingId;
      }

      id = R.id.scollview;
      MaxHeightScrollView scollview = ViewBindings.findChildViewById(rootView, id);
      if (scollview == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a root of any other type throws
      // ClassCastException.
      return new PopHongxianTipBinding((RelativeLayout) rootView, layPop, scollview, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

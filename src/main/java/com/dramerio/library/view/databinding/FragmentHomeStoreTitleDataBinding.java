/*
 * Gives typed access to the filter and sort header of the fragment_home_store_title_data layout:
 * three LinearLayout containers and three TextViews below a LinearLayout root. inflate creates the
 * tree and passes its root to bind, which resolves six ids in order and throws on the first
 * missing one. The root is also exposed as llFilter, so getRoot and llFilter return the same
 * object.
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

public final class FragmentHomeStoreTitleDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout laySelectRate;

  @NonNull
  public final LinearLayout laySelectTime;

  @NonNull
  public final LinearLayout laySelectType;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvSortTime;

  @NonNull
  public final TextView tvSortType;

  private FragmentHomeStoreTitleDataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout laySelectRate, @NonNull LinearLayout laySelectTime,
      @NonNull LinearLayout laySelectType, @NonNull LinearLayout llFilter,
      @NonNull TextView tvRate, @NonNull TextView tvSortTime, @NonNull TextView tvSortType) {
    this.rootView = rootView;
    this.laySelectRate = laySelectRate;
    this.laySelectTime = laySelectTime;
    this.laySelectType = laySelectType;
    this.llFilter = llFilter;
    this.tvRate = tvRate;
    this.tvSortTime = tvSortTime;
    this.tvSortType = tvSortType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeStoreTitleDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeStoreTitleDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater returns the layout root for bind rather
    // than parent.
    View root = inflater.inflate(R.layout.fragment_home_store_title_data, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeStoreTitleDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.lay_select_rate;
      LinearLayout laySelectRate = ViewBindings.findChildViewById(rootView, id);
      if (laySelectRate == null) {
        break missingId;
      }

      id = R.id.lay_select_time;
      LinearLayout laySelectTime = ViewBindings.findChildViewById(rootView, id);
      if (laySelectTime == null) {
        break missingId;
      }

      id = R.id.lay_select_type;
      LinearLayout laySelectType = ViewBindings.findChildViewById(rootView, id);
      if (laySelectType == null) {
        break missingId;
      }

      // llFilter needs no lookup because the root view is cast and reused, so id is left unchanged
      // and no missing-view check applies to it. A root that is not a LinearLayout throws
      // ClassCastException here, before tvRate is checked.
      LinearLayout llFilter = (LinearLayout) rootView;

      // The ids from here on have camelCase entry names, so a missing one appears in the message
      // as, for example, the tvRate entry.
      id = R.id.tvRate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvSortTime;
      TextView tvSortTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSortTime == null) {
        break missingId;
      }

      id = R.id.tvSortType;
      TextView tvSortType = ViewBindings.findChildViewById(rootView, id);
      if (tvSortType == null) {
        break missingId;
      }

      // The same rootView is passed twice, once as the root and once as llFilter.
      return new FragmentHomeStoreTitleDataBinding((LinearLayout) rootView, laySelectRate,
          laySelectTime, laySelectType, llFilter, tvRate, tvSortTime, tvSortType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

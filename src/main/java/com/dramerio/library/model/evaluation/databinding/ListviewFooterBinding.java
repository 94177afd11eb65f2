/*
 * Binds the listview_footer layout: a LinearLayout root holding the TextViews loadFull, more and
 * noData and the ProgressBar loading. Both inflate overloads pass the inflated root to bind, which
 * looks up each child by ID. The instance is created only when all four are found; otherwise bind
 * throws a NullPointerException that names the first missing ID.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;

public final class ListviewFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loadFull;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView noData;

  private ListviewFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView loadFull,
      @NonNull ProgressBar loading, @NonNull TextView more, @NonNull TextView noData) {
    this.rootView = rootView;
    this.loadFull = loadFull;
    this.loading = loading;
    this.more = more;
    this.noData = noData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets up layout params here; the root is attached below only on request, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.listview_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewFooterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error below.
    int id;
    // Lookups follow the order loadFull, loading, more, noData; if loading and noData were both
    // absent, only loading would be reported, since the block exits at the first null.
    missingId: {
      id = R.id.loadFull;
      TextView loadFull = ViewBindings.findChildViewById(rootView, id);
      if (loadFull == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.noData;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ListviewFooterBinding((LinearLayout) rootView, loadFull, loading, more, noData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

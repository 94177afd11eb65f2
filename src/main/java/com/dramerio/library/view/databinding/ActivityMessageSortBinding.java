/*
 * Binds activity_message_sort, under a LinearLayout root, to two text views named cancel and save,
 * a title RelativeLayout and a RecyclerView. bind looks up four children and exposes the root
 * twice, through getRoot and as messageSortRv, so the two always refer to the same object.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class ActivityMessageSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  /**
   * Not looked up in bind. It is the root view itself, so any change made through it also affects
   * what getRoot returns.
   */
  @NonNull
  public final LinearLayout messageSortRv;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final RelativeLayout titleRl;

  private ActivityMessageSortBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull LinearLayout messageSortRv, @NonNull RecyclerView recyclerview,
      @NonNull TextView saveTv, @NonNull RelativeLayout titleRl) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.messageSortRv = messageSortRv;
    this.recyclerview = recyclerview;
    this.saveTv = saveTv;
    this.titleRl = titleRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent passed here only shapes the layout parameters. Attaching happens below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_message_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageSortBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The root's own ID is not checked, only these four children, in the order cancel, list,
      // save, title.
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.save_tv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.title_rl;
      RelativeLayout titleRl = ViewBindings.findChildViewById(rootView, id);
      if (titleRl == null) {
        break missingId;
      }

      // The same cast root fills both rootView and messageSortRv. A root that is not a
      // LinearLayout throws ClassCastException here.
      return new ActivityMessageSortBinding((LinearLayout) rootView, cancelTv,
          (LinearLayout) rootView, recyclerview, saveTv, titleRl);
    }
    // The message names the first missing child in lookup order; if cancel_tv and title_rl are
    // both absent, it reports cancel_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

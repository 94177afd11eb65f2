/*
 * Binds the tree_area_group layout to typed fields, so callers reach its close image, tree list,
 * title bar, two selection labels and two plain views without their own lookups. Both inflate
 * overloads inflate the layout without attaching it, optionally add it to the parent, then pass
 * the root to bind. bind looks up each child by id and builds the immutable binding. A missing
 * child makes bind throw instead of leaving a null field.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class TreeAreaGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ListView listviewTree;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final TextView tvAreaSelect;

  @NonNull
  public final TextView tvGroupSelect;

  @NonNull
  public final View viewArea;

  @NonNull
  public final View viewGroup;

  /**
   * Private, so every instance comes from bind, which has already checked that none of the views
   * is null.
   */
  private TreeAreaGroupBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClose,
      @NonNull ListView listviewTree, @NonNull RelativeLayout relTitle,
      @NonNull TextView tvAreaSelect, @NonNull TextView tvGroupSelect, @NonNull View viewArea,
      @NonNull View viewGroup) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.listviewTree = listviewTree;
    this.relTitle = relTitle;
    this.tvAreaSelect = tvAreaSelect;
    this.tvGroupSelect = tvGroupSelect;
    this.viewArea = viewArea;
    this.viewGroup = viewGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TreeAreaGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreeAreaGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand below makes inflate return the layout's own root rather
    // than the parent, which is what bind needs; the parent still supplies layout params. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.tree_area_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreeAreaGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so on any break the id still names the first
    // child that was not found, and the later lookups are skipped.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.listviewTree;
      ListView listviewTree = ViewBindings.findChildViewById(rootView, id);
      if (listviewTree == null) {
        break missingId;
      }

      id = R.id.relTitle;
      RelativeLayout relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }

      id = R.id.tvAreaSelect;
      TextView tvAreaSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaSelect == null) {
        break missingId;
      }

      id = R.id.tvGroupSelect;
      TextView tvGroupSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupSelect == null) {
        break missingId;
      }

      id = R.id.viewArea;
      View viewArea = ViewBindings.findChildViewById(rootView, id);
      if (viewArea == null) {
        break missingId;
      }

      id = R.id.viewGroup;
      View viewGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewGroup == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new TreeAreaGroupBinding((RelativeLayout) rootView, imgClose, listviewTree, relTitle,
          tvAreaSelect, tvGroupSelect, viewArea, viewGroup);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

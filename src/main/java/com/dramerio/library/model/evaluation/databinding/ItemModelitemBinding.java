/*
 * Holds typed references into the item_modelitem layout: a RelativeLayout root and a
 * FolderTextView inside it. Both inflate overloads end in bind, which is also the entry point for
 * a root inflated elsewhere. bind looks the child up and either builds the holder through the
 * private constructor or throws an exception naming the missing id.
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

import com.dramerio.evaluation.view.FolderTextView;
import com.dramerio.library.model.evaluation.R;

public final class ItemModelitemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout relRoot;

  @NonNull
  public final FolderTextView tvItemTitle;

  /**
   * Only bind calls this, and only after the lookup of tv_item_title returned a view.
   */
  private ItemModelitemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout relRoot,
      @NonNull FolderTextView tvItemTitle) {
    this.rootView = rootView;
    // bind passes the same object for rootView and relRoot, so relRoot and getRoot() return one
    // view.
    this.relRoot = relRoot;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModelitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModelitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can take layout parameters from it.
    // Attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_modelitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModelitemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its resource name can be reported.
    RelativeLayout relRoot = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_item_title;
      FolderTextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      return new ItemModelitemBinding((RelativeLayout) rootView, relRoot, tvItemTitle);
    }
    // getResourceName yields a name of the form package:id/tv_item_title, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

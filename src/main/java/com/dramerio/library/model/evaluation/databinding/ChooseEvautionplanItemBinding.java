/*
 * Binds the choose_evautionplan_item layout, rooted at a LinearLayout, to one ImageView and one
 * TextView. The inflate overloads inflate the tree and call bind. bind can also wrap a row view
 * inflated elsewhere, such as one recycled by a list adapter. bind looks up iv_name and then
 * tv_name, and throws for the first one absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;

public final class ChooseEvautionplanItemBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the cast made in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivName;

  @NonNull
  public final TextView tvName;

  /**
   * Private; bind is the only way to obtain an instance.
   */
  private ChooseEvautionplanItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivName,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivName = ivName;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseEvautionplanItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseEvautionplanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root; addView below handles
    // attachment and then needs a non-null parent.
    View root = inflater.inflate(R.layout.choose_evautionplan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseEvautionplanItemBinding bind(@NonNull View rootView) {
    int id;
    // If iv_name is missing, the break happens with id equal to R.id.iv_name and tv_name is never
    // looked up.
    missingId: {
      id = R.id.iv_name;
      ImageView ivName = ViewBindings.findChildViewById(rootView, id);
      if (ivName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // ClassCastException results if rootView is not a LinearLayout.
      return new ChooseEvautionplanItemBinding((LinearLayout) rootView, ivName, tvName);
    }
    // Builds the error text from the resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

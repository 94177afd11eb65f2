/*
 * Binds a feedback row built from two parallel blocks. Each block has its own RelativeLayout
 * container, an image view, and text and time views; one block's image is a CacheImageView. Both
 * inflate overloads lead to bind, which finds all eight children by id under the root and only
 * then builds the binding. The first child not found throws a NullPointerException carrying its
 * resource name. Both blocks are always bound together, whichever one the row ends up showing.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.view.CacheImageView;

public final class LayoutItemviewUserFeedbackBinding implements ViewBinding {
  /**
   * The root, typed as LinearLayout, so that getRoot can return it without a cast at the call
   * site.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind casts the lookup result to CacheImageView, so the layout must declare that exact class,
   * or a subclass, under this id.
   */
  @NonNull
  public final CacheImageView civItemviewUserHeadimg;

  @NonNull
  public final ImageView ivItemviewSystemHeadimg;

  /**
   * The two RelativeLayout containers are bound alongside their child views, which lets a caller
   * act on a whole block at once, for example by changing its visibility.
   */
  @NonNull
  public final RelativeLayout rlItemviewSystemLayout;

  @NonNull
  public final RelativeLayout rlItemviewUserLayout;

  @NonNull
  public final TextView tvItemviewSystemText;

  @NonNull
  public final TextView tvItemviewSystemTime;

  @NonNull
  public final TextView tvItemviewUserText;

  @NonNull
  public final TextView tvItemviewUserTime;

  /**
   * Private constructor, used only by bind once all eight lookups have returned non-null views.
   */
  private LayoutItemviewUserFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull CacheImageView civItemviewUserHeadimg, @NonNull ImageView ivItemviewSystemHeadimg,
      @NonNull RelativeLayout rlItemviewSystemLayout,
      @NonNull RelativeLayout rlItemviewUserLayout, @NonNull TextView tvItemviewSystemText,
      @NonNull TextView tvItemviewSystemTime, @NonNull TextView tvItemviewUserText,
      @NonNull TextView tvItemviewUserTime) {
    this.rootView = rootView;
    this.civItemviewUserHeadimg = civItemviewUserHeadimg;
    this.ivItemviewSystemHeadimg = ivItemviewSystemHeadimg;
    this.rlItemviewSystemLayout = rlItemviewSystemLayout;
    this.rlItemviewUserLayout = rlItemviewUserLayout;
    this.tvItemviewSystemText = tvItemviewSystemText;
    this.tvItemviewSystemTime = tvItemviewSystemTime;
    this.tvItemviewUserText = tvItemviewUserText;
    this.tvItemviewUserTime = tvItemviewUserTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemviewUserFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemviewUserFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's root, which the
    // LinearLayout cast in bind relies on.
    View root = inflater.inflate(R.layout.layout_itemview_user_feedback, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because attachToParent is honoured without a null check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemviewUserFeedbackBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // Runs once. A successful pass returns, and any null lookup breaks out with id naming the view
    // that was missing.
    missingId:
    while (true) {
      id = R.id.civ_itemview_user_headimg;
      // The search covers views under rootView, so each id only needs to resolve within this row's
      // own layout.
      CacheImageView civItemviewUserHeadimg = ViewBindings.findChildViewById(rootView, id);
      if (civItemviewUserHeadimg == null) {
        break missingId;
      }
      id = R.id.iv_itemview_system_headimg;
      ImageView ivItemviewSystemHeadimg = ViewBindings.findChildViewById(rootView, id);
      if (ivItemviewSystemHeadimg == null) {
        break missingId;
      }
      id = R.id.rl_itemview_system_layout;
      RelativeLayout rlItemviewSystemLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlItemviewSystemLayout == null) {
        break missingId;
      }
      id = R.id.rl_itemview_user_layout;
      RelativeLayout rlItemviewUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlItemviewUserLayout == null) {
        break missingId;
      }
      id = R.id.tv_itemview_system_text;
      TextView tvItemviewSystemText = ViewBindings.findChildViewById(rootView, id);
      if (tvItemviewSystemText == null) {
        break missingId;
      }
      // For example, if tv_itemview_system_time is absent, the two user text and time lookups
      // after it never run, and the exception names the system time id.
      id = R.id.tv_itemview_system_time;
      TextView tvItemviewSystemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemviewSystemTime == null) {
        break missingId;
      }
      id = R.id.tv_itemview_user_text;
      TextView tvItemviewUserText = ViewBindings.findChildViewById(rootView, id);
      if (tvItemviewUserText == null) {
        break missingId;
      }
      id = R.id.tv_itemview_user_time;
      TextView tvItemviewUserTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemviewUserTime == null) {
        break missingId;
      }
      // Only reached after all eight lookups have succeeded, so every public field of the new
      // binding is non-null.
      return new LayoutItemviewUserFeedbackBinding((LinearLayout) rootView, civItemviewUserHeadimg,
          ivItemviewSystemHeadimg, rlItemviewSystemLayout, rlItemviewUserLayout,
          tvItemviewSystemText, tvItemviewSystemTime, tvItemviewUserText, tvItemviewUserTime);
    }
    // Resolves the failing id to its package:type/entry name so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

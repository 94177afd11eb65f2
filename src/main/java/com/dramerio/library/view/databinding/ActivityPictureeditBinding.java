/*
 * Gives typed access to the views of the picture-edit screen, so callers use fields instead of
 * repeated id lookups. Both inflate methods build the layout from resources and pass its root to
 * bind. bind finds each of the ten child views by id and stops at the first one that is absent;
 * otherwise it calls the private constructor. As a result, every instance holds all ten views plus
 * the root. Each call returns a new binding over the view tree it was given, and nothing is shared
 * between instances.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.view.DrawImageView;

public final class ActivityPictureeditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as DrawImageView from another package. If the view with this id in the layout is of a
   * different class, the assignment in bind fails with ClassCastException rather than returning
   * null.
   */
  @NonNull
  public final DrawImageView divEditDrawimageview;

  @NonNull
  public final ImageView ivEditBox;

  @NonNull
  public final ImageView ivEditCircle;

  @NonNull
  public final ImageView ivEditLine;

  @NonNull
  public final ImageView ivEditNext;

  @NonNull
  public final ImageView ivEditPrevious;

  @NonNull
  public final ImageView ivTitlebarLeft;

  @NonNull
  public final ImageView ivTitlebarRight;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final TextView tvTitlebarName;

  private ActivityPictureeditBinding(@NonNull RelativeLayout rootView,
      @NonNull DrawImageView divEditDrawimageview, @NonNull ImageView ivEditBox,
      @NonNull ImageView ivEditCircle, @NonNull ImageView ivEditLine, @NonNull ImageView ivEditNext,
      @NonNull ImageView ivEditPrevious, @NonNull ImageView ivTitlebarLeft,
      @NonNull ImageView ivTitlebarRight, @NonNull RelativeLayout relTitle,
      @NonNull TextView tvTitlebarName) {
    this.rootView = rootView;
    this.divEditDrawimageview = divEditDrawimageview;
    this.ivEditBox = ivEditBox;
    this.ivEditCircle = ivEditCircle;
    this.ivEditLine = ivEditLine;
    this.ivEditNext = ivEditNext;
    this.ivEditPrevious = ivEditPrevious;
    this.ivTitlebarLeft = ivTitlebarLeft;
    this.ivTitlebarRight = ivTitlebarRight;
    this.relTitle = relTitle;
    this.tvTitlebarName = tvTitlebarName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureeditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup from which to build layout params for the
    // root. A caller that adds this root somewhere later must therefore supply those params
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureeditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root and not the
    // parent. A non-null parent still lets the inflater create matching layout params before the
    // optional addView below.
    View root = inflater.inflate(R.layout.activity_pictureedit, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any required id, so the method either returns a
    // full binding or returns nothing at all.
    return bind(root);
  }

  @NonNull
  public static ActivityPictureeditBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    missingId: {
      // The lookups run in a fixed order, and that order decides which id the error names. For
      // example, if both iv_edit_line and tv_titlebar_name are absent, the block breaks at
      // iv_edit_line and only that name is reported.
      id = R.id.div_edit_drawimageview;
      DrawImageView divEditDrawimageview = ViewBindings.findChildViewById(rootView, id);
      if (divEditDrawimageview == null) {
        break missingId;
      }

      id = R.id.iv_edit_box;
      ImageView ivEditBox = ViewBindings.findChildViewById(rootView, id);
      if (ivEditBox == null) {
        break missingId;
      }

      id = R.id.iv_edit_circle;
      ImageView ivEditCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivEditCircle == null) {
        break missingId;
      }

      id = R.id.iv_edit_line;
      ImageView ivEditLine = ViewBindings.findChildViewById(rootView, id);
      if (ivEditLine == null) {
        break missingId;
      }

      id = R.id.iv_edit_next;
      ImageView ivEditNext = ViewBindings.findChildViewById(rootView, id);
      if (ivEditNext == null) {
        break missingId;
      }

      id = R.id.iv_edit_previous;
      ImageView ivEditPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivEditPrevious == null) {
        break missingId;
      }

      id = R.id.iv_titlebar_left;
      ImageView ivTitlebarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTitlebarLeft == null) {
        break missingId;
      }

      id = R.id.iv_titlebar_right;
      ImageView ivTitlebarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTitlebarRight == null) {
        break missingId;
      }

      id = R.id.relTitle;
      RelativeLayout relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }

      id = R.id.tv_titlebar_name;
      TextView tvTitlebarName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlebarName == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view. The cast throws ClassCastException if
      // the root passed to bind is not a RelativeLayout.
      return new ActivityPictureeditBinding((RelativeLayout) rootView, divEditDrawimageview,
          ivEditBox, ivEditCircle, ivEditLine, ivEditNext, ivEditPrevious, ivTitlebarLeft,
          ivTitlebarRight, relTitle, tvTitlebarName);
    }
    // Reached only through a break, so id still holds the one that failed. getResourceName turns
    // it into the full "package:id/entry" name that is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the guide dialog's views under a RelativeLayout root: a close
 * ImageView, the ljck text view and the next-not-tips checkbox. inflate creates the view tree and
 * hands it to bind, which resolves the three children in a fixed order and fails on the first
 * absent one. The constructor is private, so every instance comes out of bind with all three
 * fields set.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class DialogHuitingGuidViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView ljckTv;

  @NonNull
  public final CheckBox nextNotTipsCb;

  private DialogHuitingGuidViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIv,
      @NonNull TextView ljckTv, @NonNull CheckBox nextNotTipsCb) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.ljckTv = ljckTv;
    this.nextNotTipsCb = nextNotTipsCb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHuitingGuidViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHuitingGuidViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the optional addView below does the attaching and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_huiting_guid_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is close_iv, ljck_tv, next_not_tips_cb; for example, a layout lacking only
   * next_not_tips_cb passes the first two checks and then throws with that id's name.
   */
  @NonNull
  public static DialogHuitingGuidViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.ljck_tv;
      TextView ljckTv = ViewBindings.findChildViewById(rootView, id);
      if (ljckTv == null) {
        break missingId;
      }

      id = R.id.next_not_tips_cb;
      CheckBox nextNotTipsCb = ViewBindings.findChildViewById(rootView, id);
      if (nextNotTipsCb == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a RelativeLayout.
      return new DialogHuitingGuidViewBinding((RelativeLayout) rootView, closeIv, ljckTv,
          nextNotTipsCb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown rather than null returned, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

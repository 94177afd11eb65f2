/*
 * Binds the item_meadia_picture_footer layout, which has no views reached by id, so the binding
 * holds only its LinearLayout root. inflate builds the view tree and attaches it to a parent on
 * request, then bind wraps the root.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dramerio.library.model.evaluation.R;

public final class ItemMeadiaPictureFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemMeadiaPictureFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeadiaPictureFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeadiaPictureFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent only supplies layout parameters, and attaching
    // happens below.
    View root = inflater.inflate(R.layout.item_meadia_picture_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeadiaPictureFooterBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this check is the only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ItemMeadiaPictureFooterBinding((LinearLayout) rootView);
  }
}

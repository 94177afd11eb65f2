/*
 * Binds the popup_view_intelligent layout, whose root must be a LinearLayout, to six typed child
 * fields. inflate builds the view tree and passes its root to bind, which looks up each child by
 * ID in a fixed order and throws on the first one missing. The private constructor is reached only
 * from bind, so a returned instance never holds a null view.
 */
package com.dramerio.library.view.databinding;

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

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.view.ComSlipButton;

public final class PopupViewIntelligentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPopupExit;

  @NonNull
  public final ComSlipButton popupAsthis;

  @NonNull
  public final ComSlipButton popupHaspeople;

  @NonNull
  public final TextView tvPopupAsthis;

  @NonNull
  public final TextView tvPopupHaspeople;

  @NonNull
  public final TextView tvPopupLater;

  private PopupViewIntelligentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPopupExit, @NonNull ComSlipButton popupAsthis,
      @NonNull ComSlipButton popupHaspeople, @NonNull TextView tvPopupAsthis,
      @NonNull TextView tvPopupHaspeople, @NonNull TextView tvPopupLater) {
    this.rootView = rootView;
    this.ivPopupExit = ivPopupExit;
    this.popupAsthis = popupAsthis;
    this.popupHaspeople = popupHaspeople;
    this.tvPopupAsthis = tvPopupAsthis;
    this.tvPopupHaspeople = tvPopupHaspeople;
    this.tvPopupLater = tvPopupLater;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupViewIntelligentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupViewIntelligentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout root as the return value, and parent only
    // shapes its layout params. parent must be non-null when attachToParent is true, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.popup_view_intelligent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupViewIntelligentBinding bind(@NonNull View rootView) {
    // id holds the first required view ID that was not found.
    int id;
    // A break exits with id at the failing lookup. Example: if iv_popup_exit is present and
    // popup_asthis is absent, id is R.id.popup_asthis and the remaining four views are never
    // searched.
    missingId: {
      id = R.id.iv_popup_exit;
      ImageView ivPopupExit = ViewBindings.findChildViewById(rootView, id);
      if (ivPopupExit == null) {
        break missingId;
      }

      // The generic result of findChildViewById is cast to ComSlipButton on assignment. A view of
      // another class under this ID fails with ClassCastException rather than the missing-view
      // message.
      id = R.id.popup_asthis;
      ComSlipButton popupAsthis = ViewBindings.findChildViewById(rootView, id);
      if (popupAsthis == null) {
        break missingId;
      }

      id = R.id.popup_haspeople;
      ComSlipButton popupHaspeople = ViewBindings.findChildViewById(rootView, id);
      if (popupHaspeople == null) {
        break missingId;
      }

      id = R.id.tv_popup_asthis;
      TextView tvPopupAsthis = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupAsthis == null) {
        break missingId;
      }

      id = R.id.tv_popup_haspeople;
      TextView tvPopupHaspeople = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupHaspeople == null) {
        break missingId;
      }

      id = R.id.tv_popup_later;
      TextView tvPopupLater = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupLater == null) {
        break missingId;
      }

      // The root cast runs only after all six children are found; a root that is not a
      // LinearLayout throws ClassCastException here.
      return new PopupViewIntelligentBinding((LinearLayout) rootView, ivPopupExit, popupAsthis,
          popupHaspeople, tvPopupAsthis, tvPopupHaspeople, tvPopupLater);
    }
    // The message uses the resource entry name rather than the raw integer, so the failing view
    // can be located in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

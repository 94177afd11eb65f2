/*
 * Binds a LinearLayout row containing two TextViews: a label view and a value view for the payment
 * method. Callers reach it through inflate, which creates the row and optionally attaches it, or
 * through bind on an existing tree. bind resolves the label first and the value second. Only when
 * both are found does it return the binding; otherwise it throws with the first missing ID.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class LayoutItemviewPlayerPosoverlayPlaymentMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView posTradePaymentMethodTv;

  @NonNull
  public final TextView posTradePaymentMethodValueTv;

  private LayoutItemviewPlayerPosoverlayPlaymentMethodBinding(@NonNull LinearLayout rootView,
      @NonNull TextView posTradePaymentMethodTv,
      @NonNull TextView posTradePaymentMethodValueTv) {
    this.rootView = rootView;
    this.posTradePaymentMethodTv = posTradePaymentMethodTv;
    this.posTradePaymentMethodValueTv = posTradePaymentMethodValueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemviewPlayerPosoverlayPlaymentMethodBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Returns a row with no parent; nothing is displayed until the caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemviewPlayerPosoverlayPlaymentMethodBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deliberately kept out of the inflate call and done below, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_itemview_player_posoverlay_playment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemviewPlayerPosoverlayPlaymentMethodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress; if the label is found but the value view is not, the break
    // leaves id set to pos_trade_payment_method_value_tv.
    missingId: {
      id = R.id.pos_trade_payment_method_tv;
      TextView posTradePaymentMethodTv = ViewBindings.findChildViewById(rootView, id);
      if (posTradePaymentMethodTv == null) {
        break missingId;
      }

      id = R.id.pos_trade_payment_method_value_tv;
      TextView posTradePaymentMethodValueTv = ViewBindings.findChildViewById(rootView, id);
      if (posTradePaymentMethodValueTv == null) {
        break missingId;
      }

      // Both TextViews were found; a root that is not a LinearLayout makes this cast throw
      // ClassCastException.
      return new LayoutItemviewPlayerPosoverlayPlaymentMethodBinding((LinearLayout) rootView,
          posTradePaymentMethodTv, posTradePaymentMethodValueTv);
    }
    // getResourceName yields the readable resource name of the failed ID for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

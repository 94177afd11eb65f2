/*
 * Binds the dialog_charge layout: a RelativeLayout root with four TextViews found by the IDs
 * tv_account_no, tv_account_title, tv_i_know and tv_price. bind resolves them in that order and
 * stops at the first one that is absent. A returned binding therefore has all four set.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class DialogChargeBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the supplied view to RelativeLayout, and the cast fails
   * when the layout root has another type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAccountNo;

  @NonNull
  public final TextView tvAccountTitle;

  @NonNull
  public final TextView tvIKnow;

  @NonNull
  public final TextView tvPrice;

  private DialogChargeBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvAccountNo,
      @NonNull TextView tvAccountTitle, @NonNull TextView tvIKnow, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.tvAccountNo = tvAccountNo;
    this.tvAccountTitle = tvAccountTitle;
    this.tvIKnow = tvIKnow;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching is a separate addView step, and parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChargeBinding bind(@NonNull View rootView) {
    // Breaks to missingId with the ID of the first required view that is not found.
    int id;
    // Each step stores the ID in id before the lookup, so a break leaves id naming the view not
    // found. If only tv_price were missing, the three earlier lookups succeed and the message
    // names tv_price.
    missingId: {
      id = R.id.tv_account_no;
      TextView tvAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNo == null) {
        break missingId;
      }

      id = R.id.tv_account_title;
      TextView tvAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTitle == null) {
        break missingId;
      }

      id = R.id.tv_i_know;
      TextView tvIKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvIKnow == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new DialogChargeBinding((RelativeLayout) rootView, tvAccountNo, tvAccountTitle,
          tvIKnow, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

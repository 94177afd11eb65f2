/*
 * Caches the player type dialog's views inside a LinearLayout root: cancel and confirm text views,
 * a close ImageView, and a RadioGroup with auto and single RadioButtons. Both inflate overloads
 * build the tree and pass it to bind. bind resolves six ids in a fixed order and constructs the
 * binding only when all are found. The binding keeps no selection state of its own, so the checked
 * type is read and set through the radio views themselves.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class DialogPlayerTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView sureTv;

  /**
   * Looked up on its own by id; bind does not check that this button sits inside typeRg.
   */
  @NonNull
  public final RadioButton typeAuto;

  @NonNull
  public final RadioGroup typeRg;

  @NonNull
  public final RadioButton typeSingle;

  private DialogPlayerTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull ImageView closeIv, @NonNull TextView sureTv, @NonNull RadioButton typeAuto,
      @NonNull RadioGroup typeRg, @NonNull RadioButton typeSingle) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.closeIv = closeIv;
    this.sureTv = sureTv;
    this.typeAuto = typeAuto;
    this.typeRg = typeRg;
    this.typeSingle = typeSingle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayerTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the XML root's layout attributes do
    // not become layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayerTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while parent still shapes the root's layout params;
    // the addView below must have a non-null parent.
    View root = inflater.inflate(R.layout.dialog_player_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is cancel_tv, close_iv, sure_tv, type_auto, type_rg, type_single; if only type_rg is
   * missing, four lookups succeed, id stays R.id.type_rg and the exception names it.
   */
  @NonNull
  public static DialogPlayerTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.sure_tv;
      TextView sureTv = ViewBindings.findChildViewById(rootView, id);
      if (sureTv == null) {
        break missingId;
      }

      id = R.id.type_auto;
      RadioButton typeAuto = ViewBindings.findChildViewById(rootView, id);
      if (typeAuto == null) {
        break missingId;
      }

      id = R.id.type_rg;
      RadioGroup typeRg = ViewBindings.findChildViewById(rootView, id);
      if (typeRg == null) {
        break missingId;
      }

      id = R.id.type_single;
      RadioButton typeSingle = ViewBindings.findChildViewById(rootView, id);
      if (typeSingle == null) {
        break missingId;
      }

      // rootView has to be a LinearLayout for this cast to succeed.
      return new DialogPlayerTypeBinding((LinearLayout) rootView, cancelTv, closeIv, sureTv,
          typeAuto, typeRg, typeSingle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the dialog_renxing_shuxing layout, so callers use fields
 * instead of looking views up by id. The inflate methods build that layout and pass its root to
 * bind, which looks up each of ten required children by id and hands them, with the root cast to
 * RelativeLayout, to the private constructor. All fields are final and set once; if any child is
 * missing, bind throws rather than return a partial binding.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.model.view.MaxRecyclerView;

public final class DialogRenxingShuxingBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as RelativeLayout rather than
   * View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RelativeLayout headerRl;

  /**
   * Typed as MaxRecyclerView, so the view with id renti_shuxing_rv must be of that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaxRecyclerView rentiShuxingRv;

  @NonNull
  public final TextView sureTv;

  @NonNull
  public final RadioButton typeAll;

  @NonNull
  public final RadioButton typePeople;

  @NonNull
  public final RadioGroup typeRg;

  @NonNull
  public final LinearLayout videoRangeLl;

  private DialogRenxingShuxingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLl, @NonNull TextView cancelTv, @NonNull ImageView closeIv,
      @NonNull RelativeLayout headerRl, @NonNull MaxRecyclerView rentiShuxingRv,
      @NonNull TextView sureTv, @NonNull RadioButton typeAll, @NonNull RadioButton typePeople,
      @NonNull RadioGroup typeRg, @NonNull LinearLayout videoRangeLl) {
    this.rootView = rootView;
    this.bottomLl = bottomLl;
    this.cancelTv = cancelTv;
    this.closeIv = closeIv;
    this.headerRl = headerRl;
    this.rentiShuxingRv = rentiShuxingRv;
    this.sureTv = sureTv;
    this.typeAll = typeAll;
    this.typePeople = typePeople;
    this.typeRg = typeRg;
    this.videoRangeLl = videoRangeLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRenxingShuxingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a parent here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenxingShuxingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root by hand below when asked; passing parent
    // still lets the inflater build the root's layout params.
    View root = inflater.inflate(R.layout.dialog_renxing_shuxing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenxingShuxingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in field order: if both cancel_tv and sure_tv are absent, id still holds
      // cancel_tv when the block is left, so only that one is named.
      id = R.id.bottom_ll;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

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

      id = R.id.header_rl;
      RelativeLayout headerRl = ViewBindings.findChildViewById(rootView, id);
      if (headerRl == null) {
        break missingId;
      }

      id = R.id.renti_shuxing_rv;
      MaxRecyclerView rentiShuxingRv = ViewBindings.findChildViewById(rootView, id);
      if (rentiShuxingRv == null) {
        break missingId;
      }

      id = R.id.sure_tv;
      TextView sureTv = ViewBindings.findChildViewById(rootView, id);
      if (sureTv == null) {
        break missingId;
      }

      id = R.id.type_all;
      RadioButton typeAll = ViewBindings.findChildViewById(rootView, id);
      if (typeAll == null) {
        break missingId;
      }

      id = R.id.type_people;
      RadioButton typePeople = ViewBindings.findChildViewById(rootView, id);
      if (typePeople == null) {
        break missingId;
      }

      id = R.id.type_rg;
      RadioGroup typeRg = ViewBindings.findChildViewById(rootView, id);
      if (typeRg == null) {
        break missingId;
      }

      id = R.id.video_range_ll;
      LinearLayout videoRangeLl = ViewBindings.findChildViewById(rootView, id);
      if (videoRangeLl == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout; any other root throws
      // ClassCastException here, after all ten lookups have passed.
      return new DialogRenxingShuxingBinding((RelativeLayout) rootView, bottomLl, cancelTv,
          closeIv, headerRl, rentiShuxingRv, sureTv, typeAll, typePeople, typeRg, videoRangeLl);
    }
    // Maps the numeric id back to its full resource name, in the form package:id/entry, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

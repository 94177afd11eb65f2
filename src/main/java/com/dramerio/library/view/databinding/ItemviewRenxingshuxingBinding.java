/*
 * Binds the itemview_renxingshuxing layout: a LinearLayout root, also exposed as contentLl,
 * holding a detection image, a time text and five more text views. The inflate overloads create
 * the tree and pass it to bind. bind casts the root first, then looks up the seven children in a
 * fixed order, and only when all are found does it build the binding. The first missing child
 * stops the lookups and is named in a thrown NullPointerException, so a returned binding never has
 * a null field.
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

public final class ItemviewRenxingshuxingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root view itself, not a child, so it and rootView are one object.
   */
  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final ImageView jianceIv;

  @NonNull
  public final TextView jianceTimeTv;

  @NonNull
  public final TextView kuabaoTv;

  @NonNull
  public final TextView nianlingTv;

  @NonNull
  public final TextView shangyiyanseTv;

  @NonNull
  public final TextView xiayiyanseTv;

  @NonNull
  public final TextView xingbieTv;

  private ItemviewRenxingshuxingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLl, @NonNull ImageView jianceIv, @NonNull TextView jianceTimeTv,
      @NonNull TextView kuabaoTv, @NonNull TextView nianlingTv, @NonNull TextView shangyiyanseTv,
      @NonNull TextView xiayiyanseTv, @NonNull TextView xingbieTv) {
    this.rootView = rootView;
    this.contentLl = contentLl;
    this.jianceIv = jianceIv;
    this.jianceTimeTv = jianceTimeTv;
    this.kuabaoTv = kuabaoTv;
    this.nianlingTv = nianlingTv;
    this.shangyiyanseTv = shangyiyanseTv;
    this.xiayiyanseTv = xiayiyanseTv;
    this.xingbieTv = xingbieTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewRenxingshuxingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewRenxingshuxingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below instead of by the inflater. A true attachToParent therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.itemview_renxingshuxing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewRenxingshuxingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a wrong root type fails with ClassCastException before
      // any id is stored. Every later break follows an id assignment, so the error path always has
      // a value to report.
      LinearLayout contentLl = (LinearLayout) rootView;

      // The seven lookups run as jiance_iv, jiance_time_tv, kuabao_tv, nianling_tv,
      // shangyiyanse_tv, xiayiyanse_tv, xingbie_tv. If the first four succeed and shangyiyanse_tv
      // is missing, the last two are never tried and the error names shangyiyanse_tv.
      id = R.id.jiance_iv;
      ImageView jianceIv = ViewBindings.findChildViewById(rootView, id);
      if (jianceIv == null) {
        break missingId;
      }

      id = R.id.jiance_time_tv;
      TextView jianceTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (jianceTimeTv == null) {
        break missingId;
      }

      id = R.id.kuabao_tv;
      TextView kuabaoTv = ViewBindings.findChildViewById(rootView, id);
      if (kuabaoTv == null) {
        break missingId;
      }

      id = R.id.nianling_tv;
      TextView nianlingTv = ViewBindings.findChildViewById(rootView, id);
      if (nianlingTv == null) {
        break missingId;
      }

      id = R.id.shangyiyanse_tv;
      TextView shangyiyanseTv = ViewBindings.findChildViewById(rootView, id);
      if (shangyiyanseTv == null) {
        break missingId;
      }

      id = R.id.xiayiyanse_tv;
      TextView xiayiyanseTv = ViewBindings.findChildViewById(rootView, id);
      if (xiayiyanseTv == null) {
        break missingId;
      }

      // This is the last required child. Only when it is also found does control reach the
      // constructor.
      id = R.id.xingbie_tv;
      TextView xingbieTv = ViewBindings.findChildViewById(rootView, id);
      if (xingbieTv == null) {
        break missingId;
      }

      // The root is cast again here. The contentLl cast above has already made sure this one
      // succeeds.
      return new ItemviewRenxingshuxingBinding((LinearLayout) rootView, contentLl, jianceIv,
          jianceTimeTv, kuabaoTv, nianlingTv, shangyiyanseTv, xiayiyanseTv, xingbieTv);
    }
    // id holds the first child id that was not found, and getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

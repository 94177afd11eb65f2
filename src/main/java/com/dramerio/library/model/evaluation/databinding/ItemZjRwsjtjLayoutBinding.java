/*
 * Binds the item_zj_rwsjtj_layout layout, a LinearLayout root holding a plain View and four
 * TextViews, into a holder with one final field per child. The inflate overloads end in bind. bind
 * resolves gap_v, hegelv, name, wcl and zimd in that order and builds the holder through the
 * private constructor only when all five are present. Otherwise it throws, naming the first absent
 * id.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;

public final class ItemZjRwsjtjLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so any view type under gap_v is accepted.
   */
  @NonNull
  public final View gapV;

  @NonNull
  public final TextView hegelv;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView wcl;

  @NonNull
  public final TextView zimd;

  /**
   * Private; the only caller is bind, after all five lookups returned a view.
   */
  private ItemZjRwsjtjLayoutBinding(@NonNull LinearLayout rootView, @NonNull View gapV,
      @NonNull TextView hegelv, @NonNull TextView name, @NonNull TextView wcl,
      @NonNull TextView zimd) {
    this.rootView = rootView;
    this.gapV = gapV;
    this.hegelv = hegelv;
    this.name = name;
    this.wcl = wcl;
    this.zimd = zimd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZjRwsjtjLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZjRwsjtjLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use its layout parameters. Attachment
    // happens by hand below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_zj_rwsjtj_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZjRwsjtjLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.gap_v;
      View gapV = ViewBindings.findChildViewById(rootView, id);
      if (gapV == null) {
        break missingId;
      }

      id = R.id.hegelv;
      TextView hegelv = ViewBindings.findChildViewById(rootView, id);
      if (hegelv == null) {
        break missingId;
      }

      // The field name is looked up under R.id.name. id is reassigned first, so if this view is
      // absent the message names name, and wcl and zimd are never searched.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.wcl;
      TextView wcl = ViewBindings.findChildViewById(rootView, id);
      if (wcl == null) {
        break missingId;
      }

      id = R.id.zimd;
      TextView zimd = ViewBindings.findChildViewById(rootView, id);
      if (zimd == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs only after all five lookups succeed, so a root of
      // another type throws ClassCastException here.
      return new ItemZjRwsjtjLayoutBinding((LinearLayout) rootView, gapV, hegelv, name, wcl, zimd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with a name of the form package:id/entry, for example package:id/wcl if
    // that child is the first one absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

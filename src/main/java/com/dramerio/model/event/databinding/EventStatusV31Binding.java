/*
 * Wraps the event_status_v31 layout, a LinearLayout root with one ImageView, two inner
 * LinearLayouts, six RelativeLayouts and six TextViews, as fifteen public final fields. Inflating
 * through either inflate overload ends in bind, and bind can also wrap a root the caller inflated
 * itself. bind looks up every child once, in field order, and throws on the first missing one, so
 * a caller never sees a partly filled binding. The fields are final, so a binding stays tied to
 * one view tree for its lifetime.
 */
package com.dramerio.model.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.model.event.R;

public final class EventStatusV31Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBackEvent;

  @NonNull
  public final LinearLayout layLeft;

  @NonNull
  public final LinearLayout layRight;

  @NonNull
  public final RelativeLayout relAll;

  @NonNull
  public final RelativeLayout relDcl;

  @NonNull
  public final RelativeLayout relDys;

  @NonNull
  public final RelativeLayout relNormal;

  @NonNull
  public final RelativeLayout relTimeOut;

  @NonNull
  public final RelativeLayout relYcl;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final TextView tvTimeOut;

  @NonNull
  public final TextView tvdcl;

  @NonNull
  public final TextView tvdys;

  @NonNull
  public final TextView tvycl;

  /**
   * Private, so instances come only from bind after all fifteen lookups succeed; adding a view to
   * the layout means adding a parameter, a field and a lookup in matching places.
   */
  private EventStatusV31Binding(@NonNull LinearLayout rootView, @NonNull ImageView imgBackEvent,
      @NonNull LinearLayout layLeft, @NonNull LinearLayout layRight, @NonNull RelativeLayout relAll,
      @NonNull RelativeLayout relDcl, @NonNull RelativeLayout relDys,
      @NonNull RelativeLayout relNormal, @NonNull RelativeLayout relTimeOut,
      @NonNull RelativeLayout relYcl, @NonNull TextView tvAll, @NonNull TextView tvNormal,
      @NonNull TextView tvTimeOut, @NonNull TextView tvdcl, @NonNull TextView tvdys,
      @NonNull TextView tvycl) {
    this.rootView = rootView;
    this.imgBackEvent = imgBackEvent;
    this.layLeft = layLeft;
    this.layRight = layRight;
    this.relAll = relAll;
    this.relDcl = relDcl;
    this.relDys = relDys;
    this.relNormal = relNormal;
    this.relTimeOut = relTimeOut;
    this.relYcl = relYcl;
    this.tvAll = tvAll;
    this.tvNormal = tvNormal;
    this.tvTimeOut = tvTimeOut;
    this.tvdcl = tvdcl;
    this.tvdys = tvdys;
    this.tvycl = tvycl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventStatusV31Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventStatusV31Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's root; with true the inflater would return
    // parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.event_status_v31, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventStatusV31Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the return and falls through to the throw below, with id
    // left at the lookup that failed.
    missingId: {
      // Lookups run in a fixed order, so if both relDys and tvAll are absent, id ends at relDys
      // and only that name is reported.
      id = R.id.imgBackEvent;
      ImageView imgBackEvent = ViewBindings.findChildViewById(rootView, id);
      if (imgBackEvent == null) {
        break missingId;
      }

      id = R.id.lay_left;
      LinearLayout layLeft = ViewBindings.findChildViewById(rootView, id);
      if (layLeft == null) {
        break missingId;
      }

      id = R.id.lay_right;
      LinearLayout layRight = ViewBindings.findChildViewById(rootView, id);
      if (layRight == null) {
        break missingId;
      }

      id = R.id.relAll;
      RelativeLayout relAll = ViewBindings.findChildViewById(rootView, id);
      if (relAll == null) {
        break missingId;
      }

      id = R.id.relDcl;
      RelativeLayout relDcl = ViewBindings.findChildViewById(rootView, id);
      if (relDcl == null) {
        break missingId;
      }

      id = R.id.relDys;
      RelativeLayout relDys = ViewBindings.findChildViewById(rootView, id);
      if (relDys == null) {
        break missingId;
      }

      id = R.id.relNormal;
      RelativeLayout relNormal = ViewBindings.findChildViewById(rootView, id);
      if (relNormal == null) {
        break missingId;
      }

      id = R.id.relTimeOut;
      RelativeLayout relTimeOut = ViewBindings.findChildViewById(rootView, id);
      if (relTimeOut == null) {
        break missingId;
      }

      id = R.id.relYcl;
      RelativeLayout relYcl = ViewBindings.findChildViewById(rootView, id);
      if (relYcl == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvNormal;
      TextView tvNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvNormal == null) {
        break missingId;
      }

      id = R.id.tvTimeOut;
      TextView tvTimeOut = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeOut == null) {
        break missingId;
      }

      id = R.id.tvdcl;
      TextView tvdcl = ViewBindings.findChildViewById(rootView, id);
      if (tvdcl == null) {
        break missingId;
      }

      id = R.id.tvdys;
      TextView tvdys = ViewBindings.findChildViewById(rootView, id);
      if (tvdys == null) {
        break missingId;
      }

      id = R.id.tvycl;
      TextView tvycl = ViewBindings.findChildViewById(rootView, id);
      if (tvycl == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a different root type throws
      // ClassCastException instead of the missing-view error.
      return new EventStatusV31Binding((LinearLayout) rootView, imgBackEvent, layLeft, layRight,
          relAll, relDcl, relDys, relNormal, relTimeOut, relYcl, tvAll, tvNormal, tvTimeOut, tvdcl,
          tvdys, tvycl);
    }
    // getResourceName turns the integer id into its package:id/name form, so the message names the
    // view, for example relYcl, instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

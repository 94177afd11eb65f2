/*
 * Binds the dialog_wifiname_pop layout: a RelativeLayout root, the edt_wifiname EditText, the
 * lay_pop LinearLayout and the tv_cancel and tv_sure TextViews, with relOut pointing at the root.
 * Both inflate paths pass through bind, which checks the four child IDs in order and returns a
 * binding only when every one resolves.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class DialogWifinamePopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtWifiname;

  @NonNull
  public final LinearLayout layPop;

  /**
   * Holds the root view, identical to what getRoot returns; it has no ID lookup of its own.
   */
  @NonNull
  public final RelativeLayout relOut;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  private DialogWifinamePopBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtWifiname, @NonNull LinearLayout layPop, @NonNull RelativeLayout relOut,
      @NonNull TextView tvCancel, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.edtWifiname = edtWifiname;
    this.layPop = layPop;
    this.relOut = relOut;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWifinamePopBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWifinamePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means inflate returns the layout root, not parent, so bind receives the
    // view it expects.
    View root = inflater.inflate(R.layout.dialog_wifiname_pop, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path or a NullPointerException results.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWifinamePopBinding bind(@NonNull View rootView) {
    int id;
    // The label block lets any failed lookup jump straight to the exception below, with id set to
    // the view it could not find; edt_wifiname is checked first, so it is reported ahead of any
    // other missing view.
    missingId: {
      id = R.id.edt_wifiname;
      EditText edtWifiname = ViewBindings.findChildViewById(rootView, id);
      if (edtWifiname == null) {
        break missingId;
      }

      id = R.id.lay_pop;
      LinearLayout layPop = ViewBindings.findChildViewById(rootView, id);
      if (layPop == null) {
        break missingId;
      }

      final RelativeLayout relOut = (RelativeLayout) rootView;

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new DialogWifinamePopBinding((RelativeLayout) rootView, edtWifiname, layPop, relOut,
          tvCancel, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

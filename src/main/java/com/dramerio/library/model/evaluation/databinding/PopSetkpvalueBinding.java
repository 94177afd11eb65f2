/*
 * Binds the views of layout pop_setkpvalue to typed fields. Either inflate method builds the tree
 * and passes it to bind. bind finds the four required children by ID, casts the root to
 * RelativeLayout and stores them all in a new instance. bind also works on a tree inflated
 * elsewhere.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;

public final class PopSetkpvalueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layPop;

  @NonNull
  public final TextView tvEmptyvalue;

  @NonNull
  public final TextView tvMaxvalue;

  @NonNull
  public final TextView tvMinvalue;

  private PopSetkpvalueBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layPop,
      @NonNull TextView tvEmptyvalue, @NonNull TextView tvMaxvalue, @NonNull TextView tvMinvalue) {
    this.rootView = rootView;
    this.layPop = layPop;
    this.tvEmptyvalue = tvEmptyvalue;
    this.tvMaxvalue = tvMaxvalue;
    this.tvMinvalue = tvMinvalue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSetkpvalueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSetkpvalueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind gets the layout's own root. A non-null parent only
    // supplies layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.pop_setkpvalue, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this throws a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSetkpvalueBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its ID for the error message.
    int id;
    // Checks run in order and stop at the first null, leaving that view's ID in id. For example, a
    // tree lacking tv_maxvalue passes two checks and breaks at the third, and tv_minvalue is never
    // looked up.
    missingId: {
      id = R.id.lay_pop;
      LinearLayout layPop = ViewBindings.findChildViewById(rootView, id);
      if (layPop == null) {
        break missingId;
      }

      id = R.id.tv_emptyvalue;
      TextView tvEmptyvalue = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyvalue == null) {
        break missingId;
      }

      id = R.id.tv_maxvalue;
      TextView tvMaxvalue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxvalue == null) {
        break missingId;
      }

      id = R.id.tv_minvalue;
      TextView tvMinvalue = ViewBindings.findChildViewById(rootView, id);
      if (tvMinvalue == null) {
        break missingId;
      }

      return new PopSetkpvalueBinding((RelativeLayout) rootView, layPop, tvEmptyvalue, tvMaxvalue,
          tvMinvalue);
    }
    // Turns the numeric ID into a name such as package:id/tv_maxvalue for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_child_top_detail layout, with a RelativeLayout root holding a LinearLayout and
 * two TextViews. The inflate overloads inflate the tree and pass it to bind. bind resolves the
 * three children in a fixed order and builds the holder only if every one is present; otherwise it
 * throws on the first missing id.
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

public final class ItemChildTopDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layChildTop;

  @NonNull
  public final TextView tvKpscore;

  @NonNull
  public final TextView tvKptime;

  private ItemChildTopDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layChildTop, @NonNull TextView tvKpscore, @NonNull TextView tvKptime) {
    this.rootView = rootView;
    this.layChildTop = layChildTop;
    this.tvKpscore = tvKpscore;
    this.tvKptime = tvKptime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildTopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildTopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. The view joins parent afterwards, and only
    // when attachToParent is true; passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_child_top_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildTopDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the failure path can name the missing view.
    int id;
    // Order matters for diagnostics. For example, if both lay_child_top and tv_kptime are missing,
    // only lay_child_top is reported, because the first break ends the search.
    missingId: {
      id = R.id.lay_child_top;
      LinearLayout layChildTop = ViewBindings.findChildViewById(rootView, id);
      if (layChildTop == null) {
        break missingId;
      }

      id = R.id.tv_kpscore;
      TextView tvKpscore = ViewBindings.findChildViewById(rootView, id);
      if (tvKpscore == null) {
        break missingId;
      }

      id = R.id.tv_kptime;
      TextView tvKptime = ViewBindings.findChildViewById(rootView, id);
      if (tvKptime == null) {
        break missingId;
      }

      // All three children are non-null by this point, which matches the NonNull fields. The root
      // cast to RelativeLayout is the only check left.
      return new ItemChildTopDetailBinding((RelativeLayout) rootView, layChildTop, tvKpscore,
          tvKptime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

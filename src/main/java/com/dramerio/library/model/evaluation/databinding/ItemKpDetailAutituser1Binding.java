/*
 * Binds the item_kp_detail_autituser1 layout to typed fields. inflate builds the view tree,
 * attaches it to a parent if asked, and passes the root to bind. bind looks up three TextView
 * children by id and stores them with the LinearLayout root, so the layout must keep that root
 * type and all three ids.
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

public final class ItemKpDetailAutituser1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAuditpass;

  @NonNull
  public final TextView tvautitinfo;

  @NonNull
  public final TextView tvautitinfo2;

  private ItemKpDetailAutituser1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAuditpass, @NonNull TextView tvautitinfo,
      @NonNull TextView tvautitinfo2) {
    this.rootView = rootView;
    this.tvAuditpass = tvAuditpass;
    this.tvautitinfo = tvautitinfo;
    this.tvautitinfo2 = tvautitinfo2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKpDetailAutituser1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout parameters come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKpDetailAutituser1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. A non-null parent only supplies layout parameters
    // here, and attaching happens below, so bind gets the inflated root either way.
    View root = inflater.inflate(R.layout.item_kp_detail_autituser1, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKpDetailAutituser1Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_auditpass;
      // Lookups run in a fixed order, so only the first missing id is reported even when several
      // are absent.
      TextView tvAuditpass = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditpass == null) {
        break missingId;
      }

      id = R.id.tvautitinfo;
      TextView tvautitinfo = ViewBindings.findChildViewById(rootView, id);
      if (tvautitinfo == null) {
        break missingId;
      }

      id = R.id.tvautitinfo2;
      TextView tvautitinfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvautitinfo2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemKpDetailAutituser1Binding((LinearLayout) rootView, tvAuditpass, tvautitinfo,
          tvautitinfo2);
    }
    // Reached only after a lookup returned null. id still holds that lookup's resource id, so a
    // missing tvautitinfo2 puts its full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

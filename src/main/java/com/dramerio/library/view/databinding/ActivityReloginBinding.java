/*
 * Binds the relogin layout, exposing a Button, a LinearLayout and a TextView under a
 * RelativeLayout root. Both inflate methods create the view tree and hand it to bind. bind
 * resolves the three ids in order and throws a NullPointerException naming the first one absent.
 * Otherwise it builds the binding through the private constructor.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class ActivityReloginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Assigned in bind only after the lookup of btn_dialog_activity_commit returns a Button, so the
   * field is never null on a built instance.
   */
  @NonNull
  public final Button btnDialogActivityCommit;

  @NonNull
  public final LinearLayout llDialogActivityLayout;

  @NonNull
  public final TextView tvDialogActivityInfo;

  private ActivityReloginBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDialogActivityCommit, @NonNull LinearLayout llDialogActivityLayout,
      @NonNull TextView tvDialogActivityInfo) {
    this.rootView = rootView;
    this.btnDialogActivityCommit = btnDialogActivityCommit;
    this.llDialogActivityLayout = llDialogActivityLayout;
    this.tvDialogActivityInfo = tvDialogActivityInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReloginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root. The optional
    // addView below handles attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_relogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReloginBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    missingId: {
      // First of three ordered lookups. Each one overwrites id before it runs, so a break leaves
      // id on the lookup that failed.
      id = R.id.btn_dialog_activity_commit;
      Button btnDialogActivityCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogActivityCommit == null) {
        break missingId;
      }

      id = R.id.ll_dialog_activity_layout;
      LinearLayout llDialogActivityLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDialogActivityLayout == null) {
        break missingId;
      }

      id = R.id.tv_dialog_activity_info;
      TextView tvDialogActivityInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogActivityInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a RelativeLayout. This happens
      // even though all three children were found.
      return new ActivityReloginBinding((RelativeLayout) rootView, btnDialogActivityCommit,
          llDialogActivityLayout, tvDialogActivityInfo);
    }
    // Reached only by a break; the message ends with the full resource name of the missing id, for
    // example one ending in "id/tv_dialog_activity_info".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds activity_user_charge to an AppBarLayout, a NoAvailableView, a RecyclerView and two
 * TextViews under a RelativeLayout root. inflate builds the view tree and forwards the root to
 * bind. bind looks each view up by id in a fixed order and either returns a binding holding all
 * five plus the root, or throws a NullPointerException with the resource name of the first absent
 * view. The private constructor only stores references, so every field points into the single tree
 * that bind received.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.view.NoAvailableView;

public final class ActivityUserChargeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final NoAvailableView navNoavailableview;

  @NonNull
  public final RecyclerView prvList;

  @NonNull
  public final TextView tvBusinessCreatetime;

  @NonNull
  public final TextView tvBusinessName;

  /**
   * The two TextView parameters share a type; bind must pass createtime before name, or the fields
   * silently hold each other's views.
   */
  private ActivityUserChargeBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull NoAvailableView navNoavailableview, @NonNull RecyclerView prvList,
      @NonNull TextView tvBusinessCreatetime, @NonNull TextView tvBusinessName) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.navNoavailableview = navNoavailableview;
    this.prvList = prvList;
    this.tvBusinessCreatetime = tvBusinessCreatetime;
    this.tvBusinessName = tvBusinessName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The inflater never attaches the root; addView below does, so attachToRoot true with a null
    // parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.activity_user_charge, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserChargeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // appbar is tried first and tv_business_name last. If the layout lacked both prv_list and
      // tv_business_name, the message would name prv_list, and tv_business_name would never be
      // searched.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.nav_noavailableview;
      NoAvailableView navNoavailableview = ViewBindings.findChildViewById(rootView, id);
      if (navNoavailableview == null) {
        break missingId;
      }

      id = R.id.prv_list;
      // bind only fetches the list; it sets no adapter or layout manager, which the caller must
      // supply.
      RecyclerView prvList = ViewBindings.findChildViewById(rootView, id);
      if (prvList == null) {
        break missingId;
      }

      id = R.id.tv_business_createtime;
      TextView tvBusinessCreatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessCreatetime == null) {
        break missingId;
      }

      id = R.id.tv_business_name;
      TextView tvBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessName == null) {
        break missingId;
      }

      // Reaching this line means all five lookups returned a view; the cast then requires the root
      // to be a RelativeLayout.
      return new ActivityUserChargeBinding((RelativeLayout) rootView, appbar, navNoavailableview,
          prvList, tvBusinessCreatetime, tvBusinessName);
    }
    // id still holds the value set before the failed lookup, and getResourceName turns it into the
    // readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

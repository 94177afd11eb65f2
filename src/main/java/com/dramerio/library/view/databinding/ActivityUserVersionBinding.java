/*
 * Binds layout R.layout.activity_user_version to four typed child fields plus a RelativeLayout
 * root. Either inflate overload inflates the layout and hands the result to bind. bind looks up
 * the upgrade text, icon and two text views in turn, then builds the binding once all four are
 * present. A missing child stops the lookups and is reported by resource name in a
 * NullPointerException.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class ActivityUserVersionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnUserAboutUpgrade;

  @NonNull
  public final ImageView ivUserAboutAppicon;

  @NonNull
  public final TextView tvUserAboutAppversion;

  @NonNull
  public final TextView tvUserAboutVersioninfo;

  /**
   * Reached only from bind, after every argument has passed its null check.
   */
  private ActivityUserVersionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnUserAboutUpgrade, @NonNull ImageView ivUserAboutAppicon,
      @NonNull TextView tvUserAboutAppversion, @NonNull TextView tvUserAboutVersioninfo) {
    this.rootView = rootView;
    this.btnUserAboutUpgrade = btnUserAboutUpgrade;
    this.ivUserAboutAppicon = ivUserAboutAppicon;
    this.tvUserAboutAppversion = tvUserAboutAppversion;
    this.tvUserAboutVersioninfo = tvUserAboutVersioninfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root that bind expects,
    // not the parent. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_user_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserVersionBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing child can be reported by name.
    int id;
    // A full pass returns from inside this labeled block, so reaching the throw means the current
    // id is the first child not found. For example, a missing tv_user_about_appversion leaves id
    // at that resource, and tv_user_about_versioninfo is not searched.
    missingId: {
      id = R.id.btn_user_about_upgrade;
      TextView btnUserAboutUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUserAboutUpgrade == null) {
        break missingId;
      }

      id = R.id.iv_user_about_appicon;
      ImageView ivUserAboutAppicon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAboutAppicon == null) {
        break missingId;
      }

      id = R.id.tv_user_about_appversion;
      TextView tvUserAboutAppversion = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAboutAppversion == null) {
        break missingId;
      }

      id = R.id.tv_user_about_versioninfo;
      TextView tvUserAboutVersioninfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAboutVersioninfo == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound tree's root is not a RelativeLayout.
      return new ActivityUserVersionBinding((RelativeLayout) rootView, btnUserAboutUpgrade,
          ivUserAboutAppicon, tvUserAboutAppversion, tvUserAboutVersioninfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

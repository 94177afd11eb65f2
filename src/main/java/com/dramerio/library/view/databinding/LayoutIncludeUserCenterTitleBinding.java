/*
 * Binds a header layout whose root is a LinearLayout, exposing a CacheImageView picture, two text
 * views and the root itself under a second name. Inflate builds the tree from the layout resource
 * and always passes it to bind. Bind looks up each required child in a fixed order and stops at
 * the first one that is absent. That child's resource name goes into a NullPointerException, so a
 * binding is only returned when every child is present.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.view.CacheImageView;

public final class LayoutIncludeUserCenterTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CacheImageView civUserCenterPic;

  @NonNull
  public final LinearLayout llUserCenterHead;

  @NonNull
  public final TextView tvUserCenterInfo;

  @NonNull
  public final TextView tvUserCenterName;

  private LayoutIncludeUserCenterTitleBinding(@NonNull LinearLayout rootView,
      @NonNull CacheImageView civUserCenterPic, @NonNull LinearLayout llUserCenterHead,
      @NonNull TextView tvUserCenterInfo, @NonNull TextView tvUserCenterName) {
    this.rootView = rootView;
    this.civUserCenterPic = civUserCenterPic;
    this.llUserCenterHead = llUserCenterHead;
    this.tvUserCenterInfo = tvUserCenterInfo;
    this.tvUserCenterName = tvUserCenterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIncludeUserCenterTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the detached case: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIncludeUserCenterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater itself; the manual addView below calls parent
    // directly, so a null parent together with attachToParent set to true fails there.
    View root = inflater.inflate(R.layout.layout_include_user_center_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIncludeUserCenterTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The picture, info and name children are checked in that order, and only the first missing
    // one is reported, because id is overwritten just before each lookup.
    missingId: {
      id = R.id.civ_user_center_pic;
      CacheImageView civUserCenterPic = ViewBindings.findChildViewById(rootView, id);
      if (civUserCenterPic == null) {
        break missingId;
      }

      // This field is not searched for: it is the root itself, so it can never be missing and it
      // refers to the same object getRoot returns.
      LinearLayout llUserCenterHead = (LinearLayout) rootView;

      id = R.id.tv_user_center_info;
      TextView tvUserCenterInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCenterInfo == null) {
        break missingId;
      }

      id = R.id.tv_user_center_name;
      TextView tvUserCenterName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCenterName == null) {
        break missingId;
      }

      // The root is cast again here; a root of another type fails with ClassCastException, not
      // with the missing-view exception below.
      return new LayoutIncludeUserCenterTitleBinding((LinearLayout) rootView, civUserCenterPic,
          llUserCenterHead, tvUserCenterInfo, tvUserCenterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

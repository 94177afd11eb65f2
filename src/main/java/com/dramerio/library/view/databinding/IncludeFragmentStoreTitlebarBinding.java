/*
 * Binds the include_fragment_store_titlebar layout, a RelativeLayout root holding filter and
 * search images and three text views, to final fields. The inflate overloads build the tree and
 * defer to bind, which can also bind a tree inflated elsewhere. bind resolves the children in a
 * fixed order and throws on the first one missing, naming its id.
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

public final class IncludeFragmentStoreTitlebarBinding implements ViewBinding {
  /**
   * Same object as relIncludeTitlebarLayout, because bind passes the cast root for both fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgFilter;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final RelativeLayout relIncludeTitlebarLayout;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvIncludeTitlebarTitle;

  @NonNull
  public final TextView tvMkhfPhoto;

  private IncludeFragmentStoreTitlebarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgFilter, @NonNull ImageView imgSearch,
      @NonNull RelativeLayout relIncludeTitlebarLayout, @NonNull TextView tvAll,
      @NonNull TextView tvIncludeTitlebarTitle, @NonNull TextView tvMkhfPhoto) {
    this.rootView = rootView;
    this.imgFilter = imgFilter;
    this.imgSearch = imgSearch;
    this.relIncludeTitlebarLayout = relIncludeTitlebarLayout;
    this.tvAll = tvAll;
    this.tvIncludeTitlebarTitle = tvIncludeTitlebarTitle;
    this.tvMkhfPhoto = tvMkhfPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFragmentStoreTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFragmentStoreTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root. When attaching is asked
    // for, the next lines add the root and require a non-null parent.
    View root = inflater.inflate(R.layout.include_fragment_store_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFragmentStoreTitlebarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id must match a view under the root exactly, or the lookup returns null and bind
      // throws.
      id = R.id.imgFilter;
      ImageView imgFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      // The root itself serves as this field and is taken by a cast, since findChildViewById only
      // searches beneath the given view. A root that is not a RelativeLayout throws
      // ClassCastException.
      RelativeLayout relIncludeTitlebarLayout = (RelativeLayout) rootView;

      id = R.id.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_include_titlebar_title;
      TextView tvIncludeTitlebarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIncludeTitlebarTitle == null) {
        break missingId;
      }

      id = R.id.tv_mkhf_photo;
      TextView tvMkhfPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvMkhfPhoto == null) {
        break missingId;
      }

      return new IncludeFragmentStoreTitlebarBinding((RelativeLayout) rootView, imgFilter, imgSearch,
          relIncludeTitlebarLayout, tvAll, tvIncludeTitlebarTitle, tvMkhfPhoto);
    }
    // For example, with tv_mkhf_photo absent and the others present, id equals R.id.tv_mkhf_photo
    // and the message ends in id/tv_mkhf_photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_main_store_devices layout into one object of final fields. Its RelativeLayout
 * root holds a content FrameLayout, filter and search TextViews, two RadioButtons and title-bar
 * views. inflate builds the view tree and passes it to bind, which resolves the nine children by
 * id in a fixed order and constructs the binding only when all of them are present. A missing
 * child ends the lookup at that point and becomes a NullPointerException naming its resource id.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class FragmentMainStoreDevicesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TextView filterTv;

  @NonNull
  public final RelativeLayout layHuidian;

  @NonNull
  public final LinearLayout llIncludeTitlebarLayout;

  @NonNull
  public final RadioButton rbData;

  @NonNull
  public final RadioButton rbVideo;

  /**
   * Not the same view getRoot returns: this is the LinearLayout child whose id is root, found
   * inside the tree, while getRoot returns the outer RelativeLayout passed to bind.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView searchTv;

  @NonNull
  public final TextView tvIncludeTitlebarTitle;

  private FragmentMainStoreDevicesBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout content, @NonNull TextView filterTv, @NonNull RelativeLayout layHuidian,
      @NonNull LinearLayout llIncludeTitlebarLayout, @NonNull RadioButton rbData,
      @NonNull RadioButton rbVideo, @NonNull LinearLayout root, @NonNull TextView searchTv,
      @NonNull TextView tvIncludeTitlebarTitle) {
    this.rootView = rootView;
    this.content = content;
    this.filterTv = filterTv;
    this.layHuidian = layHuidian;
    this.llIncludeTitlebarLayout = llIncludeTitlebarLayout;
    this.rbData = rbData;
    this.rbVideo = rbVideo;
    this.root = root;
    this.searchTv = searchTv;
    this.tvIncludeTitlebarTitle = tvIncludeTitlebarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainStoreDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainStoreDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The local root here is the whole inflated tree and is unrelated to the root field. Attaching
    // is done by hand below rather than by the inflater, so bind receives the inflated view in
    // both cases.
    View root = inflater.inflate(R.layout.fragment_main_store_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainStoreDevicesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.filter_tv;
      TextView filterTv = ViewBindings.findChildViewById(rootView, id);
      if (filterTv == null) {
        break missingId;
      }

      id = R.id.lay_huidian;
      RelativeLayout layHuidian = ViewBindings.findChildViewById(rootView, id);
      if (layHuidian == null) {
        break missingId;
      }

      id = R.id.ll_include_titlebar_layout;
      LinearLayout llIncludeTitlebarLayout = ViewBindings.findChildViewById(rootView, id);
      if (llIncludeTitlebarLayout == null) {
        break missingId;
      }

      id = R.id.rb_data;
      RadioButton rbData = ViewBindings.findChildViewById(rootView, id);
      if (rbData == null) {
        break missingId;
      }

      id = R.id.rb_video;
      RadioButton rbVideo = ViewBindings.findChildViewById(rootView, id);
      if (rbVideo == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the children of rootView and their
      // descendants, so the outer view cannot satisfy this id even if it carried it. A child with
      // id root must exist, or bind throws here.
      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.search_tv;
      TextView searchTv = ViewBindings.findChildViewById(rootView, id);
      if (searchTv == null) {
        break missingId;
      }

      id = R.id.tv_include_titlebar_title;
      TextView tvIncludeTitlebarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIncludeTitlebarTitle == null) {
        break missingId;
      }

      return new FragmentMainStoreDevicesBinding((RelativeLayout) rootView, content, filterTv,
          layHuidian, llIncludeTitlebarLayout, rbData, rbVideo, root, searchTv,
          tvIncludeTitlebarTitle);
    }
    // Resolves the id saved before the break into its package:type/entry name, so the message
    // shows the missing view's resource name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

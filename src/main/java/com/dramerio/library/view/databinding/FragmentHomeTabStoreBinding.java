/*
 * Binds a layout whose LinearLayout root holds a text view, four image views, a FrameLayout named
 * content, two further containers and two radio buttons. inflate builds the view tree and hands it
 * to bind, and bind may also be called directly on a tree built elsewhere. bind checks ten child
 * ids in a fixed order, stops at the first one it cannot find and reports it by resource name, so
 * one call names only one missing view even when several are absent. A returned binding always has
 * every field set.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class FragmentHomeTabStoreBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. The public root field below points at the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backOnlyshowstoredata;

  @NonNull
  public final ImageView btnCollect;

  @NonNull
  public final ImageView btnCollectStoredata;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final ImageView btnSearchStoredata;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final LinearLayout layHuidian;

  @NonNull
  public final RelativeLayout layOnlyshowstoredata;

  @NonNull
  public final RadioButton rbData;

  @NonNull
  public final RadioButton rbVideo;

  /**
   * Not looked up by id: bind assigns the cast root view itself, so this field and getRoot()
   * return one and the same LinearLayout.
   */
  @NonNull
  public final LinearLayout root;

  private FragmentHomeTabStoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView backOnlyshowstoredata, @NonNull ImageView btnCollect,
      @NonNull ImageView btnCollectStoredata, @NonNull ImageView btnSearch,
      @NonNull ImageView btnSearchStoredata, @NonNull FrameLayout content,
      @NonNull LinearLayout layHuidian, @NonNull RelativeLayout layOnlyshowstoredata,
      @NonNull RadioButton rbData, @NonNull RadioButton rbVideo, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.backOnlyshowstoredata = backOnlyshowstoredata;
    this.btnCollect = btnCollect;
    this.btnCollectStoredata = btnCollectStoredata;
    this.btnSearch = btnSearch;
    this.btnSearchStoredata = btnSearchStoredata;
    this.content = content;
    this.layHuidian = layHuidian;
    this.layOnlyshowstoredata = layOnlyshowstoredata;
    this.rbData = rbData;
    this.rbVideo = rbVideo;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTabStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attach, so layout params from the XML root are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTabStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater use the parent for layout
    // params without adding the view. Adding happens below only on request, and then parent must
    // not be null.
    View root = inflater.inflate(R.layout.fragment_home_tab_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTabStoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.back_onlyshowstoredata;
      TextView backOnlyshowstoredata = ViewBindings.findChildViewById(rootView, id);
      if (backOnlyshowstoredata == null) {
        break missingId;
      }

      id = R.id.btn_collect;
      ImageView btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.btn_collect_storedata;
      ImageView btnCollectStoredata = ViewBindings.findChildViewById(rootView, id);
      if (btnCollectStoredata == null) {
        break missingId;
      }

      id = R.id.btn_search;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_search_storedata;
      ImageView btnSearchStoredata = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchStoredata == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.lay_huidian;
      LinearLayout layHuidian = ViewBindings.findChildViewById(rootView, id);
      if (layHuidian == null) {
        break missingId;
      }

      id = R.id.lay_onlyshowstoredata;
      RelativeLayout layOnlyshowstoredata = ViewBindings.findChildViewById(rootView, id);
      if (layOnlyshowstoredata == null) {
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

      // The cast runs only after all ten lookups succeed, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      LinearLayout root = (LinearLayout) rootView;

      return new FragmentHomeTabStoreBinding((LinearLayout) rootView, backOnlyshowstoredata,
          btnCollect, btnCollectStoredata, btnSearch, btnSearchStoredata, content, layHuidian,
          layOnlyshowstoredata, rbData, rbVideo, root);
    }
    // id keeps the value set just before the failed lookup. If btn_search is the first one absent,
    // the message ends with its name in package:id/btn_search form, and the views found earlier
    // are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

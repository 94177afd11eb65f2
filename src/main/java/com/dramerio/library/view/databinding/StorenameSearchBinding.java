/*
 * Binds a search screen layout whose LinearLayout root must contain an EditText, two LinearLayout
 * containers, a ListView, a TagContainerLayout and two TextViews. Either inflate overload or a
 * direct bind call leads to bind, which resolves the seven ids in a fixed order. It then returns a
 * binding with all of them or throws for the first one missing. Callers then work through the
 * final fields instead of further id lookups.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.view.view.androidtagview.TagContainerLayout;

public final class StorenameSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final LinearLayout layListview;

  @NonNull
  public final LinearLayout layListviewhistory;

  @NonNull
  public final ListView listview;

  /**
   * The view under tag_layout must be a TagContainerLayout or a subclass, or the typed assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final TagContainerLayout tagLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClear;

  private StorenameSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText edtSearch,
      @NonNull LinearLayout layListview, @NonNull LinearLayout layListviewhistory,
      @NonNull ListView listview, @NonNull TagContainerLayout tagLayout, @NonNull TextView tvCancel,
      @NonNull TextView tvClear) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.layListview = layListview;
    this.layListviewhistory = layListviewhistory;
    this.listview = listview;
    this.tagLayout = tagLayout;
    this.tvCancel = tvCancel;
    this.tvClear = tvClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorenameSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; the
   * inflation step itself never attaches.
   */
  @NonNull
  public static StorenameSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.storename_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorenameSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // On a break, id still holds the id being looked up. If edtSearch is found but lay_listview
      // is not, the message names lay_listview and the remaining five lookups are skipped.
      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.lay_listview;
      LinearLayout layListview = ViewBindings.findChildViewById(rootView, id);
      if (layListview == null) {
        break missingId;
      }

      id = R.id.lay_listviewhistory;
      LinearLayout layListviewhistory = ViewBindings.findChildViewById(rootView, id);
      if (layListviewhistory == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      TagContainerLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens last, so a wrong root type shows up only once every
      // child has been found.
      return new StorenameSearchBinding((LinearLayout) rootView, edtSearch, layListview,
          layListviewhistory, listview, tagLayout, tvCancel, tvClear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

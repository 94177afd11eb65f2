/*
 * Keeps typed references to five views of R.layout.activity_search_content_layout: a text field, a
 * LinearLayout, a TagContainerLayout and two TextViews. Both inflate overloads inflate the layout
 * and pass the result to bind; bind can also be called on a tree built elsewhere. bind looks the
 * five up in a fixed order, throws on the first ID absent, and otherwise builds the binding with
 * the root cast to LinearLayout, so all fields are non-null.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.view.view.androidtagview.TagContainerLayout;

public final class ActivitySearchContentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final LinearLayout layListviewhistory;

  /**
   * Declared as TagContainerLayout; a view of another class at tag_layout makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final TagContainerLayout tagLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClear;

  /**
   * Only bind constructs instances, after all five lookups succeed.
   */
  private ActivitySearchContentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtSearch, @NonNull LinearLayout layListviewhistory,
      @NonNull TagContainerLayout tagLayout, @NonNull TextView tvCancel, @NonNull TextView tvClear) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.layListviewhistory = layListviewhistory;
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
  public static ActivitySearchContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params while false defers attaching, so the view handed to
    // bind is this layout's root and not the parent.
    View root = inflater.inflate(R.layout.activity_search_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchContentLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is set before every lookup, so a break carries out the ID that returned null.
    missingId: {
      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.lay_listviewhistory;
      LinearLayout layListviewhistory = ViewBindings.findChildViewById(rootView, id);
      if (layListviewhistory == null) {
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

      // The cast requires a LinearLayout root; a different root type throws even though all five
      // children were found.
      return new ActivitySearchContentLayoutBinding((LinearLayout) rootView, edtSearch,
          layListviewhistory, tagLayout, tvCancel, tvClear);
    }
    // Example: if tv_clear is the one absent, the first four lookups pass, id is R.id.tv_clear,
    // and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

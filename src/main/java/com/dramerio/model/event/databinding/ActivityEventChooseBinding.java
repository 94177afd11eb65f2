/*
 * Binds the activity_event_choose layout: its RelativeLayout root plus six required descendants,
 * which are a RelativeLayout with id container, an EditText, a LinearLayout, a second
 * RelativeLayout, a TextView and an untyped View. inflate builds the tree and hands the root to
 * bind. bind checks each id in field order and throws a NullPointerException naming the first one
 * missing. Only a complete set reaches the private constructor.
 */
package com.dramerio.model.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.model.event.R;

public final class ActivityEventChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final EditText edtSearchStore;

  @NonNull
  public final LinearLayout laySearch;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final TextView tvSelectAll;

  /**
   * Typed only as View, so callers get no widget-specific methods and must cast if the layout
   * places a subclass here.
   */
  @NonNull
  public final View view;

  private ActivityEventChooseBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull EditText edtSearchStore,
      @NonNull LinearLayout laySearch, @NonNull RelativeLayout relTitle,
      @NonNull TextView tvSelectAll, @NonNull View view) {
    this.rootView = rootView;
    this.container = container;
    this.edtSearchStore = edtSearchStore;
    this.laySearch = laySearch;
    this.relTitle = relTitle;
    this.tvSelectAll = tvSelectAll;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested, so inflate returns the layout's
    // own root rather than parent.
    View root = inflater.inflate(R.layout.activity_event_choose, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventChooseBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id reported in the exception.
    int id;
    missingId: {
      // container is searched for only below the root, so even though the root is also a
      // RelativeLayout it never matches this id itself.
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.edtSearchStore;
      EditText edtSearchStore = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchStore == null) {
        break missingId;
      }

      id = R.id.laySearch;
      LinearLayout laySearch = ViewBindings.findChildViewById(rootView, id);
      if (laySearch == null) {
        break missingId;
      }

      id = R.id.relTitle;
      RelativeLayout relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }

      id = R.id.tvSelectAll;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's root is not a RelativeLayout; it runs
      // only after all six lookups succeed.
      return new ActivityEventChooseBinding((RelativeLayout) rootView, container, edtSearchStore,
          laySearch, relTitle, tvSelectAll, view);
    }
    // Reached only through a break, with id still set to the lookup that returned null, e.g.
    // R.id.laySearch if that LinearLayout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

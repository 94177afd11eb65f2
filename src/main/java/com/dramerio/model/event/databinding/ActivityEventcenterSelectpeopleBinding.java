/*
 * Binds the activity_eventcenter_selectpeople layout, a RelativeLayout root with a confirm button,
 * an ExpandableListView, a search field, a NoAvailableView and a TextView. Callers either inflate
 * a new tree, optionally adding it to a parent, or pass an inflated root to bind. bind resolves
 * the five IDs in a fixed order and refuses to build the binding if any is missing.
 */
package com.dramerio.model.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.model.event.R;
import com.dramerio.model.thridpart.view.NoAvailableView;
import com.dramerio.model.thridpart.view.SearchEditText;

public final class ActivityEventcenterSelectpeopleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * An ExpandableListView, so the caller's adapter must supply both group and child rows.
   */
  @NonNull
  public final ExpandableListView listview;

  /**
   * Held as the project's own NoAvailableView type; the field is non-null, whether or not the view
   * is visible at the time.
   */
  @NonNull
  public final NoAvailableView navNoavailableview;

  /**
   * Typed as SearchEditText instead of a plain EditText, so that class's own methods can be called
   * without a cast.
   */
  @NonNull
  public final SearchEditText setStoreSearch;

  @NonNull
  public final TextView textview;

  private ActivityEventcenterSelectpeopleBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConfirm, @NonNull ExpandableListView listview,
      @NonNull NoAvailableView navNoavailableview, @NonNull SearchEditText setStoreSearch,
      @NonNull TextView textview) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.listview = listview;
    this.navNoavailableview = navNoavailableview;
    this.setStoreSearch = setStoreSearch;
    this.textview = textview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventcenterSelectpeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventcenterSelectpeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so a parent, if given, only sizes the root; attaching is handled
    // by the addView call below.
    View root = inflater.inflate(R.layout.activity_eventcenter_selectpeople, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException instead of returning null, so callers never need a null check on
   * the result.
   */
  @NonNull
  public static ActivityEventcenterSelectpeopleBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups share one exit path; the first null breaks out with id naming that view.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.listview;
      ExpandableListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.nav_noavailableview;
      NoAvailableView navNoavailableview = ViewBindings.findChildViewById(rootView, id);
      if (navNoavailableview == null) {
        break missingId;
      }

      id = R.id.set_store_search;
      SearchEditText setStoreSearch = ViewBindings.findChildViewById(rootView, id);
      if (setStoreSearch == null) {
        break missingId;
      }

      // The last required lookup; if only textview were missing, the four earlier views would
      // still be found, and the error would name textview alone.
      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      // Reached only when all five views exist; the root must be a RelativeLayout, or the cast
      // throws.
      return new ActivityEventcenterSelectpeopleBinding((RelativeLayout) rootView, btnConfirm,
          listview, navNoavailableview, setStoreSearch, textview);
    }
    // Converts the numeric ID to its package:type/entry name so the exception message shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

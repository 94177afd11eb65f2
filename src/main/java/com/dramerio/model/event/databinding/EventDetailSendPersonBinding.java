/*
 * Gives typed access to the event_detail_send_person layout: a confirm Button, a ListView, a
 * NoAvailableView, a SearchEditText and a TextView under a RelativeLayout root. inflate builds the
 * layout and hands it to bind. bind checks the five ids in a fixed order and throws on the first
 * one that is absent; otherwise it returns a binding whose fields never change afterwards.
 */
package com.dramerio.model.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.model.event.R;
import com.dramerio.model.thridpart.view.NoAvailableView;
import com.dramerio.model.thridpart.view.SearchEditText;

public final class EventDetailSendPersonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ListView listview;

  @NonNull
  public final NoAvailableView navNoavailableview;

  @NonNull
  public final SearchEditText setStoreSearch;

  @NonNull
  public final TextView textview;

  /**
   * Private, so instances come only from bind after all five views were found non-null.
   */
  private EventDetailSendPersonBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConfirm, @NonNull ListView listview,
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
  public static EventDetailSendPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventDetailSendPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout params fit that container, while attachToRoot false makes the
    // call return the layout root itself; addView then attaches it only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.event_detail_send_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventDetailSendPersonBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are absent only the first in this sequence,
      // btn_confirm, is reported.
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type fails this cast after all lookups
      // have passed.
      return new EventDetailSendPersonBinding((RelativeLayout) rootView, btnConfirm, listview,
          navNoavailableview, setStoreSearch, textview);
    }
    // Converts the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

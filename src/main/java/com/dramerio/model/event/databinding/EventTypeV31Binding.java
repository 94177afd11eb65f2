/*
 * Wraps the event_type_v31 layout, a LinearLayout root with a RelativeLayout container, a search
 * EditText, a ListView and a LinearLayout search row, as typed fields. Each inflate overload
 * inflates the layout and passes the root to bind. bind resolves all four children by id and
 * throws if any is absent, so a binding only exists with every field set.
 */
package com.dramerio.model.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.model.event.R;

public final class EventTypeV31Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final EditText edtSearchStore;

  @NonNull
  public final ListView eventTypeList;

  @NonNull
  public final LinearLayout laySearch;

  /**
   * Private, reachable only from bind once every lookup has returned a view.
   */
  private EventTypeV31Binding(@NonNull LinearLayout rootView, @NonNull RelativeLayout container,
      @NonNull EditText edtSearchStore, @NonNull ListView eventTypeList,
      @NonNull LinearLayout laySearch) {
    this.rootView = rootView;
    this.container = container;
    this.edtSearchStore = edtSearchStore;
    this.eventTypeList = eventTypeList;
    this.laySearch = laySearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventTypeV31Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventTypeV31Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is passed here, the inflater returns the inflated root rather than the parent,
    // and attaching is done by hand only when requested.
    View root = inflater.inflate(R.layout.event_type_v31, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventTypeV31Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // When a lookup returns null, breaking out leaves id at that view's id; with container and
    // laySearch both absent, container is reported because it is checked first.
    missingId: {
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

      id = R.id.eventTypeList;
      ListView eventTypeList = ViewBindings.findChildViewById(rootView, id);
      if (eventTypeList == null) {
        break missingId;
      }

      id = R.id.laySearch;
      LinearLayout laySearch = ViewBindings.findChildViewById(rootView, id);
      if (laySearch == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new EventTypeV31Binding((LinearLayout) rootView, container, edtSearchStore,
          eventTypeList, laySearch);
    }
    // Builds the message from the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the event_protery_item layout: a LinearLayout root and a TextView bound as
 * tvTag. inflate builds the tree and passes it to bind. bind reuses the root as lay and looks up
 * only tvTag.
 */
package com.dramerio.model.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.model.event.R;

public final class EventProteryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lay;

  @NonNull
  public final TextView tvTag;

  /**
   * rootView and lay receive the same object from bind, so both fields and getRoot() name one
   * view.
   */
  private EventProteryItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lay,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.lay = lay;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventProteryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are not resolved against a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventProteryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.event_protery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventProteryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // before tvTag is searched for, and it never leads to the missing-id message.
      LinearLayout lay = (LinearLayout) rootView;

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      return new EventProteryItemBinding((LinearLayout) rootView, lay, tvTag);
    }
    // Reached only when tvTag is absent, the single lookup that can break out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

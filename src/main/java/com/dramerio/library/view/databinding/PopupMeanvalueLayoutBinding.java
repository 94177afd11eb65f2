/*
 * Binds a popup layout whose RelativeLayout root also serves as layDiss and contains one
 * RecyclerView. bind takes layDiss from the root by cast and finds the RecyclerView among the
 * root's descendants. If the RecyclerView is absent, bind throws with its resource name. inflate
 * always ends in bind, so both entry points share that check.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class PopupMeanvalueLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layDiss;

  @NonNull
  public final RecyclerView popContentRv;

  private PopupMeanvalueLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layDiss, @NonNull RecyclerView popContentRv) {
    this.rootView = rootView;
    this.layDiss = layDiss;
    this.popContentRv = popContentRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMeanvalueLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMeanvalueLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_meanvalue_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMeanvalueLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // This cast runs before id is set. If the root is not a RelativeLayout it throws
      // ClassCastException, and the missing-view message below is never reached.
      RelativeLayout layDiss = (RelativeLayout) rootView;

      id = R.id.pop_content_rv;
      // findChildViewById searches only below the root, so the root's own ID could not be found
      // this way; layDiss therefore comes from the cast above.
      RecyclerView popContentRv = ViewBindings.findChildViewById(rootView, id);
      if (popContentRv == null) {
        break missingId;
      }

      return new PopupMeanvalueLayoutBinding((RelativeLayout) rootView, layDiss, popContentRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

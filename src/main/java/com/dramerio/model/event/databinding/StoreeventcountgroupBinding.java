/*
 * Binds the storeeventcountgroup layout, a LinearLayout root with an ImageView, a RelativeLayout,
 * a LinearLayout and two TextViews, to typed fields. inflate turns the layout resource into views
 * and hands the root to bind. bind looks up the five children by id in field order and builds the
 * binding only once every lookup has succeeded. Otherwise it throws with the name of the first one
 * absent.
 */
package com.dramerio.model.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.model.event.R;

public final class StoreeventcountgroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout reLGroup;

  @NonNull
  public final LinearLayout relTitle;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvNum;

  /**
   * Private, so views enter only through bind, after each has been checked for null.
   */
  private StoreeventcountgroupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull RelativeLayout reLGroup,
      @NonNull LinearLayout relTitle, @NonNull TextView tvGroup, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.reLGroup = reLGroup;
    this.relTitle = relTitle;
    this.tvGroup = tvGroup;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreeventcountgroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreeventcountgroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root itself, as bind expects,
    // rather than parent.
    View root = inflater.inflate(R.layout.storeeventcountgroup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreeventcountgroupBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // reLGroup and relTitle are held as different view types, RelativeLayout and LinearLayout.
      // Each lookup casts to its own type, so swapping their ids in the layout fails with
      // ClassCastException.
      id = R.id.reLGroup;
      RelativeLayout reLGroup = ViewBindings.findChildViewById(rootView, id);
      if (reLGroup == null) {
        break missingId;
      }

      id = R.id.relTitle;
      LinearLayout relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }

      id = R.id.tvGroup;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new StoreeventcountgroupBinding((LinearLayout) rootView, imageView, reLGroup,
          relTitle, tvGroup, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to the resource name, for example "Missing required
    // view with ID: <package>:id/tvNum" when only tvNum is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

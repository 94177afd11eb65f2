/*
 * Wraps the eventmanage_tab_layout layout, a LinearLayout root holding a nested LinearLayout and
 * two TextViews, tv_name and tv_num. Both inflate overloads end in bind. bind finds each child by
 * id and throws if any is absent, so the three public fields are never null on a built binding.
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

public final class EventmanageTabLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the view whose id is layout, not layout_2; searching the layout for layout_2 will
   * not find it.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  private EventmanageTabLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout_2, @NonNull TextView tvName, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.layout_2 = layout_2;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventmanageTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventmanageTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, which bind requires, and parent only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.eventmanage_tab_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventmanageTabLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Looks up layout, tv_name, then tv_num; the first one not found leaves id set for the throw
    // below.
    missingId: {
      id = R.id.layout;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast to succeed.
      return new EventmanageTabLayoutBinding((LinearLayout) rootView, layout2, tvName, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

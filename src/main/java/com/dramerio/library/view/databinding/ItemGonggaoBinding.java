/*
 * Wraps the views of item_gonggao: a RelativeLayout root with one plain View and three TextViews
 * found by ID. The root itself is also published as layout_2. inflate builds the layout and
 * forwards to bind. bind checks the four children in order and throws on the first absent one, so
 * no field of a returned binding is null.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class ItemGonggaoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so any kind of view carrying icon_weidu is accepted.
   */
  @NonNull
  public final View iconWeidu;

  /**
   * The same object as the private rootView; bind fills it with the root instead of looking up a
   * child.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRolename;

  @NonNull
  public final TextView tvTime;

  private ItemGonggaoBinding(@NonNull RelativeLayout rootView, @NonNull View iconWeidu,
      @NonNull RelativeLayout layout_2, @NonNull TextView tvName, @NonNull TextView tvRolename,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.iconWeidu = iconWeidu;
    this.layout_2 = layout_2;
    this.tvName = tvName;
    this.tvRolename = tvRolename;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGonggaoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGonggaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the item root is returned; attaching, if requested, happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_gonggao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGonggaoBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    // id is updated before every lookup so that a break reports the right view.
    missingId: {
      id = R.id.icon_weidu;
      View iconWeidu = ViewBindings.findChildViewById(rootView, id);
      if (iconWeidu == null) {
        break missingId;
      }

      // No lookup here, so the root cast cannot trigger a break, and id is left on icon_weidu
      // until the next step.
      RelativeLayout layout2 = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rolename;
      TextView tvRolename = ViewBindings.findChildViewById(rootView, id);
      if (tvRolename == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // layout2 and the first argument point to the same RelativeLayout.
      return new ItemGonggaoBinding((RelativeLayout) rootView, iconWeidu, layout2, tvName,
          tvRolename, tvTime);
    }
    // Reached only when a child lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to a title bar layout whose RelativeLayout root is also exposed as the bar
 * container, along with a badge text view on the right and a title text view. inflate builds the
 * tree from R.layout.layout_main_home_title and passes it to bind. bind looks up the two text
 * views by id and returns a complete binding, or throws a NullPointerException that names the
 * first missing id.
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
import com.dramerio.model.thridpart.view.badgeview.BGABadgeTextView;

public final class LayoutMainHomeTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout relIncludeTitlebarLayout;

  @NonNull
  public final BGABadgeTextView tvIncludeTitlebarRight;

  @NonNull
  public final TextView tvIncludeTitlebarTitle;

  private LayoutMainHomeTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relIncludeTitlebarLayout,
      @NonNull BGABadgeTextView tvIncludeTitlebarRight, @NonNull TextView tvIncludeTitlebarTitle) {
    this.rootView = rootView;
    this.relIncludeTitlebarLayout = relIncludeTitlebarLayout;
    this.tvIncludeTitlebarRight = tvIncludeTitlebarRight;
    this.tvIncludeTitlebarTitle = tvIncludeTitlebarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainHomeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainHomeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent only shapes the layout params. Attaching happens
    // only when the caller asks for it.
    View root = inflater.inflate(R.layout.layout_main_home_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainHomeTitleBinding bind(@NonNull View rootView) {
    // relIncludeTitlebarLayout is the root itself, so it and getRoot() return the same object.
    // This cast runs before any lookup, so a root of another type fails with ClassCastException
    // before any id is checked.
    RelativeLayout relIncludeTitlebarLayout = (RelativeLayout) rootView;

    int id;
    // The right text view is checked before the title. For example, a tree that lacks only the
    // title fails at the second check, and the message names tv_include_titlebar_title.
    missingId: {
      id = R.id.tv_include_titlebar_right;
      BGABadgeTextView tvIncludeTitlebarRight = ViewBindings.findChildViewById(rootView, id);
      if (tvIncludeTitlebarRight == null) {
        break missingId;
      }

      id = R.id.tv_include_titlebar_title;
      TextView tvIncludeTitlebarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIncludeTitlebarTitle == null) {
        break missingId;
      }

      return new LayoutMainHomeTitleBinding((RelativeLayout) rootView, relIncludeTitlebarLayout,
          tvIncludeTitlebarRight, tvIncludeTitlebarTitle);
    }
    // getResourceName returns the full package:type/name form of the id, and that string is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

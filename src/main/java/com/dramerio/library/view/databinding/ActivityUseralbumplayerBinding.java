/*
 * Binds layout R.layout.activity_useralbumplayer to seven typed child fields and its
 * RelativeLayout root. The inflate overloads create the tree, and bind resolves the children. bind
 * also accepts a root inflated by other code. Lookups run in a fixed order: share icon, text,
 * ControlScrollViewPager, two containers and two text views. The constructor runs only after all
 * seven are found, so no public field is ever null. Otherwise the first missing id is turned into
 * its resource name and thrown in a NullPointerException.
 */
package com.dramerio.library.view.databinding;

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

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.view.viewpager.ControlScrollViewPager;

public final class ActivityUseralbumplayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final TextView userAlbumLeft;

  @NonNull
  public final ControlScrollViewPager userAlbumVp;

  @NonNull
  public final LinearLayout userablumLl;

  @NonNull
  public final RelativeLayout userablumRl;

  @NonNull
  public final TextView userablumStorename;

  @NonNull
  public final TextView userablumTime;

  /**
   * Private, so instances exist only through bind, which has already resolved each argument.
   */
  private ActivityUseralbumplayerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView shareIv, @NonNull TextView userAlbumLeft,
      @NonNull ControlScrollViewPager userAlbumVp, @NonNull LinearLayout userablumLl,
      @NonNull RelativeLayout userablumRl, @NonNull TextView userablumStorename,
      @NonNull TextView userablumTime) {
    this.rootView = rootView;
    this.shareIv = shareIv;
    this.userAlbumLeft = userAlbumLeft;
    this.userAlbumVp = userAlbumVp;
    this.userablumLl = userablumLl;
    this.userablumRl = userablumRl;
    this.userablumStorename = userablumStorename;
    this.userablumTime = userablumTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUseralbumplayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUseralbumplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView rather than the inflater, so root remains the layout's own top
    // view for bind. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_useralbumplayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUseralbumplayerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing child can be reported by name.
    int id;
    // id is updated before each search, so when a break leaves this block it still holds the id
    // that was not found. If share_iv is missing, for example, the message names share_iv and no
    // other child is searched.
    missingId: {
      id = R.id.share_iv;
      ImageView shareIv = ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.userAlbumLeft;
      TextView userAlbumLeft = ViewBindings.findChildViewById(rootView, id);
      if (userAlbumLeft == null) {
        break missingId;
      }

      id = R.id.userAlbum_vp;
      // The found view is returned as the type of this local. A view with this id but another
      // class fails with ClassCastException, not with the missing-view message.
      ControlScrollViewPager userAlbumVp = ViewBindings.findChildViewById(rootView, id);
      if (userAlbumVp == null) {
        break missingId;
      }

      id = R.id.userablum_ll;
      LinearLayout userablumLl = ViewBindings.findChildViewById(rootView, id);
      if (userablumLl == null) {
        break missingId;
      }

      id = R.id.userablum_rl;
      RelativeLayout userablumRl = ViewBindings.findChildViewById(rootView, id);
      if (userablumRl == null) {
        break missingId;
      }

      id = R.id.userablum_storename;
      TextView userablumStorename = ViewBindings.findChildViewById(rootView, id);
      if (userablumStorename == null) {
        break missingId;
      }

      id = R.id.userablum_time;
      TextView userablumTime = ViewBindings.findChildViewById(rootView, id);
      if (userablumTime == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws even though all seven children were
      // found.
      return new ActivityUseralbumplayerBinding((RelativeLayout) rootView, shareIv, userAlbumLeft,
          userAlbumVp, userablumLl, userablumRl, userablumStorename, userablumTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

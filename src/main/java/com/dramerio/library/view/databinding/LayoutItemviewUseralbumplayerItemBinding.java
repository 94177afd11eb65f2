/*
 * Gives typed access to a RelativeLayout-rooted layout that holds a media controller, a frame
 * layout and a video view. Either inflate overload builds the view tree from
 * R.layout.layout_itemview_useralbumplayer_item and passes it to bind. bind can also be called on
 * a tree inflated elsewhere. bind finds each child by id and creates the single instance, or
 * throws if a child is missing, so no instance ever has a null field.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.view.videoviewplayer.UniversalMediaController;
import com.dramerio.model.thridpart.view.videoviewplayer.UniversalVideoView;

public final class LayoutItemviewUseralbumplayerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UniversalMediaController mediaController;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final UniversalVideoView videoView;

  private LayoutItemviewUseralbumplayerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull UniversalMediaController mediaController, @NonNull FrameLayout videoLayout,
      @NonNull UniversalVideoView videoView) {
    this.rootView = rootView;
    this.mediaController = mediaController;
    this.videoLayout = videoLayout;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemviewUseralbumplayerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemviewUseralbumplayerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false, so a non-null parent only supplies layout params.
    // The view is attached on the next lines, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_itemview_useralbumplayer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemviewUseralbumplayerItemBinding bind(@NonNull View rootView) {
    int id;
    // The ids are tried in order: media controller, video layout, video view. id always holds the
    // last id tried, so each break leaves the first missing id for the message built after the
    // block.
    missingId: {
      id = R.id.media_controller;
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself. If the root is not a ViewGroup, every lookup returns null and the media
      // controller id is reported as missing.
      UniversalMediaController mediaController = ViewBindings.findChildViewById(rootView, id);
      if (mediaController == null) {
        break missingId;
      }

      id = R.id.video_layout;
      FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.videoView;
      UniversalVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Otherwise this cast throws ClassCastException, even
      // though all three children were found.
      return new LayoutItemviewUseralbumplayerItemBinding((RelativeLayout) rootView, mediaController,
          videoLayout, videoView);
    }
    // Turns the numeric id into its full resource name, so the exception names the missing view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

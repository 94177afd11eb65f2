/*
 * Wraps the item_player_audio_layout layout, whose root is a RelativeLayout, and exposes its
 * ImageView, two TextViews and LinearLayout as final fields. An instance can be produced either by
 * inflating through the two inflate overloads or by passing an existing root to bind. Both paths
 * go through bind's ordered id lookups, which either fill every field or throw, so holders can
 * read the fields without null checks.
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

public final class ItemPlayerAudioLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView audioPlayerStatusIv;

  @NonNull
  public final TextView audioTimeTv;

  @NonNull
  public final TextView audioTitleTv;

  @NonNull
  public final LinearLayout itemLl;

  private ItemPlayerAudioLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView audioPlayerStatusIv, @NonNull TextView audioTimeTv,
      @NonNull TextView audioTitleTv, @NonNull LinearLayout itemLl) {
    this.rootView = rootView;
    this.audioPlayerStatusIv = audioPlayerStatusIv;
    this.audioTimeTv = audioTimeTv;
    this.audioTitleTv = audioTitleTv;
    this.itemLl = itemLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerAudioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no LayoutParams
    // until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerAudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root that bind expects rather than the
    // parent. The parent is still passed so the root gets LayoutParams matching that container,
    // and addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.item_player_audio_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerAudioLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    // Ids are checked in the order audio_player_status_iv, audio_time_tv, audio_title_tv, item_ll.
    // For example, if only item_ll is absent, the first three lookups succeed and the message
    // names item_ll.
    missingId: {
      id = R.id.audio_player_status_iv;
      ImageView audioPlayerStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayerStatusIv == null) {
        break missingId;
      }

      id = R.id.audio_time_tv;
      TextView audioTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (audioTimeTv == null) {
        break missingId;
      }

      id = R.id.audio_title_tv;
      TextView audioTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (audioTitleTv == null) {
        break missingId;
      }

      id = R.id.item_ll;
      LinearLayout itemLl = ViewBindings.findChildViewById(rootView, id);
      if (itemLl == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a root of another type makes this cast throw
      // ClassCastException after all four lookups have succeeded.
      return new ItemPlayerAudioLayoutBinding((RelativeLayout) rootView, audioPlayerStatusIv,
          audioTimeTv, audioTitleTv, itemLl);
    }
    // getResourceName converts the id saved by the failing step into a readable name, such as
    // package:id/audio_time_tv, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

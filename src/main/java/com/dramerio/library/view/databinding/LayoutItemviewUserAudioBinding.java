/*
 * Holds typed references to the seven child views of a user audio row, among them a seek bar, a
 * delete image and several text views. Both inflate overloads funnel into bind, which resolves
 * each child under the root in a fixed order. The binding is constructed only after all seven are
 * found. The first missing child ends the lookup with a NullPointerException naming its resource,
 * so a caller never gets a partly filled binding.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class LayoutItemviewUserAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final TextView playTv;

  @NonNull
  public final TextView playerDurationTv;

  @NonNull
  public final SeekBar playerSeekbar;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final TextView storeNameTv;

  /**
   * Reachable only from bind, so every argument has already been checked for null there.
   */
  private LayoutItemviewUserAudioBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteIv, @NonNull TextView deviceNameTv, @NonNull TextView playTv,
      @NonNull TextView playerDurationTv, @NonNull SeekBar playerSeekbar,
      @NonNull TextView startTimeTv, @NonNull TextView storeNameTv) {
    this.rootView = rootView;
    this.deleteIv = deleteIv;
    this.deviceNameTv = deviceNameTv;
    this.playTv = playTv;
    this.playerDurationTv = playerDurationTv;
    this.playerSeekbar = playerSeekbar;
    this.startTimeTv = startTimeTv;
    this.storeNameTv = storeNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemviewUserAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching. The returned root has no
    // parent, and the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemviewUserAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when parent is given. The parent only supplies layout params
    // here, and inflate then returns the layout's own root for bind.
    View root = inflater.inflate(R.layout.layout_itemview_user_audio, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemviewUserAudioBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // The loop body runs once. Every path either returns the binding or breaks here with id set to
    // the lookup that failed.
    missingId:
    while (true) {
      id = R.id.delete_iv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }
      id = R.id.device_name_tv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }
      id = R.id.play_tv;
      TextView playTv = ViewBindings.findChildViewById(rootView, id);
      if (playTv == null) {
        break missingId;
      }
      id = R.id.player_duration_tv;
      TextView playerDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (playerDurationTv == null) {
        break missingId;
      }
      id = R.id.player_seekbar;
      // The lookup is generic, and its result is cast to SeekBar at this assignment. A view with
      // this id but of another class throws ClassCastException instead of being reported as
      // missing.
      SeekBar playerSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (playerSeekbar == null) {
        break missingId;
      }
      id = R.id.start_time_tv;
      TextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }
      id = R.id.store_name_tv;
      TextView storeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (storeNameTv == null) {
        break missingId;
      }
      return new LayoutItemviewUserAudioBinding((LinearLayout) rootView, deleteIv, deviceNameTv,
          playTv, playerDurationTv, playerSeekbar, startTimeTv, storeNameTv);
    }
    // Reached only through a break. For example, if play_tv is absent, id is R.id.play_tv, the
    // duration lookup and all later ones are skipped, and the message ends with that id's entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the five required controls of the activity_anyan_view_sound layout under
 * its ScrollView root: a SeekBar, a ComSlipButton, two ImageViews and a TextView. Inflation always
 * goes through bind, so a holder exists only after every id has resolved to a view. On the first
 * miss, bind throws and nothing is returned.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.view.ComSlipButton;

public final class ActivityAnyanViewSoundBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final ComSlipButton slipButton;

  @NonNull
  public final ImageView soundAdd;

  @NonNull
  public final ImageView soundMinus;

  @NonNull
  public final TextView viewDirection;

  /**
   * Every argument arrives non-null from bind. The fields are final, so the holder keeps these
   * exact view instances for its whole life.
   */
  private ActivityAnyanViewSoundBinding(@NonNull ScrollView rootView, @NonNull SeekBar seekbar,
      @NonNull ComSlipButton slipButton, @NonNull ImageView soundAdd,
      @NonNull ImageView soundMinus, @NonNull TextView viewDirection) {
    this.rootView = rootView;
    this.seekbar = seekbar;
    this.slipButton = slipButton;
    this.soundAdd = soundAdd;
    this.soundMinus = soundMinus;
    this.viewDirection = viewDirection;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnyanViewSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnyanViewSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the returned view as the layout root. With true, the inflater would hand
    // back parent, and the ScrollView cast in bind would apply to the wrong view.
    View root = inflater.inflate(R.layout.activity_anyan_view_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnyanViewSoundBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below, with its id in "id".
    int id;
    missingId: {
      // findChildViewById is generic and casts to the local's type. A view of another class under
      // this id therefore throws ClassCastException instead of reaching the null check.
      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.slipButton;
      ComSlipButton slipButton = ViewBindings.findChildViewById(rootView, id);
      if (slipButton == null) {
        break missingId;
      }

      id = R.id.sound_add;
      ImageView soundAdd = ViewBindings.findChildViewById(rootView, id);
      if (soundAdd == null) {
        break missingId;
      }

      id = R.id.sound_minus;
      ImageView soundMinus = ViewBindings.findChildViewById(rootView, id);
      if (soundMinus == null) {
        break missingId;
      }

      id = R.id.view_direction;
      TextView viewDirection = ViewBindings.findChildViewById(rootView, id);
      if (viewDirection == null) {
        break missingId;
      }

      // All five lookups have passed here, so only a root that is not a ScrollView can still fail,
      // through this cast.
      return new ActivityAnyanViewSoundBinding((ScrollView) rootView, seekbar, slipButton, soundAdd,
          soundMinus, viewDirection);
    }
    // Reached only by a break. id names the first missing control, for example sound_add when
    // seekbar and slipButton were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

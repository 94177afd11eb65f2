/*
 * Binds activity_picture_exception_base_images under a LinearLayout root. It holds two
 * CacheImageView instances from the dramerio third-party view package, named day and night, and a
 * CardView for each of the two names. bind checks the four children in order and builds the
 * binding only when all of them exist. Both inflate overloads end in bind.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.view.CacheImageView;

public final class ActivityPictureExceptionBaseImagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CacheImageView civDay;

  @NonNull
  public final CacheImageView civNight;

  @NonNull
  public final CardView cvDay;

  @NonNull
  public final CardView cvNight;

  /**
   * Not looked up. bind assigns the root itself here, so main and getRoot are the same object.
   */
  @NonNull
  public final LinearLayout main;

  private ActivityPictureExceptionBaseImagesBinding(@NonNull LinearLayout rootView,
      @NonNull CacheImageView civDay, @NonNull CacheImageView civNight,
      @NonNull CardView cvDay, @NonNull CardView cvNight, @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.civDay = civDay;
    this.civNight = civNight;
    this.cvDay = cvDay;
    this.cvNight = cvNight;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureExceptionBaseImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureExceptionBaseImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent if one is given. Attaching is left to the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_picture_exception_base_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureExceptionBaseImagesBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Checks run in the order civ_day, civ_night, cv_day, cv_night. The first missing one ends
      // the block and is named in the exception.
      id = R.id.civ_day;
      CacheImageView civDay = ViewBindings.findChildViewById(rootView, id);
      if (civDay == null) {
        break missingId;
      }

      id = R.id.civ_night;
      CacheImageView civNight = ViewBindings.findChildViewById(rootView, id);
      if (civNight == null) {
        break missingId;
      }

      id = R.id.cv_day;
      CardView cvDay = ViewBindings.findChildViewById(rootView, id);
      if (cvDay == null) {
        break missingId;
      }

      id = R.id.cv_night;
      CardView cvNight = ViewBindings.findChildViewById(rootView, id);
      if (cvNight == null) {
        break missingId;
      }

      // The root's own ID is never checked; it is only cast, and a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout main = (LinearLayout) rootView;

      return new ActivityPictureExceptionBaseImagesBinding((LinearLayout) rootView, civDay, civNight,
          cvDay, cvNight, main);
    }
    // Maps the int ID to its package:id/name form, for example ending in :id/cv_night, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the views of the activity_event_center_image_exception layout in typed final fields so
 * callers need no findViewById calls of their own. Either inflate overload builds the layout's
 * view tree and passes its root to bind. bind looks up every required child and fails fast with a
 * NullPointerException naming the first id that is absent; only if all are found does it call the
 * private constructor. Because nothing else can construct an instance, every public field holds a
 * view once an object exists. The root must be a LinearLayout, and main and the private root field
 * end up as the same object.
 */
package com.dramerio.model.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.model.event.R;
import com.dramerio.model.thridpart.view.CacheImageView;

public final class ActivityEventCenterImageExceptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CacheImageView civException;

  @NonNull
  public final CardView cvShowImage;

  @NonNull
  public final CardView cvTransferToException;

  @NonNull
  public final CardView cvTransferToNormal;

  @NonNull
  public final LinearLayout llEvent;

  @NonNull
  public final LinearLayout llToException;

  @NonNull
  public final LinearLayout llToNormal;

  /**
   * Not found by an id lookup but taken from the root itself in bind, so it is always identical to
   * getRoot().
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvCreateEvent;

  @NonNull
  public final TextView tvDetectionResult;

  @NonNull
  public final TextView tvDetectionTime;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvShowEvent;

  @NonNull
  public final TextView tvStoreName;

  /**
   * Private so that bind is the only way to get an instance; it stores each reference as given and
   * checks nothing itself, relying on bind having rejected nulls first.
   */
  private ActivityEventCenterImageExceptionBinding(@NonNull LinearLayout rootView,
      @NonNull CacheImageView civException, @NonNull CardView cvShowImage,
      @NonNull CardView cvTransferToException, @NonNull CardView cvTransferToNormal,
      @NonNull LinearLayout llEvent, @NonNull LinearLayout llToException,
      @NonNull LinearLayout llToNormal, @NonNull LinearLayout main,
      @NonNull TextView tvCreateEvent, @NonNull TextView tvDetectionResult,
      @NonNull TextView tvDetectionTime, @NonNull TextView tvDeviceName,
      @NonNull TextView tvShowEvent, @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.civException = civException;
    this.cvShowImage = cvShowImage;
    this.cvTransferToException = cvTransferToException;
    this.cvTransferToNormal = cvTransferToNormal;
    this.llEvent = llEvent;
    this.llToException = llToException;
    this.llToNormal = llToNormal;
    this.main = main;
    this.tvCreateEvent = tvCreateEvent;
    this.tvDetectionResult = tvDetectionResult;
    this.tvDetectionTime = tvDetectionTime;
    this.tvDeviceName = tvDeviceName;
    this.tvShowEvent = tvShowEvent;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventCenterImageExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot derive layout params for the root, so the root's
    // layout_ attributes from XML are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventCenterImageExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned view is the inflated root itself;
    // parent is still passed so the inflater can build the root's layout params from it.
    View root = inflater.inflate(R.layout.activity_event_center_image_exception, parent, false);
    // Attaching is done by hand after inflation, so a true attachToParent needs a non-null parent,
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a child is missing the exception comes after the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEventCenterImageExceptionBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id reported in the exception.
    int id;
    // Each successful lookup falls through to the next, and the first null breaks out of this
    // labeled block past the constructor call. The order of lookups therefore decides which id is
    // reported when several are missing: if both cv_show_image and tv_store_name are absent,
    // cv_show_image is named.
    missingId: {
      id = R.id.civ_exception;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view has the id. The result is assigned to the declared type without a check, so a
      // view of another class under this id throws ClassCastException here.
      CacheImageView civException = ViewBindings.findChildViewById(rootView, id);
      if (civException == null) {
        break missingId;
      }

      id = R.id.cv_show_image;
      CardView cvShowImage = ViewBindings.findChildViewById(rootView, id);
      if (cvShowImage == null) {
        break missingId;
      }

      id = R.id.cv_transfer_to_exception;
      CardView cvTransferToException = ViewBindings.findChildViewById(rootView, id);
      if (cvTransferToException == null) {
        break missingId;
      }

      id = R.id.cv_transfer_to_normal;
      CardView cvTransferToNormal = ViewBindings.findChildViewById(rootView, id);
      if (cvTransferToNormal == null) {
        break missingId;
      }

      id = R.id.ll_event;
      LinearLayout llEvent = ViewBindings.findChildViewById(rootView, id);
      if (llEvent == null) {
        break missingId;
      }

      id = R.id.ll_to_exception;
      LinearLayout llToException = ViewBindings.findChildViewById(rootView, id);
      if (llToException == null) {
        break missingId;
      }

      id = R.id.ll_to_normal;
      LinearLayout llToNormal = ViewBindings.findChildViewById(rootView, id);
      if (llToNormal == null) {
        break missingId;
      }

      // The root's own id cannot be found by findChildViewById, so main is taken from the root
      // directly; this cast throws ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tv_create_event;
      TextView tvCreateEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateEvent == null) {
        break missingId;
      }

      id = R.id.tv_detection_result;
      TextView tvDetectionResult = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectionResult == null) {
        break missingId;
      }

      id = R.id.tv_detection_time;
      TextView tvDetectionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectionTime == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_show_event;
      TextView tvShowEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvShowEvent == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      // The same root object is passed twice, once as the private root and once as main.
      return new ActivityEventCenterImageExceptionBinding((LinearLayout) rootView, civException,
          cvShowImage, cvTransferToException, cvTransferToNormal, llEvent, llToException,
          llToNormal, main, tvCreateEvent, tvDetectionResult, tvDetectionTime, tvDeviceName,
          tvShowEvent, tvStoreName);
    }
    // getResourceName turns the numeric id into its package:id/name form, such as a name ending in
    // id/tv_store_name, and itself throws Resources.NotFoundException if the id is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown out of bind and so out of both inflate overloads; nothing in this class catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

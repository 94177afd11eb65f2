/*
 * Exposes the activity_store_collect layout through typed fields: two TextViews, a FrameLayout,
 * two RadioButtons, a LinearLayout and a RelativeLayout found by ID, plus the root LinearLayout
 * under two names. Both inflate overloads build the tree and call bind. bind checks the seven
 * child IDs in order and throws a NullPointerException naming the first ID it cannot find.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class ActivityStoreCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backOnlyshowstoredata;

  @NonNull
  public final TextView backTv;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final LinearLayout layHuidian;

  @NonNull
  public final RelativeLayout layOnlyshowstoredata;

  @NonNull
  public final RadioButton rbData;

  @NonNull
  public final RadioButton rbVideo;

  /**
   * Refers to the same object as rootView, which bind passes in twice. Unlike rootView it is
   * public, so callers can reach the root through this field as well as through getRoot.
   */
  @NonNull
  public final LinearLayout root;

  private ActivityStoreCollectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView backOnlyshowstoredata, @NonNull TextView backTv,
      @NonNull FrameLayout content, @NonNull LinearLayout layHuidian,
      @NonNull RelativeLayout layOnlyshowstoredata, @NonNull RadioButton rbData,
      @NonNull RadioButton rbVideo, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.backOnlyshowstoredata = backOnlyshowstoredata;
    this.backTv = backTv;
    this.content = content;
    this.layHuidian = layHuidian;
    this.layOnlyshowstoredata = layOnlyshowstoredata;
    this.rbData = rbData;
    this.rbVideo = rbVideo;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the returned View is its own root. addView then
    // attaches it on request, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_store_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreCollectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each assignment to id comes before its lookup so the error path can name the exact view.
      // With back_onlyshowstoredata and back_tv present but content absent, the message reports
      // content and the four remaining IDs are skipped.
      id = R.id.back_onlyshowstoredata;
      TextView backOnlyshowstoredata = ViewBindings.findChildViewById(rootView, id);
      if (backOnlyshowstoredata == null) {
        break missingId;
      }

      id = R.id.back_tv;
      TextView backTv = ViewBindings.findChildViewById(rootView, id);
      if (backTv == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.lay_huidian;
      LinearLayout layHuidian = ViewBindings.findChildViewById(rootView, id);
      if (layHuidian == null) {
        break missingId;
      }

      id = R.id.lay_onlyshowstoredata;
      RelativeLayout layOnlyshowstoredata = ViewBindings.findChildViewById(rootView, id);
      if (layOnlyshowstoredata == null) {
        break missingId;
      }

      id = R.id.rb_data;
      RadioButton rbData = ViewBindings.findChildViewById(rootView, id);
      if (rbData == null) {
        break missingId;
      }

      id = R.id.rb_video;
      RadioButton rbVideo = ViewBindings.findChildViewById(rootView, id);
      if (rbVideo == null) {
        break missingId;
      }

      // No lookup is needed for root: it is the passed-in view itself, cast once more, so a root
      // that is not a LinearLayout fails here with a ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      return new ActivityStoreCollectBinding((LinearLayout) rootView, backOnlyshowstoredata,
          backTv, content, layHuidian, layOnlyshowstoredata, rbData, rbVideo, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

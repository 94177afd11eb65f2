/*
 * Binds the picture-preview layout to typed fields for its thirteen child views and its
 * RelativeLayout root. The two inflate methods create the view tree and hand its root to bind.
 * bind checks each id in turn and either throws a NullPointerException naming the first missing id
 * or builds the binding through the private constructor. A caller must go through inflate or bind,
 * because the constructor cannot be reached from outside. The returned object only holds
 * references; it adds no state of its own to the views.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dramerio.library.view.R;

public final class ActivityPicturepreviewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its declared RelativeLayout type depends on the cast
   * in bind succeeding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivViewstubTitlebarLeft;

  @NonNull
  public final ImageView ivViewstubTitlebarRight;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutButton;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final TextView picCreate;

  @NonNull
  public final TextView picDownload;

  @NonNull
  public final Button picIntelligent;

  @NonNull
  public final Button picReal;

  @NonNull
  public final Button picRec;

  /**
   * The androidx ViewPager found under pic_vp. Like every other field, it is assigned only after
   * its lookup returned non-null.
   */
  @NonNull
  public final ViewPager picVp;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvStoreTime;

  /**
   * Receives views that bind has already checked. Callers never pass nulls here because the
   * constructor is private and bind is its only caller.
   */
  private ActivityPicturepreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivViewstubTitlebarLeft, @NonNull ImageView ivViewstubTitlebarRight,
      @NonNull LinearLayout layoutBottom, @NonNull RelativeLayout layoutButton,
      @NonNull RelativeLayout layoutTitle, @NonNull TextView picCreate,
      @NonNull TextView picDownload, @NonNull Button picIntelligent, @NonNull Button picReal,
      @NonNull Button picRec, @NonNull ViewPager picVp, @NonNull TextView tvStoreName,
      @NonNull TextView tvStoreTime) {
    this.rootView = rootView;
    this.ivViewstubTitlebarLeft = ivViewstubTitlebarLeft;
    this.ivViewstubTitlebarRight = ivViewstubTitlebarRight;
    this.layoutBottom = layoutBottom;
    this.layoutButton = layoutButton;
    this.layoutTitle = layoutTitle;
    this.picCreate = picCreate;
    this.picDownload = picDownload;
    this.picIntelligent = picIntelligent;
    this.picReal = picReal;
    this.picRec = picRec;
    this.picVp = picVp;
    this.tvStoreName = tvStoreName;
    this.tvStoreTime = tvStoreTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicturepreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The root therefore comes back without layout
    // params generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicturepreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. The return value is then always the layout root, which
    // bind needs, whatever attachToParent says.
    View root = inflater.inflate(R.layout.activity_picturepreview, parent, false);
    if (attachToParent) {
      // Attaching is a separate step; a null parent combined with attachToParent true fails here
      // with NullPointerException.
      parent.addView(root);
    }
    // Any missing id surfaces as an exception from bind, and the view already added to parent
    // above stays attached.
    return bind(root);
  }

  @NonNull
  public static ActivityPicturepreviewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    missingId: {
      // First of thirteen ordered lookups; the id variable is overwritten before each one, so at a
      // break it names exactly the lookup that failed.
      id = R.id.iv_viewstub_titlebar_left;
      ImageView ivViewstubTitlebarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivViewstubTitlebarLeft == null) {
        break missingId;
      }

      id = R.id.iv_viewstub_titlebar_right;
      ImageView ivViewstubTitlebarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivViewstubTitlebarRight == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_button;
      RelativeLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.pic_create;
      TextView picCreate = ViewBindings.findChildViewById(rootView, id);
      if (picCreate == null) {
        break missingId;
      }

      id = R.id.pic_download;
      TextView picDownload = ViewBindings.findChildViewById(rootView, id);
      if (picDownload == null) {
        break missingId;
      }

      id = R.id.pic_intelligent;
      Button picIntelligent = ViewBindings.findChildViewById(rootView, id);
      if (picIntelligent == null) {
        break missingId;
      }

      id = R.id.pic_real;
      Button picReal = ViewBindings.findChildViewById(rootView, id);
      if (picReal == null) {
        break missingId;
      }

      id = R.id.pic_rec;
      Button picRec = ViewBindings.findChildViewById(rootView, id);
      if (picRec == null) {
        break missingId;
      }

      // The declared ViewPager type is enforced at this assignment. A view of another class under
      // pic_vp throws ClassCastException instead of breaking out.
      id = R.id.pic_vp;
      ViewPager picVp = ViewBindings.findChildViewById(rootView, id);
      if (picVp == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_store_time;
      TextView tvStoreTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreTime == null) {
        break missingId;
      }

      // Constructor argument order must match the parameter list, since several parameters share a
      // type. Swapping two TextViews such as picCreate and picDownload would still compile but
      // would bind the wrong views.
      return new ActivityPicturepreviewBinding((RelativeLayout) rootView, ivViewstubTitlebarLeft,
          ivViewstubTitlebarRight, layoutBottom, layoutButton, layoutTitle, picCreate, picDownload,
          picIntelligent, picReal, picRec, picVp, tvStoreName, tvStoreTime);
    }
    // The message carries the full resource name from getResourceName, for example a name ending
    // in "id/tv_store_time" when only that last lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

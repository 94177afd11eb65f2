/*
 * Holds typed references to all twenty-nine named descendants below the RelativeLayout root of the
 * activity_eventcenter_create_v3 layout, including a ViewPager, an EditText and two views from the
 * thridpart view package. Both inflate overloads create the tree and pass its root to bind. bind
 * resolves each id in a fixed order and stops at the first absent one, reporting it in a
 * NullPointerException; otherwise it calls the private constructor with all thirty references. No
 * view here is optional, so any element dropped from the XML makes every inflate and bind fail
 * rather than leave a null field.
 */
package com.dramerio.model.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dramerio.model.event.R;
import com.dramerio.model.thridpart.view.CacheImageView;
import com.dramerio.model.thridpart.view.SlipButton;

public final class ActivityEventcenterCreateV3Binding implements ViewBinding {
  /**
   * Returned by getRoot; no public field aliases the root in this binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CacheImageView detailImg;

  @NonNull
  public final EditText edtBz;

  /**
   * bind only locates this ViewPager, so the caller must still attach an adapter before it shows
   * any pages.
   */
  @NonNull
  public final ViewPager imagViewpage;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgCameraImg;

  @NonNull
  public final ImageView imgDelImg;

  @NonNull
  public final ImageView imgTy;

  @NonNull
  public final ImageView ivEditpicture;

  @NonNull
  public final LinearLayout layCamera;

  @NonNull
  public final LinearLayout layScore;

  @NonNull
  public final LinearLayout layZsq;

  @NonNull
  public final RelativeLayout relBottomTool;

  @NonNull
  public final RelativeLayout relEventImage;

  @NonNull
  public final RelativeLayout relEventType;

  @NonNull
  public final RelativeLayout relOldLayout;

  @NonNull
  public final RelativeLayout relSelectStore;

  @NonNull
  public final RelativeLayout relTool;

  /**
   * A SlipButton from the thridpart view package; bind treats it like any other required view and
   * sets no state on it.
   */
  @NonNull
  public final SlipButton slipButton;

  @NonNull
  public final TextView tvEventStore;

  @NonNull
  public final TextView tvScoreLabel;

  @NonNull
  public final TextView tvScoreState;

  @NonNull
  public final TextView tvSelectEventStore;

  /**
   * Despite the tv prefix this is an ImageView, matching the class bind asks findChildViewById
   * for, so code that treats it as a TextView will not compile.
   */
  @NonNull
  public final ImageView tvSelectEventStoreBaobei;

  @NonNull
  public final TextView tvSelectEventStoreLeft;

  @NonNull
  public final TextView tvSelectEventType;

  @NonNull
  public final TextView tvSelectGzr;

  @NonNull
  public final TextView tvSelectRen;

  @NonNull
  public final TextView tvSelectYXJ;

  /**
   * Takes the root plus twenty-nine views in field order. Several parameters share a type, so
   * swapping two of the same type, such as two ImageViews, would compile and silently wire the
   * wrong fields. The argument order in bind's return must match this list.
   */
  private ActivityEventcenterCreateV3Binding(@NonNull RelativeLayout rootView,
      @NonNull CacheImageView detailImg, @NonNull EditText edtBz, @NonNull ViewPager imagViewpage,
      @NonNull ImageView img, @NonNull ImageView imgAdd, @NonNull ImageView imgCameraImg,
      @NonNull ImageView imgDelImg, @NonNull ImageView imgTy, @NonNull ImageView ivEditpicture,
      @NonNull LinearLayout layCamera, @NonNull LinearLayout layScore, @NonNull LinearLayout layZsq,
      @NonNull RelativeLayout relBottomTool, @NonNull RelativeLayout relEventImage,
      @NonNull RelativeLayout relEventType, @NonNull RelativeLayout relOldLayout,
      @NonNull RelativeLayout relSelectStore, @NonNull RelativeLayout relTool,
      @NonNull SlipButton slipButton, @NonNull TextView tvEventStore,
      @NonNull TextView tvScoreLabel, @NonNull TextView tvScoreState,
      @NonNull TextView tvSelectEventStore, @NonNull ImageView tvSelectEventStoreBaobei,
      @NonNull TextView tvSelectEventStoreLeft, @NonNull TextView tvSelectEventType,
      @NonNull TextView tvSelectGzr, @NonNull TextView tvSelectRen,
      @NonNull TextView tvSelectYXJ) {
    this.rootView = rootView;
    this.detailImg = detailImg;
    this.edtBz = edtBz;
    this.imagViewpage = imagViewpage;
    this.img = img;
    this.imgAdd = imgAdd;
    this.imgCameraImg = imgCameraImg;
    this.imgDelImg = imgDelImg;
    this.imgTy = imgTy;
    this.ivEditpicture = ivEditpicture;
    this.layCamera = layCamera;
    this.layScore = layScore;
    this.layZsq = layZsq;
    this.relBottomTool = relBottomTool;
    this.relEventImage = relEventImage;
    this.relEventType = relEventType;
    this.relOldLayout = relOldLayout;
    this.relSelectStore = relSelectStore;
    this.relTool = relTool;
    this.slipButton = slipButton;
    this.tvEventStore = tvEventStore;
    this.tvScoreLabel = tvScoreLabel;
    this.tvScoreState = tvScoreState;
    this.tvSelectEventStore = tvSelectEventStore;
    this.tvSelectEventStoreBaobei = tvSelectEventStoreBaobei;
    this.tvSelectEventStoreLeft = tvSelectEventStoreLeft;
    this.tvSelectEventType = tvSelectEventType;
    this.tvSelectGzr = tvSelectGzr;
    this.tvSelectRen = tvSelectRen;
    this.tvSelectYXJ = tvSelectYXJ;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root with its concrete RelativeLayout type, as the ViewBinding contract allows.
    return rootView;
  }

  @NonNull
  public static ActivityEventcenterCreateV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the root then has no parent-derived layout params
    // until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventcenterCreateV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the root's layout_ attributes
    // using parent's LayoutParams type while still returning the inflated root.
    View root = inflater.inflate(R.layout.activity_eventcenter_create_v3, parent, false);
    // A null parent is allowed only when attachToParent is false; otherwise addView is called on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventcenterCreateV3Binding bind(@NonNull View rootView) {
    // On a missing view, id holds the id reported in the exception.
    int id;
    // All local views exist only inside this block, and a break leaves it before the constructor
    // call, so a partly filled binding is never built.
    missingId: {
      // Lookups go in field order, so when several ids are absent the one earliest in this
      // sequence is the one reported.
      id = R.id.detailImg;
      CacheImageView detailImg = ViewBindings.findChildViewById(rootView, id);
      if (detailImg == null) {
        break missingId;
      }

      id = R.id.edtBz;
      EditText edtBz = ViewBindings.findChildViewById(rootView, id);
      if (edtBz == null) {
        break missingId;
      }

      id = R.id.imagViewpage;
      // If the element with this id is some other View class, the assignment to ViewPager throws
      // ClassCastException here instead of the NullPointerException used when the view is absent.
      ViewPager imagViewpage = ViewBindings.findChildViewById(rootView, id);
      if (imagViewpage == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgAdd;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.imgCameraImg;
      ImageView imgCameraImg = ViewBindings.findChildViewById(rootView, id);
      if (imgCameraImg == null) {
        break missingId;
      }

      id = R.id.imgDelImg;
      ImageView imgDelImg = ViewBindings.findChildViewById(rootView, id);
      if (imgDelImg == null) {
        break missingId;
      }

      id = R.id.imgTy;
      ImageView imgTy = ViewBindings.findChildViewById(rootView, id);
      if (imgTy == null) {
        break missingId;
      }

      // Field name and id differ in style: the field ivEditpicture reads R.id.iv_editpicture, so
      // searching the XML for the field name will not find the element.
      id = R.id.iv_editpicture;
      ImageView ivEditpicture = ViewBindings.findChildViewById(rootView, id);
      if (ivEditpicture == null) {
        break missingId;
      }

      id = R.id.layCamera;
      LinearLayout layCamera = ViewBindings.findChildViewById(rootView, id);
      if (layCamera == null) {
        break missingId;
      }

      id = R.id.layScore;
      LinearLayout layScore = ViewBindings.findChildViewById(rootView, id);
      if (layScore == null) {
        break missingId;
      }

      id = R.id.layZsq;
      LinearLayout layZsq = ViewBindings.findChildViewById(rootView, id);
      if (layZsq == null) {
        break missingId;
      }

      id = R.id.relBottomTool;
      RelativeLayout relBottomTool = ViewBindings.findChildViewById(rootView, id);
      if (relBottomTool == null) {
        break missingId;
      }

      id = R.id.relEventImage;
      RelativeLayout relEventImage = ViewBindings.findChildViewById(rootView, id);
      if (relEventImage == null) {
        break missingId;
      }

      id = R.id.relEventType;
      RelativeLayout relEventType = ViewBindings.findChildViewById(rootView, id);
      if (relEventType == null) {
        break missingId;
      }

      id = R.id.relOldLayout;
      RelativeLayout relOldLayout = ViewBindings.findChildViewById(rootView, id);
      if (relOldLayout == null) {
        break missingId;
      }

      id = R.id.relSelectStore;
      RelativeLayout relSelectStore = ViewBindings.findChildViewById(rootView, id);
      if (relSelectStore == null) {
        break missingId;
      }

      id = R.id.relTool;
      RelativeLayout relTool = ViewBindings.findChildViewById(rootView, id);
      if (relTool == null) {
        break missingId;
      }

      id = R.id.slipButton;
      // Nesting depth does not matter, since the search covers every descendant of the root, so
      // slipButton can sit inside any container; only the root's own id could never match.
      SlipButton slipButton = ViewBindings.findChildViewById(rootView, id);
      if (slipButton == null) {
        break missingId;
      }

      id = R.id.tvEventStore;
      TextView tvEventStore = ViewBindings.findChildViewById(rootView, id);
      if (tvEventStore == null) {
        break missingId;
      }

      id = R.id.tvScoreLabel;
      TextView tvScoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreLabel == null) {
        break missingId;
      }

      id = R.id.tvScoreState;
      TextView tvScoreState = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreState == null) {
        break missingId;
      }

      id = R.id.tvSelectEventStore;
      TextView tvSelectEventStore = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectEventStore == null) {
        break missingId;
      }

      // The id has an underscore suffix that the field name drops, capitalising the suffix
      // instead, which gives tvSelectEventStoreBaobei.
      id = R.id.tvSelectEventStore_baobei;
      ImageView tvSelectEventStoreBaobei = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectEventStoreBaobei == null) {
        break missingId;
      }

      id = R.id.tvSelectEventStore_left;
      TextView tvSelectEventStoreLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectEventStoreLeft == null) {
        break missingId;
      }

      id = R.id.tvSelectEventType;
      TextView tvSelectEventType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectEventType == null) {
        break missingId;
      }

      id = R.id.tvSelectGzr;
      TextView tvSelectGzr = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectGzr == null) {
        break missingId;
      }

      id = R.id.tvSelectRen;
      TextView tvSelectRen = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectRen == null) {
        break missingId;
      }

      id = R.id.tvSelectYXJ;
      TextView tvSelectYXJ = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectYXJ == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a RelativeLayout
      // throws ClassCastException even when every child was found.
      return new ActivityEventcenterCreateV3Binding((RelativeLayout) rootView, detailImg, edtBz,
          imagViewpage, img, imgAdd, imgCameraImg, imgDelImg, imgTy, ivEditpicture, layCamera,
          layScore, layZsq, relBottomTool, relEventImage, relEventType, relOldLayout,
          relSelectStore, relTool, slipButton, tvEventStore, tvScoreLabel, tvScoreState,
          tvSelectEventStore, tvSelectEventStoreBaobei, tvSelectEventStoreLeft, tvSelectEventType,
          tvSelectGzr, tvSelectRen, tvSelectYXJ);
    }
    // id still names the lookup that broke out, e.g. R.id.tvSelectYXJ when only that last view is
    // missing, so the message points at the single element to restore.
    String missingId = rootView.getResources().getResourceName(id);
    // Propagates out of bind and both inflate overloads. If inflate was called with attachToParent
    // true, the root has by then already been added to parent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the anyan_add_store layout so callers skip repeated id
 * lookups. Either inflate overload inflates the layout and passes the result to bind, or bind can
 * be called directly on a tree that is already inflated. bind resolves seventeen child views by id
 * in a fixed order. It throws on the first one that is absent, and otherwise builds a holder whose
 * root is the RelativeLayout it was given.
 */
package com.dramerio.library.view.databinding;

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

import com.amap.api.maps.MapView;
import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.view.wheel_v2.widget.WheelView;

public final class AnyanAddStoreBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; bind casts the passed root to
   * RelativeLayout, so a tree with another root type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and set once by the constructor, and bind constructs only after
   * each lookup returned non-null, so none of these is null on a built instance.
   */
  @NonNull
  public final EditText edtAddStoreName;

  @NonNull
  public final EditText edtAddStorePhone;

  @NonNull
  public final EditText edtAddress;

  @NonNull
  public final EditText edtArea;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final LinearLayout layWheel;

  /**
   * Only the reference is kept; nothing in this class calls the map view's lifecycle methods, so
   * the owning screen has to drive them.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RelativeLayout relDetailAddress;

  @NonNull
  public final RelativeLayout relSelect;

  @NonNull
  public final RelativeLayout relSelectArea;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDetailAddress;

  @NonNull
  public final TextView tvSelectArea;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final WheelView wheelCity;

  @NonNull
  public final WheelView wheelDistrict;

  @NonNull
  public final WheelView wheelProvince;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * body just copies references.
   */
  private AnyanAddStoreBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtAddStoreName,
      @NonNull EditText edtAddStorePhone, @NonNull EditText edtAddress, @NonNull EditText edtArea,
      @NonNull ImageView imgLocation, @NonNull LinearLayout layWheel, @NonNull MapView mapView,
      @NonNull RelativeLayout relDetailAddress, @NonNull RelativeLayout relSelect,
      @NonNull RelativeLayout relSelectArea, @NonNull TextView tvCancel,
      @NonNull TextView tvDetailAddress, @NonNull TextView tvSelectArea, @NonNull TextView tvSure,
      @NonNull WheelView wheelCity, @NonNull WheelView wheelDistrict,
      @NonNull WheelView wheelProvince) {
    this.rootView = rootView;
    this.edtAddStoreName = edtAddStoreName;
    this.edtAddStorePhone = edtAddStorePhone;
    this.edtAddress = edtAddress;
    this.edtArea = edtArea;
    this.imgLocation = imgLocation;
    this.layWheel = layWheel;
    this.mapView = mapView;
    this.relDetailAddress = relDetailAddress;
    this.relSelect = relSelect;
    this.relSelectArea = relSelectArea;
    this.tvCancel = tvCancel;
    this.tvDetailAddress = tvDetailAddress;
    this.tvSelectArea = tvSelectArea;
    this.tvSure = tvSure;
    this.wheelCity = wheelCity;
    this.wheelDistrict = wheelDistrict;
    this.wheelProvince = wheelProvince;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnyanAddStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnyanAddStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout params and the returned
    // view is the layout root, not the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.anyan_add_store, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnyanAddStoreBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed;
    // later views are not checked once one is missing.
    missingId: {
      id = R.id.edtAddStoreName;
      // findChildViewById searches the children of rootView and their descendants, so the root's
      // own id is not matched, and a root that is not a ViewGroup yields null for every lookup.
      EditText edtAddStoreName = ViewBindings.findChildViewById(rootView, id);
      if (edtAddStoreName == null) {
        break missingId;
      }

      id = R.id.edtAddStorePhone;
      EditText edtAddStorePhone = ViewBindings.findChildViewById(rootView, id);
      if (edtAddStorePhone == null) {
        break missingId;
      }

      id = R.id.edtAddress;
      EditText edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edtArea;
      EditText edtArea = ViewBindings.findChildViewById(rootView, id);
      if (edtArea == null) {
        break missingId;
      }

      id = R.id.imgLocation;
      ImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.layWheel;
      LinearLayout layWheel = ViewBindings.findChildViewById(rootView, id);
      if (layWheel == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.relDetailAddress;
      RelativeLayout relDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (relDetailAddress == null) {
        break missingId;
      }

      id = R.id.relSelect;
      RelativeLayout relSelect = ViewBindings.findChildViewById(rootView, id);
      if (relSelect == null) {
        break missingId;
      }

      id = R.id.relSelectArea;
      RelativeLayout relSelectArea = ViewBindings.findChildViewById(rootView, id);
      if (relSelectArea == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDetailAddress;
      TextView tvDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailAddress == null) {
        break missingId;
      }

      id = R.id.tvSelectArea;
      TextView tvSelectArea = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectArea == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.wheelCity;
      WheelView wheelCity = ViewBindings.findChildViewById(rootView, id);
      if (wheelCity == null) {
        break missingId;
      }

      id = R.id.wheelDistrict;
      WheelView wheelDistrict = ViewBindings.findChildViewById(rootView, id);
      if (wheelDistrict == null) {
        break missingId;
      }

      id = R.id.wheelProvince;
      WheelView wheelProvince = ViewBindings.findChildViewById(rootView, id);
      if (wheelProvince == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded, so the holder never contains a null
      // view.
      return new AnyanAddStoreBinding((RelativeLayout) rootView, edtAddStoreName, edtAddStorePhone,
          edtAddress, edtArea, imgLocation, layWheel, mapView, relDetailAddress, relSelect,
          relSelectArea, tvCancel, tvDetailAddress, tvSelectArea, tvSure, wheelCity, wheelDistrict,
          wheelProvince);
    }
    // Example: if wheelCity is absent, id equals R.id.wheelCity here, getResourceName returns the
    // full package:id/wheelCity name, and the message becomes "Missing required view with ID: "
    // followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

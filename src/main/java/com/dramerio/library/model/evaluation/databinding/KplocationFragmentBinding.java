/*
 * Binds the R.layout.kplocation_fragment layout to eleven typed fields, among them a nested
 * KpKaoheyonghuBinding built from the kaohe_yonghu child. The ids, field types and lookup order
 * match KplocationAllBinding, and only the inflated layout resource differs. Both inflate
 * overloads funnel into bind. It either returns an instance holding every view or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.thridpart.view.ComListView;

public final class KplocationFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot, and holds the view bind was given, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divideView;

  @NonNull
  public final ImageView ivNone;

  /**
   * Not a view: bind stores here the result of KpKaoheyonghuBinding.bind on the kaohe_yonghu view.
   */
  @NonNull
  public final KpKaoheyonghuBinding kaoheYonghu;

  @NonNull
  public final View kplocationCommsearch;

  /**
   * Typed as ComListView, so the kplocation_listview element must be that class or a subclass, or
   * assigning the lookup result fails with ClassCastException.
   */
  @NonNull
  public final ComListView kplocationListview;

  @NonNull
  public final TextView kplocationPos;

  @NonNull
  public final LinearLayout layLocationShow;

  @NonNull
  public final LinearLayout navNoavailableview;

  @NonNull
  public final TextView tvNone;

  @NonNull
  public final TextView tvShowAllStore;

  @NonNull
  public final TextView tvTitlebarLeft;

  /**
   * Private, and called once per successful bind, after all eleven values are non-null.
   */
  private KplocationFragmentBinding(@NonNull LinearLayout rootView, @NonNull View divideView,
      @NonNull ImageView ivNone, @NonNull KpKaoheyonghuBinding kaoheYonghu,
      @NonNull View kplocationCommsearch, @NonNull ComListView kplocationListview,
      @NonNull TextView kplocationPos, @NonNull LinearLayout layLocationShow,
      @NonNull LinearLayout navNoavailableview, @NonNull TextView tvNone,
      @NonNull TextView tvShowAllStore, @NonNull TextView tvTitlebarLeft) {
    this.rootView = rootView;
    this.divideView = divideView;
    this.ivNone = ivNone;
    this.kaoheYonghu = kaoheYonghu;
    this.kplocationCommsearch = kplocationCommsearch;
    this.kplocationListview = kplocationListview;
    this.kplocationPos = kplocationPos;
    this.layLocationShow = layLocationShow;
    this.navNoavailableview = navNoavailableview;
    this.tvNone = tvNone;
    this.tvShowAllStore = tvShowAllStore;
    this.tvTitlebarLeft = tvTitlebarLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KplocationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KplocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build the root's layout
    // parameters from parent, yet return the layout's own root for bind. parent must be non-null
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.kplocation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KplocationFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.divide_view;
      View divideView = ViewBindings.findChildViewById(rootView, id);
      if (divideView == null) {
        break missingId;
      }

      id = R.id.iv_none;
      ImageView ivNone = ViewBindings.findChildViewById(rootView, id);
      if (ivNone == null) {
        break missingId;
      }

      // The view is only tested for presence here, and it is passed to KpKaoheyonghuBinding.bind
      // below. Anything that call throws escapes bind before kplocation_commsearch is looked up.
      id = R.id.kaohe_yonghu;
      View kaoheYonghu = ViewBindings.findChildViewById(rootView, id);
      if (kaoheYonghu == null) {
        break missingId;
      }
      KpKaoheyonghuBinding binding_kaoheYonghu = KpKaoheyonghuBinding.bind(kaoheYonghu);

      id = R.id.kplocation_commsearch;
      View kplocationCommsearch = ViewBindings.findChildViewById(rootView, id);
      if (kplocationCommsearch == null) {
        break missingId;
      }

      id = R.id.kplocation_listview;
      ComListView kplocationListview = ViewBindings.findChildViewById(rootView, id);
      if (kplocationListview == null) {
        break missingId;
      }

      id = R.id.kplocation_pos;
      TextView kplocationPos = ViewBindings.findChildViewById(rootView, id);
      if (kplocationPos == null) {
        break missingId;
      }

      id = R.id.lay_location_show;
      LinearLayout layLocationShow = ViewBindings.findChildViewById(rootView, id);
      if (layLocationShow == null) {
        break missingId;
      }

      id = R.id.nav_noavailableview;
      LinearLayout navNoavailableview = ViewBindings.findChildViewById(rootView, id);
      if (navNoavailableview == null) {
        break missingId;
      }

      // If every id up to nav_noavailableview resolves and tv_none does not, the break leaves id
      // at R.id.tv_none, and the message below names that resource.
      id = R.id.tv_none;
      TextView tvNone = ViewBindings.findChildViewById(rootView, id);
      if (tvNone == null) {
        break missingId;
      }

      id = R.id.tv_showAllStore;
      TextView tvShowAllStore = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAllStore == null) {
        break missingId;
      }

      id = R.id.tv_titlebar_left;
      TextView tvTitlebarLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlebarLeft == null) {
        break missingId;
      }

      // Only here is the root cast, so with a missing child the NullPointerException comes before
      // any ClassCastException for a wrong root type.
      return new KplocationFragmentBinding((LinearLayout) rootView, divideView, ivNone,
          binding_kaoheYonghu, kplocationCommsearch, kplocationListview, kplocationPos,
          layLocationShow, navNoavailableview, tvNone, tvShowAllStore, tvTitlebarLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

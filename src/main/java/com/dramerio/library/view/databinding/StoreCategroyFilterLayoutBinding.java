/*
 * Binds the nineteen child views of the store_categroy_filter_layout resource to typed public
 * fields on a LinearLayout root. Eleven are RadioButtons and four are text views; the rest are an
 * image view, two LinearLayouts and a RelativeLayout. Both inflate overloads produce a tree and
 * pass its root to bind, which looks the children up one at a time. bind returns a new instance
 * only if all are found, and otherwise throws a NullPointerException with the first missing
 * resource name.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class StoreCategroyFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  /**
   * Each RadioButton is its own field and nothing in this class links them, so any grouping or
   * exclusive selection has to come from the layout or from caller code.
   */
  @NonNull
  public final RadioButton radCollection;

  /**
   * radCollectiontv and radDefaulttv are TextViews despite the rad prefix. They are separate views
   * from radCollection and radDefault, so setting text or state on one does not touch the other.
   */
  @NonNull
  public final TextView radCollectiontv;

  @NonNull
  public final RadioButton radDefault;

  @NonNull
  public final TextView radDefaulttv;

  @NonNull
  public final RadioButton radOnLinezx;

  @NonNull
  public final RadioButton radOnlineOffline;

  @NonNull
  public final RadioButton radOnlineQB;

  @NonNull
  public final RadioButton radgd;

  /**
   * radioGroup1 and radioGroup2 are typed as LinearLayout, so only LinearLayout members are
   * reachable through these fields without a cast.
   */
  @NonNull
  public final LinearLayout radioGroup1;

  @NonNull
  public final LinearLayout radioGroup2;

  @NonNull
  public final RadioButton radqb;

  @NonNull
  public final RadioButton radsg;

  @NonNull
  public final RadioButton radty;

  @NonNull
  public final RadioButton radys;

  @NonNull
  public final RadioButton radyy;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvSure;

  /**
   * Parameters match the field order and the lookup order in bind. The constructor is private, so
   * instances come only from bind.
   */
  private StoreCategroyFilterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgClose, @NonNull RadioButton radCollection,
      @NonNull TextView radCollectiontv, @NonNull RadioButton radDefault,
      @NonNull TextView radDefaulttv, @NonNull RadioButton radOnLinezx,
      @NonNull RadioButton radOnlineOffline, @NonNull RadioButton radOnlineQB,
      @NonNull RadioButton radgd, @NonNull LinearLayout radioGroup1,
      @NonNull LinearLayout radioGroup2, @NonNull RadioButton radqb, @NonNull RadioButton radsg,
      @NonNull RadioButton radty, @NonNull RadioButton radys, @NonNull RadioButton radyy,
      @NonNull RelativeLayout relTitle, @NonNull TextView textView5, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.radCollection = radCollection;
    this.radCollectiontv = radCollectiontv;
    this.radDefault = radDefault;
    this.radDefaulttv = radDefaulttv;
    this.radOnLinezx = radOnLinezx;
    this.radOnlineOffline = radOnlineOffline;
    this.radOnlineQB = radOnlineQB;
    this.radgd = radgd;
    this.radioGroup1 = radioGroup1;
    this.radioGroup2 = radioGroup2;
    this.radqb = radqb;
    this.radsg = radsg;
    this.radty = radty;
    this.radys = radys;
    this.radyy = radyy;
    this.relTitle = relTitle;
    this.textView5 = textView5;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreCategroyFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreCategroyFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the result is the layout root rather than parent. parent
    // still supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.store_categroy_filter_layout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here. The one-argument overload avoids this
      // by passing false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreCategroyFilterLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all nineteen lookups one throw site. Each step sets id first, so a
    // break keeps the failing id. For example, if imgClose through radgd are found but radioGroup1
    // is missing, the message names radioGroup1 and the nine later lookups are skipped.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.radCollection;
      RadioButton radCollection = ViewBindings.findChildViewById(rootView, id);
      if (radCollection == null) {
        break missingId;
      }

      id = R.id.radCollectiontv;
      TextView radCollectiontv = ViewBindings.findChildViewById(rootView, id);
      if (radCollectiontv == null) {
        break missingId;
      }

      id = R.id.radDefault;
      RadioButton radDefault = ViewBindings.findChildViewById(rootView, id);
      if (radDefault == null) {
        break missingId;
      }

      id = R.id.radDefaulttv;
      TextView radDefaulttv = ViewBindings.findChildViewById(rootView, id);
      if (radDefaulttv == null) {
        break missingId;
      }

      id = R.id.radOnLinezx;
      RadioButton radOnLinezx = ViewBindings.findChildViewById(rootView, id);
      if (radOnLinezx == null) {
        break missingId;
      }

      id = R.id.radOnlineOffline;
      RadioButton radOnlineOffline = ViewBindings.findChildViewById(rootView, id);
      if (radOnlineOffline == null) {
        break missingId;
      }

      id = R.id.radOnlineQB;
      RadioButton radOnlineQB = ViewBindings.findChildViewById(rootView, id);
      if (radOnlineQB == null) {
        break missingId;
      }

      id = R.id.radgd;
      RadioButton radgd = ViewBindings.findChildViewById(rootView, id);
      if (radgd == null) {
        break missingId;
      }

      // A view of another class under this id makes the assignment fail with ClassCastException
      // rather than the missing-view exception.
      id = R.id.radioGroup1;
      LinearLayout radioGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup1 == null) {
        break missingId;
      }

      id = R.id.radioGroup2;
      LinearLayout radioGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup2 == null) {
        break missingId;
      }

      id = R.id.radqb;
      RadioButton radqb = ViewBindings.findChildViewById(rootView, id);
      if (radqb == null) {
        break missingId;
      }

      id = R.id.radsg;
      RadioButton radsg = ViewBindings.findChildViewById(rootView, id);
      if (radsg == null) {
        break missingId;
      }

      id = R.id.radty;
      RadioButton radty = ViewBindings.findChildViewById(rootView, id);
      if (radty == null) {
        break missingId;
      }

      id = R.id.radys;
      RadioButton radys = ViewBindings.findChildViewById(rootView, id);
      if (radys == null) {
        break missingId;
      }

      id = R.id.radyy;
      RadioButton radyy = ViewBindings.findChildViewById(rootView, id);
      if (radyy == null) {
        break missingId;
      }

      id = R.id.relTitle;
      RelativeLayout relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new StoreCategroyFilterLayoutBinding((LinearLayout) rootView, imgClose, radCollection,
          radCollectiontv, radDefault, radDefaulttv, radOnLinezx, radOnlineOffline, radOnlineQB,
          radgd, radioGroup1, radioGroup2, radqb, radsg, radty, radys, radyy, relTitle, textView5,
          tvSure);
    }
    // Converts the numeric id to its full resource name so the exception text identifies the view
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_store_detail_new_anyan layout: a LinearLayout root holding a ViewPager, a
 * RadioGroup and two RadioButtons, all required. inflate creates the tree and hands its root to
 * bind. bind fetches the four children in a fixed order and builds the binding only when every
 * lookup finds its view. Callers then reach each view through the public final fields.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dramerio.library.view.R;

public final class ActivityStoreDetailNewAnyanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager expressmainPager;

  /**
   * Holds the RadioGroup found under id linearLayout1.
   */
  @NonNull
  public final RadioGroup linearLayout1;

  @NonNull
  public final RadioButton rbMydevice;

  @NonNull
  public final RadioButton rbSharedevice;

  /**
   * Private, so bind is the only way to create an instance, and it passes only views it has found.
   */
  private ActivityStoreDetailNewAnyanBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager expressmainPager, @NonNull RadioGroup linearLayout1,
      @NonNull RadioButton rbMydevice, @NonNull RadioButton rbSharedevice) {
    this.rootView = rootView;
    this.expressmainPager = expressmainPager;
    this.linearLayout1 = linearLayout1;
    this.rbMydevice = rbMydevice;
    this.rbSharedevice = rbSharedevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreDetailNewAnyanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreDetailNewAnyanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attaching happens separately below, so the returned
    // root is the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.activity_store_detail_new_anyan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreDetailNewAnyanBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id that was looked up last.
    int id;
    // Each step sets id before searching, so a break leaves id at the absent view. For example, if
    // rb_mydevice is missing, the search stops before rb_sharedevice is checked and the error
    // names rb_mydevice.
    missingId: {
      id = R.id.expressmain_pager;
      ViewPager expressmainPager = ViewBindings.findChildViewById(rootView, id);
      if (expressmainPager == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      RadioGroup linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.rb_mydevice;
      RadioButton rbMydevice = ViewBindings.findChildViewById(rootView, id);
      if (rbMydevice == null) {
        break missingId;
      }

      id = R.id.rb_sharedevice;
      RadioButton rbSharedevice = ViewBindings.findChildViewById(rootView, id);
      if (rbSharedevice == null) {
        break missingId;
      }

      // All four children are found before this cast, which throws ClassCastException unless the
      // root is a LinearLayout.
      return new ActivityStoreDetailNewAnyanBinding((LinearLayout) rootView, expressmainPager,
          linearLayout1, rbMydevice, rbSharedevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g. ending in ":id/expressmain_pager" when the
    // pager is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

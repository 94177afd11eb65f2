/*
 * Binds the R.layout.kpmanadetail layout, a LinearLayout root, to seven typed children: a
 * container, three TextViews, two Buttons and an ExpandableListView. Both inflate overloads end in
 * bind, which looks up the ids in declaration order. It either returns the complete binding or
 * throws a NullPointerException naming the first absent id.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;

public final class KpmanadetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bntll;

  /**
   * The btn-named fields are TextView, not Button, because that is the type bind assigns them, so
   * the layout elements must be TextViews or subclasses.
   */
  @NonNull
  public final TextView btnSelctTime;

  @NonNull
  public final TextView btnSelectStore;

  @NonNull
  public final TextView btnSelectTemplate;

  @NonNull
  public final Button kpManadetailNopass;

  @NonNull
  public final Button kpManadetailPass;

  @NonNull
  public final ExpandableListView kpmanadetailExpandlistview;

  private KpmanadetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bntll,
      @NonNull TextView btnSelctTime, @NonNull TextView btnSelectStore,
      @NonNull TextView btnSelectTemplate, @NonNull Button kpManadetailNopass,
      @NonNull Button kpManadetailPass, @NonNull ExpandableListView kpmanadetailExpandlistview) {
    this.rootView = rootView;
    this.bntll = bntll;
    this.btnSelctTime = btnSelctTime;
    this.btnSelectStore = btnSelectStore;
    this.btnSelectTemplate = btnSelectTemplate;
    this.kpManadetailNopass = kpManadetailNopass;
    this.kpManadetailPass = kpManadetailPass;
    this.kpmanadetailExpandlistview = kpmanadetailExpandlistview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpmanadetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the inflated root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpmanadetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.kpmanadetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpmanadetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters for the error: with bntll and btnSelctTime found but btnSelectStore absent,
      // id is R.id.btnSelectStore at the break, and that name is reported.
      id = R.id.bntll;
      LinearLayout bntll = ViewBindings.findChildViewById(rootView, id);
      if (bntll == null) {
        break missingId;
      }

      id = R.id.btnSelctTime;
      TextView btnSelctTime = ViewBindings.findChildViewById(rootView, id);
      if (btnSelctTime == null) {
        break missingId;
      }

      id = R.id.btnSelectStore;
      TextView btnSelectStore = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectStore == null) {
        break missingId;
      }

      id = R.id.btnSelectTemplate;
      TextView btnSelectTemplate = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectTemplate == null) {
        break missingId;
      }

      id = R.id.kp_manadetail_nopass;
      Button kpManadetailNopass = ViewBindings.findChildViewById(rootView, id);
      if (kpManadetailNopass == null) {
        break missingId;
      }

      id = R.id.kp_manadetail_pass;
      Button kpManadetailPass = ViewBindings.findChildViewById(rootView, id);
      if (kpManadetailPass == null) {
        break missingId;
      }

      id = R.id.kpmanadetail_expandlistview;
      // Assigned as ExpandableListView, so an element of another type at this id fails here with
      // ClassCastException rather than through the null check.
      ExpandableListView kpmanadetailExpandlistview = ViewBindings.findChildViewById(rootView, id);
      if (kpmanadetailExpandlistview == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views, and the root cast comes last, after
      // every child check.
      return new KpmanadetailBinding((LinearLayout) rootView, bntll, btnSelctTime, btnSelectStore,
          btnSelectTemplate, kpManadetailNopass, kpManadetailPass, kpmanadetailExpandlistview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

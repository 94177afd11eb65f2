/*
 * Binds the views of the R.layout.kpframent_bnt layout to typed fields, so callers reach them
 * without their own id lookups. Both inflate overloads end in bind, which checks eight child ids
 * in a fixed order. It either returns a binding holding all of them or throws a
 * NullPointerException naming the first id it could not find. The layout root must be a
 * RelativeLayout, and it is stored both as the private root and as kpFramentSc.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;

public final class KpframentBntBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as kpFramentSc, because bind passes the cast root for
   * both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout kpFramentSc;

  @NonNull
  public final TextView kpstartCancel;

  @NonNull
  public final LinearLayout kpstartCheckbntll;

  @NonNull
  public final Button kpstartCommit;

  @NonNull
  public final LinearLayout kpstartCommitbntll;

  @NonNull
  public final Button kpstartNopass;

  @NonNull
  public final Button kpstartPass;

  @NonNull
  public final Button kpstartSavedrafts;

  @NonNull
  public final Button kpstartShenhejindu;

  private KpframentBntBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout kpFramentSc,
      @NonNull TextView kpstartCancel, @NonNull LinearLayout kpstartCheckbntll,
      @NonNull Button kpstartCommit, @NonNull LinearLayout kpstartCommitbntll,
      @NonNull Button kpstartNopass, @NonNull Button kpstartPass, @NonNull Button kpstartSavedrafts,
      @NonNull Button kpstartShenhejindu) {
    this.rootView = rootView;
    this.kpFramentSc = kpFramentSc;
    this.kpstartCancel = kpstartCancel;
    this.kpstartCheckbntll = kpstartCheckbntll;
    this.kpstartCommit = kpstartCommit;
    this.kpstartCommitbntll = kpstartCommitbntll;
    this.kpstartNopass = kpstartNopass;
    this.kpstartPass = kpstartPass;
    this.kpstartSavedrafts = kpstartSavedrafts;
    this.kpstartShenhejindu = kpstartShenhejindu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpframentBntBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere and gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpframentBntBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always with attachToRoot false, so the inflater can build the root's
    // layout parameters from parent and still return the layout's own root, which is what bind
    // needs. When attachToParent is true, parent must be non-null, or addView below is called on
    // null.
    View root = inflater.inflate(R.layout.kpframent_bnt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpframentBntBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before a missing view can be reported.
      RelativeLayout kpFramentSc = (RelativeLayout) rootView;

      // Ids are checked in this order. If kpstart_cancel is found but kpstart_checkbntll is not,
      // id still holds R.id.kpstart_checkbntll at the break and the message names that resource.
      id = R.id.kpstart_cancel;
      TextView kpstartCancel = ViewBindings.findChildViewById(rootView, id);
      if (kpstartCancel == null) {
        break missingId;
      }

      id = R.id.kpstart_checkbntll;
      LinearLayout kpstartCheckbntll = ViewBindings.findChildViewById(rootView, id);
      if (kpstartCheckbntll == null) {
        break missingId;
      }

      id = R.id.kpstart_commit;
      Button kpstartCommit = ViewBindings.findChildViewById(rootView, id);
      if (kpstartCommit == null) {
        break missingId;
      }

      id = R.id.kpstart_commitbntll;
      LinearLayout kpstartCommitbntll = ViewBindings.findChildViewById(rootView, id);
      if (kpstartCommitbntll == null) {
        break missingId;
      }

      id = R.id.kpstart_nopass;
      Button kpstartNopass = ViewBindings.findChildViewById(rootView, id);
      if (kpstartNopass == null) {
        break missingId;
      }

      id = R.id.kpstart_pass;
      Button kpstartPass = ViewBindings.findChildViewById(rootView, id);
      if (kpstartPass == null) {
        break missingId;
      }

      id = R.id.kpstart_savedrafts;
      Button kpstartSavedrafts = ViewBindings.findChildViewById(rootView, id);
      if (kpstartSavedrafts == null) {
        break missingId;
      }

      id = R.id.kpstart_shenhejindu;
      Button kpstartShenhejindu = ViewBindings.findChildViewById(rootView, id);
      if (kpstartShenhejindu == null) {
        break missingId;
      }

      return new KpframentBntBinding((RelativeLayout) rootView, kpFramentSc, kpstartCancel,
          kpstartCheckbntll, kpstartCommit, kpstartCommitbntll, kpstartNopass, kpstartPass,
          kpstartSavedrafts, kpstartShenhejindu);
    }
    // Reached only through a break, and getResourceName turns the numeric id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

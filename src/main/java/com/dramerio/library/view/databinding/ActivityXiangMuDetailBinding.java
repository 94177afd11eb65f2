/*
 * Binds layout R.layout.activity_xiang_mu_detail to three TextViews and a RecyclerView under a
 * LinearLayout root. The inflate overloads build the tree and hand it to bind, which checks each
 * child in order and constructs the binding only when all four are present. The first missing
 * child causes a NullPointerException that carries its resource name.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class ActivityXiangMuDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView choujiJindu;

  @NonNull
  public final TextView jiedianJindu;

  @NonNull
  public final TextView projName;

  @NonNull
  public final RecyclerView recyclerview;

  private ActivityXiangMuDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView choujiJindu, @NonNull TextView jiedianJindu, @NonNull TextView projName,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.choujiJindu = choujiJindu;
    this.jiedianJindu = jiedianJindu;
    this.projName = projName;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXiangMuDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXiangMuDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand keeps root as the layout's own view for bind. Passing parent still lets
    // the root's layout params match the container. A null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_xiang_mu_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXiangMuDetailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing child can be reported by name.
    int id;
    // The return inside this block is the only exit on success, so the throw runs only after a
    // break. For example, if proj_name is absent, id holds R.id.proj_name and the recyclerview
    // lookup is skipped.
    missingId: {
      id = R.id.chouji_jindu;
      TextView choujiJindu = ViewBindings.findChildViewById(rootView, id);
      if (choujiJindu == null) {
        break missingId;
      }

      id = R.id.jiedian_jindu;
      TextView jiedianJindu = ViewBindings.findChildViewById(rootView, id);
      if (jiedianJindu == null) {
        break missingId;
      }

      id = R.id.proj_name;
      TextView projName = ViewBindings.findChildViewById(rootView, id);
      if (projName == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new ActivityXiangMuDetailBinding((LinearLayout) rootView, choujiJindu, jiedianJindu,
          projName, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

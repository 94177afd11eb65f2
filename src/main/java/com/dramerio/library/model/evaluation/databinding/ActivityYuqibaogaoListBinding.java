/*
 * Binds the activity_yuqibaogao_list layout's LinearLayout root to a PullToRefreshListView from
 * another package, two LinearLayouts and two TextViews. The inflate overloads inflate the layout
 * and feed the root to bind. bind checks the five ids in field order and builds the binding only
 * if every one is found; otherwise it throws, naming the first missing id. All fields are final,
 * so each instance refers to one inflated tree for its lifetime.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshListView;

public final class ActivityYuqibaogaoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as PullToRefreshListView; a view of another class under this id makes the assignment in
   * bind throw ClassCastException.
   */
  @NonNull
  public final PullToRefreshListView kpyuqulist;

  @NonNull
  public final LinearLayout laySelectdate;

  @NonNull
  public final LinearLayout laySelectstore;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvStorenum;

  private ActivityYuqibaogaoListBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshListView kpyuqulist, @NonNull LinearLayout laySelectdate,
      @NonNull LinearLayout laySelectstore, @NonNull TextView tvDate,
      @NonNull TextView tvStorenum) {
    this.rootView = rootView;
    this.kpyuqulist = kpyuqulist;
    this.laySelectdate = laySelectdate;
    this.laySelectstore = laySelectstore;
    this.tvDate = tvDate;
    this.tvStorenum = tvStorenum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYuqibaogaoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is created without container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYuqibaogaoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; addView below attaches the root,
    // and attachToParent true with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.activity_yuqibaogao_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYuqibaogaoListBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and its id is reported.
    int id;
    // For example, if lay_selectstore were missing, kpyuqulist and lay_selectdate would be found,
    // the third lookup would return null, and the break would leave id holding
    // R.id.lay_selectstore. tv_date and tv_storenum would never be checked.
    missingId: {
      id = R.id.kpyuqulist;
      PullToRefreshListView kpyuqulist = ViewBindings.findChildViewById(rootView, id);
      if (kpyuqulist == null) {
        break missingId;
      }

      id = R.id.lay_selectdate;
      LinearLayout laySelectdate = ViewBindings.findChildViewById(rootView, id);
      if (laySelectdate == null) {
        break missingId;
      }

      id = R.id.lay_selectstore;
      LinearLayout laySelectstore = ViewBindings.findChildViewById(rootView, id);
      if (laySelectstore == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_storenum;
      TextView tvStorenum = ViewBindings.findChildViewById(rootView, id);
      if (tvStorenum == null) {
        break missingId;
      }

      return new ActivityYuqibaogaoListBinding((LinearLayout) rootView, kpyuqulist, laySelectdate,
          laySelectstore, tvDate, tvStorenum);
    }
    // The int id left over from the failed lookup is turned into its package:id/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

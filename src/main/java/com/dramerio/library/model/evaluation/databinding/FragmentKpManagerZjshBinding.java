/*
 * Wraps the inflated fragment_kp_manager_zjsh layout and keeps direct references to its nine child
 * views, so callers avoid repeated findViewById lookups. Both inflate overloads end in bind. bind
 * resolves each child by ID under the root and builds an instance only when every lookup succeeds;
 * otherwise it throws, naming the first ID it could not find. All fields are final and are set
 * once in the private constructor, so an instance stays tied to the view tree it was bound from.
 * The root must be a LinearLayout, because bind casts it.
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

public final class FragmentKpManagerZjshBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same view object that bind
   * received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshListView kpmanaRefresh;

  @NonNull
  public final LinearLayout laySelectdate;

  @NonNull
  public final LinearLayout laySelectmodel;

  @NonNull
  public final LinearLayout laySelectrwsx;

  @NonNull
  public final LinearLayout laySelectstore;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvRwsx;

  @NonNull
  public final TextView tvStorenum;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private FragmentKpManagerZjshBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshListView kpmanaRefresh, @NonNull LinearLayout laySelectdate,
      @NonNull LinearLayout laySelectmodel, @NonNull LinearLayout laySelectrwsx,
      @NonNull LinearLayout laySelectstore, @NonNull TextView tvDate, @NonNull TextView tvModel,
      @NonNull TextView tvRwsx, @NonNull TextView tvStorenum) {
    this.rootView = rootView;
    this.kpmanaRefresh = kpmanaRefresh;
    this.laySelectdate = laySelectdate;
    this.laySelectmodel = laySelectmodel;
    this.laySelectrwsx = laySelectrwsx;
    this.laySelectstore = laySelectstore;
    this.tvDate = tvDate;
    this.tvModel = tvModel;
    this.tvRwsx = tvRwsx;
    this.tvStorenum = tvStorenum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKpManagerZjshBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout parameters are not resolved
    // against any container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKpManagerZjshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout parameters apply to the inflated root, while false makes
    // inflate return that root itself rather than parent; attaching is done by hand just after, so
    // bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_kp_manager_zjsh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKpManagerZjshBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The id local is overwritten before each lookup, so after a break it still holds the ID that
    // failed; for example, if tv_model is absent, id equals R.id.tv_model and the six earlier
    // lookups have already succeeded.
    missingId: {
      id = R.id.kpmana_refresh;
      PullToRefreshListView kpmanaRefresh = ViewBindings.findChildViewById(rootView, id);
      if (kpmanaRefresh == null) {
        break missingId;
      }

      id = R.id.lay_selectdate;
      LinearLayout laySelectdate = ViewBindings.findChildViewById(rootView, id);
      if (laySelectdate == null) {
        break missingId;
      }

      id = R.id.lay_selectmodel;
      LinearLayout laySelectmodel = ViewBindings.findChildViewById(rootView, id);
      if (laySelectmodel == null) {
        break missingId;
      }

      id = R.id.lay_selectrwsx;
      LinearLayout laySelectrwsx = ViewBindings.findChildViewById(rootView, id);
      if (laySelectrwsx == null) {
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

      id = R.id.tv_model;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tv_rwsx;
      TextView tvRwsx = ViewBindings.findChildViewById(rootView, id);
      if (tvRwsx == null) {
        break missingId;
      }

      id = R.id.tv_storenum;
      TextView tvStorenum = ViewBindings.findChildViewById(rootView, id);
      if (tvStorenum == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the cast throws ClassCastException
      // if the given root is not a LinearLayout.
      return new FragmentKpManagerZjshBinding((LinearLayout) rootView, kpmanaRefresh, laySelectdate,
          laySelectmodel, laySelectrwsx, laySelectstore, tvDate, tvModel, tvRwsx, tvStorenum);
    }
    // getResourceName turns the numeric ID into its full resource name, which gives the exception
    // message a readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

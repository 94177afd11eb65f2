/*
 * Binds the fragment_renwu_storeandpeople layout to typed references. inflate builds the view tree
 * from the layout resource, bind finds ten child views by resource id beneath the root, and the
 * private constructor stores them in final fields that callers read directly. Both inflate methods
 * end in bind, so both share the same checks, and bind can also be called alone on a tree inflated
 * elsewhere. The first view that cannot be found stops binding with a NullPointerException naming
 * its id, so a returned instance always has every field set.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshListView;

public final class FragmentRenwuStoreandpeopleBinding implements ViewBinding {
  /**
   * The layout's outer LinearLayout, kept private and handed out only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout laySelectdate;

  @NonNull
  public final LinearLayout laySelectstore;

  @NonNull
  public final LinearLayout laySelectzxr;

  @NonNull
  public final LinearLayout layShaixuan;

  @NonNull
  public final LinearLayout layState;

  /**
   * Typed as PullToRefreshListView, so the view with id listview must be that class or a subclass,
   * else the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PullToRefreshListView listview;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStorenum;

  @NonNull
  public final TextView tvZxr;

  /**
   * Called only from bind after all ten lookups returned non-null, so it does no checks of its
   * own.
   */
  private FragmentRenwuStoreandpeopleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout laySelectdate, @NonNull LinearLayout laySelectstore,
      @NonNull LinearLayout laySelectzxr, @NonNull LinearLayout layShaixuan,
      @NonNull LinearLayout layState, @NonNull PullToRefreshListView listview,
      @NonNull TextView tvDate, @NonNull TextView tvState, @NonNull TextView tvStorenum,
      @NonNull TextView tvZxr) {
    this.rootView = rootView;
    this.laySelectdate = laySelectdate;
    this.laySelectstore = laySelectstore;
    this.laySelectzxr = laySelectzxr;
    this.layShaixuan = layShaixuan;
    this.layState = layState;
    this.listview = listview;
    this.tvDate = tvDate;
    this.tvState = tvState;
    this.tvStorenum = tvStorenum;
    this.tvZxr = tvZxr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRenwuStoreandpeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout parameters, then adds the
   * root itself when attachToParent is true; in that case parent must be non-null, since addView
   * is called on it directly.
   */
  @NonNull
  public static FragmentRenwuStoreandpeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_renwu_storeandpeople, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRenwuStoreandpeopleBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Lookups run in this fixed order and stop at the first null: if lay_selectdate and
    // lay_selectstore are found but lay_selectzxr is not, id is left as R.id.lay_selectzxr, the
    // later seven views are never looked up, and that id is reported even if others are also
    // missing.
    missingId: {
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

      id = R.id.lay_selectzxr;
      LinearLayout laySelectzxr = ViewBindings.findChildViewById(rootView, id);
      if (laySelectzxr == null) {
        break missingId;
      }

      id = R.id.lay_shaixuan;
      LinearLayout layShaixuan = ViewBindings.findChildViewById(rootView, id);
      if (layShaixuan == null) {
        break missingId;
      }

      id = R.id.lay_state;
      LinearLayout layState = ViewBindings.findChildViewById(rootView, id);
      if (layState == null) {
        break missingId;
      }

      id = R.id.listview;
      PullToRefreshListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_storenum;
      TextView tvStorenum = ViewBindings.findChildViewById(rootView, id);
      if (tvStorenum == null) {
        break missingId;
      }

      id = R.id.tv_zxr;
      TextView tvZxr = ViewBindings.findChildViewById(rootView, id);
      if (tvZxr == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; any other root type throws
      // ClassCastException here, after every lookup succeeded.
      return new FragmentRenwuStoreandpeopleBinding((LinearLayout) rootView, laySelectdate,
          laySelectstore, laySelectzxr, layShaixuan, layState, listview, tvDate, tvState,
          tvStorenum, tvZxr);
    }
    // Reached only by a break; getResourceName turns the stored numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_kaidianchoujianmain layout, a LinearLayout root that holds an included
 * layout, a TextView and a PullToRefreshListView. bind does not keep the view under com_choose as
 * a plain view. It wraps it with MyChooseItemsLayoutBinding.bind and stores that nested binding,
 * so callers reach its children through comChoose. Lookups run in the order com_choose, empty_tv,
 * pulltorefresh_listview, and the first absent id ends bind with NullPointerException.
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

public final class ActivityKaidianchoujianmainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding built from the view found under com_choose, not that view itself.
   */
  @NonNull
  public final MyChooseItemsLayoutBinding comChoose;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final PullToRefreshListView pulltorefreshListview;

  private ActivityKaidianchoujianmainBinding(@NonNull LinearLayout rootView,
      @NonNull MyChooseItemsLayoutBinding comChoose, @NonNull TextView emptyTv,
      @NonNull PullToRefreshListView pulltorefreshListview) {
    this.rootView = rootView;
    this.comChoose = comChoose;
    this.emptyTv = emptyTv;
    this.pulltorefreshListview = pulltorefreshListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKaidianchoujianmainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKaidianchoujianmainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is attached by hand below when asked, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_kaidianchoujianmain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKaidianchoujianmainBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.com_choose;
      View comChoose = ViewBindings.findChildViewById(rootView, id);
      if (comChoose == null) {
        break missingId;
      }
      // Runs before empty_tv and pulltorefresh_listview are looked up, so the included view is
      // wrapped as soon as it is found. The nested binding is built from comChoose alone, not from
      // the whole root.
      MyChooseItemsLayoutBinding binding_comChoose = MyChooseItemsLayoutBinding.bind(comChoose);

      id = R.id.empty_tv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.pulltorefresh_listview;
      PullToRefreshListView pulltorefreshListview = ViewBindings.findChildViewById(rootView, id);
      if (pulltorefreshListview == null) {
        break missingId;
      }

      return new ActivityKaidianchoujianmainBinding((LinearLayout) rootView, binding_comChoose,
          emptyTv, pulltorefreshListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_xdt_1 layout, whose root is a PullToRefreshLayout, and holds its progress
 * views, list, module view, empty-state view, scroll view and three selection text views. Three
 * children are roots of included layouts, so bind wraps each in a KpTextBinding rather than
 * storing the raw view. Each inflate overload passes the inflated root to bind. bind looks up
 * every child by ID in a fixed order and throws a NullPointerException naming the first missing
 * one. refreshLayout is not looked up: it is the root itself, so it and getRoot return the same
 * object.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.evaluation.view.MainModuleView;
import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.thridpart.view.ComListView;
import com.dramerio.model.thridpart.view.NoAvailableView;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshLayout;
import com.dramerio.model.thridpart.view.refresh.PullableNestedScrollView;

public final class FragmentXdt1Binding implements ViewBinding {
  @NonNull
  private final PullToRefreshLayout rootView;

  /**
   * Holds a binding for an included layout rather than a view; that layout's inner views are
   * reached through this object.
   */
  @NonNull
  public final KpTextBinding evaluationDeal;

  @NonNull
  public final KpTextBinding evaluationStore;

  @NonNull
  public final KpTextBinding evaluationToday;

  @NonNull
  public final LinearLayout kpProgressLL;

  @NonNull
  public final TextView kpProgressValue;

  @NonNull
  public final ProgressBar kpProgressbar;

  @NonNull
  public final TextView kpProgressbarMax;

  @NonNull
  public final ComListView listview;

  @NonNull
  public final MainModuleView mainmoduleview;

  @NonNull
  public final NoAvailableView navNoavailableview;

  @NonNull
  public final PullableNestedScrollView pullscrollview;

  /**
   * The same object as rootView, because bind assigns the root here instead of searching for a
   * child with this ID.
   */
  @NonNull
  public final PullToRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvSelectDate;

  @NonNull
  public final TextView tvSelectRenwu;

  @NonNull
  public final TextView tvSelectStore;

  /**
   * Private, so an instance only comes from bind once every required view and included binding has
   * been resolved.
   */
  private FragmentXdt1Binding(@NonNull PullToRefreshLayout rootView,
      @NonNull KpTextBinding evaluationDeal, @NonNull KpTextBinding evaluationStore,
      @NonNull KpTextBinding evaluationToday, @NonNull LinearLayout kpProgressLL,
      @NonNull TextView kpProgressValue, @NonNull ProgressBar kpProgressbar,
      @NonNull TextView kpProgressbarMax, @NonNull ComListView listview,
      @NonNull MainModuleView mainmoduleview, @NonNull NoAvailableView navNoavailableview,
      @NonNull PullableNestedScrollView pullscrollview, @NonNull PullToRefreshLayout refreshLayout,
      @NonNull TextView tvSelectDate, @NonNull TextView tvSelectRenwu,
      @NonNull TextView tvSelectStore) {
    this.rootView = rootView;
    this.evaluationDeal = evaluationDeal;
    this.evaluationStore = evaluationStore;
    this.evaluationToday = evaluationToday;
    this.kpProgressLL = kpProgressLL;
    this.kpProgressValue = kpProgressValue;
    this.kpProgressbar = kpProgressbar;
    this.kpProgressbarMax = kpProgressbarMax;
    this.listview = listview;
    this.mainmoduleview = mainmoduleview;
    this.navNoavailableview = navNoavailableview;
    this.pullscrollview = pullscrollview;
    this.refreshLayout = refreshLayout;
    this.tvSelectDate = tvSelectDate;
    this.tvSelectRenwu = tvSelectRenwu;
    this.tvSelectStore = tvSelectStore;
  }

  @Override
  @NonNull
  public PullToRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXdt1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXdt1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the PullToRefreshLayout root rather than parent, which bind
    // requires for its casts; attaching to parent is done separately below.
    View root = inflater.inflate(R.layout.fragment_xdt_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXdt1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the failing ID; for
    // example, if listview is missing, id equals R.id.listview and the seven earlier views were
    // found.
    missingId: {
      id = R.id.evaluation_deal;
      View evaluationDeal = ViewBindings.findChildViewById(rootView, id);
      if (evaluationDeal == null) {
        break missingId;
      }
      // The found view is the root of an included layout, so KpTextBinding.bind resolves the
      // included views against that subtree rather than against this root.
      KpTextBinding binding_evaluationDeal = KpTextBinding.bind(evaluationDeal);

      id = R.id.evaluation_store;
      View evaluationStore = ViewBindings.findChildViewById(rootView, id);
      if (evaluationStore == null) {
        break missingId;
      }
      KpTextBinding binding_evaluationStore = KpTextBinding.bind(evaluationStore);

      id = R.id.evaluation_today;
      View evaluationToday = ViewBindings.findChildViewById(rootView, id);
      if (evaluationToday == null) {
        break missingId;
      }
      KpTextBinding binding_evaluationToday = KpTextBinding.bind(evaluationToday);

      id = R.id.kp_progressLL;
      LinearLayout kpProgressLL = ViewBindings.findChildViewById(rootView, id);
      if (kpProgressLL == null) {
        break missingId;
      }

      id = R.id.kp_progressValue;
      TextView kpProgressValue = ViewBindings.findChildViewById(rootView, id);
      if (kpProgressValue == null) {
        break missingId;
      }

      id = R.id.kp_progressbar;
      ProgressBar kpProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (kpProgressbar == null) {
        break missingId;
      }

      id = R.id.kp_progressbar_max;
      TextView kpProgressbarMax = ViewBindings.findChildViewById(rootView, id);
      if (kpProgressbarMax == null) {
        break missingId;
      }

      id = R.id.listview;
      ComListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.mainmoduleview;
      MainModuleView mainmoduleview = ViewBindings.findChildViewById(rootView, id);
      if (mainmoduleview == null) {
        break missingId;
      }

      id = R.id.nav_noavailableview;
      NoAvailableView navNoavailableview = ViewBindings.findChildViewById(rootView, id);
      if (navNoavailableview == null) {
        break missingId;
      }

      id = R.id.pullscrollview;
      PullableNestedScrollView pullscrollview = ViewBindings.findChildViewById(rootView, id);
      if (pullscrollview == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root itself is this layout. id is not
      // changed here, so a later failure still reports its own ID.
      PullToRefreshLayout refreshLayout = (PullToRefreshLayout) rootView;

      id = R.id.tv_select_date;
      TextView tvSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDate == null) {
        break missingId;
      }

      id = R.id.tv_select_renwu;
      TextView tvSelectRenwu = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectRenwu == null) {
        break missingId;
      }

      id = R.id.tv_select_store;
      TextView tvSelectStore = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectStore == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; both casts throw ClassCastException
      // if the root is not a PullToRefreshLayout.
      return new FragmentXdt1Binding((PullToRefreshLayout) rootView, binding_evaluationDeal,
          binding_evaluationStore, binding_evaluationToday, kpProgressLL, kpProgressValue,
          kpProgressbar, kpProgressbarMax, listview, mainmoduleview, navNoavailableview,
          pullscrollview, refreshLayout, tvSelectDate, tvSelectRenwu, tvSelectStore);
    }
    // Converts the failing numeric ID into its resource name, so the message identifies which
    // required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the fragment_main_discover layout. The static inflate overloads build the view tree from
 * that resource and pass its root to bind. bind looks up thirteen required child views by ID and
 * stores them, with the LinearLayout root, in the final fields of a new instance. bind throws a
 * NullPointerException naming the first ID it cannot find, so an instance exists only when every
 * listed view was found.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class FragmentMainDiscoverBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to LinearLayout, so a root of any
   * other type fails with a ClassCastException before the constructor runs.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View indicatorLine;

  @NonNull
  public final LinearLayout layDaibanout;

  @NonNull
  public final LinearLayout layGonggao;

  @NonNull
  public final LinearLayout layGonggaotitle;

  /**
   * Filled from the view with ID layout, not from an ID named layout_2, so searching resources by
   * the field name will not lead to it.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final RelativeLayout rlIndicator;

  @NonNull
  public final RecyclerView rvDaibanItem;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView tvDaibanTitle;

  @NonNull
  public final TextView tvGonggaotime;

  @NonNull
  public final TextView tvGonggaotitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance. It stores each argument as given and
   * checks nothing, relying on bind having already rejected nulls.
   */
  private FragmentMainDiscoverBinding(@NonNull LinearLayout rootView,
      @NonNull View indicatorLine, @NonNull LinearLayout layDaibanout,
      @NonNull LinearLayout layGonggao, @NonNull LinearLayout layGonggaotitle,
      @NonNull LinearLayout layout2, @NonNull RecyclerView recycleview,
      @NonNull RelativeLayout rlIndicator, @NonNull RecyclerView rvDaibanItem,
      @NonNull NestedScrollView scrollview, @NonNull TextView tvDaibanTitle,
      @NonNull TextView tvGonggaotime, @NonNull TextView tvGonggaotitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.indicatorLine = indicatorLine;
    this.layDaibanout = layDaibanout;
    this.layGonggao = layGonggao;
    this.layGonggaotitle = layGonggaotitle;
    this.layout_2 = layout2;
    this.recycleview = recycleview;
    this.rlIndicator = rlIndicator;
    this.rvDaibanItem = rvDaibanItem;
    this.scrollview = scrollview;
    this.tvDaibanTitle = tvDaibanTitle;
    this.tvGonggaotime = tvGonggaotime;
    this.tvGonggaotitle = tvGonggaotitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_* attributes get no container to apply to
   * and the root is not attached. The caller must add getRoot to a tree itself.
   */
  @NonNull
  public static FragmentMainDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater uses parent only to build layout params for the root and
    // never attaches it; the attachment is done just below. When attachToParent is true, parent
    // must not be null, since addView is called on it. The root is added before bind runs, so it
    // stays in parent even if bind then throws.
    View root = inflater.inflate(R.layout.fragment_main_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainDiscoverBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labelled block. Because id is set just before each
    // lookup, it still holds the ID that was not found when control reaches the error path.
    missingId: {
      id = R.id.indicator_line;
      View indicatorLine = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLine == null) {
        break missingId;
      }

      id = R.id.lay_daibanout;
      LinearLayout layDaibanout = ViewBindings.findChildViewById(rootView, id);
      if (layDaibanout == null) {
        break missingId;
      }

      id = R.id.lay_gonggao;
      LinearLayout layGonggao = ViewBindings.findChildViewById(rootView, id);
      if (layGonggao == null) {
        break missingId;
      }

      id = R.id.lay_gonggaotitle;
      LinearLayout layGonggaotitle = ViewBindings.findChildViewById(rootView, id);
      if (layGonggaotitle == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.recycleview;
      RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
        break missingId;
      }

      id = R.id.rl_indicator;
      RelativeLayout rlIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rlIndicator == null) {
        break missingId;
      }

      id = R.id.rv_daiban_item;
      RecyclerView rvDaibanItem = ViewBindings.findChildViewById(rootView, id);
      if (rvDaibanItem == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tv_daiban_title;
      TextView tvDaibanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDaibanTitle == null) {
        break missingId;
      }

      id = R.id.tv_gonggaotime;
      TextView tvGonggaotime = ViewBindings.findChildViewById(rootView, id);
      if (tvGonggaotime == null) {
        break missingId;
      }

      id = R.id.tv_gonggaotitle;
      TextView tvGonggaotitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGonggaotitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentMainDiscoverBinding((LinearLayout) rootView, indicatorLine, layDaibanout,
          layGonggao, layGonggaotitle, layout2, recycleview, rlIndicator, rvDaibanItem, scrollview,
          tvDaibanTitle, tvGonggaotime, tvGonggaotitle, tvTitle);
    }
    // Converts the int ID into its resource name for the message. For example, if indicator_line,
    // lay_daibanout and lay_gonggao are found but lay_gonggaotitle is not, id is
    // R.id.lay_gonggaotitle and the message ends with the package name followed by
    // ":id/lay_gonggaotitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

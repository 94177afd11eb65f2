/*
 * Maps the fragment_renwudetail2 layout, a RelativeLayout holding ten TextViews and no other bound
 * views. Both inflate overloads end in bind, which finds each TextView by resource id beneath the
 * root in a fixed order and passes them, with the root, to the private constructor. A lookup that
 * returns null ends the search and throws a NullPointerException whose message carries that id's
 * resource name, so callers get either every field filled or no binding at all.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class FragmentRenwudetail2Binding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCreatetime;

  @NonNull
  public final TextView tvDaichuli;

  @NonNull
  public final TextView tvQizhitime;

  @NonNull
  public final TextView tvRenwuzhuangtai;

  @NonNull
  public final TextView tvTaskname;

  @NonNull
  public final TextView tvYichuli;

  @NonNull
  public final TextView tvZhixingjindu;

  /**
   * tvZhixingmendian and tvZhixingmendianLeft come from two separate ids, tv_zhixingmendian and
   * tv_zhixingmendian_left, and are looked up independently.
   */
  @NonNull
  public final TextView tvZhixingmendian;

  @NonNull
  public final TextView tvZhixingmendianLeft;

  @NonNull
  public final TextView tvZhixingmoshi;

  /**
   * Parameter order matches the lookup order in bind; the constructor stores the references
   * without checking them and relies on bind to have rejected nulls.
   */
  private FragmentRenwudetail2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCreatetime, @NonNull TextView tvDaichuli, @NonNull TextView tvQizhitime,
      @NonNull TextView tvRenwuzhuangtai, @NonNull TextView tvTaskname, @NonNull TextView tvYichuli,
      @NonNull TextView tvZhixingjindu, @NonNull TextView tvZhixingmendian,
      @NonNull TextView tvZhixingmendianLeft, @NonNull TextView tvZhixingmoshi) {
    this.rootView = rootView;
    this.tvCreatetime = tvCreatetime;
    this.tvDaichuli = tvDaichuli;
    this.tvQizhitime = tvQizhitime;
    this.tvRenwuzhuangtai = tvRenwuzhuangtai;
    this.tvTaskname = tvTaskname;
    this.tvYichuli = tvYichuli;
    this.tvZhixingjindu = tvZhixingjindu;
    this.tvZhixingmendian = tvZhixingmendian;
    this.tvZhixingmendianLeft = tvZhixingmendianLeft;
    this.tvZhixingmoshi = tvZhixingmoshi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRenwudetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false takes layout parameters from parent but leaves the root
   * detached; the explicit addView then attaches it only if asked, and needs a non-null parent in
   * that case.
   */
  @NonNull
  public static FragmentRenwudetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_renwudetail2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRenwudetail2Binding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // The block label lets any failed lookup jump past the return to the error path. id is
    // reassigned before each lookup, so a missing tv_renwuzhuangtai leaves id equal to
    // R.id.tv_renwuzhuangtai after three earlier hits, and no later TextView is searched.
    missingId: {
      id = R.id.tv_createtime;
      TextView tvCreatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatetime == null) {
        break missingId;
      }

      id = R.id.tv_daichuli;
      TextView tvDaichuli = ViewBindings.findChildViewById(rootView, id);
      if (tvDaichuli == null) {
        break missingId;
      }

      id = R.id.tv_qizhitime;
      TextView tvQizhitime = ViewBindings.findChildViewById(rootView, id);
      if (tvQizhitime == null) {
        break missingId;
      }

      id = R.id.tv_renwuzhuangtai;
      TextView tvRenwuzhuangtai = ViewBindings.findChildViewById(rootView, id);
      if (tvRenwuzhuangtai == null) {
        break missingId;
      }

      id = R.id.tv_taskname;
      TextView tvTaskname = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskname == null) {
        break missingId;
      }

      id = R.id.tv_yichuli;
      TextView tvYichuli = ViewBindings.findChildViewById(rootView, id);
      if (tvYichuli == null) {
        break missingId;
      }

      id = R.id.tv_zhixingjindu;
      TextView tvZhixingjindu = ViewBindings.findChildViewById(rootView, id);
      if (tvZhixingjindu == null) {
        break missingId;
      }

      id = R.id.tv_zhixingmendian;
      TextView tvZhixingmendian = ViewBindings.findChildViewById(rootView, id);
      if (tvZhixingmendian == null) {
        break missingId;
      }

      id = R.id.tv_zhixingmendian_left;
      TextView tvZhixingmendianLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvZhixingmendianLeft == null) {
        break missingId;
      }

      id = R.id.tv_zhixingmoshi;
      TextView tvZhixingmoshi = ViewBindings.findChildViewById(rootView, id);
      if (tvZhixingmoshi == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException when bind receives a root that is not a
      // RelativeLayout.
      return new FragmentRenwudetail2Binding((RelativeLayout) rootView, tvCreatetime, tvDaichuli,
          tvQizhitime, tvRenwuzhuangtai, tvTaskname, tvYichuli, tvZhixingjindu, tvZhixingmendian,
          tvZhixingmendianLeft, tvZhixingmoshi);
    }
    // getResourceName maps the numeric id to its package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

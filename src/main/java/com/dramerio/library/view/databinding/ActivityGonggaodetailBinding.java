/*
 * Holds typed references to the views of the activity_gonggaodetail layout so callers can reach
 * them without their own lookups. Callers either use one of the two inflate methods, which both
 * end in bind, or pass an already inflated root straight to bind. bind checks nine child ids in a
 * fixed order and fails on the first absent one, so a returned binding has every field set. The
 * root must be a RelativeLayout, or the cast in bind throws ClassCastException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class ActivityGonggaodetailBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose return type is narrowed to RelativeLayout
   * from the View that ViewBinding declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView fujianrecycleview;

  @NonNull
  public final RecyclerView imagerecycleview;

  @NonNull
  public final LinearLayout layFujian;

  @NonNull
  public final RelativeLayout relTopimages;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final LinearLayout viewGroup;

  @NonNull
  public final LinearLayout xuxian;

  private ActivityGonggaodetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView fujianrecycleview, @NonNull RecyclerView imagerecycleview,
      @NonNull LinearLayout layFujian, @NonNull RelativeLayout relTopimages,
      @NonNull TextView tvInfo, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull LinearLayout viewGroup, @NonNull LinearLayout xuxian) {
    this.rootView = rootView;
    this.fujianrecycleview = fujianrecycleview;
    this.imagerecycleview = imagerecycleview;
    this.layFujian = layFujian;
    this.relTopimages = relTopimages;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.viewGroup = viewGroup;
    this.xuxian = xuxian;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGonggaodetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGonggaodetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and false, the inflater builds layout params from the parent but returns the
    // layout root itself. Attaching is done by hand below, so bind always gets that root.
    View root = inflater.inflate(R.layout.activity_gonggaodetail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGonggaodetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Reaching the return means all nine views were found. If tv_info and tv_name are both absent,
    // the lookups stop at tv_info and only that id is reported.
    missingId: {
      id = R.id.fujianrecycleview;
      RecyclerView fujianrecycleview = ViewBindings.findChildViewById(rootView, id);
      if (fujianrecycleview == null) {
        break missingId;
      }

      id = R.id.imagerecycleview;
      RecyclerView imagerecycleview = ViewBindings.findChildViewById(rootView, id);
      if (imagerecycleview == null) {
        break missingId;
      }

      id = R.id.lay_fujian;
      LinearLayout layFujian = ViewBindings.findChildViewById(rootView, id);
      if (layFujian == null) {
        break missingId;
      }

      id = R.id.rel_topimages;
      RelativeLayout relTopimages = ViewBindings.findChildViewById(rootView, id);
      if (relTopimages == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewGroup;
      LinearLayout viewGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewGroup == null) {
        break missingId;
      }

      id = R.id.xuxian;
      LinearLayout xuxian = ViewBindings.findChildViewById(rootView, id);
      if (xuxian == null) {
        break missingId;
      }

      return new ActivityGonggaodetailBinding((RelativeLayout) rootView, fujianrecycleview,
          imagerecycleview, layFujian, relTopimages, tvInfo, tvName, tvTime, viewGroup, xuxian);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

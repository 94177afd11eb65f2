/*
 * Binds activity_subrenwu_detail, a RelativeLayout root holding four LinearLayout rows, a
 * RecyclerView and five TextViews, to public final fields. inflate creates the tree and delegates
 * to bind; callers with an existing tree call bind directly. bind checks the ten ids in a fixed
 * order, and the first absent one aborts with a NullPointerException naming it. Otherwise bind
 * passes the views to the private constructor, whose parameter order must match that call.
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

public final class ActivitySubrenwuDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layStorename;

  @NonNull
  public final LinearLayout layTime;

  @NonNull
  public final LinearLayout layZxrname;

  @NonNull
  public final LinearLayout laytop;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final TextView tvStorename;

  @NonNull
  public final TextView tvTaskname;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeLeft;

  @NonNull
  public final TextView tvZxrname;

  /**
   * Five parameters are TextViews and four are LinearLayouts, so swapping two of the same type in
   * bind's call would still compile but would wire the wrong views to the fields. The argument
   * order at the constructor call has to follow this list.
   */
  private ActivitySubrenwuDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layStorename, @NonNull LinearLayout layTime,
      @NonNull LinearLayout layZxrname, @NonNull LinearLayout laytop,
      @NonNull RecyclerView recycleview, @NonNull TextView tvStorename,
      @NonNull TextView tvTaskname, @NonNull TextView tvTime, @NonNull TextView tvTimeLeft,
      @NonNull TextView tvZxrname) {
    this.rootView = rootView;
    this.layStorename = layStorename;
    this.layTime = layTime;
    this.layZxrname = layZxrname;
    this.laytop = laytop;
    this.recycleview = recycleview;
    this.tvStorename = tvStorename;
    this.tvTaskname = tvTaskname;
    this.tvTime = tvTime;
    this.tvTimeLeft = tvTimeLeft;
    this.tvZxrname = tvZxrname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubrenwuDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubrenwuDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflation never attaches through the inflater; addView below does it, which requires a
    // non-null parent whenever attachToRoot is true.
    View root = inflater.inflate(R.layout.activity_subrenwu_detail, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubrenwuDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Up to ten id searches run under rootView. A null result stops at once, so later views are
    // not searched and the message reports the earliest absent id in this sequence.
    missingId: {
      id = R.id.lay_storename;
      LinearLayout layStorename = ViewBindings.findChildViewById(rootView, id);
      if (layStorename == null) {
        break missingId;
      }

      id = R.id.lay_time;
      LinearLayout layTime = ViewBindings.findChildViewById(rootView, id);
      if (layTime == null) {
        break missingId;
      }

      id = R.id.lay_zxrname;
      LinearLayout layZxrname = ViewBindings.findChildViewById(rootView, id);
      if (layZxrname == null) {
        break missingId;
      }

      id = R.id.laytop;
      LinearLayout laytop = ViewBindings.findChildViewById(rootView, id);
      if (laytop == null) {
        break missingId;
      }

      // bind only fetches the RecyclerView; it sets no adapter or layout manager, so the caller
      // must supply them before items appear.
      id = R.id.recycleview;
      RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
        break missingId;
      }

      id = R.id.tv_storename;
      TextView tvStorename = ViewBindings.findChildViewById(rootView, id);
      if (tvStorename == null) {
        break missingId;
      }

      id = R.id.tv_taskname;
      TextView tvTaskname = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskname == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // tv_time_left is a separate id from tv_time, and both must exist; a layout carrying only
      // one of them fails here or in the check above.
      id = R.id.tv_time_left;
      TextView tvTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLeft == null) {
        break missingId;
      }

      id = R.id.tv_zxrname;
      TextView tvZxrname = ViewBindings.findChildViewById(rootView, id);
      if (tvZxrname == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, and the arguments follow the constructor's declared
      // order, layout rows first, then the list, then the five text views.
      return new ActivitySubrenwuDetailBinding((RelativeLayout) rootView, layStorename, layTime,
          layZxrname, laytop, recycleview, tvStorename, tvTaskname, tvTime, tvTimeLeft, tvZxrname);
    }
    // id holds the last value assigned before the break, so getResourceName yields the name of
    // exactly the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the view tree inflated from the activity_eventcenterdetail_new layout and holds typed
 * references to its child views, among them this module's LoginEditText and the pull-to-refresh
 * list and container classes. Either inflate overload builds the tree and passes its root to bind;
 * bind looks up each required child by ID in field declaration order and builds the binding only
 * if all are found. The root must be a RelativeLayout, cast once at the end of bind, and getRoot
 * returns it unchanged. The first ID that has no matching view stops bind with a
 * NullPointerException whose message carries that ID's resource name.
 */
package com.dramerio.model.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dramerio.model.event.R;
import com.dramerio.model.event.view.LoginEditText;
import com.dramerio.model.thridpart.view.refresh.PullAndSwipeListView;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshLayout;

/**
 * All view references are final and assigned once in the private constructor, so an instance
 * always points at the tree it was bound to; rebinding a new tree means calling bind or inflate
 * again.
 */
public final class ActivityEventcenterdetailNewBinding implements ViewBinding {
  /**
   * Unlike every other field this one is not found by ID: bind casts the view it received and
   * stores it here, so it is the very object passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCamera;

  @NonNull
  public final Button btnDeal;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final Button btnShensu;

  @NonNull
  public final ViewPager imagViewpage;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final LinearLayout layAccept;

  @NonNull
  public final LinearLayout layDeal;

  @NonNull
  public final LinearLayout layZsq;

  @NonNull
  public final LinearLayout layappeal;

  @NonNull
  public final RelativeLayout layoutEventdetailImage;

  /**
   * Bound as LoginEditText from this module's view package; the cast in bind requires the layout
   * element under this ID to be that class or a subclass, or a ClassCastException follows.
   */
  @NonNull
  public final LoginEditText letUesrEventdetailText;

  /**
   * This list and the refresh container below are bound only by ID and type; this binding calls
   * none of their methods, so their setup is left to the code that uses the binding.
   */
  @NonNull
  public final PullAndSwipeListView paslvCommentList;

  @NonNull
  public final PullToRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relAccept;

  @NonNull
  public final RelativeLayout relNoAccept;

  @NonNull
  public final RelativeLayout rlUserEventdetail;

  /**
   * Bound as a LinearLayout, so the layout element under this ID must be a LinearLayout or
   * subclass for the cast in bind to succeed.
   */
  @NonNull
  public final LinearLayout rlUserEventdetailInput;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvAppealBohui;

  @NonNull
  public final TextView tvAppealTongyi;

  @NonNull
  public final TextView tvAppealZhipai;

  @NonNull
  public final TextView tvDevicename;

  @NonNull
  public final TextView tvLookbackvideo;

  @NonNull
  public final TextView tvUserEventdetailSend;

  private ActivityEventcenterdetailNewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCamera, @NonNull Button btnDeal, @NonNull Button btnOk,
      @NonNull Button btnSend, @NonNull Button btnShensu, @NonNull ViewPager imagViewpage,
      @NonNull ImageView imgCamera, @NonNull LinearLayout layAccept, @NonNull LinearLayout layDeal,
      @NonNull LinearLayout layZsq, @NonNull LinearLayout layappeal,
      @NonNull RelativeLayout layoutEventdetailImage,
      @NonNull LoginEditText letUesrEventdetailText,
      @NonNull PullAndSwipeListView paslvCommentList, @NonNull PullToRefreshLayout refreshLayout,
      @NonNull RelativeLayout relAccept, @NonNull RelativeLayout relNoAccept,
      @NonNull RelativeLayout rlUserEventdetail, @NonNull LinearLayout rlUserEventdetailInput,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tvAppealBohui, @NonNull TextView tvAppealTongyi,
      @NonNull TextView tvAppealZhipai, @NonNull TextView tvDevicename,
      @NonNull TextView tvLookbackvideo, @NonNull TextView tvUserEventdetailSend) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnDeal = btnDeal;
    this.btnOk = btnOk;
    this.btnSend = btnSend;
    this.btnShensu = btnShensu;
    this.imagViewpage = imagViewpage;
    this.imgCamera = imgCamera;
    this.layAccept = layAccept;
    this.layDeal = layDeal;
    this.layZsq = layZsq;
    this.layappeal = layappeal;
    this.layoutEventdetailImage = layoutEventdetailImage;
    this.letUesrEventdetailText = letUesrEventdetailText;
    this.paslvCommentList = paslvCommentList;
    this.refreshLayout = refreshLayout;
    this.relAccept = relAccept;
    this.relNoAccept = relNoAccept;
    this.rlUserEventdetail = rlUserEventdetail;
    this.rlUserEventdetailInput = rlUserEventdetailInput;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvAppealBohui = tvAppealBohui;
    this.tvAppealTongyi = tvAppealTongyi;
    this.tvAppealZhipai = tvAppealZhipai;
    this.tvDevicename = tvDevicename;
    this.tvLookbackvideo = tvLookbackvideo;
    this.tvUserEventdetailSend = tvUserEventdetailSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Gives the RelativeLayout type instead of the plain View from the ViewBinding interface, so
    // callers can use relative layout features without casting.
    return rootView;
  }

  @NonNull
  public static ActivityEventcenterdetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are built for the root, so the root element's layout_
    // attributes go unused, and the tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventcenterdetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always left out of the inflate call so that it returns the layout's own root
    // for bind rather than parent; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_eventcenterdetail_new, parent, false);
    // Passing true with a null parent makes the addView call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root has already been added to parent here, so a missing view that makes bind throw
    // still leaves that child in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEventcenterdetailNewBinding bind(@NonNull View rootView) {
    // Breaks out at the first required child view that is missing.
    int id;
    // Each null result breaks out of this block to the error path; id is reassigned before every
    // lookup, so on a break it holds exactly the ID that was not found.
    missingId: {
      id = R.id.btnCamera;
      Button btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      // Snake_case IDs feed camelCase fields, so R.id.btn_deal fills btnDeal and R.id.lay_deal
      // fills layDeal; the type of each local sets the cast applied to the found view.
      id = R.id.btn_deal;
      Button btnDeal = ViewBindings.findChildViewById(rootView, id);
      if (btnDeal == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btnShensu;
      Button btnShensu = ViewBindings.findChildViewById(rootView, id);
      if (btnShensu == null) {
        break missingId;
      }

      id = R.id.imagViewpage;
      ViewPager imagViewpage = ViewBindings.findChildViewById(rootView, id);
      if (imagViewpage == null) {
        break missingId;
      }

      id = R.id.imgCamera;
      ImageView imgCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgCamera == null) {
        break missingId;
      }

      id = R.id.layAccept;
      LinearLayout layAccept = ViewBindings.findChildViewById(rootView, id);
      if (layAccept == null) {
        break missingId;
      }

      id = R.id.lay_deal;
      LinearLayout layDeal = ViewBindings.findChildViewById(rootView, id);
      if (layDeal == null) {
        break missingId;
      }

      id = R.id.layZsq;
      LinearLayout layZsq = ViewBindings.findChildViewById(rootView, id);
      if (layZsq == null) {
        break missingId;
      }

      id = R.id.layappeal;
      LinearLayout layappeal = ViewBindings.findChildViewById(rootView, id);
      if (layappeal == null) {
        break missingId;
      }

      id = R.id.layout_eventdetail_image;
      RelativeLayout layoutEventdetailImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventdetailImage == null) {
        break missingId;
      }

      id = R.id.let_uesr_eventdetail_text;
      LoginEditText letUesrEventdetailText = ViewBindings.findChildViewById(rootView, id);
      if (letUesrEventdetailText == null) {
        break missingId;
      }

      id = R.id.paslv_comment_list;
      PullAndSwipeListView paslvCommentList = ViewBindings.findChildViewById(rootView, id);
      if (paslvCommentList == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      PullToRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.relAccept;
      RelativeLayout relAccept = ViewBindings.findChildViewById(rootView, id);
      if (relAccept == null) {
        break missingId;
      }

      id = R.id.relNoAccept;
      RelativeLayout relNoAccept = ViewBindings.findChildViewById(rootView, id);
      if (relNoAccept == null) {
        break missingId;
      }

      id = R.id.rl_user_eventdetail;
      RelativeLayout rlUserEventdetail = ViewBindings.findChildViewById(rootView, id);
      if (rlUserEventdetail == null) {
        break missingId;
      }

      id = R.id.rl_user_eventdetail_input;
      LinearLayout rlUserEventdetailInput = ViewBindings.findChildViewById(rootView, id);
      if (rlUserEventdetailInput == null) {
        break missingId;
      }

      // If the layout has tv1 and tv2 but no tv3, lookups succeed through tv2, id is set to
      // R.id.tv3, the null check breaks out, and no later ID is tried, so the message names tv3.
      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_appeal_bohui;
      TextView tvAppealBohui = ViewBindings.findChildViewById(rootView, id);
      if (tvAppealBohui == null) {
        break missingId;
      }

      id = R.id.tv_appeal_tongyi;
      TextView tvAppealTongyi = ViewBindings.findChildViewById(rootView, id);
      if (tvAppealTongyi == null) {
        break missingId;
      }

      id = R.id.tv_appeal_zhipai;
      TextView tvAppealZhipai = ViewBindings.findChildViewById(rootView, id);
      if (tvAppealZhipai == null) {
        break missingId;
      }

      id = R.id.tv_devicename;
      TextView tvDevicename = ViewBindings.findChildViewById(rootView, id);
      if (tvDevicename == null) {
        break missingId;
      }

      id = R.id.tv_lookbackvideo;
      TextView tvLookbackvideo = ViewBindings.findChildViewById(rootView, id);
      if (tvLookbackvideo == null) {
        break missingId;
      }

      id = R.id.tv_user_eventdetail_send;
      TextView tvUserEventdetailSend = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEventdetailSend == null) {
        break missingId;
      }

      // The root cast happens only here, after every lookup, so a root of the wrong class throws
      // ClassCastException instead of the missing-view exception.
      return new ActivityEventcenterdetailNewBinding((RelativeLayout) rootView, btnCamera, btnDeal,
          btnOk, btnSend, btnShensu, imagViewpage, imgCamera, layAccept, layDeal, layZsq, layappeal,
          layoutEventdetailImage, letUesrEventdetailText, paslvCommentList, refreshLayout,
          relAccept, relNoAccept, rlUserEventdetail, rlUserEventdetailInput, tv1, tv2, tv3, tv4,
          tvAppealBohui, tvAppealTongyi, tvAppealZhipai, tvDevicename, tvLookbackvideo,
          tvUserEventdetailSend);
    }
    // Turns the numeric ID into its package:type/entry resource name, for example the package name
    // followed by :id/tv3 when tv3 is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means no caller ever holds a binding with an empty
    // field; code that must cope with a layout lacking one of these views has to catch this.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

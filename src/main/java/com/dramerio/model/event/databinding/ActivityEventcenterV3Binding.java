/*
 * Wraps the view tree inflated from the activity_eventcenter_v3 layout and gives typed references
 * to its child views, each found once by resource ID. Data flows one way: either inflate overload
 * builds the tree and hands its root to bind, bind looks up every required child in a fixed order,
 * and only when all are found does it call the private constructor. The root must be a
 * LinearLayout, and that one object is exposed both through getRoot and as llEventCenterLayout. A
 * missing child is never tolerated: bind throws a NullPointerException naming the first ID it
 * could not find.
 */
package com.dramerio.model.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dramerio.model.event.R;

/**
 * Every public field is final and set once by the private constructor, so a binding keeps the same
 * view objects for its whole life; pointing at a different view tree needs a fresh instance from
 * bind or inflate.
 */
public final class ActivityEventcenterV3Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind fills it by casting the View it was handed, so
   * it is that exact object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager expressmainPager;

  @NonNull
  public final ImageView imgAddEvent;

  /**
   * Looked up as a TextView: the assignment in bind casts whatever view carries this ID, so a
   * layout element of an unrelated class there fails with ClassCastException rather than yielding
   * null.
   */
  @NonNull
  public final TextView imgBackEvent;

  @NonNull
  public final ImageView imgFilterEvent;

  /**
   * Declared as a plain View, so any widget class under this ID binds without a cast failure.
   */
  @NonNull
  public final View indicatorLine;

  @NonNull
  public final LinearLayout layEventCount;

  @NonNull
  public final LinearLayout layEventCountHeader;

  @NonNull
  public final LinearLayout layEventManager;

  @NonNull
  public final LinearLayout layEventMangerHeader;

  @NonNull
  public final LinearLayout layEventProy;

  @NonNull
  public final LinearLayout layEventTypeCount;

  @NonNull
  public final LinearLayout laySelectStore;

  @NonNull
  public final LinearLayout laySelectTime;

  @NonNull
  public final LinearLayout laySelectTimeCount;

  @NonNull
  public final LinearLayout layShensuZhuantai;

  /**
   * Not found by ID: bind assigns the root itself here, so this field and getRoot() return the
   * same object.
   */
  @NonNull
  public final LinearLayout llEventCenterLayout;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final RelativeLayout rlIndicator;

  @NonNull
  public final TextView tvEventCount;

  @NonNull
  public final TextView tvEventTypeCount;

  @NonNull
  public final TextView tvLine1;

  @NonNull
  public final TextView tvLine2;

  @NonNull
  public final TextView tvSelectStore;

  @NonNull
  public final TextView tvShensuZhuantai;

  @NonNull
  public final TextView tvTabEventManger;

  @NonNull
  public final TextView tvTimeTag;

  @NonNull
  public final TextView tvTimeTagCount;

  @NonNull
  public final TextView txtEventType;

  private ActivityEventcenterV3Binding(@NonNull LinearLayout rootView,
      @NonNull ViewPager expressmainPager, @NonNull ImageView imgAddEvent,
      @NonNull TextView imgBackEvent, @NonNull ImageView imgFilterEvent,
      @NonNull View indicatorLine, @NonNull LinearLayout layEventCount,
      @NonNull LinearLayout layEventCountHeader, @NonNull LinearLayout layEventManager,
      @NonNull LinearLayout layEventMangerHeader, @NonNull LinearLayout layEventProy,
      @NonNull LinearLayout layEventTypeCount, @NonNull LinearLayout laySelectStore,
      @NonNull LinearLayout laySelectTime, @NonNull LinearLayout laySelectTimeCount,
      @NonNull LinearLayout layShensuZhuantai, @NonNull LinearLayout llEventCenterLayout,
      @NonNull RecyclerView recycleview, @NonNull RelativeLayout rlIndicator,
      @NonNull TextView tvEventCount, @NonNull TextView tvEventTypeCount, @NonNull TextView tvLine1,
      @NonNull TextView tvLine2, @NonNull TextView tvSelectStore, @NonNull TextView tvShensuZhuantai,
      @NonNull TextView tvTabEventManger, @NonNull TextView tvTimeTag,
      @NonNull TextView tvTimeTagCount, @NonNull TextView txtEventType) {
    this.rootView = rootView;
    this.expressmainPager = expressmainPager;
    this.imgAddEvent = imgAddEvent;
    this.imgBackEvent = imgBackEvent;
    this.imgFilterEvent = imgFilterEvent;
    this.indicatorLine = indicatorLine;
    this.layEventCount = layEventCount;
    this.layEventCountHeader = layEventCountHeader;
    this.layEventManager = layEventManager;
    this.layEventMangerHeader = layEventMangerHeader;
    this.layEventProy = layEventProy;
    this.layEventTypeCount = layEventTypeCount;
    this.laySelectStore = laySelectStore;
    this.laySelectTime = laySelectTime;
    this.laySelectTimeCount = laySelectTimeCount;
    this.layShensuZhuantai = layShensuZhuantai;
    this.llEventCenterLayout = llEventCenterLayout;
    this.recycleview = recycleview;
    this.rlIndicator = rlIndicator;
    this.tvEventCount = tvEventCount;
    this.tvEventTypeCount = tvEventTypeCount;
    this.tvLine1 = tvLine1;
    this.tvLine2 = tvLine2;
    this.tvSelectStore = tvSelectStore;
    this.tvShensuZhuantai = tvShensuZhuantai;
    this.tvTabEventManger = tvTabEventManger;
    this.tvTimeTag = tvTimeTag;
    this.tvTimeTagCount = tvTimeTagCount;
    this.txtEventType = txtEventType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the narrower LinearLayout type rather than the plain View that the ViewBinding
    // interface promises, so callers can use it as a layout without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityEventcenterV3Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params for the root, so the
    // root element's layout_ attributes are not applied, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventcenterV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root for bind
    // rather than parent; parent, when given, still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_eventcenter_v3, parent, false);
    // attachToParent set to true needs a non-null parent; with a null parent the addView call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already added to parent at this point, so if bind throws for a missing view,
    // parent keeps that child anyway.
    return bind(root);
  }

  @NonNull
  public static ActivityEventcenterV3Binding bind(@NonNull View rootView) {
    // Breaks out at the first required child view that is missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it; id
    // always holds the ID of the lookup in progress, so after a break it names the view that was
    // missing.
    missingId: {
      id = R.id.expressmain_pager;
      // findChildViewById searches rootView's descendants for the ID and yields null when none
      // matches; the result is cast to the declared type by the assignment.
      ViewPager expressmainPager = ViewBindings.findChildViewById(rootView, id);
      if (expressmainPager == null) {
        break missingId;
      }

      id = R.id.imgAddEvent;
      ImageView imgAddEvent = ViewBindings.findChildViewById(rootView, id);
      if (imgAddEvent == null) {
        break missingId;
      }

      id = R.id.imgBackEvent;
      TextView imgBackEvent = ViewBindings.findChildViewById(rootView, id);
      if (imgBackEvent == null) {
        break missingId;
      }

      id = R.id.imgFilterEvent;
      ImageView imgFilterEvent = ViewBindings.findChildViewById(rootView, id);
      if (imgFilterEvent == null) {
        break missingId;
      }

      id = R.id.indicator_line;
      View indicatorLine = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLine == null) {
        break missingId;
      }

      id = R.id.layEventCount;
      LinearLayout layEventCount = ViewBindings.findChildViewById(rootView, id);
      if (layEventCount == null) {
        break missingId;
      }

      id = R.id.layEventCountHeader;
      LinearLayout layEventCountHeader = ViewBindings.findChildViewById(rootView, id);
      if (layEventCountHeader == null) {
        break missingId;
      }

      id = R.id.layEventManager;
      LinearLayout layEventManager = ViewBindings.findChildViewById(rootView, id);
      if (layEventManager == null) {
        break missingId;
      }

      id = R.id.layEventMangerHeader;
      LinearLayout layEventMangerHeader = ViewBindings.findChildViewById(rootView, id);
      if (layEventMangerHeader == null) {
        break missingId;
      }

      id = R.id.layEventProy;
      LinearLayout layEventProy = ViewBindings.findChildViewById(rootView, id);
      if (layEventProy == null) {
        break missingId;
      }

      id = R.id.layEventTypeCount;
      LinearLayout layEventTypeCount = ViewBindings.findChildViewById(rootView, id);
      if (layEventTypeCount == null) {
        break missingId;
      }

      id = R.id.laySelectStore;
      LinearLayout laySelectStore = ViewBindings.findChildViewById(rootView, id);
      if (laySelectStore == null) {
        break missingId;
      }

      id = R.id.laySelectTime;
      LinearLayout laySelectTime = ViewBindings.findChildViewById(rootView, id);
      if (laySelectTime == null) {
        break missingId;
      }

      id = R.id.laySelectTimeCount;
      LinearLayout laySelectTimeCount = ViewBindings.findChildViewById(rootView, id);
      if (laySelectTimeCount == null) {
        break missingId;
      }

      id = R.id.layShensuZhuantai;
      LinearLayout layShensuZhuantai = ViewBindings.findChildViewById(rootView, id);
      if (layShensuZhuantai == null) {
        break missingId;
      }

      // The root is reused for this field without a lookup, so this step can never break out; it
      // is where a root of the wrong class fails.
      LinearLayout llEventCenterLayout = (LinearLayout) rootView;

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

      id = R.id.tvEventCount;
      TextView tvEventCount = ViewBindings.findChildViewById(rootView, id);
      if (tvEventCount == null) {
        break missingId;
      }

      id = R.id.tvEventTypeCount;
      TextView tvEventTypeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTypeCount == null) {
        break missingId;
      }

      id = R.id.tvLine1;
      TextView tvLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine1 == null) {
        break missingId;
      }

      id = R.id.tvLine2;
      TextView tvLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine2 == null) {
        break missingId;
      }

      id = R.id.tvSelectStore;
      TextView tvSelectStore = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectStore == null) {
        break missingId;
      }

      id = R.id.tvShensuZhuantai;
      TextView tvShensuZhuantai = ViewBindings.findChildViewById(rootView, id);
      if (tvShensuZhuantai == null) {
        break missingId;
      }

      id = R.id.tvTabEventManger;
      TextView tvTabEventManger = ViewBindings.findChildViewById(rootView, id);
      if (tvTabEventManger == null) {
        break missingId;
      }

      id = R.id.tvTimeTag;
      TextView tvTimeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTag == null) {
        break missingId;
      }

      id = R.id.tvTimeTagCount;
      TextView tvTimeTagCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTagCount == null) {
        break missingId;
      }

      id = R.id.txtEventType;
      TextView txtEventType = ViewBindings.findChildViewById(rootView, id);
      if (txtEventType == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view, so a partly filled binding is never
      // returned.
      return new ActivityEventcenterV3Binding((LinearLayout) rootView, expressmainPager,
          imgAddEvent, imgBackEvent, imgFilterEvent, indicatorLine, layEventCount,
          layEventCountHeader, layEventManager, layEventMangerHeader, layEventProy,
          layEventTypeCount, laySelectStore, laySelectTime, laySelectTimeCount, layShensuZhuantai,
          llEventCenterLayout, recycleview, rlIndicator, tvEventCount, tvEventTypeCount, tvLine1,
          tvLine2, tvSelectStore, tvShensuZhuantai, tvTabEventManger, tvTimeTag, tvTimeTagCount,
          txtEventType);
    }
    // getResourceName turns the numeric ID into package:type/entry form; for example, a layout
    // lacking the recycleview ID yields the message Missing required view with ID: followed by the
    // package name and :id/recycleview.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the non-null contract on every field; a caller that
    // wants to survive a layout without one of these views has to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

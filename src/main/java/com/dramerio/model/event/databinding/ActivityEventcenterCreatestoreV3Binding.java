/*
 * Turns the activity_eventcenter_createstore_v3 layout into one object that holds typed, non-null
 * references to its root RelativeLayout and 33 child views, so callers don't need repeated
 * findViewById calls. Either inflate overload inflates the layout and passes the new root to bind.
 * bind can also be called on a view that is already inflated. It looks up every required ID in a
 * fixed order and builds the instance only when all are found. If any ID is absent it throws at
 * once, naming the first missing ID, so a layout edit that drops or renames a view fails when the
 * screen is built rather than later.
 */
package com.dramerio.model.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.model.event.R;

/**
 * Instances are immutable: every reference is final and set once in the private constructor, so
 * the only way to get one is through bind, directly or via inflate.
 */
public final class ActivityEventcenterCreatestoreV3Binding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout; callers reach it only through getRoot, whose return
   * type matches because bind casts the root to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is the child view whose ID appears in the matching lookup in bind; none can
   * be null, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final RelativeLayout aiModuleRl;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout createList;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout layEventCount;

  @NonNull
  public final LinearLayout layEventManager;

  @NonNull
  public final LinearLayout layEventType;

  @NonNull
  public final LinearLayout laySearch;

  /**
   * A ListView, unlike tpaimxRecyclerview below, so the two lists need different adapter types and
   * a change to one list's adapter does not carry over to the other.
   */
  @NonNull
  public final ListView listEventSource;

  @NonNull
  public final RelativeLayout moduleRl;

  /**
   * Declared as RadioButton, so its checked state can be read directly; which group it belongs to
   * is decided by the layout, not by this class.
   */
  @NonNull
  public final RadioButton mxRb;

  @NonNull
  public final RelativeLayout relEventSource;

  @NonNull
  public final LinearLayout relLabel;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final RadioButton tpaimxRb;

  @NonNull
  public final RecyclerView tpaimxRecyclerview;

  @NonNull
  public final TextView tvEventSource;

  @NonNull
  public final TextView tvEventSourceLine;

  @NonNull
  public final TextView tvEventType;

  @NonNull
  public final TextView tvEventTypeLine;

  /**
   * The text and its check box are held as separate views, so a change to one does not update the
   * other unless the caller links them; the same pattern holds for tvSelectAllEventSource and
   * tvaiSelectAll.
   */
  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final CheckBox tvSelectAllCk;

  @NonNull
  public final TextView tvSelectAllEventSource;

  @NonNull
  public final CheckBox tvSelectAllEventSourceCk;

  @NonNull
  public final TextView tvStoreLine;

  @NonNull
  public final TextView tvStoreSelect;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvaiSelectAll;

  @NonNull
  public final CheckBox tvaiSelectAllCk;

  @NonNull
  public final LinearLayout xzmxLl;

  /**
   * Typed only as View, so the caller must cast it before using any subclass-specific method.
   */
  @NonNull
  public final View xzmxLlTap;

  /**
   * Declared as RadioGroup, which gives access to the group's checked-change listener and checked
   * ID.
   */
  @NonNull
  public final RadioGroup xzmxRg;

  private ActivityEventcenterCreatestoreV3Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout aiModuleRl, @NonNull RelativeLayout container,
      @NonNull RelativeLayout createList, @NonNull FrameLayout flContent,
      @NonNull ImageView imgClose, @NonNull LinearLayout layEventCount,
      @NonNull LinearLayout layEventManager, @NonNull LinearLayout layEventType,
      @NonNull LinearLayout laySearch, @NonNull ListView listEventSource,
      @NonNull RelativeLayout moduleRl, @NonNull RadioButton mxRb,
      @NonNull RelativeLayout relEventSource, @NonNull LinearLayout relLabel,
      @NonNull RelativeLayout relTitle, @NonNull RadioButton tpaimxRb,
      @NonNull RecyclerView tpaimxRecyclerview, @NonNull TextView tvEventSource,
      @NonNull TextView tvEventSourceLine, @NonNull TextView tvEventType,
      @NonNull TextView tvEventTypeLine, @NonNull TextView tvSelectAll,
      @NonNull CheckBox tvSelectAllCk, @NonNull TextView tvSelectAllEventSource,
      @NonNull CheckBox tvSelectAllEventSourceCk, @NonNull TextView tvStoreLine,
      @NonNull TextView tvStoreSelect, @NonNull TextView tvSure, @NonNull TextView tvaiSelectAll,
      @NonNull CheckBox tvaiSelectAllCk, @NonNull LinearLayout xzmxLl, @NonNull View xzmxLlTap,
      @NonNull RadioGroup xzmxRg) {
    // Plain one-to-one assignments; the argument order here has to match the argument order of the
    // call in bind, because several parameters share a type and a swap would still compile.
    this.rootView = rootView;
    this.aiModuleRl = aiModuleRl;
    this.container = container;
    this.createList = createList;
    this.flContent = flContent;
    this.imgClose = imgClose;
    this.layEventCount = layEventCount;
    this.layEventManager = layEventManager;
    this.layEventType = layEventType;
    this.laySearch = laySearch;
    this.listEventSource = listEventSource;
    this.moduleRl = moduleRl;
    this.mxRb = mxRb;
    this.relEventSource = relEventSource;
    this.relLabel = relLabel;
    this.relTitle = relTitle;
    this.tpaimxRb = tpaimxRb;
    this.tpaimxRecyclerview = tpaimxRecyclerview;
    this.tvEventSource = tvEventSource;
    this.tvEventSourceLine = tvEventSourceLine;
    this.tvEventType = tvEventType;
    this.tvEventTypeLine = tvEventTypeLine;
    this.tvSelectAll = tvSelectAll;
    this.tvSelectAllCk = tvSelectAllCk;
    this.tvSelectAllEventSource = tvSelectAllEventSource;
    this.tvSelectAllEventSourceCk = tvSelectAllEventSourceCk;
    this.tvStoreLine = tvStoreLine;
    this.tvStoreSelect = tvStoreSelect;
    this.tvSure = tvSure;
    this.tvaiSelectAll = tvaiSelectAll;
    this.tvaiSelectAllCk = tvaiSelectAllCk;
    this.xzmxLl = xzmxLl;
    this.xzmxLlTap = xzmxLlTap;
    this.xzmxRg = xzmxRg;
  }

  /**
   * Satisfies ViewBinding with a narrower return type, so callers can pass the result straight to
   * setContentView or add it to a parent without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container; this suits an activity that passes getRoot to setContentView.
   */
  @NonNull
  public static ActivityEventcenterCreatestoreV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies layout parameters for the root; attachToParent then decides whether
   * the root is also added to that parent.
   */
  @NonNull
  public static ActivityEventcenterCreatestoreV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given, so that adding the
    // view stays under this method's own control below.
    View root = inflater.inflate(R.layout.activity_eventcenter_createstore_v3, parent, false);
    // Only when asked does the root join the parent, added as its last child through addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup and validation are left to bind, so inflate and bind share the same failure
    // behaviour.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout holding every required ID; otherwise this method throws
   * instead of returning.
   */
  @NonNull
  public static ActivityEventcenterCreatestoreV3Binding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so when the block is left early it still names the
    // view that was not found.
    int id;
    // A labelled block that works as an early exit: any failed lookup breaks out of it, skipping
    // the constructor call and reaching the throw below.
    missingId: {
      // Lookups run in declaration order and stop at the first failure. For example, if
      // ai_module_rl is found but container is not, id keeps R.id.container and the error names
      // container, even if later IDs are missing as well.
      id = R.id.ai_module_rl;
      RelativeLayout aiModuleRl = ViewBindings.findChildViewById(rootView, id);
      if (aiModuleRl == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.create_list;
      RelativeLayout createList = ViewBindings.findChildViewById(rootView, id);
      if (createList == null) {
        break missingId;
      }

      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.layEventCount;
      LinearLayout layEventCount = ViewBindings.findChildViewById(rootView, id);
      if (layEventCount == null) {
        break missingId;
      }

      id = R.id.layEventManager;
      LinearLayout layEventManager = ViewBindings.findChildViewById(rootView, id);
      if (layEventManager == null) {
        break missingId;
      }

      id = R.id.layEventType;
      LinearLayout layEventType = ViewBindings.findChildViewById(rootView, id);
      if (layEventType == null) {
        break missingId;
      }

      id = R.id.laySearch;
      LinearLayout laySearch = ViewBindings.findChildViewById(rootView, id);
      if (laySearch == null) {
        break missingId;
      }

      id = R.id.listEventSource;
      ListView listEventSource = ViewBindings.findChildViewById(rootView, id);
      if (listEventSource == null) {
        break missingId;
      }

      id = R.id.module_rl;
      RelativeLayout moduleRl = ViewBindings.findChildViewById(rootView, id);
      if (moduleRl == null) {
        break missingId;
      }

      id = R.id.mx_rb;
      RadioButton mxRb = ViewBindings.findChildViewById(rootView, id);
      if (mxRb == null) {
        break missingId;
      }

      id = R.id.relEventSource;
      RelativeLayout relEventSource = ViewBindings.findChildViewById(rootView, id);
      if (relEventSource == null) {
        break missingId;
      }

      id = R.id.relLabel;
      LinearLayout relLabel = ViewBindings.findChildViewById(rootView, id);
      if (relLabel == null) {
        break missingId;
      }

      id = R.id.relTitle;
      RelativeLayout relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }

      id = R.id.tpaimx_rb;
      RadioButton tpaimxRb = ViewBindings.findChildViewById(rootView, id);
      if (tpaimxRb == null) {
        break missingId;
      }

      id = R.id.tpaimx_recyclerview;
      RecyclerView tpaimxRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (tpaimxRecyclerview == null) {
        break missingId;
      }

      id = R.id.tvEventSource;
      TextView tvEventSource = ViewBindings.findChildViewById(rootView, id);
      if (tvEventSource == null) {
        break missingId;
      }

      id = R.id.tvEventSourceLine;
      TextView tvEventSourceLine = ViewBindings.findChildViewById(rootView, id);
      if (tvEventSourceLine == null) {
        break missingId;
      }

      id = R.id.tvEventType;
      TextView tvEventType = ViewBindings.findChildViewById(rootView, id);
      if (tvEventType == null) {
        break missingId;
      }

      id = R.id.tvEventTypeLine;
      TextView tvEventTypeLine = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTypeLine == null) {
        break missingId;
      }

      id = R.id.tvSelectAll;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tvSelectAll_ck;
      CheckBox tvSelectAllCk = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAllCk == null) {
        break missingId;
      }

      id = R.id.tvSelectAllEventSource;
      TextView tvSelectAllEventSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAllEventSource == null) {
        break missingId;
      }

      id = R.id.tvSelectAllEventSource_ck;
      CheckBox tvSelectAllEventSourceCk = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAllEventSourceCk == null) {
        break missingId;
      }

      id = R.id.tvStoreLine;
      TextView tvStoreLine = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreLine == null) {
        break missingId;
      }

      id = R.id.tvStoreSelect;
      TextView tvStoreSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreSelect == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvaiSelectAll;
      TextView tvaiSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvaiSelectAll == null) {
        break missingId;
      }

      id = R.id.tvaiSelectAll_ck;
      CheckBox tvaiSelectAllCk = ViewBindings.findChildViewById(rootView, id);
      if (tvaiSelectAllCk == null) {
        break missingId;
      }

      id = R.id.xzmx_ll;
      LinearLayout xzmxLl = ViewBindings.findChildViewById(rootView, id);
      if (xzmxLl == null) {
        break missingId;
      }

      id = R.id.xzmx_ll_tap;
      View xzmxLlTap = ViewBindings.findChildViewById(rootView, id);
      if (xzmxLlTap == null) {
        break missingId;
      }

      id = R.id.xzmx_rg;
      RadioGroup xzmxRg = ViewBindings.findChildViewById(rootView, id);
      if (xzmxRg == null) {
        break missingId;
      }

      // Reached only when all 33 lookups succeed; the cast fails with ClassCastException if the
      // root passed in is not a RelativeLayout.
      return new ActivityEventcenterCreatestoreV3Binding((RelativeLayout) rootView, aiModuleRl,
          container, createList, flContent, imgClose, layEventCount, layEventManager, layEventType,
          laySearch, listEventSource, moduleRl, mxRb, relEventSource, relLabel, relTitle, tpaimxRb,
          tpaimxRecyclerview, tvEventSource, tvEventSourceLine, tvEventType, tvEventTypeLine,
          tvSelectAll, tvSelectAllCk, tvSelectAllEventSource, tvSelectAllEventSourceCk, tvStoreLine,
          tvStoreSelect, tvSure, tvaiSelectAll, tvaiSelectAllCk, xzmxLl, xzmxLlTap, xzmxRg);
    }
    // getResourceName turns the numeric ID into its full resource name, in package:type/entry
    // form, for example ending in id/container, so the message is readable without looking up R.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that does not match this class; the message is the fixed prefix followed by
    // that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

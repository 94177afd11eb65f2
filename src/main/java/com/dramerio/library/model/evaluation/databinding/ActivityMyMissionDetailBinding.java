/*
 * Binds the views of the activity_my_mission_detail layout to typed fields so callers reach them
 * without doing their own lookups. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or passes an already inflated root to bind directly. bind
 * resolves every id in a fixed order. It builds the instance only when all twenty-four children
 * are found: one list, twenty-two text views and one image. Otherwise it throws, naming the first
 * missing id. The root must be a NestedScrollView, because bind casts it to that type.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.view.MaxRecyclerView;

/**
 * Holds one reference for each required child plus the root. All fields are final and set once, so
 * an instance keeps the views it was bound to and never looks them up again.
 */
public final class ActivityMyMissionDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as MaxRecyclerView, so the view with this id in the layout must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaxRecyclerView recycleDuojiShenhe;

  @NonNull
  public final TextView tvKaopingren;

  @NonNull
  public final TextView tvKaopingrenLeft;

  @NonNull
  public final TextView tvModelname;

  @NonNull
  public final TextView tvModelnameLeft;

  @NonNull
  public final TextView tvRenwujindu;

  @NonNull
  public final TextView tvRenwujinduLeft;

  @NonNull
  public final TextView tvRenwuname;

  @NonNull
  public final TextView tvRenwupinci;

  @NonNull
  public final TextView tvRenwupinciLeft;

  @NonNull
  public final TextView tvRenwuzhouqi;

  @NonNull
  public final TextView tvRenwuzhouqiLeft;

  @NonNull
  public final TextView tvShenheren;

  @NonNull
  public final TextView tvShenherenLeft;

  @NonNull
  public final TextView tvShowkaopingrenall;

  @NonNull
  public final TextView tvShowshenherenall;

  @NonNull
  public final TextView tvShowstoreall;

  @NonNull
  public final TextView tvStorename;

  @NonNull
  public final TextView tvStorenameLeft;

  @NonNull
  public final TextView tvYitijiao;

  @NonNull
  public final TextView tvYitijiaoLeft;

  @NonNull
  public final TextView tvYouxiaoqi;

  @NonNull
  public final TextView tvYouxiaoqiLeft;

  /**
   * The only ImageView. bind looks it up last, so it is reported missing only when every other
   * child was found.
   */
  @NonNull
  public final ImageView view1;

  /**
   * Private, so bind is the only way to create an instance, and bind passes only non-null views.
   * Twenty-two parameters share the TextView type, so swapping two of them in the call from bind
   * would still compile; the order here must match the order used there.
   */
  private ActivityMyMissionDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull MaxRecyclerView recycleDuojiShenhe, @NonNull TextView tvKaopingren,
      @NonNull TextView tvKaopingrenLeft, @NonNull TextView tvModelname,
      @NonNull TextView tvModelnameLeft, @NonNull TextView tvRenwujindu,
      @NonNull TextView tvRenwujinduLeft, @NonNull TextView tvRenwuname,
      @NonNull TextView tvRenwupinci, @NonNull TextView tvRenwupinciLeft,
      @NonNull TextView tvRenwuzhouqi, @NonNull TextView tvRenwuzhouqiLeft,
      @NonNull TextView tvShenheren, @NonNull TextView tvShenherenLeft,
      @NonNull TextView tvShowkaopingrenall, @NonNull TextView tvShowshenherenall,
      @NonNull TextView tvShowstoreall, @NonNull TextView tvStorename,
      @NonNull TextView tvStorenameLeft, @NonNull TextView tvYitijiao,
      @NonNull TextView tvYitijiaoLeft, @NonNull TextView tvYouxiaoqi,
      @NonNull TextView tvYouxiaoqiLeft, @NonNull ImageView view1) {
    this.rootView = rootView;
    this.recycleDuojiShenhe = recycleDuojiShenhe;
    this.tvKaopingren = tvKaopingren;
    this.tvKaopingrenLeft = tvKaopingrenLeft;
    this.tvModelname = tvModelname;
    this.tvModelnameLeft = tvModelnameLeft;
    this.tvRenwujindu = tvRenwujindu;
    this.tvRenwujinduLeft = tvRenwujinduLeft;
    this.tvRenwuname = tvRenwuname;
    this.tvRenwupinci = tvRenwupinci;
    this.tvRenwupinciLeft = tvRenwupinciLeft;
    this.tvRenwuzhouqi = tvRenwuzhouqi;
    this.tvRenwuzhouqiLeft = tvRenwuzhouqiLeft;
    this.tvShenheren = tvShenheren;
    this.tvShenherenLeft = tvShenherenLeft;
    this.tvShowkaopingrenall = tvShowkaopingrenall;
    this.tvShowshenherenall = tvShowshenherenall;
    this.tvShowstoreall = tvShowstoreall;
    this.tvStorename = tvStorename;
    this.tvStorenameLeft = tvStorenameLeft;
    this.tvYitijiao = tvYitijiao;
    this.tvYitijiaoLeft = tvYitijiaoLeft;
    this.tvYouxiaoqi = tvYouxiaoqi;
    this.tvYouxiaoqiLeft = tvYouxiaoqiLeft;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyMissionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMissionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_mission_detail, parent, false);
    // Adds the root as the last child of parent before bind runs, so if bind throws, the root
    // stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyMissionDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null, id already names
    // that view. For example, if tv_modelname is absent, the break leaves id equal to
    // R.id.tv_modelname and the lookups after it are skipped.
    missingId: {
      id = R.id.recycleDuojiShenhe;
      // findChildViewById searches the root's children and their subtrees and returns null when no
      // view carries the id; the root itself is not matched.
      MaxRecyclerView recycleDuojiShenhe = ViewBindings.findChildViewById(rootView, id);
      if (recycleDuojiShenhe == null) {
        break missingId;
      }

      id = R.id.tv_kaopingren;
      TextView tvKaopingren = ViewBindings.findChildViewById(rootView, id);
      if (tvKaopingren == null) {
        break missingId;
      }

      id = R.id.tv_kaopingrenLeft;
      TextView tvKaopingrenLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvKaopingrenLeft == null) {
        break missingId;
      }

      id = R.id.tv_modelname;
      TextView tvModelname = ViewBindings.findChildViewById(rootView, id);
      if (tvModelname == null) {
        break missingId;
      }

      id = R.id.tv_modelnameLeft;
      TextView tvModelnameLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvModelnameLeft == null) {
        break missingId;
      }

      id = R.id.tv_renwujindu;
      TextView tvRenwujindu = ViewBindings.findChildViewById(rootView, id);
      if (tvRenwujindu == null) {
        break missingId;
      }

      id = R.id.tv_renwujinduLeft;
      TextView tvRenwujinduLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvRenwujinduLeft == null) {
        break missingId;
      }

      id = R.id.tv_renwuname;
      TextView tvRenwuname = ViewBindings.findChildViewById(rootView, id);
      if (tvRenwuname == null) {
        break missingId;
      }

      id = R.id.tv_renwupinci;
      TextView tvRenwupinci = ViewBindings.findChildViewById(rootView, id);
      if (tvRenwupinci == null) {
        break missingId;
      }

      id = R.id.tv_renwupinciLeft;
      TextView tvRenwupinciLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvRenwupinciLeft == null) {
        break missingId;
      }

      id = R.id.tv_renwuzhouqi;
      TextView tvRenwuzhouqi = ViewBindings.findChildViewById(rootView, id);
      if (tvRenwuzhouqi == null) {
        break missingId;
      }

      id = R.id.tv_renwuzhouqiLeft;
      TextView tvRenwuzhouqiLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvRenwuzhouqiLeft == null) {
        break missingId;
      }

      id = R.id.tv_shenheren;
      TextView tvShenheren = ViewBindings.findChildViewById(rootView, id);
      if (tvShenheren == null) {
        break missingId;
      }

      id = R.id.tv_shenherenLeft;
      TextView tvShenherenLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvShenherenLeft == null) {
        break missingId;
      }

      id = R.id.tv_showkaopingrenall;
      TextView tvShowkaopingrenall = ViewBindings.findChildViewById(rootView, id);
      if (tvShowkaopingrenall == null) {
        break missingId;
      }

      id = R.id.tv_showshenherenall;
      TextView tvShowshenherenall = ViewBindings.findChildViewById(rootView, id);
      if (tvShowshenherenall == null) {
        break missingId;
      }

      id = R.id.tv_showstoreall;
      TextView tvShowstoreall = ViewBindings.findChildViewById(rootView, id);
      if (tvShowstoreall == null) {
        break missingId;
      }

      id = R.id.tv_storename;
      TextView tvStorename = ViewBindings.findChildViewById(rootView, id);
      if (tvStorename == null) {
        break missingId;
      }

      id = R.id.tv_storenameLeft;
      TextView tvStorenameLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvStorenameLeft == null) {
        break missingId;
      }

      id = R.id.tv_yitijiao;
      TextView tvYitijiao = ViewBindings.findChildViewById(rootView, id);
      if (tvYitijiao == null) {
        break missingId;
      }

      id = R.id.tv_yitijiaoLeft;
      TextView tvYitijiaoLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvYitijiaoLeft == null) {
        break missingId;
      }

      id = R.id.tv_youxiaoqi;
      TextView tvYouxiaoqi = ViewBindings.findChildViewById(rootView, id);
      if (tvYouxiaoqi == null) {
        break missingId;
      }

      id = R.id.tv_youxiaoqiLeft;
      TextView tvYouxiaoqiLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvYouxiaoqiLeft == null) {
        break missingId;
      }

      id = R.id.view1;
      ImageView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned views, so every field of the new
      // instance is set.
      return new ActivityMyMissionDetailBinding((NestedScrollView) rootView, recycleDuojiShenhe,
          tvKaopingren, tvKaopingrenLeft, tvModelname, tvModelnameLeft, tvRenwujindu,
          tvRenwujinduLeft, tvRenwuname, tvRenwupinci, tvRenwupinciLeft, tvRenwuzhouqi,
          tvRenwuzhouqiLeft, tvShenheren, tvShenherenLeft, tvShowkaopingrenall, tvShowshenherenall,
          tvShowstoreall, tvStorename, tvStorenameLeft, tvYitijiao, tvYitijiaoLeft, tvYouxiaoqi,
          tvYouxiaoqiLeft, view1);
    }
    // Turns the numeric id into its full resource name, in package:id/entry form, so the message
    // names the entry in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // With tv_modelname absent, the message ends in id/tv_modelname. No partial binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

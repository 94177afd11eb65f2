/*
 * Holds typed references to the fragment_datetime layout under a LinearLayout root: a
 * StorePlayDateView, a StorePlayTimeSlideView, an image and two buttons. inflate builds the tree
 * and passes it to bind. bind casts the root, then looks up the five children in order and throws
 * with the name of the first one that is absent. The root fills both getRoot and playControlAll.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.view.view.StorePlayDateView;
import com.dramerio.view.view.StorePlayTimeSlideView;

public final class FragmentDatetimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout playControlAll;

  @NonNull
  public final ImageView playDataRight;

  @NonNull
  public final StorePlayDateView playDate;

  @NonNull
  public final Button playRealTime;

  @NonNull
  public final StorePlayTimeSlideView playTime;

  @NonNull
  public final Button storePlayerAll;

  private FragmentDatetimeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout playControlAll, @NonNull ImageView playDataRight,
      @NonNull StorePlayDateView playDate, @NonNull Button playRealTime,
      @NonNull StorePlayTimeSlideView playTime, @NonNull Button storePlayerAll) {
    this.rootView = rootView;
    this.playControlAll = playControlAll;
    this.playDataRight = playDataRight;
    this.playDate = playDate;
    this.playRealTime = playRealTime;
    this.playTime = playTime;
    this.storePlayerAll = storePlayerAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDatetimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDatetimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the layout root, not parent; parent is used only
    // for layout params.
    View root = inflater.inflate(R.layout.fragment_datetime, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDatetimeBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that is missing.
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before any child is
      // searched.
      LinearLayout playControlAll = (LinearLayout) rootView;

      // Example: if play_Data_right and play_date exist but play_realTime does not, the block is
      // left with id equal to R.id.play_realTime and the last two views are not searched.
      id = R.id.play_Data_right;
      ImageView playDataRight = ViewBindings.findChildViewById(rootView, id);
      if (playDataRight == null) {
        break missingId;
      }

      id = R.id.play_date;
      StorePlayDateView playDate = ViewBindings.findChildViewById(rootView, id);
      if (playDate == null) {
        break missingId;
      }

      id = R.id.play_realTime;
      Button playRealTime = ViewBindings.findChildViewById(rootView, id);
      if (playRealTime == null) {
        break missingId;
      }

      id = R.id.play_time;
      StorePlayTimeSlideView playTime = ViewBindings.findChildViewById(rootView, id);
      if (playTime == null) {
        break missingId;
      }

      id = R.id.store_player_all;
      Button storePlayerAll = ViewBindings.findChildViewById(rootView, id);
      if (storePlayerAll == null) {
        break missingId;
      }

      // Reached only when all five child lookups succeeded; the root is cast a second time for the
      // root field.
      return new FragmentDatetimeBinding((LinearLayout) rootView, playControlAll, playDataRight,
          playDate, playRealTime, playTime, storePlayerAll);
    }
    // Gives the missing id's name in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

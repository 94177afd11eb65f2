/*
 * Holds typed references to the views of the four_play_layout layout under a RelativeLayout root:
 * four camera name labels, two row containers, four video containers, four UluPlayerView players
 * and four VideoPlayLoadView loading views. Callers either call inflate, which builds the tree and
 * passes it to bind, or pass an existing tree straight to bind. bind looks each id up in a fixed
 * order and stops at the first one that is absent, so a binding object exists only when every
 * field has been found. The fields are final and set once by the private constructor, so the
 * object keeps no other state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.play.UluPlayerView;
import com.dramerio.uikit.VideoPlayLoadView;

public final class FourPlayLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cameraName1;

  @NonNull
  public final TextView cameraName2;

  @NonNull
  public final TextView cameraName3;

  @NonNull
  public final TextView cameraName4;

  @NonNull
  public final LinearLayout layLine1;

  @NonNull
  public final LinearLayout layLine2;

  @NonNull
  public final RelativeLayout relVideo1;

  @NonNull
  public final RelativeLayout relVideo2;

  @NonNull
  public final RelativeLayout relVideo3;

  @NonNull
  public final RelativeLayout relVideo4;

  /**
   * One player per slot 1 to 4; bind requires all four, so none of these fields is ever null.
   */
  @NonNull
  public final UluPlayerView surfaceView1;

  @NonNull
  public final UluPlayerView surfaceView2;

  @NonNull
  public final UluPlayerView surfaceView3;

  @NonNull
  public final UluPlayerView surfaceView4;

  @NonNull
  public final VideoPlayLoadView vplvVideoPlayLoading1;

  @NonNull
  public final VideoPlayLoadView vplvVideoPlayLoading2;

  @NonNull
  public final VideoPlayLoadView vplvVideoPlayLoading3;

  @NonNull
  public final VideoPlayLoadView vplvVideoPlayLoading4;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FourPlayLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView cameraName1,
      @NonNull TextView cameraName2, @NonNull TextView cameraName3, @NonNull TextView cameraName4,
      @NonNull LinearLayout layLine1, @NonNull LinearLayout layLine2,
      @NonNull RelativeLayout relVideo1, @NonNull RelativeLayout relVideo2,
      @NonNull RelativeLayout relVideo3, @NonNull RelativeLayout relVideo4,
      @NonNull UluPlayerView surfaceView1, @NonNull UluPlayerView surfaceView2,
      @NonNull UluPlayerView surfaceView3, @NonNull UluPlayerView surfaceView4,
      @NonNull VideoPlayLoadView vplvVideoPlayLoading1,
      @NonNull VideoPlayLoadView vplvVideoPlayLoading2,
      @NonNull VideoPlayLoadView vplvVideoPlayLoading3,
      @NonNull VideoPlayLoadView vplvVideoPlayLoading4) {
    this.rootView = rootView;
    this.cameraName1 = cameraName1;
    this.cameraName2 = cameraName2;
    this.cameraName3 = cameraName3;
    this.cameraName4 = cameraName4;
    this.layLine1 = layLine1;
    this.layLine2 = layLine2;
    this.relVideo1 = relVideo1;
    this.relVideo2 = relVideo2;
    this.relVideo3 = relVideo3;
    this.relVideo4 = relVideo4;
    this.surfaceView1 = surfaceView1;
    this.surfaceView2 = surfaceView2;
    this.surfaceView3 = surfaceView3;
    this.surfaceView4 = surfaceView4;
    this.vplvVideoPlayLoading1 = vplvVideoPlayLoading1;
    this.vplvVideoPlayLoading2 = vplvVideoPlayLoading2;
    this.vplvVideoPlayLoading3 = vplvVideoPlayLoading3;
    this.vplvVideoPlayLoading4 = vplvVideoPlayLoading4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FourPlayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FourPlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params for
    // parent without attaching. With true it would return parent instead of the layout root, and
    // bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.four_play_layout, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FourPlayLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that is missing.
    int id;
    // Example: if cameraName1 and cameraName2 are found but cameraName3 is not, id is
    // R.id.cameraName3 when the break leaves the block, and the exception names that id. When
    // several views are missing, the order of the checks decides which one is reported, and only
    // that first one is named.
    missingId: {
      id = R.id.cameraName1;
      TextView cameraName1 = ViewBindings.findChildViewById(rootView, id);
      if (cameraName1 == null) {
        break missingId;
      }

      id = R.id.cameraName2;
      TextView cameraName2 = ViewBindings.findChildViewById(rootView, id);
      if (cameraName2 == null) {
        break missingId;
      }

      id = R.id.cameraName3;
      TextView cameraName3 = ViewBindings.findChildViewById(rootView, id);
      if (cameraName3 == null) {
        break missingId;
      }

      id = R.id.cameraName4;
      TextView cameraName4 = ViewBindings.findChildViewById(rootView, id);
      if (cameraName4 == null) {
        break missingId;
      }

      // The row containers are checked after the labels; as with every lookup, a null here ends
      // the search before any later view is looked at.
      id = R.id.layLine1;
      LinearLayout layLine1 = ViewBindings.findChildViewById(rootView, id);
      if (layLine1 == null) {
        break missingId;
      }

      id = R.id.layLine2;
      LinearLayout layLine2 = ViewBindings.findChildViewById(rootView, id);
      if (layLine2 == null) {
        break missingId;
      }

      id = R.id.relVideo1;
      RelativeLayout relVideo1 = ViewBindings.findChildViewById(rootView, id);
      if (relVideo1 == null) {
        break missingId;
      }

      id = R.id.relVideo2;
      RelativeLayout relVideo2 = ViewBindings.findChildViewById(rootView, id);
      if (relVideo2 == null) {
        break missingId;
      }

      id = R.id.relVideo3;
      RelativeLayout relVideo3 = ViewBindings.findChildViewById(rootView, id);
      if (relVideo3 == null) {
        break missingId;
      }

      id = R.id.relVideo4;
      RelativeLayout relVideo4 = ViewBindings.findChildViewById(rootView, id);
      if (relVideo4 == null) {
        break missingId;
      }

      id = R.id.surfaceView1;
      UluPlayerView surfaceView1 = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView1 == null) {
        break missingId;
      }

      id = R.id.surfaceView2;
      UluPlayerView surfaceView2 = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView2 == null) {
        break missingId;
      }

      id = R.id.surfaceView3;
      UluPlayerView surfaceView3 = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView3 == null) {
        break missingId;
      }

      id = R.id.surfaceView4;
      UluPlayerView surfaceView4 = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView4 == null) {
        break missingId;
      }

      id = R.id.vplv_video_play_loading_1;
      VideoPlayLoadView vplvVideoPlayLoading1 = ViewBindings.findChildViewById(rootView, id);
      if (vplvVideoPlayLoading1 == null) {
        break missingId;
      }

      id = R.id.vplv_video_play_loading_2;
      VideoPlayLoadView vplvVideoPlayLoading2 = ViewBindings.findChildViewById(rootView, id);
      if (vplvVideoPlayLoading2 == null) {
        break missingId;
      }

      id = R.id.vplv_video_play_loading_3;
      VideoPlayLoadView vplvVideoPlayLoading3 = ViewBindings.findChildViewById(rootView, id);
      if (vplvVideoPlayLoading3 == null) {
        break missingId;
      }

      id = R.id.vplv_video_play_loading_4;
      VideoPlayLoadView vplvVideoPlayLoading4 = ViewBindings.findChildViewById(rootView, id);
      if (vplvVideoPlayLoading4 == null) {
        break missingId;
      }

      // Reached only when all eighteen child lookups returned non-null. The root cast throws
      // ClassCastException if rootView is not a RelativeLayout, and that can happen only after
      // every child was found.
      return new FourPlayLayoutBinding((RelativeLayout) rootView, cameraName1, cameraName2,
          cameraName3, cameraName4, layLine1, layLine2, relVideo1, relVideo2, relVideo3, relVideo4,
          surfaceView1, surfaceView2, surfaceView3, surfaceView4, vplvVideoPlayLoading1,
          vplvVideoPlayLoading2, vplvVideoPlayLoading3, vplvVideoPlayLoading4);
    }
    // getResourceName gives the name in package:type/entry form, so the message shows a readable
    // id instead of its integer value; it throws Resources.NotFoundException if the id cannot be
    // resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view therefore fails at bind time, not later when one of the fields is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an inflated activity_store_player_new layout in an object that holds a typed reference to
 * each required view, so callers reach views through fields instead of repeated id lookups. The
 * inflate overloads inflate the layout without attaching it, add it to the parent if asked, and
 * hand the result to bind. bind looks up every id in a fixed order and stops at the first one that
 * cannot be found, throwing with that id's resource name. Only when all views are present does it
 * call the private constructor. The root must be a RelativeLayout, and the field
 * c4playerPlayScroll is that root itself rather than a child.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.view.ClearEditText;
import com.dramerio.model.thridpart.view.viewpager.CustomScanViewPager;
import com.dramerio.model.thridpart.view.viewpager.CustomViewPager;
import com.dramerio.play.UluPlayerView;
import com.dramerio.uikit.FullScreenVideoView;
import com.dramerio.uikit.UluSeekTimeBar;
import com.dramerio.uikit.VideoPlayLoadView;

/**
 * Instances cannot change after they are built: every field is final and set once in the private
 * constructor, and the only call to that constructor is in bind, after every lookup has returned
 * non-null.
 */
public final class ActivityStorePlayerNewBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; it is the same object as c4playerPlayScroll.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout c4playerControlLayout;

  @NonNull
  public final FrameLayout c4playerFrameControl;

  @NonNull
  public final FrameLayout c4playerFrameLandscape;

  @NonNull
  public final RelativeLayout c4playerFrameLandscapeRly;

  @NonNull
  public final LinearLayout c4playerFullPlayLayoutTitle;

  @NonNull
  public final ImageView c4playerImgPosNewTrade;

  @NonNull
  public final ImageView c4playerImvDefaultpic;

  @NonNull
  public final CustomViewPager c4playerLayoutCash;

  @NonNull
  public final CustomScanViewPager c4playerLayoutScan;

  @NonNull
  public final RelativeLayout c4playerLlVideoPlayDirection;

  @NonNull
  public final LinearLayout c4playerPlayLayoutData;

  @NonNull
  public final TextView c4playerPlayRecodeTime;

  /**
   * This is not a child lookup: bind assigns the root view itself here, so this field and
   * getRoot() return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout c4playerPlayScroll;

  @NonNull
  public final VideoPlayLoadView c4playerPsbLoading;

  @NonNull
  public final RelativeLayout c4playerStorePlayerRlSeachTrade;

  @NonNull
  public final ClearEditText c4playerStorePlayerSeachTrade;

  @NonNull
  public final TextView c4playerStorePlayerTxtSeachTradeCancel;

  @NonNull
  public final RelativeLayout c4playerSurfaceLayout;

  @NonNull
  public final UluPlayerView c4playerSurfaceView;

  @NonNull
  public final TextView c4playerTxtControlSpeed;

  @NonNull
  public final TextView c4playerTxtPlayTime;

  @NonNull
  public final UluSeekTimeBar c4playerUluSeektime;

  @NonNull
  public final FullScreenVideoView c4playerVedioView;

  /**
   * Holds the stub placeholder, not the content it inflates. Once a ViewStub is inflated it
   * removes itself from the hierarchy, so this reference is then no longer in the layout, and the
   * inflated view has to be taken from the stub's inflate result.
   */
  @NonNull
  public final ViewStub c4playerViewstubPlayerTitlebar;

  @NonNull
  public final ImageView c4playerVpVideoShotPic;

  @NonNull
  public final TextView c4playerVpVideoShotPicInfo;

  @NonNull
  public final LinearLayout c4playerVpVideoShotPicLine;

  /**
   * landPopAudioRv and popAudioRv are separate RecyclerViews with distinct ids, and bind requires
   * both to be present.
   */
  @NonNull
  public final RecyclerView landPopAudioRv;

  @NonNull
  public final FrameLayout playerV3BottomZone;

  @NonNull
  public final RelativeLayout playerV3MainFragmentZone;

  @NonNull
  public final RelativeLayout playerV3MainPlayZone;

  @NonNull
  public final RelativeLayout playerV3MainZone;

  @NonNull
  public final RelativeLayout playerV3TopZone;

  @NonNull
  public final RecyclerView popAudioRv;

  @NonNull
  public final ImageView ptzShowIv;

  @NonNull
  public final ImageView storeplayerFloatPlay;

  /**
   * Only stores the references and does no checking of its own, so it relies on bind having
   * verified each view first.
   */
  private ActivityStorePlayerNewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout c4playerControlLayout, @NonNull FrameLayout c4playerFrameControl,
      @NonNull FrameLayout c4playerFrameLandscape, @NonNull RelativeLayout c4playerFrameLandscapeRly,
      @NonNull LinearLayout c4playerFullPlayLayoutTitle, @NonNull ImageView c4playerImgPosNewTrade,
      @NonNull ImageView c4playerImvDefaultpic, @NonNull CustomViewPager c4playerLayoutCash,
      @NonNull CustomScanViewPager c4playerLayoutScan,
      @NonNull RelativeLayout c4playerLlVideoPlayDirection,
      @NonNull LinearLayout c4playerPlayLayoutData, @NonNull TextView c4playerPlayRecodeTime,
      @NonNull RelativeLayout c4playerPlayScroll, @NonNull VideoPlayLoadView c4playerPsbLoading,
      @NonNull RelativeLayout c4playerStorePlayerRlSeachTrade,
      @NonNull ClearEditText c4playerStorePlayerSeachTrade,
      @NonNull TextView c4playerStorePlayerTxtSeachTradeCancel,
      @NonNull RelativeLayout c4playerSurfaceLayout, @NonNull UluPlayerView c4playerSurfaceView,
      @NonNull TextView c4playerTxtControlSpeed, @NonNull TextView c4playerTxtPlayTime,
      @NonNull UluSeekTimeBar c4playerUluSeektime, @NonNull FullScreenVideoView c4playerVedioView,
      @NonNull ViewStub c4playerViewstubPlayerTitlebar, @NonNull ImageView c4playerVpVideoShotPic,
      @NonNull TextView c4playerVpVideoShotPicInfo,
      @NonNull LinearLayout c4playerVpVideoShotPicLine, @NonNull RecyclerView landPopAudioRv,
      @NonNull FrameLayout playerV3BottomZone, @NonNull RelativeLayout playerV3MainFragmentZone,
      @NonNull RelativeLayout playerV3MainPlayZone, @NonNull RelativeLayout playerV3MainZone,
      @NonNull RelativeLayout playerV3TopZone, @NonNull RecyclerView popAudioRv,
      @NonNull ImageView ptzShowIv, @NonNull ImageView storeplayerFloatPlay) {
    // Plain assignment of each reference; no view is configured or given listeners here.
    this.rootView = rootView;
    this.c4playerControlLayout = c4playerControlLayout;
    this.c4playerFrameControl = c4playerFrameControl;
    this.c4playerFrameLandscape = c4playerFrameLandscape;
    this.c4playerFrameLandscapeRly = c4playerFrameLandscapeRly;
    this.c4playerFullPlayLayoutTitle = c4playerFullPlayLayoutTitle;
    this.c4playerImgPosNewTrade = c4playerImgPosNewTrade;
    this.c4playerImvDefaultpic = c4playerImvDefaultpic;
    this.c4playerLayoutCash = c4playerLayoutCash;
    this.c4playerLayoutScan = c4playerLayoutScan;
    this.c4playerLlVideoPlayDirection = c4playerLlVideoPlayDirection;
    this.c4playerPlayLayoutData = c4playerPlayLayoutData;
    this.c4playerPlayRecodeTime = c4playerPlayRecodeTime;
    this.c4playerPlayScroll = c4playerPlayScroll;
    this.c4playerPsbLoading = c4playerPsbLoading;
    this.c4playerStorePlayerRlSeachTrade = c4playerStorePlayerRlSeachTrade;
    this.c4playerStorePlayerSeachTrade = c4playerStorePlayerSeachTrade;
    this.c4playerStorePlayerTxtSeachTradeCancel = c4playerStorePlayerTxtSeachTradeCancel;
    this.c4playerSurfaceLayout = c4playerSurfaceLayout;
    this.c4playerSurfaceView = c4playerSurfaceView;
    this.c4playerTxtControlSpeed = c4playerTxtControlSpeed;
    this.c4playerTxtPlayTime = c4playerTxtPlayTime;
    this.c4playerUluSeektime = c4playerUluSeektime;
    this.c4playerVedioView = c4playerVedioView;
    this.c4playerViewstubPlayerTitlebar = c4playerViewstubPlayerTitlebar;
    this.c4playerVpVideoShotPic = c4playerVpVideoShotPic;
    this.c4playerVpVideoShotPicInfo = c4playerVpVideoShotPicInfo;
    this.c4playerVpVideoShotPicLine = c4playerVpVideoShotPicLine;
    this.landPopAudioRv = landPopAudioRv;
    this.playerV3BottomZone = playerV3BottomZone;
    this.playerV3MainFragmentZone = playerV3MainFragmentZone;
    this.playerV3MainPlayZone = playerV3MainPlayZone;
    this.playerV3MainZone = playerV3MainZone;
    this.playerV3TopZone = playerV3TopZone;
    this.popAudioRv = popAudioRv;
    this.ptzShowIv = ptzShowIv;
    this.storeplayerFloatPlay = storeplayerFloatPlay;
  }

  /**
   * Covariant override of ViewBinding.getRoot, so callers get a RelativeLayout without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's XML layout parameters are therefore not resolved against
   * any container, and the view is not attached anywhere.
   */
  @NonNull
  public static ActivityStorePlayerNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so it can build matching layout params; the inflater
   * is told not to attach. If it attached, it would return the parent instead of the layout root,
   * and bind would search the wrong tree.
   */
  @NonNull
  public static ActivityStorePlayerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_store_player_new, parent, false);
    // Attaching happens here instead, so when attachToParent is true the parent must be non-null,
    // because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind also serves callers who inflate the layout themselves, so both paths apply the same
    // checks.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a RelativeLayout containing all the listed ids, not only
   * one made by inflate. Each lookup assigns id first, so a null result leaves id naming exactly
   * the absent view. For example, if c4player_frame_control is absent, the first lookup succeeds,
   * the second returns null, and the exception names c4player_frame_control. Later ids are never
   * checked, so each call reports at most one missing view.
   */
  @NonNull
  public static ActivityStorePlayerNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.c4player_controlLayout;
      // findChildViewById searches the root's descendants, and the result type is inferred from
      // the local variable. A view with this id but a different class therefore fails with
      // ClassCastException at the assignment, not as a missing view.
      RelativeLayout c4playerControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (c4playerControlLayout == null) {
        break missingId;
      }

      id = R.id.c4player_frame_control;
      FrameLayout c4playerFrameControl = ViewBindings.findChildViewById(rootView, id);
      if (c4playerFrameControl == null) {
        break missingId;
      }

      id = R.id.c4player_frame_landscape;
      FrameLayout c4playerFrameLandscape = ViewBindings.findChildViewById(rootView, id);
      if (c4playerFrameLandscape == null) {
        break missingId;
      }

      id = R.id.c4player_frame_landscape_rly;
      RelativeLayout c4playerFrameLandscapeRly = ViewBindings.findChildViewById(rootView, id);
      if (c4playerFrameLandscapeRly == null) {
        break missingId;
      }

      id = R.id.c4player_full_play_layout_title;
      LinearLayout c4playerFullPlayLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (c4playerFullPlayLayoutTitle == null) {
        break missingId;
      }

      id = R.id.c4player_img_pos_new_trade;
      ImageView c4playerImgPosNewTrade = ViewBindings.findChildViewById(rootView, id);
      if (c4playerImgPosNewTrade == null) {
        break missingId;
      }

      id = R.id.c4player_imv_defaultpic;
      ImageView c4playerImvDefaultpic = ViewBindings.findChildViewById(rootView, id);
      if (c4playerImvDefaultpic == null) {
        break missingId;
      }

      id = R.id.c4player_layout_cash;
      CustomViewPager c4playerLayoutCash = ViewBindings.findChildViewById(rootView, id);
      if (c4playerLayoutCash == null) {
        break missingId;
      }

      id = R.id.c4player_layout_scan;
      CustomScanViewPager c4playerLayoutScan = ViewBindings.findChildViewById(rootView, id);
      if (c4playerLayoutScan == null) {
        break missingId;
      }

      id = R.id.c4player_ll_video_play_direction;
      RelativeLayout c4playerLlVideoPlayDirection = ViewBindings.findChildViewById(rootView, id);
      if (c4playerLlVideoPlayDirection == null) {
        break missingId;
      }

      id = R.id.c4player_play_layout_data;
      LinearLayout c4playerPlayLayoutData = ViewBindings.findChildViewById(rootView, id);
      if (c4playerPlayLayoutData == null) {
        break missingId;
      }

      id = R.id.c4player_play_recodeTime;
      TextView c4playerPlayRecodeTime = ViewBindings.findChildViewById(rootView, id);
      if (c4playerPlayRecodeTime == null) {
        break missingId;
      }

      // The root element of the layout plays this role, so it is taken by cast instead of by
      // lookup. The cast throws ClassCastException if the root is not a RelativeLayout, before the
      // remaining ids are checked.
      RelativeLayout c4playerPlayScroll = (RelativeLayout) rootView;

      id = R.id.c4player_psb_loading;
      VideoPlayLoadView c4playerPsbLoading = ViewBindings.findChildViewById(rootView, id);
      if (c4playerPsbLoading == null) {
        break missingId;
      }

      id = R.id.c4player_store_player_rl_seach_trade;
      RelativeLayout c4playerStorePlayerRlSeachTrade = ViewBindings.findChildViewById(rootView, id);
      if (c4playerStorePlayerRlSeachTrade == null) {
        break missingId;
      }

      id = R.id.c4player_store_player_seach_trade;
      ClearEditText c4playerStorePlayerSeachTrade = ViewBindings.findChildViewById(rootView, id);
      if (c4playerStorePlayerSeachTrade == null) {
        break missingId;
      }

      id = R.id.c4player_store_player_txt_seach_trade_cancel;
      TextView c4playerStorePlayerTxtSeachTradeCancel = ViewBindings.findChildViewById(rootView, id);
      if (c4playerStorePlayerTxtSeachTradeCancel == null) {
        break missingId;
      }

      id = R.id.c4player_surfaceLayout;
      RelativeLayout c4playerSurfaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (c4playerSurfaceLayout == null) {
        break missingId;
      }

      id = R.id.c4player_surfaceView;
      UluPlayerView c4playerSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (c4playerSurfaceView == null) {
        break missingId;
      }

      id = R.id.c4player_txt_control_speed;
      TextView c4playerTxtControlSpeed = ViewBindings.findChildViewById(rootView, id);
      if (c4playerTxtControlSpeed == null) {
        break missingId;
      }

      id = R.id.c4player_txt_play_time;
      TextView c4playerTxtPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (c4playerTxtPlayTime == null) {
        break missingId;
      }

      id = R.id.c4player_ulu_seektime;
      UluSeekTimeBar c4playerUluSeektime = ViewBindings.findChildViewById(rootView, id);
      if (c4playerUluSeektime == null) {
        break missingId;
      }

      id = R.id.c4player_vedioView;
      FullScreenVideoView c4playerVedioView = ViewBindings.findChildViewById(rootView, id);
      if (c4playerVedioView == null) {
        break missingId;
      }

      // Succeeds only while the stub is still in the tree. If the stub was inflated before bind
      // runs, it has already replaced itself, and this lookup ends in the missing-view exception.
      id = R.id.c4player_viewstub_player_titlebar;
      ViewStub c4playerViewstubPlayerTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (c4playerViewstubPlayerTitlebar == null) {
        break missingId;
      }

      id = R.id.c4player_vp_video_shotPic;
      ImageView c4playerVpVideoShotPic = ViewBindings.findChildViewById(rootView, id);
      if (c4playerVpVideoShotPic == null) {
        break missingId;
      }

      id = R.id.c4player_vp_video_shotPic_info;
      TextView c4playerVpVideoShotPicInfo = ViewBindings.findChildViewById(rootView, id);
      if (c4playerVpVideoShotPicInfo == null) {
        break missingId;
      }

      id = R.id.c4player_vp_video_shotPicLine;
      LinearLayout c4playerVpVideoShotPicLine = ViewBindings.findChildViewById(rootView, id);
      if (c4playerVpVideoShotPicLine == null) {
        break missingId;
      }

      id = R.id.landPopAudioRv;
      RecyclerView landPopAudioRv = ViewBindings.findChildViewById(rootView, id);
      if (landPopAudioRv == null) {
        break missingId;
      }

      id = R.id.player_v3_bottom_zone;
      FrameLayout playerV3BottomZone = ViewBindings.findChildViewById(rootView, id);
      if (playerV3BottomZone == null) {
        break missingId;
      }

      id = R.id.player_v3_main_fragment_zone;
      RelativeLayout playerV3MainFragmentZone = ViewBindings.findChildViewById(rootView, id);
      if (playerV3MainFragmentZone == null) {
        break missingId;
      }

      id = R.id.player_v3_main_play_zone;
      RelativeLayout playerV3MainPlayZone = ViewBindings.findChildViewById(rootView, id);
      if (playerV3MainPlayZone == null) {
        break missingId;
      }

      id = R.id.player_v3_main_zone;
      RelativeLayout playerV3MainZone = ViewBindings.findChildViewById(rootView, id);
      if (playerV3MainZone == null) {
        break missingId;
      }

      id = R.id.player_v3_top_zone;
      RelativeLayout playerV3TopZone = ViewBindings.findChildViewById(rootView, id);
      if (playerV3TopZone == null) {
        break missingId;
      }

      id = R.id.popAudioRv;
      RecyclerView popAudioRv = ViewBindings.findChildViewById(rootView, id);
      if (popAudioRv == null) {
        break missingId;
      }

      id = R.id.ptz_show_iv;
      ImageView ptzShowIv = ViewBindings.findChildViewById(rootView, id);
      if (ptzShowIv == null) {
        break missingId;
      }

      // Last check, so a missing storeplayer_float_play is reported only after every other lookup
      // has succeeded; any earlier missing id hides it.
      id = R.id.storeplayer_float_play;
      ImageView storeplayerFloatPlay = ViewBindings.findChildViewById(rootView, id);
      if (storeplayerFloatPlay == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. Many of them share a type, such as
      // the RelativeLayouts, TextViews and ImageViews, so swapping two would still compile but
      // would put views in the wrong fields.
      return new ActivityStorePlayerNewBinding((RelativeLayout) rootView, c4playerControlLayout,
          c4playerFrameControl, c4playerFrameLandscape, c4playerFrameLandscapeRly,
          c4playerFullPlayLayoutTitle, c4playerImgPosNewTrade, c4playerImvDefaultpic,
          c4playerLayoutCash, c4playerLayoutScan, c4playerLlVideoPlayDirection,
          c4playerPlayLayoutData, c4playerPlayRecodeTime, c4playerPlayScroll, c4playerPsbLoading,
          c4playerStorePlayerRlSeachTrade, c4playerStorePlayerSeachTrade,
          c4playerStorePlayerTxtSeachTradeCancel, c4playerSurfaceLayout, c4playerSurfaceView,
          c4playerTxtControlSpeed, c4playerTxtPlayTime, c4playerUluSeektime, c4playerVedioView,
          c4playerViewstubPlayerTitlebar, c4playerVpVideoShotPic, c4playerVpVideoShotPicInfo,
          c4playerVpVideoShotPicLine, landPopAudioRv, playerV3BottomZone, playerV3MainFragmentZone,
          playerV3MainPlayZone, playerV3MainZone, playerV3TopZone, popAudioRv, ptzShowIv,
          storeplayerFloatPlay);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException instead if the id is not among the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view never produces a partial binding; the caller gets this
    // exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

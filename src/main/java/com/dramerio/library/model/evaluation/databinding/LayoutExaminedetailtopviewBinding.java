/*
 * Binds the examine-detail header layout. Inflate turns the layout resource into a LinearLayout
 * root and passes it to bind, which finds thirty-five child views by id in a fixed order and
 * stores each in a final public field. Callers then read and change those views through the fields
 * instead of searching the view tree themselves. The constructor is private and called only from
 * bind, so every instance has all its fields set; a missing view stops construction with a
 * NullPointerException naming its resource.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;

public final class LayoutExaminedetailtopviewBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. It is the same view that was passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only ImageView in the binding. The typed lookup in bind throws ClassCastException if the
   * view with this id is of another class.
   */
  @NonNull
  public final ImageView imgWenhao;

  @NonNull
  public final LinearLayout layJudgeScore;

  @NonNull
  public final LinearLayout layKpalltime;

  @NonNull
  public final LinearLayout layLowScoreRate;

  @NonNull
  public final LinearLayout layMissionTitle;

  @NonNull
  public final LinearLayout layScore;

  @NonNull
  public final LinearLayout layShowOrHide;

  @NonNull
  public final LinearLayout layZhankaishouqi;

  @NonNull
  public final LinearLayout layZhuojishenhe;

  @NonNull
  public final RelativeLayout relTopBg;

  @NonNull
  public final TextView tvComefrom;

  @NonNull
  public final TextView tvComefromLeft;

  @NonNull
  public final TextView tvJudgeScore;

  @NonNull
  public final TextView tvJudgeScoreAll;

  @NonNull
  public final TextView tvKhuserntvEventame;

  @NonNull
  public final TextView tvKhuserntvEventameLeft;

  @NonNull
  public final TextView tvKhyhUsername;

  @NonNull
  public final TextView tvKhyhUsernameLeft;

  @NonNull
  public final TextView tvKpalltime;

  @NonNull
  public final TextView tvKpfangshi;

  @NonNull
  public final TextView tvKpfangshiLeft;

  @NonNull
  public final TextView tvKptime;

  @NonNull
  public final TextView tvMissionTitle;

  @NonNull
  public final TextView tvMissionTitleLeft;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreAll;

  @NonNull
  public final TextView tvShenheusername;

  @NonNull
  public final TextView tvShenheusernameLeft;

  @NonNull
  public final TextView tvShtime;

  @NonNull
  public final TextView tvStorename;

  @NonNull
  public final TextView tvTemplateTitle;

  @NonNull
  public final TextView tvTjtime;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvUsernameLeft;

  @NonNull
  public final TextView tvZhankaishouqi;

  /**
   * Private and called only from bind. Its parameters follow the same order as bind's argument
   * list, and since most of them are TextView, swapping two would still compile and silently cross
   * the fields.
   */
  private LayoutExaminedetailtopviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgWenhao, @NonNull LinearLayout layJudgeScore,
      @NonNull LinearLayout layKpalltime, @NonNull LinearLayout layLowScoreRate,
      @NonNull LinearLayout layMissionTitle, @NonNull LinearLayout layScore,
      @NonNull LinearLayout layShowOrHide, @NonNull LinearLayout layZhankaishouqi,
      @NonNull LinearLayout layZhuojishenhe, @NonNull RelativeLayout relTopBg,
      @NonNull TextView tvComefrom, @NonNull TextView tvComefromLeft,
      @NonNull TextView tvJudgeScore, @NonNull TextView tvJudgeScoreAll,
      @NonNull TextView tvKhuserntvEventame, @NonNull TextView tvKhuserntvEventameLeft,
      @NonNull TextView tvKhyhUsername, @NonNull TextView tvKhyhUsernameLeft,
      @NonNull TextView tvKpalltime, @NonNull TextView tvKpfangshi,
      @NonNull TextView tvKpfangshiLeft, @NonNull TextView tvKptime,
      @NonNull TextView tvMissionTitle, @NonNull TextView tvMissionTitleLeft,
      @NonNull TextView tvScore, @NonNull TextView tvScoreAll,
      @NonNull TextView tvShenheusername, @NonNull TextView tvShenheusernameLeft,
      @NonNull TextView tvShtime, @NonNull TextView tvStorename,
      @NonNull TextView tvTemplateTitle, @NonNull TextView tvTjtime,
      @NonNull TextView tvUsername, @NonNull TextView tvUsernameLeft,
      @NonNull TextView tvZhankaishouqi) {
    this.rootView = rootView;
    this.imgWenhao = imgWenhao;
    this.layJudgeScore = layJudgeScore;
    this.layKpalltime = layKpalltime;
    this.layLowScoreRate = layLowScoreRate;
    this.layMissionTitle = layMissionTitle;
    this.layScore = layScore;
    this.layShowOrHide = layShowOrHide;
    this.layZhankaishouqi = layZhankaishouqi;
    this.layZhuojishenhe = layZhuojishenhe;
    this.relTopBg = relTopBg;
    this.tvComefrom = tvComefrom;
    this.tvComefromLeft = tvComefromLeft;
    this.tvJudgeScore = tvJudgeScore;
    this.tvJudgeScoreAll = tvJudgeScoreAll;
    this.tvKhuserntvEventame = tvKhuserntvEventame;
    this.tvKhuserntvEventameLeft = tvKhuserntvEventameLeft;
    this.tvKhyhUsername = tvKhyhUsername;
    this.tvKhyhUsernameLeft = tvKhyhUsernameLeft;
    this.tvKpalltime = tvKpalltime;
    this.tvKpfangshi = tvKpfangshi;
    this.tvKpfangshiLeft = tvKpfangshiLeft;
    this.tvKptime = tvKptime;
    this.tvMissionTitle = tvMissionTitle;
    this.tvMissionTitleLeft = tvMissionTitleLeft;
    this.tvScore = tvScore;
    this.tvScoreAll = tvScoreAll;
    this.tvShenheusername = tvShenheusername;
    this.tvShenheusernameLeft = tvShenheusernameLeft;
    this.tvShtime = tvShtime;
    this.tvStorename = tvStorename;
    this.tvTemplateTitle = tvTemplateTitle;
    this.tvTjtime = tvTjtime;
    this.tvUsername = tvUsername;
    this.tvUsernameLeft = tvUsernameLeft;
    this.tvZhankaishouqi = tvZhankaishouqi;
  }

  /**
   * Returns the same root object on every call; the binding never rebuilds it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to create layout params from, so the caller must add
   * the returned root wherever it belongs.
   */
  @NonNull
  public static LayoutExaminedetailtopviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExaminedetailtopviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so bind receives the layout's own root rather than
    // the parent. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_examinedetailtopview, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout, not only one from inflate. It searches the
   * view tree once and keeps the references it finds.
   */
  @NonNull
  public static LayoutExaminedetailtopviewBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // Each step stores the id before the lookup, so when a lookup returns null and breaks out, id
    // names exactly that view. The order below also decides which view is reported when several
    // are missing.
    missingId: {
      id = R.id.img_wenhao;
      // If the layout holds several views with this id, the lookup returns whichever one the
      // search reaches first.
      ImageView imgWenhao = ViewBindings.findChildViewById(rootView, id);
      if (imgWenhao == null) {
        break missingId;
      }

      id = R.id.lay_judge_score;
      LinearLayout layJudgeScore = ViewBindings.findChildViewById(rootView, id);
      if (layJudgeScore == null) {
        break missingId;
      }

      id = R.id.lay_kpalltime;
      LinearLayout layKpalltime = ViewBindings.findChildViewById(rootView, id);
      if (layKpalltime == null) {
        break missingId;
      }

      // Unlike its neighbours, this id is written in camel case, so the layout must declare it
      // with exactly this spelling.
      id = R.id.layLowScoreRate;
      LinearLayout layLowScoreRate = ViewBindings.findChildViewById(rootView, id);
      if (layLowScoreRate == null) {
        break missingId;
      }

      id = R.id.lay_mission_title;
      LinearLayout layMissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (layMissionTitle == null) {
        break missingId;
      }

      id = R.id.lay_score;
      LinearLayout layScore = ViewBindings.findChildViewById(rootView, id);
      if (layScore == null) {
        break missingId;
      }

      id = R.id.lay_showOrHide;
      LinearLayout layShowOrHide = ViewBindings.findChildViewById(rootView, id);
      if (layShowOrHide == null) {
        break missingId;
      }

      id = R.id.lay_zhankaishouqi;
      LinearLayout layZhankaishouqi = ViewBindings.findChildViewById(rootView, id);
      if (layZhankaishouqi == null) {
        break missingId;
      }

      id = R.id.lay_zhuojishenhe;
      LinearLayout layZhuojishenhe = ViewBindings.findChildViewById(rootView, id);
      if (layZhuojishenhe == null) {
        break missingId;
      }

      // A view found under this id that is not a RelativeLayout fails with ClassCastException
      // instead of breaking out.
      id = R.id.rel_top_bg;
      RelativeLayout relTopBg = ViewBindings.findChildViewById(rootView, id);
      if (relTopBg == null) {
        break missingId;
      }

      id = R.id.tv_comefrom;
      TextView tvComefrom = ViewBindings.findChildViewById(rootView, id);
      if (tvComefrom == null) {
        break missingId;
      }

      id = R.id.tv_comefrom_left;
      TextView tvComefromLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvComefromLeft == null) {
        break missingId;
      }

      id = R.id.tv_judge_score;
      TextView tvJudgeScore = ViewBindings.findChildViewById(rootView, id);
      if (tvJudgeScore == null) {
        break missingId;
      }

      id = R.id.tv_judge_score_all;
      TextView tvJudgeScoreAll = ViewBindings.findChildViewById(rootView, id);
      if (tvJudgeScoreAll == null) {
        break missingId;
      }

      id = R.id.tv_khuserntv_eventame;
      TextView tvKhuserntvEventame = ViewBindings.findChildViewById(rootView, id);
      if (tvKhuserntvEventame == null) {
        break missingId;
      }

      id = R.id.tv_khuserntv_eventameLeft;
      TextView tvKhuserntvEventameLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvKhuserntvEventameLeft == null) {
        break missingId;
      }

      id = R.id.tv_khyh_username;
      TextView tvKhyhUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvKhyhUsername == null) {
        break missingId;
      }

      id = R.id.tv_khyh_username_left;
      TextView tvKhyhUsernameLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvKhyhUsernameLeft == null) {
        break missingId;
      }

      id = R.id.tv_kpalltime;
      TextView tvKpalltime = ViewBindings.findChildViewById(rootView, id);
      if (tvKpalltime == null) {
        break missingId;
      }

      id = R.id.tv_kpfangshi;
      TextView tvKpfangshi = ViewBindings.findChildViewById(rootView, id);
      if (tvKpfangshi == null) {
        break missingId;
      }

      id = R.id.tv_kpfangshi_left;
      TextView tvKpfangshiLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvKpfangshiLeft == null) {
        break missingId;
      }

      id = R.id.tv_kptime;
      TextView tvKptime = ViewBindings.findChildViewById(rootView, id);
      if (tvKptime == null) {
        break missingId;
      }

      id = R.id.tv_mission_title;
      TextView tvMissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMissionTitle == null) {
        break missingId;
      }

      id = R.id.tv_mission_title_left;
      TextView tvMissionTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvMissionTitleLeft == null) {
        break missingId;
      }

      // Example: if every earlier view exists but tv_score does not, id is left at R.id.tv_score
      // and the exception text ends with that resource name, in the form package:id/tv_score.
      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_all;
      TextView tvScoreAll = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreAll == null) {
        break missingId;
      }

      id = R.id.tv_shenheusername;
      TextView tvShenheusername = ViewBindings.findChildViewById(rootView, id);
      if (tvShenheusername == null) {
        break missingId;
      }

      id = R.id.tv_shenheusername_left;
      TextView tvShenheusernameLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvShenheusernameLeft == null) {
        break missingId;
      }

      id = R.id.tv_shtime;
      TextView tvShtime = ViewBindings.findChildViewById(rootView, id);
      if (tvShtime == null) {
        break missingId;
      }

      id = R.id.tv_storename;
      TextView tvStorename = ViewBindings.findChildViewById(rootView, id);
      if (tvStorename == null) {
        break missingId;
      }

      id = R.id.tv_template_title;
      TextView tvTemplateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateTitle == null) {
        break missingId;
      }

      id = R.id.tv_tjtime;
      TextView tvTjtime = ViewBindings.findChildViewById(rootView, id);
      if (tvTjtime == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_username_left;
      TextView tvUsernameLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernameLeft == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all thirty-five views were
      // found.
      id = R.id.tv_zhankaishouqi;
      TextView tvZhankaishouqi = ViewBindings.findChildViewById(rootView, id);
      if (tvZhankaishouqi == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root of the wrong type shows up as
      // ClassCastException, never as the missing-view error.
      return new LayoutExaminedetailtopviewBinding((LinearLayout) rootView, imgWenhao,
          layJudgeScore, layKpalltime, layLowScoreRate, layMissionTitle, layScore, layShowOrHide,
          layZhankaishouqi, layZhuojishenhe, relTopBg, tvComefrom, tvComefromLeft, tvJudgeScore,
          tvJudgeScoreAll, tvKhuserntvEventame, tvKhuserntvEventameLeft, tvKhyhUsername,
          tvKhyhUsernameLeft, tvKpalltime, tvKpfangshi, tvKpfangshiLeft, tvKptime, tvMissionTitle,
          tvMissionTitleLeft, tvScore, tvScoreAll, tvShenheusername, tvShenheusernameLeft, tvShtime,
          tvStorename, tvTemplateTitle, tvTjtime, tvUsername, tvUsernameLeft, tvZhankaishouqi);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name and throws Resources.NotFoundException if these resources don't know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

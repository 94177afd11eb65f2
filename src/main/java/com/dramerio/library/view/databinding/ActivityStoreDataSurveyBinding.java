/*
 * Gives typed access to the activity_store_data_survey layout: a LinearLayout root with two
 * RadioButtons, a RadioGroup, a FrameLayout, four ImageViews and two TextViews. Callers get an
 * instance from an inflate overload, which inflates and then delegates, or from bind directly.
 * bind resolves all ten children by ID in declaration order and builds the binding only after each
 * one is found. A missing child ends the search at once and surfaces as a NullPointerException
 * carrying that child's resource name.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class ActivityStoreDataSurveyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton btnTabDataSurvey;

  @NonNull
  public final RadioButton btnTabVideoList;

  @NonNull
  public final FrameLayout flTabContent;

  @NonNull
  public final ImageView ivBaoxiu;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final ImageView ivStoreDetailSettings;

  @NonNull
  public final ImageView ivStorePhone;

  @NonNull
  public final RadioGroup rgGroup;

  @NonNull
  public final TextView tvStoreDetailBack;

  @NonNull
  public final TextView tvTitleTianyanxun;

  /**
   * Only bind calls this constructor, after confirming that all ten views exist, so the NonNull
   * annotations on the fields hold for every instance.
   */
  private ActivityStoreDataSurveyBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton btnTabDataSurvey, @NonNull RadioButton btnTabVideoList,
      @NonNull FrameLayout flTabContent, @NonNull ImageView ivBaoxiu,
      @NonNull ImageView ivCollection, @NonNull ImageView ivStoreDetailSettings,
      @NonNull ImageView ivStorePhone, @NonNull RadioGroup rgGroup,
      @NonNull TextView tvStoreDetailBack, @NonNull TextView tvTitleTianyanxun) {
    this.rootView = rootView;
    this.btnTabDataSurvey = btnTabDataSurvey;
    this.btnTabVideoList = btnTabVideoList;
    this.flTabContent = flTabContent;
    this.ivBaoxiu = ivBaoxiu;
    this.ivCollection = ivCollection;
    this.ivStoreDetailSettings = ivStoreDetailSettings;
    this.ivStorePhone = ivStorePhone;
    this.rgGroup = rgGroup;
    this.tvStoreDetailBack = tvStoreDetailBack;
    this.tvTitleTianyanxun = tvTitleTianyanxun;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreDataSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent for layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreDataSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than parent. The
    // separate addView keeps that return value while still honouring attachToParent, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_store_data_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreDataSurveyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run one after another, and each one overwrites id first. If btn_tab_data_survey,
    // btn_tab_video_list and fl_tab_content are found but iv_baoxiu is not, the break leaves id as
    // R.id.iv_baoxiu, the remaining six lookups are skipped and the exception names iv_baoxiu.
    missingId: {
      id = R.id.btn_tab_data_survey;
      RadioButton btnTabDataSurvey = ViewBindings.findChildViewById(rootView, id);
      if (btnTabDataSurvey == null) {
        break missingId;
      }

      id = R.id.btn_tab_video_list;
      RadioButton btnTabVideoList = ViewBindings.findChildViewById(rootView, id);
      if (btnTabVideoList == null) {
        break missingId;
      }

      id = R.id.fl_tab_content;
      FrameLayout flTabContent = ViewBindings.findChildViewById(rootView, id);
      if (flTabContent == null) {
        break missingId;
      }

      id = R.id.iv_baoxiu;
      ImageView ivBaoxiu = ViewBindings.findChildViewById(rootView, id);
      if (ivBaoxiu == null) {
        break missingId;
      }

      id = R.id.iv_collection;
      ImageView ivCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.iv_store_detail_settings;
      ImageView ivStoreDetailSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreDetailSettings == null) {
        break missingId;
      }

      id = R.id.iv_store_phone;
      ImageView ivStorePhone = ViewBindings.findChildViewById(rootView, id);
      if (ivStorePhone == null) {
        break missingId;
      }

      id = R.id.rg_group;
      RadioGroup rgGroup = ViewBindings.findChildViewById(rootView, id);
      if (rgGroup == null) {
        break missingId;
      }

      id = R.id.tv_store_detail_back;
      TextView tvStoreDetailBack = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreDetailBack == null) {
        break missingId;
      }

      id = R.id.tv_title_tianyanxun;
      TextView tvTitleTianyanxun = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTianyanxun == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException even when all
      // ten children were found.
      return new ActivityStoreDataSurveyBinding((LinearLayout) rootView, btnTabDataSurvey,
          btnTabVideoList, flTabContent, ivBaoxiu, ivCollection, ivStoreDetailSettings, ivStorePhone,
          rgGroup, tvStoreDetailBack, tvTitleTianyanxun);
    }
    // getResourceName yields the fully qualified name of the failed ID, which is appended to the
    // fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

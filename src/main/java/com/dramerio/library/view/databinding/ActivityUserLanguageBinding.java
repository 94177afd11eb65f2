/*
 * Binds the activity_user_language layout: two RelativeLayout rows and two CheckBoxes under a
 * LinearLayout root. Both inflate overloads end in bind, which finds the four children by id in a
 * set order and builds the binding only when every lookup succeeds. A missing child stops the
 * search at once, and bind puts its resource name into the NullPointerException it throws.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class ActivityUserLanguageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout chineserl;

  @NonNull
  public final RelativeLayout englishrl;

  @NonNull
  public final CheckBox languageChineseCheck;

  @NonNull
  public final CheckBox languageEnglishCheck;

  private ActivityUserLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout chineserl, @NonNull RelativeLayout englishrl,
      @NonNull CheckBox languageChineseCheck, @NonNull CheckBox languageEnglishCheck) {
    this.rootView = rootView;
    this.chineserl = chineserl;
    this.englishrl = englishrl;
    this.languageChineseCheck = languageChineseCheck;
    this.languageEnglishCheck = languageEnglishCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with no parent and no attach.
   */
  @NonNull
  public static ActivityUserLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_language, parent, false);
    // Callers passing true must supply a non-null parent, since it is used directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserLanguageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.chineserl;
      RelativeLayout chineserl = ViewBindings.findChildViewById(rootView, id);
      if (chineserl == null) {
        break missingId;
      }

      id = R.id.englishrl;
      RelativeLayout englishrl = ViewBindings.findChildViewById(rootView, id);
      if (englishrl == null) {
        break missingId;
      }

      // All four lookups are required; a layout lacking only language_englishCheck still passes
      // the first three checks and then fails at the last one.
      id = R.id.language_chineseCheck;
      CheckBox languageChineseCheck = ViewBindings.findChildViewById(rootView, id);
      if (languageChineseCheck == null) {
        break missingId;
      }

      id = R.id.language_englishCheck;
      CheckBox languageEnglishCheck = ViewBindings.findChildViewById(rootView, id);
      if (languageEnglishCheck == null) {
        break missingId;
      }

      return new ActivityUserLanguageBinding((LinearLayout) rootView, chineserl, englishrl,
          languageChineseCheck, languageEnglishCheck);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

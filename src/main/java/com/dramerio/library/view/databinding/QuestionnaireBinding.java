/*
 * Gives typed access to the questionnaire layout: a RelativeLayout root holding a WebView under
 * the questionnaire_webView id. inflate builds the tree and bind requires that one id, so a
 * returned binding always carries a WebView.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class QuestionnaireBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the reference is held; this class applies no settings, client or URL to the WebView.
   */
  @NonNull
  public final WebView questionnaireWebView;

  private QuestionnaireBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView questionnaireWebView) {
    this.rootView = rootView;
    this.questionnaireWebView = questionnaireWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent for the manual addView.
    View root = inflater.inflate(R.layout.questionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionnaireBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.questionnaire_webView;
      WebView questionnaireWebView = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireWebView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new QuestionnaireBinding((RelativeLayout) rootView, questionnaireWebView);
    }
    // Reached only when the WebView lookup fails, with id still holding
    // R.id.questionnaire_webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

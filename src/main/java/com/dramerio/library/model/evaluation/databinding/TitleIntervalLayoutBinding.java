/*
 * Wraps the title_interval_layout layout, exposing its interval_name text, missing_rl container
 * and SlipButton through final fields. A caller either inflates the layout through inflate,
 * optionally adding it to a parent, or binds an already inflated root with bind. Either path ends
 * in one constructor call, made only after all three child views have been found. A LinearLayout
 * root is required.
 */
package com.dramerio.library.model.evaluation.databinding;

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

import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.thridpart.view.SlipButton;

public final class TitleIntervalLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView intervalName;

  @NonNull
  public final RelativeLayout missingRl;

  @NonNull
  public final SlipButton slipButton;

  private TitleIntervalLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView intervalName, @NonNull RelativeLayout missingRl,
      @NonNull SlipButton slipButton) {
    this.rootView = rootView;
    this.intervalName = intervalName;
    this.missingRl = missingRl;
    this.slipButton = slipButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleIntervalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller places getRoot() wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleIntervalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return this layout's root instead of parent, which is what
    // bind expects; attaching, when asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.title_interval_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleIntervalLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Three lookups in order: interval_name, missing_rl, slipButton. The first null jumps past the
    // return with id still naming that view.
    missingId: {
      id = R.id.interval_name;
      TextView intervalName = ViewBindings.findChildViewById(rootView, id);
      if (intervalName == null) {
        break missingId;
      }

      id = R.id.missing_rl;
      RelativeLayout missingRl = ViewBindings.findChildViewById(rootView, id);
      if (missingRl == null) {
        break missingId;
      }

      id = R.id.slipButton;
      SlipButton slipButton = ViewBindings.findChildViewById(rootView, id);
      if (slipButton == null) {
        break missingId;
      }

      return new TitleIntervalLayoutBinding((LinearLayout) rootView, intervalName, missingRl,
          slipButton);
    }
    // The label missingId and this local string share a name without conflict, since Java keeps
    // statement labels apart from variables.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

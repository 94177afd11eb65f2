/*
 * Binds the views of the template_item layout to typed fields. inflate loads the layout and passes
 * its root to bind. bind looks up the check box, the store-name text and the rl_click container by
 * id. It then either returns an immutable binding holding all three views with the root, or throws
 * an exception naming the first id it could not find.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;

public final class TemplateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox createCheck;

  @NonNull
  public final TextView createStoreName;

  @NonNull
  public final RelativeLayout rlClick;

  private TemplateItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox createCheck,
      @NonNull TextView createStoreName, @NonNull RelativeLayout rlClick) {
    this.rootView = rootView;
    this.createCheck = createCheck;
    this.createStoreName = createStoreName;
    this.rlClick = rlClick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than parent, while
    // parent still supplies layout parameters. attachToParent then adds it by hand, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.template_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // id is set before each lookup, so a break leaves it on the view that failed. For example, if
    // createCheck is found but createStoreName is not, the message names createStoreName and
    // rl_click is never searched.
    missingId: {
      id = R.id.createCheck;
      CheckBox createCheck = ViewBindings.findChildViewById(rootView, id);
      if (createCheck == null) {
        break missingId;
      }

      id = R.id.createStoreName;
      TextView createStoreName = ViewBindings.findChildViewById(rootView, id);
      if (createStoreName == null) {
        break missingId;
      }

      id = R.id.rl_click;
      RelativeLayout rlClick = ViewBindings.findChildViewById(rootView, id);
      if (rlClick == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException.
      return new TemplateItemBinding((LinearLayout) rootView, createCheck, createStoreName,
          rlClick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

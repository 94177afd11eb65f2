/*
 * Binds a layout whose root must be a RelativeLayout containing the phoneListView list, three
 * TextViews and two plain Views. Both inflate overloads end in bind, which checks the six ids in a
 * fixed order and either returns a binding holding every view or throws for the first one absent.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.view.MaxHeightListView;

public final class StorePhoneDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaxHeightListView phoneListView;

  @NonNull
  public final TextView popDetailName;

  /**
   * Declared as plain View, so bind accepts any view type under title_line, and callers get no
   * narrower type.
   */
  @NonNull
  public final View titleLine;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvCannel;

  @NonNull
  public final TextView tvModifyOutside;

  private StorePhoneDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull MaxHeightListView phoneListView, @NonNull TextView popDetailName,
      @NonNull View titleLine, @NonNull View topLine, @NonNull TextView tvCannel,
      @NonNull TextView tvModifyOutside) {
    this.rootView = rootView;
    this.phoneListView = phoneListView;
    this.popDetailName = popDetailName;
    this.titleLine = titleLine;
    this.topLine = topLine;
    this.tvCannel = tvCannel;
    this.tvModifyOutside = tvModifyOutside;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorePhoneDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so that parent only contributes layout params, then adds the root itself
   * when attachToParent is true; that case requires a non-null parent.
   */
  @NonNull
  public static StorePhoneDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_phone_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorePhoneDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order matters only for the message: if phoneListView and tvCannel are both missing, the
      // exception names phoneListView because it is checked first.
      id = R.id.phoneListView;
      MaxHeightListView phoneListView = ViewBindings.findChildViewById(rootView, id);
      if (phoneListView == null) {
        break missingId;
      }

      id = R.id.pop_detail_name;
      TextView popDetailName = ViewBindings.findChildViewById(rootView, id);
      if (popDetailName == null) {
        break missingId;
      }

      id = R.id.title_line;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tvCannel;
      TextView tvCannel = ViewBindings.findChildViewById(rootView, id);
      if (tvCannel == null) {
        break missingId;
      }

      id = R.id.tv_modify_outside;
      TextView tvModifyOutside = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyOutside == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the RelativeLayout cast then throws
      // ClassCastException if the root is another type.
      return new StorePhoneDialogBinding((RelativeLayout) rootView, phoneListView, popDetailName,
          titleLine, topLine, tvCannel, tvModifyOutside);
    }
    // id still holds the id of the lookup that broke out, so its resource name identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

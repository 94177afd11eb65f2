/*
 * Wraps the activity_leavepost_createstore layout, whose RelativeLayout root must contain a
 * Button, a ListView and a TextView under fixed IDs. inflate builds the tree and defers to bind,
 * which resolves the three views in order and throws on the first one not found.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;

/**
 * Fields are final and assigned once, so a binding refers to the same view instances for its whole
 * lifetime.
 */
public final class ActivityLeavepostCreatestoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button createConfirm;

  @NonNull
  public final ListView createList;

  @NonNull
  public final TextView textview;

  /**
   * Reachable only through bind, which has already confirmed that all three views exist.
   */
  private ActivityLeavepostCreatestoreBinding(@NonNull RelativeLayout rootView,
      @NonNull Button createConfirm, @NonNull ListView createList, @NonNull TextView textview) {
    this.rootView = rootView;
    this.createConfirm = createConfirm;
    this.createList = createList;
    this.textview = textview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeavepostCreatestoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeavepostCreatestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false regardless of attachToParent, so inflate returns the layout's own root.
    // Attaching happens below via addView when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_leavepost_createstore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order createConfirm, create_list, textview decides which ID is reported when more
   * than one is absent; rootView must be a RelativeLayout for the final cast.
   */
  @NonNull
  public static ActivityLeavepostCreatestoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.createConfirm;
      Button createConfirm = ViewBindings.findChildViewById(rootView, id);
      if (createConfirm == null) {
        break missingId;
      }

      id = R.id.create_list;
      ListView createList = ViewBindings.findChildViewById(rootView, id);
      if (createList == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      return new ActivityLeavepostCreatestoreBinding((RelativeLayout) rootView, createConfirm,
          createList, textview);
    }
    // Runs only after a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the choose_selectevalutionplan layout, rooted at a LinearLayout, to its single ListView.
 * Both inflate overloads create the tree and pass the root to bind. bind either returns an
 * instance holding the list or throws when choose_list is absent.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;

public final class ChooseSelectevalutionplanBinding implements ViewBinding {
  /**
   * Private root, typed to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView chooseList;

  /**
   * Reached only through bind once the list has been found.
   */
  private ChooseSelectevalutionplanBinding(@NonNull LinearLayout rootView,
      @NonNull ListView chooseList) {
    this.rootView = rootView;
    this.chooseList = chooseList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseSelectevalutionplanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseSelectevalutionplanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.choose_selectevalutionplan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseSelectevalutionplanBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break always means choose_list was not found.
    missingId: {
      id = R.id.choose_list;
      ListView chooseList = ViewBindings.findChildViewById(rootView, id);
      if (chooseList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ChooseSelectevalutionplanBinding((LinearLayout) rootView, chooseList);
    }
    // Turns the ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a RelativeLayout-rooted layout with a Button, a ListView, a SearchEditText and a TextView.
 * inflate loads the layout and passes its root to bind. bind looks the four children up by ID in
 * order. It either returns a binding holding them with the root, or throws naming the first one
 * not found.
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
import com.dramerio.model.thridpart.view.SearchEditText;

public final class ActivityEvaluationCreatestoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button createConfirm;

  @NonNull
  public final ListView createList;

  @NonNull
  public final SearchEditText etSearchKeyWord;

  @NonNull
  public final TextView textview;

  private ActivityEvaluationCreatestoreBinding(@NonNull RelativeLayout rootView,
      @NonNull Button createConfirm, @NonNull ListView createList,
      @NonNull SearchEditText etSearchKeyWord, @NonNull TextView textview) {
    this.rootView = rootView;
    this.createConfirm = createConfirm;
    this.createList = createList;
    this.etSearchKeyWord = etSearchKeyWord;
    this.textview = textview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluationCreatestoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluationCreatestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view this layout's root. A non-null parent is needed when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_evaluation_createstore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluationCreatestoreBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // id always holds the ID being searched, so breaking out of the block leaves the missing one
    // for the message built after it.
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

      id = R.id.etSearchKeyWord;
      // The generic lookup result is assigned to SearchEditText, so a view with this ID of another
      // class fails here with ClassCastException rather than a missing-view error.
      SearchEditText etSearchKeyWord = ViewBindings.findChildViewById(rootView, id);
      if (etSearchKeyWord == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      // The cast to RelativeLayout is the only check on the root's own type.
      return new ActivityEvaluationCreatestoreBinding((RelativeLayout) rootView, createConfirm,
          createList, etSearchKeyWord, textview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_home_sort_senior_select_type layout, whose LinearLayout root holds one
 * RecyclerView under the id mType_rv. Both inflate overloads lead into bind. bind either returns a
 * binding with that view set or throws NullPointerException naming mType_rv, so a returned binding
 * never holds a null list view.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class ActivityHomeSortSeniorSelectTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mTypeRv;

  private ActivityHomeSortSeniorSelectTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mTypeRv) {
    this.rootView = rootView;
    this.mTypeRv = mTypeRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeSortSeniorSelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, which leaves the caller to place
    // getRoot in a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeSortSeniorSelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home_sort_senior_select_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeSortSeniorSelectTypeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mType_rv;
      RecyclerView mTypeRv = ViewBindings.findChildViewById(rootView, id);
      if (mTypeRv == null) {
        break missingId;
      }

      return new ActivityHomeSortSeniorSelectTypeBinding((LinearLayout) rootView, mTypeRv);
    }
    // With a single lookup, id can only hold mType_rv here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

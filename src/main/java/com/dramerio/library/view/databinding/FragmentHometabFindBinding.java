/*
 * Binds a LinearLayout-rooted layout to the single GridView it contains. inflate builds the tree
 * and passes it to bind, which finds the grid by id and throws, naming the id, when it is absent.
 * Otherwise bind casts the root and returns the binding.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class FragmentHometabFindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView lvHometabFindFunction;

  private FragmentHometabFindBinding(@NonNull LinearLayout rootView,
      @NonNull GridView lvHometabFindFunction) {
    this.rootView = rootView;
    this.lvHometabFindFunction = lvHometabFindFunction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHometabFindBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHometabFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false, so the addView below is the only attach path. That call needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_hometab_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHometabFindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.lv_hometab_find_function;
      GridView lvHometabFindFunction = ViewBindings.findChildViewById(rootView, id);
      if (lvHometabFindFunction == null) {
        break missingId;
      }

      return new FragmentHometabFindBinding((LinearLayout) rootView, lvHometabFindFunction);
    }
    // There is only one lookup, so this path always names lv_hometab_find_function.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

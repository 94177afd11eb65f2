/*
 * Gives typed access to the anyan_notice layout: a LinearLayout root and one EditText. inflate
 * creates the tree and passes it to bind, which throws if that EditText cannot be found.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class AnyanNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtNotice;

  private AnyanNoticeBinding(@NonNull LinearLayout rootView, @NonNull EditText edtNotice) {
    this.rootView = rootView;
    this.edtNotice = edtNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnyanNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnyanNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.anyan_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnyanNoticeBinding bind(@NonNull View rootView) {
    // Only one view is required, so a single null check replaces the labeled block used for
    // multi-view layouts.
    int id = R.id.edtNotice;
    EditText edtNotice = ViewBindings.findChildViewById(rootView, id);
    if (edtNotice == null) {
      // getResourceName yields the full package:id/edtNotice form, which goes into the exception
      // message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout root to be a LinearLayout.
    return new AnyanNoticeBinding((LinearLayout) rootView, edtNotice);
  }
}

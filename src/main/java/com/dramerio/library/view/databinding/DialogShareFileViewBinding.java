/*
 * Gives typed access to the four required child views of the dialog_share_file_view layout and its
 * RelativeLayout root. Both inflate methods end in bind, which looks the children up by id in a
 * fixed order and builds the binding only when all four are found; otherwise it throws, so a
 * returned binding never holds a null view.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class DialogShareFileViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final TextView btnComCancel;

  @NonNull
  public final RecyclerView shareFileRv;

  @NonNull
  public final TextView tvRemindTitle;

  private DialogShareFileViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLl, @NonNull TextView btnComCancel,
      @NonNull RecyclerView shareFileRv, @NonNull TextView tvRemindTitle) {
    this.rootView = rootView;
    this.bottomLl = bottomLl;
    this.btnComCancel = btnComCancel;
    this.shareFileRv = shareFileRv;
    this.tvRemindTitle = tvRemindTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareFileViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareFileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and the addView below does the attaching, so bind sees the same
    // root either way.
    View root = inflater.inflate(R.layout.dialog_share_file_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareFileViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Checked first; if bottom_ll is absent, the message names it even when later ids are
      // missing too.
      id = R.id.bottom_ll;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.btn_com_cancel;
      TextView btnComCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnComCancel == null) {
        break missingId;
      }

      id = R.id.share_file_rv;
      RecyclerView shareFileRv = ViewBindings.findChildViewById(rootView, id);
      if (shareFileRv == null) {
        break missingId;
      }

      id = R.id.tv_remind_title;
      TextView tvRemindTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindTitle == null) {
        break missingId;
      }

      // Needs a RelativeLayout root, or the cast throws ClassCastException once all four children
      // are found.
      return new DialogShareFileViewBinding((RelativeLayout) rootView, bottomLl, btnComCancel,
          shareFileRv, tvRemindTitle);
    }
    // The resource name gives a readable id in the exception text instead of an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

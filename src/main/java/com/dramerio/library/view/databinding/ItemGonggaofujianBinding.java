/*
 * Holds typed handles to the views of item_gonggaofujian: a RelativeLayout root with two
 * ImageViews and two TextViews. inflate inflates the layout and calls bind, and bind can also be
 * used on an existing root. bind resolves tv_arrow, tv_filename, tv_lefticon and tv_num in that
 * order. It returns a fully filled binding or throws a NullPointerException naming the first
 * missing ID.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class ItemGonggaofujianBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as ImageView, so the tv_arrow view in the layout must be an ImageView or a subclass
   * of it.
   */
  @NonNull
  public final ImageView tvArrow;

  @NonNull
  public final TextView tvFilename;

  /**
   * Also an ImageView; a TextView under tv_lefticon would make the lookup throw
   * ClassCastException.
   */
  @NonNull
  public final ImageView tvLefticon;

  @NonNull
  public final TextView tvNum;

  private ItemGonggaofujianBinding(@NonNull RelativeLayout rootView, @NonNull ImageView tvArrow,
      @NonNull TextView tvFilename, @NonNull ImageView tvLefticon, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.tvArrow = tvArrow;
    this.tvFilename = tvFilename;
    this.tvLefticon = tvLefticon;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGonggaofujianBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGonggaofujianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to the parent afterwards, so the result is always the item
    // root.
    View root = inflater.inflate(R.layout.item_gonggaofujian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGonggaofujianBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    // Each step records its id first, which is what the error path reads after a break.
    missingId: {
      id = R.id.tv_arrow;
      ImageView tvArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvArrow == null) {
        break missingId;
      }

      id = R.id.tv_filename;
      TextView tvFilename = ViewBindings.findChildViewById(rootView, id);
      if (tvFilename == null) {
        break missingId;
      }

      id = R.id.tv_lefticon;
      ImageView tvLefticon = ViewBindings.findChildViewById(rootView, id);
      if (tvLefticon == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // All four children were found; the cast requires a RelativeLayout root.
      return new ItemGonggaofujianBinding((RelativeLayout) rootView, tvArrow, tvFilename,
          tvLefticon, tvNum);
    }
    // Maps the numeric id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

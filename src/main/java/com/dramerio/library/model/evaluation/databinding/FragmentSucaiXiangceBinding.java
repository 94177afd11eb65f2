/*
 * Binds the fragment_sucai_xiangce layout: a LinearLayout root holding a RecyclerView, an
 * ImageView and a TextView. The inflate overloads produce the view tree and pass its root to bind.
 * bind resolves the three children in a fixed order and constructs the binding only if all are
 * present; otherwise it reports the first missing ID through a NullPointerException. The fields
 * are final, so the references stay fixed for the binding's lifetime.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;

public final class FragmentSucaiXiangceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView gridView;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final TextView tvTitle;

  private FragmentSucaiXiangceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView gridView, @NonNull ImageView imageClose, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.imageClose = imageClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSucaiXiangceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSucaiXiangceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the new root instead of parent, while parent still supplies
    // layout parameters; addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.fragment_sucai_xiangce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSucaiXiangceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in the order gridView, image_close, tv_title, so when several are absent the
      // exception names the first of these.
      id = R.id.gridView;
      RecyclerView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new FragmentSucaiXiangceBinding((LinearLayout) rootView, gridView, imageClose, tvTitle);
    }
    // id still holds the ID whose lookup returned null, and getResourceName converts it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

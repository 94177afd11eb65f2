/*
 * Binds the activity_user_picture layout: a FrameLayout, two TextViews, three
 * CommonRadioButtonTwoText views and a RadioGroup under a LinearLayout root. The inflate overloads
 * create the layout and pass its root to bind. bind resolves the seven ids in a fixed order and
 * stores the results in final public fields. Binding is all or nothing: the first id not found
 * ends it with a NullPointerException naming that resource, and no instance is built.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.view.CommonRadioButtonTwoText;

public final class ActivityUserPictureBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; bind casts the given root to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout framelayoutList;

  @NonNull
  public final TextView mTvLeft;

  @NonNull
  public final TextView mTvRight;

  @NonNull
  public final CommonRadioButtonTwoText radiobuttonLeft;

  @NonNull
  public final CommonRadioButtonTwoText radiobuttonRight;

  @NonNull
  public final CommonRadioButtonTwoText radiobuttonThree;

  @NonNull
  public final RadioGroup radiogroupSelect;

  /**
   * Three CommonRadioButtonTwoText parameters share a type, as do the two TextViews, so swapped
   * arguments in the call from bind would still compile and bind the wrong views.
   */
  private ActivityUserPictureBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout framelayoutList, @NonNull TextView mTvLeft, @NonNull TextView mTvRight,
      @NonNull CommonRadioButtonTwoText radiobuttonLeft,
      @NonNull CommonRadioButtonTwoText radiobuttonRight,
      @NonNull CommonRadioButtonTwoText radiobuttonThree,
      @NonNull RadioGroup radiogroupSelect) {
    this.rootView = rootView;
    this.framelayoutList = framelayoutList;
    this.mTvLeft = mTvLeft;
    this.mTvRight = mTvRight;
    this.radiobuttonLeft = radiobuttonLeft;
    this.radiobuttonRight = radiobuttonRight;
    this.radiobuttonThree = radiobuttonThree;
    this.radiogroupSelect = radiogroupSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the root unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflater returns the layout root itself; attaching to parent,
    // which must then be non-null, happens separately.
    View root = inflater.inflate(R.layout.activity_user_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserPictureBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.framelayout_list;
      FrameLayout framelayoutList = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutList == null) {
        break missingId;
      }

      id = R.id.mTvLeft;
      TextView mTvLeft = ViewBindings.findChildViewById(rootView, id);
      if (mTvLeft == null) {
        break missingId;
      }

      id = R.id.mTvRight;
      TextView mTvRight = ViewBindings.findChildViewById(rootView, id);
      if (mTvRight == null) {
        break missingId;
      }

      id = R.id.radiobutton_left;
      // The assignment casts the found view to CommonRadioButtonTwoText, so a view of another
      // class under this id throws ClassCastException rather than taking the break.
      CommonRadioButtonTwoText radiobuttonLeft = ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonLeft == null) {
        break missingId;
      }

      id = R.id.radiobutton_right;
      CommonRadioButtonTwoText radiobuttonRight = ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonRight == null) {
        break missingId;
      }

      id = R.id.radiobutton_three;
      CommonRadioButtonTwoText radiobuttonThree = ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonThree == null) {
        break missingId;
      }

      // Found by its own id rather than through the buttons found above, so the layout must
      // contain radiogroup_select.
      id = R.id.radiogroup_select;
      RadioGroup radiogroupSelect = ViewBindings.findChildViewById(rootView, id);
      if (radiogroupSelect == null) {
        break missingId;
      }

      return new ActivityUserPictureBinding((LinearLayout) rootView, framelayoutList, mTvLeft,
          mTvRight, radiobuttonLeft, radiobuttonRight, radiobuttonThree, radiogroupSelect);
    }
    // For example, a layout lacking both radiobutton_right and radiogroup_select reports
    // radiobutton_right, the earlier of the two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the storage_choose_layout views on a LinearLayout root to final public fields: three radio
 * buttons, a radio group and an image view. inflate builds the tree and calls bind, which resolves
 * the children in declaration order. bind either returns a fully populated instance or throws a
 * NullPointerException naming the first absent id.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class StorageChooseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three RadioButton fields are bound separately from storageTypeGroup, so callers can read
   * or set each button directly without going through the group.
   */
  @NonNull
  public final RadioButton allSave;

  @NonNull
  public final RadioButton motionDetectSave;

  @NonNull
  public final RadioButton planSave;

  @NonNull
  public final ImageView planSaveSet;

  /**
   * Typed as RadioGroup, so group-level selection methods such as check and
   * getCheckedRadioButtonId are available on it.
   */
  @NonNull
  public final RadioGroup storageTypeGroup;

  private StorageChooseLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton allSave, @NonNull RadioButton motionDetectSave,
      @NonNull RadioButton planSave, @NonNull ImageView planSaveSet,
      @NonNull RadioGroup storageTypeGroup) {
    this.rootView = rootView;
    this.allSave = allSave;
    this.motionDetectSave = motionDetectSave;
    this.planSave = planSave;
    this.planSaveSet = planSaveSet;
    this.storageTypeGroup = storageTypeGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageChooseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageChooseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. With attachToParent true,
    // parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.storage_choose_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageChooseLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup leaves id at that view. If all_save and motion_detect_save exist but
    // plan_save does not, the error names plan_save.
    missingId: {
      id = R.id.all_save;
      RadioButton allSave = ViewBindings.findChildViewById(rootView, id);
      if (allSave == null) {
        break missingId;
      }

      id = R.id.motion_detect_save;
      RadioButton motionDetectSave = ViewBindings.findChildViewById(rootView, id);
      if (motionDetectSave == null) {
        break missingId;
      }

      id = R.id.plan_save;
      RadioButton planSave = ViewBindings.findChildViewById(rootView, id);
      if (planSave == null) {
        break missingId;
      }

      id = R.id.plan_save_set;
      ImageView planSaveSet = ViewBindings.findChildViewById(rootView, id);
      if (planSaveSet == null) {
        break missingId;
      }

      id = R.id.storage_type_group;
      RadioGroup storageTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (storageTypeGroup == null) {
        break missingId;
      }

      return new StorageChooseLayoutBinding((LinearLayout) rootView, allSave, motionDetectSave,
          planSave, planSaveSet, storageTypeGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_audio_device_editname layout, whose LinearLayout root must contain an
 * EditText with id set_device_editname. inflate creates the tree and calls bind. bind either wraps
 * the root and the EditText or throws a NullPointerException naming the missing id.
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

public final class ActivityAudioDeviceEditnameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText setDeviceEditname;

  private ActivityAudioDeviceEditnameBinding(@NonNull LinearLayout rootView,
      @NonNull EditText setDeviceEditname) {
    this.rootView = rootView;
    this.setDeviceEditname = setDeviceEditname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioDeviceEditnameBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioDeviceEditnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the new root. Attaching is done by addView only when asked,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_audio_device_editname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioDeviceEditnameBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below, with its id in "id".
    int id;
    missingId: {
      id = R.id.set_device_editname;
      // Searches only the root's descendants, so the id on the root itself would not count.
      EditText setDeviceEditname = ViewBindings.findChildViewById(rootView, id);
      if (setDeviceEditname == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityAudioDeviceEditnameBinding((LinearLayout) rootView, setDeviceEditname);
    }
    // With a single lookup, this message can only name set_device_editname.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

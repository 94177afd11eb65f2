/*
 * Gives typed access to the views of the anyan_modify_account layout. The inflate overloads
 * inflate the layout and hand the tree to bind, which looks up nine child views by id in field
 * order. If one is missing, bind throws naming it; otherwise it returns a holder rooted at the
 * given LinearLayout.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class AnyanModifyAccountBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to LinearLayout, so a tree with a different root
   * type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and assigned once; bind creates the holder only after every
   * lookup returned non-null.
   */
  @NonNull
  public final Button btnModifyUser;

  @NonNull
  public final EditText etModifyAccount;

  @NonNull
  public final EditText etModifyNc;

  @NonNull
  public final ImageView imgselectstoreright;

  @NonNull
  public final RelativeLayout relModifyQx;

  @NonNull
  public final RelativeLayout relRestPwd;

  @NonNull
  public final TextView tvMasterAccount;

  @NonNull
  public final TextView tvSelectStore;

  @NonNull
  public final TextView tvSelectStoreleft;

  /**
   * Private; bind is the only caller and passes references it has already checked for null.
   */
  private AnyanModifyAccountBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnModifyUser, @NonNull EditText etModifyAccount,
      @NonNull EditText etModifyNc, @NonNull ImageView imgselectstoreright,
      @NonNull RelativeLayout relModifyQx, @NonNull RelativeLayout relRestPwd,
      @NonNull TextView tvMasterAccount, @NonNull TextView tvSelectStore,
      @NonNull TextView tvSelectStoreleft) {
    this.rootView = rootView;
    this.btnModifyUser = btnModifyUser;
    this.etModifyAccount = etModifyAccount;
    this.etModifyNc = etModifyNc;
    this.imgselectstoreright = imgselectstoreright;
    this.relModifyQx = relModifyQx;
    this.relRestPwd = relRestPwd;
    this.tvMasterAccount = tvMasterAccount;
    this.tvSelectStore = tvSelectStore;
    this.tvSelectStoreleft = tvSelectStoreleft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnyanModifyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnyanModifyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the inflated root; the parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.anyan_modify_account, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnyanModifyAccountBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    // id is set before each lookup, so when a break leaves the block it names the first missing
    // view and no later lookups run.
    missingId: {
      id = R.id.btnModifyUser;
      Button btnModifyUser = ViewBindings.findChildViewById(rootView, id);
      if (btnModifyUser == null) {
        break missingId;
      }

      id = R.id.etModifyAccount;
      EditText etModifyAccount = ViewBindings.findChildViewById(rootView, id);
      if (etModifyAccount == null) {
        break missingId;
      }

      id = R.id.etModifyNc;
      EditText etModifyNc = ViewBindings.findChildViewById(rootView, id);
      if (etModifyNc == null) {
        break missingId;
      }

      id = R.id.imgselectstoreright;
      ImageView imgselectstoreright = ViewBindings.findChildViewById(rootView, id);
      if (imgselectstoreright == null) {
        break missingId;
      }

      id = R.id.relModifyQx;
      RelativeLayout relModifyQx = ViewBindings.findChildViewById(rootView, id);
      if (relModifyQx == null) {
        break missingId;
      }

      id = R.id.relRestPwd;
      RelativeLayout relRestPwd = ViewBindings.findChildViewById(rootView, id);
      if (relRestPwd == null) {
        break missingId;
      }

      id = R.id.tvMasterAccount;
      TextView tvMasterAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvMasterAccount == null) {
        break missingId;
      }

      id = R.id.tvSelectStore;
      TextView tvSelectStore = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectStore == null) {
        break missingId;
      }

      id = R.id.tvSelectStoreleft;
      TextView tvSelectStoreleft = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectStoreleft == null) {
        break missingId;
      }

      // Only reached when all nine views were found.
      return new AnyanModifyAccountBinding((LinearLayout) rootView, btnModifyUser, etModifyAccount,
          etModifyNc, imgselectstoreright, relModifyQx, relRestPwd, tvMasterAccount, tvSelectStore,
          tvSelectStoreleft);
    }
    // Example: if etModifyNc is absent, id is R.id.etModifyNc here and the message ends with the
    // resource's full package:id/etModifyNc name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

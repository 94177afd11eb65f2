/*
 * Gives typed access to the views of the anyan_add_account layout: a LinearLayout root, a Button,
 * three EditTexts, two ImageViews, two RelativeLayouts and five TextViews. Both inflate overloads
 * inflate the layout and pass its root to bind. bind resolves the thirteen children by id in
 * declaration order and throws on the first one that is absent. The public final fields are set
 * once in the private constructor, so a caller holding an instance always sees the same views.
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

public final class AnyanAddAccountBinding implements ViewBinding {
  /**
   * Private and read through getRoot, which returns it as a LinearLayout instead of ViewBinding's
   * View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddUser;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final EditText etUserNc;

  @NonNull
  public final ImageView imgTemp;

  @NonNull
  public final ImageView imgselectstoreright;

  @NonNull
  public final RelativeLayout relQxSelect;

  @NonNull
  public final RelativeLayout relRoleSelect;

  @NonNull
  public final TextView textTemp;

  @NonNull
  public final TextView tvMasterAccount;

  @NonNull
  public final TextView tvSelectRole;

  @NonNull
  public final TextView tvSelectStore;

  @NonNull
  public final TextView tvSelectStoreleft;

  /**
   * Private, so instances come only from bind, which first checks that none of the thirteen views
   * is null.
   */
  private AnyanAddAccountBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddUser,
      @NonNull EditText etPwd, @NonNull EditText etUserName, @NonNull EditText etUserNc,
      @NonNull ImageView imgTemp, @NonNull ImageView imgselectstoreright,
      @NonNull RelativeLayout relQxSelect, @NonNull RelativeLayout relRoleSelect,
      @NonNull TextView textTemp, @NonNull TextView tvMasterAccount,
      @NonNull TextView tvSelectRole, @NonNull TextView tvSelectStore,
      @NonNull TextView tvSelectStoreleft) {
    this.rootView = rootView;
    this.btnAddUser = btnAddUser;
    this.etPwd = etPwd;
    this.etUserName = etUserName;
    this.etUserNc = etUserNc;
    this.imgTemp = imgTemp;
    this.imgselectstoreright = imgselectstoreright;
    this.relQxSelect = relQxSelect;
    this.relRoleSelect = relRoleSelect;
    this.textTemp = textTemp;
    this.tvMasterAccount = tvMasterAccount;
    this.tvSelectRole = tvSelectRole;
    this.tvSelectStore = tvSelectStore;
    this.tvSelectStoreleft = tvSelectStoreleft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnyanAddAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnyanAddAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root for bind. parent, when
    // given, only shapes the root's layout params, and addView below attaches it.
    View root = inflater.inflate(R.layout.anyan_add_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnyanAddAccountBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Ids are looked up in the order the fields are declared. That order decides which id the
      // exception names when several views are missing.
      id = R.id.btnAddUser;
      Button btnAddUser = ViewBindings.findChildViewById(rootView, id);
      if (btnAddUser == null) {
        break missingId;
      }

      id = R.id.etPwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.etUserName;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.etUserNc;
      EditText etUserNc = ViewBindings.findChildViewById(rootView, id);
      if (etUserNc == null) {
        break missingId;
      }

      id = R.id.img_temp;
      ImageView imgTemp = ViewBindings.findChildViewById(rootView, id);
      if (imgTemp == null) {
        break missingId;
      }

      id = R.id.imgselectstoreright;
      ImageView imgselectstoreright = ViewBindings.findChildViewById(rootView, id);
      if (imgselectstoreright == null) {
        break missingId;
      }

      // findChildViewById searches the views under rootView, so relQxSelect may sit at any depth
      // in the layout, not only as a direct child.
      id = R.id.relQxSelect;
      RelativeLayout relQxSelect = ViewBindings.findChildViewById(rootView, id);
      if (relQxSelect == null) {
        break missingId;
      }

      id = R.id.relRoleSelect;
      RelativeLayout relRoleSelect = ViewBindings.findChildViewById(rootView, id);
      if (relRoleSelect == null) {
        break missingId;
      }

      id = R.id.text_temp;
      TextView textTemp = ViewBindings.findChildViewById(rootView, id);
      if (textTemp == null) {
        break missingId;
      }

      id = R.id.tvMasterAccount;
      TextView tvMasterAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvMasterAccount == null) {
        break missingId;
      }

      id = R.id.tvSelectRole;
      TextView tvSelectRole = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectRole == null) {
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

      // Reached only if all thirteen lookups succeeded. The constructor gets the views in the
      // order they were found, and the cast needs rootView to be a LinearLayout.
      return new AnyanAddAccountBinding((LinearLayout) rootView, btnAddUser, etPwd, etUserName,
          etUserNc, imgTemp, imgselectstoreright, relQxSelect, relRoleSelect, textTemp,
          tvMasterAccount, tvSelectRole, tvSelectStore, tvSelectStoreleft);
    }
    // If etPwd and tvSelectRole were both missing, id would hold R.id.etPwd, giving a message
    // ending in id/etPwd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

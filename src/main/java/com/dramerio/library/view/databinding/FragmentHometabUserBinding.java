/*
 * Binds the views of the fragment_hometab_user layout to typed final fields so callers reach them
 * without repeated lookups. Either inflate overload turns the layout resource into a view tree and
 * hands it to bind. bind finds each required child by id in a fixed order, and it either builds
 * the binding or throws, naming the first id it could not find. The thirteen child fields and the
 * root are set once in the private constructor, so a binding stays tied to the tree it was built
 * from, and getRoot returns that tree's top LinearLayout.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.view.UserListItemView;

public final class FragmentHometabUserBinding implements ViewBinding {
  /**
   * Top view of the bound layout, returned by getRoot; it is the same object passed to bind, cast
   * to LinearLayout there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMsg;

  @NonNull
  public final ImageView imgSet;

  @NonNull
  public final LinearLayout llUserCenterLayout;

  @NonNull
  public final RelativeLayout relTitle;

  /**
   * This and the other UserListItemView fields use a view class from another package; bind assigns
   * whatever view carries the matching id to that type, so each of these ids must sit on a
   * UserListItemView in the layout.
   */
  @NonNull
  public final UserListItemView ucivUserCenterClean;

  @NonNull
  public final UserListItemView ucivUserCenterExit;

  @NonNull
  public final UserListItemView ucivUserCenterFeedback;

  @NonNull
  public final UserListItemView ucivUserCenterHelp;

  @NonNull
  public final UserListItemView ucivUserCenterHistory;

  @NonNull
  public final UserListItemView ucivUserCenterLanguage;

  @NonNull
  public final UserListItemView ucivUserCenterPicture;

  @NonNull
  public final UserListItemView ucivUserCenterVersion;

  @NonNull
  public final UserListItemView ucivUserCloudstorage;

  /**
   * Private, so instances come only from bind or the inflate overloads that call it; bind has
   * already checked every argument for null.
   */
  private FragmentHometabUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMsg,
      @NonNull ImageView imgSet, @NonNull LinearLayout llUserCenterLayout,
      @NonNull RelativeLayout relTitle, @NonNull UserListItemView ucivUserCenterClean,
      @NonNull UserListItemView ucivUserCenterExit, @NonNull UserListItemView ucivUserCenterFeedback,
      @NonNull UserListItemView ucivUserCenterHelp, @NonNull UserListItemView ucivUserCenterHistory,
      @NonNull UserListItemView ucivUserCenterLanguage,
      @NonNull UserListItemView ucivUserCenterPicture,
      @NonNull UserListItemView ucivUserCenterVersion,
      @NonNull UserListItemView ucivUserCloudstorage) {
    this.rootView = rootView;
    this.imgMsg = imgMsg;
    this.imgSet = imgSet;
    this.llUserCenterLayout = llUserCenterLayout;
    this.relTitle = relTitle;
    this.ucivUserCenterClean = ucivUserCenterClean;
    this.ucivUserCenterExit = ucivUserCenterExit;
    this.ucivUserCenterFeedback = ucivUserCenterFeedback;
    this.ucivUserCenterHelp = ucivUserCenterHelp;
    this.ucivUserCenterHistory = ucivUserCenterHistory;
    this.ucivUserCenterLanguage = ucivUserCenterLanguage;
    this.ucivUserCenterPicture = ucivUserCenterPicture;
    this.ucivUserCenterVersion = ucivUserCenterVersion;
    this.ucivUserCloudstorage = ucivUserCloudstorage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHometabUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root element are not turned into layout
    // params, so a caller that adds the root to a container later must supply its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHometabUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when the caller asks to attach, so parent only supplies layout
    // params of its own type; attaching is done by the explicit addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_hometab_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHometabUserBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any lookup that returns null jumps past the return to the throw, and id still
    // holds the id that failed. For example, if imgMsg is found but imgSet is not, id equals
    // R.id.imgSet at the break, and the message names that resource.
    missingId: {
      id = R.id.imgMsg;
      // findChildViewById searches beneath rootView, not rootView itself, and returns null when no
      // descendant has the id.
      ImageView imgMsg = ViewBindings.findChildViewById(rootView, id);
      if (imgMsg == null) {
        break missingId;
      }

      id = R.id.imgSet;
      ImageView imgSet = ViewBindings.findChildViewById(rootView, id);
      if (imgSet == null) {
        break missingId;
      }

      id = R.id.ll_user_center_layout;
      LinearLayout llUserCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (llUserCenterLayout == null) {
        break missingId;
      }

      id = R.id.relTitle;
      RelativeLayout relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }

      id = R.id.uciv_user_center_clean;
      UserListItemView ucivUserCenterClean = ViewBindings.findChildViewById(rootView, id);
      if (ucivUserCenterClean == null) {
        break missingId;
      }

      id = R.id.uciv_user_center_exit;
      UserListItemView ucivUserCenterExit = ViewBindings.findChildViewById(rootView, id);
      if (ucivUserCenterExit == null) {
        break missingId;
      }

      id = R.id.uciv_user_center_feedback;
      UserListItemView ucivUserCenterFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ucivUserCenterFeedback == null) {
        break missingId;
      }

      id = R.id.uciv_user_center_help;
      UserListItemView ucivUserCenterHelp = ViewBindings.findChildViewById(rootView, id);
      if (ucivUserCenterHelp == null) {
        break missingId;
      }

      id = R.id.uciv_user_center_history;
      UserListItemView ucivUserCenterHistory = ViewBindings.findChildViewById(rootView, id);
      if (ucivUserCenterHistory == null) {
        break missingId;
      }

      id = R.id.uciv_user_center_language;
      UserListItemView ucivUserCenterLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ucivUserCenterLanguage == null) {
        break missingId;
      }

      id = R.id.uciv_user_center_picture;
      UserListItemView ucivUserCenterPicture = ViewBindings.findChildViewById(rootView, id);
      if (ucivUserCenterPicture == null) {
        break missingId;
      }

      id = R.id.uciv_user_center_version;
      UserListItemView ucivUserCenterVersion = ViewBindings.findChildViewById(rootView, id);
      if (ucivUserCenterVersion == null) {
        break missingId;
      }

      id = R.id.uciv_user_cloudstorage;
      UserListItemView ucivUserCloudstorage = ViewBindings.findChildViewById(rootView, id);
      if (ucivUserCloudstorage == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root cast throws ClassCastException
      // if the given view is not a LinearLayout.
      return new FragmentHometabUserBinding((LinearLayout) rootView, imgMsg, imgSet,
          llUserCenterLayout, relTitle, ucivUserCenterClean, ucivUserCenterExit,
          ucivUserCenterFeedback, ucivUserCenterHelp, ucivUserCenterHistory, ucivUserCenterLanguage,
          ucivUserCenterPicture, ucivUserCenterVersion, ucivUserCloudstorage);
    }
    // getResourceName turns the failing id into its full resource name, so the exception names the
    // exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

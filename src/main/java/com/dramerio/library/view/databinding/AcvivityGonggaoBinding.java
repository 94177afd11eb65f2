/*
 * Gives typed access to the views of the acvivity_gonggao layout. Its root is a RelativeLayout,
 * and its children are typed View, PullToRefreshListView, RelativeLayout, SlipButton, TextView and
 * EditText. Both inflate overloads inflate the layout and pass its root to bind. bind looks up the
 * seven children by id and either builds the binding or throws, naming the first one missing.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.view.SlipButton;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshListView;

public final class AcvivityGonggaoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, like line, so callers get only the View API for these two unless they
   * cast.
   */
  @NonNull
  public final View laysearch;

  @NonNull
  public final View line;

  @NonNull
  public final PullToRefreshListView listview;

  @NonNull
  public final RelativeLayout reltitlebarLayout;

  @NonNull
  public final SlipButton slipbutton;

  @NonNull
  public final TextView tvLeft;

  /**
   * This field is an EditText, so callers get the editable-text API through it.
   */
  @NonNull
  public final EditText tvTitle;

  private AcvivityGonggaoBinding(@NonNull RelativeLayout rootView, @NonNull View laysearch,
      @NonNull View line, @NonNull PullToRefreshListView listview,
      @NonNull RelativeLayout reltitlebarLayout, @NonNull SlipButton slipbutton,
      @NonNull TextView tvLeft, @NonNull EditText tvTitle) {
    this.rootView = rootView;
    this.laysearch = laysearch;
    this.line = line;
    this.listview = listview;
    this.reltitlebarLayout = reltitlebarLayout;
    this.slipbutton = slipbutton;
    this.tvLeft = tvLeft;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcvivityGonggaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcvivityGonggaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the call returns this layout's RelativeLayout root. parent,
    // if given, only supplies layout params until addView below attaches the root.
    View root = inflater.inflate(R.layout.acvivity_gonggao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcvivityGonggaoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.laysearch;
      View laysearch = ViewBindings.findChildViewById(rootView, id);
      if (laysearch == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.listview;
      PullToRefreshListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.reltitlebar_layout;
      RelativeLayout reltitlebarLayout = ViewBindings.findChildViewById(rootView, id);
      if (reltitlebarLayout == null) {
        break missingId;
      }

      id = R.id.slipbutton;
      // The layout must declare slipbutton as a SlipButton or a subclass of it. Another view class
      // there fails the assignment with ClassCastException instead of reaching the null check.
      SlipButton slipbutton = ViewBindings.findChildViewById(rootView, id);
      if (slipbutton == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_title;
      EditText tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup found its view, so all fields are non-null. The cast requires rootView to be
      // the layout's RelativeLayout root.
      return new AcvivityGonggaoBinding((RelativeLayout) rootView, laysearch, line, listview,
          reltitlebarLayout, slipbutton, tvLeft, tvTitle);
    }
    // getResourceName renders the failed id as a package:id/entry name. If id is not a known
    // resource, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

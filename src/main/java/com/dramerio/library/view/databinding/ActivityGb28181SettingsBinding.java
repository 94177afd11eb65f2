/*
 * Binds the activity_gb28181_settings layout, a LinearLayout root holding four required SlipButton
 * children. inflate builds the tree and passes its root to bind. bind finds each SlipButton by ID
 * in the order back_tcp_name_slip, back_udp_name_slip, tcp_name_slip, udp_name_slip, and throws
 * naming the first one absent; only when all four are found does it build the binding.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.view.SlipButton;

public final class ActivityGb28181SettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the four fields is set once from bind and is never null afterwards.
   */
  @NonNull
  public final SlipButton backTcpNameSlip;

  @NonNull
  public final SlipButton backUdpNameSlip;

  @NonNull
  public final SlipButton tcpNameSlip;

  @NonNull
  public final SlipButton udpNameSlip;

  private ActivityGb28181SettingsBinding(@NonNull LinearLayout rootView,
      @NonNull SlipButton backTcpNameSlip, @NonNull SlipButton backUdpNameSlip,
      @NonNull SlipButton tcpNameSlip, @NonNull SlipButton udpNameSlip) {
    this.rootView = rootView;
    this.backTcpNameSlip = backTcpNameSlip;
    this.backUdpNameSlip = backUdpNameSlip;
    this.tcpNameSlip = tcpNameSlip;
    this.udpNameSlip = udpNameSlip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGb28181SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGb28181SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; attaching, when asked, is
    // done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gb28181_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGb28181SettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the ID being tried, so after a break it names the missing view: with tcp_name_slip
    // absent, the two back_ lookups pass and the error names tcp_name_slip.
    missingId: {
      id = R.id.back_tcp_name_slip;
      SlipButton backTcpNameSlip = ViewBindings.findChildViewById(rootView, id);
      if (backTcpNameSlip == null) {
        break missingId;
      }

      id = R.id.back_udp_name_slip;
      SlipButton backUdpNameSlip = ViewBindings.findChildViewById(rootView, id);
      if (backUdpNameSlip == null) {
        break missingId;
      }

      id = R.id.tcp_name_slip;
      SlipButton tcpNameSlip = ViewBindings.findChildViewById(rootView, id);
      if (tcpNameSlip == null) {
        break missingId;
      }

      id = R.id.udp_name_slip;
      SlipButton udpNameSlip = ViewBindings.findChildViewById(rootView, id);
      if (udpNameSlip == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ActivityGb28181SettingsBinding((LinearLayout) rootView, backTcpNameSlip,
          backUdpNameSlip, tcpNameSlip, udpNameSlip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

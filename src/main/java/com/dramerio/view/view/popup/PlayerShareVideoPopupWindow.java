/*
 * Builds a full-screen sheet with an hour wheel (00–23), a minute wheel (00–59), six share targets
 * and three close controls. The constructor wires every control once. showPopupWindow places the
 * sheet at a given top offset, and hidePopupWindow dismisses it. A target click dismisses the
 * sheet first, then passes the callback the target's index in the targets array along with both
 * wheels' selected indices. The callback is a single slot, so each addCallback replaces the
 * previous one.
 */
package com.dramerio.view.view.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dramerio.library.view.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import cn.qqtheme.framework.widget.WheelView;

/**
 * Shares the live video of a camera: how long the share lasts (hours and minutes) and where to
 * send it. A target closes the sheet and goes to the callback with its place in the row.
 */
public class PlayerShareVideoPopupWindow {

    private final Activity mActivity;
    private final PopupWindow mPopupWindow;
    private final WheelView mHourWheel, mMinuteWheel;
    private String mDeviceAutoId, mChannelId, mAlias;
    private OnPopupWheelCallback mCallback;

    public PlayerShareVideoPopupWindow(Activity activity) {
        mActivity = activity;
        // Inflated without a parent because the view becomes the PopupWindow's content, which the
        // window sizes by its own MATCH_PARENT dimensions.
        View view = LayoutInflater.from(activity).inflate(R.layout.player_v3_popup_sharevideo, null);
        mHourWheel = (WheelView) view.findViewById(R.id.wv_popup_time_hour);
        mMinuteWheel = (WheelView) view.findViewById(R.id.wv_popup_time_minute);
        // Both wheels start at index 0; because the entries count up from 00, a selected index
        // equals the number it shows, e.g. index 7 reads 07.
        mHourWheel.setItems(numbers(23), 0);
        mMinuteWheel.setItems(numbers(59), 0);
        // The QR-code panel starts hidden, while the QR-code target and its close control still
        // get listeners below.
        view.findViewById(R.id.player_v3_popup_share_video_qrcode_layout).setVisibility(View.GONE);
        int[] targets = {R.id.player_v3_popup_share_video_wx, R.id.player_v3_popup_share_video_wxfriend,
                R.id.player_v3_popup_share_video_qq, R.id.player_v3_popup_share_video_qzone,
                R.id.player_v3_popup_share_video_dingding, R.id.player_v3_popup_share_video_qrcode};
        for (int i = 0; i < targets.length; i++) {
            // Copied into a final local so each anonymous listener keeps its own index; position
            // follows the array order, so the QR-code target reports 5 and reordering the array
            // changes what the callback receives.
            final int position = i;
            view.findViewById(targets[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet is dismissed before the callback runs, so anything the callback
                    // shows is not covered by this sheet.
                    hidePopupWindow();
                    if (mCallback != null) {
                        // The second argument is the hour wheel's index (0–23) and the third the
                        // minute wheel's (0–59).
                        mCallback.onPopupWheelResult(position, mHourWheel.getSelectedIndex(), mMinuteWheel.getSelectedIndex());
                    }
                }
            });
        }
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePopupWindow();
            }
        };
        // These three controls only dismiss; none of them calls the callback.
        view.findViewById(R.id.tv_popup_wheel_cacel).setOnClickListener(close);
        view.findViewById(R.id.tv_popup_wheel_outside).setOnClickListener(close);
        view.findViewById(R.id.player_v3_popup_share_video_qrcode_close).setOnClickListener(close);
        // The fourth argument makes the popup focusable, and full width and height make it cover
        // the window it is shown in.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Gives the popup a translucent dark background behind its content.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x80000000));
    }

    /** The wheel's entries 00 .. last. */
    private static List<String> numbers(int last) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i <= last; i++) {
            // Locale.US keeps ASCII digits whatever the device language, and %02d pads one-digit
            // values, so numbers(2) yields 00, 01, 02.
            items.add(String.format(Locale.US, "%02d", i));
        }
        return items;
    }

    public void setDevice_auto_id(String deviceAutoId) {
        mDeviceAutoId = deviceAutoId;
    }

    public void setChannel_id(String channelId) {
        mChannelId = channelId;
    }

    public void setAlias(String alias) {
        mAlias = alias;
    }

    public void addCallback(OnPopupWheelCallback callback) {
        mCallback = callback;
    }

    /**
     * Opens the sheet below the video, which is top pixels high.
     */
    public void showPopupWindow(int top) {
        // The decor view serves only to supply the activity's window; Gravity.TOP with y offset
        // top places the sheet's top edge top pixels below the window's top.
        mPopupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.TOP, 0, top);
    }

    public void hidePopupWindow() {
        // Guarded so that a repeated call, e.g. after the sheet was already closed, does nothing.
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public interface OnPopupWheelCallback {
        void onPopupWheelResult(int position, int dayItem, int hourItem);
    }
}

/*
 * Shows a short text message in a popup anchored below a view and closes it by itself three
 * seconds after it is shown. The constructor inflates the layout and sets the window options, then
 * builds a main-looper handler whose timeout message calls dismiss. showPopup posts that message,
 * and the dismiss listener clears anything still queued, so a popup closed early by an outside
 * touch leaves no pending timeout.
 */
package com.dramerio.clothinganalysis.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dramerio.clothinganalysis.R;

public class RemindPop extends PopupWindow {

    private Context mContext;
    private View view;

    private TextView mTextView;
    private Handler mHandler;
    /**
     * Message code that the handler matches before closing the popup; messages with any other what
     * value are ignored.
     */
    private final static int TIMEOUT_MSG_ID = 0x200;

    public RemindPop(Context context) {
        super(context);
        this.mContext = context;
        initalize();

        mHandler = new Handler(Looper.getMainLooper()) {
            
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == TIMEOUT_MSG_ID) {
                    dismiss();
                }
            }
        };

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                mHandler.removeCallbacksAndMessages(null);
            }
        });
    }

    private void initalize() {
        view = LayoutInflater.from(mContext).inflate(R.layout.pop_remind_layout, null);
        mTextView = view.findViewById(R.id.msg_tv);
        this.setContentView(view);
        initWindow();
    }

    private void initWindow() {
        mContext.getResources().getDisplayMetrics();
        this.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        // Alpha 0 makes the window background fully transparent, so only the inflated layout
        // shows.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);
    }

    public void updateMsg(String msg) {
        if (mTextView != null) {
            mTextView.setText(msg);
        }
    }

    public void showPopup(View view, int xoff, int yoff) {
        showAsDropDown(view, xoff, yoff);
        // 3 * 1000 ms gives the three-second lifetime; the delay starts when the popup is shown,
        // not when its text changes.
        mHandler.sendEmptyMessageDelayed(TIMEOUT_MSG_ID, 3 * 1000l);
    }

}

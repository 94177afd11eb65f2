/*
 * showDialog opens the sheet and then pins the window to the bottom at full width. updateData
 * checks one of the radio buttons, so it runs after showDialog, once onCreate has found the views.
 * On sure, onClick works the choice out again from the buttons, reports it and closes. Close and
 * cancel only close.
 */
package com.dramerio.view.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dramerio.library.view.R;

/**
 * Bottom sheet of the AI video search: play the found clips one by one (single) or one after the
 * other automatically. Sure reports the choice; close and cancel drop it.
 */
public class PlayerTypeDialog extends BaseDialog implements View.OnClickListener {

    private RadioGroup type_rg;
    private RadioButton type_single;
    /**
     * Set by updateData and by sure, but what the listener gets is always worked out again from
     * the buttons.
     */
    private boolean mAutoPlayer;
    private IchoosePlayType mListener;

    public PlayerTypeDialog(Context context) {
        super(context, R.style.DialogDefaultStyle);
        setBackKeyToDismiss(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_player_type);
        type_rg = (RadioGroup) findViewById(R.id.type_rg);
        type_single = (RadioButton) findViewById(R.id.type_single);
        findViewById(R.id.close_iv).setOnClickListener(this);
        findViewById(R.id.cancel_tv).setOnClickListener(this);
        findViewById(R.id.sure_tv).setOnClickListener(this);
    }

    public void showDialog() {
        // show comes first so that onCreate has run and the window exists before its attributes
        // are changed.
        super.show();
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // A ColorDrawable of 0 is fully transparent, so only the layout's own background shows,
        // and the zero decor padding lets it reach the screen edges.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setAttributes(wl);
    }

    public void updateData(boolean isAutoPlayer) {
        mAutoPlayer = isAutoPlayer;
        if (isAutoPlayer) {
            // The automatic choice is the group's other button.
            for (int i = 0; i < type_rg.getChildCount(); i++) {
                // Picks the first RadioButton in the group that is not type_single, so the layout
                // order decides which button means automatic.
                View child = type_rg.getChildAt(i);
                if (child instanceof RadioButton && child != type_single) {
                    ((RadioButton) child).setChecked(true);
                    break;
                }
            }
        } else {
            type_single.setChecked(true);
        }
    }

    public void setListener(IchoosePlayType listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sure_tv) {
            // Anything but single counts as automatic: with no button checked at all, sure still
            // reports true.
            mAutoPlayer = !type_single.isChecked();
            if (mListener != null) {
                mListener.onChoose(mAutoPlayer);
            }
        }
        // Close and cancel fall through to here without calling the listener.
        dismiss();
    }

    public interface IchoosePlayType {
        void onChoose(boolean isAutoPlayer);
    }
}

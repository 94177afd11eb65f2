package com.dramerio.evaluation.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dramerio.library.model.evaluation.databinding.PopSetkpvalueBinding;

/**
 * Menu of the evaluation screen that sets every item at once: 1 to its maximum, 2 to its minimum,
 * 3 back to no value. The choice goes to the CallBackListener and closes the menu.
 */
public class KpSetDefalutValuePopwindow extends PopupWindow {
    private CallBackListener mCallBackListener;

    public KpSetDefalutValuePopwindow(Context context) {
        super(context);
        PopSetkpvalueBinding binding = PopSetkpvalueBinding.inflate(LayoutInflater.from(context));
        binding.getRoot().setOnClickListener(v -> dismiss());
        binding.tvMaxvalue.setOnClickListener(v -> choose(1));
        binding.tvMinvalue.setOnClickListener(v -> choose(2));
        binding.tvEmptyvalue.setOnClickListener(v -> choose(3));
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void choose(int type) {
        dismiss();
        if (mCallBackListener != null) {
            mCallBackListener.onCallBack(type);
        }
    }

    public void setCallBackListener(CallBackListener listener) {
        mCallBackListener = listener;
    }

    /**
     * Shown above the button that opened it, which sits at the bottom of the screen.
     */
    public void showPopupWindow(View anchor) {
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        showAsDropDown(anchor, 0, -anchor.getHeight() - getContentView().getMeasuredHeight());
    }

    public interface CallBackListener {
        void onCallBack(int type);
    }
}

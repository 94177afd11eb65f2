package com.dramerio.evaluation.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dramerio.library.model.evaluation.databinding.PopHongxianTipBinding;

/**
 * Bubble with a text (a red-line rule, a full title, a list of names) shown at the tapped view.
 * A touch anywhere closes it.
 */
public class ShowTipPopwindow extends PopupWindow {
    private final PopHongxianTipBinding binding;

    public ShowTipPopwindow(Context context) {
        super(context);
        binding = PopHongxianTipBinding.inflate(LayoutInflater.from(context));
        binding.getRoot().setOnClickListener(v -> dismiss());
        binding.tvTip.setOnClickListener(v -> dismiss());
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * @param anchor  the tapped view
     * @param tip     text to show
     * @param isAbove shows the bubble above the view instead of below it
     */
    public void showPopupWindow(View anchor, String tip, boolean isAbove) {
        binding.tvTip.setText(tip);
        if (isAbove) {
            getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            showAsDropDown(anchor, 0, -anchor.getHeight() - getContentView().getMeasuredHeight());
        } else {
            showAsDropDown(anchor);
        }
    }
}

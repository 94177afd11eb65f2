package com.dramerio.evaluation.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dramerio.library.model.evaluation.databinding.CaogaoMenuBinding;

/**
 * Kind filter of the draft list: 1 evaluation drafts, 2 self-check drafts. An entry shows only
 * when the user has a widget that makes such drafts (on-site or remote evaluation for the first,
 * on-site for the self-check).
 */
public class CaogaoFilterMenuPopwindow extends PopupWindow {
    private CaogaoCallBackListener mListener;

    public CaogaoFilterMenuPopwindow(Context context, boolean hasPermissionXianChang, boolean hasPermissionYuanCheng) {
        super(context);
        CaogaoMenuBinding binding = CaogaoMenuBinding.inflate(LayoutInflater.from(context));
        binding.getRoot().setOnClickListener(v -> dismiss());
        binding.tvEvaluation.setVisibility(hasPermissionXianChang || hasPermissionYuanCheng ? View.VISIBLE : View.GONE);
        binding.tvEvent.setVisibility(hasPermissionXianChang ? View.VISIBLE : View.GONE);
        binding.tvEvaluation.setOnClickListener(v -> choose(1));
        binding.tvEvent.setOnClickListener(v -> choose(2));
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void choose(int filterType) {
        dismiss();
        if (mListener != null) {
            mListener.onCallBackCaogao(filterType);
        }
    }

    public void setCallBackListener(CaogaoCallBackListener listener) {
        mListener = listener;
    }

    /**
     * @param isAbove shows the menu above the filter bar instead of below it
     */
    public void showPopupWindow(View anchor, boolean isAbove) {
        if (isAbove) {
            getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            showAsDropDown(anchor, 0, -anchor.getHeight() - getContentView().getMeasuredHeight());
        } else {
            showAsDropDown(anchor);
        }
    }

    public interface CaogaoCallBackListener {
        void onCallBackCaogao(int filterType);
    }
}

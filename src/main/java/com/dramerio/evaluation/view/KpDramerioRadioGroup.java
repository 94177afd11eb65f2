package com.dramerio.evaluation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.dramerio.library.model.evaluation.databinding.KpulucuradiogroupBinding;

/**
 * Two-option switch (left / right) of the evaluation screen, e.g. mission evaluation or free
 * evaluation. The left option starts selected; tapping the other one selects it and tells the
 * listener, tapping the selected one does nothing.
 */
public class KpDramerioRadioGroup extends RelativeLayout {
    private final KpulucuradiogroupBinding binding;
    private KpRadiogroupClickLis lis;

    public KpDramerioRadioGroup(Context context) {
        this(context, null);
    }

    public KpDramerioRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = KpulucuradiogroupBinding.inflate(LayoutInflater.from(context), this, true);
        binding.ulucuradiogroupLeft.setSelected(true);
        binding.ulucuradiogroupLeft.setOnClickListener(v -> select(true));
        binding.ulucuradiogroupRight.setOnClickListener(v -> select(false));
    }

    private void select(boolean left) {
        if (binding.ulucuradiogroupLeft.isSelected() == left) {
            return;
        }
        binding.ulucuradiogroupLeft.setSelected(left);
        binding.ulucuradiogroupRight.setSelected(!left);
        if (lis != null) {
            if (left) {
                lis.onLeft();
            } else {
                lis.onRight();
            }
        }
    }

    public void setText(String left, String right) {
        binding.ulucuradiogroupLeft.setText(left);
        binding.ulucuradiogroupRight.setText(right);
    }

    public void setLis(KpRadiogroupClickLis lis) {
        this.lis = lis;
    }

    public interface KpRadiogroupClickLis {
        void onLeft();

        void onRight();
    }
}

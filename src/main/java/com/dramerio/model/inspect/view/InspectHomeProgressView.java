package com.dramerio.model.inspect.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dramerio.model.inspect.R;

/**
 * Two-part bar of the home card: the done part takes leftPercent of the width, the rest
 * rigtPercent, with a title above and the two counts below.
 */
public class InspectHomeProgressView extends LinearLayout {

    private TextView tv_topleft, tv_downleft, tv_downright;
    private android.view.View view_left, view_right;

    public InspectHomeProgressView(Context context) {
        this(context, null);
    }

    public InspectHomeProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_inspect_home_progress, this);
        tv_topleft = findViewById(R.id.tv_topleft);
        tv_downleft = findViewById(R.id.tv_downleft);
        tv_downright = findViewById(R.id.tv_downright);
        view_left = findViewById(R.id.view_left);
        view_right = findViewById(R.id.view_right);
    }

    public void setProgressBean(InspectHomeProgressBean bean) {
        tv_topleft.setText(bean.topleftInfo);
        tv_downleft.setText(bean.downleftInfo);
        tv_downright.setText(bean.downrightInfo);
        setWeight(view_left, parse(bean.leftPercent));
        setWeight(view_right, parse(bean.rigtPercent));
    }

    private void setWeight(android.view.View view, float weight) {
        // The two parts share their row by weight, so 70 and 30 fill 70% and 30% of it.
        if (view.getLayoutParams() instanceof LayoutParams) {
            LayoutParams params = (LayoutParams) view.getLayoutParams();
            params.width = 0;
            params.weight = weight;
            view.setLayoutParams(params);
        }
    }

    private static float parse(String percent) {
        try {
            return percent == null ? 0 : Float.parseFloat(percent);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

package com.dramerio.model.membermanage.adapter.row;

import android.content.Context;
import android.graphics.Color;

import com.dramerio.model.view.row.ExRowBaseView;

import java.util.List;
import java.util.Random;

/**
 * Row of the customer portrait list; keeps the context the row inflates and formats with.
 */
public abstract class BasePortraitRow extends ExRowBaseView {

    protected Context mContext;

    public BasePortraitRow(Context context) {
        this.mContext = context;
    }

    /**
     * A random opaque colour that is none of the colours already used.
     */
    protected int getRandomColor(List<Integer> used) {
        Random random = new Random();
        int color;
        do {
            color = Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256));
        } while (used != null && used.contains(color));
        return color;
    }
}

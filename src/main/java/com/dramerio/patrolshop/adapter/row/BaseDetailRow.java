package com.dramerio.patrolshop.adapter.row;

import android.content.Context;

import com.dramerio.model.view.row.ExRowBaseView;

/**
 * Row of the model report; each subclass returns its own view type.
 */
public abstract class BaseDetailRow extends ExRowBaseView {

    protected Context mContext;

    public BaseDetailRow(Context context) {
        mContext = context;
    }
}

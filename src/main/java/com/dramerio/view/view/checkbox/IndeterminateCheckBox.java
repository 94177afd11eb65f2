package com.dramerio.view.view.checkbox;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * A check box with a third, "partly" state for a group some of whose members are chosen:
 * setState(null) shows it; setChecked leaves it.
 */
public class IndeterminateCheckBox extends AppCompatCheckBox {

    private static final int[] STATE_INDETERMINATE = {android.R.attr.state_middle};

    private boolean mIndeterminate;

    public IndeterminateCheckBox(Context context) {
        super(context);
    }

    public IndeterminateCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * true or false checks or clears the box, null makes it indeterminate (shown unchecked, so a
     * tap checks it).
     */
    public void setState(Boolean state) {
        if (state == null) {
            super.setChecked(false);
            mIndeterminate = true;
            refreshDrawableState();
        } else {
            setChecked(state);
        }
    }

    public Boolean getState() {
        return mIndeterminate ? null : isChecked();
    }

    @Override
    public void setChecked(boolean checked) {
        mIndeterminate = false;
        super.setChecked(checked);
        refreshDrawableState();
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (mIndeterminate) {
            mergeDrawableStates(state, STATE_INDETERMINATE);
        }
        return state;
    }
}

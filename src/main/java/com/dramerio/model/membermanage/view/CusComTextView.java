/*
 * Keeps one sort state per header and shows it as an arrow icon on the right. setState and
 * changeState both redraw through showState, and the constructors draw the unsorted icon at the
 * start.
 */
package com.dramerio.model.membermanage.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.dramerio.model.membermanage.R;

/**
 * A sortable column header. State 1: not sorted by this column, 2: ascending, 3: descending; a tap
 * (changeState) sorts descending first and then toggles.
 */
public class CusComTextView extends AppCompatTextView {

    public static final int STATE_NONE = 1;
    public static final int STATE_ASC = 2;
    public static final int STATE_DESC = 3;

    private int mState = STATE_NONE;

    public CusComTextView(Context context) {
        super(context);
        showState();
    }

    public CusComTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        showState();
    }

    public int getCurrentOrderState() {
        return mState;
    }

    public void setState(int state) {
        this.mState = state;
        showState();
    }

    /**
     * Only DESC flips to ASC, while NONE and ASC both become DESC, so a fresh header goes from 1
     * to 3 on the first tap and from 3 to 2 on the next.
     */
    public void changeState() {
        setState(mState == STATE_DESC ? STATE_ASC : STATE_DESC);
    }

    private void showState() {
        // Any state other than 2 or 3, even a value outside the constants, shows the unsorted
        // icon.
        int res = mState == STATE_ASC ? R.drawable.icon_switch_arrow_up
                : mState == STATE_DESC ? R.drawable.icon_switch_arrow_down : R.drawable.icon_sort_none;
        Drawable arrow = ContextCompat.getDrawable(getContext(), res);
        setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null);
    }
}

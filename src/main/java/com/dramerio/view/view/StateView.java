/*
 * Image view that shows one of four platform icons for its State. setState stores the state and
 * swaps the image, and both constructors start in WAITING, so a new view has an image before any
 * call.
 */
package com.dramerio.view.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The mark of one step of connecting a camera to Wi-Fi: waiting, in progress, done or failed.
 */
public class StateView extends AppCompatImageView {

    public enum State {
        WAITING, PROCESSING, SUCCESS, ERROR
    }

    private State mState = State.WAITING;

    public StateView(Context context) {
        super(context);
        setState(State.WAITING);
    }

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setState(State.WAITING);
    }

    public void setState(State state) {
        mState = state;
        // WAITING falls to the default branch and gets the empty checkbox. A null state throws
        // from the switch after mState has already been set.
        switch (state) {
            case PROCESSING:
                setImageResource(android.R.drawable.ic_popup_sync);
                break;
            case SUCCESS:
                setImageResource(android.R.drawable.checkbox_on_background);
                break;
            case ERROR:
                setImageResource(android.R.drawable.ic_delete);
                break;
            default:
                setImageResource(android.R.drawable.checkbox_off_background);
                break;
        }
    }

    public State getState() {
        return mState;
    }
}

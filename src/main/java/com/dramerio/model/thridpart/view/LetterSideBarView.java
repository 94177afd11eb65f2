/*
 * Draws its letters in equal slots down its padded height and maps a touch's y to the slot under
 * it. A new letter under the finger becomes the circled letter and is passed to the listener. The
 * same circled letter can also be set from outside through updateSortLetterCircle, and the bar
 * hides itself when it has no letters.
 */
package com.dramerio.model.thridpart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical index of letters beside a sorted list. Touching a letter reports it to the
 * OnTouchLetterListener; the current letter is drawn in a circle.
 */
public class LetterSideBarView extends View {

    /**
     * The 26 letters A to Z followed by "#", 27 entries in all.
     */
    public static final String[] SORT_LETTER_ALLLIST = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final List<String> mLetters = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mCircleLetter;
    private OnTouchLetterListener mListener;

    public LetterSideBarView(Context context) {
        this(context, null);
    }

    public LetterSideBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LetterSideBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // The 11 sp size uses scaledDensity, so it follows the user's font-size setting.
        mPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnTouchLetterListener(OnTouchLetterListener listener) {
        mListener = listener;
    }

    /** Shows the given letters; an empty list hides the bar. */
    public void updateSortLetterList(List<String> letters) {
        // The given letters are copied into this view's own list, so later changes to the caller's
        // list have no effect until the next call.
        mLetters.clear();
        if (letters != null) {
            mLetters.addAll(letters);
        }
        setVisibility(mLetters.isEmpty() ? GONE : VISIBLE);
        invalidate();
    }

    public void updateSortLetterList(boolean show) {
        // Showing is only possible once letters are set; with an empty list the bar stays GONE
        // whatever show is.
        setVisibility(show && !mLetters.isEmpty() ? VISIBLE : GONE);
    }

    public void updateSortLetterCircle(String letter) {
        mCircleLetter = letter;
        invalidate();
    }

    private float itemHeight() {
        // Splits the height between top and bottom padding evenly, for example 540 px for 27
        // letters gives 20 px each; it returns 0 when there are no letters.
        return mLetters.isEmpty() ? 0 : (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / mLetters.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float x = getWidth() / 2f;
        for (int i = 0; i < mLetters.size(); i++) {
            String letter = mLetters.get(i);
            // Slot i spans from top padding + h·i, and cy is the middle of that slot.
            float cy = getPaddingTop() + h * i + h / 2;
            if (letter.equals(mCircleLetter)) {
                mPaint.setColor(0xff3aa0ff);
                // The radius is the smaller of half the width and half a slot, so the circle fits
                // both ways.
                canvas.drawCircle(x, cy, Math.min(x, h / 2), mPaint);
                // The circled letter is drawn in white over the blue circle.
                mPaint.setColor(0xffffffff);
            } else {
                mPaint.setColor(0xff666666);
            }
            // ascent is negative and descent positive, so subtracting half their sum moves the
            // baseline down until the glyphs are centred on cy.
            canvas.drawText(letter, x, cy - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float h = itemHeight();
        // With no letters there are no slots, and the touch is left to other views.
        if (h <= 0) {
            return false;
        }
        // A cast truncates toward zero, so y 130 with 20 px slots gives index 6 ("G"); a point
        // less than one slot above the top padding also gives 0.
        int index = (int) ((event.getY() - getPaddingTop()) / h);
        // The listener fires only when the finger reaches a different letter and never on lift, so
        // a drag reports each letter once.
        if (index >= 0 && index < mLetters.size() && event.getAction() != MotionEvent.ACTION_UP
                && !mLetters.get(index).equals(mCircleLetter)) {
            updateSortLetterCircle(mLetters.get(index));
            if (mListener != null) {
                mListener.onTouchLetterChanged(mCircleLetter);
            }
        }
        // Returning true keeps the move events of this gesture coming here.
        return true;
    }

    public interface OnTouchLetterListener {
        void onTouchLetterChanged(String letter);
    }
}

/*
 * Adds no behaviour of its own. Each of the three constructors passes straight to
 * AppCompatEditText, so it acts like that widget and can be declared in layouts under its own
 * name.
 */
package com.dramerio.model.event.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The text input of the event detail's comment bar.
 */
public class LoginEditText extends AppCompatEditText {

    public LoginEditText(Context context) {
        super(context);
    }

    public LoginEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoginEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

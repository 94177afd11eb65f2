/*
 * Edit text that adds no behaviour to AppCompatEditText. Each of its three constructors passes its
 * arguments straight to the matching super constructor, and it declares a nested callback
 * interface for click, delete and search events, the last carrying the typed key.
 */
package com.dramerio.model.thridpart.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Search box; OnEditClickListener is the callback type its pages implement.
 */
public class SearchEditText extends AppCompatEditText {

    public SearchEditText(Context context) {
        super(context);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnEditClickListener {
        void onEditClick(View v);

        void onEditDelete(View v);

        void onEditSearch(View v, String key);
    }
}

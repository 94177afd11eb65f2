package com.dramerio.model.thridpart.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

/**
 * Input filters for text fields.
 */
public class EditTextUtils {

    /**
     * Keeps emoji and other symbols outside the basic plane out of the field; the field's other
     * filters (e.g. its length limit) stay.
     */
    public static void setEditTextFilter(EditText editText) {
        InputFilter emojiFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder sb = new StringBuilder();
                boolean changed = false;
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    int type = Character.getType(c);
                    if (Character.isSurrogate(c) || type == Character.OTHER_SYMBOL) {
                        changed = true;
                    } else {
                        sb.append(c);
                    }
                }
                return changed ? sb.toString() : null;
            }
        };
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = emojiFilter;
        editText.setFilters(filters);
    }
}

package com.dramerio.model.thridpart.view.wheel;

/**
 * Items shown by a WheelView.
 */
public interface WheelViewAdapter {
    int getItemsCount();

    CharSequence getItemText(int index);
}

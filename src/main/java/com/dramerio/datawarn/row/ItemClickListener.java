package com.dramerio.datawarn.row;

/**
 * Told when an item of a choice list was tapped (its checked state has changed).
 */
public interface ItemClickListener {
    void onItemClick();
}

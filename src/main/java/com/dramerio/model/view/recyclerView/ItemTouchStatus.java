/*
 * Callbacks for moving an item between positions, removing one, and clearing its view.
 */
package com.dramerio.model.view.recyclerView;

public interface ItemTouchStatus {

    void clearView();
    boolean onItemMove(int fromPosition, int toPosition);
    boolean onItemRemove(int position);
}

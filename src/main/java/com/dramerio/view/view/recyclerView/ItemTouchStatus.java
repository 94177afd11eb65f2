package com.dramerio.view.view.recyclerView;

/**
 * Moving and removing list items by position, for adapters whose rows are dragged. The same
 * contract as the shared one, whose clearView these adapters don't need.
 */
public interface ItemTouchStatus extends com.dramerio.model.view.recyclerView.ItemTouchStatus {

    @Override
    default void clearView() {
    }
}

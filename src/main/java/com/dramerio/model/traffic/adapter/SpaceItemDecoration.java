package com.dramerio.model.traffic.adapter;

/**
 * Space to the right of and below every item, as {@link com.dramerio.model.view.SpaceItemDecoration}.
 */
public class SpaceItemDecoration extends com.dramerio.model.view.SpaceItemDecoration {

    public SpaceItemDecoration(int rightSpace, int bottomSpace) {
        super(rightSpace, bottomSpace);
    }
}

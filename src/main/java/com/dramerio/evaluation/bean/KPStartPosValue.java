package com.dramerio.evaluation.bean;

/**
 * Group and child position of one evaluation item, kept as the tag of the item's views.
 */
public class KPStartPosValue {
    private final int groupPos;
    private final int childPos;

    public KPStartPosValue(int groupPos, int childPos) {
        this.groupPos = groupPos;
        this.childPos = childPos;
    }

    public int getGroupPos() {
        return groupPos;
    }

    public int getChildPos() {
        return childPos;
    }
}

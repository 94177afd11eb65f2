package com.dramerio.model.view.funnel;

/**
 * One layer of a FunnelChart: its value and colour.
 */
public class FunnelData {
    public long value;
    public int color;
}

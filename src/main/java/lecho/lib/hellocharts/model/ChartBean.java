package lecho.lib.hellocharts.model;

/**
 * One legend entry under a chart (see ChartAddGridUtils): its text, its colour, whether the series
 * is a line (else a bar), and an optional point icon drawn instead of the colour mark.
 */
public class ChartBean {
    public String content;
    public int color;
    public boolean line;
    public Integer drawable_res;
}

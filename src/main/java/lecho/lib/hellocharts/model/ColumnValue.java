package lecho.lib.hellocharts.model;

/**
 * A column's sub-value under its earlier name.
 */
public class ColumnValue extends SubcolumnValue {

    public ColumnValue() {
        super();
    }

    public ColumnValue(float value) {
        super(value);
    }

    public ColumnValue(float value, int color) {
        super(value, color);
    }
}

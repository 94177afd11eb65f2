package lecho.lib.hellocharts.model;

/**
 * A pie slice under its earlier name: a SliceValue with the arc spacing / interval setters and a
 * content text (the slice's description, e.g. for a tooltip).
 */
public class ArcValue extends SliceValue {

    private String content;

    public ArcValue(float value) {
        super(value);
    }

    public ArcValue(float value, int color) {
        super(value, color);
    }

    public ArcValue setArcSpacing(int spacing) {
        setSliceSpacing(spacing);
        return this;
    }

    /**
     * The gap between neighbouring arcs; drawn as the slice spacing.
     */
    public ArcValue setArcInterval(int interval) {
        setSliceSpacing(interval);
        return this;
    }

    public String getContent() {
        return content;
    }

    public ArcValue setContent(String content) {
        this.content = content;
        return this;
    }
}

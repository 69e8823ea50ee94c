package com.zenlavik.bdw.widget.recyclerview.decoration;

/**
 * Builds a DecorationStyle. Without setLine no line is drawn.
 */
public class DecorationStyleBuilder {

    private boolean show;
    private int color;
    private int widthDp;
    private int startPaddingDp;
    private int endPaddingDp;

    /**
     * The line under the item: shown or not, colour, thickness, and start and end insets in dp.
     */
    public DecorationStyleBuilder setLine(boolean show, int color, int widthDp, int startPaddingDp, int endPaddingDp) {
        this.show = show;
        this.color = color;
        this.widthDp = widthDp;
        this.startPaddingDp = startPaddingDp;
        this.endPaddingDp = endPaddingDp;
        return this;
    }

    public DecorationStyle build() {
        return new DecorationStyle(show, color, widthDp, startPaddingDp, endPaddingDp);
    }
}

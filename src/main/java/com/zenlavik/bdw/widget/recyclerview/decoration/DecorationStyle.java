package com.zenlavik.bdw.widget.recyclerview.decoration;

/**
 * The line drawn under one item: whether it shows, its colour, its thickness and its start and end
 * insets, all sizes in dp. Made by DecorationStyleBuilder.
 */
public class DecorationStyle {

    final boolean show;
    final int color;
    final int widthDp;
    final int startPaddingDp;
    final int endPaddingDp;

    DecorationStyle(boolean show, int color, int widthDp, int startPaddingDp, int endPaddingDp) {
        this.show = show;
        this.color = color;
        this.widthDp = widthDp;
        this.startPaddingDp = startPaddingDp;
        this.endPaddingDp = endPaddingDp;
    }
}

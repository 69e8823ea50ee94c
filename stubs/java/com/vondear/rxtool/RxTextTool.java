/*
 * Stand-in for RxTool's span builder (com.vondear.rxtool, unserved): builds styled text piece by
 * piece; a style applies to the piece added last.
 */
package com.vondear.rxtool;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public final class RxTextTool {

    private RxTextTool() {
    }

    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static final class Builder {
        private final SpannableStringBuilder text = new SpannableStringBuilder();
        private CharSequence piece;
        /**
         * Each piece keeps only a foreground colour in this stub, while RxTool's builder also
         * offers bold, size, background and other span styles.
         */
        private Integer foregroundColor;

        private Builder(CharSequence first) {
            piece = first;
        }

        public Builder setForegroundColor(int color) {
            foregroundColor = color;
            return this;
        }

        public Builder append(CharSequence next) {
            flush();
            piece = next;
            return this;
        }

        public SpannableStringBuilder create() {
            flush();
            return text;
        }

        public void into(TextView view) {
            view.setText(create());
        }

        private void flush() {
            if (piece == null) return;
            int start = text.length();
            text.append(piece);
            if (foregroundColor != null) {
                text.setSpan(new ForegroundColorSpan(foregroundColor), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            piece = null;
            foregroundColor = null;
        }
    }
}

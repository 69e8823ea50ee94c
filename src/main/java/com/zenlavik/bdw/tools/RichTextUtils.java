package com.zenlavik.bdw.tools;

import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.zenlavik.bdw.R;

/**
 * Two-colour labels such as "合计:¥12.00": the label up to the last colon in one colour and the
 * value after it in the theme colour.
 */
public class RichTextUtils {

    public static void colorRichText(TextView view, int labelColorRes) {
        colorRichText(view, view.getText().toString(), labelColorRes);
    }

    public static void colorRichText(TextView view, String text, int labelColorRes) {
        if (text == null) {
            view.setText(null);
            return;
        }
        int split = Math.max(text.lastIndexOf(':'), text.lastIndexOf('：')) + 1;
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(view.getContext(), labelColorRes)),
                0, split, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(themeSpan(view), split, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        view.setText(span);
    }

    /**
     * Colours the view's own text the same way, with the label in the view's text colour.
     */
    public static void themeColorRichText(TextView view) {
        String text = view.getText().toString();
        int split = Math.max(text.lastIndexOf(':'), text.lastIndexOf('：')) + 1;
        themeRichText(view, split, text.length());
    }

    /**
     * Colours characters start (inclusive) to end (exclusive) of the view's text in the theme
     * colour.
     */
    public static void themeRichText(TextView view, int start, int end) {
        CharSequence text = view.getText();
        SpannableString span = new SpannableString(text);
        span.setSpan(themeSpan(view), Math.max(0, start), Math.min(end, text.length()), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        view.setText(span);
    }

    private static ForegroundColorSpan themeSpan(TextView view) {
        return new ForegroundColorSpan(ContextCompat.getColor(view.getContext(), R.color.themeColor));
    }
}

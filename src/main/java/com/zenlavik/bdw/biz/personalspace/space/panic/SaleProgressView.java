/*
 * Draws a pill-shaped sale bar: a full-width rounded track, then a rounded fill whose width is the
 * sold share of the total, then centred text with the sold count, or the sold-out label once the
 * bar is full. setTotalAndSold stores both counts and invalidates, so onDraw repaints with them.
 */
package com.zenlavik.bdw.biz.personalspace.space.panic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Rounded bar of a panic-buying item: filled by the share sold, with "已抢N件" on it, or "已售罄"
 * once everything is sold.
 */
public class SaleProgressView extends View {

    /**
     * Paint and rect are reused on every draw instead of being allocated in onDraw.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int total;
    private int sold;

    public SaleProgressView(Context context) {
        super(context);
    }

    public SaleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SaleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTotalAndSold(int total, int sold) {
        this.total = total;
        this.sold = sold;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        // Half the height as corner radius makes both ends semicircles.
        float radius = height / 2f;
        // A total of 0 or less counts as sold out, as does selling more than the total.
        float ratio = total > 0 ? Math.min(1f, Math.max(0f, sold / (float) total)) : 1f;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFFFD6D6);
        rect.set(0, 0, width, height);
        canvas.drawRoundRect(rect, radius, radius, paint);

        paint.setColor(0xFFE53935);
        // Example: width 200, total 10, sold 3 gives ratio 0.3 and a 60 px fill; sold 12 clamps to
        // 1 and fills the whole bar.
        rect.set(0, 0, width * ratio, height);
        canvas.drawRoundRect(rect, radius, radius, paint);

        String text = ratio >= 1f ? "已售罄" : "已抢" + sold + "件";
        // At half fill or more, the bar's centre, where the text sits, lies on the fill, so the
        // text colour switches there.
        paint.setColor(ratio >= 0.5f ? 0xFFFFFFFF : 0xFF333333);
        paint.setTextSize(height * 0.6f);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Ascent is negative, so subtracting half of ascent plus descent moves the baseline down
        // and centres the glyphs vertically.
        canvas.drawText(text, width / 2f, height / 2f - (fm.ascent + fm.descent) / 2f, paint);
    }
}

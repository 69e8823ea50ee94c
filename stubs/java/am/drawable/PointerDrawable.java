/*
 * Stand-in for the am.drawable popup background (unserved library): a rounded rectangle in one
 * colour with a triangular pointer on its top (or bottom) edge, placed at the left, centre or
 * right. Its padding keeps the content off the pointer.
 */
package am.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

public class PointerDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final int pointerWidth;
    private final int pointerHeight;
    private final int direction;
    private final int location;
    private final int pointerMargin;
    private int cornerRadius;

    /**
     * @param pointerBezier rounding of the pointer tip (drawn sharp here)
     * @param direction     Gravity.BOTTOM puts the pointer on the bottom edge, anything else on top
     * @param location      Gravity.LEFT, RIGHT or centre: where along the edge the pointer sits
     * @param pointerMargin distance of the pointer from that end of the edge (past the corner)
     */
    public PointerDrawable(int color, int pointerWidth, int pointerHeight, float pointerBezier,
                           int direction, int location, int pointerMargin) {
        paint.setColor(color);
        this.pointerWidth = pointerWidth;
        this.pointerHeight = pointerHeight;
        this.direction = direction;
        this.location = location;
        this.pointerMargin = pointerMargin;
    }

    public void setCornerRadius(int radius) {
        cornerRadius = radius;
        invalidateSelf();
    }

    private boolean onBottom() {
        return (direction & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float top = onBottom() ? b.top : b.top + pointerHeight;
        float bottom = onBottom() ? b.bottom - pointerHeight : b.bottom;
        path.reset();
        path.addRoundRect(new RectF(b.left, top, b.right, bottom), cornerRadius, cornerRadius, Path.Direction.CW);
        float left;
        int h = location & Gravity.HORIZONTAL_GRAVITY_MASK;
        if (h == Gravity.RIGHT) {
            left = b.right - cornerRadius - pointerMargin - pointerWidth;
        } else if (h == Gravity.LEFT) {
            left = b.left + cornerRadius + pointerMargin;
        } else {
            left = b.exactCenterX() - pointerWidth / 2f;
        }
        Path tip = new Path();
        if (onBottom()) {
            tip.moveTo(left, bottom);
            tip.lineTo(left + pointerWidth / 2f, b.bottom);
            tip.lineTo(left + pointerWidth, bottom);
        } else {
            tip.moveTo(left, top);
            tip.lineTo(left + pointerWidth / 2f, b.top);
            tip.lineTo(left + pointerWidth, top);
        }
        tip.close();
        path.addPath(tip);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean getPadding(Rect padding) {
        padding.set(0, onBottom() ? 0 : pointerHeight, 0, onBottom() ? pointerHeight : 0);
        return true;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

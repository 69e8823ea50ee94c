/*
 * Stand-in for am.widget.shapeimageview.ShapeImageView (unserved library): an ImageView that clips
 * what it draws to an ImageShape; with no shape it draws like a plain ImageView.
 */
package am.widget.shapeimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ShapeImageView extends ImageView {

    private final Path outline = new Path();
    private ImageShape shape;

    public ShapeImageView(Context context) {
        super(context);
    }

    public ShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImageShape(ImageShape shape) {
        this.shape = shape;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (shape == null) {
            super.onDraw(canvas);
            return;
        }
        outline.reset();
        shape.makeOutline(outline, getWidth(), getHeight());
        int save = canvas.save();
        canvas.clipPath(outline);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}

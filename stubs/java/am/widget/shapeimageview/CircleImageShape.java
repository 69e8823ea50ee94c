/*
 * Stand-in for the am.widget.shapeimageview library (unserved): a circle as large as the view's
 * shorter side, centred.
 */
package am.widget.shapeimageview;

import android.graphics.Path;

public class CircleImageShape extends ImageShape {

    @Override
    public void makeOutline(Path path, int width, int height) {
        path.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
    }
}

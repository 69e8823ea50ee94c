/*
 * Stand-in for the am.widget.shapeimageview library (unserved): the outline a ShapeImageView clips
 * its image to.
 */
package am.widget.shapeimageview;

import android.graphics.Path;

public abstract class ImageShape {

    /** Fills path with the outline for a view of the given size. */
    public abstract void makeOutline(Path path, int width, int height);
}

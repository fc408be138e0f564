/*
 * Records one arc of a ShapePath so it can be replayed later: the oval's bounds and the angles in
 * degrees are kept exactly as given, and addTo draws them once PathOperation.applyToPath has taken
 * the path into local space.
 */
package shape;

import android.graphics.Path;
import android.graphics.RectF;

/**
 * An arc of the oval in (left, top, right, bottom), from startAngle over sweepAngle degrees.
 */
public final class ShadowArc extends PathOperation {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public final float startAngle;
    public final float sweepAngle;

    public ShadowArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
    }

    @Override
    protected void addTo(Path path) {
        // Passing false for forceMoveTo joins the arc to the path's current end with a line, so
        // the outline stays one contour.
        path.arcTo(new RectF(left, top, right, bottom), startAngle, sweepAngle, false);
    }
}

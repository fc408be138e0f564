package shape;

import android.graphics.RectF;

/**
 * A corner's size in pixels, whatever the bounds.
 */
public final class CornerSize {
    public final float size;

    public CornerSize(float size) {
        this.size = size;
    }

    public float getCornerSize(RectF bounds) {
        return size;
    }
}

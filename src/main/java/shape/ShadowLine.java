package shape;

import android.graphics.Path;

/**
 * A straight line from the path's previous end to (x, y).
 */
public final class ShadowLine extends PathOperation {
    public final float x;
    public final float y;

    public ShadowLine(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    protected void addTo(Path path) {
        path.lineTo(x, y);
    }
}

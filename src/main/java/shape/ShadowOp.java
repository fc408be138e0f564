package shape;

import android.graphics.Canvas;
import android.graphics.Matrix;

import shadow.ShadowPaints;

/**
 * A piece of a shape's drawn shadow, painted in the space that transform maps to the canvas.
 */
public abstract class ShadowOp {
    public abstract void draw(Matrix transform, ShadowPaints shadowPaints, int shadowElevation, Canvas canvas);
}

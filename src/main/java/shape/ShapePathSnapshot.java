package shape;

import android.graphics.Matrix;

import java.util.List;

/**
 * The shadow ops of one corner or edge with the transform that places them on the shape.
 */
public final class ShapePathSnapshot {
    public final List<ShadowOp> ops;
    public final Matrix matrix;

    public ShapePathSnapshot(List<ShadowOp> ops, Matrix matrix) {
        this.ops = ops;
        this.matrix = matrix;
    }
}

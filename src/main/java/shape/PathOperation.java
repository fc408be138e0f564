package shape;

import android.graphics.Matrix;
import android.graphics.Path;

/**
 * One step recorded by a ShapePath, replayed onto a Path in the path's transformed space.
 */
public abstract class PathOperation {
    private final Matrix inverse = new Matrix();

    public final void applyToPath(Matrix transform, Path path) {
        // The path is taken back into local space, extended there and moved out again.
        transform.invert(inverse);
        path.transform(inverse);
        addTo(path);
        path.transform(transform);
    }

    protected abstract void addTo(Path path);
}

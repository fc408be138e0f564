package shape;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * A corner or edge in its own space: records lines and arcs together with the shadow ops that
 * follow them, and replays the lines and arcs onto a Path.
 */
public final class ShapePath {
    public float startX;
    public float startY;
    public float endX;
    public float endY;
    /** The angle the shadow must reach by the end of the path. */
    public float shadowAngle;
    public final List<ShadowOp> shadowOps = new ArrayList<>();
    private final List<PathOperation> operations = new ArrayList<>();
    private float currentShadowAngle;

    public ShapePath() {
        reset(0.0f, 270.0f, 0.0f);
    }

    /** Starts again at (0, startY), the shadow facing shadowStartAngle and ending sweep later. */
    public void reset(float startY, float shadowStartAngle, float shadowSweepAngle) {
        startX = 0.0f;
        this.startY = startY;
        endX = 0.0f;
        endY = startY;
        currentShadowAngle = shadowStartAngle;
        shadowAngle = (shadowStartAngle + shadowSweepAngle) % 360.0f;
        operations.clear();
        shadowOps.clear();
    }

    public void lineTo(float x, float y) {
        ShadowLine line = new ShadowLine(x, y);
        operations.add(line);
        LinearShadowOp op = new LinearShadowOp(line, endX, endY);
        // The shadow of a line faces away from its left side, 270 degrees from its direction.
        float angle = op.getRotation() + 270.0f;
        addShadowOp(op, angle, angle);
        endX = x;
        endY = y;
    }

    public void addArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle) {
        ShadowArc arc = new ShadowArc(left, top, right, bottom, startAngle, sweepAngle);
        operations.add(arc);
        float endAngle = startAngle + sweepAngle;
        // A negative sweep turns inwards, so its shadow faces the opposite way.
        boolean inside = sweepAngle < 0;
        addShadowOp(new RadialShadowOp(arc), inside ? (180 + startAngle) % 360 : startAngle, inside ? (180 + endAngle) % 360 : endAngle);
        double end = Math.toRadians(endAngle);
        endX = (left + right) * 0.5f + (right - left) / 2 * (float) Math.cos(end);
        endY = (top + bottom) * 0.5f + (bottom - top) / 2 * (float) Math.sin(end);
    }

    public void applyToPath(Matrix transform, Path path) {
        for (PathOperation operation : operations) {
            operation.applyToPath(transform, path);
        }
    }

    /**
     * Adds a zero-radius arc of shadow at the end point turning from the current shadow angle to
     * nextShadowAngle; a turn over 180 degrees is concave and casts none.
     */
    public void connectShadow(float nextShadowAngle) {
        if (currentShadowAngle == nextShadowAngle) {
            return;
        }
        float sweep = (nextShadowAngle - currentShadowAngle + 360.0f) % 360.0f;
        if (sweep > 180.0f) {
            return;
        }
        shadowOps.add(new RadialShadowOp(new ShadowArc(endX, endY, endX, endY, currentShadowAngle, sweep)));
        currentShadowAngle = nextShadowAngle;
    }

    private void addShadowOp(ShadowOp op, float startShadowAngle, float endShadowAngle) {
        connectShadow(startShadowAngle);
        shadowOps.add(op);
        currentShadowAngle = endShadowAngle;
    }
}

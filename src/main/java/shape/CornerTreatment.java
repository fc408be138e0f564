package shape;

/**
 * A rounded corner: a quarter circle of the corner size, built with the corner at the origin and
 * the edge before it along the y axis.
 */
public final class CornerTreatment {
    public void buildCornerPath(float interpolation, float size, ShapePath path) {
        float radius = size * interpolation;
        // The outline faces left (180) at the start and up (270) after the quarter turn.
        path.reset(radius, 180.0f, 90.0f);
        path.addArc(0.0f, 0.0f, 2 * radius, 2 * radius, 180.0f, 90.0f);
    }
}

package shape;

/**
 * The corners (treatment and size) and edges of a shape.
 */
public final class ShapeAppearance {
    public final CornerTreatment topLeftCorner;
    public final CornerTreatment topRightCorner;
    public final CornerTreatment bottomRightCorner;
    public final CornerTreatment bottomLeftCorner;
    public final CornerSize topLeftSize;
    public final CornerSize topRightSize;
    public final CornerSize bottomRightSize;
    public final CornerSize bottomLeftSize;
    public final EdgeTreatment topEdge = new EdgeTreatment();
    public final EdgeTreatment rightEdge = new EdgeTreatment();
    public final EdgeTreatment bottomEdge = new EdgeTreatment();
    public final EdgeTreatment leftEdge = new EdgeTreatment();

    /** The same corner and size at all four corners, with straight edges. */
    public ShapeAppearance(CornerTreatment corner, CornerSize size) {
        topLeftCorner = topRightCorner = bottomRightCorner = bottomLeftCorner = corner;
        topLeftSize = topRightSize = bottomRightSize = bottomLeftSize = size;
    }
}

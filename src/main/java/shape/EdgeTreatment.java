package shape;

/**
 * The side between two corners; only the straight side exists, which ShapeBuilder draws as a line.
 */
public final class EdgeTreatment {
}

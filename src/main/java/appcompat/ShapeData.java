package appcompat;

import shape.ShapeState;

/**
 * Where ShapeBuilder records a shape's shadow snapshots while it builds the outline.
 */
public final class ShapeData {
    public final ShapeState state;

    public ShapeData(ShapeState state) {
        this.state = state;
    }
}

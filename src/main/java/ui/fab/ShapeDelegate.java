package ui.fab;

import shape.ShapeAppearance;
import shape.ShapeState;

/**
 * The fab's shape drawable; always stateful, so it follows the fab's pressed and enabled states.
 */
public final class ShapeDelegate extends ShapeState {
    public ShapeDelegate(ShapeAppearance appearance) {
        super(appearance);
    }

    @Override
    public boolean isStateful() {
        return true;
    }
}

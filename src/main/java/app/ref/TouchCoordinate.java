package app.ref;

/**
 * One float that HandActivity's map listeners share: the last touch position on one axis, where
 * the magnifier is shown.
 */
public final class TouchCoordinate {
    public float value;
}

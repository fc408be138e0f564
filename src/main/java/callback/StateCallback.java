package callback;

/**
 * Told when a view's state changes; 0 when it was dismissed.
 */
public interface StateCallback {
    void onStateChanged(int state);
}

package geo;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * The context the walk measurement's notification is built in.
 */
public final class NotificationContext extends ContextWrapper {
    public NotificationContext(Context base) {
        super(base);
    }
}

package core;

import android.content.Context;

/**
 * A service bound to the application context, made once by SharedServiceHolder with its kind.
 */
public final class ContextService {
    public final Context context;
    public final int kind;

    public ContextService(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}

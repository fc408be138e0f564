/*
 * Lazily creates one shared ContextService from the application context, or from the given context
 * when that is null, and the value 7. The lock on instance makes concurrent first calls share one
 * object. Later context arguments are ignored.
 */
package app.holder;

import android.content.Context;

import core.ContextService;

public final class SharedServiceHolder {
    public static final SharedServiceHolder instance = new SharedServiceHolder();
    public ContextService service = null;

    public static ContextService getService(Context context) {
        synchronized (instance) {
            if (instance.service == null) {
                Context applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                instance.service = new ContextService(
                        applicationContext,
                        7
                );
            }
            return instance.service;
        }
    }
}

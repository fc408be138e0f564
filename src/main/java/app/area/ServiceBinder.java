/*
 * An empty Binder subclass with no members of its own, so all its behaviour comes from
 * android.os.Binder.
 */
package app.area;

import android.os.Binder;

public final class ServiceBinder extends Binder {
}

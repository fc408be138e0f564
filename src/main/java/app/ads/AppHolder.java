/*
 * Holds one reference to the application object, fixed at construction.
 */
package app.ads;

import com.garlelor.area.MyApplication;

public final class AppHolder {
    public final MyApplication app;

    public AppHolder(MyApplication application) {
        this.app = application;
    }
}

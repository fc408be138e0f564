package app.area;

import com.garlelor.area.activity.HandActivity;

/**
 * Holds the HandActivity whose PermissionDialog opens the app's settings page through its
 * settingsLauncher.
 */
public final class PermissionDialogHandler {
    public final HandActivity activity;

    public PermissionDialogHandler(HandActivity activity) {
        this.activity = activity;
    }
}

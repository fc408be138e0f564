package compat;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * Whether the foreground-location notification can be shown: the app's notifications are allowed.
 */
public final class LocationPermissionChecker {
    private final Context context;

    public LocationPermissionChecker(Context context) {
        this.context = context;
    }

    public boolean isGranted() {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}

package compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import androidx.annotation.RequiresApi;

/**
 * The notification channel of the walk measurement (API 26+); NotificationBuilders registers it.
 */
@RequiresApi(26)
public final class NotificationChannels {
    public static final String CHANNEL_ID = "detour";
    private static NotificationChannel channel;

    private NotificationChannels() {
    }

    /** Makes the channel once and returns it. */
    public static synchronized NotificationChannel prepare() {
        if (channel == null) {
            channel = new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_LOW);
        }
        return channel;
    }
}

package compat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import androidx.annotation.RequiresApi;

import com.garlelor.area.R;

/**
 * Notification builders on the measurement's channel (API 26+).
 */
@RequiresApi(26)
public final class NotificationBuilders {
    private NotificationBuilders() {
    }

    /** Registers the channel, named by notification_title, and returns a builder on it. */
    public static Notification.Builder create(Context context) {
        NotificationChannel channel = NotificationChannels.prepare();
        channel.setName(context.getString(R.string.notification_title));
        context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        return new Notification.Builder(context, NotificationChannels.CHANNEL_ID);
    }
}

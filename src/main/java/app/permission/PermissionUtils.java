package app.permission;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * The permission and colour lookups the screens call, handed on to ContextCompat.
 */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}

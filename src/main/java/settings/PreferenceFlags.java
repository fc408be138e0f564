package settings;

import android.content.Context;

/**
 * The boolean flags of the app's "sp" preferences.
 */
public final class PreferenceFlags {
    private PreferenceFlags() {
    }

    /**
     * A boolean flag from the app's "sp" preferences, true when unset: the satellite map and the
     * notification tip are on until the user turns them off.
     */
    public static boolean isOn(Context context, String key) {
        return context.getSharedPreferences("sp", Context.MODE_PRIVATE).getBoolean(key, true);
    }
}

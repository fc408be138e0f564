package compat;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Sets the app-wide night mode (AppCompatDelegate's MODE_NIGHT_* values).
 */
public final class ThemeHelper {
    private ThemeHelper() {
    }

    public static void setDefaultNightMode(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}

/*
 * Handles the system back press for two screens and picks the behaviour from the kind given at
 * construction. The owner must be the activity type that kind's branch casts to.
 */
package app.area;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;
import androidx.core.view.GravityCompat;

import com.garlelor.area.MainActivity;
import com.garlelor.area.activity.DetourActivity;

/**
 * The app's back-press callbacks, one per case: 1 MainActivity
 * closes an open drawer, else leaves; 2 DetourActivity asks before leaving a recording.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final Activity owner;
    public final int kind;

    public BackPressCallback(Activity owner, int kind) {
        // Passing true registers the callback as enabled, so it takes over back presses as soon as
        // it is added to a dispatcher.
        super(true);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        switch (kind) {
            case 1:
                MainActivity main = (MainActivity) owner;
                if (main.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    main.drawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    main.finish();
                }
                break;
            // Any kind other than 1 comes here, so the owner must then be a DetourActivity or the
            // cast throws.
            default:
                ((DetourActivity) owner).onBackClick();
                break;
        }
    }
}

/*
 * Wraps one DetourActivity reference in an immutable holder object.
 */
package app.area;

import com.garlelor.area.activity.DetourActivity;

public final class ActivityHolder {
    public final DetourActivity activity;

    public ActivityHolder(DetourActivity activity) {
        this.activity = activity;
    }
}

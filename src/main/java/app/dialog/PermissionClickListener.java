/*
 * Handles clicks on PermissionDialog's two buttons, with action 0 for the positive button and 1
 * for the negative one.
 */
package app.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.garlelor.area.activity.HandActivity;

import app.area.PermissionDialogHandler;

public final class PermissionClickListener implements View.OnClickListener {
    public final int action;
    public final PermissionDialog dialog;

    public PermissionClickListener(PermissionDialog dialog, int action) {
        super();
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        PermissionDialog permissionDialog = this.dialog;
        PermissionDialogHandler holder;
        // Action 0 dismisses the dialog and opens this app's details page in system settings
        // through the holder activity's settingsLauncher. With a null holder nothing happens and
        // the dialog stays open.
        switch (this.action) {
            case 0:
                holder = permissionDialog.holder;
                if (holder != null) {
                    permissionDialog.dismiss();
                    // Open this app's system settings page
                    Intent i = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    HandActivity act = holder.activity;
                    i.setData(Uri.parse("package:" + act.getPackageName()));
                    act.settingsLauncher.launch(i);
                }

                return;
            // Any other action only dismisses the dialog, and only when a holder is set.
            default:
                if (permissionDialog.holder != null) {
                    permissionDialog.dismiss();
                }
        }

    }
}

package app.listener;

import android.content.Intent;
import android.net.Uri;

import com.garlelor.area.activity.DistanceActivity;

import app.dialog.CustomDialog;
import app.dialog.CustomDialogListener;
import compat.HostActivity;
import maptype.DialogModel;

/**
 * One listener for the dialogs a screen opens; its type names the case. As a CustomDialog's
 * listener the positive button (onCancel) acts: 0 opens the app's store page, 1 opens the app's
 * settings page for DistanceActivity. As the SatelliteDialog's model the type names the host
 * screen (0 main, 1 detail, 2 detour, 3 distance, other hand), read by SwitchClickListener.
 */
public final class DialogClickListener implements CustomDialogListener, DialogModel {
    public final HostActivity activity;
    public final int type;

    public DialogClickListener(HostActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onCancel(CustomDialog dialog) {
        dialog.closeDialog();
        if (type == 0) {
            ActivityActionListener.openStorePage(activity);
        } else if (type == 1) {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            ((DistanceActivity) activity).settingsLauncher.launch(intent);
        }
    }

    @Override
    public void onConfirm(CustomDialog dialog) {
        dialog.closeDialog();
    }
}

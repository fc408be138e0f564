/*
 * Supplies the button actions for DetourActivity's custom dialogs, with type choosing the action.
 * onCancel carries out the action: 0 finishes the activity, 1 resets the walk, 2 opens the app's
 * system settings page, and any other type saves a snapshot. onConfirm only closes the dialog for
 * every type.
 */
package app.area;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.garlelor.area.activity.DetourActivity;

import app.dialog.CustomDialog;
import app.dialog.CustomDialogListener;

public final class DetourDialogListener implements CustomDialogListener {
    public final int type;
    public final DetourActivity activity;

    public DetourDialogListener(DetourActivity detourActivity, int type) {
        this.type = type;
        this.activity = detourActivity;
    }

    @Override
    public final void onCancel(CustomDialog customDialog) {
        DetourActivity detourActivity = this.activity;
        switch (this.type) {
            case 0:
                customDialog.closeDialog();
                detourActivity.finish();
                return;
            case 1:
                customDialog.closeDialog();
                // Reset empties the points, disables save and reset, and clears the overlays,
                // matching the state after a successful save.
                detourActivity.points.clear();
                View saveBtn = detourActivity.saveBtn;
                saveBtn.setEnabled(false);
                View resetBtn = detourActivity.resetBtn;
                resetBtn.setEnabled(false);
                BaiduMap baiduMap = detourActivity.baiduMap;
                baiduMap.clear();
                return;
            case 2:
                customDialog.closeDialog();
                // The app details page lets the user grant location by hand; launching it through
                // settingsLauncher routes the return back to the activity.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.parse("package:" + detourActivity.getPackageName()));
                detourActivity.settingsLauncher.launch(intent);
                return;
            default:
                int defaultUnit = DetourActivity.defaultUnit;
                // The snapshot is requested before the dialog is closed, and the result arrives
                // later in onSnapshotReady.
                detourActivity.saveSnapshot(false);
                customDialog.closeDialog();
                return;
        }
    }

    @Override
    public final void onConfirm(CustomDialog customDialog) {
        // Every type just dismisses the dialog, leaving the activity as it was.
        switch (this.type) {
            case 0:
                customDialog.closeDialog();
                return;
            case 1:
                customDialog.closeDialog();
                return;
            case 2:
                customDialog.closeDialog();
                return;
            default:
                customDialog.closeDialog();
                return;
        }
    }
}

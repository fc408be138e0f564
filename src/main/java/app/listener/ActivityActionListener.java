package app.listener;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import app.dialog.CustomDialog;
import app.dialog.CustomDialogListener;

/**
 * A CustomDialog's listener acting on its activity; the type names the action. Type 2 (the
 * feedback failure dialog): the positive button (onCancel) opens the app's store page.
 */
public final class ActivityActionListener implements CustomDialogListener {
    public final Activity activity;
    public final int type;

    public ActivityActionListener(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onCancel(CustomDialog dialog) {
        dialog.closeDialog();
        if (type == 2) {
            openStorePage(activity);
        }
    }

    /** Opens the app's page in the store app, when there is one. */
    public static void openStorePage(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            // no store app to open the page
        }
    }

    @Override
    public void onConfirm(CustomDialog dialog) {
        dialog.closeDialog();
    }
}

package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.CompoundButton;

import app.area.ActivityHolder;
import com.garlelor.area.activity.DetourActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for NoTipDialog that switches on an int code fixed at construction. Every branch
 * does nothing while the dialog's listener holder is null. Code 0 opens a system settings screen
 * through the activity's backgroundPermissionLauncher and then closes the dialog. Code 1 only
 * closes the dialog. Any other code saves the checkbox state as the show_notification flag in the
 * private "sp" preferences. From Oreo, code 0 opens per-app notification settings; on API 23 to 25
 * it opens the app details page; otherwise, or when that launch throws, it opens the general
 * settings page.
 */
public final class NotificationSettingsClickListener implements View.OnClickListener {
    public final int type;
    public final NoTipDialog owner;

    public NotificationSettingsClickListener(NoTipDialog noTipDialog, int type) {
        this.type = type;
        this.owner = noTipDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                NoTipDialog noTipDialog = this.owner;
                Intrinsics.checkNotNullParameter(noTipDialog, "this$0");
                ActivityHolder activityHolder = noTipDialog.listener;
                if (activityHolder != null) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    DetourActivity detourActivity = activityHolder.activity;
                    if (sdkInt >= Build.VERSION_CODES.O) {
                        // The package extra tells the notification settings screen which app to
                        // show; any result comes back through the launcher registered on the
                        // activity.
                        androidx.activity.result.ActivityResultLauncher<Intent> launcher = detourActivity.backgroundPermissionLauncher;
                        Intent intent = new Intent();
                        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                        intent.putExtra("android.provider.extra.APP_PACKAGE", detourActivity.getPackageName());
                        launcher.launch(intent);
                    } else {
                        // Try the app details screen first, then fall back to the general settings screen.
                        boolean success = false;
                        // Only API 23 to 25 reach this branch; a launch failure is caught and
                        // leaves success false, so the fallback runs.
                        if (sdkInt > Build.VERSION_CODES.LOLLIPOP_MR1) {
                            try {
                                detourActivity.getClass();
                                Intent intent2 = new Intent();
                                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent2.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                // The package: URI picks this app's details page.
                                Uri packageUri = Uri.fromParts("package", detourActivity.getPackageName(), null);
                                intent2.setData(packageUri);
                                detourActivity.backgroundPermissionLauncher.launch(intent2);
                                success = true;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Covers API 22 and below and a failed details launch; if this launch also
                        // throws, the exception is only printed and the dialog still closes.
                        if (!success) {
                            detourActivity.getClass();
                            try {
                                detourActivity.backgroundPermissionLauncher.launch(new Intent("android.settings.SETTINGS"));
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                    }
                    noTipDialog.closeDialog();
                }
                return;
            case 1:
                NoTipDialog noTipDialog2 = this.owner;
                Intrinsics.checkNotNullParameter(noTipDialog2, "this$0");
                ActivityHolder activityHolder2 = noTipDialog2.listener;
                if (activityHolder2 != null) {
                    noTipDialog2.closeDialog();
                }
                return;
            default:
                NoTipDialog noTipDialog3 = this.owner;
                Intrinsics.checkNotNullParameter(noTipDialog3, "this$0");
                ActivityHolder activityHolder3 = noTipDialog3.listener;
                if (activityHolder3 != null) {
                    CompoundButton checkBox = noTipDialog3.noTipCheckBox;
                    // A missing checkbox counts as unchecked, so false is stored.
                    boolean isChecked = checkBox != null && checkBox.isChecked();
                    Context context = activityHolder3.activity;
                    Intrinsics.checkNotNullParameter(context, "context");
                    // Same "sp" file the language dialog writes to; apply() commits
                    // asynchronously, and this branch leaves the dialog open.
                    SharedPreferences.Editor editor = context.getSharedPreferences("sp", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("show_notification", isChecked);
                    editor.apply();
                }
                return;
        }
    }
}

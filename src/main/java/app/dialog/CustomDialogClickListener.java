/*
 * Click handler shared by both CustomDialog buttons, which are told apart by an int code fixed at
 * construction. Code 0 calls onCancel on the dialog's listener and any other code calls onConfirm.
 * Clicks are ignored while the dialog has no listener, and the dialog is never dismissed here.
 */
package app.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CustomDialogClickListener implements View.OnClickListener {
    public final int type;
    public final CustomDialog dialog;

    public CustomDialogClickListener(CustomDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }


    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0 -> {
                CustomDialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // The listener is read at click time, so callers may set or replace it after the
                // buttons are wired.
                CustomDialogListener customDialogListener = dialog.listener;
                if (customDialogListener != null) {
                    customDialogListener.onCancel(dialog);
                }
            }
            default -> {
                CustomDialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                CustomDialogListener customDialogListener2 = this.dialog.listener;
                if (customDialogListener2 != null) {
                    customDialogListener2.onConfirm(dialog);
                }
            }
        }
    }
}

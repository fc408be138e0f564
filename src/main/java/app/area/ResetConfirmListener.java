package app.area;

import com.google.android.material.button.MaterialButton;
import com.garlelor.area.activity.HandActivity;

import app.dialog.CustomDialog;
import app.dialog.CustomDialogListener;

/**
 * The reset dialog of HandActivity. The positive button (onCancel) clears the points and the
 * drawing and disables undo, reset and save; the negative one only closes the dialog.
 */
public final class ResetConfirmListener implements CustomDialogListener {
    public final HandActivity activity;
    public final MaterialButton resetButton;
    public final MaterialButton saveButton;

    public ResetConfirmListener(HandActivity activity, MaterialButton resetButton, MaterialButton saveButton) {
        this.activity = activity;
        this.resetButton = resetButton;
        this.saveButton = saveButton;
    }

    @Override
    public void onCancel(CustomDialog dialog) {
        dialog.closeDialog();
        activity.points.clear();
        activity.updateDrawing(null);
        activity.backBtn.setEnabled(false);
        resetButton.setEnabled(false);
        saveButton.setEnabled(false);
    }

    @Override
    public void onConfirm(CustomDialog dialog) {
        dialog.closeDialog();
    }
}

/*
 * Handles two HandActivity buttons, chosen by mode. Mode 0 (reset) changes nothing directly: it
 * opens a confirmation dialog and passes the same two buttons to ResetConfirmListener. Any other
 * mode is undo, which removes the last point from the activity's points list and redraws. After an
 * undo, the back and reset buttons stay enabled only while at least one point remains, and save
 * only while at least two remain.
 */
package app.area;

import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.google.android.material.button.MaterialButton;
import com.garlelor.area.R;
import com.garlelor.area.activity.HandActivity;

import java.util.ArrayList;

import app.dialog.CustomDialog;
import kotlin.jvm.internal.Intrinsics;

public final class HandButtonListener implements View.OnClickListener {
    public final int mode;
    public final HandActivity activity;
    /**
     * These references are kept so undo can disable them, and so reset can pass them on to the
     * dialog's listener.
     */
    public final MaterialButton resetButton;
    public final MaterialButton saveButton;

    public HandButtonListener(HandActivity handActivity, MaterialButton materialButton, MaterialButton materialButton2, int i) {
        this.mode = i;
        this.activity = handActivity;
        this.resetButton = materialButton;
        this.saveButton = materialButton2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        MaterialButton materialButton = this.saveButton;
        MaterialButton materialButton2 = this.resetButton;
        HandActivity handActivity = this.activity;
        switch (i) {
            case 0: {
                int init = HandActivity.INIT_FLAG;
                Intrinsics.checkNotNullParameter(handActivity, "this$0");
                Intrinsics.checkNotNullParameter(materialButton2, "$resetBtn");
                Intrinsics.checkNotNullParameter(materialButton, "$saveBtn");
                CustomDialog customDialog = new CustomDialog(handActivity);
                customDialog.titleText = handActivity.getString(R.string.string_reset);
                customDialog.messageText = handActivity.getString(R.string.string_reset_tip);
                customDialog.listener = new ResetConfirmListener(handActivity, materialButton2, materialButton);
                customDialog.show();
                return;
            }
            default: {
                int init = HandActivity.INIT_FLAG;
                Intrinsics.checkNotNullParameter(handActivity, "this$0");
                Intrinsics.checkNotNullParameter(materialButton2, "$resetBtn");
                Intrinsics.checkNotNullParameter(materialButton, "$saveBtn");
                ArrayList list = handActivity.points;
                Intrinsics.checkNotNullParameter(list, "<this>");
                // Undo: remove the last placed point, if any
                LatLng latLng = (LatLng) (list.isEmpty() ? null : list.remove(list.size() - 1));
                if (latLng != null) {
                    // Example: undo from two points leaves one, so back and reset stay enabled and
                    // save is disabled. Undo from one point leaves none, so all three are
                    // disabled.
                    if (list.size() < 1) {
                        View view2 = handActivity.backBtn;
                        if (view2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("backBtn");
                            throw null;
                        }
                        view2.setEnabled(false);
                        materialButton2.setEnabled(false);
                    }
                    // Enabling is never done here; undo only turns buttons off.
                    if (list.size() < 2) {
                        materialButton.setEnabled(false);
                    }
                    // The drawing is redrawn around the new last point, or with null once the list
                    // is empty.
                    handActivity.updateDrawing((LatLng) (!list.isEmpty() ? list.get(list.size() - 1) : null));
                    return;
                }
                return;
            }
        }
    }
}

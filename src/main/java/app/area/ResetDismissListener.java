/*
 * Puts the detour screen back into a fresh tracking state when its dialog is dismissed. It clears
 * the collected points, disables reset and save, sets tracking to true and turns the start button
 * into a red stop button. It does not start location updates itself.
 */
package app.area;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.garlelor.area.R;
import com.garlelor.area.activity.DetourActivity;

public final class ResetDismissListener implements DialogInterface.OnDismissListener {
    public final DetourActivity activity;

    public ResetDismissListener(DetourActivity detourActivity) {
        this.activity = detourActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int defaultUnit = DetourActivity.defaultUnit;
        DetourActivity detourActivity = this.activity;
        detourActivity.points.clear();
        View resetBtn = detourActivity.resetBtn;
        resetBtn.setEnabled(false);
        View saveBtn = detourActivity.saveBtn;
        saveBtn.setEnabled(false);
        // With tracking true, the next press of the start button in DetourClickListener takes the
        // stop branch.
        detourActivity.tracking = true;
        TextView textView = detourActivity.startBtn;
        textView.setText(detourActivity.getString(R.string.string_stop));
        MaterialButton startBtn = detourActivity.startBtn;
        startBtn.setBackgroundColor(Color.parseColor("#943434"));
    }
}

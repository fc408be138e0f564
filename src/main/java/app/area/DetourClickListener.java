/*
 * Handles every button on the detour screen through one listener, with the type choosing the
 * button: 0 back, 1 start/stop, 2 follow, 3 reset, and anything else save. The start/stop branch
 * flips DetourActivity.tracking. Stopping turns off foreground location and enables reset and save
 * only when enough points were collected. Starting either begins location or requests the
 * permission. Reset opens a confirmation dialog, and save asks the activity for a map snapshot.
 */
package app.area;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.garlelor.area.databinding.MapScreenBinding;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.google.android.material.button.MaterialButton;
import com.garlelor.area.R;
import com.garlelor.area.activity.DetourActivity;

import app.dialog.CustomDialog;
import app.permission.PermissionUtils;

public final class DetourClickListener implements View.OnClickListener {
    /**
     * Set once per button when the listener is built; an unknown value falls through to the save
     * branch.
     */
    public final int type;
    public final DetourActivity activity;

    public DetourClickListener(DetourActivity detourActivity, int type) {
        this.type = type;
        this.activity = detourActivity;
    }

    @Override
    public final void onClick(View view) {
        DetourActivity detourActivity = this.activity;
        switch (this.type) {
            case 0:
                int backUnit = DetourActivity.defaultUnit;
                detourActivity.onBackClick();
                return;
            case 1:
                int startUnit = DetourActivity.defaultUnit;
                boolean tracking = detourActivity.tracking;
                String locationPermission = detourActivity.permission;
                // While tracking, the same button stops the walk instead of starting it.
                if (tracking) {
                    LocationClient locationClient = detourActivity.locationClient;
                    if (locationClient != null) {
                        // Foreground location is switched off only if a client exists; tracking is
                        // marked stopped either way.
                        locationClient.disableLocInForeground(true);
                    }
                    detourActivity.tracking = false;
                    // More than two points means at least three, the minimum for a polygon. For
                    // example, with 2 points, reset and save stay disabled.
                    if (detourActivity.points.size() > 2) {
                        View resetBtn = detourActivity.resetBtn;
                        resetBtn.setEnabled(true);
                        View saveBtn = detourActivity.saveBtn;
                        saveBtn.setEnabled(true);
                    }
                    TextView textView = detourActivity.startBtn;
                    textView.setText(detourActivity.getString(R.string.string_start));
                    MaterialButton startBtn = detourActivity.startBtn;
                    // Blue marks the idle start state; ResetDismissListener paints the button red
                    // when tracking resumes.
                    startBtn.setBackgroundColor(Color.parseColor("#007BFF"));
                    return;
                }
                boolean granted = false;
                // This is the inverse of the check in DetourCallbacks: below API 23 the permission
                // counts as granted.
                if (Build.VERSION.SDK_INT < 23 || PermissionUtils.checkSelfPermission(detourActivity, locationPermission) == PackageManager.PERMISSION_GRANTED) {
                    granted = true;
                }
                if (granted) {
                    detourActivity.startLocation();
                    return;
                } else {
                    // Without the permission, the system prompt is shown and the answer goes to
                    // the launcher's registered callback rather than starting location here.
                    detourActivity.permissionLauncher.launch(locationPermission);
                    return;
                }
            case 2:
                int followUnit = DetourActivity.defaultUnit;
                // FOLLOWING keeps the camera on the user until the next map touch switches back to
                // NORMAL in DetourCallbacks.onTouch.
                MyLocationConfiguration.LocationMode locationMode = MyLocationConfiguration.LocationMode.FOLLOWING;
                if (detourActivity.locationMode != locationMode) {
                    detourActivity.locationMode = locationMode;
                    BaiduMap baiduMap = detourActivity.baiduMap;
                    baiduMap.setMyLocationConfiguration(new MyLocationConfiguration(locationMode, true, null));
                    MapScreenBinding binding = detourActivity.binding;
                    binding.mapConfigBtn.setImageResource(R.drawable.map_icon_follow);
                }
                return;
            case 3:
                int resetUnit = DetourActivity.defaultUnit;
                CustomDialog customDialog = new CustomDialog(detourActivity);
                customDialog.titleText = detourActivity.getString(R.string.string_reset);
                customDialog.messageText = detourActivity.getString(R.string.string_reset_tip);
                // Listener type 1 clears the points and overlays from the dialog's cancel button;
                // confirm only closes the dialog.
                customDialog.listener = new DetourDialogListener(detourActivity, 1);
                customDialog.show();
                return;
            default:
                int saveUnit = DetourActivity.defaultUnit;
                // The save button passes true, while the dialog route in DetourDialogListener
                // passes false.
                detourActivity.saveSnapshot(true);
                return;
        }
    }
}

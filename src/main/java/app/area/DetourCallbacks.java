/*
 * Serves three callback roles for DetourActivity in one class: activity results, map touches and
 * map snapshots. The type given at construction picks the activity-result branch. Type 0 handles a
 * Boolean permission answer: it starts location or offers the settings dialog. Type 1 re-checks
 * the location permission after the settings screen. Any other type moves location updates to the
 * foreground. onSnapshotReady turns the captured map into a saved MapRecord and then empties the
 * map and the point list. onTouch drops the map out of following mode.
 */
package app.area;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.MotionEvent;

import androidx.activity.result.ActivityResultCallback;
import com.garlelor.area.databinding.MapScreenBinding;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MyLocationConfiguration;
import android.widget.Toast;
import com.garlelor.area.R;
import com.garlelor.area.activity.DetourActivity;

import app.dialog.CustomDialog;
import app.record.ImageFiles;
import app.record.MapRecord;
import app.record.RecordDao;
import compat.LocationPermissionChecker;
import app.permission.PermissionUtils;

import java.util.ArrayList;

public final class DetourCallbacks implements ActivityResultCallback, BaiduMap.OnMapTouchListener, BaiduMap.SnapshotReadyCallback {
    /**
     * Only onActivityResult reads this: 0 expects a Boolean grant result, 1 re-checks the
     * permission itself, and any other value enables foreground location.
     */
    public final int type;
    public final DetourActivity activity;

    public DetourCallbacks(DetourActivity detourActivity, int type) {
        this.type = type;
        this.activity = detourActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        DetourActivity detourActivity = this.activity;
        switch (this.type) {
            case 0:
                Boolean bool = (Boolean) obj;
                int grantUnit = DetourActivity.defaultUnit;
                if (bool.booleanValue()) {
                    detourActivity.startLocation();
                    return;
                }
                // On refusal, a dialog is shown whose listener has type 2; that listener's cancel
                // button opens this app's system details page.
                CustomDialog customDialog = new CustomDialog(detourActivity);
                customDialog.titleText = detourActivity.getString(R.string.permission_request);
                customDialog.messageText = detourActivity.getString(R.string.location_request_tip);
                customDialog.listener = new DetourDialogListener(detourActivity, 2);
                customDialog.show();
                return;
            case 1:
                int settingsUnit = DetourActivity.defaultUnit;
                String locationPermission = detourActivity.permission;
                boolean denied = false;
                // Below API 23 permissions are granted at install, so denied stays false there and
                // location starts.
                if (Build.VERSION.SDK_INT >= 23 && PermissionUtils.checkSelfPermission(detourActivity, locationPermission) != PackageManager.PERMISSION_GRANTED) {
                    denied = true;
                }
                if (denied) {
                    Toast.makeText(detourActivity, detourActivity.getString(R.string.no_location_tip), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    detourActivity.startLocation();
                    return;
                }
            default:
                int notifyUnit = DetourActivity.defaultUnit;
                if (new LocationPermissionChecker(detourActivity).isGranted()) {
                    LocationClient locationClient = detourActivity.locationClient;
                    if (locationClient != null) {
                        // Location runs in the foreground with notification id 1001 and the
                        // activity's notification. Without a granted permission or a client,
                        // nothing happens.
                        locationClient.enableLocInForeground(1001, detourActivity.notification);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onSnapshotReady(Bitmap bitmap) {
        int defaultUnit = DetourActivity.defaultUnit;
        DetourActivity detourActivity = this.activity;
        // The DAO comes from the activity's model holder, so the holder must be able to produce a
        // RecordDao by the time a snapshot arrives.
        RecordDao recordDao = (RecordDao) detourActivity.modelHolder.getValue();
        MapRecord mapRecord = new MapRecord();
        String path = detourActivity.getFilesDir().getPath();
        // The bitmap is written as a PNG under the app's private files directory, and the record
        // keeps the returned path.
        mapRecord.imagePath = ImageFiles.savePng(bitmap, path);
        mapRecord.time = System.currentTimeMillis();
        // The address is whatever ReverseGeocodeListener last stored, so it may be stale or unset
        // if no geocode result has arrived.
        mapRecord.address = detourActivity.currentAddress;
        mapRecord.area = detourActivity.area;
        // The record is given the activity's own list, not a copy, and that same list is cleared
        // at the end of this method after insert returns.
        ArrayList arrayList = detourActivity.points;
        mapRecord.points = arrayList;
        recordDao.insert(mapRecord);
        Toast.makeText(detourActivity, detourActivity.getString(R.string.save_sucess), Toast.LENGTH_SHORT).show();
        BaiduMap baiduMap = detourActivity.baiduMap;
        // Removing the overlays and points after a save leaves the screen ready for a new walk.
        baiduMap.clear();
        arrayList.clear();
    }

    @Override
    public final void onTouch(MotionEvent motionEvent) {
        int defaultUnit = DetourActivity.defaultUnit;
        DetourActivity detourActivity = this.activity;
        // Any touch switches to NORMAL mode, undoing the FOLLOWING mode set by the follow button.
        // The configuration and icon are only rewritten when the mode actually changes, so
        // repeated touches cost nothing.
        MyLocationConfiguration.LocationMode locationMode = MyLocationConfiguration.LocationMode.NORMAL;
        if (detourActivity.locationMode != locationMode) {
            detourActivity.locationMode = locationMode;
            BaiduMap baiduMap = detourActivity.baiduMap;
            baiduMap.setMyLocationConfiguration(new MyLocationConfiguration(locationMode, true, null));
            MapScreenBinding binding = detourActivity.binding;
            binding.mapConfigBtn.setImageResource(R.drawable.map_icon_normal);
        }
    }
}

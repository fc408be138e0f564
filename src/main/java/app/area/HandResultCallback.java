/*
 * Serves HandActivity in two roles, both keyed on mode. As an activity result callback, mode 0
 * takes the Boolean from a location permission request. Any other mode takes an ActivityResult and
 * checks the permission again. If the permission is held, both call requestLocation(false). As a
 * snapshot callback, each mode saves a MapRecord holding the PNG path, the current time and the
 * activity's area, perimeter and points through RecordDao. Mode 2 (used by HandClickListener) then
 * toasts, while other modes, such as the 3 used by HandDialogCallback, stay silent.
 */
package app.area;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.baidu.mapapi.map.BaiduMap;
import com.garlelor.area.R;
import com.garlelor.area.activity.HandActivity;

import app.dialog.PermissionDialog;
import kotlin.jvm.internal.Intrinsics;
import app.permission.PermissionUtils;
import app.record.ImageFiles;
import app.record.MapRecord;
import app.record.RecordDao;

public final class HandResultCallback implements ActivityResultCallback, BaiduMap.SnapshotReadyCallback {
    /**
     * The same value is read by both callback methods, so an instance built for snapshots would
     * treat a permission result as the non-zero case.
     */
    public final int mode;
    public final HandActivity activity;

    public HandResultCallback(HandActivity handActivity, int i) {
        this.mode = i;
        this.activity = handActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i = this.mode;
        HandActivity handActivity = this.activity;
        switch (i) {
            case 0: {
                Boolean bool = (Boolean) obj;
                int init = HandActivity.INIT_FLAG;
                Intrinsics.checkNotNullParameter(handActivity, "this$0");
                // A null result throws NullPointerException instead of being read as a denial.
                Intrinsics.checkNotNull(bool);
                if (bool.booleanValue()) {
                    handActivity.requestLocation(false);
                    return;
                } else if (!handActivity.shouldShowRequestPermissionRationale(handActivity.locationPermission)) {
                    PermissionDialog permissionDialog = new PermissionDialog(handActivity);
                    permissionDialog.title = "是否开启定位权限？";
                    permissionDialog.info = "获取当前位置信息，需要使用定位权限";
                    permissionDialog.holder = new PermissionDialogHandler(handActivity);
                    permissionDialog.show();
                    return;
                } else {
                    Toast.makeText(handActivity, handActivity.getString(R.string.no_location_tip), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            default: {
                ActivityResult result = (ActivityResult) obj;
                int init = HandActivity.INIT_FLAG;
                Intrinsics.checkNotNullParameter(handActivity, "this$0");
                String str = handActivity.locationPermission;
                Intrinsics.checkNotNullParameter(str, "string");
                // Below API 23 the permission is treated as held. The returned ActivityResult is
                // never read; only the current permission state decides.
                if (Build.VERSION.SDK_INT >= 23 && PermissionUtils.checkSelfPermission(handActivity, str) != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(handActivity, handActivity.getString(R.string.no_location_tip), Toast.LENGTH_SHORT).show();
                    return;
                }
                handActivity.requestLocation(false);
                return;
            }
        }
    }

    @Override
    public final void onSnapshotReady(Bitmap bitmap) {
        int i = this.mode;
        HandActivity handActivity = this.activity;
        switch (i) {
            case 2: {
                int init = HandActivity.INIT_FLAG;
                Intrinsics.checkNotNullParameter(handActivity, "this$0");
                // Both snapshot branches build the record the same way; they differ only in the
                // toast at the end.
                RecordDao recordDao = (RecordDao) handActivity.recordDao.getValue();
                MapRecord mapRecord = new MapRecord();
                Intrinsics.checkNotNull(bitmap);
                String path = handActivity.getFilesDir().getPath();
                Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
                // The bitmap is written as a PNG under the app's internal files directory, and the
                // value savePng returns is stored as imagePath.
                mapRecord.imagePath = ImageFiles.savePng(bitmap, path);
                // The save time is stored in milliseconds since the epoch.
                mapRecord.time = System.currentTimeMillis();
                mapRecord.area = handActivity.area;
                mapRecord.perimeter = handActivity.perimeter;
                mapRecord.points = handActivity.points;
                recordDao.insert(mapRecord);
                // The toast follows the insert, so it appears only if insert returns without
                // throwing.
                Toast.makeText(handActivity, handActivity.getString(R.string.save_sucess), Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(handActivity, "this$0");
                int init = HandActivity.INIT_FLAG;
                RecordDao recordDao2 = (RecordDao) handActivity.recordDao.getValue();
                MapRecord mapRecord2 = new MapRecord();
                Intrinsics.checkNotNull(bitmap);
                String path2 = handActivity.getFilesDir().getPath();
                Intrinsics.checkNotNullExpressionValue(path2, "getPath(...)");
                mapRecord2.imagePath = ImageFiles.savePng(bitmap, path2);
                mapRecord2.time = System.currentTimeMillis();
                mapRecord2.area = handActivity.area;
                mapRecord2.perimeter = handActivity.perimeter;
                mapRecord2.points = handActivity.points;
                // No toast here; HandDialogCallback shows its own success message when it requests
                // this mode.
                recordDao2.insert(mapRecord2);
                return;
            }
        }
    }
}

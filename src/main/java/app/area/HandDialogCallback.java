/*
 * Handles the two buttons of a CustomDialog shown from HandActivity. Confirm closes the dialog and
 * finishes the activity without saving anything. Cancel saves the drawing the same way the save
 * button in HandClickListener does, but uses snapshot mode 3 and shows the success toast itself.
 */
package app.area;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLngBounds;
import android.widget.Toast;
import com.garlelor.area.R;
import com.garlelor.area.activity.HandActivity;

import app.dialog.CustomDialog;
import app.dialog.CustomDialogListener;
import kotlin.jvm.internal.Intrinsics;

public final class HandDialogCallback implements CustomDialogListener {
    public final HandActivity activity;

    public HandDialogCallback(HandActivity handActivity) {
        this.activity = handActivity;
    }

    @Override
    public final void onConfirm(CustomDialog customDialog) {
        // The dialog is closed before the activity finishes.
        customDialog.closeDialog();
        this.activity.finish();
    }

    @Override
    public final void onCancel(CustomDialog customDialog) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        HandActivity handActivity = this.activity;
        builder.include(handActivity.points);
        BaiduMap baiduMap = handActivity.mBaiduMap;
        if (baiduMap != null) {
            // Fitting the camera to all points before the snapshot makes the picture cover the
            // whole shape.
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
            BaiduMap baiduMap2 = handActivity.mBaiduMap;
            if (baiduMap2 != null) {
                baiduMap2.snapshot(new HandResultCallback(handActivity, 3));
                // The mode 3 snapshot callback inserts the record without a toast, so this is the
                // only success message on this path. It is shown as soon as the snapshot is
                // requested.
                Toast.makeText(handActivity, handActivity.getString(R.string.save_sucess), Toast.LENGTH_SHORT).show();
                handActivity.finish();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBaiduMap");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBaiduMap");
        throw null;
    }
}

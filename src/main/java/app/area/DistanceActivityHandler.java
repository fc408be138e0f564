/*
 * Provides several callbacks for DistanceActivity in one class. onActivityResult branches on mode:
 * mode 0 handles a Boolean from a permission request, and any other mode handles an ActivityResult
 * and re-reads the permission itself. On success both branches start the location client and set
 * the status text. On failure they show a "no location" text, followed by a dialog in mode 0 or a
 * toast otherwise. The map listeners ignore mode: a long press keeps the two-point list used by
 * updateDistance, and any touch drops the location mode back to NORMAL.
 */
package app.area;

import android.content.pm.PackageManager;
import android.os.Build;
import android.view.MotionEvent;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import com.garlelor.area.databinding.MapScreenBinding;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.garlelor.area.R;
import com.garlelor.area.activity.DistanceActivity;

import java.util.ArrayList;

import app.dialog.CustomDialog;
import kotlin.jvm.internal.Intrinsics;
import app.listener.DialogClickListener;
import app.permission.PermissionUtils;

public final class DistanceActivityHandler implements ActivityResultCallback, BaiduMap.OnMapTouchListener, BaiduMap.OnMapLongClickListener {
    /**
     * Fixed at construction; it only affects onActivityResult, which casts its argument according
     * to this value.
     */
    public final int mode;
    public final DistanceActivity activity;

    public DistanceActivityHandler(DistanceActivity distanceActivity, int i) {
        this.mode = i;
        this.activity = distanceActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i = this.mode;
        int listenerMode = 1;
        DistanceActivity distanceActivity = this.activity;
        switch (i) {
            case 0: {
                Boolean bool = (Boolean) obj;
                int init = DistanceActivity.INIT_FLAG;
                Intrinsics.checkNotNullParameter(distanceActivity, "this$0");
                // A null result throws NullPointerException here rather than being read as a
                // denial.
                Intrinsics.checkNotNull(bool);
                if (bool.booleanValue()) {
                    // If the client is null, nothing starts, but the status text still switches to
                    // the location string.
                    LocationClient locationClient = distanceActivity.locationClient;
                    if (locationClient != null) {
                        locationClient.start();
                    }
                    TextView textView = distanceActivity.locationText;
                    if (textView != null) {
                        textView.setText(distanceActivity.getString(R.string.location_string));
                        return;
                    }
                    return;
                }
                // Denial path: the status text changes first, then a dialog built from resource
                // strings asks for the permission again.
                TextView textView2 = distanceActivity.locationText;
                if (textView2 != null) {
                    textView2.setText(distanceActivity.getString(R.string.no_location));
                }
                CustomDialog customDialog = new CustomDialog(distanceActivity);
                customDialog.titleText = distanceActivity.getString(R.string.permission_request);
                customDialog.messageText = distanceActivity.getString(R.string.location_request_tip);
                customDialog.listener = new DialogClickListener(distanceActivity, listenerMode);
                customDialog.show();
                return;
            }
            default: {
                ActivityResult result = (ActivityResult) obj;
                int init = DistanceActivity.INIT_FLAG;
                Intrinsics.checkNotNullParameter(distanceActivity, "this$0");
                String str = distanceActivity.locationPermission;
                Intrinsics.checkNotNullParameter(str, "string");
                // Permission counts as held below API 23, where runtime permissions do not exist,
                // or when the check returns PERMISSION_GRANTED. The ActivityResult itself is never
                // read.
                if (!(Build.VERSION.SDK_INT >= 23 && PermissionUtils.checkSelfPermission(distanceActivity, str) != PackageManager.PERMISSION_GRANTED)) {
                    LocationClient locationClient2 = distanceActivity.locationClient;
                    if (locationClient2 != null) {
                        locationClient2.start();
                    }
                    TextView textView3 = distanceActivity.locationText;
                    if (textView3 != null) {
                        textView3.setText(distanceActivity.getString(R.string.location_string));
                        return;
                    }
                    return;
                }
                TextView textView4 = distanceActivity.locationText;
                if (textView4 != null) {
                    textView4.setText(distanceActivity.getString(R.string.no_location));
                }
                // This branch only toasts on failure, unlike mode 0, which opens a dialog.
                Toast.makeText(distanceActivity, distanceActivity.getString(R.string.no_location_tip), Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }

    @Override
    public final void onMapLongClick(LatLng latLng) {
        int i = DistanceActivity.INIT_FLAG;
        DistanceActivity distanceActivity = this.activity;
        Intrinsics.checkNotNullParameter(distanceActivity, "this$0");
        BaiduMap baiduMap = distanceActivity.baiduMap;
        if (baiduMap == null) {
            Intrinsics.throwUninitializedPropertyAccessException("baiduMap");
            throw null;
        }
        // All overlays are removed before the list changes; updateDistance then receives the new
        // list state.
        baiduMap.clear();
        ArrayList list = distanceActivity.points;
        // Keep at most two points: drop the oldest before adding a new one
        if (list.size() >= 2) {
            Intrinsics.checkNotNullParameter(list, "<this>");
            if (!list.isEmpty()) {
                // Example: with points [A, B], a long press at C removes A and leaves [B, C]. With
                // zero or one point, nothing is removed.
                list.remove(0);
            }
        }
        // A null location throws NullPointerException before the add, so the list never holds
        // null.
        Intrinsics.checkNotNull(latLng);
        list.add(latLng);
        distanceActivity.updateDistance();
    }

    @Override
    public final void onTouch(MotionEvent motionEvent) {
        int i = DistanceActivity.INIT_FLAG;
        DistanceActivity distanceActivity = this.activity;
        Intrinsics.checkNotNullParameter(distanceActivity, "this$0");
        MyLocationConfiguration.LocationMode locationMode = MyLocationConfiguration.LocationMode.NORMAL;
        // The check means repeated touch events rebuild the configuration and icon only once, on
        // the first touch after FOLLOWING was set.
        if (distanceActivity.locationMode != locationMode) {
            distanceActivity.locationMode = locationMode;
            BaiduMap baiduMap = distanceActivity.baiduMap;
            if (baiduMap == null) {
                Intrinsics.throwUninitializedPropertyAccessException("baiduMap");
                throw null;
            }
            // Built with the same arguments that DistanceClickListener uses for FOLLOWING; only
            // the mode differs.
            baiduMap.setMyLocationConfiguration(new MyLocationConfiguration(locationMode, true, null));
            MapScreenBinding binding = distanceActivity.binding;
            if (binding != null) {
                // The config button icon changes together with the mode. DistanceClickListener
                // mode 1 sets the follow icon back.
                binding.mapConfigBtn.setImageResource(R.drawable.map_icon_normal);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}

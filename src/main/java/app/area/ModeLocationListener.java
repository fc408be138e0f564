/*
 * A single location listener serves two owners; mode decides how the context is cast. With mode 0
 * the context is a DetourService, and every non-null fix is appended to the service's points
 * without the distance filtering that DetourLocationListener applies. With any other mode the
 * context is a HandActivity, and the map camera animates to centre on the fix. A context that does
 * not match the mode throws ClassCastException at the cast.
 */
package app.area;

import android.content.ContextWrapper;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.garlelor.area.activity.DetourService;
import com.garlelor.area.activity.HandActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ModeLocationListener extends BDAbstractLocationListener {
    public final int mode;
    public final ContextWrapper context;

    public ModeLocationListener(ContextWrapper contextWrapper, int i) {
        this.mode = i;
        this.context = contextWrapper;
    }

    @Override
    public final void onReceiveLocation(BDLocation location) {
        int i = this.mode;
        ContextWrapper contextWrapper = this.context;
        switch (i) {
            case 0:
                if (location != null) {
                    DetourService detourService = (DetourService) contextWrapper;
                    int init = DetourService.INIT_FLAG;
                    detourService.getClass();
                    // Every fix is kept, including nearby and repeated positions.
                    detourService.points.add(new LatLng(location.getLatitude(), location.getLongitude()));
                    return;
                }
                return;
            default:
                HandActivity handActivity = (HandActivity) contextWrapper;
                // Fixes that arrive while the activity is finishing or already destroyed are
                // dropped before the map is touched.
                if (handActivity.isFinishing() || handActivity.isDestroyed()) {
                    return;
                }
                if (location != null) {
                    MapView mapView = handActivity.mapView;
                    // An uninitialised mapView throws, while a view whose getMap returns null
                    // makes the fix be skipped silently.
                    if (mapView != null) {
                        BaiduMap map = mapView.getMap();
                        if (map != null) {
                            // Only the camera centre moves; points and the drawing are not
                            // changed.
                            map.animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mapView");
                    throw null;
                }
                return;
        }
    }
}

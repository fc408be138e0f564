/*
 * Moves the my-location marker on every fix, and while the activity is measuring records
 * measurement points. The first fix after startPoint becomes null is kept as startPoint. Each
 * later fix replaces endPoint and calls updateDistance, so the value measured runs from the first
 * fix to the latest one, not along the path walked.
 */
package app.area;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.garlelor.area.activity.DistanceActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DistanceLocationListener extends BDAbstractLocationListener {
    public final DistanceActivity activity;

    public DistanceLocationListener(DistanceActivity distanceActivity) {
        this.activity = distanceActivity;
    }

    @Override
    public final void onReceiveLocation(BDLocation location) {
        // A null fix leaves both the marker and the measurement unchanged.
        if (location == null) {
            return;
        }
        MyLocationData locationData = new MyLocationData.Builder().accuracy(location.getRadius()).direction(location.getDirection()).latitude(location.getLatitude()).longitude(location.getLongitude()).build();
        DistanceActivity distanceActivity = this.activity;
        BaiduMap baiduMap = distanceActivity.baiduMap;
        if (baiduMap == null) {
            Intrinsics.throwUninitializedPropertyAccessException("baiduMap");
            throw null;
        }
        baiduMap.setMyLocationData(locationData);
        if (distanceActivity.measuring) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            // Example: fixes A, B and C while measuring give startPoint A, then endPoint B and
            // then C. updateDistance runs after B and after C, but not after A.
            if (distanceActivity.startPoint == null) {
                distanceActivity.startPoint = latLng;
            } else {
                distanceActivity.endPoint = latLng;
                distanceActivity.updateDistance();
            }
        }
    }
}

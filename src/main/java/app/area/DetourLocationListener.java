/*
 * Takes each location fix, shows it as the my-location marker on the activity's map, and while the
 * activity is tracking turns suitable fixes into a route. It works on DetourActivity's shared
 * state. It reads tracking, startBtn and baiduMap, writes lastPoint and points, and then calls
 * DetourActivity.updateTrack to redraw. A fix is added to the route only if it is the first one,
 * or if it lies between 3 and 50 metres from the current reference point.
 */
package app.area;

import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.garlelor.area.R;
import com.garlelor.area.activity.DetourActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class DetourLocationListener extends BDAbstractLocationListener {
    public final DetourActivity activity;

    public DetourLocationListener(DetourActivity detourActivity) {
        this.activity = detourActivity;
    }

    @Override
    public final void onReceiveLocation(BDLocation location) {
        // A null fix is dropped before the map is touched, so neither the marker nor the route
        // changes.
        if (location == null) {
            return;
        }
        // The fix's radius becomes the marker accuracy and its direction the marker heading,
        // whether or not tracking is on.
        MyLocationData locationData = new MyLocationData.Builder().accuracy(location.getRadius()).direction(location.getDirection()).latitude(location.getLatitude()).longitude(location.getLongitude()).build();
        DetourActivity detourActivity = this.activity;
        BaiduMap baiduMap = detourActivity.baiduMap;
        if (baiduMap != null) {
            baiduMap.setMyLocationData(locationData);
        } else {
            // This always throws UninitializedPropertyAccessException, so a fix that arrives
            // before the map is set up ends the callback here.
            Intrinsics.throwUninitializedPropertyAccessException("mBaiduMap");
            throw null;
        }
        // Status 3 means poor satellite accuracy, so no point is recorded
        if (location.getGnssAccuracyStatus() == 3) {
            // On a poor-accuracy fix, only the button label changes, and only while tracking.
            // lastPoint and points are left as they were.
            if (detourActivity.tracking) {
                TextView startBtn = detourActivity.startBtn;
                if (startBtn == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("startBtn");
                    throw null;
                }
                startBtn.setText(detourActivity.getString(R.string.satellite_low));
            }
        } else if (detourActivity.tracking) {
            TextView startBtn = detourActivity.startBtn;
            if (startBtn == null) {
                Intrinsics.throwUninitializedPropertyAccessException("startBtn");
                throw null;
            }
            startBtn.setText(detourActivity.getString(R.string.string_stop));
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            LatLng lastPoint = detourActivity.lastPoint;
            ArrayList points = detourActivity.points;
            // The first fix has nothing to measure against, so it seeds both the route and the
            // reference point.
            if (lastPoint == null) {
                points.add(latLng);
                detourActivity.lastPoint = latLng;
                DetourActivity.updateTrack(detourActivity);
                return;
            }
            double distance = DistanceUtil.getDistance(latLng, lastPoint);
            // Moves under 3 m are ignored; jumps over 50 m only move the reference point
            if (distance < 3.0) {
                return;
            }
            // A boundary value of exactly 3.0 or 50.0 still falls through and is recorded.
            // Example: after an 80 m jump the reference moves to the new fix without adding it, so
            // a next fix 10 m from that fix is added.
            if (distance > 50.0) {
                detourActivity.lastPoint = latLng;
                return;
            }
            // The reference advances before the point is appended, so the next fix is measured
            // from this one.
            detourActivity.lastPoint = latLng;
            points.add(latLng);
            DetourActivity.updateTrack(detourActivity);
        }
    }
}

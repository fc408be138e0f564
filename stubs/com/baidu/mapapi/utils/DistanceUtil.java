// Stand-in for the map SDK's DistanceUtil (com.baidu.mapapi.utils); no registry serves the SDK.
// A real computation: the great-circle distance by the haversine formula.
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

/** Distances on the Earth taken as a sphere of radius 6 378 137 m (the radius Web Mercator uses). */
public final class DistanceUtil {
    static final double EARTH_RADIUS = 6378137.0;

    private DistanceUtil() {
    }

    /** Metres along the great circle between two points. */
    public static double getDistance(LatLng from, LatLng to) {
        double lat1 = Math.toRadians(from.latitude);
        double lat2 = Math.toRadians(to.latitude);
        double sinLat = Math.sin((lat2 - lat1) / 2);
        double sinLng = Math.sin(Math.toRadians(to.longitude - from.longitude) / 2);
        double h = sinLat * sinLat + Math.cos(lat1) * Math.cos(lat2) * sinLng * sinLng;
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}

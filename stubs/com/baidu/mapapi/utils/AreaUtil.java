// Stand-in for the map SDK's AreaUtil (com.baidu.mapapi.utils); no registry serves the SDK.
// A real computation: the area of a polygon with great-circle edges on the sphere.
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/** Polygon areas on the sphere of DistanceUtil.EARTH_RADIUS. */
public final class AreaUtil {
    private AreaUtil() {
    }

    /**
     * Square metres inside the closed polygon (last point joins the first); 0 for fewer than three
     * points. Sums, edge by edge, the signed spherical excess of the triangle the edge makes with a
     * pole: tan(E/2) = tan(dLng/2) (tan(lat1/2) + tan(lat2/2)) / (1 + tan(lat1/2) tan(lat2/2)).
     */
    public static double calculateArea(List<LatLng> points) {
        int n = points.size();
        if (n < 3) {
            return 0;
        }
        double excess = 0;
        for (int i = 0; i < n; i++) {
            LatLng a = points.get(i);
            LatLng b = points.get((i + 1) % n);
            double t1 = Math.tan(Math.toRadians(a.latitude) / 2);
            double t2 = Math.tan(Math.toRadians(b.latitude) / 2);
            double dLng = Math.toRadians(b.longitude - a.longitude);
            excess += 2 * Math.atan2(Math.tan(dLng / 2) * (t1 + t2), 1 + t1 * t2);
        }
        return Math.abs(excess) * DistanceUtil.EARTH_RADIUS * DistanceUtil.EARTH_RADIUS;
    }
}

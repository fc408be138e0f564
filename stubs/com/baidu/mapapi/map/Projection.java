// Stand-in for the map SDK's Projection (com.baidu.mapapi.map); no registry serves the SDK.
// Web Mercator around the camera centre: at zoom z the whole world is 256 * 2^z pixels wide,
// and the centre of the map lies at the middle of the view.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

/** Converts view pixels to map positions for one camera and view size. */
public class Projection {
    private static final double TILE = 256;
    /** Mercator's latitude limit, where the square world map ends. */
    private static final double MAX_LAT = 85.05112878;

    private final LatLng center;
    private final double worldSize;
    private final int width;
    private final int height;

    Projection(LatLng center, float zoom, int width, int height) {
        this.center = center;
        this.worldSize = TILE * Math.pow(2, zoom);
        this.width = width;
        this.height = height;
    }

    /** The map position under a point of the view. */
    public LatLng fromScreenLocation(Point point) {
        double x = worldX(center.longitude) + (point.x - width / 2.0) / worldSize;
        double y = worldY(center.latitude) + (point.y - height / 2.0) / worldSize;
        double lat = Math.toDegrees(2 * Math.atan(Math.exp((0.5 - y) * 2 * Math.PI)) - Math.PI / 2);
        return new LatLng(lat, x * 360 - 180);
    }

    /** The highest zoom at which the box fills the view without overflowing; NaN without a size or span. */
    static float zoomToFit(LatLngBounds bounds, int width, int height) {
        double spanX = worldX(bounds.northeast.longitude) - worldX(bounds.southwest.longitude);
        double spanY = worldY(bounds.southwest.latitude) - worldY(bounds.northeast.latitude);
        double zoom = Double.NaN;
        if (width > 0 && spanX > 0) {
            zoom = log2(width / (TILE * spanX));
        }
        if (height > 0 && spanY > 0) {
            double zoomY = log2(height / (TILE * spanY));
            zoom = Double.isNaN(zoom) ? zoomY : Math.min(zoom, zoomY);
        }
        return (float) zoom;
    }

    /** Longitude as a fraction of the world's width, 0 at 180°W. */
    private static double worldX(double longitude) {
        return (longitude + 180) / 360;
    }

    /** Latitude as a fraction of the world's height, 0 at the top. */
    private static double worldY(double latitude) {
        double phi = Math.toRadians(Math.max(-MAX_LAT, Math.min(MAX_LAT, latitude)));
        return 0.5 - Math.log(Math.tan(Math.PI / 4 + phi / 2)) / (2 * Math.PI);
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}

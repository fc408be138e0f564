// Stand-in for the location SDK's BDLocation (com.baidu.location); no registry serves the SDK.
// Made from a platform android.location.Location by the stand-in LocationClient.
package com.baidu.location;

import android.location.Location;

/** One position fix. */
public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final float radius;
    private final float direction;
    private final int gnssAccuracyStatus;

    /**
     * Radius is the fix's accuracy in metres, direction its bearing in degrees (0 when it has
     * none). The satellite accuracy status is 0 when the fix carries no accuracy, 1 (good) up to
     * 10 m, 2 (medium) up to 30 m and 3 (poor) beyond.
     */
    BDLocation(Location fix) {
        latitude = fix.getLatitude();
        longitude = fix.getLongitude();
        radius = fix.getAccuracy();
        direction = fix.getBearing();
        if (!fix.hasAccuracy()) {
            gnssAccuracyStatus = 0;
        } else if (radius <= 10) {
            gnssAccuracyStatus = 1;
        } else if (radius <= 30) {
            gnssAccuracyStatus = 2;
        } else {
            gnssAccuracyStatus = 3;
        }
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public float getDirection() {
        return direction;
    }

    public int getGnssAccuracyStatus() {
        return gnssAccuracyStatus;
    }
}

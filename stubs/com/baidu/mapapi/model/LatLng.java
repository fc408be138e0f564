// Stand-in for the map SDK's LatLng (com.baidu.mapapi.model); no registry serves the SDK.
package com.baidu.mapapi.model;

/** A geographic position in degrees. */
public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}

// Stand-in for the map SDK's MyLocationConfiguration (com.baidu.mapapi.map); no registry serves the SDK.
package com.baidu.mapapi.map;

/** How the my-location dot shows: FOLLOWING keeps the camera on it, NORMAL leaves the camera alone. */
public final class MyLocationConfiguration {
    public enum LocationMode {
        NORMAL, FOLLOWING
    }

    public final LocationMode locationMode;
    public final boolean enableDirection;
    public final BitmapDescriptor customMarker;

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
        this.locationMode = mode;
        this.enableDirection = enableDirection;
        this.customMarker = customMarker;
    }
}

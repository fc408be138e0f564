// Stand-in for the map SDK's ReverseGeoCodeOption (com.baidu.mapapi.search.geocode); no registry serves the SDK.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

/** A position-to-address question. The platform Geocoder takes only the position, so newVersion and radius are kept unused. */
public class ReverseGeoCodeOption {
    LatLng location;
    int newVersion;
    int radius;

    public ReverseGeoCodeOption location(LatLng location) {
        this.location = location;
        return this;
    }

    public ReverseGeoCodeOption newVersion(int newVersion) {
        this.newVersion = newVersion;
        return this;
    }

    /** Search radius in metres. */
    public ReverseGeoCodeOption radius(int radius) {
        this.radius = radius;
        return this;
    }
}

// Stand-in for the map SDK's MarkerOptions (com.baidu.mapapi.map); no registry serves the SDK.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** An icon at a position. */
public final class MarkerOptions extends OverlayOptions {
    private LatLng position;
    private BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}

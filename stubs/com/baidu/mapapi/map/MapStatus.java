// Stand-in for the map SDK's MapStatus (com.baidu.mapapi.map); no registry serves the SDK.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** The camera of a BaiduMap: the position at the view's centre and the zoom level. */
public final class MapStatus {
    public final LatLng target;
    public final float zoom;

    MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}

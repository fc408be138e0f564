// Stand-in for the map SDK's BitmapDescriptor (com.baidu.mapapi.map); no registry serves the SDK.
package com.baidu.mapapi.map;

/** A marker image, named by its drawable resource (nothing is decoded). */
public final class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}

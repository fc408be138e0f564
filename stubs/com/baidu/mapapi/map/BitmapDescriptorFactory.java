// Stand-in for the map SDK's BitmapDescriptorFactory (com.baidu.mapapi.map); no registry serves the SDK.
package com.baidu.mapapi.map;

/** Makes marker images; needs no context, so it may run before an activity is created. */
public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}

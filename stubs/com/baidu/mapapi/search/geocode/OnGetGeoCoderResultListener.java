// Stand-in for the map SDK's OnGetGeoCoderResultListener (com.baidu.mapapi.search.geocode); no registry serves the SDK.
package com.baidu.mapapi.search.geocode;

/** Receives GeoCoder answers on the main thread. */
public interface OnGetGeoCoderResultListener {
    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}

/*
 * Keeps DetourActivity.currentAddress up to date from reverse geocoding results, which
 * onSnapshotReady then copies into saved records. Forward geocoding results are ignored.
 */
package app.area;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.garlelor.area.activity.DetourActivity;

public final class ReverseGeocodeListener implements OnGetGeoCoderResultListener {
    public final DetourActivity activity;

    public ReverseGeocodeListener(DetourActivity detourActivity) {
        this.activity = detourActivity;
    }

    @Override
    public final void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
    }

    @Override
    public final void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        String address;
        // A null or failed result leaves the previously stored address in place.
        if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            return;
        }
        address = reverseGeoCodeResult.getAddress();
        this.activity.currentAddress = address;
    }
}

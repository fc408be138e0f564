// Stand-in for the map SDK's ReverseGeoCodeResult (com.baidu.mapapi.search.geocode); no registry serves the SDK.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/** Answer to a position-to-address search: the address, or RESULT_NOT_FOUND when there is none. */
public class ReverseGeoCodeResult extends SearchResult {
    private final String address;

    ReverseGeoCodeResult(String address) {
        this.address = address;
        if (address == null) {
            error = ERRORNO.RESULT_NOT_FOUND;
        }
    }

    public String getAddress() {
        return address;
    }
}

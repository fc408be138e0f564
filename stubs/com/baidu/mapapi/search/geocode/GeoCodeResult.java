// Stand-in for the map SDK's GeoCodeResult (com.baidu.mapapi.search.geocode); no registry serves the SDK.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/** Answer to an address-to-position search; the app never asks one, so the stand-in never makes one. */
public class GeoCodeResult extends SearchResult {
}

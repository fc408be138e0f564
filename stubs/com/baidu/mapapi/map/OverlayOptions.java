// Stand-in for the map SDK's OverlayOptions (com.baidu.mapapi.map); no registry serves the SDK.
package com.baidu.mapapi.map;

/** What BaiduMap.addOverlay takes: a marker, line, polygon or text description. */
public abstract class OverlayOptions {
}

// Stand-in for the map SDK's UiSettings (com.baidu.mapapi.map); no registry serves the SDK.
package com.baidu.mapapi.map;

/** Gesture switches of a BaiduMap; the stand-in only records them (it has no gestures to turn off). */
public final class UiSettings {
    private boolean gesturesEnabled = true;

    UiSettings() {
    }

    public void setAllGesturesEnabled(boolean enabled) {
        gesturesEnabled = enabled;
    }

    public boolean isScrollGesturesEnabled() {
        return gesturesEnabled;
    }
}

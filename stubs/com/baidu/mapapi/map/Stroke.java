// Stand-in for the map SDK's Stroke (com.baidu.mapapi.map); no registry serves the SDK.
package com.baidu.mapapi.map;

/** A polygon's outline: width in pixels and ARGB colour. */
public final class Stroke {
    public final int strokeWidth;
    public final int color;

    public Stroke(int width, int color) {
        this.strokeWidth = width;
        this.color = color;
    }
}

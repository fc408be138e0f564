// Stand-in for the map SDK's MapView (com.baidu.mapapi.map); no registry serves the SDK.
// A plain view with no map tiles: it holds one BaiduMap, tells it when it has been laid out,
// and hands it every touch event and each long press.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/** The map's view; a FrameLayout so that callers may look at its children. */
public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final GestureDetector gestures;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent event) {
                map.longPressed(event);
            }
        });
    }

    public BaiduMap getMap() {
        return map;
    }

    /** Lifecycle calls from the host activity; the stand-in keeps nothing running between them. */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void setMapCustomStylePath(String path) {
    }

    public void setMapCustomStyleEnable(boolean enable) {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        map.laidOut();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        map.touched(event);
        gestures.onTouchEvent(event);
        return true;
    }
}

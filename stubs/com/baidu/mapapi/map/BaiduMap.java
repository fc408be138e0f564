// Stand-in for the map SDK's BaiduMap (com.baidu.mapapi.map); no registry serves the SDK.
// It renders nothing: it keeps what the app sets and adds so that a run can read it back,
// and turns the MapView's touches, long presses, layout and drawing into the SDK's callbacks.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The map shown by one MapView: type, camera, my-location, gestures, overlays and listeners. */
public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    /** Zoom levels a bounds fit may pick. */
    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 21f;

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng point);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }

    private final MapView view;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<OverlayOptions> overlays = new ArrayList<>();
    private int mapType = MAP_TYPE_NORMAL;
    private LatLng target = new LatLng(0, 0);
    private float zoom = 12f;
    private boolean myLocationEnabled;
    private MyLocationConfiguration myLocationConfiguration;
    private MyLocationData myLocationData;
    private OnMapTouchListener touchListener;
    private OnMapLongClickListener longClickListener;
    private OnMapLoadedCallback loadedCallback;
    private boolean loaded;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    /** The camera: centre and zoom. */
    public MapStatus getMapStatus() {
        return new MapStatus(target, zoom);
    }

    /** Applied at once; the stand-in has no animation. */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    /** A bounds update centres on the box and, once the view has a size, picks the zoom that fits it. */
    public void setMapStatus(MapStatusUpdate update) {
        LatLngBounds bounds = update.bounds;
        if (bounds != null && bounds.northeast != null) {
            target = bounds.getCenter();
            float fit = Projection.zoomToFit(bounds, view.getWidth(), view.getHeight());
            if (!Float.isNaN(fit)) {
                zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, fit));
            }
        }
        if (update.target != null) {
            target = update.target;
        }
        if (!Float.isNaN(update.zoom)) {
            zoom = update.zoom;
        }
    }

    /** In FOLLOWING mode the camera moves to the current location. */
    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
        follow();
    }

    public MyLocationData getMyLocationData() {
        return myLocationData;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        follow();
    }

    private void follow() {
        if (myLocationEnabled && myLocationData != null && myLocationConfiguration != null
                && myLocationConfiguration.locationMode == MyLocationConfiguration.LocationMode.FOLLOWING) {
            target = new LatLng(myLocationData.latitude, myLocationData.longitude);
        }
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** Screen-to-map conversion for the current camera and view size. */
    public Projection getProjection() {
        return new Projection(target, zoom, view.getWidth(), view.getHeight());
    }

    public void addOverlay(OverlayOptions options) {
        overlays.add(options);
    }

    /** The options added since the last clear(), oldest first. */
    public List<OverlayOptions> getOverlays() {
        return Collections.unmodifiableList(new ArrayList<>(overlays));
    }

    /** Removes every overlay; the my-location data stays. */
    public void clear() {
        overlays.clear();
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        touchListener = listener;
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        longClickListener = listener;
    }

    /** The callback runs once on the main thread after the view has been laid out (soon, if it already was). */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
        if (loaded) {
            mainHandler.post(this::deliverLoaded);
        }
    }

    /** Draws the view into a bitmap on the main thread; a view without a size gives null. */
    public void snapshot(SnapshotReadyCallback callback) {
        mainHandler.post(() -> {
            Bitmap bitmap = null;
            if (view.getWidth() > 0 && view.getHeight() > 0) {
                bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(bitmap));
            }
            callback.onSnapshotReady(bitmap);
        });
    }

    void laidOut() {
        if (!loaded) {
            loaded = true;
            mainHandler.post(this::deliverLoaded);
        }
    }

    private void deliverLoaded() {
        OnMapLoadedCallback callback = loadedCallback;
        loadedCallback = null;
        if (callback != null) {
            callback.onMapLoaded();
        }
    }

    void touched(MotionEvent event) {
        if (touchListener != null) {
            touchListener.onTouch(event);
        }
    }

    void longPressed(MotionEvent event) {
        if (longClickListener != null) {
            longClickListener.onMapLongClick(
                    getProjection().fromScreenLocation(new Point((int) event.getX(), (int) event.getY())));
        }
    }
}

/*
 * Lets the user add a vertex by long-pressing and then dragging. A long press disables all map
 * gestures, enables the button and draws a preview. While gestures are off, each move redraws the
 * preview and the magnifier, and lifting the finger adds the point to the activity's points list
 * and turns gestures back on. The disabled scroll gesture is the only flag showing that a
 * placement is in progress. touchX and touchY carry the last screen position from onTouch to
 * onMapLongClick.
 */
package app.area;

import android.graphics.Point;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Magnifier;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.model.LatLng;
import com.google.android.material.button.MaterialButton;
import com.garlelor.area.activity.HandActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import app.ref.TouchCoordinate;

public final class HandMapTouchListener implements BaiduMap.OnMapLongClickListener, BaiduMap.OnMapTouchListener {
    public final HandActivity activity;
    public final MaterialButton button;
    /**
     * Updated on every touch event, because onMapLongClick receives only a LatLng and needs these
     * to position the magnifier.
     */
    public final TouchCoordinate touchX;
    public final TouchCoordinate touchY;

    public HandMapTouchListener(HandActivity handActivity, MaterialButton materialButton, TouchCoordinate touchCoordinate, TouchCoordinate touchCoordinate2) {
        this.activity = handActivity;
        this.button = materialButton;
        this.touchX = touchCoordinate;
        this.touchY = touchCoordinate2;
    }

    @Override
    public final void onMapLongClick(LatLng latLng) {
        int i = HandActivity.INIT_FLAG;
        HandActivity handActivity = this.activity;
        Intrinsics.checkNotNullParameter(handActivity, "this$0");
        View view = this.button;
        Intrinsics.checkNotNullParameter(view, "$resetBtn");
        TouchCoordinate touchCoordinate = this.touchX;
        Intrinsics.checkNotNullParameter(touchCoordinate, "$touchX");
        TouchCoordinate touchCoordinate2 = this.touchY;
        Intrinsics.checkNotNullParameter(touchCoordinate2, "$touchY");
        BaiduMap baiduMap = handActivity.mBaiduMap;
        if (baiduMap != null) {
            // Lock map gestures while a point is being dragged
            baiduMap.getUiSettings().setAllGesturesEnabled(false);
            // The button is enabled as soon as placement starts, before any point is added.
            view.setEnabled(true);
            // The pressed location is only drawn as a preview; points does not change until the
            // finger is lifted.
            handActivity.updateDrawing(latLng);
            // Magnifier exists only from API 28. On older devices, or if no magnifier was created,
            // the preview is drawn without it.
            if (Build.VERSION.SDK_INT >= 28) {
                Magnifier magnifier = handActivity.magnifier;
                if (magnifier != null) {
                    magnifier.show(touchCoordinate.value, touchCoordinate2.value);
                    return;
                }
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBaiduMap");
        throw null;
    }

    @Override
    public final void onTouch(MotionEvent motionEvent) {
        int i = HandActivity.INIT_FLAG;
        TouchCoordinate touchCoordinate = this.touchX;
        Intrinsics.checkNotNullParameter(touchCoordinate, "$touchX");
        TouchCoordinate touchCoordinate2 = this.touchY;
        Intrinsics.checkNotNullParameter(touchCoordinate2, "$touchY");
        HandActivity handActivity = this.activity;
        Intrinsics.checkNotNullParameter(handActivity, "this$0");
        View view = this.button;
        Intrinsics.checkNotNullParameter(view, "$saveBtn");
        // The screen position is saved before the gesture check, so a long press always sees the
        // latest touch.
        touchCoordinate.value = motionEvent.getX();
        touchCoordinate2.value = motionEvent.getY();
        BaiduMap baiduMap = handActivity.mBaiduMap;
        if (baiduMap == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBaiduMap");
            throw null;
        }
        // Gestures are only disabled while a point is being placed
        if (baiduMap.getUiSettings().isScrollGesturesEnabled()) {
            return;
        }
        // Action 1 is MotionEvent.ACTION_UP and 2 is ACTION_MOVE; any other action, such as down
        // or cancel, is ignored here.
        int action = motionEvent.getAction();
        if (action != 1) {
            if (action != 2) {
                return;
            }
            BaiduMap baiduMap2 = handActivity.mBaiduMap;
            if (baiduMap2 != null) {
                // The touch position is cut to whole pixels and projected to map coordinates for
                // the preview; nothing is added to the list.
                handActivity.updateDrawing(baiduMap2.getProjection().fromScreenLocation(new Point((int) motionEvent.getX(), (int) motionEvent.getY())));
                if (Build.VERSION.SDK_INT >= 28) {
                    Magnifier magnifier = handActivity.magnifier;
                    if (magnifier != null) {
                        magnifier.show(touchCoordinate.value, touchCoordinate2.value);
                        return;
                    }
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBaiduMap");
            throw null;
        }
        BaiduMap baiduMap3 = handActivity.mBaiduMap;
        if (baiduMap3 != null) {
            // Re-enabling gestures ends the placement, so later touches return at the
            // scroll-gesture check until the next long press.
            baiduMap3.getUiSettings().setAllGesturesEnabled(true);
            BaiduMap baiduMap4 = handActivity.mBaiduMap;
            if (baiduMap4 != null) {
                LatLng fromScreenLocation = baiduMap4.getProjection().fromScreenLocation(new Point((int) motionEvent.getX(), (int) motionEvent.getY()));
                ArrayList list = handActivity.points;
                // A null projection result throws NullPointerException before the add, so points
                // never holds null.
                Intrinsics.checkNotNull(fromScreenLocation);
                list.add(fromScreenLocation);
                if (Build.VERSION.SDK_INT >= 28) {
                    Magnifier magnifier = handActivity.magnifier;
                    if (magnifier != null) {
                        magnifier.dismiss();
                    }
                }
                // Example: committing the third point makes the size 3 and enables the button;
                // with one or two points it is left as it was. Nothing here disables it.
                if (list.size() > 2) {
                    view.setEnabled(true);
                }
                handActivity.updateDrawing(fromScreenLocation);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBaiduMap");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBaiduMap");
        throw null;
    }

    /**
     * Sets the same four fields as the first constructor, only with a different parameter order.
     */
    public HandMapTouchListener(TouchCoordinate touchCoordinate, TouchCoordinate touchCoordinate2, HandActivity handActivity, MaterialButton materialButton) {
        this.touchX = touchCoordinate;
        this.touchY = touchCoordinate2;
        this.activity = handActivity;
        this.button = materialButton;
    }
}

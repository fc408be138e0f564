/*
 * Handles three HandActivity buttons, chosen by mode. Mode 0 delegates to handleBack, and mode 1
 * calls requestLocation(true). Any other mode saves: it fits the camera to all placed points,
 * requests a map snapshot handled by HandResultCallback in mode 2, and finishes the activity. The
 * record is written from the activity's fields when the bitmap arrives, not in this method.
 */
package app.area;

import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLngBounds;
import com.garlelor.area.activity.HandActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HandClickListener implements View.OnClickListener {
    public final int mode;
    public final HandActivity activity;

    public HandClickListener(HandActivity handActivity, int i) {
        this.mode = i;
        this.activity = handActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        HandActivity handActivity = this.activity;
        switch (i) {
            case 0: {
                int init = HandActivity.INIT_FLAG;
                Intrinsics.checkNotNullParameter(handActivity, "this$0");
                handActivity.handleBack();
                return;
            }
            case 1: {
                int init = HandActivity.INIT_FLAG;
                Intrinsics.checkNotNullParameter(handActivity, "this$0");
                handActivity.requestLocation(true);
                return;
            }
            default: {
                int init = HandActivity.INIT_FLAG;
                Intrinsics.checkNotNullParameter(handActivity, "this$0");
                // Fit all points on screen before taking the snapshot
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                // Every entry of the activity's points list goes into the bounds.
                builder.include(handActivity.points);
                BaiduMap baiduMap = handActivity.mBaiduMap;
                if (baiduMap == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBaiduMap");
                    throw null;
                }
                // The camera is moved before the snapshot is requested, so the picture is taken
                // after the bounds change.
                baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
                BaiduMap baiduMap2 = handActivity.mBaiduMap;
                if (baiduMap2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBaiduMap");
                    throw null;
                }
                // finish runs straight after the request without waiting for the bitmap. The
                // callback keeps its own reference to the activity and reads area, perimeter and
                // points from it when the bitmap arrives.
                baiduMap2.snapshot(new HandResultCallback(handActivity, 2));
                handActivity.finish();
                return;
            }
        }
    }
}

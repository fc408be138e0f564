/*
 * A single click listener type serves several DistanceActivity buttons; the branch is chosen by
 * the mode passed at construction. Each branch reads or changes activity state that the location
 * and map listeners also use: locationMode, measuring, startPoint, endPoint, points and baiduMap.
 * The measuring flag set here decides whether DistanceLocationListener records fixes.
 */
package app.area;

import android.view.View;
import android.widget.TextView;

import com.garlelor.area.databinding.MapScreenBinding;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.garlelor.area.R;
import com.garlelor.area.activity.DistanceActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * mode picks the button. 0 closes the screen, 1 switches to FOLLOWING, 2 starts or stops measuring, and any
 * other value resets the measurement.
 */
public final class DistanceClickListener implements View.OnClickListener {
    /**
     * Constant for the listener's lifetime, so each button needs its own instance.
     */
    public final int mode;
    public final DistanceActivity activity;

    public DistanceClickListener(DistanceActivity distanceActivity, int i) {
        this.mode = i;
        this.activity = distanceActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        DistanceActivity distanceActivity = this.activity;
        switch (i) {
            case 0: {
                int init = DistanceActivity.INIT_FLAG;
                Intrinsics.checkNotNullParameter(distanceActivity, "this$0");
                distanceActivity.finish();
                return;
            }
            case 1: {
                int init = DistanceActivity.INIT_FLAG;
                Intrinsics.checkNotNullParameter(distanceActivity, "this$0");
                MyLocationConfiguration.LocationMode locationMode = MyLocationConfiguration.LocationMode.FOLLOWING;
                // Pressing again while already in FOLLOWING does nothing. A map touch in
                // DistanceActivityHandler resets the mode to NORMAL, which makes this button work
                // again.
                if (distanceActivity.locationMode != locationMode) {
                    distanceActivity.locationMode = locationMode;
                    BaiduMap baiduMap = distanceActivity.baiduMap;
                    if (baiduMap == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("baiduMap");
                        throw null;
                    }
                    // The map is switched before the binding is checked, so an uninitialised
                    // binding throws after the map mode has already changed.
                    baiduMap.setMyLocationConfiguration(new MyLocationConfiguration(locationMode, true, null));
                    MapScreenBinding binding = distanceActivity.binding;
                    if (binding != null) {
                        binding.mapConfigBtn.setImageResource(R.drawable.map_icon_follow);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            }
            case 2: {
                int init = DistanceActivity.INIT_FLAG;
                Intrinsics.checkNotNullParameter(distanceActivity, "this$0");
                // While a measurement runs, a second press stops it and the label returns to start.
                if (distanceActivity.measuring) {
                    // Stopping only clears the flag and restores the label. startPoint and
                    // endPoint are not touched here.
                    distanceActivity.measuring = false;
                    TextView textView = distanceActivity.startBtn;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("startBtn");
                        throw null;
                    }
                    textView.setText(distanceActivity.getString(R.string.string_start));
                    return;
                }
                // The flag is set and the label changed before startMeasure is called.
                distanceActivity.measuring = true;
                TextView textView2 = distanceActivity.startBtn;
                if (textView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("startBtn");
                    throw null;
                }
                textView2.setText(distanceActivity.getString(R.string.string_stop));
                distanceActivity.startMeasure();
                return;
            }
            default: {
                int init = DistanceActivity.INIT_FLAG;
                Intrinsics.checkNotNullParameter(distanceActivity, "this$0");
                // Start, end and long-press points are cleared together before the map. measuring
                // is kept, so while measuring the next fix becomes the new start point.
                distanceActivity.startPoint = null;
                distanceActivity.points.clear();
                distanceActivity.endPoint = null;
                // The map clear comes last, so the field resets still happen even if the map is
                // uninitialised and this branch throws.
                BaiduMap baiduMap2 = distanceActivity.baiduMap;
                if (baiduMap2 != null) {
                    baiduMap2.clear();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("baiduMap");
                    throw null;
                }
            }
        }
    }
}

/*
 * Draws a saved record on DetailActivity's map once the map has loaded. It converts the stored
 * points, fits the camera to them and, for at least three points, adds a filled polygon. A centre
 * label shows the formatted area, and one label per edge shows its length in metres. Nothing is
 * drawn when the record or its point list is null.
 */
package app.area;

import android.graphics.Color;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.utils.AreaUtil;
import com.baidu.mapapi.utils.DistanceUtil;
import com.garlelor.area.activity.DetailActivity;

import app.record.MapRecord;
import geo.GeoUtils;
import units.AreaFormatter;

import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;

public final class PolygonMapLoadedCallback implements BaiduMap.OnMapLoadedCallback {
    public final DetailActivity activity;
    public final BaiduMap baiduMap;
    /**
     * Passed to AreaFormatter.formatArea to choose how the area is displayed.
     */
    public final int unit;

    public PolygonMapLoadedCallback(DetailActivity detailActivity, BaiduMap baiduMap, int unit) {
        this.activity = detailActivity;
        this.baiduMap = baiduMap;
        this.unit = unit;
    }

    @Override
    public final void onMapLoaded() {
        String format;
        int defaultFlag = DetailActivity.DEFAULT_FLAG;
        DetailActivity detailActivity = this.activity;
        MapRecord mapRecord = detailActivity.record;
        if (mapRecord != null) {
            List<LatLng> list = mapRecord.points;
            if (list != null) {
                // All drawing, fitting and measuring use the converted list, not the stored
                // points.
                List<LatLng> polygon = GeoUtils.convertPoints(list);
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                builder.include(polygon);
                // The camera is fitted before the size check, so a record with one or two points
                // is still framed even though no overlay is drawn.
                MapStatusUpdate newLatLngBounds = MapStatusUpdateFactory.newLatLngBounds(builder.build());
                BaiduMap baiduMap = this.baiduMap;
                baiduMap.setMapStatus(newLatLngBounds);
                // Fewer than three points cannot enclose an area, so no polygon or labels are
                // added.
                if (polygon.size() >= 3) {
                    double calculateArea = AreaUtil.calculateArea(polygon);
                    PolygonOptions fillColor = new PolygonOptions().points(polygon).fillColor(-1426063616);
                    Stroke stroke = new Stroke(5, -1442775296);
                    baiduMap.addOverlay(fillColor.stroke(stroke));
                    // The area comes from AreaUtil on the converted points and is labelled at the
                    // point GeoUtils.getCenter returns.
                    baiduMap.addOverlay(new TextOptions().position(GeoUtils.getCenter(polygon)).text(AreaFormatter.formatArea(detailActivity, this.unit, calculateArea)).fontSize(26).bgColor(Color.WHITE).fontColor(Color.BLACK));
                    if (polygon.isEmpty()) {
                        throw new NoSuchElementException("List is empty.");
                    }
                    // The first label belongs to the closing edge from the last point back to the first
                    LatLng last = polygon.get(polygon.size() - 1);
                    LatLng previous = null;
                    // n points give n edge labels. For a triangle A, B, C, the first pass labels C
                    // to A, then A to B, then B to C.
                    for (LatLng next : polygon) {
                        TextOptions options;
                        if (previous == null) {
                            // The label sits at the centre of the box spanning both ends, which is
                            // the edge's midpoint in latitude and longitude.
                            TextOptions position = new TextOptions().position(new LatLngBounds.Builder().include(last).include(next).build().getCenter());
                            Object[] args = {Double.valueOf(DistanceUtil.getDistance(last, next))};
                            // Two decimals in the default locale, so 12.3456 becomes "12.35 m" or
                            // "12,35 m" depending on the device.
                            format = String.format("%.2f m", Arrays.copyOf(args, args.length));
                            options = position.text(format);
                        } else {
                            TextOptions position2 = new TextOptions().position(new LatLngBounds.Builder().include(previous).include(next).build().getCenter());
                            Object[] args2 = {Double.valueOf(DistanceUtil.getDistance(previous, next))};
                            format = String.format("%.2f m", Arrays.copyOf(args2, args2.length));
                            options = position2.text(format);
                        }
                        baiduMap.addOverlay(options.fontSize(20).bgColor(Color.WHITE).fontColor(Color.BLACK));
                        // Advancing previous makes every later pass measure the edge from the
                        // point before.
                        previous = next;
                    }
                }
            }
        }
    }
}

package geo;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Point helpers of the map screens. Points come from the map and location SDKs in the same
 * coordinate system, so converting copies them as they are.
 */
public final class GeoUtils {
    private GeoUtils() {
    }

    public static List<LatLng> convertPoints(List<LatLng> points) {
        return new ArrayList<>(points);
    }

    /** The mean of the points, where a polygon's label goes. */
    public static LatLng getCenter(List<LatLng> points) {
        double latitude = 0;
        double longitude = 0;
        for (LatLng point : points) {
            latitude += point.latitude;
            longitude += point.longitude;
        }
        return new LatLng(latitude / points.size(), longitude / points.size());
    }
}

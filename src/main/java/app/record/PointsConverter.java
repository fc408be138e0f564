/*
 * Converts a record's corner points to and from JSON text so Room can keep them in one column.
 * Null maps to null in both directions.
 */
package app.record;

import androidx.room.TypeConverter;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Stores a record's points as JSON text.
 */
public final class PointsConverter {
    private static final Gson GSON = new Gson();

    @TypeConverter
    public static String fromPoints(List<LatLng> points) {
        return points == null ? null : GSON.toJson(points);
    }

    @TypeConverter
    public static List<LatLng> toPoints(String json) {
        // The anonymous TypeToken subclass carries the List<LatLng> type, so Gson rebuilds LatLng
        // objects rather than plain maps.
        return json == null ? null : GSON.fromJson(json, new TypeToken<List<LatLng>>() { }.getType());
    }
}

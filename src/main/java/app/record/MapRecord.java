package app.record;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * A saved measurement, one row of table "area": its snapshot image, time, address, area in square
 * metres, perimeter in metres and the corner points.
 */
@Entity(tableName = "area")
@TypeConverters(PointsConverter.class)
public class MapRecord {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String imagePath;
    public long time;
    public String address;
    public double area;
    public double perimeter;
    public List<LatLng> points;
}

/*
 * Room access to the area table.
 */
package app.record;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

/**
 * Reads and writes the saved records.
 */
@Dao
public interface RecordDao {
    @Insert
    void insert(MapRecord record);

    @Delete
    void delete(MapRecord record);

    /**
     * Newest records come first, and Room delivers the list to observers again after each change
     * to the table.
     */
    @Query("SELECT * FROM area ORDER BY time DESC")
    LiveData<List<MapRecord>> getAll();
}

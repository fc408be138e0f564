/*
 * Room generates the implementation of this database: schema version 1, MapRecord as its one
 * entity, and no schema export.
 */
package com.garlelor.area.zoom;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.record.MapRecord;
import app.record.RecordDao;

/**
 * The app's Room database of saved records.
 */
@Database(entities = {MapRecord.class}, version = 1, exportSchema = false)
public abstract class AreaDatabase extends RoomDatabase {
    public abstract RecordDao recordDao();
}

package com.garlelor.area.zoom;

import android.content.Context;

import androidx.room.Room;

/**
 * Holds the one Room database of the application. The screens save and read on the main thread.
 */
public final class MyZoom {
    public static final MyZoom instance = new MyZoom();
    private AreaDatabase database;
    private Context appContext;

    private MyZoom() {
    }

    public synchronized AreaDatabase getDatabase(Context context) {
        if (database == null || appContext != context.getApplicationContext()) {
            appContext = context.getApplicationContext();
            database = Room.databaseBuilder(appContext, AreaDatabase.class, "area.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return database;
    }
}

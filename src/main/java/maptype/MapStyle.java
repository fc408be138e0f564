package maptype;

import android.content.Context;

import java.io.File;

/**
 * The custom map style file.
 */
public final class MapStyle {
    private MapStyle() {
    }

    /** Path of the custom map style file in the app's files folder. */
    public static String path(Context context) {
        return new File(context.getFilesDir(), "map_style.sty").getAbsolutePath();
    }
}

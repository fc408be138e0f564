package app.record;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves the map snapshots of records as image files.
 */
public final class ImageFiles {
    private ImageFiles() {
    }

    /** Writes the bitmap as a PNG named by the current time under the folder and returns its path. */
    public static String savePng(Bitmap bitmap, String folder) {
        File file = new File(folder, System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }
}

package com.bumptech.glide;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The app's image-file helper that was left in this package.
 */
public final class e_2 {
    private e_2() {
    }

    /** Writes the bitmap as a PNG named by the current time under the folder and returns its path. */
    public static String S(Bitmap bitmap, String folder) {
        File file = new File(folder, System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }
}

package cache;

import java.io.File;
import java.util.HashMap;

/**
 * The app's small file cache in one folder: an entry is a file holding
 * "&lt;13-digit time&gt;-&lt;lifetime in seconds&gt; value". One instance per folder and process.
 */
public final class ACache {
    /** Instances by folder path + "_" + process id. */
    public static final HashMap<String, ACache> instanceMap = new HashMap<>();
    public final DiskCache disk;

    public ACache(File cacheDir) {
        cacheDir.mkdirs();
        this.disk = new DiskCache(cacheDir);
    }
}

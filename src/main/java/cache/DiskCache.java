package cache;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The files of an ACache folder and when each was last used. The app keeps one entry in it,
 * "check_update".
 */
public final class DiskCache {
    public final File cacheDir;
    public final Map<File, Long> lastUsageDates = Collections.synchronizedMap(new HashMap<>());

    public DiskCache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    /** The file of the "check_update" entry. */
    public File getFile() {
        return new File(cacheDir, "check_update");
    }

    /** Registers a freshly written entry file as used now. */
    public static void put(DiskCache disk, File file) {
        long now = System.currentTimeMillis();
        file.setLastModified(now);
        disk.lastUsageDates.put(file, now);
    }
}

package cache;

/**
 * Reads the prefix of an ACache entry, "&lt;13-digit time&gt;-&lt;lifetime in seconds&gt; value".
 */
public final class CacheEntries {
    private CacheEntries() {
    }

    /** Whether the entry has a time prefix whose lifetime has run out. */
    public static boolean isExpired(String content) {
        if (!hasTimestamp(content.getBytes())) {
            return false;
        }
        long savedAt = Long.parseLong(content.substring(0, 13));
        long seconds = Long.parseLong(content.substring(14, content.indexOf(' ')));
        return System.currentTimeMillis() > savedAt + seconds * 1000;
    }

    /** Whether the data starts with "&lt;13-digit time&gt;-&lt;seconds&gt; ". */
    public static boolean hasTimestamp(byte[] data) {
        if (data == null || data.length < 16 || data[13] != '-') {
            return false;
        }
        for (int i = 14; i < data.length; i++) {
            if (data[i] == ' ') {
                return i > 14;
            }
        }
        return false;
    }
}

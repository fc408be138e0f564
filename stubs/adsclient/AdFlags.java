// Stand-in for the mobile ads SDK (a plain stand-in, no ad service behind it): its flag values.
package adsclient;

import com.google.android.gms.internal.ads.fe;

import java.util.HashMap;
import java.util.Map;

/** The SDK's flag values by key, filled by je.a. */
public final class AdFlags {
    public static final AdFlags instance = new AdFlags();
    public final Map<fe, Boolean> values = new HashMap<>();

    private AdFlags() {
    }
}

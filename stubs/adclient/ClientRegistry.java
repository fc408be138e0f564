// Stand-in for the mobile ads SDK (a plain stand-in, no ad service behind it): the registry of its client factory.
package adclient;

import android.content.Context;

/** Holds the factory that makes ad loader clients. */
public final class ClientRegistry {
    public static final ClientRegistry instance = new ClientRegistry();
    public final Factory factory = new Factory();

    private ClientRegistry() {
    }

    /** Makes the client for one ad unit. */
    public static final class Factory {
        public AdLoaderClient create(Context context, SizeSpec size, String adUnitId) {
            return new AdLoaderClient(adUnitId);
        }
    }
}

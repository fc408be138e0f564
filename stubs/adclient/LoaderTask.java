// Stand-in for the mobile ads SDK (a plain stand-in, no ad service behind it): the task that obtains an ad loader client.
package adclient;

import android.content.Context;

import com.google.android.gms.internal.ads.bl;

/** Obtains the ad loader client for one ad unit and size. */
public final class LoaderTask {
    public final ClientRegistry.Factory factory;
    public final SizeSpec size;
    public final String adUnitId;

    public LoaderTask(ClientRegistry.Factory factory, Context context, SizeSpec size, String adUnitId, bl adapters) {
        this.factory = factory;
        this.size = size;
        this.adUnitId = adUnitId;
    }

    /** The client, or null when none can be made; remote is ignored by the stand-in. */
    public Object obtain(Context context, boolean remote) {
        return factory.create(context, size, adUnitId);
    }
}

/*
 * Loads an app-open ad when run. run() obtains a loader client through LoaderTask for the stored
 * ad unit and sets the orientation. It then registers a ua object built from the callback and ad
 * unit id, and starts the load with the request data mapped by RequestMapper. A RemoteException
 * from the client is logged. An IllegalStateException from anywhere in that path is passed to
 * yn.a(context).i under the tag "AppOpenAd.load".
 */
package app.ads2;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.bl;
import com.google.android.gms.internal.ads.l11;
import com.google.android.gms.internal.ads.ua;
import com.google.android.gms.internal.ads.yn;

import adconfig.LoadRequest;

import adclient.RequestData;
import adclient.SizeSpec;
import adclient.OrientationSetting;
import adclient.LoaderTask;
import adclient.AdLoaderClient;
import adclient.ClientRegistry;

import shape.RequestMapper;

import adslog.Logger;

public final class AppOpenAdLoader implements Runnable {
  public final Context context;
  public final String adUnitId;
  public final LoadRequest request;
  public final int orientation;
  public final l11 callback;

  public AppOpenAdLoader(
      final Context context,
      final String adUnitId,
      final LoadRequest request,
      final l11 callback) {
    this.context = context;
    this.adUnitId = adUnitId;
    this.request = request;
    // Fixed at 1 here, so run() always calls setOrientation.
    this.orientation = 1;
    this.callback = callback;
  }

  @Override
  public final void run() {
    RequestData requestData;
    try {
      requestData = request.data;

      bl adapterSource = new bl();
      try {
        AdLoaderClient client =
            (AdLoaderClient)
                new LoaderTask(ClientRegistry.instance.factory, context, SizeSpec.create(), adUnitId, adapterSource)
                    .obtain(context, false);
        // With no client the method returns silently, and the callback is never handed on.
        if (client == null) return;
        // Orientation 3 leaves the client's own setting untouched
        if (orientation != 3) {
          client.setOrientation(new OrientationSetting(orientation));
        }
        client.setLoadCallback(new ua(callback, adUnitId));
        client.load(RequestMapper.map(context, requestData));
      } catch (RemoteException e) {
        Logger.error("#007 Could not call remote method.", e);
      }
    } catch (IllegalStateException ex) {
      yn.a(context).i("AppOpenAd.load", ex);
    }
  }
}

/*
 * Keeps at most one cached interstitial per orientation, plus two flags shared with its callbacks.
 * loadAd starts a request only when none is in flight and the current orientation has no ad. The
 * request either goes to a background executor through AppOpenAdLoader, when two flags are on, or
 * goes directly to an obtained loader client. AdLoadCallback later stores the ad and clears
 * loading. showAd displays the current orientation's ad with a FullScreenCallback attached and
 * sets showing, which that callback clears on dismissal or failure.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.bl;
import com.google.android.gms.internal.ads.fe;
import com.google.android.gms.internal.ads.if_;
import com.google.android.gms.internal.ads.je;
import com.google.android.gms.internal.ads.pr;
import com.google.android.gms.internal.ads.ua;
import com.google.android.gms.internal.ads.va;
import com.garlelor.area.MyApplication;

import adclient.SizeSpec;
import adclient.ClientRegistry;
import adclient.RequestData;
import adsclient.AdFlags;
import adclient.AdLoaderClient;
import adclient.LoaderTask;

import adconfig.LoadRequest;

import adslog.Logger;

import builder.RequestBuilder;

import checks.Checks;
import kotlin.jvm.internal.Intrinsics;

import shape.RequestMapper;

import app.ads2.AppOpenAdLoader;

public final class InterstitialAdManager {
    public final MyApplication application;
    public va landscapeAd;
    /**
     * True from the start of a request until AdLoadCallback reports back, or until starting the
     * request fails; it blocks overlapping loads.
     */
    public boolean loading;
    public va portraitAd;
    /**
     * Set by showAd and cleared by FullScreenCallback; while it is true, showAd does nothing.
     */
    public boolean showing;

    public InterstitialAdManager(MyApplication myApp) {
        this.application = myApp;
    }

    public final boolean isAdLoaded(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Orientation 2 is ORIENTATION_LANDSCAPE, so a portrait screen with only landscapeAd set
        // counts as not loaded.
        return context.getResources().getConfiguration().orientation == 2 ? this.landscapeAd != null : this.portraitAd != null;
    }

    public final void loadAd(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (this.loading || isAdLoaded(context)) {
            return;
        }
        // Set before either request path, so a call made while the asynchronous load runs returns
        // at the guard above.
        this.loading = true;
        LoadRequest build = new LoadRequest(new RequestBuilder(22));
        this.application.getClass();
        AdLoadCallback loadCallback = new AdLoadCallback(context, this);
        // Callers must be on the main UI thread, as this check requires.
        Checks.assertMainThread("#008 Must be called on the main UI thread.");
        je.a(context);
        // When both flags are true the request runs on the executor and the method returns with
        // loading still true, leaving AdLoadCallback to clear it.
        if (((Boolean) if_.d.m()).booleanValue()) {
            fe flag = je.O8;
            if (((Boolean) AdFlags.instance.values.get(flag)).booleanValue()) {
                pr.b.execute(new AppOpenAdLoader(context, "ca-app-pub-0000000000000000/0000000000", build, loadCallback));
                return;
            }
        }
        RequestData adRequest = build.data;
        bl adapterFactory = new bl();
        try {
            AdLoaderClient adLoader = (AdLoaderClient) new LoaderTask(ClientRegistry.instance.factory, context, SizeSpec.create(), "ca-app-pub-0000000000000000/0000000000", adapterFactory).obtain(context, false);
            if (adLoader != null) {
                // Load results reach loadCallback through the ua wrapper, which also gets the unit
                // id.
                adLoader.setLoadCallback(new ua(loadCallback, "ca-app-pub-0000000000000000/0000000000"));
                adLoader.load(RequestMapper.map(context, adRequest));
            } else {
                // No request was made, so no callback will clear loading.
                this.loading = false;
            }
        } catch (RemoteException e) {
            // A RemoteException is logged and lets the next loadAd call try again.
            Logger.error("#007 Could not call remote method.", e);
            this.loading = false;
        }
    }

    public final void showAd(Activity activity) {
        FullScreenCallback callback;
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (this.showing) {
            return;
        }
        // With no ad for this orientation, nothing is shown on this call; a load is started for a
        // later one.
        if (!isAdLoaded(activity)) {
            loadAd(activity);
            return;
        }
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            va ad = this.landscapeAd;
            if (ad != null) {
                // The callback is attached before display, so show, dismiss and failure events
                // reach it.
                callback = new FullScreenCallback(this.application, this, activity, 0);
                ad.b.a = callback;
            }
            if (ad != null) {
                ad.b(activity);
            }
        } else {
            va ad = this.portraitAd;
            if (ad != null) {
                callback = new FullScreenCallback(this.application, this, activity, 1);
                ad.b.a = callback;
            }
            if (ad != null) {
                ad.b(activity);
            }
        }
        // Stays true until FullScreenCallback clears it after dismissal or a failed show.
        this.showing = true;
    }
}

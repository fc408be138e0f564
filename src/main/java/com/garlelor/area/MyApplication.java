/*
 * Runs once per process at app start to set up the ad SDK, Baidu statistics and location/map
 * privacy, and a foreground tracker. The ad SDK setup goes through a locked check on the shared
 * MobileAdsManager, so only the first caller starts initialization and later callers just queue or
 * notify. The static adManager and currentCallback fields are shared with SplashActivity.
 * SplashActivity reads adManager to decide whether to skip ahead, and registers itself in
 * currentCallback while it is shown.
 */
package com.garlelor.area;

import android.app.Application;
import android.os.RemoteException;

import ads.AdsInitCallback;
import app.ads.AppOpenTracker;
import app.ads.InterstitialAdManager;
import app.ads.PendingSplashTarget;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mobstat.StatService;
import com.google.android.gms.internal.ads.bl;
import com.google.android.gms.internal.ads.if_;
import com.google.android.gms.internal.ads.je;
import com.google.android.gms.internal.ads.pr;

import foreground.ForegroundTracker;

import adconfig.RequestConfig;

import compat.ThemeHelper;

import adsclient.AdFlags;
import adsclient.InitListener;
import adsclient.InitTask;
import adsclient.MobileAdsManager;
import adsclient.RequestConfigSetter;

import adslog.Logger;

public final class MyApplication extends Application {
    public final long timeoutMillis = 8000L;
    /**
     * Wall-clock milliseconds recorded when initSdks starts.
     */
    public long startTime;
    /**
     * Holds the showing SplashActivity; it is set in its setupContent and cleared to null in its
     * releaseResources.
     */
    public static PendingSplashTarget currentCallback = null;
    public static boolean initialized = false;
    /**
     * Created in initSdks before the ad handshake, so the already-initialized branch can load an
     * ad with it right away.
     */
    public static InterstitialAdManager adManager = null;

    @Override
    public final void onCreate() {
        // initSdks calls Application.onCreate itself, so ad, stats and tracker setup all finish
        // before the Baidu map consent and initialize below.
        initSdks();
        ThemeHelper.setDefaultNightMode(-1);
        // Both consent flags are set before SDKInitializer.initialize, which comes last.
        SDKInitializer.setAgreePrivacy(this, true);
        LocationClient.setAgreePrivacy(true);
        SDKInitializer.initialize(this);
    }

    public final void initSdks() {
        super.onCreate();
        startTime = System.currentTimeMillis();
        adManager = new InterstitialAdManager(this);
        AdsInitCallback initCallback = new AdsInitCallback(this);
        MobileAdsManager mobileAdsManager = MobileAdsManager.getInstance();
        boolean startInit = false;
        // There are three cases under the lock. If initialization is in progress, the callback is
        // queued. If it is already done, listeners are notified and an ad load starts now.
        // Otherwise the manager is marked initializing, the callback is queued, and startInit
        // makes this caller do the work.
        synchronized (mobileAdsManager.lock) {
            if (mobileAdsManager.initializing) {
                mobileAdsManager.listeners.add(initCallback);
            } else {
                if (mobileAdsManager.initialized) {
                    mobileAdsManager.notifyListeners();
                    // The static is read into a local so the null check and the call see the same
                    // value.
                    InterstitialAdManager adManager = MyApplication.adManager;
                    if (adManager != null) {
                        adManager.loadAd(this);
                    }
                } else {
                    mobileAdsManager.initializing = true;
                    mobileAdsManager.listeners.add(initCallback);
                    startInit = true;
                }
            }
        }
        // The actual initialization runs after the listener lock has been released
        if (startInit) {
            // A separate initLock keeps the setup steps serialized without holding the listener
            // lock.
            synchronized (mobileAdsManager.initLock) {
                try {
                    mobileAdsManager.setContext(this);
                    InitListener initListener = new InitListener(mobileAdsManager);
                    mobileAdsManager.service.setInitListener(initListener);
                    bl adListener = new bl();
                    mobileAdsManager.service.setAdListener(adListener);
                    RequestConfig requestConfig = mobileAdsManager.requestConfig;
                    // The configuration is sent only unless both mode and level are -1. For
                    // example, mode -1 and level 0 still sends it.
                    if (!(requestConfig.mode == -1 && requestConfig.level == -1)) {
                        try {
                            RequestConfigSetter configSetter = new RequestConfigSetter(requestConfig);
                            mobileAdsManager.service.setRequestConfiguration(configSetter);
                        } catch (RemoteException e) {
                            Logger.warn("Unable to set request configuration parcel.", e);
                        }
                    }
                } catch (RemoteException e) {
                    Logger.error("MobileAdsSettingManager initialization failed", e);
                }
                je.a(this);
                // Both flag values must be non-null Booleans, since unboxing a null throws
                // NullPointerException.
                boolean useBackgroundThread = (Boolean) if_.a.m() && (Boolean) AdFlags.instance.values.get(je.N8);
                // The work is handed off as an InitTask of type 0 or 1, or else run inline.
                if (useBackgroundThread) {
                    Logger.info("Initializing on bg thread");
                    final MobileAdsManager mobileAdsManager2 = mobileAdsManager;
                    final MyApplication context = this;
                    final int taskType = 0;
                    pr.a.execute(new InitTask(mobileAdsManager2, context, taskType));
                } else if ((Boolean) if_.b.m() && (Boolean) AdFlags.instance.values.get(je.N8)) {
                    final MobileAdsManager mobileAdsManager3 = mobileAdsManager;
                    final MyApplication context2 = this;
                    final int taskType2 = 1;
                    pr.b.execute(new InitTask(mobileAdsManager3, context2, taskType2));
                } else {
                    Logger.info("Initializing on calling thread");
                    // This runs synchronously, so Application.onCreate blocks until initializeSdk
                    // returns.
                    mobileAdsManager.initializeSdk(this);
                }
            }
        }
        // Device MAC and app-list collection are turned off and authorization is granted before
        // statistics start.
        StatService.enableDeviceMac(this, false);
        StatService.enableAppList(this, false);
        StatService.setAuthorizedState(this, true);
        StatService.start(this);
        Application context = this;
        // The tracker is created and registered for lifecycle callbacks only once per process;
        // later runs reuse the instance.
        if (ForegroundTracker.instance == null) {
            ForegroundTracker foregroundTracker = new ForegroundTracker();
            ForegroundTracker.instance = foregroundTracker;
            ((Application) context).registerActivityLifecycleCallbacks(foregroundTracker);
        }
        ForegroundTracker currentInstance = ForegroundTracker.instance;
        if (currentInstance == null) {
            throw new IllegalStateException("Foreground is not initialised - invoke at least once with parameterised init/get");
        }
        // Each run of initSdks adds another AppOpenTracker listener.
        currentInstance.listeners.add(new AppOpenTracker(this));
    }
}

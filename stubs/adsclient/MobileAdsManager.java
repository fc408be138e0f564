// Stand-in for the mobile ads SDK (a plain stand-in, no ad service behind it): the settings manager that initialises it.
package adsclient;

import android.content.Context;
import android.os.RemoteException;

import adconfig.RequestConfig;

import com.google.android.gms.internal.ads.bl;

import java.util.ArrayList;
import java.util.List;

/** Initialisation state and listeners of the SDK; initialisation completes at once. */
public final class MobileAdsManager {
    private static final MobileAdsManager INSTANCE = new MobileAdsManager();

    public final Object lock = new Object();
    public final Object initLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final List<OnInitCompleteListener> listeners = new ArrayList<>();
    public final Service service = new Service();
    public final RequestConfig requestConfig = new RequestConfig();
    public Context context;

    private MobileAdsManager() {
    }

    public static MobileAdsManager getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Completes initialisation and notifies the waiting listeners. */
    public void initializeSdk(Context context) {
        synchronized (lock) {
            initializing = false;
            initialized = true;
        }
        notifyListeners();
    }

    /** Tells every waiting listener that initialisation is complete, once. */
    public void notifyListeners() {
        List<OnInitCompleteListener> waiting;
        synchronized (lock) {
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (OnInitCompleteListener listener : waiting) {
            listener.onInitComplete();
        }
    }

    /** The ad service the manager talks to; it keeps what it is given. */
    public static final class Service {
        public InitListener initListener;
        public bl adListener;
        public RequestConfigSetter requestConfiguration;

        public void setInitListener(InitListener listener) throws RemoteException {
            this.initListener = listener;
        }

        public void setAdListener(bl listener) throws RemoteException {
            this.adListener = listener;
        }

        public void setRequestConfiguration(RequestConfigSetter configuration) throws RemoteException {
            this.requestConfiguration = configuration;
        }
    }
}

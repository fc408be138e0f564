package splash;

import com.garlelor.area.SplashActivity;

/**
 * The app's delayed runnables merged into one class; the case picks which one runs.
 * 5: SplashActivity's delay is over, so its countdown starts.
 */
public final class SplashRunnable implements Runnable {
    public final int kind;
    public final Object owner;

    public SplashRunnable(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5:
                SplashActivity splash = (SplashActivity) owner;
                SplashTimer timer = new SplashTimer(splash);
                splash.countDownTimer = timer;
                timer.start();
                return;
            default:
                throw new IllegalArgumentException("unknown runnable " + kind);
        }
    }
}

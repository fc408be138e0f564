package splash;

import android.os.CountDownTimer;

import com.garlelor.area.SplashActivity;

/**
 * The splash screen's countdown: shows the seconds left of splashDuration in timerText, then
 * moves on to MainActivity.
 */
public final class SplashTimer extends CountDownTimer {
    public final SplashActivity activity;

    public SplashTimer(SplashActivity activity) {
        super(activity.splashDuration * 1000L, 1000L);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (activity.timerText != null) {
            activity.timerText.setText(String.valueOf((millisUntilFinished + 999L) / 1000L));
        }
    }

    @Override
    public void onFinish() {
        activity.goToMain();
    }
}

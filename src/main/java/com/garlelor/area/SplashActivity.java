/*
 * Shows the launch screen only when this activity is the task root, filling in the name and logo
 * from the application info. If the shared ad manager already reports a loaded ad, it goes
 * straight to MainActivity. It registers itself as MyApplication.currentCallback and posts a
 * SplashRunnable after two seconds. releaseResources undoes both and cancels any countdown timer.
 */
package com.garlelor.area;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.InterstitialAdManager;
import app.ads.PendingSplashTarget;

import android.widget.Toast;

import splash.SplashRunnable;
import splash.SplashTimer;

import compat.HostActivity;

@SuppressLint("CustomSplashScreen")
public final class SplashActivity extends HostActivity implements PendingSplashTarget {

    /**
     * Runs on the main looper; every pending message is removed on destroy so nothing fires
     * afterwards.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final long splashDuration = 3L;
    /**
     * It is cancelled and set to null in releaseResources.
     */
    public SplashTimer countDownTimer;
    public TextView timerText;

    @Override
    public final void onCreate(Bundle bundle) {
        setupContent(bundle);
    }

    @Override
    public final void onDestroy() {
        releaseResources();
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        return handleKeyDown(i, keyEvent);
    }

    public final void setupContent(Bundle bundle) {
        super.onCreate(bundle);
        // A second launch into an existing task finishes at once without showing the splash.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        setContentView(R.layout.activity_splash);
        TextView appNameTextView = findViewById(R.id.splash_app_name);
        // The null checks let the layout omit the name or logo view.
        if (appNameTextView != null) {
            appNameTextView.setText(getApplicationInfo().labelRes);
        }
        ImageView logoImageView = findViewById(R.id.splash_logo);
        if (logoImageView != null) {
            logoImageView.setImageResource(getApplicationInfo().icon);
        }
        timerText = findViewById(R.id.timer_text);
        boolean adLoaded;
        InterstitialAdManager adManager = MyApplication.adManager;
        if (adManager != null) {
            boolean isAdLoaded = adManager.isAdLoaded(this);
            adLoaded = isAdLoaded;
        } else {
            adLoaded = false;
        }
        // goToMain does not return early, so the callback registration and delayed post below
        // still run; onDestroy then clears both.
        if (adLoaded) {
            Toast.makeText(this, "广告存在", Toast.LENGTH_SHORT).show();
            goToMain();
        }
        MyApplication.currentCallback = this;
        handler.postDelayed(new SplashRunnable(5, this), 2000L);
    }

    public final void releaseResources() {
        super.onDestroy();
        MyApplication.currentCallback = null;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
        // A null token removes every pending callback and message, including the SplashRunnable.
        handler.removeCallbacksAndMessages(null);
    }

    // Home (3) and back (4) are swallowed while the splash is shown
    public final boolean handleKeyDown(int i, KeyEvent keyEvent) {
        if (i == 3 || i == 4) {
            return true;
        }
        return super.onKeyDown(i, keyEvent);
    }

    public final void goToMain() {
        // This guard makes repeated calls harmless, for example from the ad path and later from
        // the delayed runnable.
        if (!isFinishing() && !isDestroyed()) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("isSplashAdShow", true);
            startActivity(intent);
            finish();
            // The fade transition is applied after finish so the switch to MainActivity
            // cross-fades.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

}

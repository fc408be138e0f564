/*
 * Declares an empty splash activity with no behaviour beyond HostActivity.
 */
package com.garlelor.area;

import android.annotation.SuppressLint;

import compat.HostActivity;

@SuppressLint("CustomSplashScreen")
public final class SplashActivity2 extends HostActivity {
}

package com.garlelor.area.databinding;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

/**
 * The view binding of activity_main: the drawer root, the included app bar and the navigation view.
 */
public final class ActivityMainBinding {
    public final DrawerLayout root;
    public final AppBarMainBinding appBarMain;
    public final DrawerLayout drawerLayout;
    public final NavigationView navView;

    /** kind is the number of this binding among the app's merged bindings (12 is activity_main). */
    public ActivityMainBinding(DrawerLayout root, AppBarMainBinding appBarMain, DrawerLayout drawerLayout,
                               NavigationView navView, int kind) {
        this.root = root;
        this.appBarMain = appBarMain;
        this.drawerLayout = drawerLayout;
        this.navView = navView;
    }
}

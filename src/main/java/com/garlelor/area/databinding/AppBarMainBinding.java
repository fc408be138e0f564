/*
 * Holds the app bar's views for direct access. It is built by hand from views that were already
 * looked up, and it performs no lookups of its own.
 */
package com.garlelor.area.databinding;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * The view binding of app_bar_main: the toolbar, the list of records and the two buttons.
 */
public final class AppBarMainBinding {
    public final CoordinatorLayout root;
    public final MaterialButton mainDetour;
    public final RecyclerView mainRecycler;
    public final MaterialButton mapAdd;
    public final Toolbar mainToolbar;

    /**
     * The parameters detour, recycler and toolbar are stored as mainDetour, mainRecycler and
     * mainToolbar.
     */
    public AppBarMainBinding(CoordinatorLayout root, MaterialButton detour, RecyclerView recycler,
                             MaterialButton mapAdd, Toolbar toolbar) {
        this.root = root;
        this.mainDetour = detour;
        this.mainRecycler = recycler;
        this.mapAdd = mapAdd;
        this.mainToolbar = toolbar;
    }
}

package com.garlelor.area.databinding;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.mapapi.map.MapView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The view binding shared by activity_detour and activity_distance (which has no save button).
 */
public final class MapScreenBinding {
    public final ConstraintLayout root;
    public final MaterialButton btnReset;
    public final MaterialButton btnSave;
    public final FloatingActionButton mapConfigBtn;
    public final MapView mapView;
    public final MaterialButton startBtn;
    public final Toolbar toolbar;

    /** kind is the number of this binding among the app's merged bindings (6 is the map screens). */
    public MapScreenBinding(ConstraintLayout root, MaterialButton btnReset, MaterialButton btnSave,
                            FloatingActionButton mapConfigBtn, MapView mapView, MaterialButton startBtn,
                            Toolbar toolbar, int kind) {
        this.root = root;
        this.btnReset = btnReset;
        this.btnSave = btnSave;
        this.mapConfigBtn = mapConfigBtn;
        this.mapView = mapView;
        this.startBtn = startBtn;
        this.toolbar = toolbar;
    }
}
